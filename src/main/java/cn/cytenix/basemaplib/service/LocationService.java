/*
 * Android service that runs a Baidu LocationClient while it is alive and publishes each accepted
 * fix. The listener stores the fix in the static lastLocation and sends a local broadcast with no
 * extras, so receivers have to read lastLocation to get it. onCreate configures and starts the
 * client, and onDestroy stops it.
 */
package cn.cytenix.basemaplib.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.cytenix.dubhe.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.core.ShareDataHelper;

import java.util.List;

/**
 * 定位服务
 */

public class LocationService extends Service
{

    //百度地图定位服务
    public LocationClient locationClient;

    //定位监听器
    public BDLocationListener locationListener = new BDLocationListener()
    {
        // Drops null fixes, and drops every fix while the shared flag key_used_bd_location reads
        // false; true is passed as its fallback argument.
        @Override
        public void onReceiveLocation(BDLocation location)
        {

            if (ShareDataHelper.getBoolean(LocationService.this, "key_used_bd_location", true) && location != null)
            {
                lastLocation = location;
                sendLocationChangedBroadcast(LocationService.this);
            }
        }
    };

    //最后的定位
    public static BDLocation lastLocation;

    //发送定位更新广播
    public static void sendLocationChangedBroadcast(Context context)
    {
        // Sent through LocalBroadcastManager, so only receivers registered in this app's process
        // for this action get it.
        Intent intent = new Intent();
        intent.setAction("cn.cytenix.action.location.changed");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    //注册定位服务
    @Override
    public void onCreate()
    {
        super.onCreate();
        //start bd location

        locationClient = new LocationClient(this);
        // The listener is registered and the options are set before start, so the first fixes
        // already use this configuration and reach the listener.
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setScanSpan(1000);
        // Whether simulated GPS is accepted comes from a boolean resource, so it can vary with the
        // resources without a code change.
        boolean isAllowSimulateGps = getResources().getBoolean(R.bool.enableSimulateGps);
        option.setEnableSimulateGps(isAllowSimulateGps);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.disableCache(false);
        locationClient.setLocOption(option);
        if (!locationClient.isStarted())
            locationClient.start();
        // Asks for a fix right away instead of waiting for the first periodic scan.
        locationClient.requestLocation();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (null != locationClient)
        {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }

    }

    /**
     * Returns true only when a running service matches both the given class name and this app's
     * package name. A missing ActivityManager or an empty service list gives false.
     */
    public static boolean isServiceRunning(Context context, String className)
    {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager == null) return false;

        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (serviceList.isEmpty())
            return false;

        for (int i = 0; i < serviceList.size(); i++)
        {
            if (serviceList.get(i).service.getClassName().equals(className) && serviceList.get(i).service.getPackageName().equals(context.getPackageName()))
            {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
