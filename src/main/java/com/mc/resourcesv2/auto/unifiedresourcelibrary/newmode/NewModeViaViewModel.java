/*
 * Backs one frame slot on a device face. Observable fields drive its icons, number color and
 * delete button, and they hold the create dialog's inputs; plain fields hold the slot's frame map
 * and its owning device. A slot is built with its position and face, then given device data, which
 * picks the device name, type and type id from resLogicName and composes nameText. When a frame
 * exists it also gets the frame map and enable(). onCheck routes taps by edit and exchange state,
 * while onSave, onSaveNew and delete post to the server and, on success, have the parent
 * NewModeViewModel add or remove the frame and switch this slot on or off.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog.CreateModeDialog;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class NewModeViaViewModel extends BaseObservable {

    /**
     * Weak, so a slot does not keep the activity alive. Request results return early once it is cleared.
     */
    private WeakReference<NewModeNavigator> navigator;
    /**
     * Slot position shown on the marker; it is sent as "position" in each create request and used
     * in nameText.
     */
    public ObservableField<String> numberText = new ObservableField<>();
    /**
     * Starts in the same grey that disable() restores; enable() switches it to white.
     */
    public ObservableField<Integer> numberTextColor = new ObservableField<>(Color.parseColor("#656565"));
    /**
     * Both icons start in the unused state, matching isEnable being false.
     */
    public ObservableField<Drawable> modelIcon = new ObservableField<>(getDrawable(R.mipmap.icon_mode_unused));
    public ObservableField<Drawable> numberIcon = new ObservableField<>(getDrawable(R.mipmap.icon_marker_unused));
    public ObservableBoolean showDelete = new ObservableBoolean(false);
    /**
     * Stays transparent until setEdit(true) swaps in the delete icon, and nothing here resets it.
     */
    public ObservableField<Drawable> deleteIcon = new ObservableField<>(getDrawable(R.color.transparent));

    /**
     * True while the slot holds a frame; enable() sets it and disable() clears it.
     */
    boolean isEnable = false;
    private boolean isEdit = false;
    /**
     * Frame map of an occupied slot: delete() reads its resLogicName and GID, and it is passed on
     * for exchange or point viewing.
     */
    private HashMap<String, Object> modelData;
    private HashMap<String, Object> deviceData;
    //***********************************创建列框*********************************
    public ObservableBoolean saveEnable = new ObservableBoolean(true);
    public ObservableField<String> frontText = new ObservableField<>();
    public ObservableField<String> nameText = new ObservableField<>();
    /**
     * Row and column counts from the create dialog start at "1" and are sent as entered.
     */
    public ObservableField<String> rowText = new ObservableField<>("1");
    public ObservableField<String> columnText = new ObservableField<>("1");
    public ObservableField<String> modeText = new ObservableField<>();
    public ObservableField<String> modelHangText = new ObservableField<>("1");
    public ObservableField<String> modelLieText = new ObservableField<>("1");
    /**
     * Set by the quick-create handlers below.
     */
    public ObservableField<String> quickCreate = new ObservableField<>();
    /**
     * Read from the device map, so it stays an Object; it remains null if resLogicName matches
     * none of the three cases.
     */
    private Object deviceName;
    private String deviceType;
    private String deviceTypeId;
    /**
     * Parent view model that is told when a frame is added to or removed from this slot.
     */
    private NewModeViewModel viewModel;

    /**
     * isFront picks the face label, and setDeviceData and the create requests later read the face
     * back from frontText.
     */
    NewModeViaViewModel(String number, boolean isFront) {
        numberText.set(number);
        frontText.set(isFront ? "正面" : "背面");
    }

    void setNavigator(NewModeNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    /**
     * Stores the frame map without changing the slot's look; callers chain enable() after it.
     */
    NewModeViaViewModel setData(HashMap<String, Object> data) {
        modelData = data;
        return this;
    }

    NewModeViaViewModel setDeviceData(HashMap<String, Object> deviceData) {
        this.deviceData = deviceData;
        // The logical name chooses which key holds the device name and which type codes go into
        // requests; an unknown name leaves all three fields as they were.
        String resLogicName = StrUtils.getStr(deviceData.get("resLogicName"));
        switch (resLogicName) {
            case "ODF_Equt":
                deviceName = this.deviceData.get("rackName");
                deviceType = "1";
                deviceTypeId = "302";
                break;
            case "OCC_Equt":
                deviceName = this.deviceData.get("occName");
                deviceType = "2";
                deviceTypeId = "703";
                break;
            case "ODB_Equt":
                deviceName = this.deviceData.get("odbName");
                deviceType = "3";
                deviceTypeId = "704";
                break;
        }
        // Example: device name "R1" and number "3" give "R1.F3" on the front face and "R1/B.F3" on
        // the back face.
        nameText.set(String.format("%s%s.F%s", deviceName, "正面".equals(frontText.get()) ? "" : "/B", numberText.get()));
        return this;
    }

    NewModeViaViewModel setViewModel(NewModeViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    /**
     * showDelete follows isEdit, so a slot enabled during edit mode shows its delete button at
     * once.
     */
    void enable() {
        isEnable = true;
        modelIcon.set(getDrawable(R.mipmap.icon_mode_used));
        numberIcon.set(getDrawable(R.mipmap.icon_marker_used));
        numberTextColor.set(Color.parseColor("#FFFFFF"));
        showDelete.set(isEdit);
    }

    private void disable() {
        isEnable = false;
        modelIcon.set(getDrawable(R.mipmap.icon_mode_unused));
        numberIcon.set(getDrawable(R.mipmap.icon_marker_unused));
        numberTextColor.set(Color.parseColor("#656565"));
        showDelete.set(false);
    }

    /**
     * The delete button shows only when the slot is both enabled and in edit mode.
     */
    void setEdit(boolean edit) {
        isEdit = edit;
        if (edit) {
            deleteIcon.set(getDrawable(R.mipmap.icon_mode_delete));
        }
        showDelete.set(isEnable && this.isEdit);
    }

    //***************************创建列框****************************************
    public void onQuickCreate144() {
        quickCreate.set("144");
    }

    public void onQuickCreate288() {
        quickCreate.set("288");
    }

    public void onSave(CreateModeDialog dialog) {
        // While saveEnable is false the tap is ignored and the dialog stays open.
        if (!saveEnable.get()) {
            return;
        }
        dialog.dismiss();
        navigator.get().showProgress("创建列框需要时间过长，请耐心等待...");
        // This request uses a client built with getOkHttpClient(600), where delete() uses the
        // default one.
        NetService netService = HttpUtils.getRetrofit(Urls.main, HttpUtils.getOkHttpClient(600)).create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "cnctShelf");
        //归属设备
        map.put("eqpId", deviceName);
        map.put("eqpId_Type", deviceType);
        map.put("eqpId_Id", deviceData.get("GID"));
        map.put("position", numberText.get());
        //模块的行数
        map.put("moduleRowQuantity", rowText.get());
        //模块的列次
        map.put("moduleColumnQuantity", columnText.get());
        //端子 行次
        map.put("moduleTubeRow", modelHangText.get());
        //端子 列次
        map.put("moduleTubeColumn", modelLieText.get());
        map.put("faceInverse", "正面".equals(frontText.get()) ? "1" : "2");
        // modeText holds "rule|direction": "1|2" gives noRule "1" and noDire "2". A null modeText
        // throws before any request, and text without "|" fails on index 1.
        map.put("noRule", Objects.requireNonNull(modeText.get()).split("\\|")[0]);
        map.put("noDire", Objects.requireNonNull(modeText.get()).split("\\|")[1]);
        // The body is the JSON of map, sent with the user's UID to the create-shelf interface.
        HttpUtils.post(netService.universalPost("rm!createCnctShelf.interface", GsonUtils.jsonRequest(map), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressWarnings("unchecked")
            @Override
            public void onNext(BaseBean value) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissProgress();
                // A result of "0" means success, and info then holds a JSON list whose first entry
                // is the new frame.
                if ("0".equals(value.getResult())) {
                    navigator.get().showTips("保存成功");
                    ArrayList<HashMap<String, Object>> data = GsonUtils.jsonToList(value.getInfo());
                    // An empty list still shows the success tip but leaves the slot unchanged.
                    if (data.size() > 0) {
                        viewModel.addModule(data.get(0));
                        setData(data.get(0)).enable();
                    }
                } else {
                    // On failure, info carries the message shown to the user.
                    navigator.get().showTips(value.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissProgress();
                navigator.get().showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Creates the frame through a second service, using that service's field names and coded
     * values in place of onSave's keys.
     */
    public void onSaveNew(CreateModeDialog dialog) {
        if (!saveEnable.get()) {
            return;
        }
        dialog.dismiss();
        navigator.get().showProgress("正在创建列框，请耐心等待...");
        // Uses a fixed base URL and the default client, unlike onSave.
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        // reqDb carries the user's code name, and the frame fields go in the nested data map.
        map.put("reqDb", ApplicationValue.getUserCodeName());
        HashMap<String, Object> data = new HashMap<>();
        // The composed nameText serves as both the number and the name.
        data.put("no", nameText.get());
        data.put("name", nameText.get());
        //在机架/ODB单元上的位置
        data.put("position", numberText.get());
        //面板正反
        data.put("faceInverse", "正面".equals(frontText.get()) ? "3050001" : "3050002");
        //模块的行数
        data.put("modelTotalRow", rowText.get());
        //模块的列次
        data.put("modelTotalCol", columnText.get());
        //总行数
        data.put("totalRow", modelHangText.get());
        //总列次
        data.put("totalCol", modelLieText.get());
        //模块顺序
        data.put("modelNoRule", "314000" + Objects.requireNonNull(modeText.get()).split("\\|")[0]);
        //编码方向
        data.put("modelNoDire", "314020" + Objects.requireNonNull(modeText.get()).split("\\|")[1]);
        //归属设备类型
        data.put("eqpTypeId", deviceTypeId);
        //归属设备id
        data.put("eqpId", deviceData.get("GID"));
        //归属机架
        if ("302".equals(deviceTypeId)) {
            data.put("rackId", deviceData.get("GID"));
        }
        //设备操作状态
        data.put("oprStateId", "170003");
        //设备维护状态
        data.put("mntStateId", "160004");
        //编码规则
        data.put("noRule", "3140101");
        //编码方向
        data.put("noDire", "3140201");
        map.put("data", data);

        // The body is the JSON of map, sent to initModuleAndOpticTerm under lineApi.
        HttpUtils.post(netService.universalPost("lineApi", "initModuleAndOpticTerm", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressWarnings("unchecked")
            @Override
            public void onNext(UniversalBean value) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissProgress();
                // Code 200 means success. The reply only supplies shelfId, so the slot's frame map
                // is rebuilt locally with the keys onSave sends, plus GID, name and ids.
                if (value.getCode() == 200) {
                    navigator.get().showTips("保存成功");

                    HashMap<String, Object> temp = GsonUtils.objectToMap(value.getData());
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("resLogicName", "cnctShelf");
                    // shelfId fills both GID and cnctShelfId, so a later delete() sends it as the
                    // GID.
                    result.put("GID", temp.get("shelfId"));
                    result.put("shelfName", nameText.get());
                    result.put("cnctShelfId", temp.get("shelfId"));

                    result.put("rackName_Id", deviceData.get("GID"));
                    //设备状态
                    result.put("oprStateId", "3");
                    result.put("eqpId", deviceName);
                    result.put("eqpId_Type", deviceType);
                    result.put("eqpId_Id", deviceData.get("GID"));
                    result.put("position", numberText.get());
                    //模块的行数
                    result.put("moduleRowQuantity", rowText.get());
                    //模块的列次
                    result.put("moduleColumnQuantity", columnText.get());
                    //端子 行次
                    result.put("moduleTubeRow", modelHangText.get());
                    //端子 列次
                    result.put("moduleTubeColumn", modelLieText.get());
                    result.put("faceInverse", "正面".equals(frontText.get()) ? "1" : "2");
                    result.put("noRule", Objects.requireNonNull(modeText.get()).split("\\|")[0]);
                    result.put("noDire", Objects.requireNonNull(modeText.get()).split("\\|")[1]);
                    // The parent receives the frame before this slot switches to enabled.
                    viewModel.addModule(result);
                    setData(result).enable();
                } else {
                    navigator.get().showTips(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissProgress();
                navigator.get().showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //********************************列框工具部分*******************************

    public void onDelete() {
        // Asks for confirmation first; the listener deletes only when position is 0.
        CommonDialog.newInstance()
                .setTitle("提示")
                .setContent("删除后无法恢复，确认删除吗？")
                .setNegative("取消")
                .setPositive("确认")
                .setListener((dialog, position) -> {
                    if (position == 0) {
                        delete();
                    }
                })
                .show(navigator.get().getManager());
    }

    /**
     * Deletes by the frame's resLogicName and GID from modelData, so a frame map must have been
     * set through setData.
     */
    private void delete() {
        navigator.get().showProgress("正在删除……");
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", modelData.get("resLogicName"));
        map.put("GID", modelData.get("GID"));
        HttpUtils.post(netService.universalPost("rm!deleteCommonData.interface", GsonUtils.jsonRequest(map), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean value) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissProgress();
                // On success the parent drops the frame and the slot goes back to the unused look;
                // modelData itself is kept.
                if ("0".equals(value.getResult())) {
                    viewModel.deleteModule(modelData);
                    disable();
                } else {
                    navigator.get().showTips(value.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissProgress();
                navigator.get().showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * In edit mode, an existing frame shows a tip and an empty slot opens the create dialog.
     * Otherwise, exchange mode passes modelData on and normal mode opens points, both only for an
     * enabled slot.
     */
    public void onCheck() {
        if (isEdit) {
            if (isEnable) {
                navigator.get().showTips("结束编辑后可查看端子详情");
            } else {
                navigator.get().createModel(this);
            }
        } else {
            if (navigator.get().isExchange()) {
                if (isEnable) {
                    navigator.get().onSelectExchangeFrame(modelData);
                }
            } else {
                if (isEnable) {
                    navigator.get().showPoint(modelData, deviceData, deviceType, String.valueOf(deviceName));
                }
            }
        }

    }

    /**
     * Loads through the application instance rather than the navigator, so field initializers can
     * call it before any navigator is set.
     */
    private Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(App.getIns(), id);
    }
}
