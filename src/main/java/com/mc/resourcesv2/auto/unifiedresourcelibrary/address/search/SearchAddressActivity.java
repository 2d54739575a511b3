/*
 * Lets the user search addresses by name within one chosen level (7级 to 11级) and hand one picked
 * address back to the calling screen. The search button and the adapter's load-more callback both
 * go through getAddress. It posts the name, the level digits and the current page, then either
 * replaces or appends the adapter's rows. pageNum is the shared state between them: a new search
 * or a level change resets it, and a successful page that has rows advances it, so the next load
 * asks for the following page. Tapping a row asks for confirmation, then finishes with RESULT_OK
 * and the row map under the "data" extra.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.address.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseSearchOverrideAddressActBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SearchAddressActivity extends BaseAppCompatActivity {

    private IncreaseSearchOverrideAddressActBinding mBinding;
    private SearchAddressAdapter adapter;
    /**
     * Level from the last dropdown pick. A new pick is compared with it, so picking the same level
     * again does not reset paging.
     */
    private String oldType;
    /**
     * Zero-based page index sent with the next request. A fresh search sends 0, and each
     * successful page moves it up by one.
     */
    private int pageNum = 0;
    /**
     * Rows requested per page, sent as pageSize.
     */
    public final int pageSize = 30;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_search_override_address_act);
        setTitle("搜索", view -> finish());
        initSearch();
        initList();
    }

    private void initSearch() {
        // Starts as 7级, so choosing 7级 first counts as no change and keeps pageNum.
        oldType = "7级";
        mBinding.typeText.setOnClickListener(v -> {
            PopupDialog mPopupDialog = new PopupDialog(context).setListener((popupWindow, str) -> {
                popupWindow.dismiss();
                mBinding.typeText.setText(str);
                // A different level zeroes pageNum so a later load-more does not keep paging
                // through the old level's results. The list itself is only reloaded when search is
                // pressed.
                if (!Objects.equals(str, oldType)) pageNum = 0;
                oldType = str;
            });
            mPopupDialog.addMenu("7级");
            mPopupDialog.addMenu("8级");
            mPopupDialog.addMenu("9级");
            mPopupDialog.addMenu("10级");
            mPopupDialog.addMenu("11级");
            // Shifts the dropdown 30dp left and 3dp down from the level text.
            mPopupDialog.showAsDropDown(v, -(int) getResources().getDimension(R.dimen.inc_dp_30),
                    (int) getResources().getDimension(R.dimen.inc_dp_3));
        });
        mBinding.search.setOnClickListener(v -> {
            // Only a completely empty field is rejected. Input made only of spaces is still
            // searched.
            if ("".equals(mBinding.edit.getText().toString())) {
                baseToast("请输入地址进行查询，地址不能为空");
            } else {
                hideSoftInputFromWindow(v);
                // Shows the progress dialog and restarts from page 0, replacing the current rows.
                getAddress(true, true);
            }
        });
    }

    private void initList() {
        adapter = new SearchAddressAdapter(this, R.layout.increase_search_override_address_item);
        // The confirmation text names the row's addressName. Only status 0 returns the whole row
        // map to the caller; any other status just closes the dialog.
        adapter.setOnItemClickListener((view, position) ->
                CommonAppDialog.newInstance().setTitle("操作提示")
                        .setContent(String.format("确认关联[%s]吗？", adapter.getItem(position).get("addressName"))).setNegative("取消")
                        .setPositive("确定").setListener((mDialog, status) -> {
                    if (status == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("data", adapter.getItem(position));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }).show(getSupportFragmentManager()));
        // Load-more uses no dialog and no clear, so it appends rows fetched with the current
        // pageNum.
        adapter.setLoadListener(() -> getAddress(false, false));
        mBinding.list.setAdapter(adapter);
    }

    /**
     * status decides whether the blocking progress dialog is shown and later dismissed. clear
     * chooses a fresh search (page 0, replace the list) over an append.
     */
    private void getAddress(boolean status, boolean clear) {
        if (status) {
            showDialog();
        }
        if (clear) {
            pageNum = 0;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("addressName", mBinding.edit.getText().toString());
        // Sends the level without its 级 suffix; for example, 10级 is sent as 10.
        map.put("segmTypes", mBinding.typeText.getText().toString().replace("级", ""));
        map.put("resType", "segmentAddr");
        HttpUtils.post("http://203.0.113.10:8951/increase-res-search/", "unionSearch/unionMiddleSearch", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                if (status) {
                    dismissDialog();
                }
                if (bean.getCode() == 200) {
                    // Rows are read from the content field of the response data.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(GsonUtils.objectToMap(bean.getData()).get("content"));
                    if (clear) {
                        // On a fresh search an empty result marks loading finished and empties the
                        // list. pageNum still advances, so after page 0 the next load-more asks
                        // for page 1.
                        adapter.loadMoreFinish(list.isEmpty());
                        adapter.notifyAdapter(list);
                        pageNum++;
                    } else {
                        // An empty appended page marks the end without moving pageNum, so a later
                        // load repeats the same page.
                        if (list.isEmpty()) {
                            adapter.loadMoreFinish(true);
                        } else {
                            adapter.loadMoreFinish(false);
                            adapter.notifyAdapterAdd(list);
                            pageNum++;
                        }
                    }
                } else {
                    baseToast(bean.getMsg());
                    // A failed call leaves pageNum unchanged, so a retry asks for the same page
                    // again.
                    adapter.loadMoreError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (status) {
                    dismissDialog();
                }
                baseToast(getNetworkError(e));
                adapter.loadMoreError();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
