/*
 * Holds the power management form's state and talks to the server for it. getData queries the
 * record for a type and id, and when none exists insertData creates one; either way initView
 * writes the returned values into the EditTexts the fragment registered in the four section maps,
 * sets the section flags and applies them with onMenuSave. onSave reads those fields back into one
 * map, and updateData posts it with the record id that initView stored, finishing the screen on
 * success. Results, errors and loading state are reported through the navigator, which must be set
 * before getData runs.
 */
package com.mc.resourcesv2.auto.power;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableMap;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseFragmentPowerManagementSub4SubBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class PowerManagementViewModel extends BaseObservable {
    private PowerManagementNavigator navigator;
    /**
     * Record id taken from baseResEleConId by initView and sent back by updateData and in each
     * branch row; it stays null until a load succeeds.
     */
    private String id;

    /**
     * 0 when no section is shown, otherwise the number of the first shown section, as set by
     * onMenuSave.
     */
    public final ObservableInt type = new ObservableInt(0);

    /**
     * Pending section choices edited through the menu; they change what is shown only once
     * onMenuSave copies them into the visibility fields below.
     */
    public final ObservableBoolean type1Checked = new ObservableBoolean(false);
    public final ObservableBoolean type2Checked = new ObservableBoolean(false);
    public final ObservableBoolean type3Checked = new ObservableBoolean(false);
    public final ObservableBoolean type4Checked = new ObservableBoolean(false);

    /**
     * What is actually shown per section; onSave reads these, not the checked flags, to decide
     * what each section sends.
     */
    public final ObservableInt type1Visibility = new ObservableInt(View.GONE);
    public final ObservableInt type2Visibility = new ObservableInt(View.GONE);
    public final ObservableInt type3Visibility = new ObservableInt(View.GONE);
    public final ObservableInt type4Visibility = new ObservableInt(View.GONE);

    public final ObservableInt normalColor = new ObservableInt(Color.rgb(127, 127, 127));
    /**
     * The highlight colour depends on ApplicationValue.isOperation.
     */
    public final ObservableInt selectColor = new ObservableInt(ApplicationValue.isOperation
            ? Color.rgb(27, 112, 255): Color.rgb(170, 0, 0));

    /**
     * The initial images and isOneWay match the state onOneWay sets, so the form starts in
     * one-path mode.
     */
    public final ObservableField<Drawable> oneWayImage = new ObservableField<>(
            ContextCompat.getDrawable(App.getIns(), R.drawable.icon_electric_circuit_select));
    public final ObservableField<Drawable> twoWayImage = new ObservableField<>(
            ContextCompat.getDrawable(App.getIns(), R.drawable.icon_electric_circuit_normal));
    public final ObservableBoolean isOneWay = new ObservableBoolean(true);

    /**
     * Each map goes from a server field name to its EditText and is filled by the fragment; a
     * section's map is used both to fill fields from a response and to read them when saving.
     */
    public final ObservableMap<String, EditText> type1Map = new ObservableArrayMap<>();
    public final ObservableMap<String, EditText> type2Map = new ObservableArrayMap<>();
    public final ObservableMap<String, EditText> type3Map = new ObservableArrayMap<>();
    public final ObservableMap<String, EditText> type4Map = new ObservableArrayMap<>();
    /**
     * Branch row bindings in display order; the row at index i is saved as divIndex i + 1.
     */
    public final ObservableList<IncreaseFragmentPowerManagementSub4SubBinding> type4SubList = new ObservableArrayList<>();

    public void setNavigator(PowerManagementNavigator navigator){
        this.navigator = navigator;
    }

    public void setType(int type){
        this.type.set(type);
    }

    public void onOneWay(){
        oneWayImage.set(ContextCompat.getDrawable(App.getIns(),
                R.drawable.icon_electric_circuit_select));
        twoWayImage.set(ContextCompat.getDrawable(App.getIns(),
                R.drawable.icon_electric_circuit_normal));
        isOneWay.set(true);
    }

    public void onTwoWay(){
        oneWayImage.set(ContextCompat.getDrawable(App.getIns(),
                R.drawable.icon_electric_circuit_normal));
        twoWayImage.set(ContextCompat.getDrawable(App.getIns(),
                R.drawable.icon_electric_circuit_select));
        isOneWay.set(false);
    }

    /**
     * Runs before the menu dialog opens so its checkboxes start from what is visible.
     */
    void onShowMenu(){
        type1Checked.set(type1Visibility.get() == View.VISIBLE);
        type2Checked.set(type2Visibility.get() == View.VISIBLE);
        type3Checked.set(type3Visibility.get() == View.VISIBLE);
        type4Checked.set(type4Visibility.get() == View.VISIBLE);
    }

    /**
     * Applies the checked flags to visibility, then picks type as the lowest checked section; for
     * example, sections 2 and 4 checked show both and set type to 2.
     */
    void onMenuSave(){
        type1Visibility.set(type1Checked.get() ? View.VISIBLE : View.GONE);
        type2Visibility.set(type2Checked.get() ? View.VISIBLE : View.GONE);
        type3Visibility.set(type3Checked.get() ? View.VISIBLE : View.GONE);
        type4Visibility.set(type4Checked.get() ? View.VISIBLE : View.GONE);

        if (type1Checked.get()){
            type.set(1);
        }else if (type2Checked.get()){
            type.set(2);
        }else if (type3Checked.get()){
            type.set(3);
        }else if (type4Checked.get()){
            type.set(4);
        }else {
            type.set(0);
        }
    }

    void getData(String type, String id){
        // The dialog stays open through a possible insertData call and is closed only in the
        // callbacks.
        navigator.showLoading("正在获取用电信息，请稍候......");
        NetService rest = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "baseResEleCon");
        map.put("tempType", type);
        map.put("tempId", id);
        String str = GsonUtils.getGson().toJson(map);
        HttpUtils.post(rest.powerManagementPost(ApplicationValue.URL_Get_Universal_interface, str, ApplicationValue.UID),
                new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        // A result of "0" means success; for any other result the info text is
                        // shown as the message.
                        if ("0".equals(responseBean.getResult())){
                            // A null, empty or "[]" info means no record exists yet for this type
                            // and id.
                            if (responseBean.getInfo() == null || "".equals(responseBean.getInfo()) || "[]".equals(responseBean.getInfo())){
                                // No record yet, create one
                                insertData(type, id);
                            }else {
                                navigator.dismissLoading();
                                ArrayList<HashMap<String, Object>> dataList = GsonUtils.jsonToList(responseBean.getInfo());
                                initView(dataList);
                            }
                        }else {
                            navigator.dismissLoading();
                            navigator.showTips(responseBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        navigator.dismissLoading();
                        navigator.showTips("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the same payload as getData to the insert endpoint and expects the created record back
     * in the same list form; it opens no dialog of its own and relies on the one getData opened.
     */
    private void insertData(String type, String id){
        NetService rest = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "baseResEleCon");
        map.put("tempType", type);
        map.put("tempId", id);
        String str = GsonUtils.getGson().toJson(map);
        HttpUtils.post(rest.powerManagementPost(ApplicationValue.URL_Insert_Universal_interface, str, ApplicationValue.UID),
                new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        if ("0".equals(responseBean.getResult())){
                            navigator.dismissLoading();
                            ArrayList<HashMap<String, Object>> dataList = GsonUtils.jsonToList(responseBean.getInfo());
                            initView(dataList);
                        }else {
                            navigator.dismissLoading();
                            navigator.showTips(responseBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        navigator.dismissLoading();
                        navigator.showTips("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds the logic name and the stored record id to the caller's map before posting, so the map
     * passed in is changed. On success the screen closes after the tip.
     */
    private void updateData(HashMap<String, Object> map){
        navigator.showLoading("正在保存用电信息，请稍候......");
        NetService rest = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        map.put("resLogicName", "baseResEleCon");
        map.put("baseResEleConId", id);
        String str = GsonUtils.getGson().toJson(map);
        HttpUtils.post(rest.powerManagementPost(ApplicationValue.URL_Update_Universal_interface, str, ApplicationValue.UID),
                new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        if ("0".equals(responseBean.getResult())){
                            navigator.dismissLoading();
                            navigator.showTips("保存成功");
                            navigator.onFinish();
                        }else {
                            navigator.dismissLoading();
                            navigator.showTips(responseBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        navigator.dismissLoading();
                        navigator.showTips("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the first entry of the list is used, and it must carry baseResEleConId, which becomes
     * the id for later saves.
     */
    private void initView(ArrayList<HashMap<String, Object>> dataList){
        if (dataList == null || dataList.size() == 0){
            navigator.showTips("初始化视图失败");
            return;
        }
        HashMap<String, Object> dataMap = dataList.get(0);
        if (dataMap == null || dataMap.get("baseResEleConId") == null){
            navigator.showTips("初始化视图失败");
            return;
        }
        id = dataMap.get("baseResEleConId").toString();
        Set<String> keys = dataMap.keySet();
        // Only keys registered in a section map set a field; other response keys, such as the has
        // flags, are skipped here.
        for (String key: keys){
            if (type1Map.get(key) != null){
                type1Map.get(key).setText(dataMap.get(key).toString());
            }
            if (type2Map.get(key) != null){
                type2Map.get(key).setText(dataMap.get(key).toString());
            }
            if (type3Map.get(key) != null){
                type3Map.get(key).setText(dataMap.get(key).toString());
            }
            if (type4Map.get(key) != null){
                type4Map.get(key).setText(dataMap.get(key).toString());
            }
        }
        // Flags use "0" for present and "1" for absent, the same encoding onSave sends; a missing
        // flag leaves that section's checked state unchanged.
        if (dataMap.get("hasN") != null){
            type1Checked.set("0".equals(dataMap.get("hasN")));
            // isNdoublePath "0" selects one path and "1" selects two; any other value keeps the
            // current path mode.
            if (dataMap.get("isNdoublePath") != null){
                if ("0".equals(dataMap.get("isNdoublePath"))){
                    onOneWay();
                }else if ("1".equals(dataMap.get("isNdoublePath"))){
                    onTwoWay();
                }
            }
        }
        if (dataMap.get("hasC") != null){
            type2Checked.set("0".equals(dataMap.get("hasC")));
        }
        if (dataMap.get("hasU") != null){
            type3Checked.set("0".equals(dataMap.get("hasU")));
        }
        if (dataMap.get("hasS") != null){
            type4Checked.set("0".equals(dataMap.get("hasS")));
            if (type4Checked.get()){
                // Branch rows are requested only when the switch section is present and its list
                // is non-empty; the fragment then builds one row per distinct divIndex, up to 9.
                ArrayList<HashMap<String, Object>> subList = GsonUtils.objectToList(dataMap.get("switchSubDivCurs"));
                if (subList.size() != 0){
                    navigator.setShunt(subList);
                }
            }
        }
        // Applies the checked flags last so the loaded sections become visible and type is set.
        onMenuSave();
    }

    /**
     * Builds the full update map from what is visible: a shown section sends its has flag as "0"
     * plus every field's text, and a hidden one sends "1" with all its keys blank, so hidden
     * sections are sent as empty values rather than left out.
     */
    public void onSave(){
        HashMap<String, Object> postMap = new HashMap<>();
        if (type1Visibility.get() == View.VISIBLE){
            postMap.put("hasN", "0");
            postMap.put("isNdoublePath", isOneWay.get() ? "0" : "1");
            for (String key: type1Map.keySet()){
                // For example, in one-path mode n1Aov keeps its text while n2Aov is sent as an
                // empty string.
                if (isOneWay.get()){
                    // The second path is cleared when only one path is used
                    if (key.contains("n2")){
                        postMap.put(key, "");
                    }else {
                        postMap.put(key, type1Map.get(key).getText().toString());
                    }
                }else {
                    postMap.put(key, type1Map.get(key).getText().toString());
                }
            }
        }else {
            postMap.put("hasN", "1");
            for (String key: type1Map.keySet()){
                postMap.put(key, "");
            }
        }
        if (type2Visibility.get() == View.VISIBLE){
            postMap.put("hasC", "0");
            for (String key: type2Map.keySet()){
                postMap.put(key, type2Map.get(key).getText().toString());
            }
        }else {
            postMap.put("hasC", "1");
            for (String key: type2Map.keySet()){
                postMap.put(key, "");
            }
        }
        if (type3Visibility.get() == View.VISIBLE){
            postMap.put("hasU", "0");
            for (String key: type3Map.keySet()){
                postMap.put(key, type3Map.get(key).getText().toString());
            }
        }else {
            postMap.put("hasU", "1");
            for (String key: type3Map.keySet()){
                postMap.put(key, "");
            }
        }
        if (type4Visibility.get() == View.VISIBLE){
            postMap.put("hasS", "0");
            for (String key: type4Map.keySet()){
                postMap.put(key, type4Map.get(key).getText().toString());
            }
            ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
            // Rows are numbered by position, not by the divIndex they were loaded with; three rows
            // give divIndex 1, 2 and 3 and sDdcount "3".
            for (int i = 0; i < type4SubList.size(); i++){
                IncreaseFragmentPowerManagementSub4SubBinding subBinding = type4SubList.get(i);
                HashMap<String, Object> postData = new HashMap<>();
                postData.put("ssEleConId", id);
                postData.put("divIndex", (i + 1) + "");
                postData.put("divInCur", subBinding.divInCur.getText().toString());
                postData.put("divMarginCur", subBinding.divMarginCur.getText().toString());
                dataList.add(postData);
            }
            postMap.put("switchSubDivCurs", dataList);
            postMap.put("sDdcount", dataList.size() + "");
        }else {
            postMap.put("hasS", "1");
            for (String key: type4Map.keySet()){
                postMap.put(key, "");
            }
            // A hidden switch section still sends an empty branch list and a count of "0".
            postMap.put("switchSubDivCurs", new ArrayList<>(0));
            postMap.put("sDdcount", "0");
        }
        updateData(postMap);
    }
}
