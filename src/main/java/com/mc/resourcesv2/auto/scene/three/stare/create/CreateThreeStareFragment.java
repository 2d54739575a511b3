/*
 * Builds the form for creating a "three stare" work order and previews the chosen area on an
 * embedded AMap view. Taps on the form rows open child activities through result launchers. Their
 * results fill the text views or the shared peopleList, typeMap and rangeMap fields. The create
 * button checks each field in a fixed order, merges everything into one data map and passes it to
 * the shared view model. The view model's tips, loading and result events drive toasts, a loading
 * dialog and closing the host activity. Each map lifecycle call is forwarded from the fragment to
 * the MapView.
 */
package com.mc.resourcesv2.auto.scene.three.stare.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseCreateThreeStareFragBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.scene.three.stare.create.input.InputActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.select.SelectDateActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.select.SelectPeopleActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.select.SelectTypeActivity;
import com.mc.resourcesv2.auto.scene.three.stare.range.ThreeStareRangeActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.picker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateThreeStareFragment extends BaseAppFragment {

    private IncreaseCreateThreeStareFragBinding mBinding;
    private CreateThreeStareViewModel mViewModel;
    /**
     * Selected people, replaced as a whole by each people-selection result. The create handler
     * reads each entry's "id", "realName" and "phone" keys.
     */
    private final ArrayList<HashMap<String, Object>> peopleList = new ArrayList<>();
    /**
     * Request body, built up again on every create press. It is never cleared, so a key put by an
     * earlier press stays unless a later press overwrites it.
     */
    private final HashMap<String, Object> data = new HashMap<>();
    /**
     * Selected marking mode. "markType" picks the branch ("1" or "2"); the other keys read are
     * "isPhoto", "markOrderSandingTimes", "timeInterval" and "signTimes".
     */
    private final HashMap<String, Object> typeMap = new HashMap<>();
    /**
     * Chip labels shown by mTypeAdapter, rebuilt from typeMap after each type result.
     */
    private final ArrayList<String> typeList = new ArrayList<>();
    /**
     * Range result holding "drawingSelectionList" (polygon vertices) and "resPointList"
     * (resources). initPoint also writes "resNum" into it from a background thread.
     */
    private final HashMap<String, Object> rangeMap = new HashMap<>();

    /**
     * Registered in initLauncher and launched only from click handlers. Handlers look the fields
     * up when tapped, so registering after initListener still works.
     */
    private ActivityResultLauncher<Intent> inputNameLauncher;
    private ActivityResultLauncher<Intent> inputDescribeLauncher;
    private ActivityResultLauncher<Intent> selectDataLauncher;
    private ActivityResultLauncher<Intent> selectPeopleLauncher;
    private ActivityResultLauncher<Intent> selectTypeLauncher;
    private ActivityResultLauncher<Intent> selectRangeLauncher;

    private SelectTypeAdapter mTypeAdapter;

    /**
     * The arguments bundle is empty; the fragment needs no arguments.
     */
    public static CreateThreeStareFragment newInstance() {
        CreateThreeStareFragment fragment = new CreateThreeStareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = IncreaseCreateThreeStareFragBinding.inflate(inflater, container, false);
        // The view model comes from the host activity, so this fragment and the activity share its
        // state and events.
        mViewModel = CreateThreeStareActivity.obtainViewModel(getLifecycleActivity());
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSdkTitle("创建三盯工单");
        // initMapView runs first because it calls mapView.onCreate, which must come before the
        // resume, pause and destroy calls forwarded below.
        initMapView(savedInstanceState);
        initView();
        initEvent();
        initAdapter();
        initListener();
        initLauncher();
    }

    private void initView() {
        // Work-order number taken from the current time, down to milliseconds, as a 17-digit
        // string; it is not editable.
        mBinding.number.setText(TimeUtils.getTime("yyyyMMddHHmmssSSS"));
    }

    private void initEvent() {
        // Only a non-null message becomes a toast, so an event whose content was already taken
        // shows nothing.
        mViewModel.getTips().observe(activity, event -> {
            String msg = event.getContentIfNotHandled();
            if (msg != null) {
                showToast(msg);
            }
        });
        mViewModel.getLoading().observe(activity, event -> {
            // Content true shows the loading dialog; any other value hides it.
            if (event.getContentIfNotHandled()) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }
        });
        // Any non-null result means the order was created, so the host activity closes and leaves
        // the form.
        mViewModel.getResult().observe(activity, event -> {
            if (event.getContentIfNotHandled() != null) {
                activity.finish();
            }
        });
    }

    private void initAdapter() {
        mTypeAdapter = new SelectTypeAdapter(context, R.layout.increase_create_three_stare_item);
        mBinding.typeList.setAdapter(mTypeAdapter);
    }

    private void initListener() {
        mBinding.nameLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, InputActivity.class);
            intent.putExtra("title", "施工名称");
            intent.putExtra("text", mBinding.name.getText().toString());
            inputNameLauncher.launch(intent);
        });
        mBinding.describeLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, InputActivity.class);
            intent.putExtra("title", "施工描述");
            intent.putExtra("text", mBinding.describe.getText().toString());
            inputDescribeLauncher.launch(intent);
        });
        mBinding.startDateLayout.setOnClickListener(v -> {
            // The picker writes the chosen day back as yyyy-MM-dd. It opens on the current text if
            // a date is set, or on the current time if not.
            CustomDatePicker customDatePicker = new CustomDatePicker(context, date -> mBinding.startDate.setText(TimeUtils.getStringDate(date, "yyyy-MM-dd")));
            customDatePicker.setCanShowPreciseTime(false);
            String currentText = mBinding.startDate.getText().toString();
            if ("".equals(currentText)) {
                customDatePicker.show(TimeUtils.getCurrentData());
            } else {
                customDatePicker.show(TimeUtils.getDate(currentText, "yyyy-MM-dd").getTime());
            }
        });
        mBinding.endDateLayout.setOnClickListener(v -> {
            CustomDatePicker customDatePicker = new CustomDatePicker(context, date -> mBinding.endDate.setText(TimeUtils.getStringDate(date, "yyyy-MM-dd")));
            customDatePicker.setCanShowPreciseTime(false);
            String currentText = mBinding.endDate.getText().toString();
            if ("".equals(currentText)) {
                customDatePicker.show(TimeUtils.getCurrentData());
            } else {
                customDatePicker.show(TimeUtils.getDate(currentText, "yyyy-MM-dd").getTime());
            }
        });
        mBinding.dateLayout.setOnClickListener(v -> {
            // Specific dates can only be chosen inside a range, so both range ends must be set
            // first. The current selection is passed so it can be preselected.
            if ("".equals(mBinding.startDate.getText().toString()) || "".equals(mBinding.endDate.getText().toString())) {
                showToast("请先选择施工起止日期");
                return;
            }
            Intent intent = new Intent(context, SelectDateActivity.class);
            intent.putExtra("startDate", mBinding.startDate.getText().toString());
            intent.putExtra("endDate", mBinding.endDate.getText().toString());
            intent.putExtra("selectDate", mBinding.date.getText().toString());
            selectDataLauncher.launch(intent);
        });
        mBinding.peopleLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, SelectPeopleActivity.class);
            // The current list is sent so the selection screen can show who is already chosen.
            intent.putExtra("selectList", peopleList);
            selectPeopleLauncher.launch(intent);
        });
        mBinding.typeLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, SelectTypeActivity.class);
            intent.putExtra("selectMap", typeMap);
            selectTypeLauncher.launch(intent);
        });
        mBinding.range.setOnClickListener(v -> {
            Intent intent = new Intent(context, ThreeStareRangeActivity.class);
            // Flags for the range screen; rangeMap is passed so it can reopen with the previous
            // area.
            intent.putExtra("showQueryAddress", true);
            intent.putExtra("needSaveRange", false);
            intent.putExtra("range", rangeMap);
            selectRangeLauncher.launch(intent);
        });
        mBinding.create.setOnClickListener(v -> {
            // Number and description are stored before validation; the description may be empty.
            data.put("markOrderNo", mBinding.number.getText().toString());
            data.put("projectDesc", mBinding.describe.getText().toString());
            if ("".equals(mBinding.name.getText().toString())) {
                showToast("请填写施工名称");
                return;
            }
            data.put("projectName", mBinding.name.getText().toString());
            if ("".equals(mBinding.startDate.getText().toString())) {
                showToast("请填写施工起始日期");
                return;
            }
            data.put("workStartTime", mBinding.startDate.getText().toString());
            if ("".equals(mBinding.endDate.getText().toString())) {
                showToast("请填写施工结束日期");
                return;
            }
            data.put("workEndTime", mBinding.endDate.getText().toString());
            // Duration in whole days: the difference is divided by the 86,400,000 milliseconds in
            // a day and cut toward zero. A difference of 1.5 days gives 1; the same day gives 0.
            int duration = (int) (TimeUtils.getDifference(data.get("workStartTime"), data.get("workEndTime"), "yyyy-MM-dd") / (60 * 60 * 24 * 1000.0));
            data.put("duration", duration);
            // Dates are joined with "、" by the date screen. Splitting empty text gives one empty
            // element, not zero, so the first element is checked too.
            String[] dateArr = mBinding.date.getText().toString().split("、");
            if (dateArr.length == 0 || "".equals(dateArr[0])) {
                showToast("请填写三盯日期");
                return;
            }
            ArrayList<HashMap<String, Object>> dateList = new ArrayList<>();
            for (String date : dateArr) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("markDate", date);
                // markType "1" gives every date a fixed interval of "30"; "2" copies the chosen
                // interval. With no type chosen no interval is set, but the typeMap check below
                // then stops the create.
                if ("1".equals(typeMap.get("markType"))) {
                    map.put("timeInterval", "30");
                } else if ("2".equals(typeMap.get("markType"))) {
                    map.put("timeInterval", typeMap.get("timeInterval"));
                }
                dateList.add(map);
            }
            data.put("markOrderSandingDates", dateList);
            if (peopleList.isEmpty()) {
                showToast("请填写三盯人员");
                return;
            }
            // Ids are joined with commas and names and phones with "、". For example, ids 3 and 7
            // give "3,7". The StringBuilder objects themselves are stored in data, not Strings.
            StringBuilder markAccount = new StringBuilder();
            StringBuilder markAccountName = new StringBuilder();
            StringBuilder markAccountPhone = new StringBuilder();
            for (HashMap<String, Object> people : peopleList) {
                if (markAccount.length() != 0)
                    markAccount.append(",");
                markAccount.append(people.get("id"));
                if (markAccountName.length() != 0)
                    markAccountName.append("、");
                markAccountName.append(people.get("realName"));
                if (markAccountPhone.length() != 0)
                    markAccountPhone.append("、");
                markAccountPhone.append(people.get("phone"));
            }
            data.put("markAccount", markAccount);
            data.put("markAccountName", markAccountName);
            data.put("markAccountPhone", markAccountPhone);
            // Type and range are checked after dates and people, so their toasts only appear once
            // the earlier fields pass.
            if (typeMap.isEmpty()) {
                showToast("请选择三盯方式");
                return;
            }
            // putAll overwrites any key data already holds with the same name, so typeMap and then
            // rangeMap win over earlier entries.
            data.putAll(typeMap);
            if (rangeMap.isEmpty()) {
                showToast("请设置盯防区域");
                return;
            }
            data.putAll(rangeMap);
            // The same map instance is passed on every press.
            mViewModel.createWorkOrder(data);
        });
    }

    private void initLauncher() {
        // Every launcher ignores cancelled results and results with no intent, so the field keeps
        // its previous value.
        inputNameLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                mBinding.name.setText(result.getData().getStringExtra("text"));
            }
        });
        inputDescribeLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                mBinding.describe.setText(result.getData().getStringExtra("text"));
            }
        });
        selectDataLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                mBinding.date.setText(result.getData().getStringExtra("date"));
            }
        });
        selectPeopleLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                peopleList.clear();
                // The serializable extra is turned back into a list of maps by GsonUtils;
                // "peopleName" is shown as given.
                peopleList.addAll(GsonUtils.objectToList(result.getData().getSerializableExtra("peopleList")));
                mBinding.people.setText(result.getData().getStringExtra("peopleName"));
            }
        });
        selectTypeLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                typeMap.clear();
                // The chips are rebuilt from scratch. For markType "2" with isPhoto "1", interval
                // 30 and sign times 4, this gives four chips: the mode label, the photo label, the
                // interval and the count. Mode "1" lists one "start-end" chip per time slot.
                typeMap.putAll(GsonUtils.objectToMap(result.getData().getSerializableExtra("typeMap")));
                typeList.clear();
                if ("1".equals(typeMap.get("markType"))) {
                    typeList.add("常驻打卡");
                    if ("1".equals(typeMap.get("isPhoto"))) {
                        typeList.add("拍照");
                    }
                    for (HashMap<String, Object> time : GsonUtils.objectToList(typeMap.get("markOrderSandingTimes"))) {
                        typeList.add(String.format("%s-%s", time.get("workStartTime"), time.get("workEndTime")));
                    }
                } else if ("2".equals(typeMap.get("markType"))) {
                    typeList.add("资源签到");
                    if ("1".equals(typeMap.get("isPhoto"))) {
                        typeList.add("拍照");
                    }
                    typeList.add(String.format("间隔%s分钟", typeMap.get("timeInterval")));
                    typeList.add(String.format("签到%s次", typeMap.get("signTimes")));
                }
                mTypeAdapter.notifyAdapter(typeList);
            }
        });
        selectRangeLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                rangeMap.clear();
                rangeMap.putAll(GsonUtils.objectToMap(result.getData().getSerializableExtra("data")));
                // Removes the previous polygon, circle and markers before the new range is drawn;
                // the true argument keeps the my-location layer.
                mBinding.mapView.getMap().clear(true);
                initPolygon(GsonUtils.objectToList(rangeMap.get("drawingSelectionList")));
                // Resource markers are added on a new thread while the polygon is drawn on the
                // calling thread. The resNum write to rangeMap also happens on that thread.
                new Thread(() -> initPoint(GsonUtils.objectToList(rangeMap.get("resPointList")))).start();
            }
        });
    }

    /**
     * Draws the range polygon with a numbered marker at each vertex. It then draws a circle around
     * the polygon and zooms the camera to fit it.
     */
    private void initPolygon(ArrayList<HashMap<String, Object>> plackPoints) {
        PolygonOptions polygonOption = new PolygonOptions()
                .strokeWidth(5).strokeColor(Color.argb(255, 52, 205, 255))
                .fillColor(Color.argb(68, 52, 205, 255));
        for (HashMap<String, Object> plack : plackPoints) {
            Object lat = plack.get("lat");
            Object lon = plack.get("lon");
            // Vertices with a missing or empty coordinate are left out of both the polygon and the
            // markers.
            if (lat != null && !"".equals(lat) && lon != null && !"".equals(lon)) {
                LatLng point = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
                polygonOption.add(point);
                View view = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point, new FrameLayout(context), false);
                TextView textView = view.findViewById(R.id.item_marker_point);
                // The label is the entry's position in the full list plus one, so skipped vertices
                // leave gaps. indexOf returns the first equal map, so two identical entries get
                // the same number.
                String index = String.valueOf(plackPoints.indexOf(plack) + 1);
                textView.setText(index);
                MarkerOptions markerOption = new MarkerOptions()
                        .anchor(0.5F, 0.5F)
                        .position(point)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromView(view));
                Marker marker = mBinding.mapView.getMap().addMarker(markerOption);
                marker.setClickable(false);
            }
        }
        Polygon polygon = mBinding.mapView.getMap().addPolygon(polygonOption);
        // The circle is centred on the polygon's centroid. Its radius is the farthest vertex
        // distance plus 100, so every vertex lies inside it.
        LatLng centerOfGravityPoint = AMapUtil.getCenterOfGravityPoint(polygon.getPoints());
        double maxRadius = 0;
        for (LatLng point : polygon.getPoints()) {
            double distance = AMapUtil.calculateLineDistance(point, centerOfGravityPoint);
            if (distance > maxRadius) {
                maxRadius = distance;
            }
        }
        CircleOptions circleOption = new CircleOptions()
                .center(centerOfGravityPoint)
                .radius(maxRadius + 100)
                .strokeWidth(5)
                .setStrokeDottedLineType(0)
                .strokeColor(Color.argb(255, 28, 220, 60))
                .fillColor(Color.argb(34, 28, 220, 60));
        Circle circle = mBinding.mapView.getMap().addCircle(circleOption);
        // Fit the camera to six points on the circle's outline
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        int numPoints = 6;
        // Six points at 60-degree steps on the circle's outline. Each radius is divided by the two
        // divisors to get degree offsets added to the centre. At i = 0, sin is 0 and cos is 1, so
        // the point is straight east of the centre.
        double angleIncrement = 2 * Math.PI / numPoints;
        for (int i = 0; i < numPoints; i++) {
            double latitude = centerOfGravityPoint.latitude + Math.sin(i * angleIncrement) * circle.getRadius() / 111194.94;
            double longitude = centerOfGravityPoint.longitude + Math.cos(i * angleIncrement) * circle.getRadius() / 82633.48;
            boundsBuilder.include(new LatLng(latitude, longitude));
        }
        // The 100 is padding around the bounds, so the circle does not touch the map's edges.
        mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
    }

    /**
     * Puts one marker per resource, plus an end marker and a coloured line for resources that have
     * end coordinates. resNum counts every entry, including ones skipped below.
     */
    private void initPoint(ArrayList<HashMap<String, Object>> points) {
        rangeMap.put("resNum", points.size());
        for (HashMap<String, Object> point : points) {
            if (point.get("lat") == null || point.get("lon") == null) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(StrUtils.getStr(point.get("lat"))),
                    Double.parseDouble(StrUtils.getStr(point.get("lon"))));
            // A coordinate of exactly 0 is treated as unset and skipped.
            if (latLng.latitude == 0 || latLng.longitude == 0) {
                continue;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).anchor(0.5f, 1f);
            // Icons pair point types with section types: stayPoint/poleSect, hole/pipeSect and
            // marker/markerSect. Any other type gets the connect-box icon.
            if ("stayPoint".equals(point.get("resType")) || "poleSect".equals(point.get("resType"))) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_stay_point));
            } else if ("hole".equals(point.get("resType")) || "pipeSect".equals(point.get("resType"))) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_hole));
            } else if ("marker".equals(point.get("resType")) || "markerSect".equals(point.get("resType"))) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_marker));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_opt_connect_box));
            }
            mBinding.mapView.getMap().addMarker(markerOptions).setClickable(false);
            // Entries without end coordinates are plain points, so no line is drawn.
            if (point.get("endLat") == null || point.get("endLon") == null) {
                continue;
            }
            LatLng endLatLng = new LatLng(Double.parseDouble(StrUtils.getStr(point.get("endLat"))),
                    Double.parseDouble(StrUtils.getStr(point.get("endLon"))));
            if (endLatLng.latitude == 0 || endLatLng.longitude == 0) {
                continue;
            }
            MarkerOptions endMarkerOptions = new MarkerOptions().position(endLatLng).anchor(0.5f, 1f);
            if ("stayPoint".equals(point.get("resType")) || "poleSect".equals(point.get("resType"))) {
                endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_stay_point));
            } else if ("hole".equals(point.get("resType")) || "pipeSect".equals(point.get("resType"))) {
                endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_hole));
            } else if ("marker".equals(point.get("resType")) || "markerSect".equals(point.get("resType"))) {
                endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_marker));
            } else {
                endMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_opt_connect_box));
            }
            mBinding.mapView.getMap().addMarker(endMarkerOptions).setClickable(false);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(4F)
                    .add(latLng, endLatLng);
            // The line colour follows the same type pairs as the icons.
            if ("stayPoint".equals(point.get("resType")) || "poleSect".equals(point.get("resType"))) {
                polylineOptions.color(Color.argb(255, 50, 250, 200));
            } else if ("hole".equals(point.get("resType")) || "pipeSect".equals(point.get("resType"))) {
                polylineOptions.color(Color.argb(255, 50, 50, 200));
            } else if ("marker".equals(point.get("resType")) || "markerSect".equals(point.get("resType"))) {
                polylineOptions.color(Color.argb(255, 250, 50, 200));
            } else {
                polylineOptions.color(Color.argb(255, 38, 181, 215));
            }
            mBinding.mapView.getMap().addPolyline(polylineOptions);
        }
    }

    /**
     * Sets up the location dot and map controls and centres the camera on App.getLocation() at
     * zoom 16.
     */
    public void initMapView(Bundle savedInstanceState) {
        AMap aMap = mBinding.mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        // The location dot refreshes every 2000 ms and rotates with the heading without moving the
        // camera. Its accuracy circle is fully transparent.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setCompassEnabled(false);
        LatLng myLocation = App.getLocation();
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16));
        // While a finger is down on the map, the scroll view is told not to take the touch, so
        // drags pan the map. ACTION_UP releases it so the page can scroll again.
        aMap.setOnMapTouchListener(event ->
                mBinding.scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP));
        // Starts the MapView with the saved state; the onSaveInstanceState override below writes
        // that state.
        mBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView state and lifecycle are forwarded by hand in each of these overrides.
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

    /**
     * Inner class so the click handler can reach typeMap and selectTypeLauncher of the enclosing
     * fragment.
     */
    class SelectTypeAdapter extends BaseAdapter<String> {

        public SelectTypeAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        public void getView(BaseAdapter<String>.ViewHolder holder, String item, int position) {
            // Position 0 always holds the mode label, so it gets the yellow style; every later
            // chip is pink.
            if (position == 0) {
                holder.setTextColor(R.id.text, Color.parseColor("#ff9829"));
                holder.setBackground(R.id.text, R.drawable.bg_corners_yellow_ffea);
            } else {
                holder.setTextColor(R.id.text, Color.parseColor("#FF8080"));
                holder.setBackground(R.id.text, R.drawable.bg_corners_pink_ffe6);
            }
            holder.setText(R.id.text, item);
            // Tapping any chip reopens type selection with the current typeMap, the same as
            // tapping the type row.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(CreateThreeStareFragment.this.context, SelectTypeActivity.class);
                intent.putExtra("selectMap", typeMap);
                selectTypeLauncher.launch(intent);
            });
        }
    }
}
