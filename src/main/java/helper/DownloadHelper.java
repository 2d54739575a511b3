package helper;

import android.content.Context;

/**
 * Per-service helper of the APK download services; it keeps the service's application context.
 */
public class DownloadHelper {
    public final Context context;

    public DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
