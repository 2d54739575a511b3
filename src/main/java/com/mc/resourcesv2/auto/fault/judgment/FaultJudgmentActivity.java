/*
 * Lets a user load a cable route and estimate where a fault lies along it on an AMap map. onSearch
 * opens a picker, onActivityResult passes the choice to getCable, and showCable draws the server's
 * reply as markers, labels and two-point segments. Taps then advance a state machine kept in
 * state: the first tap picks a start marker and selectOrientation shows its neighbours, and the
 * second picks a direction and selectRange walks the cable with nextPolyline, filling
 * orientationList and selectDistance. onLocation then measures the entered distance along that
 * walk, paints the hit segment red and shows the split bar, a midpoint marker and its address.
 */
package com.mc.resourcesv2.auto.fault.judgment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.map.Geocoder;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.ApoiInfoBean;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.bean.RouteBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.MapUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.ValueUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FaultJudgmentActivity extends BaseAppActivity implements
        AMap.OnMarkerClickListener {

    private static final boolean useLibrary = true;

    private MapView mapView;
    private AMap aMap;
    private EditText editText;
    private EditText numberEt;
    private Button startBt;
    private Button orientationBt;
    private RelativeLayout lineRl;
    private RelativeLayout leftLineRl;
    private RelativeLayout rightLineRl;
    private RelativeLayout addressRl;
    private RelativeLayout locationRl;
    private ImageView startIcon;
    private ImageView endIcon;
    private TextView leftLineLength;
    private TextView rightLineLength;
    private TextView faultAddress;
    private TextView allDistanceTv;

    /**
     * The start marker tapped last and the icon it had before being swapped, so a new start pick
     * or onRestart can put the old icon back.
     */
    private Marker previousStartMarker;
    private BitmapDescriptor previousStartIcon;
    /**
     * Same pairing for the direction marker picked in the ORIENTATION step.
     */
    private Marker previousOrientationMarker;
    private BitmapDescriptor previousOrientationIcon;

    /**
     * Segment that onLocation last painted red; it is turned back to the route colour before a new
     * one is painted.
     */
    private Polyline previousPolyline;


    /**
     * Steps of the tap flow: NORMAL while no route is drawn, START while waiting for the start
     * marker, ORIENTATION while waiting for a neighbour that gives the direction, and OVER once a
     * direction is chosen and a distance can be entered. onMarkerClick acts only in START and
     * ORIENTATION.
     */
    private static final int NORMAL = 0;
    private static final int START = 1;
    private static final int ORIENTATION = 2;
    private static final int OVER = 3;
    private int state = NORMAL;

    /**
     * One icon per resource type for showCable's switch; wellIcon is also used for any type the
     * switch does not list.
     */
    private BitmapDescriptor wellIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_point);
    private BitmapDescriptor poleIcon = BitmapDescriptorFactory.fromResource(R.drawable.iconmarka);
    private BitmapDescriptor ledupIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_2);
    private BitmapDescriptor stationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_station);
    private BitmapDescriptor generatorIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_generator);
    private BitmapDescriptor occIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_occ);
    private BitmapDescriptor bsIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_click);
    private BitmapDescriptor odbIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_odb);
    private BitmapDescriptor jointIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_joint);
    private BitmapDescriptor CDIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_sp);
    private BitmapDescriptor SBFZDIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_equpoint);

    /**
     * Route most recently returned by getCable: list_d holds the points and list_x the segments.
     * onReset redraws from it, and several handlers return early while it is null.
     */
    private ApoiInfoBean apoiInfoBean;

    /**
     * Markers for every drawn point, with their labels keyed by marker id, so a label's visibility
     * can follow its marker.
     */
    private List<Marker> markerList = new ArrayList<>();
    private HashMap<String, Text> textMap = new HashMap<>();
    /**
     * All drawn segments, each with exactly two points.
     */
    private List<Polyline> polylineList = new ArrayList<>();
    /**
     * Segments collected by nextPolyline in the order walked from the start marker; onLocation
     * measures along this order.
     */
    private List<Polyline> orientationList = new ArrayList<>();
    /**
     * Built by selectOrientation: the id of each marker one segment away from the start marker,
     * mapped to the segment that connects them.
     */
    private HashMap<String, Polyline> selectLineMap = new HashMap<>();

    /**
     * Sum in metres of the segments in orientationList; the entered distance may not exceed it.
     */
    private float selectDistance;
    /**
     * Marker at the midpoint of the faulty segment, replaced on each locate and removed by
     * onReset.
     */
    private Marker faultMarker;

    /**
     * initView must run before any route is drawn, because showCable and setState write to the
     * views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_fault_judgment);
        setSdkTitle("光缆自动判障");

        wellIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_point);
        poleIcon = BitmapDescriptorFactory.fromResource(R.drawable.iconmarka);
        ledupIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_2);
        stationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_station);
        generatorIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_generator);
        occIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_occ);
        bsIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_click);
        odbIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_odb);
        jointIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_joint);
        CDIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_sp);
        SBFZDIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding_equpoint);

        initView();
        initMapView(savedInstanceState);
    }

    /**
     * Receives the cable picked in the screen that onSearch opened with request code 0; only
     * result code 0 with data is accepted. The serialized mapData extra is turned into a map, from
     * which getCable reads resLogicName and GID.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                getCable(map);
            }
        }
    }

    /**
     * Asks the server for the points and segments of the chosen resource and draws them. The keys
     * type and id are put only when the matching entries are non-null, so a missing one is sent as
     * null. The progress dialog shown here is dismissed in both onNext and onError.
     */
    private void getCable(HashMap<String, Object> objectMap) {
        HashMap<String, String> map = new HashMap<>();
        if (objectMap.get("resLogicName") != null) {
            map.put("type", objectMap.get("resLogicName").toString());
        }
        if (objectMap.get("GID") != null) {
            map.put("id", objectMap.get("GID").toString());
        }
        showDialog();

        HttpUtils.post(HttpUtils.getRetrofit(Urls.main).create(NetService.class)
                .routePost("rm!getSpecialMarks.interface", map.get("type"), map.get("id"), ApplicationValue.UID), new Observer<RouteBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RouteBean value) {
                dismissDialog();
                // Result 0 means info holds the route as JSON; for any other result, info is shown
                // as the message text.
                if (value.getResult() == 0) {
                    apoiInfoBean = GsonUtils.getGson().fromJson(value.getInfo(), new TypeToken<ApoiInfoBean>() {
                    }.getType());
                    // A reply with no points is reported by a toast and leaves the map as it was.
                    if (apoiInfoBean != null && apoiInfoBean.getList_d() != null && apoiInfoBean.getList_d().size() != 0) {
                        showCable(apoiInfoBean, true);
                    } else {
                        Toast.makeText(FaultJudgmentActivity.this, "暂无资源信息", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FaultJudgmentActivity.this, value.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(FaultJudgmentActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Redraws a route from scratch. It clears the map and all per-route state, then draws a marker
     * and label for each point and a polyline for each distinct segment. It shows the summed
     * length and finally enters START. With animate false, as in onReset, the camera stays where
     * it is.
     */
    private void showCable(ApoiInfoBean apoiInfoBean, boolean animate) {
        aMap.clear(true);
        state = NORMAL;
        markerList.clear();
        textMap.clear();
        polylineList.clear();
        orientationList.clear();
        previousStartMarker = null;
        previousStartIcon = null;
        previousOrientationMarker = null;
        previousOrientationIcon = null;
        previousPolyline = null;
        // The distance input stays disabled until setState reaches OVER.
        allDistanceTv.setVisibility(View.GONE);
        numberEt.setText(null);
        numberEt.setHint("请输入数值");
        numberEt.setEnabled(false);

        if (apoiInfoBean.getList_d() == null || apoiInfoBean.getList_d().size() == 0) {
            Toast.makeText(this, "暂无资源信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Ends up holding the last point whose coordinates parsed, and the camera centres on that
        // point.
        LatLng first = null;
        for (int i = 0; i < apoiInfoBean.getList_d().size(); i++) {
            ApoiInfoBean bean = apoiInfoBean.getList_d().get(i);
            try {
                // Points are placed by their start coordinates; a point whose latitude or
                // longitude does not parse is skipped after a toast.
                LatLng markEnd = new LatLng(Double.parseDouble(bean.getMarkSLat()), Double.parseDouble(bean.getMarkSLon()));
                first = markEnd;
            } catch (Exception e) {
                Toast.makeText(this, "经纬度错误！", Toast.LENGTH_SHORT).show();
                continue;
            }

            BitmapDescriptor icon = wellIcon;
            MarkerOptions markerOptions = new MarkerOptions().position(first).icon(icon).visible(true).zIndex(9F).draggable(true);

            // A point whose type is null gets no marker or label at all. A listed type picks its
            // icon, and an unlisted one keeps wellIcon.
            if (bean.getMarkResType() != null) {
                switch (bean.getMarkResType()) {
                    case "markStone":
                        icon = bsIcon;
                        break;
                    case "ODB_Equt":
                        icon = odbIcon;
                        break;
                    case "well":
                        icon = wellIcon;
                        break;
                    case "pole":
                        icon = poleIcon;
                        break;
                    case "ledUp":
                        icon = ledupIcon;
                        break;
                    case "stationBase":
                        icon = stationIcon;
                        break;
                    case "generator":
                        icon = generatorIcon;
                        break;
                    case "OCC_Equt":
                        icon = occIcon;
                        break;
                    case "joint":
                        icon = jointIcon;
                        break;
                    case "supportingPoints":
                        icon = CDIcon;
                        break;
                    case "EquipmentPoint":
                        icon = SBFZDIcon;
                        break;
                }

                markerOptions.icon(icon);
                Marker marker = mapView.getMap().addMarker(markerOptions);
                // The bean attached here is what onMarkerClick and showLine read back; markers
                // without an object, such as faultMarker, are ignored by both.
                marker.setObject(bean);
                markerList.add(marker);

                TextOptions textOptions = new TextOptions().backgroundColor(0xAA4682B4).fontSize(25)
                        .fontColor(Color.WHITE)
                        .rotate(0).position(first)
                        .text(bean.getMarkName() == null ? "" : bean.getMarkName());
                Text text = aMap.addText(textOptions);
                text.setObject(bean);
                // The label is keyed by marker id so that setState, selectOrientation and the walk
                // can show or hide it together with its marker.
                textMap.put(marker.getId(), text);
            }
        }
        double allDistance = 0.00;
        if (apoiInfoBean.getList_x() != null) {
            for (int i = 0; i < apoiInfoBean.getList_x().size(); i++) {
                ApoiInfoBean bean = apoiInfoBean.getList_x().get(i);
                LatLng start = null;
                LatLng end = null;

                // Each segment becomes a two-point line from its start coordinates to its end
                // coordinates.
                start = new LatLng(Double.parseDouble(bean.getMarkSLat()), Double.parseDouble(bean.getMarkSLon()));
                end = new LatLng(Double.parseDouble(bean.getMarkELat()), Double.parseDouble(bean.getMarkELon()));
                List<LatLng> latLngArrayList = new ArrayList<>();
                latLngArrayList.add(start);
                latLngArrayList.add(end);

                boolean isExist = false;

                // A segment is skipped when a drawn line already has the same two points in the
                // same order, so neither the map nor the total counts it twice; the reversed pair
                // is not matched by this test.
                for (int j = 0; j < polylineList.size(); j++) {
                    if (latLngArrayList.equals(polylineList.get(j).getPoints())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    PolylineOptions polylineOptions = new PolylineOptions().width(6).color(Color.parseColor("#76c9ed"));
                    Polyline polyline = aMap.addPolyline(polylineOptions);
                    polyline.setPoints(latLngArrayList);
                    polylineList.add(polyline);
                    // Straight-line length in metres between the two ends, summed into the route
                    // total.
                    double distance = AMapUtils.calculateLineDistance(start, end);
                    allDistance += distance;
                }
            }
        }
        // Rounded to whole metres, so 1234.6 shows as 1235.
        allDistanceTv.setText(String.format(Locale.getDefault(), "*光缆段总长度%d米", Math.round(allDistance)));
        allDistanceTv.setVisibility(View.VISIBLE);
        if (animate) {
            animateCamera(first);
        }
        // The guard in setState lets this through because state was just reset to NORMAL and the
        // field apoiInfoBean is set before each call of showCable.
        setState("start");
    }

    /**
     * A null point, as when no point parsed, leaves the camera alone. Otherwise only the centre
     * moves and the zoom is kept.
     */
    private void animateCamera(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }


    private void initView() {
        startIcon = findViewById(R.id.start_icon);
        endIcon = findViewById(R.id.end_icon);
        leftLineRl = findViewById(R.id.left_line_rl);
        rightLineRl = findViewById(R.id.right_line_rl);
        leftLineLength = findViewById(R.id.left_line_length);
        rightLineLength = findViewById(R.id.right_line_length);
        faultAddress = findViewById(R.id.address);
        lineRl = findViewById(R.id.line_rl);
        addressRl = findViewById(R.id.address_rl);
        startBt = findViewById(R.id.start);
        orientationBt = findViewById(R.id.orientation);
        locationRl = findViewById(R.id.location);
        allDistanceTv = findViewById(R.id.distance_all);
        editText = findViewById(R.id.edit);
        // The keyboard's search action runs onSearch; returning true consumes every editor action.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch(v);
            }
            return true;
        });

        numberEt = findViewById(R.id.number);

        numberEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The locate button stays grey and unclickable while the field is empty.
                if ("".equals(s.toString())) {
                    locationRl.setBackgroundResource(R.drawable.bg_rectangle_corners_solid_gray);
                    locationRl.setClickable(false);
                } else {
                    locationRl.setBackgroundResource(R.drawable.bg_rectangle_corners_solid_red);
                    locationRl.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values above selectDistance are wiped with a toast. An empty field and a lone
                // point are skipped because parseFloat would throw on them. Example: with 412.7 m
                // walked, typing 413 clears the field, while 412.7 stays.
                if (!"".equals(s.toString()) && !".".equals(s.toString()) && Float.parseFloat(s.toString()) > selectDistance) {
                    numberEt.setText(null);
                    Toast.makeText(FaultJudgmentActivity.this, "您输入的数值不能超过光缆段的剩余长度", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化地图view
     */
    private void initMapView(Bundle savedInstanceState) {

        mapView = findViewById(R.id.map);
        aMap = mapView.getMap();


        // Shows the user's position with a transparent accuracy circle stroke and fill, refreshed
        // every 2000 ms; onNavi later reads this position through getMyLocation.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);
        mapView.getMap().getUiSettings().setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setLogoBottomMargin(-100);

        // Starting zoom is 15. showCable later moves only the centre, so this zoom is kept.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(15f));
        // Marker taps go to onMarkerClick, which drives the state flow.
        aMap.setOnMarkerClickListener(this);

        // MapView needs its own onCreate with the saved state; the overrides below forward the
        // remaining lifecycle calls to it in the same way.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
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
    }

    /**
     * The map view is destroyed after the activity's own teardown, so it must not be used after
     * this point.
     */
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

    public void onBack(View view) {
        this.finish();
    }

    /**
     * Hides the keyboard, then opens the result screen with a cable search for the typed text.
     * Request code 0 ties its reply to onActivityResult.
     */
    public void onSearch(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Intent intent = new Intent(this, TestSelectResultActivity.class);
        intent.putExtra("name", "cable");
        intent.putExtra("searchName", editText.getText().toString());
        startActivityForResult(intent, 0);
    }

    /**
     * Drives the first two steps of the tap flow. A marker without an object, such as faultMarker,
     * has no effect, and neither does any tap outside START and ORIENTATION. Returning true
     * consumes every tap, so the map's default marker handling does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() == null) {
            return true;
        }
        switch (state) {
            case START:
                // The previous start marker gets its old icon back, and this marker's current icon
                // is saved before it is swapped.
                if (previousStartMarker != null && previousStartIcon != null) {
                    previousStartMarker.setIcon(previousStartIcon);
                }
                previousStartMarker = marker;
                previousStartIcon = marker.getOptions().getIcon();
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_fault_marker_start));
                // The state must change before selectOrientation hides the other markers; the next
                // tap then picks the direction.
                setState("orientation");
                selectOrientation(marker);
                break;
            case ORIENTATION:
                // Tapping the start marker again does nothing here. Any other marker with an
                // object is accepted, and selectRange then checks whether it is one of the
                // neighbours in selectLineMap.
                if (!marker.equals(previousStartMarker)) {
                    if (previousOrientationMarker != null && previousOrientationIcon != null) {
                        previousOrientationMarker.setIcon(previousOrientationIcon);
                    }
                    previousOrientationMarker = marker;
                    previousOrientationIcon = marker.getOptions().getIcon();
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_fault_marker_orientation));
                    setState("over");
                    selectRange(marker);
                }
                break;
        }


        return true;
    }

    /**
     * Only works while a direction is awaited. On confirm, the start marker regains its old icon,
     * and setState with "start" shows all markers, labels and segments again so that a new start
     * can be tapped.
     */
    public void onRestart(View view) {
        if (state != ORIENTATION) {
            return;
        }
        CommonDialog.newInstance().setTitle("提示").setContent("是否重新选择起点位置？")
                .setNegative("取消").setPositive("确认")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        if (previousStartMarker != null && previousStartIcon != null) {
                            previousStartMarker.setIcon(previousStartIcon);
                        }
                        setState("start");
                    }
                }).show(getFragmentManager());
    }

    /**
     * Moves the tap flow to the step named by the string form of _state, and sets the backgrounds
     * of the two step buttons to mark that step. An unknown name changes nothing.
     */
    private void setState(Object _state) {
        String s = _state.toString();
        switch (s) {
            case "start":
                // START can be entered only from ORIENTATION, or from NORMAL once a route is
                // loaded; from START or OVER the call does nothing. Example: onRestart in
                // ORIENTATION passes, while a second call made in START is ignored.
                if (state != ORIENTATION && (state != NORMAL || apoiInfoBean == null)) {
                    break;
                }
                state = START;

                startBt.setBackgroundResource(R.mipmap.icon_fault_marker_start);
                orientationBt.setBackgroundResource(R.mipmap.icon_fault_orientation);

                // Undoes the hiding done by selectOrientation and selectRange.
                for (Polyline polyline : polylineList) {
                    polyline.setVisible(true);
                }
                for (Marker marker : markerList) {
                    marker.setVisible(true);
                    textMap.get(marker.getId()).setVisible(true);
                }
                break;
            case "orientation":
                state = ORIENTATION;

                startBt.setBackgroundResource(R.mipmap.icon_fault_start);
                orientationBt.setBackgroundResource(R.mipmap.icon_fault_marker_orientation);
                break;
            case "over":
                state = OVER;

                startBt.setBackgroundResource(R.mipmap.icon_fault_start);
                orientationBt.setBackgroundResource(R.mipmap.icon_fault_orientation);

                // Only in this step can a distance be typed.
                numberEt.setEnabled(true);
                break;
            case "normal":
                state = NORMAL;
                break;
        }
    }

    /**
     * Follows the cable outward from latLng. It shows the marker standing there, adds this
     * segment's length to selectDistance, paints the segment blue and appends it to
     * orientationList. It then recurses into the first segment not yet walked that has an end at
     * latLng, continuing from that segment's far end. Only one branch is followed at each joint,
     * and the walk stops when no such segment touches latLng, so a ring is walked once around.
     */
    private void nextPolyline(Polyline polyline, LatLng latLng) {
        for (Marker marker : markerList) {
            if (marker.getPosition().equals(latLng)) {
                marker.setVisible(true);
                textMap.get(marker.getId()).setVisible(true);
                break;
            }
        }
        // The length comes from the segment's two stored points, so the walking direction does not
        // change it.
        selectDistance += AMapUtils.calculateLineDistance(polyline.getPoints().get(0), polyline.getPoints().get(1));
        polyline.setColor(Color.parseColor("#76c9ed"));
        orientationList.add(polyline);
        for (Polyline polyline1 : polylineList) {
            // Skips the segment being walked and any segment already collected, which keeps the
            // recursion from turning back or looping.
            if (polyline1.getPoints().size() < 2 || polyline.equals(polyline1) || orientationList.contains(polyline1)) {
                continue;
            }
            if (polyline1.getPoints().get(0).equals(latLng)) {
                nextPolyline(polyline1, polyline1.getPoints().get(1));
                break;
            }
            if (polyline1.getPoints().get(1).equals(latLng)) {
                nextPolyline(polyline1, polyline1.getPoints().get(0));
                break;
            }
        }
    }

    /**
     * Second step, run for the direction marker. All segments turn grey, the start's other
     * neighbours are hidden, and a walk from the tapped marker rebuilds orientationList and
     * selectDistance. The segment from the start to the tapped marker is walked first, and the
     * walk then carries on past the tapped marker. A marker missing from selectLineMap leaves both
     * as they were.
     */
    private void selectRange(Marker marker) {
        for (Polyline polyline : polylineList) {
            polyline.setColor(Color.parseColor("#b2b2b2"));
        }
        Polyline orientation = null;
        for (String markerId : selectLineMap.keySet()) {
            if (markerId.equals(marker.getId())) {
                orientation = selectLineMap.get(markerId);
                continue;
            }
            for (Marker markerNew : markerList) {
                if (markerId.equals(markerNew.getId())) {
                    markerNew.setVisible(false);
                    textMap.get(markerNew.getId()).setVisible(false);
                    break;
                }
            }
        }
        if (orientation != null) {
            selectDistance = 0;
            orientationList.clear();
            nextPolyline(orientation, marker.getPosition());
        } else {
            return;
        }
        // The hint and the total are cut to whole metres, so 412.7 shows as 412.
        numberEt.setHint(String.format(Locale.getDefault(), "请输入数值(0~%dm)", (int) selectDistance));
        allDistanceTv.setText(String.format(Locale.getDefault(), "*光缆段总长度%d米", (int) selectDistance));
        allDistanceTv.setVisibility(View.VISIBLE);
    }

    /**
     * First step, run for the start marker. It rebuilds selectLineMap and shows only the start
     * marker and the markers that share a two-point segment with it, each with its label. Example:
     * with segments A–B and C–A, tapping A leaves A, B and C visible and maps B and C to their
     * segments.
     */
    private void selectOrientation(Marker marker) {
        selectLineMap.clear();
        for (Marker m : markerList) {
            // Each marker is first hidden unless it is the start marker, then shown again if a
            // segment links it to the start.
            m.setVisible(m.getId().equals(marker.getId()));
            textMap.get(m.getId()).setVisible(m.isVisible());
            for (int i = 0; i < polylineList.size(); i++) {
                Polyline polyline = polylineList.get(i);
                if (polyline.getPoints().size() != 2) {
                    continue;
                }
                if (polyline.getPoints().get(0).equals(marker.getPosition())) {
                    if (m.getPosition().equals(polyline.getPoints().get(1))) {
                        m.setVisible(true);
                        textMap.get(m.getId()).setVisible(true);
                        selectLineMap.put(m.getId(), polyline);
                    }
                } else if (polyline.getPoints().get(1).equals(marker.getPosition())) {
                    if (m.getPosition().equals(polyline.getPoints().get(0))) {
                        m.setVisible(true);
                        textMap.get(m.getId()).setVisible(true);
                        selectLineMap.put(m.getId(), polyline);
                    }
                }
            }
        }
    }

    /**
     * Confirming redraws the stored route without moving the camera, which also resets the state
     * flow and the input. It then removes the fault marker and hides the split bar and the address
     * panel.
     */
    public void onReset(View view) {
        if (apoiInfoBean == null) {
            return;
        }
        CommonDialog.newInstance().setTitle("提示")
                .setContent("是否回到最初状态？")
                .setNegative("取消").setPositive("确认")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        showCable(apoiInfoBean, false);
                        if (faultMarker != null) {
                            faultMarker.remove();
                        }
                        lineRl.setVisibility(View.GONE);
                        addressRl.setVisibility(View.GONE);
                    }
                }).show(getFragmentManager());
    }

    /**
     * Does nothing until a route is loaded; the locate button itself is clickable only while the
     * input is non-empty. Only a which of 0 runs the locate step, as in the other confirmation
     * dialogs here.
     */
    public void onLocation(View view) {
        if (apoiInfoBean == null) {
            return;
        }
        CommonDialog.newInstance().setTitle("提示")
                .setContent("是否执行故障定位？")
                .setNegative("取消").setPositive("确认")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        onLocation();
                    }
                }).show(getFragmentManager());
    }

    /**
     * Walks the segments in the order nextPolyline collected them and adds up their lengths until
     * the running total reaches the entered distance. The segment where that happens holds the
     * fault. Example: with segments of 120, 80 and 200 m and 250 entered, the totals are 120, 200
     * and 400, so the third segment is chosen with p = 200 and q = 400 - 250 = 150. If the total
     * never reaches the value, nothing on screen changes. Each segment's ends are taken nearer end
     * first, so showLine puts the part towards the start on the left.
     */
    private void onLocation() {
        float value;
        try {
            // An empty field or a lone point throws here, and the locate step then does nothing.
            value = Float.parseFloat(numberEt.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        float count = 0;
        float _p = 0;
        // near tracks the end of the walk reached so far, starting at the chosen start marker; a
        // start marker exists once OVER has enabled the input.
        LatLng near = previousStartMarker.getPosition();
        for (Polyline polyline : orientationList) {
            List<LatLng> points = new ArrayList<>(polyline.getPoints());
            // Flips a copy of the points so that the first one is the end nearer the start; the
            // polyline itself keeps its stored order.
            if (points.get(1).equals(near)) {
                Collections.reverse(points);
            }
            near = points.get(1);
            float p = AMapUtils.calculateLineDistance(polyline.getPoints().get(0), polyline.getPoints().get(1));
            _p = p;
            count += p;
            if (count >= value) {
                if (previousPolyline != null) {
                    previousPolyline.setColor(Color.parseColor("#76c9ed"));
                }
                polyline.setColor(Color.parseColor("#ff1e00"));
                // The camera, the midpoint marker and the address use the stored order of points,
                // and the midpoint is the same in either order.
                animateCamera(polyline.getPoints().get(0));
                showAddress(polyline.getPoints());
                // count - value is the distance from the fault to the far end. Example: a total of
                // 400 after this segment with 250 entered gives 150, so 50 m lie on the start side
                // of a 200 m segment.
                showLine(points, _p, count - value);
                previousPolyline = polyline;
                break;
            }
        }
    }

    /**
     * Fills the split bar under the map with the two end icons and two weighted bars: p - q
     * towards the start and q towards the far end. Icons come only from markers currently on
     * screen whose bean start coordinates equal an end point.
     */
    private void showLine(List<LatLng> points, float p, float q) {
        if (points.size() >= 2) {
            // Within this method, this local list of on-screen markers hides the field of the same
            // name.
            List<Marker> markerList = mapView.getMap().getMapScreenMarkers();
            for (int i = 0; i < markerList.size(); i++) {
                if (markerList.get(i).getObject() != null) {
                    ApoiInfoBean apoiInfoBean = (ApoiInfoBean) markerList.get(i).getObject();
                    LatLng latLng = new LatLng(Double.parseDouble(apoiInfoBean.getMarkSLat()), Double.parseDouble(apoiInfoBean.getMarkSLon()));
                    if (latLng.equals(points.get(0))) {
                        startIcon.setImageBitmap(markerList.get(i).getOptions().getIcon().getBitmap());
                    }
                    if (latLng.equals(points.get(1))) {
                        endIcon.setImageBitmap(markerList.get(i).getOptions().getIcon().getBitmap());
                    }
                }
            }
        }
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) leftLineRl.getLayoutParams();
        // Each bar's weight is its length, but never less than one eighth of p, so a fault right
        // next to an end still leaves a visible bar. Example: p = 200 and q = 190 give a left
        // ratio of 10/200 = 0.05, so the left weight is raised to 25 and the right stays 190. With
        // q = 150, the weights are 50 and 150 unchanged.
        if ((p - q) / p < 0.125) {
            layoutParams1.weight = p * 0.125f;
        } else {
            layoutParams1.weight = p - q;
        }
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rightLineRl.getLayoutParams();
        if (q / p < 0.125) {
            layoutParams2.weight = p * 0.125f;
        } else {
            layoutParams2.weight = q;
        }
        // The labels show the real lengths rounded to whole metres, not the adjusted weights.
        leftLineLength.setText(String.format(Locale.getDefault(), "%dm", Math.round(p - q)));
        rightLineLength.setText(String.format(Locale.getDefault(), "%dm", Math.round(q)));
        lineRl.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the segment's midpoint as the fault position and asks for its address. Any earlier
     * fault marker is removed first, even when fewer than two points are given.
     */
    private void showAddress(List<LatLng> points) {
        if (faultMarker != null) {
            faultMarker.remove();
        }
        if (points.size() < 2) {
            return;
        }
        Double markLat_s = points.get(0).latitude;
        Double markLon_s = points.get(0).longitude;
        Double markLat_e = points.get(1).latitude;
        Double markLon_e = points.get(1).longitude;
        double latitude;
        double longitude;
        // Each branch adds half the gap to the smaller value, which gives the plain average.
        // Example: latitudes 30.0 and 30.2 give 30.1.
        if (markLat_e > markLat_s) {
            latitude = markLat_s + (markLat_e - markLat_s) / 2;
        } else {
            latitude = markLat_e + (markLat_s - markLat_e) / 2;
        }
        if (markLon_e > markLon_s) {
            longitude = markLon_s + (markLon_e - markLon_s) / 2;
        } else {
            longitude = markLon_e + (markLon_s - markLon_e) / 2;
        }
        middle = new LatLng(latitude, longitude);
        faultMarker = aMap.addMarker(new MarkerOptions().position(middle)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_fault_position))
                .draggable(true)
                .period(10));

        Geocoder geocoder = new Geocoder(this);
        // The handler field below is passed so that it receives the outcome of the lookup.
        geocoder.getAddrString(latitude, longitude, handler);
    }

    /**
     * Set to the fault marker's position by each showAddress call.
     */
    private LatLng middle;
    /**
     * Created while the activity is built on the main thread, so its messages run there and may
     * update views. Message 103 shows obj as the address and reveals the address panel. Message
     * 101 writes a placeholder text but leaves the panel's visibility as it was. Both use the same
     * indents from dimension resources.
     */
    private final Handler handler = new Handler(message -> {
        switch (message.what) {
            case 101:
                faultAddress.setText(ValueUtils.createIndentedText("暂无地址信息",
                        (int) getResources().getDimension(R.dimen.inc_dp_42),
                        (int) getResources().getDimension(R.dimen.inc_dp_9)));
                break;
            case 103:
                faultAddress.setText(ValueUtils.createIndentedText(message.obj.toString(),
                        (int) getResources().getDimension(R.dimen.inc_dp_42),
                        (int) getResources().getDimension(R.dimen.inc_dp_9)));
                addressRl.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    });

    /**
     * Needs a position from the map's location layer, which initMapView turned on; without one,
     * only a toast is shown. The current coordinates go to MapUtils, whose openMap is given this
     * activity.
     */
    public void onNavi(View view) {
        Location myLocation = mapView.getMap().getMyLocation();
        if (myLocation == null) {
            Toast.makeText(this, "暂未获取到当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        MapUtils mapUtils = new MapUtils(myLocation.getLatitude(), myLocation.getLongitude());
        mapUtils.openMap(this);
    }
}
