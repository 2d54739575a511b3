// Stand-in for the iFlytek MSC speech SDK: the SDK set-up. There is no speech service to log in
// to, so creating it only hands back the one instance.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
