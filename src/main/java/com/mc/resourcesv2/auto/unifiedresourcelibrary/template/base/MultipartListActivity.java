/*
 * Builds a paged list screen whose search panel holds one labelled text field per parameter that
 * an asset JSON file defines for the current template. initTemplate reads that definition and the
 * screen's config, and initView finds the panel layouts. onCreate then adds one field row per
 * parameter and records each field with its request key. getRequestMap merges selections, fixed
 * query values and every field's text into one request.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import java8.util.Optional;

public class MultipartListActivity extends TemplateListActivity {

    /**
     * Pairs each parameter's request key with its field, in param-list order; getRequestMap and
     * onCleanSearch both walk it.
     */
    private final ArrayList<Pair<String,EditText>> multipartList=new ArrayList<>();
    protected LinearLayout searchLayout,multipartLayout;
    private ArrayList<HashMap<String,Object>> paramList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHistory=false;

        // paramList and multipartLayout are assigned only in initTemplate and initView, so
        // super.onCreate must have called both before this loop.
        for (HashMap<String, Object> hashMap : paramList) {
            String name = StrUtils.getStr(hashMap.get("name"));
            String key = StrUtils.getStr(hashMap.get("key"));
            View view = LayoutInflater.from(context).inflate(R.layout.increase_item_multipart_list,
                    new FrameLayout(context), false);
            TextView title = view.findViewById(R.id.title);
            EditText edit = view.findViewById(R.id.edit);
            // The keyboard's search key runs onSearch, which also hides the panel; returning false
            // leaves other actions to default handling.
            edit.setOnEditorActionListener((v,actionId,event)->{
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    onSearch(v);
                    return true;
                }
                return false;
            });
            title.setText(name);
            multipartList.add(new Pair<>(key,edit));
            multipartLayout.addView(view);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.increase_activity_multipart_list);
    }

    @Override
    public void initView() {
        super.initView();
        searchLayout=findViewById(R.id.search_layout);
        multipartLayout=findViewById(R.id.multipart_layout);
    }

    @Override
    public void initTemplate(HashMap<String, Object> config) {
        Map jsonToMap = GsonUtils.jsonToMap(GsonUtils.getJsonForAsset(context,
                "template/config/multipart.json"));
        Map templateMap = GsonUtils.objectToMap(jsonToMap.get(templateName));
        paramList = GsonUtils.objectToList(templateMap.get("param"));
        itemImage= ImageUtils.getMipmapFormName(templateName.toLowerCase());
        title=String.valueOf(config.get("title"));
        // When absent, code and type stay null, while the url values become the text "null"
        // through String.valueOf.
        code=Optional.ofNullable(config.get("code")).map(Object::toString).orElse(null);
        type=Optional.ofNullable(config.get("type")).map(Object::toString).orElse(null);
        url_select=String.valueOf(config.get("url_select"));
        url_select_info=String.valueOf(config.get("url_select_detail_fromId"));
        url_delete=String.valueOf(config.get("url_delete"));
        setSdkTitle(String.format("%s信息",title),this::onShowSearch);
    }

    @Override
    protected HashMap<String, Object> getRequestMap() {
        HashMap<String, Object> requestMap = new HashMap<>();
        // Later puts overwrite earlier ones, so the field values added last win; a parameter keyed
        // "name" replaces searchName with the typed text.
        requestMap.putAll(selectMap);
        requestMap.putAll(onlySelectMap);
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("code",code);
        requestMap.put("type",type);
        requestMap.put("name",searchName);
        requestMap.put("pageNum",pageNumber);
        requestMap.put("pageSize",15);
        // Position filters are sent only as a pair, when both ids are set.
        if(selectId!=null&&selectTypeId!=null){
            requestMap.put("positId",selectId);
            requestMap.put("positTypeId",selectTypeId);
        }
        // Empty fields are still sent as empty strings; if two parameters share a key, the later
        // field's text is kept.
        for (Pair<String, EditText> pair : multipartList) {
            requestMap.put(pair.first,pair.second.getText().toString());
        }
        return requestMap;
    }

    @Override
    public void onSearch(View view) {
        searchLayout.setVisibility(View.GONE);
        super.onSearch(view);
    }

    public void onShowSearch(View ignored) {
        if(searchLayout.getVisibility()==View.GONE){
            searchLayout.setVisibility(View.VISIBLE);
        }else {
            searchLayout.setVisibility(View.GONE);
        }
    }

    public void onCleanSearch(View ignored) {
        // Only clears the text; no new search runs until onSearch is called.
        nameEt.setText("");
        for (Pair<String, EditText> pair : multipartList) {
            pair.second.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel, and leaves the screen only when the panel is
        // already hidden.
        if(searchLayout.getVisibility()==View.VISIBLE){
            searchLayout.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }
}
