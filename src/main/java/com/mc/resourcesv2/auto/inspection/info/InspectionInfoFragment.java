/*
 * Hosts the inspection map and exception list, linking an AMap map, the shared
 * InspectionInfoViewModel and a location upload service. Fragment arguments supply the state,
 * resource data, protection id and type. These go to the view model and, unless the state is
 * history or total, to the bound UploadLocationService once it connects. View model events drive
 * the range circle, camera moves, the receipt warning and the exception list adapter. Map
 * callbacks for point taps, location fixes and finished camera moves go back into the view model,
 * and the MapView's lifecycle calls are forwarded from the fragment's own.
 */
package com.mc.resourcesv2.auto.inspection.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MyLocationStyle;
import com.obvibex.oss2.databinding.IncreaseFragmentInspectionInfoBinding;
import com.obvibex.oss2.databinding.IncreaseItemInspectionInfoBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.inspection.service.UploadLocationService;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class InspectionInfoFragment extends BaseFragment implements AMap.OnMultiPointClickListener, AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener {
    private IncreaseFragmentInspectionInfoBinding binding;
    private InspectionInfoViewModel viewModel;
    private BaseBindingAdapter<HashMap<String, Object>> adapter;
    /**
     * The single range circle on the map, kept so that the next drawCircleEvent can remove it
     * before drawing.
     */
    private Circle circle;
    private AMap aMap;
    private String state;
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Becomes true once the service connects, and onDestroy unbinds only in that case.
     */
    private boolean serviceCreated = false;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceCreated = true;
            // state and data are read when the connection arrives, so the service gets the values
            // onActivityCreated set before binding.
            UploadLocationService.UploadLocationBinder binder = (UploadLocationService.UploadLocationBinder) iBinder;
            binder.getService().setState(state);
            binder.getService().setWorkerOrderList(data);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Copies the given arguments into a fresh Bundle, and a null argument gives an empty one.
     * onActivityCreated then reads its defaults: state "online", type "" and no protection id.
     */
    public static InspectionInfoFragment newInstance(Bundle args) {
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putAll(args == null ? new Bundle() : args);

        InspectionInfoFragment fragment = new InspectionInfoFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = IncreaseFragmentInspectionInfoBinding.inflate(inflater, container, false);

        // The view model comes from the host activity, so this fragment shares it with the
        // activity, which is also the lifecycle owner.
        viewModel = InspectionInfoActivity.obtainViewModel(getLifecycleActivity());
        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(getLifecycleActivity());

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String protectionId = null;
        String type = "";

        if (getArguments() != null) {
            state = getArguments().getString("inspectionState", "online");
            data = GsonUtils.objectToList(getArguments().getSerializable("inspectionData"));
            protectionId = getArguments().getString("protectionId", null);
            type = getArguments().getString("inspectionType", "");
        } else {
            state = "online";
            data = new ArrayList<>();
        }

        // Any earlier circle is removed first so that at most one is shown, and a null pair only
        // clears it. first is the radius in metres and second the centre.
        viewModel.drawCircleEvent.observe(activity, circlePair -> {
            if (circle != null) {
                circle.remove();
                circle = null;
            }

            if (circlePair == null) {
                return;
            }

            circle = aMap.addCircle(new CircleOptions()
                    .strokeColor(Color.parseColor("#1100a0e9"))
                    .fillColor(Color.parseColor("#1100a0e9"))
                    .radius(circlePair.first)
                    .center(circlePair.second));
        });

        // Editing starts from the pin in the map's centre, so a lock without panning keeps
        // the place that the pin shows.
        viewModel.isModifyLocation.observe(activity, modify -> {
            if (modify != null && modify) {
                viewModel.onCameraChangeFinish(aMap.getCameraPosition());
            }
        });

        viewModel.showExceptionListEvent.observe(activity, exceptionList -> {
            if (exceptionList == null) {
                return;
            }
            // A null list is ignored, so the adapter keeps its current rows.
            adapter.notifyAdapter(exceptionList);
        });

        // Warns before filing the receipt while resources remain uninspected. target is the
        // position of a resource to show; a null target only produces a toast.
        viewModel.receiptVerifyEvent.observe(activity, target -> CommonAppDialog.newInstance()
                .setTitle("警告")
                .setContent("您有资源未完成巡检，执意回单可能会造成工单巡检率降低，确认回单吗？")
                .setNegative("确认回单")
                .setPositive("查看资源")
                .setListener((dialog, which) -> {
                    if (which == 0) {// 查看资源
                        if (target == null) {
                            baseToast("资源没有经纬度");
                        } else {
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 16));
                        }
                    } else if (which == 1) {// 确认回单
                        viewModel.onReceipt(true);
                    }
                })
                .show(getParentFragmentManager()));

        adapter = new BaseBindingAdapter<HashMap<String, Object>>(getContext()) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseItemInspectionInfoBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, BaseBindingAdapter<HashMap<String, Object>>.ViewHolder holder) {
                IncreaseItemInspectionInfoBinding binding1 = (IncreaseItemInspectionInfoBinding) binding;
                binding1.setListener(new InspectionInfoItemActionsListener() {
                    @Override
                    public void onLocation() {
                        // Closes the exception list before the camera moves.
                        viewModel.showExceptionList.setValue(false);

                        // 资源位置
                        HashMap<String, Object> allResMap = viewModel.getAllResMap(data.get("resId"));
                        // The position comes from the full resource set, so the camera moves even
                        // when the resource is not in the set now shown. A missing entry or
                        // position ends the action silently.
                        if (allResMap == null) {
                            return;
                        }
                        LatLng target = AMapUtil.convertToLatLng(allResMap);
                        if (target == null) {
                            return;
                        }
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 16));

                        // 资源弹窗
                        HashMap<String, Object> resMap = viewModel.getResMap(data.get("resId"));
                        // An empty lookup in the shown set means the resource is in the other set.
                        // When showFinish() is true the finished set is on screen, so the resource
                        // is still unfinished, and the toast asks the user to switch sets and
                        // locate it again.
                        if (resMap == null || resMap.isEmpty()) {
                            if (viewModel.showFinish()) {
                                baseToast("当前地图查看的是已完成资源 , 该异常资源点尚未完成 , 请切换后重新定位");
                                return;
                            }
                            // 未完成资源列表中不包含
                            baseToast("当前地图查看的是未完成资源 , 该异常资源点已完成 , 请切换后重新定位");
                            return;
                        }
                        viewModel.onClick(resMap, target);
                    }

                    @Override
                    public void onHidden() {
                        // Wraps the row's record as "exception" with type "handle" and posts it
                        // with "online" so the view model opens handling for it.
                        HashMap<String, Object> showData = new HashMap<>();
                        showData.put("type", "handle");
                        showData.put("exception", data);
                        viewModel.showExceptionEvent.setValue(new Pair<>(showData, "online"));
                    }
                });

                binding1.setViewmodel(new InspectionInfoItemViewModel(data));

                // 防止itemView显示时值改变
                binding1.setLifecycleOwner(getLifecycleActivity());
                binding1.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };

        binding.recyclerView.setAdapter(adapter);

        // Room inspections hide the key-point count and the mode switch.
        if ("room".equals(type)) {
            binding.keyPointNumber.setVisibility(View.GONE);
            binding.modeLayout.setVisibility(View.GONE);
        }

        // The view model receives the arguments before the upload service is bound.
        viewModel.onActivityCreated(state, data, protectionId);

        // history 和 total 状态不需要绑定上传定位服务
        if ("history".equals(state) || "total".equals(state)) {
            return;
        }
        // BIND_AUTO_CREATE creates the service if it is not running.
        context.bindService(new Intent(context, UploadLocationService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void initMapView(Bundle savedInstanceState) {
        // aMap is the map that every observer and listener in this fragment uses.
        aMap = binding.mapView.getMap();

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        // Locations refresh every 2000 ms. A fully transparent stroke and fill hide the accuracy
        // circle while the location point stays visible.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // The built-in location button, zoom controls and compass are off; only the scale bar is
        // shown.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setCompassEnabled(false);

        // The view starts at the location App returns, at zoom 16.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));

        aMap.setOnMultiPointClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnCameraChangeListener(this);

        // The map view receives the saved state here, and the lifecycle methods below forward the
        // remaining calls to it.
        binding.mapView.onCreate(savedInstanceState);
    }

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // Unbinds only after a connection was made.
        if (serviceCreated) context.unbindService(serviceConnection);
    }

    @Override
    public boolean onPointClick(MultiPointItem multiPointItem) {
        // Points carry the resource id as their object, and points without one are consumed with
        // no action.
        if (multiPointItem.getObject() == null) {
            return true;
        }

        // A running sign-in countdown needs confirmation first. Choice 0 stops the sign-in and
        // then switches; any other choice keeps the countdown and the current point.
        if (viewModel.signing.getValue() != null && viewModel.signing.getValue()) {
            CommonDialog.newInstance()
                    .setTitle("正在签到倒计时，是否继续切换？")
                    .setContent("切换会终止签到")
                    .setNegative("取消")
                    .setPositive("确定切换")
                    .setListener((dialog, which) -> {
                        if (which == 0) {
                            viewModel.stopSign();
                            viewModel.onPointClick(multiPointItem);
                        }
                    })
                    .show(activity.getFragmentManager());
        } else {
            viewModel.onPointClick(multiPointItem);
        }

        return true;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Passing true marks this as a location fix, unlike the false that setMarkers passes after
        // redrawing.
        viewModel.onMyLocationChange(location, true);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        viewModel.onCameraChangeFinish(cameraPosition);
    }
}
