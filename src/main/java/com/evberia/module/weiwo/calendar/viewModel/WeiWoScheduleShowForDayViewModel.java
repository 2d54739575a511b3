/*
 * Loads one month of a user's tasks from the server, caches the response JSON in the local
 * database per year and month, and turns the cached month into WeekViewDiary events for the week
 * view. findUserTask fetches the month, insertDatabase replaces that month's cached row, and then
 * mWeekView is told its data changed. getWeekViewDiaries reads the cache back for a given year and
 * month. findUserTaskRequestBean is shared by these steps and keeps the last month parsed, so
 * mWeekView and binding must be set before a request succeeds.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewDiary;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.ScheduleMonthBean;
import com.evberia.module.weiwo.base.greendao.daoutils.ScheduleMonthBeanDaoUtils;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForDayBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoScheduleAddModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiWoScheduleShowForDayViewModel extends WeiWoBaseViewModel<WeiwoFragmentScheduleShowForDayBinding, WeiWoScheduleAddModel> {
    public SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    public WeekView mWeekView;
    public List<WeekViewDiary> events = new ArrayList<>();
    /**
     * Currently selected date, replaced by setDateTopTitle; month is 1-based (1 to 12), unlike
     * Calendar.MONTH.
     */
    public int year = 2020;
    public int month = 11;
    public int day = 20;
    public FindUserTaskRequestBean findUserTaskRequestBean;
    /**
     * Rebuilt empty by each getWeekViewDiaries call; keys are the sequential ids given to the
     * WeekViewDiary events, so a shown event can be mapped back to its task.
     */
    public Map<Long, FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean> userTaskDayBeanMap;

    public WeiWoScheduleShowForDayViewModel(Application application) {
        super(application);
        model = new WeiWoScheduleAddModel();
    }

    /**
     * Requests tasks from the first day of the given month up to the first day of the next: year
     * 2020, month 11 gives 2020-11-01 and 2020-12-01, while month 12 gives a stop of 2021-01-01
     * because the default lenient Calendar rolls month index 12 into January.
     */
    public void findUserTask(int findUserTaskRequestYear, int findUserTaskRequestMonth) {
        Calendar startcalendar = Calendar.getInstance();
        Calendar endcalendar = Calendar.getInstance();
        // Calendar months are 0-based, so month - 1 is the requested month and month itself is the
        // following one.
        startcalendar.set(findUserTaskRequestYear, findUserTaskRequestMonth - 1, 1);
        endcalendar.set(findUserTaskRequestYear, findUserTaskRequestMonth, 1);

        String startTime = formatter.format(startcalendar.getTime());
        String stopTime = formatter.format(endcalendar.getTime());
        String userAccount = WeiWoUserUtils.getAccount();
        String msgId = "YOUR_MSG_ID";
        model.findUserTask(context, userAccount, startTime, stopTime, msgId, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                JSONObject jsonObject = JSON.parseObject(resultString);
                String ret = jsonObject.getString("ret");
                // Only ret "0" counts as success; any other value leaves the cache and the view
                // untouched, and error() is not called for it.
                if ("0".equals(ret)) {
                    //业务请求成功处理
                    findUserTaskRequestBean = JSON.parseObject(resultString, FindUserTaskRequestBean.class);
                    // A response with no task groups is neither cached nor shown, so any older
                    // cached row for that month stays.
                    if (findUserTaskRequestBean != null && findUserTaskRequestBean.getCalTUserTasks() != null && findUserTaskRequestBean.getCalTUserTasks().size() > 0) {
                        insertDatabase(findUserTaskRequestBean);
                        // The cache is written before the refresh, so a later getWeekViewDiaries
                        // call for this month reads the new row.
                        mWeekView.notifyDatasetChanged();
                        //每次数据请求成功后，自动隐藏拖动条
                        if (binding.alamkanakCalendarView.getDragScaleView().getVisibility() == View.VISIBLE) {
                            binding.alamkanakCalendarView.getDragScaleView().setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void error(String resultString) {
                // Shows the server's message, or a fixed network-error text when the message is
                // null or empty.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * Returns a new list each call and leaves the events field untouched. A cached database row
     * for the month, if any, replaces findUserTaskRequestBean; otherwise the last parsed bean is
     * reused. Events are built only when that bean's year and month equal the arguments.
     */
    public List<WeekViewDiary> getWeekViewDiaries(int newYear, int newMonth) {
        List<WeekViewDiary> events = new ArrayList<>();
        userTaskDayBeanMap = new HashMap<>();
        List<ScheduleMonthBean> scheduleMonthBeans = ScheduleMonthBeanDaoUtils.getInstance(context).queryScheduleMonthBeanByQueryBuilder(newYear, newMonth);
        if (scheduleMonthBeans != null && scheduleMonthBeans.size() > 0) {
            //获取到本地数据库的数据，然后进行json转换，变为最终的bean
            findUserTaskRequestBean = JSON.parseObject(scheduleMonthBeans.get(0).getJson(), FindUserTaskRequestBean.class);
        }
        if (findUserTaskRequestBean != null && findUserTaskRequestBean.getCalTUserTasks() != null && findUserTaskRequestBean.getCalTUserTasks().size() > 0) {
            //判断年份是否相同
            if (newYear == findUserTaskRequestBean.getYear() && newMonth == findUserTaskRequestBean.getMonth()) {
                // Ids start at 0 and run across every day of the month; a task whose times fail to
                // parse is skipped without using up an id.
                int indexId = 0;
                for (int j = 0; j < findUserTaskRequestBean.getCalTUserTasks().size(); j++) {
                    FindUserTaskRequestBean.CalTUserTasksBean calTUserTasksBean = findUserTaskRequestBean.getCalTUserTasks().get(j);
                    List<FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean> userTaskDays = calTUserTasksBean.getUserTaskDay();
                    for (int k = 0; k < userTaskDays.size(); k++) {
                        int startH = 0;
                        int startM = 0;
                        int endH = 0;
                        int endM = 0;
                        Date dateStart = null, dateEnd = null;
                        FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean userTaskDayBean = userTaskDays.get(k);

                        try {
                            // Task times must be full date-time strings such as 2020-11-20
                            // 09:30:00; a parse failure or a null time skips just this task.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String startTime = userTaskDayBean.getTaskTime();
                            String endTime = userTaskDayBean.getEndTime();
                            dateStart = sdf.parse(startTime);
                            dateEnd = sdf.parse(endTime);
                            startH = dateStart.getHours();
                            startM = dateStart.getMinutes();
                            endH = dateEnd.getHours();
                            endM = dateEnd.getMinutes();
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }

                        Calendar startTime = Calendar.getInstance();
                        startTime.setTime(dateStart);
                        startTime.set(Calendar.HOUR_OF_DAY, startH);
                        startTime.set(Calendar.MINUTE, startM);
                        Calendar endTime = Calendar.getInstance();
                        endTime.setTime(dateEnd);
                        endTime.set(Calendar.HOUR_OF_DAY, endH);
                        endTime.set(Calendar.MINUTE, endM);
                        WeekViewDiary event = new WeekViewDiary(indexId, userTaskDayBean.getTaskName(), startTime, endTime);
                        events.add(event);
                        userTaskDayBeanMap.put(event.getId(), userTaskDayBean);

                        event.setColor(context.getResources().getColor(R.color.event_color_01));
                        indexId++;
                    }
                }
            }
        }
        return events;
    }

    /**
     * Derives the month from the first task group's time with a yyyy-MM pattern, which reads only
     * the leading year and month: 2020-11-05 gives year 2020 and month 11 (Calendar.MONTH 10 plus
     * 1). It stamps these onto the bean, deletes every cached row for that year and month, and
     * inserts one row holding the whole bean as JSON. If the time can't be parsed, nothing is
     * deleted or saved.
     */
    public void insertDatabase(FindUserTaskRequestBean findUserTaskRequestBean) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            if (0 < findUserTaskRequestBean.getCalTUserTasks().size()) {
                List<FindUserTaskRequestBean.CalTUserTasksBean> userTasks = findUserTaskRequestBean.getCalTUserTasks();
                Date date = sdf.parse(userTasks.get(0).getTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                findUserTaskRequestBean.setYear(calendar.get(Calendar.YEAR));
                findUserTaskRequestBean.setMonth(calendar.get(Calendar.MONTH) + 1);
                if (findUserTaskRequestBean != null) {
                    List<ScheduleMonthBean> scheduleMonthBeans = ScheduleMonthBeanDaoUtils.getInstance(context).queryScheduleMonthBeanByQueryBuilder(findUserTaskRequestBean.getYear(), findUserTaskRequestBean.getMonth());
                    if (scheduleMonthBeans.size() > 0) {
                        for (int i = 0; i < scheduleMonthBeans.size(); i++) {
                            ScheduleMonthBeanDaoUtils.getInstance(context).deleteScheduleMonthBean(scheduleMonthBeans.get(i));
                        }
                    }
                    ScheduleMonthBean scheduleDayBean = new ScheduleMonthBean(findUserTaskRequestBean.getYear(), findUserTaskRequestBean.getMonth(), JSON.toJSONString(findUserTaskRequestBean));
                    ScheduleMonthBeanDaoUtils.getInstance(context).insertScheduleMonthBean(scheduleDayBean);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen date and shows it as year年month月day日 plus the weekday; e.g. 2020, 11, 20
     * sets the Calendar to month index 10.
     */
    public void setDateTopTitle(int selectedYear, int selectedMonth, int selectedDate) {
        year = selectedYear;
        month = selectedMonth;
        day = selectedDate;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        String week = DateTimeCommon.getCommom().dateToWeekTwo(calendar);
        binding.tvDateTopText.setText(year + "年" + month + "月" + day + "日" + "  " + week);
    }

    /**
     * Opens the add-schedule screen with a suggested slot starting now and ending one hour later
     * (now plus 3,600,000 ms), both passed as Serializable Calendar extras.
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
