/*
 * Contact picker screen with two tab pages: a search fragment built directly and a country
 * contacts fragment obtained from ARouter by path. initData copies the intent extras into flags
 * and a member list on the view model. initView reads those values, so it depends on initData
 * having run first. It forwards the first set flag, and any non-empty list, to both fragments
 * through argument bundles. Observers registered in initViewObservable close the screen when any
 * of several LiveEventBus keys posts a value.
 */
package com.evberia.module.weiwo.contacts.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.weiget.codeinputview.SoftInputUtils;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.widget.tab.WeTabSelectedListener;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.adapter.WeiWoTabPagerAdapter;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityContactsBinding;
import com.evberia.module.weiwo.contacts.fragment.WeiWoSearchContactsFragment;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoContactsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeiWoContactsActivity extends WeiWoBaseActivity<WeiwoActivityContactsBinding, WeiWoContactsViewModel> {

    /**
     * Page count passed to the adapter. It has to agree with the two fragments added to
     * fragmentList and the two titles in strings.
     */
    int count = 2;
    /**
     * Filled only in initView: index 0 is the search fragment and index 1 is the country fragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Tab titles, in the same order as fragmentList. The first title goes with the search page and
     * the second with the country page.
     */
    private String[] strings = {"搜索联系人", "全国通讯录"};

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_contacts;
    }

    @Override
    public int weiWoInitVariableId() {
        // Binds the view model to variable 15 (viewModel), not 16 (viewmodel).
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // Each observer is tied to this activity's lifecycle. Posting any value to one of these
        // keys closes the screen; the payload is ignored except for the department key below.
        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish", Object.class).observe(this, item -> {
            finish();
        });
        LiveEventBus.get("livedatabus_weiwo_schedule_select_person_finish", Object.class).observe(this, item -> {
            finish();
        });
        LiveEventBus.get("livedatabus_weiwo_add_group_select_person_finish", Object.class).observe(this, item -> {
            finish();
        });
        LiveEventBus.get("livedatabus_weiwo_meeting_add_finish", Object.class).observe(this, item -> {
            finish();
        });
        LiveEventBus.get("livedatabus_weiwo_meeting_detail_add_finish", Object.class).observe(this, item -> {
            finish();
        });
        //im
        LiveEventBus.get("livedatabus_sk_im_room_add_finish", Object.class).observe(this, item -> {
            finish();
        });
        LiveEventBus.get("livedatabus_sk_im_room_info_add_finish", Object.class).observe(this, item -> {
            finish();
        });
        LiveEventBus.get("livedatabus_sk_im_department_add_finish", Object.class).observe(this, item -> {
            // The payload is cast without a check. A posted value that is not a list throws
            // ClassCastException here, and a list holding anything other than PersonEntity fails
            // in the loop below. In both cases finish() is never reached.
            ArrayList<PersonEntity> personEntities = (ArrayList) item;
            Logger.e("ManagerCompany", "WeiWoContactsActivity_personEntities:" + personEntities);
            for (PersonEntity personEntity : personEntities) {
                Logger.e("ManagerCompany", "WeiWoContactsActivity_personEntity:" + personEntity.toString());
            }
            finish();
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The cast is unchecked. When the extra is missing the value is null, and initView then
        // forwards nothing for it.
        viewModel.inMeetingPeople = (List) getIntent().getSerializableExtra("WeiWoContactsActivityParam_is_in_meeting_key");
        // Every flag defaults to false when its extra is absent. If none is set, initView puts no
        // mode key in either bundle.
        viewModel.isMeetingSelectPeople = getIntent().getBooleanExtra("WeiWoMeetingSubscribeActivityParam_select_people_for_join_meeting", false);
        viewModel.isScheduleSelectPeople = getIntent().getBooleanExtra("WeiWoAddScheduleActivity_select_people_for_schedule", false);
        viewModel.isGroupSelectPeople = getIntent().getBooleanExtra("WeiwoGeneralGroupAddActivityParam_for_add_group", false);
        viewModel.isSetGeneralContact = getIntent().getBooleanExtra("WeiWoGeneralContactListActivityParam_add_general_people_tag", false);
        viewModel.isMeetingAddPeople = getIntent().getBooleanExtra("WeiWoMeetingInProgressActivity_invitation_people_tag", false);
        viewModel.iSImRoomAddPeople = getIntent().getBooleanExtra("CreateGroupNewParam_im_room_add_people_tag", false);
        viewModel.iSImRoomInfoAddPeople = getIntent().getBooleanExtra("RoomInfoActivityParam_im_room_info_add_people_tag", false);
        viewModel.isImDepartmentAddPeople = getIntent().getBooleanExtra("ManagerCompanyParam_im_department_add_people_tag", false);
        viewModel.isMeetingDetailAddPeople = getIntent().getBooleanExtra("WeiWoMeetingDetailsActivity_meeting_add_people_tag", false);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context,binding.rlTitleLayout);
        binding.ivLeftIcon.setOnClickListener(v -> {
            finish();
        });

        Fragment fragmentPerson = (Fragment) ARouter.getInstance().build("/contacts/WeiWoContactsCountryFragment").navigation();
        Fragment fragmentDepartment = new WeiWoSearchContactsFragment();
        Bundle bundleCountry = new Bundle();
        Bundle bundleSearch = new Bundle();
        // Only the first true flag, in this order, is forwarded. For example, with both
        // isMeetingSelectPeople and isScheduleSelectPeople set, the bundles get only the meeting
        // keys.
        if (viewModel.isMeetingSelectPeople) {
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_meeting_select_people_key", true);
            bundleSearch.putBoolean("WeiWoSearchContactsFragment_is_meeting_select_people_key", true);
        } else if (viewModel.isScheduleSelectPeople) {
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_schedule_select_people_key", true);
            bundleSearch.putBoolean("WeiWoSearchContactsFragment_is_schedule_select_people_key", true);

        } else if (viewModel.isGroupSelectPeople) {
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_add_group_select_people_key", true);
            bundleSearch.putBoolean("WeiWoSearchContactsFragment_is_add_group_select_people_key", true);

        } else if (viewModel.isSetGeneralContact) {
            // From this branch on, both bundles get the same key string, so the search fragment
            // has to read these modes under the country fragment's key names.
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_add_general_contactl_key", true);
            bundleSearch.putBoolean("WeiWoContactsCountryFragment_is_add_general_contactl_key", true);
        } else if (viewModel.isMeetingAddPeople) {
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_meeting_add_people_key", true);
            bundleSearch.putBoolean("WeiWoContactsCountryFragment_is_meeting_add_people_key", true);
        } else if (viewModel.isMeetingDetailAddPeople) {
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_meeting_detail_add_people_key", true);
            bundleSearch.putBoolean("WeiWoContactsCountryFragment_is_meeting_detail_add_people_key", true);
        } else if (viewModel.iSImRoomAddPeople) {
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_im_room_add_people_key", true);
            bundleSearch.putBoolean("WeiWoContactsCountryFragment_is_im_room_add_people_key", true);
        } else if (viewModel.iSImRoomInfoAddPeople) {
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_im_room_info_add_people_key", true);
            bundleSearch.putBoolean("WeiWoContactsCountryFragment_is_im_room_info_add_people_key", true);
        } else if (viewModel.isImDepartmentAddPeople) {
            bundleCountry.putBoolean("WeiWoContactsCountryFragment_is_im_department_add_people_key", true);
            bundleSearch.putBoolean("WeiWoContactsCountryFragment_is_im_department_add_people_key", true);
        }
        // The member list is forwarded only when it has at least one entry. A null or empty list
        // leaves the key out of both bundles.
        if (viewModel.inMeetingPeople != null && viewModel.inMeetingPeople.size() > 0) {
            bundleCountry.putSerializable("WeiWoContactsCountryFragment_is_in_meeting_people_key", (Serializable) viewModel.inMeetingPeople);
            bundleSearch.putSerializable("WeiWoContactsCountryFragment_is_in_meeting_people_key", (Serializable) viewModel.inMeetingPeople);
        }

        // Arguments are attached before the fragments reach the adapter, so each fragment has its
        // mode keys when it is created.
        fragmentPerson.setArguments(bundleCountry);
        fragmentDepartment.setArguments(bundleSearch);
        // The order sets the page positions. The search fragment is page 0 and the country
        // fragment is page 1, which matches strings and the position check in onTabSelected.
        fragmentList.add(fragmentDepartment);
        fragmentList.add(fragmentPerson);
        WeiWoTabPagerAdapter tabPagerAdapter = new WeiWoTabPagerAdapter(getSupportFragmentManager(), 1, count, fragmentList, strings);
        binding.viewPager.setAdapter(tabPagerAdapter);
        // The tab layout gets the same titles as the adapter, so each tab label matches its page.
        binding.dilTablayout.attachToViewPager(binding.viewPager, strings);

        binding.dilTablayout.setTabSelectedListener(new WeTabSelectedListener() {
            @Override
            public void onTabSelected(View currentTab, int position) {
                TextView textView = (TextView) currentTab;
                // The selected tab gets 20sp bold; onPreTabSelected sets the previous tab back to
                // 15sp normal.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Switching to page 1, the country fragment, hides the soft keyboard. Going back
                // to page 0 leaves the keyboard as it is.
                if (1 == position) {
                    SoftInputUtils.hideSoftInput(((Activity) context));
                }
            }

            @Override
            public void onPreTabSelected(View preTab, int prePosition) {
                TextView textView = (TextView) preTab;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
    }

}
