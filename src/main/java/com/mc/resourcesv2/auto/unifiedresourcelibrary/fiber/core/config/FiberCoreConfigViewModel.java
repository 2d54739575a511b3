/*
 * Links the fiber cores of one cable either to terminals on a shelf of modules or to the fiber
 * cores of a second cable, and saves the pending links in one request. onActivityCreated reads the
 * cable's existing connections into label and opposite-end maps, then onRequest loads either
 * shelves, which initModel sorts for onSelectModel, or candidate cables for selectCable and
 * requestFiberCore. onSelectModel fetches and caches a shelf, getPointRelation marks terminals
 * already linked elsewhere, and initPoint builds the terminal grid views through one of eight
 * drawing methods. Taps and batch ranges append optPair entries to relationList while selectPos
 * walks the fiber core list; onSave confirms and posts relationList.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModel;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog.SelectCableDialog;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.FiberCoreBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.LogUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.ValueUtil;
import com.mc.resourcesv2.utils.ValueUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class FiberCoreConfigViewModel extends ViewModel {

    /**
     * Title text: set to the equipment name once shelves load, or to the chosen cable's name once
     * that cable's fiber cores load.
     */
    public final ObservableField<String> name = new ObservableField<>();
    /**
     * onRequest sets this to isSearchCable only after a non-empty reply, so an empty reply leaves
     * the initial true in place.
     */
    public final ObservableBoolean showFiberCoreOrPoint = new ObservableBoolean(true);
    /**
     * Fiber cores of this cable, copied from terminateList in onActivityCreated; selectPos indexes
     * the next one to link, and every linking path checks selectPos against this size before
     * building anything.
     */
    public final ObservableList<HashMap<String, Object>> list = new ObservableArrayList<>();
    /**
     * GIDs of every terminal on the shelf last fetched, rebuilt by getPointRelation; used there to
     * tell which end of a returned relation lies on this shelf.
     */
    public final ArrayList<String> pointIdList = new ArrayList<>();
    /**
     * pairIds of this cable's fiber cores, so getPointRelation can leave alone relations whose
     * other end is one of them.
     */
    public final ArrayList<String> fiberCoreIdList = new ArrayList<>();
    /**
     * Position in list of the fiber core the next link uses; each non-manual tap advances it by
     * one, even past the end, after which the size checks make further taps link nothing.
     */
    public final ObservableInt selectPos = new ObservableInt(0);
    /**
     * Fiber cores of the cable picked in selectCable, replaced whole on each successful
     * requestFiberCore; onRelation reads the tapped position from it.
     */
    public final ObservableList<HashMap<String, Object>> fiberCoreList = new ObservableArrayList<>();

    /**
     * Set by setNavigator and cleared by onActivityDestroyed; every request callback, dialog and
     * tip in this class dereferences it.
     */
    private FiberCoreConfigNavigator navigator;
    /**
     * Collects each request's Disposable in onSubscribe so onActivityDestroyed can cancel all of
     * them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Raised after a fiber-core link or when manual mode starts in the fiber core list;
     * ObservableBoolean notifies only when its value changes, so a later set(true) reaches
     * observers only if the flag was reset to false in between.
     */
    public final ObservableBoolean notifyFiberCore = new ObservableBoolean(false);
    /**
     * GID of this cable, read in onActivityCreated; written as resAEqp_Id on every conjunction
     * built here and used to drop this cable from the cable search results.
     */
    private String cableId;
    private String equipmentName;
    /**
     * Current equipment id: conjunctions built on tap use it as resZEqp_Id, and connections whose
     * superResId or tieInId equals it feed currentRelationMap.
     */
    private String equipmentId;

    /**
     * Must run before onActivityCreated, which starts a request that shows the loading dialog
     * through the navigator at once.
     */
    public void setNavigator(FiberCoreConfigNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Asks for confirmation and then saves; the question switches to a longer warning when a
     * pending link touches an id that currentRelationMap holds the marker string for, which
     * getPointRelation sets for terminals linked to something outside this cable.
     */
    public void onSave() {
        // With no link made in this session nothing is posted; only a tip is shown.
        if (relationList.size() == 0) {
            navigator.showTips("您没有进行任何关联操作");
            return;
        }
        String tips = "确认保存吗？";
        // Scans every conjunction of every pending optPair, including the copied opposite-end
        // ones; one match is enough to switch the text.
        for (int i1 = 0; i1 < relationList.size(); i1++) {
            ArrayList<HashMap<String, Object>> optConjunctions = GsonUtils.objectToList(relationList.get(i1).get("optConjunctions"));
            if (optConjunctions.size() > 0) {
                for (int i2 = 0; i2 < optConjunctions.size(); i2++) {
                    // Both ids are read with toString, so a conjunction missing resA_Id or resB_Id
                    // throws here.
                    String resAId = optConjunctions.get(i2).get("resA_Id").toString();
                    String resBId = optConjunctions.get(i2).get("resB_Id").toString();
                    // Both ends are checked because either may be the marked terminal; ids with no
                    // entry, or whose entry is a fiber core number, do not count.
                    if ("占".equals(currentRelationMap.get(resAId)) || "占".equals(currentRelationMap.get(resBId))){
                        tips = "当前关联关系中含有被其他纤芯关联的端子，保存后将会覆盖关联关系，确认保存吗？";
                        // Setting i1 to the size ends the outer loop once the break ends the inner
                        // one, so the scan stops at the first match.
                        i1 = relationList.size();
                        break;
                    }
                }
            }
        }

        // The listener saves only on choice 0; any other choice does nothing, and relationList
        // stays as it is for further edits.
        CommonDialog.newInstance()
                .setTitle("提示")
                .setContent(tips)
                .setPositive("确认")
                .setNegative("取消")
                .setListener((dialog, which) -> {
                    switch (which) {
                        case 0:
                            save();
                            break;
                    }
                })
                .show(navigator.getManager());
    }

    /**
     * Posts the whole relationList as JSON in one request; result "0" finishes the screen with -1,
     * and any other result shows the server's info text and keeps the pending links.
     */
    private void save() {
        navigator.showLoadingDialog();
        Observable<BaseBean> observable = HttpUtils
                .getNoServiceRetrofit(Urls.main)
                .create(NetService.class)
                .universalPost("rm!updateOptPairConnect.interface",
                        GsonUtils.getGson().toJson(relationList),
                        ApplicationValue.UID);
        new HttpUtils<BaseBean>().connect(observable, new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The dialog is dismissed before branching so both outcomes leave no spinner
                // behind.
                navigator.dismissLoadingDialog();
                // onFinish(-1) is the exit used on a successful save; the empty-result exits
                // elsewhere pass 0.
                if ("0".equals(baseBean.getResult())) {
                    navigator.onFinish(-1);
                } else {
                    navigator.showTips(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure keeps relationList, so the same save can be tried again.
                navigator.dismissLoadingDialog();
                navigator.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called once per screen with the request map, the selected cable row, its fiber cores and the
     * mode flag. It fills cableNumberMap, currentRelationMap and oppositeRelationMap from the
     * cores' existing connections, copies the cores into list, then starts onRequest.
     */
    void onActivityCreated(HashMap<String, Object> map, HashMap<String, Object> item, ArrayList<HashMap<String, Object>> terminateList, boolean isSearchCable) {
        // item must hold GID, currentEquipmentName, currentEquipmentId and oppositeEquipmentId; a
        // missing key throws at toString before any state is filled.
        cableId = item.get("GID").toString();
        equipmentName = item.get("currentEquipmentName").toString();
        equipmentId = item.get("currentEquipmentId").toString();
        // First pass: for each core record its id and number, then label the far end of every
        // connection that lies on the current equipment with this core's pairNo.
        for (int i = 0; i < terminateList.size(); i++) {
            fiberCoreIdList.add(terminateList.get(i).get("pairId").toString());
            cableNumberMap.put(terminateList.get(i).get("pairId").toString(), terminateList.get(i).get("pairNo"));
            ArrayList<HashMap<String, Object>> connectList = GsonUtils.objectToList(terminateList.get(i).get("connectList"));
            for (int c = 0; c < connectList.size(); c++) {
                HashMap<String, Object> connectItem = connectList.get(c);
                // When the core is not resAId the far end is resA; otherwise, if the core is also
                // not resBId, the far end is resB. A connection matching the current equipment on
                // superResId or tieInId is labelled; e.g. a core with pairNo 7 linked to terminal
                // T here gives T -> 7.
                if (!terminateList.get(i).get("pairId").equals(connectItem.get("resAId"))) {
                    if (connectItem.get("superResId") != null && connectItem.get("superResId").toString().equals(equipmentId)) {
                        currentRelationMap.put(connectItem.get("resAId").toString(), terminateList.get(i).get("pairNo"));
                    } else if (connectItem.get("tieInId") != null && connectItem.get("tieInId").equals(equipmentId)) {
                        currentRelationMap.put(connectItem.get("resAId").toString(), terminateList.get(i).get("pairNo"));
                    }
                } else if (!terminateList.get(i).get("pairId").equals(connectItem.get("resBId"))) {
                    if (connectItem.get("superResId") != null && connectItem.get("superResId").toString().equals(equipmentId)) {
                        currentRelationMap.put(connectItem.get("resBId").toString(), terminateList.get(i).get("pairNo"));
                    } else if (connectItem.get("tieInId") != null && connectItem.get("tieInId").equals(equipmentId)) {
                        currentRelationMap.put(connectItem.get("resBId").toString(), terminateList.get(i).get("pairNo"));
                    }
                }
            }
        }

        // Second pass: connections that end on the opposite equipment become ready-made
        // optConjunction maps keyed by this core's id, which pointClick and onRelation append to
        // each new optPair for that core.
        String oppositeEquipmentId = item.get("oppositeEquipmentId").toString();
        for (int i = 0; i < terminateList.size(); i++) {
            HashMap<String, Object> terminateItem = terminateList.get(i);
            ArrayList<HashMap<String, Object>> connectList = GsonUtils.objectToList(terminateItem.get("connectList"));
            for (int c = 0; c < connectList.size(); c++) {
                HashMap<String, Object> connectItem = connectList.get(c);
                // Orientation is normalised so resA_Id is this core: a connection stored with the
                // core as resA is copied as is, and one stored with the core as resB has ends and
                // types swapped. Type id "317" becomes "2" and any other becomes "1".
                if (Objects.equals(terminateItem.get("pairId"), connectItem.get("resAId"))) {
                    if (connectItem.get("superResId") != null && connectItem.get("superResId").toString().equals(oppositeEquipmentId)) {
                        HashMap<String, Object> optConjunction = new HashMap<>();
                        optConjunction.put("resLogicName", "optConjunction");
                        optConjunction.put("resA_Type", "317".equals(connectItem.get("resATypeId")) ? "2" : "1");
                        optConjunction.put("resA_Id", connectItem.get("resAId"));
                        optConjunction.put("resB_Type", "317".equals(connectItem.get("resBTypeId")) ? "2" : "1");
                        optConjunction.put("resB_Id", connectItem.get("resBId"));
                        optConjunction.put("resAEqp_Id", cableId);
                        optConjunction.put("resZEqp_Id", oppositeEquipmentId);
                        // One entry per core: a later matching connection in connectList replaces
                        // an earlier one.
                        oppositeRelationMap.put(connectItem.get("resAId").toString(), optConjunction);
                    } else if (connectItem.get("tieInId") != null && connectItem.get("tieInId").equals(oppositeEquipmentId)) {
                        HashMap<String, Object> optConjunction = new HashMap<>();
                        optConjunction.put("resLogicName", "optConjunction");
                        optConjunction.put("resA_Type", "317".equals(connectItem.get("resATypeId")) ? "2" : "1");
                        optConjunction.put("resA_Id", connectItem.get("resAId"));
                        optConjunction.put("resB_Type", "317".equals(connectItem.get("resBTypeId")) ? "2" : "1");
                        optConjunction.put("resB_Id", connectItem.get("resBId"));
                        optConjunction.put("resAEqp_Id", cableId);
                        optConjunction.put("resZEqp_Id", oppositeEquipmentId);
                        oppositeRelationMap.put(connectItem.get("resAId").toString(), optConjunction);
                    }
                } else if (terminateItem.get("pairId").equals(connectItem.get("resBId"))) {
                    if (connectItem.get("superResId") != null && connectItem.get("superResId").toString().equals(oppositeEquipmentId)) {
                        HashMap<String, Object> optConjunction = new HashMap<>();
                        optConjunction.put("resLogicName", "optConjunction");
                        optConjunction.put("resA_Type", "317".equals(connectItem.get("resBTypeId")) ? "2" : "1");
                        optConjunction.put("resA_Id", connectItem.get("resBId"));
                        optConjunction.put("resB_Type", "317".equals(connectItem.get("resATypeId")) ? "2" : "1");
                        optConjunction.put("resB_Id", connectItem.get("resAId"));
                        optConjunction.put("resAEqp_Id", cableId);
                        optConjunction.put("resZEqp_Id", oppositeEquipmentId);
                        oppositeRelationMap.put(connectItem.get("resBId").toString(), optConjunction);
                    } else if (connectItem.get("tieInId") != null && connectItem.get("tieInId").equals(oppositeEquipmentId)) {
                        HashMap<String, Object> optConjunction = new HashMap<>();
                        optConjunction.put("resLogicName", "optConjunction");
                        optConjunction.put("resA_Type", "317".equals(connectItem.get("resBTypeId")) ? "2" : "1");
                        optConjunction.put("resA_Id", connectItem.get("resBId"));
                        optConjunction.put("resB_Type", "317".equals(connectItem.get("resATypeId")) ? "2" : "1");
                        optConjunction.put("resB_Id", connectItem.get("resAId"));
                        optConjunction.put("resAEqp_Id", cableId);
                        optConjunction.put("resZEqp_Id", oppositeEquipmentId);
                        oppositeRelationMap.put(connectItem.get("resBId").toString(), optConjunction);
                    }
                }
            }
        }


        // Copied only after both passes, so every core in list already has its number and opposite
        // entry when linking starts.
        list.addAll(terminateList);
        onRequest(map, isSearchCable);
    }

    /**
     * Posts the caller's map as JSON to one of two endpoints chosen by isSearchCable: cable search
     * or shelf data for the equipment. Both success paths hand off to a chooser the user drives
     * next.
     */
    private void onRequest(HashMap<String, Object> map, final boolean isSearchCable) {
        navigator.showLoadingDialog();
        Observable<BaseBean> observable = HttpUtils
                .getNoServiceRetrofit(Urls.main)
                .create(NetService.class)
                .universalPost(isSearchCable ? "rm!getEqutCable.interface" : "rm!getCommonData.interface",
                        GsonUtils.getGson().toJson(map),
                        ApplicationValue.UID);
        new HttpUtils<BaseBean>().connect(observable, new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The spinner is dismissed on every reply, before any dialog or tip that follows.
                navigator.dismissLoadingDialog();
                if ("0".equals(baseBean.getResult())) {
                    // This local list shadows the field of the same name; the field keeps the
                    // fiber cores of this cable.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.size() > 0) {
                        if (isSearchCable) {
                            // Removes only the first entry whose GID equals cableId, so this cable
                            // is not offered unless it appears twice; three results including it
                            // leave two choices.
                            for (int i = 0; i < list.size(); i++) {
                                if (cableId.equals(list.get(i).get("GID"))) {
                                    list.remove(i);
                                    break;
                                }
                            }
                            // If this cable was the only result the screen closes with 0 after the
                            // tip; the return also skips the mode switch below.
                            if (list.size() == 0) {
                                navigator.showTips("暂无光缆段信息");
                                navigator.onFinish(0);
                                return;
                            } else {
                                selectCable(list);
                            }
                        } else {
                            // Shelf mode: the title becomes the equipment name and initModel sorts
                            // the shelves into modelNameList.
                            name.set(equipmentName);
                            initModel(list);
                        }
                        // Reached on every non-empty success except the closing case above.
                        showFiberCoreOrPoint.set(isSearchCable);
                    } else {
                        // An empty cable list closes the screen, while an empty shelf list only
                        // shows a tip and leaves the screen open with nothing to pick.
                        if (isSearchCable) {
                            navigator.showTips("暂无光缆段信息");
                            navigator.onFinish(0);
                        } else {
                            navigator.showTips("暂无端子信息");
                        }
                    }
                } else {
                    // A non-"0" result shows the server's info text and leaves both modes
                    // unchanged.
                    navigator.showTips(baseBean.getInfo());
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
     * Shelf rows in display order, parallel to modelNameList; onSelectModel indexes it with the
     * chooser position.
     */
    private ArrayList<HashMap<String, Object>> modelList = new ArrayList<>();
    public final ObservableList<String> modelNameList = new ObservableArrayList<>();

    /**
     * Builds a sort key and a title per shelf, then fills modelList and modelNameList in key
     * order. faceInverse "1" and "3" subtract 100 from position and share one prefix, "2" keeps
     * position with a second prefix, anything else keeps it with a third; e.g. position "105" with
     * "1" sorts as 5, ahead of position "7" with "2".
     */
    private void initModel(ArrayList<HashMap<String, Object>> list) {
        ArrayList<Pair<Integer, String>> positionList = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> item = list.get(i);
            // A shelf without position stops the whole load with a tip naming that shelf and
            // closes the screen with 0; the lists stay empty because they are filled only after
            // the loop.
            if (item.get("position") == null||"".equals(item.get("position"))) {
                navigator.showTips(String.format("请补全%s的【位置序号】字段后再试", item.get("shelfName")));
                navigator.onFinish(0);
                return;
            }
            // position must be an integer string; any other text makes Integer.parseInt throw.
            String position = item.get("position").toString();
            StringBuilder title = new StringBuilder();
            int value;
            if ("1".equals(item.get("faceInverse"))) {
                value = Integer.parseInt(position) - 100;
                title.append("正面-列框");
                title.append(position);
            } else if ("2".equals(item.get("faceInverse"))) {
                value = Integer.parseInt(position);
                title.append("背面-列框");
                title.append(position);
            } else if ("3".equals(item.get("faceInverse"))) {
                value = Integer.parseInt(position) - 100;
                title.append("正面-列框");
                title.append(position);
            } else {
                value = Integer.parseInt(position);
                title.append("未知-列框");
                title.append(position);
            }
            // The pair keeps the original index so the sort can reorder titles and shelf rows
            // together.
            positionList.add(new Pair<>(i, String.valueOf(value)));
            titles.add(title.toString());
        }
        // Collections.sort is stable, so shelves with equal keys keep their reply order.
        Collections.sort(positionList, (o1, o2) -> Integer.compare(Integer.parseInt(o1.second), Integer.parseInt(o2.second)));
        // Appends without clearing, so each call adds to whatever the two lists already hold.
        for (Pair<Integer, String> pair : positionList) {
            modelNameList.add(titles.get(pair.first));
            modelList.add(list.get(pair.first));
        }
    }

    /**
     * Cancels pending requests, drops the navigator reference and clears the view model when the
     * screen goes away.
     */
    void onActivityDestroyed() {
        // Disposing first cancels pending request callbacks before the navigator they dereference
        // is set to null below.
        disposables.clear();
        this.navigator = null;
        onCleared();
    }

    /**
     * Shows the cable chooser; backing out hands control to navigator.onBack, and a pick starts
     * requestFiberCore for that cable.
     */
    private void selectCable(ArrayList<HashMap<String, Object>> list) {
        SelectCableDialog.newInstance(list)
                .setListener(new SelectCableDialog.OnSelectListener() {
                    @Override
                    public void onBack() {
                        navigator.onBack();
                    }

                    @Override
                    public void onSelect(HashMap<String, Object> item) {
                        // Stays -1 when capacity is missing, non-numeric or outside 1 to 1000;
                        // initFiberCore refuses to run with -1, while an existing fiber core list
                        // still loads normally.
                        int cableFiberCoreNumber = -1;
                        if (item.get("capacity") != null) {
                            if (ValueUtils.isNumeric(item.get("capacity").toString())) {
                                int capacity = Integer.parseInt(item.get("capacity").toString());
                                // e.g. capacity "24" passes and becomes 24, while "0" or "1200"
                                // leave -1.
                                if (capacity >= 1 && capacity <= 1000) {
                                    cableFiberCoreNumber = capacity;
                                }
                            }
                        }
                        // This local cableId shadows the field; the field stays the source cable
                        // used as resAEqp_Id on every link.
                        String cableId = item.get("GID").toString();
                        String cableName = item.get("cableName").toString();
                        requestFiberCore(cableId, cableName, cableFiberCoreNumber);
                    }
                }).show(navigator.getSupportManager());
    }

    /**
     * Loads the picked cable's fiber cores from the search service, passing the user code name; a
     * 200 code with data replaces fiberCoreList and sets the title, and an empty list offers to
     * create them.
     */
    private void requestFiberCore(String cableId, String cableName, int cableFiberCoreNumber) {
        navigator.showLoadingDialog();
        Observable<FiberCoreBean> observable = HttpUtils
                .getNoServiceRetrofit("http://203.0.113.10:8951/res-search/")
                .create(NetService.class)
                .fiberCorePost("selectOptPairByOptSectId",
                        ApplicationValue.getUserCodeName(),
                        cableId);
        new HttpUtils<FiberCoreBean>().connect(observable, new Observer<FiberCoreBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(FiberCoreBean fiberCoreBean) {
                navigator.dismissLoadingDialog();
                // This service reports success as code 200, unlike the result string "0" of the
                // main service.
                if (fiberCoreBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(fiberCoreBean.getData());
                    if (list.size() > 0) {
                        name.set(cableName);
                        fiberCoreList.clear();
                        fiberCoreList.addAll(list);
                    } else {
                        // Choice 0 runs initFiberCore, which calls this method again on success,
                        // so the cycle ends once cores exist or the user declines.
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("该光缆段纤芯未初始化，是否立即初始化？")
                                .setPositive("确认")
                                .setNegative("取消")
                                .setListener((dialog, which) -> {
                                    switch (which) {
                                        case 0:
                                            initFiberCore(cableId, cableName, cableFiberCoreNumber);
                                            break;
                                    }
                                })
                                .show(navigator.getManager());
                    }
                } else {
                    navigator.showTips(fiberCoreBean.getMsg());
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
     * Posts an optPair creation request with the cable id, name and capacity to the main service;
     * e.g. capacity 24 is sent as the number 24. On result "0" it reloads the cores through
     * requestFiberCore.
     */
    private void initFiberCore(String cableId, String cableName, int cableFiberCoreNumber) {
        // -1 comes from selectCable when capacity was unusable; no request is sent and no spinner
        // is shown.
        if (cableFiberCoreNumber == -1) {
            navigator.showTips("纤芯数量异常，无法完成初始化");
            return;
        }
        navigator.showLoadingDialog();
        NetService retrofit = HttpUtils
                .getNoServiceRetrofit(Urls.main)
                .create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "optPair");
        map.put("cableSeg_Id", cableId);
        map.put("cableSeg", cableName);
        map.put("capacity", cableFiberCoreNumber);

        Observable<BaseBean> observable = retrofit
                .universalPost("rm!createOptPair.interface", GsonUtils.getGson().toJson(map), ApplicationValue.UID);
        new HttpUtils<BaseBean>().connect(observable, new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                LogUtils.logd("result<<<<<", GsonUtils.getGson().toJson(baseBean));
                navigator.dismissLoadingDialog();
                // Success reloads with the same id, name and capacity so a second empty reply can
                // offer creation again.
                if ("0".equals(baseBean.getResult())) {
                    requestFiberCore(cableId, cableName, cableFiberCoreNumber);
                } else {
                    navigator.showTips(baseBean.getInfo());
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
     * Chooser position of the shelf being shown; the reply callbacks read this field rather than
     * the position argument to store and redraw.
     */
    private int shelfNumber = 0;
    /**
     * Cache of fetched shelf detail keyed by chooser position, so reselecting a shelf draws
     * without a request.
     */
    private final SparseArray<HashMap<String, Object>> shelfList = new SparseArray<>();

    /**
     * Every drawing method sets this to LinearLayout.HORIZONTAL before building its columns.
     */
    public final ObservableInt pointLayoutOrientation = new ObservableInt();

    /**
     * Shows the shelf at a chooser position. A cached shelf goes straight to initPoint without
     * refreshing the taken-terminal marks; an uncached one is fetched, cached and handed to
     * getPointRelation, which draws it after the marks load.
     */
    void onSelectModel(int position) {
        this.shelfNumber = position;
        if (shelfList.get(position) != null) {
            initPoint(shelfList.get(shelfNumber));
        } else {
            // This spinner stays up across both requests; getPointRelation's reply dismisses it
            // when the shelf request succeeds.
            navigator.showLoadingDialog();
            NetService retrofit = HttpUtils
                    .getRetrofit(Urls.main)
                    .create(NetService.class);
            Observable<BaseBean> observable = retrofit
                    .universalPost("rm!queryPointsByCnctShelf.interface",
                            GsonUtils.getGson().toJson(modelList.get(position)), ApplicationValue.UID);
            HttpUtils.post(observable, new Observer<BaseBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    if ("0".equals(baseBean.getResult())) {
                        HashMap<String, Object> model = GsonUtils.jsonToMap(baseBean.getInfo());
                        // Cached before the relation query, so later selections of this shelf skip
                        // both requests.
                        shelfList.put(shelfNumber, model);
                        getPointRelation(model);
                    } else {
                        // On failure nothing is cached, so selecting the shelf again retries the
                        // request.
                        navigator.dismissLoadingDialog();
                        navigator.showTips("获取端子失败，请重试：" + baseBean.getInfo());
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
     * Turns shelf detail into lookup maps and draws it. moduleRowQuantity and moduleColumnQuantity
     * size the grid of modules; noRule and noDire pick one of eight drawing methods, with null,
     * empty or "0" treated as "1".
     */
    private void initPoint(HashMap<String, Object> item) {
        // Missing grid sizes return before any state changes, leaving the previous drawing in
        // place.
        if (item.get("moduleRowQuantity")==null||item.get("moduleColumnQuantity")==null){
            navigator.showTips("端子盘信息错误！请重新选择");
            return;
        }
        moduleRow = Integer.parseInt(item.get("moduleRowQuantity") == null ? "0" : item.get("moduleRowQuantity").toString());
        moduleColumn = Integer.parseInt(item.get("moduleColumnQuantity") == null ? "0" : item.get("moduleColumnQuantity").toString());
        Object noRule =  item.get("noRule");
        if (noRule==null||"".equals(noRule)||"0".equals(noRule))noRule ="1";
        Object noDire = item.get("noDire");
        if (noDire==null||"".equals(noDire)||"0".equals(noDire))noDire = "1";

        ArrayList<HashMap<String, Object>> modules = GsonUtils.objectToList(item.get("modules"));
        // Fresh maps on each call, so keys from a previous shelf do not carry over.
        moduleMap = new HashMap<>();
        pointMap = new HashMap<>();
        defaultPointCount = 0;
        for (int i = 0; i < modules.size(); i++) {
            HashMap<String, Object> module = modules.get(i);
            // defaultPointCount is the moduleTubeColumn of the first module that has one; drawing
            // uses it for grid slots whose module gives no column count.
            if (defaultPointCount == 0 && module.get("moduleTubeColumn") != null) {
                defaultPointCount = Integer.parseInt(module.get("moduleTubeColumn").toString());
            }
            // Keys are String.valueOf(position), the same form as the "" + moduleNumber lookups in
            // the drawing methods.
            moduleMap.put(String.valueOf(module.get("position")), module);
            ArrayList<HashMap<String, Object>> terms = GsonUtils.objectToList(module.get("opticTerms"));
            // Every module must hold exactly moduleTubeColumn times moduleTubeRow terms, e.g. 2
            // rows of 6 need 12; a mismatch shows a tip and returns with the maps half filled and
            // nothing redrawn.
            if (module.get("moduleTubeColumn")==null||module.get("moduleTubeRow")==null
                || Integer.parseInt(module.get("moduleTubeColumn").toString()) * Integer.parseInt(module.get("moduleTubeRow").toString()) != terms.size()) {
                navigator.showTips("端子盘信息错误！请重新选择");
                return;
            }
            for (int c = 0; c < terms.size(); c++) {
                // A point key is module position and term position joined by an underscore, e.g.
                // "3_12" for term 12 of module 3.
                pointMap.put(module.get("position") + "_" + terms.get(c).get("position"), terms.get(c));
            }
        }
        // noRule "1" gives horizontal modules with side cards (showPointNew1 to 4), "2" vertical
        // modules with top and bottom cards (5 to 8). Within each, noDire "1" keeps column and row
        // order, "2" reverses columns, "3" reverses rows, "4" reverses both. Any other pair draws
        // nothing and leaves pointList as it was.
        if ("1".equals(noRule)&&"1".equals(noDire)){
            showPointNew1();
        }else if ("1".equals(noRule)&&"2".equals(noDire)){
            showPointNew2();
        }else if ("1".equals(noRule)&&"3".equals(noDire)){
            showPointNew3();
        }else if ("1".equals(noRule)&&"4".equals(noDire)){
            showPointNew4();
        }else if ("2".equals(noRule)&&"1".equals(noDire)){
            showPointNew5();
        }else if ("2".equals(noRule)&&"2".equals(noDire)){
            showPointNew6();
        }else if ("2".equals(noRule)&&"3".equals(noDire)){
            showPointNew7();
        }else if ("2".equals(noRule)&&"4".equals(noDire)){
            showPointNew8();
        }
    }

    /**
     * Module map keyed by position string and point map keyed by "module_term"; both rebuilt by
     * initPoint and read while drawing.
     */
    private HashMap<String, Object> moduleMap;
    private HashMap<String, Object> pointMap;

    /**
     * Column count for grid slots without their own; stays 0 if no module has one.
     */
    private int defaultPointCount;
    /**
     * The module grid holds moduleRow modules per column and moduleColumn columns.
     */
    private int moduleRow;
    private int moduleColumn;

    /**
     * Column views of the terminal grid, replaced by clear and addAll at the end of each drawing
     * method.
     */
    public final ObservableList<View> pointList = new ObservableArrayList<>();

    private void showPoint1() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout column_layout = new LinearLayout(App.getIns());
            column_layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout item_layout = new LinearLayout(App.getIns());
                item_layout.setOrientation(LinearLayout.HORIZONTAL);
                boolean noOpticTerms = false;
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int count = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                if (module.get("moduleTubeColumn") == null) {
                    count = defaultPointCount;
                    noOpticTerms = true;
                } else {
                    count = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                for (int i = 1; i <= count; i++) {
                    HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + i));
                    String text = String.valueOf(i);
                    View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false);
                    item_layout.addView(setView(view, text, noOpticTerms ? null : point));
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                column_layout.addView(item_layout);
            }
            views.add(column_layout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    private void showPoint2() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout column_layout = new LinearLayout(App.getIns());
            column_layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout item_layout = new LinearLayout(App.getIns());
                item_layout.setOrientation(LinearLayout.HORIZONTAL);
                boolean noOpticTerms = false;
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int count = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                if (module.get("moduleTubeColumn") == null) {
                    count = defaultPointCount;
                    noOpticTerms = true;
                } else {
                    count = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                for (int i = 1; i <= count; i++) {
                    HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + i));
                    String text = String.valueOf(i);
                    View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false);
                    item_layout.addView(setView(view, text, noOpticTerms ? null : point));
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                column_layout.addView(item_layout);
            }
            views.add(0, column_layout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    private void showPoint3() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout column_layout = new LinearLayout(App.getIns());
            column_layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout item_layout = new LinearLayout(App.getIns());
                item_layout.setOrientation(LinearLayout.HORIZONTAL);
                boolean noOpticTerms = false;
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int count = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                if (module.get("moduleTubeColumn") == null) {
                    count = defaultPointCount;
                    noOpticTerms = true;
                } else {
                    count = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                for (int i = 1; i <= count; i++) {
                    HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + i));
                    String text = String.valueOf(i);
                    View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false);
                    item_layout.addView(setView(view, text, noOpticTerms ? null : point));
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                column_layout.addView(item_layout, 0);
            }
            views.add(column_layout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    private void showPoint4() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout column_layout = new LinearLayout(App.getIns());
            column_layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout item_layout = new LinearLayout(App.getIns());
                item_layout.setOrientation(LinearLayout.HORIZONTAL);
                boolean noOpticTerms = false;
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int count = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                if (module.get("moduleTubeColumn") == null) {
                    count = defaultPointCount;
                    noOpticTerms = true;
                } else {
                    count = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                for (int i = 1; i <= count; i++) {
                    HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + i));
                    String text = String.valueOf(i);
                    View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false);
                    item_layout.addView(setView(view, text, noOpticTerms ? null : point));
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                column_layout.addView(item_layout, 0);
            }
            views.add(0, column_layout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    private void showPoint5() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout column_layout = new LinearLayout(App.getIns());
            column_layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout item_layout = new LinearLayout(App.getIns());
                item_layout.setOrientation(LinearLayout.VERTICAL);
                boolean noOpticTerms = false;
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int count = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                if (module.get("moduleTubeColumn") == null) {
                    count = defaultPointCount;
                    noOpticTerms = true;
                } else {
                    count = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                for (int i = 1; i <= count; i++) {
                    HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + i));
                    String text = String.valueOf(i);
                    View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false);
                    item_layout.addView(setView(view, text, noOpticTerms ? null : point));
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                column_layout.addView(item_layout);
            }
            views.add(column_layout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    private void showPoint6() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout column_layout = new LinearLayout(App.getIns());
            column_layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout item_layout = new LinearLayout(App.getIns());
                item_layout.setOrientation(LinearLayout.VERTICAL);
                boolean noOpticTerms = false;
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int count = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                if (module.get("moduleTubeColumn") == null) {
                    count = defaultPointCount;
                    noOpticTerms = true;
                } else {
                    count = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                for (int i = 1; i <= count; i++) {
                    HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + i));
                    String text = String.valueOf(i);
                    View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false);
                    item_layout.addView(setView(view, text, noOpticTerms ? null : point));
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                column_layout.addView(item_layout);
            }
            views.add(0, column_layout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    private void showPoint7() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout column_layout = new LinearLayout(App.getIns());
            column_layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout item_layout = new LinearLayout(App.getIns());
                item_layout.setOrientation(LinearLayout.VERTICAL);
                boolean noOpticTerms = false;
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int count = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                if (module.get("moduleTubeColumn") == null) {
                    count = defaultPointCount;
                    noOpticTerms = true;
                } else {
                    count = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                for (int i = 1; i <= count; i++) {
                    HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + i));
                    String text = String.valueOf(i);
                    View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false);
                    item_layout.addView(setView(view, text, noOpticTerms ? null : point));
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                column_layout.addView(item_layout, 0);
            }
            views.add(column_layout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    private void showPoint8() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout column_layout = new LinearLayout(App.getIns());
            column_layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout item_layout = new LinearLayout(App.getIns());
                item_layout.setOrientation(LinearLayout.VERTICAL);
                boolean noOpticTerms = false;
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int count = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                if (module.get("moduleTubeColumn") == null) {
                    count = defaultPointCount;
                    noOpticTerms = true;
                } else {
                    count = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                for (int i = 1; i <= count; i++) {
                    HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + i));
                    String text = String.valueOf(i);
                    View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false);
                    item_layout.addView(setView(view, text, noOpticTerms ? null : point));
                }
                item_layout.addView(setCard("" + moduleNumber, noOpticTerms));
                column_layout.addView(item_layout, 0);
            }
            views.add(0, column_layout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    /**
     * Horizontal layout in natural order. Columns of modules run left to right and modules top to
     * bottom; module number is column times moduleRow plus row plus 1, so with moduleRow 4, column
     * 1 row 2 is module 7. Each module row is start card, a board of tubeRow rows of tubeColumn
     * points, then end card.
     */
    private void showPointNew1(){
        // pointViewList restarts here and setView appends in creation order, which is module
        // number then point number whatever the on-screen order.
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        // 1. 模块（列外循环）
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout columnLayout = new LinearLayout(App.getIns());
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            // 2. 模块内（行内循环）
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout rowLayout = new LinearLayout(App.getIns());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int tubeColumn = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                // True only when the module found has no moduleTubeColumn; since initPoint rejects
                // listed modules lacking it, it can only hold for a slot number with no module
                // entry, whose points become invisible placeholders sized by defaultPointCount.
                boolean noOpticTerms = (module.get("moduleTubeColumn") == null);
                // A missing tube row count draws a single row.
                int tubeRow = module.get("moduleTubeRow") == null ? 1 : Integer.parseInt(module.get("moduleTubeRow").toString());
                // === 模块编号卡片（起始） ===
                rowLayout.addView(setCard(lp4, "" + moduleNumber, noOpticTerms));
                // === 嵌套布局：多行端子点 ===
                LinearLayout pointBoard = new LinearLayout(App.getIns());
                pointBoard.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < tubeRow; r++) {
                    LinearLayout tubeRowLayout = new LinearLayout(App.getIns());
                    tubeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int c = 0; c < tubeColumn; c++) {
                        // Points are numbered row by row inside the module: with tubeColumn 12, r
                        // 1 and c 0 give point 13, looked up as moduleNumber_13.
                        int pointNum = r * tubeColumn + c + 1;
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + pointNum));
                        String text = String.valueOf(pointNum);
                        // The FrameLayout only supplies layout params to the inflater; with
                        // attachToRoot false the view is not added to it.
                        View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new FrameLayout(App.getIns()), false);
                        tubeRowLayout.addView(setView(view, text, noOpticTerms ? null : point));
                    }
                    pointBoard.addView(tubeRowLayout);
                }
                rowLayout.addView(pointBoard);
                // === 模块编号卡片（收尾） ===
                rowLayout.addView(setCard(lp4, "" + moduleNumber, noOpticTerms));
                columnLayout.addView(rowLayout);
            }
            views.add(columnLayout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    /**
     * Same as showPointNew1 except each new column is inserted at index 0, so module 1's column
     * ends up rightmost.
     */
    private void showPointNew2() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        // 1. 模块（列外循环）
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout columnLayout = new LinearLayout(App.getIns());
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            // 2. 模块内（行内循环）
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout rowLayout = new LinearLayout(App.getIns());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int tubeColumn = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                boolean noOpticTerms = (module.get("moduleTubeColumn") == null);
                int tubeRow = module.get("moduleTubeRow") == null ? 1 : Integer.parseInt(module.get("moduleTubeRow").toString());
                // === 模块编号卡片（起始） ===
                rowLayout.addView(setCard(lp4, "" + moduleNumber, noOpticTerms));
                // === 嵌套布局：多行端子点 ===
                LinearLayout pointBoard = new LinearLayout(App.getIns());
                pointBoard.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < tubeRow; r++) {
                    LinearLayout tubeRowLayout = new LinearLayout(App.getIns());
                    tubeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int c = 0; c < tubeColumn; c++) {
                        int pointNum = r * tubeColumn + c + 1;
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + pointNum));
                        String text = String.valueOf(pointNum);
                        View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new FrameLayout(App.getIns()), false);
                        tubeRowLayout.addView(setView(view, text, noOpticTerms ? null : point));
                    }
                    pointBoard.addView(tubeRowLayout);
                }
                rowLayout.addView(pointBoard);
                // === 模块编号卡片（收尾） ===
                rowLayout.addView(setCard(lp4, "" + moduleNumber, noOpticTerms));
                columnLayout.addView(rowLayout);
            }
            // Prepending reverses the column order on screen only; pointViewList keeps creation
            // order.
            views.add(0, columnLayout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    /**
     * Same as showPointNew1 except each module row is inserted at the top of its column, so the
     * first module of a column sits at the bottom.
     */
    private void showPointNew3() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        // 1. 模块（列外循环）
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout columnLayout = new LinearLayout(App.getIns());
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            // 2. 模块内（行内循环）
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout rowLayout = new LinearLayout(App.getIns());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int tubeColumn = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                boolean noOpticTerms = (module.get("moduleTubeColumn") == null);
                int tubeRow = module.get("moduleTubeRow") == null ? 1 : Integer.parseInt(module.get("moduleTubeRow").toString());
                // === 模块编号卡片（起始） ===
                rowLayout.addView(setCard(lp4, "" + moduleNumber, noOpticTerms));
                // === 嵌套布局：多行端子点 ===
                LinearLayout pointBoard = new LinearLayout(App.getIns());
                pointBoard.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < tubeRow; r++) {
                    LinearLayout tubeRowLayout = new LinearLayout(App.getIns());
                    tubeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int c = 0; c < tubeColumn; c++) {
                        int pointNum = r * tubeColumn + c + 1;
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + pointNum));
                        String text = String.valueOf(pointNum);
                        View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new FrameLayout(App.getIns()), false);
                        tubeRowLayout.addView(setView(view, text, noOpticTerms ? null : point));
                    }
                    pointBoard.addView(tubeRowLayout);
                }
                rowLayout.addView(pointBoard);
                // === 模块编号卡片（收尾） ===
                rowLayout.addView(setCard(lp4, "" + moduleNumber, noOpticTerms));
                // Inserting at 0 puts the last module of each column on top.
                columnLayout.addView(rowLayout, 0);
            }
            views.add(columnLayout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    /**
     * Reverses both orders: columns are prepended and module rows go to the top, so module 1 lands
     * bottom right.
     */
    private void showPointNew4() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        // 1. 模块（列外循环）
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout columnLayout = new LinearLayout(App.getIns());
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            // 2. 模块内（行内循环）
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout rowLayout = new LinearLayout(App.getIns());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int tubeColumn = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                boolean noOpticTerms = (module.get("moduleTubeColumn") == null);
                int tubeRow = module.get("moduleTubeRow") == null ? 1 : Integer.parseInt(module.get("moduleTubeRow").toString());
                // === 模块编号卡片（起始） ===
                rowLayout.addView(setCard(lp4, "" + moduleNumber, noOpticTerms));
                // === 嵌套布局：多行端子点 ===
                LinearLayout pointBoard = new LinearLayout(App.getIns());
                pointBoard.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < tubeRow; r++) {
                    LinearLayout tubeRowLayout = new LinearLayout(App.getIns());
                    tubeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int c = 0; c < tubeColumn; c++) {
                        int pointNum = r * tubeColumn + c + 1;
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + pointNum));
                        String text = String.valueOf(pointNum);
                        View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new FrameLayout(App.getIns()), false);
                        tubeRowLayout.addView(setView(view, text, noOpticTerms ? null : point));
                    }
                    pointBoard.addView(tubeRowLayout);
                }
                rowLayout.addView(pointBoard);
                // === 模块编号卡片（收尾） ===
                rowLayout.addView(setCard(lp4, "" + moduleNumber, noOpticTerms));
                columnLayout.addView(rowLayout, 0);
            }
            views.add(0, columnLayout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    /**
     * Vertical counterpart of showPointNew1: each module stacks top card, point board and bottom
     * card, with lp5 cards spanning the width; columns and modules keep natural order.
     */
    private void showPointNew5() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        // 1. 模块（列外循环）
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout columnLayout = new LinearLayout(App.getIns());
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            // 2. 模块内（行内循环）
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout rowLayout = new LinearLayout(App.getIns());
                // VERTICAL here, unlike the module rows of showPointNew1 to 4, so card, board and
                // card stack top to bottom.
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int tubeColumn = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                boolean noOpticTerms = (module.get("moduleTubeColumn") == null);
                int tubeRow = module.get("moduleTubeRow") == null ? 1 : Integer.parseInt(module.get("moduleTubeRow").toString());
                // === 模块编号卡片（起始） ===
                rowLayout.addView(setCard(lp5, "" + moduleNumber, noOpticTerms));
                // === 嵌套布局：多行端子点 ===
                LinearLayout pointBoard = new LinearLayout(App.getIns());
                pointBoard.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < tubeRow; r++) {
                    LinearLayout tubeRowLayout = new LinearLayout(App.getIns());
                    tubeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int c = 0; c < tubeColumn; c++) {
                        int pointNum = r * tubeColumn + c + 1;
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + pointNum));
                        String text = String.valueOf(pointNum);
                        View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new FrameLayout(App.getIns()), false);
                        tubeRowLayout.addView(setView(view, text, noOpticTerms ? null : point));
                    }
                    pointBoard.addView(tubeRowLayout);
                }
                rowLayout.addView(pointBoard);
                // === 模块编号卡片（收尾） ===
                rowLayout.addView(setCard(lp5, "" + moduleNumber, noOpticTerms));
                columnLayout.addView(rowLayout);
            }
            views.add(columnLayout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    /**
     * Vertical modules with columns prepended, so the first column ends up rightmost.
     */
    private void showPointNew6() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        // 1. 模块（列外循环）
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout columnLayout = new LinearLayout(App.getIns());
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            // 2. 模块内（行内循环）
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout rowLayout = new LinearLayout(App.getIns());
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int tubeColumn = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                boolean noOpticTerms = (module.get("moduleTubeColumn") == null);
                int tubeRow = module.get("moduleTubeRow") == null ? 1 : Integer.parseInt(module.get("moduleTubeRow").toString());
                // === 模块编号卡片（起始） ===
                rowLayout.addView(setCard(lp5, "" + moduleNumber, noOpticTerms));
                // === 嵌套布局：多行端子点 ===
                LinearLayout pointBoard = new LinearLayout(App.getIns());
                pointBoard.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < tubeRow; r++) {
                    LinearLayout tubeRowLayout = new LinearLayout(App.getIns());
                    tubeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int c = 0; c < tubeColumn; c++) {
                        int pointNum = r * tubeColumn + c + 1;
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + pointNum));
                        String text = String.valueOf(pointNum);
                        View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new FrameLayout(App.getIns()), false);
                        tubeRowLayout.addView(setView(view, text, noOpticTerms ? null : point));
                    }
                    pointBoard.addView(tubeRowLayout);
                }
                rowLayout.addView(pointBoard);
                // === 模块编号卡片（收尾） ===
                rowLayout.addView(setCard(lp5, "" + moduleNumber, noOpticTerms));
                columnLayout.addView(rowLayout);
            }
            views.add(0, columnLayout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    /**
     * Vertical modules with each module inserted at the top of its column, so the first module of
     * a column sits at the bottom.
     */
    private void showPointNew7() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        // 1. 模块（列外循环）
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout columnLayout = new LinearLayout(App.getIns());
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            // 2. 模块内（行内循环）
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout rowLayout = new LinearLayout(App.getIns());
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int tubeColumn = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                boolean noOpticTerms = (module.get("moduleTubeColumn") == null);
                int tubeRow = module.get("moduleTubeRow") == null ? 1 : Integer.parseInt(module.get("moduleTubeRow").toString());
                // === 模块编号卡片（起始） ===
                rowLayout.addView(setCard(lp5, "" + moduleNumber, noOpticTerms));
                // === 嵌套布局：多行端子点 ===
                LinearLayout pointBoard = new LinearLayout(App.getIns());
                pointBoard.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < tubeRow; r++) {
                    LinearLayout tubeRowLayout = new LinearLayout(App.getIns());
                    tubeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int c = 0; c < tubeColumn; c++) {
                        int pointNum = r * tubeColumn + c + 1;
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + pointNum));
                        String text = String.valueOf(pointNum);
                        View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new FrameLayout(App.getIns()), false);
                        tubeRowLayout.addView(setView(view, text, noOpticTerms ? null : point));
                    }
                    pointBoard.addView(tubeRowLayout);
                }
                rowLayout.addView(pointBoard);
                // === 模块编号卡片（收尾） ===
                rowLayout.addView(setCard(lp5, "" + moduleNumber, noOpticTerms));
                columnLayout.addView(rowLayout, 0);
            }
            views.add(columnLayout);
        }
        pointList.clear();
        pointList.addAll(views);
    }

    /**
     * Vertical modules with both orders reversed, so module 1 lands bottom right.
     */
    private void showPointNew8() {
        pointViewList.clear();
        ArrayList<View> views = new ArrayList<>();
        pointLayoutOrientation.set(LinearLayout.HORIZONTAL);
        // 1. 模块（列外循环）
        for (int column = 0; column < moduleColumn; column++) {
            LinearLayout columnLayout = new LinearLayout(App.getIns());
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            // 2. 模块内（行内循环）
            for (int row = 0; row < moduleRow; row++) {
                LinearLayout rowLayout = new LinearLayout(App.getIns());
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                int moduleNumber = column * moduleRow + row + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get("" + moduleNumber));
                int tubeColumn = module.get("moduleTubeColumn") == null ? defaultPointCount : Integer.parseInt(module.get("moduleTubeColumn").toString());
                boolean noOpticTerms = (module.get("moduleTubeColumn") == null);
                int tubeRow = module.get("moduleTubeRow") == null ? 1 : Integer.parseInt(module.get("moduleTubeRow").toString());
                // === 模块编号卡片（起始） ===
                rowLayout.addView(setCard(lp5, "" + moduleNumber, noOpticTerms));
                // === 嵌套布局：多行端子点 ===
                LinearLayout pointBoard = new LinearLayout(App.getIns());
                pointBoard.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < tubeRow; r++) {
                    LinearLayout tubeRowLayout = new LinearLayout(App.getIns());
                    tubeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int c = 0; c < tubeColumn; c++) {
                        int pointNum = r * tubeColumn + c + 1;
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(moduleNumber + "_" + pointNum));
                        String text = String.valueOf(pointNum);
                        View view = LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new FrameLayout(App.getIns()), false);
                        tubeRowLayout.addView(setView(view, text, noOpticTerms ? null : point));
                    }
                    pointBoard.addView(tubeRowLayout);
                }
                rowLayout.addView(pointBoard);
                // === 模块编号卡片（收尾） ===
                rowLayout.addView(setCard(lp5, "" + moduleNumber, noOpticTerms));
                columnLayout.addView(rowLayout, 0);
            }
            views.add(0, columnLayout);
        }
        pointList.clear();
        pointList.addAll(views);
    }
    /**
     * 端子关联信息
     */
    private void getPointRelation(HashMap<String, Object> model) {
        // Collects every terminal GID of the shelf, asks the search service for their
        // conjunctions, marks terminals linked to anything other than this cable's cores, then
        // draws through initPoint.
        NetService retrofit = HttpUtils
                .getRetrofit("http://203.0.113.10:8951/res-search/")
                .create(NetService.class);
        // Cleared first so the id list matches this shelf only.
        pointIdList.clear();
        ArrayList<HashMap<String, Object>> modules = GsonUtils.objectToList(model.get("modules"));
        for (int i = 0; i < modules.size(); i++) {
            ArrayList<HashMap<String, Object>> terms = GsonUtils.objectToList(modules.get(i).get("opticTerms"));
            for (int c = 0; c < terms.size(); c++) {
                HashMap<String, Object> term = terms.get(c);
                pointIdList.add(term.get("GID").toString());
            }
        }
        // Ids are joined with a trailing comma, e.g. ids a and b are sent as "a,b,".
        StringBuilder id = new StringBuilder();
        for (String s : pointIdList) {
            id.append(s).append(",");
        }
        Observable<FiberCoreBean> observable = retrofit
                .pointRelationPost("searchOptConjunctionByTermIds",
                        ApplicationValue.getUserCodeName(),
                        id.toString());
        HttpUtils.post(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(FiberCoreBean fiberCoreBean) {
                // Dismisses the spinner onSelectModel opened, whatever the reply code.
                navigator.dismissLoadingDialog();
                if (fiberCoreBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(fiberCoreBean.getData());
                    for (int i = 0; i < list.size(); i++) {
                        HashMap<String, Object> relation = list.get(i);
                        // Only one side is marked: resA when it is on this shelf and resB is not
                        // this cable's core, otherwise resB by the mirror test. Relations to this
                        // cable's own cores are left alone, so the pairNo labels from
                        // onActivityCreated stay; a relation between two terminals of this shelf
                        // marks resA only.
                        if (pointIdList.contains(relation.get("resAId").toString())&&!fiberCoreIdList.contains(relation.get("resBId").toString())) {
                            currentRelationMap.put(relation.get("resAId").toString(), "占");
                        } else if (pointIdList.contains(relation.get("resBId").toString())&&!fiberCoreIdList.contains(relation.get("resAId").toString())) {
                            currentRelationMap.put(relation.get("resBId").toString(), "占");
                        }
                    }
                    // Draws from the cache under shelfNumber, which onSelectModel filled before
                    // this request.
                    initPoint(shelfList.get(shelfNumber));
                } else {
                    // A non-200 code shows the message and draws nothing, though the shelf stays
                    // cached.
                    navigator.showTips(fiberCoreBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                navigator.dismissLoadingDialog();
                // A failed relation query still draws the shelf, only without new taken marks.
                initPoint(shelfList.get(shelfNumber));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 卡片
     */
    private RelativeLayout setCard(String text, boolean noOpticTerms) {
        RelativeLayout layout = new RelativeLayout(App.getIns());
        layout.setLayoutParams(lp);
        layout.setBackgroundResource(noOpticTerms ? R.drawable.bg_card_empty : R.drawable.bg_card);
        TextView t = new TextView(App.getIns());
        t.setTextColor(Color.parseColor("#ffffff"));
        t.setBackground(null);
        t.setTextSize(14);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setLayoutParams(lp3);
        layout.addView(t);
        View yuan = new View(App.getIns());
        yuan.setBackgroundResource(R.drawable.bg_card_yuan);
        yuan.setLayoutParams(lp2);
        layout.addView(yuan);
        layout.setTag("card");
        return layout;
    }
    /**
     * Builds a module number card with the given size: background chosen by noOpticTerms, a
     * centred white label sized by lp3, and a small lp2 view in the top-left corner; the card is
     * tagged "card".
     */
    private RelativeLayout setCard(RelativeLayout.LayoutParams layoutParams, String text, boolean noOpticTerms) {
        RelativeLayout layout = new RelativeLayout(App.getIns());
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(noOpticTerms ? R.drawable.bg_card_empty : R.drawable.bg_card);
        TextView t = new TextView(App.getIns());
        t.setTextColor(Color.parseColor("#ffffff"));
        t.setBackground(null);
        t.setTextSize(14);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setLayoutParams(lp3);
        layout.addView(t);
        View yuan = new View(App.getIns());
        yuan.setBackgroundResource(R.drawable.bg_card_yuan);
        yuan.setLayoutParams(lp2);
        layout.addView(yuan);
        layout.setTag("card");
        return layout;
    }
    /**
     * 端子view
     */
    private View setView(View v, String text, HashMap<String, Object> point) {
        // Fills an inflated point view with label, background by state, tag, relation text and
        // both listeners, then appends it to pointViewList, whose index is what the range methods
        // use.
        TextView textView = v.findViewById(R.id.code);
        if (text != null) {
            textView.setText(text);
        }
        RelativeLayout layout = v.findViewById(R.id.point);
        // A real terminal keeps its map as tag and stays visible; a placeholder takes its number
        // text as tag and turns INVISIBLE, which keeps its space in the row.
        if (point != null) {
            if (point.get("oprStateId") != null) {
                // oprStateId "3" uses the green image, "8" and "10" red, "2", "4" to "7", "11" and
                // "12" yellow, and any other value gray with gray text, the same as a missing
                // state.
                switch (point.get("oprStateId").toString()) {
                    case "3":
                        layout.setBackgroundResource(R.mipmap.green);
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case "8":
                    case "10":
                        layout.setBackgroundResource(R.mipmap.red);
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case "2":
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                    case "11":
                    case "12":
                        layout.setBackgroundResource(R.mipmap.yellow);
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    default:
                        layout.setBackgroundResource(R.mipmap.gray);
                        textView.setTextColor(Color.parseColor("#929292"));
                        break;
                }
            } else {
                layout.setBackgroundResource(R.mipmap.gray);
                textView.setTextColor(Color.parseColor("#929292"));
            }
            v.setTag(point);
            v.setVisibility(View.VISIBLE);
        } else {
            v.setTag(text);
            v.setVisibility(View.INVISIBLE);
        }
        // Runs after the tag is set because the relation text is looked up by the tag's GID.
        updateRelationText(v);//关联文字
        v.setOnClickListener(pointClick);
        v.setOnLongClickListener(pointLongClick);
        // Append order defines the indices that pointClick, pointLongClick and relationAll use.
        pointViewList.add(v);
        return v;
    }

    /**
     * Tap on a terminal. In manual mode it closes the range begun by the long press; otherwise it
     * links list[selectPos] to this terminal and advances selectPos.
     */
    View.OnClickListener pointClick = view -> {
        if (this.isManualRelation) {
            isManualRelation = false;
            // indexOf(view) + 1 makes the tapped view the last one included: long press on index 3
            // and tap on index 7 give relation(3, 8), views 3 through 7.
            relation(this.relationIndex, this.pointViewList.indexOf(view) + 1);
        } else {
            if (list.size() > selectPos.get()) {
                HashMap<String, Object> optPair = new HashMap<>();
                // Builds an optPair whose first conjunction is core (type "1") to terminal (type
                // "2"), followed by the core's opposite-end conjunction when oppositeRelationMap
                // has one.
                HashMap<String, Object> item = GsonUtils.objectToMap(view.getTag());
                HashMap<String, Object> selectItem = list.get(selectPos.get());
                optPair.put("resLogicName", "optPair");
                optPair.put("GID", selectItem.get("pairId"));
                ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
                HashMap<String, Object> optConjunction = new HashMap<>();
                optConjunction.put("resLogicName", "optConjunction");
                optConjunction.put("resA_Type", "1");
                optConjunction.put("resA_Id", selectItem.get("pairId"));
                optConjunction.put("resB_Type", "2");
                optConjunction.put("resB_Id", item.get("GID"));
                optConjunction.put("resAEqp_Id", cableId);
                optConjunction.put("resZEqp_Id", equipmentId);
                maps.add(optConjunction);
                if (this.oppositeRelationMap.get(selectItem.get("pairId").toString()) != null) {
                    maps.add(this.oppositeRelationMap.get(selectItem.get("pairId").toString()));
                }
                optPair.put("optConjunctions", maps);
                // Removes the earlier pending link of this same core, if any; relations loses the
                // same index so the two lists stay parallel.
                for (int i = 0; i < this.relationList.size(); i++) {
                    ArrayList<HashMap<String, Object>> optConjunctions = GsonUtils.objectToList(this.relationList.get(i).get("optConjunctions"));
                    if (selectItem.get("pairId").equals(optConjunctions.get(0).get("resA_Id"))) {
                        this.relationList.remove(i);
                        this.relations.remove(i);
                        break;
                    }
                }
                // Then removes the pending link whose first conjunction already ends at this
                // terminal, e.g. relinking core A from T1 to T2 drops A to T1, and T2's previous
                // core loses its pending link.
                for (int i = 0; i < this.relationList.size(); i++) {
                    ArrayList<HashMap<String, Object>> optConjunctions = GsonUtils.objectToList(this.relationList.get(i).get("optConjunctions"));
                    if (item.get("GID").equals(optConjunctions.get(0).get("resB_Id"))) {
                        this.relationList.remove(i);
                        this.relations.remove(i);
                        break;
                    }
                }
                // The new link goes last, so relations and relationList grow together.
                this.relationList.add(optPair);
                this.relations.add(selectItem.get("pairId"));
                // During a batch, relationAll repaints once at the end instead of after every tap.
                if (!this.relationAll) {
                    for (View v : this.pointViewList) {
                        updateRelationText(v);
                    }
                }
            }
            // Advances even when list is exhausted; the size check above then makes later taps
            // link nothing.
            selectPos.set(selectPos.get() + 1);
        }
    };
    /**
     * 端子长按事件
     */
    View.OnLongClickListener pointLongClick = view -> {
        // Only offered while fiber cores remain. Stores the pressed index; choice 2 arms manual
        // mode and draws the border on this view, and choice 0 links from this view through the
        // last view in pointViewList.
        if (list.size() > selectPos.get()) {
            relationIndex = this.pointViewList.indexOf(view);
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("请选择关联模式！")
                    .setShowMiddle(true)
                    .setMiddle("手动关联")
                    .setPositive("批量关联")
                    .setNegative("取消")
                    .setListener((dialog, which) -> {
                        switch (which) {
                            case 2:
                                isManualRelation = true;
                                updateRelationText(view);
                                navigator.showTips("请选中另一点为终点！");
                                break;
                            case 0:
                                relationAll(this.relationIndex, this.pointViewList.size());
                                break;
                        }
                    })
                    .show(navigator.getManager());
        }
        // Returning true consumes the long press so the click listener does not also fire.
        return true;
    };

    /**
     * Shared by the terminal and fiber core paths: a long press sets relationIndex and may set
     * this flag, and the next tap in either list consumes it.
     */
    boolean isManualRelation = false;
    int relationIndex;
    /**
     * Main-looper handler on which relationAll runs its steps and its repaint.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True while relationAll replays taps, which skips pointClick's per-tap repaint.
     */
    private boolean relationAll = false;

    /**
     * Tap on a fiber core of the other cable at position. In manual mode it closes the range from
     * relationIndex; otherwise it links list[selectPos] to fiberCoreList[position] and advances
     * selectPos.
     */
    void onRelation(int position) {
        if (isManualRelation) {
            isManualRelation = false;
            // position + 1 makes the tapped core the last one included.
            relationFiberCore(relationIndex, position + 1);
        } else {
            if (list.size() > selectPos.get()) {
                HashMap<String, Object> optPair = new HashMap<>();
                HashMap<String, Object> item = list.get(selectPos.get());
                HashMap<String, Object> selectItem = fiberCoreList.get(position);
                optPair.put("resLogicName", "optPair");
                optPair.put("GID", item.get("pairId"));
                // Both conjunction ends are type "1" here, the current core as A and the picked
                // core of the other cable as B.
                ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
                HashMap<String, Object> optConjunction = new HashMap<>();
                optConjunction.put("resLogicName", "optConjunction");
                optConjunction.put("resA_Type", "1");
                optConjunction.put("resA_Id", item.get("pairId"));
                optConjunction.put("resB_Type", "1");
                optConjunction.put("resB_Id", selectItem.get("pairId"));
                optConjunction.put("resAEqp_Id", cableId);
                optConjunction.put("resZEqp_Id", equipmentId);
                maps.add(optConjunction);
                // The opposite-end conjunction is keyed by this cable's core, the same as in
                // pointClick.
                if (oppositeRelationMap.get(item.get("pairId").toString()) != null) {
                    maps.add(oppositeRelationMap.get(item.get("pairId").toString()));
                }
                optPair.put("optConjunctions", maps);
                // Same replacement rule as pointClick, keyed by the current core and by the picked
                // core.
                for (int i = 0; i < relationList.size(); i++) {
                    ArrayList<HashMap<String, Object>> optConjunctions = GsonUtils.objectToList(relationList.get(i).get("optConjunctions"));
                    if (item.get("pairId").equals(optConjunctions.get(0).get("resA_Id"))) {
                        relationList.remove(i);
                        relations.remove(i);
                        break;
                    }
                }
                for (int i = 0; i < relationList.size(); i++) {
                    ArrayList<HashMap<String, Object>> optConjunctions = GsonUtils.objectToList(relationList.get(i).get("optConjunctions"));
                    if (selectItem.get("pairId").equals(optConjunctions.get(0).get("resB_Id"))) {
                        relationList.remove(i);
                        relations.remove(i);
                        break;
                    }
                }
                relationList.add(optPair);
                relations.add(item.get("pairId"));
                // Observers are asked to refresh the fiber core list; this path has no per-view
                // repaint of its own.
                notifyFiberCore.set(true);
            }
            selectPos.set(selectPos.get() + 1);
        }
    }

    /**
     * Long press on a fiber core at position, mirroring pointLongClick: choice 2 arms manual mode
     * and choice 0 links from position through the last core of fiberCoreList.
     */
    boolean onRelationAll(int position) {
        if (list.size() > selectPos.get()) {
            relationIndex = position;
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("请选择关联模式！")
                    .setShowMiddle(true)
                    .setMiddle("手动关联")
                    .setPositive("批量关联")
                    .setNegative("取消")
                    .setListener((dialog, which) -> {
                        switch (which) {
                            case 2:
                                isManualRelation = true;
                                notifyFiberCore.set(true);
                                navigator.showTips("请选中另一点为终点！");
                                break;
                            case 0:
                                relationFiberCoreAll(relationIndex, fiberCoreList.size());
                                break;
                        }
                    })
                    .show(navigator.getManager());
        }
        // Always true so the long press is consumed, even when no fiber cores remain and no dialog
        // appears.
        return true;
    }

    /**
     * to is the exclusive end already incremented by the caller, so tapping the start core itself
     * gives from == to and is refused too; manual mode is re-armed so the next tap can try again.
     */
    private void relationFiberCore(int from, int to) {
        if (from >= to) {
            isManualRelation = true;
            navigator.showTips("终点不能小于起点！");
        } else {
            relationFiberCoreAll(from, to);
        }
    }

    /**
     * Runs directly on the calling thread. Each step advances selectPos, and steps past
     * list.size() link nothing.
     */
    private void relationFiberCoreAll(int from, int to) {
        // isManualRelation is already false here, so each onRelation takes the linking branch;
        // e.g. from 2 to 5 with selectPos 0 links cores 2, 3 and 4 of the other cable to list
        // items 0, 1 and 2.
        for (int s = from; s < to; s++) {
            onRelation(s);
        }
    }

    /**
     *
     * @param start 开始序号
     * @param end 结束序号 范围[start, end)
     */
    private void relation(int start, int end) {
        // A tap on the start view or an earlier one gives start >= end; manual mode is re-armed
        // with the same relationIndex so another tap can close the range.
        if (start >= end) {
            isManualRelation = true;
            navigator.showTips("终点不能小于起点！");
        } else {
            relationAll(start, end);
        }
    }

    /**
     * Runs pointClick for views start to end-1 on the main looper with the relationAll flag set,
     * then posts one repaint of all terminal views to the main looper. pointViewList is in
     * creation order, meaning module number then point number, not on-screen order. A range
     * therefore follows the numbering even when a layout draws columns or rows reversed.
     */
    private void relationAll(int start, int end) {
        // Posting defers the batch until the current tap or dialog callback has returned.
        mHandler.post(() -> {
            relationAll = true;
            for (int s = start; s < end; s++) {
                // Placeholder cells carry their number text as tag and have no terminal.
                if (pointViewList.get(s).getTag() instanceof String) {
                    continue;
                }
                pointClick.onClick(pointViewList.get(s));
            }
            relationAll = false;
            // The repaint is posted again so it runs once, after the whole range has been linked.
            mHandler.post(() -> {
                for (View v : pointViewList) {
                    updateRelationText(v);
                }
            });
        });
    }

    /**
     * Sets the relation label and colour from getRelationText and shows the border only on the
     * view at relationIndex while manual mode is armed.
     */
    private void updateRelationText(View v) {
        TextView textView = v.findViewById(R.id.relation_code);
        Pair<String, Integer> p = getRelationText(GsonUtils.objectToMap(v.getTag()).get("GID"));
        textView.setText(p.first);
        textView.setTextColor(p.second);
        v.findViewById(R.id.border).setVisibility(isManualRelation && pointViewList.indexOf(v) == relationIndex ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Label for a terminal or core id: the currentRelationMap value in one colour, overridden in
     * another colour by the number of the core whose pending link's first conjunction ends at this
     * id. A null id gives empty text and colour 0.
     */
    Pair<String, Integer> getRelationText(Object id) {
        String text = "";
        int color = 0;
        if (id == null) {
            return Pair.create(text, color);
        }
        if (currentRelationMap.get(id.toString()) != null) {
            text = currentRelationMap.get(id.toString()).toString();
            color = Color.parseColor("#db2726");
        }
        // Pending links are checked second, so they win over stored labels; e.g. a terminal stored
        // with label 3 but pending to a core numbered 9 shows 9.
        for (int i = 0; i < relationList.size(); i++) {
            ArrayList<HashMap<String, Object>> optConjunctions = GsonUtils.objectToList(relationList.get(i).get("optConjunctions"));
            String resAId = optConjunctions.get(0).get("resA_Id").toString();
            if (id.equals(optConjunctions.get(0).get("resB_Id").toString())) {
                // If the core has no number in cableNumberMap the stored label remains, but the
                // scan still stops at this link.
                if (cableNumberMap.get(resAId) != null) {
                    text = cableNumberMap.get(resAId).toString();
                    color = Color.parseColor("#04ad0c");
                }
                break;
            }
        }
        return Pair.create(text, color);
    }

    /**
     * Maps an id on the current equipment to a label: the pairNo of the linked core of this cable,
     * or the marker string for terminals taken by other links; onSave warns when a pending link
     * touches a marked id.
     */
    public HashMap<String, Object> currentRelationMap = new HashMap<>();//当前的关联关系
    /**
     * Core id of this cable to its opposite-end conjunction, appended to each new optPair for that
     * core.
     */
    public HashMap<String, HashMap<String, Object>> oppositeRelationMap = new HashMap<>();//对端的关联关系

    /**
     * 端子关联信息
     */
    public ArrayList<HashMap<String, Object>> relationList = new ArrayList<>();//本次新增的连接关系
    /**
     * Core id of each relationList entry at the same index; every removal and addition in this
     * class touches both lists together.
     */
    public ArrayList<Object> relations = new ArrayList<>();//本次关联被选中ID
    /**
     * Filled from pairNo in onActivityCreated; getRelationText turns a pending link's core id into
     * its number.
     */
    public HashMap<String, Object> cableNumberMap = new HashMap<>();//纤芯ID和纤芯编号

    /**
     * Every point view of the current drawing in creation order; cleared at the start of each
     * draw.
     */
    private ArrayList<View> pointViewList = new ArrayList<>();

    private LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40),
            (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40));
    /**
     * A 4 dp square for the corner view on each card; the block below offsets it 4 dp from the top
     * and left.
     */
    private RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
            ValueUtil.dp2px(App.getIns(), 4),
            ValueUtil.dp2px(App.getIns(), 4));
    {
        // Instance initialisers run in textual order during construction, so lp2 already exists
        // here.
        lp2.setMargins(ValueUtil.dp2px(App.getIns(), 4), ValueUtil.dp2px(App.getIns(), 4), 0, 0);
    }

    /**
     * Label params for each card: a square of the inc_dp_40 dimension, centred by the rule below.
     */
    private RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
            (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40),
            (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40));

    {
        // Centres the label in the card.
        lp3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    }

    /**
     * 竖向侧边卡片（高度填满父布局）
     */
    private RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(
            (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40),
            RelativeLayout.LayoutParams.MATCH_PARENT);
    /**
     * 横向顶部卡片（宽度填满父布局）
     */
    private RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40));

}
