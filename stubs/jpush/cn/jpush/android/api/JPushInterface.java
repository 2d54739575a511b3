// Stand-in for the JPush SDK: there is no JPush service here, so init only records that it ran and
// registration answers with no registration id (""). No message ever arrives through it.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init: no push service on this device");
        }
    }

    /** No registration happens here, so the id stays empty, as before a first registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
