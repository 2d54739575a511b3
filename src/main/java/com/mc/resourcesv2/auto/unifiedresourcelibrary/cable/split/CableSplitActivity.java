/*
 * Lets the user split one optical cable section, either into two sections at a chosen intermediate
 * device or into several sections that share out its fibre count. The cable record arrives as the
 * serialized "data" extra and is kept in cableMap, and creation starts a fibre-count check in
 * getPairNumber. Picking a mode card (onHorizontal or onVertical) sets orientation and shows the
 * matching panel. In the two-section flow, getCableLocation puts the endpoints on the map, the
 * select dialog opens TestSelectResultActivity, and onActivityResult passes the picked device to
 * onSelectRes, which may look up its position before showSelectRes draws it and fills in lengths.
 * Each confirm button validates its panel and posts to a split endpoint; a 200 response sets
 * RESULT_OK and closes the screen.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.split;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseActivityCableSplitBinding;
import com.obvibex.oss2.databinding.IncreaseItemCableSplitBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.split.dialog.SelectDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Split state lives in these fields and is shared by the click handlers and network callbacks.
 * Progress, messages and the title go through the base activity's showDialog, dismissDialog,
 * baseToast and setSdkTitle.
 */
public class CableSplitActivity extends BaseAppCompatActivity {

    private IncreaseActivityCableSplitBinding mBinding;
    /**
     * Parsed once in onCreate. Its GID, capacity, name and endpoint keys feed every request and
     * the default names below.
     */
    private HashMap<String, Object> cableMap; //光缆原始数据
    /**
     * Null until showSelectRes accepts a device with coordinates, and reset by onSelectRes and
     * onHorizontal. The two-section confirm refuses to run while it is null.
     */
    private HashMap<String, Object> selectResMap; //所选接续设施
    /**
     * Set only by getCableLocation, when the response carries begin coordinates. showSelectRes
     * refuses a device while either endpoint is still null.
     */
    private LatLng startLocation; //拆分设备起点位置
    private LatLng endLocation; //拆分设备终点位置
    /**
     * Kept, like selectLine, so that the next selection can remove the previous overlay before
     * drawing a new one.
     */
    private Marker selectMarker; //选择设备地图点标记
    private Polyline selectLine; //设备-起点-终点连线标记
    /**
     * Null means no mode is picked. Tapping the active mode again does nothing, because
     * onHorizontal and onVertical return early on a match, and both cancel buttons set it back to
     * null.
     */
    private String orientation; //拆分方向,vertical纵向,horizontal横向
    /**
     * Request code matched in onActivityResult for the device picker.
     */
    private final int REQUEST_SELECT = 1; // 选择资源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any other mBinding access below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_activity_cable_split);

