/*
 * Implements the map view for picking a guard point and range, and passes the map lifecycle on to
 * its MapView. Button clicks and camera moves go straight to the presenter. The presenter calls
 * back to change button icons and text, show or hide the centre marker, and build marker or text
 * options. The current mode is kept as view tags, "point"/"range" on the mode button and
 * "start"/"pause" on startAndPauseTv.
 */
package com.mc.resourcesv2.auto.scene.create.range;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TextOptions;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseFragment;

public class SetRangeFragment extends BaseFragment implements SetRangeContract.SetRangeView, View.OnClickListener,
        AMap.OnCameraChangeListener {

    /**
     * Set by the host through setPresenter. Clicks, camera callbacks and onActivityCreated all use
     * it.
     */
    private SetRangeContract.SetRangePresenter presenter;
    private AMap aMap;
    private MapView mapView;
    /**
     * Its tag is "start" or "pause" and its text is kept in step, through setStart and setPause.
     */
    private TextView startAndPauseTv;

    public static SetRangeFragment newInstance() {
        Bundle args = new Bundle();
        SetRangeFragment fragment = new SetRangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.increase_fragment_set_range;
    }

    @Override
    public void initView() {
        startAndPauseTv = (TextView) findViewById(R.id.fr_set_range_start);
    }

    @Override
    public void initMapView(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.fr_set_range_mv);
        aMap = mapView.getMap();
        // Camera moves reach the presenter through onCameraChange and onCameraChangeFinish below.
        aMap.setOnCameraChangeListener(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位类型
        myLocationStyle.myLocationType(0);
        //不显示定位点
        myLocationStyle.showMyLocation(false);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        //去除定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //去除缩放的控制按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //LOGO到底部的距离
        aMap.getUiSettings().setLogoBottomMargin(-50);
        //设置比例尺的判断
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // The map is configured first, then created with the saved state.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        findViewById(R.id.fr_set_range_point).setOnClickListener(this);
        findViewById(R.id.fr_set_range_cancel).setOnClickListener(this);
        findViewById(R.id.fr_set_range_start).setOnClickListener(this);
        findViewById(R.id.fr_set_range_reset).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's own state is saved into the same bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fails unless the host activity has already supplied the presenter.
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void setPresenter(SetRangeContract.SetRangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter counts the view as active only while the fragment is attached.
        return isAdded();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The mode button passes itself, so the presenter can pass it back to setPoint or
        // setRange.
        if (id == R.id.fr_set_range_point) { // 点和范围的选择按钮
            presenter.setState(v);
        } else if (id == R.id.fr_set_range_cancel) { // 取消按钮
            presenter.cancel();
        } else if (id == R.id.fr_set_range_start) { // 选择时工作的状态 点击可以切换点的记录
            presenter.isStart(v);
        } else if (id == R.id.fr_set_range_reset) { // 重置按钮
            presenter.reset();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        presenter.onCameraChange(cameraPosition);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        presenter.onCameraChangeFinish(cameraPosition);
    }

    /**
     * Toast
     */
    @Override
    public void showTips(String tips) {
        baseToast(tips);
    }

    @Override
    public void showCurrentIcon() {
        // The marker and its text are checked separately, so one already visible does not keep the
        // other hidden.
        if (findViewById(R.id.fr_set_range_positioning).getVisibility() == View.GONE) {
            findViewById(R.id.fr_set_range_positioning).setVisibility(View.VISIBLE);
        }
        if (findViewById(R.id.fr_set_range_positioning_text).getVisibility() == View.GONE) {
            findViewById(R.id.fr_set_range_positioning_text).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCurrentIcon() {
        // Mirrors showCurrentIcon and hides each of the two views on its own.
        if (findViewById(R.id.fr_set_range_positioning).getVisibility() == View.VISIBLE) {
            findViewById(R.id.fr_set_range_positioning).setVisibility(View.GONE);
        }
        if (findViewById(R.id.fr_set_range_positioning_text).getVisibility() == View.VISIBLE) {
            findViewById(R.id.fr_set_range_positioning_text).setVisibility(View.GONE);
        }
    }

    @Override
    public void setRange(View view) {
        // The "range" tag records the current mode on the button, and the icon shows it.
        view.setTag("range");
        view.setBackgroundResource(R.mipmap.icon_set_range);
    }

    @Override
    public void setPoint(View view) {
        view.setTag("point");
        view.setBackgroundResource(R.mipmap.icon_set_range_point);
    }

    @Override
    public void setStart() {
        // The "start" tag pairs with the button text; setPause stores "pause" and "结束".
        startAndPauseTv.setTag("start");
        startAndPauseTv.setText("开始");
    }

    @Override
    public void setPause() {
        startAndPauseTv.setTag("pause");
        startAndPauseTv.setText("结束");
    }

    @Override
    public AMap getAMap() {
        return aMap;
    }

    @Override
    public TextOptions getTextOptions(String title) {
        // Label with a blue background at alpha 0xAA (170 of 255), white text and font size 25.
        return new TextOptions().backgroundColor(0xAA4682B4)
                .fontSize(25).fontColor(Color.WHITE).text(title);
    }

    @Override
    public MarkerOptions getPointMarkerOptions() {
        // A new options object is made on each call with no position, so the caller must set one.
        return new MarkerOptions().zIndex(9).draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gis_exception_positioning));
    }

    @Override
    public MarkerOptions getRangeMarkerOptions(String title) {
        // The throwaway FrameLayout parent lets the inflated layout resolve its params without
        // being attached. The view with its title text is then turned into a bitmap icon by
        // fromView.
        View markerView = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point, new FrameLayout(context), false);
        TextView markerNumberTv = markerView.findViewById(R.id.item_marker_point);
        markerNumberTv.setText(title);
        return new MarkerOptions().zIndex(9).draggable(true).icon(BitmapDescriptorFactory.fromView(markerView));
    }

    public void onSave() {
        // Called from the activity's save handler and passes the hosting activity to the
        // presenter.
        presenter.onSave(activity);
    }
}
