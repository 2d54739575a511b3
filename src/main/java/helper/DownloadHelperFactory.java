package helper;

import android.content.Context;

/**
 * Hands out the service's DownloadHelper, creating it on first use.
 */
public class DownloadHelperFactory {
    public static DownloadHelper obtain(Context context, DownloadHelper current) {
        return current != null ? current : new DownloadHelper(context);
    }
}
