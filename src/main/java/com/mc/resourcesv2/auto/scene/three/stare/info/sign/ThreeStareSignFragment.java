/*
 * Shows the detail screen of one monitoring work order: its text fields, a map of the resources
 * and the guarded area, and the day's sign-in schedule, with a button that starts a sign-in.
 * onViewCreated sets up adapters, the map, result launchers and click handlers, then asks the
 * shared view model for info, range and sign times. The answers come back as one-shot LiveData
 * events, and initEvent routes each to a drawing or filling method. The lists pointList,
 * rangeList, timeList and currentTimeMap hold the latest data. Click handlers and launcher
 * callbacks read these lists, and the callbacks reload data when a child screen returns RESULT_OK.
 */
package com.mc.resourcesv2.auto.scene.three.stare.info.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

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
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoSignFragBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.dialog.CommonAppSelectDialog;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.ReceiptDialog;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.RefreshDialog;
import com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoActivity;
import com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoViewModel;
import com.mc.resourcesv2.auto.scene.three.stare.range.ThreeStareRangeActivity;
import com.mc.resourcesv2.auto.scene.three.stare.res.ThreeStareResListActivity;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Fragment whose state lives in the host activity's view model and intent; it must be shown inside
 * ThreeStareInfoActivity, because it obtains its view model from that activity.
 */
public class ThreeStareSignFragment extends BaseAppFragment{

    private IncreaseThreeStareInfoSignFragBinding mBinding;
    private ThreeStareInfoViewModel mViewModel;

    /**
     * Work order id read from the host activity's intent; every view-model request and every child
     * screen is keyed by it.
     */
    private String markOrderId;
    /**
     * Read from the host intent and only forwarded to the resource list screen when a sign-in
     * starts.
     */
    private String isPhoto;
    /**
     * Set by initView from the loaded info and passed to the range screen and to the refresh
     * request, so it stays null until the first info event arrives.
     */
    private String riskProjectId;

    /**
     * Opens the range editor; a RESULT_OK return clears the map and reloads info, range and sign
     * times.
     */
    private ActivityResultLauncher<Intent> rangeLauncher;

    /**
     * True when the loaded info reports drawingUpdateNum "0"; while set, the sign button asks to
     * set the area instead of starting a sign-in.
     */
    private boolean isTipChangeRange = false;
    /**
     * Opens the resource sign-in list; a RESULT_OK return reloads only info and sign times,
     * leaving the map as drawn.
     */
    private ActivityResultLauncher<Intent> signLauncher;

    private ThreeStareSignTimeAdapter timeAdapter;
    private ThreeStareSignAllTimeAdapter allTimeAdapter;

    /**
     * Resources drawn as map markers. The same list object is handed to the range and sign-in
     * screens through ApplicationValue rather than through the Intent.
     */
    private final ArrayList<HashMap<String, Object>> pointList = new ArrayList<>();

    /**
     * Raw area entries from the last range event; sign() uses them for the inside-area test and
     * resRefresh() builds coordinates from them.
     */
    private final ArrayList<HashMap<String, Object>> rangeList = new ArrayList<>();

    /**
     * Per-day sign schedule from the last time event; index 0 is treated as the current day, and
     * the rest fill the all-days panel.
     */
    private final ArrayList<HashMap<String, Object>> timeList = new ArrayList<>();

    /**
     * Copy of timeList's first entry; sign() reads its timeInterval, and the countdown's onFinish
     * reads its counts to rebuild the button label.
     */
    private final HashMap<String, Object> currentTimeMap = new HashMap<>();


