/*
 * Reads SIM and subscription details from the platform and keeps the voice subscription id in a
 * value store reached through Loader. getSimCards builds one SimCardInfo per active subscription,
 * fills the IMSI and device identifiers by API level, and marks the main card with
 * isDefaultDataSub. Every platform call is gated by version: below API 22 the count falls back to
 * 1 and the card list comes back empty.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import cn.cytenix.loader.Loader;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.util.TelephonyInfo;
import cn.cytenix.util.UtilsLibLoader;

import app.core.AppLogger;
import app.core.ValueConverter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimUtils {
    /**
     * SubscriptionManager arrived in API 22, so older devices are assumed to have a single SIM.
     */
    public static int getActiveSimCount(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager from = SubscriptionManager.from(context);
            return from.getActiveSubscriptionInfoCount();
        }
        return 1;
    }

    /**
     * Calls getValueFromMenmory of IShareDataManager in the utils library through
     * Loader.loadClass, with the key subid_voice in the argument map, and converts the result with
     * ValueConverter.toInt.
     */
    public static int getVoiceSubId() {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("key", "subid_voice");
        return ValueConverter.toInt(Loader.loadClass(
                null, UtilsLibLoader.utilsLibName,
                "cn.cytenix.encutils.IShareDataManager", "getValueFromMenmory", hashMap));
    }

    /**
     * Takes the same route with setValueInMemory and adds the id under "value"; the returned
     * object is converted and then dropped.
     */
    public static void setVoiceSubId(int subId) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("key", "subid_voice");
        hashMap.put("value", Integer.valueOf(subId));
        ValueConverter.toStringSafe(Loader.loadClass(
                null, UtilsLibLoader.utilsLibName,
                "cn.cytenix.encutils.IShareDataManager", "setValueInMemory", hashMap));
    }

    public static List<SimCardInfo> getSimCards(Context context) {
        List<SimCardInfo> simCardInfoList = new ArrayList<>();

        // Without API 22 or the READ_PHONE_STATE permission, the method returns an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
            List subscriptionInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            // A null or empty subscription list also yields an empty list.
            if (subscriptionInfoList == null || subscriptionInfoList.isEmpty()) {
                return new ArrayList();
            }

            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");

            for (int i = 0; i < subscriptionInfoList.size(); ++i) {
                SubscriptionInfo si = (SubscriptionInfo) subscriptionInfoList.get(i);
                SimCardInfo simCardInfo = new SimCardInfo();
                simCardInfo.setIccid(si.getIccId());
                simCardInfo.setNumber(si.getNumber());
                simCardInfo.setCarrierName(
                        si.getCarrierName() == null ? "" : si.getCarrierName().toString());
                simCardInfo.setDisplayName(
                        si.getDisplayName() == null ? "" : si.getDisplayName().toString());
                simCardInfo.setMcc(si.getMcc());
                simCardInfo.setMnc(si.getMnc());
                simCardInfo.setSlotId(si.getSimSlotIndex());
                simCardInfo.setIndexId(si.getSimSlotIndex());
                simCardInfo.setSubId(si.getSubscriptionId());

                String imsi = "";
                int subId = si.getSubscriptionId();
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService("phone");

                try {
                    // From API 29 the IMSI comes from TelephonyInfo, which is given only the
                    // context and not this subscription id. API 22 to 28 call the per-subscription
                    // getSubscriberId through reflection. Any failure is logged and leaves the
                    // IMSI empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        imsi = TelephonyInfo.getImsi(context);
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        Method method = TelephonyManager.class.getMethod(
                                "getSubscriberId", new Class[] {int.class});
                        imsi = (String) method.invoke(telephonyManager, new Object[] {subId});
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                        Method method = TelephonyManager.class.getMethod(
                                "getSubscriberId", new Class[] {long.class});
                        imsi = (String) method.invoke(telephonyManager, new Object[] {(long) subId});
                    }
                } catch (Exception e) {
                    AppLogger.exception(SimUtils.class.getSimpleName(), "", e);
                }

                simCardInfo.setImsi(imsi);
                simCardInfo.setMainCard(isDefaultDataSub(context, simCardInfo.getSubId()));
                // API 29 and up use TelephonyInfo.getImei and leave MEID empty. API 26 to 28 read
                // IMEI and MEID per slot. API 23 to 25 read getDeviceId per slot for IMEI and the
                // no-argument getDeviceId for MEID. On API 22, or when tm is null, both stay
                // unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    simCardInfo.setImei(TelephonyInfo.getImei(context));
                    simCardInfo.setMeid("");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && tm != null) {
                    simCardInfo.setImei(tm.getImei(simCardInfo.getSlotId()));
                    simCardInfo.setMeid(tm.getMeid(simCardInfo.getSlotId()));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && tm != null) {
                    simCardInfo.setImei(tm.getDeviceId(simCardInfo.getSlotId()));
                    simCardInfo.setMeid(tm.getDeviceId());
                }

                // A slot-0 card goes to the front so the first slot lists first. For example,
                // subscriptions reported as slot 1 then slot 0 end up as [slot 0, slot 1].
                if (simCardInfo.getSlotId() == 0 && !simCardInfoList.isEmpty()) {
                    simCardInfoList.add(0, simCardInfo);
                } else {
                    simCardInfoList.add(simCardInfo);
                }
            }

            // A lone card counts as the main card whatever the default-data check returned.
            if (simCardInfoList.size() == 1) {
                simCardInfoList.get(0).setMainCard(true);
            }
        }

        return simCardInfoList;
    }

    /**
     * Compares subId with getDefaultDataSubscriptionId, called by reflection. Below API 22, or on
     * any reflective failure, the answer is false.
     */
    public static boolean isDefaultDataSub(Context context, int subId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subManager = SubscriptionManager.from(context);
            try {
                Method method = subManager.getClass().getMethod("getDefaultDataSubscriptionId");
                return subId == (int) method.invoke(subManager);
            } catch (Exception e) {
                AppLogger.exception(SimUtils.class.getSimpleName(), "", e);
            }
        }

        return false;
    }
}
