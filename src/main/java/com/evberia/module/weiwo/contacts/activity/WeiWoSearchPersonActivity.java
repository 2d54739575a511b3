/*
 * Searches people by keyword: initView prepares the result list, loads the last contacts, and
 * routes the search field's enter key and the downward icon to the view model. Each submitted
 * search stores the text as searchKey and resets orgId to an empty string before calling
 * searchPerson.
 */
package com.evberia.module.weiwo.contacts.activity;

import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivitySearchPersonBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchPersonViewModel;

public class WeiWoSearchPersonActivity extends WeiWoBaseActivity<WeiwoActivitySearchPersonBinding, WeiWoSearchPersonViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_search_person;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
    }
    @Override
    public void initData() {
        super.initData();
        viewModel.regToWx();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The result list is initialized first; setLastContactsData and the search callbacks run
        // after it.
        viewModel.initResultRecyclerView();
        viewModel.setLastContactsData();
        binding.ivDownward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.serchResultDown();
            }
        });
        binding.searchView.setOnEnterClickListener(new FairySearchView.OnEnterClickListener() {
            @Override
            public void onEnterClick(String content) {
                viewModel.searchKey = content;
                viewModel.orgId = "";
                viewModel.searchPerson(content);
            }
        });
        // serchResultDown runs once at the end of setup as well as on each tap of ivDownward, so
        // the screen opens in the same state a tap produces.
        viewModel.serchResultDown();
    }
}
