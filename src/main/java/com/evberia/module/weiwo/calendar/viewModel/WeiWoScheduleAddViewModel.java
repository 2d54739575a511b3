/*
 * Backs the add/edit schedule screen. It keeps the start and end moments as separate year, month,
 * day, hour and minute fields, which the wheel picker fragments write into according to
 * setWhichTime. checkTime and formatData rebuild startCalendar, endCalendar, startDate and endDate
 * from those fields. Participants are held in paired "All" and "ByShow" lists, where the
 * "weiwoScheduleAddPerson" entry is the add tile and is skipped whenever the lists are joined for
 * a request. addUserTask and updateUserTask first run buildAddOrUpdataSchedule, then send through
 * the model. startCalendar and endCalendar start null and must be assigned before checkTime or
 * initStartAndEndTime runs.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.animation.Animator;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.animation.listener.EndAnimatorListener;
import com.evberia.lib.common.animation.listener.SrartAnimatorListener;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.CalendarSettingBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.ScheduleAssociationGroupBean;
import com.evberia.module.weiwo.base.greendao.daoutils.ScheduleAssociationGroupBeanDaoUtils;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.widget.wheel.DatePickerFragment;
import com.evberia.module.weiwo.base.widget.wheel.TimePickerFragment;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleChooseColorsActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoSchedulePersonsActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleScopeDisclosureActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleSelectIsBusy;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleSetRemindTimeActivity;
import com.evberia.module.weiwo.calendar.adapter.WeiWoScheduleAddPersonAdapter;
import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityScheduleAddBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoScheduleAddModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 文件描述: 添加日程
 * 功能说明: 视图模型层 ViewModel
 */
public class WeiWoScheduleAddViewModel extends WeiWoBaseViewModel<WeiwoActivityScheduleAddBinding, WeiWoScheduleAddModel> {

    /**
     * Rebuilt on each setJionPersonText call and null until the first one.
     */
    public WeiWoScheduleAddPersonAdapter weiWoSchedulePersonAdapter;

    /**
     * UP and DOWN are the directions for animationShow, SET_START and SET_END are the values of
     * setWhichTime, and TYPE_DATE and TYPE_TIME are the values of setWhichType; they are only
     * compared for equality.
     */
    public static final int UP = 100001, DOWN = 100002, SET_START = 100003, SET_END = 100004, TYPE_DATE = 100005, TYPE_TIME = 100006;
    /**
     * moreItemLayoutIsShow starts true, so the first openOrCloseMore collapses the section;
     * datePickerIsShow is set by animationShow and stops setStartOrEndTimeClick from reopening the
     * picker.
     */
    public boolean moreItemLayoutIsShow = true, datePickerIsShow = false;
    /**
     * Chooses which end the picker callbacks write into and which pane gets highlighted or marked
     * red.
     */
    public int setWhichTime = SET_START;
    /**
     * Both picker fragments are single instances that replaceFragment swaps in and out of the
     * wheel container; showSheelDatePick reattaches their listeners each time.
     */
    DatePickerFragment datePickerFragment = new DatePickerFragment();
    TimePickerFragment timePickerFragment = new TimePickerFragment();

    /**
     * Set by whichever picker scrolled last; formatData parses to the minute for TYPE_TIME and to
     * the day for TYPE_DATE.
     */
    public int setWhichType = TYPE_TIME;

    /**
     * Strings because the time picker delivers strings; formatData runs Integer.parseInt on them,
     * so they must hold digits before checkTime, whose catch handles ParseException only.
     */
    public String startHour, startMinute, endHour, endMinute;
    /**
     * Months are zero-based like Calendar.MONTH: the date picker's month "3" is stored as 2 and
     * shown again as "3月".
     */
    public int startYear, startMonth, startDay, endYear, endMonth, endDay;
    /**
     * The values formatted into taskTime and endTime; filled by formatData or formatTimeBlock.
     */
    public Date startDate, endDate;
    /**
     * Never created in this class, so the owner must assign them before any validation or field
     * extraction.
     */
    public Calendar startCalendar, endCalendar;

    /**
     * Display formats for the picker header; they and requestFormat use the default locale.
     */
    SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    SimpleDateFormat hourMuniteFormat = new SimpleDateFormat("HH:mm");
    /**
     * Produces the "yyyy-MM-dd HH:mm:ss" strings sent as taskTime and endTime.
     */
    public SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /*参加人名称*/
    public String personNames = "";
    /**
     * ByShow holds at most SHOW_JOIN_SCHEDULE_PERSONS_COUNT names plus the add tile for the strip;
     * All is the full list joined into usersNames.
     */
    public List<String> joinScheduleNamesByShow = new ArrayList<>();
    /**
     * jumpSchedulePersons reads this list at the same indexes as joinScheduleAccountsAll, so the
     * two must stay the same length and in the same order.
     */
    public List<String> joinScheduleNamesAll = new ArrayList<>();


