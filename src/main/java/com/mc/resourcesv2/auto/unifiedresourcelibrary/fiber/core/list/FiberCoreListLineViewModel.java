/*
 * Builds the display state for one fiber-core row from two maps, the core record and its cable
 * record, and handles the row's tap, change and unbind actions. The constructor derives every
 * observable field once, from the core's operating state, its performance result and its
 * connectList. It also records whether any connection reaches the cable's start or end id, and
 * those two flags decide whether the unbind dialogs open. Replies and UI feedback go through the
 * weakly held navigator, and each network callback returns early once it has been cleared. The
 * unbind requests build their payload from connectList through getOptConjunctions and ask the
 * navigator to refresh the list when the server reports success.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.LogUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * One instance per row; nothing in this class recomputes the observable fields after the
 * constructor has run, so a changed record needs a new instance.
 */
public class FiberCoreListLineViewModel {
    public final ObservableField<String> number = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    /**
     * Stays null when oprStateId is missing, because the state switch below is skipped entirely in
     * that case.
     */
    public final ObservableField<Drawable> stateBg = new ObservableField<>();
    /**
     * Starts transparent; the connection checks in the constructor may replace it with the blue
     * stroke and then with the yellow one, and the later assignment wins.
     */
    public final ObservableField<Drawable> stateStroke = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));
    public final ObservableInt stateTextColor = new ObservableInt();
    /**
     * Transparent until a connection's superResId or tieInId equals the cable's start id; the
     * right-bottom icon works the same way for the end id.
     */
    public final ObservableField<Drawable> leftTopBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));
    public final ObservableField<Drawable> rightBottomBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));
    public final ObservableField<Drawable> resultBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));
    public final ObservableField<String> result = new ObservableField<>();
    public final ObservableField<String> resultValue = new ObservableField<>();

    /**
     * The constructor sets this to true or false on every path, so it is never left null after
     * construction.
     */
    public final ObservableField<Boolean> showResult = new ObservableField<>();
    private final WeakReference<FiberCoreListNavigator> navigator;
    private final HashMap<String, Object> fiberCoreMap;
    private final HashMap<String, Object> cableMap;
    /**
     * Set when any connection matches cableStart_Id (the end flag uses cableEnd_Id); onUnbindStart
     * and onUnbindEnd read them to decide between a tip and the confirm dialog.
     */
    private boolean isRelationStart = false;
    private boolean isRelationEnd = false;

    /**
     * fiberCoreMap must contain pairName and pairNo, because toString() is called on them
     * directly. The navigator is held weakly, so replies that arrive after the screen is gone are
     * dropped.
     */
    public FiberCoreListLineViewModel(HashMap<String, Object> fiberCoreMap, HashMap<String, Object> cableMap, FiberCoreListNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
        this.fiberCoreMap = fiberCoreMap;
        this.cableMap = cableMap;

        name.set(fiberCoreMap.get("pairName").toString());
        number.set(fiberCoreMap.get("pairNo").toString());

        // Two codes map to each coloured look. Any other value gets the gray background with black
        // text. A missing value leaves stateBg null and stateTextColor at the ObservableInt
        // default of 0.
        if (fiberCoreMap.get("oprStateId") != null) {
            switch (fiberCoreMap.get("oprStateId").toString()) {
                case "3":
                case "170003":
                    stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorGreen89)));
                    stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorWhite));
                    break;
                case "10":
                case "170147":
                    stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorRedEB)));
                    stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorWhite));
                    break;
                default:
                    stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorGrayF7)));
                    stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorBlack));
                    break;
            }
        }

        // The result badge needs both keys. A known performance code with no attenuation value, or
        // an unknown code, hides it. Each of the four known codes sets its own colour and label,
        // and the value text is the attenuation plus a "dB" suffix, so 0.35 becomes "0.35dB".
        if (fiberCoreMap.get("opticalFiberPerformance") != null && fiberCoreMap.get("lightAttenuationCoefficient") != null) {
            switch (fiberCoreMap.get("opticalFiberPerformance").toString()) {
                case "7021104":
                    resultBg.set(new ColorDrawable(Color.parseColor("#D10303")));
                    result.set("断纤");
                    resultValue.set(String.format("%sdB", StrUtils.getStr(fiberCoreMap.get("lightAttenuationCoefficient"), "0")));
                    showResult.set(true);
                    break;
                case "7021103":
                    resultBg.set(new ColorDrawable(Color.parseColor("#FF6B6B")));
                    result.set("高损耗");
                    resultValue.set(String.format("%sdB", StrUtils.getStr(fiberCoreMap.get("lightAttenuationCoefficient"), "0")));
                    showResult.set(true);
                    break;
                case "7021102":
                    resultBg.set(new ColorDrawable(Color.parseColor("#FBAB16")));
                    result.set("一般");
                    resultValue.set(String.format("%sdB", StrUtils.getStr(fiberCoreMap.get("lightAttenuationCoefficient"), "0")));
                    showResult.set(true);
                    break;
                case "7021101":
                    resultBg.set(new ColorDrawable(Color.parseColor("#4EC336")));
                    result.set("优秀");
                    resultValue.set(String.format("%sdB", StrUtils.getStr(fiberCoreMap.get("lightAttenuationCoefficient"), "0")));
                    showResult.set(true);
                    break;
                default:
                    showResult.set(false);
                    break;
            }
        } else {
            showResult.set(false);
        }

        // Connection records for this core; the checks below read termOprStateId, superResId and
        // tieInId from each one.
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(fiberCoreMap.get("connectList"));

        // Only exactly two connections whose termOprStateId values are both present and different
        // give the blue stroke. Equal values, a missing value, or any other list size leave the
        // stroke unchanged. Objects.equals compares the raw objects, so the number 3 and the
        // string "3" count as different.
        if (list.size() == 2 && list.get(0).get("termOprStateId") != null && list.get(1).get("termOprStateId") != null && !Objects.equals(list.get(0).get("termOprStateId"), list.get(1).get("termOprStateId"))) {
            stateStroke.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_blue));
        }

        // Runs after the blue check, so a yellow stroke set here replaces blue. A connection with
        // neither id, or whose id matches neither cable end, turns the stroke yellow. Matching
        // uses equals on the raw values, so an id only matches a cable id of the same type.
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> connection = list.get(i);

            if (connection.get("superResId") == null && connection.get("tieInId") == null) {
                stateStroke.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_yellow));
            } else {
                // superResId takes precedence: tieInId is looked at only when superResId is null,
                // and superResId matches show blue icons while tieInId matches show red ones.
                if (connection.get("superResId") != null) {
                    // Start is tested before end, so if cableStart_Id and cableEnd_Id are equal
                    // only the start side is marked for that connection.
                    if (connection.get("superResId").equals(cableMap.get("cableStart_Id"))) {
                        isRelationStart = true;
                        leftTopBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_blue_left));
                    } else if (connection.get("superResId").equals(cableMap.get("cableEnd_Id"))) {
                        isRelationEnd = true;
                        rightBottomBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_blue_right));
                    } else {
                        stateStroke.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_yellow));
                    }
                } else if (connection.get("tieInId") != null) {
                    if (connection.get("tieInId").equals(cableMap.get("cableStart_Id"))) {
                        isRelationStart = true;
                        leftTopBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_red_left));
                    } else if (connection.get("tieInId").equals(cableMap.get("cableEnd_Id"))) {
                        isRelationEnd = true;
                        rightBottomBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_red_right));
                    } else {
                        stateStroke.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_yellow));
                    }
                }
            }
        }
    }

    /**
     * Looks the core up again by its pairId; does nothing once the navigator has been cleared.
     */
    public void onFiberCore() {
        if (navigator != null && navigator.get() != null) {
            getFiberCore(fiberCoreMap.get("pairId"));
        }
    }

    /**
     * Hands the whole core map to the navigator. It returns true on every path, including when the
     * navigator is gone and nothing happens.
     */
    public boolean onFiberCoreChange() {
        if (navigator != null && navigator.get() != null) {
            navigator.get().onFiberCoreChange(fiberCoreMap);
        }
        return true;
    }


    /**
     * Queries by id with type optPair and reqDb set to the user's code name. A 200 code passes the
     * first returned record on together with the cable map and disparity true. An empty list shows
     * a tip, and any other code shows the server message.
     */
    private void getFiberCore(Object pairId) {
        // Only reached from onFiberCore, which has just checked that the navigator is still
        // present.
        navigator.get().showLoadingDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/res-search/").create(NetService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reqDb", ApplicationValue.getUserCodeName());
        hashMap.put("id", pairId);

        // 根据光纤芯ID查询纤芯
        hashMap.put("type", "optPair");

        Observable<UniversalBean> call = service.universalPost("unionSearch",
                "unionSearchById", GsonUtils.getJsonBody(hashMap));
        HttpUtils.post(call, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                // The screen may be gone by the time the reply arrives; in that case the loading
                // dialog and tips are skipped.
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    if (list.isEmpty()) {
                        navigator.get().showTips(String.format("%s信息为空", "端子"));
                    } else {
                        // Only the first record of the reply is used; any further records are
                        // ignored.
                        navigator.get().onFiberCore(cableMap, list.get(0), true);
                    }
                } else {
                    navigator.get().showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissLoadingDialog();
                navigator.get().showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Shows a tip when no connection reached the cable start. Otherwise it asks for confirmation
     * and runs unbindStart only when the listener receives index 0.
     */
    public void onUnbindStart() {
        if (!isRelationStart) {
            navigator.get().showTips("起始端暂未关联设备");
        } else {
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("确认解绑起始设备吗？")
                    .setPositive("确认")
                    .setNegative("取消")
                    .setListener((dialog, i) -> {
                        if (i == 0) {
                            // 确认
                            unbindStart();
                        }
                    })
                    .show(navigator.get().getManager());
        }
    }


    /**
     * Sends one optPair entry for this core whose optConjunctions come from getOptConjunctions
     * with cableEnd_Id, so the payload carries only the connection that leads to the cable end.
     * cableEnd_Id must be present because toString is called on it.
     */
    private void unbindStart() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> optPair = new HashMap<>();
        optPair.put("resLogicName", "optPair");
        optPair.put("GID", fiberCoreMap.get("pairId"));
        optPair.put("optConjunctions", getOptConjunctions(cableMap.get("cableEnd_Id").toString()));
        list.add(optPair);

        navigator.get().showLoadingDialog();
        NetService service = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class);

        // The body is a JSON array holding the single optPair entry; it is logged before sending
        // and is posted with ApplicationValue.UID.
        String jsonBody = GsonUtils.getGson().toJson(list);
        LogUtils.logd("request>>>>>", jsonBody);
        Observable<BaseBean> call = service.universalPost("rm!updateOptPairConnect.interface",
                jsonBody, ApplicationValue.UID);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.connect(call, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                LogUtils.logd("result<<<<<", GsonUtils.getGson().toJson(bean));
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissLoadingDialog();
                // Success is the result string "0", which asks the navigator to reload the list;
                // any other result shows the server's info text.
                if ("0".equals(bean.getResult())) {
                    navigator.get().onRefreshFiberCoreList();
                } else {
                    navigator.get().showTips(bean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissLoadingDialog();
                navigator.get().showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirrors onUnbindStart for the end side, gated by isRelationEnd.
     */
    public void onUnbindEnd() {
        if (!isRelationEnd) {
            navigator.get().showTips("终止端暂未关联设备");
        } else {
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("确认解绑终止设备吗？")
                    .setPositive("确认")
                    .setNegative("取消")
                    .setListener((dialog, i) -> {
                        if (i == 0) {
                            // 确认
                            unbindEnd();
                        }
                    })
                    .show(navigator.get().getManager());
        }
    }


    /**
     * Mirror of unbindStart. It builds the conjunctions with cableStart_Id instead, so only the
     * connection that leads to the cable start is sent, and cableStart_Id must be present.
     */
    public void unbindEnd() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> optPair = new HashMap<>();
        optPair.put("resLogicName", "optPair");
        optPair.put("GID", fiberCoreMap.get("pairId"));
        optPair.put("optConjunctions", getOptConjunctions(cableMap.get("cableStart_Id").toString()));
        list.add(optPair);

        navigator.get().showLoadingDialog();
        NetService service = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class);

        String jsonBody = GsonUtils.getGson().toJson(list);
        LogUtils.logd("request>>>>>", jsonBody);
        Observable<BaseBean> call = service.universalPost("rm!updateOptPairConnect.interface",
                jsonBody, ApplicationValue.UID);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.connect(call, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                LogUtils.logd("result<<<<<", GsonUtils.getGson().toJson(bean));
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissLoadingDialog();
                if ("0".equals(bean.getResult())) {
                    navigator.get().onRefreshFiberCoreList();
                } else {
                    navigator.get().showTips(bean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (navigator.get() == null) {
                    return;
                }
                navigator.get().dismissLoadingDialog();
                navigator.get().showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns at most one optConjunction, because the loop breaks right after each add, and an
     * empty list when nothing matches. It takes the first connection that involves this core and
     * points at opposeId. The core is always put on the A side. For example, with pairId P, a
     * record with resAId Q, resBId P and tieInId equal to opposeId gives resA_Id P and resB_Id Q.
     * A type becomes "2" only when its type id is the string "317", otherwise "1". resAEqp_Id is
     * the cable's GID and resZEqp_Id is opposeId.
     */
    private ArrayList<HashMap<String, Object>> getOptConjunctions(String opposeId) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();

        // cableMap must hold GID, because toString is called on it before the loop.
        String eqpId = cableMap.get("GID").toString();
        ArrayList<HashMap<String, Object>> list1 = GsonUtils.objectToList(fiberCoreMap.get("connectList"));

        for (int i = 0; i < list1.size(); i++) {
            HashMap<String, Object> connection = list1.get(i);

            // Tested with pairId's own equals, so pairId and resAId must have the same type to
            // match. When the core matches resAId, the resBId branch is not tried for that record
            // even if no conjunction is added.
            if (fiberCoreMap.get("pairId").equals(connection.get("resAId"))) {
                // Within one record superResId is tried before tieInId. Both are compared by
                // their string form.
                if (connection.get("superResId") != null && connection.get("superResId").toString().equals(opposeId)) {
                    HashMap<String, Object> optConjunction = new HashMap<>();
                    optConjunction.put("resLogicName", "optConjunction");
                    optConjunction.put("resA_Type", "317".equals(connection.get("resATypeId")) ? "2" : "1");
                    optConjunction.put("resA_Id", connection.get("resAId"));
                    optConjunction.put("resB_Type", "317".equals(connection.get("resBTypeId")) ? "2" : "1");
                    optConjunction.put("resB_Id", connection.get("resBId"));
                    optConjunction.put("resAEqp_Id", eqpId);
                    optConjunction.put("resZEqp_Id", opposeId);
                    list.add(optConjunction);
                    break;
                }
                if (connection.get("tieInId") != null && connection.get("tieInId").toString().equals(opposeId)) {
                    HashMap<String, Object> optConjunction = new HashMap<>();
                    optConjunction.put("resLogicName", "optConjunction");
                    optConjunction.put("resA_Type", "317".equals(connection.get("resATypeId")) ? "2" : "1");
                    optConjunction.put("resA_Id", connection.get("resAId"));
                    optConjunction.put("resB_Type", "317".equals(connection.get("resBTypeId")) ? "2" : "1");
                    optConjunction.put("resB_Id", connection.get("resBId"));
                    optConjunction.put("resAEqp_Id", eqpId);
                    optConjunction.put("resZEqp_Id", opposeId);
                    list.add(optConjunction);
                    break;
                }
            } else if (fiberCoreMap.get("pairId").equals(connection.get("resBId"))) {
                if (connection.get("superResId") != null && connection.get("superResId").toString().equals(opposeId)) {
                    HashMap<String, Object> optConjunction = new HashMap<>();
                    optConjunction.put("resLogicName", "optConjunction");
                    optConjunction.put("resA_Type", "317".equals(connection.get("resBTypeId")) ? "2" : "1");
                    optConjunction.put("resA_Id", connection.get("resBId"));
                    optConjunction.put("resB_Type", "317".equals(connection.get("resATypeId")) ? "2" : "1");
                    optConjunction.put("resB_Id", connection.get("resAId"));
                    optConjunction.put("resAEqp_Id", eqpId);
                    optConjunction.put("resZEqp_Id", opposeId);
                    list.add(optConjunction);
                    break;
                }
                if (connection.get("tieInId") != null && connection.get("tieInId").toString().equals(opposeId)) {
                    HashMap<String, Object> optConjunction = new HashMap<>();
                    optConjunction.put("resLogicName", "optConjunction");
                    optConjunction.put("resA_Type", "317".equals(connection.get("resBTypeId")) ? "2" : "1");
                    optConjunction.put("resA_Id", connection.get("resBId"));
                    optConjunction.put("resB_Type", "317".equals(connection.get("resATypeId")) ? "2" : "1");
                    optConjunction.put("resB_Id", connection.get("resAId"));
                    optConjunction.put("resAEqp_Id", eqpId);
                    optConjunction.put("resZEqp_Id", opposeId);
                    list.add(optConjunction);
                    break;
                }
            }
        }

        return list;
    }
}
