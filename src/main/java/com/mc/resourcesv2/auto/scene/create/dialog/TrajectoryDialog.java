/*
 * Shows a full-screen dialog with a map that draws a route as red two-point line segments, then
 * marks its start and end. onActivityCreated reads the "map" argument. If that map is empty, it
 * takes a ready list from ApplicationValue.getTag() and passes it to showLocation. Otherwise
 * getLocation sends a request, and on success it parses the returned JSON into the same kind of
 * list for showLocation. showLocation calls viMarker once per entry. viMarker draws a segment,
 * widens the shared bounds builder and updates firstLocation and lastLocation, which showLocation
 * then uses for the start and end markers.
 */
package com.mc.resourcesv2.auto.scene.create.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看执行时的运行轨迹Dialog类
 */
public class TrajectoryDialog extends BaseDialogFragment implements View.OnClickListener {
    //高德地图
    private TextureMapView mapView;
    //地图控制器
    private AMap aMap;
    //轨迹范围构建器
    private LatLngBounds.Builder build;
    /**
     * firstLocation is set only by the first usable entry, from its lastLat/lastLon. lastLocation
     * is overwritten by each usable entry's lat/lon. Neither is reset between showLocation calls.
     */
    private LatLng firstLocation;
    private LatLng lastLocation;

    /**
     * The map is stored under "map", which onActivityCreated reads back. Its "resLogicName" entry
     * selects the request that getLocation sends.
     */
    public static TrajectoryDialog newInstance(HashMap<String, Object> map) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", map);
        TrajectoryDialog fragment = new TrajectoryDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建默认 Dailog
     */
    public static TrajectoryDialog newInstance() {
        // No "map" key is put in this bundle, unlike the overload that takes a map.
        Bundle bundle = new Bundle();
        TrajectoryDialog fragment = new TrajectoryDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and applies the customDialog theme.
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.customDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_execute_obstacle_trajectory;
    }

