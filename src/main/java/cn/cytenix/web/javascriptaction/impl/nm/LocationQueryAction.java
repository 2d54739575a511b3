/*
 * Returns the device location to the web page as latitude, longitude, address, province, city and
 * district, taken from the shared last location kept by LocationService. The run method reads the
 * coordinate-type and waiting-dialog options and makes sure the location service is started. It
 * replies at once if a cached location exists. Otherwise it registers a local broadcast receiver,
 * and the next location-changed broadcast triggers a single reply. Every reply goes through
 * sendLocation2H5, which turns three location type codes into error messages. The remaining
 * locations are converted to GCJ coordinates or kept in Baidu coordinates and rounded to six
 * decimals.
 */
package cn.cytenix.web.javascriptaction.impl.nm;

import app.geo.GeoPoint;
import app.geo.CoordinateConverter2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import location.LocationStarter;

import cn.cytenix.basemaplib.service.LocationService;
import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ProgressDialogHelper;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import com.baidu.location.BDLocation;

import app.core.ValueConverter;

import java.util.Locale;

import app.files.FileUtilsHelper;

import org.json.JSONObject;

import web.hybrid.HybridResponse;

/**
 * 获取定位，目前定位方案: 使用百度定位SDK，getLocation()返回百度定位bdlocation对象
 */
