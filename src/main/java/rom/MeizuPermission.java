package rom;

import android.content.Context;
import android.content.Intent;

/**
 * Floating-window permission on Meizu's Flyme: the app-ops check and Flyme's app security page.
 */
public class MeizuPermission {
    public static boolean checkFloatWindowPermission(Context context) {
        return StatsThread.checkOp(context, StatsThread.OP_SYSTEM_ALERT_WINDOW);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());
        StatsThread.startSettings(context, intent);
    }
}
