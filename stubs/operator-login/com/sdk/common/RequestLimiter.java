// Stand-in for the operator one-tap login SDK (com.sdk): the limit on repeated sign-in requests.
// Only successful requests are recorded, and none succeeds here, so the limit is never reached.
package com.sdk.common;

import android.content.Context;

public class RequestLimiter {
    public static boolean canRequest(Context context) {
        return true;
    }

    public static void recordRequest(Context context) {
    }
}
