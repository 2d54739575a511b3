package rom;

import android.content.Context;
import android.content.Intent;

/**
 * Floating-window permission on 360 (Qiku) phones: the app-ops check, and the system's overlay
 * settings or 360's own security app.
 */
public class SampleTask {
    public static boolean checkFloatWindowPermission(Context context) {
        return StatsThread.checkOp(context, StatsThread.OP_SYSTEM_ALERT_WINDOW);
    }

    public static void applyPermission(Context context) {
        Intent overlay = new Intent();
        overlay.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        Intent safe = new Intent();
        safe.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
        StatsThread.startSettings(context, overlay, safe);
    }
}
