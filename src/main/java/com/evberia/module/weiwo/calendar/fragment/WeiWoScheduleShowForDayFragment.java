/*
 * Shows one day of schedules as a time grid under a month calendar that can collapse to a week
 * row. The request bean from the fragment arguments is stored and inserted by the view model, and
 * initData seeds viewModel.year/month/day from the calendar's current date for initView to use.
 * Picking a date or changing month in the calendar moves the WeekView, and scrolling the WeekView
 * retitles the page and scrolls the calendar back. The WeekView pulls each month's diaries through
 * its MonthChangeListener, while findUserTask loads run on start, on calendar month change and on
 * the add-task success event. Tapping a diary or an empty time block opens the add-schedule
 * screen.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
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
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForDayBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel;
import com.haibin.calendarview.CalendarView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeiWoScheduleShowForDayFragment extends WeiWoBaseFragment<WeiwoFragmentScheduleShowForDayBinding, WeiWoScheduleShowForDayViewModel>
		implements WeekView.DiaryClickListener, WeekView.DiaryLongPressListener, WeekView.EmptyViewLongPressListener {
	/**
	 * Each value is passed straight to setNumberOfVisibleDays, so it equals the visible day count:
	 * 1, 3 or 7.
	 */
	private static final int TYPE_DAY_VIEW = 1;
	private static final int TYPE_THREE_DAY_VIEW = 2;
	private static final int TYPE_WEEK_VIEW = 3;
	/**
	 * Tracks whether calendarLayout is expanded; the click handler flips it and onResume resets it
	 * to true.
	 */
	boolean isExpand = true;
	/**
	 * The three-day default is overwritten with TYPE_DAY_VIEW in initWeekView.
	 */
	private int mWeekViewType = TYPE_THREE_DAY_VIEW;

	/**
	 * 初始化布局
	 */
	@Override
	public int weiWoInitContentView(Bundle savedInstanceState) {
		return R.layout.weiwo_fragment_schedule_show_for_day;
	}

	/**
	 * 绑定变量
	 */
	@Override
	public int weiWoInitVariableId() {
		return BR.viewModel;
	}

	/**
	 * ViewModel的UI事件监听
	 */
	@Override
	public void initViewObservable() {
		// Observed with this fragment as lifecycle owner; a true value reloads tasks for the
		// calendar's current year and month.
		LiveEventBus.get("weiwo_schedule_add_activity_add_usertask_success", boolean.class).observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean) {
					viewModel.findUserTask(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
				}
			}
		});
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		super.initData();
		Bundle bundle = getArguments();
		// The request bean arrives under the argument key "findUserTaskRequestBean" and is saved
		// in the view model before insertDatabase uses it.
		viewModel.findUserTaskRequestBean = (FindUserTaskRequestBean) bundle.get("findUserTaskRequestBean");
		viewModel.insertDatabase(viewModel.findUserTaskRequestBean);
		// haibin calendar months are 1-based, which is why every conversion to java.util.Calendar
		// below subtracts 1.
		viewModel.year = binding.calendarView.getCurYear();
		viewModel.month = binding.calendarView.getCurMonth();
		viewModel.day = binding.calendarView.getCurDay();

	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		super.initView();
		// initWeekView runs first because every later listener dereferences viewModel.mWeekView.
		initWeekView();
		alamkanakCalendarTimeBlockClick();
		calendarViewOnCalendarSelect();
		calendarViewOnMonthChange();
		ShrinkExpandOnClick();
		viewModel.setDateTopTitle(viewModel.year, viewModel.month, viewModel.day);
		viewModel.findUserTask(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
	}

	public void alamkanakCalendarTimeBlockClick() {
		binding.alamkanakCalendarView.setTimeBlockClickListener(new DragScaleView.TimeBlockClickListener() {
			@Override
			public void timeBlockClick(Calendar startCalendar, Calendar endCalendar) {
				// The selected block's start and end go to the add screen as serializable extras.
				ARouter.getInstance().build("/calendar/WeiWoAddScheduleActivity")
						.withSerializable("WeiWoAddScheduleActivity_schedule_start_calendar", startCalendar)
						.withSerializable("WeiWoAddScheduleActivity_schedule_end_calendar", endCalendar)
						.navigation();
			}
		});
	}

	private void calendarViewOnCalendarSelect() {
		binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
			@Override
			public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
				// Only selections made by a click are handled; the WeekView is left where it is
				// when isClick is false.
				if (isClick) {
					viewModel.setDateTopTitle(calendar.getYear(), calendar.getMonth(), calendar.getDay());
					java.util.Calendar c = java.util.Calendar.getInstance();
					int mYear = calendar.getYear();
					// java.util.Calendar months are 0-based, so haibin month 3 becomes 2; hour and
					// minute keep the current time's values.
					int mMonth = calendar.getMonth() - 1;
					int mDay = calendar.getDay();
					c.set(mYear, mMonth, mDay);
					viewModel.mWeekView.goToDate(c);
				}
			}

			@Override
			public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
			}
		});
	}

	private void ShrinkExpandOnClick() {
		binding.rlShrinkExpand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isExpand) {
					binding.calendarLayout.shrink();
					binding.calendarLayout.setModeBothMonthWeekView();
					binding.ivShrinkExpand.setImageResource(R.mipmap.icon_calendar_expand);
				} else {
					binding.calendarLayout.expand();
					binding.calendarLayout.setModeOnlyMonthView();
					binding.ivShrinkExpand.setImageResource(R.mipmap.icon_calendar_shrink);
				}
				isExpand = !isExpand;
			}
		});
	}

	private void calendarViewOnMonthChange() {
		binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
			@Override
			public void onMonthChange(int year, int month) {
				// The title and WeekView jump to day 1 of the newly shown month.
				viewModel.setDateTopTitle(year, month, 1);
				java.util.Calendar c = java.util.Calendar.getInstance();
				c.set(year, month - 1, 1);
				viewModel.mWeekView.goToDate(c);
				// This load uses getCurYear/getCurMonth, not the year and month arguments.
				viewModel.findUserTask(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
				// The clone leaves c untouched; -1 then +2 months gives the previous and next
				// month, and Calendar handles year rollover: month 1 of year Y gives month 12 of
				// Y-1, then month 2 of Y, each turned 1-based by +1.
				java.util.Calendar adjacent = (java.util.Calendar) c.clone();
				adjacent.add(Calendar.MONTH, -1);
				viewModel.findUserTask(adjacent.get(Calendar.YEAR), adjacent.get(Calendar.MONTH) + 1);
				adjacent.add(Calendar.MONTH, 2);
				viewModel.findUserTask(adjacent.get(Calendar.YEAR), adjacent.get(Calendar.MONTH) + 1);
			}
		});
	}

	private void initWeekView() {
		viewModel.mWeekView = binding.alamkanakCalendarView.getWeekView();
		// dp and sp values are converted to pixels for the current density and truncated by the
		// int cast, e.g. 8dp at density 2.0 gives 16px.
		viewModel.mWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
		viewModel.mWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
		viewModel.mWeekView.setDiaryTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
		mWeekViewType = TYPE_DAY_VIEW;
		viewModel.mWeekView.setNumberOfVisibleDays(mWeekViewType);
		// false selects the full weekday name in interpretDate rather than its first letter.
		setupDateTimeInterpreter(false);
		weekViewSetListener();
	}

	private void weekViewSetListener() {
		viewModel.mWeekView.setOnDiaryClickListener(this);
		viewModel.mWeekView.setDiaryLongPressListener(this);
		viewModel.mWeekView.setEmptyViewLongPressListener(this);
		WeekViewSetMonthChange();
		WeekViewSetScroll();

	}

	private void WeekViewSetScroll() {
		viewModel.mWeekView.setScrollListener(new WeekView.ScrollListener() {
			//上面的是星期布局，左右滑动时 触发回调
			@Override
			public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay) {
				// Calendar.MONTH + 1 gives the 1-based month used by setDateTopTitle.
				viewModel.setDateTopTitle(newFirstVisibleDay.get(Calendar.YEAR), (newFirstVisibleDay.get(Calendar.MONTH) + 1), newFirstVisibleDay.get(Calendar.DAY_OF_MONTH));
				// Scrolls the month calendar to the view model's year/month/day.
				binding.calendarView.scrollToCalendar(viewModel.year, viewModel.month, viewModel.day);
			}
		});
	}

	private void WeekViewSetMonthChange() {
		viewModel.mWeekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
			@Override
			public List<? extends WeekViewDiary> onMonthChange(int newYear, int newMonth) {
				// The full list is kept in viewModel.events; the returned copy drops entries equal
				// by WeekViewDiary.equals, keeping the first of each in order.
				viewModel.events = viewModel.getWeekViewDiaries(newYear, newMonth);
				List<WeekViewDiary> weekViewDiaries = new ArrayList<>();
				for (WeekViewDiary weekViewDiary : viewModel.events) {
					if (!weekViewDiaries.contains(weekViewDiary)) {
						weekViewDiaries.add(weekViewDiary);
					}
				}
				return weekViewDiaries;
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Opens each resume with the calendar expanded and sets isExpand to match.
		binding.calendarLayout.expand();
		isExpand = true;
	}

	@Override
	public void onDiaryClick(WeekViewDiary event, RectF eventRect) {
		viewModel.events = viewModel.getWeekViewDiaries(viewModel.year, viewModel.month);
		Logger.e("WeiWoScheduleShowForDayFragment", "event.getId:" + event.getId() + "-----event.getName:" + event.getName());
		// The diary id is the key into userTaskDayBeanMap; the bean found is passed to the add
		// screen.
		FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean userTaskDayBean = viewModel.userTaskDayBeanMap.get(event.getId());
		Logger.e("WeiWoScheduleShowForDayFragment", "userTaskDayBean:" + userTaskDayBean.toString());
		ARouter.getInstance().build("/calendar/WeiWoAddScheduleActivity")
				.withSerializable("WeiWoAddScheduleActivity_userTaskDayBean", userTaskDayBean)
				.navigation();
	}

	@Override
	public void onDiaryLongPress(WeekViewDiary event, RectF eventRect) {
		// Long presses only show a toast.
		Toast.makeText(getContext(), "Long pressed event: " + event.getName(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onEmptyViewLongPress(Calendar time) {
		Toast.makeText(getContext(), "Empty view long pressed: " + getDiaryTitle(time), Toast.LENGTH_SHORT).show();
	}

	private void setupDateTimeInterpreter(final boolean shortDate) {
		viewModel.mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
			@Override
			public String interpretDate(java.util.Calendar date) {
				SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
				String weekday = weekdayNameFormat.format(date.getTime());
				SimpleDateFormat format = new SimpleDateFormat("d日", Locale.getDefault());
				// With an English locale, a Monday the 5th gives "5日 MON", or "5日 M" when
				// shortDate is true.
				return shortDate ? String.format("%s %s", format.format(date.getTime()), String.valueOf(weekday.charAt(0)).toUpperCase()) : String.format("%s %s", format.format(date.getTime()), weekday.toUpperCase());
			}

			@Override
			public String interpretTime(int hour) {
				// Hours below 10 are zero-padded: 9 gives "09:00", 14 gives "14:00".
				return hour < 10 ? "0" + hour + ":00" : hour + ":00";
			}
		});
	}

	protected String getDiaryTitle(java.util.Calendar time) {
		// Month is made 1-based; month index 2, day 5, 09:07 gives "标题是 3月5日 09:07 ".
		return String.format("标题是 %s月%d日 %02d:%02d ", time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
	}


}
