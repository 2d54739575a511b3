package providerclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

/**
 * Content queries and service starts, done one way or another depending on the client.
 */
public interface ProviderClient {
    Cursor query(Context context, Uri uri, String[] projection, String selection,
                 String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal);

    Cursor query(Context context, Uri uri, String[] projection, String selection,
                 String[] selectionArgs, String sortOrder);

    ComponentName startService(Context context, Intent intent);

    void release();
}