    /*实际参加人(含自己)*/
    public String personAccounts = "";
    /**
     * Same split as the names: ByShow feeds the strip count, All is joined into the users
     * parameter.
     */
    public List<String> joinScheduleAccountsByShow = new ArrayList<>();
    public List<String> joinScheduleAccountsAll = new ArrayList<>();

    //是否公开 1-公开，0-秘密
    public String isPublic = "1";

    //日程配色
    public String themeColor = null;

    //是否忙碌 0-空闲 1-忙碌
    public String isbusy = "1";

    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    //推送时间
    public String pushTime = null;

    /**
     * The signed-in user; buildAddOrUpdataSchedule puts this account first in
     * joinScheduleAccountsByShow when it is missing.
     */
    public PersonEntity localConstantpersonEntity = new PersonEntity();

    /**
     * Request arguments: the creator fields are set once in the constructor, and taskName,
     * taskTime, endTime, users and usersNames are refilled by buildAddOrUpdataSchedule just before
     * each request.
     */
    String sysId,
            createId,/*创建人账号*/
            createName,/*创建人名称*/
            taskName,/*任务名称*/
            taskTime,/*任务开始时间*/
            endTime,/*任务结束时间*/
            users,/*实际参加人*/
            usersNames,/*用户名称*/
            address;/*地址*/

    /**
     * With six accounts, the strip shows the first four plus the add tile, five items in all.
     */
    public static final int SHOW_JOIN_SCHEDULE_PERSONS_COUNT = 4;


    public CalendarSettingBean calendarSettingBean;
    /**
     * Supplies the task id to updateUserTask and creatGroup, so it must be set before either runs.
     */
    public FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean userTaskDayBean;

    /**
     * Reads the account and name of the current login once, so the creator fields and the self
     * entity reflect the login at construction time.
     */
    public WeiWoScheduleAddViewModel(Application application) {
        super(application);
        this.model = new WeiWoScheduleAddModel();
        sysId = "YOUR_SYS_ID";
        createId = WeiWoUserUtils.getAccount();
        createName = LocalConstants.getInstance().getWeiWoLoginInfo().getName();
        address = "address";
        localConstantpersonEntity.setAccount(WeiWoUserUtils.getAccount());
        localConstantpersonEntity.setName(LocalConstants.getInstance().getWeiWoLoginInfo().getName());

    }

    /**
     * Data-binding click handler for the "more" row.
     */
    public void openMoreItem(View view) {
        openOrCloseMore();
    }

    /**
     * Opens the contacts screen with a flag that asks it to pick people for a schedule; nothing is
     * read back here.
     */
    public void addSchedulePersion(View view) {
        ARouter.getInstance().build("/contacts/WeiWoContactsActivity")
                .withBoolean("WeiWoAddScheduleActivity_select_people_for_schedule", true).navigation();
    }

