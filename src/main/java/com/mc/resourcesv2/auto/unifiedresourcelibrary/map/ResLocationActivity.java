/*
 * Shows a map of resource records passed in by intent, and opens an edit screen when one of them
 * is tapped. Each record with non-empty lat and lon is drawn as a draggable icon with a text
 * label. onCreate reads the intent extras, init and setUpMap configure the map and its location
 * layer, setList filters the records into listll, and viData draws them. The markers list and
 * listll share indices, so a tapped marker's position picks its record. Edited records come back
 * through onActivityResult with request code 123 or 124, are written into listll at the saved
 * index, and viData redraws everything.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TextOptions;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own location source, location listener, camera listener and marker drag
 * listener, so the AMap instance calls back into it for all four.
 */
public class ResLocationActivity extends BaseAppActivity implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerDragListener {
    ImageView tp_sddw = null;

    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    /**
     * Set true before each redraw that should center the camera on the first record. viData clears
     * it after every draw, so only the first draw and redraws after a returned edit recenter.
     */
    boolean isFirst = true;
    String newName = null;

    /**
     * Last known point as text. Each successful location fix overwrites it, and so does the map
     * center after each camera move, whichever happened last.
     */
    String lat = "";
    String lon = "";
    /**
     * Holds all records from the intent. listll holds only those with usable coordinates, in the
     * same order, and is what markers index into.
     */
    List<HashMap<String, Object>> list = null;
    List<HashMap<String, Object>> listll = new ArrayList<HashMap<String, Object>>();

    String name = "";

    /**
     * Position in listll of the last tapped marker. It is -1 until a marker is tapped, and
     * onActivityResult ignores returned data while it stays -1.
     */
    private int index = -1;
    /**
     * Filled in the same order as listll in viData, so markers.get(i) belongs to listll.get(i).
     */
    List<Marker> markers = new ArrayList<>();

