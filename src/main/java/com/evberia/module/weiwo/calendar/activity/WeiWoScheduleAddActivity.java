/*
 * Screen for adding a new schedule entry or editing an existing one, with a
 * WeiWoScheduleAddViewModel holding the state. initParam picks the mode: a task bean in the intent
 * means edit, and its fields fill the form; otherwise the start and end Calendars come from the
 * intent. initData loads the current account's calendar settings, and initView applies them as
 * defaults when they are already set. The LiveEventBus observers take results from picker screens
 * (participants, visibility, colour, busy state, reminder, participant removal) and write them
 * into the view model. The right title-bar button then saves through update or add.
 */
package com.evberia.module.weiwo.calendar.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.CalendarSettingBean;
import com.evberia.module.weiwo.base.greendao.daoutils.CalendarSettingBeanDaoUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityScheduleAddBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleAddViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * description :添加日程和编辑日程
 */
public class WeiWoScheduleAddActivity extends WeiWoBaseActivity<WeiwoActivityScheduleAddBinding, WeiWoScheduleAddViewModel> {

    /**
     * 日程参与人姓名、账号的临时变量名
     */
    public static final String WEIWO_SCHEDULE_ADD_PERSON = "weiwoScheduleAddPerson";

    /**
     * 日程忙闲-0表示空闲
     */
    public static final String SCHEDULE_FREE = "0";

    /**
     * 日程忙闲-1表示忙碌
     */
    public static final String SCHEDULE_BUSY = "1";

    /**
     * 日程公开-0表示秘密
     */
    public static final String SCHEDULE_SECRET = "0";

    /**
     * 日程公开-1表示公开
     */
    public static final String SCHEDULE_PUBLIC = "1";


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_schedule_add;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

        //监听日程相关人员的选择
        LiveEventBus.get("livedatabus_weiwo_schedule_select_person_finish", Object.class).observe(this, o -> {
            // The four participant lists work as two index-aligned pairs: the ByShow pair is
            // displayed and the All pair is the working set. Entry i of an accounts list and entry
            // i of its names list describe the same person.
            ArrayList<PersonEntity> selectList = (ArrayList<PersonEntity>) o;

            //包括自己在内的所有参与者，自己要添加到自己的日程
            PersonEntity personEntity = viewModel.localConstantpersonEntity;
            // The current user is put at index 0 so the creator is always a participant. The
            // de-duplication below keeps whichever copy comes first.
            selectList.add(0, personEntity);
            for (int i = 0; i < selectList.size(); i++) {
                // Entries are de-duplicated by account, and the name is added together with it,
                // so index i in one list matches index i in the other.
                if (!viewModel.joinScheduleAccountsByShow.contains(selectList.get(i).getAccount())) {
                    viewModel.joinScheduleAccountsByShow.add(selectList.get(i).getAccount());
                    viewModel.joinScheduleNamesByShow.add(selectList.get(i).getName());
                }
            }

            // The All lists become fresh copies of the ByShow lists. This keeps the same indices
            // in both pairs, so the removal loop below can delete position i from all four lists.
            viewModel.joinScheduleAccountsAll = new ArrayList<>(viewModel.joinScheduleAccountsByShow);
            viewModel.joinScheduleNamesAll = new ArrayList<>(viewModel.joinScheduleNamesByShow);

            //处理要展示的相关人，过滤掉前端需要展示的相关人集合里暂时添加的WEIWO_SCHEDULE_ADD_PERSON
            for (int i = 0; i < viewModel.joinScheduleAccountsByShow.size(); i++) {
                if (WEIWO_SCHEDULE_ADD_PERSON.equals(viewModel.joinScheduleAccountsByShow.get(i))) {
                    viewModel.joinScheduleAccountsByShow.remove(i);
                    viewModel.joinScheduleNamesByShow.remove(i);
                    viewModel.joinScheduleAccountsAll.remove(i);
                    viewModel.joinScheduleNamesAll.remove(i);
                    i--;
                }
            }

            //删除日程相关人的本地数据
            if (viewModel.userTaskDayBean != null) {
                // Local association data is only cleared in edit mode, when an existing task is
                // being changed.
                viewModel.deleteScheduleAssociationGroupFromLocalDB(viewModel.userTaskDayBean.getTaskId());
            }

            //设置日程相关人展示的text
            viewModel.setJionPersonText();

        });


