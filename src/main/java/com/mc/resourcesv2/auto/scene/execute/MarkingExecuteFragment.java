/*
 * Shows one work order on a scrolling page with an embedded AMap map, as the view half of a
 * presenter contract. The presenter pushes data in through the update and show methods, and every
 * click is routed back to the presenter. setPresenter must be called before onActivityCreated,
 * because that callback requests the photo lists. Each onResume calls executeWorkOrder again. The
 * map's lifecycle callbacks are forwarded from the fragment's own, and a LocalService binding made
 * by recordTrajectory is released in onDestroy.
 */
package com.mc.resourcesv2.auto.scene.execute;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TextOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.scene.create.dialog.ImageDialog;
import com.mc.resourcesv2.auto.scene.create.range.SetRangeActivity;
import com.mc.resourcesv2.auto.scene.service.LocalService;
import com.mc.resourcesv2.auto.scene.trajectory.TrajectoryActivity;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.view.SignDragButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarkingExecuteFragment extends BaseFragment implements MarkingExecuteContract.MarkingExecuteView, View.OnClickListener {

    public static final int ACTION_IMAGE1 = 1;
    public static final int ACTION_IMAGE2 = 2;
    /**
     * Request code for SetRangeActivity; onActivityResult only handles results carrying this code.
     */
    public static final int ACTION_SET_RANGE = 3;

    private MarkingExecuteContract.MarkingExecutePresenter presenter;

    private MapView mapView;
    private ScrollView scrollView;
    private AMap aMap;

    /**
     * Holds the four action buttons in layout order; showOperationButton maps list entry i to
     * button i.
     */
    private List<Button> actionBt;
    /**
     * Set only when showOperationButton finds an entry whose buttonType is "close"; onBack replays
     * that button through the presenter.
     */
    private Button closeBt;
    private ImageView image1Iv;
    private ImageView image2Iv;
    private ImageView image3Iv;
    private ImageView image4Iv;
    private SignDragButton signBt;

    public static MarkingExecuteFragment newInstance() {
        Bundle arguments = new Bundle();
        MarkingExecuteFragment fragment = new MarkingExecuteFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.increase_fragment_marking_execute;
    }

    @Override
    public void initView() {
        // The scroll view is kept so the map's touch listener can stop it from intercepting drags.
        scrollView = (ScrollView) findViewById(R.id.fr_marking_execute_scroll);
        mapView = (MapView) findViewById(R.id.fr_marking_execute_mv);

        actionBt = new ArrayList<>();
        actionBt.add((Button) findViewById(R.id.fr_marking_execute_action1));
        actionBt.add((Button) findViewById(R.id.fr_marking_execute_action2));
        actionBt.add((Button) findViewById(R.id.fr_marking_execute_action3));
        actionBt.add((Button) findViewById(R.id.fr_marking_execute_action4));

        image1Iv = (ImageView) findViewById(R.id.fr_marking_execute_image1);
        image2Iv = (ImageView) findViewById(R.id.fr_marking_execute_image2);
        image3Iv = (ImageView) findViewById(R.id.fr_marking_execute_image3);
        image4Iv = (ImageView) findViewById(R.id.fr_marking_execute_image4);

        signBt = (SignDragButton) findViewById(R.id.fr_marking_execute_sign);
    }

    @Override
    public void initData() { }

    @Override
    public void initListener() {
        // Every listed view shares this fragment as its listener; onClick tells them apart by view
        // id.
        findViewById(R.id.fr_marking_execute_action1).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_action2).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_action3).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_action4).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_image1).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_image2).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_image3).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_image4).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_phone).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_sign).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_back).setOnClickListener(this);
        findViewById(R.id.fr_marking_execute_location).setOnClickListener(this);
    }

    @Override
    public void initMapView(Bundle savedInstanceState) {
        // Configures the map, then forwards onCreate; the other map lifecycle calls sit in the
        // matching fragment callbacks.
        aMap = mapView.getMap();
        // Keep the scroll view from stealing touches while the map is being dragged
        aMap.setOnMapTouchListener(motionEvent -> {
            // True for every action except ACTION_UP, so the parent stays blocked for the whole
            // gesture and is released when the finger lifts.
            boolean disallowIntercept = motionEvent.getAction() != MotionEvent.ACTION_UP;
            scrollView.requestDisallowInterceptTouchEvent(disallowIntercept);
        });
        aMap.setOnMyLocationChangeListener(location -> {

        });
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        // Fully transparent stroke and fill leave only the location marker, with no accuracy
        // circle.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // The built-in locate and zoom buttons are hidden while my-location stays on, so
        // positioning is shown but not user-controlled from the map.
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both photo requests depend on the presenter injected through setPresenter.
        presenter.getPhotoList();
        presenter.getBackPhotoList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled SetRangeActivity or a missing result intent is ignored, so the address data
        // stays unchanged.
        if (requestCode == ACTION_SET_RANGE && resultCode == Activity.RESULT_OK && data != null) {
            LatLng point = data.getParcelableExtra("point");
            ArrayList range = data.getParcelableArrayListExtra("range");
            // Falls back to zoom 15 when the returned intent has no zoom extra.
            float zoom = data.getFloatExtra("zoom", 15f);
            presenter.updateAddressData(point, range, zoom);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs on every resume, including the return from SetRangeActivity or TrajectoryActivity,
        // so the presenter refreshes the order each time the page comes back.
        presenter.executeWorkOrder();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbindService throws when conn was never bound, which happens when recordTrajectory was
        // not called; catching it lets the map and sign button still be torn down.
        try {
            activity.unbindService(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.onDestroy();
        // Stops the sign button's countdown started by updateSignTime.
        signBt.stop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void setPresenter(MarkingExecuteContract.MarkingExecutePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Lets the presenter skip view updates once the fragment is detached.
        return isAdded();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.fr_marking_execute_location) {
            // The result comes back through onActivityResult under ACTION_SET_RANGE.
            startActivityForResult(new Intent(context, SetRangeActivity.class), ACTION_SET_RANGE);
        } else if (viewId == R.id.fr_marking_execute_action1 || viewId == R.id.fr_marking_execute_action2 ||
                viewId == R.id.fr_marking_execute_action3 || viewId == R.id.fr_marking_execute_action4) {
            // The clicked button carries the action map and the buttonType tag set in
            // showOperationButton, so the presenter reads the action from the view itself.
            presenter.executionOperation(view);
        } else if (viewId == R.id.fr_marking_execute_phone) {
            callPhone(presenter.getPhoneNumber());
        } else if (viewId == R.id.fr_marking_execute_sign) {
            // Only calls signIn when the sign button reports a completed sign.
            if (signBt.sign()) {
                presenter.signIn();
            }
        } else if (viewId == R.id.fr_marking_execute_image1) {
            // The path comes from the tag_path tag that updateImage1 stores.
            ImageDialog.newInstance(image1Iv.getTag(R.id.tag_path).toString()).show(getFragmentManager());
        } else if (viewId == R.id.fr_marking_execute_image2) {
            ImageDialog.newInstance(image2Iv.getTag(R.id.tag_path).toString()).show(getFragmentManager());
        } else if (viewId == R.id.fr_marking_execute_image3) {
            ImageDialog.newInstance(image3Iv.getTag(R.id.tag_path).toString()).show(getFragmentManager());
        } else if (viewId == R.id.fr_marking_execute_image4) {
            ImageDialog.newInstance(image4Iv.getTag(R.id.tag_path).toString()).show(getFragmentManager());
        } else if (viewId == R.id.fr_marking_execute_back) {
            presenter.onBack();
        }
    }

    @Override
    public void updateView(HashMap<String, Object> data) {
        // Each key is read from the presenter's map; the phone entry only toggles the call
        // button's visibility instead of setting text.
        setText(R.id.fr_marking_execute_number, data.get("workOrderNo"));
        setText(R.id.fr_marking_execute_name, data.get("workOrderName"));
        setText(R.id.fr_marking_execute_start_date, data.get("startDate"));
        setText(R.id.fr_marking_execute_end_date, data.get("endDate"));
        setText(R.id.fr_marking_execute_start_time, data.get("workStartTime"));
        setText(R.id.fr_marking_execute_end_time, data.get("workEndTime"));
        setText(R.id.fr_marking_execute_content, data.get("description"));
        setText(R.id.fr_marking_execute_unit, data.get("unit"));
        setText(R.id.fr_marking_execute_people_name, data.get("workerName"));
        setVisibility(R.id.fr_marking_execute_phone, data.get("workerPhoneNum"));
        setText(R.id.fr_marking_execute_note, data.get("note"));
        setText(R.id.fr_marking_execute_cable_name, data.get("relCable"));
        // A missing intervalMin shows the default 10-minute label; otherwise the value is
        // formatted with the same minutes suffix, e.g. 30 gives "30分钟".
        setText(R.id.fr_marking_execute_interval, data.get("intervalMin") == null ? "10分钟" : String.format("%s分钟", data.get("intervalMin")));
    }

    @Override
    public void showHiddenTitle(String status) {
        setText(R.id.fr_marking_execute_hidden_number, status);
        setVisibility(R.id.fr_marking_execute_hidden, View.VISIBLE);
    }

    @Override
    public void setCodeState(String status) {
        setText(R.id.fr_marking_execute_code_state, status);
    }

    @Override
    public void updateSurplusTime(String time) {
        setText(R.id.fr_marking_execute_surplus, time);
    }

    @Override
    public void updateSignTime(int time, boolean isRound) {
        // Starts the sign button's timer with the remaining time; isRound is passed through to the
        // button unchanged.
        signBt.start(time, isRound);
    }

    @Override
    public void initSignTime(int time) {
        // Zero or negative limits are ignored, so the button keeps its previous limit.
        if (time > 0) {
            signBt.setLimitTime(time);
        }
    }

    @Override
    public void updateImage1(String url) {
        // The URL is stored as a tag so onClick can open the full image in ImageDialog.
        image1Iv.setTag(R.id.tag_path, url);
        image1Iv.setBackgroundResource(R.color.transparent_background);
        // Disk and memory caching are both off, so a reused URL is fetched again and shows the
        // current image.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image1Iv);
        image1Iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateImage2(String url) {
        image2Iv.setTag(R.id.tag_path, url);
        image2Iv.setBackgroundResource(R.color.transparent_background);
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image2Iv);
        image2Iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateImage3(String url) {
        image3Iv.setTag(R.id.tag_path, url);
        image3Iv.setBackgroundResource(R.color.transparent_background);
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image3Iv);
        image3Iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateImage4(String url) {
        image4Iv.setTag(R.id.tag_path, url);
        image4Iv.setBackgroundResource(R.color.transparent_background);
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image4Iv);
        image4Iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBackPhoto() {
        setVisibility(R.id.fr_marking_execute_back_image_title, View.VISIBLE);
        setVisibility(R.id.fr_marking_execute_back_image, View.VISIBLE);
    }

    @Override
    public void showOperationButton(String status) {
        // Only statuses "2", "3" and "4" change the back button; any other value leaves its
        // visibility and text as they were.
        if ("2".equals(status)) {
            findViewById(R.id.fr_marking_execute_back).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.fr_marking_execute_back)).setText("执行工单");
        } else if ("3".equals(status)) {
            findViewById(R.id.fr_marking_execute_back).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.fr_marking_execute_back)).setText("回单");
        } else if ("4".equals(status)) {
            findViewById(R.id.fr_marking_execute_back).setVisibility(View.GONE);
        }
    }

    @Override
    public void showOperationButton(ArrayList<HashMap<String, Object>> data) {
        // Cleared first so a previously found close button no longer decides onBack unless this
        // list has one again.
        presenter.isBack(false);
        // All four buttons start hidden; only entries with a non-empty module are shown again.
        for (int index = 0; index < actionBt.size(); index++) {
            actionBt.get(index).setVisibility(View.GONE);
        }

        for (int index = 0; index < data.size(); index++) {
            HashMap<String, Object> modelData = data.get(index);
            HashMap<String, Object> module = GsonUtils.objectToMap(modelData.get("module"));
            // An entry with an empty module leaves its button hidden but still uses up its slot.
            // For example, with three entries where the second is empty, buttons 1 and 3 show and
            // buttons 2 and 4 stay hidden.
            if (module.size() == 0) {
                continue;
            }

            actionBt.get(index).setVisibility(View.VISIBLE);
            // The whole entry is the default tag and buttonType is stored under btn_type;
            // executionOperation gets both through the view.
            actionBt.get(index).setTag(modelData);
            actionBt.get(index).setTag(R.id.btn_type, module.get("buttonType"));
            actionBt.get(index).setText(modelData.get("actionName").toString());
            if ("close".equals(module.get("buttonType"))){
                closeBt = actionBt.get(index);
                // Makes onBack run this close action instead of finishing the activity.
                presenter.isBack(true);
            }
        }
    }

    @Override
    public void recordTrajectory() {
        Intent intent = new Intent(activity, LocalService.class);
        // BIND_AUTO_CREATE starts LocalService if needed; conn then hands it the work order data
        // once connected.
        activity.bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    public void showSignButton() {
        setVisibility(R.id.fr_marking_execute_sign, View.VISIBLE);
        setVisibility(R.id.fr_marking_execute_surplus, View.VISIBLE);
    }

    @Override
    public void hideSignButton() {
        setVisibility(R.id.fr_marking_execute_sign, View.GONE);
        setVisibility(R.id.fr_marking_execute_surplus, View.GONE);
    }

    @Override
    public void showNote() {
        setVisibility(R.id.fr_marking_execute_note_title, View.VISIBLE);
        setVisibility(R.id.fr_marking_execute_note, View.VISIBLE);
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public void showTrajectory() {
        startActivity(new Intent(context, TrajectoryActivity.class));
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        // Child fragment manager for dialogs owned by this fragment; getManager below returns the
        // framework manager of the hosting activity instead.
        return getChildFragmentManager();
    }

    @Override
    public android.app.FragmentManager getManager() {
        return getLifecycleActivity().getFragmentManager();
    }

    @Override
    public AMap getAMap() {
        return aMap;
    }

    @Override
    public MarkerOptions getPointMarkerOptions() {
        // zIndex 9 draws the point marker above ordinary overlays, and draggable lets the user
        // move it.
        return new MarkerOptions().zIndex(9).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gis_exception_positioning));
    }

    @Override
    public MarkerOptions getRangeMarkerOptions(String number) {
        // The throwaway FrameLayout supplies layout params during inflation without attaching the
        // view, which is then rendered into the marker icon with its number.
        View markerView = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point, new FrameLayout(context), false);
        ((TextView)markerView.findViewById(R.id.item_marker_point)).setText(number);
        return new MarkerOptions().zIndex(9).draggable(true).icon(BitmapDescriptorFactory.fromView(markerView));
    }

    @Override
    public TextOptions getTextOptions(String desc) {
        // The alpha byte 0xAA makes the label background partly transparent under white text.
        return new TextOptions().backgroundColor(0xAA4682B4).fontSize(25).fontColor(Color.WHITE).text(desc);
    }

    @Override
    public void showTips(String msg) {
        baseToast(msg);
    }

    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    public void onBack() {
        // The presenter returns true only after showOperationButton found a close action, in which
        // case that action runs instead of a plain finish.
        if (presenter.isBack()) {
            presenter.executionOperation(closeBt);
        } else {
            activity.finish();
        }
    }

    public void onMenu() {
        presenter.onMenu();
    }

    public void getLocation() {
        presenter.getLocation();
    }

    public void getHistory() {
        presenter.getHistory();
    }

    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((LocalService.LocalBinder) service).getService().setMap(presenter.getWorkOrderData());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
