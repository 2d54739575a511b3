/*
 * Lists schedules under a month calendar that can collapse to a week row. viewModel.year/month/day
 * hold the shown date: initView seeds them from the calendar before setDateTopTitle and the first
 * findUserTask, and a month change resets them to day 1 of the new month and reloads. Clicking a
 * date writes the title directly and scrolls the list to the first adapter item with that date.
 * initRecyclerView runs before the first load, and the add-task success event reloads the view
 * model's month.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForListBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForListViewModel;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class WeiWoScheduleShowForListFragment extends WeiWoBaseFragment<WeiwoFragmentScheduleShowForListBinding, WeiWoScheduleShowForListViewModel> {
	boolean isExpand = true;
	/**
	 * Indexed by calendar.getWeek(), where 0 is Sunday and 6 is Saturday.
	 */
	String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};

	/**
	 * 初始化布局
	 */
	@Override
	public int weiWoInitContentView(Bundle savedInstanceState) {
		return R.layout.weiwo_fragment_schedule_show_for_list;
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
		LiveEventBus.get("weiwo_schedule_add_activity_add_usertask_success", boolean.class).observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean) {
					// Reloads the month held in the view model, the one the calendar last moved
					// to.
					viewModel.findUserTask(viewModel.year, viewModel.month);
				}
			}
		});
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		super.initView();
		viewModel.year = binding.calendarView.getCurYear();
		viewModel.month = binding.calendarView.getCurMonth();
		viewModel.day = binding.calendarView.getCurDay();
		viewModel.setDateTopTitle();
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
		binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
			@Override
			public void onMonthChange(int year, int month) {
				// The fields are set first because setDateTopTitle takes no arguments.
				viewModel.year = year;
				viewModel.month = month;
				viewModel.day = 1;
				viewModel.setDateTopTitle();
				viewModel.findUserTask(viewModel.year, viewModel.month);
			}
		});
		binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
			@Override
			public void onCalendarSelect(Calendar calendar, boolean isClick) {
				if (isClick) {
					// getWeek 3 gives "三", so the title reads like "Y年3月6日  星期三".
					String string = weeks[calendar.getWeek()];
					binding.tvDateTopText.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日" + "  星期" + ("零".equals(string) ? "一" : string));
					// Linear scan over the adapter data; the first item matching year, month and
					// day is scrolled to and the loop returns, and without a match the list does
					// not move.
					for (int i = 0; i < viewModel.weiWoAllScheduleDataAdapter.getData().size(); i++) {
						int year1 = viewModel.weiWoAllScheduleDataAdapter.getData().get(i).getYear();
						int month1 = viewModel.weiWoAllScheduleDataAdapter.getData().get(i).getMonth();
						int day1 = viewModel.weiWoAllScheduleDataAdapter.getData().get(i).getDay();
						if (calendar.getYear() == year1 && calendar.getMonth() == month1 && calendar.getDay() == day1) {
							binding.scheduleRecyclerView.smoothScrollToPosition(i);
							return;
						}
					}
				}
			}

			@Override
			public void onCalendarOutOfRange(Calendar calendar) {
			}
		});
		// The adapter is set up here, before findUserTask loads data into it.
		viewModel.initRecyclerView();
		viewModel.findUserTask(viewModel.year, viewModel.month);
	}

}
