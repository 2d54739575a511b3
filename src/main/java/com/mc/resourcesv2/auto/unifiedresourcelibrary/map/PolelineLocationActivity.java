/*
 * Shows the resources of one pole line on an AMap map and lets the user add poles and supporting
 * points, open them for editing, and link them into pole line segments. On creation the line
 * record from the intent sets up the title menu and the button visibility, then starts a chain of
 * three server queries: poles, then supporting points, then segments. The chain ends in initRes,
 * which draws markers, labels and segment lines. Records are plain string-keyed maps indexed by
 * GID in poleMap and supportMap, while mapRes holds the marker and label drawn for each GID so
 * later edits and deletions can find them. Marker taps either open a detail screen or, in relation
 * mode, build an ordered chain that onRelation submits as new segments; new and nearby resources
 * are placed at the device fix or the camera centre depending on isManual.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseActivityPolelineLocationBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.SupportingPointsInfoActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import java8.util.Optional;

/**
 * Implements the marker click listener itself; initMapView registers this activity, so every
 * marker tap on this map arrives in onMarkerClick.
 */
public class PolelineLocationActivity extends BaseAppCompatActivity implements AMap.OnMarkerClickListener {

    private IncreaseActivityPolelineLocationBinding mBinding;

    /**
     * Both are copied from the line record in onCreate: poleLineName prefixes generated resource
     * and segment names, and poleLineId tags new records and is the value compared in relation
     * mode.
     */
    private String poleLineName, poleLineId;

    /**
     * Line record passed in as the "data" extra; its GID scopes the line queries, and its retion,
     * areaname, areaname_Id, chanquanxz and prorertyBelong values are copied into each new pole,
     * supporting point and segment.
     */
    private HashMap<String, Object> polelineMap;//当前杆路

    private AMap aMap;

    /**
     * Request codes for startActivityForResult; onActivityResult handles the add and update codes,
     * and the result code sent back (3 created, 2 modified, 4 deleted) decides what happens to the
     * marker.
     */
    private final int REQUEST_ADD_SUPPORT = 0;//添加采集点
    private final int REQUEST_ADD_POLE = 1;//添加电杆
    private final int REQUEST_UPDATE_SUPPORT = 2;//更新配置点
    private final int REQUEST_UPDATE_POLE = 3;//更新电杆
    private final int REQUEST_DELETE_SUPPORT = 4;//删除配置点
    private final int REQUEST_DELETE_POLE = 5;//删除电杆

    /**
     * Overlays drawn per resource, keyed by GID: the icon marker and its separate text label.
     * Every showMarker call registers here, nearby resources included, which is how updateMarker
     * and deleteMarker reach the overlays of one record.
     */
    private final HashMap<String, Pair<Marker, Text>> mapRes = new HashMap<>();//地图资源

    /**
     * Poles of the current line keyed by GID; replaced wholesale by getPole and extended by
     * additions, edits and accepted relations. Also the source for generated pole names and for
     * resolving segment endpoints of type "1".
     */
    private final HashMap<String, HashMap<String, Object>> poleMap = new HashMap<>();//当前区间电杆

    /**
     * Supporting points of the current line keyed by GID, kept the same way as poleMap; resolves
     * segment endpoints of type "2" and feeds getNewSupportName.
     */
    private final HashMap<String, HashMap<String, Object>> supportMap = new HashMap<>();//当前区间采集点

    /**
     * Segments stored for this line as loaded; initRes draws them and getRelationData skips new
     * segments whose generated name is already in here.
     */
    private final ArrayList<HashMap<String, Object>> polelineSegmentList = new ArrayList<>();//杆路段列表

    /**
     * When true, new and nearby resources use the camera target, marked by the centre view,
     * instead of the device location.
     */
    private boolean isManual = false;//是否为手动定位

    /**
     * While set, marker taps select chain members instead of opening detail screens.
     */
    private boolean isRelation = false;//是否开始关联

    /**
     * Selected markers in tap order; consecutive pairs become segments, so the order matters.
     */
    private final ArrayList<Marker> relationMarkers = new ArrayList<>();

    /**
     * Dashed preview lines between consecutive selections; removed from the map after a successful
     * submit.
     */
    private final ArrayList<Polyline> relationPolyline = new ArrayList<>();

    /**
     * Poles found by the nearby query that are not in poleMap; kept apart so they stay out of
     * naming and redraws, and used to avoid drawing the same one twice.
     */
    private final HashMap<String, HashMap<String, Object>> nearPoleMap = new HashMap<>();//近邻电杆

