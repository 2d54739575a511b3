/*
 * Backs a detail screen for one mark order: it loads the order, its electronic fence and its
 * execution times, and posts each result or error text through LiveData events. The three loads
 * share one loading indicator, so each sets a completion flag and the indicator is hidden only
 * when isAllComplete sees all three flags set, which is why initGetState must clear the flags
 * before a round of loads starts. Other calls clock in at the current location, send a receipt,
 * fetch the attendance rate, or look up resources along a track and then write them back to the
 * order. inWithinArea checks locally whether a point lies inside the fence loaded by getRange.
 */
package com.mc.resourcesv2.auto.scene.three.stare.info;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.base.BaseViewModel;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.Event;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThreeStareInfoViewModel extends BaseViewModel {
    /**
     * Carries the whole order map from getInfo; the same reply also fills mResEvent with its
     * resPointList.
     */
    private final MutableLiveData<Event<HashMap<String, Object>>> mDataEvent = new MutableLiveData<>();
    /**
     * Resource point list, set by getInfo and again by updateRes after a successful refresh.
     */
    private final MutableLiveData<Event<ArrayList<HashMap<String, Object>>>> mResEvent = new MutableLiveData<>();

    /**
     * Fence entries from getRange, in the shape inWithinArea reads (drawingSelectionType, lat,
     * lon, radius).
     */
    private final MutableLiveData<Event<ArrayList<HashMap<String, Object>>>> mRangeEvent = new MutableLiveData<>();
    /**
     * Shared by getSignTime and getResidentTime, so observers get whichever execution list arrived
     * last.
     */
    private final MutableLiveData<Event<ArrayList<HashMap<String, Object>>>> mTimeEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<HashMap<String, Object>>> mAttendanceRateEvent = new MutableLiveData<>();
    /**
     * Only a successful receipt sets it, with the value -1.
     */
    private final MutableLiveData<Event<Integer>> mResultEvent = new MutableLiveData<>();

    /**
     * Clears all three completion flags; call it before starting getInfo, getRange and a time load
     * together.
     */
    public void initGetState() {
        initGetState(false, false, false);
    }

    /**
     * Passing true marks a load as already done, so a round can skip it and still hide the loading
     * indicator. clock passes (false, true, false) because it reloads only the order and the time
     * list.
     */
    public void initGetState(boolean info, boolean range, boolean time) {
        this.getInfoComplete = info;
        this.getRangeComplete = range;
        this.getTimeComplete = time;
    }

    /**
     * Shows loading first; it is hidden here only when the range and time flags are also set.
     */
    public void getInfo(String markId) {
        mLoading.setValue(new Event<>(true));
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("markOrderId", markId);
        HttpUtils.post("http://203.0.113.1:8951/increase-passive-res-manage/", "markOrderApp/selectMarkOrderById", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                // The flag is set before the reply code is checked, so a failed reply still counts
                // toward hiding the indicator.
                getInfoComplete = true;
                if (isAllComplete()) {
                    mLoading.setValue(new Event<>(false));
                }
                if (response.getCode() == 200) {
                    // The data is turned into a map and its resPointList entry into a list, giving
                    // two events from one reply.
                    HashMap<String, Object> map = GsonUtils.objectToCleanMap(response.getData());
                    mDataEvent.setValue(new Event<>(map));
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(map.get("resPointList"));
                    mResEvent.setValue(new Event<>(list));
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error also completes this load. Otherwise the indicator would stay up
                // until the next initGetState round.
                getInfoComplete = true;
                if (isAllComplete()) {
                    mLoading.setValue(new Event<>(false));
                }
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads the fence for the order and adds to the shared loading count through getRangeComplete.
     */
    public void getRange(String markId) {
        mLoading.setValue(new Event<>(true));
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("markOrderId", markId);
        HttpUtils.post("http://203.0.113.1:8951/increase-passive-res-manage/", "markOrderApp/getDrawingSelectionByMarkOrderId", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                getRangeComplete = true;
                if (isAllComplete()) {
                    mLoading.setValue(new Event<>(false));
                }
                if (response.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(response.getData());
                    // An empty fence only posts a tip and fires no range event, so observers keep
                    // any fence they already hold.
                    if (list.isEmpty()) {
                        mTips.setValue(new Event<>("暂无电子围栏信息"));
                    } else {
                        mRangeEvent.setValue(new Event<>(list));
                    }
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                getRangeComplete = true;
                if (isAllComplete()) {
                    mLoading.setValue(new Event<>(false));
                }
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends markOrderType "2" to the same execution-list endpoint as getResidentTime, which sends
     * "1".
     */
    public void getSignTime(String markId) {
        mLoading.setValue(new Event<>(true));
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("markOrderId", markId);
        map.put("markOrderType", "2");
        HttpUtils.post("http://203.0.113.1:8951/increase-passive-res-manage/", "markOrderApp/selectMarkOrderExecutionList", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                // Sets the same time flag as getResidentTime, so one time load is enough to
                // complete a round. Example: after initGetState(), replies for time, then info,
                // then range arrive; only the range reply finds all three flags true and hides
                // loading.
                getTimeComplete = true;
                if (isAllComplete()) {
                    mLoading.setValue(new Event<>(false));
                }
                if (response.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(response.getData());
                    mTimeEvent.setValue(new Event<>(list));
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                getTimeComplete = true;
                if (isAllComplete()) {
                    mLoading.setValue(new Event<>(false));
                }
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same request as getSignTime, except markOrderType is "1", the type clock also sends. clock
     * calls this to refresh the times after a successful clock-in.
     */
    public void getResidentTime(String markId) {
        mLoading.setValue(new Event<>(true));
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("markOrderId", markId);
        map.put("markOrderType", "1");
        HttpUtils.post("http://203.0.113.1:8951/increase-passive-res-manage/", "markOrderApp/selectMarkOrderExecutionList", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                getTimeComplete = true;
                if (isAllComplete()) {
                    mLoading.setValue(new Event<>(false));
                }
                if (response.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(response.getData());
                    mTimeEvent.setValue(new Event<>(list));
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                getTimeComplete = true;
                if (isAllComplete()) {
                    mLoading.setValue(new Event<>(false));
                }
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Flags read by isAllComplete; the reply callbacks of getInfo, getRange and both time loads
     * set them, and initGetState resets them.
     */
    private boolean getInfoComplete = false;
    private boolean getRangeComplete = false;
    private boolean getTimeComplete = false;

    private boolean isAllComplete() {
        return getInfoComplete && getRangeComplete && getTimeComplete;
    }

    /**
     * Stands alone: it hides loading on any reply and leaves the completion flags untouched.
     */
    public void getAttendanceRate(String markId) {
        mLoading.setValue(new Event<>(true));
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("markOrderId", markId);
        HttpUtils.post("http://203.0.113.1:8951/increase-passive-res-manage/", "markOrderApp/selectDutyRateByMarkOrderId", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                mLoading.setValue(new Event<>(false));
                if (response.getCode() == 200) {
                    HashMap<String, Object> map = GsonUtils.objectToCleanMap(response.getData());
                    mAttendanceRateEvent.setValue(new Event<>(map));
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Posts a clock-in for the current slot with today's date, the current time, the given
     * interval, the location from App.getLocation() at call time, and photoUrl only when url is
     * non-null.
     */
    public void clock(String markId, Object time, String url) {
        mLoading.setValue(new Event<>(true));
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("markOrderId", markId);
        map.put("markDate", TimeUtils.getTodayDate());
        map.put("signTime", TimeUtils.getNowTime());
        map.put("markOrderType", "1");
        map.put("signFlag", "1");
        map.put("interval", time); // 时间
        map.put("lat", String.valueOf(App.getLocation().latitude)); // 纬度
        map.put("lon", String.valueOf(App.getLocation().longitude)); // 经度
        if (url != null) {
            map.put("photoUrl", url); // 图片
        }
        HttpUtils.post("http://203.0.113.1:8951/increase-passive-res-manage/", "markOrderApp/createResExecutionState", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                // Loading is hidden here, but a successful clock-in shows it again when getInfo
                // starts below.
                mLoading.setValue(new Event<>(false));
                if (response.getCode() == 200) {
                    // The reply data is read with objectToMap, not the clean variant, and its code
                    // is normalised by StrUtils.getIntStr before the compare.
                    HashMap<String, Object> map = GsonUtils.objectToMap(response.getData());
                    String code = StrUtils.getIntStr(map.get("code"));
                    if ("-1".equals(code)) { // 判断当前时间段是否已由其他人打卡
                        mDialogTips.setValue(new Event<>("该时间段的打卡已由其他人完成"));
                    } else {
                        mTips.setValue(new Event<>("打卡成功"));
                        // The range flag is preset to true because only the order and the time
                        // list are reloaded. Loading then clears once both getInfo and
                        // getResidentTime have replied.
                        initGetState(false, true, false);
                        getInfo(markId);
                        getResidentTime(markId);
                    }
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends a receipt. orderState is "2" only when type equals the fixed "暂忽略" label and "1" for
     * any other type; type is also sent as the reason.
     */
    public void receipt(String markId, String type, String desc) {
        mLoading.setValue(new Event<>(true));
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("markOrderId", markId);
        map.put("orderState", "暂忽略".equals(type) ? "2" : "1");
        map.put("backOrderDesc", desc);
        map.put("backOrderReason", type);
        HttpUtils.post("http://203.0.113.1:8951/increase-passive-res-manage/", "markOrderApp/backMarkOrder", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                mLoading.setValue(new Event<>(false));
                if (response.getCode() == 200) {
                    mTips.setValue(new Event<>("已回单"));
                    // The -1 value lets the observing screen react to a completed receipt; no
                    // other path sets this event.
                    mResultEvent.setValue(new Event<>(-1));
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Turns the track into a list of lat/lon maps under "coords" and asks the resource search
     * service, which takes the province code as "reqDb", for points and lines around it. On
     * success the list goes straight to updateRes.
     */
    public void resRefresh(List<LatLng> trackList, String taskId, String riskProjectId) {
        mLoading.setValue(new Event<>(true));
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        ArrayList<HashMap<String, Object>> coords = new ArrayList<>();
        for (LatLng item : trackList) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("lat", item.latitude);
            info.put("lon", item.longitude);
            coords.add(info);
        }
        map.put("coords", coords);
        HttpUtils.post("http://203.0.113.1:8951/increase-res-search/", "resRound/qryPointAndLineByRound", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                // Loading is not hidden on success because updateRes hides it when the second
                // request replies. The user sees one continuous loading state across both calls.
                if (response.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(response.getData());
                    updateRes(list, taskId, riskProjectId);
                } else {
                    mLoading.setValue(new Event<>(false));
                    // The tip for a failed lookup comes from getStr of the data payload, not from
                    // getMsg.
                    mTips.setValue(new Event<>(getStr(response.getData())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Writes the resource list to the order together with riskProjectId; taskId is sent as
     * markOrderId. Called from resRefresh, and it relies on loading already being shown.
     */
    public void updateRes(ArrayList<HashMap<String, Object>> list, String taskId, String riskProjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName()); // 当前登录用户省code
        map.put("resPointList", list); // 资源数据
        map.put("riskProjectId", riskProjectId);
        map.put("markOrderId", taskId); // 任务id
        HttpUtils.post("http://203.0.113.1:8951/increase-passive-res-manage/", "markOrderApp/changeMarkOrderResPoint", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean response) {
                mLoading.setValue(new Event<>(false));
                if (response.getCode() == 200) {
                    mTips.setValue(new Event<>("资源刷新成功"));
                    // Republishes the list that was just saved, so observers update without
                    // another getInfo.
                    mResEvent.setValue(new Event<>(list));
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>(getNetworkError(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Answers false for an empty list. When the first entry's drawingSelectionType is "0", that
     * entry alone is a circle of lat, lon and radius, and a blank or missing value in any of them
     * answers false. For any other type, every entry is a vertex and entries with blank
     * coordinates are skipped.
     */
    @SuppressWarnings("DuplicatedCode")
    public boolean inWithinArea(ArrayList<HashMap<String, Object>> list, LatLng point) {
        if (list.isEmpty()) {
            return false;
        }
        // Only the first entry's type decides the shape. The compare is against the string "0", so
        // the type must arrive as that string.
        if ("0".equals(list.get(0).get("drawingSelectionType"))) {
            HashMap<String, Object> map = list.get(0);
            Object lat = map.get("lat");
            Object lon = map.get("lon");
            if (lat == null || "".equals(lat) || lon == null || "".equals(lon)) {
                return false;
            }
            Object radius = map.get("radius");
            if (radius == null || "".equals(radius)) {
                return false;
            }
            // Coordinates and radius are parsed with Double.parseDouble from each value's
            // toString.
            return AMapUtil.isCircleContainsPoint(new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString())), point, Double.parseDouble(radius.toString()));
        } else {
            List<LatLng> trackList = new ArrayList<>();
            for (HashMap<String, Object> map : list) {
                Object lat = map.get("lat");
                Object lon = map.get("lon");
                if (lat == null || "".equals(lat) || lon == null || "".equals(lon)) {
                    continue;
                }
                trackList.add(new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString())));
            }
            // The shape is approximated by a circle around the vertices' centre of gravity. Its
            // radius is the distance to the farthest vertex.
            LatLng point2 = AMapUtil.getCenterOfGravityPoint(trackList);
            double length = 0;
            for (LatLng item : trackList) {
                double l = AMapUtil.calculateLineDistance(item, point2);
                if (l > length) {
                    length = l;
                }
            }
            // The radius gets a margin of 100 in calculateLineDistance units. Example: vertices
            // 300 and 450 away from the centre give a radius of 550, so a point 500 away counts as
            // inside.
            return AMapUtil.isCircleContainsPoint(point2, point, length + 100);
        }
    }

    /**
     * The getters return the MutableLiveData objects themselves, so observers subscribe to exactly
     * what the load methods set.
     */
    public MutableLiveData<Event<HashMap<String, Object>>> getDataEvent() {
        return mDataEvent;
    }

    public MutableLiveData<Event<ArrayList<HashMap<String, Object>>>> getResEvent() {
        return mResEvent;
    }

    public MutableLiveData<Event<ArrayList<HashMap<String, Object>>>> getRangeEvent() {
        return mRangeEvent;
    }

    public MutableLiveData<Event<ArrayList<HashMap<String, Object>>>> getTimeEvent() {
        return mTimeEvent;
    }

    public MutableLiveData<Event<Integer>> getResultEvent() {
        return mResultEvent;
    }

    public MutableLiveData<Event<HashMap<String, Object>>> getAttendanceRateEvent() {
        return mAttendanceRateEvent;
    }
}
