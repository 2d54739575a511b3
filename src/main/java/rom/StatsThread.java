package rom;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import app.core.AppLogger;

/**
 * Tells which vendor system the device runs, for the floating-window permission, and holds the
 * steps the vendor permission classes share: the app-ops check and opening a settings screen.
 */
public class StatsThread {
    /**
     * AppOpsManager's operation code of "draw over other apps".
     */
    public static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isMeizu() {
        return containsIgnoreCase(getSystemProperty("ro.build.display.id"), "flyme")
                || containsIgnoreCase(Build.DISPLAY, "flyme");
    }

    public static boolean isHuawei() {
        return containsIgnoreCase(Build.MANUFACTURER, "huawei");
    }

    public static boolean is360() {
        return containsIgnoreCase(Build.MANUFACTURER, "qiku") || containsIgnoreCase(Build.MANUFACTURER, "360");
    }

    public static boolean isOppo() {
        return containsIgnoreCase(Build.MANUFACTURER, "oppo");
    }

    private static boolean containsIgnoreCase(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part);
    }

    /**
     * A system property through android.os.SystemProperties; "" when it is unset or unreadable.
     */
    public static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Exception e) {
            AppLogger.error("rom", "read " + key + " failed: " + e);
            return "";
        }
    }

    /**
     * Whether app ops allow this app the operation; true when the check can't be made.
     */
    public static boolean checkOp(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            AppLogger.error("rom", "checkOp failed: " + e);
            return true;
        }
    }

    /**
     * Starts the first of the intents that an app answers, else the app's details in Settings.
     */
    public static void startSettings(Context context, Intent... intents) {
        for (Intent intent : intents) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException | SecurityException e) {
                AppLogger.error("rom", "no screen for " + intent + ": " + e);
            }
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(details);
    }
}
