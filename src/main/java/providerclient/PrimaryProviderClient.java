package providerclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

/**
 * The plain way: the context's ContentResolver and startService. Used while
 * ProviderCompat.compatEnabled is on, when services run in the background.
 */
public class PrimaryProviderClient implements ProviderClient {
    @Override
    public Cursor query(Context context, Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    @Override
    public Cursor query(Context context, Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public ComponentName startService(Context context, Intent intent) {
        return context.startService(intent);
    }

    @Override
    public void release() {
    }
}
