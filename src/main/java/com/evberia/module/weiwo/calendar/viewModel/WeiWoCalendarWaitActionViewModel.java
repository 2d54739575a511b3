/*
 * Backs a calendar page of pending to-do work orders. It loads one day's to-do list, the per-day
 * task counts for a month and the filter options, and puts the results into the data-binding
 * views. Three filter keys live in shared preferences under the account name plus a fixed suffix.
 * They are read at construction and again before each list request, and the spinner listeners
 * write them back before reloading. Both to-do request paths end in handleTodoResultData, which
 * refills one shared list and hands it to the adapter, so initRecyclerView must run before any
 * response arrives.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestGetPendingScreenList;
import com.evberia.module.weiwo.base.bean.RequestGetTaskCountInMonthBean;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.Device;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.TodoBeanStartUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoCalendarWaitActionItemAdapter;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoCalendarWaitActionModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoCalendarWaitActionViewModel extends WeiWoBaseViewModel<WeiwoFragmentCalendarWaitActionBinding, WeiWoCalendarWaitActionModel> {
    public String systemKey;//选择的系统id
    public String workTypeKey;//选择的工单类型id
    public String workStatusKey;//选择的工单状态id
    public String selectLocalSystemKey;//本次选中的工单id
    public String selectWorkTypeKey;//本次选中的系统id
    public String selectWorkStatusKey;//本次选中的工单状态id


    /**
     * One list instance for the whole view model: initRecyclerView hands it to the adapter, and
     * handleTodoResultData clears it, refills it and hands it over again.
     */
    List<TodoBean> waitTodoBeans = new ArrayList<>();

    public List<RequestGetPendingScreenList.ListBean.AppTypeBean> workTypeList;
    public List<String> workTypeNameList;

    public List<RequestGetPendingScreenList.ListBean.SysTypeBean> systemList;
    public List<String> systemNameList;

    public List<RequestGetPendingScreenList.ListBean.StateBean> workStatusList;
    public List<String> workStatusNameList;

    /**
     * Replaced by each successful filter-options response, and its inner lists are changed in
     * place when the "全部" entries are inserted.
     */
    public RequestGetPendingScreenList requestGetPendingScreenList;//待办筛选列表 实体类

    public List<RequestGetTaskCountInMonthBean.TaskCountInMonthBean> taskCountInMonthBeans;


    public SingleLiveEvent<Boolean> showDialogLiveEvent = new SingleLiveEvent<>();


    /**
     * Starts true. screenTodo reads it and flips it, but calendarLayoutExpand and
     * calendarLayoutShrink leave it alone, so other callers must keep it in step with the layout.
     */
    public boolean isExpand = true;//日历布局是否展开

    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public String userAccount = WeiWoUserUtils.getAccount();
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();

    public WeiWoCalendarWaitActionItemAdapter weiWoCalendarWaitActionItemAdapter;

    /**
     * Defaults for the shown date, with a 1-based month. setDateTopTitle and getTaskCountInmonth
     * read these three fields.
     */
    public int year = 2020;
    public int month = 11;
    public int day = 20;

    /**
     * Zero means no day has been picked. Both request methods use a picked day only when all three
     * fields are above zero.
     */
    public int selectYear = 0;
    public int selectMonth = 0;
    public int selectDay = 0;

    /**
     * Index into the spinner's backing list. Index 0 is always the inserted "全部" entry.
     */
    private int systemPosition;//系统position
    private int workTypePosition;//工单类型position
    private int workStatusPosition;//工单状态position

    public WeiWoCalendarWaitActionViewModel(Application application) {
        super(application);
        this.model = new WeiWoCalendarWaitActionModel();

        //取用户日历选中条件数据

        userAccount = WeiWoUserUtils.getAccount();
        // Prefixing with the account keeps each account's saved filters apart. A key that was
        // never saved is read as whatever SPCommon returns for a missing entry.
        systemKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_system_id");//取到之前选好的工单
        workTypeKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_work_type_id");//取到之前选好的系统
        workStatusKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_work_status_id");//取到之前选好的状态
    }

    /**
     * Takes a 1-based month. The day is sent as both the start date and the end date, so the
     * request covers exactly one day.
     */
    public void getTodoList(int year, int month, int day) {
        String strMonth = "";

        // Zero-pads to two digits. For example, month 3 gives "03", and with day 7 and year 2020
        // the dates become "2020-03-07".
        if (month > 9) {
            strMonth = String.valueOf(month);
        } else {
            strMonth = "0" + month;
        }

        String strDay = "";
        if (day > 9) {
            strDay = String.valueOf(day);
        } else {
            strDay = "0" + day;
        }

        String startDate = year + "-" + strMonth + "-" + strDay;
        String endDate = year + "-" + strMonth + "-" + strDay;


        // Read again on every call, so a value just written by SPSaveData in itemSelected is used
        // by this request.
        systemKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_system_id");//取到之前选好的工单
        workTypeKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_work_type_id");//取到之前选好的系统
        workStatusKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_work_status_id");//取到之前选好的状态

        userAccount = WeiWoUserUtils.getAccount();
        // With no account the method returns before any request, so the list and the rotation
        // animation stay as they are.
        if (TextUtils.isEmpty(userAccount)) {
            return;
        }

        // Uses the same fixed 1000 and 0 arguments as getScreenTodoList. A successful response
        // goes to handleTodoResultData, and a parse failure is only printed.
        model.getScreenTodoList(context, workTypeKey, startDate, endDate, null, systemKey, workStatusKey, userAccount, 1000, 0, new CallbackSucOrFail(this) {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    handleTodoResultData(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(error) ? "网络信号不好，请稍后重试（101）" : error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the shared rotation animation once the callback finishes, after the base
                // class's own onFinish work.
                AnimationCommon.getCommom().stopRotateAnimation();
            }
        });
    }

    /**
     * 处理 待办接口 数据
     *
     * @param jsonObject
     */
    private void handleTodoResultData(JSONObject jsonObject) throws Exception {
        // Only a "ret" of 0 replaces the list. Any other value leaves the shown list untouched and
        // writes the raw response to the network error file.
        if (jsonObject != null && jsonObject.optInt("ret") == 0) {
            waitTodoBeans.clear();
            JSONArray pendingListJSONArray = jsonObject.optJSONArray("pending_list");
            // A missing or empty "pending_list" leaves the cleared list empty, so the no-data
            // layout and the animation both become visible.
            if (pendingListJSONArray != null && pendingListJSONArray.length() > 0) {
                JSONObject waitTodoItemJsonObject;
                TodoBean todoBean;
                for (int i = 0; i < pendingListJSONArray.length(); i++) {
                    waitTodoItemJsonObject = pendingListJSONArray.optJSONObject(i);
                    todoBean = new TodoBean(waitTodoItemJsonObject);
                    waitTodoBeans.add(todoBean);
                }
            }
            //根据列表大小显示/隐藏 无数据时显示背景
            binding.rlNoDataLayout.setVisibility(waitTodoBeans.size() > 0 ? View.GONE : View.VISIBLE);

            int size = waitTodoBeans != null ? waitTodoBeans.size() : 0;

            //有数据的话 隐藏动画
            binding.lottieView.setVisibility((waitTodoBeans != null && waitTodoBeans.size() != 0) ? View.GONE : View.VISIBLE);

            //刷新列表
            weiWoCalendarWaitActionItemAdapter.setData(waitTodoBeans);
        } else {
            CrashHandler.writeNetErrorFile("待办列表接口->pending/list:" + jsonObject.toString());
        }
    }

    /**
     * Returns two strings. The begin is the calendar's own date, not the first of its month. For a
     * calendar at 2020-11-20 the begin is "2020-11-20", and the end comes from
     * getLastDayOfMonth(2020, 11).
     */
    public String[] getBeginAndEndTime(Calendar calendar) {
        String[] timeArray = new String[2];
        //begin
        timeArray[0] = simpleDateFormat.format(calendar.getTime());

        //end
        timeArray[1] = DateTimeCommon.getCommom().getLastDayOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

        return timeArray;
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Must be created before any to-do response is handled, because handleTodoResultData calls
        // setData on this adapter.
        weiWoCalendarWaitActionItemAdapter = new WeiWoCalendarWaitActionItemAdapter(binding.recyclerView, R.layout.weiwo_item_calendar_wait_action);
        binding.recyclerView.setAdapter(weiWoCalendarWaitActionItemAdapter);

        //holder中点击事件的回调
        weiWoCalendarWaitActionItemAdapter.setOnRVItemClickListener((recyclerView, view, position) -> {
            // The network check runs before the tapped item is read, so nothing opens while
            // offline.
            Device.initialize(context);
            if (!Device.isNetworkAvailable()) {
                ToastCommon.getCommon().showShort("当前网络不可用，请稍后再试！");
                return;
            }
            // Reads the item from the adapter's current data, which matches the position shown in
            // the list.
            TodoBean todoBean = weiWoCalendarWaitActionItemAdapter.getData().get(position);
            TodoBeanStartUtils.startTodoBean(context, todoBean);
        });

        weiWoCalendarWaitActionItemAdapter.setData(waitTodoBeans);
    }


    /**
     * 设置 顶部 日期 文字
     */
    public void setDateTopTitle() {
        Calendar calendar = Calendar.getInstance();
        // The fields hold a 1-based month and Calendar expects a 0-based one, hence month - 1.
        // With the defaults, the title reads "2020年11月20日" followed by two spaces and the weekday
        // text.
        calendar.set(year, month - 1, day);
        String dateToWeekText = DateTimeCommon.getCommom().dateToWeek(calendar);
        binding.tvDateTopText.setText(year + "年" + month + "月" + day + "日" + "  " + dateToWeekText);
    }


    /**
     * 获取 待办筛选 列表
     */
    public void getPendingScreenList() {
        // Errors are ignored, so a failed request leaves the spinners as they were.
        model.getPendingScreenList(context, new CallbackEntity<String>(String.class) {
            @Override
            public void error(String errorString) {
            }

            @Override
            public void success(String response) {
                Logger.e("getPendingScreenList", "response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    // The spinners are filled first and their listeners are attached after, and
                    // only when the response text is not empty.
                    requestGetPendingScreenList = JSON.parseObject(response, RequestGetPendingScreenList.class);

                    spinnerSetData();
                    spinnerSetOnItemSelected();


                }
            }
        });
    }

    /**
     * 筛选 按钮，切换筛选布局的显示，显示时收缩日历
     *
     * @param v view
     */
    public void screenTodo(View v) {
        // Closing the filter layout does not expand the calendar again. Opening it shrinks the
        // calendar only when it is currently expanded.
        if (binding.clSelectLayout.getVisibility() == View.VISIBLE) {
            binding.clSelectLayout.setVisibility(View.GONE);
        } else {
            if (isExpand) {
                calendarLayoutShrink();
                isExpand = !isExpand;
            }
            binding.clSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 日历布局 展开
     */
    public void calendarLayoutExpand() {
        binding.calendarLayout.expand();

        binding.calendarLayout.setModeOnlyMonthView();
        binding.ivShrinkExpand.setImageResource(R.mipmap.icon_calendar_shrink_full);
    }

    /**
     * 日历布局 收缩
     */
    public void calendarLayoutShrink() {
        binding.calendarLayout.shrink();
        binding.calendarLayout.setModeBothMonthWeekView();
        binding.ivShrinkExpand.setImageResource(R.mipmap.icon_calendar_expand_full);
    }

    public void getScreenTodoList() {
        //取前一天到当前日期
        String startDate = DateTimeCommon.getCommom().formatDateTime(new Date().getTime() - (24 * 60 * 60 * 1000), "yyyy-MM-dd");
        String endDate = DateTimeCommon.getCommom().formatDateTime(new Date(), "yyyy-MM-dd");

        //当选择时间时，应选择一天
        if (selectYear > 0 && selectMonth > 0 && selectDay > 0) {
            // A picked day overrides the range with one day. For example, 2020, 3, 15 gives
            // "2020-03-15" for both the start and the end.
            startDate = selectYear + "-" + (selectMonth > 9 ? selectMonth : ("0" + selectMonth)) + "-" + (selectDay > 9 ? selectDay : ("0" + selectDay));
            endDate = selectYear + "-" + (selectMonth > 9 ? selectMonth : ("0" + selectMonth)) + "-" + (selectDay > 9 ? selectDay : ("0" + selectDay));
        }

        // Unlike getTodoList, this uses the filter keys already in the fields without reading the
        // preferences again.
        model.getScreenTodoList(context, workTypeKey, startDate, endDate, null, systemKey, workStatusKey, userAccount, 1000, 0, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    handleTodoResultData(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "请求待办数据失败" : errorString);
            }
        });
    }


    /**
     * Requests counts for one month as "yyyy-MM". With the defaults, dateString is "2020-11".
     */
    public void getTaskCountInmonth() {
        String strMonth = "";

        if (month > 9) {
            strMonth = String.valueOf(month);
        } else {
            strMonth = "0" + month;
        }

        String dateString = year + "-" + strMonth;

        model.getTaskCountInMonth(context, userAccount, dateString, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                RequestGetTaskCountInMonthBean requestGetTaskCountInMonthBean = JSON.parseObject(response, RequestGetTaskCountInMonthBean.class);
                if (requestGetTaskCountInMonthBean != null && requestGetTaskCountInMonthBean.getRet() == 0) {
                    taskCountInMonthBeans = requestGetTaskCountInMonthBean.getList();
                    // If the list is empty, setSchemeDate is never called, so marks from an
                    // earlier month stay on the view.
                    if (taskCountInMonthBeans != null && taskCountInMonthBeans.size() > 0) {
                        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                        for (int i = 0; i < taskCountInMonthBeans.size(); i++) {
                            String date = taskCountInMonthBeans.get(i).getDate();
                            String count = taskCountInMonthBeans.get(i).getCount();
                            // Each entry date is split on "-" into year, month and day parts, for
                            // example "2020-11-05" gives 2020, 11 and 5.
                            String[] arr = date.split("-");
                            String yearArr = arr[0];
                            String monthArr = arr[1];
                            String dayArr = arr[2];

                            // Days with an empty or non-positive count get no mark. If every day
                            // is skipped, an empty map is set.
                            if (TextUtils.isEmpty(count) || Integer.valueOf(count) <= 0) {
                                continue;
                            }

                            // Builds two equal calendars: one only to produce the key string, and
                            // one as the stored mark. The count text becomes the scheme text.
                            map.put(getSchemeCalendar(Integer.valueOf(yearArr), Integer.valueOf(monthArr), Integer.valueOf(dayArr), 0xFFBC13F0, count).toString(),
                                    getSchemeCalendar(Integer.valueOf(yearArr), Integer.valueOf(monthArr), Integer.valueOf(dayArr), 0xFFBC13F0, count));

                        }
                        //设置日历日期标记
                        binding.calendarView.setSchemeDate(map);
                    }

                }
            }

            @Override
            public void error(String errorString) {
            }
        });

    }


    private void spinnerSetData() {
        // A null response or a non-zero result code leaves the spinners and their lists unchanged.
        if (requestGetPendingScreenList == null || requestGetPendingScreenList.getResultCode() != 0) {
            return;
        }

        // The positions are found again from the saved keys; without a match they stay at "全部".
        systemPosition = workTypePosition = workStatusPosition = 0;
        initSystemList();
        initWorkTypeList();
        initWorkStatusList();

        // Each spinner gets the names of the list its listener indexes in
        // spinnerSetOnItemSelected, so a picked position maps straight to that list's id.
        // systemSpinner holds app-type names and workTypeSpinner holds system names.
        binding.systemSpinner.setItems(workTypeNameList);
        binding.workTypeSpinner.setItems(systemNameList);
        binding.workStatusSpinner.setItems(workStatusNameList);

        //赋值其默认text，就是存进SP里的内容
        binding.systemSpinner.setText(workTypePosition > 0 ? workTypeList.get(workTypePosition).getAppName() : "系统来源");
        binding.workTypeSpinner.setText(systemPosition > 0 ? systemList.get(systemPosition).getSysName() : "工单类型");
        binding.workStatusSpinner.setText(workStatusPosition > 0 ? workStatusList.get(workStatusPosition).getTodoValue() : "工单状态");

    }

    /**
     * Inserts "全部" with id "-1" at index 0 without checking for an existing one, then matches
     * workTypeKey against each sysId. If ids repeat, the last match wins.
     */
    private void initSystemList() {
        systemList = requestGetPendingScreenList.getList().getSysType();

        RequestGetPendingScreenList.ListBean.SysTypeBean bean = new RequestGetPendingScreenList.ListBean.SysTypeBean("-1", "全部");
        systemList.add(0, bean);

        systemNameList = new ArrayList<>();
        if (systemList != null) {
            for (int i = 0; i < systemList.size(); i++) {
                if (!TextUtils.isEmpty(workTypeKey) && workTypeKey.equals(systemList.get(i).getSysId())) {
                    systemPosition = i;
                }
                systemNameList.add(systemList.get(i).getSysName());
            }
        }
    }

    /**
     * Same layout as initSystemList, except that systemKey is matched against the app ids.
     */
    private void initWorkTypeList() {
        workTypeList = requestGetPendingScreenList.getList().getAppType();

        RequestGetPendingScreenList.ListBean.AppTypeBean bean = new RequestGetPendingScreenList.ListBean.AppTypeBean("-1", "全部");
        workTypeList.add(0, bean);

        workTypeNameList = new ArrayList<>();
        if (workTypeList != null) {
            for (int i = 0; i < workTypeList.size(); i++) {
                if (!TextUtils.isEmpty(systemKey) && systemKey.equals(workTypeList.get(i).getAppId())) {
                    workTypePosition = i;
                }
                workTypeNameList.add(workTypeList.get(i).getAppName());
            }
        }
    }

    private void initWorkStatusList() {
        workStatusList = requestGetPendingScreenList.getList().getState();

        RequestGetPendingScreenList.ListBean.StateBean stateBean = new RequestGetPendingScreenList.ListBean.StateBean("-1", "全部");
        // "全部" is only added when the first entry is not already "-1"; an empty list gets only
        // "全部".
        if (workStatusList.isEmpty() || !"-1".equals(workStatusList.get(0).getTodoKey())) {
            workStatusList.add(0, stateBean);
        }

        workStatusNameList = new ArrayList<>();
        if (workStatusList != null) {
            for (int i = 0; i < workStatusList.size(); i++) {
                if (!TextUtils.isEmpty(workStatusKey) && workStatusKey.equals(workStatusList.get(i).getTodoKey())) {
                    workStatusPosition = i;
                }
                workStatusNameList.add(workStatusList.get(i).getTodoValue());
            }
        }
    }

    /**
     * 设置spinner选择选项
     */
    private void spinnerSetOnItemSelected() {
        binding.systemSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            // Picking "全部" gives "-1", which itemSelected turns into removing the saved key.
            selectLocalSystemKey = workTypeList.get(position).getAppId();

            itemSelected(workTypeList.get(position).getAppId(), userAccount + "sp_screen_todo_system_id");
        });

        binding.workTypeSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            selectWorkTypeKey = systemList.get(position).getSysId();

            itemSelected(systemList.get(position).getSysId(), userAccount + "sp_screen_todo_work_type_id");
        });

        binding.workStatusSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            selectWorkStatusKey = workStatusList.get(position).getTodoKey();

            itemSelected(workStatusList.get(position).getTodoKey(), userAccount + "sp_screen_todo_work_status_id");
        });
    }

    /**
     * Saving must come before the reload, because getTodoList reads the filter keys back from the
     * preferences.
     */
    private void itemSelected(String id, String spKey) {
        //数据保存
        SPSaveData(id, spKey);

        spinnerSelecteGetTodoList();
    }

    /**
     * 数据保存到SP 方便下次打开的时候取数据筛选
     *
     * @param id
     * @param spKey
     */
    public void SPSaveData(String id, String spKey) {
        // "-1" is the "全部" id, so choosing it deletes the saved filter instead of storing it. This
        // is why a saved key is never "-1".
        if (!"-1".equals(id)) {
            SPCommon.getCommon().put(spKey, id);
        } else {
            SPCommon.getCommon().remove(spKey);
        }
    }

    /**
     * 调用待办接口
     */
    public void spinnerSelecteGetTodoList() {

        //当选择时间时，应选择一天
        if (selectYear > 0 && selectMonth > 0 && selectDay > 0) {
            getTodoList(selectYear, selectMonth, selectDay);
        } else {
            Calendar c = Calendar.getInstance();
            getTodoList(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));

        }

    }

    /**
     * Builds a mark for one day. The month is 1-based, as parsed from the "yyyy-MM-dd" date, and
     * the text is the day's task count.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }
}
