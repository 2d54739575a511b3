// Stand-in for the operator one-tap login SDK (com.sdk): debug log lines, written only in debug mode.
package com.sdk.trace;

import android.util.Log;

public class TraceLog {
    public static void debug(String tag, String msg, Boolean debug) {
        if (Boolean.TRUE.equals(debug)) {
            Log.d(tag, msg);
        }
    }
}
