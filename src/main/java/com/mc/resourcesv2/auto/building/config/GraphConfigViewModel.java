/*
 * Backs a screen that binds rooms of a building to terminals of a piece of equipment, or to fiber
 * cores of a cable segment, and that edits which floors the equipment covers. onActivityCreated
 * flattens the floors into a room list and seeds bindMap, which maps a terminal or core id to the
 * relation id binding it to a room. It then calls initEquipment, which follows either a cable path
 * (cable, then fiber cores) or a shelf path (shelves, then one module's terminals drawn as a View
 * grid). Choosing a room with onRoom and then a terminal or core raises a confirm dialog, and the
 * view answers by calling relation, disassociateAndRelation or disassociate, which update bindMap,
 * the rooms and the terminal colors. All shared state sits in fields changed from LiveData-posting
 * callbacks, and LiveData.setValue must run on the main thread.
 */
package com.mc.resourcesv2.auto.building.config;

import android.graphics.Color;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.FiberCoreBean;
import com.mc.resourcesv2.bean.UniversalBean;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class GraphConfigViewModel extends ViewModel {
    /**
     * Each setValue shows one message; observers see only the latest value, so a second tip set
     * before delivery replaces the first.
     */
    public final MutableLiveData<String> tips = new MutableLiveData();//toast
    public final MutableLiveData<Boolean> loading = new MutableLiveData();//加载中
    /**
     * The first element is an action key ("disassociateAndRelation", "region" or "disassociate")
     * that the observer uses to choose the call to make once the user confirms; the second is the
     * prompt text.
     */
    public final MutableLiveData<Pair<String, String>> dialog = new MutableLiveData<>();//操作对话框
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> coverDialog = new MutableLiveData<>();//覆盖楼层对话框数据
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> selectEquipmentDialog = new MutableLiveData<>();//选择设备对话框数据
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> selectCableDialog = new MutableLiveData<>();//选择光缆段对话框数据
    /**
     * Carries the fiber-core query map for a cable that has no cores yet, so the view can offer
     * initialization and hand that map back to initFiberCore.
     */
    public final MutableLiveData<HashMap<String, Object>> initFiberCoreDialog = new MutableLiveData<>();//初始化光缆段对话框数据

    public final MutableLiveData<String> buildingName = new MutableLiveData();
    public final MutableLiveData<String> equipmentName = new MutableLiveData();//设备名称
    public final MutableLiveData<List<String>> modelNameList = new MutableLiveData<>();//模块名称列表
    /**
     * Recomputed each time modelNameList is set; the error paths publish an empty list so this
     * flips to true and the view can show an empty state.
     */
    public final LiveData<Boolean> modelNameEmpty = Transformations.map(modelNameList, List::isEmpty);//模块名称列表是否为空
    /**
     * Every showPoint variant sets this to HORIZONTAL, so the columns of modules are laid out side
     * by side.
     */
    public final MutableLiveData<Integer> pointLayoutOrientation = new MutableLiveData<>();//端子布局方向
    /**
     * Holds one vertical LinearLayout per module column, in the order the active drawing rule
     * chooses.
     */
    public final MutableLiveData<List<View>> pointList = new MutableLiveData<>();//视图端子信息

    //设备数据
    private int moduleRow;//模块行数
    /**
     * Both counts come from the loaded shelf and set the loop bounds of the showPoint grids;
     * position = row + column * moduleRow + 1 must line up with the module positions in moduleMap.
     */
    private int moduleColumn;//模块列数
    /**
     * Keyed by the module's position as a String, for example "3", so the grid loops can look a
     * module up by its computed position.
     */
    private HashMap<String, Object> moduleMap;//模块信息
    /**
     * Keyed "modulePosition_terminalPosition", for example "3_12" for terminal 12 of module 3.
     */
    private HashMap<String, Object> pointMap;//端子信息
    /**
     * Taken from the first module that has moduleTubeColumn, and used as the terminal count for a
     * module that lacks one, so empty modules still take up the same width.
     */
    private int defaultPointCount;//默认端子数量

    /**
     * Sent as the id in the cover and floor queries.
     */
    private String unitId;//单元ID
    /**
     * Key into coverMap, which selects this equipment's cover records from the unit-wide list.
     */
    private String equipmentId;//设备ID

    /**
     * Filled by initModel in step with the published names, because onSelectModel uses a name's
     * index to pick the shelf sent to the server.
     */
    private final ArrayList<HashMap<String, Object>> modelList = new ArrayList<>();//模块信息
    /**
     * The same list instance is published through roomList, so room maps changed in place
     * (segmEqpId added or removed) show once updateRoom republishes it.
     */
    private final ArrayList<HashMap<String, Object>> room = new ArrayList<>();//房间信息
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> roomList = new MutableLiveData<>();//房间信息
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> fiberCoreList = new MutableLiveData<>();//视图光芯信息
    public final MutableLiveData<Boolean> notifyFiberCore = new MutableLiveData<>();//刷新视图光芯信息

    public final MutableLiveData<Boolean> showFiberCoreOrPoint = new MutableLiveData<>();//展示光芯/端子

    public final MutableLiveData<HashMap<String, Object>> finished = new MutableLiveData<>();//操作结束

    /**
     * Keyed by module index; only successful responses are stored, so a failed load is retried on
     * the next click.
     */
    private final SparseArray<HashMap<String, Object>> shelfList = new SparseArray<>();//子架信息缓存
    /**
     * Starts as an empty map, which initPoint treats as nothing to draw; initFloorList redraws
     * from it after the covers change.
     */
    private HashMap<String, Object> shelfMap = new HashMap<>();//子架信息

    /**
     * Filled by setView during a draw and cleared at the start of each showPoint; updatePoint
     * recolors these views without rebuilding them.
     */
    private final ArrayList<View> pointViewList = new ArrayList<>();//端子视图缓存

    /**
     * Key is a terminal GID or a fiber pair id, and the value is the relation id (segmEqpId).
     * Seeded from the rooms, then updated by relation and the two unbind calls.
     */
    private final HashMap<String, String> bindMap = new HashMap<>();//绑定的端子缓存

    /**
     * 设备绑定
     */
    private HashMap<String, Object> selectAnother = null;//选择点位
    /**
     * Toggled by onRoom and cleared by updateRoom after a successful bind or unbind; the relation
     * flow reads segmId and segmType from it.
     */
    private HashMap<String, Object> selectRoom = null;//选择房间
    /**
     * Set by onRelation or onDisassociate, then read by disassociateAndRelation or disassociate
     * after the user confirms the dialog.
     */
    private String deleteRelationId = null;//待删除的关联ID
    public final MutableLiveData<Integer> selectPos = new MutableLiveData<>();//选中的房间位置

    /**
     * Holds -1 when the cable's capacity is missing, not numeric or outside 1 to 1000;
     * initFiberCore refuses to run in that state.
     */
    private int initCableFiberCoreNumber;//初始化的纤芯数量
    private String selectCableId, selectCableName;//选择的光缆段信息
    /**
     * Maps an equipment resId to the list of cover records for that equipment, built by
     * initODBCover.
     */
    private final HashMap<String, Object> coverMap = new HashMap<>();//楼层覆盖信息缓存

    /**
     * The tag was set by setView: real terminals carry their data map and placeholders carry their
     * label. The selection map is reused with its id and name overwritten. If no room is chosen
     * yet, the terminal is still kept in selectAnother but only a tip is shown.
     */
    private final View.OnClickListener pointClick = v -> {
        //点击点位响应
        HashMap<String, Object> data = GsonUtils.objectToMap(v.getTag());
        if (selectAnother == null) {
            selectAnother = new HashMap<>();
        }
        selectAnother.put("id", data.get("GID"));
        selectAnother.put("name", data.get("termName"));
        if (selectRoom == null) {
            tips.setValue("请先选择房间");
        } else {
            onRelation();
        }

    };
    /**
     * lp3 centers the card label inside the card and lp2 places a small dot near the card's
     * corner. One instance of each, and of lp, is shared by every card.
     */
    private final RelativeLayout.LayoutParams lp3, lp2;
    private final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40), (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40));

    /**
     * Converts the 4dp dot size and margin to pixels once, so the layout params can be reused for
     * every card.
     */
    public GraphConfigViewModel() {//初始化布局参数
        lp2 = new RelativeLayout.LayoutParams(ValueUtil.dp2px(App.getIns(), 4), ValueUtil.dp2px(App.getIns(), 4));
        lp2.setMargins(ValueUtil.dp2px(App.getIns(), 4), ValueUtil.dp2px(App.getIns(), 4), 0, 0);

        lp3 = new RelativeLayout.LayoutParams((int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40), (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_40));
        // -1 is RelativeLayout.TRUE, which switches the centering rule on.
        lp3.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
    }

    /**
     * 初始化数据
     *
     * @param floor     楼层信息
     * @param equipment 设备信息
     */
    @SuppressWarnings("unchecked")
    void onActivityCreated(String buildingName, ArrayList<HashMap<String, Object>> floor, HashMap<String, Object> equipment, String unitId) {
        // Fields are set before the two loaders run; equipment must contain resId, because its
        // toString is called here.
        this.unitId = unitId;
        equipmentId = equipment.get("resId").toString();
        this.buildingName.setValue(buildingName);
        // Runs before initEquipment so bindMap is filled before any terminal view is colored from
        // it.
        initFloor(floor);
        initEquipment(equipment);
    }

    /**
     * 初始化楼层房间信息
     */
    @SuppressWarnings("unchecked")
    private void initFloor(ArrayList<HashMap<String, Object>> floor) {
        // Clears and rebuilds both caches, so bindings belonging to floors that are not passed in
        // are dropped.
        bindMap.clear();
        room.clear();
        for (int i = 0; i < floor.size(); i++) {
            // A floor without a numberList (that is, with no rooms) adds nothing to the room list.
            if (floor.get(i).get("numberList") != null) {
                ArrayList<HashMap<String, Object>> subList = GsonUtils.objectToList(floor.get(i).get("numberList"));
                for (int a = 0; a < subList.size(); a++) {
                    if (subList.get(a).get("segmEqpId") != null && subList.get(a).get("resId") != null) {
                        // Only a room that has both keys seeds a binding; for example, a room with
                        // resId "T1" and segmEqpId "R9" gives bindMap T1 → R9.
                        bindMap.put(subList.get(a).get("resId").toString(), subList.get(a).get("segmEqpId").toString());
                    }
                    // Copies the floor's segmNo into each room map so a room row can show its
                    // floor.
                    subList.get(a).put("floorName", floor.get(i).get("segmNo"));
                }
                room.addAll(subList);
            }
        }
        roomList.setValue(room);
    }

    /**
     * 初始化设备端口信息
     *
     * @param equipment 设备信息
     */
    @SuppressWarnings("unchecked")
    public void initEquipment(HashMap<String, Object> equipment) {
        // The type comparisons use String.equals, so resTypeId has to be a String. Type 208 is
        // looked up again by id, type 705 lists cables, and 703, 704 and 302 load shelves. Any
        // other type stops with a tip and leaves the model list as it was.
        equipmentName.setValue(String.valueOf(equipment.get("resName")));
        //根据设备类型决定展示光缆段还是端子状态
        if ("208".equals(equipment.get("resTypeId"))) {
            showFiberCoreOrPoint.setValue(false);
            HashMap<String, Object> request = new HashMap<>();
            request.put("reqDb", ApplicationValue.getUserCodeName());
            request.put("id", equipment.get("resId"));
            // The lookup may come back with one item and call initEquipment again with that item,
            // so the branch is chosen again from the returned resTypeId.
            onRequestEquipment(request);
        } else if ("705".equals(equipment.get("resTypeId"))) {//光缆段
            showFiberCoreOrPoint.setValue(true);
            HashMap<String, Object> request = new HashMap<>();
            request.put("resLogicName", "cable");
            request.put("cableStart_Type", "2");
            request.put("cableStart_Id", equipment.get("resId"));
            // Asks for the cables whose start end is this equipment, with start type "2".
            onRequestCable(request);
        } else {//非光缆段类显示端子状态
            showFiberCoreOrPoint.setValue(false);
            HashMap<String, Object> postMap = new HashMap<>();
            postMap.put("resLogicName", "cnctShelf");
            // Converts the equipment type to the eqpId_Type code the shelf query expects: 703 →
            // "2", 704 → "3", 302 → "1".
            if ("703".equals(equipment.get("resTypeId"))) {
                postMap.put("eqpId_Type", "2");
            } else if ("704".equals(equipment.get("resTypeId"))) {
                postMap.put("eqpId_Type", "3");
            } else if ("302".equals(equipment.get("resTypeId"))) {
                postMap.put("eqpId_Type", "1");
            } else {
                tips.setValue("错误的设备类型，无法加载");
                return;
            }
            postMap.put("eqpId_Id", equipment.get("resId"));
            // Asks only for the first page of up to 100 shelves.
            postMap.put("start", 1);
            postMap.put("limit", 100);
            onRequestModel(postMap);
        }
    }

    /**
     * 初始化光缆段信息
     */
    @SuppressWarnings("unchecked")
    public void initCable(HashMap<String, Object> cable) {
        // Stores the cable id and name that initFiberCore later sends when it creates pairs.
        selectCableId = String.valueOf(cable.get("GID"));
        selectCableName = String.valueOf(cable.get("cableName"));
        // For example, capacity "48" gives 48, while "0", "2000", a non-numeric value or a missing
        // value gives -1.
        if (cable.get("capacity") != null && ValueUtils.isNumeric(cable.get("capacity").toString())) {
            initCableFiberCoreNumber = Integer.parseInt(cable.get("capacity").toString());
            if (initCableFiberCoreNumber < 1 || initCableFiberCoreNumber > 1000) {
                initCableFiberCoreNumber = -1;//光芯容量异常
            }
        } else {
            initCableFiberCoreNumber = -1;//光芯容量异常
        }
        equipmentName.setValue(selectCableName);
        HashMap<String, Object> request = new HashMap<>();
        request.put("reqDb", ApplicationValue.getUserCodeName());
        request.put("optSectId", selectCableId);
        // This same map goes to initFiberCoreDialog when the cable has no cores, so it can be
        // passed back to initFiberCore.
        onRequestFiberCore(request);
    }

    /**
     * 开始初始化光缆段光芯
     */
    @SuppressWarnings("unchecked")
    public void initFiberCore(HashMap<String, Object> next) {
        // Stops before any request if initCable found the capacity unusable.
        if (initCableFiberCoreNumber == -1) {
            tips.setValue("纤芯数量异常，无法完成初始化");
            return;
        }
        loading.setValue(true);
        NetService service = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> request = new HashMap<>();
        request.put("resLogicName", "optPair");
        request.put("cableSeg_Id", selectCableId);
        request.put("cableSeg", selectCableName);
        request.put("capacity", initCableFiberCoreNumber);
        // Asks the server to create initCableFiberCoreNumber pairs for the selected cable segment.
        Observable<BaseBean> observable = service.universalPost("rm!createOptPair.interface", GsonUtils.getGson().toJson(request), ApplicationValue.UID);
        HttpUtils<BaseBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // The spinner goes off here and onRequestFiberCore turns it on again, so it shows
                // during both requests.
                loading.setValue(false);
                if ("0".equals(baseBean.getResult())) {
                    // On success, queries the cores again with the map passed in; passing the map
                    // from initFiberCoreDialog reloads the same cable's new cores.
                    onRequestFiberCore(next);
                } else {
                    tips.setValue(baseBean.getInfo());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 请求设备信息
     */
    private void onRequestEquipment(HashMap<String, Object> request) {
        loading.setValue(true);
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        // The request map becomes a JSON body; the response code 200 means success, and other
        // codes carry the message in data.
        Observable<FiberCoreBean> observable = service.fiberCorePost("findRmeRackBySpcPositioId", GsonUtils.getJsonBody(request));
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(@NonNull FiberCoreBean fiberCoreBean) {
                LogUtils.logd("result<<<<<", GsonUtils.getGson().toJson(fiberCoreBean));
                loading.setValue(false);
                if (fiberCoreBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(fiberCoreBean.getData());
                    // One match is opened at once by calling initEquipment again; several go to
                    // the view as a choice list.
                    if (list.size() > 0) {
                        if (list.size() == 1) {
                            initEquipment(list.get(0));
                        } else {
                            selectEquipmentDialog.setValue(list);
                        }
                    } else {
                        // An empty model list makes modelNameEmpty true, so the view shows its
                        // empty state together with the tip.
                        modelNameList.setValue(new ArrayList<>());
                        tips.setValue("暂无设备信息");
                    }
                } else {
                    modelNameList.setValue(new ArrayList<>());
                    tips.setValue(String.valueOf(fiberCoreBean.getData()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                modelNameList.setValue(new ArrayList<>());
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 请求光缆段信息
     */
    private void onRequestCable(HashMap<String, Object> request) {
        loading.setValue(true);
        NetService service = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class);
        // A result of "0" means success, and info then holds a JSON array of cables.
        Observable<BaseBean> observable = service.universalPost("rm!getEqutCable.interface", GsonUtils.getGson().toJson(request), ApplicationValue.UID);
        HttpUtils<BaseBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(@NonNull BaseBean baseBean) {
                loading.setValue(false);
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.size() > 0) {
                        if (list.size() == 1) {
                            // A single cable is loaded at once; several go to selectCableDialog
                            // for the user to choose from, and initCable loads the one chosen.
                            initCable(list.get(0));
                        } else {
                            selectCableDialog.setValue(list);
                        }
                    } else {
                        modelNameList.setValue(new ArrayList<>());
                        tips.setValue("暂无光缆段信息");
                    }
                } else {
                    tips.setValue(baseBean.getInfo());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 请求光芯信息
     */
    private void onRequestFiberCore(HashMap<String, Object> request) {
        loading.setValue(true);
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        // The cores are found by the cable id in optSectId, set by initCable.
        Observable<UniversalBean> observable = service.universalPost("optRes", "selectOptPairByOptSectId", request);
        HttpUtils<UniversalBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(@NonNull UniversalBean universalBean) {
                loading.setValue(false);
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    // A cable with no cores is not shown as empty: the query map is handed back
                    // through initFiberCoreDialog so the view can offer to create the cores.
                    if (list.size() > 0) {
                        fiberCoreList.setValue(list);
                    } else {
                        initFiberCoreDialog.setValue(request);
                    }
                } else {
                    tips.setValue(String.valueOf(universalBean.getData()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 请求模块信息
     */
    @SuppressWarnings("unchecked")
    private void onRequestModel(HashMap<String, Object> request) {
        loading.setValue(true);
        NetService service = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class);
        // The request asks for cnctShelf records; info comes back as a JSON array of shelves.
        Observable<BaseBean> observable = service.universalPost("rm!getCommonData.interface", GsonUtils.getGson().toJson(request), ApplicationValue.UID);
        HttpUtils<BaseBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                LogUtils.logd("result<<<<<", GsonUtils.getGson().toJson(baseBean));
                loading.setValue(false);
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.size() > 0) {
                        // Only a non-empty list goes to initModel; the empty and failure branches
                        // publish an empty name list instead.
                        initModel(list);
                    } else {
                        modelNameList.setValue(new ArrayList<>());
                        tips.setValue("暂无端子信息");
                    }
                } else {
                    modelNameList.setValue(new ArrayList<>());
                    tips.setValue(baseBean.getInfo());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                modelNameList.setValue(new ArrayList<>());
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 初始化模块信息
     */
    private void initModel(ArrayList<HashMap<String, Object>> list) {
        // Builds the display name from faceInverse and position. Values "1" and "3" share the same
        // front prefix, and any other value gives a name made of the position alone.
        // StringBuilder.append writes "null" when position is missing.
        ArrayList<String> nameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> data = list.get(i);
            StringBuilder name = new StringBuilder();
            if ("1".equals(data.get("faceInverse"))) {
                name.append("正面-列框");
                name.append(data.get("position"));
            } else if ("2".equals(data.get("faceInverse"))) {
                name.append("背面-列框");
                name.append(data.get("position"));
            } else if ("3".equals(data.get("faceInverse"))) {
                name.append("正面-列框");
                name.append(data.get("position"));
            }
            //同名模块只保留第一个
            if (!nameList.contains(name.toString())) {
                nameList.add(name.toString());
                modelList.add(data);
            }
        }
        // onSelectModel uses a position in this list as an index into modelList, which is why both
        // are appended together above.
        modelNameList.setValue(nameList);
    }

    /**
     * 点击模块查看具体的端子状态
     *
     * @param pos 模块位置
     */
    @SuppressWarnings("unchecked")
    void onSelectModel(int pos) {
        // A cached shelf is drawn straight away; shelfMap is updated too so initFloorList can
        // redraw the same module later.
        if (shelfList.get(pos) != null) {//有缓存
            shelfMap = shelfList.get(pos);
            initPoint(shelfMap);
            return;
        }
        loading.setValue(true);
        // The whole modelList entry for this index is sent as the request body; the reply's info
        // is the shelf JSON with modules and terminals.
        HttpUtils.post(HttpUtils.getRetrofit(Urls.main).create(NetService.class).universalPost("rm!queryPointsByCnctShelf.interface", GsonUtils.getGson().toJson(modelList.get(pos)), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                loading.setValue(false);
                if ("0".equals(baseBean.getResult())) {
                    shelfMap = GsonUtils.jsonToMap(baseBean.getInfo());
                    // Cached only after a successful reply.
                    shelfList.put(pos, shelfMap);
                    initPoint(shelfMap);
                } else {
                    tips.setValue("获取端子失败，请重试：" + baseBean.getInfo());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 模块信息转端子状态视图
     */
    @SuppressWarnings("unchecked")
    private void initPoint(HashMap<String, Object> shelf) {
        // The empty starting shelfMap returns here quietly, which is what happens when
        // initFloorList runs before any module was opened.
        if (shelf.isEmpty()) {
            return;
        }
        if (shelf.get("moduleRowQuantity") == null || shelf.get("moduleColumnQuantity") == null) {
            tips.setValue("模块行/列数为空，无法初始化");
            return;
        }
        // Integer.parseInt throws NumberFormatException if either count is not a whole number.
        moduleRow = Integer.parseInt(shelf.get("moduleRowQuantity").toString());//模块行数
        moduleColumn = Integer.parseInt(shelf.get("moduleColumnQuantity").toString());//模块列数
        Object model = shelf.get("noRule");
        // noRule picks the module orientation and noDire the ordering; a null, empty or "0" value
        // falls back to "1".
        if (model == null || "".equals(model) || "0".equals(model)) {
            model = "1";
        }
        Object point = shelf.get("noDire");
        if (point == null || "".equals(point) || "0".equals(point)) {
            point = "1";
        }
        ArrayList<HashMap<String, Object>> moduleList = GsonUtils.objectToList(shelf.get("modules"));
        moduleMap = new HashMap<>();
        pointMap = new HashMap<>();
        // Reset per shelf so the fallback terminal count comes from this shelf's own modules.
        defaultPointCount = 0;
        for (int i = 0; i < moduleList.size(); i++) {
            HashMap<String, Object> module = moduleList.get(i);
            // Only the first module that has a tube count sets the default; for example, modules
            // with counts 12 then 24 give a default of 12.
            if (defaultPointCount == 0 && module.get("moduleTubeColumn") != null) {
                Objects.requireNonNull(module.get("moduleTubeColumn"));
                defaultPointCount = Integer.parseInt(module.get("moduleTubeColumn").toString());//模块列数
            }
            Objects.requireNonNull(module.get("position"));
            // Objects.requireNonNull throws if a module has no position, stopping the draw before
            // a broken key is stored.
            moduleMap.put(module.get("position").toString(), module);
            ArrayList<HashMap<String, Object>> pointList = GsonUtils.objectToList(module.get("opticTerms"));
            for (int a = 0; a < pointList.size(); a++) {
                HashMap<String, Object> point2 = pointList.get(a);
                Objects.requireNonNull(module.get("position"));
                Objects.requireNonNull(point2.get("position"));
                // For example, module position "3" with a terminal at position "7" is stored under
                // "3_7", the key the grid loops build.
                pointMap.put(module.get("position").toString() + "_" + point2.get("position").toString(), point2);
            }
        }
        //根据规则和方向选择绘制方式
        if ("1".equals(model) && "1".equals(point)) {
            showPoint1();
        } else if ("1".equals(model) && "2".equals(point)) {
            showPoint2();
        } else if ("1".equals(model) && "3".equals(point)) {
            showPoint3();
        } else if ("1".equals(model) && "4".equals(point)) {
            showPoint4();
        } else if ("2".equals(model) && "1".equals(point)) {
            showPoint5();
        } else if ("2".equals(model) && "2".equals(point)) {
            showPoint6();
        } else if ("2".equals(model) && "3".equals(point)) {
            showPoint7();
        } else if ("2".equals(model) && "4".equals(point)) {
            showPoint8();
        }

    }

    /**
     * Builds columns of modules; with moduleRow 3 and moduleColumn 2, the first column holds
     * positions 1, 2, 3 from the top and the second holds 4, 5, 6.
     */
    private void showPoint1() {
        pointViewList.clear();
        ArrayList<View> list = new ArrayList<>();
        pointLayoutOrientation.setValue(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            //一列模块
            LinearLayout layout;
            layout = new LinearLayout(App.getIns());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                //一个模块（1行）
                LinearLayout next;
                next = new LinearLayout(App.getIns());
                next.setOrientation(LinearLayout.HORIZONTAL);
                // Numbers modules down each column first, so consecutive positions fill a column
                // before moving to the next one.
                int position = row + column * moduleRow + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get(position + ""));
                int pointNumber;
                boolean nullModule = false;
                // A module map without moduleTubeColumn is drawn as empty: it gets
                // defaultPointCount terminals, each passed null data so it becomes an invisible
                // placeholder, and a card with the empty background.
                if (module.get("moduleTubeColumn") == null) {
                    nullModule = true;
                    pointNumber = defaultPointCount;
                } else {
                    Objects.requireNonNull(module.get("moduleTubeColumn"));
                    pointNumber = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                // A card showing the module position goes at both ends of the module, with the
                // terminals between them.
                next.addView(setCard(position + "", nullModule));
                for (int point = 1; point <= pointNumber; point++) {
                    //一个模块的端子
                    HashMap<String, Object> portData = GsonUtils.objectToMap(pointMap.get(position + "_" + point));
                    // The throwaway RelativeLayout only supplies layout params for the inflated
                    // view, because attachToRoot is false; the terminal number becomes its label.
                    next.addView(setView(LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false), point + "", nullModule ? null : portData));
                }
                next.addView(setCard(position + "", nullModule));
                layout.addView(next);
            }
            list.add(layout);
        }
        pointList.setValue(list);
    }

    /**
     * Same grid as showPoint1, except each column is inserted at the front, so the column holding
     * the highest positions comes first in pointList.
     */
    private void showPoint2() {
        pointViewList.clear();
        ArrayList<View> list = new ArrayList<>();
        pointLayoutOrientation.setValue(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            //一列模块
            LinearLayout layout;
            layout = new LinearLayout(App.getIns());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                //一个模块（1行）
                LinearLayout next;
                next = new LinearLayout(App.getIns());
                next.setOrientation(LinearLayout.HORIZONTAL);
                int position = row + column * moduleRow + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get(position + ""));
                int pointNumber;
                boolean nullModule = false;
                if (module.get("moduleTubeColumn") == null) {
                    nullModule = true;
                    pointNumber = defaultPointCount;
                } else {
                    Objects.requireNonNull(module.get("moduleTubeColumn"));
                    pointNumber = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                next.addView(setCard(position + "", nullModule));
                for (int point = 1; point <= pointNumber; point++) {
                    //一个模块的端子
                    HashMap<String, Object> portData = GsonUtils.objectToMap(pointMap.get(position + "_" + point));
                    next.addView(setView(LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false), point + "", nullModule ? null : portData));
                }
                next.addView(setCard(position + "", nullModule));
                layout.addView(next);
            }
            // Inserting at index 0 reverses the columns; with 2 columns of 3, the column holding 4
            // to 6 comes before the one holding 1 to 3.
            list.add(0, layout);
        }
        pointList.setValue(list);

    }

    /**
     * Same as showPoint1, except each module row is inserted at the top of its column, so each
     * column runs upward.
     */
    private void showPoint3() {
        pointViewList.clear();
        ArrayList<View> list = new ArrayList<>();
        pointLayoutOrientation.setValue(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            //一列模块
            LinearLayout layout;
            layout = new LinearLayout(App.getIns());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                //一个模块（1行）
                LinearLayout next;
                next = new LinearLayout(App.getIns());
                next.setOrientation(LinearLayout.HORIZONTAL);
                int position = row + column * moduleRow + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get(position + ""));
                int pointNumber;
                boolean nullModule = false;
                if (module.get("moduleTubeColumn") == null) {
                    nullModule = true;
                    pointNumber = defaultPointCount;
                } else {
                    Objects.requireNonNull(module.get("moduleTubeColumn"));
                    pointNumber = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                next.addView(setCard(position + "", nullModule));
                for (int point = 1; point <= pointNumber; point++) {
                    //一个模块的端子
                    HashMap<String, Object> portData = GsonUtils.objectToMap(pointMap.get(position + "_" + point));
                    next.addView(setView(LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false), point + "", nullModule ? null : portData));
                }
                next.addView(setCard(position + "", nullModule));
                // Adding at index 0 puts later rows on top; with moduleRow 3, the first column
                // reads 3, 2, 1 from the top.
                layout.addView(next, 0);
            }
            list.add(layout);
        }
        pointList.setValue(list);
    }


    /**
     * Reverses both the columns and the rows, so the highest position ends up in the first column
     * at the top.
     */
    private void showPoint4() {
        pointViewList.clear();
        ArrayList<View> list = new ArrayList<>();
        pointLayoutOrientation.setValue(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            //一列模块
            LinearLayout layout;
            layout = new LinearLayout(App.getIns());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                //一个模块（1行）
                LinearLayout next;
                next = new LinearLayout(App.getIns());
                next.setOrientation(LinearLayout.HORIZONTAL);
                int position = row + column * moduleRow + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get(position + ""));
                int pointNumber;
                boolean nullModule = false;
                if (module.get("moduleTubeColumn") == null) {
                    nullModule = true;
                    pointNumber = defaultPointCount;
                } else {
                    Objects.requireNonNull(module.get("moduleTubeColumn"));
                    pointNumber = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                next.addView(setCard(position + "", nullModule));
                for (int point = 1; point <= pointNumber; point++) {
                    //一个模块的端子
                    HashMap<String, Object> portData = GsonUtils.objectToMap(pointMap.get(position + "_" + point));
                    next.addView(setView(LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false), point + "", nullModule ? null : portData));
                }
                next.addView(setCard(position + "", nullModule));
                // Rows are reversed inside the column here, and the column itself is then inserted
                // at the front below.
                layout.addView(next, 0);
            }
            list.add(0, layout);
        }
        pointList.setValue(list);

    }

    /**
     * Same ordering as showPoint1, but each module is a vertical strip with a card above and below
     * its terminals.
     */
    private void showPoint5() {
        pointViewList.clear();
        ArrayList<View> list = new ArrayList<>();
        pointLayoutOrientation.setValue(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            //一列模块
            LinearLayout layout;
            layout = new LinearLayout(App.getIns());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                //一个模块（垂直排列）
                LinearLayout next;
                next = new LinearLayout(App.getIns());
                // The vertical orientation of the module strip is the only thing that separates
                // showPoint5 to 8 from showPoint1 to 4.
                next.setOrientation(LinearLayout.VERTICAL);
                int position = row + column * moduleRow + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get(position + ""));
                int pointNumber;
                boolean nullModule = false;
                if (module.get("moduleTubeColumn") == null) {
                    nullModule = true;
                    pointNumber = defaultPointCount;
                } else {
                    Objects.requireNonNull(module.get("moduleTubeColumn"));
                    pointNumber = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                next.addView(setCard(position + "", nullModule));
                for (int point = 1; point <= pointNumber; point++) {
                    //一个模块的端子
                    HashMap<String, Object> portData = GsonUtils.objectToMap(pointMap.get(position + "_" + point));
                    next.addView(setView(LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false), point + "", nullModule ? null : portData));
                }
                next.addView(setCard(position + "", nullModule));
                layout.addView(next);
            }
            list.add(layout);
        }
        pointList.setValue(list);
    }

    /**
     * Vertical module strips with the columns reversed, as in showPoint2.
     */
    private void showPoint6() {
        pointViewList.clear();
        ArrayList<View> list = new ArrayList<>();
        pointLayoutOrientation.setValue(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            //一列模块
            LinearLayout layout;
            layout = new LinearLayout(App.getIns());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                //一个模块（垂直排列）
                LinearLayout next;
                next = new LinearLayout(App.getIns());
                next.setOrientation(LinearLayout.VERTICAL);
                int position = row + column * moduleRow + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get(position + ""));
                int pointNumber;
                boolean nullModule = false;
                if (module.get("moduleTubeColumn") == null) {
                    nullModule = true;
                    pointNumber = defaultPointCount;
                } else {
                    Objects.requireNonNull(module.get("moduleTubeColumn"));
                    pointNumber = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                next.addView(setCard(position + "", nullModule));
                for (int point = 1; point <= pointNumber; point++) {
                    //一个模块的端子
                    HashMap<String, Object> portData = GsonUtils.objectToMap(pointMap.get(position + "_" + point));
                    next.addView(setView(LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false), point + "", nullModule ? null : portData));
                }
                next.addView(setCard(position + "", nullModule));
                layout.addView(next);
            }
            // Puts the highest-position column first.
            list.add(0, layout);
        }
        pointList.setValue(list);

    }

    /**
     * Vertical module strips with each column running upward, as in showPoint3.
     */
    private void showPoint7() {
        pointViewList.clear();
        ArrayList<View> list = new ArrayList<>();
        pointLayoutOrientation.setValue(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            //一列模块
            LinearLayout layout;
            layout = new LinearLayout(App.getIns());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                //一个模块（垂直排列）
                LinearLayout next;
                next = new LinearLayout(App.getIns());
                next.setOrientation(LinearLayout.VERTICAL);
                int position = row + column * moduleRow + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get(position + ""));
                int pointNumber;
                boolean nullModule = false;
                if (module.get("moduleTubeColumn") == null) {
                    nullModule = true;
                    pointNumber = defaultPointCount;
                } else {
                    Objects.requireNonNull(module.get("moduleTubeColumn"));
                    pointNumber = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                next.addView(setCard(position + "", nullModule));
                for (int point = 1; point <= pointNumber; point++) {
                    //一个模块的端子
                    HashMap<String, Object> portData = GsonUtils.objectToMap(pointMap.get(position + "_" + point));
                    next.addView(setView(LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false), point + "", nullModule ? null : portData));
                }
                next.addView(setCard(position + "", nullModule));
                // Later rows go on top of the column.
                layout.addView(next, 0);
            }
            list.add(layout);
        }
        pointList.setValue(list);
    }

    /**
     * Vertical module strips with both the columns and the rows reversed, as in showPoint4.
     */
    private void showPoint8() {
        pointViewList.clear();
        ArrayList<View> list = new ArrayList<>();
        pointLayoutOrientation.setValue(LinearLayout.HORIZONTAL);
        for (int column = 0; column < moduleColumn; column++) {
            //一列模块
            LinearLayout layout;
            layout = new LinearLayout(App.getIns());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < moduleRow; row++) {
                //一个模块（垂直排列）
                LinearLayout next;
                next = new LinearLayout(App.getIns());
                next.setOrientation(LinearLayout.VERTICAL);
                int position = row + column * moduleRow + 1;
                HashMap<String, Object> module = GsonUtils.objectToMap(moduleMap.get(position + ""));
                int pointNumber;
                boolean nullModule = false;
                if (module.get("moduleTubeColumn") == null) {
                    nullModule = true;
                    pointNumber = defaultPointCount;
                } else {
                    Objects.requireNonNull(module.get("moduleTubeColumn"));
                    pointNumber = Integer.parseInt(module.get("moduleTubeColumn").toString());
                }
                next.addView(setCard(position + "", nullModule));
                for (int point = 1; point <= pointNumber; point++) {
                    //一个模块的端子
                    HashMap<String, Object> portData = GsonUtils.objectToMap(pointMap.get(position + "_" + point));
                    next.addView(setView(LayoutInflater.from(App.getIns()).inflate(R.layout.increase_item_fiber_core_config_model_point, new RelativeLayout(App.getIns()), false), point + "", nullModule ? null : portData));
                }
                next.addView(setCard(position + "", nullModule));
                layout.addView(next, 0);
            }
            // Together with the row insert above, this makes the final position appear first in
            // pointList and at the top of its column.
            list.add(0, layout);
        }
        pointList.setValue(list);

    }

    /**
     * 设置端子绑定
     */
    private View setView(View container, String moduleName, HashMap<String, Object> data) {
        // The label passed in (a terminal number in every call here) is written to the code text
        // view.
        TextView text = container.findViewById(R.id.code);
        if (moduleName != null) {
            text.setText(moduleName);
        }
        // The border is hidden on every draw, so a new grid never shows a leftover highlight.
        container.findViewById(R.id.border).setVisibility(View.INVISIBLE);
        RelativeLayout point = container.findViewById(R.id.point);
        if (data != null) {//设定临时数据
            // The color comes from bindMap keyed by the terminal's GID: gray text on a gray
            // background when unbound, white text on green when bound.
            if (bindMap.get(String.valueOf(data.get("GID"))) == null) {
                point.setBackgroundResource(R.mipmap.gray);
                text.setTextColor(Color.parseColor("#929292"));
            } else {
                point.setBackgroundResource(R.mipmap.green);
                text.setTextColor(Color.parseColor("#ffffff"));
            }
            // The data map stored as the tag is what pointClick and updatePoint read back later.
            container.setTag(data);
            container.setVisibility(View.VISIBLE);
        } else {//空白
            // A placeholder keeps its label as the tag and is INVISIBLE rather than GONE, so it
            // still takes up its slot and the grid stays aligned.
            container.setTag(moduleName);
            container.setVisibility(View.INVISIBLE);
        }
        container.setOnClickListener(pointClick);
        // Both real terminals and placeholders are recorded; updatePoint later skips entries whose
        // tag is not a map.
        pointViewList.add(container);
        return container;
    }

    /**
     * Builds the module card: the position as a centered label, a background that marks an empty
     * module, and a small dot placed by lp2. The "card" tag marks it as a non-terminal view.
     */
    private RelativeLayout setCard(String name, boolean nullModule) {
        RelativeLayout view = new RelativeLayout(App.getIns());
        view.setLayoutParams(lp);
        view.setBackgroundResource(nullModule ? R.drawable.bg_card_empty : R.drawable.bg_card);
        TextView textView = new TextView(App.getIns());
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackground(null);
        textView.setTextSize(14);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(lp3);
        view.addView(textView);
        View yuan = new View(App.getIns());
        yuan.setBackgroundResource(R.drawable.bg_card_yuan);
        yuan.setLayoutParams(lp2);
        view.addView(yuan);
        view.setTag("card");
        return view;

    }

    /**
     * 点击房间选择
     */
    void onRoom(int pos) {
        // Clicking the selected room again (same segmId) clears the selection; for example,
        // tapping row 2 twice posts selectPos 2 and then -1.
        HashMap<String, Object> selectMap = roomList.getValue().get(pos);//选择的房间数据
        if (selectRoom != null && selectRoom.get("segmId").equals(selectMap.get("segmId"))) {//选中的和上次存储的一致
            selectRoom = null;//取消选择
        } else {//否则，更新选择的房间数据
            selectRoom = selectMap;
        }
        if (selectRoom == null) {//不存在房间信息
            selectPos.setValue(-1);
        } else {//存在房间信息
            selectPos.setValue(pos);
            String name;
            // The prompt names fiber cores or terminals depending on the mode that initEquipment
            // chose.
            if (showFiberCoreOrPoint.getValue() != null && showFiberCoreOrPoint.getValue()) {
                name = "纤芯";
            } else {
                name = "端子";
            }
            tips.setValue("请选择下方" + name + "进行关联");
        }
    }

    /**
     * 关联设备名称（纤芯）
     */
    public void onRelation(HashMap<String, Object> another) {
        // Fiber-core entry to the binding flow. Unlike a terminal click, the core is recorded only
        // when a room is already chosen.
        if (selectRoom == null) {
            tips.setValue("请先选择房间");
        } else {//确认继续关联
            if (selectAnother == null) {
                selectAnother = new HashMap<>();
            }
            // Cores are identified by pairId and named by pairName; these fill the same selection
            // map a terminal click uses.
            selectAnother.put("id", another.get("pairId"));
            selectAnother.put("name", another.get("pairName"));
            onRelation();
        }
    }

    /**
     * Both callers make sure selectRoom and selectAnother are set. An existing relation must be
     * deleted before a new one is added. If the room and the item are both bound, only the room's
     * relation is queued for deletion.
     */
    private void onRelation() {
        if (selectRoom.get("segmEqpId") != null) {//房间已有设备
            deleteRelationId = selectRoom.get("segmEqpId").toString();
            dialog.setValue(new Pair<>("disassociateAndRelation", "确认关联吗？"));
        } else if (selectAnother.get("id") != null && bindMap.get(selectAnother.get("id").toString()) != null) {//该设备已关联
            deleteRelationId = bindMap.get(selectAnother.get("id").toString());
            dialog.setValue(new Pair<>("disassociateAndRelation", "确认关联吗？"));
        } else {//相互均未绑定，直接关联
            // Neither side has a binding, so the "region" action leads to a plain relation call.
            dialog.setValue(new Pair<>("region", "确认关联吗？"));
        }
    }

    /**
     * 取消关联并关联
     */
    @SuppressWarnings("unchecked")
    void disassociateAndRelation() {
        // The first step of unbind-then-bind: it deletes deleteRelationId and, on success, hands
        // off to relation(false) so the spinner stays on through both requests.
        loading.setValue(true);
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> request = new HashMap<>();
        request.put("reqDb", ApplicationValue.getUserCodeName());
        request.put("id", deleteRelationId);
        Observable<FiberCoreBean> observable = service.fiberCorePost("deleteAddrSegmEqp", request);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(@NonNull FiberCoreBean fiberCoreBean) {
                LogUtils.logd("result<<<<<", GsonUtils.getGson().toJson(fiberCoreBean));
                if (fiberCoreBean.getCode() == 200) {
                    // Only the first entry whose value matches is removed. The break right after
                    // remove matters, because carrying on through the keySet of a HashMap after a
                    // remove throws ConcurrentModificationException.
                    for (String f : bindMap.keySet()) {
                        if (Objects.equals(bindMap.get(f), deleteRelationId)) {//相同点位
                            bindMap.remove(f);
                            break;
                        }
                    }
                    // The room that held the deleted relation loses its segmEqpId, so a later
                    // onRelation sees that room as free.
                    for (int f = 0; f < room.size(); f++) {
                        if (Objects.equals(room.get(f).get("segmEqpId"), deleteRelationId)) {//相同点位
                            room.get(f).remove("segmEqpId");
                            break;
                        }
                    }
                    // relation's own callback turns the spinner off, which is why it is not reset
                    // on this success path.
                    relation(false);
                } else {
                    loading.setValue(false);
                    tips.setValue(fiberCoreBean.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 关联设备
     */
    @SuppressWarnings("unchecked")
    void relation(boolean showLoading) {
        // Called with false from disassociateAndRelation, where the spinner is already showing.
        if (showLoading) {
            loading.setValue(true);
        }
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> request = new HashMap<>();
        request.put("reqDb", ApplicationValue.getUserCodeName());
        // Terminal mode, or a mode not set yet, sends type 317; fiber-core mode sends 702.
        request.put("resTypeId", (showFiberCoreOrPoint.getValue() == null || !showFiberCoreOrPoint.getValue()) ? "317" : "702");
        request.put("resId", selectAnother.get("id"));
        request.put("resName", selectAnother.get("name"));
        request.put("addrSegmType", selectRoom.get("segmType"));
        request.put("addrSegmId", selectRoom.get("segmId"));
        LogUtils.loge(GsonUtils.getGson().toJson(request));
        Observable<FiberCoreBean> observable = service.fiberCorePost("addAddrSegmEqp", request);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(@NonNull FiberCoreBean fiberCoreBean) {
                loading.setValue(false);
                if (fiberCoreBean.getCode() == 200) {
                    // Success is checked at three levels: the HTTP code, then CODE in data, then
                    // CODE in the first DATAS item, whose GID is the new relation id. A reply
                    // whose DATAS is empty shows nothing.
                    HashMap<String, Object> result = GsonUtils.objectToMap(fiberCoreBean.getData());
                    if (result.get("CODE").toString().contains("200")) {//成功
                        ArrayList<HashMap<String, Object>> success = GsonUtils.objectToList(result.get("DATAS"));
                        if (success.size() > 0) {
                            if (success.get(0).get("CODE").toString().contains("200")) {//成功
                                tips.setValue("关联成功");
                                // This must come before updatePoint or updateCableFiberCore: both
                                // clear selectAnother, and updatePoint colors from bindMap. For
                                // example, a new GID R12 for terminal T1 adds T1 → R12.
                                bindMap.put(selectAnother.get("id").toString(), success.get(0).get("GID").toString());//在缓存中增加点位绑定
                                if (showFiberCoreOrPoint.getValue() != null) {//更新端子状态
                                    if (showFiberCoreOrPoint.getValue()) {//更新光芯状态
                                        updateCableFiberCore();
                                    } else {//更新端子状态
                                        updatePoint();
                                    }
                                }

                                //更新房间状态（房间状态更新后自动清除选择）
                                for (int f = 0; f < room.size(); f++) {
                                    if (room.get(f).get("segmId").equals(selectRoom.get("segmId"))) {
                                        room.get(f).put("segmEqpId", success.get(0).get("GID").toString());
                                        break;
                                    }
                                }
                                updateRoom();
                            } else {//关联设备失败
                                tips.setValue(success.get(0).get("MESS").toString());
                            }
                        }
                    } else {//请求关联失败
                        tips.setValue(result.get("MESS").toString());
                    }
                } else {
                    tips.setValue(fiberCoreBean.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 点击取消关联
     */
    void onDisassociate(Object object) {
        // The value passed in is taken as the relation id to delete; null means the room has no
        // relation, so only a tip is shown.
        if (object == null) {
            tips.setValue("该房间暂未关联");
        } else {
            deleteRelationId = object.toString();
            dialog.setValue(new Pair<>("disassociate", "确认取消关联吗？"));
        }
    }

    /**
     * 取消关联
     */
    @SuppressWarnings("unchecked")
    void disassociate() {
        // Deletes the relation in deleteRelationId and, on success, removes it from bindMap and
        // from the room before refreshing the views.
        loading.setValue(true);
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> request = new HashMap<>();
        request.put("reqDb", ApplicationValue.getUserCodeName());
        request.put("id", deleteRelationId);
        Observable<FiberCoreBean> observable = service.fiberCorePost("deleteAddrSegmEqp", request);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(@NonNull FiberCoreBean fiberCoreBean) {
                LogUtils.logd("result<<<<<", GsonUtils.getGson().toJson(fiberCoreBean));
                loading.setValue(false);
                if (fiberCoreBean.getCode() == 200) {
                    tips.setValue("解绑成功");
                    // Removes the first key whose value is the deleted relation id; the break ends
                    // the loop before the iterator advances past the removal.
                    for (String f : bindMap.keySet()) {
                        if (deleteRelationId != null && deleteRelationId.equals(bindMap.get(f))) {//相同点位
                            bindMap.remove(f);
                            break;
                        }
                    }
                    //更新端子状态
                    if (showFiberCoreOrPoint.getValue() != null) {//更新端子状态
                        if (showFiberCoreOrPoint.getValue()) {//更新光芯状态
                            updateCableFiberCore();
                        } else {//更新端子状态
                            updatePoint();
                        }
                    }
                    //更新房间状态（房间状态更新后自动清除选择）
                    for (int f = 0; f < room.size(); f++) {
                        if (deleteRelationId != null && deleteRelationId.equals(room.get(f).get("segmEqpId"))) {//相同点位
                            room.get(f).remove("segmEqpId");
                            break;
                        }

                    }
                    updateRoom();
                } else {
                    tips.setValue(fiberCoreBean.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 更新房间信息
     */
    private void updateRoom() {
        // Clearing the selection means the next bind needs a new room pick; the same list instance
        // is republished so observers redraw the changed room maps.
        selectRoom = null;
        roomList.setValue(room);
    }

    /**
     * 更新纤芯状态
     */
    private void updateCableFiberCore() {
        // The core views are not held here; the flag tells the observer to redraw them, which it
        // can do with isBind.
        selectAnother = null;
        notifyFiberCore.setValue(true);
    }


    /**
     * 更新端子状态
     */
    private void updatePoint() {
        // Clearing the selected terminal means a new terminal must be picked before the next bind.
        selectAnother = null;
        // Recolors the existing terminal views in place from bindMap instead of rebuilding them;
        // placeholder views, whose tag is their label, are skipped.
        for (int i = 0; i < pointViewList.size(); i++) {
            View point = pointViewList.get(i);
            if (!(point.getTag() instanceof HashMap)) {
                continue;
            }
            HashMap<String, Object> data = GsonUtils.objectToMap(point.getTag());
            point.findViewById(R.id.border).setVisibility(View.INVISIBLE);
            TextView code = point.findViewById(R.id.code);
            RelativeLayout view = point.findViewById(R.id.point);
            // Uses the same GID lookup as setView, so a redraw and a recolor agree.
            if (bindMap.get(data.get("GID").toString()) == null) {
                view.setBackgroundResource(R.mipmap.gray);
                code.setTextColor(Color.parseColor("#929292"));
            } else {
                view.setBackgroundResource(R.mipmap.green);
                code.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * 判断是否绑定
     */
    public boolean isBind(Object resId) {
        // Keys are compared as strings, so Integer 5 and "5" find the same binding.
        if (resId == null) {
            return false;
        }
        return bindMap.get(resId.toString()) != null;
    }

    /**
     * 点击覆盖楼层
     */
    @SuppressWarnings("unchecked")
    public void onSetting() {
        // Only an empty cache gives an empty list; otherwise the cover records stored for the
        // current equipment are handed to the dialog.
        if (coverMap.isEmpty()) {
            coverDialog.setValue(new ArrayList<>());
        } else {
            coverDialog.setValue(GsonUtils.objectToList(coverMap.get(equipmentId)));
        }
    }

    /**
     * 保存覆盖信息
     *
     * @param coverData 覆盖信息
     * @param data      安装位置
     */
    @SuppressWarnings("unchecked")
    void saveCover(HashMap<String, Object> coverData, HashMap<String, Object> data) {
        loading.setValue(true);
        // zip runs both requests on io threads and waits for both replies. The combiner returns an
        // empty string when both succeed, or each failed part's label with its message; for
        // example, a cover failure alone gives only the cover label and its message.
        Observable.zip(HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class).fiberCorePost("addAddrSegmEqpList", GsonUtils.getJsonBody(coverData)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class).universalPost("rm!updateCommonData.interface", GsonUtils.getGson().toJson(data), ApplicationValue.UID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), (fiberCoreBean, baseBean) -> {
            StringBuilder result = new StringBuilder();
            if (fiberCoreBean.getCode() != 200) {
                result.append("覆盖楼层:");
                result.append(fiberCoreBean.getMsg());
            }
            if (!"0".equals(baseBean.getResult())) {
                result.append("安装位置:");
                result.append(baseBean.getInfo());
            }
            return result.toString();
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                loading.setValue(false);
                // Only an empty combined string counts as success; the cover list and floors are
                // then reloaded through the getODBCoverList chain.
                if (s.equals("")) {
                    tips.setValue("保存成功");
                    getODBCoverList();
                } else {
                    tips.setValue(s);
                }
            }

            // If either request fails, zip reports that error here and the other reply is dropped.
            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 解绑覆盖信息
     *
     * @param coverData 覆盖信息
     * @param mapData   安装位置
     */
    void unbindCover(HashMap<String, Object> coverData, HashMap<String, Object> mapData) {
        loading.setValue(true);
        // Same pattern as saveCover, but the second request goes through unbindPost. The combiner
        // runs on an io thread, and only the result is moved to the main thread.
        Observable.zip(HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class).fiberCorePost("addAddrSegmEqpList", GsonUtils.getJsonBody(coverData)).subscribeOn(Schedulers.io()), HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-union-common/").create(NetService.class).unbindPost("editRes", GsonUtils.getJsonBody(mapData, true)).subscribeOn(Schedulers.io()), (fiberCoreBean, httpBean) -> {
            StringBuilder result = new StringBuilder();
            if (fiberCoreBean.getCode() != 200) {
                result.append("覆盖楼层:");
                result.append(fiberCoreBean.getMsg());
            }
            if (httpBean.getCode() != 200) {
                result.append("安装位置:");
                result.append(httpBean.getMsg());
            }
            return result.toString();
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                loading.setValue(false);
                if (s.equals("")) {
                    tips.setValue("解绑成功");
                    // The empty map only signals the view that the operation finished.
                    finished.setValue(new HashMap<>());
                } else {
                    tips.setValue(s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取单元覆盖列表
     */
    @SuppressWarnings("unchecked")
    void getODBCoverList() {
        // The spinner stays on through initODBCover into getFloorList, whose callback turns it
        // off; only the failure paths here turn it off.
        loading.setValue(true);
        HashMap<String, Object> request = new HashMap<>();
        request.put("reqDb", ApplicationValue.getUserCodeName());
        request.put("id", unitId);
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        Observable<FiberCoreBean> observable = service.fiberCorePost("getResCoverById", request);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(@NonNull FiberCoreBean fiberCoreBean) {
                // On success loading is left on on purpose, because the chain continues into
                // getFloorList.
                if (fiberCoreBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(fiberCoreBean.getData());
                    initODBCover(list);
                } else {
                    loading.setValue(false);
                    tips.setValue(fiberCoreBean.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 按设备ID整理覆盖信息
     */
    private void initODBCover(ArrayList<HashMap<String, Object>> list) {
        // The first pass collects the distinct resIds and the second groups the records under each
        // one, keeping the list order. For example, records with resIds A, B, A give A → [first,
        // third] and B → [second].
        HashMap<String, HashMap<String, Object>> data = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> map = list.get(i);
            data.put(map.get("resId").toString(), map);
        }
        // Cleared only after the new key set is built, then refilled, so cover records for
        // equipment no longer in the list are dropped.
        coverMap.clear();
        for (String key : data.keySet()) {
            ArrayList<HashMap<String, Object>> subList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (key.equals(list.get(i).get("resId").toString())) {
                    subList.add(list.get(i));
                }
            }
            coverMap.put(key, subList);
        }
        // The floors are reloaded next, because the rooms shown depend on the covers just stored.
        getFloorList();
    }

    /**
     * 获取全局楼层列表
     */
    @SuppressWarnings("unchecked")
    void getFloorList() {
        HashMap<String, Object> request = new HashMap<>();
        request.put("reqDb", ApplicationValue.getUserCodeName());
        request.put("id", unitId);
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        Observable<FiberCoreBean> observable = service.fiberCorePost("getSubFloor", request);
        HttpUtils<FiberCoreBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull FiberCoreBean fiberCoreBean) {
                loading.setValue(false);
                if (fiberCoreBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(fiberCoreBean.getData());
                    // An empty list still goes on to initFloorList, which then clears the rooms
                    // and bindings.
                    if (list.size() == 0) {//为空
                        tips.setValue("暂无信息");
                    }
                    initFloorList(list);
                } else {
                    tips.setValue(fiberCoreBean.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 整理楼层列表
     */
    @SuppressWarnings("unchecked")
    void initFloorList(ArrayList<HashMap<String, Object>> list) {
        // Floors are the entries whose segmType is 180013 or 180008. Rooms have segmType 180014
        // and hang under the floor whose segmId equals their parentSegmId.
        ArrayList<HashMap<String, Object>> floorList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {//提取楼层
            HashMap<String, Object> data = list.get(i);
            if ("180013".equals(data.get("segmType").toString()) || "180008".equals(data.get("segmType").toString())) {
                floorList.add(data);
            }
        }
        for (int i = 0; i < floorList.size(); i++) {
            HashMap<String, Object> floor = floorList.get(i);
            ArrayList<HashMap<String, Object>> numberList = new ArrayList<>();
            for (int a = 0; a < list.size(); a++) {
                HashMap<String, Object> number = list.get(a);
                if ("180014".equals(number.get("segmType").toString()) && (floor.get("segmId").toString().equals(number.get("parentSegmId").toString()))) {
                    numberList.add(number);
                }
            }
            // A floor with no rooms gets no numberList, so initFloor adds no rooms for it.
            if (numberList.size() > 0) {
                floor.put("numberList", numberList);
            }
            floorList.set(i, floor);
        }
        //判断使用哪些房间，需要使用原来的覆盖关系判断
        ArrayList<HashMap<String, Object>> showList = new ArrayList<>();
        // Only floors whose segmId appears in this equipment's cover records are kept; each floor
        // is added at most once, because of the break.
        ArrayList<HashMap<String, Object>> covers = GsonUtils.objectToList(coverMap.get(equipmentId));
        for (int i = 0; i < floorList.size(); i++) {//提取楼层
            HashMap<String, Object> data = floorList.get(i);
            for (int a = 0; a < covers.size(); a++) {
                HashMap<String, Object> cover = covers.get(a);
                if (data.get("segmId").equals(cover.get("segmId"))) {
                    showList.add(data);
                    break;
                }
            }
        }
        // initFloor rebuilds bindMap from the kept rooms, so the terminal colors or core states
        // have to be refreshed next.
        initFloor(showList);
        if (showFiberCoreOrPoint.getValue() != null) {//更新端子状态
            if (showFiberCoreOrPoint.getValue()) {//更新光芯状态
                updateCableFiberCore();
            } else {//更新端子状态
                // Redraws the whole grid from the cached shelf so the colors follow the rebuilt
                // bindMap; nothing is drawn if no module has been opened yet.
                initPoint(shelfMap);
            }
        }
    }
}
