/*
 * Finds the user's city and province, then fetches and caches that province's map bounds. getCity
 * starts a Baidu location client. Its listener saves province and city from the first callback
 * that names a city, stops the client and calls getMapLatLngRange. getMapLatLngRange goes back to
 * getCity while no city is stored and skips the request when CollectConfig already holds this
 * city. Otherwise it posts the province to the coverage config endpoint. The reply's center and
 * extreme coordinates are converted and written to CollectConfig on a background thread, together
 * with the city that later calls compare against.
 */
package cn.cytenix.mtnetrecordlib.utils;

import app.geo.CoordinateConverter2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.cytenix.mtnetrecordlib.MTNRBaseApplication;
import cn.cytenix.mtnetrecordlib.bean.testconfig.CollectConfig;
import cn.cytenix.util.MtHttpClient;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

import app.core.ShareDataHelper;
import app.core.ValueConverter;
import app.core.MessageHandler;
import app.core.AppLogger;

import java.util.HashMap;

import app.device.CityPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestCityUtil {
    private static RequestCityUtil instance;
    private LocationClient mLocationClient;
    private MyBdLocationListener bdLocationListener;

    /**
     * Unlike LocationUtil there is no counter; references stay set after stopping, and the null
     * checks allow a call before any client exists.
     */
    private void destoryLocationClient() {
        if (null != mLocationClient) {
            mLocationClient.stop();
            if (null != bdLocationListener) {
                mLocationClient.unRegisterLocationListener(bdLocationListener);

            }
        }
    }

    public static RequestCityUtil getInstance() {
        if (instance == null) {
            synchronized (RequestCityUtil.class) {
                if (instance == null) {
                    instance = new RequestCityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 设置定位参数
     *
     * @return LocationClientOption
     */
    private LocationClientOption getLocationClientOption() {
        final LocationClientOption mOption = new LocationClientOption();
        mOption.setOpenGps(true);
        mOption.setCoorType("bd09ll");
        mOption.setIsNeedAddress(true);
        mOption.setNeedDeviceDirect(true);
        mOption.setScanSpan(1000);
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.disableCache(false);
        return mOption;
    }

    public void getCity(Context context) {
        destoryLocationClient();
        // The client is given the application context rather than the context passed in.
        mLocationClient = new LocationClient(context.getApplicationContext());
        bdLocationListener = new MyBdLocationListener();
        mLocationClient.registerLocationListener(bdLocationListener);
        mLocationClient.setLocOption(getLocationClientOption());
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        mLocationClient.requestLocation();
    }

    public class MyBdLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Callbacks without a city are ignored, and the client keeps reporting every 1000 ms
            // until one arrives.
            if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                AppLogger.writeLogFile("获取定位====省份： " + bdLocation.getProvince() + "  城市： " + bdLocation.getCity() + " 城市Id： " + bdLocation.getCityCode(), 1, "覆盖测试");
                final MTNRBaseApplication app = MTNRBaseApplication.instance;
                // Province and city must be stored before getMapLatLngRange runs, since it reads
                // them back and would otherwise call getCity again.
                ShareDataHelper.putString(app, "province", bdLocation.getProvince());
                CityPrefs.setCity(app, bdLocation.getCity());
                // Stopping here means only the first callback that has a city is used.
                destoryLocationClient();
                getMapLatLngRange(app);
            }
        }
    }

    /*
     * 请求地图经纬度范围
     * */
    public void getMapLatLngRange(Context context) {
        final String city = CityPrefs.getCity(context);
        String province = ShareDataHelper.getString(context, "province");
        // After this default the province is never empty, so only a missing city can send the
        // check below back to getCity.
        if (province.isEmpty()) {
            province = "广东省";
        }
        final String userProvince = province;
        final String userCity = city;
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(province)) {
            // The listener calls this method again once a city is stored, so the request resumes
            // asynchronously after locating.
            getCity(context);
            return;
        }

        // The reply handler below writes the city together with the bounds, which this comparison
        // relies on.
        String cacheCity = CollectConfig.getInstance().getCity();
        if (!TextUtils.isEmpty(cacheCity) && cacheCity.equals(userCity)) {//缓存有当前城市中心点与缩小范围，不请求
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Only the province is sent; the city serves just as the cache key.
        params.put("province", userProvince);

        AppLogger.writeLogFile("开始请求经纬度范围 params =" + params, 1, "覆盖测试");
        final String URL_GET_COVERAGE_CONFIG = "/mtapp-mtno-uep-base/config/coverage";
        AppLogger.debug("登录改造", "获取经纬度配置接口 RequestCityUtils URL_GET_COVERAGE_CONFIG");
        MessageHandler messageHandler = new MessageHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // This branch reads msg.obj as the JSON reply; a null object or an empty or
                    // missing data array ends handling without touching CollectConfig.
                    case 523217191:
                        if (msg.obj == null) return true;
                        JSONObject obj = (JSONObject) msg.obj;
                        AppLogger.debug("登录改造", "RequestCityUtils URL_GET_COVERAGE_CONFIG msg.obj:" + msg.obj);
                        JSONArray datasJo = obj.optJSONArray("data");
                        if (datasJo == null || datasJo.length() == 0) {
                            return true;
                        }
                        // Parsing and conversion run on a new thread, so CollectConfig is updated
                        // after handleMessage has already returned true.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                AppLogger.writeLogFile("获取" + userProvince + "经纬度范围成功 obj=" + obj, 1, "覆盖测试");
                                // Only the first element of data is read; any further elements are
                                // ignored.
                                JSONObject provinced = datasJo.optJSONObject(0);
                                double centerLon = ValueConverter.toDouble(provinced.opt("中心经度"));
                                double centerLat = ValueConverter.toDouble(provinced.opt("中心纬度"));
                                double maxLon = ValueConverter.toDouble(provinced.opt("最大经度"));
                                double minLon = ValueConverter.toDouble(provinced.opt("最小经度"));
                                double maxlat = ValueConverter.toDouble(provinced.opt("最大纬度"));
                                double minlat = ValueConverter.toDouble(provinced.opt("最小纬度"));


                                // Latitude comes first in each call, the reverse of the lon/lat
                                // order the fields were read in.
                                LatLng centerLatlon = CoordinateConverter2.gcjToBaidu(centerLat, centerLon);
                                LatLng maxLatlon = CoordinateConverter2.gcjToBaidu(maxlat, maxLon);
                                LatLng minLatlon = CoordinateConverter2.gcjToBaidu(minlat, minLon);

                                // setCity is set in the same chain as the bounds, so on later
                                // calls the cache check above matches this city.
                                CollectConfig.getInstance()
                                        .setCity(userCity)
                                        .setCenterLatitude(centerLatlon.latitude)
                                        .setCenterLongitude(centerLatlon.longitude)
                                        .setMaxLatitude(maxLatlon.latitude)
                                        .setMaxLongitude(maxLatlon.longitude)
                                        .setMinLatitude(minLatlon.latitude)
                                        .setMinLongitude(minLatlon.longitude);
                            }
                        }).start();
                        return true;
                    case 524217193:
                        // Failure is only logged and the cache stays unset, so the next
                        // getMapLatLngRange call makes a fresh request.
                        AppLogger.writeLogFile("获取" + userProvince + "经纬度范围失败", 1, "覆盖测试");
                        return true;
                    default:
                        return false;
                }
            }
        }, context);
        MtHttpClient.getInstance().startRequestSimple(context, messageHandler, URL_GET_COVERAGE_CONFIG, params,false, "");
    }
}