    BitmapDescriptor bsIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_click);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_location_res);
        tp_sddw = (ImageView) findViewById(R.id.tp_sddw);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate before init calls getMap, and the lifecycle methods
        // below forward to it in the same way.
        mapView.onCreate(savedInstanceState);
        Intent i = getIntent();
        // setList iterates this list right away, so the list extra must be present.
        list = (List<HashMap<String, Object>>) i.getSerializableExtra("list");
        name = i.getStringExtra("name");
        newName = i.getStringExtra("newName");
        // Order matters: init creates aMap, setList fills listll, and viData needs both.
        init();
        setList();
        viData();
        setSdkTitle("定位");
    }

    private void setList() {
        // A record is kept only if lat and lon are both non-null and their text is not empty. For
        // example, a record with lat 30.5 and no lon is left off the map but stays in list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("lat") != null && !list.get(i).get("lat").toString().equals("") &&
                    list.get(i).get("lon") != null && !list.get(i).get("lon").toString().equals("")) {
                listll.add(list.get(i));
                // When a second type name is given and the records are generators, a missing
                // generatorName is copied from name so viData has label text. listll holds the
                // same map object, so the change shows there too.
                if (newName != null && "generator".equals(name)) {
                    if (list.get(i).get("generatorName") == null) {
                        list.get(i).put("generatorName", list.get(i).get("name"));
                    }
                }
            }
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Only the first call gets the map and configures it; later calls just reload the icon.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        bsIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_click);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);

        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setOnMarkerDragListener(this);

        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setOnCameraChangeListener(this);

        // zoomBy(8) raises the current zoom by eight levels rather than setting an absolute level.
        CameraUpdate update = CameraUpdateFactory.zoomBy(8);
        aMap.moveCamera(update);//缩放

        aMap.getUiSettings().setScaleControlsEnabled(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing tears down the location client and clears the field, so activate builds a new
        // client the next time it is called.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while no map listener is attached, for example after deactivate. Error
        // code 0 means success; any other code is only logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Coordinates are kept as strings through concatenation, so 30.5 becomes "30.5".
                lat = amapLocation.getLatitude() + "";//纬度
                lon = amapLocation.getLongitude() + "";//经度
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is created only while none exists, so a second activate call only replaces the
        // listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度定位模式
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 地图变化事件监听,拖动地图后会调用
     */
    @Override
    public void onCameraChange(CameraPosition arg0) {
    }

    /**
     * 地图变化结束后记录中心点经纬度
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;//获取经纬度信息
        // This overwrites any earlier location fix, so after every drag or zoom lat and lon hold
        // the map center.
        lat = latLng.latitude + "";//纬度
        lon = latLng.longitude + "";//经度
    }

    //反注册监听事件
    @Override
    public void deactivate() {
        mListener = null;
        // onDestroy releases the client, and the field is then cleared so activate can create a
        // fresh one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void viData() {
        bsIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_click);
        // Clearing the map also removes earlier markers and text labels. markers is reset so its
        // indices match listll again.
        aMap.clear();
        markers.clear();
        for (int i = 0; i < listll.size(); i++) {
            // Parses the text form of each coordinate; the stored values must be numeric strings.
            LatLng latLng = new LatLng(Double.parseDouble(listll.get(i).get("lat").toString()), Double.parseDouble(listll.get(i).get("lon").toString()));
            MarkerOptions markerOptions;
            // The type name picks the icon: the three named types each get their own, and any
            // other type gets the red point.
            if (name.equals("OCC_Equt")) {

                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_occ))
                        .draggable(true).period(10);
            } else if (name.equals("stationBase")) {
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_station))
                        .draggable(true).period(10);
            } else if (name.equals("generator")) {
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_generator))
                        .draggable(true).period(10);
            } else {
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.red_point))
                        .draggable(true).period(10);
            }

            // Adding markers in listll order keeps markers.get(i) paired with listll.get(i).
            Marker m = aMap.addMarker(markerOptions);
            markers.add(m);
            // The label keeps this placeholder when the type-specific name field is null. For a
            // type not listed below, the label is empty.
            String name1 = "无名称";
            if (name.equals("OCC_Equt")) {
                if (listll.get(i).get("occName") != null) {
                    name1 = listll.get(i).get("occName").toString();
                }
            } else if (name.equals("stationBase")) {
                if (listll.get(i).get("stationName") != null) {
                    name1 = listll.get(i).get("stationName").toString();
                }

            } else if (name.equals("generator")) {
                if (listll.get(i).get("generatorName") != null) {
                    name1 = listll.get(i).get("generatorName").toString();
                }

            } else if (name.equals("EquipmentPoint")) {

                if (listll.get(i).get("EquipmentPointName") != null) {
                    name1 = listll.get(i).get("EquipmentPointName").toString();
                }

            } else if (name.equals("markStone")) {

                if (listll.get(i).get("markStoneName") != null) {
                    name1 = listll.get(i).get("markStoneName").toString();
                }

            } else {
                name1 = "";
            }

            // The label is drawn at the marker's own point in white text.
            TextOptions textOptions = new TextOptions()
                    .backgroundColor(0xaa4682b4)
                    .fontSize(25)
                    .fontColor(Color.WHITE)
                    .text(name1)
                    .rotate(0)
                    .position(latLng);
            aMap.addText(textOptions);
        }
        // Runs only while isFirst is set. It stops location updates, hides the location layer and
        // moves the camera to the first record, so the view opens on the data rather than on the
        // device.
        if (listll.size() > 0 && isFirst) {
            HashMap<String, Object> h = listll.get(0);
            LatLng laMs = new LatLng(Double.parseDouble(h.get("lat").toString()), Double.parseDouble(h.get("lon").toString()));
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
            }
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(laMs));
        }
        isFirst = false;
        // The click listener is set again on each redraw and replaces the earlier one.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override

            public boolean onMarkerClick(Marker marker) {

                // Finds the tapped marker by its position in markers, which gives the matching
                // record and sets index. With a second type name, the record is fetched from the
                // server by its gid. Otherwise its map goes straight to the screen registered for
                // name in proClassInfoIndexMap, with request code 123.
                for (int i = 0; i < markers.size(); i++) {
                    if (markers.get(i).equals(marker)) {
                        HashMap<String, Object> h = listll.get(i);
                        index = i;
                        if (newName != null) {
                            getResInfo(h.get("gid"));
                        } else {
                            Intent intent = new Intent(ResLocationActivity.this, TYK_ProIndexValue.proClassInfoIndexMap.get(name));
                            intent.putExtra("name", name);
                            intent.putExtra("mapData", h);
                            intent.putExtra("isUpdate", true);
                            startActivityForResult(intent, 123);
                        }
                        break;
                    }
                }
                // Returning true consumes the click.
                return true;
            }
        });

    }

    public void getResInfo(Object id) {
        // The dialog is closed again in onNext or onError.
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        // The request carries the user code, the second type name and the record id.
        map.put("type", newName);
        map.put("id", id);
        Observer<UniversalBean> getData = new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // Code 200 counts as success. The first entry of the returned list opens the
                // screen registered for newName, with request code 124. An empty list only shows a
                // toast, and any other code shows the server message.
                if (universalBean.getCode() == 200) {
                    List<HashMap<String, Object>> mList = GsonUtils.objectToList(universalBean.getData());
                    if (mList.isEmpty()) {
                        baseLongToast(String.format("%s信息为空", "资源"));
                        return;
                    }
                    Intent intent = new Intent(ResLocationActivity.this, TYK_ProIndexValue.proClassInfoIndexMap.get(newName));
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("name", newName);
                    intent.putExtra("data", mList.get(0));
                    startActivityForResult(intent, 124);
                } else {
                    baseLongToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseLongToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        };

        // Posts to the unionSearchById operation, and HttpUtils delivers the result to getData.
        HttpUtils.post(netService.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(map)), getData);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 returns a whole record, which replaces the listll entry at index. isFirst is
        // set so the redraw recenters on the first record.
        if (data != null && requestCode == 123) {
            HashMap<String, Object> h = (HashMap<String, Object>) data.getSerializableExtra("mapData");
            if (index != -1 && h != null) {
                listll.set(index, h);
            }
            isFirst = true;
            viData();
        } else if (data != null && requestCode == 124) {
            // Request 124 returns a record whose fields update the listll entry at index in place,
            // followed by the same recentering redraw.
            HashMap<String, Object> h = (HashMap<String, Object>) data.getSerializableExtra("mapData");
            if (index != -1 && h != null) {
                if ("generator".equals(name)) {
                    // For generators, the returned name becomes the label source.
                    listll.get(index).put("generatorName", h.get("name"));
                }
                // The returned y becomes latitude and x becomes longitude.
                listll.get(index).put("lat", h.get("y"));
                listll.get(index).put("lon", h.get("x"));
            }
            isFirst = true;
            viData();
        }
    }


    @Override
    public void onMarkerDrag(Marker arg0) {

    }


    //拖动结束
    @Override
    public void onMarkerDragEnd(Marker arg0) {

    }


    //开始拖动
    @Override
    public void onMarkerDragStart(Marker arg0) {


    }

    /**
     * Splits taskId on '#' and returns true if any part equals the current user; for example,
     * "#T1#u1#" gives true when the user is u1. hm must contain a taskId.
     */
    public Boolean isMin(HashMap<String, Object> hm) {
        String taskId = hm.get("taskId").toString();
        String[] parts = taskId.split("#");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals(ApplicationValue.mUser)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Splits taskId on '#' and drops empty parts. The first remaining part is shown as the work
     * order number and each later part as a receiver, so "#T1#u1#u2" gives T1 followed by
     * receivers u1 and u2.
     */
    public String tishi(String taskId) {
        String[] parts = taskId.split("#");
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].equals("")) {
                mList.add(parts[i]);
            }
        }
        String prompt = "无权操作该工单资源，该资源工单编号为：" + mList.get(0);
        for (int i = 1; i < mList.size(); i++) {
            prompt += "，接收人：" + mList.get(i);
        }
        return prompt;

    }

    /**
     * Click handler with a View parameter that closes the screen.
     */
    public void onBack(View v) {
        this.finish();
    }

}
