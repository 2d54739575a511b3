/*
 * Gets the device position in three ways, converts coordinates between the Baidu, AMap and GPS
 * systems, and turns a GPS fix into a Baidu reverse-geocoded address. The three position sources
 * are the Baidu location SDK, the AMap location SDK and Android's own LocationManager. Callers
 * register listener interfaces through the chained setters, then call start or one of the get
 * methods, and each result arrives asynchronously on the matching callback. The SDK clients and
 * LocationManager references live in fields and are created on first use, so later calls reuse
 * them. Both SDK listeners and the LocationManager listener stop their updates after the first
 * result, so each request yields a single fix.
 */
package com.evberia.module.weiwo.base.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.utils.FileUtils;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

import skin.support.content.res.SkinCompatResources;

public class LocationCommon {
    private static final String TAG = LocationCommon.class.getSimpleName();
    /**
     * Created in the constructor as a MyHandler whose handleMessage does nothing, so any message
     * sent to it is dropped; it is bound to the looper of the thread that constructs this object.
     */
    public Handler handler;
    /**
     * start(true) casts this to FragmentActivity when it builds the permission dialog, so that
     * path needs an activity context rather than an application context.
     */
    public Context context;
    /**
     * Baidu client, built once by initBaiduLocationOption and then restarted on each later
     * request; its listener stops it after every result.
     */
    private LocationClient locationClient;
    private AMapLocationClient aMapLocationClient;
    /**
     * Used only by the one-shot position path (initGPSLocation and GSPLocationListener); the
     * signal-strength path keeps its own reference in manager.
     */
    private LocationManager locationManager;
    private AMapCallback aMapCallback;
    private BaiduCallback baiduCallback;
    private GPSToBaiduCallback gpsToBaiduCallback;
    private AMapToBaiduCallback aMapToBaiduCallback;
    private BaiduToAMapCallback baiduToAMapCallback;
    private GPSStatusCallback gpsStatusCallback;
    private GPSLocationCallback gpsLocationCallback;
    /**
     * Set by initGPSStatus and read again inside gpsStatusListener, so the status listener depends
     * on initGPSStatus having run first.
     */
    private LocationManager manager;
    /**
     * Built at most once, so its message reflects whichever condition failed on the first
     * start(true) call.
     */
    private SuperDialog.Builder locationDialog;
    /**
     * EasyPermissions.hasPermissions checks that every entry is granted, so fine and coarse
     * location must both be allowed for the checks that use this array to pass.
     */
    private String locationPermissions[] = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public LocationCommon(Context context) {
        this.context = context;
        handler = new MyHandler();
    }

    /**
     * 高德定位
     */
    public LocationCommon setAMapCallback(AMapCallback callback) {
        // Each setter only stores the callback and returns this for chaining; callbacks must be
        // set before start or the get methods, because results are routed to whatever callback is
        // stored when they arrive.
        aMapCallback = callback;
        return this;
    }

    /**
     * 百度定位
     */
    public LocationCommon setBaiduCallback(BaiduCallback callback) {
        this.baiduCallback = callback;
        return this;
    }

    /**
     * 手机GPS转百度经纬度
     */
    public LocationCommon setGPSToBaiduCallback(GPSToBaiduCallback callback) {
        gpsToBaiduCallback = callback;
        return this;
    }

    /**
     * 高德定位转百度经纬度
     */
    public LocationCommon setAMapToBaiduCallback(AMapToBaiduCallback callback) {
        aMapToBaiduCallback = callback;
        return this;
    }

    /**
     * 百度经纬度转高德经纬度
     */
    public LocationCommon setBaiduToAMapCallback(BaiduToAMapCallback callback) {
        baiduToAMapCallback = callback;
        return this;
    }

    /**
     * 获取GPS状态
     */
    public LocationCommon setGPSStatusCallback(GPSStatusCallback callback) {
        gpsStatusCallback = callback;
        return this;
    }

    /**
     * 手机GPS定位，获取经纬度
     */
    public LocationCommon setGPSLocationCallback(GPSLocationCallback callback) {
        gpsLocationCallback = callback;
        return this;
    }

    /**
     * 开启回调
     */
    public LocationCommon start() {
        // Skips all permission and GPS checks and starts whichever SDK requests have a callback
        // registered.
        return start(false);
    }

