/*
 * Loads and edits the fiber cores of one cable section for a list screen. onActivityCreated reads
 * the cable's attributes from intent data and derives the start/end equipment fields and flags. It
 * then calls requestFiberCore, which fills items and the static fiberCoreList, computes the
 * counters through initNumber and sets the warning flags. The user actions (initialize, save
 * connection edits, swap two cores, reset one end) each POST to a server and, on success, reload
 * through requestFiberCore. Every subscription goes into one CompositeDisposable that
 * onActivityDestroyed clears; setNavigator must run first because every request reports through
 * the navigator.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list;

import android.app.Activity;
import android.graphics.Color;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModel;

import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.bean.FiberCoreBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Describe : 统一资源库光纤纤芯列表页面ViewModel
 */
public class FiberCoreListViewModel extends ViewModel {
    /**
     * Static, so it outlives any single instance and is read elsewhere through getFiberCoreList. A
     * successful load that returns at least one core refills it in place, and onActivityDestroyed
     * empties it and sets it to null.
     */
    private static ArrayList<HashMap<String, Object>> fiberCoreList;
    /**
     * Receives every loading-dialog, tip and navigation call made by this class; assigned by
     * setNavigator and set to null in onActivityDestroyed.
     */
    private FiberCoreListNavigator navigator;
    /**
     * Holds every request subscription so that onActivityDestroyed can cancel all pending calls
     * with one clear().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled from intent data in onActivityCreated. The start/end ids are matched against each
     * connection's tieInId or superResId to raise warnings and to choose what a reset removes, and
     * the ResLogicName values come from the type-code switches.
     */
    private String cableId, cableStartType, cableEndType, cableStartResLogicName, cableEndResLogicName, cableStartId, cableEndId;
    /**
     * Expected core count taken from the intent "capacity". It is -1 when that value is missing,
     * not numeric, or outside 1..1000; -1 blocks initialization and always turns isWarning on.
     */
    private int cableFiberCoreNumber;
    /**
     * Cached result of the light-path query. Once it is assigned, even to an empty list,
     * getLightPathList shows it again without sending a new request.
     */
    private ArrayList<HashMap<String, Object>> lightPathList;
    /**
     * Toggled by onCardOrLine and forced to true by onExchangeCore; onCardOrLine refuses to clear
     * it while exchange mode is shown.
     */
    public final ObservableBoolean cardOrLine = new ObservableBoolean(false);
    public final ObservableBoolean hasStart = new ObservableBoolean(false);
    public final ObservableBoolean hasEnd = new ObservableBoolean(false);
    /**
     * Turns true when a load returns at least one core, or when initialization is refused because
     * the capacity is -1.
     */
    public final ObservableBoolean hasFiberCore = new ObservableBoolean(false);
    /**
     * Turns true only when a successful load returns an empty list. No other code in this class
     * sets it back to false.
     */
    public final ObservableBoolean canFiberCore = new ObservableBoolean(false);
    public final ObservableBoolean showExchangeCore = new ObservableBoolean(false);
    /**
     * Chooses which slot, A or B, the next selectExchangeCore call fills; onExchangeCore resets it
     * to A.
     */
    public final ObservableBoolean isSelectA = new ObservableBoolean(true);
    public final ObservableField<String> exchangeCoreAText = new ObservableField<>();
    public final ObservableField<String> exchangeCoreBText = new ObservableField<>();
    public final ObservableField<String> exchangeCoreAStateText = new ObservableField<>();
    public final ObservableField<String> exchangeCoreBStateText = new ObservableField<>();
    public final ObservableField<Integer> exchangeCoreAStateColor = new ObservableField<>();
    public final ObservableField<Integer> exchangeCoreBStateColor = new ObservableField<>();
    /**
     * The two cores picked for a swap, as entries taken from items; exchangeCore sends their
     * pairId values.
     */
    public HashMap<String, Object> selectA, selectB; // 保存对调纤芯

    /**
     * Bound list shown on screen. startReset and endReset also read it, so a reset acts on the
     * data from the last successful load.
     */
    public final ObservableList<HashMap<String, Object>> items = new ObservableArrayList<>();
    public final ObservableField<String> startName = new ObservableField<>();
    public final ObservableField<String> endName = new ObservableField<>();
    /**
     * These four flags are derived from the start and end type codes in onActivityCreated.
     */
    public final ObservableBoolean startShowR = new ObservableBoolean();
    public final ObservableBoolean startShowC = new ObservableBoolean();
    public final ObservableBoolean endShowR = new ObservableBoolean();
    public final ObservableBoolean endShowC = new ObservableBoolean();

    // 纤芯数量结果
    public final ObservableField<String> fiberCoreNumber = new ObservableField<>("0");
    // 占用数量结果
    public final ObservableField<String> occupyNumber = new ObservableField<>("0");
    // 可用数量结果
    public final ObservableField<String> freeNumber = new ObservableField<>("0");
    // 损坏数量结果
    public final ObservableField<String> faultNumber = new ObservableField<>("0");
    // 其他数量结果
    public final ObservableField<String> otherNumber = new ObservableField<>("0");

