/*
 * Lets the user draw or edit a polygon fence on an AMap map, load the resource points that fall
 * inside it, and then either upload the fence or hand it back to the calling screen. At startup
 * the fence comes from the server (when a markOrderId extra is present) or from the "range" extra,
 * and resetRange is the fallback whenever neither yields vertices. The vertices live in
 * mPolygonOptions, and every edit removes mPolygon and redraws it from those options. Each vertex
 * marker stores its vertex index as a string object, which onMarkerClick and onCameraChangeFinish
 * use to move one vertex. Any edit sets needSearchPoint, and saving stays blocked until
 * searchPoint reloads the points and clears it.
 */
package com.mc.resourcesv2.auto.scene.three.stare.range;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareRangeActBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThreeStareRangeActivity extends BaseAppCompatActivity implements AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener {

    private IncreaseThreeStareRangeActBinding mBinding;

    /**
     * When true, saving asks for confirmation and uploads through saveRange; when false, the fence
     * is returned to the caller in the activity result.
     */
    private boolean needSaveRange;

    /**
     * Vertex entries (lat/lon maps) read from the server or from the "range" extra, fed to
     * initPolygon.
     */
    private final ArrayList<HashMap<String, Object>> rangeList = new ArrayList<>();

    /**
     * Holds the current vertex list; each redraw of mPolygon is built from these options, so they
     * must be kept in step with the markers' stored indexes.
     */
    private final PolygonOptions mPolygonOptions = new PolygonOptions()
            .strokeWidth(5)
            .strokeColor(Color.argb(255, 52, 205, 255))
            .fillColor(Color.argb(68, 52, 205, 255));

    /**
     * Draws the single edge while exactly two vertices exist, since a two-vertex polygon encloses
     * no area.
     */
    private final PolylineOptions tempPolylineOptions = new PolylineOptions()
            .width(5)
            .color(Color.argb(255, 52, 205, 255));

    private Polygon mPolygon;

    private Polyline tempPolyline;

    /**
     * The vertex marker being moved; non-null only between a marker tap and the next finished
     * camera move.
     */
    private Marker selectMarker = null;

    /**
     * Map taps add vertices only after resetRange sets this; a fence loaded by initPolygon can
     * only have its existing vertices moved.
     */
    private boolean isEditPolygon = false;

    private AssociateAdapter mAssociateAdapter;

    /**
     * Created on the first keystroke and reused afterwards with a new query.
     */
    private Inputtips inputTips;

    /**
     * Set by every vertex change and cleared by initPoints, so a save is refused until the points
     * have been reloaded for the edited shape.
     */
    private boolean needSearchPoint = false;

    /**
     * Resource point entries that are sent with a save and are replaced by each successful
     * searchPoint.
     */
    private final ArrayList<HashMap<String, Object>> pointList = new ArrayList<>();

    /**
     * Markers drawn by initPoints, kept so the next call can remove them before drawing the new
     * set.
     */
    private final ArrayList<Marker> points = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the map from being resized when the keyboard opens for the address field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_three_stare_range_act);
        // needSaveRange defaults to true and showQueryAddress defaults to false when the extras
        // are absent.
        needSaveRange = getIntent().getBooleanExtra("needSaveRange", true);
        boolean showQueryAddress = getIntent().getBooleanExtra("showQueryAddress", false);
        mBinding.address.setVisibility(showQueryAddress ? View.VISIBLE : View.GONE);
        setSdkTitle("地点设置");
        initMapView(savedInstanceState);
        // Draws the points held under the tag store first; initElectronicFence may replace them
        // with the "range" extra's resPointList.
        initPoints();
        initListener();
        initAdapter();
        // 工单的ID
        String markOrderId = getIntent().getStringExtra("markOrderId");
        if (markOrderId != null) {
            // Loads the fence from the server asynchronously; on an empty reply or an error it
            // falls back to resetRange.
            getElectronicFence(markOrderId);
        } else {
            initElectronicFence();
        }
    }

    private void initAdapter() {
        // Rows are filled with address tips from the search box; tapping a row only moves the
        // camera.
        mAssociateAdapter = new AssociateAdapter(context, R.layout.increase_three_stare_range_item);
        mBinding.associateList.setAdapter(mAssociateAdapter);
    }

    private void initPoints() {
        pointList.clear();
        // Refills the field from the shared tag store; the overload below then draws that same
        // list.
        pointList.addAll(GsonUtils.objectToList(ApplicationValue.getTag(R.id.tag_res)));
        initPoints(pointList);
    }

    /**
     * Removes the previously drawn point markers and draws one per entry; entries with an end
     * coordinate also get a second marker and a connecting line.
     */
    private void initPoints(ArrayList<HashMap<String, Object>> list) {

        // A freshly drawn point set matches the current polygon, so saving is allowed again.
        needSearchPoint = false;

        for (Marker point : points) {
            point.remove();
        }

        points.clear();

        for (HashMap<String, Object> hashMap : list) {

            // Entries missing either coordinate are skipped entirely, along with any end
            // coordinate they carry.
            if (hashMap.get("lat") != null && hashMap.get("lon") != null) {

                LatLng latLng = new LatLng(
                        Double.parseDouble(StrUtils.getStr(hashMap.get("lat"))),
                        Double.parseDouble(StrUtils.getStr(hashMap.get("lon"))));

                // A latitude or longitude of exactly zero counts as no position, so the entry
                // draws nothing.
                if (latLng.latitude != 0 && latLng.longitude != 0) {

                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(latLng)
                            .anchor(0.5F, 1F);

                    // resType picks the icon in pairs (point type and its section type); any other
                    // or missing type gets the connect-box icon. For example, "pipeSect" and
                    // "hole" both use the hole icon.
                    if ("stayPoint".equals(hashMap.get("resType")) || "poleSect".equals(hashMap.get("resType"))) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_stay_point));
                    } else if ("hole".equals(hashMap.get("resType")) || "pipeSect".equals(hashMap.get("resType"))) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_hole));
                    } else if ("marker".equals(hashMap.get("resType")) || "markerSect".equals(hashMap.get("resType"))) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_marker));
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_opt_connect_box));
                    }

                    Marker addMarker = mBinding.mapView.getMap().addMarker(markerOptions);

                    // These markers carry no object, so onMarkerClick ignores them even if a tap
                    // reaches them.
                    addMarker.setClickable(false);

                    points.add(addMarker);

                    // An end point turns the entry into a segment: a second marker plus a 4-pixel
                    // line coloured by the same resType pairs. For example, "pipeSect" draws an
                    // opaque line of rgb(50, 50, 200).
                    if (hashMap.get("endLat") != null && hashMap.get("endLon") != null) {

                        LatLng endLatLng = new LatLng(
                                Double.parseDouble(StrUtils.getStr(hashMap.get("endLat"))),
                                Double.parseDouble(StrUtils.getStr(hashMap.get("endLon"))));

                        if (endLatLng.latitude != 0 && endLatLng.longitude != 0) {

                            MarkerOptions endMarkerOptions = new MarkerOptions()
                                    .position(endLatLng)
                                    .anchor(0.5F, 1F);

                            if ("stayPoint".equals(hashMap.get("resType")) || "poleSect".equals(hashMap.get("resType"))) {
                                endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_stay_point));
                            } else if ("hole".equals(hashMap.get("resType")) || "pipeSect".equals(hashMap.get("resType"))) {
                                endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_hole));
                            } else if ("marker".equals(hashMap.get("resType")) || "markerSect".equals(hashMap.get("resType"))) {
                                endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_marker));
                            } else {
                                endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_opt_connect_box));
                            }

                            Marker endAddMarker = mBinding.mapView.getMap().addMarker(endMarkerOptions);

                            endAddMarker.setClickable(false);

                            points.add(endAddMarker);

                            PolylineOptions polylineOptions = new PolylineOptions()
                                    .width(4.0F)
                                    .add(latLng, endLatLng);

                            if ("stayPoint".equals(hashMap.get("resType")) || "poleSect".equals(hashMap.get("resType"))) {
                                polylineOptions.color(Color.argb(255, 50, 250, 200));
                            } else if ("hole".equals(hashMap.get("resType")) || "pipeSect".equals(hashMap.get("resType"))) {
                                polylineOptions.color(Color.argb(255, 50, 50, 200));
                            } else if ("marker".equals(hashMap.get("resType")) || "markerSect".equals(hashMap.get("resType"))) {
                                polylineOptions.color(Color.argb(255, 250, 50, 200));
                            } else {
                                polylineOptions.color(Color.argb(255, 38, 181, 215));
                            }

                            // The line is not kept in points, so the removal loop at the top of
                            // this method does not remove it.
                            mBinding.mapView.getMap().addPolyline(polylineOptions);
                        }
                    }
                }
            }
        }
    }

    private void initListener() {
        mBinding.editTextAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Searches tips for the typed text, limited to the city named by
                // ApplicationValue.getUserCodeChineseName().
                InputtipsQuery inputQuery = new InputtipsQuery(s.toString(), ApplicationValue.getUserCodeChineseName());

                inputQuery.setCityLimit(true);

                if (inputTips == null) {
                    inputTips = new Inputtips(context, inputQuery);
                    // The reply arrives asynchronously; an empty box hides and empties the list
                    // even when tips come back.
                    inputTips.setInputtipsListener((list, rCode) -> {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if ("".equals(s.toString())) {
                                mBinding.associateList.setVisibility(View.GONE);
                                mAssociateAdapter.notifyAdapter(new ArrayList<>());
                            } else {
                                mBinding.associateList.setVisibility(View.VISIBLE);
                                mAssociateAdapter.notifyAdapter(list);
                            }
                        }
                    });
                } else {
                    // Later keystrokes reuse the same Inputtips and listener with only the query
                    // replaced.
                    inputTips.setQuery(inputQuery);
                }

                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the list at once when the box is cleared instead of waiting for the
                // asynchronous reply.
                if ("".equals(s.toString())) {
                    mBinding.associateList.setVisibility(View.GONE);
                    mAssociateAdapter.notifyAdapter(new ArrayList<>());
                }
            }
        });

        mBinding.editTextAddress.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Go key is consumed, and it just closes the keyboard; other actions keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideSoftInputFromWindow(v);
                return true;
            } else {
                return false;
            }
        });

        // 重置围栏
        mBinding.reset.setOnClickListener(v -> resetRange());

        // 获取区域内资源点
        mBinding.search.setOnClickListener(v -> searchPoint());

        // 保存围栏
        mBinding.save.setOnClickListener(v -> {
            // A fence needs at least three vertices before it can be saved.
            if (mPolygon != null && mPolygon.getPoints().size() >= 3) {
                if (needSearchPoint) {
                    baseToast("请获取修改后图形的资源点在保存");
                } else {
                    if (!needSaveRange) {
                        // The result map has the same keys that saveRange uploads, minus
                        // provinceCode and markOrderId; each vertex is tagged with
                        // drawingSelectionType "1".
                        HashMap<String, Object> map = new HashMap<>();
                        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                        for (LatLng point : mPolygon.getPoints()) {
                            HashMap<String, Object> p = new HashMap<>();
                            p.put("drawingSelectionType", "1");
                            p.put("lon", point.longitude);
                            p.put("lat", point.latitude);
                            list.add(p);
                        }
                        map.put("drawingSelectionList", list);
                        // 关联任务项目id
                        map.put("riskProjectId", getIntent().getStringExtra("riskProjectId"));
                        // 资源点
                        map.put("resPointList", pointList);
                        // The centre sent with the fence is the polygon's center of gravity,
                        // computed by AMapUtil from the vertices.
                        LatLng centerPoint = AMapUtil.getCenterOfGravityPoint(mPolygon.getPoints());
                        // 中心点
                        map.put("centerLat", centerPoint.latitude);
                        map.put("centerLon", centerPoint.longitude);
                        Intent intent = new Intent();
                        intent.putExtra("data", map);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        CommonAppDialog
                                .newInstance()
                                .setTitle("提示")
                                .setContent("工单开始后图形不可再次更改，确定保存？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dialog, which) -> {
                                    // saveRange runs only when the dialog listener reports which
                                    // == 0.
                                    if (which == 0) {
                                        saveRange();
                                    }
                                })
                                .show(getSupportFragmentManager());
                    }
                }
            } else {
                baseToast("请重制范围，点位不少于3个");
            }
        });
    }

    /**
     * Starts a new fence from scratch: clears the map, seeds one vertex at the current location
     * and turns on vertex adding by map tap.
     */
    private void resetRange() {
        isEditPolygon = true;
        // The true argument asks AMap to keep the my-location layer while removing the other
        // overlays.
        mBinding.mapView.getMap().clear(true);
        // The seed vertex is labelled "1" and stores index "0", matching its position in
        // mPolygonOptions.
        addMarker(getMyLocation(), 0);
        ArrayList<LatLng> latLngs = new ArrayList<>();
        latLngs.add(getMyLocation());
        // setPoints replaces any earlier vertex list, so options left from a loaded fence do not
        // carry over.
        mPolygonOptions.setPoints(latLngs);
        mPolygon = mBinding.mapView.getMap().addPolygon(mPolygonOptions);
        // Hides the crosshair and drops any pending vertex move, since the old markers are gone.
        mBinding.centre.setVisibility(View.GONE);
        selectMarker = null;
        mBinding.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(getMyLocation()));
    }

    /**
     * Asks the server for the resource points and lines inside the current polygon and redraws
     * them.
     */
    private void searchPoint() {

        if (mPolygon != null && mPolygon.getPoints().size() >= 3) {

            showDialog();

            HashMap<String, Object> pointParam = new HashMap<>();

            // The request carries ApplicationValue.getUserCodeName() as reqDb and the vertices in
            // order as lat/lon maps under "coords".
            pointParam.put("reqDb", ApplicationValue.getUserCodeName());

            ArrayList<HashMap<String, Object>> list = new ArrayList<>();

            for (LatLng point : mPolygon.getPoints()) {
                HashMap<String, Object> p = new HashMap<>();
                p.put("lat", point.latitude);
                p.put("lon", point.longitude);
                list.add(p);
            }

            pointParam.put("coords", list);

            HttpUtils.post("http://203.0.113.10:8951/res-search/", "resRound/qryPointAndLineByRound", pointParam, new Observer<UniversalBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UniversalBean universalBean) {
                    dismissDialog();
                    // Only code 200 replaces the points; initPoints then clears needSearchPoint so
                    // the fence can be saved.
                    if (universalBean.getCode() == 200) {
                        pointList.clear();
                        pointList.addAll(GsonUtils.objectToList(universalBean.getData()));
                        initPoints(pointList);
                    } else {
                        baseToast(universalBean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    baseToast(getNetworkError(e));
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            baseToast("请重制范围，点位不少于3个");
        }
    }

    /**
     * Uses the "range" extra: an empty map starts a new fence, otherwise its vertices and resource
     * points are drawn.
     */
    private void initElectronicFence() {
        HashMap<String, Object> map = GsonUtils.objectToMap(getIntent().getSerializableExtra("range"));
        // Editing is not enabled on this branch, so the loaded vertices can be moved but no new
        // ones can be added.
        if (map.isEmpty()) {
            resetRange();
        } else {
            rangeList.clear();
            rangeList.addAll(GsonUtils.objectToList(map.get("drawingSelectionList")));
            initPolygon(rangeList);
            pointList.clear();
            pointList.addAll(GsonUtils.objectToList(map.get("resPointList")));
            initPoints(pointList);
        }
    }

    /**
     * 此工单下的电子围栏
     */
    private void getElectronicFence(String markOrderId) {
        showDialog();
        HashMap<String, Object> query = new HashMap<>();
        query.put("provinceCode", ApplicationValue.getUserCodeName());
        query.put("markOrderId", markOrderId);
        HttpUtils.post("http://203.0.113.10:8951/passive-res-manage/"
                , "markOrderApp/getDrawingSelectionByMarkOrderId", query, new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        dismissDialog();
                        if (universalBean.getCode() == 200) {
                            rangeList.clear();
                            // An empty list means the order has no fence yet, so a fresh one is
                            // started at the current location.
                            rangeList.addAll(GsonUtils.objectToCleanList(universalBean.getData()));
                            if (rangeList.isEmpty()) {
                                baseToast("暂无电子围栏信息");
                                resetRange();
                            } else {
                                initPolygon(rangeList);
                            }
                        } else {
                            baseToast(universalBean.getMsg());
                            // Server errors and network failures also fall back to a new fence, so
                            // the screen always ends up with something to edit.
                            resetRange();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        baseToast(getNetworkError(e));
                        resetRange();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Appends with add(), not setPoints(), so the options are expected to hold no vertices yet.
     * Entries with a null or empty lat/lon get no vertex and use up no label number. The stored
     * index is the vertex position, so identical entries still get distinct labels and indexes.
     */
    private void initPolygon(ArrayList<HashMap<String, Object>> list) {
        for (HashMap<String, Object> hashMap : list) {
            Object lat = hashMap.get("lat");
            Object lon = hashMap.get("lon");
            if (lat != null && !"".equals(lat) && lon != null && !"".equals(lon)) {
                LatLng latLng = new LatLng(Double.parseDouble(lat.toString())
                        , Double.parseDouble(lon.toString()));
                // The index is the vertex count before the add, so the first valid entry gets
                // index 0 and label "1".
                int index = mPolygonOptions.getPoints().size();
                mPolygonOptions.add(latLng);
                View view = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point, new FrameLayout(context), false);
                ((TextView) view.findViewById(R.id.item_marker_point)).setText(String.valueOf(index + 1));
                MarkerOptions markerOption = new MarkerOptions()
                        .anchor(0.5F, 0.5F)
                        .position(latLng)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromView(view));
                Marker addMarker = mBinding.mapView.getMap().addMarker(markerOption);
                // The stored string is later parsed by onCameraChangeFinish to find which vertex
                // to replace.
                addMarker.setObject(String.valueOf(index));
            }
        }
        mPolygon = mBinding.mapView.getMap().addPolygon(mPolygonOptions);
        // 创建一个LatLngBounds.Builder对象
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : mPolygon.getPoints()) {
            builder.include(point);
        }
        // Fits every loaded vertex into view with 100 pixels of padding.
        mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /**
     * Sets up the location display and listeners, then starts the camera at the app's last known
     * location at zoom 16.
     */
    public void initMapView(Bundle savedInstanceState) {
        AMap aMap = mBinding.mapView.getMap();
        MyLocationStyle mLocationStyle = new MyLocationStyle();
        mLocationStyle.showMyLocation(true);
        // Refreshes the location every 2000 ms; the fully transparent stroke and fill hide the
        // accuracy circle.
        mLocationStyle.interval(2000);
        mLocationStyle.myLocationType(5);
        mLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        mLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(mLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setCompassEnabled(false);
        // Registers this activity for marker taps (vertex selection), finished camera moves
        // (vertex moving) and map taps (vertex adding).
        aMap.addOnMarkerClickListener(this);
        aMap.addOnCameraChangeListener(this);
        aMap.addOnMapClickListener(this);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
        // MapView needs its lifecycle calls forwarded, starting with onCreate here; the overrides
        // below pass on the rest.
        mBinding.mapView.onCreate(savedInstanceState);
    }

    /**
     * Selects a vertex for moving: the user then pans the map, and the camera target at the end of
     * the pan becomes the vertex's new position.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only vertex markers carry an object; returning true consumes taps on any other marker
        // without further action.
        if (marker.getObject() == null) {
            return true;
        }
        if (mPolygon == null || mPolygon.getPoints().size() < 3) {
            baseToast("请重制范围，点位不少于3个");
            return true;
        }
        // Editing is allowed only while the user's own location lies inside the current polygon.
        if (!AMapUtil.isPolygonContainsPoint(mPolygon.getPoints(), getMyLocation())) {
            baseToast("不在区域范围,不可编辑");
            return true;
        }
        selectMarker = marker;
        baseToast("请拖动地图，进行范围设置");
        mBinding.centre.setVisibility(View.VISIBLE);
        // Centres the camera on the vertex. The finished-move callback then sees an unchanged
        // position and returns early, so the vertex waits for the user's pan.
        mBinding.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (!isEditPolygon) return;
        // The new marker's index is the vertex count before the add; after a reset that holds one
        // vertex, the tap makes marker "2" with index "1".
        addMarker(latLng, mPolygon.getPoints().size());
        if (mPolygon != null) {
            mPolygon.remove();
        }
        // The polygon cannot be changed in place here, so it is removed and drawn again from the
        // options with the new vertex appended.
        mPolygonOptions.add(latLng);
        mPolygon = mBinding.mapView.getMap().addPolygon(mPolygonOptions);
        // The helper line is removed on every tap, so it shows only while the count is exactly
        // two.
        if (tempPolyline != null) {
            tempPolyline.remove();
        }
        if (mPolygon.getPoints().size() == 2) {
            tempPolylineOptions.setPoints(mPolygon.getPoints());
            tempPolyline = mBinding.mapView.getMap().addPolyline(tempPolylineOptions);
        }
        needSearchPoint = true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Applies a pending vertex move once the user stops panning the map.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        if (selectMarker != null) {
            // Skips the move that onMarkerClick itself causes, so the vertex is only replaced
            // after a real pan.
            if (AMapUtil.equalsLatLng(selectMarker.getPosition(), cameraPosition.target)) return;
            // The marker's stored index picks the vertex; for example, object "2" replaces the
            // third vertex with the camera target.
            int index = Integer.parseInt(String.valueOf(selectMarker.getObject()));
            selectMarker.setPosition(cameraPosition.target);
            List<LatLng> points = mPolygon.getPoints();
            // Edits a copy of the polygon's points and writes it back to the options, which the
            // redraw reads.
            List<LatLng> newPoints = new ArrayList<>(points);
            newPoints.set(index, cameraPosition.target);
            mPolygonOptions.setPoints(newPoints);
            if (mPolygon != null) {
                mPolygon.remove();
            }
            mPolygon = mBinding.mapView.getMap().addPolygon(mPolygonOptions);
            needSearchPoint = true;
            mBinding.centre.setVisibility(View.GONE);
            // Clearing the selection ends the move, so later pans leave the vertex where it is.
            selectMarker = null;
        }
    }

    /**
     * Uploads the fence together with the order id, province code, resource points and center of
     * gravity; on code 200 it finishes with RESULT_OK and no data.
     */
    private void saveRange() {

        showDialog();

        HashMap<String, Object> params = new HashMap<>();

        params.put("provinceCode", ApplicationValue.getUserCodeName());

        params.put("markOrderId", getIntent().getStringExtra("markOrderId"));

        ArrayList<HashMap<String, Object>> list = new ArrayList<>();

        for (LatLng point : mPolygon.getPoints()) {
            HashMap<String, Object> p = new HashMap<>();
            p.put("drawingSelectionType", "1");
            p.put("lon", point.longitude);
            p.put("lat", point.latitude);
            list.add(p);
        }

        params.put("drawingSelectionList", list);

        // 关联任务项目id
        params.put("riskProjectId", getIntent().getStringExtra("riskProjectId"));

        // 资源点
        params.put("resPointList", pointList);

        LatLng centerPoint = AMapUtil.getCenterOfGravityPoint(mPolygon.getPoints());

        // 中心点
        params.put("centerLat", centerPoint.latitude);

        params.put("centerLon", centerPoint.longitude);

        // 更新工单和修改图形
        HttpUtils.post("http://203.0.113.10:8951/passive-res-manage/"
                , "markOrderApp/updateOrderAndDrawingSelection", params, new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {

                        dismissDialog();

                        if (universalBean.getCode() == 200) {
                            baseToast("保存成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            baseToast(universalBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        baseToast(getNetworkError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Draws a numbered vertex marker. The label is index + 1 and the stored object is index, which
     * makes the marker selectable in onMarkerClick.
     */
    private void addMarker(LatLng latLng, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point, new FrameLayout(context), false);
        ((TextView) view.findViewById(R.id.item_marker_point)).setText(String.valueOf(index + 1));
        MarkerOptions markerOptions = new MarkerOptions()
                .anchor(0.5F, 0.5F)
                .position(latLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromView(view));
        Marker marker = mBinding.mapView.getMap().addMarker(markerOptions);
        marker.setObject(String.valueOf(index));
    }

    /**
     * Uses the app's last known location until the map has its own location fix.
     */
    private LatLng getMyLocation() {
        Location location = mBinding.mapView.getMap().getMyLocation();
        return location == null ? App.getLocation() :
                new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so that the MapView can restore its state when it is created again.
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    /**
     * Fills the address-tip list; each row shows district followed by name.
     */
    class AssociateAdapter extends BaseAdapter<Tip> {

        public AssociateAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void getView(BaseAdapter<Tip>.ViewHolder holder, Tip data, int position) {
            holder.setText(R.id.text, String.format("%s%s", data.getDistrict(), data.getName()));
            holder.getView(R.id.main).setOnClickListener(v -> {
                // Tips without coordinates only show a toast, because the camera has nowhere to
                // go.
                if (data.getPoint() == null) {
                    baseToast("暂无经纬度信息");
                } else {
                    // Closes the list and the keyboard, then pans the camera to the tip; the fence
                    // is not changed.
                    mBinding.associateList.setVisibility(View.GONE);
                    mAssociateAdapter.notifyAdapter(new ArrayList<>());
                    hideSoftInputFromWindow(v);
                    LatLng cameraUpdate = new LatLng(data.getPoint().getLatitude(), data.getPoint().getLongitude());
                    mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(cameraUpdate));
                }
            });
        }
    }
}
