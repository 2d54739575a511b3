/*
 * Shows a month calendar with the user's tasks and lets the user pick a day. The fragment stores
 * the visible year and month on the view model and asks it to load tasks whenever the month
 * changes. Clicking a day swaps the month calendar for a compact second calendar scrolled to that
 * day. It also stores a default one-hour start/end range on the view model and fills the task list
 * from the loaded tasks. Tapping the shrink/expand row restores the month calendar and clears that
 * range.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForMonthBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForMonthViewModel;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * 月日历视图
 */
public class WeiWoScheduleShowForMonthFragment extends WeiWoBaseFragment<WeiwoFragmentScheduleShowForMonthBinding, WeiWoScheduleShowForMonthViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_schedule_show_for_month;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The calendar's current year and month are stored on the view model so the event-bus
        // handler can reuse them later.
        int year = binding.monthCalendarView.getCurYear();
        int month = binding.monthCalendarView.getCurMonth();
        viewModel.year = year;
        viewModel.month = month;
        viewModel.findUserTask(year, month);
    }

    @Override
    public void initViewObservable() {
        // When a task is added, markers are redrawn from the view model's already-loaded schedules
        // for the stored year and month; nothing is fetched, and a null or empty list changes
        // nothing.
        LiveEventBus.get("weiwo_schedule_add_activity_add_usertask_success", boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(aBoolean) {
                            List<FindUserTaskRequestBean.CalTUserTasksBean> userTaskMap = viewModel.getSchedules(viewModel.year, viewModel.month);
                            if (null != userTaskMap && userTaskMap.size() > 0) {
                                viewModel.setSchemeDataOnCalendarView(viewModel.year, viewModel.month, userTaskMap);
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        binding.monthCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar mSelectedCalendar, boolean isClick) {
                // swichTypeShow records which calendar raised the selection: 1002 for the month
                // calendar, 1001 for the compact one.
                viewModel.swichTypeShow = 1002;
                calendarViewOnCalendarSelect(mSelectedCalendar, isClick);
            }
        });
        binding.calendarView2.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar mSelectedCalendar, boolean isClick) {
                viewModel.swichTypeShow = 1001;
                calendarViewOnCalendarSelect(mSelectedCalendar, isClick);
            }
        });
        // Paging to another month replaces the stored year and month and loads that month's tasks.
        binding.monthCalendarView.setOnMonthChangeListener((year, month) -> {
            viewModel.year = year;
            viewModel.month = month;
            viewModel.findUserTask(year, month);
        });

        // Collapsing reverses changeCalendarUi (same view swap, animation flag false) and drops
        // the range set by setCalendarData.
        binding.rlShrinkExpand.setOnClickListener(view -> {
            binding.calendarLayout.setVisibility(View.VISIBLE);
            binding.calendarLayout2.setVisibility(View.GONE);
            AnimationCommon.getCommom().animHeightToView(getLifecycleActivity(), binding.clCraetSchedule, false, 50);
            viewModel.endCalendar = null;
            viewModel.startCalendar = null;
        });

        // Alpha 10 out of 255 makes the large day-number text an almost transparent black
        // backdrop.
        binding.tvMonthBg.setTextColor(Color.argb(10, 0, 0, 0));
        viewModel.initRecyclerView();
    }

    private void calendarViewOnCalendarSelect(Calendar mSelectedCalendar, boolean isClick) {
        String selectDateString = "";
        // Only the month is zero-padded, so month 3 day 5 gives "year-03-5"; this string must
        // equal a task entry's getTime() for setListVisibleOrGone to find it.
        if (10 > mSelectedCalendar.getMonth()) {
            selectDateString = mSelectedCalendar.getYear() + "-0" + mSelectedCalendar.getMonth() + "-" + mSelectedCalendar.getDay();
        } else {
            selectDateString = mSelectedCalendar.getYear() + "-" + mSelectedCalendar.getMonth() + "-" + mSelectedCalendar.getDay();
        }
        Logger.e("onCalendarSelect", "dateStr:" + selectDateString);
        // Selections with isClick false are only logged; the UI, time range and list change only
        // for clicks.
        if (isClick) {
            changeCalendarUi(mSelectedCalendar);
            setCalendarData(mSelectedCalendar);
            setListVisibleOrGone(selectDateString);
        }
    }

    private void setListVisibleOrGone(String selectDateString) {
        boolean isShowList = false;
        // Linear scan for the first entry whose time matches and whose day list is non-empty;
        // findUserTaskRequestBean and its task list must already be loaded, or this loop fails.
        for (int i = 0; i < viewModel.findUserTaskRequestBean.getCalTUserTasks().size(); i++) {
            viewModel.calTUserTasksBean = viewModel.findUserTaskRequestBean.getCalTUserTasks().get(i);
            if (selectDateString.equals(viewModel.calTUserTasksBean.getTime())) {
                if (viewModel.calTUserTasksBean.getUserTaskDay().size() > 0) {
                    isShowList = true;
                    viewModel.userTaskDayBeans = viewModel.calTUserTasksBean.getUserTaskDay();
                    break;
                }
            }
        }
        // Clearing here keeps a previously selected day's tasks from showing for a day without
        // tasks.
        if (!isShowList) {
            viewModel.userTaskDayBeans = null;
        }
        if (null != viewModel.userTaskDayBeans && viewModel.userTaskDayBeans.size() > 0) {
            binding.llNoSchedule.setVisibility(View.GONE);
            binding.ivAddScheduleBg.setVisibility(View.GONE);
        } else {
            binding.llNoSchedule.setVisibility(View.VISIBLE);
            binding.ivAddScheduleBg.setVisibility(View.VISIBLE);
        }
        // The list is rebuilt from userTaskDayBeans, which must be set before this call.
        viewModel.initRecyclerView();
    }

    private void setCalendarData(Calendar mSelectedCalendar) {
        // The start takes the current hour and minute on the selected date, and the end is one
        // hour later. The month is reduced by 1 because the library's months start at 1 and
        // java.util.Calendar's at 0. At hour 23 the end hour becomes 24, which a lenient Calendar
        // rolls to 00 of the next day.
        viewModel.startCalendar = java.util.Calendar.getInstance();
        int h = viewModel.startCalendar.get(java.util.Calendar.HOUR_OF_DAY);
        int m = viewModel.startCalendar.get(java.util.Calendar.MINUTE);
        viewModel.endCalendar = java.util.Calendar.getInstance();
        viewModel.startCalendar.set(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth()-1, mSelectedCalendar.getDay(), h, m);
        viewModel.endCalendar.set(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth()-1, mSelectedCalendar.getDay(), h+1, m);
    }

    /**
     * The selected day number goes into the faded backdrop text, and the compact calendar scrolls
     * to the same date before the two layouts swap and the schedule area is animated open.
     */
    private void changeCalendarUi(Calendar mSelectedCalendar) {
        binding.tvMonthBg.setText(String.valueOf(mSelectedCalendar.getDay()));
        binding.calendarView2.scrollToCalendar(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth(), mSelectedCalendar.getDay());
        binding.calendarLayout2.setVisibility(View.VISIBLE);
        binding.calendarLayout.setVisibility(View.GONE);
        AnimationCommon.getCommom().animHeightToView(getLifecycleActivity(), binding.clCraetSchedule, true, 50);
    }
}
