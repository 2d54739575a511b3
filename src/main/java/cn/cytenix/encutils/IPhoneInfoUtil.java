package cn.cytenix.encutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.cytenix.loader.ICall;

import java.util.List;
import java.util.Map;

/**
 * 手机网络信息(由 Loader 按类名调用)。参数 map 中的 "cellLocation"、"signalStrength" 为要解析的小区位置和信号,
 * 没有给出时读取当前的(需要 context 和相应权限)。网络类型名称: 2G 为 "GSM", 3G 为 "3G", 4G 为 "LTE",
 * 5G 为 "NR", 其他为 "UNKNOWN"; getNetworkType 在使用 WIFI 时为 "WIFI"。取不到的数值为 -1,
 * 取不到的信号值为 Integer.MAX_VALUE。
 */
public class IPhoneInfoUtil implements ICall {

    @Override
    public Object classLoaderCall(Context context, String method, Map<String, Object> map) {
        Object cellLocation = map == null ? null : map.get("cellLocation");
        SignalStrength signal = map == null ? null : (SignalStrength) map.get("signalStrength");
        if (cellLocation == null && context != null
                && ("getLac".equals(method) || "getCid".equals(method))) {
            cellLocation = currentCellLocation(context);
        }
        switch (method) {
            case "getLac":
            case "getLteTac":
                if (cellLocation instanceof GsmCellLocation) {
                    return ((GsmCellLocation) cellLocation).getLac();
                }
                return cellLocation instanceof CdmaCellLocation ? ((CdmaCellLocation) cellLocation).getNetworkId() : -1;
            case "getCid":
            case "getLteCid":
                if (cellLocation instanceof GsmCellLocation) {
                    return ((GsmCellLocation) cellLocation).getCid();
                }
                return cellLocation instanceof CdmaCellLocation ? ((CdmaCellLocation) cellLocation).getBaseStationId() : -1;
            case "getLtePci":
                if (context != null) {
                    int pci = currentLtePci(context);
                    if (pci != -1) {
                        return pci;
                    }
                }
                return cellLocation instanceof GsmCellLocation ? ((GsmCellLocation) cellLocation).getPsc() : -1;
            case "getRxlev":
                if (signal == null) {
                    return Integer.MAX_VALUE;
                }
                if (signal.isGsm()) {
                    int asu = signal.getGsmSignalStrength();
                    return asu == 99 ? Integer.MAX_VALUE : -113 + 2 * asu;
                }
                return signal.getCdmaDbm();
            case "getLevel":
                return level(((Number) map.get("rxlev")).intValue());
            case "getLteRxlev":
            case "getLteRsrq":
            case "getLteSnr":
                return lteValue(signal, method);
            case "getMobileNetWorkType":
            case "getRadioType":
                if (map != null && (map.containsKey("networktype") || map.containsKey("type"))) {
                    Object type = map.containsKey("networktype") ? map.get("networktype") : map.get("type");
                    return networkTypeName(((Number) type).intValue());
                }
                return context == null ? "UNKNOWN" : networkTypeName(currentNetworkType(context));
            case "getNetworkType":
                return context == null ? "UNKNOWN" : (isWifi(context) ? "WIFI" : networkTypeName(currentNetworkType(context)));
            case "isShow23GLayout":
                return new ILteSpecialTypeConfigUtil().classLoaderCall(context, method, null);
            default:
                return null;
        }
    }

    /**
     * 信号电平 0~4: -85dBm 及以上为 4, -95 为 3, -105 为 2, -115 为 1, 更弱为 0
     */
    private static int level(int rxlev) {
        if (rxlev >= -85) {
            return 4;
        } else if (rxlev >= -95) {
            return 3;
        } else if (rxlev >= -105) {
            return 2;
        } else if (rxlev >= -115) {
            return 1;
        }
        return 0;
    }

    /**
     * LTE 的 RSRP(dBm)、RSRQ(dB)、SNR(0.1dB)
     */
    private static int lteValue(SignalStrength signal, String method) {
        if (signal == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Integer.MAX_VALUE;
        }
        for (CellSignalStrength strength : signal.getCellSignalStrengths()) {
            if (strength instanceof CellSignalStrengthLte) {
                CellSignalStrengthLte lte = (CellSignalStrengthLte) strength;
                int value = "getLteRxlev".equals(method) ? lte.getRsrp() : "getLteRsrq".equals(method) ? lte.getRsrq() : lte.getRssnr();
                if (value == CellInfo.UNAVAILABLE) {
                    return Integer.MAX_VALUE;
                }
                return "getLteSnr".equals(method) ? value * 10 : value;
            }
        }
        return Integer.MAX_VALUE;
    }

    private static String networkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "GSM";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "NR";
            default:
                return "UNKNOWN";
        }
    }

    private static int currentNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getNetworkType();
        } catch (SecurityException e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    private static CellLocation currentCellLocation(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm == null ? null : tm.getCellLocation();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static int currentLtePci(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            List<CellInfo> infos = tm == null ? null : tm.getAllCellInfo();
            if (infos != null) {
                for (CellInfo info : infos) {
                    if (info instanceof CellInfoLte && info.isRegistered()) {
                        int pci = ((CellInfoLte) info).getCellIdentity().getPci();
                        return pci == Integer.MAX_VALUE ? -1 : pci;
                    }
                }
            }
        } catch (SecurityException e) {
            return -1;
        }
        return -1;
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