        //日程公开或秘密选择结果
        LiveEventBus.get("livedatabus_weiwo_ScopeDisclosureActivity_scope_disclosure", Integer.class).observe(this, isPublictype -> {
            Logger.e("WeiWoAddScheduleActivity", "scopeDisclosure:" + isPublictype);
            // 110001 maps to "1" (public) and 110002 to "0" (secret). Any other value leaves
            // isPublic unchanged, but the display is still refreshed.
            if (110001 == isPublictype.intValue()) {
                viewModel.isPublic = "1";
            } else if (110002 == isPublictype.intValue()) {
                viewModel.isPublic = "0";
            }
            viewModel.setPublicShow();
        });


        //日程颜色选择结果
        LiveEventBus.get("livedatabus_weiwo_schedule_choose_colors_activity_select_color", String.class).observe(this, s -> {
            //设置日程编辑界面的颜色选中
            viewModel.themeColor = s;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // colour picker posts "#RRGGBB" values from its fixed array.
            binding.ivThemeColorIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(viewModel.themeColor)));
        });


        //日程是否忙碌的监听，"1"表示忙碌
        LiveEventBus.get("livedatabus_weiwo_choose_colors_activity_is_busy", int.class).observe(this, isbusytype -> {
            Logger.e("WeiWoAddScheduleActivity", "isBusy:" + isbusytype);
            if (120001 == isbusytype.intValue()) {
                viewModel.isbusy = "1";
            } else if (120002 == isbusytype.intValue()) {
                viewModel.isbusy = "0";
            }
            viewModel.setBusyShow();
        });


        //提前多久提醒的设置
        LiveEventBus.get("livedatabus_weiwo_choose_colors_activity_remind_time", int.class).observe(this, reminTime -> {
            // The push time is the start time minus the received value in milliseconds. Example: a
            // start of 10:00 and 900000 gives 09:45. startDate must already be set.
            Date pushDate = new Date(viewModel.startDate.getTime() - reminTime.intValue());
            viewModel.pushTime = viewModel.format.format(pushDate);
        });

        //在查看参与人页面删除参与人
        LiveEventBus.get("livedatabus_weiwo_schedule_persons_activity_delete_person", Map.class).observe(this, stringMap -> {
            //参与人账号
            String joinPersonAccounts = (String) stringMap.get("join_person_accont_result_key");
            //参与人姓名
            String joinPersonNames = (String) stringMap.get("join_person_name_result_key");

            // A missing or empty JSON string keeps the previous All list for that field.
            if (joinPersonAccounts != null && !"".equals(joinPersonAccounts)) {
                viewModel.joinScheduleAccountsAll = JSON.parseArray(joinPersonAccounts, String.class);
            }
            if (joinPersonNames != null && !"".equals(joinPersonNames)) {
                viewModel.joinScheduleNamesAll = JSON.parseArray(joinPersonNames, String.class);
            }
            // The displayed lists are rebuilt as copies of the All lists, so both pairs start out
            // identical again.
            viewModel.joinScheduleAccountsByShow = new ArrayList<>(viewModel.joinScheduleAccountsAll);
            viewModel.joinScheduleNamesByShow = new ArrayList<>(viewModel.joinScheduleNamesAll);

            // The count is taken before the placeholder is appended, so it shows only real
            // participants.
            binding.tvPersonCount.setText(viewModel.joinScheduleAccountsAll.size() + "人");
            // The placeholder goes onto all four lists together so that every list keeps the same
            // length and index alignment.
            viewModel.joinScheduleAccountsByShow.add(WEIWO_SCHEDULE_ADD_PERSON);//主要是用于展示的相关人
            viewModel.joinScheduleAccountsAll.add(WEIWO_SCHEDULE_ADD_PERSON);
            viewModel.joinScheduleNamesByShow.add(WEIWO_SCHEDULE_ADD_PERSON);
            viewModel.joinScheduleNamesAll.add(WEIWO_SCHEDULE_ADD_PERSON);

            // The adapter receives the All names including the trailing placeholder, which becomes
            // the last tile.
            viewModel.weiWoSchedulePersonAdapter.setData(viewModel.joinScheduleNamesAll);
            viewModel.weiWoSchedulePersonAdapter.notifyDataSetChanged();
            binding.personRecyclerView.setVisibility(View.VISIBLE);
            binding.tvAddPerson.setVisibility(View.GONE);
        });

    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setMargin(context, binding.titleBar2);

        viewModel.openOrCloseMore();

        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update is chosen only when the task id is non-null, not the literal "null" and
                // not empty. Otherwise the schedule is created as new.
                if (viewModel.userTaskDayBean != null && viewModel.userTaskDayBean.getTaskId() != null && !"null".equals(viewModel.userTaskDayBean.getTaskId()) && !"".equals(viewModel.userTaskDayBean.getTaskId())) {
                    viewModel.updateUserTask();
                } else {
                    viewModel.addUserTask();
                }
            }
        });
        binding.titleBar2.setLeftOnClickListener(view -> viewModel.changeSetScheduleDataPage());
        binding.titleBar2.setRightOnClickListener(view -> {
            // The time-picker page is confirmed only when checkEndTime passes. Then the labels and
            // times are refreshed and the page switches back. On failure a toast is shown and the
            // page stays.
            if (viewModel.checkEndTime()) {
                viewModel.showStartAndFinishText(viewModel.startCalendar, viewModel.endCalendar);
                viewModel.initStartAndEndTime();
                viewModel.changeSetScheduleDataPage();
            } else {
                ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_schedule_end_time_error));
            }
        });

        // Calendar settings give the default colour tint and visibility. The tint is skipped when
        // the colour is null or empty.
        if (viewModel.calendarSettingBean != null) {
            if (viewModel.calendarSettingBean.getColor() != null && !"".equals(viewModel.calendarSettingBean.getColor())) {
                binding.ivThemeColorIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(viewModel.calendarSettingBean.getColor())));
            }
            // This overwrites any isPublic value set earlier with the setting's value, converted
            // to a string.
            viewModel.isPublic = String.valueOf(viewModel.calendarSettingBean.getIsPublic());
        }

        // In edit mode the title field is prefilled with the existing task name.
        if (viewModel.userTaskDayBean != null) {
            binding.tvScheduleTitle.setText(viewModel.userTaskDayBean.getTaskName());
        }
    }

    @Override
    public void initData() {
        super.initData();
        String account = WeiWoUserUtils.getAccount();
        // Settings are looked up by the logged-in account, and only the first result is used. A
        // null or empty result leaves calendarSettingBean as it was.
        List<CalendarSettingBean> calendarSettingBeans = CalendarSettingBeanDaoUtils.getInstance(context).queryCalendarSettingBeanByQueryBuilder(account);
        if (calendarSettingBeans != null && calendarSettingBeans.size() > 0) {
            viewModel.calendarSettingBean = calendarSettingBeans.get(0);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        // Whether this extra is present decides between edit mode and add mode for the whole
        // screen.
        viewModel.userTaskDayBean = (FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean) getIntent().getSerializableExtra("WeiWoAddScheduleActivity_userTaskDayBean");
        if (viewModel.userTaskDayBean != null) {
            Logger.e("WeiWoScheduleAddActivity", "userTaskDayBean:" + viewModel.userTaskDayBean.toString());
            setUserTaskDayBeanData();

            //设置创建人信息，被编辑的日程会显示，添加日程不会显示
            binding.tvCreatPerson.setText(viewModel.userTaskDayBean.getCreateName());
            binding.rlCreatUsersLayout.setVisibility(View.VISIBLE);
            binding.horizontalLineUser.setVisibility(View.VISIBLE);
            binding.rlGreatGroupLayout.setVisibility(View.VISIBLE);

        } else {
            // In add mode the caller supplies the time range as serialized Calendar extras.
            viewModel.startCalendar = (Calendar) getIntent().getSerializableExtra("WeiWoAddScheduleActivity_schedule_start_calendar");
            viewModel.endCalendar = (Calendar) getIntent().getSerializableExtra("WeiWoAddScheduleActivity_schedule_end_calendar");

            //添加日程没有创建人，不显示
            binding.rlCreatUsersLayout.setVisibility(View.GONE);
            binding.horizontalLineUser.setVisibility(View.GONE);
            binding.rlGreatGroupLayout.setVisibility(View.GONE);

        }
        // Both modes end here, so the time labels are built from whichever start and end calendars
        // were set above.
        viewModel.formatTimeBlock();
        viewModel.showStartAndFinishText(viewModel.startCalendar, viewModel.endCalendar);
        viewModel.initStartAndEndTime();
    }


    /**
     * 描述：用被编辑日程的数据填充界面
     */
    private void setUserTaskDayBeanData() {

        // Copies the edited task's data into the view model and the labels. Participants are
        // appended to the existing lists, not replacing them.
        viewModel.themeColor = (viewModel.userTaskDayBean.getColor());

        //日程参与人
        if (!TextUtils.isEmpty(viewModel.userTaskDayBean.getUsers())) {
            // Accounts and names are split from two separate comma strings. Their index pairing
            // relies on both strings listing the same people in the same order.
            String[] accountArray = viewModel.userTaskDayBean.getUsers().split(",");
            for (int i = 0; i < accountArray.length; i++) {
                viewModel.joinScheduleAccountsByShow.add(accountArray[i]);
                viewModel.joinScheduleAccountsAll.add(accountArray[i]);
            }
        }
        if (!TextUtils.isEmpty(viewModel.userTaskDayBean.getUsersName())) {
            String[] namesAarray = viewModel.userTaskDayBean.getUsersName().split(",");
            for (int i = 0; i < namesAarray.length; i++) {
                viewModel.joinScheduleNamesByShow.add(namesAarray[i]);
                viewModel.joinScheduleNamesAll.add(namesAarray[i]);
            }
        }

        //设置日程相关人展示的text
        viewModel.setJionPersonText();

        // If either time fails to parse, the start and end calendars stay unchanged. The colour,
        // visibility and busy labels are also skipped, because they sit in the same block.
        try {
            //开始结束时间
            Date startDate = viewModel.requestFormat.parse(viewModel.userTaskDayBean.getTaskTime());
            Date endDate = viewModel.requestFormat.parse(viewModel.userTaskDayBean.getEndTime());
            viewModel.startCalendar = Calendar.getInstance();
            viewModel.startCalendar.setTime(startDate);
            viewModel.endCalendar = Calendar.getInstance();
            viewModel.endCalendar.setTime(endDate);


            // The tint is applied only for a colour that is non-null, not "null" and not empty,
            // because parseColor would throw on those values.
            if (viewModel.themeColor != null && !"null".equals(viewModel.themeColor) && !"".equals(viewModel.themeColor)) {
                binding.ivThemeColorIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(viewModel.userTaskDayBean.getColor())));
            }


            // Values other than "0" and "1" leave the visibility label as it is. The busy label
            // below works the same way.
            if (SCHEDULE_PUBLIC.equals(viewModel.userTaskDayBean.getIsPublic())) {
                binding.tvScopeOfDisclosure.setText("公开");
            } else if (SCHEDULE_SECRET.equals(viewModel.userTaskDayBean.getIsPublic())) {
                binding.tvScopeOfDisclosure.setText("秘密");
            }


            if (SCHEDULE_BUSY.equals(viewModel.userTaskDayBean.getIsbusy())) {
                binding.tvBusyEdit.setText("忙碌");
            } else if (SCHEDULE_FREE.equals(viewModel.userTaskDayBean.getIsbusy())) {
                binding.tvBusyEdit.setText("空闲");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
