package rom;

import android.content.Context;
import android.content.Intent;

/**
 * Floating-window permission on Xiaomi's MIUI: the app-ops check and MIUI's permission editor.
 */
public class MiuiPermission {
    public static boolean checkFloatWindowPermission(Context context) {
        return StatsThread.checkOp(context, StatsThread.OP_SYSTEM_ALERT_WINDOW);
    }

    public static void applyPermission(Context context) {
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        editor.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        editor.putExtra("extra_pkgname", context.getPackageName());
        Intent oldEditor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        oldEditor.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        oldEditor.putExtra("extra_pkgname", context.getPackageName());
        StatsThread.startSettings(context, editor, oldEditor);
    }
}
