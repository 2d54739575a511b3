/*
 * Shows a department tree of contacts with a breadcrumb navigation bar whose path is
 * viewModel.deptEntities. initData copies selection-mode flags from the arguments into the view
 * model, and initView sets up the contact list and the breadcrumb list. Three event-bus channels
 * keep the path in sync: one trims after a deleted department, one appends a selected department,
 * and one reloads a tapped crumb and trims after it. A static DeptMap on the view model is cleared
 * when the fragment is destroyed.
 */
package com.evberia.module.weiwo.contacts.fragment;

import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.DeptEntity;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoFragmentCountryContactsBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoContactsCountryViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class WeiWoContactsCountryFragment extends WeiWoBaseFragment<WeiwoFragmentCountryContactsBinding, WeiWoContactsCountryViewModel> {
    /**
     * Argument keys; a missing boolean key reads as false, and IS_IN_MEETING_PEOPLE_KEY carries a
     * Serializable list rather than a flag.
     */
    public static final String IS_MEETING_SELECT_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_meeting_select_people_key";
    public static final String IS_SCHEDULE_SELECT_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_schedule_select_people_key";
    public static final String IS_ADD_GROUP_SELECT_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_add_group_select_people_key";
    public static final String IS_ADD_GENERAL_CONTACTL_KEY = "WeiWoContactsCountryFragment_is_add_general_contactl_key";
    public static final String IS_MEETING_ADD_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_meeting_add_people_key";
    public static final String IS_MEETING_DETAIL_ADD_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_meeting_detail_add_people_key";
    public static final String IS_IM_ROOM_ADD_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_im_room_add_people_key";
    public static final String IS_IM_ROOM_INFO_ADD_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_im_room_info_add_people_key";
    public static final String IS_IM_DEPARTMENT_ADD_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_im_department_add_people_key";
    public static final String IS_IN_MEETING_PEOPLE_KEY = "WeiWoContactsCountryFragment_is_in_meeting_people_key";


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_country_contacts;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments every flag keeps the view model's own value and inMeetingPeople is
        // left untouched.
        if (bundle == null) return;
        viewModel.isMeetingSelectPeople = bundle.getBoolean(IS_MEETING_SELECT_PEOPLE_KEY);
        viewModel.isScheduleSelectPeople = bundle.getBoolean(IS_SCHEDULE_SELECT_PEOPLE_KEY);
        viewModel.isAddGroupSelectPeople = bundle.getBoolean(IS_ADD_GROUP_SELECT_PEOPLE_KEY);
        viewModel.isAddGeneralContact = bundle.getBoolean(IS_ADD_GENERAL_CONTACTL_KEY);
        viewModel.isMeetingAddPeople = bundle.getBoolean(IS_MEETING_ADD_PEOPLE_KEY);
        viewModel.isMeetingDetailAddPeople = bundle.getBoolean(IS_MEETING_DETAIL_ADD_PEOPLE_KEY);
        viewModel.isImRoomAddPeople = bundle.getBoolean(IS_IM_ROOM_ADD_PEOPLE_KEY);
        viewModel.isImRoomInfoAddPeople = bundle.getBoolean(IS_IM_ROOM_INFO_ADD_PEOPLE_KEY);
        viewModel.isImDepartmentAddPeople = bundle.getBoolean(IS_IM_DEPARTMENT_ADD_PEOPLE_KEY);
        // Unchecked raw cast; gives null when the key is absent.
        viewModel.inMeetingPeople = (List) bundle.getSerializable(IS_IN_MEETING_PEOPLE_KEY);
        Logger.e("isSelectPeople", "WeiWoContactsCountryFragment:" + viewModel.isMeetingSelectPeople);
    }

    @Override
    public void initView() {
        super.initView();
        // Needs initData to have run first so the mode flags are already set when the lists are
        // built.
        viewModel.initRecyclerView();
        viewModel.initDeptNavigationRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // DeptMap is static, so it outlives this instance unless cleared here.
        WeiWoContactsCountryViewModel.DeptMap.clear();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observing with this fragment ties each subscription to its lifecycle, so events stop
        // after destruction.
        LiveEventBus.get("livedatabus_weiwo_chat_delete_dept", DeptEntity.class).observe(this, deptEntity -> {
            // contains and indexOf rely on DeptEntity equality; departments not in the path are
            // ignored.
            if (!viewModel.deptEntities.contains(deptEntity)) {
                return;
            }
            int position = viewModel.deptEntities.indexOf(deptEntity);
            // A level "1" department hides the whole breadcrumb bar, though the path is still
            // trimmed below.
            if ("1".equals(deptEntity.getLevel())){
                binding.llDeptNavigationLayout.setVisibility(View.GONE);
            }
            // Keeps the department itself and drops everything after it. Example: for path
            // [A,B,C,D] and event B, position 1 gives subList(2,4) = [C,D], leaving [A,B].
            List<DeptEntity> deptEntityList = viewModel.deptEntities.subList(position + 1, viewModel.deptEntities.size());
            viewModel.deptEntities.removeAll(deptEntityList);
            viewModel.weiWoDeptTitleAdapter.setData(viewModel.deptEntities);
            // Scrolls so the last remaining crumb is in view.
            binding.recyclerDeptNavigation.scrollToPosition(viewModel.deptEntities.size() - 1);
        });
        LiveEventBus.get("livedatabus_weiwo_chat_select_dept", DeptEntity.class).observe(this, deptEntity -> {
            // A department already in the path is not added again and the bar is left as is.
            if (!viewModel.deptEntities.contains(deptEntity)) {
                viewModel.deptEntities.add(deptEntity);
                viewModel.weiWoDeptTitleAdapter.setData(viewModel.deptEntities);
                binding.llDeptNavigationLayout.setVisibility(View.VISIBLE);
                binding.recyclerDeptNavigation.scrollToPosition(viewModel.deptEntities.size() - 1);
            }
        });
        LiveEventBus.get("livedatabus_weiwo_chat_navigation_select_dept", DeptEntity.class).observe(this, deptEntity -> {
            // Level "0" rebuilds the top-level list; any other level loads that department's
            // children.
            if (!"0".equals(deptEntity.getLevel())) {
                viewModel.getSubDept(deptEntity);
            } else {
                viewModel.initRecyclerView();
            }
            // If the department is not in the path, indexOf gives -1, subList(0, size) covers the
            // whole path, and the path is emptied.
            int position = viewModel.deptEntities.indexOf(deptEntity);
            List<DeptEntity> deptEntityList = viewModel.deptEntities.subList(position + 1, viewModel.deptEntities.size());
            viewModel.deptEntities.removeAll(deptEntityList);
            viewModel.weiWoDeptTitleAdapter.setData(viewModel.deptEntities);
            binding.recyclerDeptNavigation.scrollToPosition(viewModel.deptEntities.size() - 1);
        });
    }
}
