/*
 * Loads one month of a user's tasks from the server, flattens it into one list of tasks carrying
 * year, month and day header flags, and shows it in a RecyclerView whose scrolling drives the
 * calendar view. initRecyclerView must run before findUserTask succeeds, because the success
 * callback hands its result to the adapter created there. findUserTask clears
 * findUserTaskRequestBeans, stores the parsed response in it and calls buildTaskList, which
 * refills allUserTaskDayBean. When a scroll state change finds a day-header item first on screen,
 * the calendar moves to that item's date, and tapping an item opens the add-schedule screen for
 * it.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoAllScheduleDataAdapter;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForListBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoScheduleForListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class WeiWoScheduleShowForListViewModel extends WeiWoBaseViewModel<WeiwoFragmentScheduleShowForListBinding, WeiWoScheduleForListModel> {
    public LinearLayoutManager layoutManager;
    public WeiWoAllScheduleDataAdapter weiWoAllScheduleDataAdapter;
    /**
     * Month responses that buildTaskList flattens, in order; emptied at the start of each
     * findUserTask.
     */
    List<FindUserTaskRequestBean> findUserTaskRequestBeans = new ArrayList<>();
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public int year = 2020;
    public int month = 11;
    public int day = 20;
    /**
     * Last first-visible position acted on, so repeated scroll events at the same position don't
     * move the calendar again.
     */
    int firstPosition = 0;
    /**
     * Flattened task list; buildTaskList clears and refills this same list, which is then passed
     * to the adapter.
     */
    List<UserTaskDayBean> allUserTaskDayBean = new ArrayList<>();

    public WeiWoScheduleShowForListViewModel(Application application) {
        super(application);
        model = new WeiWoScheduleForListModel();
    }

    public void initRecyclerView() {
        //布局管理器
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.scheduleRecyclerView.setLayoutManager(layoutManager);
        //日程列表适配器
        weiWoAllScheduleDataAdapter = new WeiWoAllScheduleDataAdapter(binding.scheduleRecyclerView, R.layout.weiwo_item_all_schedule_data);
        // Passes the tapped UserTaskDayBean as a Serializable extra, so the add-schedule screen
        // opens for that task rather than a new slot.
        weiWoAllScheduleDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Logger.e("WeiWoScheduleShowForListViewModel", weiWoAllScheduleDataAdapter.getData().get(position).toString());
                ARouter.getInstance().build("/calendar/WeiWoAddScheduleActivity")
                        .withSerializable("WeiWoAddScheduleActivity_userTaskDayBean", weiWoAllScheduleDataAdapter.getData().get(position))
                        .navigation();
            }
        });
        binding.scheduleRecyclerView.setAdapter(weiWoAllScheduleDataAdapter);

        binding.scheduleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    // 获得屏幕上第一条数据位置
                    int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    //防止多次跳转
                    if (firstPosition != firstItemPosition) {
                        Logger.e("firstItemPosition", "firstItemPosition:" + firstItemPosition);
                        if (weiWoAllScheduleDataAdapter.getData() != null && firstItemPosition > 0 && weiWoAllScheduleDataAdapter.getData().size() > 0
                                && firstItemPosition < weiWoAllScheduleDataAdapter.getData().size()) {
                            if (weiWoAllScheduleDataAdapter.getData().get(firstItemPosition).isIsshowDay()) {
                                UserTaskDayBean userTaskDayBean = weiWoAllScheduleDataAdapter.getData().get(firstItemPosition);
                                binding.calendarView.scrollToCalendar(userTaskDayBean.getYear(), userTaskDayBean.getMonth(), userTaskDayBean.getDay());
                            }
                            firstPosition = firstItemPosition;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Requests the month from its first day up to the first day of the next, e.g. 2020 and 11 give
     * 2020-11-01 and 2020-12-01; Calendar months are 0-based and the lenient Calendar rolls month
     * 12 into January.
     */
    public void findUserTask(int findUserTaskRequestYear, int findUserTaskRequestMonth) {
        // Cleared before the request, so earlier months are dropped from the list.
        findUserTaskRequestBeans.clear();
        Calendar startcalendar = Calendar.getInstance();
        Calendar endcalendar = Calendar.getInstance();
        startcalendar.set(findUserTaskRequestYear, findUserTaskRequestMonth - 1, 1);
        endcalendar.set(findUserTaskRequestYear, findUserTaskRequestMonth, 1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String userAccount = WeiWoUserUtils.getAccount();
        String startTime = formatter.format(startcalendar.getTime());
        String stopTime = formatter.format(endcalendar.getTime());
        String msgId = "YOUR_MSG_ID";
        model.findUserTask(context, userAccount, startTime, stopTime, msgId, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                JSONObject jsonObject = JSON.parseObject(resultString);
                String ret = jsonObject.getString("ret");
                // Only ret "0" adds a response; for any other value the list is still rebuilt
                // below from findUserTaskRequestBeans, which this request already cleared.
                if ("0".equals(ret)) {
                    //业务请求成功处理
                    FindUserTaskRequestBean findUserTaskRequestBean = JSON.parseObject(resultString, FindUserTaskRequestBean.class);
                    if (findUserTaskRequestBean != null) {
                        if (findUserTaskRequestBean.getCalTUserTasks() != null) {
                            for (FindUserTaskRequestBean.CalTUserTasksBean calTUserTasksBean : findUserTaskRequestBean.getCalTUserTasks()) {
                                for (UserTaskDayBean userTaskDayBean : calTUserTasksBean.getUserTaskDay()) {
                                    Logger.e("findUserTask", "userTaskDayBean:" + userTaskDayBean.toString());
                                }
                            }
                        }
                        // Year and month come from the request, not the response, and
                        // buildTaskList copies them onto every task.
                        findUserTaskRequestBean.setYear(findUserTaskRequestYear);
                        findUserTaskRequestBean.setMonth(findUserTaskRequestMonth);
                        // The empty-state image is hidden only when the month has task groups and
                        // shown only when the parsed bean is null; a bean with no groups leaves it
                        // as it was.
                        if (findUserTaskRequestBean.getCalTUserTasks() != null && findUserTaskRequestBean.getCalTUserTasks().size() > 0) {
                            binding.ivNoDataBg.setVisibility(View.GONE);
                        }
                        findUserTaskRequestBeans.add(findUserTaskRequestBean);
                    } else {
                        binding.ivNoDataBg.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for every success callback, whatever ret was, and replaces the adapter's
                // data.
                allUserTaskDayBean = buildTaskList(findUserTaskRequestBeans);
                weiWoAllScheduleDataAdapter.setData(allUserTaskDayBean);
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * Marks header rows while flattening: showYear on the first task of the first response's first
     * day, showMonth on the first task of each response's first day, showDay on the first task of
     * each day. Example: one response with two days of two tasks each gives year+month+day, none,
     * day, none. Flags are only set to true, never cleared.
     */
    public List<UserTaskDayBean> buildTaskList(List<FindUserTaskRequestBean> findUserTaskRequestBeans) {
        // Any exception, such as a day time that doesn't parse or a null group list, ends the
        // build early and returns the items added before it.
        try {
            allUserTaskDayBean.clear();
            for (int i = 0; i < findUserTaskRequestBeans.size(); i++) {
                FindUserTaskRequestBean findUserTaskRequestBean = findUserTaskRequestBeans.get(i);
                boolean isShowYear = i == 0;
                for (int j = 0; j < findUserTaskRequestBean.getCalTUserTasks().size(); j++) {
                    boolean isShowMonth;
                    FindUserTaskRequestBean.CalTUserTasksBean calTUserTasksBean = findUserTaskRequestBean.getCalTUserTasks().get(j);
                    // Day groups without a time are skipped, since the day of month is read from
                    // that time.
                    if (calTUserTasksBean != null && !TextUtils.isEmpty(calTUserTasksBean.getTime())) {
                        Calendar calendar = Calendar.getInstance();
                        // Only the date part is read: 2020-11-05 gives day 5, while year and month
                        // come from the response bean.
                        Date date = format.parse(calTUserTasksBean.getTime());
                        calendar.setTime(Objects.requireNonNull(date));
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        Logger.e(TAG, "day = " + day);
                        isShowMonth = j == 0;
                        for (int k = 0; k < calTUserTasksBean.getUserTaskDay().size(); k++) {
                            boolean isShowDay;
                            UserTaskDayBean userTaskDayBean = calTUserTasksBean.getUserTaskDay().get(k);
                            isShowDay = k == 0;
                            if (isShowYear && isShowMonth && isShowDay) {
                                userTaskDayBean.setShowYear(true);
                            }
                            if (isShowMonth && isShowDay) {
                                userTaskDayBean.setIsshowMonth(true);
                            }
                            if (isShowDay) {
                                userTaskDayBean.setIsshowDay(true);
                            }
                            userTaskDayBean.setYear(findUserTaskRequestBean.getYear());
                            userTaskDayBean.setMonth(findUserTaskRequestBean.getMonth());
                            userTaskDayBean.setDay(day);
                            // All tasks of one day share this same Calendar instance.
                            userTaskDayBean.setCalendar(calendar);
                            allUserTaskDayBean.add(userTaskDayBean);
                        }
                    }
                }
            }
            for (int i = 0; i < allUserTaskDayBean.size(); i++) {
                Logger.e("allUserTaskDayBean", i + "allUserTaskDayBean:" + allUserTaskDayBean.get(i).isShowYear() + "---" +
                        allUserTaskDayBean.get(i).isIsshowMonth() + "---" + allUserTaskDayBean.get(i).isIsshowDay());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allUserTaskDayBean;
    }

    /**
     * Uses the year, month and day fields rather than arguments; e.g. 2020, 11, 20 shows
     * 2020年11月20日 followed by the weekday from dateToWeek.
     */
    public void setDateTopTitle() {

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        String week = DateTimeCommon.getCommom().dateToWeek(calendar);
        binding.tvDateTopText.setText(year + "年" + month + "月" + day + "日" + "  " + week);
    }

    /**
     * Opens add-schedule with a start of now and an end one hour later (3,600,000 ms), passed as
     * Serializable Calendar extras.
     */
    public void addScheduleClick(View view) {
        Calendar startcalendar = Calendar.getInstance();
        Calendar endcalendar = Calendar.getInstance();
        //结束时间为当前时间一小时之后
        Long mlong = new Date().getTime();
        mlong = mlong + (60 * 60 * 1000);
        Date date = new Date(mlong);
        endcalendar.setTime(date);

        ARouter.getInstance().build("/calendar/WeiWoAddScheduleActivity")
                .withSerializable("WeiWoAddScheduleActivity_schedule_start_calendar", startcalendar)
                .withSerializable("WeiWoAddScheduleActivity_schedule_end_calendar", endcalendar)
                .navigation();
    }

}
