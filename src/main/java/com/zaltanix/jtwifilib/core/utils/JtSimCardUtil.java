package com.zaltanix.jtwifilib.core.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class JtSimCardUtil {

    /**
     * Whether a SIM card is in and usable.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        int state = telephonyManager.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