@PermissionItem(permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
public class LocationQueryAction extends MtJavaScriptAction {

    // Reads the static field shared with the location service, so every call sees the latest fix
    // the service stored, which may be null.
    public BDLocation getLocation() {
        return LocationService.lastLocation;
    }

    // Created lazily in run and reused across calls.
    private ProgressDialogHelper pbWatingLocation;
    // Set when run has to wait for a fix and cleared after the first broadcast, so each wait gets
    // one reply.
    private boolean isSendMsg2H5OnLocation = false; //是否在定位成功的时候自动回到Web
    //是否显示等待对话框
    private boolean isShowWatingDialog = false;

    //返回结果的坐标类型：0:百度坐标系 1：国测局
    private int locationType = 1;

    // Formats with Locale.CHINA so the decimal separator is a dot that parseDouble accepts. For
    // example 39.9087654321 becomes 39.908765.
    private double filterDecimal(double value){
        return Double.parseDouble(String.format(Locale.CHINA, "%.6f", value));
    }

    // Broadcasts are ignored once the page is finishing or when no reply is pending.
    private final BroadcastReceiver locationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) {
                return;
            }
            String action = intent.getAction();
            if (null != action && action.equals("cn.cytenix.action.location.changed")) {
                if (isSendMsg2H5OnLocation) {
                    sendLocation2H5();  //将位置返回

                    // The flag is cleared right after sending, so later broadcasts do not call the
                    // web again until run waits once more.
                    isSendMsg2H5OnLocation = false;

                    if (isShowWatingDialog && pbWatingLocation.isShowing()) {
                        pbWatingLocation.dismiss();
                    }
                }
            }
        }
    };

    //定位结束的处理，错误也是定位结束
    public void dealLocation(BDLocation location) {
    }

    /**
     * 过滤掉不能处理的一些情况
     *
     * @return 是否为错误的位置
     */
    private boolean getErrorLocation(BDLocation loc) {
        // Location type codes 62, 63 and 67 each send their own localized error message and stop
        // the reply. Any other code counts as a usable location.
        if (loc.getLocType() == 62) {
            sendError2H5(getContext().getString(R.string.mt_location_error));  //未返回有效值
            return true;
        } else if (loc.getLocType() == 63) {
            sendError2H5(getContext().getString(R.string.mt_location_error_service)); //网络链接失败
            return true;
        } else if (loc.getLocType() == 67) {
            sendError2H5(getContext().getString(R.string.mt_location_error_network));
            return true;
        }
        return false;
    }

    /**
     * 注册定位广播接收
     */
    private void registerLocation() {
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app reach
        // it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.cytenix.action.location.changed");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(locationBroadcastReceiver, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try { //注销相关服务
            // Unregistration runs even when run never registered the receiver; errors are only
            // logged.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(locationBroadcastReceiver); //不用管验证是否正确，验证过程有可能会出错
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
    }

    @Override
    public void run() {

        JSONObject params = getRequestParam().params;

        //根据传递过来的参数动态设置定位坐标系的类型
        if (params.has("locationType")) {
            // A missing or unparsable value leaves the default of 1. Any value other than 1 yields
            // raw Baidu coordinates in sendLocation2H5.
            int type = params.optInt("locationType");
            this.locationType = type;
        }

        //是否显示等待定位
        JSONObject jContext = getRequestParam().params;
        // The option is read as a string and converted, defaulting to false when absent.
        this.isShowWatingDialog = ValueConverter.toBoolean(null != jContext ? jContext.optString("isShowWatingDialog") : null, false);

        //启动定位服务
        Context context = getContext();
        BDLocation loc = getLocation();
        // Only starts the service when it is not already running.
        if (!LocationService.isServiceRunning(context, LocationService.class.getName())) {
            // From an Activity, the service is started through the permission flow with
            // LocationStarter as the callback. Any other context starts it directly.
            if (context instanceof Activity) {
                PermissionUtils.requestGroups((Activity) context, new String[]{"android.permission-group.LOCATION"}).callback = new LocationStarter(context);
                PermissionUtils.instance.checkPermissions();
            } else {
                context.startService(new Intent(context, LocationService.class));
            }
        }

        if (null == pbWatingLocation) {
            pbWatingLocation = new ProgressDialogHelper(getContext(), "正在定位中...");
        }

        loc = getLocation();
        // A longitude of Double.MIN_VALUE is treated as "no fix yet", the same as a null location.
        if (null != loc && loc.getLongitude() != Double.MIN_VALUE) { //如果有定位直接返回
            sendLocation2H5();  //之前有定位直接返回，结束
        } else {
            // Registering again on every waiting call relies on each call reusing the single
            // receiver instance.
            registerLocation(); //注册定位接收服务

            // Set after registering, and read by the receiver when the next broadcast arrives.
            isSendMsg2H5OnLocation = true;

            //是否显示等待对话框
            if (isShowWatingDialog && !pbWatingLocation.isShowing()) {
                pbWatingLocation.show();
            }
        }
    }

    /**
     * 向Web端返回位置
     */
    public void sendLocation2H5() {
        // The location is read again here, so a broadcast-triggered reply uses the fix the service
        // has just stored.
        BDLocation loc = getLocation();
        //只要有可能是错误定位，就需要主动返回，不执行剩余代码
        if (getErrorLocation(loc)) {
            return;
        }
        //定位成功
        double lat = 0.0d; //纬度
        double lng = 0.0d; //经度

        //根据配置返回 0:百度坐标系 1：国测局
        if (locationType == 1) {
            // Type 1 converts from Baidu to GCJ coordinates. The rounding below applies to both
            // branches.
            GeoPoint point = CoordinateConverter2.baiduToGcj(loc.getLatitude(), loc.getLongitude());
            lat = point.lat;
            lng = point.lng;
        } else {
            lat = loc.getLatitude();
            lng = loc.getLongitude();
        }

        String address = loc.getAddrStr();

        // Address fields come straight from the location object and are not converted.
        HybridResponse mRes = buildWebResponseMessageForH5();
        mRes.putData("lat", filterDecimal(lat));
        mRes.putData("lng", filterDecimal(lng));
        mRes.putData("address", address);

        mRes.putData("province", loc.getProvince());
        mRes.putData("city", loc.getCity());
        mRes.putData("district", loc.getDistrict());
        // The success reply is sent before the dealLocation hook runs.
        callMtJavaScriptOnUiThread(mRes);

        dealLocation(loc); //定位结束后的收尾工作
    }

    // Error replies carry only an "error" key and no coordinates.
    private void sendError2H5(String error) { //发送定位错误信息到Web
        final HybridResponse mRes = buildWebResponseMessageForH5();
        mRes.putData("error", error);
        callMtJavaScriptOnUiThread(mRes);
    }

    @Override
    public String getMethodName() {
        return "locationQuery";
    }
}
