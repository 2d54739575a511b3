package providerclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Used when ProviderCompat.compatEnabled is off: the services then put themselves in the
 * foreground, so from Android 8 on they are started with startForegroundService.
 */
public class FallbackProviderClient extends PrimaryProviderClient {
    @Override
    public ComponentName startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.startForegroundService(intent);
        }
        return context.startService(intent);
    }
}
