/*
 * Holds one destination point and starts a driving route to it in one of three map apps, through a
 * view intent with a custom URI scheme. The constructors take coordinates in the gaode frame. They
 * copy these unchanged into the tengxun fields and convert them for the baidu fields with
 * gaoDeToBaidu. openMap shows a picker dialog and sends the chosen label to toBaidu, toTencent or
 * toGaodeNavi. isAvilible checks installed packages by name. gaoDeToBaidu and bdToGaoDe are a pair
 * of static conversions between the two frames.
 */
package com.mc.resourcesv2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.model.LatLng;
import com.mc.resourcesv2.auto.dialog.CommonAppSelectDialog;
import com.mc.resourcesv2.auto.dialog.CommonSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类，地图跳转
 */
public class MapUtils {

    /**
     * All six fields are final and fixed by the constructor, so one instance always routes to the
     * same point.
     */
    private final double gaodeLat;//高德纬度
    private final double gaodelon;//高德经度
    private final double tengxunLat;
    private final double tengxunLon;
    private final double baiduLat;
    private final double baiduLon;

    public MapUtils(double gaodeLat, double gaodelon) {
        this.gaodeLat = gaodeLat;
        this.gaodelon = gaodelon;

        // The tengxun URI gets the gaode coordinates unchanged; only the baidu pair is converted.
        this.tengxunLat = gaodeLat;
        this.tengxunLon = gaodelon;

        // gaoDeToBaidu returns {lon, lat}, so index 1 is the latitude and index 0 the longitude.
        // The conversion runs twice on the same input.
        this.baiduLat = gaoDeToBaidu(gaodeLat, gaodelon)[1];
        this.baiduLon = gaoDeToBaidu(gaodeLat, gaodelon)[0];

    }

    /**
     * Same as the other constructor, but it reads the point from a LatLng.
     */
    public MapUtils(LatLng latLng) {
        this.gaodeLat = latLng.latitude;
        this.gaodelon = latLng.longitude;

        this.tengxunLat = latLng.latitude;
        this.tengxunLon = latLng.longitude;

        this.baiduLat = gaoDeToBaidu(latLng.latitude, latLng.longitude)[1];
        this.baiduLon = gaoDeToBaidu(latLng.latitude, latLng.longitude)[0];

    }

    /***
     * 打开地图app，有fragment实现
     * @param activity
     */
    public void openMap(FragmentActivity activity) {

        // Each choice is checked with isAvilible first; a missing app only shows a toast and
        // starts no intent. The case labels must match the strings given to newInstance exactly.
        CommonAppSelectDialog.newInstance("高德地图","百度地图","腾讯地图").setListener(o -> {
            switch (o) {
                case "百度地图":
                    if (isAvilible(activity, "com.baidu.BaiduMap")) {
                        toBaidu(activity);
                    } else {
                        Toast.makeText(activity, "移动设备上未安装百度地图或百度地图版本较旧", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "腾讯地图":
                    if (isAvilible(activity, "com.tencent.map")) {
                        toTencent(activity);
                    } else {
                        Toast.makeText(activity, "移动设备上未安装腾讯地图或腾讯地图版本较旧", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "高德地图":
                    if (isAvilible(activity, "com.autonavi.minimap")) {
                        toGaodeNavi(activity);
                    } else {
                        Toast.makeText(activity, "移动设备上未安装高德地图或高德地图版本较旧", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }).show(activity.getSupportFragmentManager());
    }

    /***
     * 打开地图app，弹窗形式
     * @param activity
     */
    public void openMap(Activity activity) {

        // This variant does no install check here; the to... methods run their own.
        CommonSelectDialog.newInstance("高德地图","百度地图","腾讯地图").setListener(o -> {
            switch (o) {
                case "百度地图":
                    toBaidu(activity);
                    break;
                case "腾讯地图":
                    toTencent(activity);
                    break;
                case "高德地图":
                    toGaodeNavi(activity);
                    break;
            }
        }).show(activity.getFragmentManager());
    }

    /**
     * 查看程序是否已经安装pkgName
     *
     * @param context
     * @param pkgName
     * @return 是否已安装
     */
    public static boolean isAvilible(Context context, String pkgName) {
        // Scans the installed packages that getInstalledPackages(0) returns, looking for an exact
        // name match such as "com.baidu.BaiduMap".
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            pName.add(pn);
        }
        return pName.contains(pkgName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }


    /**
     * 发起百度地图导航，国内
     */
    public void toBaidu(Context context) {
        if (!isAvilible(context, "com.baidu.BaiduMap")) {
            Toast.makeText(context, "移动设备上未安装百度地图", Toast.LENGTH_LONG).show();
        }
        // Uses the converted baidu coordinates, written as latlng:<lat>,<lon>, with a fixed
        // destination name.
        Intent locationAPPIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "baidumap://map/direction?mode=driving&" +
                        "destination=latlng:" +
                        baiduLat + "," + baiduLon + "|name:目的地"));
        context.startActivity(locationAPPIntent);
    }

    /***
     * 发起高德地图导航，国内
     * @param context
     */
    public void toGaodeNavi(Context context) {
        if (!isAvilible(context, "com.autonavi.minimap")) {
            Toast.makeText(context, "移动设备上未安装高德地图", Toast.LENGTH_LONG).show();
        }
        // The start coordinates are left empty, and the destination uses the unconverted gaode
        // pair. sourceApplication is the literal text "appName".
        Intent loadLocationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                + "appName" + "&slat=&slon=&dlat=" + gaodeLat
                + "&dlon=" + gaodelon + "&dname=目的地"));
        context.startActivity(loadLocationIntent);
    }

    /**
     * 腾讯地图导航，国内
     *
     * @param context
     */
    public void toTencent(Context context) {
        if (!isAvilible(context, "com.tencent.map")) {
            Toast.makeText(context, "移动设备上未安装腾讯地图", Toast.LENGTH_LONG).show();
        }
        // fromcoord is empty, and tocoord is "lat,lon" from the tengxun fields.
        Intent loadLocationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?" +
                "type=drive&from=&fromcoord=" +
                "&to=目的地" +
                "&tocoord=" + tengxunLat + "," + tengxunLon + ""));
        context.startActivity(loadLocationIntent);
    }

    /**
     * 百度地图经纬度相对于高德的偏移；
     */
    public static double[] gaoDeToBaidu(double gd_lat, double gd_lon) {
        // Takes (lat, lon) but returns {lon, lat}. The point becomes a radius z and an angle
        // theta, each nudged by a small sine or cosine term, and then fixed offsets are added. For
        // (0, 0), z = 0 and theta = 0.000003, which gives {0.0065, 0.006}.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 高德经纬度相对于百度的偏移
     */

    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Steps back through gaoDeToBaidu in reverse: it removes the fixed offsets first, then
        // subtracts the radius and angle terms. It also returns {lon, lat}, so bdToGaoDe(0.006,
        // 0.0065) gives x = 0, y = 0, z = 0 and the result {0, 0}.
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;

        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }
}