    /**
     * 开启回调
     *
     */
    public LocationCommon start(boolean isShowDialog) {
        // With the dialog flag, SDK requests start only when all location permissions are granted
        // and the GPS provider is enabled; otherwise a prompt is prepared instead of starting any
        // request.
        if (isShowDialog) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Unlike start(false), this path requires the GPS provider itself to be on, even
            // though both SDKs can also locate by network.
            if (EasyPermissions.hasPermissions(context, locationPermissions) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (baiduCallback != null) {
                    getBaiduLocation();
                }
                if (aMapCallback != null) {
                    getAMapLocation();
                }
            } else {
                // The builder is reused on later calls, so a second failed start(true) does not
                // rebuild it or change its message.
                if (locationDialog == null) {
                    locationDialog = new SuperDialog.Builder((FragmentActivity) context)
                            .setTitle("温馨提示", Color.BLACK, ScreenUtils.dp2px(context, 16));
                    // A missing permission takes precedence over GPS being off, because the
                    // permission branch is tested first.
                    if (!EasyPermissions.hasPermissions(context, locationPermissions)) {
                        locationDialog.setMessage("未允许定位权限，是否跳转应用页面开启权限？", Color.BLACK, ScreenUtils.dp2px(context, 16));
                    } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationDialog.setMessage("手机未开启GPS定位，是否跳转设置开启GPS？", Color.BLACK, ScreenUtils.dp2px(context, 16));
                    }
                    locationDialog.setWidth(0.9f).setBackgroundColor(Color.WHITE)
                            .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), ScreenUtils.dp2px(context, 16), Gravity.NO_GRAVITY, new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    // The positive button checks the state again at click time, so
                                    // it opens the settings page that matches the current problem
                                    // rather than the one shown in the message.
                                    if (!EasyPermissions.hasPermissions(context, locationPermissions)) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // A "package" URI carrying this app's package name makes
                                        // the details-settings intent open this app's own page,
                                        // where permissions can be granted.
                                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                        context.startActivity(intent);
                                    } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                    locationDialog.setNegativeButton("取消", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), ScreenUtils.dp2px(context, 16), Gravity.NO_GRAVITY, null).build();
                }
            }
        } else {
            // Both SDKs run independently when both callbacks are set, so a caller may receive one
            // result from each.
            if (baiduCallback != null) {
                getBaiduLocation();
            }
            if (aMapCallback != null) {
                getAMapLocation();
            }
        }
        return this;
    }

    /**
     * 手机GPS转百度经纬度
     */
    public LocationCommon getGPSToBaidu(double lat, double lng) {
        // The result is not returned here; it reaches gpsToBaiduCallback after two chained network
        // requests, or a failure message if either one fails.
        GPSToBaidu(lat, lng);
        return this;
    }

    /**
     * 百度定位
     */
    public LocationCommon getBaiduLocation() {
        // Each call restarts the Baidu client; the result arrives on baiduCallback through
        // MyLocationListener.
        initBaiduLocationOption();
        return this;
    }

    /**
     * 获取高德定位
     */
    public LocationCommon getAMapLocation() {
        // Each call restarts the AMap client; the result or a creation error arrives on
        // aMapCallback.
        initAMapLocation();
        return this;
    }

    /**
     * 高德经纬度转百度经纬度
     */
    public LocationCommon getAMapToBaidu(double lat, double lng) {
        //被转换的经纬度
        LatLng latLng = new LatLng(lat, lng);
        //从ConverType：COMMON格式转换
        CoordinateConverter converter = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON);
        // The conversion runs locally and synchronously, so aMapToBaiduCallback is invoked before
        // this method returns; without a callback set, the converted value is discarded.
        converter.coord(latLng);
        LatLng baiduLatLng = converter.convert();
        if (aMapToBaiduCallback != null) {
            aMapToBaiduCallback.onGetLocation(baiduLatLng.latitude, baiduLatLng.longitude);
        }
        return this;
    }

    /**
     * 百度经纬度转高德经纬度
     */
    public LocationCommon getBaiduToAMap(double lat, double lng) {
        // Uses the AMap SDK's converter, which needs the context, reading the input as Baidu
        // coordinates and handing the AMap result to baiduToAMapCallback synchronously.
        com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(lat, lng);
        com.amap.api.maps.CoordinateConverter converter = new com.amap.api.maps.CoordinateConverter(context);
        converter.from(com.amap.api.maps.CoordinateConverter.CoordType.BAIDU);
        converter.coord(latLng);
        com.amap.api.maps.model.LatLng aMapLatLng = converter.convert();
        if (baiduToAMapCallback != null) {
            baiduToAMapCallback.onGetLocation(aMapLatLng.latitude, aMapLatLng.longitude);
        }
        return this;
    }

    /**
     * 获取GPS状态，判断强，弱，还是无GPS信号
     */
    public LocationCommon getGPSStatus() {
        initGPSStatus();
        return this;
    }

    /**
     * 手机GPS定位，获取经纬度
     */
    public LocationCommon getGPSLocation() {
        initGPSLocation();
        return this;
    }

    /**
     * 百度定位配置
     */
    private void initBaiduLocationOption() {
        // Listener registration and options are applied only when the client is first created;
        // later calls skip this block and just call start again.
        if (locationClient == null) {
            locationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            MyLocationListener myLocationListener = new MyLocationListener();
            //注册监听函数
            locationClient.registerLocationListener(myLocationListener);
            // 可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；
            // LocationMode. Battery_Saving：低功耗；
            // LocationMode. Device_Sensors：仅使用设备；
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 可选，打开GPS开关
            option.setOpenGps(true);
            // 可选，设置是否允许模拟GPS定位
            option.setEnableSimulateGps(false);
            // 可选，设置定位请求的坐标系
            //gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标
            option.setCoorType("bd09ll");
            // 可选，设置定位结果返回间隔
            option.setScanSpan(1000);
            //可选，设置是否需要地址信息
            option.setIsNeedAddress(true);
            //可选，设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            //可选，设置是否需要设备方向结果
            option.setNeedDeviceDirect(false);
            //可选，设置是否当gps有效时按照1S/1次频率输出GPS结果
            option.setLocationNotify(false);
            //可选，定位SDK内部是一个service，设置是否在stop的时候杀死这个进程
            option.setIgnoreKillProcess(true);
            //可选，设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            //可选，设置是否需要周边POI信息
            option.setIsNeedLocationPoiList(true);
            //可选，设置是否收集CRASH信息
            option.SetIgnoreCacheException(false);
            //可选，设置是否需要海拔高度（altitude）信息
            option.setIsNeedAltitude(false);
            // The options ask for bd09ll coordinates, so positions passed to baiduCallback are
            // Baidu latitude/longitude and can be fed to getBaiduToAMap.
            locationClient.setLocOption(option);
        }
        // Called on every request because MyLocationListener stops the client after each result.
        locationClient.start();
    }

    /**
     * 定位配置
     */
    private void initAMapLocation() {
        // If the constructor throws, the field stays null and the next call tries creation again;
        // the exception text is passed to onLocationFailed.
        if (aMapLocationClient == null) {
            try {
                //初始化定位
                aMapLocationClient = new AMapLocationClient(context);
                //获取定位参数
                AMapLocationClientOption option = getDefaultOption();
                //给定位客户端对象设置定位参数
                aMapLocationClient.setLocationOption(option);
                //设置定位回调监听
                aMapLocationClient.setLocationListener(new MyAMapLocationListener());
                //启动定位
                aMapLocationClient.startLocation();
            } catch (Exception e) {
                if (aMapCallback != null) {
                    aMapCallback.onLocationFailed(e.toString());
                }
                e.printStackTrace();
            }
        } else {
            // The existing client keeps its options and listener and is simply restarted.
            aMapLocationClient.startLocation();
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        // Continuous mode is requested, but MyAMapLocationListener stops the client after its
        // first callback. setLocationProtocol is a static call, so the HTTPS choice applies to
        // every AMap client in the process, not only to this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效
        mOption.setGpsFirst(true);
        //可选，设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新
        mOption.setOnceLocationLatest(true);
        //可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        //可选，设置是否使用传感器
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //可选，设置希望返回的地址信息语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        //可选，设置是否使用缓存定位
        mOption.setLocationCacheEnable(false);
        return mOption;
    }

    /**
     * 根据经纬度解析地址
     *
     * @param location 经纬度坐标
     */
    private void getLocation(String location) {
        // Reverse-geocodes a Baidu coordinate. The location string must be "latitude,longitude" in
        // bd09ll, for example "39.91,116.40", and it is inserted into the query without encoding.
        String ak = "YOUR_BAIDU_AK";//百度开发者的ak
        String mcode = "YOUR_BAIDU_MCODE";//应用指纹证书，sha1;包名
        String url ="https://api.map.baidu.com/reverse_geocoding/v3/?ak="+ak+"&location="+location+"&mcode="+mcode+"&output=json&coordtype=bd09ll";
        RequestParams params = new RequestParams(url);
        // xUtils runs the GET asynchronously; success and error callbacks feed gpsToBaiduCallback,
        // and cancel and finish are ignored.
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                //解析result
                Gson gson=new Gson();
                // The whole JSON reply is mapped onto BaiduReverseBean; status 0 is treated as
                // success and the full bean is handed on, otherwise only the status code appears
                // in the failure message.
                BaiduReverseBean baiduReverseBean = gson.fromJson(result,BaiduReverseBean.class);
                Logger.e(TAG, "getLocation.onSuccess = " + result);
                if(baiduReverseBean.getStatus()==0) {
                    if (gpsToBaiduCallback != null) {
                        gpsToBaiduCallback.onGetLocation(baiduReverseBean);
                    }
                }else{
                    if (gpsToBaiduCallback!=null){
                        gpsToBaiduCallback.onLocationFailed("经纬度转换失败："+baiduReverseBean.getStatus());
                    }
                    Logger.e(TAG,"根据经纬度获取定位失败，errorCode = "+baiduReverseBean.getStatus());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (gpsToBaiduCallback!=null){
                    gpsToBaiduCallback.onLocationFailed("经纬度转换失败："+ex.toString());
                }
                Logger.e(TAG,"根据经纬度获取定位失败，getLocation.onError = "+ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 根据手机GPS卫星获取百度经纬度
     *
     * @param lat 纬度
     * @param lng 经度
     */
    private void GPSToBaidu(double lat, double lng) {
        //被转换的经纬度(GPS模式)
        LatLng latLng = new LatLng(lat, lng);
        //从ConverType：GPS格式转换
        CoordinateConverter converter = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS);
        // The GPS coordinate is first converted to Baidu coordinates locally with the Baidu map
        // SDK, and that converted value is what gets sent to the geoconv service below.
        converter.coord(latLng);
        LatLng baiduLatLng = converter.convert();
        String ak = "YOUR_BAIDU_GEOCONV_AK";//百度开发者的ak
        // The coords parameter is built as latitude then longitude, separated by a comma.
        String urlStr = "https://api.map.baidu.com/geoconv/v1/?coords=" + baiduLatLng.latitude + "," + baiduLatLng.longitude + "&from=1&to=5&ak=" + ak;
        RequestParams params = new RequestParams(urlStr);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                //解析result
                Logger.e(TAG, "geoConverter.onSuccess = " + result);
                Gson gson = new Gson();
                GeoBean geoBean = gson.fromJson(result, GeoBean.class);
                // Only the first element of the result list is read, with its y value taken as
                // latitude and x as longitude.
                if (geoBean.getStatus() == 0) {
                    double latitude = geoBean.getResult().get(0).getY();
                    double longitude = geoBean.getResult().get(0).getX();
                    // Chains into reverse geocoding, so gpsToBaiduCallback receives an address
                    // bean rather than the converted coordinates.
                    getLocation(latitude + "," + longitude);
                } else {
                    if (gpsToBaiduCallback != null) {
                        gpsToBaiduCallback.onLocationFailed("经纬度转换失败");
                    }
                    Logger.e(TAG, "获取位置失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e(TAG, "geoConverter.onError = " + ex.toString());
                if (gpsToBaiduCallback != null) {
                    gpsToBaiduCallback.onLocationFailed("经纬度转换失败：" + ex.toString());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 初始化定位
     */
    private void initGPSStatus() {
        // Stored in a field because gpsStatusListener reads satellite data from this same manager
        // later.
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启，如果没有则提示开启
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // When GPS is off, the method returns after the toast and gpsStatusCallback is never
            // called for this request.
            ToastCommon.getCommon().showShort("请开启GPS定位");
            return;
        }
        // Without fine-location permission the method returns silently. Otherwise it registers the
        // status listener and requests GPS updates every 1000 ms or 1 m, which keeps the GPS
        // engine running so satellite-status events are produced.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有定位权限
            return;
        }
        //添加状态监听
        manager.addGpsStatusListener(gpsStatusListener);
        //绑定监听
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, GPSLocationForStatusListener);
    }

    /**
     * 获取GPS状态的监听
     */
    private GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        //GPS状态变化时的回调，如卫星数
        @Override
        public void onGpsStatusChanged(int event) {
            // Only the satellite-status event does any work; first-fix, started and stopped events
            // just fall through to break.
            Logger.e(TAG, "event = " + event);
            switch (event) {
                //第一次定位时的回调
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    break;
                // 周期的报告卫星状态
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    // getGpsStatus needs fine-location permission, so it is checked again here
                    // because permission can be revoked after registration.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        //没有定位权限
                        return;
                    }
                    //得到GPS状态
                    GpsStatus gpsStatus = manager.getGpsStatus(null);
                    //最大卫星数
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    // Counts satellites whose signal-to-noise ratio is nonzero, taken as
                    // satellites actually being received.
                    int count = 0;
                    //得到一个卫星的迭代器
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                    StringBuilder sb = new StringBuilder();
                    // The loop stops at the end of the satellite list or once the count exceeds
                    // the reported maximum.
                    while (iters.hasNext() && count <= maxSatellites) {
                        //遍历卫星数，统计信噪比不为0的卫星
                        GpsSatellite mSatellite = iters.next();
                        float snr = mSatellite.getSnr();
                        if (mSatellite.getSnr() != 0) {
                            count++;
                            sb.append("第").append(count).append("颗").append("：")
                                    .append(snr).append("\n");
                        }
                    }
                    Logger.e(TAG, "数据内容 = " + sb.toString());
                    if (gpsStatusCallback != null) {
                        String result;
                        // The count is mapped to a code string: 5 or more gives "1", none gives
                        // "0", and 1 to 4 gives "2". For example, SNRs of 0, 23.5, 30 and 0 give a
                        // count of 2 and the result "2".
                        if (count >= 5) {
                            result = "1";
                        } else if (count == 0) {
                            result = "0";
                        } else {
                            result = "2";
                        }
                        gpsStatusCallback.GPSStatus(result);
                    }
                    // After the first satellite report has been evaluated, the location updates
                    // that were requested only to keep GPS active are removed.
                    manager.removeUpdates(GPSLocationForStatusListener);
                    break;
                //卫星开关时的回调
                case GpsStatus.GPS_EVENT_STARTED:
                    break;
                case GpsStatus.GPS_EVENT_STOPPED:
                    break;

            }
        }
    };

    /**
     * Its methods only log; it is registered solely so the GPS provider stays active while
     * satellite status is being collected.
     */
    private LocationListener GPSLocationForStatusListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle arg2) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location loc) {
            Logger.e(TAG, "GPS获取经纬度成功");
        }
    };

    /**
     * 定位初始化定位
     */
    private void initGPSLocation() {
        //取得系统位置管理服务
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The criteria ask for fine accuracy at high power with no altitude, bearing or speed;
        // getProviders with true returns only providers that match them and are currently enabled.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        //GPS不可用时切换网络定位
        List<String> providerList = locationManager.getProviders(criteria, true);
        String provider;
        // GPS is preferred and network is the fallback, so an enabled network provider is used
        // only when GPS is not in the matching list.
        if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            Logger.e(TAG, "GPS_PROVIDER");
            provider = LocationManager.GPS_PROVIDER;
        } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            Logger.e(TAG, "NETWORK_PROVIDER");
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            Logger.e(TAG, "NO_PROVIDER");
            // With neither provider available, the failure callback fires and no request is made.
            if (gpsLocationCallback != null) {
                gpsLocationCallback.onLocationFailed("未开启定位，无法获取地理位置");
            }
            return;
        }
        // The request proceeds if either fine or coarse permission is granted; with neither, the
        // method returns without calling any callback.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有定位权限
            return;
        }
        //监控地理位置变化
        locationManager.requestLocationUpdates(provider, 0, 0, GSPLocationListener);
    }

    /**
     * Registered with zero time and distance thresholds, so the first position the provider
     * reports is delivered straight away.
     */
    private LocationListener GSPLocationListener = new LocationListener() {
        /**
         * 位置信息变化时触发
         */
        public void onLocationChanged(Location location) {
            // Only the latitude and longitude of the fix are passed on; accuracy, time and
            // provider are not forwarded.
            Logger.e(TAG, "GPS获取经纬度成功");
            //获取纬度信息
            double latitude = location.getLatitude();
            //获取经度信息
            double longitude = location.getLongitude();
            if (gpsLocationCallback != null) {
                gpsLocationCallback.onGetLocation(latitude, longitude);
            }
            // The listener unregisters itself after the first fix, so another position needs a new
            // getGPSLocation call.
            if (locationManager != null) {
                //移除监听
                locationManager.removeUpdates(GSPLocationListener);
            }
        }

        /**
         * GPS状态变化时触发
         */
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        /**
         * GPS开启时触发
         */
        public void onProviderEnabled(String provider) {
        }

        /**
         * GPS禁用时触发
         */
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Handles every Baidu SDK result, logs each step through Logger and FileUtils, and routes the
     * outcome to baiduCallback.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            FileUtils.writeFile("  百度定位监听\r\n");
            int errorCode = bdLocation.getLocType();
            Logger.e(TAG, "百度定位结束");
            FileUtils.writeFile("  onReceiveLocation: 百度定位错误码：" + errorCode + "\r\n");
            Logger.e(TAG, "errorCode = " + errorCode);
            // Only the location types 61 and 161 count as success; any other value goes to
            // onLocationFailed with the code in the message.
            if (errorCode == 61 || errorCode == 161) {
                //定位成功的情况
                FileUtils.writeFile("  onReceiveLocation: 百度定位成功\r\n");
                Logger.e(TAG, "百度定位成功");
                if (baiduCallback != null) {
                    FileUtils.writeFile("  onReceiveLocation: 调用百度成功回调\r\n");
                    baiduCallback.onGetLocation(bdLocation);
                }
            } else {
                FileUtils.writeFile("  onReceiveLocation: 百度定位失败\r\n");
                //定位失败的情况
                Logger.e(TAG, "百度获取定位失败，errorCode = " + errorCode);
                if (baiduCallback != null) {
                    FileUtils.writeFile("  onReceiveLocation: 调用百度失败回调\r\n");
                    baiduCallback.onLocationFailed("百度定位失败，错误码：" + errorCode);
                }
            }
            // Stopped after each result whatever the outcome, which makes the 1000 ms scan span
            // yield a single callback per start.
            locationClient.stop();
        }
    }

    /**
     * Handles AMap results: a null location and a nonzero error code are both reported as
     * failures, and only error code 0 is treated as success.
     */
    private class MyAMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            FileUtils.writeFile("  高德定位监听\r\n");
            // A null result gives a failure message without an error code, because there is no
            // object to read one from.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    FileUtils.writeFile("  onLocationChanged: 高德定位成功\r\n");
                    Logger.e(TAG, "onLocationChanged: 高德定位成功");
                    if (aMapCallback != null) {
                        FileUtils.writeFile("  onLocationChanged: 调用成功回调\r\n");
                        aMapCallback.onGetLocation(aMapLocation);
                    }
                } else {
                    FileUtils.writeFile("  onLocationChanged: 高德定位失败，错误码：" + aMapLocation.getErrorCode() + "\r\n");
                    Logger.e(TAG, "高德定位失败");
                    if (aMapCallback != null) {
                        FileUtils.writeFile("  onLocationChanged: 调用高德失败回调，aMapCallback为空\r\n");
                        aMapCallback.onLocationFailed("高德定位失败，错误码：" + aMapLocation.getErrorCode());
                    }
                }
            } else {
                FileUtils.writeFile("  onLocationChanged: 高德定位失败\r\n");
                Logger.e(TAG, "高德定位失败");
                if (aMapCallback != null) {
                    FileUtils.writeFile("  onLocationChanged: 调用高德失败回调，aMapLocation为空\r\n");
                    aMapCallback.onLocationFailed("高德定位失败");
                }
            }
            // The client is stopped after any outcome, so getAMapLocation must be called again for
            // another fix.
            aMapLocationClient.stopLocation();
        }
    }

    /**
     * No message types are handled, so the public handler field has no effect on this class.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
