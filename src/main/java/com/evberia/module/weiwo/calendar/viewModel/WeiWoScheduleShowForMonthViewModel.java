/*
 * Loads a user's tasks for a month, caches the server response per year and month in the local
 * database, and marks task days on a month calendar view or lists them in a RecyclerView.
 * findUserTask fetches from the network, insertDatabase replaces the cached row, getSchedules
 * reads it back and recreates map, and setSchemeDataOnCalendarView fills map and hands it to the
 * calendar view. getSchedules has to run before setSchemeDataOnCalendarView because map is only
 * created there. findUserTaskRequestBean and map are shared state overwritten on each load. Both
 * the list item click and addSchedule open the add-schedule screen through ARouter, passing either
 * the tapped task or the chosen start and end times.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean.CalTUserTasksBean;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.ScheduleMonthBean;
import com.evberia.module.weiwo.base.greendao.daoutils.ScheduleMonthBeanDaoUtils;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoScheduleForMonthAdapter;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForMonthBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoScheduleShowForMonthModel;
import com.haibin.calendarview.Calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiWoScheduleShowForMonthViewModel extends WeiWoBaseViewModel<WeiwoFragmentScheduleShowForMonthBinding, WeiWoScheduleShowForMonthModel> {
    /**
     * Values for swichTypeShow: list mode keeps every task of a day, while calendar-view mode caps
     * each day at SHOW_CALENDAR_SIZE schemes.
     */
    public static final int SHOW_ON_LIST = 1001;
    public static final int SHOW_ON_CALENDAR_VIEW = 1002;

    public Calendar calendar;
    public int month;
    public int year;

    /**
     * Time range chosen for a new schedule; addSchedule forwards both and does nothing while
     * startCalendar is null.
     */
    public java.util.Calendar startCalendar;
    public java.util.Calendar endCalendar;

    // 日历视图中每天最多显示的日程个数
    private static final int SHOW_CALENDAR_SIZE = 3;

    public CalTUserTasksBean calTUserTasksBean;
    public int swichTypeShow = SHOW_ON_CALENDAR_VIEW;
    public WeiWoScheduleForMonthAdapter scheduleForMonthAdapter;
    public FindUserTaskRequestBean findUserTaskRequestBean;
    /**
     * Scheme markers keyed by the marker's toString(). getSchedules replaces this with an empty
     * map, so setSchemeDataOnCalendarView must run after a successful getSchedules.
     */
    public Map<String, Calendar> map;

    /**
     * formatter reads only the year-month prefix of a task time in insertDatabase; format1 reads
     * the full date in setSchemeDataOnCalendarView.
     */
    public SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
    public SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Backing list handed to the adapter in initRecyclerView.
     */
    public List<UserTaskDayBean> userTaskDayBeans = new ArrayList<>();


    public WeiWoScheduleShowForMonthViewModel(Application application) {
        super(application);
        model = new WeiWoScheduleShowForMonthModel();
    }

    /**
     * Must run once binding is available, since it attaches the layout manager and adapter to
     * binding.recyclerView.
     */
    public void initRecyclerView(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        scheduleForMonthAdapter = new WeiWoScheduleForMonthAdapter(binding.recyclerView, R.layout.weiwo_item_schedule_in_day_for_month);
        scheduleForMonthAdapter.setOnRVItemClickListener((holder,v,position)->{
            // Looks up the tapped task in the adapter's current data, so the add-schedule screen
            // receives an existing task rather than a time range.
            UserTaskDayBean userTaskDayBean = scheduleForMonthAdapter.getData().get(position);
            ARouter.getInstance().build("/calendar/WeiWoAddScheduleActivity")
                    .withSerializable("WeiWoAddScheduleActivity_userTaskDayBean",userTaskDayBean)
                    .navigation();
        });
        binding.recyclerView.setAdapter(scheduleForMonthAdapter);
        scheduleForMonthAdapter.setData(userTaskDayBeans);
    }



    public void addSchedule(View view){
        if (startCalendar == null) return;
        ARouter.getInstance().build("/calendar/WeiWoAddScheduleActivity")
                .withSerializable("WeiWoAddScheduleActivity_schedule_start_calendar",startCalendar)
                .withSerializable("WeiWoAddScheduleActivity_schedule_end_calendar",endCalendar)
                .navigation();
    }

    /**
     * Returns the day entries from the first cached row for the given year and month, or null when
     * there is no row or it has no entries. On success it also overwrites findUserTaskRequestBean
     * and resets map to an empty HashMap.
     */
    public List<CalTUserTasksBean> getSchedules(int year,int month){
        List<ScheduleMonthBean> list = ScheduleMonthBeanDaoUtils.getInstance(context).queryScheduleMonthBeanByQueryBuilder(year, month);

        if (list != null && list.size() > 0) {
            findUserTaskRequestBean = JSON.parseObject(list.get(0).getJson(), FindUserTaskRequestBean.class);
            if (findUserTaskRequestBean != null && findUserTaskRequestBean.getCalTUserTasks() != null && findUserTaskRequestBean.getCalTUserTasks().size() > 0) {
                map = new HashMap<>();
                return findUserTaskRequestBean.getCalTUserTasks();
            }
        }

        return null;
    }

    /**
     * Builds one calendar marker per day entry and pushes the whole map to the month view. The
     * marker's year and month come from the arguments and only the day comes from the entry's
     * yyyy-MM-dd time; e.g. time 2024-05-17 with five tasks in calendar-view mode gives day 17
     * carrying three schemes. Entries with an empty time are skipped, and an unparsable time skips
     * that entry.
     */
    public void setSchemeDataOnCalendarView(int year,int month,List<CalTUserTasksBean> datUserTasksList){
        for(int i=0;i<datUserTasksList.size();i++) {
            java.util.Calendar calendars = java.util.Calendar.getInstance();

            try {
                if (datUserTasksList.get(i) !=null && !TextUtils.isEmpty(datUserTasksList.get(i).getTime())) {
                    Date date = format1.parse(datUserTasksList.get(i).getTime());

                    int day = 1;
                    if (date != null) {
                        calendars.setTime(date);
                        day = calendars.get(java.util.Calendar.DAY_OF_MONTH);
                    }

                    Calendar calendar = new Calendar();
                    calendar.setYear(year);
                    calendar.setMonth(month);
                    calendar.setDay(day);
                    List<UserTaskDayBean> userTaskDayBeans = datUserTasksList.get(i).getUserTaskDay();

                    // 一天最多只显示3个
                    int ischeduleSize = userTaskDayBeans.size();
                    // List mode keeps every task; only calendar-view mode caps at
                    // SHOW_CALENDAR_SIZE.
                    if (SHOW_ON_CALENDAR_VIEW == swichTypeShow && SHOW_CALENDAR_SIZE < userTaskDayBeans.size()) {
                        ischeduleSize = SHOW_CALENDAR_SIZE;
                    }


                    for (int j = 0; j < ischeduleSize; j++) {
                        try {
                            UserTaskDayBean userTaskDayBean = datUserTasksList.get(i).getUserTaskDay().get(j);
                            calendar.setSchemeColor(0xFF40db25);
                            // setScheme keeps only the last task's name, while addScheme adds one
                            // scheme per task.
                            calendar.setScheme(userTaskDayBean.getTaskName());
                            calendar.addScheme(0xFF40db25, userTaskDayBean.getTaskName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Keyed by toString(), so a later marker with an equal key replaces the
                    // earlier one.
                    map.put(calendar.toString(), calendar);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        binding.monthCalendarView.setSchemeDate(map);
    }


    /**
     * Requests tasks from the first day of the previous month to the first day of the month after
     * next. month is 1-based but Calendar months are 0-based, so 2024 and 5 give fromCal
     * 2024-04-01 and toCal 2024-07-01. For month 1 the lenient Calendar rolls month -1 back to
     * December of the previous year.
     */
    public void findUserTask(int year,int month){
        java.util.Calendar fromCal = java.util.Calendar.getInstance();
        java.util.Calendar toCal = java.util.Calendar.getInstance();
        fromCal.set(year, month - 2, 1);
        toCal.set(year, month + 1, 1);

        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
        String account = WeiWoUserUtils.getAccount();
        String fromDate = format.format(fromCal.getTime());
        String toDate = format.format(toCal.getTime());
        String key = "YOUR_APP_KEY";
        // On success the response is cached, then read back from the database for the requested
        // year and month before drawing, so the calendar shows only what getSchedules finds for
        // that month.
        model.findUserTask(context, account, fromDate, toDate, key, new CallbackSucOrFail(WeiWoScheduleShowForMonthViewModel.this) {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSON.parseObject(result);

                // Only a ret of "0" counts as success; any other value is dropped without a
                // message.
                if ("0".equals(jsonObject.getString("ret"))) {
                    findUserTaskRequestBean = JSON.parseObject(result, FindUserTaskRequestBean.class);
                    if(findUserTaskRequestBean != null && findUserTaskRequestBean.getCalTUserTasks()!=null && findUserTaskRequestBean.getCalTUserTasks().size() > 0){
                        // insertDatabase reads the first entry, which the non-empty check above
                        // guarantees exists.
                        insertDatabase(findUserTaskRequestBean);
                        List<CalTUserTasksBean> datUserTasksList = getSchedules(year,month);

                        if (datUserTasksList != null && datUserTasksList.size() > 0) {
                            setSchemeDataOnCalendarView(year,month,datUserTasksList);
                        }
                    }

                }
            }

            @Override
            public void error(String result) {
                // Shows the server's text, or a fixed fallback message when it is empty.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(result) ? "\u7f51\u7edc\u4fe1\u53f7\u4e0d\u597d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff08101\uff09" : result);
            }
        });
    }

    /**
     * Caches the whole response as one JSON row per year and month. The key comes from the first
     * entry's time read with yyyy-MM, which parses only the prefix, so 2024-05-17 gives year 2024
     * and 1-based month 5. Existing rows for that key are deleted before the insert, so each month
     * keeps a single row. The caller must pass a non-empty task list; a parse failure skips
     * caching.
     */
    public void insertDatabase(FindUserTaskRequestBean findUserTaskRequestBean) {

        if (findUserTaskRequestBean != null) {
            try {
                Date date = formatter.parse(findUserTaskRequestBean.getCalTUserTasks().get(0).getTime());
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(date);

                findUserTaskRequestBean.setYear(c.get(java.util.Calendar.YEAR));
                findUserTaskRequestBean.setMonth(c.get(java.util.Calendar.MONTH) + 1);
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
}
