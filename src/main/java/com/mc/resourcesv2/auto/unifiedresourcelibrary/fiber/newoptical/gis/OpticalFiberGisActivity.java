/*
 * Shows an optical fibre route on an AMap map. onCreate sets up the map, turns the intent's "type"
 * extra into a query type, and passes it with the intent's "id" to getRoute. getRoute posts the
 * query; on a 200 response it hands the returned list of node maps to showMarkers. showMarkers
 * places a labelled marker at each distinct point, draws blue segments for section entries and
 * then moves the camera to fit the marked points. Every method reaches the map through the
 * binding, and the overridden lifecycle callbacks pass the activity's state changes on to the map
 * view.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.gis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseOpticalFiberGisActBinding;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 光纤GIS
 */
public class OpticalFiberGisActivity extends BaseAppCompatActivity {

    /**
     * Binding for the layout inflated in onCreate; the map view used by every other method is
     * reached through it, so it must be set before initMapView runs.
     */
    private IncreaseOpticalFiberGisActBinding mBinding;
    /**
     * Query type sent to the server, derived from the intent's "type" extra. Any value other than
     * "1" or "2" leaves it null, and that null is sent as is.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_optical_fiber_gis_act);
        // The map is configured before the request starts, so it exists when the response callback
        // begins drawing on it.
        initMapView(savedInstanceState);
        if ("1".equals(getIntent().getStringExtra("type"))) {
            type = "logicOptPair";
        } else if ("2".equals(getIntent().getStringExtra("type"))) {
            type = "optPairLink";
        }
        setSdkTitle("GIS");
        // The route id comes straight from the intent; a missing extra is passed on as null.
        getRoute(type, getIntent().getStringExtra("id"));
    }

/**
 * Posts reqDb, type and id and reacts on the callback. A 200 code with data draws the route, a 200
 * code with an empty list shows a "no route" toast, and any other code shows the server's message.
 * The loading dialog opened here is closed in both onNext and onError, so neither path leaves it
 * on screen.
 */
private void getRoute(String type, String id) {
    showDialog();
    HashMap<String, Object> params = new HashMap<>();
    params.put("reqDb", ApplicationValue.getUserCodeName());
    params.put("type", type);
    params.put("id", id);
    HttpUtils.post(
            "http://203.0.113.10:8951/res-search/",
            "optRes/findRoutePathByLinkId",
            params,
            new Observer<UniversalBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UniversalBean value) {
                    dismissDialog();
                    if (value.getCode() == 200) {
                        // The untyped data payload is turned into a list of string-keyed maps, one
                        // per route node, which showMarkers then reads by key.
                        ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(value.getData());
                        if (data.isEmpty()) {
                            baseToast("暂无路由信息");
                        } else {
                            showMarkers(data);
                        }
                    } else {
                        baseToast(value.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Any transport or parsing failure ends here with a generic network toast and
                    // nothing drawn.
                    dismissDialog();
                    baseToast("网络异常");
                }

                @Override
                public void onComplete() {
                }
            }
    );
}

