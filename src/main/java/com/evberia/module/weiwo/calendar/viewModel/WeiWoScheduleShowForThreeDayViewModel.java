/*
 * Fetches a user's tasks for one month, caches the response per year and month in the local
 * database, and turns the cached tasks into timed events for a WeekView. findUserTask requests the
 * range, insertDatabase replaces the cached row, and mWeekView is then told to refresh.
 * getWeekViewDiaries reads the row back, builds the events and rebuilds userTaskDayBeanMap so an
 * event id can be mapped back to its task. findUserTaskRequestBean is shared state written by both
 * the network callback and the database read.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewDiary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.ScheduleMonthBean;
import com.evberia.module.weiwo.base.greendao.daoutils.ScheduleMonthBeanDaoUtils;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForThreeDayBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoScheduleShowForThreeDayModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiWoScheduleShowForThreeDayViewModel extends WeiWoBaseViewModel<WeiwoFragmentScheduleShowForThreeDayBinding, WeiWoScheduleShowForThreeDayModel> {
    public List<WeekViewDiary> events = new ArrayList<>();
    /**
     * The date fields are read once, at construction, from the current time; month is 1-based, so
     * May gives 5.
     */
    public Calendar calendar = Calendar.getInstance();
    public int year = calendar.get(Calendar.YEAR);
    public int month = calendar.get(Calendar.MONTH) + 1;
    public int day = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Must be assigned before a findUserTask response arrives, since the success callback
     * refreshes it.
     */
    public WeekView mWeekView;
    public ArrayList<Calendar> calendars = new ArrayList<>();
    public Date date =new Date();
    public FindUserTaskRequestBean findUserTaskRequestBean;
    /**
     * Maps each event id from the last getWeekViewDiaries call back to its task; every call
     * replaces the map.
     */
    public Map<Long, UserTaskDayBean> userTaskDayBeanMap;
    /**
     * Reads only the year-month prefix of the first task time when choosing the cache key.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");

    public WeiWoScheduleShowForThreeDayViewModel(Application application) {
        super(application);
        model = new WeiWoScheduleShowForThreeDayModel();
    }

    /**
     * Requests a single month, from its first day to the first day of the next. With 1-based month
     * 12 the lenient Calendar rolls toCal into January of the following year, so 2024 and 12 give
     * 2024-12-01 to 2025-01-01.
     */
    public void findUserTask(int year, int month){
        Calendar fromCal = Calendar.getInstance();
        Calendar toCal = Calendar.getInstance();
        fromCal.set(year, month - 1, 1);
        toCal.set(year, month, 1);

        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
        String account = WeiWoUserUtils.getAccount();
        String fromDate = format.format(fromCal.getTime());
        String toDate = format.format(toCal.getTime());
        String key = "YOUR_APP_KEY";
        model.findUserTask(context, account, fromDate, toDate, key, new CallbackSucOrFail(WeiWoScheduleShowForThreeDayViewModel.this) {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSON.parseObject(result);

                // Requires both a ret of "0" and a non-empty calTUserTasks array, which also
                // guarantees insertDatabase can read the first entry.
                if ("0".equals(jsonObject.getString("ret")) && jsonObject.getJSONArray("calTUserTasks") != null
                        && jsonObject.getJSONArray("calTUserTasks").size() > 0) {
                    findUserTaskRequestBean = JSON.parseObject(result, FindUserTaskRequestBean.class);
                    insertDatabase(findUserTaskRequestBean);

                    // Redraws the week view only after the cached row has been replaced.
                    mWeekView.notifyDatasetChanged();
                    if(binding.alamkanakCalendarView.getDragScaleView().getVisibility() == View.VISIBLE){
                        binding.alamkanakCalendarView.getDragScaleView().setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void error(String result) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(result) ? "\u7f51\u7edc\u4fe1\u53f7\u4e0d\u597d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff08101\uff09" : result);
            }
        });
    }

    /**
     * Stores the whole response as one JSON row keyed by the year and 1-based month of the first
     * entry's time. Rows already stored for that key are deleted first, so each month keeps one
     * row. A time that does not parse as yyyy-MM skips caching.
     */
    public void insertDatabase(FindUserTaskRequestBean findUserTaskRequestBean) {

        if (findUserTaskRequestBean != null) {
            try {
                Date date = formatter.parse(findUserTaskRequestBean.getCalTUserTasks().get(0).getTime());
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                findUserTaskRequestBean.setYear(c.get(Calendar.YEAR));
                findUserTaskRequestBean.setMonth(c.get(Calendar.MONTH) + 1);
                // 先查询，然后删除重复插入
                List<ScheduleMonthBean> list = ScheduleMonthBeanDaoUtils.getInstance(context).queryScheduleMonthBeanByQueryBuilder(findUserTaskRequestBean.getYear(), findUserTaskRequestBean.getMonth());

                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ScheduleMonthBeanDaoUtils.getInstance(context).deleteScheduleMonthBean(list.get(i));
                    }
                }
                ScheduleMonthBean scheduleMonthBean = new ScheduleMonthBean(findUserTaskRequestBean.getYear(), findUserTaskRequestBean.getMonth(), JSON.toJSONString(findUserTaskRequestBean));

                ScheduleMonthBeanDaoUtils.getInstance(context).insertScheduleMonthBean(scheduleMonthBean);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds WeekView events for the given month from its cached row. When no row exists, the
     * previously held findUserTaskRequestBean is reused, so the year and month check below returns
     * an empty list instead of showing another month's tasks.
     */
    public List<WeekViewDiary> getWeekViewDiaries(int year,int month) {
        List<WeekViewDiary> events = new ArrayList<>();
        userTaskDayBeanMap = new HashMap<>();

        List<ScheduleMonthBean> list = ScheduleMonthBeanDaoUtils.getInstance(context).queryScheduleMonthBeanByQueryBuilder(year, month);

        if (list != null && list.size() > 0) {
            findUserTaskRequestBean = JSON.parseObject(list.get(0).getJson(), FindUserTaskRequestBean.class);
        }

        if (findUserTaskRequestBean != null && findUserTaskRequestBean.getCalTUserTasks() != null && findUserTaskRequestBean.getCalTUserTasks().size() > 0) {
            if(year != findUserTaskRequestBean.getYear() || month != findUserTaskRequestBean.getMonth()){
                return events;
            }
            // Ids start at 0 and count across all days, so each event built in one call gets a
            // distinct id, which is its key in userTaskDayBeanMap.
            int idIndex = 0;
            for (int j = 0; j < findUserTaskRequestBean.getCalTUserTasks().size(); j++) {
                List<UserTaskDayBean> userTaskDayBeans = findUserTaskRequestBean.getCalTUserTasks().get(j).getUserTaskDay();
                for (int i = 0; i < userTaskDayBeans.size(); i++) {
                    UserTaskDayBean userTaskDayBean = userTaskDayBeans.get(i);

                    // A task whose start or end time does not parse is left out.
                    Date date = null, date1 = null;
                    int startHour = 0, startMinute = 0, endHour = 0, endMinute = 0;
                    try {
                        // Start and end times need the full yyyy-MM-dd HH:mm:ss form; e.g.
                        // 2024-05-17 09:30:00 gives start hour 9 and minute 30.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String source = userTaskDayBean.getTaskTime();
                        String dest = userTaskDayBean.getEndTime();
                        date = format.parse(source);
                        date1 = format.parse(dest);
                        startHour = date.getHours();
                        startMinute = date.getMinutes();
                        endHour = date1.getHours();
                        endMinute = date1.getMinutes();
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }

                    // Start and end keep the parsed dates, including their seconds, with the hour
                    // and minute set from the values read above.
                    Calendar start = Calendar.getInstance();
                    start.setTime(date);
                    start.set(Calendar.HOUR_OF_DAY, startHour);
                    start.set(Calendar.MINUTE, startMinute);

                    Calendar end = Calendar.getInstance();
                    end.setTime(date1);
                    end.set(Calendar.HOUR_OF_DAY, endHour);
                    end.set(Calendar.MINUTE, endMinute);

                    WeekViewDiary event = new WeekViewDiary(idIndex, userTaskDayBean.getTaskName(), start, end);
                    events.add(event);

                    // Stores the original task under the event's id, so a tapped event can be
                    // traced back to its source task.
                    userTaskDayBeanMap.put(event.getId(), userTaskDayBean);

                    // Every event gets the same color from resources.
                    event.setColor(context.getResources().getColor(R.color.event_color_01));
                    idIndex++;
                }
            }
        }
        return events;
    }

}
