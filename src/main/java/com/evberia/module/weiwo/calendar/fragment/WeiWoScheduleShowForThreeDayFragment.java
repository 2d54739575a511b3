/*
 * Shows the user's tasks in a scrollable three-day timeline built on a WeekView, and the fragment
 * is registered as that view's listener. initData reads the request bean passed in the arguments
 * and seeds year, month and day from viewModel.date. initView wires the listeners, installs the
 * date interpreter, sets sizes and loads the current month. While formatting day headers, the
 * interpreter also notices when the view reaches a new month, updates the stored year and month,
 * and loads that month's tasks. Tapping a free time block or an existing task opens the
 * add-schedule screen through ARouter.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.alamkanak.weekview.DateTimeInterpreter;
import com.alamkanak.weekview.DragScaleView;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewDiary;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForThreeDayBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForThreeDayViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 三日日历视图
 */
public class WeiWoScheduleShowForThreeDayFragment extends WeiWoBaseFragment<WeiwoFragmentScheduleShowForThreeDayBinding, WeiWoScheduleShowForThreeDayViewModel>
        implements WeekView.DiaryClickListener, MonthLoader.MonthChangeListener,
        WeekView.DiaryLongPressListener, WeekView.EmptyViewLongPressListener {

    /**
     * Visible-day counts passed to WeekView.setNumberOfVisibleDays.
     */
    private static final int TYPE_DAY_VIEW = 1;
    private static final int TYPE_THREE_DAY_VIEW = 3;
    private static final int TYPE_WEEK_VIEW = 3;

    /**
     * initView overwrites this starting value with TYPE_THREE_DAY_VIEW before it is used.
     */
    private int mWeekViewType = TYPE_WEEK_VIEW;
    /**
     * Set in initView from the compound calendar view; null before that.
     */
    public DragScaleView dragScaleView;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_schedule_show_for_three_day;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // After a task is added, the stored month and both of its neighbours are reloaded. For
        // month 1 of year Y the calls cover Y/1, (Y-1)/12 and Y/2. For month 12 they cover Y/12,
        // Y/11 and (Y+1)/1.
        LiveEventBus.get("weiwo_schedule_add_activity_add_usertask_success", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    int year = viewModel.year;
                    int month = viewModel.month-1;
                    int year2 = viewModel.year;
                    int month2 = viewModel.month+1;
                    if(1 == viewModel.month){
                        year = viewModel.year-1;
                        year2 = viewModel.year;
                        month = 12;
                        month2 = viewModel.month+1;
                    }else if(12 == viewModel.month) {
                        year = viewModel.year;
                        year2 = viewModel.year+1;
                        month = viewModel.month-1;
                        month2 = 1;
                    }else {
                        year = viewModel.year;
                        year2 = viewModel.year;
                        month = viewModel.month-1;
                        month2 = viewModel.month+1;
                    }
                    viewModel.findUserTask(viewModel.year, viewModel.month);
                    viewModel.findUserTask(year, month);
                    viewModel.findUserTask(year2, month2);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments bundle is required; without it bundle.get throws a NullPointerException.
        Bundle bundle = getArguments();
        viewModel.findUserTaskRequestBean = (FindUserTaskRequestBean) bundle.get("findUserTaskRequestBean");
        initViewObservable();
        // The month is stored 1-based (+1) so it matches findUserTask and the comparison in
        // interpretDate.
        viewModel.calendar.setTime(viewModel.date);
        viewModel.year = viewModel.calendar.get(Calendar.YEAR);
        viewModel.month = viewModel.calendar.get(Calendar.MONTH) + 1;
        viewModel.day = viewModel.calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void initView() {
        super.initView();
        // The WeekView is kept on the view model, and the listeners below all point back to this
        // fragment.
        viewModel.mWeekView = binding.alamkanakCalendarView.getWeekView();
        dragScaleView = binding.alamkanakCalendarView.getDragScaleView();
        //设置事件点击监听器
        viewModel.mWeekView.setOnDiaryClickListener(this);
        viewModel.mWeekView.setMonthChangeListener(this);
        //设置事件长按监听器
        viewModel.mWeekView.setDiaryLongPressListener(this);
        viewModel.mWeekView.setEmptyViewLongPressListener(this);
        // A tapped time block's start and end are passed as serializable extras, pre-filling the
        // new schedule.
        binding.alamkanakCalendarView.setTimeBlockClickListener(new DragScaleView.TimeBlockClickListener() {
            @Override
            public void timeBlockClick(Calendar timeStart, Calendar timeEnd) {
                ARouter.getInstance().build("/calendar/WeiWoAddScheduleActivity")
                        .withSerializable("WeiWoAddScheduleActivity_schedule_start_calendar", timeStart)
                        .withSerializable("WeiWoAddScheduleActivity_schedule_end_calendar", timeEnd)
                        .navigation();
            }
        });
        // This clears viewModel.calendars, so the first headers drawn can trigger month loads
        // again.
        setupDateTimeInterpreter(false);
        mWeekViewType = TYPE_THREE_DAY_VIEW;
        viewModel.mWeekView.setNumberOfVisibleDays(mWeekViewType);
        // The 8dp gap and 12sp text sizes are converted to pixels because WeekView takes raw pixel
        // values.
        viewModel.mWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        viewModel.mWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        viewModel.mWeekView.setDiaryTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // Initial load for the month of viewModel.date; later months are loaded from
        // interpretDate.
        viewModel.findUserTask(viewModel.calendar.get(Calendar.YEAR), viewModel.calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public List<? extends WeekViewDiary> onMonthChange(int newYear, int newMonth) {
        // WeekView calls this for each month it needs. The view model's diaries for that month are
        // kept in events and copied without duplicates (by equals), first occurrence first.
        viewModel.events = viewModel.getWeekViewDiaries(newYear, newMonth);
        //Populate the week view with any available events matching the requested month
        List<WeekViewDiary> diaries = new ArrayList<>();
        for (WeekViewDiary mEvent : viewModel.events) {
            if (!diaries.contains(mEvent)) {
                diaries.add(mEvent);
            }
        }
        return diaries;
    }

    @Override
    public void onDiaryClick(WeekViewDiary event, RectF eventRect) {
        viewModel.events = viewModel.getWeekViewDiaries(viewModel.year, viewModel.month);
        Logger.e("WeiWoScheduleShowForThreeDayFragment", "event.getId:" + event.getId() + "-----event.getName:" + event.getName());
        // The task bean is looked up by the diary's id; an id missing from userTaskDayBeanMap
        // yields null, and the toString call below then throws.
        FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean userTaskDayBean = viewModel.userTaskDayBeanMap.get(event.getId());
        Logger.e("WeiWoScheduleShowForThreeDayFragment", "userTaskDayBean:" + userTaskDayBean.toString());
        ARouter.getInstance().build("/calendar/WeiWoAddScheduleActivity")
                .withSerializable("WeiWoAddScheduleActivity_userTaskDayBean", userTaskDayBean)
                .navigation();
    }

    @Override
    public void onDiaryLongPress(WeekViewDiary event, RectF eventRect) {
        // A long press on a task only shows a toast.
        Toast.makeText(getContext(), "Long pressed event: " + event.getName(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onEmptyViewLongPress(Calendar time) {
        // A long press on an empty slot only shows a toast with the formatted time.
        Toast.makeText(getContext(), "Empty view long pressed: " + getDiaryTitle(time), Toast.LENGTH_SHORT).show();
    }

    private void setupDateTimeInterpreter(final boolean shortDate) {
        viewModel.calendars.clear();
        viewModel.mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                // The interpreter runs for every day header drawn, so it doubles as a month-change
                // detector. If the view shows month 3 and a header falls in month 4, year/month
                // become that date's and the month is fetched. The calendars list skips a fetch
                // for a Calendar equal to one already recorded.
                if (viewModel.year != date.get(Calendar.YEAR) || viewModel.month != date.get(Calendar.MONTH)+1) {
                    viewModel.year = date.get(Calendar.YEAR);
                    viewModel.month = date.get(Calendar.MONTH)+1;
                    if(!viewModel.calendars.contains(date)) {
                        viewModel.calendars.add(date);
                        viewModel.findUserTask(viewModel.year, viewModel.month);
                    }
                }
                // The label is the day number with 日, then the weekday abbreviation in upper case.
                // With shortDate true only its first character is kept; initView passes false.
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                SimpleDateFormat format = new SimpleDateFormat("d日", Locale.getDefault());
                return String.format("%s %s", format.format(date.getTime()), (shortDate ? String.valueOf(weekday.charAt(0)) : weekday).toUpperCase());
            }

            @Override
            public String interpretTime(int hour) {
                // Hours below 10 get a leading zero: 9 gives "09:00", 14 gives "14:00".
                return hour < 10 ? "0" + hour + ":00" : hour + ":00";
            }
        });
    }

    protected String getDiaryTitle(Calendar time) {
        // The month is shifted to 1-based and hour and minute are padded to two digits, so month
        // index 2, day 5, 9:05 gives "标题是 3月5日 09:05 ".
        return String.format("标题是 %s月%d日 %02d:%02d ", time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
    }

}