    /**
     * Passes an empty argument bundle; the order id and photo flag come from the host activity's
     * intent instead.
     */
    public static ThreeStareSignFragment newInstance() {
        Bundle args = new Bundle();
        ThreeStareSignFragment fragment = new ThreeStareSignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the data-binding layout and gives it the activity-scoped view model with the
     * activity as lifecycle owner, so bound fields update from the same instance this fragment
     * observes.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = IncreaseThreeStareInfoSignFragBinding.inflate(inflater, container, false);
        mViewModel = ThreeStareInfoActivity.obtainViewModel(getLifecycleActivity());
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    /**
     * The setup order matters. Adapters, map, launchers and listeners are created first, and the
     * three data requests go out last, so their results find observers and adapters ready.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markOrderId = activity.getIntent().getStringExtra("markOrderId");
        isPhoto = activity.getIntent().getStringExtra("isPhoto");
        // The title action opens a two-item drop-down menu; the chosen label text selects between
        // resRefresh and receipt, so the labels here must match the checks below.
        setSdkTitle("三盯工单详情", triTitleView -> {
            PopupDialog popupDialog = new PopupDialog(context).setListener((window, text) -> {
                window.dismiss();
                if ("资源刷新".equals(text)) {
                    resRefresh();
                } else if ("回单".equals(text)) {
                    receipt();
                }
            });
            popupDialog.addMenu("资源刷新");
            popupDialog.addMenu("回单");
            popupDialog.showAsDropDown(triTitleView);
        });
        initList();
        initMapView(savedInstanceState);
        initLauncher();
        initListener();
        initEvent();
        mViewModel.getInfo(markOrderId);
        mViewModel.getRange(markOrderId);
        mViewModel.getSignTime(markOrderId);
    }

    /**
     * Both launchers are registered during view creation, before the fragment is started, as the
     * Activity Result API requires.
     */
    private void initLauncher() {
        rangeLauncher = registerForActivityResult(getStartActivity(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The true argument keeps AMap's own location overlay while removing
                        // markers, circles and polygons drawn here. Clearing pointList matters
                        // too: the resource observer skips data equal to pointList, so without it
                        // the points would not be redrawn on the cleared map.
                        mBinding.mapView.getMap().clear(true);
                        pointList.clear();
                        mViewModel.initGetState();
                        mViewModel.getInfo(markOrderId);
                        mViewModel.getRange(markOrderId);
                        mViewModel.getSignTime(markOrderId);
                    }
                });
        signLauncher = registerForActivityResult(getStartActivity(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Only info and sign times change after a sign-in, so range and resources
                        // are not requested again.
                        mViewModel.initGetState(false, true, false);
                        mViewModel.getInfo(markOrderId);
                        mViewModel.getSignTime(markOrderId);
                    }
                });
    }

    /**
     * One adapter shows the current day's sign entries and the other the remaining days; both get
     * their data through notifyAdapter later.
     */
    private void initList() {
        timeAdapter = new ThreeStareSignTimeAdapter(context,
                R.layout.increase_three_stare_info_sign_item);
        mBinding.timeList.setAdapter(timeAdapter);
        allTimeAdapter = new ThreeStareSignAllTimeAdapter(context,
                R.layout.increase_three_stare_info_sign_all_item);
        mBinding.allTimeList.setAdapter(allTimeAdapter);
    }

    private void initListener() {
        // Toggles the all-days panel. Hiding is local, but showing first requests the attendance
        // rate, and that event's observer fills and reveals the panel through setAllTimeList.
        mBinding.time.setOnClickListener(v -> {
            if (mBinding.allTime.getVisibility() == View.VISIBLE) {
                mBinding.allTime.setVisibility(View.GONE);
            } else {
                mViewModel.getAttendanceRate(markOrderId);
            }
        });

        // Builds one call entry per phone number. Phones and names come from view tags set in
        // initView, joined by "、", and are paired by position. Example: phones "a、b" with names
        // "X" give "呼叫X：a" and "呼叫：b".
        mBinding.phone.setOnClickListener(v -> {
            String phones = String.valueOf(mBinding.people.getTag(R.id.tag_phone));
            String name = String.valueOf(mBinding.people.getTag(R.id.tag_name));
            String[] split = phones.split("、");
            // split drops trailing empty strings, so a tag made only of separators yields zero
            // parts and nothing is shown.
            if(split.length == 0) return;
            String[] splitName = name.split("、");
            String[] phone = new String[split.length];
            for (int i = 0; i < split.length; i++) {
                if(splitName.length > i) {
                    phone[i] = String.format("呼叫%s：%s", splitName[i] , split[i]);
                } else {
                    phone[i] = String.format("呼叫：%s", split[i]);
                }
            }
            CommonAppSelectDialog.newInstance(phone).setListener(phoneListener -> {
                // Recovers the number from the chosen entry by taking the text after the last "：";
                // an entry without one is dialled as it is.
                String[] split1 = phoneListener.split("：");
                if(split1.length > 1) {
                    callPhone(split1[(split1.length - 1)]);
                } else {
                    callPhone(phoneListener);
                }
            }).show(getParentFragmentManager());
        });

        mBinding.rate.setOnClickListener(v -> {
            mBinding.allTime.setVisibility(View.GONE);
        });

        // Opens the range editor with the current resources and ids; the result is handled by
        // rangeLauncher's callback.
        mBinding.range.setOnClickListener(v -> {
            Intent intent = new Intent(context, ThreeStareRangeActivity.class);
            ApplicationValue.setTag(R.id.tag_res, pointList);
            intent.putExtra("markOrderId", markOrderId);
            intent.putExtra("riskProjectId", riskProjectId);
            rangeLauncher.launch(intent);
        });

        mBinding.sign.setOnClickListener(v -> {
            // While no area has been set, a prompt replaces the sign-in, and when its listener
            // reports position 0 the range editor opens the same way as the range button.
            if (isTipChangeRange) {
                CommonAppDialog.newInstance().setTitle("提示")
                        .setContent("未设置三盯区域不可开始工单，是否设置区域？")
                        .setNegative("取消").setPositive("确认").setListener((dialog, position) -> {
                            if (position == 0) {
                                Intent intent = new Intent(context, ThreeStareRangeActivity.class);
                                ApplicationValue.setTag(R.id.tag_res, pointList);
                                intent.putExtra("markOrderId", markOrderId);
                                intent.putExtra("riskProjectId", riskProjectId);
                                rangeLauncher.launch(intent);
                            }
                        }).show(getParentFragmentManager());
                return;
            }
            sign();
        });
    }

    /**
     * Starts a sign-in only when the device location is known and lies inside the guarded area
     * built from rangeList. It reports a toast and returns otherwise.
     */
    private void sign() {
        Location myLocation = mBinding.mapView.getMap().getMyLocation();
        if (myLocation == null) {
            showToast("正在定位，请稍后再试");
            return;
        }
        LatLng point = new LatLng(myLocation.getLatitude(),
                myLocation.getLongitude());
        if (mViewModel.inWithinArea(rangeList, point)) {
            Intent intent = new Intent(context, ThreeStareResListActivity.class);
            ApplicationValue.setTag(R.id.tag_res, pointList);
            intent.putExtra("isPhoto", isPhoto);
            intent.putExtra("markOrderId", markOrderId);
            // The interval comes from the current day's entry; if the time event has not arrived
            // yet, the map has no key and the string "null" is sent.
            intent.putExtra("interval", String.valueOf(currentTimeMap.get("timeInterval")));
            // The sequence sent is 1 for an empty day. Otherwise it is taken from the adapter's
            // last item, which may be the placeholder that setTimeList appends with the next
            // sequence number.
            if (timeAdapter.getCount() == 0) {
                intent.putExtra("signInSequence", "1");
            } else {
                HashMap<String,Object> map = timeAdapter.getLastItem();
                intent.putExtra("signInSequence",
                        String.valueOf(map.get("signInSequence")));
            }
            signLauncher.launch(intent);
        } else {
            showToast("必须在盯防范围内进行打卡");
        }
    }

    /**
     * Each observer takes content through getContentIfNotHandled, so an event is acted on once
     * even if the activity-scoped LiveData redelivers it to a new observer.
     */
    private void initEvent() {
        mViewModel.getTips().observe(activity, event -> {
            String tips = event.getContentIfNotHandled();
            if(tips != null) showToast(tips);
        });

        mViewModel.getLoading().observe(activity, event -> {
            Boolean loading = event.getContentIfNotHandled();
            if(loading != null) {
                if(loading) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }
        });

        mViewModel.getDataEvent().observe(activity, event -> {
            HashMap<String,Object> data = event.getContentIfNotHandled();
            if(data != null) {
                initView(data);
            }
        });

        mViewModel.getResEvent().observe(activity, event -> {
            ArrayList<HashMap<String, Object>> data = event.getContentIfNotHandled();
            // Skips redrawing when the resources equal those already shown, so repeated identical
            // results do not stack duplicate markers.
            if(data != null && !pointList.equals(data)) {
                pointList.clear();
                pointList.addAll(data);
                initPoint(pointList);
            }
        });

        mViewModel.getRangeEvent().observe(activity, event -> {
            ArrayList<HashMap<String, Object>> data = event.getContentIfNotHandled();
            if(data != null) {
                rangeList.clear();
                rangeList.addAll(data);
                // The first entry's drawingSelectionType picks the shape. "0" draws a circle from
                // that entry alone, and any other value draws a polygon from all entries.
                if ("0".equals(data.get(0).get("drawingSelectionType"))) {
                    initCircular(data.get(0));
                } else {
                    initPolygon(data);
                }
            }
        });

        mViewModel.getTimeEvent().observe(activity, event -> {
            ArrayList<HashMap<String, Object>> data = event.getContentIfNotHandled();
            if(data != null) {
                timeList.clear();
                timeList.addAll(data);
                // An empty schedule leaves the previous time list, current day and button state
                // unchanged.
                if (!timeList.isEmpty()) {
                    setTimeList(timeList);
                    currentTimeMap.clear();
                    currentTimeMap.putAll(timeList.get(0));
                    setSignTime(currentTimeMap);
                }
            }
        });

        // The integer carried by the event becomes the activity's result code, and the activity
        // then closes.
        mViewModel.getResultEvent().observe(activity, event -> {
            Integer type = event.getContentIfNotHandled();
            if(type != null) {
                activity.setResult(type);
                activity.finish();
            }
        });

        // The panel lists timeList as it was last received, not a fresh request; only the rate
        // text comes from this event.
        mViewModel.getAttendanceRateEvent().observe(activity, event -> {
            HashMap<String,Object> data = event.getContentIfNotHandled();
            if(data != null) {
                setAllTimeList(data, timeList);
            }
        });
    }

    /**
     * The listener is registered before the dialog is shown and tied to this fragment's lifecycle.
     * Registering again under the same key replaces the previous listener, so repeated menu use
     * does not pile up callbacks.
     */
    private void resRefresh() {
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.setFragmentResultListener(RefreshDialog.class.getName(), this, (requestKey, result) -> {
            if(RefreshDialog.class.getName().equals(requestKey)){
                List<LatLng> list = new ArrayList<>();
                for (HashMap<String, Object> item : rangeList) {
                    // Entries missing either coordinate, or with a zero latitude or longitude, are
                    // left out of the refresh area.
                    if(item.get("lat") != null && item.get("lon") != null) {
                        LatLng latLng = new LatLng(Double.parseDouble(StrUtils.getStr(item.get("lat"))),
                                Double.parseDouble(StrUtils.getStr(item.get("lon"))));
                        if(latLng.latitude != 0 && latLng.longitude != 0) {
                            list.add(latLng);
                        }
                    }
                }
                mViewModel.resRefresh(list, markOrderId, riskProjectId);
            }
        });
        RefreshDialog.newInstance().show(fragmentManager);
    }

    /**
     * The dialog's result bundle supplies the note and description that are sent with the order
     * id.
     */
    private void receipt() {
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.setFragmentResultListener(ReceiptDialog.class.getName(), this, (requestKey, result) -> {
            if(ReceiptDialog.class.getName().equals(requestKey)){
                mViewModel.receipt(markOrderId, result.getString("note"), result.getString("describe"));
            }
        });
        ReceiptDialog.newInstance().show(fragmentManager);
    }

    /**
     * Fills the current day's list and, when more sign-ins remain after a finished one, appends a
     * placeholder for the next. The placeholder has finishFlag "0", the same interval, a time
     * built from the last time and interval with "后" added, and the sequence plus one. Example: a
     * finished last entry with sequence 2 adds an entry with sequence 3.
     */
    private void setTimeList(ArrayList<HashMap<String,Object>> list) {
        HashMap<String,Object> map = list.get(0);
        mBinding.time.setText(String.valueOf(map.get("markDateStr")));
        ArrayList<HashMap<String,Object>> signList = GsonUtils.objectToCleanList(map.get("signTimeList"));
        if(!signList.isEmpty()) {
            HashMap<String,Object> last = signList.get(signList.size() - 1);
            // signTimes is compared as a string with the entry count, so when the day already has
            // all its sign-ins, no placeholder is added.
            if(!Objects.equals(map.get("signTimes"), String.valueOf(signList.size()))
                    && "1".equals(StrUtils.getIntStr(last.get("finishFlag")))) {
                HashMap<String,Object> next = new HashMap<>();//提前下一次签到时间
                Object signTime = last.get("signTime");
                Object interval = last.get("interval");
                Object sequence = last.get("signInSequence");
                next.put("signTime", TimeUtils.addMinute(signTime, interval, "HH:mm") + "后");
                next.put("finishFlag", "0");
                next.put("interval", interval);
                next.put("signInSequence", Integer.parseInt(String.valueOf(sequence)) + 1);
                signList.add(next);
            }
        }
        timeAdapter.notifyAdapter(signList);
    }

    /**
     * Shows the on-duty rate, or 0% when the event has none, and lists every day except index 0.
     * The current day already appears in the main list. The panel becomes visible only after its
     * adapter has the data.
     */
    private void setAllTimeList(HashMap<String,Object> glance,
                                ArrayList<HashMap<String,Object>> list) {
        if(glance.get("onDutyRate") == null) {
            mBinding.rate.setText("在岗率：0%");
        } else {
            mBinding.rate.setText(String.format("在岗率：%s", glance.get("onDutyRate")));
        }
        ArrayList<HashMap<String,Object>> allList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if(i != 0) {
                allList.add(list.get(i));
            }
        }
        allTimeAdapter.notifyAdapter(allList);
        mBinding.allTime.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the button from the day's entries. An empty list enables sign-in. A full count with a
     * finished last entry disables it for good. A finished last entry whose interval has not yet
     * passed shows a countdown. Any other state enables it.
     */
    private void setSignTime(HashMap<String,Object> data) {
        // Cancels any earlier countdown first, so a reload cannot leave two timers writing to the
        // same button.
        stopCountDown();
        mBinding.time.setText(String.valueOf(data.get("markDateStr")));
        ArrayList<HashMap<String,Object>> list = GsonUtils.objectToCleanList(data.get("signTimeList"));
        if(list.isEmpty()) {
            mBinding.sign.setText(String.format("资源签到（%s/%s）", data.get("signUpNum"), data.get("resNum")));
            mBinding.sign.setClickable(true);
            mBinding.sign.setBackgroundResource(R.drawable.bg_upload_photo_blue_bt);
        } else {
            String num = String.valueOf(list.size());
            HashMap<String,Object> item = list.get(list.size() - 1);
            if(num.equals(data.get("signTimes"))
                    && "1".equals(item.get("finishFlag"))) {
                mBinding.sign.setText("资源签到结束");
                mBinding.sign.setClickable(false);
                mBinding.sign.setBackgroundResource(R.drawable.bg_corners_gray_c5);
            } else {
                if("1".equals(StrUtils.getIntStr(item.get("finishFlag")))) {
                    String signTime = String.format("%s:00", item.get("signTime"));
                    String currentTime = TimeUtils.getTime("HH:mm:ss");
                    // interval is in minutes, and the variable holds it converted to seconds.
                    // Example: interval 30 gives 1800; if the time since the last sign is 600000
                    // ms, second is 600 and the countdown runs for 1200 seconds.
                    int minute = Integer.parseInt(StrUtils.getIntStr(item.get("interval"))) * 60;
                    long second = TimeUtils.getDifference(signTime, currentTime, "HH:mm:ss") / 1000;
                    if(second < minute) {
                        countDown(minute - second);
                        mBinding.sign.setClickable(false);
                        mBinding.sign.setBackgroundResource(R.drawable.bg_corners_gray_c5);
                    } else {
                        mBinding.sign.setText(String.format("资源签到（%s/%s）", data.get("signUpNum"), data.get("resNum")));
                        mBinding.sign.setClickable(true);
                        mBinding.sign.setBackgroundResource(R.drawable.bg_upload_photo_blue_bt);
                    }
                } else {
                    mBinding.sign.setText(String.format("资源签到（%s/%s）", data.get("signUpNum"), data.get("resNum")));
                    mBinding.sign.setClickable(true);
                    mBinding.sign.setBackgroundResource(R.drawable.bg_upload_photo_blue_bt);
                }
            }
        }
    }

    private CountDownTimer timer;

    /**
     * Takes the remaining time in seconds and ticks once a second. The button stays disabled until
     * onFinish restores the sign label from currentTimeMap and enables it again.
     */
    private void countDown(double time) {
        timer = new CountDownTimer((long) (time * 1000), 1000) {//毫秒作为单位
            @Override
            public void onTick(long millisUntilFinished) {
                // Only elements 1 to 3 of the converted array are read. Zero hour and minute parts
                // are left out of the label, so under one minute only seconds show.
                String[] split = TimeUtils.timeConversion(millisUntilFinished / 1000);
                if ("00".equals(split[1])) {
                    if ("00".equals(split[2])) {
                        mBinding.sign.setText(String.format("%s秒后可以签到", split[3]));
                    } else {
                        mBinding.sign.setText(String.format("%s分%s秒后可以签到", split[2], split[3]));
                    }
                } else {
                    mBinding.sign.setText(String.format("%s小时%s分%s秒后可以签到", split[1], split[2], split[3]));
                }
            }

            @Override
            public void onFinish() {
                mBinding.sign.setText(String.format("资源签到（%s/%s）", currentTimeMap.get("signUpNum"), currentTimeMap.get("resNum")));
                mBinding.sign.setClickable(true);
                mBinding.sign.setBackgroundResource(R.drawable.bg_upload_photo_blue_bt);
            }

        };
        timer.start();
    }

    /**
     * Nulls the field after cancelling, so it can be called any number of times, including from
     * onDestroy when no timer exists.
     */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Draws the circular area from one entry, showing a toast and drawing nothing when latitude,
     * longitude or radius is null or empty.
     */
    private void initCircular(HashMap<String,Object> range) {
        Object lat = range.get("lat");
        Object lon = range.get("lon");
        if(lat == null || "".equals(lat)) {
            showToast("圆心信息错误");
            return;
        }
        if(lon == null || "".equals(lon)) {
            showToast("圆心信息错误");
            return;
        }
        Object ra = range.get("radius");
        if(ra == null || "".equals(ra)) {
            showToast("半径信息错误");
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));

        CircleOptions circle = new CircleOptions()
                .center(latLng)
                .radius(Double.parseDouble(ra.toString()))
                .strokeWidth(5)
                .strokeColor(Color.argb(255, 52, 205, 255))
                .fillColor(Color.argb(68, 52, 205, 255));

        Circle mCircle = mBinding.mapView.getMap().addCircle(circle);

        //计算最近点的六个半径点 以便获取获取最佳比例尺
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // Six points on the circle at 60-degree steps (0, 60, ... 300) are put into the bounds.
        // The radius is divided by one fixed divisor per axis and added to the centre's latitude
        // and longitude, then the camera fits these points with 100 px padding.
        int count = 6;
        double angleIncrement = 2 * Math.PI / count;

        for (int i = 0; i < count; i++) {
            double latOffset = Math.sin(i * angleIncrement) * mCircle.getRadius() / 111194.94;
            double lonOffset = Math.cos(i * angleIncrement) * mCircle.getRadius() / 82633.48;
            LatLng targetPoint = new LatLng(latLng.latitude + latOffset,
                    latLng.longitude + lonOffset);
            builder.include(targetPoint);
        }

        //适应比例尺
        mBinding.mapView.getMap().animateCamera(CameraUpdateFactory
                .newLatLngBounds(builder.build(), 100));
    }

    /**
     * Draws the area as a polygon with a numbered marker on each vertex, then zooms the camera
     * around a circle enclosing it. Entries missing a coordinate are skipped.
     */
    private void initPolygon(ArrayList<HashMap<String,Object>> range) {
        PolygonOptions polygon = new PolygonOptions()
                .strokeWidth(5)
                .strokeColor(Color.argb(255, 52, 205, 255))
                .fillColor(Color.argb(68, 52, 205, 255));
        for (HashMap<String, Object> map : range) {
            Object lat = map.get("lat");
            Object lon = map.get("lon");
            if(lat == null || "".equals(lat)) continue;
            if(lon == null || "".equals(lon)) continue;
            LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
            polygon.add(latLng);

            View view = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point
                    , new FrameLayout(context), false);
            TextView position = view.findViewById(R.id.item_marker_point);
            // Numbers come from the entry's position in the whole list, so a skipped entry leaves
            // a gap in the numbering.
            position.setText(String.valueOf(range.indexOf(map) + 1));

            MarkerOptions markerOptions = new MarkerOptions()
                    .anchor(0.5f, 0.5f).position(latLng).draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(view));
            Marker marker = mBinding.mapView.getMap().addMarker(markerOptions);
            marker.setClickable(false);
        }

        Polygon polygonArea = mBinding.mapView.getMap().addPolygon(polygon);

        // Centre and farthest vertex distance come from AMapUtil. The guide circle's radius is
        // that distance plus 100; for example, a farthest vertex at 250 gives 350.
        LatLng latLng = AMapUtil.getCenterOfGravityPoint(polygonArea.getPoints());

        double maxRadius = 0;
        for (LatLng item : polygonArea.getPoints()) {
            double radius = AMapUtil.calculateLineDistance(item, latLng);
            if (radius > maxRadius) maxRadius = radius;
        }

        CircleOptions circle = new CircleOptions()
                .center(latLng)
                .radius(maxRadius + 100)
                .strokeWidth(5)
                .setStrokeDottedLineType(0)
                .strokeColor(Color.argb(255, 28, 220, 60))
                .fillColor(Color.argb(34, 28, 220, 60));

        Circle mCircle = mBinding.mapView.getMap().addCircle(circle);

        //计算最近点的六个半径点 以便获取获取最佳比例尺
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        int count = 6;
        double angleIncrement = 2 * Math.PI / count;

        // Same six-point camera fit as initCircular, applied to the enlarged guide circle so the
        // whole polygon and its margin stay in view.
        for (int i = 0; i < count; i++) {
            double latOffset = Math.sin(i * angleIncrement) * mCircle.getRadius() / 111194.94;
            double lonOffset = Math.cos(i * angleIncrement) * mCircle.getRadius() / 82633.48;
            LatLng targetPoint = new LatLng(latLng.latitude + latOffset,
                    latLng.longitude + lonOffset);
            builder.include(targetPoint);
        }

        //适应比例尺
        mBinding.mapView.getMap().animateCamera(CameraUpdateFactory
                .newLatLngBounds(builder.build(), 100));
    }

    /**
     * Copies the info fields to the views and stores riskProjectId and the area prompt flag used
     * by the click handlers.
     */
    private void initView(HashMap<String,Object> data) {
        riskProjectId = StrUtils.getStr(data.get("riskProjectId"));
        isTipChangeRange = "0".equals(StrUtils.getStr(data.get("drawingUpdateNum")));
        mBinding.number.setText(String.valueOf(data.get("markOrderNo")));
        mBinding.name.setText(String.valueOf(data.get("projectName")));
        mBinding.describe.setText(String.valueOf(data.get("projectDesc")));
        mBinding.space.setText(String.format("%s分钟", data.get("timeInterval")));
        mBinding.times.setText(String.format("%s次", data.get("signTimes")));
        mBinding.people.setText(String.valueOf(data.get("markAccountName")));
        // The phone and name strings are kept as view tags so the phone click handler can split
        // them later.
        mBinding.people.setTag(R.id.tag_phone, data.get("markAccountPhone"));
        mBinding.people.setTag(R.id.tag_name, data.get("markAccountName"));
        Object startTime = data.get("workStartTimeStr");
        Object endTime = data.get("workEndTimeStr");
        mBinding.startAndEnd.setText(String.format("%s - %s", startTime, endTime));
        StringBuilder builder = new StringBuilder();
        for (HashMap<String,Object> item : GsonUtils.objectToList(data.get("markOrderSandingDates"))) {
            builder.append(item.get("markDateStr")).append("、");
        }
        // Dates are joined with "、", and the trailing separator is removed unless no date was
        // appended.
        if(builder.length() == 0) {
            mBinding.date.setText(builder.toString());
        } else {
            mBinding.date.setText(builder.deleteCharAt(builder.length() - 1).toString());
        }
        // The range button is shown only while executionState is "0".
        if("0".equals(StrUtils.getStr(data.get("executionState")))) {
            mBinding.range.setVisibility(View.VISIBLE);
        } else {
            mBinding.range.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a start marker for each resource with non-zero coordinates, using an icon chosen by
     * resType pair. When end coordinates are also present and non-zero, it adds a matching end
     * marker and a line between the two, coloured by the same type groups.
     */
    private void initPoint(ArrayList<HashMap<String,Object>> resList) {
        for (HashMap<String, Object> map : resList) {
            if(map.get("lat") != null && map.get("lon") != null) {
                LatLng latLng = new LatLng(Double.parseDouble(StrUtils.getStr(map.get("lat"))),
                        Double.parseDouble(StrUtils.getStr(map.get("lon"))));
                if(latLng.latitude != 0 && latLng.longitude != 0) {
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).anchor(0.5f, 1);
                    if("stayPoint".equals(map.get("resType")) || "poleSect".equals(map.get("resType"))) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_stay_point));
                    } else if("hole".equals(map.get("resType")) || "pipeSect".equals(map.get("resType"))) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_hole));
                    } else if("marker".equals(map.get("resType")) || "markerSect".equals(map.get("resType"))) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_marker));
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_opt_connect_box));
                    }
                    Marker marker = mBinding.mapView.getMap().addMarker(markerOptions);
                    marker.setClickable(false);

                    if(map.get("endLat") != null && map.get("endLon") != null) {
                        LatLng endLatLng = new LatLng(Double.parseDouble(StrUtils.getStr(map.get("endLat"))),
                                Double.parseDouble(StrUtils.getStr(map.get("endLon"))));
                        if(endLatLng.latitude != 0 && endLatLng.longitude != 0) {
                            MarkerOptions endMarkOptions = new MarkerOptions().position(endLatLng).anchor(0.5f, 1);
                            if("stayPoint".equals(map.get("resType")) || "poleSect".equals(map.get("resType"))) {
                                endMarkOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_stay_point));
                            } else if("hole".equals(map.get("resType")) || "pipeSect".equals(map.get("resType"))) {
                                endMarkOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_hole));
                            } else if("marker".equals(map.get("resType")) || "markerSect".equals(map.get("resType"))) {
                                endMarkOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_marker));
                            } else {
                                endMarkOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_opt_connect_box));
                            }
                            Marker endMarker = mBinding.mapView.getMap().addMarker(endMarkOptions);
                            endMarker.setClickable(false);

                            PolylineOptions line = new PolylineOptions().width(4).add(latLng, endLatLng);
                            if("stayPoint".equals(map.get("resType")) || "poleSect".equals(map.get("resType"))) {
                                line.color(Color.argb(255, 50, 250, 200));
                            } else if("hole".equals(map.get("resType")) || "pipeSect".equals(map.get("resType"))) {
                                line.color(Color.argb(255, 50, 50, 200));
                            } else if("marker".equals(map.get("resType")) || "markerSect".equals(map.get("resType"))) {
                                line.color(Color.argb(255, 250, 50, 200));
                            } else {
                                line.color(Color.argb(255, 38, 181, 215));
                            }
                            mBinding.mapView.getMap().addPolyline(line);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the location dot, the controls and the start camera, then forwards onCreate to the
     * MapView. The lifecycle overrides below forward the other events the MapView needs.
     */
    public void initMapView(Bundle savedInstanceState) {
        AMap aMap = mBinding.mapView.getMap();
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.showMyLocation(true);
        locationStyle.interval(2000); //设置定位间隔，单位为毫秒。
        locationStyle.myLocationType(5);
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的边框颜色的方法。
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(locationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false); //设置缩放按钮是否显示
        aMap.getUiSettings().setScaleControlsEnabled(true); //控制比例尺控件是否显示
        aMap.getUiSettings().setCompassEnabled(false); //控制指南针图标是否显示
        // The camera starts at the app's stored location at zoom 16, before the area animation
        // from initCircular or initPolygon replaces it.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
        // While a finger is on the map, the scroll view is told not to intercept touches, so the
        // map can pan; the block is lifted when the finger is released.
        aMap.setOnMapTouchListener(motionEvent -> mBinding.scrollView.requestDisallowInterceptTouchEvent(motionEvent.getAction() != MotionEvent.ACTION_UP));
        mBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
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

    /**
     * Cancelling the countdown here stops it from updating the button after the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
        stopCountDown();
    }
}
