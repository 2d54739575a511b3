/*
 * Lets the user pick a network resource on an AMap map and hand it back to the caller. The map
 * opens on the app's stored location; onNearRes posts the camera centre, a fixed radius and the
 * selected resource type to a search service, and addMarker draws one marker and one text label
 * per returned resource. Tapping a marker asks for confirmation, then finishes with RESULT_OK and
 * the resource map under "data". searchType is the state shared by the type menu, the request and
 * the response parsing, and each activity lifecycle callback is forwarded to the MapView.
 */
package com.mc.resourcesv2.auto.inspection.exception.upload.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TextOptions;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchExceptionResActivity extends BaseAppCompatActivity implements AMap.OnMarkerClickListener {

    private MapView mMapView;
    private AMap aMap;
    /**
     * Resource type key; it is sent as resTypes and also used to pull the matching list out of the
     * response, so both sides must agree. Only onType changes it.
     */
    private String searchType = "stayPoint";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_search_exception_res);
        // The type menu is attached to the title only when the caller passed a protectionId;
        // otherwise every search uses the default type.
        if (getIntent().getStringExtra("protectionId") != null) {
            setSdkTitle("选择资源", this::onType);
        } else {
            setSdkTitle("选择资源");
        }
        mMapView = (MapView) findViewById(R.id.map_view);
        initMapView(savedInstanceState);
    }

    private void initMapView(Bundle savedInstanceState) {
        // The location dot's accuracy circle is drawn with alpha 0 for stroke and fill, so only
        // the dot shows, and the camera is not recentred on location updates.
        aMap = mMapView.getMap();
        //我的位置
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置地图默认的Zoom按钮是否显示
        aMap.getUiSettings().setScaleControlsEnabled(true);//设置地图默认的比例尺是否显示
        aMap.getUiSettings().setCompassEnabled(false);//设置地图默认指南针是否显示
        // Zoom level 17 around App.getLocation(); the search later uses wherever the camera has
        // moved to, not this point.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 17));

        aMap.setOnMarkerClickListener(this);
        // MapView.onCreate must receive the saved state before the map is usable; the overrides
        // below forward the remaining lifecycle calls in the same way.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Offers five type labels and maps the chosen one to the key the search service expects, e.g.
     * the well label sets "hole". A label outside the five leaves searchType unchanged, and the
     * change affects only the next search, not markers already drawn.
     */
    public void onType(View view) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("text", "电杆");
        list.add(hashMap1);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("text", "井");
        list.add(hashMap2);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("text", "标石");
        list.add(hashMap3);
        HashMap<String, Object> hashMap4 = new HashMap<>();
        hashMap4.put("text", "光交接箱");
        list.add(hashMap4);
        HashMap<String, Object> hashMap5 = new HashMap<>();
        hashMap5.put("text", "光分纤箱");
        list.add(hashMap5);
        new PopupDialog(this, list)
                .setListener((window, text) -> {
                    window.dismiss();
                    switch (text) {
                        case "电杆":
                            searchType = "stayPoint";
                            break;
                        case "井":
                            searchType = "hole";
                            break;
                        case "标石":
                            searchType = "marker";
                            break;
                        case "光交接箱":
                            searchType = "optConnectBox";
                            break;
                        case "光分纤箱":
                            searchType = "optJntBox";
                            break;
                    }
                })
                .showAsDropDown(view);
    }

    /**
     * Searches around the current camera target, so panning the map moves the search area. Both
     * onNext and onError dismiss the loading dialog shown here.
     */
    public void onNearRes(View view) {
        showDialog();

        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/res-search/");

        HashMap<String, Object> body = new HashMap<>();
        body.put("reqDb", ApplicationValue.getUserCodeName());
        body.put("resTypes", searchType);
        body.put("lat", aMap.getCameraPosition().target.latitude);
        body.put("lon", aMap.getCameraPosition().target.longitude);
        // The same radius value of 500 is sent with every request; the type and centre are the
        // only inputs that vary.
        body.put("radius", 500);

        HttpUtils.post(
                netService.universalPost("res", "searchResByScope", GsonUtils.getJsonBody(body)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        dismissDialog();
                        // Only code 200 counts as success; any other code shows the server's
                        // message and leaves the markers from the last search in place.
                        if (bean.getCode() == 200) {
                            ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(bean.getData());
                            if (data.isEmpty()) {
                                baseToast("暂无资源信息");
                            } else {
                                // The first element of data is a map keyed by resource type; with
                                // searchType "hole", the list under data[0]["hole"] is what gets
                                // drawn.
                                ArrayList<HashMap<String, Object>> resList = GsonUtils.objectToList(data.get(0).get(searchType));
                                if (resList.isEmpty()) {
                                    // Clearing here stops markers from an earlier search from
                                    // staying on screen when this type has no results.
                                    aMap.clear(true);
                                    baseToast("暂无资源信息");
                                } else {
                                    addMarker(resList);
                                }
                            }
                        } else {
                            baseToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Replaces the map contents with one marker plus one label per resource; entries for which
     * AMapUtil.convertToLatLng returns null are skipped without notice. clear(true) keeps the
     * my-location layer while removing old markers and texts.
     */
    private void addMarker(ArrayList<HashMap<String, Object>> list) {
        aMap.clear(true);
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> objectMap = list.get(i);
            LatLng latLng = AMapUtil.convertToLatLng(objectMap);
            if (latLng != null) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_blue))
                        .position(latLng)
                        .draggable(false);
                // The resource map is attached to the marker so onMarkerClick can read it back and
                // return it unchanged to the caller.
                aMap.addMarker(markerOptions).setObject(objectMap);
                // Label sits at the marker's position: white text at size 25 showing resName on a
                // steel-blue background with alpha AA.
                TextOptions textOptions = new TextOptions()
                        .backgroundColor(0xAA4682B4)
                        .fontSize(25)
                        .fontColor(0xFFFFFFFF)
                        .text(StrUtils.getStr(objectMap.get("resName")))
                        .rotate(0)
                        .position(latLng);
                aMap.addText(textOptions);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without an attached object get no dialog. Returning true in every branch
        // consumes the click, so the map's default marker-click handling does not run.
        if (marker.getObject() == null) {
            return true;
        }
        HashMap<String, Object> hashMap = GsonUtils.objectToMap(marker.getObject());
        String resName = GsonUtils.getSrt(hashMap.get("resName"));
        CommonAppDialog.newInstance()
                .setTitle("提示")
                .setContent("确认选择["+ resName +"]吗？")
                .setNegative("取消")
                .setPositive("确认")
                .setListener((dialog, which) -> {
                    // Only which == 0 returns a result; the whole resource map goes back as the
                    // "data" extra and the screen closes.
                    if (which == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("data", hashMap);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
        return true;
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
