package rom;

import android.content.Context;
import android.content.Intent;

/**
 * Floating-window permission on OPPO's ColorOS: the app-ops check and the security center's
 * floating-window list.
 */
public class OppoPermission {
    public static boolean checkFloatWindowPermission(Context context) {
        return StatsThread.checkOp(context, StatsThread.OP_SYSTEM_ALERT_WINDOW);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        StatsThread.startSettings(context, intent);
    }
}
