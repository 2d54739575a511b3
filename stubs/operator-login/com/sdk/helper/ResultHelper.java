// Stand-in for the operator one-tap login SDK (com.sdk): result handling. There is no operator key
// here, so nothing can be decrypted (null); a report of the outcome only goes to the log.
package com.sdk.helper;

import android.content.Context;
import android.util.Log;

public class ResultHelper {
    public static String decrypt(Context context, String data) {
        return null;
    }

    public static void report(Context context, int status, String msg, String session, int timeOut) {
        Log.d("ResultHelper", "status=" + status + " msg=" + msg + " session=" + session);
    }
}
