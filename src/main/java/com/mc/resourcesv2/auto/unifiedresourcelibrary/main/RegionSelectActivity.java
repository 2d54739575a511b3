package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picks the region of a template form field: the areas under the user's own region
 * (ApplicationValue.regionId), narrowed by the text typed above the list. The pick is returned
 * as extra "data" = {regionId, regionName}, together with the caller's "res_key" (the field that
 * shows the name) and "res_id_key" (the record key that takes the id).
 */
public class RegionSelectActivity extends BaseAppActivity {

    private final ArrayList<HashMap<String, Object>> regions = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText searchEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_region_select);
        setSdkTitle("选择区域");
        searchEdit = findViewById(R.id.region_search);
        ListView listView = findViewById(R.id.region_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> select(shown.get(position)));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        loadRegions();
    }

    private void loadRegions() {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("cityRegionId", ApplicationValue.regionId);
        HttpUtils.post(service.codeStatsPost("searchAreaCacheByRegionId", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    regions.clear();
                    regions.addAll(GsonUtils.objectToList(bean.getData()));
                    if (regions.isEmpty()) {
                        baseToast("暂无信息");
                    }
                    filter();
                } else {
                    baseToast(bean.getMsg());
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

    /** Shows the regions whose name contains the typed text. */
    private void filter() {
        String text = searchEdit.getText().toString().trim();
        shown.clear();
        ArrayList<String> names = new ArrayList<>();
        for (HashMap<String, Object> region : regions) {
            String name = StrUtils.getStr(region.get("cityName"));
            if (name.contains(text)) {
                shown.add(region);
                names.add(name);
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    private void select(HashMap<String, Object> region) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("regionId", StrUtils.getStr(region.get("regionId")));
        data.put("regionName", StrUtils.getStr(region.get("cityName")));
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.putExtra("res_key", getIntent().getStringExtra("res_key"));
        intent.putExtra("res_id_key", getIntent().getStringExtra("res_id_key"));
        setResult(RESULT_OK, intent);
        finish();
    }
}
