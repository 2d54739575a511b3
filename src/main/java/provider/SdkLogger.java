package provider;

import android.util.Log;

import app.core.AppLogger;

/**
 * Writes an exception's stack trace to the SDK log.
 */
public class SdkLogger {

    /**
     * Logged at error level under a fixed tag, whatever the exception type.
     */
    public static void logException(Exception e) {
        AppLogger.error("MtRePluginSDK", Log.getStackTraceString(e));
    }
}
