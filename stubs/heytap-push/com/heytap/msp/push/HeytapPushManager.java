// Stand-in for the HeyTap (OPPO) push SDK: this device has no HeyTap push service, so push is
// reported as unsupported, and a registration answers at once with a failure code and no
// register id. No message ever arrives through it.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** Code passed to onRegister: the push service is not available. */
    public static final int CODE_NO_SERVICE = -1;

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_NO_SERVICE, "");
        }
    }
}
