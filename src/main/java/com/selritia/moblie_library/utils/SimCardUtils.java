package com.selritia.moblie_library.utils;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

/**
 * SIM cards by slot (index 0 is the first card): which slots hold a card, their operators and the
 * default data card.
 */
public class SimCardUtils {

    /**
     * 1 when only the first slot holds a ready card, 2 when only the second does, 3 when both do,
     * 0 when none does.
     */
    public static int phoneSimState(Context context) {
        boolean first = getSimStateBySlotIdx(context, 0);
        boolean second = getSimStateBySlotIdx(context, 1);
        if (first && second) {
            return 3;
        } else if (first) {
            return 1;
        } else if (second) {
            return 2;
        }
        return 0;
    }

    /**
     * Whether the slot holds a ready card.
     */
    public static boolean getSimStateBySlotIdx(Context context, int slotIdx) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager != null && telephonyManager.getSimState(slotIdx) == TelephonyManager.SIM_STATE_READY;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * The operator name of the card in the slot, or "" when there is none.
     */
    public static CharSequence getSimName(Context context, int slotIdx) {
        SubscriptionInfo info = getSubscriptionInfo(context, slotIdx);
        return info == null || info.getCarrierName() == null ? "" : info.getCarrierName();
    }

    /**
     * The subscription id of the default data card, or -1.
     */
    public static Integer getDefaultDataSubId(Context context) {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /**
     * The slot of the default data card (0 or 1), or -1.
     */
    public static Integer getDefaultDataSlotId(Context context) {
        try {
            SubscriptionManager manager = SubscriptionManager.from(context);
            SubscriptionInfo info = manager.getActiveSubscriptionInfo(SubscriptionManager.getDefaultDataSubscriptionId());
            return info == null ? -1 : info.getSimSlotIndex();
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * The operator of a mobile network code of China (MCC 460): "00" gives 中国移动, "01" 中国联通,
     * "03" 中国电信; "" for any other code.
     */
    public static String rightOpt(String mnc) {
        switch (mnc) {
            case "00":
            case "02":
            case "04":
            case "07":
            case "08":
                return MobileConstant.ZGYD;
            case "01":
            case "06":
            case "09":
                return MobileConstant.ZGLT;
            case "03":
            case "05":
            case "11":
                return MobileConstant.ZGDX;
            default:
                return "";
        }
    }

    private static SubscriptionInfo getSubscriptionInfo(Context context, int slotIdx) {
        try {
            return SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotIdx);
        } catch (Throwable t) {
            return null;
        }
    }
}