    @Override
    public void initView() {
        // 获取地图对象
        mapView = baseView.findViewById(R.id.dialog_execute_obstacle_map_mv);
        // The AMap captured here is the one that viMarker and showLocation draw on.
        aMap = mapView.getMap();
        // 对amap添加定位标记监听
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位类型
        myLocationStyle.myLocationType(0);
        //设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //去除蓝点
        myLocationStyle.showMyLocation(false);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        //启用定位
        aMap.setMyLocationEnabled(true);
        //设置可视化区域
        aMap.moveCamera(CameraUpdateFactory.newLatLng(App.getLocation()));
        //去除定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //去除缩放的控制按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //LOGO到底部的距离
        aMap.getUiSettings().setLogoBottomMargin(-50);
        //设置比例尺的判断
        aMap.getUiSettings().setScaleControlsEnabled(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The close button is the only view wired here; onClick dismisses the dialog.
        baseView.findViewById(R.id.dialog_execute_obstacle_map_close).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The saved state is forwarded to the map view here, and onDestroy releases it.
        mapView.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An empty map means the route was prepared elsewhere. A non-empty map means it must
            // be fetched from the server.
            HashMap<String, Object> hashMap = GsonUtils.objectToMap(arguments.getSerializable("map"));
            if (hashMap.isEmpty()) {
                ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(ApplicationValue.getTag());
                showLocation(list);
            } else {
                getLocation(hashMap);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is changed in onStart because the dialog's window exists by then.
        Window window = getDialog().getWindow();
        if (window != null) {
            // Color 0 is fully transparent ARGB, so only the layout's own background shows. The
            // size settings below stretch the dialog to fill the screen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map after the fragment has torn down.
        mapView.onDestroy();
    }

    /**
     * 请求轨迹地图
     */
    private void getLocation(HashMap<String, Object> hashMap) {
        HashMap<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("resLogicName", "comFailureRoute");
        mapRequest.put("tempType", hashMap.get("resLogicName"));
        // The id key is built from the resLogicName value plus "Id". For example,
        // {"resLogicName":"task","taskId":5} sends tempType "task" and tempId 5. Without
        // resLogicName, the key becomes "nullId" and tempId is null.
        mapRequest.put("tempId", hashMap.get(hashMap.get("resLogicName") + "Id"));
        String param = gson.toJson(mapRequest);
        Retrofit retrofit = HttpUtils.getNoServiceRetrofit(Urls.main);
        NetService recycling = retrofit.create(NetService.class);
        // The JSON parameter string and the user id go to the shared universal endpoint.
        Observable<BaseBean> observable = recycling.Universal_interface(ApplicationValue.URL_Get_Universal_interface, param, ApplicationValue.UID);
        HttpUtils<BaseBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                String result = baseBean.getInfo();
                // A result of "0" means success, and info holds a JSON array of segments. Any
                // other result shows info itself as the toast text.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(result);
                    showLocation(list);
                } else {
                    baseToast(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error the dialog closes first, then the toast appears.
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A null or empty list only shows a "no route" toast, and the map keeps its initial camera. A
     * fresh bounds builder is made on each call, so the camera fits only this list's points, with
     * 100 px padding.
     */
    private void showLocation(ArrayList<HashMap<String, Object>> list) {
        if (list != null && !list.isEmpty()) {
            build = new LatLngBounds.Builder();
            for (int i = 0; i < list.size(); i++) {
                viMarker(list.get(i));
            }
            //列表完成后居中在轨迹范围内
            mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(build.build(), 100));
            // The start and end markers use zIndex 9 and separate start and end icons.
            if (firstLocation != null) {
                MarkerOptions options = new MarkerOptions().position(firstLocation)
                        .zIndex(9).draggable(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dialog_map_start));
                aMap.addMarker(options);
            }
            if (lastLocation != null) {
                MarkerOptions options = new MarkerOptions().position(lastLocation).zIndex(9)
                        .draggable(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dialog_map_end));
                aMap.addMarker(options);
            }
        } else {
            baseToast("暂无轨迹信息");
        }
    }

    /**
     * An entry lacking any of lat, lon, lastLat or lastLon is skipped entirely: no line, no
     * bounds, no start or end update. Values are parsed with toString, so both numbers and numeric
     * strings work. For example, {lat:30.1, lon:120.2, lastLat:30.0, lastLon:120.1} draws a
     * segment from (30.1,120.2) to (30.0,120.1).
     */
    public void viMarker(HashMap<String, Object> map) {
        Object lat = map.get("lat");
        Object lon = map.get("lon");
        Object lastLat = map.get("lastLat");
        Object lastLon = map.get("lastLon");
        if (lat == null || lon == null || lastLat == null || lastLon == null) {
        } else {
            LatLng point = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
            LatLng otherPoint = new LatLng(Double.parseDouble(lastLat.toString()), Double.parseDouble(lastLon.toString()));
            List<LatLng> latLngs = new ArrayList<>();
            latLngs.add(point);
            latLngs.add(otherPoint);
            Polyline polyline = aMap.addPolyline(new PolylineOptions().
                    addAll(latLngs).width(8).color(0xFFE60012));
            polyline.setVisible(true);
            // build is created in showLocation, so viMarker depends on being called from there.
            build.include(point);
            build.include(otherPoint);
            // The previous point of the first usable entry becomes the route start. Each later
            // entry's current point replaces the end.
            if (firstLocation == null) {
                firstLocation = otherPoint;
            }
            lastLocation = point;
        }
    }

    /**
     * Uses the same "map" key as newInstance(map), so onActivityCreated treats both the same way.
     */
    public void setArguments(HashMap<String, Object> map) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", map);
        this.setArguments(bundle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_execute_obstacle_map_close) {
            dismiss();
        }
    }

    /**
     * 显示自定义Dialog
     */
    @Override
    public void show(FragmentManager manager) {
        // The dialog is tagged with its class name in the FragmentManager.
        show(manager, TrajectoryDialog.class.getName());
    }
}
