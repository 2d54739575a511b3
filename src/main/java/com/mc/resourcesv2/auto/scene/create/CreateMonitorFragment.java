/*
 * Provides the passive view of the monitoring work-order form, which the presenter fills in and
 * which forwards user actions to the presenter. Clicks either call the presenter directly or start
 * another screen with one of the ACTION_* request codes, and onActivityResult sends each returned
 * intent back to the matching presenter method. The embedded MapView gets every lifecycle callback
 * forwarded, and map touches are kept from the surrounding ScrollView. The presenter must be set
 * through setPresenter before onActivityCreated, which ends by calling presenter.onCreate. Back
 * handling depends on showOperationButton: if it found a close action, onBack replays that button
 * instead of finishing.
 */
package com.mc.resourcesv2.auto.scene.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mc.resourcesv2.auto.scene.create.dialog.DateDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.MessageDialog;
import com.mc.resourcesv2.auto.scene.create.range.SetRangeActivity;
import com.mc.resourcesv2.auto.search.people.PeopleSearchActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateMonitorFragment extends BaseFragment implements CreateMonitorContract.CreateMonitorView, View.OnClickListener {
    /**
     * 启动码片扫描
     */
    public static final int ACTION_CODE = 4;
    /**
     * 启动拍照
     */
    public static final int ACTION_IMAGE1 = 1;
    /**
     * The request codes only need to differ from each other, because onActivityResult switches on
     * them to choose a handler.
     */
    public static final int ACTION_IMAGE2 = 2;
    /**
     * 范围设定
     */
    public static final int ACTION_SET_RANGE = 3;


    public static final int ACTION_ADD_PEOPLE = 5;
    public static final int ACTION_SELECT_CABLE = 6;

    /**
     * Assigned only in setPresenter; click handlers, result handlers and onBack all dereference it
     * without a null check.
     */
    private CreateMonitorContract.CreateMonitorPresenter presenter;

    private MapView mapView;
    private AMap aMap;
    private ScrollView scrollView;
    private ImageView image1Iv, image2Iv;
    /**
     * The four action buttons in layout order; showOperationButton gives list entry i to button i.
     */
    private List<Button> actionBt;
    /**
     * Set only when showOperationButton finds a module whose buttonType is close, which is the
     * same moment presenter.isBack(true) is called, so onBack never replays it before it is set.
     */
    private Button closeBt;
    private LinearLayout peopleLayout;

    public static CreateMonitorFragment newInstance() {
        Bundle args = new Bundle();
        CreateMonitorFragment fragment = new CreateMonitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.increase_fragment_create_monitor;
    }

    @Override
    public void initView() {
        scrollView = findViewById(R.id.fr_create_monitor_scroll);
        mapView = findViewById(R.id.fr_create_monitor_mv);
        actionBt = new ArrayList<>();
        actionBt.add((Button) findViewById(R.id.fr_create_monitor_action1));
        actionBt.add((Button) findViewById(R.id.fr_create_monitor_action2));
        actionBt.add((Button) findViewById(R.id.fr_create_monitor_action3));
        actionBt.add((Button) findViewById(R.id.fr_create_monitor_action4));
        image1Iv = findViewById(R.id.fr_create_monitor_image1);
        image2Iv = findViewById(R.id.fr_create_monitor_image2);
        peopleLayout = findViewById(R.id.fr_create_monitor_execute_people);
    }

    @Override
    public void initMapView(Bundle savedInstanceState) {
        aMap = mapView.getMap();
        // For example, while a finger is down or moving on the map the ScrollView may not
        // intercept, so the map pans instead of the page scrolling; ACTION_UP gives interception
        // back.
        aMap.setOnMapTouchListener(
                event -> {
                    boolean disallowIntercept = event.getAction() != MotionEvent.ACTION_UP;
                    scrollView.requestDisallowInterceptTouchEvent(disallowIntercept);
                }
        );

        // 地图属性控制
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setScaleControlsEnabled(true);

        // MapView needs its own onCreate with the saved state before it draws; the resume, pause,
        // destroy, low-memory and save-state overrides below complete this forwarding.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.fr_create_monitor_action1).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_action2).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_action3).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_action4).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_date).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_location).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_message).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_image1).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_image2).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_phone).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_code_icon).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_execute_people_add).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_execute_people_delete).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_hidden_see).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_send).setOnClickListener(this);
        findViewById(R.id.fr_create_monitor_select_cable).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The executor row is made visible before the presenter initialises, so presenter.onCreate
        // can fill it in.
        peopleLayout.setVisibility(View.VISIBLE);
        addOnSoftKeyBoardVisibleListener();
        // Called last, after the row is shown and the keyboard listener is registered, so the
        // presenter works on a prepared view.
        presenter.onCreate();
    }

    @Override
    protected void onSoftKeyBoardVisible(boolean visible) {
        // When the keyboard hides, focus is taken off the work-order name field so the cursor no
        // longer sits in it.
        if (!visible) {
            findViewById(R.id.fr_create_monitor_name).clearFocus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTION_IMAGE1:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.pictureProcessing(data, ACTION_IMAGE1);
                }
                break;
            case ACTION_IMAGE2:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.pictureProcessing(data, ACTION_IMAGE2);
                }
                break;
            case ACTION_SET_RANGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String address = data.getStringExtra("address");
                    LatLng point = data.getParcelableExtra("point");
                    ArrayList<LatLng> range = data.getParcelableArrayListExtra("range");
                    // If the range screen returns no zoom extra, the level defaults to 15.
                    float zoom = data.getFloatExtra("zoom", 15);
                    presenter.updateAddressData(address, point, range, zoom);
                }
                break;
            case ACTION_CODE:
                // The scanner's result is accepted only with result code 2, not RESULT_OK; the
                // code-state label is then set here to the related text, separately from the
                // presenter.
                if (resultCode == 2 && data != null) {
                    presenter.setCode(data.getStringExtra("note"));
                    setText(R.id.fr_create_monitor_code_state, "已关联");
                }
                break;
            case ACTION_ADD_PEOPLE:
                // Any result except cancel is passed on, and data goes to the presenter without a
                // null check.
                if (resultCode != Activity.RESULT_CANCELED) {
                    presenter.addExecutePeople(data);
                }
                break;
            case ACTION_SELECT_CABLE:
                // Only a non-null intent is needed here; the result code is not checked.
                if (data != null) {
                    presenter.addCable(data);
                }
                break;
            default:
                break;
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
    public void setPresenter(CreateMonitorContract.CreateMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter can check this before touching the view; it is false once the fragment is
        // detached.
        return isAdded();
    }

    /**
     * 视图点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fr_create_monitor_image1) {
            presenter.shootImage1(this);
        } else if (id == R.id.fr_create_monitor_image2) {
            presenter.shootImage2(this);
        } else if (id == R.id.fr_create_monitor_location) {
            Intent intent = new Intent(context, SetRangeActivity.class);
            // The current point and range are sent along so the range screen opens with what is
            // already set.
            intent.putExtra("point", presenter.getPoint());
            intent.putExtra("range", presenter.getRange());
            startActivityForResult(intent, ACTION_SET_RANGE);
        } else if (id == R.id.fr_create_monitor_date) {
            // The date dialog reports its picked values back through the listener, which sends
            // them to updateTimeData.
            DateDialog.newInstance().setListener(checkMapData -> presenter.updateTimeData(checkMapData)).show(getChildFragmentManager());
        } else if (id == R.id.fr_create_monitor_message) {
            // The message dialog is started from the presenter's current map data and sends edits
            // back to updateMessageData.
            MessageDialog.newInstance(presenter.getMapData()).setListener(checkMapData -> presenter.updateMessageData(checkMapData)).show(getChildFragmentManager());
        } else if (id == R.id.fr_create_monitor_action1 || id == R.id.fr_create_monitor_action2 || id == R.id.fr_create_monitor_action3 || id == R.id.fr_create_monitor_action4) {
            // The presenter reads the clicked button's tags, which showOperationButton set to the
            // action map and its buttonType.
            presenter.executionOperation(v);
        } else if (id == R.id.fr_create_monitor_phone) {
            callPhone(presenter.getPhoneNumber());
        } else if (id == R.id.fr_create_monitor_code_icon) {
            startActivityForResult(new Intent(context, CaptureNewActivity.class), ACTION_CODE);
        } else if (id == R.id.fr_create_monitor_execute_people_add) {
            Intent intent = new Intent(context, PeopleSearchActivity.class);
            intent.putExtra("isMarking", true);
            startActivityForResult(intent, ACTION_ADD_PEOPLE);
        } else if (id == R.id.fr_create_monitor_execute_people_delete) {
            presenter.deleteExecutePeople();
        } else if (id == R.id.fr_create_monitor_hidden_see) {
        } else if (id == R.id.fr_create_monitor_send) {
            presenter.send();
        } else if (id == R.id.fr_create_monitor_select_cable) {
            Intent intent = new Intent(context, TestSelectResultActivity.class);
            intent.putExtra("name", "cable");
            startActivityForResult(intent, ACTION_SELECT_CABLE);
        }
    }

    @Override
    public void updateView(HashMap<String, Object> map) {
        // Each field reads one key of the map; a missing key shows empty text through the setText
        // override below.
        setText(R.id.fr_create_monitor_number, map.get("workOrderNo"));
        setText(R.id.fr_create_monitor_start_date, map.get("startDate"));
        setText(R.id.fr_create_monitor_end_date, map.get("endDate"));
        setText(R.id.fr_create_monitor_start_time, map.get("workStartTime"));
        setText(R.id.fr_create_monitor_end_time, map.get("workEndTime"));
        setText(R.id.fr_create_monitor_content, map.get("description"));
        setText(R.id.fr_create_monitor_unit, map.get("unit"));
        setText(R.id.fr_create_monitor_people_name, map.get("workerName"));
        // For example, intervalMin 30 shows "30分钟", and a missing value shows an empty string
        // instead of "null分钟".
        setText(R.id.fr_create_monitor_interval, map.get("intervalMin") == null ? "" : String.format("%s分钟", map.get("intervalMin")));
        // The phone icon shows only when workerPhoneNum is neither null nor an empty string.
        setVisibility(R.id.fr_create_monitor_phone, map.get("workerPhoneNum"));
    }

    @Override
    public void showHiddenTitle(String number) {
        setText(R.id.fr_create_monitor_hidden_number, number);
        setVisibility(R.id.fr_create_monitor_hidden, View.VISIBLE);
    }

    @Override
    public void setWorkOrderName(String name) {
        setText(R.id.fr_create_monitor_name, name);
    }

    @Override
    public void setCodeState(String state) {
        setText(R.id.fr_create_monitor_code_state, state);
    }

    @Override
    public void updateImage1(String path) {
        // Posted to the UI thread so the presenter may call it from any thread; clearing the
        // background removes the placeholder, and with both Glide caches off each call reads the
        // file again even when the path is unchanged.
        runOnUiThread(() -> {
            image1Iv.setBackground(null);
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(image1Iv);
        });
    }

    @Override
    public void updateImage2(String path) {
        runOnUiThread(() -> {
            image2Iv.setBackground(null);
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(image2Iv);
        });
    }

    @Override
    public void updateImage2(int visibility) {
        // Shows or hides the second thumbnail; runs on the UI thread like the image loads.
        runOnUiThread(() -> image2Iv.setVisibility(visibility));
    }

    @Override
    public void showOperationButton(ArrayList<HashMap<String, Object>> list) {
        // All four buttons are hidden first, so buttons from an earlier call do not stay visible.
        for (int i = 0; i < actionBt.size(); i++) {
            actionBt.get(i).setVisibility(View.GONE);
        }

        // List index i drives button i, so the list may hold at most four entries; a longer list
        // goes past the end of actionBt.
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> hashMap = list.get(i);
            Object object = hashMap.get("module");
            HashMap<String, Object> actionMap = GsonUtils.objectToMap(object);
            // An entry whose module turns into an empty map leaves its button hidden, and the
            // later entries keep their own positions, so there are gaps rather than shifted
            // buttons.
            if (actionMap.size() != 0) {
                actionBt.get(i).setVisibility(View.VISIBLE);
                actionBt.get(i).setTag(hashMap);
                // The action map goes in the default tag and the buttonType in the keyed tag, so a
                // click can be decoded from the button alone.
                actionBt.get(i).setTag(R.id.btn_type, actionMap.get("buttonType"));
                actionBt.get(i).setText(hashMap.get("actionName").toString());

                // If several entries are close buttons, the last one wins as closeBt.
                if ("close".equals(actionMap.get("buttonType"))) {
                    closeBt = actionBt.get(i);
                    presenter.isBack(true);
                }
            }
        }
    }

    @Override
    public void showExecutePeople(String name, String phone) {
        // Filling in an executor also shows the delete control, so the executor can be removed
        // again.
        setText(R.id.fr_create_monitor_execute_people_name, name);
        setText(R.id.fr_create_monitor_execute_people_phone, phone);
        setVisibility(R.id.fr_create_monitor_execute_people_delete, View.VISIBLE);
    }

    @Override
    public void showCableName(String name) {
        setText(R.id.fr_create_monitor_cable_name, name);
    }

    @Override
    public void hideExecutePeople(String workerId, String workerOrgId) {
        // The two arguments are written into the name and phone fields, and the delete control is
        // hidden again.
        setText(R.id.fr_create_monitor_execute_people_name, workerId);
        setText(R.id.fr_create_monitor_execute_people_phone, workerOrgId);
        setVisibility(R.id.fr_create_monitor_execute_people_delete, View.GONE);
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public android.app.FragmentManager getManager() {
        // Returns the platform fragment manager of the hosting activity, unlike
        // getViewFragmentManager, which returns this fragment's child manager.
        return getLifecycleActivity().getFragmentManager();
    }

    @Override
    public AMap getAMap() {
        return aMap;
    }

    @Override
    public MarkerOptions getPointMarkerOptions() {
        // A fresh draggable options object is built on each call, so the presenter can add many
        // markers without sharing state.
        return new MarkerOptions().zIndex(9).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gis_exception_positioning));
    }

    @Override
    public MarkerOptions getRangeMarkerOptions(String text) {
        // Inflated with a throwaway FrameLayout as parent so the layout params apply without
        // attaching the view; the view with its label is then turned into the marker's bitmap.
        View view = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point, new FrameLayout(context), false);
        TextView markerTextView = view.findViewById(R.id.item_marker_point);
        markerTextView.setText(text);
        return new MarkerOptions().zIndex(9).draggable(true).icon(BitmapDescriptorFactory.fromView(view));
    }

    @Override
    public TextOptions getTextOptions(String text) {
        return new TextOptions().backgroundColor(0xAA4682B4).fontSize(25).fontColor(Color.WHITE).text(text);
    }

    @Override
    public String getWorkerOrderName() {
        // Reads the name the user typed at the moment of the call rather than a cached value.
        return ((EditText) findViewById(R.id.fr_create_monitor_name)).getText().toString();
    }

    @Override
    public void showTips(String tips) {
        baseToast(tips);
    }

    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }


    /**
     * 返回请求
     */
    public void onBack() {
        // True only after showOperationButton has found a close action, and then that button is
        // replayed through executionOperation; otherwise the activity simply finishes.
        if (presenter.isBack()) {
            presenter.executionOperation(closeBt);
        } else {
            activity.finish();
        }
    }

    /**
     * 设置可视状态
     *
     * @param id    view id
     * @param value 值
     */
    @Override
    protected void setVisibility(int id, Object value) {
        // Null and the empty string both give GONE, and any other value gives VISIBLE; for
        // example, a phone number "0" still shows the view.
        if (value == null || "".equals(value)) {
            findViewById(id).setVisibility(View.GONE);
        } else {
            findViewById(id).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置TextView文本值
     *
     * @param id    view id
     * @param value 值
     */
    @Override
    protected void setText(int id, Object value) {
        View view = findViewById(id);
        // Ids that do not point to a TextView are ignored, and null becomes empty text.
        if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : value.toString());
        }
    }

    /**
     * Like setText above, but null shows the given default text instead of an empty one.
     */
    protected void setText(int id, Object value, String defaultText) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(value != null ? value.toString() : defaultText);
        }
    }

    @Override
    protected void setVisibility(int id, int visibility) {
        // Sets the visibility directly, with no check of a value.
        findViewById(id).setVisibility(visibility);
    }

}
