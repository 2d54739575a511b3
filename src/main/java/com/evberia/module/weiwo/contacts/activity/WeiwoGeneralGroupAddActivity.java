/*
 * Creates a new group or edits an existing one, chosen by a boolean intent extra, and gathers
 * members picked on another screen. Picked people arrive as a list over the event bus and are
 * appended to viewModel.personEntities, which feeds the member adapter and the member count label.
 * In edit mode initData stores the group as a search key once, and initView either shows the
 * passed member list or fetches the group. The title-bar confirm button asks for confirmation and
 * then hands the adapter's current data to creatOrUpdateGroup.
 */
package com.evberia.module.weiwo.contacts.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.GroupBean;
import com.evberia.module.weiwo.base.greendao.bean.SearchKey;
import com.evberia.module.weiwo.base.greendao.daoutils.SearchKeyDaoUtils;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralGroupAddBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiwoGeneralGroupAddViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WeiwoGeneralGroupAddActivity extends WeiWoBaseActivity<WeiwoActivityGeneralGroupAddBinding, WeiwoGeneralGroupAddViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_general_group_add;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // The payload is cast to a raw ArrayList and appended, so each round of picks adds to the
        // existing members rather than replacing them.
        LiveEventBus.get("livedatabus_weiwo_add_group_select_person_finish", Object.class).observe(this, o -> {
            viewModel.personEntities.addAll((ArrayList) o);
            // The first delivery without an adapter goes through initRecyclerView; later ones push
            // the whole list to the existing adapter with setData.
            if (viewModel.weiWoAddGroupMemberAdapter != null) {
                viewModel.weiWoAddGroupMemberAdapter.setData(viewModel.personEntities);
            } else {
                viewModel.initRecyclerView();
            }
            // With 3 members the suffix is an opening parenthesis, 3, a unit character and a
            // closing parenthesis; with zero members it is empty and the label shows the base text
            // alone.
            String massage = viewModel.personEntities.size() > 0 ? "(" + viewModel.personEntities.size() + "\u4eba)" : "";
            binding.tvAddMember.setText("\u6dfb\u52a0\u6210\u5458" + massage);
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The mode defaults to create when the extra is absent.
        viewModel.isUpdateGroupTag = intent.getBooleanExtra("WeiwoGeneralGroupAddActivityParam_is_update_for_group", false);
        viewModel.groupBean = (GroupBean) intent.getSerializableExtra("WeiwoGeneralGroupAddActivityParam_update_group");
        if (viewModel.isUpdateGroupTag) {
            // Store the group as a search key if it is not stored yet
            List<SearchKey> list = SearchKeyDaoUtils.getInstance(context).querySearchKeyByQueryBuilder(viewModel.groupBean.getGroup_id());
            // The lookup is by group id, so reopening the same group adds no second search key;
            // the stored value is the group name and the type is TYPE_GROUP_TAG.
            if (list.size() == 0) {
                SearchKey searchkey = new SearchKey();
                searchkey.setSearch_key(viewModel.groupBean.getGroup_id());
                searchkey.setSearch_value(viewModel.groupBean.getGroup_name());
                searchkey.setSearch_type(SearchKey.TYPE_GROUP_TAG);
                SearchKeyDaoUtils.getInstance(context).insertSearchKey(searchkey);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        if (viewModel.isUpdateGroupTag && viewModel.groupBean != null) {
            // When the bean already carries a member list it is shown directly; otherwise the list
            // is set up first and getGrop loads the group.
            if (viewModel.groupBean.getMember_list() != null) {
                viewModel.setViewGroupData();
                viewModel.initRecyclerView();
            } else {
                viewModel.initRecyclerView();
                viewModel.getGrop();
            }
        }
        binding.titleBar.setLeftOnClickListener(view -> {
            finish();
        });
        ColorStateList color = ColorStateList.valueOf(getResources().getColor(R.color.black_222222));
        binding.titleBar.getLeftIcon().setImageTintList(color);
        // The dialog title reuses the title bar text, the message wording switches between the
        // edit and create verbs by isUpdateGroupTag, and the cancel button has no listener.
        binding.titleBar.setRightOnClickListener(view -> {
            // Ask for confirmation before creating or updating the group
            new SuperDialog.Builder((BaseActivity) context)
                    .setTitle(binding.titleBar.getMeetingTitle().getText().toString().trim(), Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50))
                    .setMessage("\u60a8\u786e\u8ba4" + (viewModel.isUpdateGroupTag ? "\u4fee\u6539" : "\u521b\u5efa") + "\u8be5\u7fa4\u7ec4\u5417\uff1f", Color.GRAY, 48, new int[]{20, 0, 20, 40})
                    .setWidth(0.7f)
                    .setBackgroundColor(Color.WHITE)
                    .setNegativeButton("\u53d6\u6d88", -10395295, null)
                    .setPositiveButton("\u786e\u5b9a", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            // Nothing is submitted while weiWoAddGroupMemberAdapter is null; the
                            // list sent is whatever the adapter holds at that moment, not
                            // personEntities read directly.
                            if (viewModel.weiWoAddGroupMemberAdapter != null) {
                                viewModel.submitPersonEntityList = viewModel.weiWoAddGroupMemberAdapter.getData();
                                viewModel.creatOrUpdateGroup();
                            }

                        }
                    }).build();

        });
    }
}
