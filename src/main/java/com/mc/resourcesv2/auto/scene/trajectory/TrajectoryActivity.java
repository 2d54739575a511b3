/*
 * Draws a track on a map as red two-point line segments with start and end markers. The points
 * come from the server through getLocation when the serialized "map" intent extra has content, or
 * from the list held by ApplicationValue.getTag() when that map is empty. Both paths end in
 * showLocation, which creates the bounds builder and has viMarker draw each segment and widen the
 * bounds. It then fits the camera and places markers from the firstLocation and lastLocation
 * fields that viMarker fills. The MapView lifecycle is forwarded from each activity callback.
 */
package com.mc.resourcesv2.auto.scene.trajectory;

import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrajectoryActivity extends BaseAppCompatActivity {
    private MapView mapView;
    private AMap aMap;
    /**
     * Collects every drawn point so the camera can fit them. It is created in showLocation and
     * must exist before viMarker runs.
     */
    private LatLngBounds.Builder build;
    /**
     * Start marker position, taken from the lastLat/lastLon of the first segment viMarker draws.
     */
    private LatLng firstLocation;
    /**
     * End marker position, taken from the lat/lon of the most recently drawn segment.
     */
    private LatLng lastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_marking_trajectory);
        setSdkTitle("轨迹");
        mapView = findViewById(R.id.map_mv);
        aMap = mapView.getMap();

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Location type 0 with invisible stroke and fill and showMyLocation(false) keeps locating
        // enabled while drawing no position dot; the camera starts at the app's stored location.
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.newLatLng(App.getLocation()));

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setScaleControlsEnabled(true);

        mapView.onCreate(savedInstanceState);
        // An empty map selects the locally held track, and any other content is treated as a
        // request for a server-side track.
        HashMap<String, Object> map = GsonUtils.objectToMap(getIntent().getSerializableExtra("map"));
        if (map.isEmpty()) {
            showLocation(GsonUtils.objectToList(ApplicationValue.getTag()));
        } else {
            getLocation(map);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    private void getLocation(HashMap<String, Object> map) {
        HashMap<String, Object> language = new HashMap<>();
        language.put("resLogicName", "comFailureRoute");
        language.put("tempType", map.get("resLogicName"));
        // The id key is built from the type name, so a resLogicName of "x" reads the value stored
        // under "xId".
        language.put("tempId", map.get(map.get("resLogicName") + "Id"));
        String content = GsonUtils.toJson(language);

        Observable<BaseBean> observable = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class)
                .Universal_interface(ApplicationValue.URL_Get_Universal_interface,
                        content, ApplicationValue.UID);

        new HttpUtils<>().connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                String info = baseBean.getInfo();
                // Result "0" means info holds a JSON list of segments. Otherwise info itself is
                // shown to the user as the message.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(info);
                    showLocation(list);
                } else {
                    baseToast(info);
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
        });
    }

    private void showLocation(ArrayList<HashMap<String, Object>> list) {
        // Null or empty input shows a toast and returns before the builder is created, so the
        // camera does not move and no markers are added.
        if (list == null || list.isEmpty()) {
            baseToast("暂无轨迹信息");
            return;
        }
        build = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            viMarker(list.get(i));
        }
        // Fits the camera to all collected points with 100 pixels of padding.
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(build.build(), 100));
        if (firstLocation != null) {
            MarkerOptions markerOptions = new MarkerOptions().position(firstLocation).zIndex(9).draggable(true).icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.ic_dialog_map_start));
            aMap.addMarker(markerOptions);
        }
        if (lastLocation != null) {
            MarkerOptions markerOptions = new MarkerOptions().position(lastLocation).zIndex(9).draggable(true).icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.ic_dialog_map_end));
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * Draws one segment from (lastLat, lastLon) to (lat, lon) and records both ends. Entries
     * missing any of the four keys are skipped entirely. Values are parsed from their string form,
     * so a non-numeric value throws NumberFormatException.
     */
    public void viMarker(HashMap<String, Object> map) {
        Object lat = map.get("lat");
        Object lon = map.get("lon");
        Object lastLat = map.get("lastLat");
        Object lastLon = map.get("lastLon");
        if (lat == null || lon == null || lastLat == null || lastLon == null) return;
        LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
        LatLng lastLatLng = new LatLng(Double.parseDouble(lastLat.toString()), Double.parseDouble(lastLon.toString()));
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(latLng);
        latLngs.add(lastLatLng);
        Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(8).color(0xFFE60012));
        polyline.setVisible(true);
        build.include(latLng);
        build.include(lastLatLng);
        // Only the first drawn segment sets the start, and each later one moves the end. For
        // segments {lat A, lastLat B} then {lat C, lastLat A}, the start is B and the end is C.
        if (firstLocation == null) {
            firstLocation = lastLatLng;
        }
        lastLocation = latLng;
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