    /**
     * Targets the start pane: yellow start header, white top layout, then the switch to the picker
     * page.
     */
    public void setScheduleStartTime(View view) {
        setWhichTime = SET_START;
        setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_yellow, R.drawable.shape_background_whiteffffff_radius4);
        changeSetTimePage(view);
    }

    /**
     * Targets the end pane by swapping the highlight colours, then switches to the picker page.
     */
    public void setScheduleFinishTime(View view) {
        setWhichTime = SET_END;
        setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_white, R.drawable.shape_background_yellowfcce00_radius4);
        changeSetTimePage(view);
    }

    /**
     * Fades the data page out over 500 ms and slides the time header in at the same time; the data
     * layout is hidden only when the fade ends, so the fade stays visible.
     */
    private void changeSetTimePage(View view) {
        AnimationCommon.getCommom().startAlphaAnima(binding.rlSetMeetingDataLayout, 1f, 0f, 1, 500, new EndAnimatorListener() {
            @Override
            public void animationEnd(Animator animation) {
                binding.rlSetMeetingDataLayout.setVisibility(View.INVISIBLE);
            }
        });
        AnimationCommon.getCommom().startTransYAnimation(binding.llSetTimeTopLayout, 300, 0, 500, new SrartAnimatorListener() {
            @Override
            public void animationStart(Animator animation) {
                binding.llSetTimeTopLayout.setVisibility(View.VISIBLE);
            }
        });
        showSheelDatePick(view);
    }

    /**
     * 创建会议
     */
    public void creatGroup(View view) {
        // Looks up the local groups linked to the current task id.
        List<ScheduleAssociationGroupBean> list = ScheduleAssociationGroupBeanDaoUtils.getInstance(context).queryScheduleAssociationGroupBeanByQueryBuilderByTaskId(userTaskDayBean.getTaskId());
        if (list != null) {
            list.size();
        }
    }

    /**
     * Reverses changeSetTimePage: the layout is made visible when the fade starts, because
     * changeSetTimePage left it INVISIBLE, and it slides in alongside the fade.
     */
    public void changeSetScheduleDataPage() {
        AnimationCommon.getCommom().startAlphaAnima(binding.rlSetMeetingDataLayout, 0f, 1f, 1, 500, new SrartAnimatorListener() {
            @Override
            public void animationStart(Animator animation) {
                binding.rlSetMeetingDataLayout.setVisibility(View.VISIBLE);
            }
        });

        AnimationCommon.getCommom().startTransYAnimation(binding.rlSetMeetingDataLayout, -300, 0, 500);
    }

    /**
     * A click on any other view keeps the current target but still validates; the picker opens
     * only if animationShow has not yet marked it shown.
     */
    public void setStartOrEndTimeClick(View view) {
        if (view.getId() == R.id.ll_set_start_time_layout) {
            setWhichTime = SET_START;
            setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_yellow, R.drawable.shape_background_whiteffffff_radius4);
        } else if (view.getId() == R.id.ll_set_end_time_layout) {
            setWhichTime = SET_END;
            setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_white, R.drawable.shape_background_yellowfcce00_radius4);
        }

        // An invalid range turns only the active side red; the other side keeps the colours set
        // just above.
        if (!checkTime()) {
            if (SET_START == setWhichTime) {
                binding.llSetStartTimeLayout.setBackgroundResource(R.mipmap.icon_meeting_start_time_top_bg_red);
            } else if (SET_END == setWhichTime) {
                binding.llSetTimeTopLayout.setBackgroundResource(R.drawable.shape_background_redfd0100_radius4);
            }
        }

        if (datePickerIsShow) {
            return;
        }
        showSheelDatePick(view);
    }


    /**
     * 设置公开范围
     */
    public void scopeDisclosure(View view) {

        Bundle bundle = new Bundle();
        bundle.putInt("swich_set_scope_disclosure_key", 110005);
        bundle.putString("WeiWoScopeDisclosureActivity_sechedule_isPublic", isPublic);
        startActivity(WeiWoScheduleScopeDisclosureActivity.class, bundle);

    }

    /**
     * 选择背景颜色
     */
    public void selectColors(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("swich_set_colors_key", 110005);
        startActivity(WeiWoScheduleChooseColorsActivity.class, bundle);
    }

    /**
     * The first resource goes to the start layout and the second to the top layout, matching how
     * the start and end highlights swap them.
     */
    private void setStateBackground(int llSetStartTimeLayoutBackgroubd, int llSetTimeTopLayoutBackgroubd) {
        binding.llSetStartTimeLayout.setBackgroundResource(llSetStartTimeLayoutBackgroubd);
        binding.llSetTimeTopLayout.setBackgroundResource(llSetTimeTopLayoutBackgroubd);
    }

    /**
     * Runs after every picker scroll: an invalid range marks the active side red, and a valid one
     * restores that side's normal highlight.
     */
    private void setBackgroundByState() {
        if (!checkTime()) {
            if (SET_START == setWhichTime) {
                binding.llSetStartTimeLayout.setBackgroundResource(R.mipmap.icon_meeting_start_time_top_bg_red);
            } else if (SET_END == setWhichTime) {
                binding.llSetTimeTopLayout.setBackgroundResource(R.drawable.shape_background_redfd0100_radius4);
            }
        } else {
            if (SET_START == setWhichTime) {
                setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_yellow,
                        R.drawable.shape_background_whiteffffff_radius4);
            } else if (SET_END == setWhichTime) {
                setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_white,
                        R.drawable.shape_background_yellowfcce00_radius4);
            }
        }

    }

    /**
     * 检查时间是否合理
     */
    public boolean checkTime() {
        // formatData also refreshes startDate and endDate as a side effect, so a validation pass
        // updates the values later sent to the server.
        try {
            formatData();
            // Compares the calendars rather than startDate and endDate, so the minute fields
            // always count; equal start and end, such as 10:00 to 10:00, is rejected.
            if (endCalendar.getTime().getTime() <= startCalendar.getTime().getTime()) {
                Logger.e("WeiWoAddScheduleViewModel", "结束时间小于开始时间");
                return false;
            } else if (endCalendar.getTime().getTime() <= System.currentTimeMillis()) {
                Logger.e("WeiWoAddScheduleViewModel", "结束时间小于当前时间");
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so a parse failure counts as invalid.
        return false;
    }

    /**
     * Calendar.set with five arguments leaves seconds and milliseconds as they already were in
     * each calendar, so those leftovers still take part in checkTime's comparison.
     */
    public void formatData() throws ParseException {
        startCalendar.set(startYear, startMonth, startDay, Integer.parseInt(startHour), Integer.parseInt(startMinute));
        endCalendar.set(endYear, endMonth, endDay, Integer.parseInt(endHour), Integer.parseInt(endMinute));
        String startTimeString = null, endTimeString = null;
        SimpleDateFormat format = null;
        if (TYPE_TIME == setWhichType) {
            format = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
            // Adds one to the month to undo the zero-based storage: month 2, day 5, hour "9",
            // minute "7" gives "...-3-5-9-7", which the default lenient parsing accepts without
            // zero padding.
            startTimeString = startYear + "-" + (startMonth + 1) + "-" + startDay + "-" + startHour + "-" + startMinute;
            endTimeString = endYear + "-" + (endMonth + 1) + "-" + endDay + "-" + endHour + "-" + endMinute;
        } else if (TYPE_DATE == setWhichType) {
            // In date mode the hour and minute are left out, so startDate and endDate fall at
            // midnight of their days.
            format = new SimpleDateFormat("yyyy-MM-dd");
            startTimeString = startYear + "-" + (startMonth + 1) + "-" + startDay;
            endTimeString = endYear + "-" + (endMonth + 1) + "-" + endDay;
        }
        startDate = format.parse(startTimeString);
        endDate = format.parse(endTimeString);

    }


    /**
     * Fills both the picker header and the data-page texts for each side, with the weekday name
     * from DateTimeCommon placed after the month and day.
     */
    public void showStartAndFinishText(Calendar mStartCalendar, Calendar mEndCalendar) {
        String monthDay = monthDayFormat.format(mStartCalendar.getTime());
        String hourMunite = hourMuniteFormat.format(mStartCalendar.getTime());
        String week = DateTimeCommon.getCommom().dateToWeek(mStartCalendar);
        binding.tvStartDateDay.setText(monthDay + " " + week);
        binding.tvStartDate.setText(monthDay + " " + week);
        binding.tvStartDateHour.setText(hourMunite);
        binding.tvStartTime.setText(hourMunite);

        String endmonthDay = monthDayFormat.format(mEndCalendar.getTime());
        String endhourMunite = hourMuniteFormat.format(mEndCalendar.getTime());
        String endweek = DateTimeCommon.getCommom().dateToWeek(mEndCalendar);
        binding.tvEndDateDay.setText(endmonthDay + " " + endweek);
        binding.tvEndDate.setText(endmonthDay + " " + endweek);
        binding.tvEndDateHour.setText(endhourMunite);
        binding.tvEndTime.setText(endhourMunite);
    }

    /**
     * Takes the dates straight from the calendars without parsing, so the time of day and the
     * seconds are kept even in date mode.
     */
    public void formatTimeBlock() {
        startDate = startCalendar.getTime();
        endDate = endCalendar.getTime();
    }

    /**
     * Inverse of formatData's set calls: splits the calendars into the fields the pickers edit;
     * hour and minute come out unpadded, so 9:05 becomes "9" and "5".
     */
    public void initStartAndEndTime() {
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        startHour = String.valueOf(startCalendar.get(Calendar.HOUR_OF_DAY));
        startMinute = String.valueOf(startCalendar.get(Calendar.MINUTE));

        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        endHour = String.valueOf(endCalendar.get(Calendar.HOUR_OF_DAY));
        endMinute = String.valueOf(endCalendar.get(Calendar.MINUTE));
    }

    /**
     * 显示日期布局
     */
    private void showSheelDatePick(View view) {
        // Listeners are re-registered on every opening, and the time picker is always the one
        // shown first.
        initDatePickerFragment();
        initTimePickerFragment();
        replaceFragment(timePickerFragment);
        animationShow(binding.rlWheelContextLayout, UP);
    }

    /**
     * Opens the busy or free chooser without extras; setBusyShow renders whatever isbusy later
     * holds.
     */
    public void selectBusy(View view) {
        startActivity(WeiWoScheduleSelectIsBusy.class);

    }

    public void setRemindTime(View view) {
        startActivity(WeiWoScheduleSetRemindTimeActivity.class);
    }

    /**
     * Both fragments report start and end button taps to the same clickListener.
     */
    private void initDatePickerFragment() {
        datePickerFragment.setEndClickListener(clickListener);
        datePickerFragment.setStartClickListener(clickListener);
        datePickerFragment.setSwitchAllDayListener(new DatePickerFragment.SwitchAllDayListener() {
            @Override
            public void onSetChenck(boolean chenck) {
                // Turning all-day off swaps in the time picker and sets this fragment's switch
                // back on, so it shows all-day again the next time it appears.
                if (!chenck) {
                    replaceFragment(timePickerFragment);
                    datePickerFragment.setSwitchAllDayState(true);
                }
            }
        });
        datePickerFragment.setDatePickListener(new DatePickerFragment.OnDatePickListener() {
            @Override
            public void onScrollToDate(String year, String month, String day, String week) {
                Logger.e("onScrollToDate", "month:" + month);
                try {
                    if (SET_START == setWhichTime) {
                        startYear = Integer.parseInt(year);
                        // This picker sends 1-based month strings, hence the subtraction; the
                        // display adds the one back.
                        startMonth = Integer.parseInt(month) - 1;
                        startDay = Integer.parseInt(day);

                        binding.tvStartDateDay.setText(startYear + "年" + (startMonth + 1) + "月" + startDay + "日");
                        binding.tvStartDateHour.setText(week);
                        binding.tvStartDate.setText(startYear + "年" + (startMonth + 1) + "月" + startDay + "日");
                        binding.tvStartTime.setText(week);
                    } else if (SET_END == setWhichTime) {
                        endYear = Integer.parseInt(year);
                        endMonth = Integer.parseInt(month) - 1;
                        endDay = Integer.parseInt(day);
                        // In the end branch the shared header texts tvStartDateDay and
                        // tvStartDateHour are also written, so the top header always shows the
                        // side being edited, with the weekday in the time slot.
                        binding.tvStartDateDay.setText(endYear + "年" + (endMonth + 1) + "月" + endDay + "日");
                        binding.tvStartDateHour.setText(week);
                        binding.tvEndDate.setText(endYear + "年" + (endMonth + 1) + "月" + endDay + "日");
                        binding.tvEndTime.setText(week);
                    }

                    // Switches formatData to date-only parsing; a non-numeric value skips this
                    // step and is only logged.
                    setWhichType = TYPE_DATE;
                    setBackgroundByState();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Same structure as the date picker, with the all-day switch working the other way round.
     */
    private void initTimePickerFragment() {
        timePickerFragment.setEndClickListener(clickListener);
        timePickerFragment.setStartClickListener(clickListener);
        timePickerFragment.setSwitchAllDayListener(new DatePickerFragment.SwitchAllDayListener() {
            @Override
            public void onSetChenck(boolean chenck) {
                // Turning all-day on swaps in the date picker and sets this fragment's switch back
                // off for next time.
                if (chenck) {
                    replaceFragment(datePickerFragment);
                    timePickerFragment.setSwitchAllDayState(false);
                }
            }
        });
        timePickerFragment.setOnTimePickListener(new TimePickerFragment.OnTimePickListener() {
            @Override
            public void onScrollToDate(int year, int month, int day, String week, String hour, String minute) {
                try {
                    if (SET_START == setWhichTime) {
                        startYear = year;
                        // This callback's month is already zero-based and is stored as it is;
                        // month 0 is shown as "1月".
                        startMonth = month;
                        startDay = day;
                        startHour = hour;
                        startMinute = minute;
                        binding.tvStartDateDay.setText(startMonth + 1 + "月" + startDay + "日  " + week);
                        binding.tvStartDateHour.setText(startHour + "时" + startMinute + "分");
                        binding.tvStartDate.setText(startMonth + 1 + "月" + startDay + "日  " + week);
                        binding.tvStartTime.setText(startHour + "时" + startMinute + "分");

                    } else if (SET_END == setWhichTime) {
                        endYear = year;
                        endMonth = month;
                        endDay = day;
                        endHour = hour;
                        endMinute = minute;
                        binding.tvStartDateDay.setText(endMonth + 1 + "月" + endDay + "日  " + week);
                        binding.tvStartDateHour.setText(endHour + "时" + endMinute + "分");
                        binding.tvEndDate.setText(endMonth + 1 + "月" + endDay + "日  " + week);
                        binding.tvEndTime.setText(endHour + "时" + endMinute + "分");
                    }

                    // Switches formatData back to minute precision before the new range is
                    // validated.
                    setWhichType = TYPE_TIME;
                    setBackgroundByState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared by the start and end buttons inside both pickers; it does the same as
     * setStartOrEndTimeClick but never opens the picker.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_start_time_btn) {
                setWhichTime = SET_START;
                setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_yellow, R.drawable.shape_background_whiteffffff_radius4);
            } else if (v.getId() == R.id.tv_end_time_btn) {
                setWhichTime = SET_END;
                setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_white, R.drawable.shape_background_yellowfcce00_radius4);

            }

            if (!checkTime()) {
                if (SET_START == setWhichTime) {
                    binding.llSetStartTimeLayout.setBackgroundResource(R.mipmap.icon_meeting_start_time_top_bg_red);
                } else if (SET_END == setWhichTime) {
                    binding.llSetTimeTopLayout.setBackgroundResource(R.drawable.shape_background_redfd0100_radius4);
                }
            }
        }
    };


    /**
     * The flag is flipped first, so the value passed to the animation is the target state; the
     * arrow rotates from 0 to 90 degrees when expanding and back when collapsing. context must be
     * a WeiWoBaseActivity for the cast.
     */
    public void openOrCloseMore() {
        moreItemLayoutIsShow = !moreItemLayoutIsShow;
        AnimationCommon.getCommom().animHeightToView((WeiWoBaseActivity) context, binding.llMoreItemLayout, moreItemLayoutIsShow, 500L);
        if (moreItemLayoutIsShow) {
            AnimationCommon.getCommom().startRotateAnimation(binding.ivSelectMoreRight, 0f, 90f, 500, 0);
        } else {
            AnimationCommon.getCommom().startRotateAnimation(binding.ivSelectMoreRight, 90f, 0f, 500, 0);
        }
    }

    /**
     * context must be a BaseActivity; commit is asynchronous, so the new fragment is attached
     * after this method returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rl_wheel_context_layout, fragment);
        transaction.commit();
    }

    /**
     * Offsets are fractions of the parent: UP slides from one parent height below into place, and
     * DOWN slides out to that position. Callers must pass UP or DOWN, since any other value leaves
     * the animation null. The shown flag is set in either case.
     */
    public void animationShow(View view, int upOrDown) {
        datePickerIsShow = true;
        TranslateAnimation translateAnimation = null;
        if (UP == upOrDown) {
            view.setVisibility(View.VISIBLE);
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        } else if (DOWN == upOrDown) {
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);

            // The view is set GONE before the slide-out starts.
            view.setVisibility(View.GONE);
        }

        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(AnimationUtils.loadInterpolator(context,
                android.R.anim.accelerate_decelerate_interpolator));

        view.startAnimation(translateAnimation);
    }

    /**
     * No start gives false; a start with no end gives true; otherwise the end must be strictly
     * later, so equal times give false.
     */
    public boolean checkEndTime() {
        if (startDate == null) {
            return false;
        } else if (endDate == null) {
            return true;
        } else {
            return endDate.getTime() > startDate.getTime();
        }
    }


    /**
     * 组装 添加 或者 修改 用户日程任务
     *
     * @return 标题和开始时间校验通过时返回 true
     */
    private boolean buildAddOrUpdataSchedule() {
        // A blank title or a missing startDate stops the request with a toast. endDate is not
        // checked, so it must already be set before the formatting below.
        if (binding.tvScheduleTitle.getText().toString() == null || "".equals(binding.tvScheduleTitle.getText().toString())) {
            ToastCommon.getCommon().showShort(context.getText(R.string.schedule_title_null_warn));
            return false;
        }

        if (startDate == null) {
            ToastCommon.getCommon().showShort(context.getText(R.string.schedule_start_time_warn));
            return false;
        }
        // The self account is added only to the display list; the joined users string comes from
        // joinScheduleAccountsAll.
        if (!joinScheduleAccountsByShow.contains(localConstantpersonEntity.getAccount())) {
            joinScheduleAccountsByShow.add(0, localConstantpersonEntity.getAccount());
        }

        personAccounts = "";
        // Joins the full list without the add tile: ["a", "weiwoScheduleAddPerson", "b"] becomes
        // "a,b," and is then trimmed to "a,b".
        for (int i = 0; i < joinScheduleAccountsAll.size(); i++) {
            if (!"weiwoScheduleAddPerson".equals(joinScheduleAccountsAll.get(i))) {
                personAccounts += joinScheduleAccountsAll.get(i) + ",";
            }
        }
        // Cuts the trailing comma whenever the string is longer than one character; an empty list
        // stays "".
        if (personAccounts != null && personAccounts.length() > 1) {
            personAccounts = personAccounts.substring(0, personAccounts.length() - 1);
        }
        personNames = "";
        for (int i = 0; i < joinScheduleNamesAll.size(); i++) {
            if (!"weiwoScheduleAddPerson".equals(joinScheduleNamesAll.get(i))) {
                personNames += joinScheduleNamesAll.get(i) + ",";
            }
        }
        if (personNames != null && personNames.length() > 1) {
            personNames = personNames.substring(0, personNames.length() - 1);
        }


        // Snapshots the form into the request fields that addUserTask and updateUserTask pass to
        // the model.
        taskName = binding.tvScheduleTitle.getText().toString();
        taskTime = requestFormat.format(startDate);
        endTime = requestFormat.format(endDate);
        users = personAccounts;
        usersNames = personNames;
        address = "address";
        return true;
    }

    /**
     * 添加用户日程
     */
    public void addUserTask() {
        // Stops here after the validation toast, so no request is sent.
        if (!buildAddOrUpdataSchedule()) {
            return;
        }

        model.addUserTask(context, sysId, createId, createName, taskName, taskTime, endTime, users, usersNames,
                themeColor, isPublic, isbusy, address, pushTime, new CallbackSucOrFail(this) {
                    @Override
                    public void success(String resultString) {
                        try {
                            // Success requires a "ret" of 0; any other value leaves the screen
                            // open with no message.
                            JSONObject jsonObject = JSON.parseObject(resultString);
                            if (jsonObject != null) {
                                // The cast unboxes an Integer; a missing or non-integer "ret"
                                // throws, and the catch below swallows the exception.
                                int ret = (int) jsonObject.get("ret");
                                if (ret == 0) {
                                    ToastCommon.getCommon().showShort(WeiWoScheduleAddViewModel.this.context.getString(R.string.weiwo_add_schedule_success));
                                    // Other screens listening on this key are told that a task was
                                    // added before this screen closes.
                                    LiveEventBus.get("weiwo_schedule_add_activity_add_usertask_success").post(true);
                                    WeiWoScheduleAddViewModel.this.finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String resultString) {
                        // Shows the server's message, or a fixed retry message with code 101 when
                        // the message is empty.
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
                    }
                });
    }

    /**
     * 修改用户日程
     */
    public void updateUserTask() {
        if (!buildAddOrUpdataSchedule()) {
            return;
        }
        // Uses the task id of userTaskDayBean to name the task being changed.
        model.updateUserTask(context, userTaskDayBean.getTaskId(), sysId, createId, createName, taskName, taskTime, endTime, users, usersNames,
                themeColor, isPublic, isbusy, address, pushTime, new CallbackSucOrFail(this) {
                    @Override
                    public void success(String resultString) {
                        try {
                            Logger.e("WeiWoAddScheduleViewModel", "resultString:" + resultString);
                            JSONObject jsonObject = JSON.parseObject(resultString);
                            if (jsonObject != null) {
                                int ret = (int) jsonObject.get("ret");
                                if (ret == 0) {
                                    ToastCommon.getCommon().showShort(WeiWoScheduleAddViewModel.this.context.getString(R.string.weiwo_add_schedule_success));
                                    WeiWoScheduleAddViewModel.this.finish();
                                }
                            }
                            // Posted whatever "ret" is, so listeners refresh even when the update
                            // was rejected.
                            LiveEventBus.get("weiwo_schedule_add_activity_add_usertask_success").post(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String resultString) {
                        // The error path also posts the same refresh event before showing its
                        // message.
                        LiveEventBus.get("weiwo_schedule_add_activity_add_usertask_success").post(true);
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
                    }
                });
    }

    /**
     * Shows the participant strip in place of the add text and rebuilds the adapter each time.
     */
    public void setJionPersonText() {

        binding.personRecyclerView.setVisibility(View.VISIBLE);
        binding.tvAddPerson.setVisibility(View.GONE);

        // The count is taken before truncation and before the add tile is appended, so six
        // accounts show "6人" while only four faces appear.
        binding.tvPersonCount.setText(this.joinScheduleAccountsByShow.size() + "人");
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);


        binding.personRecyclerView.setLayoutManager(manager);
        weiWoSchedulePersonAdapter = new WeiWoScheduleAddPersonAdapter(binding.personRecyclerView, R.layout.weiwo_item_schedule_add_person);
        binding.personRecyclerView.setAdapter(weiWoSchedulePersonAdapter);
        weiWoSchedulePersonAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                String str = weiWoSchedulePersonAdapter.getData().get(position);
                // Only the add tile reacts to a tap; it opens the same contacts picker as
                // addSchedulePersion.
                if ("weiwoScheduleAddPerson".equals(str)) {
                    ARouter.getInstance().build("/contacts/WeiWoContactsActivity")
                            .withBoolean("WeiWoAddScheduleActivity_select_people_for_schedule", true).navigation();
                }
            }
        });

        if (this.joinScheduleAccountsByShow.size() > SHOW_JOIN_SCHEDULE_PERSONS_COUNT) {
            // subList returns a view of the previous list, so the add-tile append below writes
            // through to that list.
            joinScheduleAccountsByShow = joinScheduleAccountsByShow.subList(0, SHOW_JOIN_SCHEDULE_PERSONS_COUNT);
        }
        if (!joinScheduleAccountsByShow.contains("weiwoScheduleAddPerson")) {
            joinScheduleAccountsByShow.add("weiwoScheduleAddPerson");
        }

        if (this.joinScheduleNamesByShow.size() > SHOW_JOIN_SCHEDULE_PERSONS_COUNT) {
            joinScheduleNamesByShow = joinScheduleNamesByShow.subList(0, SHOW_JOIN_SCHEDULE_PERSONS_COUNT);
        }
        if (!joinScheduleNamesByShow.contains("weiwoScheduleAddPerson")) {
            joinScheduleNamesByShow.add("weiwoScheduleAddPerson");
        }
        // Names are shown when present; the account list is the fallback source for the strip.
        if (joinScheduleNamesByShow != null && joinScheduleNamesByShow.size() > 0) {
            this.weiWoSchedulePersonAdapter.setData(joinScheduleNamesByShow);
        } else if (joinScheduleAccountsByShow != null && joinScheduleAccountsByShow.size() > 0) {
            this.weiWoSchedulePersonAdapter.setData(joinScheduleAccountsByShow);
        }
    }

    /**
     * 跳转 显示 人员
     */
    public void jumpSchedulePersons(View view) {
        // Both filtered lists are built at the same indexes, so each account stays paired with its
        // name when the persons screen receives them as JSON.
        List<String> joinScheduleAccountsAllNoAddPerson = new ArrayList<>();
        List<String> joinScheduleNamesAllNoAddPerson = new ArrayList<>();

        for (int i = 0; i < joinScheduleAccountsAll.size(); i++) {
            if (!"weiwoScheduleAddPerson".equals(joinScheduleAccountsAll.get(i))) {
                joinScheduleAccountsAllNoAddPerson.add(joinScheduleAccountsAll.get(i));
                joinScheduleNamesAllNoAddPerson.add(joinScheduleNamesAll.get(i));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("WeiWoSchedulePersonsActivity_schedule_persons", JSON.toJSONString(joinScheduleAccountsAllNoAddPerson));
        bundle.putString("WeiWoSchedulePersonsActivity_persons_names", JSON.toJSONString(joinScheduleNamesAllNoAddPerson));
        startActivity(WeiWoSchedulePersonsActivity.class, bundle);
    }

    /**
     * 设置日程的状态 (忙碌或者空闲)
     */
    public void setBusyShow() {
        if ("1".equals(this.isbusy)) {
            binding.tvBusyEdit.setText("忙碌");
        } else if ("0".endsWith(this.isbusy)) {
            binding.tvBusyEdit.setText("空闲");
        }
    }


    /**
     * 设置日程的公开（1表示公开，0表示秘密）
     */
    public void setPublicShow() {
        if ("1".equals(this.isPublic)) {
            binding.tvScopeOfDisclosure.setText("公开");
        } else if ("0".equals(this.isPublic)) {
            binding.tvScopeOfDisclosure.setText("秘密");
        }
    }

    /**
     * 删除本地数据库的数据
     */
    public void deleteScheduleAssociationGroupFromLocalDB(String mTaskId) {
        // Only the first row matching the task id is deleted; further matches stay in the local
        // database.
        List<ScheduleAssociationGroupBean> list = ScheduleAssociationGroupBeanDaoUtils.getInstance(context).queryScheduleAssociationGroupBeanByQueryBuilderByTaskId(mTaskId);
        if (list != null && list.size() > 0) {
            ScheduleAssociationGroupBeanDaoUtils.getInstance(context).deleteScheduleAssociationGroupBean(list.get(0));
        }
    }
}
