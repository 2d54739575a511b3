/*
 * Runs a map screen for inspecting resources from one or more work orders. It loads each order's
 * resources from the local database, splits them into unfinished and finished lists using undone
 * ids from the server (or, in offline mode, each resource's local isComplete flag), and publishes
 * them as markers and LiveData events for the view to observe. Location fixes and user actions
 * (sign countdown, photo, exception tag, inspection items, location change) turn into resource
 * state changes. In online and merge mode these go to the server and are applied locally only when
 * the reply comes back; in offline mode they are written to the database at once.
 * onActivityCreated must run first, because it creates the geocoder, dbManager, workOrderIds and
 * every per-order config map that later methods read.
 */
package com.mc.resourcesv2.auto.inspection.info;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.CountDownTimer;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.SoundPoolUtil;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every handler below calls LiveData setValue, which the library allows only on the main thread,
 * so network callbacks and timer callbacks are expected to be delivered there. inspectionState
 * ("online", "merge", "offline", "history" or "total") decides both which actions are allowed and
 * which update path (server or local database) they take.
 */
public class InspectionInfoViewModel extends ViewModel {

    /**
     * 标题
     */
    public final MutableLiveData<String> title = new MutableLiveData<>();

    /**
     * 巡检模式
     */
    public String inspectionState;

    /**
     * 防护id
     */
    public String protectionId;

    /**
     * 工单信息
     */
    public final ArrayList<HashMap<String, Object>> workOrderList = new ArrayList<>();

    /**
     * 工单id
     */
    private ArrayList<String> workOrderIds;

    /**
     * Assigned in onActivityCreated only after the empty-list check, so it stays null when no work
     * orders were passed.
     */
    private InspectionDBManager dbManager;

    /**
     * Created at the start of onActivityCreated and reused for every reverse-geocode query;
     * onCameraChangeFinish does nothing while it is null.
     */
    private GeocodeSearch search;

    /**
     * Set to -1 by onReceipt only after the backOrder call for every work order has succeeded.
     */
    public final MutableLiveData<Integer> finish = new MutableLiveData<>();//-1 正常结束

    /**
     * One-shot user messages; each server failure, range check and mode check reports through
     * here.
     */
    public final MutableLiveData<String> tips = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Only onActivityCreated writes these flags: true for online, merge, history and total, and
     * false for offline (canReceipt is also false for history and total).
     */
    public final MutableLiveData<Boolean> canRefresh = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> canReceipt = new MutableLiveData<>(true);

    //地图事件
    public final MutableLiveData<Pair<Double, LatLng>> drawCircleEvent = new MutableLiveData<>();
    /**
     * Emitted by onConfirmLocation with the selected resource; confirmLocation takes such a map
     * and uploads the new position.
     */
    public final MutableLiveData<HashMap<String, Object>> confirmLocationEvent = new MutableLiveData<>();
    /**
     * Emitted with an empty map when the panel is asked to close during a sign countdown, instead
     * of closing it.
     */
    public final MutableLiveData<HashMap<String, Object>> stopSignEvent = new MutableLiveData<>();
    /**
     * Carries the selected resource id as a string when the order's plan type requires a scan
     * instead of the timed sign.
     */
    public final MutableLiveData<String> scanEvent = new MutableLiveData<>();
    /**
     * Pair of the selected resource and the current mode, so the photo screen knows whether to
     * upload or save locally.
     */
    public final MutableLiveData<Pair<HashMap<String, Object>, String>> showPhotoEvent = new MutableLiveData<>();
    /**
     * The first map holds "type" set to "revise" with an existing "exception", or "upload" with
     * the resource under "res".
     */
    public final MutableLiveData<Pair<HashMap<String, Object>, String>> showExceptionEvent = new MutableLiveData<>();
    /**
     * Full warning list returned by findWarningList; emitted only when it is non-empty.
     */
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> showExceptionListEvent = new MutableLiveData<>();
    /**
     * The first map holds "itemList" (items filtered by the resource's resType) and "resMap" (the
     * resource itself).
     */
    public final MutableLiveData<Pair<HashMap<String, Object>, String>> showInspectionItemEvent = new MutableLiveData<>();
    /**
     * Position of the first resource the server still reports as undone; the view can move the map
     * there.
     */
    public final MutableLiveData<LatLng> receiptVerifyEvent = new MutableLiveData<>();

    //导航相关
    public final MutableLiveData<String> workerOrderCycle = new MutableLiveData<>();
    /**
     * The mode text and icon are set only when exactly one work order is shown; merged orders
     * leave them unset.
     */
    public final MutableLiveData<String> inspectionModeText = new MutableLiveData<>();
    public final MutableLiveData<Drawable> inspectionModeDrawable = new MutableLiveData<>();
    /**
     * Display strings of the normal and key point counts summed over all orders, built in
     * onActivityCreated.
     */
    public final MutableLiveData<String> normalPointNumber = new MutableLiveData<>();
    public final MutableLiveData<String> keyPointNumber = new MutableLiveData<>();
    /**
     * true means the finished list is on the map. Many methods check this flag to decide which
     * in-memory list to patch when a resource changes.
     */
    public final MutableLiveData<Boolean> showUnFinishedOrFinish = new MutableLiveData<>(false);
    public final MutableLiveData<Drawable> unFinishedOrFinishDrawable = new MutableLiveData<>(getDrawable(R.mipmap.ic_details_patrol_unfinish));
    /**
     * Toggled by onChangLocationType between plain location and follow mode, with a matching icon.
     */
    public final MutableLiveData<Boolean> locationOrFollow = new MutableLiveData<>(false);
    public final MutableLiveData<Drawable> locationOrFollowDrawable = new MutableLiveData<>(getDrawable(R.mipmap.ic_inspection_location_normal));
    /**
     * Pair of a tag, "finish" or "unFinished", and the list to draw; loadRes and reLoadRes publish
     * it.
     */
    public final MutableLiveData<Pair<String, ArrayList<HashMap<String, Object>>>> markers = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> stateMarkers = new MutableLiveData<>();

    /**
     * Every resource of every work order, as loaded from the database; loadRes copies newer maps
     * from the two split lists back into it before each re-split.
     */
    private final ArrayList<HashMap<String, Object>> resList = new ArrayList<>();
    /**
     * The two lists split resList by unFinishResIds. Updates replace an entry by index with a new
     * map instead of editing the old one.
     */
    private final ArrayList<HashMap<String, Object>> finishResList = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> unFinishedResList = new ArrayList<>();
    /**
     * Maps a work order id string to the ids of its resources that are not done. A resource is
     * unfinished only if its id is in its own order's list.
     */
    private final HashMap<String, ArrayList<String>> unFinishResIds = new HashMap<>();
    /**
     * Inspection items cached per work order id string, filled from the server or the database on
     * first use and kept for the ViewModel's lifetime.
     */
    private final HashMap<String, ArrayList<HashMap<String, Object>>> itemMap = new HashMap<>();

    //坐标信息
    public final MutableLiveData<Boolean> isModifyLocation = new MutableLiveData<>(false);//是否为修改位置
    /**
     * Set to false in offline, history and total modes; no method here sets it to true.
     */
    public final MutableLiveData<Boolean> canChangeResLocation = new MutableLiveData<>(false);//是否可以修改位置

    //资源信息
    public final MutableLiveData<Boolean> showResInfo = new MutableLiveData<>(false);//是否显示资源信息
    /**
     * 是否执行签到动作
     */
    public final MutableLiveData<Boolean> signing = new MutableLiveData<>(false);//是否执行签到动作
    /**
     * The resource whose info panel is open; every action (sign, photo, exception, items, location
     * change) works on this map.
     */
    public final MutableLiveData<HashMap<String, Object>> resMap = new MutableLiveData<>();
    /**
     * hasSign, hasPhoto and hasItem tell the panel which actions the selected resource's order
     * requires; they are refreshed in onSelectRes and onUpdateSelectRes.
     */
    public final MutableLiveData<Boolean> hasSign = new MutableLiveData<>(false);
    /**
     * Shows the countdown seconds during a sign and goes back to the button label in stopSign.
     */
    public final MutableLiveData<String> signText = new MutableLiveData<>("签    到");
    /**
     * Dimmed to 0.5 while a sign countdown runs and restored to 1.0 by stopSign.
     */
    public final MutableLiveData<Float> signImageAlpha = new MutableLiveData<>(1.0f);
    public final MutableLiveData<Boolean> hasPhoto = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> hasItem = new MutableLiveData<>(false);

    //挂牌相关
    public final MutableLiveData<Boolean> canShowException = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> canShowExceptionList = new MutableLiveData<>(true);
    /**
     * true when more than one work order is shown together.
     */
    public final MutableLiveData<Boolean> isMerge = new MutableLiveData<>(false);
    public final MutableLiveData<String> exceptionNumber = new MutableLiveData<>();
    /**
     * Toggle state of the warning list; onExceptionList hides the list when this is true and
     * requests it again when it is false.
     */
    public final MutableLiveData<Boolean> showExceptionList = new MutableLiveData<>(false);
    public final MutableLiveData<Drawable> exceptionNormalDrawable = new MutableLiveData<>(getDrawable(R.mipmap.ic_inspection_hidden));
    public final MutableLiveData<Drawable> exceptionSelectDrawable = new MutableLiveData<>(getDrawable(R.mipmap.ic_inspection_hidden_select));

