/*
 * Opens routing in an external map app chosen by the page's mapType param, aimed at the lat and
 * lng params. Each of the three recognised types first checks that its app package is installed
 * and shows a toast and returns if it is not. The first type passes the raw coordinates, while the
 * other two convert them with MiscUtils.convertCoordinate before building the app's URI. Any other
 * mapType does nothing.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import android.content.Intent;
import android.net.Uri;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.web.bean.LatLngBean;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.files.MiscUtils;

import org.json.JSONObject;

/**
 * H5调用APP
 *
 */

public class GoMapNavigationAction extends MtJavaScriptAction {

    @Override
    public void run() {
        JSONObject params;
        String mapType, destination;
        double lat, lng;

        params = getRequestParam().eventParams;
        mapType = params.optString("mapType");// 地图类型
        // optDouble yields NaN for a missing key, and that value is concatenated into the URI as
        // is.
        lat = params.optDouble("lat");
        lng = params.optDouble("lng");
        destination = params.optString("destination");// 目标地址
        if("百度地图".equals(mapType)){
            BaseActivity activity = getContext();
            if(!MiscUtils.isAppInstalled("com.baidu.BaiduMap")){
                ToastHelper.showToast(activity, "请检查是否已安装百度地图客户端");
                return;
            }
            // Walking route to the raw coordinates with an empty name: lat 30.5 and lng 114.3 give
            // destination=latlng:30.5,114.3|name:.
            String s = "baidumap://map/direction?mode=walk&&destination=latlng:" + lat + "," + lng + "|name:";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(Uri.parse(s));
            activity.startActivity(intent);
        }
        else if("高德地图".equals(mapType)){
            BaseActivity activity = getContext();
            if(!MiscUtils.isAppInstalled("com.autonavi.minimap")){
                ToastHelper.showToast(activity, "请检查是否已安装高德地图");
                return;
            }
            // This branch and the next use converted coordinates, unlike the first.
            LatLngBean latLngBean = MiscUtils.convertCoordinate(lat,lng);
            double convertedLat = latLngBean.getLat();
            double convertedLng = latLngBean.getLng();
            Intent intent;
            intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("androidamap://route?sourceApplication=amap&dlat="
                            + convertedLat + "&dlon=" + convertedLng + "&dev=0&t=0"));
            intent.setPackage("com.autonavi.minimap");
            activity.startActivity(intent);
        }
        else if("腾讯地图".equals(mapType)){
            BaseActivity activity = getContext();
            if(!MiscUtils.isAppInstalled("com.tencent.map")){
                ToastHelper.showToast(activity, "请检查是否已安装腾讯地图客户端");
                return;
            }
            LatLngBean latLngBean = MiscUtils.convertCoordinate(lat, lng);
            double convertedLat = latLngBean.getLat();
            double convertedLng = latLngBean.getLng();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The origin coordinates are fixed at 0,0, and the destination name and converted
            // coordinates fill the target.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord="
                    + 0 + "," + 0 + "&to=" + destination
                    + "&tocoord=" + convertedLat + "," + convertedLng
                    + "&policy=1&referer=myapp"));
            activity.startActivity(intent);
        }
    }

    @Override
    public String getMethodName() {
        return "goMapNavigation";
    }
}
