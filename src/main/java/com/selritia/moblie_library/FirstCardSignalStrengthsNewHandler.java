package com.selritia.moblie_library;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.selritia.moblie_library.bean.SignalInfo;
import com.selritia.moblie_library.utils.LogUtil;
import com.selritia.moblie_library.utils.SimCardUtils;

/**
 * Singleton that gathers the SIM in slot index 0 into a single SignalInfo and publishes it as the
 * first card's info, the counterpart of SecondCardSignalStrengthsNewHandler: it records the
 * phone, the card's IMEI, IMSI, number and operator, and listens to the card's signal through
 * SignalStrengthsListener.
 */
public class FirstCardSignalStrengthsNewHandler {
    private static FirstCardSignalStrengthsNewHandler single;
    private final SignalInfo cellGeneralInfo = new SignalInfo();
    private final Context mContext;
    private final TelephonyManager mTelephonyManager;
    private final SubscriptionManager mSubscriptionManager;

    private FirstCardSignalStrengthsNewHandler(Context context) {
        this.mContext = context;
        SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setAndroidVersion(Build.VERSION.RELEASE);
        SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setPhoneBrand(Build.BRAND);
        SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setPhoneModel(Build.MODEL);
        this.mSubscriptionManager = SubscriptionManager.from(this.mContext);
        this.mTelephonyManager = (TelephonyManager) this.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        cellGeneralInfo.providersName = SimCardUtils.getSimName(mContext, 0).toString();
        SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setCardBrandOne(cellGeneralInfo.providersName);
        try {
            SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setImeiOne(this.mTelephonyManager.getImei(0));
            SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setImsiOne(this.mTelephonyManager.getSubscriberId());
        } catch (Throwable t) {
            LogUtil.e("-- 卡1 获取IMEI解析异常-->" + t);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Android 10 及以上无法获取 IMEI，改用 ANDROID_ID
                String androidId = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setImeiOne(androidId == null ? null : androidId.toUpperCase());
            }
        }
        initListeners();
    }

    private void initListeners() {
        SubscriptionInfo subscriptionInfo = mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
        if (subscriptionInfo != null) {
            LogUtil.e("卡1 subId：" + subscriptionInfo.getSubscriptionId());
            SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setTelNumberOne(subscriptionInfo.getNumber());
            cellGeneralInfo.providersName = subscriptionInfo.getCarrierName().toString();
            SignalStrengthsListener phoneStateListener = new SignalStrengthsListener(
                    0, subscriptionInfo.getSubscriptionId(), this.mContext, cellGeneralInfo, mSubscriptionManager);
            // From Android 10 the listener follows the manager's subscription, not its own subId.
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? this.mTelephonyManager.createForSubscriptionId(subscriptionInfo.getSubscriptionId())
                    : this.mTelephonyManager).listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    public static FirstCardSignalStrengthsNewHandler getInstance(Context context) {
        if (single == null) {
            synchronized (FirstCardSignalStrengthsNewHandler.class) {
                if (single == null) {
                    single = new FirstCardSignalStrengthsNewHandler(context);
                }
            }
        }
        return single;
    }
}