        // The header fields come straight from the cable record. Capacity goes through getIntStr,
        // the same form that is later compared with fibre totals.
        cableMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("data"));
        mBinding.routeName.setText(StrUtils.getStr(cableMap.get("route")));
        mBinding.cableName.setText(StrUtils.getStr(cableMap.get("cableName")));
        mBinding.cableStartName.setText(StrUtils.getStr(cableMap.get("cableStart")));
        mBinding.cableEndName.setText(StrUtils.getStr(cableMap.get("cableEnd")));
        mBinding.pairNumber.setText(StrUtils.getIntStr(cableMap.get("capacity")));

        // The MapView needs the saved state here, plus the lifecycle forwarding in onResume,
        // onPause, onSaveInstanceState, onLowMemory and onDestroy, to render and release its
        // resources.
        mBinding.mapView.onCreate(savedInstanceState);
        UiSettings uiSettings = mBinding.mapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);

        // The dialog yields a string that is passed as the "name" extra to the picker. The
        // picker's result comes back through onActivityResult under REQUEST_SELECT.
        mBinding.select.setOnClickListener(v -> SelectDialog.newInstance().setListener(s -> {
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", s);
            startActivityForResult(intent, REQUEST_SELECT);
        }).show(getSupportFragmentManager()));

        // Confirm for the two-section panel, the one onHorizontal shows. The checks run in order:
        // a device is chosen, both names are filled, the names differ. The first failure toasts
        // and stops.
        mBinding.verticalSplitConfirm.setOnClickListener(v -> {
            if (null == selectResMap) {
                baseToast("请选择设备");
                return;
            }
            String cableA = mBinding.newCableNameFirst.getText().toString();
            String cableB = mBinding.newCableNameSecond.getText().toString();
            if ("".equals(cableA) || "".equals(cableB)) {
                baseToast("光缆段名称不能为空");
                return;
            }
            if (Objects.equals(cableA, cableB)) {
                baseToast("光缆段名称不能重复");
                return;
            }
            // Section A runs from the cable's start facility to the chosen device, and section B
            // from the device to the end facility, so the device GID is sent as both endIdA and
            // beginIdB. Lengths come from the view tags, which hold whole metres, not from the
            // kilometre text on screen.
            onHorizontalSplit(StrUtils.getStr(cableMap.get("GID")),
                    cableA,
                    StrUtils.getStr(mBinding.newCableLengthFirst.getTag()),
                    StrUtils.getStr(cableMap.get("cableStart_Id")),
                    StrUtils.getStr(selectResMap.get("GID")),
                    cableB,
                    StrUtils.getStr(mBinding.newCableLengthSecond.getTag()),
                    StrUtils.getStr(selectResMap.get("GID")),
                    StrUtils.getStr(cableMap.get("cableEnd_Id")),
                    StrUtils.getStr(selectResMap.get("lat")),
                    StrUtils.getStr(selectResMap.get("lon")),
                    ApplicationValue.convertResTypeName(selectResMap.get("resLogicName")));
        });
        // Restores both mode cards to their unselected look and hides this panel. Clearing
        // orientation lets either mode be chosen again.
        mBinding.verticalSplitCancel.setOnClickListener(v -> {
            mBinding.verticalLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mBinding.horizontalLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mBinding.verticalImage.setBackgroundResource(R.mipmap.ic_cable_split_vertical);
            mBinding.horizontalImage.setBackgroundResource(R.mipmap.ic_cable_split_horizontal);
            mBinding.verticalText.setTextColor(Color.parseColor("#333333"));
            mBinding.horizontalText.setTextColor(Color.parseColor("#333333"));
            mBinding.verticalSplitLayout.setVisibility(View.GONE);
            orientation = null;
        });

        // Rows added here get a visible delete button, unlike the two default rows built by
        // onVertical.
        mBinding.add.setOnClickListener(v -> mBinding.horizontalSplit.addView(getHorizontalSplitView(true)));
        // Collects one sectName/capacity map per row in display order, then checks for empty
        // names, then duplicate names, then the fibre total.
        mBinding.horizontalSplitConfirm.setOnClickListener(v -> {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            int total = 0;
            String[] nameList = new String[mBinding.horizontalSplit.getChildCount()];
            for (int i = 0; i < mBinding.horizontalSplit.getChildCount(); i++) {
                View child = mBinding.horizontalSplit.getChildAt(i);
                IncreaseItemCableSplitBinding item = DataBindingUtil.findBinding(child);
                if (null != item) {
                    // Sums the row counts. With capacity 12, the two default rows of 6 and 6 give
                    // a total of 12.
                    total += Integer.parseInt(item.pairNumber.getText().toString());
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sectName", item.cableName.getText().toString());
                    map.put("capacity", item.pairNumber.getText().toString());
                    list.add(map);
                    nameList[i] = item.cableName.getText().toString();
                }
            }
            // Duplicates collapse in the set, so a set smaller than the row count means a repeated
            // name. For example, rows A, B, A give 3 names but a set of 2.
            Set<String> set = new HashSet<>();
            for (String name : nameList) {
                if ("".equals(name)) {
                    baseToast("光缆段名称不能为空");
                    return;
                }
                set.add(name);
            }
            if (nameList.length != set.size()) {
                baseToast("光缆段名称不能重复");
                return;
            }
            // Compared as strings against getIntStr(capacity), so the total must equal the
            // original count exactly. Capacity 12 with rows 6, 6, 6 gives 18 and is rejected until
            // the counts are adjusted.
            if (!Objects.equals(String.valueOf(total), StrUtils.getIntStr(cableMap.get("capacity")))) {
                baseToast("纤芯数量超出/少于原纤芯数，请进行调整后保存");
                return;
            }
            // The total sent as capacity always equals the original count here, since the check
            // above has passed.
            onVerticalSplit(StrUtils.getStr(cableMap.get("GID")),
                    String.valueOf(total),
                    list);
        });
        // Same reset as the other cancel button, but it hides the multi-row panel instead.
        mBinding.horizontalSplitCancel.setOnClickListener(v -> {
            mBinding.verticalLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mBinding.horizontalLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mBinding.verticalImage.setBackgroundResource(R.mipmap.ic_cable_split_vertical);
            mBinding.horizontalImage.setBackgroundResource(R.mipmap.ic_cable_split_horizontal);
            mBinding.verticalText.setTextColor(Color.parseColor("#333333"));
            mBinding.horizontalText.setTextColor(Color.parseColor("#333333"));
            mBinding.horizontalSplitLayout.setVisibility(View.GONE);
            orientation = null;
        });

        setSdkTitle("拆分光缆段");

        // Runs once per creation, after all listeners are set, so a mismatch dialog can close the
        // screen before any split is attempted.
        getPairNumber();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    /**
     * 校验纤芯数
     */
    private void getPairNumber() {
        // Fetches the section's fibre rows and compares how many come back with the record's
        // capacity. For example, capacity 24 with 22 rows shows a non-cancellable dialog whose
        // confirm (which == 0) finishes the activity. A matching count does nothing further.
        showDialog();
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", cableMap.get("GID"));
        HttpUtils.post(service.universalPost("optRes",
                "selectPairBySectId",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    // Only the list size is used; the row contents are ignored.
                    if (!Objects.equals(StrUtils.getIntStr(cableMap.get("capacity")), String.valueOf(list.size()))) {
                        CommonAppDialog.newInstance()
                                .setTitle("提示")
                                .setShowCancel(false)
                                .setCanCancel(false)
                                .setContent("纤芯数量与实际不一致，请重新初始化后再试")
                                .setListener((dialog, which) -> {
                                    if (which == 0) {
                                        finish();
                                    }
                                }).show(getSupportFragmentManager());
                    }
                } else {
                    // A non-200 code only shows the server message, and the screen stays usable.
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure only toasts, and the screen stays open without the check
                // having run.
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_SELECT with result code 0 and a non-null Intent is handled. The "mapData"
        // extra becomes the device map and "name" becomes its display label.
        if (requestCode == REQUEST_SELECT && resultCode == 0 && null != data) {
            onSelectRes(GsonUtils.objectToMap(data.getSerializableExtra("mapData")),
                    data.getStringExtra("name"));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
    }

    /**
     * @param device 选择的设备
     */
    private void onSelectRes(HashMap<String, Object> device, String name) {
        // Drops the previous selection and its overlays first. If the lookup below fails, no
        // device is left selected and the two-section confirm refuses.
        selectResMap = null;
        if (null != selectLine) {
            selectLine.remove();
            selectLine = null;
        }
        if (null != selectMarker) {
            selectMarker.remove();
            selectMarker = null;
        }
        // Coordinates count as missing when lat is null or lon is an empty string. An ODF_Equt
        // device with a posit_Id can still be placed by looking up its position asynchronously;
        // any other device without coordinates is rejected.
        if (null == device.get("lat") || "".equals(device.get("lon"))) {
            if ("ODF_Equt".equals(device.get("resLogicName")) && null != device.get("posit_Id")) {
                getResLocation(device, name);
            } else {
                baseToast("请完善选择设备的经纬度信息");
            }
        } else {
            showSelectRes(device, name);
        }
    }

    /**
     * @param device 选择的设备
     */
    private void showSelectRes(HashMap<String, Object> device, String name) {
        // Repeated here because getResLocation calls this method even when its lookup returned no
        // rows.
        if (null == device.get("lat") || "".equals(device.get("lon"))) {
            baseToast("请完善选择设备的经纬度信息");
            return;
        }
        // Lengths and the drawn line need both cable endpoints, which exist only after
        // getCableLocation has found both sides.
        if (null == startLocation || null == endLocation) {
            baseToast("缺少光缆段起止经纬度，不可选择设备");
            return;
        }
        selectResMap = device;
        // The device name becomes the end of section A and the start of section B.
        mBinding.cableEndNameFirst.setText(name);
        mBinding.cableStartNameSecond.setText(name);
        if (null != device.get("lat") && !"".equals(device.get("lon"))) {
            double lat = Double.parseDouble(StrUtils.getStr(device.get("lat")));
            double lon = Double.parseDouble(StrUtils.getStr(device.get("lon")));
            // calculateLineDistance gives straight-line metres. The text shows truncated whole
            // kilometres and the tag keeps truncated whole metres for the request, e.g. 2750.6 m
            // shows "2" and tags "2750".
            float distanceSplitStart = AMapUtils.calculateLineDistance(startLocation,
                    new LatLng(lat, lon));
            mBinding.newCableLengthFirst.setText(String.valueOf((int) (distanceSplitStart / 1000)));
            mBinding.newCableLengthFirst.setTag(String.valueOf((int) (distanceSplitStart)));
            float distanceSplitEnd = AMapUtils.calculateLineDistance(endLocation,
                    new LatLng(lat, lon));
            mBinding.newCableLengthSecond.setText(String.valueOf((int) (distanceSplitEnd / 1000)));
            mBinding.newCableLengthSecond.setTag(String.valueOf((int) (distanceSplitEnd)));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_blue));
            markerOptions.position(new LatLng(lat, lon)).draggable(false).zIndex(1);
            selectMarker = mBinding.mapView.getMap().addMarker(markerOptions);

            // The dotted line runs start, device, end, so the split point stands out against the
            // solid cable line drawn by getCableLocation.
            List<LatLng> list = new ArrayList<>();
            list.add(startLocation);
            list.add(new LatLng(lat, lon));
            list.add(endLocation);

            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(6)
                    .addAll(list)
                    .setDottedLine(true)
                    .color(Color.parseColor("#58CC9C"));
            selectLine = mBinding.mapView.getMap().addPolyline(polylineOptions);

            // The camera fits all three points with 100 pixels of padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : list) {
                builder.include(latLng);
            }
            mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    /**
     * @param device  选择的设备
     * @param resName 设备名称
     */
    private void getResLocation(HashMap<String, Object> device, String resName) {
        // Looks up where an ODF device sits, keyed by posit_Id. posit_Type "1" queries the
        // "generator" logic name and any other value queries "EquipmentPoint". A result of "0"
        // means success.
        showDialog();
        NetService service = HttpUtils.getNetService(Urls.main);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "1".equals(device.get("posit_Type")) ? "generator" : "EquipmentPoint");
        map.put("GID", device.get("posit_Id"));
        HttpUtils.post(service.universalPost("rm!getCommonData.interface",
                GsonUtils.jsonRequest(map),
                ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    // If no rows come back, lat stays unset and showSelectRes refuses the device.
                    if (!list.isEmpty()) {
                        // Writes the first row's coordinates into the caller's device map, so the
                        // same map can become selectResMap with lat and lon filled in.
                        device.put("lat", list.get(0).get("lat"));
                        device.put("lon", list.get(0).get("lon"));
                    }
                    showSelectRes(device, resName);
                } else {
                    // On failure the info text is shown, and no device stays selected because
                    // onSelectRes already cleared it.
                    baseToast(baseBean.getInfo());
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
     * 开始拆分
     */
    private void onHorizontalSplit(String sectId,
                                   String sectNameA, String lengthA, String beginIdA, String endIdA,
                                   String sectNameB, String lengthB, String beginIdB, String endIdB,
                                   String midLat, String midLon, String type) {
        // Posts the two-section split: the section names, lengths in metres, begin and end
        // facility ids for A and B, the device coordinates as the midpoint, and the converted
        // device type. Success toasts, returns RESULT_OK and closes; a non-200 response shows its
        // data field and leaves the form open for another try.
        showDialog();
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("sectId", sectId);
        map.put("sectNameA", sectNameA);
        map.put("lengthA", lengthA);
        map.put("beginIdA", beginIdA);
        map.put("endIdA", endIdA);
        map.put("sectNameB", sectNameB);
        map.put("beginIdB", beginIdB);
        map.put("endIdB", endIdB);
        map.put("lengthB", lengthB);
        map.put("midLat", midLat);
        map.put("midLon", midLon);
        map.put("type", type);
        HttpUtils.post(service.universalPost("eqpApi",
                "updateOptSectSplitTra",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    baseToast("拆分成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    baseToast(universalBean.getData());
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
     * 横向拆分
     */
    public void onHorizontal(View view) {
        // Shows the two-section panel (verticalSplitLayout). It requires both start and end
        // facility ids, since they are sent as beginIdA and endIdB.
        if ("horizontal".equals(orientation)) {
            return;
        }
        if (null == cableMap.get("cableStart_Id") || null == cableMap.get("cableEnd_Id")) {
            baseToast("缺少起始/终止设施，不可横向拆分");
            return;
        }
        orientation = "horizontal";
        mBinding.horizontalLayout.setBackgroundResource(R.drawable.bg_stroke_red_ff);
        mBinding.verticalLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.horizontalImage.setBackgroundResource(R.mipmap.ic_cable_split_horizontal_select);
        mBinding.verticalImage.setBackgroundResource(R.mipmap.ic_cable_split_vertical);
        mBinding.horizontalText.setTextColor(Color.parseColor("#FF7D7D"));
        mBinding.verticalText.setTextColor(Color.parseColor("#333333"));

        mBinding.horizontalSplitLayout.setVisibility(View.GONE);
        mBinding.verticalSplitLayout.setVisibility(View.VISIBLE);
        // Both new names start as the original cable name, so the user must change at least one
        // before the distinct-name check passes.
        mBinding.newCableNameFirst.setText(StrUtils.getStr(cableMap.get("cableName")));
        mBinding.cableStartNameFirst.setText(StrUtils.getStr(cableMap.get("cableStart")));
        // Entering this mode discards any earlier device, and both lengths show 0 until a new
        // device is picked.
        selectResMap = null;
        mBinding.cableEndNameFirst.setText("");
        mBinding.newCableLengthFirst.setText("0");
        mBinding.newCableNameSecond.setText(StrUtils.getStr(cableMap.get("cableName")));
        mBinding.cableEndNameSecond.setText(StrUtils.getStr(cableMap.get("cableEnd")));
        mBinding.cableStartNameSecond.setText("");
        mBinding.newCableLengthSecond.setText("0");

        // clear() removes every overlay, including earlier cable lines and markers, before
        // getCableLocation redraws them.
        mBinding.mapView.getMap().clear();

        getCableLocation();
    }

    private void getCableLocation() {
        // Loads the cable's begin and end coordinates, draws a red marker for each side present
        // and a solid blue line through them, then fits the camera. Each side is handled on its
        // own, and showSelectRes refuses devices while either location is null.
        showDialog();
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", cableMap.get("GID"));
        HttpUtils.post(service.universalPost("optRes",
                "getOptSectLonLatInfo",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> longLat = GsonUtils.objectToMap(universalBean.getData());
                    List<LatLng> list = new ArrayList<>();
                    // A side counts as present when its lat is non-null and its lon is not an
                    // empty string.
                    if (null != longLat.get("beginLat") && !"".equals(longLat.get("beginLon"))) {
                        double lat = Double.parseDouble(StrUtils.getStr(longLat.get("beginLat")));
                        double lon = Double.parseDouble(StrUtils.getStr(longLat.get("beginLon")));
                        startLocation = new LatLng(lat, lon);
                        list.add(startLocation);

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_red));
                        markerOptions.position(new LatLng(lat, lon)).draggable(false).zIndex(1);
                        mBinding.mapView.getMap().addMarker(markerOptions);
                    }

                    if (null != longLat.get("endLat") && !"".equals(longLat.get("endLon"))) {
                        double lat = Double.parseDouble(StrUtils.getStr(longLat.get("endLat")));
                        double lon = Double.parseDouble(StrUtils.getStr(longLat.get("endLon")));
                        endLocation = new LatLng(lat, lon);
                        list.add(endLocation);

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_red));
                        markerOptions.position(new LatLng(lat, lon)).draggable(false).zIndex(1);
                        mBinding.mapView.getMap().addMarker(markerOptions);
                    }

                    PolylineOptions polylineOptions = new PolylineOptions()
                            .width(6)
                            .addAll(list)
                            .color(Color.parseColor("#1b70ff"));
                    mBinding.mapView.getMap().addPolyline(polylineOptions);

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (LatLng latLng : list) {
                        builder.include(latLng);
                    }
                    mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                } else {
                    baseToast(universalBean.getMsg());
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
     * 纵向拆分
     */
    private void onVerticalSplit(String sectId, String countA,
                                 ArrayList<HashMap<String, Object>> list) {
        // Posts the multi-section split: the original section id, the confirmed total as capacity,
        // and the sectName/capacity maps in row order. Success and failure are handled the same
        // way as in onHorizontalSplit.
        showDialog();
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("sectId", sectId);
        map.put("capacity", countA);
        map.put("list", list);
        HttpUtils.post(service.universalPost("eqpApi",
                "updateOptSectSplitVer",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    baseToast("拆分成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    baseToast(universalBean.getData());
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
     * 纵向拆分
     */
    public void onVertical(View view) {
        // Shows the multi-row panel (horizontalSplitLayout). A capacity below 2 is refused; with
        // capacity 1 each default row would start at 0.
        if ("vertical".equals(orientation)) {
            return;
        }
        int capacity = Integer.parseInt(StrUtils.getIntStr(cableMap.get("capacity")));
        if (capacity < 2) {
            baseToast("纤芯数量过低，不可纵向拆分");
            return;
        }
        orientation = "vertical";
        mBinding.verticalLayout.setBackgroundResource(R.drawable.bg_stroke_red_ff);
        mBinding.horizontalLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.verticalImage.setBackgroundResource(R.mipmap.ic_cable_split_vertical_select);
        mBinding.horizontalImage.setBackgroundResource(R.mipmap.ic_cable_split_horizontal);
        mBinding.verticalText.setTextColor(Color.parseColor("#FF7D7D"));
        mBinding.horizontalText.setTextColor(Color.parseColor("#333333"));

        // Each entry rebuilds the rows from scratch: two rows without delete buttons, each preset
        // to half the capacity, so earlier edits are lost.
        mBinding.horizontalSplit.removeAllViews();
        mBinding.horizontalSplit.addView(getHorizontalSplitView(false));
        mBinding.horizontalSplit.addView(getHorizontalSplitView(false));

        mBinding.horizontalSplitLayout.setVisibility(View.VISIBLE);
        mBinding.verticalSplitLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one row for the multi-section panel. The default count is capacity / 2 with integer
     * division, so capacity 7 gives 3 per row; two rows then total 6, which the confirm check
     * rejects until one row is raised to 4.
     */
    private View getHorizontalSplitView(boolean show) {
        IncreaseItemCableSplitBinding item = IncreaseItemCableSplitBinding.inflate(LayoutInflater.from(this));
        item.cableName.setText(StrUtils.getStr(cableMap.get("cableName")));

        int capacity = Integer.parseInt(StrUtils.getIntStr(cableMap.get("capacity")));
        item.pairNumber.setText(String.valueOf(capacity / 2));

        if (show) {
            item.delete.setVisibility(View.VISIBLE);
            // Removes this row's root from the container. Only rows built with show set to true
            // get this button.
            item.delete.setOnClickListener(v -> mBinding.horizontalSplit.removeView(item.getRoot()));
        }
        // Both buttons leave non-numeric text unchanged.
        item.addPairNumber.setOnClickListener(v -> {
            String pairNumber = item.pairNumber.getText().toString();
            if (ValueUtils.isNumeric(pairNumber)) {
                int number = Integer.parseInt(pairNumber);
                item.pairNumber.setText(String.valueOf(number + 1));
            }
        });
        item.reducePairNumber.setOnClickListener(v -> {
            String pairNumber = item.pairNumber.getText().toString();
            if (ValueUtils.isNumeric(pairNumber)) {
                int number = Integer.parseInt(pairNumber);
                // Decrement floors at 0: 3 becomes 2, and 0 stays 0.
                item.pairNumber.setText(String.valueOf(number < 1 ? 0 : number - 1));
            }
        });
        return item.getRoot();
    }

    /**
     * Closes without setting a result.
     */
    public void onBack(View view) {
        finish();
    }

}