    /**
     * -1 turns the speed check off. A value is parsed from insSpeedLimit only when a single work
     * order is shown.
     */
    private double speedLimit = -1;//速度限制 km/h
    /**
     * The running sign countdown, or null when none is running; stopCountDown cancels it and
     * clears it.
     */
    private CountDownTimer timer;

    /**
     * Camera centre captured while editing a resource's position; confirmLocation sends it as the
     * target. It stays 0 if the camera never moved in edit mode.
     */
    private double centreLat, centreLon;
    /**
     * Formatted address from the last reverse-geocode result to arrive, or null on failure;
     * confirmLocation sends an empty string when it is null.
     */
    private String centreAddress;

    /**
     * Position of the previous processed fix, used only to skip repeated identical fixes when
     * startLocation is true.
     */
    private double lastLat, lastLon;
    /**
     * Latest device position; every range check for sign, photo, exception and items measures
     * against it.
     */
    private double currentLat, currentLon;

    /**
     * 当前普通点的警告半径
     */
    private HashMap<String, Double> normalPointRadius;

    /**
     * 当前关键点的警告半径
     */
    private HashMap<String, Double> keyPointRadius;

    /**
     * 当前普通点的签到时间
     */
    private HashMap<String, Double> normalPointSignTime;

    /**
     * 当前关键点的签到时间
     */
    private HashMap<String, Double> keyPointSignTime;

    /**
     * 普通点是否有签到动作
     */
    private HashMap<String, Boolean> normalPointHasSign;

    /**
     * 关键点是否有签到动作
     */
    private HashMap<String, Boolean> keyPointHasSign;

    /**
     * 普通点是否有拍照动作
     */
    private HashMap<String, Boolean> normalPointHasPhoto;

    /**
     * 关键点是否有拍照动作
     */
    private HashMap<String, Boolean> keyPointHasPhoto;

    /**
     * 普通点是否有巡检项
     */
    private HashMap<String, Boolean> normalPointHasItem;

    /**
     * 关键点是否有巡检项
     */
    private HashMap<String, Boolean> keyPointHasItem;

    /**
     * 当前资源的巡检半径
     */
    private double currentPointRadius;

    /**
     * 当前资源的签到时间
     */
    private double currentPointSignTime;

