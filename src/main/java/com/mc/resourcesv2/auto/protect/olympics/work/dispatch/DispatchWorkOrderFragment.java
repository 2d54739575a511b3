/*
 * Shows one dispatch work order on a map with its details and turns view model events into UI
 * effects. onCreateView binds the layout to the activity-scoped DispatchWorkOrderViewModel.
 * onActivityCreated observes its tip, loading and result events, configures the map's location
 * layer and camera, and then loads the order from the intent's "data" extra into the view model.
 * The remaining lifecycle callbacks forward to the MapView, which needs them to manage its own
 * state.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.obvibex.oss2.databinding.IncreaseDispatchWorkOrderFragBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.utils.GsonUtils;

public class DispatchWorkOrderFragment extends BaseAppFragment {

    private DispatchWorkOrderViewModel mViewModel;
    private IncreaseDispatchWorkOrderFragBinding mBinding;

    public static DispatchWorkOrderFragment newInstance() {

        return new DispatchWorkOrderFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = IncreaseDispatchWorkOrderFragBinding.inflate(inflater, container, false);
        // Taken from the activity rather than from this fragment, so that
        // DispatchWorkOrderActivity.onNavi sees the same instance and the same order data.
        mViewModel = DispatchWorkOrderActivity.obtainViewModel(getLifecycleActivity());
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        setSdkTitle("调度工单");

        // Observers use the activity as owner, so they live as long as the activity. A null from
        // getContentIfNotHandled means there is nothing to act on.
        mViewModel.getTips().observe(activity, event -> {

            String s = event.getContentIfNotHandled();
            if (s != null) {
                showToast(s);
            }
        });

        mViewModel.getLoading().observe(activity, event -> {

            Boolean l = event.getContentIfNotHandled();
            if (l != null) {
                if (l) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }
        });

        // A result code ends the screen. It is handed back with setResult before finish so the
        // starting screen receives it, for example RESULT_OK after a successful completion.
        mViewModel.getResult().observe(activity, event -> {

            Integer l = event.getContentIfNotHandled();
            if (l != null) {
                activity.setResult(l);
                activity.finish();
            }
        });

        // The location layer and camera are set up before the MapView receives its saved state,
        // and the order is loaded last, so its data arrives after the map has been configured.
        initMapView();
        mBinding.mapView.onCreate(savedInstanceState);
        mViewModel.onActivityCreated(GsonUtils.objectToMap(getIntent().getSerializableExtra("data")));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle that onActivityCreated later
        // passes back to mapView.onCreate.
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {

        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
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
        mBinding.mapView.onDestroy();
    }

    /**
     * Shows the device location with a transparent accuracy-circle border and fill. Hides the
     * location button, zoom controls and compass but keeps the scale bar, and starts the camera at
     * zoom 14 on App.getLocation().
     */
    private void initMapView() {

        AMap aMap = mBinding.mapView.getMap();

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.showMyLocation(true);

        // 连续定位，间隔 2 秒
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 14.0F));
    }
}
