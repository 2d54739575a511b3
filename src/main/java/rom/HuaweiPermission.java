package rom;

import android.content.Context;
import android.content.Intent;

/**
 * Floating-window permission on Huawei's EMUI: the app-ops check and the system manager's
 * floating-window list.
 */
public class HuaweiPermission {
    public static boolean checkFloatWindowPermission(Context context) {
        return StatsThread.checkOp(context, StatsThread.OP_SYSTEM_ALERT_WINDOW);
    }

    public static void applyPermission(Context context) {
        Intent monitor = new Intent();
        monitor.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
        Intent notification = new Intent();
        notification.setClassName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
        StatsThread.startSettings(context, monitor, notification);
    }
}
