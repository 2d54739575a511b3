/*
 * Keeps the latest device position as latitude, longitude and altitude in the SIM card info that
 * SelritiaInit holds. The single instance is built on the first getInstance call. Building it
 * registers one listener with both the GPS and the network provider. Each non-null fix then
 * overwrites all three values, so the most recent fix wins whichever provider sent it. Nothing is
 * polled: values change only when the platform calls the listener.
 */
package com.selritia.moblie_library.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.selritia.moblie_library.SelritiaInit;

/**
 * 地理位置工具类
 */
public class GeomtryUtils {

    private Context mContext;

    private static GeomtryUtils instance;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static GeomtryUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (GeomtryUtils.class) {
                if (instance == null) {
                    instance = new GeomtryUtils(context);
                }
            }
        }
        return instance;
    }

    private GeomtryUtils(Context context) {
        mContext = context;
        // 获取定位服务对象
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 注册定位监听器
        LocationListener locationListener = new MyLocationListener();
        // Updates come at most every 2000 ms and after at least 5 m of movement. These overloads
        // deliver callbacks on the calling thread's Looper, so the first getInstance call must run
        // on a thread that has one.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 5, locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 5, locationListener);
    }

    class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // 经纬度
            if (location != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                double alt = location.getAltitude();
                // Each value is written through a fresh SelritiaInit lookup, so it lands in
                // whatever device info is published at that moment.
                SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setLat(lat);
                SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setLng(lng);
                SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setAlt(alt);
            }
        }
    }
}
