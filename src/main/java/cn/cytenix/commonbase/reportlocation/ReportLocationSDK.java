package cn.cytenix.commonbase.reportlocation;

import android.content.Context;
import android.content.Intent;

import app.core.AppLogger;

import cn.cytenix.basemaplib.service.LocationService;

/**
 * 位置上报开关: 开启时启动定位服务 LocationService 持续定位(最新位置见 LocationService.lastLocation,
 * 更新时发出 "cn.cytenix.action.location.changed" 广播), 关闭时停止该服务。是否由用户开启记录在 ReportLocationConfig。
 */
public class ReportLocationSDK {
    private static final String TAG = "ReportLocation";
    private static ReportLocationSDK instance;
    private final ReportLocationConfig reportLocationConfig = new ReportLocationConfig();

    public static synchronized ReportLocationSDK getInstance() {
        if (instance == null) {
            instance = new ReportLocationSDK();
        }
        return instance;
    }

    public static void log(String message) {
        AppLogger.info(TAG, message);
    }

    public ReportLocationConfig getReportLocationConfig() {
        return reportLocationConfig;
    }

    public void startService(Context context) {
        context.startService(new Intent(context, LocationService.class));
    }

    public void stopService(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }

    /**
     * 位置上报的设置
     */
    public static class ReportLocationConfig {
        /**
         * 是否由用户开启
         */
        private boolean openByUser;

        public void setOpenByUser(boolean openByUser) {
            this.openByUser = openByUser;
        }
    }
}
