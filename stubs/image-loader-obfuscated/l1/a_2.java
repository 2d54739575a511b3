package l1;

import android.util.Log;

import com.nostra13.universalimageloader.utils.L;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): the loader's log. The field says whether debug
 * messages are wanted (off); messages are handed on to the served UIL's L by priority.
 */
public final class a_2 {
    public static boolean a;

    private a_2() {
    }

    public static void a(int priority, Throwable ex, String message, Object... args) {
        if (ex != null) {
            L.e(ex, message, args);
        } else if (priority <= Log.DEBUG) {
            L.d(message, args);
        } else if (priority == Log.INFO) {
            L.i(message, args);
        } else if (priority == Log.WARN) {
            L.w(message, args);
        } else {
            L.e(message, args);
        }
    }
}
