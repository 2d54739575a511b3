/*
 * Starts one Baidu location client for the whole app and keeps the latest result in the static
 * currentBdLocation, where any caller can read it.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 用于获得百度定位数据，定位客户端只初始化一次
 * 初始化后gps将一直开启（目前无销毁接口）
 *
 */
public class CommonBDLocationUtil {
    public static BDLocation currentBdLocation;
    private static boolean isInit = false;

    public static void initBDLocationClient(Context context) {
        if (!isInit) {

            // Set before the client is built, so later calls return at once. Nothing resets it.
            isInit = true;
            // Built on the application context, so the long-lived client does not hold on to the
            // caller's context.
            LocationClient baiduLocationClient = new LocationClient(context.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(-1);
            option.setIsNeedAddress(true);
            baiduLocationClient.setLocOption(option);

            //保存最近一次定位结果
            baiduLocationClient.registerLocationListener(bdLocation -> {
                // Overwritten on every callback. It stays null until the first result arrives.
                currentBdLocation = bdLocation;
            });
            baiduLocationClient.start();


        }
    }

}
