/*
 * Drives a screen that shows and edits the route of an optical path for one of four type codes
 * passed to onActivityCreated, with every route row held as a string-keyed map. onActivityCreated
 * loads the route, which fills routeMap, linkList and the first and second route lists. onSingle
 * or onDouble then publishes one of those routes to mList, reshaped by getVirtualList for types 2
 * to 4. Edits start from a row the user picks: onAddLink, onAddRoute and onReplaceNode check the
 * row's type codes, save the pending insert or replace in fields, and emit LiveData events that
 * open pickers. The picker results return through onAddLink(endMap, lastMap),
 * onAddRoute(routeList), replaceRoute or replaceLink, which post the change and reload. RxJava
 * observers raise and lower mLoading around each request and report failures through mTips, while
 * onDecompose, decompose and setCore form a separate flow that spreads an entered length over
 * cores in proportion to their cable lengths.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.FiberCoreBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.Event;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class NewOpticalFiberViewModel extends ViewModel {

    /**
     * Insert modes kept in insertType. TYPE_INSERT appends at the end of the route. TYPE_UP_INSERT
     * adds a row with sequence 1 at the head, and its working list is reversed so "the row before"
     * in the checks is the row after in display order. TYPE_DOWN_INSERT adds a row directly after
     * the chosen one.
     */
    public static final int TYPE_INSERT = 0;
    public static final int TYPE_UP_INSERT = 1;
    public static final int TYPE_DOWN_INSERT = 2;

    /**
     * Source-retention marker that tags int parameters and insertType as one of the TYPE_
     * constants; it declares no members and performs no check by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface insertType {
    }

    // 提示
    private final MutableLiveData<Event<String>> mTips = new MutableLiveData<>();
    // 进度条显示
    private final MutableLiveData<Event<Boolean>> mLoading = new MutableLiveData<>();
    // 结束
    private final MutableLiveData<Event<Object>> mFinish = new MutableLiveData<>();
    // 标题显示
    private final MutableLiveData<String> mTitle = new MutableLiveData<>();
    // 路由标题显示
    private final MutableLiveData<String> mSplit = new MutableLiveData<>();
    // 名称
    private final MutableLiveData<String> mName = new MutableLiveData<>();
    // 是否显示路由按钮
    private final MutableLiveData<Boolean> mShowOperation = new MutableLiveData<>(false);
    // 是否是交流
    private final MutableLiveData<Boolean> mShowLine = new MutableLiveData<>(false);
    // 是否是双联
    private final MutableLiveData<Boolean> mSingleOrDouble = new MutableLiveData<>();
    // 选择的是否是双联
    private final MutableLiveData<Boolean> mSelectSingleOrDouble = new MutableLiveData<>();
    // 路由
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mList = new MutableLiveData<>();
    // 选中设备
    private final MutableLiveData<String> mShowSelect = new MutableLiveData<>("");
    // 选择Odf
    private final MutableLiveData<Event<String>> mSelectResourcesEvent = new MutableLiveData<>();
    // 选择端点
    private final MutableLiveData<Event<HashMap<String, Object>>> mSelectPointEvent = new MutableLiveData<>();
    // 选择路由
    private final MutableLiveData<Event<HashMap<String, Object>>> mSelectRouteEvent = new MutableLiveData<>();
    // 选择纤芯
    private final MutableLiveData<Event<HashMap<String, Object>>> mSelectCoreEvent = new MutableLiveData<>();
    // 光缆段
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mCableList = new MutableLiveData<>();
    // 初始化路由
    private final MutableLiveData<Event<Object>> mInitLinkEvent = new MutableLiveData<>();
    // 发送定位
    private final MutableLiveData<Event<Pair<String, String>>> mGisEvent = new MutableLiveData<>();
    // 发送分解
    private final MutableLiveData<Event<Object>> mDecomposeEvent = new MutableLiveData<>();

    // 组id
    private String id;
    // 类型
    private String type;

    // 路由数组
    private final ArrayList<HashMap<String, Object>> linkList = new ArrayList<>();
    // 第一条路由
    private final ArrayList<HashMap<String, Object>> firstRouteList = new ArrayList<>();
    // 第二条路由
    private final ArrayList<HashMap<String, Object>> secondRouteList = new ArrayList<>();
    // 路由
    private final HashMap<String, Object> routeMap = new HashMap<>();

    // 检测端子数据
    private final HashMap<String, HashMap<String, Object>> checkData = new HashMap<>();
    // 成缆时, 熔接接头id
    private final AtomicReference<String> jointId = new AtomicReference<>();
    // 局向开启路由
    private final HashMap<String, ArrayList<HashMap<String, Object>>> openRouteMap = new HashMap<>();
    // 要更换的点位
    private final AtomicReference<HashMap<String, Object>> replaceNodeData = new AtomicReference<>();
    // 要插入的点
    private final AtomicReference<Integer> insertIndex = new AtomicReference<>();
    /**
     * The row the pending insert started from, saved by onAddLink; whether it has a linkId or a
     * pairId key later picks the request shape in addUpLink and addDownLink.
     */
    private final AtomicReference<HashMap<String, Object>> insertNodeData = new AtomicReference<>();
    // 光缆
    private final HashMap<String, String> cableLength = new HashMap<>();
    /**
     * Counts the cable-length lookups that answered with code 200 since decompose last reset it;
     * setCore runs once it equals decomposeList.size().
     */
    private int cableNumber;

    /**
     * Insert mode saved by the three-argument onAddLink and read by onAddLink(endMap, lastMap) to
     * route the picker result.
     */
    private @insertType
    int insertType;
    /**
     * Pairs of (cable id, core id) built by onDecompose and read by decompose and setCore;
     * replaced by a new list on each onDecompose call.
     */
    private ArrayList<Pair<String, String>> decomposeList;

    /**
     * Must run first, because the query and most branches read id and type. Only types 1 to 4 set
     * the titles. The query runs for any type and reports an error tip for the types it has no
     * method for.
     */
    public void onActivityCreated(String id, String type) {
        this.id = id;
        this.type = type;

        if ("1".equals(type)) {
            // 局向光纤
            mTitle.setValue("局向光纤");
            mSplit.setValue("局向光纤路由");
        } else if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
            // 光纤光路,成端光缆, 光链路
            mTitle.setValue("光纤光路");
            mSplit.setValue("光链路路由");
        }

        getOpticalFiber();
    }

    /**
     * 查询光纤路由数据
     */
    private void getOpticalFiber() {
        // The loading flag is raised before the type check, so the unsupported-type branch lowers
        // it again. Only types 1, 2 and 4 have a query method. Type 3, though titled in
        // onActivityCreated, stops here with the error tip.
        mLoading.setValue(new Event<>(true));
        String url = "http://203.0.113.12:8951/increase-res-search/";
        NetService service = HttpUtils.getNetService(url);
        String method;
        if ("1".equals(type)) {
            // 局向光纤
            method = "findOptLogicPairByPairId";
        } else if ("2".equals(type)) {
            // 光纤光路
            method = "findOptRoadRouteByRoadId";
        } else if ("4".equals(type)) {
            // 光链路
            method = "selectOptPairLinkByLinkId";
        } else {
            mLoading.setValue(new Event<>(false));
            mTips.setValue(new Event<>("错误的类型"));
            return;
        }

        // The body is the user's database code plus the stored id, posted as JSON to the method
        // chosen above.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("id", id);

        Observable<UniversalBean> postBean = service.universalPost("optRes", method, GsonUtils.getJsonBody(requestMap));
        HttpUtils.post(postBean, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                // Code 200 passes the payload to initOpticalFiber. Any other code shows the
                // payload as text when there is one, and otherwise the message.
                if (universalBean.getCode() == 200) {
                    initOpticalFiber(universalBean.getData());
                } else {
                    if (universalBean.getData() != null) {
                        mTips.setValue(new Event<>(StrUtils.getStr(universalBean.getData())));
                    } else {
                        mTips.setValue(new Event<>(StrUtils.getStr(universalBean.getMsg())));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化路由
     *
     * @param id 光路id
     */
    public void initLink(String id) {
        // Asks the operation service to create links for a road that has none; initOpticalFiber
        // emits mInitLinkEvent with optRoadId for that case. On success it reloads so the new
        // links appear.
        mLoading.setValue(new Event<>(true));

        String url = "http://203.0.113.12:8951/increase-res-operation/";
        NetService service = HttpUtils.getNetService(url);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("id", id);

        Observable<UniversalBean> observable = service.universalPost("lineApi", "initOptPairLinkByRoadId", GsonUtils.getJsonBody(requestMap));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // 初始化成功，重新获取光纤光路
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 展示光纤信息
     *
     * @param object data
     */
    private void initOpticalFiber(Object object) {
        // Branches on type because each query returns a different shape: type 1 returns a list
        // whose first entry is the route, types 2 and 3 return one road map with optPairLinkList,
        // and type 4 returns a single link map.
        if ("1".equals(type)) {
            // 局向光纤
            mShowLine.setValue(false);
            mShowOperation.setValue(false);
            ArrayList<HashMap<String, Object>> arrayList = GsonUtils.objectToList(object);
            // An empty result clears the shown list but leaves routeMap as the previous load left
            // it.
            if (arrayList.isEmpty()) {
                mList.setValue(new ArrayList<>());
                return;
            }

            routeMap.clear();
            routeMap.putAll(arrayList.get(0));

            mName.setValue(GsonUtils.getSrt(routeMap.get("adeviceName")));
            // Type 1 shows its raw route rows, without getVirtualList.
            mList.setValue(GsonUtils.objectToList(routeMap.get("optSectLogicRouteList")));
        } else if ("2".equals(type)) {
            // 光纤光路
            routeMap.clear();
            routeMap.putAll(GsonUtils.objectToMap(object));

            mName.setValue(GsonUtils.getSrt(routeMap.get("optRoadName")));
            mShowLine.setValue(true);

            linkList.clear();
            linkList.addAll(GsonUtils.objectToList(routeMap.get("optPairLinkList")));
            // Zero links means the road has no route yet, so the list is emptied and the screen is
            // asked to start initLink with optRoadId. One link gives single mode; two links fill
            // both route lists and enable the single/double switch. With more than two links no
            // branch runs and mList keeps its old value.
            if (linkList.isEmpty()) {
                mList.setValue(new ArrayList<>());

                // 去初始化路由
                mInitLinkEvent.setValue(new Event<>(routeMap.get("optRoadId")));
            } else if (linkList.size() == 1) {
                firstRouteList.clear();
                firstRouteList.addAll(GsonUtils.objectToList(linkList.get(0).get("optPairRouterList")));
                mShowOperation.setValue(true);
                mSingleOrDouble.setValue(false);
                onSingle();
            } else if (linkList.size() == 2) {
                firstRouteList.clear();
                firstRouteList.addAll(GsonUtils.objectToList(linkList.get(0).get("optPairRouterList")));
                secondRouteList.clear();
                secondRouteList.addAll(GsonUtils.objectToList(linkList.get(1).get("optPairRouterList")));
                mShowOperation.setValue(true);
                mSingleOrDouble.setValue(true);
                onSingle();
            }
        } else if ("3".equals(type)) {
            // 成缆
            if (object == null) {
                mTips.setValue(new Event<>("当前端子暂无光路信息"));
                // 关闭页面
                mFinish.setValue(new Event<>(new Object()));
                return;
            }

            routeMap.clear();
            routeMap.putAll(GsonUtils.objectToMap(object));
            // Type 3 closes the page when there is no route, both for a null payload and for one
            // that converts to an empty map.
            if (routeMap.isEmpty()) {
                mTips.setValue(new Event<>("当前端子暂无光路信息"));
                // 关闭页面
                mFinish.setValue(new Event<>(new Object()));
                return;
            }

            mName.setValue(GsonUtils.getSrt(routeMap.get("optRoadName")));
            // Handles links as type 2 does, but hides the operation buttons and emits no initLink
            // event when there are zero links.
            mShowLine.setValue(false);

            linkList.clear();
            linkList.addAll(GsonUtils.objectToList(routeMap.get("optPairLinkList")));
            if (linkList.isEmpty()) {
                mList.setValue(new ArrayList<>());
            } else if (linkList.size() == 1) {
                firstRouteList.clear();
                firstRouteList.addAll(GsonUtils.objectToList(linkList.get(0).get("optPairRouterList")));
                mShowOperation.setValue(false);
                mSingleOrDouble.setValue(false);
                onSingle();
            } else if (linkList.size() == 2) {
                firstRouteList.clear();
                firstRouteList.addAll(GsonUtils.objectToList(linkList.get(0).get("optPairRouterList")));
                secondRouteList.clear();
                secondRouteList.addAll(GsonUtils.objectToList(linkList.get(1).get("optPairRouterList")));
                mShowOperation.setValue(false);
                mSingleOrDouble.setValue(true);
                onSingle();
            }
        } else if ("4".equals(type)) {
            // 光链路
            routeMap.clear();
            // routeMap is cleared for type 4, so addLink and onAddRoute(routeList) build their
            // payload from an empty road map plus the link list.
            mName.setValue("光链路");
            mShowLine.setValue(false);

            linkList.clear();
            // The single link map is wrapped so that linkList.get(0) works as it does for the
            // other types.
            linkList.add(GsonUtils.objectToMap(object));
            firstRouteList.clear();
            firstRouteList.addAll(GsonUtils.objectToList(linkList.get(0).get("optPairRouterList")));

            mShowOperation.setValue(true);
            mSingleOrDouble.setValue(false);

            onSingle();
        }
    }

    /**
     * Shows the first route and hides any open select panel. The list is rebuilt from scratch, so
     * rows spliced in by openRoute are gone and openRouteMap is emptied to match. Types 2 to 4
     * pass through getVirtualList. For type 1, mList holds firstRouteList itself, so openRoute and
     * closeRoute, which edit mList's list in place, change that field too.
     */
    public void onSingle() {
        onCloseEquipment();
        mSelectSingleOrDouble.setValue(false);
        if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
            mList.setValue(getVirtualList(firstRouteList));
        } else {
            mList.setValue(firstRouteList);
        }
        openRouteMap.clear();
    }

    /**
     * Mirror of onSingle for the second route. Afterwards isSelectDouble() is true, which points
     * addUpLink, addDownLink, replace and delete at secondRouteList.
     */
    public void onDouble() {
        onCloseEquipment();
        mSelectSingleOrDouble.setValue(true);
        if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
            mList.setValue(getVirtualList(secondRouteList));
        } else {
            mList.setValue(secondRouteList);
        }
        openRouteMap.clear();
    }

    /**
     * 添加链路
     */
    public void onAddLink() {
        // Appends at the end of the shown route. With nothing shown it starts from an empty row,
        // which the three-argument overload sends to the equipment panel. Otherwise it starts from
        // the last shown row, allowing double mode only when canDouble() agrees. A null list,
        // meaning nothing was loaded, does nothing.
        ArrayList<HashMap<String, Object>> arrayList = mList.getValue();
        if (arrayList == null) {
            return;
        }
        if (arrayList.isEmpty()) {
            onAddLink(TYPE_INSERT, new HashMap<>(), true);
        } else {
            onAddLink(TYPE_INSERT, mList.getValue().get(mList.getValue().size() - 1), canDouble());
        }
    }

    /**
     * 添加链路，选择路由的方式
     *
     * @param map 路由
     */
    public void onAddLink(@insertType int type, HashMap<String, Object> map) {
        // Picker-driven insert from a chosen row; this path passes false, so double mode is not
        // offered.
        onAddLink(type, map, false);
    }

    /**
     * 添加链路，选择路由的方式
     *
     * @param map 路由
     */
    public void onAddLink(@insertType int type, HashMap<String, Object> map, boolean canDouble) {
        // Decides what the user must pick next to extend the route at map, using map's eptTypeId
        // and the row before it in a working copy of the route. The outcome is one of: an
        // mShowSelect panel, a point-picker event, a cable list through getCableAndShow, or a
        // cable check through getCableAndCheck.
        ArrayList<HashMap<String, Object>> arrayList;

        // Rows with pairId come from a route expanded by openRoute. Their node and root keys are
        // copied onto the ept and relateRes keys, both in the copy and in map, so the checks below
        // read a single key set and indexOf still finds map by equality. map is changed in place
        // and may be the same object held in mList and openRouteMap.
        if (map.get("pairId") != null) {
            // 局向光纤
            arrayList = ValueUtils.deepCopy(openRouteMap.get((String) map.get("pairId")));

            if (type == TYPE_UP_INSERT) {
                Collections.reverse(arrayList);
            }

            for (HashMap<String, Object> hashMap : arrayList) {
                hashMap.put("eptTypeId", hashMap.get("nodeTypeId"));
                hashMap.put("eptId", hashMap.get("nodeId"));
                hashMap.put("eptName", hashMap.get("nodeName"));
                hashMap.put("relateResId", hashMap.get("rootId"));
                hashMap.put("relateResTypeId", hashMap.get("rootTypeId"));
                hashMap.put("relateResName", hashMap.get("rootName"));
            }

            map.put("eptTypeId", map.get("nodeTypeId"));
            map.put("eptId", map.get("nodeId"));
            map.put("eptName", map.get("nodeName"));
            map.put("relateResId", map.get("rootId"));
            map.put("relateResTypeId", map.get("rootTypeId"));
            map.put("relateResName", map.get("rootName"));
        } else {
            // 光纤光路
            arrayList = ValueUtils.deepCopy(mList.getValue());

            // Other rows are looked up in a copy of the shown list, which for types 2 to 4 can
            // contain virtual rows from getVirtualList.
            if (type == TYPE_UP_INSERT) {
                Collections.reverse(arrayList);
            }
        }

        // 保留对应点位
        insertNodeData.set(map);
        // insertIndex is map's position in the working copy, found by HashMap equality; indexOf
        // gives -1 when no equal row exists.
        insertIndex.set(arrayList.indexOf(map));
        insertType = type;

        // Hides any open panel, then clears jointId so that addLink attaches only a joint found
        // during this insert, by checkEquipment or onWeldConnect.
        onCloseEquipment();

        // 重置成缆熔接接头ID
        jointId.set(null);

        // An empty route offers nothing to connect to, so the user picks a starting device.
        if (arrayList.isEmpty()) {
            // 选择设备
            mShowSelect.setValue("equipment");
            return;
        }

        // For a 731 row the decision rests on the end of its nested route, which is reversed for
        // an upward insert. A missing or non-317 end node falls back to the device panel;
        // otherwise the point picker opens on that node's root device.
        if ("731".equals(map.get("eptTypeId"))) {
            // 从局向、局向去选择，则检测最后一个是否满足条件
            ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(map.get("optLogicRouteList"));
            if (type == TYPE_UP_INSERT) {
                Collections.reverse(list);
            }

            if (list.isEmpty()) {
                mShowSelect.setValue("equipment");
                return;
            }

            // Example: nested nodes [317 on device X, 702, 317 on device Y] give device Y for a
            // normal insert and device X for an upward one.
            HashMap<String, Object> hashMap = list.get(list.size() - 1);
            if (!"317".equals(hashMap.get("nodeTypeId"))) {
                mShowSelect.setValue("equipment");
                return;
            }

            HashMap<String, Object> mHashMap = new HashMap<>();
            mHashMap.put("GID", hashMap.get("rootId"));
            mHashMap.put("name", hashMap.get("rootName"));
            mHashMap.put("selectType", 0);
            // isDouble goes to the picker as "1" only when the road has two links and the caller
            // allowed double mode.
            mHashMap.put("isDouble", isDouble() && canDouble ? "1" : "0");
            // Device codes 302, 703 and 704 map to the picker names ODF_Equt, OCC_Equt and
            // ODB_Equt; any other code stops with a tip.
            if ("302".equals(hashMap.get("rootTypeId"))) {
                mHashMap.put("resLogicName", "ODF_Equt");
            } else if ("703".equals(hashMap.get("rootTypeId"))) {
                mHashMap.put("resLogicName", "OCC_Equt");
            } else if ("704".equals(hashMap.get("rootTypeId"))) {
                mHashMap.put("resLogicName", "ODB_Equt");
            } else {
                mTips.setValue(new Event<>("局向末端设备信息错误，无法关联"));
                return;
            }

            mSelectPointEvent.setValue(new Event<>(mHashMap));
        } else if ("317".equals(map.get("eptTypeId"))) {
            // 如果该点位是某一环上的第一个点，同时前面就没有点位了
            if (insertIndex.get() == 0) {
                // A 317 row with nothing before it, like one whose previous row is not 702 below,
                // lists the cables starting at its own device so one can be chosen.
                getCableAndShow(map.get("relateResTypeId"), map.get("relateResId"));
                return;
            }

            // The row before map in working order; for an upward insert this is the row shown
            // after it.
            HashMap<String, Object> lastMap = arrayList.get(insertIndex.get() - 1);

            // 确定上一个点是否熔接点
            if (!"702".equals(lastMap.get("eptTypeId"))) {
                // 去选择/加载光缆段
                getCableAndShow(map.get("relateResTypeId"), map.get("relateResId"));
                return;
            }

            // After a 702 row, the 317 row's own device opens in the point picker with selectType
            // 0.
            HashMap<String, Object> cableHashMap = new HashMap<>();
            cableHashMap.put("GID", map.get("relateResId"));
            cableHashMap.put("name", map.get("relateResName"));
            cableHashMap.put("selectType", 0);
            cableHashMap.put("isDouble", isDouble() && canDouble ? "1" : "0");
            if ("302".equals(map.get("relateResTypeId"))) {
                cableHashMap.put("resLogicName", "ODF_Equt");
            } else if ("703".equals(map.get("relateResTypeId"))) {
                cableHashMap.put("resLogicName", "OCC_Equt");
            } else if ("704".equals(map.get("relateResTypeId"))) {
                cableHashMap.put("resLogicName", "ODB_Equt");
            } else {
                mTips.setValue(new Event<>("对端设备信息错误，无法关联"));
                return;
            }

            mSelectPointEvent.setValue(new Event<>(cableHashMap));
        } else if ("702".equals(map.get("eptTypeId"))) {
            // A 702 with no row before it in the working order cannot be handled.
            if (insertIndex.get() < 1) {
                // 第一个点位是纤芯，则报错
                mTips.setValue(new Event<>("路由数据错误 , 第一个数据不可以为纤芯 , 请删除后再操作"));
                return;
            }

            // 最多需要检测两个光缆段：当前点位的光缆段，以及前一个点位为纤芯时其所在的光缆段
            ArrayList<HashMap<String, Object>> arrayList1 = new ArrayList<>();

            // The query list for getCableAndCheck always contains map's own cable, and also the
            // previous row's cable when that row is 702 as well. The AtomicReference only serves
            // as a reusable holder for the map being filled.
            AtomicReference<HashMap> reference = new AtomicReference<>(new HashMap());
            reference.get().put("resLogicName", "cable");
            reference.get().put("GID", map.get("relateResId"));

            arrayList1.add(reference.get());

            // The row before map in the working order.
            HashMap<String, Object> hashMap = arrayList.get(insertIndex.get() - 1);
            if ("702".equals(hashMap.get("eptTypeId"))) {
                // 如果是接头，那么需要主动检测是否被占用
                reference.set(new HashMap());
                reference.get().put("resLogicName", "cable");
                reference.get().put("GID", hashMap.get("relateResId"));

                arrayList1.add(reference.get());
            } else {
                // When the previous row is not 702, its device id is saved as the start of the
                // "last" cable so checkEquipment can compare it with the fetched cable's ends.
                HashMap<String, Object> mmMap = new HashMap<>();
                mmMap.put("cableStart_Id", hashMap.get("relateResId"));
                checkData.put("last", mmMap);
            }

            // endId lets getCableAndCheck tell map's cable apart from the previous row's cable in
            // the reply.
            getCableAndCheck(arrayList1, map.get("relateResId"));
        }
    }

    /**
     * 获取光缆及检测
     *
     * @param requestMap 光缆集合
     * @param endId      检测光缆id
     */
    private void getCableAndCheck(ArrayList<HashMap<String, Object>> requestMap, Object endId) {
        // Fetches the cable records for the listed GIDs and stores them in checkData, then lets
        // checkEquipment decide the next step. checkData is not cleared here, so a key that is not
        // written keeps its value from an earlier run.
        mLoading.setValue(new Event<>(true));

        NetService service = HttpUtils.getNetService(Urls.main);
        Observable<BaseBean> requestData = service.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(requestMap), ApplicationValue.UID);
        HttpUtils.post(requestData, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                mLoading.setValue(new Event<>(false));
                // This service reports success with result "0" in a BaseBean, not with a numeric
                // code.
                if ("0".equals(baseBean.getResult())) {
                    // 有可能检测到多段，当前分段数据，和下一分段数据
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.isEmpty()) {
                        mTips.setValue(new Event<>("未查询到光缆段信息"));
                    } else {
                        // A single record becomes "end". With several, the record whose GID equals
                        // endId is "end" and each other one overwrites "last", so the later one
                        // wins when there are more than two.
                        if (list.size() == 1) {
                            checkData.put("end", list.get(0));
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                HashMap<String, Object> hashMap = list.get(i);
                                // 当前光缆，和下一光缆
                                if (Objects.equals(hashMap.get("GID"), endId)) {
                                    checkData.put("end", hashMap);
                                } else {
                                    checkData.put("last", hashMap);
                                }
                            }
                        }
                        checkEquipment();
                    }
                } else {
                    mTips.setValue(new Event<>(baseBean.getInfo()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 检测设备的占用情况
     */
    private void checkEquipment() {
        // Chooses which end of the "end" cable to continue from. If the "last" cable starts or
        // ends at the "end" cable's start, the end side is used; otherwise the start side. Nothing
        // happens unless both entries exist. Example: last {start A, end B} and end {start B, end
        // C, end type "2"} match on B, so C is saved as the joint and its cables are listed.
        HashMap<String, Object> lastMap = checkData.get("last");
        HashMap<String, Object> endMap = checkData.get("end");

        if (lastMap != null && endMap != null) {
            Object type;
            Object id;
            // 当前设备是否一致
            if (Objects.equals(lastMap.get("cableStart_Id"), endMap.get("cableStart_Id")) ||
                    Objects.equals(lastMap.get("cableEnd_Id"), endMap.get("cableStart_Id"))) {
                // 关联接头
                type = endMap.get("cableEnd_Type");
                id = endMap.get("cableEnd_Id");
            } else {
                // 关联起点端子
                type = endMap.get("cableStart_Type");
                id = endMap.get("cableStart_Id");
            }

            // Only an end of type "2" leads to a cable lookup; any other type opens the relation
            // panel.
            if ("2".equals(type)) {
                // 去检测
                jointId.set(id == null ? null : (String) id);
                getCableAndShow(type, id);
            } else {
                mShowSelect.setValue("relation");
            }
        }
    }

    /**
     * 获取去掉已经被占用的光缆
     * 展示光缆段
     *
     * @param idType   设备类型
     * @param agetCore 设备id
     */
    private void getCableAndShow(Object idType, Object agetCore) {
        // Lists the cables starting at a device and offers those not already in the route,
        // switching the select panel to cable_core.
        mLoading.setValue(new Event<>(true));

        NetService service = HttpUtils.getNetService(Urls.main);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("resLogicName", "cable");
        requestMap.put("cableStart_Id", agetCore);
        // Device codes 302, 703 and 704 become cable start types "1", "3" and "4". Any other
        // value, such as the "2" passed from checkEquipment, is sent unchanged.
        if ("302".equals(idType)) {
            requestMap.put("cableStart_Type", "1");
        } else if ("703".equals(idType)) {
            requestMap.put("cableStart_Type", "3");
        } else if ("704".equals(idType)) {
            requestMap.put("cableStart_Type", "4");
        } else {
            requestMap.put("cableStart_Type", idType);
        }
        Observable<BaseBean> requestData = service.universalPost("rm!getEqutCable.interface", GsonUtils.jsonRequest(requestMap), ApplicationValue.UID);
        HttpUtils.post(requestData, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                mLoading.setValue(new Event<>(false));
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());

                    // A cable is dropped when its GID equals the relateResId of any row in
                    // firstRouteList. Example: route rows with relateResId C1 and C3 and a reply
                    // of C1, C2, C3 leave only C2.
                    ArrayList<HashMap<String, Object>> temp = new ArrayList<>();
                    // 过滤需要排除的光缆段
                    for (HashMap<String, Object> map : list) {
                        AtomicBoolean isFilter = new AtomicBoolean(false);
                        for (HashMap<String, Object> hashMap : firstRouteList) {
                            // 如果查询到光缆在路由信息中存在
                            if (Objects.equals(hashMap.get("relateResId"), map.get("GID"))) {
                                isFilter.set(true);
                            }
                        }

                        if (!isFilter.get()) {
                            temp.add(map);
                        }
                    }

                    // If filtering leaves nothing, a tip is shown instead of an empty picker.
                    if (temp.isEmpty()) {
                        mTips.setValue(new Event<>("暂无光缆段信息"));
                    } else {
                        mCableList.setValue(temp);
                        mShowSelect.setValue("cable_core");
                    }
                } else {
                    mTips.setValue(new Event<>(baseBean.getInfo()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 添加链路（端点和光缆的状态）,
     *
     * @param endMap   结束点
     * @param lastMap: 开始点如果是点位，为cable段数据
     *                 如果是光缆，为端口信息
     */
    public void onAddLink(HashMap<String, Object> endMap, HashMap<String, Object> lastMap) {
        // Receives the picker result and routes it by insertType, so the three-argument onAddLink
        // must have run first to set insertType, insertNodeData and insertIndex. lastMap is used
        // only for TYPE_INSERT, where it carries the opposite endpoint for the second link.
        switch (insertType) {
            case TYPE_UP_INSERT:
                addUpLink(endMap);
                break;
            case TYPE_DOWN_INSERT:
                addDownLink(endMap);
                break;
            case TYPE_INSERT:
                addLink(endMap, lastMap);
                break;
        }
    }

    /**
     * 向上插入
     *
     * @param map 插入点
     */
    private void addUpLink(HashMap<String, Object> map) {
        // 请求
        HashMap<String, Object> requestMap = new HashMap<>();

        // The saved row's key decides the target: linkId means a link route row, pairId a row of
        // an expanded pair route, and a row with neither sends nothing. The new row gets sequence
        // 1 and goes to index 0 of a copy of the route, and both the row and the whole changed
        // list are posted.
        if (insertNodeData.get().get("linkId") != null) {
            // 光纤光路数据
            ArrayList<HashMap<String, Object>> copyList;

            // The route copied follows the single/double selection, not the linkId on the saved
            // row.
            if (isSelectDouble()) {
                copyList = ValueUtils.deepCopy(secondRouteList);
            } else {
                copyList = ValueUtils.deepCopy(firstRouteList);
            }

            // 点位信息
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("linkId", insertNodeData.get().get("linkId"));
            hashMap.put("sequence", 1);
            // The picker result gives typeId, id and name for the endpoint, and superTypeId,
            // superId and superName for its parent resource.
            hashMap.put("eptTypeId", map.get("typeId"));
            hashMap.put("eptId", map.get("id"));
            hashMap.put("eptName", map.get("name"));
            hashMap.put("relateResTypeId", map.get("superTypeId"));
            hashMap.put("relateResId", map.get("superId"));
            hashMap.put("relateResName", map.get("superName"));

            requestMap.put("optPairRouter", hashMap);

            // 插入点位
            copyList.add(0, hashMap);

            requestMap.put("changeRouterList", copyList);

            addLightPathDownLink(requestMap);
        } else if (insertNodeData.get().get("pairId") != null) {
            // 局向光纤
            String pairId = (String) insertNodeData.get().get("pairId");

            // The expanded route for that pair, taken from openRouteMap; its rows keep node and
            // root keys, so the new row uses those keys too.
            ArrayList<HashMap<String, Object>> arrayList = ValueUtils.deepCopy(openRouteMap.get(pairId));

            // 点位信息
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("pairId", insertNodeData.get().get("pairId"));
            hashMap.put("sequence", 1);
            hashMap.put("nodeTypeId", map.get("typeId"));
            hashMap.put("nodeId", map.get("id"));
            hashMap.put("nodeName", map.get("name"));
            hashMap.put("rootTypeId", map.get("superTypeId"));
            hashMap.put("rootId", map.get("superId"));
            hashMap.put("rootName", map.get("superName"));

            requestMap.put("optLogicPairRoute", hashMap);

            // 插入点位
            arrayList.add(0, hashMap);

            requestMap.put("optLogicRouteList", arrayList);

            addFibreOpticalDownLink(requestMap);
        }
    }

    /**
     * 向下插入
     *
     * @param map 插入点
     */
    private void addDownLink(HashMap<String, Object> map) {
        // 请求
        HashMap<String, Object> requestMap = new HashMap<>();

        if (insertNodeData.get().get("linkId") != null) {
            // 光纤光路数据
            ArrayList<HashMap<String, Object>> copyList;

            if (isSelectDouble()) {
                copyList = ValueUtils.deepCopy(secondRouteList);
            } else {
                copyList = ValueUtils.deepCopy(firstRouteList);
            }

            // 点位信息
            int rawIndex = rawIndexOf(copyList, insertNodeData.get());
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("linkId", insertNodeData.get().get("linkId"));
            hashMap.put("sequence", rawIndex + 1);
            hashMap.put("eptTypeId", map.get("typeId"));
            hashMap.put("eptId", map.get("id"));
            hashMap.put("eptName", map.get("name"));
            hashMap.put("relateResTypeId", map.get("superTypeId"));
            hashMap.put("relateResId", map.get("superId"));
            hashMap.put("relateResName", map.get("superName"));

            requestMap.put("optPairRouter", hashMap);

            // 插入点位
            copyList.add(rawIndex + 1, hashMap);

            requestMap.put("changeRouterList", copyList);

            addLightPathDownLink(requestMap);
        } else if (insertNodeData.get().get("pairId") != null) {
            // 局向光纤
            String pairId = (String) insertNodeData.get().get("pairId");

            ArrayList<HashMap<String, Object>> arrayList = ValueUtils.deepCopy(openRouteMap.get(pairId));

            // 点位信息
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("pairId", insertNodeData.get().get("pairId"));
            // Pair routes use insertIndex from onAddLink; for a downward insert that working list
            // was not reversed, so the index also fits this copy.
            hashMap.put("sequence", insertIndex.get() + 1);
            hashMap.put("nodeTypeId", map.get("typeId"));
            hashMap.put("nodeId", map.get("id"));
            hashMap.put("nodeName", map.get("name"));
            hashMap.put("rootTypeId", map.get("superTypeId"));
            hashMap.put("rootId", map.get("superId"));
            hashMap.put("rootName", map.get("superName"));

            requestMap.put("optLogicPairRoute", hashMap);

            // 插入点位
            arrayList.add(insertIndex.get() + 1, hashMap);

            requestMap.put("optLogicRouteList", arrayList);

            addFibreOpticalDownLink(requestMap);
        }
    }

    /**
     * Copies the row without the flags added by getVirtualList and subVirtualList (isWaitItem,
     * isVirtual, virtualSequence), so the copy can equal a raw route row under HashMap equality.
     * Returns -1 when no row matches.
     */
    private int rawIndexOf(ArrayList<HashMap<String, Object>> rawList, HashMap<String, Object> row) {
        HashMap<String, Object> plain = new HashMap<>(row);
        plain.remove("isWaitItem");
        plain.remove("isVirtual");
        plain.remove("virtualSequence");
        return rawList.indexOf(plain);
    }

    /**
     * 向下插入端子节点
     *
     * @param requestMap 节点信息
     */
    private void addLightPathDownLink(HashMap<String, Object> requestMap) {
        // Posts an endpoint insert for a link route, used by both addUpLink and addDownLink, and
        // reloads on code 200. On a network error it only lowers the loading flag.
        mLoading.setValue(new Event<>(true));

        requestMap.put("reqDb", ApplicationValue.getUserCodeName());

        String baseUrl = "http://203.0.113.12:8951/increase-res-operation/";

        HttpUtils.post(baseUrl, "lineApi/insertOptLinkEpt", requestMap, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // 插入成功，重新获取光纤光路数据
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 向下插入局向光纤
     *
     * @param requestMap 节点信息
     */
    private void addFibreOpticalDownLink(HashMap<String, Object> requestMap) {
        // Pair-route counterpart of addLightPathDownLink, with the same reload on code 200 and the
        // same error handling.
        mLoading.setValue(new Event<>(true));

        requestMap.put("reqDb", ApplicationValue.getUserCodeName());

        String baseUrl = "http://203.0.113.12:8951/increase-res-operation/";

        HttpUtils.post(baseUrl, "lineApi/insertLogicOptPairEpt", requestMap, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // 插入成功，重新获取局向
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a full road payload for an append: a copy of routeMap whose optPairLinkList holds
     * copies of the links, each with the new endpoint at the end of its route. It needs at least
     * one link, and two when lastMap is given.
     */
    @SuppressWarnings("unchecked")
    private void addLink(HashMap<String, Object> endMap, HashMap<String, Object> lastMap) {
        // 复制
        HashMap<String, Object> hashMap = new HashMap<>(routeMap);

        ArrayList<HashMap<String, Object>> copyLinkList = ValueUtils.deepCopy(linkList);
        ArrayList<HashMap<String, Object>> firstList = ValueUtils.deepCopy(firstRouteList);

        // 点位信息
        HashMap<String, Object> mmMap = new HashMap<>();
        mmMap.put("linkId", linkList.get(0).get("linkId"));
        // Sequence is one past the current length: a first route of 4 rows gives the new row
        // sequence 5.
        mmMap.put("sequence", firstList.size() + 1);
        mmMap.put("eptTypeId", endMap.get("typeId"));
        mmMap.put("eptId", endMap.get("id"));
        mmMap.put("eptName", endMap.get("name"));
        mmMap.put("relateResTypeId", endMap.get("superTypeId"));
        mmMap.put("relateResId", endMap.get("superId"));

        // 找到第一个路由，然后push节点
        firstList.add(mmMap);

        copyLinkList.get(0).put("optPairRouterList", firstList);

        // A joint saved by checkEquipment or onWeldConnect is attached to each changed link as
        // optTieInId.
        if (jointId.get() != null) {
            // 如果有熔接点位
            copyLinkList.get(0).put("optTieInId", jointId.get());
        }

        // lastMap carries the opposite endpoint for the second link in double mode.
        if (lastMap != null) {
            ArrayList<HashMap<String, Object>> secondList = ValueUtils.deepCopy(secondRouteList);

            HashMap<String, Object> mmmMap = new HashMap<>();
            mmmMap.put("linkId", linkList.get(1).get("linkId"));
            mmmMap.put("sequence", secondList.size() + 1);
            mmmMap.put("eptTypeId", lastMap.get("typeId"));
            mmmMap.put("eptId", lastMap.get("id"));
            mmmMap.put("eptName", lastMap.get("name"));
            mmmMap.put("relateResTypeId", lastMap.get("superTypeId"));
            mmmMap.put("relateResId", lastMap.get("superId"));
            secondList.add(mmmMap);

            // 如果有对端的数据
            copyLinkList.get(1).put("optPairRouterList", secondList);

            if (jointId.get() != null) {
                copyLinkList.get(1).put("optTieInId", jointId.get());
            }
        }

        hashMap.put("optPairLinkList", copyLinkList);

        addLink(hashMap);
    }

    /**
     * Posts the road-and-links payload under optRoadAndLink.
     */
    private void addLink(HashMap<String, Object> map) {
        mLoading.setValue(new Event<>(true));

        String baseUrl = "http://203.0.113.12:8951/increase-res-operation/";
        NetService service = HttpUtils.getNetService(baseUrl);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("optRoadAndLink", map);

        Observable<UniversalBean> observable = service.universalPost("lineApi", "addOptPairRouter", GsonUtils.getJsonBody(requestMap));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                // On success the reply goes straight to initOpticalFiber, so it must have the same
                // shape as the type's query reply. On failure the data text is shown and the
                // stored route is reloaded.
                if (universalBean.getCode() == 200) {
                    // 成功
                    initOpticalFiber(universalBean.getData());
                } else {
                    mTips.setValue(new Event<>(String.valueOf(universalBean.getData())));
                    // 失败，重新加载路由
                    getOpticalFiber();
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Route-picker start from a row; this path passes false, so double mode is not offered.
     */
    public void onAddRoute(HashMap<String, Object> map) {
        onAddRoute(map, false);
    }

    /**
     * 选择路由添加，同时需要检测对端是否为局向
     * - - 1、局向之间可无缝对接，上一个是局向，下一个为局向
     * - - 2、局向与光纤，上一个为需要插入点的对应对端点位的数据，光纤需要插入的端点者一端的数据
     * - - 3、对端其他端，上一个为需要插入点的对应对端点位的数据，光纤需要插入的端点者一端的数据（局向需要对端的数据）
     */
    public void onAddRoute(HashMap<String, Object> map, boolean canDouble) {
        // Opens the route picker to attach a pair route after map. It passes the far end the new
        // route must start from (zId, zType) and the endpoint it joins (lastId). A null list does
        // nothing.
        ArrayList<HashMap<String, Object>> arrayList = mList.getValue();
        if (arrayList == null) {
            return;
        }

        onCloseEquipment();

        // An empty list sends the literal text "null" for aId, zId and lastId.
        if (arrayList.isEmpty()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("aId", "null");
            hashMap.put("zId", "null");
            hashMap.put("lastId", "null");
            hashMap.put("isDouble", isDouble() && canDouble ? "1" : "0");

            mSelectRouteEvent.setValue(new Event<>(hashMap));
        } else if ("317".equals(map.get("eptTypeId"))) {
            // 只有路由末尾且前面还有点位的端子，才能选择路由
            int index = arrayList.indexOf(map);
            // A 317 row qualifies only as the last row with at least one row before it. Example:
            // in a 5-row list only index 4 passes; index 0 fails the first test and index 2 the
            // second. indexOf returns the first equal row.
            if (index < 1 || index < arrayList.size() - 1) {
                mTips.setValue(new Event<>("必须在空路由或路由结束时添加"));
                return;
            }

            HashMap<String, Object> lastMap = arrayList.get(arrayList.indexOf(map) - 1);
            // The row must also follow a 702 row; the picker then starts from this row's own
            // device.
            if ("702".equals(lastMap.get("eptTypeId"))) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("zId", map.get("relateResId"));
                hashMap.put("zType", map.get("relateResTypeId"));
                hashMap.put("lastId", map.get("eptId"));
                hashMap.put("isDouble", isDouble() && canDouble ? "1" : "0");

                mSelectRouteEvent.setValue(new Event<>(hashMap));
            } else {
                mTips.setValue(new Event<>("必须在空路由或路由结束时添加"));
            }
        } else if ("731".equals(map.get("eptTypeId"))) {
            // 局向光纤
            ArrayList<HashMap<String, Object>> hashMapArrayList = GsonUtils.objectToList(map.get("optLogicRouteList"));

            // 对端第一个和最后一个都必须为317，否则数据不完整
            if (hashMapArrayList.size() >= 3) {
                // For a 731 row the nested route needs at least three nodes with 317 at both ends;
                // the picker starts from the root of the last node.
                if ("317".equals(hashMapArrayList.get(0).get("nodeTypeId")) &&
                        "317".equals(hashMapArrayList.get(hashMapArrayList.size() - 1).get("nodeTypeId"))) {

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("zId", hashMapArrayList.get(hashMapArrayList.size() - 1).get("rootId"));
                    hashMap.put("zType", hashMapArrayList.get(hashMapArrayList.size() - 1).get("rootTypeId"));
                    hashMap.put("lastId", map.get("eptId"));
                    hashMap.put("isDouble", isDouble() && canDouble ? "1" : "0");

                    mSelectRouteEvent.setValue(new Event<>(hashMap));
                } else {
                    mTips.setValue(new Event<>("局向光纤数据不完整，请补全后再试"));
                }
            } else {
                mTips.setValue(new Event<>("局向光纤数据不完整，请补全后再试"));
            }
        } else {
            mTips.setValue(new Event<>("必须在空路由或路由结束时添加"));
        }
    }

    /**
     * 选择路由添加，同时需要检测对端是否为局向
     * - - 1、局向之间可无缝对接，上一个是局向，下一个为局向
     * - - 2、局向与光纤，上一个为需要插入点的对应对端点位的数据，光纤需要插入的端点者一端的数据
     * - - 3、对端其他端，上一个为需要插入点的对应对端点位的数据，光纤需要插入的端点者一端的数据（局向需要对端的数据）
     */
    public void onAddRoute() {
        // Toolbar entry for adding a route. With an empty list, double mode follows isDouble()
        // alone; otherwise the decision is made for the last shown row using canDouble().
        ArrayList<HashMap<String, Object>> arrayList = mList.getValue();
        if (arrayList == null) {
            return;
        }

        // Same empty-list request as in onAddRoute(map, canDouble), but nothing closes the select
        // panel first.
        if (arrayList.isEmpty()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("aId", "null");
            hashMap.put("zId", "null");
            hashMap.put("lastId", "null");
            hashMap.put("isDouble", isDouble() ? "1" : "0");

            mSelectRouteEvent.setValue(new Event<>(hashMap));
        } else {
            // 类型
            onAddRoute(arrayList.get(arrayList.size() - 1), canDouble());
        }
    }

    /**
     * 选择对端路由
     */
    public void onAddRoute(ArrayList<HashMap<String, Object>> routeList) {
        // Receives the pairs chosen in the route picker and appends each as a 731 row: the first
        // to the first link, and the second, if any, to the second link, then posts through
        // addLink(map). An empty choice does nothing.
        if (routeList.isEmpty()) {
            return;
        }

        // 复制
        HashMap<String, Object> hashMap = new HashMap<>(routeMap);

        // Copies keep linkList and the route lists unchanged until the reply reloads them; a
        // second pair needs linkList to hold two links.
        ArrayList<HashMap<String, Object>> copyLinkList = ValueUtils.deepCopy(linkList);
        ArrayList<HashMap<String, Object>> firstList = ValueUtils.deepCopy(firstRouteList);

        // 点位信息
        HashMap<String, Object> mmMap = new HashMap<>();

        mmMap.put("linkId", linkList.get(0).get("linkId"));
        mmMap.put("sequence", firstList.size() + 1);
        mmMap.put("eptTypeId", "731");
        mmMap.put("eptId", routeList.get(0).get("pairId"));
        mmMap.put("eptName", routeList.get(0).get("pairNoDesc"));
        mmMap.put("relateResTypeId", "731");
        mmMap.put("relateResId", routeList.get(0).get("pairId"));
        mmMap.put("relateResName", routeList.get(0).get("pairNoDesc"));

        // 找到第一个路由，然后push节点
        firstList.add(mmMap);

        copyLinkList.get(0).put("optPairRouterList", firstList);

        if (routeList.size() > 1) {
            ArrayList<HashMap<String, Object>> secondList = ValueUtils.deepCopy(secondRouteList);

            HashMap<String, Object> mmmMap = new HashMap<>();
            mmmMap.put("linkId", linkList.get(1).get("linkId"));
            mmmMap.put("sequence", secondList.size() + 1);
            mmmMap.put("eptTypeId", "731");
            mmmMap.put("eptId", routeList.get(1).get("pairId"));
            mmmMap.put("eptName", routeList.get(1).get("pairNoDesc"));
            mmmMap.put("relateResTypeId", "731");
            mmmMap.put("relateResId", routeList.get(1).get("pairId"));
            mmmMap.put("relateResName", routeList.get(1).get("pairNoDesc"));

            secondList.add(mmmMap);

            // 如果有对端的数据
            copyLinkList.get(1).put("optPairRouterList", secondList);
        }

        hashMap.put("optPairLinkList", copyLinkList);

        // 添加
        addLink(hashMap);
    }

    /**
     * 设备选择Odf
     */
    public void onOdf() {
        // Closes the select panel and asks the screen to open the resource picker for the named
        // device kind; onOcc and onOdb work the same way.
        onCloseEquipment();
        mSelectResourcesEvent.setValue(new Event<>("ODF_Equt"));
    }

    /**
     * 设备选择Occ
     */
    public void onOcc() {
        onCloseEquipment();
        mSelectResourcesEvent.setValue(new Event<>("OCC_Equt"));
    }

    /**
     * 设备选择Odb
     */
    public void onOdb() {
        onCloseEquipment();
        mSelectResourcesEvent.setValue(new Event<>("ODB_Equt"));
    }

    /**
     * 成缆 关联接头设备
     */
    public void onWeldConnect() {
        // Uses the same end choice as checkEquipment but skips the type "2" test, so the chosen
        // end is saved as the joint and its cables are listed. Nothing happens unless checkData
        // holds both entries.
        onCloseEquipment();

        HashMap<String, Object> lastMap = checkData.get("last");
        HashMap<String, Object> endMap = checkData.get("end");

        if (lastMap != null && endMap != null) {
            Object type;
            Object id;
            // 当前设备是否一致
            if (Objects.equals(lastMap.get("cableStart_Id"), endMap.get("cableStart_Id")) ||
                    Objects.equals(lastMap.get("cableEnd_Id"), endMap.get("cableStart_Id"))) {
                // 关联接头
                type = endMap.get("cableEnd_Type");
                id = endMap.get("cableEnd_Id");
            } else {
                // 关联起点端子
                type = endMap.get("cableStart_Type");
                id = endMap.get("cableStart_Id");
            }

            // 选择接头
            jointId.set(id == null ? null : (String) id);
            // 去检测
            getCableAndShow(type, id);
        }
    }

    /**
     * 完成一半,通知下一关端
     */
    public void onCompleteOneEnd() {
        // Uses the same end choice as checkEquipment, then opens the point picker on that device
        // with selectType 1 so the other end can be chosen. Nothing happens unless checkData holds
        // both entries.
        onCloseEquipment();
        HashMap<String, Object> lastMap = checkData.get("last");
        HashMap<String, Object> endMap = checkData.get("end");

        if (lastMap != null && endMap != null) {
            Object type;
            Object id;
            Object name;
            // 当前设备是否一致
            if (Objects.equals(lastMap.get("cableStart_Id"), endMap.get("cableStart_Id")) ||
                    Objects.equals(lastMap.get("cableEnd_Id"), endMap.get("cableStart_Id"))) {
                // 关联接头
                type = endMap.get("cableEnd_Type");
                id = endMap.get("cableEnd_Id");
                name = endMap.get("cableEnd");
            } else {
                // 关联起点端子
                type = endMap.get("cableStart_Type");
                id = endMap.get("cableStart_Id");
                name = endMap.get("cableStart");
            }

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("GID", id);
            hashMap.put("name", name);
            hashMap.put("selectType", 1);
            hashMap.put("isDouble", isDouble() && canDouble() ? "1" : "0");
            // The type here is a cable end type, so "1", "3" and "4" map back to ODF_Equt,
            // OCC_Equt and ODB_Equt, the reverse of the mapping in getCableAndShow.
            if ("1".equals(type)) {
                hashMap.put("resLogicName", "ODF_Equt");
            } else if ("3".equals(type)) {
                hashMap.put("resLogicName", "OCC_Equt");
            } else if ("4".equals(type)) {
                hashMap.put("resLogicName", "ODB_Equt");
            } else {
                mTips.setValue(new Event<>("对端设备信息错误，无法关联"));
                return;
            }
            mSelectPointEvent.setValue(new Event<>(hashMap));
        }
    }

    /**
     * 关闭设备界面
     */
    public void onCloseEquipment() {
        // The empty string hides the select panel; the other values set in this class are
        // equipment, relation and cable_core.
        mShowSelect.setValue("");
    }

    /**
     * Null-safe: false until a load has set mSingleOrDouble. isSelectDouble likewise stays false
     * until onSingle or onDouble has run.
     */
    public boolean isDouble() {
        return mSingleOrDouble.getValue() != null && mSingleOrDouble.getValue();
    }

    public boolean isSelectDouble() {
        return mSelectSingleOrDouble.getValue() != null && mSelectSingleOrDouble.getValue();
    }

    /**
     * 清除端子
     */
    public void clean() {
        // Clears the route of the first link, and of the second in double mode, by sending each
        // with an empty routes list and null begin and end terminals, then reloads on success. It
        // needs at least one loaded link.
        mLoading.setValue(new Event<>(true));

        String url = "http://203.0.113.12:8951/increase-union-common/";
        NetService service = HttpUtils.getNetService(url);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("provinceCode", ApplicationValue.getUserCodeName());
        requestMap.put("resType", "optPairLink");
        requestMap.put("isProduction", true);

        ArrayList<HashMap<String, Object>> datas = new ArrayList<>();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gid", linkList.get(0).get("linkId"));
        hashMap.put("routes", new ArrayList<>());
        hashMap.put("beginTermId", null);
        hashMap.put("endTermId", null);
        datas.add(hashMap);

        if (isDouble()) {
            HashMap<String, Object> mHashMap = new HashMap<>();
            mHashMap.put("gid", linkList.get(1).get("linkId"));
            mHashMap.put("routes", new ArrayList<>());
            mHashMap.put("beginTermId", null);
            mHashMap.put("endTermId", null);
            datas.add(mHashMap);
        }

        // datas is serialized to a JSON string and sent inside the body as text, not as a nested
        // object.
        requestMap.put("datas", GsonUtils.getGson().toJson(datas));

        Observable<FiberCoreBean> observable = service.unbindPost("editRes", GsonUtils.getJsonBody(requestMap, true));
        HttpUtils.post(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean fiberCoreBean) {
                mLoading.setValue(new Event<>(false));
                if (fiberCoreBean.getCode() == 200) {
                    // 成功
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(String.valueOf(fiberCoreBean.getMsg())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 选择替换端子
     */
    public void onReplaceNode(HashMap<String, Object> map) {
        // Starts replacing a route row and saves it for replaceRoute or replaceLink. Link rows are
        // read through their relateRes keys and pair-route rows through their root keys. The
        // parent's type picks the picker, and double mode is always sent as "0".
        replaceNodeData.set(map);

        Object id;
        Object type;
        Object name;

        if (map.get("eptId") != null) {
            // 通过光链路查询的路由
            id = map.get("relateResId");
            type = map.get("relateResTypeId");
            name = map.get("relateResName");
        } else if (map.get("nodeId") != null) {
            // 通过局向光纤查询的路由
            id = map.get("rootId");
            type = map.get("rootTypeId");
            name = map.get("rootName");
        } else {
            mTips.setValue(new Event<>("节点id为空，无法更换"));
            return;
        }

        // 731 opens the route picker with both ends and isReplace, provided the nested route has
        // at least three nodes with 317 at both ends. 701 opens the core picker. Codes 302, 703
        // and 704 open the point picker with selectType 2.
        if ("731".equals(type)) {
            ArrayList<HashMap<String, Object>> arrayList = GsonUtils.objectToList(map.get("optLogicRouteList"));

            if (arrayList.size() >= 3) {
                if ("317".equals(arrayList.get(0).get("nodeTypeId")) &&
                        "317".equals(arrayList.get(arrayList.size() - 1).get("nodeTypeId"))) {

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("aId", arrayList.get(0).get("rootId"));
                    hashMap.put("aType", arrayList.get(0).get("rootTypeId"));
                    hashMap.put("zId", arrayList.get(arrayList.size() - 1).get("rootId"));
                    hashMap.put("zType", arrayList.get(arrayList.size() - 1).get("rootTypeId"));
                    hashMap.put("lastId", map.get("eptId"));
                    hashMap.put("isReplace", "1");
                    hashMap.put("isDouble", "0");
                    mSelectRouteEvent.setValue(new Event<>(hashMap));
                } else {
                    mTips.setValue(new Event<>("局向光纤数据不完整，请补全后再试"));
                }
            } else {
                mTips.setValue(new Event<>("局向光纤数据不完整，请补全后再试"));
            }
        } else if ("701".equals(type)) {
            // 纤芯
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("cableName", name);
            hashMap.put("GID", id);
            hashMap.put("selectType", 1);
            hashMap.put("isDouble", "0");
            mSelectCoreEvent.setValue(new Event<>(hashMap));
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("GID", id);
            hashMap.put("name", name);
            hashMap.put("selectType", 2);
            hashMap.put("isDouble", "0");
            if ("302".equals(type)) {
                hashMap.put("resLogicName", "ODF_Equt");
            } else if ("703".equals(type)) {
                hashMap.put("resLogicName", "OCC_Equt");
            } else if ("704".equals(type)) {
                hashMap.put("resLogicName", "ODB_Equt");
            } else {
                mTips.setValue(new Event<>("对端设备信息错误，无法关联"));
                return;
            }
            mSelectPointEvent.setValue(new Event<>(hashMap));
        }
    }

    /**
     * 替换光网络中的某个点位
     *
     * @param map 路由信息
     */
    public void replaceRoute(HashMap<String, Object> map) {
        // Replaces the saved row with the pair chosen in the route picker, keeping its sequence;
        // onReplaceNode must have run first. The current route list is put in the request as is,
        // not copied.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("optPairRouterList", isSelectDouble() ? secondRouteList : firstRouteList);

        // 需要更换的点位
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(replaceNodeData.get());

        requestMap.put("changeRouterList", list);

        // 点位信息
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("sequence", replaceNodeData.get().get("sequence"));
        hashMap.put("eptId", map.get("pairId"));
        hashMap.put("eptTypeId", "731");
        hashMap.put("relateResId", map.get("pairId"));
        hashMap.put("relateResTypeId", "731");

        requestMap.put("optPairRouter", hashMap);

        replaceLightPathNode(requestMap);
    }

    /**
     * 选择设备更换某个点位
     *
     * @param selectDevice 选择的设备
     */
    public void replaceLink(HashMap<String, Object> selectDevice) {
        // Replaces the saved row with the chosen device, keeping the row's sequence and parent
        // resource. Link rows post through replaceLightPathNode; pair-route rows post through
        // replaceFibreOpticalNode with the expanded route from openRouteMap. A row with neither
        // key sends nothing.
        HashMap<String, Object> requestMap = new HashMap<>();

        if (replaceNodeData.get().get("eptId") != null) {
            // 光链路
            // 需要更换的光纤光链路
            requestMap.put("optPairRouterList", isSelectDouble() ? secondRouteList : firstRouteList);

            // 需要更换的点位
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            list.add(replaceNodeData.get());

            requestMap.put("changeRouterList", list);

            // 点位信息
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("sequence", replaceNodeData.get().get("sequence"));
            hashMap.put("eptId", selectDevice.get("id"));
            hashMap.put("eptTypeId", selectDevice.get("typeId"));
            hashMap.put("relateResId", replaceNodeData.get().get("relateResId"));
            hashMap.put("relateResTypeId", replaceNodeData.get().get("relateResTypeId"));

            requestMap.put("optPairRouter", hashMap);

            replaceLightPathNode(requestMap);
        } else if (replaceNodeData.get().get("nodeId") != null) {
            // 局向光纤
            String pairId = (String) replaceNodeData.get().get("pairId");
            // 需要更换的局向光纤路由
            requestMap.put("optLogicRouteList", openRouteMap.get(pairId));

            // 需要更换的点位
            requestMap.put("changeOptLogicPairRoute", replaceNodeData.get());

            // 点位信息
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("sequence", replaceNodeData.get().get("sequence"));
            hashMap.put("nodeId", selectDevice.get("id"));
            hashMap.put("nodeTypeId", selectDevice.get("typeId"));
            hashMap.put("rootId", replaceNodeData.get().get("rootId"));
            hashMap.put("rootTypeId", replaceNodeData.get().get("rootTypeId"));

            requestMap.put("optLogicPairRoute", hashMap);

            replaceFibreOpticalNode(requestMap);
        }
    }

    /**
     * 排他，光网络更换局向
     *
     * @param requestMap 点位信息
     */
    private void replaceLightPathNode(HashMap<String, Object> requestMap) {
        // Posts a link-route replacement and reloads on code 200. On a network error it only
        // lowers the loading flag.
        mLoading.setValue(new Event<>(true));

        requestMap.put("reqDb", ApplicationValue.getUserCodeName());

        String baseUrl = "http://203.0.113.12:8951/increase-res-operation/";

        HttpUtils.post(baseUrl, "lineApi/replaceOptLinkEpt", requestMap, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // 替换成功，重新获取光纤光路数据
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 排他，更换局向光纤
     *
     * @param requestMap 点位信息
     */
    private void replaceFibreOpticalNode(HashMap<String, Object> requestMap) {
        // Pair-route counterpart of replaceLightPathNode, with the same reload and error handling.
        mLoading.setValue(new Event<>(true));

        requestMap.put("reqDb", ApplicationValue.getUserCodeName());

        String baseUrl = "http://203.0.113.12:8951/increase-res-operation/";

        HttpUtils.post(baseUrl, "lineApi/replaceLogicOptPairEpt", requestMap, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // 替换成功，重新获取光纤光路数据
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 点位对接删除
     *
     * @param selectDevice 选中
     */
    public void onDeleteNode(HashMap<String, Object> selectDevice) {
        // Builds a swapTerm that names the endpoint, its link or pair, and the full route it
        // belongs to. Rows with neither eptId nor nodeId send nothing.
        HashMap<String, Object> requestMap = new HashMap<>();

        if (selectDevice.get("eptId") != null) {
            // 光链路
            HashMap<String, Object> swapTerm = new HashMap<>();
            swapTerm.put("termId", selectDevice.get("eptId"));
            swapTerm.put("linkId", selectDevice.get("linkId"));
            swapTerm.put("route", isSelectDouble() ? secondRouteList : firstRouteList);
            requestMap.put("swapTerm", swapTerm);

            deleteLightPathNode(requestMap);
        } else if (selectDevice.get("nodeId") != null) {
            // 局向光纤
            HashMap<String, Object> swapTerm = new HashMap<>();
            swapTerm.put("termId", selectDevice.get("nodeId"));
            swapTerm.put("linkId", selectDevice.get("pairId"));

            String pairId = (String) selectDevice.get("pairId");
            // Pair-route rows are converted to the ept and relateRes keys on a copy, so the route
            // sent to the server uses the same key set as a link route.
            ArrayList<HashMap<String, Object>> arrayList = ValueUtils.deepCopy(openRouteMap.get(pairId));
            for (HashMap<String, Object> hashMap : arrayList) {
                hashMap.put("eptId", hashMap.get("nodeId"));
                hashMap.put("eptTypeId", hashMap.get("nodeTypeId"));
                hashMap.put("eptName", hashMap.get("nodeName"));
                hashMap.put("relateResId", hashMap.get("rootId"));
                hashMap.put("relateResTypeId", hashMap.get("rootTypeId"));
                hashMap.put("relateResName", hashMap.get("rootName"));
            }

            swapTerm.put("route", arrayList);
            requestMap.put("swapTerm", swapTerm);

            deleteFibreOpticalNode(requestMap);
        }
    }

    /**
     * 排他，删除端子节点
     *
     * @param requestMap 节点信息
     */
    private void deleteLightPathNode(HashMap<String, Object> requestMap) {
        // Posts a link-route deletion and reloads on code 200; on a network error it only lowers
        // the loading flag.
        mLoading.setValue(new Event<>(true));

        requestMap.put("reqDb", ApplicationValue.getUserCodeName());

        String baseUrl = "http://203.0.113.12:8951/increase-res-operation/";

        HttpUtils.post(baseUrl, "lineApi/removeOptLink", requestMap, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // 删除成功，重新获取光纤光路数据
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 删除局向光纤
     *
     * @param requestMap 节点信息
     */
    private void deleteFibreOpticalNode(HashMap<String, Object> requestMap) {
        // Pair-route counterpart of deleteLightPathNode, with the same reload and error handling.
        mLoading.setValue(new Event<>(true));

        requestMap.put("reqDb", ApplicationValue.getUserCodeName());

        String baseUrl = "http://203.0.113.12:8951/increase-res-operation/";

        HttpUtils.post(baseUrl, "lineApi/removeLogicOptPair", requestMap, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // 删除成功，重新获取局向
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 排他，创建局向光纤
     *
     * @param selectDevice 获取点位信息
     */
    public void fibreOpticalCreate(HashMap<String, Object> selectDevice) {
        // Creates a pair from the chosen row's nested optLogicRouteList, sent as
        // optPairRouterList, and reloads on success.
        mLoading.setValue(new Event<>(true));

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("optPairRouterList", GsonUtils.objectToList(selectDevice.get("optLogicRouteList")));

        String baseUrl = "http://203.0.113.12:8951/increase-res-operation/";

        HttpUtils.post(baseUrl, "lineApi/creatLogicOptPair", requestMap, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));
                if (universalBean.getCode() == 200) {
                    // 创建成功，重新获取局向光纤数据
                    getOpticalFiber();
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 路由是否展开
     *
     * @param key pairId
     * @return 是否展开
     */
    public boolean isOpen(Object key) {
        // The key goes through StrUtils.getStr, the same conversion openRoute and closeRoute
        // apply, so lookups match the stored String keys.
        return openRouteMap.containsKey(StrUtils.getStr(key));
    }

    /**
     * 展示路由
     *
     * @param index 插入位置
     * @param key   pairId
     */
    public void openRoute(int index, Object key, ArrayList<HashMap<String, Object>> list) {
        // Expands a pair route inline and remembers its rows under the pair key for isOpen,
        // closeRoute and the pair-route edits.
        openRouteMap.put(StrUtils.getStr(key), list);

        ArrayList<HashMap<String, Object>> arrayList;

        if (mList.getValue() == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList = mList.getValue();
        }

        // Edits the list that mList already holds, then calls setValue on the same instance so
        // observers are notified; for type 1 that list is firstRouteList itself.
        arrayList.addAll(index, list);
        mList.setValue(arrayList);
    }

    /**
     * 关闭路由展示
     *
     * @param key pairId
     */
    public void closeRoute(Object key) {
        // Collapses a route expanded by openRoute; a key that was never opened does nothing.
        ArrayList<HashMap<String, Object>> arrayList = openRouteMap.remove(StrUtils.getStr(key));
        if (arrayList == null) {
            return;
        }

        ArrayList<HashMap<String, Object>> newList;

        if (mList.getValue() == null) {
            newList = new ArrayList<>();
        } else {
            newList = mList.getValue();
        }

        // removeAll works by equality, so any shown row equal to one of the stored rows is removed
        // as well.
        newList.removeAll(arrayList);
        mList.setValue(newList);
    }

    /**
     * Reshapes a raw route for display. A 317 row opens a segment, 702 rows after it are counted,
     * and the next 317 row closes it. The segment is added as a header row (isVirtualItem, with
     * the segment in optLogicRouteList and virtualSequence set to the opening row's sequence)
     * followed by flagged copies of its rows. 731 rows are added as they are. Rows of any other
     * eptTypeId are not added.
     */
    private ArrayList<HashMap<String, Object>> getVirtualList(ArrayList<HashMap<String, Object>> arrayList) {
        ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<>();
        // startId is the index of the pending opening 317 row, or -1 when there is none; countId
        // counts the 702 rows seen since it.
        AtomicInteger startId = new AtomicInteger(-1);
        AtomicInteger countId = new AtomicInteger();
        // Example: [317a, 702b, 702c, 317d, 731e] gives a header with a's sequence, then copies of
        // a, b, c and d numbered 1 to 4, then e.
        for (int i = 0; i < arrayList.size(); i++) {
            HashMap<String, Object> hashMap = arrayList.get(i);
            if ("731".equals(hashMap.get("eptTypeId"))) {
                // 局向光纤
                if (startId.get() != -1) {
                    // 遍历开头是否有端子
                    mArrayList.add(arrayList.get(startId.get()));
                }
                mArrayList.add(hashMap);
                startId.set(-1);
                countId.set(0);
            } else if ("317".equals(hashMap.get("eptTypeId"))) {
                // 找到开头
                if (countId.get() >= 1) {
                    // 开头之后至少有一个纤芯
                    ArrayList<HashMap<String, Object>> virtualRows = subVirtualList(arrayList, startId.get(), countId.get());
                    // 中间加一个，没有纤芯
                    HashMap<String, Object> header = new HashMap<>();
                    header.put("isVirtualItem", "1");
                    header.put("isVirtual", "1");
                    header.put("virtualSequence", arrayList.get(startId.get()).get("sequence"));
                    header.put("optLogicRouteList", virtualRows);
                    mArrayList.add(header);
                    mArrayList.addAll(virtualRows);
                    startId.set(-1);
                    countId.set(0);
                } else {
                    // 这里就要分开讨论了，如果他是环上的末尾，那么这个开头也是他的开头，如果他是第一个数据，那么也有可能是末尾
                    if (startId.get() != -1) {
                        // 遍历开头是否有端子
                        mArrayList.add(arrayList.get(startId.get()));
                    }
                    // Two 317 rows in a row add the earlier one alone and make the new one the
                    // pending start. A 317 as the last row is also added here, so the check after
                    // the loop finds it already shown.
                    if (i == arrayList.size() - 1) {
                        mArrayList.add(hashMap);
                    }
                    startId.set(i);
                }
            } else if ("702".equals(hashMap.get("eptTypeId"))) {
                // A 702 with no pending start is not counted and is shown as it is; as the last
                // row it is added below.
                if (startId.get() == -1 && i != arrayList.size() - 1) {
                    mArrayList.add(hashMap);
                }
                // 找到开头
                if (startId.get() != -1) {
                    // A 702 row is counted only while a segment is open; with no open segment, a
                    // 702 that is not the last row is added as it is.
                    countId.getAndIncrement();
                }
                // A 702 as the last row ends the scan. Alone it is added directly; after an
                // opening row, the open segment (the opening row plus its counted rows) is added
                // as plain copies without the virtual flags.
                if (i == arrayList.size() - 1) {
                    if (startId.get() == -1) {
                        mArrayList.add(arrayList.get(arrayList.size() - 1));
                    } else {
                        mArrayList.addAll(subList(arrayList, startId.get(), countId.get()));
                    }
                }
            }
        }
        // 添加不符合规则的光路
        if (startId.get() != -1 && !mArrayList.contains(arrayList.get(startId.get()))) {
            // An opening row that was never shown is inserted at the position equal to its index
            // in the raw list; contains compares by equality.
            mArrayList.add(startId.get(), arrayList.get(startId.get()));
        }

        return mArrayList;
    }

    /**
     * Copies count + 2 rows from start: for start 0 and count 2, rows 0 to 3. Each copy gets
     * isWaitItem and isVirtual set to "1" and virtualSequence set to its 1-based place in the
     * segment, found by indexOf, so equal rows share the first place.
     */
    private ArrayList<HashMap<String, Object>> subVirtualList(ArrayList<HashMap<String, Object>> arrayList, int start, int count) {
        ArrayList<HashMap<String, Object>> target = ValueUtils.deepCopy(arrayList.subList(start, count + start + 2));

        ArrayList<HashMap<String, Object>> newList = new ArrayList<>();
        for (HashMap<String, Object> hashMap1 : target) {
            HashMap<String, Object> hashMap = new HashMap<>(hashMap1);
            hashMap.put("isWaitItem", "1");
            hashMap.put("isVirtual", "1");
            hashMap.put("virtualSequence", target.indexOf(hashMap1) + 1);
            newList.add(hashMap);
        }
        return newList;
    }

    /**
     * Plain copies of rows start through start + count: the opening row and the rows counted after
     * it, with no flags.
     */
    private ArrayList<HashMap<String, Object>> subList(ArrayList<HashMap<String, Object>> arrayList, int start, int count) {
        return ValueUtils.deepCopy(arrayList.subList(start, count + start + 1));
    }

    /**
     * 是否可以创建双联光路
     *
     * @return 是否可以创建
     */
    private boolean canDouble() {
        // Double mode is allowed only when the road has two links and both routes end alike:
        // either both are empty, or both have equal length and last rows with the same
        // relateResTypeId.
        if (!isDouble()) {
            return false;
        }

        if (firstRouteList.isEmpty() && secondRouteList.isEmpty()) {
            return true;
        }

        // Example: routes of 3 and 4 rows return false before any type is compared.
        if (firstRouteList.size() != secondRouteList.size()) {
            return false;
        }

        HashMap<String, Object> firstLast = firstRouteList.get(firstRouteList.size() - 1);

        HashMap<String, Object> secondLast = secondRouteList.get(secondRouteList.size() - 1);


        if (!Objects.equals(firstLast.get("relateResTypeId"), secondLast.get("relateResTypeId"))) {
            return false;
        }

        // For a 731 end, the nested routes must also be both empty, or of equal length with last
        // nodes that share a rootTypeId.
        if ("731".equals(firstLast.get("relateResTypeId"))) {
            // 局向光纤
            ArrayList<HashMap<String, Object>> firstNested = GsonUtils.objectToList(firstLast.get("optLogicRouteList"));
            ArrayList<HashMap<String, Object>> secondNested = GsonUtils.objectToList(secondLast.get("optLogicRouteList"));

            if (firstNested.isEmpty() && secondNested.isEmpty()) {
                return true;
            }

            if (firstNested.size() != secondNested.size()) {
                return false;
            }

            HashMap<String, Object> firstNestedLast = firstNested.get(firstNested.size() - 1);

            HashMap<String, Object> secondNestedLast = secondNested.get(secondNested.size() - 1);

            return Objects.equals(firstNestedLast.get("rootTypeId"), secondNestedLast.get("rootTypeId"));
        }

        return true;
    }

    public void onGis() {
        // Sends the type with the pair id (type 1) or the selected link's id (type 2) to the map
        // screen; other types send nothing.
        if ("1".equals(type)) {
            // 局向光纤
            String pairId = StrUtils.getStr(routeMap.get("pairId"));
            mGisEvent.setValue(new Event<>(new Pair<>(type, pairId)));
        } else if ("2".equals(type)) {
            // 光纤光路
            String linkId = isSelectDouble() ? StrUtils.getStr(linkList.get(1).get("linkId")) : StrUtils.getStr(linkList.get(0).get("linkId"));
            mGisEvent.setValue(new Event<>(new Pair<>(type, linkId)));
        }
    }

    public void onDecompose() {
        // Collects (cable id, core id) for the 702 rows of the shown list and asks the screen for
        // a length; a null or empty list shows a tip instead.
        decomposeList = new ArrayList<>();
        ArrayList<HashMap<String, Object>> arrayList = mList.getValue();
        if (arrayList == null || arrayList.isEmpty()) {
            mTips.setValue(new Event<>("路由信息为空"));
            return;
        }

        if ("1".equals(type)) {
            // 局向光纤
            for (HashMap<String, Object> hashMap : arrayList) {
                // Type 1 rows use node and root keys.
                if ("702".equals(hashMap.get("nodeTypeId"))) {
                    String id = StrUtils.getStr(hashMap.get("rootId"));
                    String core = StrUtils.getStr(hashMap.get("nodeId"));
                    decomposeList.add(new Pair<>(id, core));
                }
            }
        } else if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
            // 光纤光路、成缆、光链路
            for (HashMap<String, Object> hashMap : arrayList) {
                // Types 2 to 4 use ept and relateRes keys, and 731 rows add the 702 nodes of their
                // nested route. Virtual header rows have no eptTypeId, so only the flagged copies
                // after them are read.
                if ("702".equals(hashMap.get("eptTypeId"))) {
                    String id = StrUtils.getStr(hashMap.get("relateResId"));
                    String core = StrUtils.getStr(hashMap.get("eptId"));
                    decomposeList.add(new Pair<>(id, core));
                } else if ("731".equals(hashMap.get("eptTypeId"))) {
                    // 局向还需要
                    ArrayList<HashMap<String, Object>> mArrayList = GsonUtils.objectToList(hashMap.get("optLogicRouteList"));
                    for (HashMap<String, Object> mHashMap : mArrayList) {
                        if ("702".equals(mHashMap.get("nodeTypeId"))) {
                            String id = StrUtils.getStr(mHashMap.get("rootId"));
                            String core = StrUtils.getStr(mHashMap.get("nodeId"));
                            decomposeList.add(new Pair<>(id, core));
                        }
                    }
                }
            }
        }

        // No 702 rows means nothing to spread a length over, so a tip replaces the length prompt.
        if (decomposeList.isEmpty()) {
            mTips.setValue(new Event<>("暂无可分解纤芯"));
            return;
        }

        mDecomposeEvent.setValue(new Event<>(new Object()));
    }

    public void decompose(String length) {
        mLoading.setValue(new Event<>(true));

        // Resets the tally and fires one length lookup per pair, all at once. Pairs on the same
        // cable each send a lookup and write the same cableLength key.
        cableLength.clear();
        cableNumber = 0;

        // 开启请求
        for (Pair<String, String> pair : decomposeList) {
            // pair.first is the cable id; setCore later maps each core back to it.
            getCableLength(length, pair.first);
        }
    }

    private void getCableLength(String length, String cableId) {
        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-search/").create(NetService.class);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("id", cableId);
        requestMap.put("type", "optSect");

        Observable<UniversalBean> observable = service.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(requestMap));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // Each reply with code 200 counts, with or without length data, so the tally
                // reaches decomposeList.size() only when every lookup succeeded. A failed lookup
                // shows a tip and stops setCore from running.
                if (universalBean.getCode() == 200) {
                    // 成功
                    ArrayList<HashMap<String, Object>> arrayList = GsonUtils.objectToList(universalBean.getData());
                    if (!arrayList.isEmpty()) {
                        // 取到当前循环的cableId和length
                        HashMap<String, Object> hashMap = arrayList.get(0);
                        // The length is stored as text; setCore skips values that
                        // ValueUtils.isNumericAll rejects.
                        cableLength.put(cableId, StrUtils.getStr(hashMap.get("length")));
                    }

                    cableNumber++;

                    // Whichever reply completes the count starts setCore, so the order of replies
                    // does not matter.
                    if (cableNumber == decomposeList.size()) {
                        // 循环完毕,开始检测并赋值
                        setCore(length);
                    }
                } else {
                    mLoading.setValue(new Event<>(false));
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setCore(String length) {
        // Spreads the entered length over the cores in proportion to their cable lengths: each
        // core gets length / (sum of distinct cable lengths) × its cable's length.
        // Double.parseDouble throws on text that is not a number.
        double mLen = Double.parseDouble(StrUtils.getStr(length));

        double allLength = 0;

        // The sum runs over cableLength keys, so each cable counts once even when several cores
        // lie on it.
        Set<String> keys = cableLength.keySet();
        for (String key : keys) {
            if (ValueUtils.isNumericAll(cableLength.get(key))) {
                allLength += Double.parseDouble(StrUtils.getStr(cableLength.get(key)));
            }
        }

        // A zero sum, including the case where no length was numeric, stops here, which also keeps
        // the division below from dividing by zero.
        if (allLength == 0) {
            mLoading.setValue(new Event<>(false));
            mTips.setValue(new Event<>("光缆段长度为空，请补全后再试"));
            return;
        }

        // 系统设置光衰系数
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("resType", "optPair");

        ArrayList<HashMap<String, Object>> datas = new ArrayList<>();

        for (Pair<String, String> pair : decomposeList) {
            String key = pair.first;

            // 总长占比
            double lenItem = mLen / allLength;

            // Example: length 10 with cable A at 300 and cable B at 200 gives a sum of 500, so a
            // core on A gets 6.0 and a core on B gets 4.0. Each core on a shared cable gets that
            // cable's full share, and a cable with no numeric length gives 0. The result is sent
            // as the core's lightAttenuationCoefficient, keyed by the core id.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("gid", pair.second);

            // 光缆占比长度
            double itemLen = lenItem * (ValueUtils.isNumericAll(cableLength.get(key)) ? Double.parseDouble(StrUtils.getStr(cableLength.get(key))) : 0);

            // Only an infinite product exceeds Double.MAX_VALUE, so this drops cores whose share
            // overflowed.
            if (itemLen > Double.MAX_VALUE) {
                continue;
            }

            hashMap.put("lightAttenuationCoefficient", itemLen);

            datas.add(hashMap);
        }

        requestMap.put("datas", datas);

        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-operation/").create(NetService.class);
        Observable<UniversalBean> observable = service.universalPost("unionEqpApi", "updateUnionEqp", GsonUtils.getJsonBody(requestMap));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                mLoading.setValue(new Event<>(false));

                if (universalBean.getCode() == 200) {
                    // 设置成功
                    mTips.setValue(new Event<>("设置成功"));
                } else {
                    mTips.setValue(new Event<>(universalBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The accessors below return the mutable LiveData instances themselves for the screen to
     * observe.
     */
    public MutableLiveData<Event<String>> getTips() {
        return mTips;
    }

    public MutableLiveData<Event<Boolean>> getLoading() {
        return mLoading;
    }

    public MutableLiveData<Event<Object>> getFinish() {
        return mFinish;
    }

    public MutableLiveData<String> getTitle() {
        return mTitle;
    }

    public MutableLiveData<String> getSplit() {
        return mSplit;
    }

    public MutableLiveData<String> getName() {
        return mName;
    }

    public MutableLiveData<Boolean> getShowLine() {
        return mShowLine;
    }

    public MutableLiveData<Boolean> getShowOperation() {
        return mShowOperation;
    }

    public MutableLiveData<Boolean> getSingleOrDouble() {
        return mSingleOrDouble;
    }

    public MutableLiveData<Boolean> getSelectSingleOrDouble() {
        return mSelectSingleOrDouble;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getList() {
        return mList;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getCableList() {
        return mCableList;
    }

    public MutableLiveData<String> getShowSelect() {
        return mShowSelect;
    }

    public MutableLiveData<Event<String>> getSelectResourcesEvent() {
        return mSelectResourcesEvent;
    }

    public MutableLiveData<Event<HashMap<String, Object>>> getSelectPointEvent() {
        return mSelectPointEvent;
    }

    public MutableLiveData<Event<HashMap<String, Object>>> getSelectRouteEvent() {
        return mSelectRouteEvent;
    }

    public MutableLiveData<Event<HashMap<String, Object>>> getSelectCoreEvent() {
        return mSelectCoreEvent;
    }

    public MutableLiveData<Event<Object>> getInitLinkEvent() {
        return mInitLinkEvent;
    }

    public MutableLiveData<Event<Pair<String, String>>> getGisEvent() {
        return mGisEvent;
    }

    public MutableLiveData<Event<Object>> getDecomposeEvent() {
        return mDecomposeEvent;
    }
}
