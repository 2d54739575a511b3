package com.mc.resourcesv2.auto.building;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.building.config.GraphConfigActivity;
import com.mc.resourcesv2.auto.building.dialog.ModifyDialog;
import com.mc.resourcesv2.auto.building.dialog.RelationDialog;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectTypeActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.base.BaseLoadAdapter;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.ValueUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The fragment is itself the listener for input tips, marker clicks and camera changes;
 * initMapView and initAddressSearch register it, so those three callbacks below arrive on this
 * instance and share its fields.
 */
public class BuildingFragment extends BaseFragment implements Inputtips.InputtipsListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {

    /**
     * Inflated in onCreateView; every view access in the class goes through it, so no other method
     * may run before onCreateView.
     */
    private IncreaseFragmentBuildingBinding binding;
    /**
     * Obtained from the lifecycle activity in onCreateView; it holds the selection state
     * (selectMarker, selectMarkerMap, selectUnit, lastPosition, mapLevel) that this fragment both
     * reads and writes.
     */
    private BuildingViewModel viewModel;
    /**
     * Address suggestions from the AMap input tips service, filled in onGetInputtips and shown
     * under the address box.
     */
    private BaseAdapter<Tip> associateAdapter;
    /**
     * Created lazily on the first non-empty address text and then reused with a new query, so only
     * one Inputtips instance and listener exists.
     */
    private Inputtips inputTips;

    /**
     * Paged results of the name search in the resource box; its onLoad asks the view model for the
     * next page with isRefresh false.
     */
    private BaseLoadAdapter<HashMap<String, Object>> nameAdapter;
    /**
     * Sub-items of the opened segment that have no usable coordinates; refilled by viMap and by
     * the changeAddressComplete observer while showSub is true.
     */
    private BaseAdapter<HashMap<String, Object>> noLocationSubAdapter;
    /**
     * One row per floor of the selected unit, each with an equipment pager and a grid of room
     * numbers; filled by notifyBuildingNumberList.
     */
    private BaseAdapter<HashMap<String, Object>> numberAdapter;
    /**
     * Recent resource searches, newest first; backed by the historyList field.
     */
    private BaseAdapter<String> searchHistoryAdapter;

    /**
     * Assigned in initMapView and null until then; every camera, marker and overlay call in the
     * class depends on it.
     */
    private AMap aMap;

    /**
     * True while the address box holds text; onGetInputtips drops late tip results that arrive
     * after the box was cleared.
     */
    private boolean hasInputTips = false;

    /**
     * False during the 500 ms delay after leaving a location-edit mode; while false, re-entering
     * edit mode does not start the bounce animation.
     */
    private boolean canChangeLocation = true;

    public static BuildingFragment newInstance() {
        return new BuildingFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned to the fragment framework, which
        // attaches it itself.
        binding = IncreaseFragmentBuildingBinding.inflate(inflater, container, false);
        // The binding's LiveData expressions observe with the activity as lifecycle owner,
        // matching the observers registered in initEvent.
        binding.setLifecycleOwner(getLifecycleActivity());
        viewModel = obtainViewModel(getLifecycleActivity(), BuildingViewModel.class);
        binding.setViewmodel(viewModel);
        return binding.getRoot();
    }