    /**
     * 是否触发了纤芯数量警告
     */
    public final ObservableBoolean isWarning = new ObservableBoolean(false);
    /**
     * 是否触发了未关联警告
     */
    public final ObservableBoolean isRelationWarning = new ObservableBoolean(false);
    /**
     * 是否触发了跨设备警告
     */
    public final ObservableBoolean isAbnormalWarning = new ObservableBoolean(false);
    /**
     * 是否触发了两端异常警告
     */
    public final ObservableBoolean isBothEndsWarning = new ObservableBoolean(false);

    /**
     * 请求纤芯数据
     *
     * @param optSectId 光缆ID
     */
    public void requestFiberCore(String optSectId) {
        // The loading dialog is opened before the request, and onNext and onError both close it
        // again.
        navigator.showLoadingDialog();
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.12:8951/increase-res-search/").create(NetService.class);
        Observable<FiberCoreBean> observable;
        // Queries the cores by cable id, passing the user code name along with it. The response is
        // read as a FiberCoreBean whose data is a list of core maps.
        observable = service.fiberCorePost("selectOptPairByOptSectId",
                ApplicationValue.getUserCodeName(),
                optSectId);
        new HttpUtils<FiberCoreBean>().connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that onActivityDestroyed can cancel the call if the screen closes
                // first.
                disposables.add(d);

            }

