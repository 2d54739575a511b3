/*
 * Hosts a map view and turns one-shot events from CableGisViewModel into map overlays,
 * confirmation dialogs and two linked lists of tubes and sub-tubes. Each observer takes its
 * event's content once through getContentIfNotHandled and ignores an empty event. Dialog results
 * return through onActivityResult, keyed by the REQUEST_ constants, and are handed back to the
 * view model. When the camera stops moving, its centre is written into the view model, and a 1000
 * m circle follows it while location mode is on. Setup must run in order: observers and adapters,
 * then initMapView, then mapView.onCreate, and last the view model's onActivityCreated with the
 * "data" argument and the stored setup flag.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseCableGisFragBinding;
import com.obvibex.oss2.databinding.IncreaseCableGisItemBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog.RevokeAllDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog.RevokeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog.SetupDialog;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CableGisFragment extends BaseAppFragment implements AMap.OnMultiPointClickListener,AMap.OnCameraChangeListener {

    /**
     * Request codes passed to the dialogs as targets; onActivityResult branches on them.
     */
    public static final int REQUEST_SETUP = 1;
    public static final int REQUEST_REVOKE = 2;
    public static final int REQUEST_REVOKE_ALL = 3;
    private IncreaseCableGisFragBinding mBinding;
    private CableGisViewModel mViewModel;
    /**
     * At most one selection marker is kept; each select event removes the previous one first.
     */
    private Marker selectMarker;
    /**
     * The single dashed line; it is replaced on each dashed-line event.
     */
    private Polyline dotLine;
    /**
     * Solid lines accumulate here, one per line event, so the clear event can remove all of them
     * from the map.
     */
    private final ArrayList<Polyline> lines = new ArrayList<>();
    /**
     * Non-null only while location mode is on; removed and set to null before any redraw.
     */
    private Circle circle;

    /**
     * The value is stored under "data", the same key onActivityCreated reads back.
     */
    public static CableGisFragment newInstance(Serializable serializable) {
        Bundle args = new Bundle();
        args.putSerializable("data", serializable);
        CableGisFragment fragment = new CableGisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = IncreaseCableGisFragBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(CableGisViewModel.class);
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApplicationValue.funName = "Cabling";
        HttpUtils.recordClick();
        // Because each event is consumed once, re-observing after a configuration change does not
        // repeat a toast or dialog.
        mViewModel.getTips().observe(activity,event -> {
            String tips = event.getContentIfNotHandled();
            if (tips == null) {
                return;
            }
            showToast(tips);
        });
        mViewModel.getLoading().observe(activity, event -> {
            Boolean b = event.getContentIfNotHandled();
            if (b == null) {
                return;
            }
            if (b) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }
        });
        // Like getLoading, but the true case passes the paired Disposable to the loading dialog.
        mViewModel.getDisposableLoading().observe(activity, event -> {
            Pair<Boolean,Disposable> pair = event.getContentIfNotHandled();
            if (pair == null) {
                return;
            }
            if (pair.first) {
                showLoadingDialog(pair.second);
            } else {
                dismissLoadingDialog();
            }
        });
        mViewModel.getAnimCameraEvent().observe(activity,(event) -> {
            HashMap<String,Object> map = event.getContentIfNotHandled();
            if (map == null) {
                return;
            }
            // Coordinates are parsed through toString, so both numeric and string values work; if
            // either is missing, the event is ignored.
            Object latObj = map.get("lat"),
                    lonObj = map.get("lon");
            if (latObj == null || lonObj == null) {
                return;
            }
            LatLng latLng = new LatLng(Double.parseDouble(latObj.toString()),
                    Double.parseDouble(lonObj.toString()));
            // A missing zoom falls back to "-1", which keeps the current zoom; for example,
            // {lat:30.5, lon:114.3} moves with newLatLng, while adding zoom 18 uses newLatLngZoom.
            int zoom = Integer.parseInt(StrUtils.getIntStr(map.get("zoom"),"-1"));
            if (zoom == -1) {
                mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(latLng));
            }else {
                mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoom));
            }
        });
        mViewModel.getSelectMarkerEvent().observe(activity,event -> {
            LatLng latLng = event.getContentIfNotHandled();
            if (latLng == null) {
                return;
            }
            // The old marker is removed before the zero check, so a LatLng with a zero latitude or
            // longitude clears the selection without drawing a new marker.
            if (selectMarker != null) {
                selectMarker.remove();
            }
            if (latLng.latitude == 0 || latLng.longitude == 0) {
                return;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .anchor(0.5f,1f).zIndex(5).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_red));
            selectMarker = mBinding.mapView.getMap().addMarker(markerOptions);
            selectMarker.setClickable(false);
        });
        mViewModel.getShowDotLineEvent().observe(activity,event -> {
            Pair<LatLng,LatLng> pair = event.getContentIfNotHandled();
            if (pair == null) {
                return;
            }
            // As with the marker, the previous dashed line is removed even when the new endpoints
            // are rejected.
            if (dotLine != null) {
                dotLine.remove();
            }
            if (pair.first.latitude == 0 || pair.first.longitude == 0 ||
                pair.second.latitude== 0 || pair.second.longitude== 0) {
                return;
            }

            PolylineOptions polylineOptions = new PolylineOptions().width(6)
                    .setDottedLineType(1).setDottedLine(true)
                    .add(pair.first,pair.second)
                    .color(Color.parseColor("#E17C1E"));
            dotLine = mBinding.mapView.getMap().addPolyline(polylineOptions);
        });
        mViewModel.getShowLineEvent().observe(activity,event -> {
            Pair<LatLng,LatLng> pair = event.getContentIfNotHandled();
            if (pair == null) {
                return;
            }
            // A zero in any of the four coordinates drops the line; earlier solid lines stay on
            // the map.
            if (pair.first.latitude == 0 || pair.first.longitude == 0 ||
                pair.second.latitude== 0 || pair.second.longitude== 0) {
                return;
            }
            PolylineOptions polylineOptions = new PolylineOptions().width(6)
                    .setDottedLine(false)
                    .add(pair.first,pair.second)
                    .color(Color.parseColor("#E17C1E"));
            Polyline polyline = mBinding.mapView.getMap().addPolyline(polylineOptions);
            lines.add(polyline);
        });
        mViewModel.getClearLineAndMarkerEvent().observe(activity,event -> {
            Boolean b = event.getContentIfNotHandled();
            // Only an explicit true clears; null or false leaves the overlays untouched.
            if (b == null || !b) {
                return;
            }
            if (selectMarker != null) {
                selectMarker.remove();
            }
            if (dotLine != null) {
                dotLine.remove();
            }
            for (Polyline polyline : lines) {
                if (polyline != null) {
                    polyline.remove();
                }
            }
        });
        mViewModel.getRelationEvent().observe(activity,(event) -> {
            HashMap<String,Object> map = event.getContentIfNotHandled();
            if (map == null) {
                return;
            }
            // The resource name is wrapped in brackets only when present; mViewModel.relation runs
            // only when the listener reports which == 0.
            CommonAppDialog.newInstance().setTitle("提示")
                    .setContent("确认挂揽至" + (map.get("resName") == null ? "" : "[" + map.get("resName") + "]") + "吗？")
                    .setNegative("取消").setPositive("确认").setListener((dialog, which) -> {
                        if (which == 0) {
                            mViewModel.relation(map);
                        }
                    }).show(getParentFragmentManager());
        });
        mViewModel.getRevokeEvent().observe(activity,(event -> {
            HashMap<String,Object> map = event.getContentIfNotHandled();
            if (map == null) {
                return;
            }
            // The event map travels into RevokeDialog, and its result comes back as
            // REQUEST_REVOKE.
            RevokeDialog.newInstance(map).setTargetAndShow(this,REQUEST_REVOKE);
        }));
        mViewModel.getRevokeAllEvent().observe(activity,(event) -> {
            HashMap<String,Object> map = event.getContentIfNotHandled();
            if (map == null) {
                return;
            }
            // The map only triggers the dialog and is not passed on; REQUEST_REVOKE_ALL takes no
            // payload back.
            RevokeAllDialog.newInstance().setTargetAndShow(this,REQUEST_REVOKE_ALL);
        });
        mViewModel.getClearNearEvent().observe(activity,(event) -> {
            Boolean b = event.getContentIfNotHandled();
            if (b == null || !b) {
                return;
            }
            // Overlays drawn for other resources are kept as tags on the map view; each is removed
            // only if its tag is set.
            if (mBinding.mapView.getTag(R.id.tag_multi_point_other) != null) {
                ((MultiPointOverlay) mBinding.mapView.getTag(R.id.tag_multi_point_other)).remove();
            }
            if (mBinding.mapView.getTag(R.id.tag_multi_line_other) != null) {
                ((Polyline) mBinding.mapView.getTag(R.id.tag_multi_line_other)).remove();
            }
        });
        mViewModel.getLocation().observe(activity,(location) -> {
            if (location == null) {
                return;
            }
            // The circle is always dropped first, so switching location mode off removes it, and
            // switching on redraws it at the current camera target.
            if (circle != null) {
                circle.remove();
                circle = null;
            }
            if (location) {
                // The circle is a 1000 m radius centred on the camera target at the moment the
                // mode switches on; later camera moves redraw it in onCameraChangeFinish.
                circle = mBinding.mapView.getMap()
                        .addCircle(new CircleOptions()
                                .strokeColor(Color.parseColor("#1100a0e9"))
                                .fillColor(Color.parseColor("#1100a0e9"))
                                .radius(1000).center(
                                        mBinding.mapView.getMap().getCameraPosition().target
                                ));
                mBinding.location.setBackgroundResource(R.mipmap.icon_cable_gis_location_select);
            }else {
                mBinding.location.setBackgroundResource(R.mipmap.icon_cable_gis_location_normal);
            }
        });
        //管孔
        BaseBindingAdapter<HashMap<String,Object>> tubeAdapter = new BaseBindingAdapter<HashMap<String, Object>>(activity) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseCableGisItemBinding.inflate(inflater,parent,false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, BaseBindingAdapter<HashMap<String, Object>>.ViewHolder holder) {
                IncreaseCableGisItemBinding b = (IncreaseCableGisItemBinding) binding;
                // Numbers are 1-based, so the item at position 2 shows "3".
                b.setNumber(Integer.toString(holder.getAdapterPosition() + 1));
                b.setSelect(holder.getAdapterPosition() == select);
                b.setState(ContextCompat.getDrawable(context,R.mipmap.icon_cable_gis_tube_gray));
                b.setData(data);
                // The click handler turns currentId back into a 0-based index (currentId "3" gives
                // 2) for notifyAdapter.
                b.setListener((map, currentId) -> {
                    notifyAdapter(Integer.parseInt(currentId) - 1);
                    // A tube with sub-holes fills the sub-tube list; a tube without them empties
                    // that list and asks to relate the tube itself directly.
                    if (map.get("subHoleList") != null) {
                        mViewModel.getTubeSubList().setValue(GsonUtils.objectToList(map.get("subHoleList")));
                    }else {
                        mViewModel.getTubeSubList().setValue(new ArrayList<>());
                        CommonAppDialog.newInstance().setTitle("提示")
                                .setContent("确认关联吗？").setNegative("取消").setPositive("确认")
                                .setListener((dialog, which) -> {
                                    if (which == 0) {
                                        mViewModel.onRelationTube(map);
                                    }
                                }).show(getParentFragmentManager());
                    }
                });
                b.setLifecycleOwner(activity);
                binding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };
        mBinding.tube.setAdapter(tubeAdapter);
        //子孔
        BaseBindingAdapter<HashMap<String,Object>> tubeSubAdapter = new BaseBindingAdapter<HashMap<String, Object>>(activity) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseCableGisItemBinding.inflate(inflater,parent,false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, BaseBindingAdapter<HashMap<String, Object>>.ViewHolder holder) {
                IncreaseCableGisItemBinding b = (IncreaseCableGisItemBinding) binding;
                // Same numbering and selection as the tube list; here every click asks for
                // confirmation before onRelationTube.
                b.setNumber(Integer.toString(holder.getAdapterPosition() + 1));
                b.setSelect(holder.getAdapterPosition() == select);
                b.setState(ContextCompat.getDrawable(context,R.mipmap.icon_cable_gis_tube_gray));
                b.setData(data);
                b.setListener((map, currentId) -> {
                    notifyAdapter(Integer.parseInt(currentId) - 1);
                    CommonAppDialog.newInstance().setTitle("提示")
                            .setContent("确认关联吗？").setNegative("取消").setPositive("确认")
                            .setListener((dialog, which) -> {
                                if (which == 0) {
                                    mViewModel.onRelationTube(map);
                                }
                            }).show(getParentFragmentManager());
                });
                b.setLifecycleOwner(activity);
                binding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };
        mBinding.tubeSub.setAdapter(tubeSubAdapter);

        // The map must be configured before mapView.onCreate receives the saved state.
        initMapView();
        mBinding.mapView.onCreate(savedInstanceState);
        setSdkTitle("光缆段GIS",new startSetupListener());
        // With no arguments or no context, the view model is never started, so no data loads.
        if (getArguments() == null) {
            return;
        }
        Serializable serializable = getArguments().getSerializable("data");
        if (getContext() == null) {
            return;
        }
        // A flag stored under CABLE_GIS_SETUP in private preferences, defaulting to false, is
        // passed to the view model with the argument.
        boolean isSetup = getContext()
                .getSharedPreferences("CABLE_GIS",Context.MODE_PRIVATE)
                .getBoolean("CABLE_GIS_SETUP",false);
        mViewModel.onActivityCreated(serializable,isSetup);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETUP) {
            if (data != null) {
                // SetupDialog's result sets auto mode; with no Intent, the mode is unchanged.
                boolean isAuto = data.getBooleanExtra("isAuto", false);
                mViewModel.setAuto(isAuto);
            }
        }else if (requestCode == REQUEST_REVOKE) {
            if (data != null) {
                // isChecked defaults to true, which turns the revoke tips off; the returned map is
                // converted back through GsonUtils before onRevoke.
                boolean isChecked = data.getBooleanExtra("isChecked",true);
                mViewModel.setShowRevokeTips(!isChecked);
                Object mapObj = data.getSerializableExtra("map");
                HashMap<String,Object> map = GsonUtils.objectToMap(mapObj);
                mViewModel.onRevoke(map);
            }
        }else if (requestCode == REQUEST_REVOKE_ALL) {
            // Revoke-all runs without reading data or resultCode.
            mViewModel.revokeAll();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //地图生命周期管理
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //地图生命周期管理
        mBinding.mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //地图生命周期管理
        mBinding.mapView.onDestroy();
        // Clears the global function name set in onActivityCreated.
        ApplicationValue.funName = null;
    }

    /**
     * The title action shows a popup whose single entry opens SetupDialog with REQUEST_SETUP.
     */
    class startSetupListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showPopupDialog(v, "设置管孔", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetupDialog.newInstance().setTargetAndShow(CableGisFragment.this,REQUEST_SETUP);
                }
            });
        }
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        //获取地图管理对象
        AMap aMap = mBinding.mapView.getMap();
        // Locating runs every 2000 ms, but the location dot is hidden and its stroke and fill are
        // fully transparent, so no location marker is drawn.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        //连续定位，间隔2秒
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));//设置定位蓝点圆形边框的颜色
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));
        aMap.setMyLocationStyle(myLocationStyle);
        // Locating is on while the built-in location button is disabled; the layout's own location
        // view is used instead.
        aMap.setMyLocationEnabled(true);// 启动定位
        //禁用定位按键
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //显示比例尺
        aMap.getUiSettings().setScaleControlsEnabled(true);
        //不显示地图罗盘
        aMap.getUiSettings().setCompassEnabled(false);
        // 设置中心点和缩放比例
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMultiPointClickListener(this);
    }

    @Override
    public boolean onPointClick(MultiPointItem multiPointItem) {
        // Passes the point's attached object and position to the view model; returning true
        // consumes the click.
        mViewModel.onPointClick(multiPointItem.getObject(),multiPointItem.getLatLng());
        return true;
    }

    /**
     * Left empty; only the end of a camera move is used.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The centre is stored on every stop, even with location mode off, so the view model
        // always has the latest centre.
        mViewModel.centreLat = cameraPosition.target.latitude;
        mViewModel.centreLon = cameraPosition.target.longitude;

        // A null or false location value leaves the map as it is.
        if (mViewModel.getLocation().getValue() == null) {
            return;
        }
        if (!mViewModel.getLocation().getValue()) {
            return;
        }
        // Removing first keeps a single circle, now centred on the new target.
        if (circle != null) {
            circle.remove();
            circle = null;
        }
        circle = mBinding.mapView.getMap()
                .addCircle(new CircleOptions()
                        .strokeColor(Color.parseColor("#1100a0e9"))
                        .fillColor(Color.parseColor("#1100a0e9"))
                        .radius(1000).center(
                                cameraPosition.target
                        ));
    }
}
