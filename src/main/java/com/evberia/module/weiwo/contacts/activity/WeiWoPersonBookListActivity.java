/*
 * Lists the members of one department for multi-selection, in a mode chosen by the launching
 * screen. initData copies the department id and name, a set of mode flags and two person lists
 * from the intent into the view model. The title's right text acts as a select-all toggle through
 * the adapter's setSelectAll. Selection codes from the view model keep that text, isSelectAll and
 * the bottom submit button in step with the adapter's state. changeThemeColor tints the submit
 * button from the current skin.
 */
package com.evberia.module.weiwo.contacts.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityPersonBookListBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonBookListViewModel;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class WeiWoPersonBookListActivity extends WeiWoBaseActivity<WeiwoActivityPersonBookListBinding, WeiWoPersonBookListViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_person_book_list;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        //订阅选择员工事件
        viewModel.selectPersonLiveEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Two separate checks run on each code. First, 103 turns the right text to "取消"
                // and sets isSelectAll, but only while the adapter's selectState is 100; 104
                // always turns it back to "全选" and clears the flag. Second, 103 with a non-empty
                // adapter personEntities shows the submit button, and 104 hides it only when that
                // list is empty. For example, 104 with two people still selected leaves the button
                // shown.
                if (103 == integer
                        && viewModel.personBookAdapter.selectState == 100) {
                    binding.titleBar.setRightText("取消");
                    viewModel.isSelectAll = true;
                } else if (104 == integer) {
                    binding.titleBar.setRightText("全选");
                    if (viewModel.isSelectAll) {
                        viewModel.isSelectAll = false;
                    }
                }
                if (103 == integer
                        && viewModel.personBookAdapter.personEntities.size() > 0) {
                    if (!viewModel.bottomSubmitBtnIsShow) {
                        viewModel.showBottomSubmitBtn();
                    }
                } else if (104 == integer
                        && viewModel.personBookAdapter.personEntities.size() == 0) {
                    if (viewModel.bottomSubmitBtnIsShow) {
                        viewModel.hideBottomSubmitBtn();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The string extras are null when absent, and each boolean flag defaults to false. The
        // department name is also put into the title at the end of this method.
        viewModel.deptId = getIntent().getStringExtra("WeiWoPersonBookListActivityParam_dept_id");
        viewModel.deptName = getIntent().getStringExtra("WeiWoPersonBookListActivityParam_dept_name");
        viewModel.isMeetingSelectPeople = getIntent().getBooleanExtra("WeiWoMeetingSubscribeActivityParam_select_people_for_join_meeting", false);
        viewModel.isScheduleSelectPeople = getIntent().getBooleanExtra("WeiWoAddScheduleActivity_select_people_for_schedule", false);
        viewModel.isAddGroupSelectPeople = getIntent().getBooleanExtra("WeiwoGeneralGroupAddActivityParam_for_add_group", false);
        viewModel.isAddGeneralContact = getIntent().getBooleanExtra("WeiWoGeneralContactListActivityParam_add_general_people_tag", false);
        viewModel.isMeetingAddPeople = getIntent().getBooleanExtra("WeiWoMeetingInProgressActivity_meeting_add_people_tag", false);
        viewModel.isMeetingDetailAddPeople = getIntent().getBooleanExtra("WeiWoMeetingDetailsActivity_meeting_add_people_tag", false);
        viewModel.isImRoomAddPeople = getIntent().getBooleanExtra("CreateGroupNewParam_im_room_add_people_tag", false);
        viewModel.isImRoomInfoAddPeople = getIntent().getBooleanExtra("RoomInfoActivityParam_im_room_info_add_people_tag", false);
        viewModel.isImDepartmentAddPeople = getIntent().getBooleanExtra("ManagerCompanyParam_im_department_add_people_tag", false);
        // These are raw unchecked casts: the sender must have put an ArrayList under each key, and
        // either field is null when its extra is absent.
        viewModel.personEntities = (ArrayList) getIntent().getSerializableExtra("WeiWoPersonBookListActivityParam_user_list");
        viewModel.inMeetingPeople = (ArrayList) getIntent().getSerializableExtra("WeiWoPersonBookListActivityParam_in_meeting_people_list_key");
        //注册到微信
        viewModel.regToWx();
        //设置二级的标题栏，显示部门名称
        binding.titleBar.setWeiwoTitleText(viewModel.deptName);
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.setPadding(context, binding.titleBar);
        // Only back navigation is wired here; the right text gets its own click listener below.
        binding.titleBar.setLeftOnClickListener(view -> finish());
        //点击全选
        binding.titleBar.getTvRightText().setOnClickListener(view -> {
            // This toggles select-all from the isSelectAll flag. When it is set, the adapter gets
            // state 101, the text returns to "全选" and a shown submit button is hidden. Otherwise
            // the adapter gets 100, the same value the observer above checks in selectState, the
            // text becomes "取消" and the submit button is shown.
            if (viewModel.isSelectAll) {
                viewModel.isSelectAll = false;
                viewModel.personBookAdapter.setSelectAll(101);
                binding.titleBar.setRightText("全选");
                if (viewModel.bottomSubmitBtnIsShow) {
                    viewModel.hideBottomSubmitBtn();
                }
            } else {
                viewModel.isSelectAll = true;
                viewModel.personBookAdapter.setSelectAll(100);
                binding.titleBar.setRightText("取消");
                if (!viewModel.bottomSubmitBtnIsShow) {
                    viewModel.showBottomSubmitBtn();
                }
            }
        });

        // Runs after the title bar listeners are set up.
        viewModel.initRecyclerView();
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        // Colors come from SkinCompatResources, so the button follows the active skin. The binding
        // null check skips tinting while no binding exists.
        ColorStateList bgColorSelector = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        int textColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
        if (binding != null && binding.btnSubmit != null) {
            binding.btnSubmit.setBackgroundTintList(bgColorSelector);
            binding.btnSubmit.setTextColor(textColor);
        }
    }

}