            @Override
            public void onNext(FiberCoreBean bean) {
                navigator.dismissLoadingDialog();
                // Only code 200 is processed. Any other code shows the server's msg and leaves
                // every field unchanged.
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> fiberCorelist = GsonUtils.objectToList(bean.getData());
                    // An empty result leaves items, the counters and the warning flags as they
                    // were and only sets canFiberCore.
                    if (fiberCorelist.size() > 0) {
                        // The counters are computed from the fresh response before items is
                        // replaced.
                        initNumber(fiberCorelist);
                        // The static list is created on first use and cleared on later loads. A
                        // reference already obtained from getFiberCoreList therefore sees the new
                        // content.
                        if (fiberCoreList == null) {
                            fiberCoreList = new ArrayList<>();
                        } else {
                            fiberCoreList.clear();
                        }
                        fiberCoreList.addAll(fiberCorelist);
                        // Clear plus addAll on the observable list makes the bound views redraw
                        // with the new cores.
                        items.clear();
                        items.addAll(fiberCorelist);
                        // Each flag is collected across all cores and connections and written once
                        // after the loop. One offending connection anywhere turns a flag on, and a
                        // clean reload turns it off again.
                        boolean warning1 = false;
                        boolean warning2 = false;
                        boolean warning3 = false;
                        for (int i = 0; i < items.size(); i++) {
                            // connectList is converted into a list of maps; each map is one
                            // connection record of this core.
                            ArrayList<HashMap<String, Object>> connectList = GsonUtils.objectToList(items.get(i).get("connectList"));
                            // 检查两端异常
                            if (connectList.size() == 2
                                    && connectList.get(0).get("termOprStateId") != null
                                    && connectList.get(1).get("termOprStateId") != null
                                    && !Objects.equals(connectList.get(0).get("termOprStateId"), connectList.get(1).get("termOprStateId"))
                            ) {
                                warning3 = true;
                            }
                            // A connection with neither superResId nor tieInId counts as unlinked.
                            // Otherwise tieInId, if present, takes priority over superResId, and
                            // that id must equal cableStartId or cableEndId. Example: tieInId "Q"
                            // with start "S" and end "E" sets the cross-device flag.
                            for (int j = 0; j < connectList.size(); j++) {
                                HashMap<String, Object> connectData = connectList.get(j);
                                // 检查设备关联异常
                                if (connectData.get("superResId") == null && connectData.get("tieInId") == null) {
                                    warning1 = true;
                                } else {
                                    // 检查跨设备连接
                                    if (connectData.get("tieInId") != null) {
                                        if (!Objects.equals(connectData.get("tieInId"), cableStartId) && !Objects.equals(connectData.get("tieInId"), cableEndId)) {
                                            warning2 = true;
                                        }
                                    } else if (connectData.get("superResId") != null) {
                                        if (!Objects.equals(connectData.get("superResId"), cableStartId) && !Objects.equals(connectData.get("superResId"), cableEndId)) {
                                            warning2 = true;
                                        }
                                    }
                                }
                            }
                        }
                        // Assigned only after the loop has looked at every connection of every
                        // core.
                        isRelationWarning.set(warning1);
                        isAbnormalWarning.set(warning2);
                        isBothEndsWarning.set(warning3);
                        // Set only in the non-empty branch, so an earlier true value survives a
                        // later empty load.
                        hasFiberCore.set(true);
                    } else {
                        canFiberCore.set(true);
                    }
                } else {
                    // Any non-200 code shows the server message and keeps the previous list on
                    // screen.
                    navigator.showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures produce a generic network-error tip, and the list is left
                // untouched.
                navigator.dismissLoadingDialog();
                navigator.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes the five counters from the given list. With an empty list, as used when capacity is
     * -1, every count becomes "0" and isWarning is true.
     */
    private void initNumber(ArrayList<HashMap<String, Object>> list) {
        // True when the capacity is unknown or differs from the number of cores returned. Example:
        // capacity 24 and 12 cores gives true; capacity 12 and 12 cores gives false.
        isWarning.set(cableFiberCoreNumber == -1 || cableFiberCoreNumber != list.size());
        // 纤芯数量
        fiberCoreNumber.set("" + list.size());
        // 占用数量
        int occupy = 0;
        for (int i = 0; i < list.size(); i++) {
            // oprStateId is compared with String.equals, so only string values equal to this code
            // are counted here.
            if ("170003".equals(list.get(i).get("oprStateId"))) {
                occupy++;
            }
        }
        occupyNumber.set("" + occupy);
        // 可用数量（空闲数量）
        int free = 0;
        for (int i = 0; i < list.size(); i++) {
            // Counts every core whose state is neither of the two codes. The occupied, free and
            // fault counts therefore always add up to the list size. Example: 10 cores, 3 with
            // "170003" and 1 with "170147", gives free 6.
            if (!"170003".equals(list.get(i).get("oprStateId")) && !"170147".equals(list.get(i).get("oprStateId"))) {
                free++;
            }
        }
        freeNumber.set("" + free);
        // 损坏（不可用）
        int fault = 0;
        for (int i = 0; i < list.size(); i++) {
            // Counts cores whose state string equals the same code that the free loop excludes.
            if ("170147".equals(list.get(i).get("oprStateId"))) {
                fault++;
            }
        }
        faultNumber.set("" + fault);
        // 其他
        int other = 0;
        for (int i = 0; i < list.size(); i++) {
            // Counts cores that have two or more connections, whatever their state, so this number
            // can overlap the other three.
            ArrayList<HashMap<String, Object>> connList = GsonUtils.objectToList(list.get(i).get("connectList"));
            if (connList.size() >= 2) {
                other++;
            }
        }
        otherNumber.set("" + other);
    }

    /**
     * 初始化纤芯
     */
    public void initFiberCore() {
        // When capacity is -1, no request is sent. The counters are zeroed, hasFiberCore is set
        // and the user is asked to fill in the core count on the cable section first.
        if (cableFiberCoreNumber == -1) {
            initNumber(new ArrayList<>());
            hasFiberCore.set(true);
            navigator.showTips("请先补全光缆段中纤芯数量字段");
        } else {
            navigator.showLoadingDialog();
            NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-operation/").create(NetService.class);
            // Body sent to lineApi/initPairList: the user code name, the cable id and the
            // validated capacity (1..1000).
            HashMap<String, Object> param = new HashMap<>();
            param.put("reqDb", ApplicationValue.getUserCodeName());
            param.put("resId", cableId);
            param.put("capacity", cableFiberCoreNumber);
            HttpUtils.post(service.universalPost("lineApi", "initPairList", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);

                }

                @Override
                public void onNext(UniversalBean bean) {
                    navigator.dismissLoadingDialog();
                    if (bean.getCode() == 200) {
                        HashMap<String, Object> data = GsonUtils.objectToMap(bean.getData());
                        // status is normalized by StrUtils.getIntStr before it is compared with
                        // "1". Success reloads the list; otherwise the server's "mess" text is
                        // shown.
                        if ("1".equals(StrUtils.getIntStr(data.get("status")))) {
                            navigator.showTips("初始化成功");
                            // The reload runs only after the server has confirmed that
                            // initialization succeeded.
                            requestFiberCore(cableId);
                        } else {
                            navigator.showTips(data.get("mess"));
                        }
                    } else {
                        navigator.showTips(bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    navigator.dismissLoadingDialog();
                    navigator.showTips("网络异常");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 重新初始化光纤纤芯
     */
    public void onReInitFiberCore() {
        // Hands the decision to the navigator instead of sending a request itself. reInitFiberCore
        // below performs the request.
        navigator.reInitFiberCore();
    }

    /**
     * Same flow as initFiberCore: it refuses when capacity is -1, otherwise posts initPairList and
     * reloads when status is "1".
     */
    public void reInitFiberCore() {
        if (cableFiberCoreNumber == -1) {
            initNumber(new ArrayList<>());
            hasFiberCore.set(true);
            navigator.showTips("请先补全光缆段中纤芯数量字段");
        } else {
            navigator.showLoadingDialog();
            NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-operation/").create(NetService.class);
            HashMap<String, Object> param = new HashMap<>();
            param.put("reqDb", ApplicationValue.getUserCodeName());
            param.put("resId", cableId);
            param.put("capacity", cableFiberCoreNumber);
            HttpUtils.post(service.universalPost("lineApi", "initPairList", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);

                }

                @Override
                public void onNext(UniversalBean bean) {
                    navigator.dismissLoadingDialog();
                    if (bean.getCode() == 200) {
                        HashMap<String, Object> data = GsonUtils.objectToMap(bean.getData());
                        if ("1".equals(StrUtils.getIntStr(data.get("status")))) {
                            navigator.showTips("初始化成功");
                            requestFiberCore(cableId);
                        } else {
                            navigator.showTips(data.get("mess"));
                        }
                    } else {
                        navigator.showTips(bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    navigator.dismissLoadingDialog();
                    navigator.showTips("网络异常");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 绑定接口
     *
     * @param navigator 接口本体
     */
    public void setNavigator(FiberCoreListNavigator navigator) {
        // Must be called before onActivityCreated, which immediately calls requestFiberCore and so
        // uses the navigator.
        this.navigator = navigator;
    }

    /**
     * 在Activity生命周期onCreated里调用代码
     *
     * @param data intent数据
     */
    void onActivityCreated(HashMap<String, Object> data) {
        // isNumeric is checked before parseInt, then the range is limited to 1..1000. Example:
        // "48" becomes 48, while "0", "1200" or a missing value becomes -1.
        if (data.get("capacity") != null && ValueUtils.isNumeric(data.get("capacity"))) {
            cableFiberCoreNumber = Integer.parseInt(StrUtils.getStr(data.get("capacity")));
            if (cableFiberCoreNumber < 1 || cableFiberCoreNumber > 1000) {
                cableFiberCoreNumber = -1;
            }
        } else {
            cableFiberCoreNumber = -1;
        }
        cableId = GsonUtils.getSrt(data.get("GID"));
        cableStartType = GsonUtils.getSrt(data.get("cableStart_Type"));
        cableEndType = GsonUtils.getSrt(data.get("cableEnd_Type"));
        cableStartId = GsonUtils.getSrt(data.get("cableStart_Id"));
        cableEndId = GsonUtils.getSrt(data.get("cableEnd_Id"));
        // String.valueOf turns a null type into "null", which matches no case. Codes not listed,
        // such as "5", leave the logic name at its earlier value, which is null on first use.
        switch (String.valueOf(data.get("cableStart_Type"))) {
            case "1":
                cableStartResLogicName = "ODF_Equt";
                break;
            case "2":
                cableStartResLogicName = "joint";
                break;
            case "3":
                cableStartResLogicName = "OCC_Equt";
                break;
            case "4":
                cableStartResLogicName = "ODB_Equt";
                break;
            case "6":
                cableStartResLogicName = "generator";
                break;
            case "7":
                cableStartResLogicName = "integratedBox";
                break;
            case "8":
                cableStartResLogicName = "EquipmentPoint";
                break;
        }
        // Same code-to-name table as for the start. Example: "3" gives OCC_Equt and "2" gives
        // joint.
        switch (String.valueOf(data.get("cableEnd_Type"))) {
            case "1":
                cableEndResLogicName = "ODF_Equt";
                break;
            case "2":
                cableEndResLogicName = "joint";
                break;
            case "3":
                cableEndResLogicName = "OCC_Equt";
                break;
            case "4":
                cableEndResLogicName = "ODB_Equt";
                break;
            case "6":
                cableEndResLogicName = "generator";
                break;
            case "7":
                cableEndResLogicName = "integratedBox";
                break;
            case "8":
                cableEndResLogicName = "EquipmentPoint";
                break;
        }
        startName.set(GsonUtils.getSrt(data.get("cableStart")));
        endName.set(GsonUtils.getSrt(data.get("cableEnd")));
        // An end counts as present only when both its id and its name are non-empty.
        hasStart.set(!"".equals(cableStartId) && !"".equals(startName.get()));
        hasEnd.set(!"".equals(cableEndId) && !"".equals(endName.get()));
        // Compared with String.equals on the raw value, so only string codes match. C is shown for
        // types "1", "3" and "4", R for "2" and "3"; type "3" shows both.
        startShowC.set("1".equals(data.get("cableStart_Type")) || "3".equals(data.get("cableStart_Type")) || "4".equals(data.get("cableStart_Type")));
        startShowR.set("2".equals(data.get("cableStart_Type")) || "3".equals(data.get("cableStart_Type")));
        endShowC.set("1".equals(data.get("cableEnd_Type")) || "3".equals(data.get("cableEnd_Type")) || "4".equals(data.get("cableEnd_Type")));
        endShowR.set("2".equals(data.get("cableEnd_Type")) || "3".equals(data.get("cableEnd_Type")));
        // The first load happens here, after every field the load and its warnings rely on has
        // been set.
        requestFiberCore(this.cableId);
    }

    /**
     * 在Activity生命周期onDestroy里调用代码
     */
    void onActivityDestroyed() {
        // Cancels every pending request, so their onNext and onError never run after the screen is
        // gone.
        disposables.clear();
        navigator = null;
        // The static list is emptied in place before the reference is dropped. Any list previously
        // returned by getFiberCoreList is emptied too.
        if (fiberCoreList != null) {
            fiberCoreList.clear();
            fiberCoreList = null;
        }
    }

    /**
     * 点击卡片视图/线路视图
     */
    public void onCardOrLine() {
        // Clearing cardOrLine is refused while exchange mode is shown, keeping the view that
        // onExchangeCore forced on.
        if (cardOrLine.get() && showExchangeCore.get()) {
            navigator.showTips("请先退出纤芯对调模式");
        } else {
            cardOrLine.set(!cardOrLine.get());
        }
    }

    /**
     * 显示添加纤芯弹窗
     */
    @Deprecated
    public void onAddFiberCore() {
        // Asks the navigator to show the add dialog for resource type "optPair", with the flag
        // false.
        navigator.onAddFiberCore("optPair", false);
    }

    /**
     * 保存纤芯连接关系修改
     *
     * @param dataList 纤芯列表
     */
    public void onFiberCoreChange(ArrayList<HashMap<String, Object>> dataList) {
        // Sends the edited cores as "datas" with resType "pair". Success reloads the list.
        navigator.showLoadingDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("reqDb", ApplicationValue.getUserCodeName());
        param.put("resType", "pair");
        param.put("datas", dataList);
        HttpUtils.post(service.universalPost("unionEqpApi", "updateUnionEqp", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(UniversalBean bean) {
                navigator.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    navigator.showTips("修改成功");
                    requestFiberCore(cableId);
                } else {
                    // On failure this shows the response data as text, not msg.
                    navigator.showTips(StrUtils.getStr(bean.getData()));
                }
            }

            @Override
            public void onError(Throwable e) {
                navigator.dismissLoadingDialog();
                navigator.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取光路信息
     */
    public void getLightPathList() {
        // A cached result skips the request entirely. Reopening the list after a change therefore
        // shows the old light paths.
        if (lightPathList != null) {
            navigator.showLightPathList(lightPathList);
        } else {
            navigator.showLoadingDialog();
            NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-search/").create(NetService.class);
            HashMap<String, Object> param = new HashMap<>();
            param.put("reqDb", ApplicationValue.getUserCodeName());
            param.put("id", cableId);
            // Light paths are looked up by the cable id, using type "optSect".
            param.put("type", "optSect");
            HttpUtils.post(service.universalPost("optRes", "selectRoadInfoByEqpId", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);

                }

                @Override
                public void onNext(UniversalBean bean) {
                    navigator.dismissLoadingDialog();
                    if (bean.getCode() == 200) {
                        lightPathList = GsonUtils.objectToList(bean.getData());
                        // An empty result is still cached, so later calls show an empty list
                        // instead of this tip.
                        if (lightPathList.isEmpty()) {
                            navigator.showTips("暂无光路信息");
                        } else {
                            navigator.showLightPathList(lightPathList);
                        }
                    } else {
                        navigator.showTips(bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    navigator.dismissLoadingDialog();
                    navigator.showTips("网络异常");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 纤芯对调
     */
    public void onExchangeCore() {
        // Enters swap mode: it forces cardOrLine on, blanks both labels, starts with slot A and
        // forgets earlier picks. The state colors are not reset here.
        cardOrLine.set(true);
        exchangeCoreAText.set("");
        exchangeCoreBText.set("");
        exchangeCoreAStateText.set("");
        exchangeCoreBStateText.set("");
        showExchangeCore.set(true);
        isSelectA.set(true);
        selectA = null;
        selectB = null;
    }

    /**
     * 选择纤芯
     *
     * @param isSelectA true则选择A纤芯 ， false则选择B纤芯
     */
    public void onSelectCore(boolean isSelectA) {
        // Lets the user pick which slot the next tapped core fills.
        this.isSelectA.set(isSelectA);
    }

    /**
     * 选择纤芯结果
     *
     * @param item 选择操作的纤芯
     */
    public void selectExchangeCore(HashMap<String, Object> item) {
        // Fills the active slot from the tapped core, then updates its label and state text and
        // color.
        if (isSelectA.get()) {
            // HashMap.equals compares contents, so any entry with identical fields also counts as
            // the one already in B.
            if (selectB != null && selectB.equals(item)) {
                navigator.showTips("该纤芯已被B选择");
                return;
            }
            selectA = item;
            exchangeCoreAText.set(StrUtils.getStr(item.get("pairName")));
            // Both the short code "3" and the long code "170003" map to the occupied label; "10"
            // and "170147" map to damaged; any other value maps to free.
            if ("3".equals(item.get("oprStateId")) || "170003".equals(item.get("oprStateId"))) {
                exchangeCoreAStateText.set("占用");
                exchangeCoreAStateColor.set(Color.parseColor("#34F43D"));
            } else if ("10".equals(item.get("oprStateId")) || "170147".equals(item.get("oprStateId"))) {
                exchangeCoreAStateText.set("损坏");
                exchangeCoreAStateColor.set(Color.parseColor("#FF7D7D"));
            } else {
                exchangeCoreAStateText.set("空闲");
                exchangeCoreAStateColor.set(Color.parseColor("#9E9D9D"));
            }
            // After A is chosen, the next selection goes to B automatically. After B, the slot
            // stays on B, so further taps replace B.
            isSelectA.set(false);
        } else {
            // Mirrors the A check, so one core can never fill both slots.
            if (selectA != null && selectA.equals(item)) {
                navigator.showTips("该纤芯已被A选择");
                return;
            }
            selectB = item;
            exchangeCoreBText.set(StrUtils.getStr(item.get("pairName")));
            if ("3".equals(item.get("oprStateId")) || "170003".equals(item.get("oprStateId"))) {
                exchangeCoreBStateText.set("占用");
                exchangeCoreBStateColor.set(Color.parseColor("#34F43D"));
            } else if ("10".equals(item.get("oprStateId")) || "170147".equals(item.get("oprStateId"))) {
                exchangeCoreBStateText.set("损坏");
                exchangeCoreBStateColor.set(Color.parseColor("#FF7D7D"));
            } else {
                exchangeCoreBStateText.set("空闲");
                exchangeCoreBStateColor.set(Color.parseColor("#9E9D9D"));
            }
        }
    }

    /**
     * 选择纤芯操作结果
     *
     * @param confirm true则确认选择 ， false则结束选择
     */
    public void onSelectExchangeCoreResult(boolean confirm) {
        // Confirming requires both slots. The first empty slot is reported and no request is made.
        if (confirm) {
            if (selectA == null) {
                navigator.showTips("请选择A纤芯");
            } else if (selectB == null) {
                navigator.showTips("请选择B纤芯");
            } else {
                exchangeCore();
            }
        } else {
            // Cancelling only hides the panel; selectA and selectB stay until the next
            // onExchangeCore.
            showExchangeCore.set(false);
        }
    }

    /**
     * Only reached from onSelectExchangeCoreResult after both selections are checked as non-null.
     */
    private void exchangeCore() {
        navigator.showLoadingDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("reqDb", ApplicationValue.getUserCodeName());
        param.put("resType", "optPair");
        // The pairId of slot A is sent as aid and that of slot B as zid, with resType "optPair".
        param.put("aid", selectA.get("pairId"));
        param.put("zid", selectB.get("pairId"));
        HttpUtils.post(service.universalPost("lineApi", "optTermOrModuleExchange", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(UniversalBean bean) {
                navigator.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    navigator.showTips("对调成功");
                    // Success leaves swap mode and reloads. A failure keeps the mode open with the
                    // same selections.
                    showExchangeCore.set(false);
                    requestFiberCore(cableId);
                } else {
                    navigator.showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                navigator.dismissLoadingDialog();
                navigator.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 起始配线
     *
     * @param type 容 / 城
     */
    public void onStartConfig(String type) {
        // For "rong" it builds a cable guide from the start type and id. For "cheng" the start
        // equipment must be ODF_Equt, OCC_Equt or ODB_Equt, sent as eqpId_Type "1", "2" or "3";
        // any other equipment stops with a tip. Example: start type "3" gives OCC_Equt and
        // eqpId_Type "2". Any other type string leaves the guide empty and still continues.
        HashMap<String, Object> ribbonCableGuide = new HashMap<>();
        if ("rong".equals(type)) {
            ribbonCableGuide.put("resLogicName", "cable");
            ribbonCableGuide.put("cableStart_Type", cableStartType);
            ribbonCableGuide.put("cableStart_Id", cableStartId);
        } else if ("cheng".equals(type)) {
            if ("ODF_Equt".equals(cableStartResLogicName)) {
                ribbonCableGuide.put("eqpId_Type", "1");
                ribbonCableGuide.put("eqpId_Id", cableStartId);
            } else if ("OCC_Equt".equals(cableStartResLogicName)) {
                ribbonCableGuide.put("eqpId_Type", "2");
                ribbonCableGuide.put("eqpId_Id", cableStartId);
            } else if ("ODB_Equt".equals(cableStartResLogicName)) {
                ribbonCableGuide.put("eqpId_Type", "3");
                ribbonCableGuide.put("eqpId_Id", cableStartId);
            } else {
                navigator.showTips("不支持的设备类型");
                return;
            }
            // The "cheng" path also asks for the first page of up to 100 shelf records.
            ribbonCableGuide.put("resLogicName", "cnctShelf");
            ribbonCableGuide.put("start", 1);
            ribbonCableGuide.put("limit", 100);
        }
        // Describes the cable from the start side, with the start as the current equipment and the
        // end as the opposite one.
        HashMap<String, Object> attr = new HashMap<>();
        attr.put("cableStart", startName.get());
        attr.put("cableEnd", endName.get());
        attr.put("cableStart_Id", cableStartId);
        attr.put("cableEnd_Id", cableEndId);
        attr.put("currentEquipmentName", startName.get());
        attr.put("currentEquipmentId", cableStartId);
        attr.put("oppositeEquipmentName", endName.get());
        attr.put("oppositeEquipmentId", cableEndId);
        attr.put("GID", cableId);
        // The boolean tells the navigator whether the "rong" path was taken.
        navigator.onConfig(ribbonCableGuide, attr, "rong".equals(type));
    }

    /**
     * 结束配线
     *
     * @param type 容 / 城
     */
    public void onEndConfig(String type) {
        // Mirror of onStartConfig for the end equipment; the same type checks apply to
        // cableEndResLogicName.
        HashMap<String, Object> ribbonCableGuide = new HashMap<>();
        if ("rong".equals(type)) {
            ribbonCableGuide.put("resLogicName", "cable");
            // The end values are placed under the cableStart_ keys, so the receiver reads the end
            // as its start.
            ribbonCableGuide.put("cableStart_Type", cableEndType);
            ribbonCableGuide.put("cableStart_Id", cableEndId);
        } else if ("cheng".equals(type)) {
            if ("ODF_Equt".equals(cableEndResLogicName)) {
                ribbonCableGuide.put("eqpId_Type", "1");
                ribbonCableGuide.put("eqpId_Id", cableEndId);
            } else if ("OCC_Equt".equals(cableEndResLogicName)) {
                ribbonCableGuide.put("eqpId_Type", "2");
                ribbonCableGuide.put("eqpId_Id", cableEndId);
            } else if ("ODB_Equt".equals(cableEndResLogicName)) {
                ribbonCableGuide.put("eqpId_Type", "3");
                ribbonCableGuide.put("eqpId_Id", cableEndId);
            } else {
                navigator.showTips("不支持的设备类型");
                return;
            }
            ribbonCableGuide.put("resLogicName", "cnctShelf");
            ribbonCableGuide.put("start", 1);
            ribbonCableGuide.put("limit", 100);
        }
        HashMap<String, Object> attr = new HashMap<>();
        attr.put("cableStart", startName.get());
        attr.put("cableEnd", endName.get());
        attr.put("cableStart_Id", cableStartId);
        attr.put("cableEnd_Id", cableEndId);
        // Current and opposite are swapped compared with onStartConfig, so the end becomes the
        // current equipment.
        attr.put("currentEquipmentName", endName.get());
        attr.put("currentEquipmentId", cableEndId);
        attr.put("oppositeEquipmentName", startName.get());
        attr.put("oppositeEquipmentId", cableStartId);
        attr.put("GID", cableId);
        navigator.onConfig(ribbonCableGuide, attr, "rong".equals(type));
    }

    /**
     * 起始重置
     */
    public void onStartReset() {
        // Asks for confirmation first. Only option 0 from the dialog runs startReset.
        CommonDialog.newInstance().setTitle("提示").setContent("确认重置起始设备吗？").setPositive("确认").setNegative("取消")
                .setListener((view, option) -> {
                    if (option == 0) {
                        startReset();
                    }
                }).show(navigator.getManager());
    }

    private void startReset() {
        navigator.showLoadingDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-operation/").create(NetService.class);
        ArrayList<HashMap<String, Object>> conjunctionDataList = new ArrayList<>();
        // Walks the items filled by the last successful requestFiberCore. For each
        // connection at the start device it queues the far side for removal. For example, pair P
        // with resAId=P, resBId=T gives {resId:P, conjunctionResId:T,
        // conjunctionResTypeId:resBTypeId}.
        for (HashMap<String, Object> item : items) {
            ArrayList<HashMap<String, Object>> connectDatas = GsonUtils.objectToList(item.get("connectList"));
            for (HashMap<String, Object> connectData : connectDatas) {
                // superResId is checked first, and tieInId only when superResId is null. This is
                // the reverse of the priority used by the warning check in requestFiberCore.
                if (connectData.get("superResId") != null) {
                    if (Objects.equals(connectData.get("superResId"), cableStartId)) {
                        // Whichever side of the connection is this core decides which side is
                        // queued. A connection whose resAId and resBId both differ from pairId is
                        // skipped.
                        if (Objects.equals(connectData.get("resAId"), item.get("pairId"))) {
                            HashMap<String, Object> conjunctionData = new HashMap<>();
                            conjunctionData.put("resId", item.get("pairId"));
                            conjunctionData.put("conjunctionResId", connectData.get("resBId"));
                            conjunctionData.put("conjunctionResTypeId", connectData.get("resBTypeId"));
                            conjunctionDataList.add(conjunctionData);
                        } else if (Objects.equals(connectData.get("resBId"), item.get("pairId"))) {
                            HashMap<String, Object> conjunctionData = new HashMap<>();
                            conjunctionData.put("resId", item.get("pairId"));
                            conjunctionData.put("conjunctionResId", connectData.get("resAId"));
                            conjunctionData.put("conjunctionResTypeId", connectData.get("resATypeId"));
                            conjunctionDataList.add(conjunctionData);
                        }
                    }
                } else if (connectData.get("tieInId") != null) {
                    if (Objects.equals(connectData.get("tieInId"), cableStartId)) {
                        if (Objects.equals(connectData.get("resAId"), item.get("pairId"))) {
                            HashMap<String, Object> conjunctionData = new HashMap<>();
                            conjunctionData.put("resId", item.get("pairId"));
                            conjunctionData.put("conjunctionResId", connectData.get("resBId"));
                            conjunctionData.put("conjunctionResTypeId", connectData.get("resBTypeId"));
                            conjunctionDataList.add(conjunctionData);
                        } else if (Objects.equals(connectData.get("resBId"), item.get("pairId"))) {
                            HashMap<String, Object> conjunctionData = new HashMap<>();
                            conjunctionData.put("resId", item.get("pairId"));
                            conjunctionData.put("conjunctionResId", connectData.get("resAId"));
                            conjunctionData.put("conjunctionResTypeId", connectData.get("resATypeId"));
                            conjunctionDataList.add(conjunctionData);
                        }
                    }
                }
            }
        }
        // The list can be empty when no connection touches the start device; the request is sent
        // anyway.
        HashMap<String, Object> param = new HashMap<>();
        param.put("reqDb", ApplicationValue.getUserCodeName());
        param.put("conjunctionList", conjunctionDataList);
        HttpUtils.post(service.universalPost("lineApi", "batchRemoveConjunction", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(UniversalBean bean) {
                navigator.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    navigator.showTips("重置成功");
                    // A reload after success brings items back in line with the server before the
                    // next reset reads it.
                    requestFiberCore(cableId);
                } else {
                    navigator.showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                navigator.dismissLoadingDialog();
                navigator.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 结束重置
     */
    public void onEndReset() {
        // Confirmation for the end device; only option 0 runs endReset.
        CommonDialog.newInstance().setTitle("提示").setContent("确认重置终止设备吗？").setPositive("确认").setNegative("取消")
                .setListener((view, option) -> {
                    if (option == 0) {
                        endReset();
                    }
                }).show(navigator.getManager());
    }

    private void endReset() {
        navigator.showLoadingDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-operation/").create(NetService.class);
        ArrayList<HashMap<String, Object>> conjunctionDataList = new ArrayList<>();
        // Same walk as startReset, but it matches superResId or tieInId against cableEndId. For
        // each match it queues the far side of the connection relative to this core's pairId.
        for (HashMap<String, Object> item : items) {
            ArrayList<HashMap<String, Object>> connectDatas = GsonUtils.objectToList(item.get("connectList"));
            for (HashMap<String, Object> connectData : connectDatas) {
                if (connectData.get("superResId") != null) {
                    if (Objects.equals(connectData.get("superResId"), cableEndId)) {
                        if (Objects.equals(connectData.get("resAId"), item.get("pairId"))) {
                            HashMap<String, Object> conjunctionData = new HashMap<>();
                            conjunctionData.put("resId", item.get("pairId"));
                            conjunctionData.put("conjunctionResId", connectData.get("resBId"));
                            conjunctionData.put("conjunctionResTypeId", connectData.get("resBTypeId"));
                            conjunctionDataList.add(conjunctionData);
                        } else if (Objects.equals(connectData.get("resBId"), item.get("pairId"))) {
                            HashMap<String, Object> conjunctionData = new HashMap<>();
                            conjunctionData.put("resId", item.get("pairId"));
                            conjunctionData.put("conjunctionResId", connectData.get("resAId"));
                            conjunctionData.put("conjunctionResTypeId", connectData.get("resATypeId"));
                            conjunctionDataList.add(conjunctionData);
                        }
                    }
                } else if (connectData.get("tieInId") != null) {
                    if (Objects.equals(connectData.get("tieInId"), cableEndId)) {
                        if (Objects.equals(connectData.get("resAId"), item.get("pairId"))) {
                            HashMap<String, Object> conjunctionData = new HashMap<>();
                            conjunctionData.put("resId", item.get("pairId"));
                            conjunctionData.put("conjunctionResId", connectData.get("resBId"));
                            conjunctionData.put("conjunctionResTypeId", connectData.get("resBTypeId"));
                            conjunctionDataList.add(conjunctionData);
                        } else if (Objects.equals(connectData.get("resBId"), item.get("pairId"))) {
                            HashMap<String, Object> conjunctionData = new HashMap<>();
                            conjunctionData.put("resId", item.get("pairId"));
                            conjunctionData.put("conjunctionResId", connectData.get("resAId"));
                            conjunctionData.put("conjunctionResTypeId", connectData.get("resATypeId"));
                            conjunctionDataList.add(conjunctionData);
                        }
                    }
                }
            }
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("reqDb", ApplicationValue.getUserCodeName());
        // The collected pairs are sent in a single batchRemoveConjunction call; an empty list is
        // sent as well.
        param.put("conjunctionList", conjunctionDataList);
        HttpUtils.post(service.universalPost("lineApi", "batchRemoveConjunction", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(UniversalBean bean) {
                navigator.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    navigator.showTips("重置成功");
                    // Reloads so that items reflects the removed connections.
                    requestFiberCore(cableId);
                } else {
                    navigator.showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                navigator.dismissLoadingDialog();
                navigator.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * activity返回的result调用
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     */
    void result(int requestCode, int resultCode) {
        // Only these request/result pairs reload the list.
        switch (requestCode) {
            // Example: request 0 with result 4 reloads, request 1 with RESULT_OK does not, and any
            // other request code does nothing.
            case 0:
                if (resultCode == 2 || resultCode == 4 || resultCode == Activity.RESULT_OK) {
                    requestFiberCore(this.cableId);
                }
                break;
            case 1:
                if (resultCode == 3) {
                    requestFiberCore(this.cableId);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    requestFiberCore(this.cableId);
                }
                break;
        }
    }

    /**
     * 获取光纤纤芯列表
     */
    public static ArrayList<HashMap<String, Object>> getFiberCoreList() {
        // Returns the live static list, not a copy. When it is null, a new empty list is returned,
        // so callers never receive null, but additions to that list are not kept.
        return fiberCoreList == null ? new ArrayList<>() : fiberCoreList;
    }
}
