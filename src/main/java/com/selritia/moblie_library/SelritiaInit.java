/*
 * Singleton entry point that starts signal, geometry and Wi-Fi helpers for a Context and holds a
 * replaceable DeviceInfo. init chooses by SDK level and phone model whether LTEInfoUtil or
 * per-slot SIM handlers start, then starts GeomtryUtils and creates WiFiUtils. getConnectWifi and
 * getWifiList delegate to that WiFiUtils, so init must run first or they hit a null field.
 */
package com.selritia.moblie_library;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.widget.Toast;

import com.selritia.moblie_library.bean.DeviceInfo;
import com.selritia.moblie_library.bean.Wifi;
import com.selritia.moblie_library.utils.GeomtryUtils;
import com.selritia.moblie_library.utils.LTEInfoUtil;
import com.selritia.moblie_library.utils.SimCardUtils;
import com.selritia.moblie_library.utils.WiFiUtils;

import java.util.List;

public class SelritiaInit {
    private Context mContext;
    private WiFiUtils wiFiUtils;
    private DeviceInfo mDeviceInfo = new DeviceInfo();

    /**
     * @return 获取设备信息
     */
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }


    /**
     * @param mDeviceInfo 设备信息
     */
    public void setDeviceInfo(DeviceInfo mDeviceInfo) {
        this.mDeviceInfo = mDeviceInfo;
    }


    /** 初始化配置信息
     * 1.LTE信息
     * 2.GeomtryUtils
     * 3.WiFi信息
     */
    public void init(Context context) {

        this.mContext = context;
        // Above API 22, models listed in checkSpecialPhone use LTEInfoUtil like older systems;
        // other phones start handlers by SIM slot state.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (checkSpecialPhone(mContext)) {
                LTEInfoUtil.getInstance(mContext);
            } else {
                openSignalHandler(context);
            }
        } else {
            LTEInfoUtil.getInstance(mContext);
        }
        GeomtryUtils.getInstance(mContext);
        wiFiUtils = new WiFiUtils(mContext);
    }


    public Wifi getConnectWifi() {

        return wiFiUtils.getConnectWifi();
    }


    /**
     * @return 获取周边WiFi
     */
    public List<ScanResult> getWifiList() {
        return wiFiUtils.getWifiList();
    }

    /**
     * 判断是否为仅支持单卡信号监测的机型
     */
    public static boolean checkSpecialPhone(Context context) {
        boolean check = false;
        String model = android.os.Build.MODEL;
        String str[] = {"Redmi K30", "Redmi Note 7", "MI 10", "MI 8"};
        for (String p : str) {
            // Comparison ignores case and contains covers equality, so "Redmi Note 7 Pro" matches
            // "Redmi Note 7"; each match also shows a toast as a side effect.
            if (p.toUpperCase().equals(model.toUpperCase())
                    || model.toUpperCase().contains(p.toUpperCase())) {
                Toast.makeText(context, model + "机型仅支持单卡信号监测，请将手机卡置于1卡槽！", Toast.LENGTH_LONG).show();
                check = true;
                break;
            }
        }
        return check;
    }

    //按SIM卡状态启动对应卡槽的信号获取
    private void openSignalHandler(Context context) {
        int flag = SimCardUtils.phoneSimState(context);
        // The state is stored in mDeviceInfo before dispatch: 1 starts the first-slot handler, 2
        // the second, 3 both, any other value only toasts.
        mDeviceInfo.getSIMCardInfo().setSimState(flag);
        if (flag == 1) {
            FirstCardSignalStrengthsNewHandler.getInstance(context);
        } else if (flag == 2) {
            SecondCardSignalStrengthsNewHandler.getInstance(context);
        } else if (flag == 3) {
            FirstCardSignalStrengthsNewHandler.getInstance(context);
            SecondCardSignalStrengthsNewHandler.getInstance(context);
        } else {
            Toast.makeText(context, "请插入手机卡", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The holder class is initialized on the first getInstance call, so the JVM creates the single
     * instance lazily and once.
     */
    private static class innerStaticClass {
        private static SelritiaInit instance = new SelritiaInit();
    }

    public static SelritiaInit getInstance() {
        return innerStaticClass.instance;
    }

    private SelritiaInit() {
    }
}