    /**
     * The init calls run in a fixed order: initEvent registers observers first, and initLevelList
     * and initSearchLevelList create levelNameAdapter and searchLevelAdapter, which
     * showResourcesByAdmin and the camera callbacks use, so those callbacks must not fire before
     * this method has finished.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Title text means building inventory check.
        setSdkTitle("楼宇清查");

        initEvent();
        addDefaultScreenArea();
        initVoiceInput();
        initLevelList();
        initAssociateList();
        initAddressSearch();
        initResourcesSearch();
        initHistoryList();
        initNameResourcesList();
        initSearchLevelList();
        initNoLocationSubList();
        initLevelResourcesList();
        initBuildingNumberList();
        initBuildingUnitList();
        initBuildingFloorList();
        setBuildingSpinnerValues();
    }

    /**
     * Configures the location dot and map UI, centres the camera at currentLat/currentLon with
     * zoom 9, registers this fragment as marker and camera listener, and adds two camera-move
     * observers.
     */
    @Override
    public void initMapView(Bundle savedInstanceState) {
        aMap = binding.mapView.getMap();
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(0);
        // Alpha 0 for the stroke and the fill makes the accuracy circle around the location dot
        // invisible while the dot itself stays shown.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);
        // The built-in location and zoom buttons are turned off; the screen moves the camera only
        // through its own controls and code.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Moves the map logo 100 units below its default bottom position.
        aMap.getUiSettings().setLogoBottomMargin(-100);
        // currentLat and currentLon start as App.lat and App.lon through their field initialisers,
        // so the first view centres on that point.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLon), 9));

        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        // The first admin-area search waits until the map has loaded, because its result handling
        // (showResourcesByAdmin) animates the camera and adds markers.
        aMap.setOnMapLoadedListener(() -> viewModel.searchResourcesByAdmin());

        // MapView.onCreate receives the saved state; the later lifecycle overrides forward
        // onResume, onPause, onLowMemory, onSaveInstanceState and onDestroy to the same view.
        binding.mapView.onCreate(savedInstanceState);

        // Pans to a point without changing zoom and without touching requestType, so the following
        // camera finish uses whatever requestType was already set.
        viewModel.onlyMoveCameraEvent.observe(activity, latLng -> {
            if (latLng == null) return;
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        });

        // Places a single address pin at a searched point: any previous pin is removed and
        // destroyed first, so at most one exists, and the camera pans to it.
        viewModel.moveCameraByAddressEvent.observe(activity, latLonPoint -> {
            if (latLonPoint == null) return;
            LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            if(viewModel.addressMarker != null) {
                if(!viewModel.addressMarker.isRemoved()) {
                    viewModel.addressMarker.remove();
                }
                viewModel.addressMarker.destroy();
                viewModel.addressMarker = null;
            }
            // The pin icon is rendered from a layout showing the address box's current text; the
            // marker carries no object, so onMarkerClick ignores it.
            View addressLayout = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.increase_fragment_building_centre, binding.mapView, false);
            TextView addressTextView = addressLayout.findViewById(R.id.address);
            addressTextView.setText(binding.editTextAddress.getText().toString());
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(addressLayout));
            viewModel.addressMarker = aMap.addMarker(markerOptions);
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        });
    }

    /**
     * Request 0 returns from TestSelectTypeActivity (started by searchOdbEvent) with the chosen
     * resource; request 1 returns from GraphConfigActivity, after which the covers of the selected
     * unit are reloaded. Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 0) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                // The chosen resource arrives as a serialisable extra and is converted into a map.
                HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                // Continues only when notifyBuildingNumberList has cached floors for the selected
                // unit; without a cache entry the result is dropped silently.
                if(cellData.get(viewModel.selectUnit.get("segmId").toString()) != null) {
                    ArrayList<HashMap<String, Object>> floorList = cellData.get(viewModel.selectUnit.get("segmId").toString());
                    HashMap<String, Object> buildingMap = GsonUtils.objectToMap(viewModel.selectMarker.getObject());
                    // The third argument is false only when the chosen resource has lat and lon
                    // that equal the building's values; because equals is used on the raw map
                    // values, values of different types count as different and give true.
                    RelationDialog.newInstance(
                            map,
                            floorList,
                            map.get("lat") != null && map.get("lon") != null && map.get("lat").equals(buildingMap.get("lat")) && map.get("lon").equals(buildingMap.get("lon")) ? false : true
                    ).setListener(new RelationDialog.OnSelectListener() {
                        @Override
                        public void onConfirm(HashMap<String, Object> selectMap, ArrayList<HashMap<String, Object>> checkCellList, HashMap<String, Object> addressMap, boolean needLocation) {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("reqDb", viewModel.code);
                            if(selectMap.get("resLogicName") != null) {
                                // Maps resLogicName to a type id (joint 705, ODB_Equt 704,
                                // OCC_Equt 703, EquipmentPoint 208); any other name leaves
                                // resTypeId out of the request.
                                switch (selectMap.get("resLogicName").toString()) {
                                    case "joint":
                                        param.put("resTypeId", "705");
                                        break;
                                    case "ODB_Equt":
                                        param.put("resTypeId", "704");
                                        break;
                                    case "OCC_Equt":
                                        param.put("resTypeId", "703");
                                        break;
                                    case "EquipmentPoint":
                                        param.put("resTypeId", "208");
                                        break;
                                }
                            }
                            param.put("resId", selectMap.get("GID").toString());
                            List<Map<String, String>> list = new ArrayList<>();
                            // Each checked cell yields one entry that repeats the resource id,
                            // type and name and adds the cell's own segmType and segmId; for
                            // example, three checked floors give three entries that all name the
                            // same resource.
                            for(int i = 0; i < checkCellList.size(); i++) {
                                Map<String, String> map = new HashMap<>();
                                if(selectMap.get("resLogicName") != null) {
                                    switch (selectMap.get("resLogicName").toString()) {
                                        case "joint":
                                            map.put("resTypeId", "705");
                                            // The name key depends on the type: jointName,
                                            // odbName, occName or EquipmentPointName.
                                            map.put("resName", selectMap.get("jointName").toString());
                                            break;
                                        case "ODB_Equt":
                                            map.put("resTypeId", "704");
                                            map.put("resName", selectMap.get("odbName").toString());
                                            break;
                                        case "OCC_Equt":
                                            map.put("resTypeId", "703");
                                            map.put("resName", selectMap.get("occName").toString());
                                            break;
                                        case "EquipmentPoint":
                                            map.put("resTypeId", "208");
                                            map.put("resName", selectMap.get("EquipmentPointName").toString());
                                            break;
                                    }
                                }
                                map.put("resId", selectMap.get("GID").toString());
                                map.put("addrSegmType", checkCellList.get(i).get("segmType").toString());
                                map.put("addrSegmId", checkCellList.get(i).get("segmId").toString());
                                list.add(map);
                            }
                            param.put("datas", list);
                            // A copy is saved, so the map handed back by the dialog is not
                            // changed.
                            HashMap<String, Object> saveMap = new HashMap<>(selectMap);
                            saveMap.put("addrSegmId", addressMap.get("segmId"));
                            // When the dialog asks for a location, the resource takes the building
                            // marker's lat and lon.
                            if(needLocation) {
                                saveMap.put("lat", buildingMap.get("lat"));
                                saveMap.put("lon", buildingMap.get("lon"));
                            }
                            viewModel.saveCoverAndInstall(param, saveMap);
                        }

                        @Override
                        public void onUnbind(HashMap<String, Object> selectMap) {

                        }
                    }).show(activity.getSupportFragmentManager());
                }
            }
        } else if(requestCode == 1) {
            // After GraphConfigActivity returns, for any result code, covers for the selected unit
            // are fetched again, which chains on to the floor list.
            if(viewModel.selectUnit != null) {
                viewModel.getEquipmentCover(viewModel.selectUnit.get("segmId").toString());
            }
        }
    }

    /**
     * Passes each small button, together with the inc_dp_10 dimension cast to int, to the base
     * class's addDefaultScreenArea helper.
     */
    private void addDefaultScreenArea() {
        addDefaultScreenArea(binding.voiceInputAddress, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.voiceInputResources, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.holdAreaBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.bldgAreaBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.heightBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.floorNoBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.cellNoBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.tenementNoBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.doorPlateBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.aliasBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.notesBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.groundFloorNumBt, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.info.underGroundFloorNumBt, (int) getResources().getDimension(R.dimen.inc_dp_10));

        addDefaultScreenArea(binding.closeSearchResources, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.closeBuildingHide, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.buildingLocation, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.buildingInfo, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.buildingStats, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.buildingGraph, (int) getResources().getDimension(R.dimen.inc_dp_10));
        addDefaultScreenArea(binding.closeSub, (int) getResources().getDimension(R.dimen.inc_dp_10));
    }

    /**
     * Registers every view-model observer with the activity as owner, plus the info panel's save
     * button click handler.
     */
    private void initEvent() {
        viewModel.searchResourcesByAdminEvent.observe(activity, this::showResourcesByAdmin);
        // Value 31 is the building location-edit state. Entering it starts the marker bounce. Any
        // other value, while a bounce is still running, leaves the edit: with no lastPosition the
        // building panel is closed and a forced radius search runs; otherwise the marker is put
        // back at lastPosition after 500 ms.
        viewModel.resShowType.observe(activity, integer -> {
            if(integer == null) return;
            if(integer == 31) {
                if(!canChangeLocation) return;
                jumpPoint();
            } else {
                // A non-null translateAnimation is the sign that edit mode was active, because
                // jumpPoint sets it and stopJumpPoint clears it.
                if(translateAnimation != null) {
                    translateAnimation.glAnimation.cancel();
                    translateAnimation = null;
                    if(viewModel.lastPosition == null) {
                        viewModel.onCloseBuilding();
                        requestType = 1;
                        searchAddressResources(1);
                    } else {
                        canChangeLocation = false;
                        // If onDestroy has run in the meantime, cacheLocation is null and the
                        // runnable returns early, which also leaves canChangeLocation false.
                        mHandler.postDelayed(() -> {
                            if(cacheLocation == null) return;
                            canChangeLocation = true;
                            // requestType 1 makes the camera finish caused by the next line run a
                            // forced search.
                            requestType = 1;
                            viewModel.selectMarker.setPosition(viewModel.lastPosition);
                            aMap.animateCamera(CameraUpdateFactory.newLatLng(viewModel.selectMarker.getPosition()));
                            viewModel.lastPosition = null;
                        }, 500);
                    }
                }
            }
            // Colours the tab of the current state red and the other three grey; 32 also fills the
            // info form from the selected marker, and 34 clears the cached floors and requests the
            // unit list for the building's address segment.
            switch (integer) {
                case 31:
                    binding.buildingLocation.setBackgroundResource(R.mipmap.ic_building_location_red);
                    binding.buildingInfo.setBackgroundResource(R.mipmap.ic_building_info_gray);
                    binding.buildingStats.setBackgroundResource(R.mipmap.ic_building_stats_gray);
                    binding.buildingGraph.setBackgroundResource(R.mipmap.ic_building_graph_gray);
                    break;
                case 32:
                    binding.buildingLocation.setBackgroundResource(R.mipmap.ic_building_location_gray);
                    binding.buildingInfo.setBackgroundResource(R.mipmap.ic_building_info_red);
                    binding.buildingStats.setBackgroundResource(R.mipmap.ic_building_stats_gray);
                    binding.buildingGraph.setBackgroundResource(R.mipmap.ic_building_graph_gray);
                    if(viewModel.selectMarker != null && viewModel.selectMarker.getObject() != null) {
                        setBuildingInfo(GsonUtils.objectToMap(viewModel.selectMarker.getObject()));
                    }
                    break;
                case 33:
                    binding.buildingLocation.setBackgroundResource(R.mipmap.ic_building_location_gray);
                    binding.buildingInfo.setBackgroundResource(R.mipmap.ic_building_info_gray);
                    binding.buildingStats.setBackgroundResource(R.mipmap.ic_building_stats_red);
                    binding.buildingGraph.setBackgroundResource(R.mipmap.ic_building_graph_gray);
                    break;
                case 34:
                    binding.buildingLocation.setBackgroundResource(R.mipmap.ic_building_location_gray);
                    binding.buildingInfo.setBackgroundResource(R.mipmap.ic_building_info_gray);
                    binding.buildingStats.setBackgroundResource(R.mipmap.ic_building_stats_gray);
                    binding.buildingGraph.setBackgroundResource(R.mipmap.ic_building_graph_red);
                    if(viewModel.selectMarker != null && viewModel.selectMarker.getObject() != null) {
                        if(cellData != null) {
                            cellData.clear();
                        }
                        HashMap<String, Object> map = GsonUtils.objectToMap(viewModel.selectMarker.getObject());
                        // tag_map is set by addBuildingMarker to the parent address record, so its
                        // segmId is preferred; markers without it use their own segmId.
                        if(map.get("tag_map") != null) {
                            HashMap<String, Object> mCellData = GsonUtils.objectToMap(map.get("tag_map"));
                            viewModel.getUnitList(String.valueOf(mCellData.get("segmId")));
                        } else {
                            viewModel.getUnitList(String.valueOf(map.get("segmId")));
                        }
                    }
                    break;
                default:
                    binding.buildingLocation.setBackgroundResource(R.mipmap.ic_building_location_gray);
                    binding.buildingInfo.setBackgroundResource(R.mipmap.ic_building_info_gray);
                    binding.buildingStats.setBackgroundResource(R.mipmap.ic_building_stats_gray);
                    binding.buildingGraph.setBackgroundResource(R.mipmap.ic_building_graph_gray);
                    break;
            }
        });
        // Same pattern as resShowType, for the region edit state 21. On leaving with no
        // lastPosition, onCloseRegion is told whether the sub panel is shown, and the forced
        // search runs only when it is not, so the sub view keeps its current markers.
        viewModel.regionShowType.observe(activity, integer -> {
            if(integer == null) return;
            if(integer == 21) {
                if(!canChangeLocation) return;
                jumpPoint();
            } else {
                if(translateAnimation != null) {
                    translateAnimation.glAnimation.cancel();
                    translateAnimation = null;
                    if(viewModel.lastPosition == null) {
                        boolean isShowSub = viewModel.showSub.getValue() != null && viewModel.showSub.getValue();
                        viewModel.onCloseRegion(true, isShowSub);
                        if(!isShowSub) {
                            requestType = 1;
                            searchAddressResources(1);
                        }
                    } else {
                        canChangeLocation = false;
                        mHandler.postDelayed(() -> {
                            if(cacheLocation == null) return;
                            canChangeLocation = true;
                            requestType = 1;
                            viewModel.selectMarker.setPosition(viewModel.lastPosition);
                            aMap.animateCamera(CameraUpdateFactory.newLatLng(viewModel.selectMarker.getPosition()));
                            viewModel.lastPosition = null;
                        }, 500);
                    }
                }
            }
            // Only the region location icon depends on the state; the sub icon is always reset.
            if(integer == 21) {
                binding.regionLocation.setBackgroundResource(R.mipmap.ic_building_region_location_red);
            } else {
                binding.regionLocation.setBackgroundResource(R.mipmap.ic_building_region_location);
            }
            binding.regionSub.setBackgroundResource(R.mipmap.ic_building_region_sub);
        });
        // Opens the resource type picker with the given names; its answer arrives in
        // onActivityResult with request code 0.
        viewModel.searchOdbEvent.observe(activity, strings -> {
            if(strings == null) return;
            Intent intent = new Intent(activity, TestSelectTypeActivity.class);
            intent.putExtra("names", strings);
            startActivityForResult(intent, 0);
        });
        // Runs after an address or location change finishes. It stops the bounce, records the new
        // marker position on success, and in the sub view updates the changed item and recounts
        // located and unlocated sub-items; at the end both edit states are reset.
        viewModel.changeAddressComplete.observe(activity, aBoolean -> {
            if(aBoolean == null) return;
            stopJumpPoint();
            if(aBoolean) {
                if(viewModel.selectMarker != null) {
                    // Storing the new position means that leaving edit mode afterwards restores
                    // the marker here instead of closing the panel.
                    viewModel.lastPosition = viewModel.selectMarker.getPosition();
                }
                boolean isShowSub = viewModel.showSub.getValue() != null && viewModel.showSub.getValue();
                if(isShowSub) {
                    ArrayList<HashMap<String, Object>> list = noLocationSubAdapter.getList();
                    HashMap<String, Object> map = GsonUtils.objectToMap(viewModel.selectMarker.getObject());
                    for(int i = 0; i < list.size(); i++) {
                        // Matches by resId, and only the first match is replaced with the marker's
                        // current data.
                        if(Objects.equals(map.get("resId"), list.get(i).get("resId"))) {
                            list.set(i, map);
                            break;
                        }
                    }
                    ArrayList<HashMap<String, Object>> mNoLocationSubList = new ArrayList<>();
                    int hasLocationNum = 0;
                    for(HashMap<String, Object> sub: list) {
                        // An item counts as located when both keys exist and neither value is an
                        // empty string; a key holding null still counts as located, because
                        // Objects.equals(null, "") is false.
                        if(sub.containsKey("lat") && sub.containsKey("lon")
                                && !Objects.equals(sub.get("lat"), "")
                                && !Objects.equals(sub.get("lon"), "")) {
                            hasLocationNum++;
                        } else {
                            mNoLocationSubList.add(sub);
                        }
                    }
                    binding.hasLocation.setText(String.valueOf(hasLocationNum));
                    binding.noLocation.setText(String.valueOf(mNoLocationSubList.size()));
                    noLocationSubAdapter.notifyAdapter(mNoLocationSubList);
                }
            }
            // Setting 20 and 30 makes the two state observers run their non-edit branch.
            if(viewModel.regionShowType.getValue() != null && viewModel.regionShowType.getValue() == 21) {
                viewModel.regionShowType.setValue(20);
            }
            if(viewModel.resShowType.getValue() != null && viewModel.resShowType.getValue() == 31) {
                viewModel.resShowType.setValue(30);
            }
        });
        // After equipment is added, the covers of the selected unit are fetched again, which
        // refreshes the floor rows.
        viewModel.addRquEvent.observe(activity, stringStringMap -> {
            if(stringStringMap == null) return;
            if(viewModel.selectUnit.get("segmId") != null) {
                viewModel.getEquipmentCover(viewModel.selectUnit.get("segmId").toString());
            }
        });
        viewModel.showLoadingEvent.observe(activity, aBoolean -> {
            if(aBoolean == null) return;
            if(aBoolean) {
                showDialog();
            } else {
                dismissDialog();
            }
        });
        // Fills the statistics panel. Cover and reach rates are parsed as floats and their
        // complements are 100 minus the rate; for example, coverRate 62.5 shows 62.5% connected
        // and 37.5% other.
        viewModel.statsEvent.observe(activity, map -> {
            if(map == null) return;

            viewModel.coverWeight.setValue(map.get("coverRate") == null ? 0f : Float.parseFloat(map.get("coverRate").toString()));
            viewModel.arriveWeight.setValue(map.get("reachRate") == null ? 0f : Float.parseFloat(map.get("reachRate").toString()));

            binding.stats.cover.setText("联通" + String.valueOf(viewModel.coverWeight.getValue()) + "%");
            binding.stats.unCover.setText("其他" + (100 - viewModel.coverWeight.getValue()) + "%");
            binding.stats.arrive.setText("到达" + String.valueOf(viewModel.arriveWeight.getValue()) + "%");
            binding.stats.unArrive.setText("未到达" + (100 - viewModel.arriveWeight.getValue()) + "%");

            // Missing counts are shown as 0; the total shows a bare number.
            binding.stats.zyNumber.setText(map.get("availNum") == null ? "占用：0" : "占用：" + map.get("availNum").toString());
            binding.stats.gzNumber.setText(map.get("faultNum") == null ? "故障：0" : "故障：" + map.get("faultNum").toString());
            binding.stats.syNumber.setText(map.get("idleNum") == null ? "剩余：0" : "剩余：" + map.get("idleNum").toString());
            binding.stats.zsNumber.setText(map.get("total") == null ? "0" : map.get("total").toString());

            // Missing rates become 0. The three rates drive the segmented progress bar, and the
            // text shows availRate with one decimal, for example 45.678 as 45.7%; NaN is shown as
            // 0.0%.
            double availRate = map.get("availRate") == null ? 0d : Double.parseDouble(map.get("availRate").toString());
            double faultRate = map.get("faultRate") == null ? 0d : Double.parseDouble(map.get("faultRate").toString());
            double idleRate = map.get("idleRate") == null ? 0d : Double.parseDouble(map.get("idleRate").toString());
            binding.stats.progress.setProgress(availRate, faultRate, idleRate);
            binding.stats.rate.setText(String.format(Locale.getDefault(), "%.1f%%", !Double.isNaN(availRate) ? availRate : 0));
        });
        // A pair of target and zoom: a null target zooms in place, a null zoom pans, and both
        // together do both. Each case sets requestType 1, so the camera finish runs a forced
        // search.
        viewModel.moveEvent.observe(activity, latLngFloatPair -> {
            if(latLngFloatPair == null) return;

            if(latLngFloatPair.first == null) {
                requestType = 1;
                aMap.animateCamera(CameraUpdateFactory.zoomTo(latLngFloatPair.second));
            } else if(latLngFloatPair.second == null) {
                requestType = 1;
                aMap.animateCamera(CameraUpdateFactory.newLatLng(latLngFloatPair.first));
            } else {
                requestType = 1;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngFloatPair.first, latLngFloatPair.second));
            }
        });
        // Opening the sub view shows the segment name, locks the resource search box and stores
        // mapLevel in subMapLevel; closing it restores mapLevel from subMapLevel and zooms to the
        // matching zoom. levelClick is set before the strip is refreshed, and onCameraChange
        // clears it again when the camera starts moving.
        viewModel.showSub.observe(activity, aBoolean -> {
            if(aBoolean != null && aBoolean) {
                HashMap<String, Object> map = GsonUtils.objectToMap(viewModel.selectMarker.getObject());
                // Placeholder text meaning no name when segmName is missing.
                String name = map.get("segmName") == null ? "暂无名称" : (String) map.get("segmName");
                binding.nameSub.setText(name);
                binding.editTextResources.setEnabled(false);
                levelClick = true;
                levelNameAdapter.notifyDataSetChanged();
                viewModel.subMapLevel = viewModel.mapLevel;
            } else {
                binding.editTextResources.setEnabled(true);
                levelClick = true;
                levelNameAdapter.notifyDataSetChanged();
                viewModel.mapLevel = viewModel.subMapLevel;
                requestType = 1;
                aMap.animateCamera(CameraUpdateFactory.zoomTo(mapZoom(viewModel.mapLevel)));
            }
        });
        // Opens the relation dialog for the equipment chosen in the number list (selectEqu),
        // passing the selected unit's cached floors and the cover records already kept for that
        // equipment; an empty floor list gives a toast saying the floor data is empty.
        viewModel.showRelationEvent.observe(activity, stringStringMap -> {
            if(stringStringMap == null) return;
            if(cellData.get(viewModel.selectUnit.get("segmId").toString()) != null) {
                ArrayList<HashMap<String, Object>> floorList = cellData.get(viewModel.selectUnit.get("segmId").toString());
                if(floorList != null && !floorList.isEmpty()) {
                    RelationDialog.newInstance(
                            selectEqu,
                            floorList,
                            viewModel.equipmentCoverList.get(selectEqu.get("resId"))
                    ).setListener(new RelationDialog.OnSelectListener() {
                        @Override
                        public void onConfirm(HashMap<String, Object> map, ArrayList<HashMap<String, Object>> list, HashMap<String, Object> addressMap, boolean needLocation) {
                            // Here the type id is fixed to 704, and the resource id and name come
                            // from the map the dialog returns.
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("reqDb", viewModel.code);
                            param.put("resTypeId", "704");
                            param.put("resId", map.get("resId").toString());
                            List<Map<String, String>> list1 = new ArrayList<>();
                            for(int i = 0; i < list.size(); i++) {
                                Map<String, String> objectMap = new HashMap<>();
                                objectMap.put("resTypeId", "704");
                                objectMap.put("resId", map.get("resId").toString());
                                objectMap.put("resName", map.get("resName").toString());
                                objectMap.put("addrSegmType", list.get(i).get("segmType").toString());
                                objectMap.put("addrSegmId", list.get(i).get("segmId").toString());
                                list1.add(objectMap);
                            }
                            param.put("datas", list1);
                            // The record to save is tagged ODB_Equt with selectEqu's resId as GID.
                            // When a location is needed it takes the address map's coordinates,
                            // whereas the dialog in onActivityResult uses the building's
                            // coordinates.
                            HashMap<String, Object> coverMap = new HashMap<>();
                            coverMap.put("resLogicName", "ODB_Equt");
                            coverMap.put("GID", selectEqu.get("resId"));
                            coverMap.put("addrSegmId", addressMap.get("segmId"));
                            if(needLocation) {
                                coverMap.put("lat", addressMap.get("lat"));
                                coverMap.put("lon", addressMap.get("lon"));
                            }
                            viewModel.saveCoverAndInstall(param, coverMap);
                        }

                        @Override
                        public void onUnbind(HashMap<String, Object> map) {

                        }
                    }).show(activity.getSupportFragmentManager());
                } else {
                    baseToast("楼层信息为空，无法修改");
                }
            }
        });
        // Runs when the user confirms a location while editing. In the building state the new
        // position is checked and then saved for both building and address; in the region state a
        // confirm dialog saves the address only. Cancelling either dialog restarts the bounce.
        viewModel.confirmLocation.observe(activity, aBoolean -> {
            if(aBoolean == null || !aBoolean) return;
            if(viewModel.resShowType.getValue() == 31) {
                ModifyDialog.newInstance().setListener(new ModifyDialog.OnSelectListener() {
                    @Override
                    public void onConfirm() {
                        HashMap<String, Object> buildingMap = GsonUtils.objectToMap(viewModel.selectMarker.getObject());//楼宇
                        // A building without resId or an address without segmId cannot be changed;
                        // the tip tells the user to tap the location icon again to leave edit
                        // mode.
                        if(buildingMap.get("resId") == null) {//楼宇id为空
                            showTips("楼宇id为空，无法修改，再次点击位置图标可以退出位置编辑状态");
                            return;
                        }
                        HashMap<String, Object> resAddressMap = GsonUtils.objectToMap(buildingMap.get("tag_map"));
                        if(resAddressMap.get("segmId") == null) {//标准地址id为空
                            showTips("标准地址id为空，无法修改，再次点击位置图标可以退出位置编辑状态");
                            return;
                        }
                        // currentLat and currentLon come from the last onCameraChangeFinish; while
                        // in edit mode onCameraChange keeps the marker on the camera centre, so
                        // these equal the marker position.
                        viewModel.changeAllAndRefresh(new Pair<>(resAddressMap, buildingMap), currentLat, currentLon);
                    }

                    @Override
                    public void onCancel() {
                        jumpPoint();
                    }
                }).show(activity.getSupportFragmentManager());
            } else if(viewModel.regionShowType.getValue() == 21) {
                CommonDialog.newInstance()
                        .setTitle("提示")
                        .setContent("是否修改地址为当前位置？")
                        .setNegative("取消")
                        .setPositive("确认")
                        .setListener((dialog, which) -> {
                            // A which value of 0 takes the change branch; any other value restarts
                            // the bounce.
                            if(which == 0) {
                                HashMap<String, Object> addressMap = GsonUtils.objectToMap(viewModel.selectMarker.getObject());
                                viewModel.changeAddressAndRefresh(addressMap, currentLat, currentLon, false);
                            } else {
                                jumpPoint();
                            }
                        })
                        .show(activity.getFragmentManager());
            }
        });

        // A null list marks a load error. searchNextLevel true means a new level was opened, so
        // the list is replaced; otherwise the page is appended. An empty page shows a
        // no-subordinate or no-more tip and ends paging.
        viewModel.showSearchLevelList.observe(activity, list -> {
            if(list == null) {
                levelAdapter.loadMoreError();
            } else {
                searchLevelAdapter.notifyDataSetChanged();
                if (viewModel.searchNextLevel) {
                    if(list.isEmpty()) showTips("暂无下属资源");
                    else levelAdapter.notifyAdapter(list);
                } else {
                    if(list.isEmpty()) showTips("没有更多了");
                    else levelAdapter.notifyAdapterAdd(list);
                }
                levelAdapter.loadMoreFinish(list.isEmpty());
            }
        });
        // The panel switches to results state 12 first. An empty first page resets the page number
        // to 1, and on refresh shows a no-information toast and clears the list; paging ends on an
        // empty page.
        viewModel.showSearchAddressList.observe(activity, list -> {
            viewModel.searchShowType.setValue(12);
            if(list == null) {
                nameAdapter.loadMoreError();
            } else {
                if(list.size() == 0) {
                    if(nameAdapter.getItemCount() == 0) {
                        viewModel.addressSreachPageNum = 1;
                    }
                    if(viewModel.isRefresh) {
                        baseToast("暂无信息");
                        nameAdapter.notifyAdapter(new ArrayList<>());
                    }
                    nameAdapter.loadMoreFinish(true);
                } else {
                    if(viewModel.isRefresh) {
                        nameAdapter.notifyAdapter(list);
                    } else {
                        nameAdapter.notifyAdapterAdd(list);
                    }
                    nameAdapter.loadMoreFinish(false);
                }
            }
        });
        viewModel.deleteHistoryNoteSign.observe(activity, this::deleteHistoryNote);
        viewModel.viMapAddressResTag.observe(activity, this::viMapAddressRes);
        // The marker's own map is cast and passed in, so fields that pass validation are already
        // written into the marker's object even when a later field fails and null is returned. On
        // success bldgId is copied from resId before the change is sent.
        binding.info.saveButton.setOnClickListener(view -> {
            HashMap<String, Object> markerMap = (HashMap<String, Object>) viewModel.selectMarker.getObject();
            HashMap<String, Object> saveMap = saveBuildingInfo(markerMap);
            if(saveMap == null) return;
            saveMap.put("bldgId", saveMap.get("resId"));
            viewModel.selectMarker.setObject(saveMap);
            viewModel.changeBldg(saveMap);
        });
        // Graph panel chain: the unit list selects a unit and fetches its covers; the covers are
        // grouped and then trigger the floor fetch; the floors are combined with the covers into
        // the number rows.
        viewModel.showUnitList.observe(activity, this::notifyBuildingUnitList);
        viewModel.showFloorList.observe(activity, mSelectFloorList -> notifyBuildingNumberList(mSelectFloorList, false));
        viewModel.showEquipmentCover.observe(activity, mEquipmentLists -> notifyEquipmentCover(mEquipmentLists, false));
    }

    /**
     * Groups cover records by resId. equipmentCoverList maps each resId to every record with that
     * id. equipmentInstallList holds one record per resId, the last one in list order, and keeps
     * it only if it has an addrSegmId. For example, A1 and A2 (both with addresses) plus B1
     * (without) give install [A2] and covers A:[A1, A2], B:[B1].
     */
    private void notifyEquipmentCover(ArrayList<HashMap<String, Object>> mEquipmentLists, boolean isOnChanged) {
        // A null list leaves both view-model collections as they were.
        if(mEquipmentLists != null) {
            viewModel.equipmentInstallList.clear();
            viewModel.equipmentCoverList.clear();
            HashMap<String, HashMap<String, Object>> installMap = new HashMap<>();
            for(HashMap<String, Object> cover: mEquipmentLists) {
                if(cover.get("resId") != null) installMap.put(cover.get("resId").toString(), cover);
            }
            for(String key: installMap.keySet()) {
                HashMap<String, Object> installCover = installMap.get(key);
                if(installCover != null) {
                    if(installCover.get("addrSegmId") != null) {
                        viewModel.equipmentInstallList.add(installCover);
                    }
                }
                ArrayList<HashMap<String, Object>> coverList = new ArrayList<>();
                for(HashMap<String, Object> cover: mEquipmentLists) {
                    if(Objects.equals(key, cover.get("resId"))) {
                        coverList.add(cover);
                    }
                }
                viewModel.equipmentCoverList.put(key, coverList);
            }
        }
        // Called from the cover event (isOnChanged false): caches the raw list in odbMap under the
        // unit's segmId and requests that unit's floors, passing whether the unit's isEmpty flag
        // is "1". A unit switch that reuses the cache passes true and skips the request.
        if(!isOnChanged && viewModel.selectUnit != null) {
            this.odbMap.put(String.valueOf(viewModel.selectUnit.get("segmId")), mEquipmentLists);
            viewModel.getFloorList(String.valueOf(viewModel.selectUnit.get("segmId")), "1".equals(viewModel.selectUnit.get("isEmpty")));
        }
    }

    /**
     * Convenience overload that auto-selects the marker when it matches the pending selection.
     */
    private Marker addMarker(HashMap<String, Object> markerMap, Marker marker) {
        return addMarker(markerMap, marker, true);
    }

    /**
     * Adds an address marker and returns it. It returns null when lat or lon is missing, empty or
     * zero, or when the given marker is already at the same point. If the record's segmId matches
     * the pending selectMarkerMap, that selection is consumed and, when allowed, selected through
     * onMarkerClick.
     */
    private Marker addMarker(HashMap<String, Object> markerMap, Marker marker, boolean needOnClickListener) {
        if(markerMap.get("lat") == null || markerMap.get("lon") == null) return null;
        if("".equals(markerMap.get("lat")) || "".equals(markerMap.get("lon"))) return null;
        double lat = Double.parseDouble(markerMap.get("lat").toString());
        double lon = Double.parseDouble(markerMap.get("lon").toString());
        if(lat == 0 || lon == 0) return null;
        LatLng latLng = new LatLng(lat, lon);
        // viMap passes the building marker just drawn for the same record, so an address whose
        // building sits at identical coordinates gets only the building marker.
        if(marker != null && marker.getPosition().equals(latLng)) return null;
        View addressLayout = LayoutInflater.from(binding.mapView.getContext()).inflate(R.layout.increase_fragment_building_address, binding.mapView, false);
        View triangle = addressLayout.findViewById(R.id.triangle);
        TextView address = addressLayout.findViewById(R.id.address);
        address.setText(markerMap.get("segmName") == null ? "" : markerMap.get("segmName").toString());
        // An unnamed address shows only the pin: both the label and its pointer triangle are
        // hidden.
        if("".equals(address.getText().toString())) {
            address.setVisibility(View.GONE);
            triangle.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            triangle.setVisibility(View.VISIBLE);
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(addressLayout))
                .draggable(false);
        Marker newMarker = aMap.addMarker(markerOptions);
        newMarker.setObject(markerMap);
        // selectMarkerMap is set by search-list clicks before the camera moves; clearing it here
        // makes the auto-select happen once, on the first redraw that contains the item.
        if(viewModel.selectMarkerMap != null && markerMap.get("segmId") != null && markerMap.get("segmId").equals(viewModel.selectMarkerMap.get("segmId"))) {
            viewModel.selectMarkerMap = null;
            if(needOnClickListener) {
                onMarkerClick(newMarker);
            }
        }
        return newMarker;
    }

    /**
     * Convenience overload that auto-selects the building when it matches the pending selection.
     */
    private Marker addBuildingMarker(HashMap<String, Object> buildingMap) {
        return addBuildingMarker(buildingMap, true);
    }

    /**
     * Draws a building marker from the record's nested bldg map. Coordinates come from bldg, or
     * from the parent record when bldg lacks them; with neither, null is returned. The marker
     * object is the bldg map, tagged with tag "building", tag_map holding the parent record and
     * tag_address holding the parent's point.
     */
    private Marker addBuildingMarker(HashMap<String, Object> buildingMap, boolean needOnClickListener) {
        HashMap<String, Object> bldgMap = GsonUtils.objectToMap(buildingMap.get("bldg"));
        if(bldgMap.get("lat") == null || bldgMap.get("lon") == null) {
            if(buildingMap.get("lat") == null || buildingMap.get("lon") == null) return null;
            bldgMap.put("lat", buildingMap.get("lat"));
            bldgMap.put("lon", buildingMap.get("lon"));
        }
        bldgMap.put("tag", "building");
        // At this point bldgMap has both keys, either its own or copied from the parent.
        LatLng latLng = new LatLng(Double.parseDouble(bldgMap.get("lat").toString()), Double.parseDouble(bldgMap.get("lon").toString()));
        View addressLayout = LayoutInflater.from(binding.mapView.getContext()).inflate(R.layout.increase_fragment_building_building, binding.mapView, false);
        TextView address = addressLayout.findViewById(R.id.text);
        address.setText(buildingMap.get("segmName") == null ? "" : buildingMap.get("segmName").toString());
        address.setVisibility(buildingMap.get("segmName") == null ? View.GONE : View.VISIBLE);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(addressLayout))
                .draggable(false);
        Marker newMarker = aMap.addMarker(markerOptions);
        if(buildingMap.get("lat") != null && buildingMap.get("lon") != null) {
            LatLng fatherLatLng = new LatLng(Double.parseDouble(buildingMap.get("lat").toString()), Double.parseDouble(buildingMap.get("lon").toString()));
            bldgMap.put("tag_map", buildingMap);
            bldgMap.put("tag_address", fatherLatLng);
            // A grey connecting line is drawn only when the building and its address are at
            // different points.
            if(!latLng.equals(fatherLatLng)) {
                List<LatLng> list = new ArrayList<>();
                list.add(latLng);
                list.add(fatherLatLng);
                PolylineOptions polylineOptions = new PolylineOptions()
                        .width(6f)
                        .color(Color.parseColor("#a1a1a1"));
                aMap.addPolyline(polylineOptions).setPoints(list);
            }
        }
        newMarker.setObject(bldgMap);
        // Buildings are matched to the pending selection by resId; addresses are matched by
        // segmId.
        if(viewModel.selectMarkerMap != null && bldgMap.get("resId") != null && bldgMap.get("resId").equals(viewModel.selectMarkerMap.get("resId"))) {
            viewModel.selectMarkerMap = null;
            if(needOnClickListener) {
                onMarkerClick(newMarker);
            }
        }
        return newMarker;
    }

    /**
     * Handles the admin-area result. mapMaxLevel comes from the first record's segmType (180002
     * gives 2, 180003 gives 3, 180004 gives 4; a missing type gives 2; other types keep the
     * current value). The records are drawn, the area name is geocoded and the camera flies there
     * at mapZoom(mapMaxLevel - 3); both level strips are then rebuilt. An empty list sets level 2
     * and flies to App.lat/App.lon.
     */
    private void showResourcesByAdmin(ArrayList<HashMap<String, Object>> list) {
        if(list.size() == 0) {
            viewModel.mapMaxLevel = 2;
            requestType = 1;
            // mapZoom(-1) falls to its default, so an empty result opens at zoom 9.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(App.lat, App.lon), mapZoom(viewModel.mapMaxLevel - 3)));
        } else {
            if (list.get(0).get("segmType") != null) {
                switch (list.get(0).get("segmType").toString()) {
                    case "180002":
                        viewModel.mapMaxLevel = 2;
                        break;
                    case "180003":
                        viewModel.mapMaxLevel = 3;
                        break;
                    case "180004":
                        viewModel.mapMaxLevel = 4;
                        break;
                }
            } else {
                viewModel.mapMaxLevel = 2;
            }
            Object segmName = list.get(0).get("segmName");
            viMapAddressRes(list);
            GeocodeSearch geocodeSearch = new GeocodeSearch(App.getIns().getApplicationContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    if(cacheLocation == null) return;
                    // Only result code 1000 with at least one address moves to the geocoded point;
                    // any other outcome flies to App.lat/App.lon with a forced search.
                    if(i == 1000) {
                        if(geocodeResult.getGeocodeAddressList().size() > 0) {
                            Pair<Double, Double> location = Pair.create(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(), geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                            // The point is cached under the queried name, so later clicks on the
                            // same segment skip geocoding.
                            cacheLocation.put(geocodeResult.getGeocodeQuery().getLocationName(), location);
                            // requestType 2 makes the camera finish after this flight skip its
                            // search once.
                            requestType = 2;
                            // For example, mapMaxLevel 4 gives mapZoom(1), zoom 12, and
                            // mapMaxLevel 2 or 3 gives zoom 9.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.first, location.second), mapZoom(viewModel.mapMaxLevel - 3)));
                        } else {
                            requestType = 1;
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(App.lat, App.lon), mapZoom(viewModel.mapMaxLevel - 3)));
                        }
                    } else {
                        requestType = 1;
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(App.lat, App.lon), mapZoom(viewModel.mapMaxLevel - 3)));
                    }
                }
            });
            // With more than one record, the second record's name is geocoded instead of the
            // first.
            if(list.size() > 1) {
                segmName = list.get(1).get("segmName");
            }
            if(segmName != null) {
                //查询地址，获取经纬度
                GeocodeQuery geocodeQuery;
                geocodeQuery = new GeocodeQuery(segmName.toString(), null);
                geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
            }
        }

        //初始化级数列表
        ArrayList<String> levelNameList = new ArrayList<>();
        // One label per level from mapMaxLevel to 8, built by ValueUtils.numberToChinese plus the
        // level suffix; for example, mapMaxLevel 3 gives six labels, for levels 3 to 8. Strip
        // position p therefore stands for level p + mapMaxLevel.
        for(int i = viewModel.mapMaxLevel; i <= 8; i++) {
            levelNameList.add(ValueUtils.numberToChinese(i) + "级");
        }
        levelNameAdapter.notifyAdapter(levelNameList);
        ArrayList<String> searchLevelNameList = new ArrayList<>();
        for(int i = viewModel.mapMaxLevel; i <= 8; i++) {
            searchLevelNameList.add(ValueUtils.numberToChinese(i) + "级");
        }
        searchLevelAdapter.notifyAdapter(searchLevelNameList);
    }

    /**
     * The map-level strip is built from the current mapMaxLevel and rebuilt in
     * showResourcesByAdmin once the real maximum is known.
     */
    private void initLevelList() {
        ArrayList<String> levelNameList = new ArrayList<>();
        for(int i = viewModel.mapMaxLevel; i <= 8; i++) {
            levelNameList.add(ValueUtils.numberToChinese(i) + "级");
        }
        levelNameAdapter = new BaseAdapter<String>(getContext(), levelNameList, R.layout.increase_item_building_level) {
            @Override
            public void getView(ViewHolder holder, String item, int position) {
                holder.setClick();
                // mapLevel is an offset from mapMaxLevel, clamped to the last label; for example,
                // mapMaxLevel 2 and mapLevel 7 highlight position 6, the last of seven labels.
                if(Math.min(viewModel.mapLevel, 8 - viewModel.mapMaxLevel) == position) {
                    holder.setTextColor(R.id.text, Color.parseColor("#ffffff"));
                    holder.setBackground(R.id.text, R.drawable.bg_ellipse_pink);
                } else {
                    holder.setTextColor(R.id.text, Color.parseColor("#333333"));
                    holder.setBackground(R.id.text, R.color.transparent);
                }
                holder.setText(R.id.text, item);
            }
        };
        binding.levelList.setAdapter(levelNameAdapter);
        levelNameAdapter.setOnItemClickListener((view, position) -> {
            levelClick = true;
            levelNameAdapter.notifyDataSetChanged();
            requestType = 1;
            // Position p zooms to mapZoom(p + mapMaxLevel - 2); for example, with mapMaxLevel 3,
            // position 1 gives mapZoom(2), zoom 13, which onCameraChangeFinish buckets back to up
            // 2 and mapLevel 1, the same position.
            aMap.animateCamera(CameraUpdateFactory.zoomTo(mapZoom(position + viewModel.mapMaxLevel - 2)));
        });
    }

    /**
     * Tapping a suggestion fills the address box with district plus name and sends the tip's point
     * to moveCameraByAddressEvent, which places the address pin.
     */
    private void initAssociateList() {
        associateAdapter = new BaseAdapter<Tip>(getContext(), R.layout.increase_item_building_associate) {
            @Override
            public void getView(ViewHolder holder, Tip item, int position) {
                holder.setClick();
                holder.setText(R.id.text, item.getDistrict() + item.getName());
            }
        };
        associateAdapter.setOnItemClickListener((view, position) -> {
            hideSoftInputFromWindow(binding.editTextAddress);
            binding.associateList.setVisibility(View.GONE);
            // Focus is cleared before setText, so the text watcher, which returns early without
            // focus, does not start a new tips request for the chosen text.
            binding.editTextAddress.clearFocus();
            String address = associateAdapter.getItem(position).getDistrict() + associateAdapter.getItem(position).getName();
            binding.editTextAddress.setText(address);
            viewModel.moveCameraByAddressEvent.setValue(associateAdapter.getItem(position).getPoint());
        });
        binding.associateList.setAdapter(associateAdapter);
    }

    /**
     * While the address box has focus, each text change queries input tips; clearing the box hides
     * the suggestions. The keyboard's search action runs a full address search through the view
     * model.
     */
    private void initAddressSearch() {
        binding.editTextAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!binding.editTextAddress.hasFocus()) return;
                hasInputTips = !"".equals(charSequence.toString());
                if("".equals(charSequence.toString())) {
                    binding.associateList.setVisibility(View.GONE);
                    return;
                }
                InputtipsQuery inputQuery = new InputtipsQuery(charSequence.toString(), "");
                // City limiting is turned off, so tips are not restricted to the query's city.
                inputQuery.setCityLimit(false);
                if(inputTips == null) {
                    inputTips = new Inputtips(activity, inputQuery);
                    inputTips.setInputtipsListener(BuildingFragment.this);
                } else {
                    inputTips.setQuery(inputQuery);
                }
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.editTextAddress.setOnEditorActionListener((view, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputFromWindow(view);
                binding.associateList.setVisibility(View.GONE);
                binding.editTextAddress.clearFocus();
                viewModel.onSearchAddress(view.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Manages the resource search box. An empty box or gaining focus with empty text shows search
     * state 11, gaining focus with text shows state 12, and state 10 clears focus. The keyboard's
     * search action records history and starts page 1 of the name search.
     */
    private void initResourcesSearch() {
        binding.editTextResources.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if("".equals(charSequence.toString())) {
                    viewModel.searchShowType.setValue(11);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.editTextResources.setOnEditorActionListener((view, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputFromWindow(view);
                if(!view.getText().toString().equals("")) {
                    binding.editTextResources.requestFocus();
                    binding.editTextResources.setSelection(view.getText().length());
                    if(historyList == null) {
                        historyList = new ArrayList<>();
                    }
                    // Remove-then-insert keeps a single copy at the front; for example, searching
                    // "a" in [b, a, c] gives [a, b, c].
                    historyList.remove(view.getText().toString());
                    historyList.add(0, view.getText().toString());
                    searchHistoryAdapter.notifyAdapter(historyList);
                    // The whole list is stored as JSON without a size limit; getSearchNote cuts it
                    // to ten when reading.
                    App.getIns().getApplicationContext().getSharedPreferences("HISTORY_LIST", Context.MODE_PRIVATE)
                            .edit()
                            .putString("HISTORY_JSON", GsonUtils.getGson().toJson(historyList))
                            .apply();
                    // Refresh mode and page 1 make showSearchAddressList replace the result list
                    // instead of appending to it.
                    viewModel.isRefresh = true;
                    viewModel.addressSreachPageNum = 1;
                    viewModel.searchAddressResourcesByName(view.getText().toString(), true);
                }
                return true;
            }
            return false;
        });
        binding.editTextResources.setOnFocusChangeListener((view, b) -> {
            if(b) {
                if (binding.editTextResources.getText() == null || "".equals(binding.editTextResources.getText().toString())) {
                    viewModel.searchShowType.setValue(11);
                } else {
                    viewModel.searchShowType.setValue(12);
                }
            } else {
                hideSoftInputFromWindow(view);
            }
        });
        viewModel.searchShowType.observe(activity, integer -> {
            if(integer == null) return;
            if(integer == 10) {
                binding.editTextResources.clearFocus();
            }
        });
    }

    /**
     * Acts only on true and a non-empty history; it writes an empty JSON string to the same named
     * preferences file used for saving and then empties the list in memory.
     */
    private void deleteHistoryNote(Boolean aBoolean) {
        if (!aBoolean) return;

        if (historyList.size() == 0){
            return;
        }
        activity.getSharedPreferences("HISTORY_LIST", Context.MODE_PRIVATE)
                .edit()
                .putString("HISTORY_JSON", "")
                .apply();
        historyList.clear();
        searchHistoryAdapter.notifyAdapter(historyList);
    }

    /**
     * The field is replaced by getSearchNote's result, so after this it holds at most ten entries.
     * Tapping an entry puts it in the box with the cursor at the end and starts page 1 of the name
     * search.
     */
    private void initHistoryList() {
        historyList = getSearchNote();
        searchHistoryAdapter = new BaseAdapter<String>(getContext(), historyList, R.layout.increase_item_building_history) {
            @Override
            public void getView(ViewHolder holder, String item, int position) {
                holder.setClick();
                holder.setVisibility(R.id.line, isLast(position) ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.text, item);
            }
        };
        searchHistoryAdapter.setOnItemClickListener((view, position) -> {
            binding.editTextResources.setText(historyList.get(position));
            binding.editTextResources.setSelection(historyList.get(position).length());
            hideSoftInputFromWindow(view);
            viewModel.isRefresh = true;
            viewModel.addressSreachPageNum = 1;
            viewModel.searchAddressResourcesByName(historyList.get(position), true);
        });
        binding.nameHistory.historyList.setAdapter(searchHistoryAdapter);
    }

    /**
     * Newest search first; shared by the history adapter, the search action and deleteHistoryNote.
     */
    private ArrayList<String> historyList;

    /**
     * Reads the stored JSON into the field as well as returning it; a null parse result becomes an
     * empty list.
     */
    private ArrayList<String> getSearchNote(){
        SharedPreferences preferences = activity.getSharedPreferences("HISTORY_LIST", Context.MODE_PRIVATE);
        String json = preferences.getString("HISTORY_JSON", "");
        historyList = GsonUtils.getGson().fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());

        if (historyList == null) {
            historyList = new ArrayList<>();
        }

        if (historyList.size() > 10) {
            // Above 10 entries only the ten newest, indices 0 to 9, are kept. Exactly 10 entries
            // are returned whole.
            return new ArrayList<>(historyList.subList(0, 10));
        }

        return historyList;
    }

    /**
     * Rows show name, full address, a relative edit time and a level label or building background.
     * The next-level button opens the level browser on that item; a row click moves the map to the
     * item, asks to change an address to its building's point, or offers to place it at the camera
     * centre.
     */
    private void initNameResourcesList() {
        nameAdapter = new BaseLoadAdapter<HashMap<String, Object>>(getContext(), R.layout.increase_item_building_resources) {
            @Override
            protected void onLoad() {
                viewModel.isRefresh = false;
                viewModel.searchAddressResourcesByName(binding.editTextResources.getText().toString(), false);
            }

            @NonNull
            @Override
            public Mode getMode() {
                return Mode.mode2;
            }

            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                // The location icon is coloured when the row has non-empty lat and lon, and also
                // for segment types 180002 and 180003, which are located by geocoding their name
                // on click.
                if(item.containsKey("lat") && item.containsKey("lon")
                        && !Objects.equals(item.get("lat"), "")
                        && !Objects.equals(item.get("lon"), "")) {
                            holder.setBackground(R.id.location, R.mipmap.ic_building_location);
                } else {
                    if("180002".equals(item.get("segmType")) || "180003".equals(item.get("segmType"))) {
                        holder.setBackground(R.id.location, R.mipmap.ic_building_location);
                    } else {
                        holder.setBackground(R.id.location, R.mipmap.ic_building_location_gray);
                    }
                }
                if(item.containsKey("standName")) {
                    holder.setText(R.id.address, String.valueOf(item.get("standName")));
                } else {
                    holder.setText(R.id.address, "");
                }
                if(item.containsKey("segmName")) {
                    holder.setText(R.id.name, String.valueOf(item.get("segmName")));
                } else {
                    holder.setText(R.id.name, "");
                }
                if(item.containsKey("modifyDate")) {
                    // Below one hour or from 168 hours up the raw modifyDate is shown; under 24
                    // hours it shows hours, otherwise days as hour / 24 + 1; for example, 30 hours
                    // reads as 2 days ago and 48 hours as 3 days ago.
                    int hour = TimeUtils.getDifferenceHour(item.get("modifyDate"));
                    if(hour == 0) {
                        holder.setText(R.id.date, String.valueOf(item.get("modifyDate")));
                    } else if(hour < 24) {
                        holder.setText(R.id.date, "于" + hour + "小时前修改");
                    } else if(hour < 168) {
                        holder.setText(R.id.date, "于" + (hour / 24 + 1) + "天前修改");
                    } else {
                        holder.setText(R.id.date, String.valueOf(item.get("modifyDate")));
                    }
                } else {
                    holder.setText(R.id.date, "");
                }
                // A type 180008 row with a bldg entry is drawn as a building; other rows show a
                // level label from 二级 to 八级 for types 180002 to 180008.
                if("180008".equals(item.get("segmType")) && item.containsKey("bldg")) {
                    holder.setBackground(R.id.main, R.mipmap.bg_building_resources);
                    holder.setVisibility(R.id.building_image, View.VISIBLE);
                    holder.setVisibility(R.id.address_text, View.GONE);
                } else {
                    holder.setBackground(R.id.main, R.color.white);
                    holder.setVisibility(R.id.building_image, View.GONE);
                    if("180002".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "二级");
                    } else if("180003".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "三级");
                    } else if("180004".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "四级");
                    } else if("180005".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "五级");
                    } else if("180006".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "六级");
                    } else if("180007".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "七级");
                    } else if("180008".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "八级");
                    }
                    holder.setVisibility(R.id.address_text, View.VISIBLE);
                }
                // Type 180008 has no level below it, so its next-level button is hidden.
                if(item.containsKey("segmType") && "180008".equals(item.get("segmType"))) {
                    holder.setVisibility(R.id.next_level, View.GONE);
                } else {
                    holder.setVisibility(R.id.next_level, View.VISIBLE);
                    holder.getView(R.id.next_level).setOnClickListener(view -> {
                        // From the name list the level browser always starts with row 0 selected.
                        levelAdapter.setSelect(0);
                        String address =  item.get("standName") == null ? "" : (String) item.get("standName");
                        binding.level.address.setText(address);
                        int level;
                        if("180002".equals(item.get("segmType"))) {
                            level = 2;
                        } else if("180003".equals(item.get("segmType"))) {
                            level = 3;
                        } else if("180004".equals(item.get("segmType"))) {
                            level = 4;
                        } else if("180005".equals(item.get("segmType"))) {
                            level = 5;
                        } else if("180006".equals(item.get("segmType"))) {
                            level = 6;
                        }  else if("180007".equals(item.get("segmType"))) {
                            level = 7;
                        } else {
                            level = 8;
                        }
                        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                        list.add(item);
                        // The clicked item is cached as the only entry for its level, so the
                        // search level strip can return to it; the level list is emptied before
                        // the request with true refills it.
                        viewModel.levelListCache.put(level, list);
                        levelAdapter.notifyAdapter(new ArrayList<>());
                        viewModel.onLevelSearch(level, item.get("segmId"), true);
                    });
                }
            }
        };
        binding.name.nameList.setAdapter(nameAdapter);
        nameAdapter.setOnItemClickListener((view, position) -> {
            HashMap<String, Object> item = nameAdapter.getItem(position);
            // Buildings: if the record itself has coordinates, the map flies there; otherwise, if
            // bldg has coordinates, the address is moved to the building point; otherwise a dialog
            // offers to place the building at the camera centre.
            if("180008".equals(item.get("segmType")) && item.get("bldg") != null) {
                HashMap<String, Object> map = GsonUtils.objectToMap(item.get("bldg"));
                if(item.get("lat") != null && item.get("lon") != null) {
                    viewModel.onCloseSearchResources();
                    // selectMarkerMap carries bldg's resId, so addBuildingMarker, which compares
                    // resId, can recognise and select the building when markers are redrawn.
                    viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                    viewModel.selectMarkerMap.put("resId", map.get("resId"));
                    double lat = Double.parseDouble(item.get("lat").toString());
                    double lon = Double.parseDouble(item.get("lon").toString());
                    float zoom = viewModel.getZoom(item.get("segmType"));
                    // requestType 1 forces the search on arrival, so the redraw that consumes
                    // selectMarkerMap runs.
                    requestType = 1;
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
                } else if(map.get("lat") != null && map.get("lon") != null) {
                    viewModel.onCloseSearchResources();
                    viewModel.selectMarkerMap = GsonUtils.objectToMap(map.clone());
                    double lat = Double.parseDouble(map.get("lat").toString());
                    double lon = Double.parseDouble(map.get("lon").toString());
                    // Saves the address at the building's coordinates; the copied bldg map becomes
                    // the pending selection.
                    viewModel.changeAddressAndRefresh(item, lat, lon, false);
                } else {
                    CommonDialog.newInstance()
                            .setTitle("提示")
                            .setContent("当前楼宇暂无经纬度，是否进入地图进行修改？")
                            .setNegative("取消")
                            .setPositive("确认")
                            .setListener((dialog, which) -> {
                                // On confirm the building is drawn at the current camera centre
                                // with its parent record at the same point, so no connecting line
                                // is drawn; it is not auto-selected but handed to the view model's
                                // onMarkerClick with true.
                                if(which == 0) {
                                    viewModel.onCloseSearchResources();
                                    viewModel.lastPosition = null;
                                    viewModel.selectMarkerMap = GsonUtils.objectToMap(map.clone());
                                    viewModel.selectMarkerMap.put("lat", aMap.getCameraPosition().target.latitude);
                                    viewModel.selectMarkerMap.put("lon", aMap.getCameraPosition().target.longitude);
                                    HashMap<String, Object> resData = GsonUtils.objectToMap(item.clone());
                                    resData.put("lat", viewModel.selectMarkerMap.get("lat"));
                                    resData.put("lon", viewModel.selectMarkerMap.get("lon"));
                                    resData.put("bldg", viewModel.selectMarkerMap);
                                    viewModel.selectMarker = addBuildingMarker(resData, false);
                                    if(viewModel.selectMarker != null) {
                                        viewModel.onMarkerClick(GsonUtils.objectToMap(viewModel.selectMarker.getObject()), true);
                                    }
                                }
                            })
                            .show(activity.getFragmentManager());
                }
            } else {
                // Level 2 and 3 segments are located by geocoding their name, with cacheLocation
                // as the first source; the cached path writes lat and lon into the list item
                // itself.
                if("180002".equals(item.get("segmType")) || "180003".equals(item.get("segmType"))) {
                    viewModel.onCloseSearchResources();
                    if(cacheLocation.get(item.get("segmName").toString()) == null) {
                        Context context = App.getIns().getApplicationContext();
                        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                                // The callback does nothing after onDestroy, on any code other
                                // than 1000, or when no address is returned.
                                if(cacheLocation == null || i != 1000 || geocodeResult == null || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().isEmpty()) return;
                                viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                                Pair<Double, Double> poi = Pair.create(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(), geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                                cacheLocation.put(viewModel.selectMarkerMap.get("segmName").toString(), poi);
                                viewModel.selectMarkerMap.put("lat", poi.first);
                                viewModel.selectMarkerMap.put("lon", poi.second);
                                double lat = Double.parseDouble(viewModel.selectMarkerMap.get("lat").toString());
                                double lon = Double.parseDouble(viewModel.selectMarkerMap.get("lon").toString());
                                float zoom = viewModel.getZoom(viewModel.selectMarkerMap.get("segmType"));
                                requestType = 1;
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
                            }
                        });
                        //查询地址，获取经纬度
                        Object segmName = item.get("segmName");
                        GeocodeQuery geocodeQuery = new GeocodeQuery(segmName.toString(), null);
                        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
                    } else {
                        item.put("lat", cacheLocation.get(item.get("segmName").toString()).first);
                        item.put("lon", cacheLocation.get(item.get("segmName").toString()).second);
                        viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                        double lat = Double.parseDouble(viewModel.selectMarkerMap.get("lat").toString());
                        double lon = Double.parseDouble(viewModel.selectMarkerMap.get("lon").toString());
                        float zoom = viewModel.getZoom(viewModel.selectMarkerMap.get("segmType"));
                        requestType = 1;
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
                    }
                } else {
                    // Other records fly to their own coordinates; without them a dialog offers to
                    // place an address marker at the camera centre.
                    viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                    if (viewModel.selectMarkerMap.get("lat") != null && viewModel.selectMarkerMap.get("lon") != null) {
                        viewModel.onCloseSearchResources();
                        double lat = Double.parseDouble(viewModel.selectMarkerMap.get("lat").toString());
                        double lon = Double.parseDouble(viewModel.selectMarkerMap.get("lon").toString());
                        float zoom = viewModel.getZoom(viewModel.selectMarkerMap.get("segmType"));
                        requestType = 1;
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
                    } else {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("当前标准地址暂无经纬度，是否进入地图进行修改？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dialog, which) -> {
                                    if (which == 0) {
                                        viewModel.onCloseSearchResources();
                                        viewModel.lastPosition = null;
                                        // The pending selection gets the camera centre as its
                                        // position before addMarker, which needs non-empty
                                        // coordinates.
                                        viewModel.selectMarkerMap.put("lat", aMap.getCameraPosition().target.latitude);
                                        viewModel.selectMarkerMap.put("lon", aMap.getCameraPosition().target.longitude);
                                        viewModel.selectMarker = addMarker(viewModel.selectMarkerMap, null, false);
                                        if(viewModel.selectMarker != null) {
                                            viewModel.onMarkerClick(GsonUtils.objectToMap(viewModel.selectMarker.getObject()), true);
                                        }
                                    }
                                })
                                .show(activity.getFragmentManager());
                    }
                }
            }
        });
    }

    /**
     * Search level strip of the level browser: the highlighted range runs from searchMinLevel to
     * searchLevel, both stored as levels and compared as positions by subtracting mapMaxLevel.
     */
    private void initSearchLevelList() {
        ArrayList<String> levelNameList = new ArrayList<>();
        for(int i = viewModel.mapMaxLevel; i <= 8; i++) {
            levelNameList.add(ValueUtils.numberToChinese(i) + "级");
        }
        searchLevelAdapter = new BaseAdapter<String>(getContext(), levelNameList, R.layout.increase_item_building_level_level) {
            @Override
            public void getView(ViewHolder holder, String item, int position) {
                holder.setClick();
                if(viewModel.searchMinLevel - viewModel.mapMaxLevel <= position && viewModel.searchLevel - viewModel.mapMaxLevel >= position) {
                    holder.setBackground(R.id.text, R.drawable.bg_corners_orange_f5);
                } else {
                    holder.setBackground(R.id.text, R.drawable.bg_corners_gray_b2);
                }
                holder.setText(R.id.text, item);
            }
        };
        binding.level.levelLevelList.setAdapter(searchLevelAdapter);
        searchLevelAdapter.setOnItemClickListener((view, position) -> {
            // Only levels already opened and above the current one can be chosen. For example,
            // with mapMaxLevel 2, searchMinLevel 3 and searchLevel 6, positions 1 to 3 react;
            // tapping position 2 sets searchLevel 4, clears pages from level 5 down and shows the
            // cached level 4 list.
            if(viewModel.searchMinLevel - viewModel.mapMaxLevel <= position && viewModel.searchLevel - viewModel.mapMaxLevel > position) {
                binding.level.address.setText("");
                viewModel.searchLevel = position + viewModel.mapMaxLevel;
                searchLevelAdapter.notifyDataSetChanged();
                viewModel.cleanPage(viewModel.searchLevel + 1);
                levelAdapter.notifyAdapter(viewModel.levelListCache.get(viewModel.searchLevel));
            }
        });
    }

    /**
     * Rows always show a grey location icon, no date and no next-level button, since these items
     * lack coordinates.
     */
    private void initNoLocationSubList() {
        noLocationSubAdapter = new BaseAdapter<HashMap<String, Object>>(getContext(), R.layout.increase_item_building_resources) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                holder.setBackground(R.id.location, R.mipmap.ic_building_location_gray);
                if(item.containsKey("standName")) {
                    holder.setText(R.id.address, String.valueOf(item.get("standName")));
                } else {
                    holder.setText(R.id.address, "");
                }
                if(item.containsKey("segmName")) {
                    holder.setText(R.id.name, String.valueOf(item.get("segmName")));
                } else {
                    holder.setText(R.id.name, "");
                }
                holder.setText(R.id.date, "");
                if("180008".equals(item.get("segmType")) && item.containsKey("bldg")) {
                    holder.setBackground(R.id.main, R.mipmap.bg_building_resources);
                    holder.setVisibility(R.id.building_image, View.VISIBLE);
                    holder.setVisibility(R.id.address_text, View.GONE);
                } else {
                    holder.setBackground(R.id.main, R.color.white);
                    holder.setVisibility(R.id.building_image, View.GONE);
                    if("180002".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "二级");
                    } else if("180003".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "三级");
                    } else if("180004".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "四级");
                    } else if("180005".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "五级");
                    } else if("180006".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "六级");
                    } else if("180007".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "七级");
                    } else if("180008".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "八级");
                    }
                    holder.setVisibility(R.id.address_text, View.VISIBLE);
                }
                holder.setVisibility(R.id.next_level, View.GONE);
            }
        };
        binding.subList.setAdapter(noLocationSubAdapter);
        noLocationSubAdapter.setOnItemClickListener((view, position) -> {
            HashMap<String, Object> item = noLocationSubAdapter.getItem(position);
            // A building whose bldg map has coordinates moves its address to that point; without
            // them, and for all other records, a dialog offers to place the item at the camera
            // centre.
            if("180008".equals(item.get("segmType")) && item.get("bldg") != null) {
                HashMap<String, Object> map = GsonUtils.objectToMap(item.get("bldg"));
                if(map.get("lat") != null && map.get("lon") != null) {
                    viewModel.onCloseSearchResources();
                    viewModel.selectMarkerMap = GsonUtils.objectToMap(map.clone());
                    double lat = Double.parseDouble(map.get("lat").toString());
                    double lon = Double.parseDouble(map.get("lon").toString());
                    viewModel.changeAddressAndRefresh(item, lat, lon, false);
                } else {
                    CommonDialog.newInstance()
                            .setTitle("提示")
                            .setContent("当前楼宇暂无经纬度，是否进入地图进行修改？")
                            .setNegative("取消")
                            .setPositive("确认")
                            .setListener((dialog, which) -> {
                                if(which == 0) {
                                    viewModel.onCloseSearchResources();
                                    viewModel.lastPosition = null;
                                    viewModel.selectMarkerMap = GsonUtils.objectToMap(map.clone());
                                    viewModel.selectMarkerMap.put("lat", aMap.getCameraPosition().target.latitude);
                                    viewModel.selectMarkerMap.put("lon", aMap.getCameraPosition().target.longitude);
                                    HashMap<String, Object> resData = GsonUtils.objectToMap(item.clone());
                                    resData.put("lat", viewModel.selectMarkerMap.get("lat"));
                                    resData.put("lon", viewModel.selectMarkerMap.get("lon"));
                                    resData.put("bldg", viewModel.selectMarkerMap);
                                    viewModel.selectMarker = addBuildingMarker(resData, false);
                                    if(viewModel.selectMarker != null) {
                                        viewModel.onMarkerClick(GsonUtils.objectToMap(viewModel.selectMarker.getObject()), true);
                                    }
                                }
                            })
                            .show(activity.getFragmentManager());
                }
            } else {
                // The pending selection is set before the dialog, so it stays set even when the
                // dialog is cancelled.
                viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                CommonDialog.newInstance()
                        .setTitle("提示")
                        .setContent("当前标准地址暂无经纬度，是否进入地图进行修改？")
                        .setNegative("取消")
                        .setPositive("确认")
                        .setListener((dialog, which) -> {
                            if(which == 0) {
                                viewModel.onCloseSearchResources();
                                viewModel.lastPosition = null;
                                viewModel.selectMarkerMap.put("lat", aMap.getCameraPosition().target.latitude);
                                viewModel.selectMarkerMap.put("lon", aMap.getCameraPosition().target.longitude);
                                viewModel.selectMarker = addMarker(viewModel.selectMarkerMap, null, false);
                                if(viewModel.selectMarker != null) {
                                    viewModel.onMarkerClick(GsonUtils.objectToMap(viewModel.selectMarker.getObject()), true);
                                }
                            }
                        })
                        .show(activity.getFragmentManager());
            }
        });
    }

    /**
     * Paged rows of the level browser; its onLoad asks for the next page of the segment cached for
     * the current searchLevel.
     */
    private BaseLoadAdapter<HashMap<String, Object>> levelAdapter;
    /**
     * Map-level strip beside the map, highlighted from viewModel.mapLevel.
     */
    private BaseAdapter<String> levelNameAdapter;
    /**
     * Level strip inside the level browser.
     */
    private BaseAdapter<String> searchLevelAdapter;
    /**
     * Read and toggled by searchAddressResources to decide whether mapLevel is recomputed from
     * zoom; set by strip clicks and showSub changes, and cleared by onCameraChange.
     */
    private boolean levelClick = false;
    /**
     * Same row rendering as the name list. The next-level button marks its own row as selected and
     * searches with false, while the name list passes true. Building rows with their own
     * coordinates fly there at a fixed zoom of 18.
     */
    private void initLevelResourcesList() {
        levelAdapter = new BaseLoadAdapter<HashMap<String, Object>>(getContext(), R.layout.increase_item_building_resources) {
            @Override
            protected void onLoad() {
                viewModel.searchAddressResourcesByLevel(viewModel.levelIdCache.get(viewModel.searchLevel), false);
            }

            @NonNull
            @Override
            public BaseLoadAdapter.Mode getMode() {
                return Mode.mode2;
            }

            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                if(item.containsKey("lat") && item.containsKey("lon")
                        && !Objects.equals(item.get("lat"), "")
                        && !Objects.equals(item.get("lon"), "")) {
                            holder.setBackground(R.id.location, R.mipmap.ic_building_location);
                } else {
                    if("180002".equals(item.get("segmType")) || "180003".equals(item.get("segmType"))) {
                        holder.setBackground(R.id.location, R.mipmap.ic_building_location);
                    } else {
                        holder.setBackground(R.id.location, R.mipmap.ic_building_location_gray);
                    }
                }
                if(item.containsKey("standName")) {
                    holder.setText(R.id.address, String.valueOf(item.get("standName")));
                } else {
                    holder.setText(R.id.address, "");
                }
                if(item.containsKey("segmName")) {
                    holder.setText(R.id.name, String.valueOf(item.get("segmName")));
                } else {
                    holder.setText(R.id.name, "");
                }
                if(item.containsKey("modifyDate")) {
                    int hour = TimeUtils.getDifferenceHour(item.get("modifyDate"));
                    if(hour == 0) {
                        holder.setText(R.id.date, String.valueOf(item.get("modifyDate")));
                    } else if(hour < 24) {
                        holder.setText(R.id.date, "于" + hour + "小时前修改");
                    } else if(hour < 168) {
                        holder.setText(R.id.date, "于" + (hour / 24 + 1) + "天前修改");
                    } else {
                        holder.setText(R.id.date, String.valueOf(item.get("modifyDate")));
                    }
                } else {
                    holder.setText(R.id.date, "");
                }
                if("180008".equals(item.get("segmType")) && item.containsKey("bldg")) {
                    holder.setBackground(R.id.main, R.mipmap.bg_building_resources);
                    holder.setVisibility(R.id.building_image, View.VISIBLE);
                    holder.setVisibility(R.id.address_text, View.GONE);
                } else {
                    holder.setBackground(R.id.main, R.color.white);
                    holder.setVisibility(R.id.building_image, View.GONE);
                    if("180002".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "二级");
                    } else if("180003".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "三级");
                    } else if("180004".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "四级");
                    } else if("180005".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "五级");
                    } else if("180006".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "六级");
                    } else if("180007".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "七级");
                    } else if("180008".equals(item.get("segmType"))) {
                        holder.setText(R.id.address_text, "八级");
                    }
                    holder.setVisibility(R.id.address_text, View.VISIBLE);
                }
                if(item.containsKey("segmType") && "180008".equals(item.get("segmType"))) {
                    holder.setVisibility(R.id.next_level, View.GONE);
                } else {
                    holder.setVisibility(R.id.next_level, View.VISIBLE);
                    holder.getView(R.id.next_level).setOnClickListener(view -> {
                        // The tapped row's position is marked, whereas the name list always marks
                        // position 0.
                        levelAdapter.setSelect(position);
                        String address =  item.get("standName") == null ? "" : (String) item.get("standName");
                        binding.level.address.setText(address);
                        int level;
                        if("180002".equals(item.get("segmType"))) {
                            level = 2;
                        } else if("180003".equals(item.get("segmType"))) {
                            level = 3;
                        } else if("180004".equals(item.get("segmType"))) {
                            level = 4;
                        } else if("180005".equals(item.get("segmType"))) {
                            level = 5;
                        } else if("180006".equals(item.get("segmType"))) {
                            level = 6;
                        }  else if("180007".equals(item.get("segmType"))) {
                            level = 7;
                        } else {
                            level = 8;
                        }
                        viewModel.onLevelSearch(level, item.get("segmId"), false);
                    });
                }
            }
        };
        binding.level.levelList.setAdapter(levelAdapter);
        levelAdapter.setOnItemClickListener((view, position) -> {
            HashMap<String, Object> item = levelAdapter.getItem(position);
            if("180008".equals(item.get("segmType")) && item.get("bldg") != null) {
                HashMap<String, Object> map = GsonUtils.objectToMap(item.get("bldg"));
                if(item.get("lat") != null && item.get("lon") != null) {
                    viewModel.onCloseSearchResources();
                    viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                    viewModel.selectMarkerMap.put("resId", map.get("resId"));
                    double lat = Double.parseDouble(item.get("lat").toString());
                    double lon = Double.parseDouble(item.get("lon").toString());
                    float zoom = 18;
                    requestType = 1;
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
                } else if(map.get("lat") != null && map.get("lon") != null) {
                    viewModel.onCloseSearchResources();
                    viewModel.selectMarkerMap = GsonUtils.objectToMap(map.clone());
                    double lat = Double.parseDouble(map.get("lat").toString());
                    double lon = Double.parseDouble(map.get("lon").toString());
                    viewModel.changeAddressAndRefresh(item, lat, lon, false);
                } else {
                    CommonDialog.newInstance()
                            .setTitle("提示")
                            .setContent("当前楼宇暂无经纬度，是否进入地图进行修改？")
                            .setNegative("取消")
                            .setPositive("确认")
                            .setListener((dialog, which) -> {
                                if(which == 0) {
                                    viewModel.onCloseSearchResources();
                                    viewModel.lastPosition = null;
                                    viewModel.selectMarkerMap = GsonUtils.objectToMap(map.clone());
                                    viewModel.selectMarkerMap.put("lat", aMap.getCameraPosition().target.latitude);
                                    viewModel.selectMarkerMap.put("lon", aMap.getCameraPosition().target.longitude);
                                    HashMap<String, Object> resData = GsonUtils.objectToMap(item.clone());
                                    resData.put("lat", viewModel.selectMarkerMap.get("lat"));
                                    resData.put("lon", viewModel.selectMarkerMap.get("lon"));
                                    resData.put("bldg", viewModel.selectMarkerMap);
                                    viewModel.selectMarker = addBuildingMarker(resData, false);
                                    if(viewModel.selectMarker != null) {
                                        viewModel.onMarkerClick(GsonUtils.objectToMap(viewModel.selectMarker.getObject()), true);
                                    }
                                }
                            })
                            .show(activity.getFragmentManager());
                }
            } else {
                if("180002".equals(item.get("segmType")) || "180003".equals(item.get("segmType"))) {
                    viewModel.onCloseSearchResources();
                    if(cacheLocation.get(item.get("segmName").toString()) == null) {
                        Context context = App.getIns().getApplicationContext();
                        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                                if(cacheLocation == null || i != 1000 || geocodeResult == null || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().isEmpty()) return;
                                viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                                Pair<Double, Double> poi = Pair.create(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(), geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                                cacheLocation.put(viewModel.selectMarkerMap.get("segmName").toString(), poi);
                                viewModel.selectMarkerMap.put("lat", poi.first);
                                viewModel.selectMarkerMap.put("lon", poi.second);
                                double lat = Double.parseDouble(viewModel.selectMarkerMap.get("lat").toString());
                                double lon = Double.parseDouble(viewModel.selectMarkerMap.get("lon").toString());
                                float zoom = viewModel.getZoom(viewModel.selectMarkerMap.get("segmType"));
                                requestType = 1;
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
                            }
                        });
                        //查询地址，获取经纬度
                        GeocodeQuery geocodeQuery = new GeocodeQuery(item.get("segmName").toString(), null);
                        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
                    } else {
                        item.put("lat", cacheLocation.get(item.get("segmName").toString()).first);
                        item.put("lon", cacheLocation.get(item.get("segmName").toString()).second);
                        viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                        double lat = Double.parseDouble(viewModel.selectMarkerMap.get("lat").toString());
                        double lon = Double.parseDouble(viewModel.selectMarkerMap.get("lon").toString());
                        float zoom = viewModel.getZoom(viewModel.selectMarkerMap.get("segmType"));
                        requestType = 1;
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
                    }
                } else {
                    viewModel.selectMarkerMap = GsonUtils.objectToMap(item.clone());
                    if (viewModel.selectMarkerMap.get("lat") != null && viewModel.selectMarkerMap.get("lon") != null) {
                        viewModel.onCloseSearchResources();
                        double lat = Double.parseDouble(viewModel.selectMarkerMap.get("lat").toString());
                        double lon = Double.parseDouble(viewModel.selectMarkerMap.get("lon").toString());
                        float zoom = viewModel.getZoom(viewModel.selectMarkerMap.get("segmType"));
                        requestType = 1;
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
                    } else {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("当前标准地址暂无经纬度，是否进入地图进行修改？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dialog, which) -> {
                                    if (which == 0) {
                                        viewModel.onCloseSearchResources();
                                        viewModel.selectMarkerMap.put("lat", aMap.getCameraPosition().target.latitude);
                                        viewModel.selectMarkerMap.put("lon", aMap.getCameraPosition().target.longitude);
                                        viewModel.selectMarker = addMarker(viewModel.selectMarkerMap, null, false);
                                        // In this branch lastPosition is cleared after the marker
                                        // is added and before the view model is told.
                                        viewModel.lastPosition = null;
                                        viewModel.onMarkerClick(GsonUtils.objectToMap(viewModel.selectMarker.getObject()), true);
                                    }
                                })
                                .show(activity.getFragmentManager());
                    }
                }
            }
        });
    }

    /**
     * Unit tabs of the graph panel; the selected unit lives in viewModel.selectUnit and is
     * highlighted by segmId.
     */
    private BaseAdapter<HashMap<String, Object>> unitAdapter;
    private void initBuildingUnitList() {
        unitAdapter = new BaseAdapter<HashMap<String, Object>>(getContext(), new ArrayList<>(), R.layout.increase_item_building_unit) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                if(item.get("segmName") != null) {
                    holder.setText(R.id.unit_name, item.get("segmName").toString());
                }
                if(viewModel.selectUnit != null && Objects.equals(viewModel.selectUnit.get("segmId"), item.get("segmId"))) {
                    holder.setTextColor(R.id.unit_name, ContextCompat.getColor(getContext(), R.color.colorWhite));
                    holder.setBackground(R.id.unit_name, R.drawable.bg_ellipse_red_e9);
                } else {
                    holder.setTextColor(R.id.unit_name, ContextCompat.getColor(getContext(), R.color.colorGray7c7c));
                    holder.setBackground(R.id.unit_name, R.color.colorTransparent);
                }
            }
        };
        // Switching unit reuses cellData when it holds that unit's floors, and only re-applies the
        // cached covers; otherwise covers are fetched, which leads to the floor fetch.
        unitAdapter.setOnItemClickListener((view, position) -> {
            viewModel.selectUnit = unitAdapter.getItem(position);
            unitAdapter.notifyDataSetChanged();
            ArrayList<HashMap<String, Object>> floorList = cellData.get(String.valueOf(viewModel.selectUnit.get("segmId")));
            if(floorList != null) {
                notifyBuildingNumberList(floorList, true);
            } else {
                viewModel.getEquipmentCover(String.valueOf(viewModel.selectUnit.get("segmId")));
            }
        });
        binding.graph.unitList.setAdapter(unitAdapter);
    }

    /**
     * Selects the first unit and starts its cover fetch; an empty list clears the selection and
     * fetches nothing.
     */
    private void notifyBuildingUnitList(ArrayList<HashMap<String, Object>> unitList) {
        unitAdapter.notifyAdapter(unitList);
        if(unitList.isEmpty()) {
            viewModel.selectUnit = null;
        } else {
            viewModel.selectUnit = unitList.get(0);
            viewModel.getEquipmentCover(String.valueOf(viewModel.selectUnit.get("segmId")));
        }
    }

    /**
     * Fills the floor strip with 20 placeholder floors named 1 to 20; every third index starting
     * at 0 has state "1" and shows the state mark, which gives floors 1, 4, 7, 10, 13, 16 and 19.
     */
    private void initBuildingFloorList() {
        ArrayList<HashMap<String, Object>> selectFloorList = new ArrayList<>();
        for(int i = 0; i < 20; i++) {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("name", (i + 1) + "");
            temp.put("state", (i % 3) == 0 ? "1" : "2");
            selectFloorList.add(temp);
        }

        BaseAdapter<HashMap<String, Object>> floorAdapter = new BaseAdapter<HashMap<String, Object>>(getContext(), selectFloorList, R.layout.increase_item_building_floor) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                holder.setText(R.id.floor_name, item.get("name"));
                // selectFloor holds a position in this fixed list, not a floor id.
                if(viewModel.selectFloor == position) {
                    holder.setTextColor(R.id.floor_name, ContextCompat.getColor(getContext(), R.color.colorWhite));
                    holder.setBackground(R.id.floor_name, R.drawable.bg_oval_red);
                } else {
                    holder.setTextColor(R.id.floor_name, Color.parseColor("#6c6c6c"));
                    holder.setBackground(R.id.floor_name, R.color.colorTransparent);
                }
                holder.setVisibility(R.id.floor_state, "1".equals(item.get("state")) ? View.VISIBLE : View.GONE);
            }
        };
        binding.graph.floorList.setAdapter(floorAdapter);
        floorAdapter.setOnItemClickListener((view, position) -> {
            viewModel.selectFloor = position;
            floorAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Raw cover lists per unit segmId, stored by notifyEquipmentCover and reused when a unit with
     * cached floors is selected again.
     */
    private final HashMap<String, ArrayList<HashMap<String, Object>>> odbMap = new HashMap<>();
    /**
     * Each row is one floor: its name, a pager over the equipment installed on it (odb), and a
     * two-column grid of its room numbers.
     */
    private void initBuildingNumberList() {
        numberAdapter = new BaseAdapter<HashMap<String, Object>>(getContext(), new ArrayList<>(), R.layout.increase_item_building_number) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                holder.setText(R.id.number, item.get("segmName"));
                ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(item.get("odb"));
                if(list.size() != 0) {
                    String unitName = (viewModel.selectUnit == null || viewModel.selectUnit.get("segmName") == null) ? "" : viewModel.selectUnit.get("segmName").toString();
                    // The pager position per floor segmId starts at 0; notifyBuildingNumberList
                    // clears all positions, so each refresh starts at the first device.
                    if(viewModel.selectOdbPos.get(item.get("segmId").toString()) == null) {
                        viewModel.selectOdbPos.put(item.get("segmId").toString(), 0);
                    }
                    int selectPos = viewModel.selectOdbPos.get(item.get("segmId").toString());
                    // Click handlers read the row data from the view tag, because they receive
                    // only the clicked view.
                    holder.setTag(R.id.odb_name, item);
                    if(list.size() > selectPos) {
                        holder.setText(R.id.odb_name, list.get(selectPos).get("resName"));
                    }
                    // Opening a device's graph config: builds the floors of the selected unit
                    // whose segmId matches one of the device's cover records, stores them in the
                    // statics together with all floors and the cover records, and starts
                    // GraphConfigActivity with request code 1.
                    holder.getView(R.id.odb_name).setOnClickListener(view -> {
                        HashMap<String, Object> odbMap = GsonUtils.objectToMap(view.getTag());
                        ArrayList<HashMap<String, Object>> odbList = GsonUtils.objectToList(odbMap.get("odb"));
                        int pos = viewModel.selectOdbPos.get(odbMap.get("segmId").toString());
                        // A pager position past the device list does nothing.
                        if(pos >= odbList.size()) {
                            return;
                        }
                        selectEqu = odbList.get(pos);

                        BuildingFragment.floorList = new ArrayList<>();
                        ArrayList<HashMap<String, Object>> allFloorList = viewModel.selectUnit == null ? null : cellData.get(viewModel.selectUnit.get("segmId").toString());
                        if(allFloorList == null) {
                            allFloorList = new ArrayList<>();
                        }
                        ArrayList<HashMap<String, Object>> installCoverFloorList = viewModel.equipmentCoverList.get(selectEqu.get("resId"));
                        if(installCoverFloorList == null) {
                            installCoverFloorList = new ArrayList<>();
                        }
                        // For example, unit floors F1, F2, F3 and cover records for F2 and F3 give
                        // the floor list [F2, F3].
                        for(int i = 0; i < allFloorList.size(); i++) {
                            HashMap<String, Object> floor = allFloorList.get(i);
                            for(int j = 0; j < installCoverFloorList.size(); j++) {
                                HashMap<String, Object> el = installCoverFloorList.get(j);
                                if(floor.get("segmId").equals(el.get("segmId"))) {
                                    BuildingFragment.floorList.add(floor);
                                    break;
                                }
                            }
                        }
                        BuildingFragment.allFloorList = allFloorList;
                        BuildingFragment.relationList = viewModel.equipmentCoverList.get(selectEqu.get("resId").toString());
                        Intent intent = new Intent(BuildingFragment.this.context, GraphConfigActivity.class);
                        // The title is the marker's resName followed by the unit name in
                        // parentheses, for example Tower(Unit 1); the unit name is empty when no
                        // unit is selected.
                        intent.putExtra("buildingName", viewModel.markerMap.getValue().get("resName").toString() + "(" + unitName + ")");
                        intent.putExtra("equipmentMap", selectEqu);
                        // Without a selected unit the unit id falls back to the segmId of the
                        // building's parent record in tag_map, and is omitted when there is none.
                        if(viewModel.selectUnit == null) {
                            HashMap<String, Object> markMap = (HashMap<String, Object>) viewModel.selectMarker.getObject();
                            if(markMap.get("tag_map") != null) {
                                HashMap<String, Object> unitMap = (HashMap<String, Object>) markMap.get("tag_map");
                                intent.putExtra("unitId", unitMap.get("segmId").toString());
                            }
                        } else {
                            intent.putExtra("unitId", viewModel.selectUnit.get("segmId").toString());
                        }
                        BuildingFragment.this.startActivityForResult(intent, 1);
                    });
                    holder.setVisibility(R.id.odb_name, View.VISIBLE);
                    addDefaultScreenArea(holder.getView(R.id.last_page), BuildingFragment.this.getResources().getDimension(R.dimen.inc_dp_12));
                    // Each arrow carries the name view, the opposite arrow and the row data in
                    // tags, so one handler can update all three.
                    holder.getView(R.id.last_page).setTag(R.id.tag_text, holder.getView(R.id.odb_name));
                    holder.getView(R.id.last_page).setTag(R.id.tag_image, holder.getView(R.id.next_page));
                    holder.getView(R.id.last_page).setTag(R.id.tag, item);
                    holder.getView(R.id.last_page).setOnClickListener(view -> {
                        HashMap<String, Object> odbMap = GsonUtils.objectToMap(view.getTag(R.id.tag));
                        int pos = viewModel.selectOdbPos.get(odbMap.get("segmId").toString());
                        // Stops at the first device; reaching index 0 hides this arrow, and any
                        // step shows the opposite arrow again.
                        pos--;
                        if(pos < 0) {
                            return;
                        }
                        viewModel.selectOdbPos.put(odbMap.get("segmId").toString(), pos);
                        ((TextView) view.getTag(R.id.tag_text)).setText(list.get(pos).get("resName").toString());
                        ((ImageButton) view.getTag(R.id.tag_image)).setVisibility(View.VISIBLE);
                        if(pos == 0) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    });
                    addDefaultScreenArea(holder.getView(R.id.next_page), BuildingFragment.this.getResources().getDimension(R.dimen.inc_dp_12));
                    holder.getView(R.id.next_page).setTag(R.id.tag_text, holder.getView(R.id.odb_name));
                    holder.getView(R.id.next_page).setTag(R.id.tag_image, holder.getView(R.id.last_page));
                    holder.getView(R.id.next_page).setTag(R.id.tag, item);
                    // The device count is stored on the view, so the handler knows the last index.
                    holder.getView(R.id.next_page).setTag(R.id.tag_size, list.size());
                    holder.getView(R.id.next_page).setOnClickListener(view -> {
                        HashMap<String, Object> odbMap = GsonUtils.objectToMap(view.getTag(R.id.tag));
                        int pos = viewModel.selectOdbPos.get(odbMap.get("segmId").toString());
                        pos++;
                        // For example, with 3 devices, going from 1 to 2 reaches the last index
                        // and hides the next arrow; a further tap returns early.
                        if(pos > Integer.parseInt(view.getTag(R.id.tag_size).toString()) - 1) {
                            return;
                        }
                        viewModel.selectOdbPos.put(odbMap.get("segmId").toString(), pos);
                        ((TextView) view.getTag(R.id.tag_text)).setText(list.get(pos).get("resName").toString());
                        ((ImageButton) view.getTag(R.id.tag_image)).setVisibility(View.VISIBLE);
                        if(pos == Integer.parseInt(view.getTag(R.id.tag_size).toString()) - 1) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    });
                    // Initial arrow visibility follows the stored position: a single device has no
                    // arrows, the first hides back, the last hides forward.
                    if(list.size() == 1) {
                        holder.setVisibility(R.id.last_page, View.INVISIBLE);
                        holder.setVisibility(R.id.next_page, View.INVISIBLE);
                    } else if(selectPos  == 0){
                        holder.setVisibility(R.id.last_page, View.INVISIBLE);
                        holder.setVisibility(R.id.next_page, View.VISIBLE);
                    } else if(selectPos  == list.size() - 1){
                        holder.setVisibility(R.id.last_page, View.VISIBLE);
                        holder.setVisibility(R.id.next_page, View.INVISIBLE);
                    } else {
                        holder.setVisibility(R.id.last_page, View.VISIBLE);
                        holder.setVisibility(R.id.next_page, View.VISIBLE);
                    }
                } else {
                    holder.setVisibility(R.id.odb_name, View.INVISIBLE);
                    holder.setVisibility(R.id.last_page, View.INVISIBLE);
                    holder.setVisibility(R.id.next_page, View.INVISIBLE);
                }
                ArrayList<HashMap<String, Object>> numberList = GsonUtils.objectToList(item.get("numberList"));
                GridLayout grid = (GridLayout) holder.getView(R.id.grid);
                // Views are removed first because view holders are recycled and would otherwise
                // keep the cells of an earlier floor.
                grid.removeAllViews();
                grid.setColumnCount(2);
                // Rows are the device-free ceiling of count / 2; for example, 5 numbers give 5 / 2
                // + 1 = 3 rows and 4 give 2.
                grid.setRowCount(numberList.size() / grid.getColumnCount() + ((numberList.size() % (grid.getColumnCount()) == 0) ? 0 : 1));
                for(int i = 0; i < numberList.size(); i++) {
                    HashMap<String, Object> dataMap = numberList.get(i);
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.increase_item_building_number_grid, (ViewGroup) holder.itemView, false);
                    rootView.setTag(dataMap);
                    TextView name = rootView.findViewById(R.id.number);
                    if(dataMap.get("segmName") != null) {
                        name.setText(dataMap.get("segmName").toString());
                    }
                    View stateView = rootView.findViewById(R.id.state);
                    // The state mark shows for room numbers that have a resId.
                    if(dataMap.get("resId") != null) {
                        stateView.setVisibility(View.VISIBLE);
                    } else {
                        stateView.setVisibility(View.GONE);
                    }
                    grid.addView(rootView);
                }
            }
        };
        binding.graph.numberList.setAdapter(numberAdapter);
    }

    /**
     * Processed floor rows per unit segmId, filled by notifyBuildingNumberList and read by the
     * unit tabs, dialogs and graph launch; set to null in onDestroy.
     */
    HashMap<String, ArrayList<HashMap<String, Object>>> cellData = new HashMap<>();
    /**
     * With unitLoad true the list is already processed, so only the selected unit's cached covers
     * are re-applied. Otherwise the floors (types 180013 and 180008) are taken out of the raw list
     * and given their room numbers and installed devices. The result is cached for the selected
     * unit and shown.
     */
    private void notifyBuildingNumberList(ArrayList<HashMap<String, Object>> otherList, boolean unitLoad) {
        if(unitLoad) {
            if(viewModel.selectUnit != null) {
                notifyEquipmentCover(this.odbMap.get(String.valueOf(viewModel.selectUnit.get("segmId"))), true);
            }
        } else {
            ArrayList<HashMap<String, Object>> floorList = new ArrayList<>();
            for(int i = 0; i < otherList.size(); i++) {
                HashMap<String, Object> floor = otherList.get(i);
                if("180013".equals(floor.get("segmType"))
                        || "180008".equals(floor.get("segmType"))) {
                    floorList.add(floor);
                }
            }
            for(int i = 0; i < floorList.size(); i++) {
                HashMap<String, Object> floor = floorList.get(i);
                ArrayList<HashMap<String, Object>> numberList = new ArrayList<>();
                for(int j = 0; j < otherList.size(); j++) {
                    HashMap<String, Object> num = otherList.get(j);
                    // Room numbers are type 180014 entries whose parentSegmId equals the floor's
                    // segmId.
                    if("180014".equals(num.get("segmType")) && Objects.equals(floor.get("segmId"), num.get("parentSegmId"))) {
                        numberList.add(num);
                    }
                }
                // Floors without numbers or devices get no numberList or odb key; the row then
                // shows an empty grid and hides the pager.
                if(numberList.size() > 0) {
                    floor.put("numberList", numberList);
                }
                ArrayList<HashMap<String, Object>> installList = new ArrayList<>();
                // Installed devices attach by addrSegmId, so the install list must be filled by
                // notifyEquipmentCover before the floors arrive, as the event chain ensures.
                for(int j = 0; j < viewModel.equipmentInstallList.size(); j++) {
                    HashMap<String, Object> cover = viewModel.equipmentInstallList.get(j);
                    if(Objects.equals(floor.get("segmId"), cover.get("addrSegmId"))) {
                        installList.add(cover);
                    }
                }
                if(installList.size() > 0) {
                    floor.put("odb", installList);
                }
                floorList.set(i, floor);
            }
            otherList = floorList;
        }
        if(viewModel.selectUnit != null) {
            cellData.put(String.valueOf(viewModel.selectUnit.get("segmId")), otherList);
        }
        // Pager positions are cleared on every refresh.
        viewModel.selectOdbPos.clear();
        numberAdapter.notifyAdapter(otherList);
    }

    /**
     * The MapView must receive the fragment's lifecycle calls; these overrides forward each one.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    /**
     * Besides destroying the map, both caches are set to null; asynchronous geocoding callbacks
     * and delayed runnables that outlive the view check cacheLocation for null and return.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        cacheLocation.clear();
        cacheLocation = null;
        cellData.clear();
        cellData = null;
    }

    /**
     * The order of entries in each array resource must match the position tables in
     * setBuildingInfo and saveBuildingInfo.
     */
    private void setBuildingSpinnerValues() {
        ArrayAdapter<CharSequence> oprStateIdAdapter = ArrayAdapter.createFromResource(activity, R.array.oprStateId_array, android.R.layout.simple_spinner_item);
        binding.info.oprStateIdSpinner.setAdapter(oprStateIdAdapter);
        ArrayAdapter<CharSequence> mntStateIdAdapter = ArrayAdapter.createFromResource(activity, R.array.mntStateId_array, android.R.layout.simple_spinner_item);
        binding.info.mntStateIdSpinner.setAdapter(mntStateIdAdapter);
        ArrayAdapter<CharSequence> isAllCoverAdapter = ArrayAdapter.createFromResource(activity, R.array.isAllCover_array, android.R.layout.simple_spinner_item);
        binding.info.isAllCoverSpinner.setAdapter(isAllCoverAdapter);
        ArrayAdapter<CharSequence> bldgTypeAdapter = ArrayAdapter.createFromResource(activity, R.array.bldgType_array, android.R.layout.simple_spinner_item);
        binding.info.bldgTypeSpinner.setAdapter(bldgTypeAdapter);
    }

    /**
     * Only keys present in the map are written, so absent keys leave the form showing the previous
     * building's values. Integer fields are parsed as double and truncated, for example 12.0 to 12
     * and 7.9 to 7; a value that fails to parse leaves its field unchanged.
     */
    private void setBuildingInfo(HashMap<String, Object> map) {
        if(map.get("holdArea") != null) {
            binding.info.holdAreaEdit.setText(map.get("holdArea").toString());
        }
        if(map.get("bldgArea") != null) {
            binding.info.bldgAreaEdit.setText(map.get("bldgArea").toString());
        }
        if(map.get("height") != null) {
            try {
                binding.info.heightEdit.setText(Double.valueOf(map.get("height").toString()).intValue() + "");
            } catch (Exception e) {
            }
        }
        if(map.get("floorNo") != null) {
            try {
                binding.info.floorNoEdit.setText(Double.valueOf(map.get("floorNo").toString()).intValue() + "");
            } catch (Exception e) {
            }
        }
        if(map.get("cellNo") != null) {
            try {
                binding.info.cellNoEdit.setText(Double.valueOf(map.get("cellNo").toString()).intValue() + "");
            } catch (Exception e) {
            }
        }
        if(map.get("tenementNo") != null) {
            try {
                binding.info.tenementNoEdit.setText(Double.valueOf(map.get("tenementNo").toString()).intValue() + "");
            } catch (Exception e) {
            }
        }
        if(map.get("doorplate") != null) {
            binding.info.doorPlateEdit.setText(map.get("doorplate").toString());
        }
        if(map.get("alias") != null) {
            binding.info.aliasEdit.setText(map.get("alias").toString());
        }
        if(map.get("notes") != null) {
            binding.info.notesEdit.setText(map.get("notes").toString());
        }
        if(map.get("groundFloorNum") != null) {
            try {
                binding.info.groundFloorNumEdit.setText(Double.valueOf(map.get("groundFloorNum").toString()).intValue() + "");
            } catch (Exception e) {
            }
        }
        if(map.get("underGroundFloorNum") != null) {
            try {
                binding.info.underGroundFloorNumEdit.setText(Double.valueOf(map.get("underGroundFloorNum").toString()).intValue() + "");
            } catch (Exception e) {
            }
        }
        // The ".0" suffix is stripped from state codes, so 170001.0 becomes 170001; unknown codes
        // select position 0.
        if(map.get("oprStateId") != null) {
            String temp = map.get("oprStateId").toString();
            if(temp.contains(".0")) {
                temp = temp.replace(".0", "");
            }
            switch (temp) {
                case "170001":
                    binding.info.oprStateIdSpinner.setSelection(0);
                    break;
                case "170002":
                    binding.info.oprStateIdSpinner.setSelection(1);
                    break;
                case "170003":
                    binding.info.oprStateIdSpinner.setSelection(2);
                    break;
                case "170005":
                    binding.info.oprStateIdSpinner.setSelection(3);
                    break;
                case "170007":
                    binding.info.oprStateIdSpinner.setSelection(4);
                    break;
                case "170014":
                    binding.info.oprStateIdSpinner.setSelection(5);
                    break;
                case "170015":
                    binding.info.oprStateIdSpinner.setSelection(6);
                    break;
                case "160014":
                    binding.info.oprStateIdSpinner.setSelection(7);
                    break;
                case "160065":
                    binding.info.oprStateIdSpinner.setSelection(8);
                    break;
                case "170147":
                    binding.info.oprStateIdSpinner.setSelection(9);
                    break;
                case "170046":
                    binding.info.oprStateIdSpinner.setSelection(10);
                    break;
                case "170187":
                    binding.info.oprStateIdSpinner.setSelection(11);
                    break;
                default:
                    binding.info.oprStateIdSpinner.setSelection(0);
                    break;
            }
        }
        if(map.get("mntStateId") != null) {
            String temp = map.get("mntStateId").toString();
            if(temp.contains(".0")) {
                temp = temp.replace(".0", "");
            }
            switch (temp) {
                case "160001":
                    binding.info.mntStateIdSpinner.setSelection(0);
                    break;
                case "160002":
                    binding.info.mntStateIdSpinner.setSelection(1);
                    break;
                case "160004":
                    binding.info.mntStateIdSpinner.setSelection(2);
                    break;
                case "160005":
                    binding.info.mntStateIdSpinner.setSelection(3);
                    break;
                case "160060":
                    binding.info.mntStateIdSpinner.setSelection(4);
                    break;
                case "170029":
                    binding.info.mntStateIdSpinner.setSelection(5);
                    break;
                case "170046":
                    binding.info.mntStateIdSpinner.setSelection(6);
                    break;
                case "160003":
                    binding.info.mntStateIdSpinner.setSelection(7);
                    break;
                case "50051":
                    binding.info.mntStateIdSpinner.setSelection(8);
                    break;
                case "50060":
                    binding.info.mntStateIdSpinner.setSelection(9);
                    break;
                case "50061":
                    binding.info.mntStateIdSpinner.setSelection(10);
                    break;
                case "50062":
                    binding.info.mntStateIdSpinner.setSelection(11);
                    break;
                default:
                    binding.info.mntStateIdSpinner.setSelection(0);
                    break;
            }
        }
        // Value 1 selects position 0 and 0 selects position 1; anything else selects position 0.
        if(map.get("isAllCover") != null) {
            String temp = map.get("isAllCover").toString();
            if(temp.contains(".0")) {
                temp = temp.replace(".0", "");
            }
            switch (temp) {
                case "1":
                    binding.info.isAllCoverSpinner.setSelection(0);
                    break;
                case "0":
                    binding.info.isAllCoverSpinner.setSelection(1);
                    break;
                default:
                    binding.info.isAllCoverSpinner.setSelection(0);
                    break;
            }
        }
        if(map.get("bldgType") != null) {
            String temp = map.get("bldgType").toString();
            if(temp.contains(".0")) {
                temp = temp.replace(".0", "");
            }
            switch (temp) {
                case "2040033":
                    binding.info.bldgTypeSpinner.setSelection(0);
                    break;
                case "2040012":
                    binding.info.bldgTypeSpinner.setSelection(1);
                    break;
                case "2040036":
                    binding.info.bldgTypeSpinner.setSelection(2);
                    break;
                case "2040037":
                    binding.info.bldgTypeSpinner.setSelection(3);
                    break;
                default:
                    binding.info.bldgTypeSpinner.setSelection(0);
                    break;
            }
        }
    }

    /**
     * Copies the form into the given map. The numeric fields are checked in a fixed order (height,
     * floor count, unit count, household count, above-ground floors, below-ground floors); the
     * first one that is not numeric posts a tip and returns null. Fields written before that point
     * stay in the map. Spinner positions are turned back into the codes that setBuildingInfo
     * reads.
     */
    private HashMap<String, Object> saveBuildingInfo(HashMap<String, Object> buildingMap) {
        // The two area fields are stored without a numeric check.
        buildingMap.put("holdArea", binding.info.holdAreaEdit.getText().toString());
        buildingMap.put("bldgArea", binding.info.bldgAreaEdit.getText().toString());
        if(ValueUtils.isNumeric(binding.info.heightEdit.getText().toString())) {
            buildingMap.put("height", binding.info.heightEdit.getText().toString());
            if(ValueUtils.isNumeric(binding.info.floorNoEdit.getText().toString())) {
                buildingMap.put("floorNo", binding.info.floorNoEdit.getText().toString());
                if(ValueUtils.isNumeric(binding.info.cellNoEdit.getText().toString())) {
                    buildingMap.put("cellNo", binding.info.cellNoEdit.getText().toString());
                    if(ValueUtils.isNumeric(binding.info.tenementNoEdit.getText().toString())) {
                        buildingMap.put("tenementNo", binding.info.tenementNoEdit.getText().toString());
                        buildingMap.put("doorplate", binding.info.doorPlateEdit.getText().toString());
                        buildingMap.put("alias", binding.info.aliasEdit.getText().toString());
                        buildingMap.put("notes", binding.info.notesEdit.getText().toString());
                        if(ValueUtils.isNumeric(binding.info.groundFloorNumEdit.getText().toString())) {
                            buildingMap.put("groundFloorNum", binding.info.groundFloorNumEdit.getText().toString());
                            if(ValueUtils.isNumeric(binding.info.underGroundFloorNumEdit.getText().toString())) {
                                buildingMap.put("underGroundFloorNum", binding.info.underGroundFloorNumEdit.getText().toString());
                                switch (binding.info.oprStateIdSpinner.getSelectedItemPosition()) {
                                    case 0:
                                        buildingMap.put("oprStateId", "170001");
                                        break;
                                    case 1:
                                        buildingMap.put("oprStateId", "170002");
                                        break;
                                    case 2:
                                        buildingMap.put("oprStateId", "170003");
                                        break;
                                    case 3:
                                        buildingMap.put("oprStateId", "170005");
                                        break;
                                    case 4:
                                        buildingMap.put("oprStateId", "170007");
                                        break;
                                    case 5:
                                        buildingMap.put("oprStateId", "170014");
                                        break;
                                    case 6:
                                        buildingMap.put("oprStateId", "170015");
                                        break;
                                    case 7:
                                        buildingMap.put("oprStateId", "160014");
                                        break;
                                    case 8:
                                        buildingMap.put("oprStateId", "160065");
                                        break;
                                    case 9:
                                        buildingMap.put("oprStateId", "170147");
                                        break;
                                    case 10:
                                        buildingMap.put("oprStateId", "170046");
                                        break;
                                    case 11:
                                        buildingMap.put("oprStateId", "170187");
                                        break;
                                    default:
                                        buildingMap.put("oprStateId", "170001");
                                        break;
                                }
                                switch (binding.info.mntStateIdSpinner.getSelectedItemPosition()) {
                                    case 0:
                                        buildingMap.put("mntStateId", "160001");
                                        break;
                                    case 1:
                                        buildingMap.put("mntStateId", "160002");
                                        break;
                                    case 2:
                                        buildingMap.put("mntStateId", "160004");
                                        break;
                                    case 3:
                                        buildingMap.put("mntStateId", "160005");
                                        break;
                                    case 4:
                                        buildingMap.put("mntStateId", "160060");
                                        break;
                                    case 5:
                                        buildingMap.put("mntStateId", "170029");
                                        break;
                                    case 6:
                                        buildingMap.put("mntStateId", "170046");
                                        break;
                                    case 7:
                                        buildingMap.put("mntStateId", "160003");
                                        break;
                                    case 8:
                                        buildingMap.put("mntStateId", "50051");
                                        break;
                                    case 9:
                                        buildingMap.put("mntStateId", "50060");
                                        break;
                                    case 10:
                                        buildingMap.put("mntStateId", "50061");
                                        break;
                                    case 11:
                                        buildingMap.put("mntStateId", "50062");
                                        break;
                                    default:
                                        buildingMap.put("mntStateId", "160001");
                                        break;
                                }
                                // The cover flag is written only when the map already has the key.
                                if(buildingMap.get("isAllCover") != null) {
                                    switch (binding.info.isAllCoverSpinner.getSelectedItemPosition()) {
                                        case 0:
                                            buildingMap.put("isAllCover", "1");
                                            break;
                                        case 1:
                                            buildingMap.put("isAllCover", "0");
                                            break;
                                        default:
                                            buildingMap.put("isAllCover", "1");
                                            break;
                                    }
                                }
                                switch (binding.info.bldgTypeSpinner.getSelectedItemPosition()) {
                                    case 0:
                                        buildingMap.put("bldgType", "2040033");
                                        break;
                                    case 1:
                                        buildingMap.put("bldgType", "2040012");
                                        break;
                                    case 2:
                                        buildingMap.put("bldgType", "2040036");
                                        break;
                                    case 3:
                                        buildingMap.put("bldgType", "2040037");
                                        break;
                                    default:
                                        buildingMap.put("bldgType", "2040033");
                                        break;
                                }
                                return buildingMap;
                            } else {
                                viewModel.tips.setValue("保存失败，地下层数内容必须为数字");
                            }
                        } else {
                            viewModel.tips.setValue("保存失败，地上层数内容必须为数字");
                        }
                    } else {
                        viewModel.tips.setValue("保存失败，住户数内容必须为数字");
                    }
                } else {
                    viewModel.tips.setValue("保存失败，单元数内容必须为数字");
                }
            } else {
                viewModel.tips.setValue("保存失败，楼层数内容必须为数字");
            }
        } else {
            viewModel.tips.setValue("保存失败，楼高内容必须为数字");
        }
        return null;
    }

    /**
     * Copies of the static lists filled by the device click in the number list, which happens just
     * before GraphConfigActivity starts.
     */
    public static ArrayList<HashMap<String, Object>> getFloorList() {
        return new ArrayList<>(floorList);
    }

    public static ArrayList<HashMap<String, Object>> getAllFloorList() {
        return new ArrayList<>(allFloorList);
    }

    public static ArrayList<HashMap<String, Object>> getRelationList() {
        return new ArrayList<>(relationList);
    }

    /**
     * Static, so the lists outlive this fragment instance; the device click replaces them each
     * time.
     */
    private static ArrayList<HashMap<String, Object>> floorList = new ArrayList<>();
    private static ArrayList<HashMap<String, Object>> allFloorList = new ArrayList<>();
    private static ArrayList<HashMap<String, Object>> relationList = new ArrayList<>();
    /**
     * Device chosen in the number list; showRelationEvent opens its relation dialog.
     */
    HashMap<String, Object> selectEqu = new HashMap<>();

    private void initVoiceInput() {
    }

    /**
     * 楼宇地图附属图标绘制
     */
    private void viMapAddressRes(ArrayList<HashMap<String, Object>> addressList) {
        // For level 2 and 3 segments, coordinates come from geocoding each segmName, using
        // cacheLocation first; results gather in tempAddressList, and viMap runs once it holds as
        // many entries as the input. Failed lookups add null, which viMap skips. Other levels are
        // drawn directly.
        if(addressList.size() > 0) {
            if("180002".equals(addressList.get(0).get("segmType")) || "180003".equals(addressList.get(0).get("segmType"))) {
                ArrayList<HashMap<String, Object>> tempAddressList = new ArrayList<>();
                //初始化地理编码对象
                Context context = App.getIns().getApplicationContext();
                GeocodeSearch geocodeSearch = new GeocodeSearch(context);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                        // After onDestroy the callback does nothing, so viMap is not reached.
                        if(cacheLocation == null) return;
                        if(i != 1000) {
                            tempAddressList.add(null);
                            if(tempAddressList.size() == addressList.size()) {
                                viMap(tempAddressList);
                            }
                            return;
                        }
                        // The answer is matched to its record by the queried name; entries gather
                        // in the order the answers arrive, not in input order.
                        for(HashMap<String, Object> addressMap: addressList) {
                            if(geocodeResult.getGeocodeQuery().getLocationName().equals(addressMap.get("segmName"))) {
                                if(geocodeResult.getGeocodeAddressList().size() == 0) {
                                    tempAddressList.add(null);
                                } else {
                                    Pair<Double, Double> poi = Pair.create(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(), geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                                    cacheLocation.put(addressMap.get("segmName").toString(), poi);
                                    addressMap.put("lat", poi.first);
                                    addressMap.put("lon", poi.second);
                                    tempAddressList.add(addressMap);
                                }
                                if(tempAddressList.size() == addressList.size()) {
                                    viMap(tempAddressList);
                                }
                                break;
                            }
                        }
                    }
                });
                for(HashMap<String, Object> addressMap: addressList) {
                    String str = String.valueOf(addressMap.get("segmName"));
                    if(cacheLocation.get(str) == null) {
                        GeocodeQuery geocodeQuery;
                        geocodeQuery = new GeocodeQuery(str, null);
                        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
                    } else {
                        Pair<Double, Double> poi = cacheLocation.get(str);
                        if(poi != null) {
                            addressMap.put("lat", poi.first);
                            addressMap.put("lon", poi.second);
                        }
                        // Cached names count at once, so a fully cached list is drawn without
                        // waiting for any answer.
                        tempAddressList.add(addressMap);
                        if(tempAddressList.size() == addressList.size()) {
                            viMap(tempAddressList);
                        }
                    }
                }
            } else {
                viMap(addressList);
            }
        } else {
            viMap(addressList);
        }
    }

    /**
     * Clears the map's overlays and redraws every non-null record, building marker first and then
     * its address marker. In the sub view the camera fits the address markers with 100 padding,
     * and located and unlocated sub-items are counted.
     */
    private void viMap(ArrayList<HashMap<String, Object>> addressList) {
        aMap.clear(true);
        viewModel.initResources();
        LatLngBounds.Builder builder = null;
        for(HashMap<String, Object> addressMap: addressList) {
            if(addressMap == null) continue;
            Marker marker = addMarker(addressMap, addressMap.get("bldg") != null ? addBuildingMarker(addressMap) : null);
            // Only address markers returned by addMarker widen the bounds; building markers are
            // not included.
            if(viewModel.showSub.getValue() != null && viewModel.showSub.getValue() && marker != null) {
                if(builder == null) {
                    builder = new LatLngBounds.Builder();
                }
                builder.include(marker.getPosition());
            }
        }
        if(viewModel.showSub.getValue() != null && viewModel.showSub.getValue()) {
            if(builder != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            }
            ArrayList<HashMap<String, Object>> mNoLocationSubList = new ArrayList<>();
            int hasLocationNum = 0;
            for(HashMap<String, Object> sub: addressList) {
                if(sub.containsKey("lat") && sub.containsKey("lon")
                        && !Objects.equals(sub.get("lat"), "")
                        && !Objects.equals(sub.get("lon"), "")) {
                    hasLocationNum++;
                } else {
                    mNoLocationSubList.add(sub);
                }
            }
            binding.hasLocation.setText(String.valueOf(hasLocationNum));
            binding.noLocation.setText(String.valueOf(mNoLocationSubList.size()));
            noLocationSubAdapter.notifyAdapter(mNoLocationSubList);
        }
    }

    //计算中心点
    private LatLng newLatLon(LatLng edge, LatLng center) {
        double lat;
        double lon;
        double mLat = edge.latitude;
        double mLon = edge.longitude;
        double cLat = center.latitude;
        double cLon = center.longitude;
        if(cLat > mLat){
            lat = mLat + (cLat - mLat) / 2;
        }else{
            lat = (mLat - cLat) / 2 + cLat;
        }
        if(cLon > mLon){
            lon = mLon + (cLon - mLon) / 2;
        }else{
            lon = (mLon - cLon) / 2 + cLon;
        }
        return new LatLng(lat,lon);
    }

    //计算中心点
    private LatLng newLatLon(LatLng edge, LatLng center, int time){
        double lat;
        double lon;
        double mLat = edge.latitude;
        double mLon = edge.longitude;
        double cLat = center.latitude;
        double cLon = center.longitude;
        if(cLat > mLat){
            lat = mLat + (cLat - mLat) / 2;
        }else{
            lat = (mLat - cLat) / 2 + cLat;
        }
        if(cLon > mLon){
            lon = mLon + (cLon - mLon) / 2;
        }else{
            lon = (mLon - cLon) / 2 + cLon;
        }
        if (time > 0){
            time--;
            return newLatLon(edge,new LatLng(lat,lon),time);
        }else{
            return new LatLng(lat,lon);
        }
    }

    //跳动参数
    private TranslateAnimation translateAnimation;

    /**
     * Long toast for validation messages in the edit dialogs.
     */
    public void showTips(String tips) {
        Toast.makeText(activity, tips, Toast.LENGTH_LONG).show();
    }

    //跳动开始
    public void jumpPoint(){
        stopJumpPoint();
        //新跳动方法
        LatLng start = newLatLon(aMap.getProjection().getVisibleRegion().farLeft, aMap.getProjection().getVisibleRegion().farRight);
        //新跳动方法
        LatLng latLng = newLatLon(viewModel.selectMarker.getPosition(),start, 5);
        //跳动方法
        translateAnimation = new TranslateAnimation(latLng);
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        viewModel.selectMarker.setAnimation(translateAnimation);
        viewModel.selectMarker.startAnimation();
    }
    //跳动结束
    private void stopJumpPoint() {
        if(translateAnimation != null) {
            translateAnimation.glAnimation.cancel();
            translateAnimation = null;
        }
        if(viewModel.selectMarker != null) {
            viewModel.selectMarker.setAnimation(null);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if(marker.getObject() == null) {
            return true;
        }
        if(viewModel.selectMarker != null) {
            if((viewModel.resShowType.getValue() != null && viewModel.resShowType.getValue() == 31)
                    || (viewModel.regionShowType.getValue() != null && viewModel.regionShowType.getValue() == 21)) {
                return true;
            }
        }
        viewModel.selectMarker = marker;
        viewModel.lastPosition = marker.getPosition();
        return viewModel.onMarkerClick(GsonUtils.objectToMap(marker.getObject()));
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        if(!hasInputTips) return;
        if(i == 1000) {
            associateAdapter.notifyAdapter(list);
            binding.associateList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Geocoded points by segment name, shared by showResourcesByAdmin, viMapAddressRes and the
     * list clicks; set to null in onDestroy.
     */
    private HashMap<String, Pair<Double, Double>> cacheLocation = new HashMap<>();
    /**
     * Camera centre after the last finished move, used as the new position when a location is
     * confirmed.
     */
    private double currentLat = App.lat;
    private double currentLon = App.lon;
    /**
     * Tells the next camera finish how to search: 0 searches only after a level change or a large
     * enough move, 1 forces a search, and 2 skips one search; code sets it just before moving the
     * camera.
     */
    private int requestType = 0;


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if(viewModel.selectMarker != null) {
            // The bounce stops whenever a marker is selected, in any mode.
            stopJumpPoint();
            if(viewModel.resShowType.getValue() != null && viewModel.resShowType.getValue() == 31) {
                viewModel.selectMarker.setPosition(cameraPosition.target);
                return;
            } else if(viewModel.regionShowType.getValue() != null && viewModel.regionShowType.getValue() == 21) {
                viewModel.selectMarker.setPosition(cameraPosition.target);
                return;
            }
        }

        if(onMapTempBoole) {
            onMapLatLng = cameraPosition.target;
            onMapTempBoole = false;
        }

        levelClick = false;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        currentLat = cameraPosition.target.latitude;
        currentLon = cameraPosition.target.longitude;
        if(viewModel.selectMarker != null) {
            if(viewModel.resShowType.getValue() != null && viewModel.resShowType.getValue() == 31) {
                // Zoom buckets: up to 9 gives 0, (9, 12] gives 1, (12, 13] gives 2, (13, 14] gives
                // 3, (14, 15] gives 4, (15, 17] gives 5, and above 17 gives 6.
                int up = cameraPosition.zoom <= 0 || cameraPosition.zoom > 9 ? (
                        (cameraPosition.zoom > 9 && cameraPosition.zoom <= 12) ? 1 : (
                                (cameraPosition.zoom > 12 && cameraPosition.zoom <=13) ? 2 : (
                                        (cameraPosition.zoom > 13 && cameraPosition.zoom <= 14) ? 3 : (
                                                (cameraPosition.zoom > 14 && cameraPosition.zoom <= 15) ? 4 : (
                                                        (cameraPosition.zoom > 15 && cameraPosition.zoom <= 17) ? 5 : 6
                                                )
                                        )
                                )
                        )
                ) : 0;
                // mapLevel is the bucket shifted by mapMaxLevel and floored at 0; for example,
                // zoom 14.5 gives up 4, and with mapMaxLevel 3 mapLevel is 3, so the search level
                // is 6.
                viewModel.mapLevel = up - (viewModel.mapMaxLevel - 2);
                if(viewModel.mapLevel < 0) {
                    viewModel.mapLevel = 0;
                }
                levelNameAdapter.notifyDataSetChanged();
                binding.levelList.getLayoutManager().scrollToPosition(Math.min(viewModel.mapLevel, 8 - viewModel.mapMaxLevel));
                jumpPoint();
                return;
            } else if(viewModel.regionShowType.getValue() != null && viewModel.regionShowType.getValue() == 21) {
                int up = cameraPosition.zoom <= 0 || cameraPosition.zoom > 9 ? (
                        (cameraPosition.zoom > 9 && cameraPosition.zoom <= 12) ? 1 : (
                                (cameraPosition.zoom > 12 && cameraPosition.zoom <=13) ? 2 : (
                                        (cameraPosition.zoom > 13 && cameraPosition.zoom <= 14) ? 3 : (
                                                (cameraPosition.zoom > 14 && cameraPosition.zoom <= 15) ? 4 : (
                                                        (cameraPosition.zoom > 15 && cameraPosition.zoom <= 17) ? 5 : 6
                                                )
                                        )
                                )
                        )
                ) : 0;
                // Same level calculation as the building edit branch.
                viewModel.mapLevel = up - (viewModel.mapMaxLevel - 2);
                if(viewModel.mapLevel < 0) {
                    viewModel.mapLevel = 0;
                }
                levelNameAdapter.notifyDataSetChanged();
                binding.levelList.getLayoutManager().scrollToPosition(Math.min(viewModel.mapLevel, 8 - viewModel.mapMaxLevel));
                jumpPoint();
                return;
            }
        }
        // A forced request (requestType 1) passes through to the search even while the warning is
        // shown.
        if(viewModel.showWarning.getValue() != null && viewModel.showWarning.getValue() && requestType != 1) {
            int up = cameraPosition.zoom <= 0 || cameraPosition.zoom > 9 ? (
                    (cameraPosition.zoom > 9 && cameraPosition.zoom <= 12) ? 1 : (
                            (cameraPosition.zoom > 12 && cameraPosition.zoom <=13) ? 2 : (
                                    (cameraPosition.zoom > 13 && cameraPosition.zoom <= 14) ? 3 : (
                                            (cameraPosition.zoom > 14 && cameraPosition.zoom <= 15) ? 4 : (
                                                    (cameraPosition.zoom > 15 && cameraPosition.zoom <= 17) ? 5 : 6
                                            )
                                    )
                            )
                    )
            ) : 0;
            // Same level calculation; no search runs in this branch.
            viewModel.mapLevel = up - (viewModel.mapMaxLevel - 2);
            if(viewModel.mapLevel < 0) {
                viewModel.mapLevel = 0;
            }
            levelNameAdapter.notifyDataSetChanged();
            binding.levelList.getLayoutManager().scrollToPosition(Math.min(viewModel.mapLevel, 8 - viewModel.mapMaxLevel));
            return;
        }

        if(viewModel.canRequestRes.getValue() != null && !viewModel.canRequestRes.getValue()) {
            int up = cameraPosition.zoom <= 0 || cameraPosition.zoom > 9 ? (
                    (cameraPosition.zoom > 9 && cameraPosition.zoom <= 12) ? 1 : (
                            (cameraPosition.zoom > 12 && cameraPosition.zoom <=13) ? 2 : (
                                    (cameraPosition.zoom > 13 && cameraPosition.zoom <= 14) ? 3 : (
                                            (cameraPosition.zoom > 14 && cameraPosition.zoom <= 15) ? 4 : (
                                                    (cameraPosition.zoom > 15 && cameraPosition.zoom <= 17) ? 5 : 6
                                            )
                                    )
                            )
                    )
            ) : 0;
            // Same level calculation while requests are disabled.
            viewModel.mapLevel = up - (viewModel.mapMaxLevel - 2);
            if(viewModel.mapLevel < 0) {
                viewModel.mapLevel = 0;
            }
            levelNameAdapter.notifyDataSetChanged();
            binding.levelList.getLayoutManager().scrollToPosition(Math.min(viewModel.mapLevel, 8 - viewModel.mapMaxLevel));
            return;
        }

        searchAddressResources(requestType);
    }

    /**
     * Type 2 only resets requestType and returns. Otherwise mapLevel is recomputed from zoom
     * unless levelClick is set. The radius is the distance from the centre to the point halfway
     * towards the far-left corner. Type 1 always searches; type 0 searches only if the level
     * changed or the centre moved at least half the radius from the reference point.
     */
    private void searchAddressResources(int type) {
        if(type == 2) {
            requestType = 0;
            return;
        }
        CameraPosition cameraPosition = aMap.getCameraPosition();
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();

        int currentMaxLevel = cameraPosition.zoom <= 0 || cameraPosition.zoom > 9 ? (
                (cameraPosition.zoom > 9 && cameraPosition.zoom <= 12) ? 1 : (
                        (cameraPosition.zoom > 12 && cameraPosition.zoom <=13) ? 2 : (
                                (cameraPosition.zoom > 13 && cameraPosition.zoom <= 14) ? 3 : (
                                        (cameraPosition.zoom > 14 && cameraPosition.zoom <= 15) ? 4 : (
                                                (cameraPosition.zoom > 15 && cameraPosition.zoom <= 17) ? 5 : 6
                                        )
                                )
                        )
                )
        ) : 0;
        // The previous level is kept, so type 0 can detect a level change.
        int temp = viewModel.mapLevel;
        if(!levelClick) {
            viewModel.mapLevel = currentMaxLevel - (viewModel.mapMaxLevel - 2);
            if(viewModel.mapLevel < 0) {
                viewModel.mapLevel = 0;
            }
            levelNameAdapter.notifyDataSetChanged();
            binding.levelList.getLayoutManager().scrollToPosition(Math.min(viewModel.mapLevel, 8 - viewModel.mapMaxLevel));
            // After a recompute the flag is set, and the next call clears it instead of
            // recomputing; onCameraChange also clears it when the camera moves.
            levelClick = true;
        } else {
            levelClick = false;
        }

        LatLng edge = newLatLon(visibleRegion.farLeft, cameraPosition.target);
        LatLng center = cameraPosition.target;
        float distance = getDistance(edge, center); //m
        if(type == 1) {
            requestType = 0;
            searchAddressResourcesByLatLng(distance, center, viewModel.mapLevel + viewModel.mapMaxLevel);
        } else if(type == 0) {
            float mapDistance = getDistance(onMapLatLng, center);
            // For example, with a radius of 800 m and an unchanged level, a 350 m move does not
            // search and a 450 m move does; after a search onMapTempBoole lets the next camera
            // change record a new reference.
            if (!(temp == currentMaxLevel - (viewModel.mapMaxLevel - 2)) || mapDistance >= distance/2) {
                searchAddressResourcesByLatLng(distance, center, viewModel.mapLevel + viewModel.mapMaxLevel);
                onMapTempBoole = true;
            }
        }
    }

    /**
     * The radius is truncated to whole metres and raised to at least 300, for example 212.4 to 300
     * and 1534.7 to 1534. Levels up to 2 ask for 180002, 3 to 7 for 180003 to 180007, and 8 or
     * more for 180008.
     */
    private void searchAddressResourcesByLatLng(float distance, LatLng center, int level) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("radius", "" + Math.max((int) distance, 300));
        params.put("lat", "" + center.latitude);
        params.put("lon", "" + center.longitude);
        switch (level) {
            case 0:
            case 1:
            case 2:
                params.put("segmType", "180002");
                break;
            case 3:
                params.put("segmType", "180003");
                break;
            case 4:
                params.put("segmType", "180004");
                break;
            case 5:
                params.put("segmType", "180005");
                break;
            case 6:
                params.put("segmType", "180006");
                break;
            case 7:
                params.put("segmType", "180007");
                break;
            default:
                params.put("segmType", "180008");
                break;
        }
        viewModel.searchAddressResourcesByLatLng(params);
    }

    /**
     * Great-circle distance in metres from Location.distanceBetween, rounded half-up to two
     * decimals, for example 123.456 to 123.46.
     */
    public float getDistance(LatLng start, LatLng end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        BigDecimal b = BigDecimal.valueOf(results[0]);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * When true, the next onCameraChange stores its target as the reference point and clears the
     * flag.
     */
    Boolean onMapTempBoole = true;
    /**
     * Reference centre for the type 0 move check in searchAddressResources.
     */
    LatLng onMapLatLng = null;

    //地图级别对应的缩放级别
    private int mapZoom(int level) {
        int zoom = 9;
        switch (level) {
            case 1:
                zoom = 12;
                break;
            case 2:
                zoom = 13;
                break;
            case 3:
                zoom = 14;
                break;
            case 4:
                zoom = 15;
                break;
            case 5:
                zoom = 17;
                break;
            case 6:
                zoom = 19;
                break;
            default:
                break;
        }
        return zoom;
    }

}
