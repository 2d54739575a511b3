/*
 * Drives a to-do calendar screen. initData reads today's date from the calendar widget, restores
 * three per-account filter keys from shared preferences, tints the filter icon when any key is
 * set, and asks the view model for filter options and per-day counts for the month. initView wires
 * the collapse toggle, month swipes and day taps so that each one feeds a year, month and day into
 * viewModel.getTodoList. The filter dialog's confirm and reset actions both call changeThemeColor,
 * which runs initData and initView again. Theme-change events request the list for the selected
 * day again.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.string.StringCommon;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionViewModel;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * 待办
 */
public class WeiWoCalendarWaitActionFragment extends WeiWoBaseFragment<WeiwoFragmentCalendarWaitActionBinding, WeiWoCalendarWaitActionViewModel> {

    /**
     * Only decides what onBackPressed does. While it is false, each back press posts a close event
     * and returns true.
     */
    private boolean hadIntercept = false;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_calendar_wait_action;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // If the view model, the binding or the calendar view is missing, the whole setup is
        // skipped, including both requests.
        if (viewModel != null && binding != null && binding.calendarView != null) {
            //获取当前年月日
            viewModel.year = binding.calendarView.getCurYear();
            viewModel.month = binding.calendarView.getCurMonth();
            viewModel.day = binding.calendarView.getCurDay();

            // Each key is the account string followed by a fixed suffix, so every account keeps
            // its own filter. A null userAccount would make the key start with "null".
            viewModel.systemKey = SPCommon.getCommon().getString(viewModel.userAccount + "sp_screen_todo_system_id");
            viewModel.workTypeKey = SPCommon.getCommon().getString(viewModel.userAccount + "sp_screen_todo_work_type_id");
            viewModel.workStatusKey = SPCommon.getCommon().getString(viewModel.userAccount + "sp_screen_todo_work_status_id");
            // The icon gets the theme tint when at least one of the three keys is non-empty.
            // Otherwise a null tint list removes any tint left from an earlier run.
            if (!TextUtils.isEmpty(viewModel.systemKey)||!TextUtils.isEmpty(viewModel.workTypeKey)||!TextUtils.isEmpty(viewModel.workStatusKey)){
                ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
                binding.ivTodoScreen.setImageTintList(colorStateList);
            } else {
                binding.ivTodoScreen.setImageTintList(null);
            }
            //请求待办事宜筛选条件接口
            viewModel.getPendingScreenList();
            //获取当前月日历每天行程数量
            viewModel.getTaskCountInmonth();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("WeiWoCalendarWaitActionFragment", "onResume");
    }

