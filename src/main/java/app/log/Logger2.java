/*
 * Formats a log message, appends any throwable's stack trace, and prints the result under the tag
 * "c" only while the volatile enabled switch is on.
 */
package app.log;

import android.util.Log;

import imageloader.ImageLoaderSingleton;

public final class Logger2 {
    public static volatile boolean enabled = false;

    public static void setEnabled(boolean isEnabled) {
        Logger2.enabled = isEnabled;
    }

    public static void log(int priority, Throwable throwable, String message, Object... args) {
        // Without args the message is not formatted, so a literal percent sign, as in "50%",
        // passes through unchanged.
        if (args.length > 0) {
            message = String.format(message, args);
        }

        if (throwable != null) {
            if (message == null) {
                message = throwable.getMessage();
            }
            message = String.format(
                    "%1$s\n%2$s",
                    message,
                    Log.getStackTraceString(throwable));
        }

        ImageLoaderSingleton instance = ImageLoaderSingleton.instance;
        if (enabled) {
            Log.println(priority, "c", message);
        }
    }
}
