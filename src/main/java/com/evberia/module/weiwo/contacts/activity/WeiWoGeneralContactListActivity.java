/*
 * Shows the user's frequent contacts for selection, with hooks overridden from WeiWoBaseActivity
 * supplying the layout and the binding variable while the view model keeps the state. initData
 * copies two meeting flags from the launching intent into the view model and starts the first
 * contact query. initView sets up the title bar and asks the view model to build its list.
 * initViewObservable requeries when a global refresh event arrives and shows or hides the bottom
 * submit button on selection codes from the view model.
 */
package com.evberia.module.weiwo.contacts.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralContactListBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoGeneralContactListViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class WeiWoGeneralContactListActivity extends WeiWoBaseActivity<WeiwoActivityGeneralContactListBinding, WeiWoGeneralContactListViewModel> {
    //是否为邀请会议
    public static final String SELECT_RECENT_CONTACT_JOIN_MEETING_AKY = "WeiWoGeneralContactListActivity_SELECT_GROUP_JION_MEETING_AKEY";
    //是否用于创建会议选择人员
    public static final String MEETING_MANAGER_SELECT_RECENT_CONTACT_AKY = "WeiWoGeneralContactListActivity_MEETING_MANAGER_SELECT_RECENT_CONTACT_AKY";

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_general_contact_list;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        //监听常用联系人变化
        LiveEventBus.get("livedatabus_weiwo_recent_contacts_activity_Refresh_person", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                if (isRefresh){
                    viewModel.queryContactNet();
                }

            }
        });

        //订阅选中常用联系人事件
        viewModel.selectRecentContactLiveEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // Code 108 shows the bottom submit button and 109 hides it; any other code leaves
                // it as is. The bottomSubmitBtnIsShow check means a repeated 108 does not call
                // showBottomSubmitBtn again while the flag already reports the button shown.
                if (108 == integer) {
                    if (!viewModel.bottomSubmitBtnIsShow) {
                        viewModel.showBottomSubmitBtn();
                    }
                } else if (109 == integer) {
                    viewModel.hideBottomSubmitBtn();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Each flag falls back to false when the launching intent lacks that extra, and both are
        // set before queryContactNet is started.
        viewModel.isMeetingSelectPeople = getIntent().getBooleanExtra(SELECT_RECENT_CONTACT_JOIN_MEETING_AKY, false);
        viewModel.isMeetingManagerSelectPeople = getIntent().getBooleanExtra(MEETING_MANAGER_SELECT_RECENT_CONTACT_AKY, false);
        viewModel.queryContactNet();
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

        // The back icon gets a fixed tint from the black_222222 resource rather than the skin
        // theme.
        ColorStateList colorStateList =
                ColorStateList.valueOf(getResources().getColor(R.color.black_222222));

        binding.titleBar.getLeftIcon().setImageTintList(
                colorStateList
        );

        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean extra sent here uses the same key that WeiWoPersonBookListActivity
                // reads into isAddGeneralContact, so the contacts flow opens in
                // add-frequent-contact mode.
                ARouter.getInstance().build("/contacts/WeiWoContactsActivity")
                        .withBoolean("WeiWoGeneralContactListActivityParam_add_general_people_tag", true)
                        .navigation();
            }
        });

        // Runs after the title bar setup, once the binding is available.
        viewModel.initRecyclerView();
    }
}
