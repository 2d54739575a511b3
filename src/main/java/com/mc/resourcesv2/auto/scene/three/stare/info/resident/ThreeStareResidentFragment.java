/*
 * Shows one marking work order on an AMap map and drives its check-in ("clock") button from the
 * order's time schedule. onViewCreated reads markOrderId and isPhoto from the host activity's
 * intent, sets up the map, launchers, listeners and observers, then asks the view model for the
 * order info, guard range and time schedule. Each answer arrives as a one-shot event that fills
 * pointList, rangeList, timeList and currentTimeMap and redraws the map or the labels. A check-in
 * needs the device location to lie inside rangeList, may first take and upload a photo, and always
 * sends currentTimeMap's timeInterval. setResidentTime recomputes the button state from the
 * schedule and owns the single CountDownTimer in timer, which is cancelled before each
 * recomputation and on destroy.
 */
package com.mc.resourcesv2.auto.scene.three.stare.info.resident;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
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
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoResidentFragBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.dialog.CommonAppSelectDialog;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.ReceiptDialog;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.RefreshDialog;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.RepeatDialog;
import com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoActivity;
import com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoViewModel;
import com.mc.resourcesv2.auto.scene.three.stare.range.ThreeStareRangeActivity;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.FileUtil;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment shown inside ThreeStareInfoActivity; it gets its view model from that activity and
 * forwards every map lifecycle call to the embedded MapView.
 */
public class ThreeStareResidentFragment extends BaseAppFragment {

    private IncreaseThreeStareInfoResidentFragBinding mBinding;
    private ThreeStareInfoViewModel mViewModel;
    /**
     * Lists the time slots of the current schedule entry (timeList's first element).
     */
    private ThreeStareResidentTimeAdapter timeAdapter;
    /**
     * Lists the schedule entries after the first one, in the panel that opens from the time label.
     */
    private ThreeStareResidentAllTimeAdapter allTimeAdapter;
    // 传递参数，工单Id
    private String markOrderId;
    /**
     * Camera launcher that writes into photo; its callback uploads the picture and then clocks in.
     */
    private ActivityResultLauncher<Uri> takePhotoLauncher;
    /**
     * Target file for the camera; it is set in clock() just before the launch and read back in the
     * launcher callback.
     */
    private File photo;
    /**
     * Opens ThreeStareRangeActivity; a RESULT_OK clears the map and reloads all three datasets.
     */
    private ActivityResultLauncher<Intent> rangeLauncher;
    /**
     * Taken from the info payload in initView; it is passed on to the range editor and to
     * resRefresh.
     */
    private String riskProjectId;
    /**
     * True when the info payload's drawingUpdateNum is "0"; the clock button then offers to open
     * the range editor instead of clocking in.
     */
    private boolean isTipChangeRange = false;
    // 是否需要拍照，1是需要
    private String isPhoto;
    /**
     * The running countdown, or null; countDown replaces it without cancelling, so stopCountDown
     * must run first.
     */
    private CountDownTimer timer;

    /**
     * Resource points currently drawn on the map; they are also handed to the range editor through
     * ApplicationValue, and an incoming list equal to this one is not redrawn.
     */
    private final ArrayList<HashMap<String, Object>> pointList = new ArrayList<>();
    /**
     * Guard area: either one entry describing a circle or a list of polygon vertices; used for the
     * location check in clock() and for resRefresh.
     */
    private final ArrayList<HashMap<String, Object>> rangeList = new ArrayList<>();
    /**
     * Schedule entries from the time event; index 0 is treated as the current entry and the rest
     * feed allTimeAdapter.
     */
    private final ArrayList<HashMap<String, Object>> timeList = new ArrayList<>();
    /**
     * Copy of timeList's first entry; its sandingTimeVoList drives setResidentTime and its
     * timeInterval is sent with every clock call.
     */
    private final HashMap<String, Object> currentTimeMap = new HashMap<>();

