/*
 * Runs the app search screen: initView lays out the top bar under the status bar, wires the title
 * bar's right button to close the screen and sends each non-empty search entry to the view model.
 * initData reads whether the screen was opened from the manager, then loads the common apps. The
 * view model holds all the shared state, the query key and that flag, and this class only feeds
 * it.
 */
package com.evberia.module.weiwo.appshop.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivitySearchAppBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoSearchAppViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;

public class WeiWoSearchAppActivity extends WeiWoBaseActivity<WeiwoActivitySearchAppBinding, WeiWoSearchAppViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_search_app;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context,binding.clTopLayout);
        binding.titleBar.setRightOnClickListener(v->finish());
        binding.searchView.setOnEnterClickListener(new FairySearchView.OnEnterClickListener() {
            @Override
            public void onEnterClick(String key) {
                if (!TextUtils.isEmpty(key)){
                    // The key is stored on the view model before the query, so queryKey always
                    // matches the last search that was sent. An empty entry sends nothing and
                    // shows a short toast instead.
                    viewModel.queryKey = key;
                    viewModel.getQueryApps(viewModel.queryKey);
                }else {
                    ToastCommon.getCommon().showShort("查询关键词不能为空");
                }
            }
        });
        viewModel.initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra counts as false, so callers that don't pass it are not treated as coming
        // from the manager.
        viewModel.isFormManager = getIntent().getBooleanExtra("WeiWoSearchAppActivityParam_form_manager_tag",false);
        viewModel.getCommonApps();
    }

    @Override
    public void initViewObservable() {

    }
}
