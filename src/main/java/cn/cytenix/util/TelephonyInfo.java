/*
 * Supplies device identifiers and cellular radio details. getImei and getImsi try, in turn, a
 * developer override from shared preferences, a stored IMEI or fixed IMSI, and the
 * TelephonyManager, falling back to a DeviceIdProvider's getDeviceId when the phone-state
 * permission check fails or the system returns nothing; getImsi can also rewrite the real IMSI
 * before saving it. The cell, signal and network-type getters do no work themselves: they pass a
 * method name and a parameter map to Loader.loadClass for class cn.cytenix.encutils.IPhoneInfoUtil
 * in the file named by UtilsLibLoader.utilsLibName and convert the result with ValueConverter.
 * normalizeNetworkType and getNetworkTypeName fall back to the default data subscription's data
 * network type when the reported type is unknown.
 */
package cn.cytenix.util;

import android.content.Context;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.cytenix.dubhe.R;
import cn.cytenix.loader.Loader;

import app.core.ShareDataHelper;
import app.core.ImsiPreference;
import app.core.AppLogger;
import app.core.ValueConverter;

import java.util.HashMap;

public class TelephonyInfo {
    // 获取Imei，无权限或获取不到时模拟创建一个
    public static String getImei(Context context) {
        // A null context gives an empty string rather than an exception.
        if (context == null){
            return "";
        }
        // With imei_dev set, the stored imei preference is returned as-is and every lookup below
        // is skipped.
        boolean imei_dev = ShareDataHelper.getBoolean(context, "imei_dev");
        if (imei_dev){
            return ShareDataHelper.getString(context, "imei");
        }
        String deviceId;
        DeviceIdProvider deviceIdProvider = new ImeiDeviceIdProvider();
        // A non-empty value from readDeviceId is returned at once, so the system is not queried
        // again.
        deviceId = deviceIdProvider.readDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)){
            //本地已经生成一个
            return deviceId;
        }
        if (!deviceIdProvider.hasReadPhoneStatePermission(context)){
            //没有权限，模拟生成一个
            AppLogger.info("awen","没有权限，模拟创建一个imei");
            // Without the permission the TelephonyManager is never touched; the provider's
            // getDeviceId supplies the value.
            deviceId = deviceIdProvider.getDeviceId(context);
        }else {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // If the system service is missing, deviceId keeps the empty value from
                // readDeviceId, so the fallback below applies.
                deviceId = telephonyManager.getDeviceId();
            }
            // Only an IMEI read from the system is passed to saveDeviceId; fallback values are
            // returned without saving here.
            if (TextUtils.isEmpty(deviceId)){
                AppLogger.info("awen","获取不到imei,创建一个");
                //从手机获取不到
                deviceId = deviceIdProvider.getDeviceId(context);
            }else {
                //保存获取到的imei
                deviceIdProvider.saveDeviceId(context, deviceId);
            }
        }
        return deviceId;
    }
    // 获取Imsi，无权限或获取不到时模拟创建一个
    public static String getImsi(Context context) {
        if (context == null) {
            return "";
        }
        String imsi = "";
        // Resolution order is the imsi_dev preference, then the imsi resource when isfixedimsi is
        // set, then the permission check, then the system subscriber ID; unlike getImei, no
        // previously saved value is read first.
        boolean imsi_dev = ShareDataHelper.getBoolean(context, "imsi_dev");
        if (imsi_dev){
            imsi = ShareDataHelper.getString(context, "imsi");
            return imsi;
        }
        boolean isfixImsi = context.getResources().getBoolean(R.dimen.isfixedimsi);
        if (isfixImsi){
            imsi = context.getResources().getString(R.string.imsi);
            return imsi;
        }
        // ImsiPreference serves through the DeviceIdProvider type for both the fallback value and
        // saving.
        DeviceIdProvider deviceIdProvider = new ImsiPreference();
        //检查权限
        if (!deviceIdProvider.hasReadPhoneStatePermission(context)){
            //没有权限，模拟生成一个
            AppLogger.info("awen","没有权限，模拟创建一个imsi");
            imsi = deviceIdProvider.getDeviceId(context);
            return imsi;
        }
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            imsi = telephonyManager.getSubscriberId();
        }
        // A null or empty subscriber ID, including when the system service is absent, falls back
        // to the provider and is not saved.
        if (TextUtils.isEmpty(imsi)){
            //系统获取不到
            AppLogger.info("awen","获取不到imsi，模拟创建一个imsi");
            imsi = deviceIdProvider.getDeviceId(context);
            return imsi;
        }else {
            //系统获取到
            boolean virtualImsi = context.getResources().getBoolean(R.bool.useVirtualImsi);
            if (virtualImsi){
                try{
                    //判断前缀是46开头且长度保持为15，后10位两两交换并替换数字
                    if(imsi.startsWith("46") && imsi.length() == 15 && TextUtils.isDigitsOnly(imsi)) {
                        // The first five characters stay. The remaining ten form five pairs whose
                        // members swap places and pass through remapDigitByte, so a tail starting
                        // ab becomes remap(b) remap(a); the length check gives exactly ten bytes,
                        // so j+1 never passes the end.
                        byte[] bytes = imsi.substring(5).getBytes();
                        byte[] newBytes = new byte[bytes.length];
                        for(int j = 0; j < bytes.length; ++j) {
                            if(j % 2 == 0) {
                                newBytes[j + 1] = remapDigitByte(bytes[j]);
                            } else {
                                newBytes[j - 1] = remapDigitByte(bytes[j]);
                            }
                        }
                        imsi = imsi.substring(0, 5) + new String(newBytes);
                    }
                }catch (Exception e){
                    AppLogger.error("awen", Log.getStackTraceString(e));
                }
                deviceIdProvider.saveDeviceId(context, imsi);
                return imsi;
            }else {
                deviceIdProvider.saveDeviceId(context, imsi);
                return imsi;
            }
        }
    }

    /**
     * Context variants pass no parameter map; the CellLocation, SignalStrength and int variants
     * pass a null context and a single named entry instead.
     */
    public static int getLac(Context context) {
        return ValueConverter.toInt(Loader.loadClass(context, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLac", null));
    }

    public static String getRadioType(Context context) {
        return ValueConverter.toStringSafe(Loader.loadClass(context, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getRadioType", null));
    }

    public static int getLteCid(CellLocation location) {
        HashMap params = new HashMap();
        params.put("cellLocation", location);
        return ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLteCid", params));
    }

    /**
     * Calls the same getLac library method as getLac(Context), but with a cellLocation entry
     * instead of a context.
     */
    public static int getGsmLac(CellLocation location) {
        HashMap params = new HashMap();
        params.put("cellLocation", location);
        return ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLac", params));
    }

    public static int getRxlev(SignalStrength strength) {
        HashMap params = new HashMap();
        params.put("signalStrength", strength);
        return ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getRxlev", params));
    }

    /**
     * Takes an rxlev number, such as one from getRxlev, and asks the library for its level.
     */
    public static int getLevel(int rxlev) {
        HashMap params = new HashMap();
        params.put("rxlev", rxlev);
        return ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLevel", params));
    }

    public static int getLteRxlev(SignalStrength strength) {
        HashMap params = new HashMap();
        params.put("signalStrength", strength);
        return ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLteRxlev", params));
    }

    public static int getLteTac(CellLocation location) {
        HashMap params = new HashMap();
        params.put("cellLocation", location);
        return ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLteTac", params));
    }

    public static int getLteRsrq(SignalStrength strength) {
        HashMap params = new HashMap();
        params.put("signalStrength", strength);
        return ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLteRsrq", params));
    }

    public static int getCid(CellLocation location) {
        HashMap params = new HashMap();
        params.put("cellLocation", location);
        return ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getCid", params));
    }

    /**
     * Reuses the getRadioType library method, chosen by a type entry rather than a context.
     */
    public static String getRadioTypeOf(int type) {
        HashMap params = new HashMap();
        params.put("type", type);
        return ValueConverter.toStringSafe(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getRadioType", params));
    }

    public static String mapNetworkType(int networkType) {
        // Starting at UNKNOWN means an exception on the library call returns UNKNOWN. When the
        // library itself answers UNKNOWN, the raw code is returned as text instead; e.g. an
        // unmapped type 20 yields 20.
        String typeName = "UNKNOWN";

        try {
            HashMap params = new HashMap();
            params.put("networktype", networkType);
            typeName = ValueConverter.toStringSafe(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getMobileNetWorkType", params));
            if("UNKNOWN".equals(typeName)) {
                typeName = ValueConverter.toStringSafe(networkType);
            }
        } catch (Exception e) {
            AppLogger.error("awen", Log.getStackTraceString(e));
        }

        return typeName;
    }

    public static String getNetworkType(Context context) {
        // 获取网络类型
        return normalizeNetworkType(context, ValueConverter.toStringSafe(Loader.loadClass(context, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getNetworkType", null)));
    }


    public static String getNetworkTypeName(Context context) {
        String typeName = "UNKNOWN";
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager != null) {
            // 0 is TelephonyManager.NETWORK_TYPE_UNKNOWN; then the default data subscription's
            // data network type is used on API 24 and later, and below that the result stays
            // UNKNOWN. Unlike normalizeNetworkType, exceptions here are not caught.
            if(telephonyManager.getNetworkType() == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int dataNetworkType = telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId()).getDataNetworkType();
                    typeName = mapNetworkType(dataNetworkType);
                }
            }else {
                typeName = mapNetworkType(telephonyManager.getNetworkType());
            }
        }

        return typeName;
    }

    // 网络类型未知时改用默认数据卡的数据网络类型
    public static String normalizeNetworkType(Context context, String networkType) {
        // Any value other than UNKNOWN passes through unchanged; replacement happens only when the
        // input is UNKNOWN and the TelephonyManager also reports type 0.
        if(!"UNKNOWN".equals(networkType)) {
            return networkType;
        } else {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if(telephonyManager == null) {
                return networkType;
            } else if(telephonyManager.getNetworkType() == 0) {
                String result = "UNKNOWN";

                // An exception from the subscription lookup is logged and UNKNOWN is returned.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        int dataNetworkType = telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId()).getDataNetworkType();
                        result = mapNetworkType(dataNetworkType);
                    }
                } catch (Exception e) {
                    AppLogger.info("awen", e.getMessage());

                }

                return result;

            } else {
                return networkType;
            }
        }
    }
    /**
     * Substitutes each ASCII digit byte by a fixed one-to-one table and returns every other byte
     * unchanged; in this class only the IMSI rewrite in getImsi calls it.
     */
    public static byte remapDigitByte(byte digit) {
        byte result;
        switch(digit) {
            case 48:
                result = 56;
                break;
            case 49:
                result = 53;
                break;
            case 50:
                result = 57;
                break;
            case 51:
                result = 49;
                break;
            case 52:
                result = 50;
                break;
            case 53:
                result = 48;
                break;
            case 54:
                result = 55;
                break;
            case 55:
                result = 52;
                break;
            case 56:
                result = 51;
                break;
            case 57:
                result = 54;
                break;
            default:
                result = digit;
        }

        return result;
    }
}
