/*
 * Offers one shared provider client that forwards queries, service starts and release to a
 * delegate. The delegate is chosen once, when the object is built. The static compatEnabled flag
 * picks the primary client when true and the fallback otherwise.
 */
package provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;

import providerclient.FallbackProviderClient;
import providerclient.PrimaryProviderClient;
import providerclient.ProviderClient;

public class ProviderCompat implements ProviderClient {

    public static ProviderCompat instance;

    /**
     * Read only by the constructor, so changing it after getInstance has created the object leaves
     * the chosen delegate unchanged.
     */
    public static boolean compatEnabled = true;

    public final ProviderClient delegate;


    /**
     * Builds the object on the first call, and compatEnabled at that moment decides its delegate.
     */
    public static ProviderCompat getInstance() {
        if (instance == null) {
            instance = new ProviderCompat();
        }
        return instance;
    }


    public ProviderCompat() {
        if (isCompatEnabled()) {
			delegate = new PrimaryProviderClient();
        } else {
            delegate = new FallbackProviderClient();
        }
    }


    public static boolean isCompatEnabled() {
        return compatEnabled;
    }


    @Override
    public Cursor query(Context context, Uri uri,
                                   String[] projection, String selection,
                                   String[] selectionArgs, String sortOrder,
                                   CancellationSignal cancellationSignal) {
        // From API 16 the cancellation signal is forwarded; on older versions the call drops it
        // and uses the six-argument query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return delegate.query(context, uri, projection, selection, selectionArgs,
                                    sortOrder, cancellationSignal);
        }
        return delegate.query(context, uri, projection, selection, selectionArgs, sortOrder);
    }


    @Override
    public Cursor query(Context context, Uri uri,
                            String[] projection, String selection,
                            String[] selectionArgs, String sortOrder) {
        return delegate.query(context, uri, projection, selection, selectionArgs, sortOrder);
    }


    @Override
    public ComponentName startService(Context context, Intent intent) {
        return delegate.startService(context, intent);
    }


    @Override
    public void release() {
        // Any Exception from the delegate's release is swallowed, so none reaches the caller.
        try {
			delegate.release();
        } catch (Exception e) {
            // ignore
        }
    }

}