    @Override
    public void initViewObservable() {
        // The observer is tied to this fragment's lifecycle, so events stop reaching it once the
        // fragment is destroyed.
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(this, aBoolean -> {
            // The selected day is requested again so the list is redrawn in the new theme
            // colors. The tint below is reapplied for the same reason.
            Calendar selected = binding.calendarView.getSelectedCalendar();
            viewModel.getTodoList(selected.getYear(), selected.getMonth(), selected.getDay());//主题颜色改变 重新请求数据变色
            // This step only adds the tint and never clears it. Clearing happens in initData.
            if (!TextUtils.isEmpty(viewModel.systemKey)||!TextUtils.isEmpty(viewModel.workTypeKey)||!TextUtils.isEmpty(viewModel.workStatusKey)){
                ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
                binding.ivTodoScreen.setImageTintList(colorStateList);
            }
        });

        //弹出待办筛选条件dialog
        viewModel.showDialogLiveEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    dialogShowNow();
                }

            }
        });

        //更换主题
        App.CHANGE_THEME_COLOR_LIVEEVENT.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Theme changes reuse the full reload path in changeThemeColor rather than
                // redrawing single views.
                changeThemeColor();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        if (viewModel != null && binding != null) {
            //设置顶部展示的日期文字
            viewModel.setDateTopTitle();

            //月历收缩展开
            binding.rlShrinkExpand.setOnClickListener(view -> {
                // The flag is flipped after the call, so it records the state that was just
                // applied. The next click then does the opposite.
                if (viewModel.isExpand) {
                    viewModel.calendarLayoutShrink();
                } else {
                    viewModel.calendarLayoutExpand();
                }
                viewModel.isExpand = !viewModel.isExpand;
            });
            //月历滑动切换监听
            binding.calendarView.setOnMonthChangeListener((year, month) -> {
                //保存滑动前的对应月日期值
                int preDay = binding.calendarView.getSelectedCalendar().getDay();

                viewModel.year = year;
                viewModel.month = month;
                //判断滑动的这月有没有前面选中的日期
                int curMonthlastDay = DateTimeCommon.getCommom().getLastDayCalendarOfMonth(viewModel.year, viewModel.month).get(java.util.Calendar.DAY_OF_MONTH);
                if (preDay >= curMonthlastDay || preDay == curMonthlastDay) { //这个月只有1-30天（或28、29）
                    viewModel.day = curMonthlastDay;
                } else {
                    viewModel.day = preDay;
                }
                //添加请求月份的代办任务数量标记
                viewModel.getTaskCountInmonth();
                //设置日历展开时顶部时间
                viewModel.setDateTopTitle();
                // The list is requested for the clamped day, not for the raw preDay.
                viewModel.getTodoList(viewModel.year, viewModel.month, viewModel.day);//月历滑动 请求代办list数据
            });
            //日历选择监听
            binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {

                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    // Selections that arrive with isClick false are ignored. Month swipes reach
                    // the list through the month-change listener instead.
                    if (isClick) { //只有手动点击时才触发事件
                        //保存选中日期的星期
                        String dayOfWeel = StringCommon.getCommom().numberToChinese(calendar.getWeek());
                        //保存选中的日期
                        viewModel.selectYear = calendar.getYear();
                        viewModel.selectMonth = calendar.getMonth();
                        viewModel.selectDay = calendar.getDay();
                        //设置顶部时间
                        binding.tvDateTopText.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日" + "  星期" + ("零".equals(dayOfWeel) ? "日" : dayOfWeel));
                        viewModel.getTodoList(calendar.getYear(), calendar.getMonth(), calendar.getDay());//日历点击选中 请求代办list数据
                    }
                }
            });

            // java.util.Calendar months start at zero, so one is added to the month below.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            viewModel.initRecyclerView();
            // This always requests today's date. Because changeThemeColor reruns initView, it also
            // resets the list to today after a filter is confirmed or reset.
            viewModel.getTodoList(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));//请求当前日期代办数据
            //搜索框跳转页面
            binding.searchView.setSearchViewEditClickListener(view -> {
                ARouter.getInstance().build("/calendar/WeiWoScreenTodoActivity").navigation();
            });
        }
    }

    //弹出待办筛选dialog
    private void dialogShowNow() {
        // The account is read once, when the dialog opens. Reset builds the same three preference
        // keys from it.
        String account = WeiWoUserUtils.getAccount();
        WeiWoDialogScreenTodoFragment dialog = new WeiWoDialogScreenTodoFragment();
        // The dialog gets the filter options that initData requested through getPendingScreenList.
        dialog.setRequestGetPendingScreenList(viewModel.requestGetPendingScreenList);
        dialog.setConfirmClick(view -> {
            // changeThemeColor comes first so that initData reloads the saved keys and the icon
            // tint before the filtered list is requested.
            changeThemeColor();
            viewModel.getScreenTodoList();
            dialog.dialog.dismiss();
        });

        dialog.setResetClick(view -> {
            //清空用户的筛选缓存
            SPCommon.getCommon().remove(account + "sp_screen_todo_system_id");
            SPCommon.getCommon().remove(account + "sp_screen_todo_work_type_id");
            SPCommon.getCommon().remove(account + "sp_screen_todo_work_status_id");
            //把ViewModel中的用户筛选条件置空
            viewModel.systemKey = null;
            viewModel.workTypeKey = null;
            viewModel.workStatusKey = null;
            changeThemeColor();
            viewModel.getScreenTodoList();
            dialog.dialog.dismiss();
        });
        // showNow adds the dialog at once through the child fragment manager, under the tag
        // "DialogScreenTodo".
        dialog.showNow(getChildFragmentManager(), "DialogScreenTodo");
    }

    long firstTime = 0;

    @Override
    public boolean onBackPressed() {
        // Both branches return the same value. The only difference is whether the close event is
        // posted.
        if (hadIntercept) {
            return !hadIntercept;
        } else {
            LiveEventBus.get("livedatabus_weiwo_clos_calendar_fragment").post(true);
            return !hadIntercept;
        }
    }

    @Override
    public void changeThemeColor() {
        // Running initData and initView again resets year, month and day to today. It also fetches
        // both months' data again, sets the click and calendar listeners again, and requests
        // today's list.
        super.changeThemeColor();
        if (viewModel != null && binding != null) {
            //重新走下获取初始数据的流程，多次不影响
            initData();
            initView();
        }
    }
}