    /**
     * The arguments bundle stays empty; the order id and photo flag are read from the host
     * activity's intent in onViewCreated instead.
     */
    public static ThreeStareResidentFragment newInstance() {
        Bundle args = new Bundle();
        ThreeStareResidentFragment fragment = new ThreeStareResidentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view model comes from ThreeStareInfoActivity.obtainViewModel for the host activity. The
     * lifecycle owner is the activity, so data binding follows the activity rather than this
     * fragment's view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = IncreaseThreeStareInfoResidentFragBinding.inflate(inflater, container, false);
        mViewModel = ThreeStareInfoActivity.obtainViewModel(getLifecycleActivity());
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity is inherited from BaseAppFragment; a missing extra leaves markOrderId or
        // isPhoto null.
        this.markOrderId = activity.getIntent().getStringExtra("markOrderId");
        isPhoto = activity.getIntent().getStringExtra("isPhoto");
        // The title menu's listener dismisses the popup and dispatches on the chosen menu text to
        // resRefresh or receipt.
        setSdkTitle("三盯工单详情", view1 -> {
            PopupDialog popupDialog = new PopupDialog(context).setListener((popupDialog1, s) -> {
                popupDialog1.dismiss();
                if ("资源刷新".equals(s)) {
                    resRefresh();
                } else if ("回单".equals(s)) {
                    receipt();
                }
            });
            popupDialog.addMenu("回单");
            popupDialog.showAsDropDown(view1);
        });
        // Adapters, map, launchers and observers are all set up before the three requests below
        // are sent, so every answer has a view and a map to land on.
        initList();
        initMapView(savedInstanceState);
        initLauncher();
        initListener();
        initEvent();
        mViewModel.getInfo(markOrderId);
        mViewModel.getRange(markOrderId);
        mViewModel.getResidentTime(markOrderId);
    }

