/*
 * Backs a two-column panel of numbered shelf slots for one piece of equipment, with a front face,
 * a back face, an edit mode and a dialog for swapping two shelves. getModel fetches the shelf
 * records and sorts them by face into modelFrontList and modelBackList. Every response path then
 * calls createModel, which inflates a fresh set of sixteen slot views per face, and then
 * initModel, which puts each record into the slot its position names. leftChildren and
 * rightChildren hold the views of the face now shown, and isEdit and showExchangeFrame each block
 * the other mode's actions. setNavigator must be called before getModel or any action, because
 * those use the navigator directly.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.obvibex.oss2.databinding.IncreaseItemNewModeBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewModeViewModel extends BaseObservable {

    /**
     * Set by setNavigator and cleared by onActivityDestroyed. Network callbacks check it for null
     * and return early, so a reply that arrives after the screen is gone changes nothing.
     */
    private NewModeNavigator navigator;
    /**
     * Device record passed in by the caller; it supplies id and type, and createModel hands it to
     * every slot view model.
     */
    private final HashMap<String, Object> map;

    private final String id;
    private final String type;

    public final ObservableField<String> titleText = new ObservableField<>("正面");
    public final ObservableField<String> flipText = new ObservableField<>("反面");
    /**
     * True while the front face is shown. It picks which record list and which view lists
     * initModel, setChildren, addModule and deleteModule work on.
     */
    private boolean frontOrBack = true;

    /**
     * Bound to the layout and refilled by setChildren from the face-specific lists below, so the
     * views themselves are shared between the two lists.
     */
    public final ObservableList<View> leftChildren = new ObservableArrayList<>();
    public final ObservableList<View> rightChildren = new ObservableArrayList<>();
    /**
     * These four lists own the slot views that createModel inflates, eight per list, indexed by
     * position minus one on the left and by position minus nine on the right.
     */
    private final ArrayList<View> leftFrontChildren = new ArrayList<>();
    private final ArrayList<View> rightFrontChildren = new ArrayList<>();
    private final ArrayList<View> leftBackChildren = new ArrayList<>();
    private final ArrayList<View> rightBackChildren = new ArrayList<>();

    public final ObservableBoolean rightVisibility = new ObservableBoolean(false);
    public final ObservableBoolean leftVisibility = new ObservableBoolean(false);

    /**
     * Toggled only by onEdit; while true, onFlip and onExchangeFrame refuse to run.
     */
    private boolean isEdit = false;
    public final ObservableField<String> editText = new ObservableField<>(" 编辑");
    /**
     * modelList keeps every record from the last fetch plus local additions, while the front and
     * back lists split them by face for rendering.
     */
    private final ArrayList<HashMap<String, Object>> modelFrontList = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> modelBackList = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> modelList = new ArrayList<>();

    /**
     * Slot counts per column. Positions 1 to 8 go left and 9 to 16 go right, so changing either
     * value shifts the right-column index arithmetic in initModel and the slot numbers in
     * createModel.
     */
    private final int LEFT_NUMBER = 8;
    private final int RIGHT_NUMBER = 8;

    public final ObservableBoolean showExchangeFrame = new ObservableBoolean(false);
    //选择交换哪一块，true选择A false选择B
    public final ObservableBoolean isSelectA = new ObservableBoolean(true);
    //A列框
    public HashMap<String, Object> selectA;
    public final ObservableField<String> exchangeFrameAText = new ObservableField<>();
    public final ObservableField<String> exchangeFrameBText = new ObservableField<>();
    public final ObservableField<String> exchangeFrameAStateText = new ObservableField<>();
    public final ObservableField<String> exchangeFrameBStateText = new ObservableField<>();
    public final ObservableField<Integer> exchangeFrameAStateColor = new ObservableField<>();
    public final ObservableField<Integer> exchangeFrameBStateColor = new ObservableField<>();
    //B列框
    public HashMap<String, Object> selectB;

    /**
     * Only reads the identifiers here; no views exist until createModel runs.
     */
    NewModeViewModel(HashMap<String, Object> map) {
        this.map = map;
        this.id = StrUtils.getStr(map.get("GID"));
        this.type = StrUtils.getStr(map.get("resLogicName"));
    }

    /**
     * Builds a shelf query filtered by equipment kind. Each of the three known type names maps to
     * its own eqpId_Type value with this device's id, and any other type sends no equipment filter
     * at all. At most 100 records are requested, starting from the first.
     */
    void getModel() {
        navigator.showProgress("正在获取信息……");
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("resLogicName", "cnctShelf");
        if ("ODF_Equt".equals(type)) {
            hashMap.put("eqpId_Type", "1");
            hashMap.put("eqpId_Id", id);
        } else if ("OCC_Equt".equals(type)) {
            hashMap.put("eqpId_Type", "2");
            hashMap.put("eqpId_Id", id);
        } else if ("ODB_Equt".equals(type)) {
            hashMap.put("eqpId_Type", "3");
            hashMap.put("eqpId_Id", id);
        }
        hashMap.put("start", 1);
        hashMap.put("limit", 100);
        HttpUtils.post(netService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(hashMap), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // A result of "0" means success. Then the records are split by their faceInverse
            // value: "1" and "3" go to the front list, "2" goes to the back list, and any other
            // value is kept only in modelList. An empty success and a failure both show the
            // server's info text as a tip.
            @Override
            public void onNext(BaseBean baseBean) {
                if (navigator == null) {
                    return;
                }
                navigator.dismissProgress();
                if ("0".equals(baseBean.getResult())) {
                    modelList.clear();
                    modelList.addAll(GsonUtils.jsonToList(baseBean.getInfo()));
                    modelFrontList.clear();
                    modelBackList.clear();
                    if (modelList.size() == 0) {
                        navigator.showTips(baseBean.getInfo());
                    } else {
                        for (int i = 0; i < modelList.size(); i++) {
                            if ("1".equals(modelList.get(i).get("faceInverse"))) {
                                modelFrontList.add(modelList.get(i));
                            } else if ("2".equals(modelList.get(i).get("faceInverse"))) {
                                modelBackList.add(modelList.get(i));
                            } else if ("3".equals(modelList.get(i).get("faceInverse"))) {
                                modelFrontList.add(modelList.get(i));
                            }
                        }
                    }
                } else {
                    navigator.showTips(baseBean.getInfo());
                }
                // Runs even after a failure or an empty result, so the panel is rebuilt with
                // fresh, hidden slots rather than keeping stale ones.
                createModel();
                initModel();
            }

            @Override
            public void onError(Throwable e) {
                if (navigator == null) {
                    return;
                }
                navigator.dismissProgress();
                navigator.showTips("网络异常");
                createModel();
                initModel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the current face from scratch. It swaps in that face's views, hides every slot and
     * both columns, and then reveals only the slots that have a record. A column becomes visible
     * as soon as one of its slots is filled.
     */
    private void initModel() {
        setChildren();
        leftVisibility.set(false);
        for (View view : leftChildren
        ) {
            view.setVisibility(View.INVISIBLE);
        }
        rightVisibility.set(false);
        for (View view : rightChildren
        ) {
            view.setVisibility(View.INVISIBLE);
        }

        ArrayList<HashMap<String, Object>> modelList;
        if (frontOrBack) {
            modelList = modelFrontList;
        } else {
            modelList = modelBackList;
        }

        if (modelList.size() == 0) {
            return;
        }

        for (int i = 0; i < modelList.size(); i++) {
            HashMap<String, Object> map = modelList.get(i);
            // Records without a position have no slot to occupy, so they stay in the list but are
            // not drawn.
            if (map.get("position") == null) {
                continue;
            }

            // Position numbers are expected to start at 1. Values above 16 match neither branch
            // below and are skipped without a message.
            int p = Integer.parseInt(StrUtils.getStr(map.get("position")));

            // Example: position 3 fills left index 2. Position 11 fails this test and fills right
            // index 11 - 8 - 1 = 2, which is the third slot in the right column.
            if (p <= LEFT_NUMBER) {
                leftVisibility.set(true);
                IncreaseItemNewModeBinding pointBinding = (IncreaseItemNewModeBinding)
                        DataBindingUtil.getBinding(leftChildren.get(p - 1));
                if (pointBinding != null) {
                    // enable marks the slot as holding data. onEdit reads that flag when it
                    // decides which slots stay visible after editing ends.
                    pointBinding.getViewmodel().setData(map).enable();
                    leftChildren.get(p - 1).setVisibility(View.VISIBLE);
                }
            } else if (p <= (LEFT_NUMBER + RIGHT_NUMBER)) {
                rightVisibility.set(true);
                IncreaseItemNewModeBinding pointBinding = (IncreaseItemNewModeBinding)
                        DataBindingUtil.getBinding(rightChildren.get(p - LEFT_NUMBER - 1));
                if (pointBinding != null) {
                    pointBinding.getViewmodel().setData(map).enable();
                    rightChildren.get(p - LEFT_NUMBER - 1).setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * 显示交换列框
     */
    public void onExchangeFrame() {
        // Opens the swap dialog with both choices cleared and A as the active choice. This is
        // refused during edit mode, just as onEdit is refused while this dialog is open.
        if (isEdit) {
            navigator.showTips("请先退出编辑状态");
            return;
        }

        exchangeFrameAText.set("");
        exchangeFrameBText.set("");
        exchangeFrameAStateText.set("");
        exchangeFrameBStateText.set("");
        showExchangeFrame.set(true);
        isSelectA.set(true);
        selectA = null;
        selectB = null;
    }

    /**
     * 选择A/B
     *
     * @param isSelect
     */
    public void onSelectFrame(boolean isSelect) {
        // Lets the user choose which side, A or B, the next selectExchangeFrame call fills.
        isSelectA.set(isSelect);
    }

    /**
     * 选择列框
     *
     * @param selectData
     */
    public void selectExchangeFrame(HashMap<String, Object> selectData) {
        // Filling A moves the active choice to B, so two taps pick both shelves in order. Filling
        // B leaves B active, so later taps replace B. A shelf already held by the other side is
        // rejected, judged by HashMap equality, so two maps with the same contents count as the
        // same shelf.
        if (isSelectA.get()) {
            if (selectB != null && selectB.equals(selectData)) {
                navigator.showTips("该列框已被B选择");
                return;
            }

            selectA = selectData;
            exchangeFrameAText.set(StrUtils.getStr(selectData.get("shelfName")));
            // Either of the two codes in each test leads to the same label and colour. Any code
            // not listed, including a missing one, is shown as the third label.
            if ("3".equals(selectData.get("oprStateId")) || "170003".equals(selectData.get("oprStateId"))) {
                exchangeFrameAStateText.set("占用");
                exchangeFrameAStateColor.set(Color.parseColor("#34F43D"));
            } else if ("10".equals(selectData.get("oprStateId")) || "170147".equals(selectData.get("oprStateId"))) {
                exchangeFrameAStateText.set("损坏");
                exchangeFrameAStateColor.set(Color.parseColor("#FF7D7D"));
            } else {
                exchangeFrameAStateText.set("空闲");
                exchangeFrameAStateColor.set(Color.parseColor("#9E9D9D"));
            }

            isSelectA.set(false);
        } else {
            if (selectA != null && selectA.equals(selectData)) {
                navigator.showTips("该列框已被A选择");
                return;
            }

            selectB = selectData;
            exchangeFrameBText.set(StrUtils.getStr(selectData.get("shelfName")));
            if ("3".equals(selectData.get("oprStateId")) || "170003".equals(selectData.get("oprStateId"))) {
                exchangeFrameBStateText.set("占用");
                exchangeFrameBStateColor.set(Color.parseColor("#34F43D"));
            } else if ("10".equals(selectData.get("oprStateId")) || "170147".equals(selectData.get("oprStateId"))) {
                exchangeFrameBStateText.set("损坏");
                exchangeFrameBStateColor.set(Color.parseColor("#FF7D7D"));
            } else {
                exchangeFrameBStateText.set("空闲");
                exchangeFrameBStateColor.set(Color.parseColor("#9E9D9D"));
            }
        }
    }

    /**
     * 选择完毕
     *
     * @param exchange
     */
    public void onSelectExchangeFrameResult(boolean exchange) {
        // True asks to run the swap and needs both sides chosen; false just closes the dialog and
        // keeps the selections until the dialog is opened again.
        if (exchange) {
            if (selectA == null) {
                navigator.showTips("请选择A列框");
                return;
            }
            if (selectB == null) {
                navigator.showTips("请选择B列框");
                return;
            }

            exchangeFrame();
        } else {
            showExchangeFrame.set(false);
        }
    }


    /**
     * 列框对调
     */
    private void exchangeFrame() {
        // Sends the GIDs of A and B as aid and zid. A code of 200 counts as success; it closes the
        // dialog and calls getModel, which rebuilds every slot view from the refreshed records.
        // Any other code shows the server message and leaves the dialog open.
        navigator.showProgress("正在对调，请稍候......");
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.12:8951/res-operation/").create(NetService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reqDb", ApplicationValue.getUserCodeName());
        hashMap.put("resType", "shelf");
        hashMap.put("aid", selectA.get("GID"));
        hashMap.put("zid", selectB.get("GID"));

        HttpUtils.post(netService.universalPost("lineApi", "optTermOrModuleExchange", GsonUtils.getJsonBody(hashMap)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (navigator == null) {
                    return;
                }
                navigator.dismissProgress();
                if (universalBean.getCode() == 200)
                {
                    navigator.showTips("对调成功");
                    showExchangeFrame.set(false);
                    getModel();
                } else {
                    navigator.showTips(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (navigator == null) {
                    return;
                }
                // A network error keeps the dialog and both selections, so the user can retry
                // directly.
                navigator.dismissProgress();
                navigator.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 翻面
     */
    public void onFlip() {
        // Flipping is blocked during editing because initModel would reset slot visibility and
        // undo the edit-mode display.
        if (isEdit) {
            navigator.showTips("请先退出编辑状态");
            return;
        }

        // Only the flag and labels change here. The two faces already have separate views and
        // record lists, so initModel just swaps them in and redraws.
        frontOrBack = !frontOrBack;
        if (frontOrBack) {
            titleText.set("正面");
            flipText.set("反面");
        } else {
            titleText.set("反面");
            flipText.set("正面");
        }
        initModel();
    }

    /**
     * 编辑/结束编辑
     */
    public void onEdit() {
        // In edit mode every slot on the current face is shown so empty ones can be filled. When
        // editing ends, only slots whose view model was enabled stay visible, and each column is
        // shown only if at least one of its slots is visible.
        if (showExchangeFrame.get()) {
            navigator.showTips("请先退出子框对调模式");
            return;
        }

        isEdit = !isEdit;

        // Only the current face's views receive the edit flag. The other face's views keep their
        // previous state until they are shown again.
        leftVisibility.set(false);
        for (View view : leftChildren
        ) {
            IncreaseItemNewModeBinding pointBinding = (IncreaseItemNewModeBinding)
                    DataBindingUtil.getBinding(view);
            if (pointBinding != null) {
                pointBinding.getViewmodel().setEdit(isEdit);

                if (isEdit || pointBinding.getViewmodel().isEnable) {
                    leftVisibility.set(true);
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }

        rightVisibility.set(false);
        for (View view : rightChildren
        ) {
            IncreaseItemNewModeBinding pointBinding = (IncreaseItemNewModeBinding)
                    DataBindingUtil.getBinding(view);
            if (pointBinding != null) {
                pointBinding.getViewmodel().setEdit(isEdit);
                if (isEdit || pointBinding.getViewmodel().isEnable) {
                    rightVisibility.set(true);
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The leading space in both labels matches the initial value of editText.
        if (isEdit) {
            editText.set(" 结束编辑");
        } else {
            editText.set(" 编辑");
        }
    }

    void setNavigator(NewModeNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Slot view models made earlier by createModel received the navigator when they were built, so
     * clearing this field does not reach them.
     */
    void onActivityDestroyed() {
        navigator = null;
    }

    /**
     * Discards the old slot views and inflates 32 new ones: eight left and eight right for each
     * face. Each new view is hidden and holds a slot view model numbered 1 to 16 that is tied to
     * this view model and the current navigator. initModel must run afterwards to put them on
     * screen.
     */
    void createModel() {
        leftFrontChildren.clear();
        rightFrontChildren.clear();
        leftBackChildren.clear();
        rightBackChildren.clear();

        //左边
        List<View> pointList = new ArrayList<>();
        for (int i = 0; i < LEFT_NUMBER; i++) {
            IncreaseItemNewModeBinding pointBinding = IncreaseItemNewModeBinding.
                    inflate(LayoutInflater.from(App.getIns()));
            NewModeViaViewModel pointViaViewModel = new NewModeViaViewModel(String.valueOf(i + 1), true);
            pointViaViewModel.setDeviceData(map)
                    .setViewModel(this)
                    .setNavigator(navigator);
            pointBinding.setViewmodel(pointViaViewModel);
            View v = pointBinding.getRoot();
            v.setVisibility(View.INVISIBLE);
            pointList.add(v);
        }
        leftFrontChildren.addAll(pointList);

        //右边
        pointList = new ArrayList<>();
        for (int i = 0; i < RIGHT_NUMBER; i++) {
            IncreaseItemNewModeBinding pointBinding = IncreaseItemNewModeBinding.
                    inflate(LayoutInflater.from(App.getIns()));
            // Right-column slots continue the numbering after the left ones, so i = 0 here becomes
            // slot 9.
            NewModeViaViewModel pointViaViewModel = new NewModeViaViewModel(String.valueOf(i + 1 + LEFT_NUMBER), true);
            pointViaViewModel.setDeviceData(map)
                    .setViewModel(this)
                    .setNavigator(navigator);
            pointBinding.setViewmodel(pointViaViewModel);
            View v = pointBinding.getRoot();
            v.setVisibility(View.INVISIBLE);
            pointList.add(v);
        }
        rightFrontChildren.addAll(pointList);

        //左边
        pointList = new ArrayList<>();
        for (int i = 0; i < LEFT_NUMBER; i++) {
            IncreaseItemNewModeBinding pointBinding = IncreaseItemNewModeBinding.
                    inflate(LayoutInflater.from(App.getIns()));
            NewModeViaViewModel pointViaViewModel = new NewModeViaViewModel(String.valueOf(i + 1), false);
            pointViaViewModel.setDeviceData(map)
                    .setViewModel(this)
                    .setNavigator(navigator);
            pointBinding.setViewmodel(pointViaViewModel);
            View v = pointBinding.getRoot();
            v.setVisibility(View.INVISIBLE);
            pointList.add(v);
        }
        leftBackChildren.addAll(pointList);

        //右边
        pointList = new ArrayList<>();
        for (int i = 0; i < RIGHT_NUMBER; i++) {
            IncreaseItemNewModeBinding pointBinding = IncreaseItemNewModeBinding.
                    inflate(LayoutInflater.from(App.getIns()));
            NewModeViaViewModel pointViaViewModel = new NewModeViaViewModel(String.valueOf(i + 1 + LEFT_NUMBER), false);
            pointViaViewModel.setDeviceData(map)
                    .setViewModel(this)
                    .setNavigator(navigator);
            pointBinding.setViewmodel(pointViaViewModel);
            View v = pointBinding.getRoot();
            v.setVisibility(View.INVISIBLE);
            pointList.add(v);
        }
        rightBackChildren.addAll(pointList);
    }

    /**
     * Clears the bound lists first so that leftChildren and rightChildren never mix views from
     * both faces.
     */
    private void setChildren() {
        leftChildren.clear();
        rightChildren.clear();

        if (frontOrBack) {
            leftChildren.addAll(leftFrontChildren);
            rightChildren.addAll(rightFrontChildren);
        } else {
            leftChildren.addAll(leftBackChildren);
            rightChildren.addAll(rightBackChildren);
        }
    }

    /**
     * Records go to the face shown now, but nothing is redrawn, so the slot views have to be
     * updated by the caller.
     */
    void addModule(HashMap<String, Object> map) {
        modelList.add(map);
        if (frontOrBack) {
            modelFrontList.add(map);
        } else {
            modelBackList.add(map);
        }
    }

    /**
     * remove uses HashMap equality, so it drops the first record whose contents match, and only
     * from the current face's list.
     */
    void deleteModule(HashMap<String, Object> map) {
        modelList.remove(map);
        if (frontOrBack) {
            modelFrontList.remove(map);
        } else {
            modelBackList.remove(map);
        }
    }

    /**
     * 针对单个模块弹窗显示所有点位信息
     */
    public void allPoint(){
        // Passes this device's id and type to the navigator, which shows all points for this
        // module.
        navigator.showAllPoint(id, type);
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect this view
     * model's records.
     */
    public ArrayList<HashMap<String, Object>> getModelList() {
        return modelList;
    }
}