    /**
     * Builds all per-order state from the given work orders and then starts loading the unfinished
     * ids for the given mode. It must be called once before any other method, because it creates
     * the fields they read.
     */
    public void onActivityCreated(String inspectionState, ArrayList<HashMap<String, Object>> list, String protectionId) {
        // Created before the empty check, so the geocoder exists even when no orders were passed.
        search = new GeocodeSearch(App.getIns().getApplicationContext());

        this.inspectionState = inspectionState;
        this.protectionId = protectionId;
        workOrderList.addAll(list);

        // An empty list shows a tip and returns before dbManager, workOrderIds and the per-order
        // maps are created, so they remain null.
        if (workOrderList.isEmpty()) {
            tips.setValue("工单新信息为空");
            return;
        } else if (workOrderList.size() == 1) {
            HashMap<String, Object> order = workOrderList.get(0);
            // Gson parses JSON numbers as Double; cleanMap turns a value like 2.0 into "2" so the
            // string comparisons on cycleType below can match.
            cleanMap(order);
            String cycleType = "";
            if ("1".equals(order.get("cycleType"))) {
                cycleType = "每年";
            } else if ("2".equals(order.get("cycleType"))) {
                cycleType = "每月";
            } else if ("3".equals(order.get("cycleType"))) {
                cycleType = "每周";
            } else if ("4".equals(order.get("cycleType"))) {
                cycleType = "每日";
            }

            // Reformats each full timestamp into a month-day form, and the cycle label wraps them
            // as cycle(start-end). An unknown cycleType leaves the prefix empty.
            String startTime = TimeUtils.format(order.get("startInsTime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日");
            String endTime = TimeUtils.format(order.get("endInsTime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日");
            workerOrderCycle.setValue(cycleType + "(" + startTime + "-" + endTime + ")");

            // The speed limit is read only for a single order, so a merged view keeps speedLimit
            // at -1 and never beeps.
            if (order.get("insSpeedLimit") != null && !"".equals(order.get("insSpeedLimit"))) {
                speedLimit = Double.parseDouble(StrUtils.getStr(order.get("insSpeedLimit")));
            }
        }

        if (workOrderList.size() == 1) {
            String insType = StrUtils.getIntStr(workOrderList.get(0).get("insType"));
            // Codes "1", "2" and "3" pick the car, foot or drone text and icon; any other code
            // clears the icon and leaves the text unset.
            switch (insType) {
                case "1":
                    inspectionModeText.setValue("车巡");
                    inspectionModeDrawable.setValue(getDrawable(R.mipmap.icon_inspection_car));
                    break;
                case "2":
                    inspectionModeText.setValue("步巡");
                    inspectionModeDrawable.setValue(getDrawable(R.mipmap.icon_inspection_foot));
                    break;
                case "3":
                    inspectionModeText.setValue("无人机巡");
                    inspectionModeDrawable.setValue(getDrawable(R.mipmap.icon_inspection_drone));
                    break;
                default:
                    inspectionModeDrawable.setValue(null);
                    break;
            }
        }

        dbManager = InspectionDBManager.getInstance();
        workOrderIds = new ArrayList<>();
        // The point counts are summed across every order in the loop below.
        int normalPointNumber = 0;
        int keyPointNumber = 0;

        for (HashMap<String, Object> order : workOrderList) {

            Object orderIdObj = order.get("insOrderId");
            // An order without an insOrderId is skipped entirely: its resources are not loaded,
            // its points are not counted and it gets no config entries.
            if (orderIdObj == null) {
                continue;
            }

            // Runs cleanMap again for every order. It is harmless on the single order cleaned
            // above, because values that are already strings are not touched.
            cleanMap(order);
            workOrderIds.add(orderIdObj.toString());

            // Resources of all orders go into one list, and each keeps its own insOrderId so later
            // lookups can find its order's config.
            resList.addAll(dbManager.getResList(orderIdObj.toString()));

            //普通点
            normalPointNumber += GsonUtils.getInt(order.get("normalPointCount"), 0);

            //关键点
            keyPointNumber += GsonUtils.getInt(order.get("keyPointCount"), 0);

            // Each per-order map is keyed by the order id string. A missing radius becomes 0,
            // which lets calculateLineDistance pass only at zero distance. After cleanMap a JSON
            // 50.0 is the string "50", so parseDouble("50") gives 50.0 metres.
            Object radius = order.get("normalPointElectroRadius");
            if (normalPointRadius == null) {
                normalPointRadius = new HashMap<>();
            }
            normalPointRadius.put(orderIdObj.toString(), radius == null ? 0 : Double.parseDouble(radius + ""));

            radius = order.get("keyPointElectroRadius");
            if (keyPointRadius == null) {
                keyPointRadius = new HashMap<>();
            }
            keyPointRadius.put(orderIdObj.toString(), radius == null ? 0 : Double.parseDouble(radius + ""));


            radius = order.get("normalPointStayTime");
            if (normalPointSignTime == null) {
                normalPointSignTime = new HashMap<>();
            }
            // The stay times feed the sign countdown in seconds and default to 5 when the order
            // leaves them out.
            normalPointSignTime.put(orderIdObj.toString(), radius == null ? 5 : Double.parseDouble(radius + ""));

            radius = order.get("keyPointStayTime");
            if (keyPointSignTime == null) {
                keyPointSignTime = new HashMap<>();
            }
            keyPointSignTime.put(orderIdObj.toString(), radius == null ? 5 : Double.parseDouble(radius + ""));


            if (normalPointHasSign == null) {
                normalPointHasSign = new HashMap<>();
            }
            // Each flag is true only when the value reads "1"; getIntStr turns a leftover Double
            // 1.0 into "1". A missing value gives null, which counts as false.
            normalPointHasSign.put(orderIdObj.toString(), "1".equals(getIntStr(order.get("normalPointUseStay"))));

            if (keyPointHasSign == null) {
                keyPointHasSign = new HashMap<>();
            }
            keyPointHasSign.put(orderIdObj.toString(), "1".equals(getIntStr(order.get("keyPointUseStay"))));

            if (normalPointHasPhoto == null) {
                normalPointHasPhoto = new HashMap<>();
            }
            normalPointHasPhoto.put(orderIdObj.toString(), "1".equals(getIntStr(order.get("normalPointUsePhoto"))));

            if (keyPointHasPhoto == null) {
                keyPointHasPhoto = new HashMap<>();
            }
            keyPointHasPhoto.put(orderIdObj.toString(), "1".equals(getIntStr(order.get("keyPointUsePhoto"))));

            if (normalPointHasItem == null) {
                normalPointHasItem = new HashMap<>();
            }
            normalPointHasItem.put(orderIdObj.toString(), "1".equals(getIntStr(order.get("normalPointUseInsItem"))));

            if (keyPointHasItem == null) {
                keyPointHasItem = new HashMap<>();
            }
            keyPointHasItem.put(orderIdObj.toString(), "1".equals(getIntStr(order.get("keyPointUseInsItem"))));
        }

        this.normalPointNumber.setValue(String.format("普:%s", normalPointNumber));
        this.keyPointNumber.setValue(String.format("关:%s", keyPointNumber));

        // The merge flag depends only on how many orders were passed, not on inspectionState.
        isMerge.setValue(workOrderList.size() > 1);

        // Online, merge, history and total ask the server for undone ids, while offline derives
        // them from local isComplete flags. Any other mode leaves the title unset and loads no
        // markers.
        if ("online".equals(inspectionState)) {
            title.setValue("巡检");
            canReceipt.setValue(true);
            canRefresh.setValue(true);
            canShowExceptionList.setValue(true);
            getUnfinishedResId(workOrderIds);
        } else if ("offline".equals(inspectionState)) {
            title.setValue("离线巡检");
            canChangeResLocation.setValue(false);
            canReceipt.setValue(false);
            canRefresh.setValue(false);
            canShowExceptionList.setValue(false);
            getOfflineUnfinishedResId();
        } else if ("merge".equals(inspectionState)) {
            title.setValue("合并巡检");
            canReceipt.setValue(true);
            canRefresh.setValue(true);
            canShowExceptionList.setValue(true);
            getUnfinishedResId(workOrderIds);
        } else if ("history".equals(inspectionState) || "total".equals(inspectionState)) {
            title.setValue("巡检");
            canChangeResLocation.setValue(false);
            canReceipt.setValue(false);
            canRefresh.setValue(true);
            canShowExceptionList.setValue(false);
            getUnfinishedResId(workOrderIds);
        }
    }

    /**
     * Handles each location fix: speed warning, cancelling a sign countdown that has left the
     * range, and marking unvisited resources as arrived when they fall within their order's
     * radius.
     */
    public void onMyLocationChange(Location location, boolean startLocation) {
        if (location == null) {
            return;
        }

        // The current position is stored before the duplicate check, so range checks in the action
        // methods always use the latest fix.
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();

        // When startLocation is true, a fix identical to the last processed one is ignored and
        // causes no arrival checks or speed warning.
        if (startLocation) {
            if (currentLat == lastLat && currentLon == lastLon) {
                return;
            }
        }

        if (speedLimit != -1) {
            // getSpeed is in m/s and 3.6 converts it to km/h. For example, 15 m/s becomes 54 km/h,
            // which beeps under a 50 km/h limit. The speed > 0 test skips fixes that report no
            // speed.
            float speed = location.getSpeed() * 3.6f;
            if (speed > 0 && speed > speedLimit) {
                SoundPoolUtil.getInstance().playSpeedLimit();
            }
        }

        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        // A running sign countdown is stopped without reporting anything if the user moves outside
        // the selected resource's radius.
        if (signing.getValue() != null && signing.getValue()) {
            LatLng resLocation = getCurrentResLocation();
            if (!calculateLineDistance(resLocation, currentLatLng, currentPointRadius)) {
                stopSign();
            }
        }

        // In online and merge mode, arrivals are only sent to the server; the lists change when
        // updateRes receives the reply. Every resource reached by one fix goes out in a single
        // request.
        if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
            ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();
            boolean keyPoint = false;
            for (HashMap<String, Object> res : unFinishedResList) {
                // Resources already marked as arrived are skipped, so each resource is reported
                // only until the server's reply sets isArrive to "1".
                if ("1".equals(res.get("isArrive"))) {
                    continue;
                }

                LatLng target = AMapUtil.convertToLatLng(res);
                if (target == null) {
                    continue;
                }

                boolean isKeyPoint = "1".equals(res.get("isKeyPoint"));
                // The radius depends on both the point type and the resource's own order, because
                // merged orders can use different radii.
                double electroRadius = isKeyPoint ? getCurrentPointRadius(res.get("insOrderId"), keyPointRadius) : getCurrentPointRadius(res.get("insOrderId"), normalPointRadius);
                if (!calculateLineDistance(target, currentLatLng, electroRadius)) {
                    continue;
                }

                if (isKeyPoint) {
                    // If even one key point is reached, the key point sound plays once for the
                    // whole batch; otherwise the normal arrival sound plays.
                    keyPoint = true;
                }

                // Each entry in the updateInsResState payload holds an orderId and a resStateList
                // of {stateType, stateValue, resId}; here that is one isArrive = "1" change.
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", res.get("insOrderId"));
                ArrayList<HashMap<String, Object>> stateList = new ArrayList<>();
                HashMap<String, Object> stateMap = new HashMap<>();
                stateMap.put("stateType", "isArrive");
                stateMap.put("stateValue", "1");
                stateMap.put("resId", res.get("id"));
                stateList.add(stateMap);
                map.put("resStateList", stateList);
                updateList.add(map);
            }
            if (!updateList.isEmpty()) {
                if (keyPoint) {
                    SoundPoolUtil.getInstance().playArriveKeyPoint();
                } else {
                    SoundPoolUtil.getInstance().playArriveInspectionPoint();
                }
                updateRes(updateList);
            }
        } else if ("offline".equals(inspectionState)) {
            ArrayList<HashMap<String, Object>> arrivedList = new ArrayList<>();
            boolean keyPoint = false;

            for (int i = 0; i < unFinishedResList.size(); i++) {
                HashMap<String, Object> res = unFinishedResList.get(i);

                if ("1".equals(res.get("isArrive"))) {
                    continue;
                }

                LatLng target = AMapUtil.convertToLatLng(res);
                if (target == null) {
                    continue;
                }

                boolean isKeyPoint = "1".equals(res.get("isKeyPoint"));
                double electroRadius = isKeyPoint ? getCurrentPointRadius(res.get("insOrderId"), keyPointRadius) : getCurrentPointRadius(res.get("insOrderId"), normalPointRadius);
                if (!calculateLineDistance(target, currentLatLng, electroRadius)) {
                    continue;
                }

                if (isKeyPoint) {
                    keyPoint = true;
                }

                // A copy gets isArrive set, so the list entry stays as it was until
                // updateOfflineRes stores the copy and swaps it in.
                HashMap<String, Object> map = new HashMap<>(res);
                map.put("isArrive", "1");
                arrivedList.add(map);
            }
            if (!arrivedList.isEmpty()) {
                if (keyPoint) {
                    SoundPoolUtil.getInstance().playArriveKeyPoint();
                } else {
                    SoundPoolUtil.getInstance().playArriveInspectionPoint();
                }
                updateOfflineRes(arrivedList);
            }
        }

        // The previous position is saved only after a full pass, so fixes skipped by the duplicate
        // check do not change it.
        lastLat = currentLat;
        lastLon = currentLon;
    }

    /**
     * While the panel is open in edit mode, records the camera centre as the candidate new
     * position and starts an asynchronous reverse-geocode for its address.
     */
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (showResInfo.getValue() != null && showResInfo.getValue() && isModifyLocation.getValue() != null && isModifyLocation.getValue()) {
            centreLat = cameraPosition.target.latitude;
            centreLon = cameraPosition.target.longitude;

            if (search == null) {
                return;
            }
            // The listener is replaced on the shared geocoder each time the camera stops, so
            // centreAddress holds whichever result arrives last. A null result or a missing
            // address clears it.
            GeocodeSearch.OnGeocodeSearchListener listener = new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        centreAddress = result.getRegeocodeAddress().getFormatAddress();
                    } else {
                        centreAddress = null;
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                }
            };
            search.setOnGeocodeSearchListener(listener);
            LatLonPoint point = new LatLonPoint(centreLat, centreLon);
            // Asks for an address within 200 metres of the point, using the map SDK's own
            // coordinate type.
            RegeocodeQuery query = new RegeocodeQuery(point, 200f, "autonavi");
            search.getFromLocationAsyn(query);
        }
    }

    /**
     * Re-requests the undone ids for all orders and re-splits the lists through
     * getUnfinishedResId.
     */
    public void onRefresh() {
        getUnfinishedResId(workOrderIds);
    }

    /**
     * Before returning the orders, asks the server which resources are still undone. If none are
     * left, it goes straight on to onReceipt; otherwise it points the map at the first undone
     * resource.
     */
    public void onReceiptVerify() {
        loading.setValue(true);

        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");
        Observer<UniversalBean> observer = new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());

                    boolean allSign = true;
                    String firstId = "";

                    // Stops at the first order that still has undone ids, so firstId comes from
                    // that order's list.
                    for (HashMap<String, Object> map : list) {
                        ArrayList<String> unDoneResList = GsonUtils.objectToStringList(map.get("unDoneResList"));
                        if (!unDoneResList.isEmpty()) {
                            allSign = false;
                            firstId = unDoneResList.get(0);
                            break;
                        }
                    }

                    if (allSign) {
                        // loading stays on here, because onReceipt(false) does not set it again
                        // and turns it off when the calls finish.
                        onReceipt(false);
                    } else {
                        loading.setValue(false);
                        // The first undone id is looked up only in unFinishedResList. If it is not
                        // there, loading ends and no event is emitted.
                        for (HashMap<String, Object> res : unFinishedResList) {
                            if (Objects.equals(res.get("id"), firstId)) {
                                LatLng location = AMapUtil.convertToLatLng(res);
                                receiptVerifyEvent.setValue(location);
                                break;
                            }
                        }
                    }
                } else {
                    loading.setValue(false);
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        };
        HttpUtils.post(service.universalPost("insOrder", "findUnDoneResIds", GsonUtils.getJsonBody(workOrderIds)), observer);
    }

    /**
     * Sends one backOrder request per work order and finishes the screen only when all of them
     * have succeeded. Pass have = true when loading is not already on.
     */
    public void onReceipt(boolean have) {
        if (have) {
            loading.setValue(true);
        }

        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");
        // This counter is shared by all the observers. With 3 orders it goes 3, 2, 1, 0, and only
        // the reply that brings it to 0 sets finish. A failed reply does not decrement it, so
        // finish is not emitted after any failure.
        AtomicInteger remaining = new AtomicInteger(workOrderList.size());
        for (HashMap<String, Object> order : workOrderList) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("insOrderId", order.get("insOrderId"));
            Observer<UniversalBean> observer = new Observer<UniversalBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UniversalBean bean) {
                    if (bean.getCode() == 200) {
                        if (remaining.decrementAndGet() == 0) {
                            loading.setValue(false);
                            tips.setValue("已回单");
                            finish.setValue(-1);
                        }
                    } else {
                        loading.setValue(false);
                        tips.setValue(bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loading.setValue(false);
                    tips.setValue("网络异常");
                }

                @Override
                public void onComplete() {
                }
            };
            HttpUtils.post(service.universalPost("insOrder", "backOrder", params), observer);
        }
    }

    /**
     * 到达
     */
    public void onArrive() {
        // Checks only whether the selected, not yet arrived resource is within range, and shows a
        // tip when it is not. Within range it changes no state.
        HashMap<String, Object> res = resMap.getValue();
        if (res == null) {
            return;
        }

        if ("1".equals(res.get("isArrive"))) {
            return;
        }

        LatLng resLocation = AMapUtil.convertToLatLng(res);
        if (resLocation == null) {
            return;
        }

        if (!calculateLineDistance(resLocation, new LatLng(currentLat, currentLon), currentPointRadius)) {
            tips.setValue("当前巡检资源不在巡检范围内");
        }
    }

    /**
     * 签到
     */
    public void onSign() {
        // Signing is blocked in history mode and for another person's orders (total mode).
        if ("history".equals(inspectionState)) {
            tips.setValue("历史工单模式下不可操作");
            return;
        } else if ("total".equals(inspectionState)) {
            tips.setValue("当前工单不是本人工单，不可操作");
            return;
        }

        if (resMap.getValue() == null) {
            return;
        }

        // Orders whose planType is baseStation or powerEqp sign by scanning a code; all other
        // orders sign with the timed countdown.
        String type = getInspectionType(resMap.getValue().get("insOrderId"));
        onSign("baseStation".equals(type) || "powerEqp".equals(type));
    }

    /**
     * Checks run in order: coordinates present, within range, not already signed, no countdown
     * running. Only then does it either emit a scan request or start the countdown.
     */
    public void onSign(boolean needScan) {
        HashMap<String, Object> res = resMap.getValue();
        if (res == null) {
            return;
        }

        LatLng resLocation = AMapUtil.convertToLatLng(res);
        if (resLocation == null) {
            return;
        }

        if (!calculateLineDistance(resLocation, new LatLng(currentLat, currentLon), currentPointRadius)) {
            tips.setValue("请到巡检资源范围内进行操作");
            return;
        }

        if ("1".equals(res.get("isSign"))) {
            tips.setValue("已经签到完成，请不要重复签到");
            return;
        }

        // A second tap during a countdown is ignored, so two timers never run at once.
        if (signing.getValue() != null && signing.getValue()) {
            return;
        }

        if (needScan) {
            scanEvent.setValue(String.valueOf(res.get("id")));
        } else {
            signing.setValue(true);
            signImageAlpha.setValue(0.5f);
            // The duration comes from the selected resource's stay time in seconds, with a tick
            // every second. A 5-second stay gives a 5000 ms timer.
            timer = new CountDownTimer((long) (currentPointSignTime * 1000), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds the remaining time to the nearest second: 4600 ms gives 4.6 + 0.5 =
                    // 5.1, shown as "5".
                    signText.setValue(String.valueOf((int) (millisUntilFinished / 1000.0 + 0.5)));
                }

                @Override
                public void onFinish() {
                    // stopSign runs first so the UI resets and timer is cleared. res is the map
                    // captured when the countdown started, so the sign is reported for that
                    // resource even if the selection changed since.
                    stopSign();
                    if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
                        ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", res.get("insOrderId"));
                        ArrayList<HashMap<String, Object>> stateList = new ArrayList<>();
                        HashMap<String, Object> stateMap = new HashMap<>();
                        stateMap.put("stateType", "isSign");
                        stateMap.put("stateValue", "1");
                        stateMap.put("resId", res.get("id"));
                        stateList.add(stateMap);
                        map.put("resStateList", stateList);
                        updateList.add(map);
                        updateRes(updateList);
                    } else if ("offline".equals(inspectionState)) {
                        HashMap<String, Object> map = new HashMap<>(res);
                        map.put("isSign", "1");
                        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                        list.add(map);
                        updateOfflineRes(list);
                    }
                }
            }.start();
        }
    }

    /**
     * 拍照
     */
    public void onPhoto() {
        // Opens the photo screen only for the selected resource and only within range. The result
        // comes back through onPhoto(HashMap).
        if ("history".equals(inspectionState)) {
            tips.setValue("历史工单模式下不可操作");
            return;
        } else if ("total".equals(inspectionState)) {
            tips.setValue("当前工单不是本人工单，不可操作");
            return;
        }

        if (resMap.getValue() == null) {
            return;
        }

        HashMap<String, Object> res = resMap.getValue();

        LatLng resLocation = AMapUtil.convertToLatLng(res);
        if (resLocation == null) {
            return;
        }

        if (!calculateLineDistance(resLocation, new LatLng(currentLat, currentLon), currentPointRadius)) {
            tips.setValue("请到巡检资源范围内进行操作");
            return;
        }

        showPhotoEvent.setValue(new Pair<>(res, inspectionState));
    }

    /**
     * Records the photo result for the selected resource. Only the keys firstPhotoUrl and
     * secondPhotoUrl are read.
     */
    public void onPhoto(HashMap<String, String> resultMap) {
        if (resultMap == null || resultMap.isEmpty()) {
            return;
        }

        if (resMap.getValue() == null) {
            return;
        }

        HashMap<String, Object> res = resMap.getValue();

        if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
            ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", res.get("insOrderId"));
            ArrayList<HashMap<String, Object>> stateList = new ArrayList<>();
            // Only the photo URLs present become state changes. If the map holds neither key, the
            // request goes out with an empty resStateList.
            if (resultMap.get("firstPhotoUrl") != null) {
                HashMap<String, Object> stateMap = new HashMap<>();
                stateMap.put("stateType", "firstPhotoUrl");
                stateMap.put("stateValue", resultMap.get("firstPhotoUrl"));
                stateMap.put("resId", res.get("id"));
                stateList.add(stateMap);
            }
            if (resultMap.get("secondPhotoUrl") != null) {
                HashMap<String, Object> stateMap = new HashMap<>();
                stateMap.put("stateType", "secondPhotoUrl");
                stateMap.put("stateValue", resultMap.get("secondPhotoUrl"));
                stateMap.put("resId", res.get("id"));
                stateList.add(stateMap);
            }
            map.put("resStateList", stateList);
            updateList.add(map);
            updateRes(updateList);
        } else if ("offline".equals(inspectionState)) {
            // Offline, each path is stored under both its normal and offline key, and isPhoto is
            // set to "1" whichever photos are present.
            HashMap<String, Object> map = new HashMap<>(res);
            if (resultMap.get("firstPhotoUrl") != null) {
                map.put("firstPhotoPath", resultMap.get("firstPhotoUrl"));
                map.put("firstOfflinePhotoPath", resultMap.get("firstPhotoUrl"));
            }
            if (resultMap.get("secondPhotoUrl") != null) {
                map.put("secondPhotoPath", resultMap.get("secondPhotoUrl"));
                map.put("secondOfflinePhotoPath", resultMap.get("secondPhotoUrl"));
            }
            map.put("isPhoto", "1");
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            list.add(map);
            updateOfflineRes(list);
        }
    }

    /**
     * Opens exception tagging for the selected resource within range. Online it first asks the
     * server whether a report already exists; offline it decides from the local isWarning flag.
     */
    public void onException() {
        if ("history".equals(inspectionState)) {
            tips.setValue("历史工单模式下不可操作");
            return;
        } else if ("total".equals(inspectionState)) {
            tips.setValue("当前工单不是本人工单，不可操作");
            return;
        }

        if (resMap.getValue() == null) {
            return;
        }
        LatLng resLocation = AMapUtil.convertToLatLng(resMap.getValue());
        if (resLocation == null) {
            return;
        }

        // A copy is used, so getException can set isWarning and an order number without changing
        // the map shown in the panel.
        HashMap<String, Object> res = new HashMap<>(resMap.getValue());

        if (!calculateLineDistance(resLocation, new LatLng(currentLat, currentLon), currentPointRadius)) {
            tips.setValue("请到巡检资源范围内进行操作");
            return;
        }

        if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
            getException(res);
        } else if ("offline".equals(inspectionState)) {
            HashMap<String, Object> map = new HashMap<>();
            if ("1".equals(res.get("isWarning"))) {
                // An offline resource already tagged opens its stored exception for editing. If
                // the database has none, a tip is shown and no event is emitted.
                HashMap<String, Object> exception = InspectionDBManager.getInstance().getException(res.get("insOrderId"), res.get("id"));
                if (exception == null) {
                    tips.setValue("获取异常工单失败");
                    return;
                }
                map.put("type", "revise");
                map.put("exception", exception);
            } else {
                map.put("type", "upload");
                res.put("insOrderNo", getWorkOrderNo(res.get("insOrderId")));
                map.put("res", res);
            }
            showExceptionEvent.setValue(new Pair<>(map, inspectionState));
        }
    }

    /**
     * Looks up an existing warning report for one resource. If the reply has an id, the resource
     * is treated as tagged and the editor opens in revise mode; otherwise it opens in upload mode
     * for a new report.
     */
    private void getException(HashMap<String, Object> res) {
        loading.setValue(true);
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");
        HashMap<String, Object> params = new HashMap<>();
        params.put("resId", res.get("id"));
        params.put("orderId", res.get("insOrderId"));
        Observer<UniversalBean> observer = new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                loading.setValue(false);
                if (bean.getCode() == 200) {
                    HashMap<String, Object> map = new HashMap<>();
                    HashMap<String, Object> exception = GsonUtils.objectToMap(bean.getData());
                    if (exception.containsKey("id")) {
                        // When the server has a report the local copy did not know about,
                        // isWarning is set, saved to the database, swapped into whichever list is
                        // visible, and pushed to the open panel.
                        if (!"1".equals(res.get("isWarning"))) {
                            res.put("isWarning", "1");
                            dbManager.updateRes(res.get("insOrderId"), res.get("id"), res);
                            if (showUnFinishedOrFinish.getValue() != null && showUnFinishedOrFinish.getValue()) {
                                for (HashMap<String, Object> r : finishResList) {
                                    if (equalsId(r.get("id"), res.get("id"))) {
                                        int index = finishResList.indexOf(r);
                                        finishResList.set(index, res);
                                        break;
                                    }
                                }
                            } else {
                                for (HashMap<String, Object> r : unFinishedResList) {
                                    if (equalsId(r.get("id"), res.get("id"))) {
                                        int index = unFinishedResList.indexOf(r);
                                        unFinishedResList.set(index, res);
                                        break;
                                    }
                                }
                            }

                            if (showResInfo.getValue() != null && showResInfo.getValue()) {
                                onUpdateSelectRes(res);
                            }
                        }
                        map.put("type", "revise");
                        map.put("exception", exception);
                    } else {
                        map.put("type", "upload");
                        res.put("insOrderNo", getWorkOrderNo(res.get("insOrderId")));
                        // protectionId is attached only on this online upload path, and only when
                        // one was passed in.
                        if (protectionId != null) {
                            res.put("protectionId", protectionId);
                        }
                        map.put("res", res);
                    }
                    showExceptionEvent.setValue(new Pair<>(map, inspectionState));
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        };
        HttpUtils.post(service.universalPost("warning", "findWarningReportByCondition", GsonUtils.getJsonBody(params)), observer);
    }

    /**
     * 挂牌成功
     */
    public void onUploadException() {

        if (resMap.getValue() == null) {
            return;
        }

        HashMap<String, Object> res = resMap.getValue();
        if ("1".equals(res.get("isWarning"))) {
            return;
        }

        if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
            ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", res.get("insOrderId"));
            ArrayList<HashMap<String, Object>> stateList = new ArrayList<>();
            HashMap<String, Object> stateMap = new HashMap<>();
            stateMap.put("stateType", "isWarning");
            stateMap.put("stateValue", "1");
            stateMap.put("resId", res.get("id"));
            stateList.add(stateMap);
            map.put("resStateList", stateList);
            updateList.add(map);
            updateRes(updateList);
        } else if ("offline".equals(inspectionState)) {
            HashMap<String, Object> map = new HashMap<>(res);
            map.put("isWarning", "1");
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            list.add(map);
            updateOfflineRes(list);
        }
    }

    /**
     * 显示异常资源
     */
    public void onExceptionList() {
        // Acts as a toggle: a second call hides the list without a request, and the next call
        // fetches it again.
        if (showExceptionList.getValue() != null && showExceptionList.getValue()) {
            showExceptionList.setValue(false);
            return;
        }
        getExceptionList();
    }

    /**
     * Requests warnings for every shown order at once. An empty result shows a tip and leaves the
     * list hidden.
     */
    public void getExceptionList() {
        loading.setValue(true);
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");
        ArrayList<String> params = new ArrayList<>();
        for (HashMap<String, Object> map : workOrderList) {
            params.add(GsonUtils.getSrt(map.get("insOrderId")));
        }
        Observer<UniversalBean> observer = new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                loading.setValue(false);
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    if (list.isEmpty()) {
                        tips.setValue("暂无隐患信息");
                    } else {
                        showExceptionList.setValue(true);
                        exceptionNumber.setValue(String.valueOf(list.size()));
                        showExceptionListEvent.setValue(list);
                    }
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        };
        HttpUtils.post(service.universalPost("warning", "findWarningList", GsonUtils.getJsonBody(params)), observer);
    }

    /**
     * Opens the inspection items for the selected resource. It loads and caches its order's items
     * first if needed, then calls itself again to show them.
     */
    public void onInspectionItem() {
        if ("history".equals(inspectionState)) {
            tips.setValue("历史工单模式下不可操作");
            return;
        } else if ("total".equals(inspectionState)) {
            tips.setValue("当前工单不是本人工单，不可操作");
            return;
        }

        if (resMap.getValue() == null) {
            return;
        }
        HashMap<String, Object> res = resMap.getValue();
        LatLng resLocation = AMapUtil.convertToLatLng(res);
        if (resLocation == null) {
            return;
        }

        if (!calculateLineDistance(resLocation, new LatLng(currentLat, currentLon), currentPointRadius)) {
            tips.setValue("请到巡检资源范围内进行操作");
            return;
        }

        Object insOrderId = res.get("insOrderId");
        if (insOrderId == null) {
            tips.setValue("该资源工单id为空，无法获取巡检项！");
            return;
        }

        AtomicReference<ArrayList<HashMap<String, Object>>> reference = new AtomicReference<>();
        // A cache miss in online or merge mode fetches from the server, and getInspectionItem
        // calls this method again when the reply arrives. Offline reads the database, caches the
        // result and recurses at once.
        reference.set(itemMap.get(insOrderId.toString()));

        if (reference.get() == null) {
            if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
                getInspectionItem(insOrderId.toString());
            } else {
                reference.set(dbManager.getInspectionItemList(res.get("insOrderId")));
                if (reference.get() == null) {
                    tips.setValue("获取巡检项失败");
                } else {
                    itemMap.put(insOrderId.toString(), reference.get());
                    // The recursion ends because the cache now has an entry for this order; it
                    // runs the mode, range and selection checks again.
                    onInspectionItem();
                }
            }
        } else {
            ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();
            for (HashMap<String, Object> item : reference.get()) {
                // cleanMap turns numeric resType values into strings, so they can match the
                // resource's string resType in Objects.equals.
                cleanMap(item);
                if (Objects.equals(res.get("resType"), item.get("resType"))) {
                    itemList.add(item);
                }
            }
            // When the order has no items for this resType, the step is completed automatically.
            // Online sends isInsItemFail = "0" only, while offline also sets isInsItemFinish so
            // isComplete can count it.
            if (itemList.isEmpty()) {
                tips.setValue("暂无可用巡检项，已帮您自动完成");

                if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
                    ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orderId", res.get("insOrderId"));
                    ArrayList<HashMap<String, Object>> stateList = new ArrayList<>();
                    HashMap<String, Object> stateMap = new HashMap<>();
                    stateMap.put("stateType", "isInsItemFail");
                    stateMap.put("stateValue", "0");
                    stateMap.put("resId", res.get("id"));
                    stateList.add(stateMap);
                    map.put("resStateList", stateList);
                    updateList.add(map);
                    updateRes(updateList);
                } else if ("offline".equals(inspectionState)) {
                    HashMap<String, Object> map = new HashMap<>(res);
                    map.put("isInsItemFail", "0");
                    map.put("isInsItemFinish", "1");
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                    list.add(map);
                    updateOfflineRes(list);
                }

            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemList", itemList);
                map.put("resMap", res);
                showInspectionItemEvent.setValue(new Pair<>(map, inspectionState));
            }
        }
    }

    /**
     * Records the item result for the selected resource; fail = true reports a failed inspection
     * as "1", and false reports "0".
     */
    public void onUploadInspectionItem(boolean fail) {
        if (resMap.getValue() == null) {
            return;
        }
        HashMap<String, Object> res = resMap.getValue();

        if ("online".equals(inspectionState) || "merge".equals(inspectionState)) {
            ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", res.get("insOrderId"));
            ArrayList<HashMap<String, Object>> stateList = new ArrayList<>();
            HashMap<String, Object> stateMap = new HashMap<>();
            stateMap.put("stateType", "isInsItemFail");
            stateMap.put("stateValue", fail ? "1" : "0");
            stateMap.put("resId", res.get("id"));
            stateList.add(stateMap);
            map.put("resStateList", stateList);
            updateList.add(map);
            updateRes(updateList);
        } else if ("offline".equals(inspectionState)) {
            HashMap<String, Object> map = new HashMap<>(res);
            map.put("isInsItemFail", fail ? "1" : "0");
            map.put("isInsItemFinish", "1");
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            list.add(map);
            updateOfflineRes(list);
        }
    }

    /**
     * Fetches the order's details (isLoadRes = "1") and caches only their insItemList under the
     * order id, then calls onInspectionItem again to show the items.
     */
    public void getInspectionItem(String insOrderId) {
        loading.setValue(true);
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", insOrderId);
        params.put("isLoadRes", "1");
        Observer<UniversalBean> observer = new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                loading.setValue(false);
                if (bean.getCode() == 200) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(bean.getData());
                    ArrayList<HashMap<String, Object>> insItemList = GsonUtils.objectToList(map.get("insItemList"));
                    itemMap.put(insOrderId, insItemList);
                    onInspectionItem();
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        };
        HttpUtils.post(service.universalPost("insOrder", "findOrderInfoByOrderId", GsonUtils.getJsonBody(params)), observer);
    }


    /**
     * 更新离线资源状态
     */
    private void updateOfflineRes(ArrayList<HashMap<String, Object>> updateList) {
        // Applies local changes offline. Each map is cleaned, flagged complete when every required
        // action is done, given the needUpload flag, written to the database, and swapped into the
        // visible list.
        AtomicBoolean changeResState = new AtomicBoolean(false);
        for (int i = 0; i < updateList.size(); i++) {
            HashMap<String, Object> update = updateList.get(i);
            cleanMap(update);
            String resId = StrUtils.getStr(update.get("id"));
            String insOrderId = StrUtils.getStr(update.get("insOrderId"));
            // isComplete is only ever set to "1" here, never cleared, so a resource that has
            // completed stays complete.
            if (isComplete(update)) {
                update.put("isComplete", "1");
            }
            update.put("needUpload", "1");
            dbManager.updateRes(insOrderId, resId, update);
            if (showUnFinishedOrFinish.getValue() != null && showUnFinishedOrFinish.getValue()) {
                for (int j = 0; j < finishResList.size(); j++) {
                    HashMap<String, Object> res = finishResList.get(j);
                    if (equalsId(res.get("id"), resId)) {
                        finishResList.set(finishResList.indexOf(res), update);
                        if (showResInfo.getValue() != null && showResInfo.getValue()) {
                            onUpdateSelectRes(update);
                        }
                        break;
                    }
                }
            } else {
                for (int j = 0; j < unFinishedResList.size(); j++) {
                    HashMap<String, Object> res = unFinishedResList.get(j);
                    if (equalsId(res.get("id"), resId)) {
                        unFinishedResList.set(unFinishedResList.indexOf(res), update);
                        if (showResInfo.getValue() != null && showResInfo.getValue()) {
                            onUpdateSelectRes(update);
                        }
                        // Completion is acted on only while the unfinished list is shown. Every
                        // occurrence of the resource id is then removed from its order's undone
                        // ids, so the next re-split puts it under finished.
                        if ("1".equals(update.get("isComplete"))) {
                            changeResState.set(true);
                            ArrayList<String> ids = unFinishResIds.get(insOrderId);
                            if (ids != null) {
                                Iterator<String> it = ids.iterator();
                                while (it.hasNext()) {
                                    if (Objects.equals(it.next(), resId)) {
                                        it.remove();
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        // After the whole batch, a single re-split redraws the markers. If the panel is open it is
        // closed, because the resource has left the list on screen.
        if (changeResState.get()) {
            reLoadRes();
            if (showResInfo.getValue() != null && showResInfo.getValue()) {
                onCloseResInfo();
                tips.setValue("资源已完成，请到已完成中查看");
            }
        }
    }

    /**
     * 更新服务器资源状态
     */
    private void updateRes(ArrayList<HashMap<String, Object>> updateList) {
        // Sends state changes to the server. The reply lists, for each order, the full updated
        // resources under resInfo, and local state changes only from that reply, never from the
        // request.
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");
        Observer<UniversalBean> observer = new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());

                    AtomicBoolean changeResState = new AtomicBoolean(false);

                    for (HashMap<String, Object> map : list) {
                        ArrayList<HashMap<String, Object>> resList = GsonUtils.objectToList(map.get("resInfo"));
                        for (HashMap<String, Object> resMap : resList) {
                            cleanMap(resMap);
                            String resId = StrUtils.getStr(resMap.get("id"));
                            String insOrderId = StrUtils.getStr(resMap.get("insOrderId"));
                            // Each returned resource replaces the local one in both the database
                            // and the visible list. The completion handling then mirrors
                            // updateOfflineRes, but here the server decides isComplete.
                            dbManager.updateRes(insOrderId, resId, resMap);
                            if (showUnFinishedOrFinish.getValue() != null && showUnFinishedOrFinish.getValue()) {
                                for (HashMap<String, Object> res : finishResList) {
                                    if (equalsId(res.get("id"), resId)) {
                                        finishResList.set(finishResList.indexOf(res), resMap);
                                        if (showResInfo.getValue() != null && showResInfo.getValue()) {
                                            onUpdateSelectRes(resMap);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                for (HashMap<String, Object> res : unFinishedResList) {
                                    if (equalsId(res.get("id"), resId)) {
                                        unFinishedResList.set(unFinishedResList.indexOf(res), resMap);
                                        if (showResInfo.getValue() != null && showResInfo.getValue()) {
                                            onUpdateSelectRes(resMap);
                                        }
                                        if ("1".equals(resMap.get("isComplete"))) {
                                            changeResState.set(true);
                                            ArrayList<String> ids = unFinishResIds.get(insOrderId);
                                            if (ids != null) {
                                                Iterator<String> it = ids.iterator();
                                                while (it.hasNext()) {
                                                    if (Objects.equals(it.next(), resId)) {
                                                        it.remove();
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (changeResState.get()) {
                        reLoadRes();
                        if (showResInfo.getValue() != null && showResInfo.getValue()) {
                            onCloseResInfo();
                            tips.setValue("资源已完成，请到已完成中查看");
                        }
                    }
                } else {
                    // A failure leaves local state unchanged, so the same change can be sent again
                    // later, for example by the next location fix for arrivals.
                    tips.setValue("更新资源失败:" + bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        };
        HttpUtils.post(service.universalPost("insOrder", "updateInsResState", GsonUtils.getJsonBody(updateList)), observer);
    }

    /**
     * 切换循迹模式
     */
    public void onChangLocationType() {
        // Toggles between location and follow mode and swaps the matching icon.
        if (locationOrFollow.getValue() != null && locationOrFollow.getValue()) {
            locationOrFollow.setValue(false);
            locationOrFollowDrawable.setValue(getDrawable(R.mipmap.ic_inspection_location_normal));
        } else {
            locationOrFollow.setValue(true);
            locationOrFollowDrawable.setValue(getDrawable(R.mipmap.ic_inspection_location_follow));
        }
    }

    /**
     * 切换已完成状态
     */
    public void onChangeFinishState() {
        // Flips between the finished and unfinished view, closes the panel, and re-splits so the
        // other list is published.
        if (showUnFinishedOrFinish.getValue() != null && showUnFinishedOrFinish.getValue()) {
            showUnFinishedOrFinish.setValue(false);
            unFinishedOrFinishDrawable.setValue(getDrawable(R.mipmap.ic_details_patrol_unfinish));
        } else {
            showUnFinishedOrFinish.setValue(true);
            unFinishedOrFinishDrawable.setValue(getDrawable(R.mipmap.ic_details_patrol_finish));
        }

        onCloseResInfo();
        loadRes();
    }

    /**
     * 加载资源
     */
    private void loadRes() {
        // Copies the latest maps from both split lists back into resList by matching id, so
        // changes made through the lists survive the re-split. The set call keeps the list size,
        // so iterating while setting is allowed.
        for (HashMap<String, Object> map : resList) {
            for (HashMap<String, Object> res : unFinishedResList) {
                if (Objects.equals(res.get("id"), map.get("id"))) {
                    resList.set(resList.indexOf(map), res);
                }
            }
            for (HashMap<String, Object> res : finishResList) {
                if (Objects.equals(res.get("id"), map.get("id"))) {
                    resList.set(resList.indexOf(map), res);
                }
            }
        }

        unFinishedResList.clear();
        finishResList.clear();
        for (HashMap<String, Object> map : resList) {
            Object id = map.get("id");
            if (id == null) {
                continue;
            }
            // The lookup key is the resource's insOrderId as returned by GsonUtils.getIntSrt. A
            // resource whose order has no entry counts as finished. With {"12": ["a", "b"]},
            // resource "b" of order 12 is unfinished and "c" is finished.
            ArrayList<String> ids = unFinishResIds.get(GsonUtils.getIntSrt(map.get("insOrderId")));

            if (ids != null && ids.contains(id.toString())) {
                unFinishedResList.add(map);
            } else {
                finishResList.add(map);
            }
        }
        if (showFinish()) {
            markers.setValue(new Pair<>("finish", finishResList));
        } else {
            markers.setValue(new Pair<>("unFinished", unFinishedResList));
        }
    }

    /**
     * Performs the same sync and split as loadRes but into new lists that are only published as
     * markers. unFinishedResList and finishResList stay as they were, so a just-completed resource
     * remains in the in-memory unfinished list until the next loadRes.
     */
    private void reLoadRes() {

        for (HashMap<String, Object> map : resList) {
            for (HashMap<String, Object> res : unFinishedResList) {
                if (Objects.equals(res.get("id"), map.get("id"))) {
                    resList.set(resList.indexOf(map), res);
                }
            }
            for (HashMap<String, Object> res : finishResList) {
                if (Objects.equals(res.get("id"), map.get("id"))) {
                    resList.set(resList.indexOf(map), res);
                }
            }
        }

        ArrayList<HashMap<String, Object>> unFinish = new ArrayList<>();
        ArrayList<HashMap<String, Object>> finish = new ArrayList<>();
        for (HashMap<String, Object> map : resList) {
            Object id = map.get("id");
            if (id == null) {
                continue;
            }
            ArrayList<String> ids = unFinishResIds.get(GsonUtils.getIntSrt(map.get("insOrderId")));

            if (ids != null && ids.contains(id.toString())) {
                unFinish.add(map);
            } else {
                finish.add(map);
            }
        }

        if (showFinish()) {
            markers.setValue(new Pair<>("finish", finish));
        } else {
            markers.setValue(new Pair<>("unFinished", unFinish));
        }
    }


    /**
     * The point item carries the resource id as its object. getResMap looks it up in the visible
     * list and returns an empty map when it is not found.
     */
    public void onPointClick(MultiPointItem item) {
        HashMap<String, Object> realRes = getResMap(item.getObject());
        LatLng latLng = item.getLatLng();
        onClick(realRes, latLng);
    }

    public void onClick(HashMap<String, Object> res, LatLng latLng) {
        // cleanMap works in place, so the list entry itself gets its Double values turned into
        // strings before it is selected.
        cleanMap(res);
        onSelectRes(res, latLng);
    }

    /**
     * Loads the radius, sign time and required actions of the resource's order and type (key or
     * normal point), draws the range circle and opens the panel. A resource without an order id
     * gets radius 0 and no required actions.
     */
    public void onSelectRes(HashMap<String, Object> res, LatLng latLng) {
        if ("1".equals(res.get("isKeyPoint"))) {
            currentPointRadius = getCurrentPointRadius(res.get("insOrderId"), keyPointRadius);
            currentPointSignTime = getCurrentPointSignTime(res.get("insOrderId"), keyPointSignTime);
            hasSign.setValue(need(res.get("insOrderId"), keyPointHasSign));
            hasPhoto.setValue(need(res.get("insOrderId"), keyPointHasPhoto));
            hasItem.setValue(need(res.get("insOrderId"), keyPointHasItem));
        } else {
            currentPointRadius = getCurrentPointRadius(res.get("insOrderId"), normalPointRadius);
            // The normal point sign time is read from normalPointSignTime with the same lookup and
            // 0 default that getCurrentPointSignTime uses.
            currentPointSignTime = getCurrentPointRadius(res.get("insOrderId"), normalPointSignTime);
            hasSign.setValue(need(res.get("insOrderId"), normalPointHasSign));
            hasPhoto.setValue(need(res.get("insOrderId"), normalPointHasPhoto));
            hasItem.setValue(need(res.get("insOrderId"), normalPointHasItem));
        }
        drawCircleEvent.setValue(new Pair<>(currentPointRadius, latLng));
        resMap.setValue(res);
        showResInfo.setValue(true);
    }

    /**
     * Refreshes the panel only when the updated resource is the selected one, compared with
     * equalsId. The radius and sign time are not reloaded.
     */
    public void onUpdateSelectRes(HashMap<String, Object> res) {
        if (resMap.getValue() != null) {
            if (equalsId(resMap.getValue().get("id"), res.get("id"))) {
                if ("1".equals(res.get("isKeyPoint"))) {
                    hasSign.setValue(need(res.get("insOrderId"), keyPointHasSign));
                    hasPhoto.setValue(need(res.get("insOrderId"), keyPointHasPhoto));
                    hasItem.setValue(need(res.get("insOrderId"), keyPointHasItem));
                } else {
                    hasSign.setValue(need(res.get("insOrderId"), normalPointHasSign));
                    hasPhoto.setValue(need(res.get("insOrderId"), normalPointHasPhoto));
                    hasItem.setValue(need(res.get("insOrderId"), normalPointHasItem));
                }
                resMap.setValue(res);
            }
        }
    }

    public void onModifyLocation() {
        // Edit mode makes onCameraChangeFinish record the camera centre as the new position.
        isModifyLocation.setValue(true);
        tips.setValue("开始位置编辑，点击锁定按钮进行保存");
    }

    public void onCancelLocation() {
        isModifyLocation.setValue(false);

    }

    /**
     * Only emits the selected resource; the upload happens in confirmLocation.
     */
    public void onConfirmLocation() {
        if (resMap.getValue() == null) {
            return;
        }
        HashMap<String, Object> map = resMap.getValue();
        confirmLocationEvent.setValue(map);
    }

    /**
     * Reports a position change from the resource's stored coordinates and address to the captured
     * camera centre, along with its order's plan name, plan id and order number, each looked up
     * from workOrderList.
     */
    public void confirmLocation(HashMap<String, Object> res) {
        loading.setValue(true);
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");

        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> body = new HashMap<>();
        body.put("resLocalId", res.get("id"));
        body.put("resId", res.get("resId"));
        body.put("resType", res.get("resType"));
        body.put("resName", res.get("resName"));
        body.put("originLon", res.get("lon"));
        body.put("originLat", res.get("lat"));
        body.put("originAddr", res.get("addr") == null ? "" : res.get("addr"));
        body.put("targetLon", centreLon + "");
        body.put("targetLat", centreLat + "");
        body.put("targetAddr", centreAddress != null ? centreAddress : "");
        body.put("insOrderId", res.get("insOrderId"));
        body.put("insPlanName", getPlanName(res.get("insOrderId")));
        body.put("insPlanId", getPlanId(res.get("insOrderId")));
        body.put("insOrderNo", getWorkOrderNo(res.get("insOrderId")));
        list.add(body);

        Observer<UniversalBean> observer = new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                loading.setValue(false);
                if (bean.getCode() == 200) {
                    // On success, edit mode ends, the new position is written into the map as
                    // strings and saved under its offlineId, the map is swapped into the visible
                    // list, and the lists are re-split.
                    onCancelLocation();
                    res.put("lat", centreLat + "");
                    res.put("lon", centreLon + "");
                    res.put("addr", centreAddress != null ? centreAddress : "");
                    dbManager.updateRes(GsonUtils.getIntSrt(res.get("offlineId")), res);

                    //更新内存资源
                    if (showUnFinishedOrFinish.getValue() != null && showUnFinishedOrFinish.getValue()) {
                        for (HashMap<String, Object> res1 : finishResList) {
                            if (equalsId(res1.get("id"), res.get("id"))) {
                                finishResList.set(finishResList.indexOf(res1), res);
                            }
                        }
                    } else {
                        for (HashMap<String, Object> res1 : unFinishedResList) {
                            if (equalsId(res1.get("id"), res.get("id"))) {
                                unFinishedResList.set(unFinishedResList.indexOf(res1), res);
                            }
                        }
                    }
                    loadRes();

                    //上传变更位置后视同为到达并且已经签到
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("orderId", res.get("insOrderId"));
                    ArrayList<HashMap<String, Object>> stateList = new ArrayList<>();
                    if (!"1".equals(res.get("isArrive"))) {
                        HashMap<String, Object> stateMap = new HashMap<>();
                        stateMap.put("stateType", "isArrive");
                        stateMap.put("stateValue", "1");
                        stateMap.put("resId", res.get("id"));
                        stateList.add(stateMap);
                    }
                    if (!"1".equals(res.get("isSign"))) {
                        HashMap<String, Object> stateMap = new HashMap<>();
                        stateMap.put("stateType", "isSign");
                        stateMap.put("stateValue", "1");
                        stateMap.put("resId", res.get("id"));
                        stateList.add(stateMap);
                    }
                    if (!stateList.isEmpty()) {
                        hashMap.put("resStateList", stateList);
                        list.add(hashMap);
                        updateRes(list);
                    }
                } else {
                    tips.setValue(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        };
        HttpUtils.post(service.universalPost("resChange", "resChangeReport", GsonUtils.getJsonBody(list)), observer);
    }

    /**
     * A running countdown blocks closing: the view gets stopSignEvent and the panel stays open.
     * Otherwise the circle is removed, the panel hidden and edit mode ended.
     */
    public void onCloseResInfo() {
        if (signing.getValue() != null && signing.getValue()) {
            stopSignEvent.setValue(new HashMap<>());
        } else {
            drawCircleEvent.setValue(null);
            showResInfo.setValue(false);
            onCancelLocation();
        }
    }

    /**
     * The timer is cancelled first so a pending tick cannot overwrite the reset label.
     */
    public void stopSign() {
        stopCountDown();
        signText.setValue("签    到");
        signImageAlpha.setValue(1.0f);
        signing.setValue(false);
    }


    /**
     * Clearing the reference after cancel makes repeated calls do nothing.
     */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Offline, each order's undone ids are the ids of every resource in resList whose isComplete
     * is not "1", collected over the whole list rather than per order.
     */
    private void getOfflineUnfinishedResId() {
        unFinishResIds.clear();
        for (HashMap<String, Object> orderMap : workOrderList) {
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < resList.size(); i++) {
                HashMap<String, Object> res = resList.get(i);
                if (!"1".equals(res.get("isComplete"))) {
                    ids.add(GsonUtils.getSrt(res.get("id"), ""));
                }
            }
            unFinishResIds.put(GsonUtils.getSrt(orderMap.get("insOrderId")), ids);
        }
        loadRes();
    }


    /**
     * Asks the server for each order's undone resource ids and re-splits the lists on success. A
     * failure shows the message and leaves the current split.
     */
    private void getUnfinishedResId(ArrayList<String> workOrderIds) {
        loading.setValue(true);
        NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");
        Observer<UniversalBean> observer = new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                loading.setValue(false);
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    // An empty reply clears every order's entry, so loadRes moves all resources to
                    // finished. Orders missing from a non-empty reply keep their previous ids.
                    if (list.isEmpty()) {
                        unFinishResIds.clear();
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            HashMap<String, Object> map = list.get(i);
                            Object orderId = map.get("orderId");
                            if (orderId != null) {
                                unFinishResIds.put(orderId.toString(), GsonUtils.objectToStringList(map.get("unDoneResList")));
                            }
                        }
                    }
                    loadRes();
                } else tips.setValue(bean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        };
        HttpUtils.post(service.universalPost("insOrder", "findUnDoneResIds", GsonUtils.getJsonBody(workOrderIds)), observer);
    }

    /**
     * Reads the selected resource's lat and lon as strings. It returns null when either is
     * missing, and parseDouble throws if one is not numeric.
     */
    public LatLng getCurrentResLocation() {
        if (resMap.getValue() == null) {
            return null;
        }
        Object lat = resMap.getValue().get("lat");
        Object lon = resMap.getValue().get("lon");
        if (lat != null && lon != null) {
            return new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
        }
        return null;
    }

    /**
     * Searches only the list on screen and compares ids after converting targetId with
     * StrUtils.getIntStr. If nothing matches or the toggle is unset, it returns a new empty map,
     * not null.
     */
    public HashMap<String, Object> getResMap(Object targetId) {
        if (targetId == null) {
            return new HashMap<>();
        }
        if (showUnFinishedOrFinish.getValue() == null) {
            return new HashMap<>();
        }
        if (showUnFinishedOrFinish.getValue()) {
            for (HashMap<String, Object> map : finishResList) {
                if (Objects.equals(StrUtils.getIntStr(targetId), map.get("id"))) {
                    return map;
                }
            }
        } else {
            for (HashMap<String, Object> map : unFinishedResList) {
                if (Objects.equals(StrUtils.getIntStr(targetId), map.get("id"))) {
                    return map;
                }
            }
        }
        return new HashMap<>();
    }

    /**
     * Searches finished first, then unfinished, so an id in both lists resolves to the finished
     * entry.
     */
    public HashMap<String, Object> getAllResMap(Object targetId) {
        if (targetId == null) {
            return new HashMap<>();
        }
        for (HashMap<String, Object> map : finishResList) {
            if (Objects.equals(StrUtils.getIntStr(targetId), map.get("id"))) {
                return map;
            }
        }
        for (HashMap<String, Object> map : unFinishedResList) {
            if (Objects.equals(StrUtils.getIntStr(targetId), map.get("id"))) {
                return map;
            }
        }
        return new HashMap<>();
    }

    public boolean showFinish() {
        return showUnFinishedOrFinish.getValue() != null && showUnFinishedOrFinish.getValue();
    }

    /**
     * These lookups match insOrderId with Objects.equals, so the type matters: "12" matches an
     * order cleaned to "12" but not a Long 12. An unknown order gives an empty string.
     */
    public String getWorkOrderNo(Object insOrderId) {
        for (HashMap<String, Object> map : workOrderList) {
            if (Objects.equals(insOrderId, map.get("insOrderId"))) {
                return GsonUtils.getSrt(map.get("insOrderNo"), "");
            }
        }
        return "";
    }

    public String getInspectionType(Object insOrderId) {
        for (HashMap<String, Object> map : workOrderList) {
            if (Objects.equals(insOrderId, map.get("insOrderId"))) {
                return GsonUtils.getSrt(map.get("planType"), "");
            }
        }
        return "";
    }

    public String getPlanId(Object insOrderId) {
        for (HashMap<String, Object> map : workOrderList) {
            if (Objects.equals(insOrderId, map.get("insOrderId"))) {
                return GsonUtils.getSrt(map.get("insPlanId"), "");
            }
        }
        return "";
    }

    public String getPlanName(Object insOrderId) {
        for (HashMap<String, Object> map : workOrderList) {
            if (Objects.equals(insOrderId, map.get("insOrderId"))) {
                return GsonUtils.getSrt(map.get("insPlanName"), "");
            }
        }
        return "";
    }

    //double类型转整数
    private String getIntStr(Object arg) {
        if (arg == null) {
            return null;
        }
        if (arg instanceof Double) {
            Double number = Double.valueOf(arg.toString());
            return number.intValue() + "";
        } else {
            return arg.toString();
        }
    }

    private Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(App.getIns(), resId);
    }

    /**
     * Double ids are turned into long strings before comparing, so 12.0 equals "12". A Long 12 and
     * "12" are still unequal, because only Doubles are converted.
     */
    private boolean equalsId(Object firstId, Object secondId) {
        if (firstId instanceof Double) {
            Double number = Double.valueOf(firstId.toString());
            firstId = number.longValue() + "";
        }
        if (secondId instanceof Double) {
            Double number = Double.valueOf(secondId.toString());
            secondId = number.longValue() + "";
        }
        return Objects.equals(firstId, secondId);
    }

    /**
     * A resource is complete when every action its order requires for its point type is done:
     * isSign, isPhoto and isInsItemFinish equal "1". Actions that are not required are ignored, so
     * an order that requires none makes every resource complete.
     */
    private boolean isComplete(HashMap<String, Object> res) {

        boolean need_sign;
        boolean need_photo;
        boolean need_item;

        if ("1".equals(res.get("isKeyPoint"))) {
            need_sign = need(res.get("insOrderId"), keyPointHasSign);
            need_photo = need(res.get("insOrderId"), keyPointHasPhoto);
            need_item = need(res.get("insOrderId"), keyPointHasItem);
        } else {
            need_sign = need(res.get("insOrderId"), normalPointHasSign);
            need_photo = need(res.get("insOrderId"), normalPointHasPhoto);
            need_item = need(res.get("insOrderId"), normalPointHasItem);
        }

        boolean state = true;

        if (need_sign) {
            if (!"1".equals(res.get("isSign"))) {
                state = false;
            }
        }

        if (need_photo) {
            if (!"1".equals(res.get("isPhoto"))) {
                state = false;
            }
        }

        if (need_item) {
            if (!"1".equals(res.get("isInsItemFinish"))) {
                state = false;
            }
        }

        return state;
    }

    /**
     * A missing order id or a missing entry counts as not required.
     */
    private boolean need(Object orderId, HashMap<String, Boolean> map) {
        if (orderId == null) {
            return false;
        }
        Boolean needed = map.get(orderId.toString());
        return needed != null && needed;
    }

    /**
     * A missing order id or missing config gives 0, and a 0 radius passes the range check only at
     * zero distance.
     */
    private double getCurrentPointRadius(Object orderId, HashMap<String, Double> map) {
        if (orderId == null) {
            return 0;
        }
        Double radius = map.get(orderId.toString());
        return radius != null ? radius : 0;
    }

    /**
     * Same lookup and 0 default as the radius helper; a 0 sign time makes the countdown finish at
     * once.
     */
    private double getCurrentPointSignTime(Object orderId, HashMap<String, Double> map) {
        if (orderId == null) {
            return 0;
        }
        Double radius = map.get(orderId.toString());
        return radius != null ? radius : 0;
    }

    /**
     * Rewrites every Double value as a string in place: 3.0 becomes "3" and 2.5 becomes "2.5".
     * Only existing keys are replaced, so changing values while iterating keySet does not change
     * the map's structure.
     */
    public void cleanMap(HashMap<String, Object> map) {
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof Double) {
                long longValue = Double.valueOf(value.toString()).longValue();
                double doubleValue = Double.parseDouble(value.toString());
                if (longValue == doubleValue) {
                    map.put(key, longValue + "");
                } else {
                    map.put(key, doubleValue + "");
                }
            }
        }
    }

    /**
     * The map SDK returns the straight-line distance in metres; a point exactly on the radius
     * counts as inside.
     */
    private boolean calculateLineDistance(LatLng latLng1, LatLng latLng2, double electroRadius) {
        return AMapUtils.calculateLineDistance(latLng1, latLng2) <= electroRadius;
    }

}