    /**
     * Supporting points found by the nearby query that are not in supportMap, kept apart for the
     * same reasons as nearPoleMap.
     */
    private final HashMap<String, HashMap<String, Object>> nearSupportMap = new HashMap<>();//近邻采集点

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before anything below touches mBinding, initMapView included.
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_activity_poleline_location);
        // Converts the serialized extra to a map; GID and poleLineName are read from it at once,
        // so the caller has to pass the line record under "data".
        polelineMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("data"));
        poleLineId = StrUtils.getStr(polelineMap.get("GID"));
        poleLineName = StrUtils.getStr(polelineMap.get("poleLineName"));
        // Creates aMap and points it at App.getLocation() before the MapView receives its own
        // onCreate with the saved state.
        initMapView();
        mBinding.mapView.onCreate(savedInstanceState);
        // The title action opens a one-entry popup whose label reflects
        // ApplicationValue.isBatchAdd; picking it flips the flag and stores the new value under
        // SAVE_DATA_LIKE_SET_BATCH in the SAVE_DATA_LIKE_SET preferences.
        setSdkTitle("杆路定位", v -> {
            final ArrayList<HashMap<String, Object>> list = new ArrayList<>();

            HashMap<String, Object> activate = new HashMap<>();
            activate.put("text", ApplicationValue.isBatchAdd ? "关闭批量添加资源" : "开启批量添加资源");
            list.add(activate);

            PopupDialog showPopup = new PopupDialog(context, list);
            // The chosen text is compared with the same two literals used for the label, so
            // changing the wording in one place and not the other makes the choice do nothing.
            showPopup.setListener((window, s) -> {
                window.dismiss();
                if ("关闭批量添加资源".equals(s)) {
                    // The flag is process-wide; onAddSupport and onAddPole read it on their next
                    // call to choose between direct insert and the form screen.
                    ApplicationValue.isBatchAdd = false;
                    context.getSharedPreferences("SAVE_DATA_LIKE_SET", Context.MODE_PRIVATE).edit()
                            .putBoolean("SAVE_DATA_LIKE_SET_BATCH", false).apply();
                } else if ("开启批量添加资源".equals(s)) {
                    ApplicationValue.isBatchAdd = true;
                    context.getSharedPreferences("SAVE_DATA_LIKE_SET", Context.MODE_PRIVATE).edit()
                            .putBoolean("SAVE_DATA_LIKE_SET_BATCH", true).apply();
                }
            });
            showPopup.showAsDropDown(v);

        });
        // An add button shows only if the permission map grants it: the first character of the
        // "pole" or "supportingPoints" rights string must be '1'. E.g. "100" shows the button and
        // "011" hides it; a missing entry falls back to "000", and a missing map hides both.
        if (ApplicationValue.tyk_qx_map != null) {
            String rights = ApplicationValue.tyk_qx_map.get("pole") != null ? ApplicationValue.tyk_qx_map.get("pole").toString() : "000";
            if (rights.charAt(0) == '1') {
                mBinding.addPole.setVisibility(View.VISIBLE);
            } else {
                mBinding.addPole.setVisibility(View.GONE);
            }
            rights = ApplicationValue.tyk_qx_map.get("supportingPoints") != null ? ApplicationValue.tyk_qx_map.get("supportingPoints").toString() : "000";
            if (rights.charAt(0) == '1') {
                mBinding.addSupport.setVisibility(View.VISIBLE);
            } else {
                mBinding.addSupport.setVisibility(View.GONE);
            }
        } else {
            mBinding.addPole.setVisibility(View.GONE);
            mBinding.addSupport.setVisibility(View.GONE);
        }
        // Starts the load chain getPole, getSupportingPoints, getPolelineSegment, initRes; each
        // step is started from the previous step's success callback.
        getPole();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies from the detail screens: the returned "mapData" record replaces the cached one
        // by GID, then its marker is drawn, refreshed or removed. Without data nothing changes,
        // and result codes other than the ones tested are ignored.
        switch (requestCode) {
            case REQUEST_ADD_SUPPORT:
                if (data == null) {
                    return;
                }
                if (resultCode == 3) {//新建
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    supportMap.put(StrUtils.getStr(mapData.get("GID")), mapData);
                    // The two-argument showMarker adds the overlays without a bounds builder, so
                    // the camera does not move.
                    showMarker(mapData, false);
                }
                break;
            case REQUEST_ADD_POLE:
                if (data == null) {
                    return;
                }
                if (resultCode == 3) {//新建
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    poleMap.put(StrUtils.getStr(mapData.get("GID")), mapData);
                    showMarker(mapData, true);
                }
                break;
            case REQUEST_UPDATE_SUPPORT:
                if (data == null) {
                    return;
                }
                if (resultCode == 2) {//修改
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    supportMap.put(StrUtils.getStr(mapData.get("GID")), mapData);
                    // Only the marker's attached record and label text change; the marker keeps
                    // the position it was drawn at.
                    updateMarker(mapData, false);
                } else if (resultCode == 4) {//删除
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    supportMap.put(StrUtils.getStr(mapData.get("GID")), mapData);
                    // deleteMarker removes both overlays and the mapRes entry for this GID.
                    deleteMarker(mapData);
                }
                break;
            case REQUEST_UPDATE_POLE:
                if (data == null) {
                    return;
                }
                if (resultCode == 2) {//修改
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    poleMap.put(StrUtils.getStr(mapData.get("GID")), mapData);
                    updateMarker(mapData, true);
                } else if (resultCode == 4) {//删除
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    poleMap.put(StrUtils.getStr(mapData.get("GID")), mapData);
                    deleteMarker(mapData);
                }
                break;
        }
    }

    //查询当前杆路的杆路段
    private void getPolelineSegment() {
        // Last query of the load chain; the dialog shown here is dismissed in either callback.
        showDialog();
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("resLogicName", "poleLineSegment");
        param.put("poleLine_Id", polelineMap.get("GID"));
        // Asks for the first page with a limit of 10000 rows in a single request.
        param.put("start", "1");
        param.put("limit", "10000");
        Observable<BaseBean> observable = netService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(param), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                dismissDialog();
                // A result other than "0" keeps the previous list, and the redraw still runs with
                // it.
                if ("0".equals(bean.getResult())) {
                    polelineSegmentList.clear();
                    polelineSegmentList.addAll(GsonUtils.jsonToList(bean.getInfo()));
                }
                initRes();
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

    private void initRes() {
        // Starts from an empty map: clear() drops the overlays drawn so far, then every cached
        // pole and supporting point is drawn again and registered anew in mapRes.
        aMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Each drawn point also extends the bounds builder, so the camera can frame all of them.
        for (String key : poleMap.keySet()) {
            showMarker(poleMap.get(key), true, builder);
        }
        for (String key : supportMap.keySet()) {
            showMarker(supportMap.get(key), false, builder);
        }
        // Frames every drawn resource with 100 px of padding; records without lat or lon were
        // skipped by showMarker and are not in the bounds.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        // Segment endpoints are looked up by type, "1" in poleMap and "2" in supportMap. A segment
        // with another type, or whose endpoint is not cached, is skipped; e.g. a segment ending at
        // a pole of another line draws no line.
        for (HashMap<String, Object> item : polelineSegmentList) {
            HashMap<String, Object> start = null, end = null;
            String startId = StrUtils.getStr(item.get("startPole_Id"));
            if ("1".equals(item.get("startPole_Type"))) {
                start = poleMap.get(startId);
            } else if ("2".equals(item.get("startPole_Type"))) {
                start = supportMap.get(startId);
            }
            String endId = StrUtils.getStr(item.get("endPole_Id"));
            if ("1".equals(item.get("endPole_Type"))) {
                end = poleMap.get(endId);
            } else if ("2".equals(item.get("endPole_Type"))) {
                end = supportMap.get(endId);
            }
            if (start == null || end == null) {
                continue;
            }
            showLine(start, end);
        }
    }

    /**
     * Refreshes an already drawn resource in place: the marker gets the new record, read back on
     * the next tap, and the label gets the new sub-name. A GID that was never drawn is ignored.
     */
    private void updateMarker(HashMap<String, Object> hashMap, boolean isPole) {
        Pair<Marker, Text> pair = mapRes.get(StrUtils.getStr(hashMap.get("GID")));
        if (pair != null) {
            if (pair.first != null) {
                pair.first.setObject(hashMap);
            }
            if (pair.second != null) {
                String str = StrUtils.getStr(hashMap.get(isPole ? "poleSubName" : "supportPSubName"));
                pair.second.setText(str);
            }
        }
    }

    /**
     * Removes the marker and label for the record's GID and forgets the pair; a GID with no entry
     * is ignored. The cached record in poleMap or supportMap is not touched here.
     */
    private void deleteMarker(HashMap<String, Object> hashMap) {
        Pair<Marker, Text> pair = mapRes.get(StrUtils.getStr(hashMap.get("GID")));
        if (pair != null) {
            if (pair.first != null) {
                pair.first.remove();
            }
            if (pair.second != null) {
                pair.second.remove();
            }
            mapRes.remove(StrUtils.getStr(hashMap.get("GID")));
        }
    }

    //显示标记点
    private void showMarker(HashMap<String, Object> hashMap, boolean isPole, LatLngBounds.Builder builder) {
        // Null records and records without coordinates are skipped silently. lat and lon may be
        // numbers or strings, since both go through toString and Double.parseDouble.
        if (hashMap == null) {
            return;
        }
        Object lat = hashMap.get("lat");
        Object lon = hashMap.get("lon");
        if (lat == null || lon == null) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
        // Only this variant extends the bounds that initRes uses to move the camera.
        builder.include(latLng);
        String str = StrUtils.getStr(hashMap.get(isPole ? "poleSubName" : "supportPSubName"));
        // The label is a separate Text overlay at the same coordinate: white text on a
        // semi-transparent blue background.
        TextOptions textOptions = new TextOptions().backgroundColor(0xAA4682B4) //背景颜色
                .fontSize(25) //字体大小
                .fontColor(0xFFFFFFFF) //字体颜色
                .text(str) //显示文本
                .position(latLng);
        Text text = aMap.addText(textOptions);
        // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(isPole ? R.mipmap.icon_pole
                        : R.mipmap.icon_supporting_points)) // 设置图标
                .anchor(0.5F, 1.0F) //图标的显示锚点
                .draggable(true); //设置可以拖拽
        Marker marker = aMap.addMarker(markerOptions);
        // The record travels with the marker; onMarkerClick, recoverMarker and the relation code
        // all read it back with getObject.
        marker.setObject(hashMap);
        // Registers the pair under the record's GID for updateMarker and deleteMarker.
        mapRes.put(StrUtils.getStr(hashMap.get("GID")), new Pair<>(marker, text));
    }

    //显示标记点
    private void showMarker(HashMap<String, Object> hashMap, boolean isPole) {
        if (hashMap == null) {
            return;
        }
        Object lat = hashMap.get("lat");
        Object lon = hashMap.get("lon");
        if (lat == null || lon == null) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
        String str = StrUtils.getStr(hashMap.get(isPole ? "poleSubName" : "supportPSubName"));
        TextOptions textOptions = new TextOptions().backgroundColor(0xAA4682B4) //背景颜色
                .fontSize(25) //字体大小
                .fontColor(0xFFFFFFFF) //字体颜色
                .text(str) //显示文本
                .position(latLng);
        Text text = aMap.addText(textOptions);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(isPole ? R.mipmap.icon_pole
                        : R.mipmap.icon_supporting_points)) // 设置图标
                .anchor(0.5F, 1.0F) //图标的显示锚点
                .draggable(true); //设置可以拖拽
        Marker marker = aMap.addMarker(markerOptions);
        marker.setObject(hashMap);
        mapRes.put(StrUtils.getStr(hashMap.get("GID")), new Pair<>(marker, text));
    }

    //显示线
    private void showLine(HashMap<String, Object> start, HashMap<String, Object> end) {
        Object lon1 = start.get("lon");
        Object lat1 = start.get("lat");
        Object lon2 = end.get("lon");
        Object lat2 = end.get("lat");
        if (lon1 == null || lat1 == null || lon2 == null || lat2 == null){
            return;
        }
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(new LatLng(Double.parseDouble(lat1.toString()), Double.parseDouble(lon1.toString())));
        latLngList.add(new LatLng(Double.parseDouble(lat2.toString()), Double.parseDouble(lon2.toString())));
        PolylineOptions polylineOptions = new PolylineOptions().width(6F).color(Color.argb(0XAA, 0XFF, 0, 0));
        Polyline polyline = aMap.addPolyline(polylineOptions);
        polyline.setPoints(latLngList);
    }

    //查询当前杆路的电杆
    private void getPole() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("resLogicName", "pole");
        param.put("poleLine_Id", polelineMap.get("GID"));
        param.put("start", "1");
        param.put("limit", "10000");
        Observable<BaseBean> observable = netService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(param), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                dismissDialog();
                if ("0".equals(bean.getResult())) {
                    ArrayList<HashMap<String, Object>> result = GsonUtils.jsonToList(bean.getInfo());
                    // Cleared only once a good answer arrives, so a refused call keeps the old
                    // cache.
                    poleMap.clear();
                    // Keyed by GID, so when two records share a GID the later one is kept.
                    for (HashMap<String, Object> item : result) {
                        poleMap.put(StrUtils.getStr(item.get("GID")), item);
                    }
                }
                getSupportingPoints();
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

    //查询当前杆路的采集点
    private void getSupportingPoints() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("resLogicName", "supportingPoints");
        param.put("poleLine_Id", polelineMap.get("GID"));
        param.put("start", "1");
        param.put("limit", "10000");
        Observable<BaseBean> observable = netService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(param), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                // Even on an answer other than "0" the chain goes on with whatever supportMap
                // already held.
                dismissDialog();
                if ("0".equals(bean.getResult())) {
                    ArrayList<HashMap<String, Object>> result = GsonUtils.jsonToList(bean.getInfo());
                    supportMap.clear();
                    for (HashMap<String, Object> item : result) {
                        supportMap.put(StrUtils.getStr(item.get("GID")), item);
                    }
                }
                // With no poles and no supporting points the chain ends in a toast: segments are
                // not fetched and initRes never runs, so the camera stays at the start location.
                if (poleMap.isEmpty() && supportMap.isEmpty()){
                    baseToast("暂无资源信息");
                }else {
                    getPolelineSegment();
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

    //MapView的生命周期
    @Override
    protected void onResume() {
        // MapView has to receive the activity's lifecycle calls; this override and the ones below
        // pass each event on right after super.
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
    }

    private void initMapView() {
        // Stores aMap for every later map call, so this has to run after the binding is set.
        aMap = mBinding.mapView.getMap();
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER); // 连续定位、视角不移动到地图中心点，定位蓝点依照设备方向旋转并跟随设备移动
        // The zero-alpha stroke and fill make the accuracy circle invisible while the dot itself
        // still shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);
        // aMap.getMyLocation(), which waitsForFix and the add and nearby actions read, stays null
        // until this layer has a fix.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //比例尺控件是否显示
        aMap.getUiSettings().setScaleControlsEnabled(true);
        //是否显示指南针
        aMap.getUiSettings().setCompassEnabled(false);
        // Initial view is App.getLocation() at zoom 16; initRes later reframes the camera to the
        // line's resources once they are loaded.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker without an attached record is ignored, but the tap is still consumed.
        if (marker.getObject() == null){
            return true;
        }
        // Relation mode: an unselected marker joins the end of the chain, and a selected marker
        // can be taken off only if it is the last one; tapping an earlier selection does nothing.
        if (isRelation){
            int index = relationMarkers.indexOf(marker);
            if (index == -1){//如果当前点还没被选择
                // A link needs at least one end on the current line: either the previous selection
                // or the new one must have poleLine_Id equal to poleLineId, so e.g. two nearby
                // poles of another line cannot be chained directly. The first pick is not checked.
                if (relationMarkers.size() > 0){//如果已选择过点
                    HashMap<String, Object> lastMap = GsonUtils.objectToMap(relationMarkers.get(relationMarkers.size() - 1).getObject());//上一个选择的设施
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(marker.getObject());//当前选择的设施
                    if (!Objects.equals(lastMap.get("poleLine_Id"), poleLineId) && !Objects.equals(mapData.get("poleLine_Id"), poleLineId)){
                        baseToast("杆路段起始或终止设施最少1个要所属于当前杆路！");
                        return true;
                    }
                }
                // The selected icon marks membership in the chain; recoverMarker restores the
                // normal icon for the type later.
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_poleline_location_res_select));
                relationMarkers.add(marker);
                // Each new pair gets a dashed preview line from the previous selection's position
                // to this one.
                if (relationMarkers.size() > 1) {//绘制点与点的关联
                    Marker previous = relationMarkers.get(relationMarkers.size() - 2);
                    Marker current = relationMarkers.get(relationMarkers.size() - 1);
                    List<LatLng> latLngList = new ArrayList<>();
                    latLngList.add(previous.getPosition());
                    latLngList.add(current.getPosition());
                    PolylineOptions polylineOptions = new PolylineOptions().width(6F).setDottedLine(true).color(Color.argb(0XAA, 0XFF, 0, 0));
                    Polyline polyline = aMap.addPolyline(polylineOptions);
                    polyline.setPoints(latLngList);
                    relationPolyline.add(polyline);
                }
            }else {
                // Undoing the last pick restores its icon and takes off the map every preview line
                // whose points include this marker's position.
                if (index == (relationMarkers.size() - 1)){
                    recoverMarker(marker);
                    relationMarkers.remove(marker);
                    for (Polyline polyline : relationPolyline) {
                        List<LatLng> latLngList = polyline.getPoints();
                        if (latLngList.contains(marker.getPosition())){
                            polyline.remove();
                        }
                    }
                }
            }
        }else {
            // Normal mode opens the detail screen for the record's type in update mode; the reply
            // comes back in onActivityResult under REQUEST_UPDATE_POLE or REQUEST_UPDATE_SUPPORT.
            // A record with any other resLogicName opens nothing.
            HashMap<String, Object> hashMap = GsonUtils.objectToMap(marker.getObject());
            if ("pole".equals(hashMap.get("resLogicName"))) {
                Intent intent = new Intent(this, PoleInfoActivity.class);
                intent.putExtra("name", "pole");
                intent.putExtra("isUpdate", true);
                intent.putExtra("mapData", hashMap);
                startActivityForResult(intent, REQUEST_UPDATE_POLE);
            } else if ("supportingPoints".equals(hashMap.get("resLogicName"))) {
                Intent intent = new Intent(this, SupportingPointsInfoActivity.class);
                intent.putExtra("name", "supportingPoints");
                intent.putExtra("isUpdate", true);
                intent.putExtra("mapData", hashMap);
                startActivityForResult(intent, REQUEST_UPDATE_SUPPORT);
            }
        }
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true;
    }

    /**
     * Toggles relation mode. Starting clears earlier selections and gives the button its confirm
     * look. Confirming with 0 or 1 selections leaves the mode, restoring the single icon; with 2
     * or more it submits the chain, and the mode ends only when the server accepts it.
     */
    public void onRelation(View view){
        if (isRelation){
            if (relationMarkers.isEmpty()){
                isRelation = false;
                showRelation();
            }else if (relationMarkers.size() == 1){
                isRelation = false;
                recoverMarker(relationMarkers.get(0));
                showRelation();
            }else {
                relation();
            }
        }else {
            isRelation = true;
            relationMarkers.clear();
            showConfirmRelation();
        }
    }

    /**
     * Puts back the normal icon for the record's resLogicName; a record of any other type keeps
     * the selected icon.
     */
    private void recoverMarker(Marker marker){
        HashMap<String, Object> hashMap = GsonUtils.objectToMap(marker.getObject());
        if ("pole".equals(hashMap.get("resLogicName"))) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_pole));
        } else if ("supportingPoints".equals(hashMap.get("resLogicName"))) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_supporting_points));
        }
    }

    private void showRelation(){
        // Resets the flag here as well, so callers leave relation mode just by calling this.
        isRelation = false;
        mBinding.relationImage.setBackgroundResource(R.mipmap.ic_poleline_location_segment);
        mBinding.relationText.setText("关联杆路段");
        mBinding.relationText.setTextColor(Color.parseColor("#373737"));
    }

    private void showConfirmRelation(){
        // Only the button's look changes; isRelation is set by the caller.
        mBinding.relationImage.setBackgroundResource(R.mipmap.ic_poleline_location_segment_select);
        mBinding.relationText.setText("确认关联");
        mBinding.relationText.setTextColor(Color.parseColor("#AD0100"));
    }

    private void relation(){
        // Sends every new segment built by getRelationData in one insert call.
        showDialog();
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        Observable<BaseBean> observable = netService.universalPost("rm!insertCommonData.interface", GsonUtils.jsonRequest(getRelationData()), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                dismissDialog();
                // On success each chosen record is cached in poleMap, or in supportMap for
                // anything not "pole", so endpoints that came from nearby resources resolve below;
                // then icons, preview lines and the button are reset.
                if ("0".equals(bean.getResult())) {
                    isRelation = false;
                    for (Marker marker : relationMarkers) {
                        HashMap<String, Object> map = GsonUtils.objectToMap(marker.getObject());
                        if ("pole".equals(map.get("resLogicName"))){
                            poleMap.put(StrUtils.getStr(map.get("GID")), map);
                        }else {
                            supportMap.put(StrUtils.getStr(map.get("GID")), map);
                        }
                        recoverMarker(marker);
                    }
                    relationMarkers.clear();
                    for (Polyline polyline : relationPolyline) {
                        polyline.remove();
                    }
                    relationPolyline.clear();
                    showRelation();
                    // The reply's info is read as the list of created segments, and each one is
                    // drawn as a solid line, with endpoints resolved the same way as in initRes.
                    ArrayList<HashMap<String, Object>> result = GsonUtils.jsonToList(bean.getInfo());
                    for (HashMap<String, Object> item : result) {
                        HashMap<String, Object> start = null, end = null;
                        String startId = StrUtils.getStr(item.get("startPole_Id"));
                        if ("1".equals(item.get("startPole_Type"))){
                            start = poleMap.get(startId);
                        }else if ("2".equals(item.get("startPole_Type"))){
                            start = supportMap.get(startId);
                        }
                        String endId = StrUtils.getStr(item.get("endPole_Id"));
                        if ("1".equals(item.get("endPole_Type"))){
                            end = poleMap.get(endId);
                        }else if ("2".equals(item.get("endPole_Type"))){
                            end = supportMap.get(endId);
                        }
                        if (start == null || end == null) {
                            continue;
                        }
                        showLine(start, end);
                    }
                } else {
                    // On a refusal the selection and preview lines stay, so the user can adjust
                    // the chain and confirm again.
                    baseToast(bean.getInfo());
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

    /**
     * Turns the ordered selection into one segment per consecutive pair, so n markers give at most
     * n-1 records. Each record holds the endpoint types ("1" pole, "2" supporting point), GIDs and
     * sub-names; pairs whose generated name already matches a loaded segment are left out.
     */
    private ArrayList<HashMap<String, Object>> getRelationData(){
        ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < relationMarkers.size(); i++) {
            if (i < (relationMarkers.size() - 1)){
                HashMap<String, Object> param = new HashMap<>();
                param.put("resLogicName", "poleLineSegment");
                Marker startMarker = relationMarkers.get(i);
                Marker endMarker = relationMarkers.get(i + 1);
                HashMap<String, Object> startMap = GsonUtils.objectToMap(startMarker.getObject());
                HashMap<String, Object> endMap = GsonUtils.objectToMap(endMarker.getObject());
                String startPoleName;
                if ("pole".equals(startMap.get("resLogicName"))){
                    startPoleName = StrUtils.getStr(startMap.get("poleSubName"));
                    param.put("startPole_Type", "1");
                }else {
                    startPoleName = StrUtils.getStr(startMap.get("supportPSubName"));
                    param.put("startPole_Type", "2");
                }
                param.put("startPole_Id", startMap.get("GID"));
                param.put("startPole", startPoleName);
                String endPoleName;
                if ("pole".equals(endMap.get("resLogicName"))){
                    endPoleName = StrUtils.getStr(endMap.get("poleSubName"));
                    param.put("endPole_Type", "1");
                }else {
                    endPoleName = StrUtils.getStr(endMap.get("supportPSubName"));
                    param.put("endPole_Type", "2");
                }
                param.put("endPole_Id", endMap.get("GID"));
                param.put("endPole", endPoleName);
                // Name and code are the same text. E.g. line "L1" with pole "P3" followed by
                // supporting point "CD2" gives "L1（P3_CD2）" with startPole_Type "1" and
                // endPole_Type "2".
                param.put("poleLineSegmentName", poleLineName + "（" + startPoleName + "_" + endPoleName + "）");
                param.put("poleLineSegmentCode", poleLineName + "（" + startPoleName + "_" + endPoleName + "）");
                boolean repetition = false;
                // Duplicates are judged by name only, against polelineSegmentList as loaded.
                for (int j = 0; j < polelineSegmentList.size(); j++) {
                    if (Objects.equals(param.get("poleLineSegmentName"), polelineSegmentList.get(j).get("poleLineSegmentName"))){
                        repetition = true;
                        break;
                    }
                }
                if (!repetition){
                    // Length is the straight-line distance between the two marker positions from
                    // AMapUtils; the line and area fields are copied from the current line record.
                    float distance = AMapUtils.calculateLineDistance(startMarker.getPosition(), endMarker.getPosition());
                    param.put("poleLineSegmentLength", distance);
                    param.put("poleLine_Id", poleLineId);

                    param.put("retion", polelineMap.get("retion"));
                    param.put("areaname", polelineMap.get("areaname"));
                    param.put("areaname_Id", polelineMap.get("areaname_Id"));
                    param.put("chanquanxz", polelineMap.get("chanquanxz"));
                    param.put("prorertyBelong", polelineMap.get("prorertyBelong"));
                    datas.add(param);
                }
            }
        }
        return datas;
    }

    //添加采集点
    /**
     * In automatic mode the position is the device's, which needs a first fix: until then this
     * says so and returns true.
     */
    private boolean waitsForFix() {
        // Manual mode reads the camera target instead, so it never waits; onAddSupport, onAddPole,
        // onNearSupport and onNearPole all call this first.
        if (!isManual && aMap.getMyLocation() == null) {
            baseToast("正在定位，请稍后重试");
            return true;
        }
        return false;
    }

    /**
     * Adds a supporting point at the current position by reverse-geocoding it and building the
     * record in the callback. In batch mode the record is inserted straight away under a generated
     * name; otherwise SupportingPointsInfoActivity opens prefilled with poleLineName + "CD", and
     * its reply returns as REQUEST_ADD_SUPPORT.
     */
    public void onAddSupport(View view) {
        if (waitsForFix()) {
            return;
        }
        // The dialog stays up until the geocode callback dismisses it.
        showDialog();
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                dismissDialog();
                String name;
                if (ApplicationValue.isBatchAdd) {
                    name = getNewSupportName();
                } else {
                    name = poleLineName + "CD";
                }
                HashMap<String, Object> param = new HashMap<>();
                param.put("resLogicName", "supportingPoints");
                param.put("supportPSubName", name);
                param.put("supportPointCode", name);

                // A null result leaves the address empty and sets lat and lon to 0.
                String address = Optional.ofNullable(result).map(RegeocodeResult::getRegeocodeAddress).map(RegeocodeAddress::getFormatAddress).orElse("");
                param.put("addr", address);

                // The coordinates come from the query point echoed back in the result, i.e. the
                // position chosen below, not from the geocoded address.
                double lat = Optional.ofNullable(result).map(RegeocodeResult::getRegeocodeQuery).map(RegeocodeQuery::getPoint).map(LatLonPoint::getLatitude).orElse(0d);
                param.put("lat", lat);

                double lng = Optional.ofNullable(result).map(RegeocodeResult::getRegeocodeQuery).map(RegeocodeQuery::getPoint).map(LatLonPoint::getLongitude).orElse(0d);
                param.put("lon", lng);
                param.put("poleLine", polelineMap.get("poleLineName"));
                param.put("poleLine_Id", poleLineId);
                param.put("areaname", polelineMap.get("areaname"));
                param.put("areaname_Id", polelineMap.get("areaname_Id"));
                param.put("prorertyBelong", polelineMap.get("prorertyBelong"));
                param.put("chanquanxz", polelineMap.get("chanquanxz"));
                param.put("retion", polelineMap.get("retion"));

                if (ApplicationValue.isBatchAdd) {
                    addSupport(param);
                } else {
                    Intent intent = new Intent(PolelineLocationActivity.this, SupportingPointsInfoActivity.class);
                    intent.putExtra("name", "supportingPoints");
                    intent.putExtra("mapData", param);
                    startActivityForResult(intent, REQUEST_ADD_SUPPORT);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // The listener is set before the query goes out; the point is the camera target in manual
        // mode, otherwise the device fix that waitsForFix checked.
        LatLonPoint latLonPoint;
        if (isManual) {
            latLonPoint = new LatLonPoint(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude);
        } else {
            latLonPoint = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
        }
        // 200 is the search radius, and GeocodeSearch.AMAP marks the point as AMap coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * Batch-mode insert: the server's info is read as a list whose first entry is the stored
     * record, which is cached and drawn without moving the camera. An empty list adds nothing, and
     * a refusal shows the server's message.
     */
    private void addSupport(HashMap<String, Object> mapData) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        Observable<BaseBean> observable = netService.universalPost("rm!insertCommonData.interface", GsonUtils.jsonRequest(mapData), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                dismissDialog();
                if ("0".equals(bean.getResult())) {
                    ArrayList<HashMap<String, Object>> result = GsonUtils.jsonToList(bean.getInfo());
                    if (!result.isEmpty()) {
                        HashMap<String, Object> support = result.get(0);
                        supportMap.put(StrUtils.getStr(support.get("GID")), support);
                        showMarker(support, false);
                    }
                } else {
                    baseToast(bean.getInfo());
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

    //自动生成采集点名称
    private String getNewSupportName() {
        //默认名称
        AtomicReference<String> resultName = new AtomicReference<>(poleLineName + "CD1");
        // Finds the highest number after the last "CD" in the cached supporting point names, with
        // spaces removed, and returns poleLineName + "CD" + (max + 1). E.g. "L1CD3", "L1CD 7" and
        // "L1CDx" give 3, 7 and a skipped value, so the result is "L1CD8"; with no usable name it
        // stays "L1CD1". Only supportMap counts, not nearby points.
        AtomicInteger maxIntegerValue = new AtomicInteger(-1);//最大数字值
        for (String key : supportMap.keySet()) {
            HashMap<String, Object> member = supportMap.get(key);
            if (member == null) {
                continue;
            }
            String junctionName = String.valueOf(member.get("supportPSubName")).replace(" ", "");
            //新建名称包含CD
            if (junctionName.contains("CD")) {
                //获取名称
                int mark = junctionName.lastIndexOf("CD");
                // Reading from the last "CD" keeps a line name that itself contains CD from
                // disturbing the number, e.g. "ACDCD4" yields "4".
                String plusName = junctionName.substring(mark).replace("CD", "");
                try {
                    int plusValue = Integer.parseInt(plusName);
                    if (plusValue > maxIntegerValue.get()) {
                        maxIntegerValue.set(plusValue);
                        resultName.set(poleLineName + "CD" + (maxIntegerValue.get() + 1));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return resultName.get();
    }

    //添加电杆
    public void onAddPole(View view) {
        // Pole counterpart of onAddSupport, with the same geocoding and record fields, using
        // poleSubName and poleCode, PoleInfoActivity prefilled with poleLineName + "P", and
        // REQUEST_ADD_POLE.
        if (waitsForFix()) {
            return;
        }
        showDialog();
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                dismissDialog();
                String name;
                if (ApplicationValue.isBatchAdd) {
                    name = getNewPoleName();
                } else {
                    name = poleLineName + "P";
                }
                HashMap<String, Object> param = new HashMap<>();
                param.put("resLogicName", "pole");
                param.put("poleSubName", name);
                param.put("poleCode", name);

                String address = Optional.ofNullable(result).map(RegeocodeResult::getRegeocodeAddress).map(RegeocodeAddress::getFormatAddress).orElse("");
                param.put("addr", address);

                double lat = Optional.ofNullable(result).map(RegeocodeResult::getRegeocodeQuery).map(RegeocodeQuery::getPoint).map(LatLonPoint::getLatitude).orElse(0d);
                param.put("lat", lat);

                double lng = Optional.ofNullable(result).map(RegeocodeResult::getRegeocodeQuery).map(RegeocodeQuery::getPoint).map(LatLonPoint::getLongitude).orElse(0d);
                param.put("lon", lng);
                param.put("poleLine", polelineMap.get("poleLineName"));
                param.put("poleLine_Id", poleLineId);
                param.put("areaname", polelineMap.get("areaname"));
                param.put("areaname_Id", polelineMap.get("areaname_Id"));
                param.put("prorertyBelong", polelineMap.get("prorertyBelong"));
                param.put("chanquanxz", polelineMap.get("chanquanxz"));
                param.put("retion", polelineMap.get("retion"));

                // Batch mode skips the form and inserts at once under the generated name.
                if (ApplicationValue.isBatchAdd) {
                    addPole(param);
                } else {
                    Intent intent = new Intent(PolelineLocationActivity.this, PoleInfoActivity.class);
                    intent.putExtra("name", "pole");
                    intent.putExtra("mapData", param);
                    startActivityForResult(intent, REQUEST_ADD_POLE);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint;
        if (isManual) {
            latLonPoint = new LatLonPoint(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude);
        } else {
            latLonPoint = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
        }
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * Inserts a pole in batch mode, then caches and draws the first returned record, handling the
     * reply the same way addSupport does.
     */
    private void addPole(HashMap<String, Object> mapData) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        Observable<BaseBean> observable = netService.universalPost("rm!insertCommonData.interface", GsonUtils.jsonRequest(mapData), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                dismissDialog();
                if ("0".equals(bean.getResult())) {
                    ArrayList<HashMap<String, Object>> result = GsonUtils.jsonToList(bean.getInfo());
                    if (!result.isEmpty()) {
                        HashMap<String, Object> pole = result.get(0);
                        poleMap.put(StrUtils.getStr(pole.get("GID")), pole);
                        showMarker(pole, true);
                    }
                } else {
                    baseToast(bean.getInfo());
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

    //自动生成电杆名称
    private String getNewPoleName() {
        //默认名称
        AtomicReference<String> result = new AtomicReference<>(poleLineName + "P1");
        // Same scheme with "P": the number after the last P in each cached pole name, plus one.
        // E.g. "L1P12" and "L1P 4" give "L1P13", while "L1P3A" fails to parse and is skipped; an
        // empty poleMap gives "L1P1", and since the max starts at -1, a lone "L1P0" also gives
        // "L1P1".
        AtomicInteger maxValue = new AtomicInteger(-1);//最大数字值
        for (String key : poleMap.keySet()) {
            HashMap<String, Object> member = poleMap.get(key);
            if (member == null) {
                continue;
            }
            String junctionName = String.valueOf(member.get("poleSubName")).replace(" ", "");
            //新建名称包含P
            if (junctionName.contains("P")) {
                //获取名称
                int mark = junctionName.lastIndexOf("P");
                // Only the last P counts, so a suffix with another P such as "L1P2P5" parses as
                // "5".
                String plus = junctionName.substring(mark).replace("P", "");
                try {
                    int plusValue = Integer.parseInt(plus);
                    if (plusValue > maxValue.get()) {
                        maxValue.set(plusValue);
                        result.set(poleLineName + "P" + (maxValue.get() + 1));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return result.get();
    }

    //近邻采集点
    @SuppressWarnings("unchecked")
    public void onNearSupport(View view) {
        if (waitsForFix()) {
            return;
        }
        // Queries supporting points around the chosen position, without the current line's GID, so
        // points of any line can come back.
        showDialog();
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("resLogicName", "supportingPoints");
        param.put("isAll", "1");
        param.put("needFace", "1");
        if (isManual) {
            param.put("lat", aMap.getCameraPosition().target.latitude);
            param.put("lon", aMap.getCameraPosition().target.longitude);
        } else {
            param.put("lat", aMap.getMyLocation().getLatitude());
            param.put("lon", aMap.getMyLocation().getLongitude());
        }
        Observable<BaseBean> observable = netService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(param), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                dismissDialog();
                if ("0".equals(bean.getResult())) {
                    ArrayList<HashMap<String, Object>> result = GsonUtils.jsonToList(bean.getInfo());
                    for (HashMap<String, Object> i : result) {
                        String guid = StrUtils.getStr(i.get("GID"));
                        // Points already on this line or already shown as nearby are skipped, so
                        // repeated queries don't stack markers; new ones go into nearSupportMap
                        // and are drawn without moving the camera.
                        if (supportMap.containsKey(guid)) {
                            continue;
                        }
                        if (nearSupportMap.containsKey(guid)) {
                            continue;
                        }
                        nearSupportMap.put(guid, i);
                        showMarker(i, false);
                    }
                } else {
                    baseToast(bean.getInfo());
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

    //近邻电杆
    @SuppressWarnings("unchecked")
    public void onNearPole(View view) {
        if (waitsForFix()) {
            return;
        }
        // Pole counterpart of onNearSupport, filtering the results against poleMap and
        // nearPoleMap.
        showDialog();
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("resLogicName", "pole");
        param.put("isAll", "1");
        param.put("needFace", "1");
        if (isManual) {
            param.put("lat", aMap.getCameraPosition().target.latitude);
            param.put("lon", aMap.getCameraPosition().target.longitude);
        } else {
            param.put("lat", aMap.getMyLocation().getLatitude());
            param.put("lon", aMap.getMyLocation().getLongitude());
        }
        Observable<BaseBean> observable = netService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(param), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                dismissDialog();
                if ("0".equals(bean.getResult())) {
                    ArrayList<HashMap<String, Object>> result = GsonUtils.jsonToList(bean.getInfo());
                    for (HashMap<String, Object> i : result) {
                        String guid = StrUtils.getStr(i.get("GID"));
                        // Poles already cached for this line have their own marker from the load
                        // and are not drawn again.
                        if (poleMap.containsKey(guid)) {
                            continue;
                        }
                        if (nearPoleMap.containsKey(guid)) {
                            continue;
                        }
                        nearPoleMap.put(guid, i);
                        showMarker(i, true);
                    }
                } else {
                    baseToast(bean.getInfo());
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

    //手动定位
    public void onManual(View view) {
        // Nothing to do if already manual; otherwise the position source switches to the camera
        // target and the centre view that marks it is shown.
        if (isManual) {
            return;
        }
        isManual = true;
        mBinding.manual.setBackgroundResource(R.mipmap.ic_poleline_location_manual_select);
        mBinding.automatic.setBackgroundResource(R.mipmap.ic_poleline_location_automatic);
        mBinding.centre.setVisibility(View.VISIBLE);
        baseToast("已切换为手动定位");
    }

    //自动定位
    public void onAutomatic(View view) {
        // Back to the device fix: the centre view is hidden, and later actions wait for a fix
        // through waitsForFix.
        if (!isManual) {
            return;
        }
        isManual = false;
        mBinding.manual.setBackgroundResource(R.mipmap.ic_poleline_location_manual);
        mBinding.automatic.setBackgroundResource(R.mipmap.ic_poleline_location_automatic_select);
        mBinding.centre.setVisibility(View.GONE);
        baseToast("已切换为自动定位");
    }

    public void onBack(View view) {
        // Closes the screen without setting a result.
        this.finish();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