    /**
     * Both launchers are registered here during onViewCreated, which is before the fragment is
     * started, as registerForActivityResult requires.
     */
    private void initLauncher() {
        rangeLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The true argument keeps the own-location layer while the other overlays are
                // removed. pointList is emptied so that the next resource event passes the
                // equality check in initEvent and the points are drawn again even if unchanged.
                mBinding.mapView.getMap().clear(true);
                pointList.clear();
                mViewModel.initGetState();
                mViewModel.getInfo(markOrderId);
                mViewModel.getRange(markOrderId);
                mViewModel.getResidentTime(markOrderId);
            }
        });
        // Runs only when the camera reports success and the file exists. The upload callback
        // yields either "fail" or a value that becomes clock's third argument.
        takePhotoLauncher = registerForActivityResult(getTakePicture(), result -> {
            if (result && photo != null && photo.exists()) {
                ImageUtils.uploadPhotoResult(photo, s -> {
                    if ("fail".equals(s)) {
                        showToast("上传图片失败");
                    } else {
                        mViewModel.clock(markOrderId, currentTimeMap.get("timeInterval"), s);
                    }
                });
            }
        });
    }

    private void initList() {
        timeAdapter = new ThreeStareResidentTimeAdapter(context, R.layout.increase_three_stare_info_resident_item);
        mBinding.timeList.setAdapter(timeAdapter);
        allTimeAdapter = new ThreeStareResidentAllTimeAdapter(context, R.layout.increase_three_stare_info_resident_all_item);
        mBinding.allTimeList.setAdapter(allTimeAdapter);
    }

    private void initListener() {
        // A click hides the all-time panel if it is showing; otherwise it requests the attendance
        // rate, and that event opens the panel through setAllTimeList.
        mBinding.time.setOnClickListener(v -> {
            if (mBinding.allTime.getVisibility() == View.VISIBLE) {
                mBinding.allTime.setVisibility(View.GONE);
            } else {
                mViewModel.getAttendanceRate(markOrderId);
            }
        });
        // Phones and names are stored as tags by initView, joined with "、", and are paired by
        // index. Example: phones "111、222" with one name "Li" give "呼叫Li：111" and "呼叫：222".
        // Selecting an item splits it on the full-width colon and dials the last piece.
        mBinding.phone.setOnClickListener(v -> {
            String phone = String.valueOf(mBinding.people.getTag(R.id.tag_phone));
            String name = String.valueOf(mBinding.people.getTag(R.id.tag_name));
            String[] phones = phone.split("、");
            if (phones.length == 0) return;
            String[] names = name.split("、");
            String[] menus = new String[phones.length];
            for (int i = 0; i < phones.length; i++) {
                if (names.length > i) {
                    menus[i] = String.format("呼叫%s：%s", names[i], phones[i]);
                } else {
                    menus[i] = String.format("呼叫：%s", phones[i]);
                }
            }
            CommonAppSelectDialog.newInstance(menus).setListener(s -> {
                String[] string = s.split("：");
                if (string.length > 1) {
                    callPhone(string[string.length - 1]);
                } else {
                    callPhone(s);
                }
            }).show(getParentFragmentManager());
        });
        // Tapping the rate label closes the all-time panel.
        mBinding.rate.setOnClickListener(v -> mBinding.allTime.setVisibility(View.GONE));
        // pointList travels to the range editor through the ApplicationValue tag instead of an
        // intent extra; the ids go as extras.
        mBinding.range.setOnClickListener(v -> {
            Intent intent = new Intent(context, ThreeStareRangeActivity.class);
            ApplicationValue.setTag(R.id.tag_res, pointList);
            intent.putExtra("markOrderId", markOrderId);
            intent.putExtra("riskProjectId", riskProjectId);
            rangeLauncher.launch(intent);
        });
        mBinding.clock.setOnClickListener(v -> {
            // Before a range has been drawn, the click shows a confirm dialog; choosing button 0
            // opens the same range editor as the range button.
            if (isTipChangeRange) {
                CommonAppDialog.newInstance().setTitle("提示").setContent("未设置三盯区域不可开始工单，是否设置区域？").setNegative("取消").setPositive("确认").setListener((dialog, which) -> {
                    if (which == 0) {
                        Intent intent = new Intent(context, ThreeStareRangeActivity.class);
                        ApplicationValue.setTag(R.id.tag_res, pointList);
                        intent.putExtra("markOrderId", markOrderId);
                        intent.putExtra("riskProjectId", riskProjectId);
                        rangeLauncher.launch(intent);
                    }
                }).show(getParentFragmentManager());
            } else {
                clock();
            }
        });
    }

    /**
     * getMyLocation is null until the map's location layer has its first fix, so clock-in is
     * refused until then. Inside the guard area, the photo path is taken when isPhoto is "1";
     * otherwise clock is sent with a null third argument.
     */
    private void clock() {
        Location location = mBinding.mapView.getMap().getMyLocation();
        if (location == null) {
            showToast("正在定位，请稍后再试");
            return;
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        if (mViewModel.inWithinArea(rangeList, point)) {
            if ("1".equals(isPhoto)) {
                photo = FileUtil.getPicturesFile(String.format("%s_%s", "stare", markOrderId));
                takePhotoLauncher.launch(FileUtil.getUri(photo));
            } else {
                mViewModel.clock(markOrderId, currentTimeMap.get("timeInterval"), null);
            }
        } else {
            showToast("必须在盯防范围内进行打卡");
        }
    }

    private void initEvent() {
        // Each observer takes its content through getContentIfNotHandled and ignores null, so an
        // event that has already been consumed does nothing.
        mViewModel.getTips().observe(activity, event -> {
            String s = event.getContentIfNotHandled();
            if (s != null) {
                showToast(s);
            }
        });
        mViewModel.getDialogTips().observe(activity, event -> {
            String tips = event.getContentIfNotHandled();
            if (tips != null) {
                FragmentManager manager = getParentFragmentManager();
                // The result listener is registered under RepeatDialog's class name before the
                // dialog is shown. A result resets the request state and reloads only info and
                // time, not the range.
                manager.setFragmentResultListener(RepeatDialog.class.getName(), this, (requestKey, result) -> {
                    if (RepeatDialog.class.getName().equals(requestKey)) {
                        mViewModel.initGetState(false, true, false);
                        mViewModel.getInfo(markOrderId);
                        mViewModel.getResidentTime(markOrderId);
                    }
                });
                RepeatDialog.newInstance(tips).show(manager);
            }
        });
        mViewModel.getLoading().observe(activity, event -> {
            Boolean load = event.getContentIfNotHandled();
            if (load != null) {
                if (load) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }
        });
        mViewModel.getDataEvent().observe(activity, event -> {
            HashMap<String, Object> map = event.getContentIfNotHandled();
            if (map != null) {
                initView(map);
            }
        });
        mViewModel.getResEvent().observe(activity, event -> {
            ArrayList<HashMap<String, Object>> list = event.getContentIfNotHandled();
            // The list is redrawn only when it differs from pointList. Old markers are not removed
            // here; they are removed only by the map clear in the range launcher.
            if (list != null && !pointList.equals(list)) {
                pointList.clear();
                pointList.addAll(list);
                initPoint(pointList);
            }
        });
        mViewModel.getRangeEvent().observe(activity, event -> {
            ArrayList<HashMap<String, Object>> list = event.getContentIfNotHandled();
            if (list != null) {
                rangeList.clear();
                rangeList.addAll(list);
                // Expects a non-empty list. If the first entry's drawingSelectionType is "0", that
                // one entry is drawn as a circle; otherwise every entry is treated as a polygon
                // vertex.
                if ("0".equals(list.get(0).get("drawingSelectionType"))) {
                    initCircular(list.get(0));
                } else {
                    initPolygon(list);
                }
            }
        });
        mViewModel.getTimeEvent().observe(activity, event -> {
            ArrayList<HashMap<String, Object>> list = event.getContentIfNotHandled();
            if (list != null) {
                // 先清理下，避免数据重复
                timeList.clear();
                timeList.addAll(list);
                // An empty schedule leaves the labels, adapters and button state as they were.
                if (!timeList.isEmpty()) {
                    setTimeList(timeList);
                    // 至少要有一条数据
                    currentTimeMap.clear();
                    currentTimeMap.putAll(timeList.get(0));
                    // 后面用来判断，现在对应的是在岗时间段，还是离岗时间段
                    setResidentTime(currentTimeMap);
                }
            }
        });
        mViewModel.getResultEvent().observe(activity, event -> {
            Integer integer = event.getContentIfNotHandled();
            if (integer != null) {
                // The view model's integer becomes the activity result code and the activity
                // closes.
                activity.setResult(integer);
                activity.finish();
            }
        });
        mViewModel.getAttendanceRateEvent().observe(activity, event -> {
            HashMap<String, Object> map = event.getContentIfNotHandled();
            if (map != null) {
                setAllTimeList(map, timeList);
            }
        });
    }

    private void resRefresh() {
        FragmentManager manager = getParentFragmentManager();
        // The listener runs after the refresh dialog confirms. It collects every range entry with
        // non-zero lat and lon; for a circle range that is only the centre. The points are sent
        // with both ids.
        manager.setFragmentResultListener(RefreshDialog.class.getName(), this, (requestKey, result) -> {
            if (RefreshDialog.class.getName().equals(requestKey)) {
                // 筛选绘制边界坐标
                List<LatLng> list = new ArrayList<>();
                for (HashMap<String, Object> map : rangeList) {
                    if (map.get("lat") != null && map.get("lon") != null) {
                        LatLng polylineLatLng = new LatLng(Double.parseDouble(StrUtils.getStr(map.get("lat"))), Double.parseDouble(StrUtils.getStr(map.get("lon"))));
                        if (polylineLatLng.latitude != 0 && polylineLatLng.longitude != 0) {
                            list.add(polylineLatLng);
                        }
                    }
                }
                mViewModel.resRefresh(list, markOrderId, riskProjectId);
            }
        });
        RefreshDialog.newInstance().show(manager);
    }

    private void receipt() {
        FragmentManager manager = getParentFragmentManager();
        // ReceiptDialog reports its two text fields in the result bundle under "note" and
        // "describe".
        manager.setFragmentResultListener(ReceiptDialog.class.getName(), this, (requestKey, result) -> {
            if (ReceiptDialog.class.getName().equals(requestKey)) {
                mViewModel.receipt(markOrderId, result.getString("note"), result.getString("describe"));
            }
        });
        ReceiptDialog.newInstance().show(manager);
    }

    private void setTimeList(@NonNull ArrayList<HashMap<String, Object>> list) {
        // The header shows the first entry's date, and timeAdapter lists that entry's slots.
        mBinding.time.setText(String.valueOf(list.get(0).get("markDateStr")));
        ArrayList<HashMap<String, Object>> newList = GsonUtils.objectToCleanList(list.get(0).get("sandingTimeVoList"));
        timeAdapter.notifyAdapter(newList);
    }

    private void setAllTimeList(@NonNull HashMap<String, Object> map, @NonNull ArrayList<HashMap<String, Object>> list) {
        // A missing onDutyRate is shown as 0%; otherwise the value is printed as it arrives.
        if (map.get("onDutyRate") == null) {
            mBinding.rate.setText("在岗率：" + "0%");
        } else {
            mBinding.rate.setText(String.format("在岗率：%s", map.get("onDutyRate")));
        }
        ArrayList<HashMap<String, Object>> newList = new ArrayList<>();
        // Index 0 is skipped because the current entry is already shown in timeAdapter, so only
        // the remaining entries appear in the panel.
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                newList.add(list.get(i));
            }
        }
        allTimeAdapter.notifyAdapter(newList);
        mBinding.allTime.setVisibility(View.VISIBLE);
    }

    // 当前驻留时间设置
    private void setResidentTime(@NonNull HashMap<String, Object> timeMap) {
        // Walks the windows in order, and the first branch that matches sets the button and
        // returns: before the first start it counts down, after the last end it is finished, and
        // between one window's end and the next start it counts down to that start. Inside a
        // window it looks for the slot that holds now and checks it for an existing sign. Any
        // earlier countdown is cancelled first.
        stopCountDown();
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(timeMap.get("sandingTimeVoList"));
        for (HashMap<String, Object> currentDate : list) {
            int index = list.indexOf(currentDate);
            // Read again for each window; getDifference(a, b, ...) is used as a minus b in
            // milliseconds, so a positive firstTime means the first window has not begun yet.
            String current = TimeUtils.getTime("HH:mm:ss");
            String workStartTime = String.format("%s:00", currentDate.get("workStartTime"));
            String workEndTime = String.format("%s:00", currentDate.get("workEndTime"));
            int timeInterval = Integer.parseInt(StrUtils.getIntStr(currentDate.get("timeInterval")));
            //如果当前时间在早于工作开始时间，直接显示工作开始时间和当前时间的差值
            if (index == 0) {
                long firstTime = TimeUtils.getDifference(workStartTime, current, "HH:mm:ss", false);
                if (firstTime > 0) {
                    double second = ((double) firstTime) / 1000.0;
                    countDown(second);
                    mBinding.clock.setClickable(false);
                    mBinding.clock.setBackgroundResource(R.drawable.bg_corners_gray_c5);
                    return;
                }
            }
            // 如果当前时间在末时间之后，表示当前同样时间段结束
            if (index == list.size() - 1) {
                // lastTime is now minus the last window's end; a positive value means the whole
                // schedule is over.
                long lastTime = TimeUtils.getDifference(current, workEndTime, "HH:mm:ss", false);
                if (lastTime > 0) {
                    mBinding.clock.setText("资源打卡结束");
                    mBinding.clock.setClickable(false);
                    mBinding.clock.setBackgroundResource(R.drawable.bg_corners_gray_c5);
                    return;
                }
            }
            // 长度大于1的时候才有可能出现当前时间比前一个末时间大，并且同时比下一个开始时间小的情况
            if (list.size() > 1 && index > 0) {
                // 前一个末时间
                String preEndTime = String.format("%s:00", list.get(index - 1).get("workEndTime"));
                // 比前一个长时间
                long preTime = TimeUtils.getDifference(current, preEndTime, "HH:mm:ss", false);
                // 比下一个短时间
                long nextTime = TimeUtils.getDifference(workStartTime, current, "HH:mm:ss", false);
                // 比前一个大和比下一个小才是离岗时间
                if (preTime > 0 && nextTime > 0) {
                    double second = ((double) nextTime) / 1000.0;
                    countDown(second);
                    mBinding.clock.setClickable(false);
                    mBinding.clock.setBackgroundResource(R.drawable.bg_corners_gray_c5);
                    return;
                }
            }
            // 如果当前时间在时间段之内，表示在岗
            // 按总分钟数计算出时间段数量
            long difference = TimeUtils.getDifference(workStartTime, workEndTime, "HH:mm:ss");
            // The slot count is truncated. Example: 08:00–10:00 at a 30-minute interval gives
            // 7,200,000 ms = 120 min = 4 slots, while 08:00–09:40 gives 3 slots, so its last 10
            // minutes fall in no slot.
            int number = (int) (difference / 1000.0 / 60.0 / timeInterval);
            for (int i = 0; i < number; i++) {
                String startTime = TimeUtils.addMinute(workStartTime, timeInterval * i);
                String endTime = TimeUtils.addMinute(workStartTime, timeInterval * (i + 1));
                // start >= 0 means now is at or after the slot's start, and end >= 0 means now is
                // at or before its end. Example: the slot 08:30–09:00 at 08:40 gives end =
                // 1,200,000 ms.
                long start = TimeUtils.getDifference(current, startTime, "HH:mm:ss", false);
                long end = TimeUtils.getDifference(endTime, current, "HH:mm:ss", false);
                // 刚好处在一个时间段内
                if (start >= 0 && end >= 0) {
                    // The button is enabled as soon as now lies in a slot; only a sign recorded
                    // inside this same slot disables it again below.
                    mBinding.clock.setText("打卡");
                    mBinding.clock.setClickable(true);
                    mBinding.clock.setBackgroundResource(R.drawable.bg_upload_photo_blue_bt);
                    // 判断掉有没有签到
                    for (Object object : GsonUtils.objectToList(currentDate.get("signTimeList"))) {
                        @SuppressWarnings("unchecked") HashMap<String, Object> signTimeMap = (HashMap<String, Object>) object;
                        String signTime = String.valueOf(signTimeMap.get("signTime"));
                        // Only a sign whose time falls inside this slot counts. A sign from an
                        // earlier slot does not block this one.
                        long startSign = TimeUtils.getDifference(signTime, startTime, "HH:mm:ss", false);
                        long endSign = TimeUtils.getDifference(endTime, signTime, "HH:mm:ss", false);
                        // 必须是这个时间段的数据，而非这个时间段内的任意时间
                        if (startSign >= 0 && endSign >= 0) {
                            // 最后一个时间段，又是最后一天
                            if (i == number - 1 && index == list.size() - 1) {
                                mBinding.clock.setText("资源打卡结束");
                                mBinding.clock.setClickable(false);
                                mBinding.clock.setBackgroundResource(R.drawable.bg_corners_gray_c5);
                                return;
                            } else if (i == number - 1 && index < list.size() - 1) {
                                // 最后一个时间段，但不是最后一天
                                long nextDayStartTime = TimeUtils.getDifference(String.format("%s:00", list.get(index + 1).get("workStartTime")), current, "HH:mm:ss", false);
                                double second = ((double) nextDayStartTime) / 1000.0;
                                countDown(second);
                                mBinding.clock.setClickable(false);
                                mBinding.clock.setBackgroundResource(R.drawable.bg_corners_gray_c5);
                            } else {
                                // 不是这一天的最后一个时间段，已签到
                                // 倒计时，开始下一个时间段
                                double second = ((double) end) / 1000.0;
                                countDown(second);
                                mBinding.clock.setClickable(false);
                                mBinding.clock.setBackgroundResource(R.drawable.bg_corners_gray_c5);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    private void countDown(double second) {
        // Seconds are converted back to milliseconds and the timer ticks every second.
        long time = (long) (second * 1000.0);
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elements 1 to 3 of the converted array are used as hours, minutes and seconds;
                // leading "00" parts are dropped from the label.
                String[] hms = TimeUtils.timeConversion(millisUntilFinished / 1000);
                if ("00".equals(hms[1])) {
                    // 不足1个小时
                    if ("00".equals(hms[2])) {
                        // 不足1分钟
                        mBinding.clock.setText(String.format("%s秒后可以打卡", hms[3]));
                    } else {
                        mBinding.clock.setText(String.format("%s分%s秒后可以打卡", hms[2], hms[3]));
                    }
                } else {
                    mBinding.clock.setText(String.format("%s小时%s分%s秒后可以打卡", hms[1], hms[2], hms[3]));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown finishes, the button is set straight back to clockable;
                // setResidentTime is not run again.
                mBinding.clock.setText("打卡");
                mBinding.clock.setClickable(true);
                mBinding.clock.setBackgroundResource(R.drawable.bg_upload_photo_blue_bt);
            }
        };
        timer.start();
    }

    /**
     * Safe to call repeatedly; the null check and reset make a second call a no-op.
     */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 加载圆
    private void initCircular(@NonNull HashMap<String, Object> map) {
        // Missing or empty centre or radius values stop the drawing with a toast. The radius is
        // used in metres.
        Object lat = map.get("lat");
        Object lon = map.get("lon");
        if (lat == null || "".equals(lat) || lon == null || "".equals(lon)) {
            showToast("圆心信息错误");
            return;
        }
        Object radius = map.get("radius");
        if (radius == null || "".equals(radius)) {
            showToast("半径信息错误");
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
        // The radius is parsed from the range entry; the outline is opaque and the fill is the
        // same colour at low alpha.
        CircleOptions options = new CircleOptions().center(latLng).radius(Double.parseDouble(radius.toString())).strokeWidth(5).strokeColor(Color.argb(255, 52, 205, 255)).fillColor(Color.argb(68, 52, 205, 255));
        Circle circle = mBinding.mapView.getMap().addCircle(options);
        // 获取当前圆形覆盖物的LatLngBounds对象
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // 计算出圆周上六个点的经纬度坐标
        int numPoints = 6;
        // Six points, 60° apart, are placed on the circle. Each offset is the radius times sin or
        // cos divided by a fixed divisor for latitude or longitude. Example: radius 200 at i = 0
        // gives a latitude offset of 0 and a longitude offset of 200 / 82633.48 ≈ 0.00242.
        double angleIncrement = (2 * Math.PI) / numPoints;
        for (int i = 0; i < numPoints; i++) {
            double pointLat = latLng.latitude + (circle.getRadius() * Math.sin(i * angleIncrement) / 111194.94); // 纬度
            double pointLng = latLng.longitude + (circle.getRadius() * Math.cos(i * angleIncrement) / 82633.48); // 经度
            boundsBuilder.include(new LatLng(pointLat, pointLng));
        }
        // The camera fits the bounds of the six points with a padding of 100.
        mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
    }

    // 加载区域
    private void initPolygon(@NonNull ArrayList<HashMap<String, Object>> list) {
        // Entries with a missing or empty lat or lon are skipped. The number on each marker is the
        // entry's 1-based position in the whole list, so skipped entries leave gaps in the
        // numbering.
        PolygonOptions polygonOptions = new PolygonOptions()
                .strokeWidth(5)
                .strokeColor(Color.argb(255, 52, 205, 255))
                .fillColor(Color.argb(68, 52, 205, 255));
        for (HashMap<String, Object> rMap : list) {
            Object lat = rMap.get("lat");
            Object lon = rMap.get("lon");
            if (lat == null || "".equals(lat) || lon == null || "".equals(lon)) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
            polygonOptions.add(latLng);
            View view = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point, new FrameLayout(context), false);
            TextView textView = view.findViewById(R.id.item_marker_point);
            textView.setText(String.valueOf(list.indexOf(rMap) + 1));
            MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).draggable(false).icon(BitmapDescriptorFactory.fromView(view));
            Marker marker = mBinding.mapView.getMap().addMarker(markerOptions);
            marker.setClickable(false);
        }
        Polygon polygon = mBinding.mapView.getMap().addPolygon(polygonOptions);
        // 根据多边形，求出可以包围的圆形范围
        LatLng pointCenter = AMapUtil.getCenterOfGravityPoint(polygon.getPoints());
        double maxDistance = 0;
        for (LatLng latLng : polygon.getPoints()) {
            double distance = AMapUtil.calculateLineDistance(latLng, pointCenter);
            if (distance > maxDistance) {
                maxDistance = distance;
            }
        }
        CircleOptions options = new CircleOptions().center(pointCenter).radius(maxDistance + 100.0).strokeWidth(5).setStrokeDottedLineType(0).strokeColor(Color.argb(255, 28, 220, 60)).fillColor(Color.argb(34, 28, 220, 60));
        Circle circle = mBinding.mapView.getMap().addCircle(options);
        // 获取当前圆形覆盖物的LatLngBounds对象
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // 计算出圆周上六个点的经纬度坐标
        int numPoints = 6;
        double angleIncrement = (2 * Math.PI) / numPoints;
        for (int i = 0; i < numPoints; i++) {
            double pointLat = pointCenter.latitude + (circle.getRadius() * Math.sin(i * angleIncrement) / 111194.94); // 纬度
            double pointLng = pointCenter.longitude + (circle.getRadius() * Math.cos(i * angleIncrement) / 82633.48); // 经度
            boundsBuilder.include(new LatLng(pointLat, pointLng));
        }
        mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
    }

    private void initView(@NonNull HashMap<String, Object> map) {
        // drawingUpdateNum "0" marks an order whose range has not been drawn yet, which changes
        // what the clock button does.
        riskProjectId = StrUtils.getStr(map.get("riskProjectId"));
        isTipChangeRange = "0".equals(StrUtils.getStr(map.get("drawingUpdateNum")));
        mBinding.number.setText(String.valueOf(map.get("markOrderNo")));
        mBinding.name.setText(String.valueOf(map.get("projectName")));
        mBinding.describe.setText(String.valueOf(map.get("projectDesc")));
        mBinding.people.setText(String.valueOf(map.get("markAccountName")));
        // The raw phone and name values are kept as tags for the phone button's call menu.
        mBinding.people.setTag(R.id.tag_phone, map.get("markAccountPhone"));
        mBinding.people.setTag(R.id.tag_name, map.get("markAccountName"));
        Object startTime = map.get("workStartTimeStr");
        Object endTime = map.get("workEndTimeStr");
        mBinding.startAndEnd.setText(String.format("%s - %s", startTime, endTime));
        StringBuilder dateBuilder = new StringBuilder();
        // Dates and time windows are joined with "、". When anything was appended, deleteCharAt
        // removes the trailing separator; an empty builder is shown as it is.
        for (HashMap<String, Object> timeMap : GsonUtils.objectToList(map.get("markOrderSandingDates"))) {
            dateBuilder.append(timeMap.get("markDateStr"));
            dateBuilder.append("、");
        }
        if (dateBuilder.length() == 0) {
            mBinding.date.setText(dateBuilder.toString());
        } else {
            mBinding.date.setText(dateBuilder.deleteCharAt(dateBuilder.length() - 1).toString());
        }
        StringBuilder timeBuilder = new StringBuilder();
        for (HashMap<String, Object> timeMap : GsonUtils.objectToList(map.get("markOrderSandingTimes"))) {
            timeBuilder.append(timeMap.get("workStartTime"));
            timeBuilder.append(" - ");
            timeBuilder.append(timeMap.get("workEndTime"));
            timeBuilder.append("、");
        }
        if (timeBuilder.length() == 0) {
            mBinding.times.setText(timeBuilder.toString());
        } else {
            mBinding.times.setText(timeBuilder.deleteCharAt(timeBuilder.length() - 1).toString());
        }
        // The range editor button is visible only when executionState is "0".
        if ("0".equals(StrUtils.getStr(map.get("executionState")))) {
            mBinding.range.setVisibility(View.VISIBLE);
        } else {
            mBinding.range.setVisibility(View.GONE);
        }
    }

    // 地图显示资源点位的方法
    private void initPoint(@NonNull ArrayList<HashMap<String, Object>> list) {
        // Entries whose start coordinates are missing or zero are skipped. The icon is chosen by
        // resType in pairs (stayPoint/poleSect, hole/pipeSect, marker/markerSect, anything else).
        // A non-zero end point adds a second marker and a line coloured by the same pairs.
        for (HashMap<String, Object> map : list) {
            // 起点
            if (map.get("lat") != null && map.get("lon") != null) {
                LatLng startLatLng = new LatLng(Double.parseDouble(StrUtils.getStr(map.get("lat"))), Double.parseDouble(StrUtils.getStr(map.get("lon"))));
                if (startLatLng.latitude != 0 && startLatLng.longitude != 0) {
                    // 只要是存在起点，就一定要画图，是点位，就画点位图
                    MarkerOptions optionsStart = new MarkerOptions().position(startLatLng).anchor(0.5f, 1.0f);
                    if ("stayPoint".equals(map.get("resType")) || "poleSect".equals(map.get("resType"))) {
                        optionsStart.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_stay_point));
                    } else if ("hole".equals(map.get("resType")) || "pipeSect".equals(map.get("resType"))) {
                        optionsStart.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_hole));
                    } else if ("marker".equals(map.get("resType")) || "markerSect".equals(map.get("resType"))) {
                        optionsStart.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_marker));
                    } else {
                        optionsStart.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_opt_connect_box));
                    }
                    Marker markerStart = mBinding.mapView.getMap().addMarker(optionsStart);
                    markerStart.setClickable(false);
                    if (map.get("endLat") != null && map.get("endLon") != null) {
                        LatLng endLatLng = new LatLng(Double.parseDouble(StrUtils.getStr(map.get("endLat"))), Double.parseDouble(StrUtils.getStr(map.get("endLon"))));
                        // 终点不为0，表示有终点
                        if (endLatLng.latitude != 0 && endLatLng.longitude != 0) {
                            MarkerOptions optionsEnd = new MarkerOptions().position(endLatLng).anchor(0.5f, 1.0f);
                            if ("stayPoint".equals(map.get("resType")) || "poleSect".equals(map.get("resType"))) {
                                optionsEnd.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_stay_point));
                            } else if ("hole".equals(map.get("resType")) || "pipeSect".equals(map.get("resType"))) {
                                optionsEnd.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_hole));
                            } else if ("marker".equals(map.get("resType")) || "markerSect".equals(map.get("resType"))) {
                                optionsEnd.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_marker));
                            } else {
                                optionsEnd.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_res_opt_connect_box));
                            }
                            Marker markerEnd = mBinding.mapView.getMap().addMarker(optionsEnd);
                            markerEnd.setClickable(false);
                            PolylineOptions polylineOptions = new PolylineOptions().width(4).add(startLatLng, endLatLng);
                            if ("stayPoint".equals(map.get("resType")) || "poleSect".equals(map.get("resType"))) {
                                polylineOptions.color(Color.argb(255, 50, 250, 200));
                            } else if ("hole".equals(map.get("resType")) || "pipeSect".equals(map.get("resType"))) {
                                polylineOptions.color(Color.argb(255, 50, 50, 200));
                            } else if ("marker".equals(map.get("resType")) || "markerSect".equals(map.get("resType"))) {
                                polylineOptions.color(Color.argb(255, 250, 50, 200));
                            } else {
                                polylineOptions.color(Color.argb(255, 38, 181, 215));
                            }
                            mBinding.mapView.getMap().addPolyline(polylineOptions);
                        }
                    }
                }
            }
        }
    }

    public void initMapView(Bundle savedInstanceState) {
        // The location layer refreshes every 2000 ms and hides the accuracy circle with fully
        // transparent colours. The camera opens on App.getLocation at zoom 16.
        AMap aMap = mBinding.mapView.getMap();
        MyLocationStyle style = new MyLocationStyle();
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒
        style.showMyLocation(true);
        style.interval(2000);
        style.myLocationType(5);
        style.strokeColor(Color.argb(0, 0, 0, 0));
        style.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
        // While a finger is down or moving on the map, the outer scroll view is told not to
        // intercept, so map drags do not scroll the page; ACTION_UP releases it.
        aMap.setOnMapTouchListener(motionEvent -> {
            boolean b = motionEvent.getAction() != MotionEvent.ACTION_UP;
            mBinding.scrollView.requestDisallowInterceptTouchEvent(b);
        });
        mBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mBinding.mapView.onResume();
    }

    /**
     * The map view is told about low memory as well.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mBinding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mBinding.mapView.onDestroy();
        // The countdown is cancelled so that no tick or finish callback writes to the binding
        // after destroy.
        stopCountDown();
    }

}