    /**
     * 绘制路由的Marker、文字和连线
     *
     * @param beans
     */
    private void showMarkers(ArrayList<HashMap<String, Object>> beans) {
        // Points already marked, checked by LatLng equality before each marker is added, so a node
        // shared by neighbouring entries gets one marker and one label. Example: two sections both
        // starting at (30.1, 120.2) add only one marker there.
        ArrayList<LatLng> arrayList = new ArrayList<>();
        // Collects every marked point so the camera can fit them all at the end. Section end
        // points are never added, so they can fall outside the final view.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (HashMap<String, Object> bean : beans) {
            // An entry whose nodeTypeId or eptTypeId equals the string "702" is drawn from its
            // nested optSect start and end coordinates instead of its own lat/lon.
            if ("702".equals(bean.get("nodeTypeId")) || "702".equals(bean.get("eptTypeId"))) {
                // 702：取optSect中的起止点
                HashMap<String, Object> optSect = GsonUtils.objectToMap(bean.get("optSect"));
                //起点
                Object slat = optSect.get("slat");
                Object slon = optSect.get("slon");
                // Without both start values the whole section is skipped, end point included,
                // because the line needs a start.
                if (slat != null && slon != null) {
                    // Coordinates may arrive as numbers or strings; going through toString lets
                    // both parse. A non-numeric value throws NumberFormatException, which is not
                    // caught here.
                    LatLng slatLng = new LatLng(Double.parseDouble(slat.toString()), Double.parseDouble(slon.toString()));
                    if (!arrayList.contains(slatLng)) {
                        TextOptions textOptions = new TextOptions()
                                .backgroundColor(Color.RED)
                                .fontSize(25)
                                .fontColor(Color.WHITE)
                                .text(StrUtils.getStr(optSect.get("resName")))
                                .rotate(0)
                                .position(slatLng);
                        mBinding.map.getMap().addText(textOptions);
                        MarkerOptions markerOptions = new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_blue))
                                .position(slatLng)
                                .draggable(false);
                        mBinding.map.getMap().addMarker(markerOptions).setClickable(false);
                        arrayList.add(slatLng);
                        builder.include(slatLng);
                    }
                    //终点
                    Object elat = optSect.get("elat");
                    Object elon = optSect.get("elon");
                    // Only the start gets a marker and a label; the end is used just as the far
                    // end of the segment. The segment is drawn even when the start was already
                    // marked, so sections sharing a start each still get their own line.
                    if (elat != null && elon != null) {
                        LatLng elatLng = new LatLng(Double.parseDouble(elat.toString()), Double.parseDouble(elon.toString()));
                        //画线
                        List<LatLng> latLngList = new ArrayList<>();
                        latLngList.add(slatLng);
                        latLngList.add(elatLng);
                        PolylineOptions options2 = new PolylineOptions().width(6).color(Color.BLUE);
                        Polyline polyline = mBinding.map.getMap().addPolyline(options2);
                        polyline.setPoints(latLngList);
                    }
                }
            } else if ("731".equals(bean.get("nodeTypeId")) || "731".equals(bean.get("eptTypeId"))) {
                for (HashMap<String, Object> item : GsonUtils.objectToList(bean.get("optLogicRouteList"))) {
                    if ("702".equals(item.get("nodeTypeId"))) {
                        HashMap<String, Object> optSect = GsonUtils.objectToMap(item.get("optSect"));
                        //起点
                        Object slat = optSect.get("slat");
                        Object slon = optSect.get("slon");
                        // Same start and end handling as the top-level "702" branch, drawing into
                        // the same dedupe list and bounds.
                        if (slat != null && slon != null) {
                            LatLng slatLng = new LatLng(Double.parseDouble(slat.toString()), Double.parseDouble(slon.toString()));
                            if (!arrayList.contains(slatLng)) {
                                MarkerOptions markerOptions = new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_blue))
                                        .position(slatLng)
                                        .draggable(false);
                                mBinding.map.getMap().addMarker(markerOptions).setClickable(false);
                                TextOptions textOptions = new TextOptions()
                                        .backgroundColor(Color.RED)
                                        .fontSize(25)
                                        .fontColor(Color.WHITE)
                                        .text(StrUtils.getStr(optSect.get("resName")))
                                        .rotate(0)
                                        .position(slatLng);
                                mBinding.map.getMap().addText(textOptions);
                                arrayList.add(slatLng);
                                builder.include(slatLng);
                            }
                            //终点
                            Object elat = optSect.get("elat");
                            Object elon = optSect.get("elon");
                            if (elat != null && elon != null) {
                                LatLng elatLng = new LatLng(Double.parseDouble(elat.toString()), Double.parseDouble(elon.toString()));
                                //画线
                                List<LatLng> latLngList = new ArrayList<>();
                                latLngList.add(slatLng);
                                latLngList.add(elatLng);
                                PolylineOptions options2 = new PolylineOptions().width(6).color(Color.BLUE);
                                Polyline polyline = mBinding.map.getMap().addPolyline(options2);
                                polyline.setPoints(latLngList);
                            }
                        }
                    } else {
                        Object lat = item.get("lat");
                        Object lon = item.get("lon");
                        // An item without coordinates is skipped, so it neither blocks later items
                        // nor widens the bounds.
                        if (lat == null || lon == null) continue;
                        LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
                        if (!arrayList.contains(latLng)) {
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_blue))
                                    .position(latLng)
                                    .draggable(false);
                            mBinding.map.getMap().addMarker(markerOptions).setClickable(false);
                            // Labels here always come from nodeName.
                            String str = StrUtils.getStr(item.get("nodeName"));
                            TextOptions textOptions = new TextOptions()
                                    .backgroundColor(Color.RED)
                                    .fontSize(25)
                                    .fontColor(Color.WHITE)
                                    .text(str)
                                    .rotate(0)
                                    .position(latLng);
                            mBinding.map.getMap().addText(textOptions);
                            arrayList.add(latLng);
                            builder.include(latLng);
                        }
                    }
                }
            } else {
                Object lat = bean.get("lat");
                Object lon = bean.get("lon");
                // Plain nodes without coordinates are dropped silently; the loop simply moves on
                // to the next entry.
                if (lat == null || lon == null) continue;
                LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
                if (!arrayList.contains(latLng)) {
                    String str = StrUtils.getStr(bean.get("eptName"));
                    // The label prefers eptName and falls back to nodeName only when the eptName
                    // key is absent or null.
                    if (bean.get("eptName") == null) str = StrUtils.getStr(bean.get("nodeName"));
                    TextOptions textOptions = new TextOptions()
                            .backgroundColor(Color.RED)
                            .fontSize(25)
                            .fontColor(Color.WHITE)
                            .text(str)
                            .rotate(0)
                            .position(latLng);
                    mBinding.map.getMap().addText(textOptions);
                    MarkerOptions markerOptions = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_blue))
                            .position(latLng)
                            .draggable(false);
                    mBinding.map.getMap().addMarker(markerOptions).setClickable(false);
                    arrayList.add(latLng);
                    builder.include(latLng);
                }
            }
        }

        // Fits the camera to every collected start or node point with 100 pixels of padding. This
        // replaces the fixed zoom level 16 set in initMapView.
        mBinding.map.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

    }

    /**
     * 初始化地图
     */
    private void initMapView(Bundle savedInstanceState) {
        // The location layer is switched on but its dot and accuracy circle are hidden, and the
        // built-in location and zoom buttons are turned off, so only the scale bar and the route
        // drawing stay visible.
        AMap map = mBinding.map.getMap();

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景

        // Location updates are requested every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        // An alpha of 0 makes the circle's border and fill fully transparent, whatever the RGB
        // values.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        map.getUiSettings().setMyLocationButtonEnabled(false);//定位按钮
        map.getUiSettings().setZoomControlsEnabled(false);//缩放按钮
        map.getUiSettings().setScaleControlsEnabled(true);// 控制比例尺控件是否显示
        map.getUiSettings().setCompassEnabled(false);
        // Starting zoom, used until showMarkers refits the camera to the route.
        map.animateCamera(CameraUpdateFactory.zoomTo(16));
        // The map view's lifecycle begins here, with the saved state. The overrides below forward
        // the activity's later lifecycle events to it in the same way.
        mBinding.map.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the bundle that later reaches initMapView
        // through onCreate.
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.map.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.map.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources when the activity is destroyed. The markers, texts and
        // polylines drawn by showMarkers belong to this map.
        mBinding.map.onDestroy();
    }

    public void onBack(View view) {
        // Closes the screen with no result set.
        finish();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
