/*
 * Edits one optical fiber pair through the shared template form and adds two lookup menus and an
 * attenuation hint. initTemplate wires the hint, which is recomputed from the attenuation
 * coefficient field and the cable section length passed in the intent. Saving an existing record
 * checks whether the operating state has changed from the value captured in initViewData. If it
 * has, the server is asked which routes depend on the pair, and the base save runs only after that
 * check, or after the user confirms a synchronous change. Each menu chains network lookups that
 * end by opening another screen.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.pair;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberLinkInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog.SynchronousChangeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class OptPairInfoActivity extends TemplateActivity {
    /**
     * Raw cable section length string from the launching intent; the hint is computed only when it
     * is numeric, and it is divided by 1000 before being multiplied by the coefficient.
     */
    private String cableLength;
    /**
     * Operating state as loaded with the record, kept so saveData can tell whether the user
     * changed it; it stays null when no record data was loaded.
     */
    private Object oldOprStateId;

    @Override
    public void initPermission() {
        initPermission("cable");
    }

    @Override
    public void initView() {
        super.initView();
        // The menu handlers run their lookups only when tapped, and each reads gid from mapData at
        // that moment.
        addMenu("局向光纤", -1, v -> getOptRoute());
        addMenu("光纤光路", -1, v -> getOptId());
    }

    @Override
    public void initViewData() {
        super.initViewData();
        if (mapData != null){
            // Captured right after the base class fills mapData and before any edit, so it holds
            // the stored state rather than the edited one.
            oldOprStateId = mapData.get("oprStateId");
        }
    }

    /**
     * Shows the actual attenuation (coefficient x cable length) below the form while the coefficient is edited.
     */
    @Override
    public void initTemplate(HashMap<String, Object> templateDataMap) {
        super.initTemplate(templateDataMap);
        // A missing extra leaves this null, and the numeric check below then decides whether any
        // hint is shown.
        cableLength = getIntent().getStringExtra("cableSectionLength");

        // The hint label starts hidden and is inserted at index 1 of otherLayout, so it sits right
        // after that layout's first child.
        TextView textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#ff2d51"));
        textView.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int)getResources().getDimension(R.dimen.inc_dp_10);
        otherLayout.addView(textView, 1, layoutParams);

        Spinner spinner = spinnerMap.get("opticalFiberPerformance");
        EditText editText = editMap.get("lightAttenuationCoefficient");
        // The performance spinner is only checked for presence here; if either view is absent, no
        // listener is attached and the hint stays hidden.
        if (editText == null || spinner == null){
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignores changes that leave the text equal to what mapData already holds, for
                // example when the field is filled with the stored value.
                if (Objects.equals(mapData.get("lightAttenuationCoefficient"), s.toString())){
                    return;
                }
                // Every change is written to mapData, even non-numeric text, so the saved value
                // always matches the field.
                mapData.put("lightAttenuationCoefficient", s.toString());
                // The hint is updated only when both inputs are numeric; otherwise the previous
                // hint text and visibility stay as they were.
                if (ValueUtils.isNumericAll(s.toString()) && ValueUtils.isNumeric(cableLength)){
                    // Worked example: coefficient "0.25" with length "800" gives 0.25 x 0.8 = 0.2,
                    // which falls in the first grade; "0.2" with "1500" gives about 0.3 and falls
                    // in the third grade.
                    double optAtt = Float.parseFloat(s.toString()) * (Integer.parseInt(cableLength) / 1000f);
                    String opticalLevel;
                    // The product is graded into four bands: below 0.25, 0.25 up to 0.3, 0.3 up to
                    // 0.4, and 0.4 or more, and each band maps to one suggested performance label.
                    if (optAtt < 0.25){
                        opticalLevel = "优秀";
                    }else if (optAtt >= 0.25 && optAtt < 0.3) {
                        opticalLevel = "一般";
                    }else if (optAtt >= 0.3 && optAtt < 0.4) {
                        opticalLevel = "高损耗";
                    }else {
                        opticalLevel = "断纤";
                    }
                    // NumberFormat.getInstance uses the default locale and at most three fraction
                    // digits, so a float product such as 0.30000000447 appears as 0.3, with
                    // separators that follow the device settings.
                    textView.setText(getAttenuationText(NumberFormat.getInstance().format(optAtt), opticalLevel));
                    textView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void saveData() {
        // New records, and forms that have no operating-state spinner, are saved directly without
        // any server check.
        if (!isUpdate){
            super.saveData();
            return;
        }
        Spinner oprStateIdSpinner = spinnerMap.get("oprStateId");
        if (oprStateIdSpinner == null){
            super.saveData();
            return;
        }
        // The spinner's tag is read as the list of enum values in item order, so the selected
        // position picks the value to compare and save.
        ArrayList<?> objects = (ArrayList<?>) oprStateIdSpinner.getTag(R.id.tag_enums);
        ArrayList<String> strings = new ArrayList<>();
        for (Object object : objects){
            strings.add(String.valueOf(object));
        }
        Object newOprStateId = strings.get(oprStateIdSpinner.getSelectedItemPosition());
        // An unchanged state saves at once; a changed state goes to getRelationRes, which calls
        // the base save itself only when the server allows it.
        if (Objects.equals(oldOprStateId, newOprStateId)){
            super.saveData();
            return;
        }

        getRelationRes(newOprStateId);
    }

    private void getRelationRes(Object oprStateId){
        // The loading dialog stays up until the reply or an error arrives, and both observer paths
        // dismiss it.
        showDialog();
        NetService commonService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("reqDb", ApplicationValue.getUserCodeName());
        infoMap.put("resType", "pair");
        infoMap.put("gid", mapData.get("gid"));
        infoMap.put("oprStateId", oprStateId);
        // Asks the updateOprState operation about the pair, identified by gid, with the proposed
        // state.
        Observable<UniversalBean> universalBean = commonService.universalPost("eqpApi",
                "updateOprState", GsonUtils.getJsonBody(infoMap));
        HttpUtils.post(universalBean, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                dismissDialog();
                if (baseBean.getCode() == 200){
                    HashMap<String, Object> map = GsonUtils.objectToMap(baseBean.getData());
                    // A MESS key decides the outcome directly: the route-occupied message gives a
                    // toast and no save, and any other message saves. Without that key,
                    // optPairRouterList decides.
                    if (map.containsKey("MESS")){
                        if ("已有光路占用".equals(map.get("MESS"))){
                            baseToast("已有光路占用");
                        }else {
                            OptPairInfoActivity.super.saveData();
                        }
                    }else {
                        ArrayList<HashMap<String, Object>> pairRouterList = GsonUtils.objectToList(map.get("optPairRouterList"));
                        // An empty route list lets the save go ahead with no confirmation.
                        if (pairRouterList.isEmpty()){
                            OptPairInfoActivity.super.saveData();
                        }else {
                            // The dialog shows the first route's linkRelationList when it has
                            // entries, otherwise the routes themselves. Its listener is the only
                            // path on to synchronousChangeRes, so nothing is saved from here
                            // unless the user confirms.
                            ArrayList<HashMap<String, Object>> linkRelationList = GsonUtils.objectToList(pairRouterList.get(0).get("linkRelationList"));
                            SynchronousChangeDialog.newInstance(linkRelationList.isEmpty() ? pairRouterList : linkRelationList)
                                    .setListener(() -> synchronousChangeRes(oprStateId, pairRouterList))
                                    .show(getFragmentManager());
                        }
                    }
                }else {
                    // Any code other than 200 shows the server message and leaves the record
                    // unsaved.
                    baseToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the same fields as getRelationRes plus status "1" and the full route list to
     * confirmUpdateOprState. The base save runs only on a 200 reply, so a failure leaves the form
     * open and unsaved.
     */
    private void synchronousChangeRes(Object oprStateId, ArrayList<HashMap<String, Object>> pairRouterList){
        showDialog();
        NetService commonService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("reqDb", ApplicationValue.getUserCodeName());
        infoMap.put("resType", "pair");
        infoMap.put("gid", mapData.get("gid"));
        infoMap.put("oprStateId", oprStateId);
        infoMap.put("status", "1");
        infoMap.put("optPairRouterList", pairRouterList);
        Observable<UniversalBean> universalBean = commonService.universalPost("eqpApi",
                "confirmUpdateOprState", GsonUtils.getJsonBody(infoMap));

        HttpUtils.post(universalBean, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                dismissDialog();
                if (baseBean.getCode() == 200){
                    OptPairInfoActivity.super.saveData();
                }else {
                    baseToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private String getAttenuationText(String attenuation, String opticalLevel){
        // A negative zero product formats as "-0", so that text is replaced with "0" before it is
        // placed in the hint template.
        return String.format("*实际衰耗值为%sdB。(衰减系数x光缆长度)，建议光纤性能%s。", "-0".equals(attenuation) ? "0" : attenuation, opticalLevel);
    }

    /**
     * First of two chained lookups: it finds the optical path for this pair, then getOptInfo loads
     * that path's details. The dialog opened here is dismissed in getOptInfo on the success path,
     * so the two calls must stay chained.
     */
    private void getOptId(){
        showDialog();
        NetService commonService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("reqDb", ApplicationValue.getUserCodeName());
        infoMap.put("type", "optPair");
        infoMap.put("id", mapData.get("gid"));
        Observable<UniversalBean> universalBean = commonService.universalPost("optRes", "selectRoadInfoByTermPairId", GsonUtils.getJsonBody(infoMap));
        HttpUtils.post(universalBean, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                if (baseBean.getCode() == 200){
                    ArrayList<HashMap<String, Object>> hashMaps = GsonUtils.objectToList(baseBean.getData());
                    if (hashMaps.isEmpty()){
                        dismissDialog();
                        baseToast("暂无光路信息");
                    }else {
                        // When several paths come back, only the first one's optRoadId is
                        // followed.
                        getOptInfo(hashMaps.get(0).get("optRoadId"));
                    }
                }else {
                    dismissDialog();
                    baseToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the main URL, passes the JSON as a string together with ApplicationValue.UID, and
     * treats a result of "0" as success rather than a code of 200.
     */
    private void getOptInfo(Object gid){
        NetService commonService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("resLogicName", "opticalPath");
        infoMap.put("GID", gid);
        Observable<BaseBean> universalBean = commonService.universalPost("rm!getCommonData.interface", GsonUtils.getGson().toJson(infoMap), ApplicationValue.UID);
        HttpUtils.post(universalBean, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())){
                    // On success, info is parsed as a JSON list; on failure, the same field is
                    // shown as the error text.
                    ArrayList<HashMap<String, Object>> hashMaps = GsonUtils.jsonToList(baseBean.getInfo());
                    if (hashMaps.isEmpty()){
                        baseToast("暂无光路信息");
                    }else {
                        Intent intent = new Intent(context, OpticalFiberLinkInfoActivity.class);
                        intent.putExtra("name", "opticalPath");
                        intent.putExtra("isUpdate", true);
                        // The first returned record opens in the link info screen with isUpdate
                        // set to true.
                        intent.putExtra("mapData", hashMaps.get(0));
                        startActivity(intent);
                    }
                }else {
                    baseToast(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up the logical pair and routes that use this pair's gid as node id. The fiber screen
     * opens only when both the returned map and its optLogicOptPair are non-empty, and it receives
     * pairId converted to a string.
     */
    private void getOptRoute(){
        showDialog();
        NetService commonService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("reqDb", ApplicationValue.getUserCodeName());
        infoMap.put("nodeId", mapData.get("gid"));
        Observable<UniversalBean> universalBean = commonService.universalPost("optRes",
                "searchOptLogicPairAndRoutesByNodeId", GsonUtils.getJsonBody(infoMap));

        HttpUtils.post(universalBean, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                dismissDialog();
                if (baseBean.getCode() == 200){
                    HashMap<String, Object> map = GsonUtils.objectToMap(baseBean.getData());
                    if (map.isEmpty()){
                        baseToast("暂无局向光纤信息");
                    }else {
                        HashMap<String, Object> logicOptPair = GsonUtils.objectToMap(map.get("optLogicOptPair"));
                        if (logicOptPair.isEmpty()){
                            baseToast("路由信息为空");
                        }else {
                            Intent intent = new Intent(context, NewOpticalFiberActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("id", StrUtils.getStr(logicOptPair.get("pairId")));
                            startActivity(intent);
                        }
                    }
                }else {
                    baseToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected String getTemplateName() {
        return "optPair";
    }
}
