/*
 * Drives a month strip and a to-do query for the action list screen. The constructor builds a list
 * of "yyyy-MM" strings covering twenty years and records the current month. initDateRecyclerview
 * shows that list in a horizontal, snapping RecyclerView opened at the current month. Scrolling,
 * the arrow buttons and the year-month picker each lead to getTodoList, which turns a month or day
 * into begin and end dates and asks the model for to-dos; setRecyclerViewData then splits the
 * reply into waiting and done lists by status. Requests are serialised through isGetTodoList and
 * one pending slot, so one runs at a time and only the latest waiting call follows it.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elromex.pickerview.builder.TimePickerBuilder;
import cn.com.elromex.pickerview.listener.CustomListener;
import cn.com.elromex.pickerview.listener.OnTimeSelectListener;
import cn.com.elromex.pickerview.view.TimePickerView;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityActionListBinding;
import com.evberia.module.weiwo.main.fragment.WeiWoActionListByMouthFragment;
import com.evberia.module.weiwo.main.model.WeiWoActionListModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoActionListViewModel extends WeiWoBaseViewModel<WeiwoActivityActionListBinding, WeiWoActionListModel> {
    /**
     * Year-and-month picker built by initTimePicker; it stays null until then, yet the date
     * strip's item click calls show on it, so initTimePicker must run before any item is tapped.
     */
    private TimePickerView pvTime;
    public WeiWoActionListByMouthFragment waitActionFragment;//待办fragment
    public WeiWoActionListByMouthFragment doneActionFragment;//已办fragment
    /**
     * Set to true while a to-do request is in flight and reset in onFinish. While it is true,
     * getTodoList only remembers the latest call, which onFinish then runs.
     */
    public boolean isGetTodoList = false;
    /**
     * Date string of a call that arrived while a request was running; a later call overwrites it,
     * so only the latest is replayed. While it is non-null, success also drops the current reply
     * because a newer query is queued.
     */
    private String pendingDateStr;
    /**
     * Type, MOUTH_TYPE or DAY_TYPE, that goes with pendingDateStr when the queued call is
     * replayed.
     */
    private int pendingType;
    public boolean isShwoWaitTodoTag = true;

    public WeiWoActionListViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoActionListModel();
        currentCalendar = Calendar.getInstance();///获取当前时间日历，初始化
        int month = currentCalendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so indexes 0 to 8 (January to September) need a leading
        // zero before month + 1; for March, MONTH is 2 and today becomes "Y-03", the same form as
        // the dateList entries.
        String d = 8 < month ? "-" : "-0";
        today = currentCalendar.get(Calendar.YEAR) + d + (month + 1);///这里获取本月
        buildMouths();///构建月份
    }

    /**
     * Selects a whole-month query in getTodoList; DAY_TYPE selects a single-day query instead.
     */
    public static final int MOUTH_TYPE = 80001;
    public static final int DAY_TYPE = 80002;

    /**
     * Page index sent with each request; at 0, setRecyclerViewData clears both lists before
     * filling them, and the arrow buttons reset it to 0.
     */
    public int page = 0;
    public int pageSize = 1000;
    public String dateStr = "";///选择的月份或天数

    /**
     * Bounds of the range that getDateonScrolled extends by one month at a time; it reads them
     * without a null check, so they must be set before it runs.
     */
    public Calendar beginCalendar;
    public Calendar endCalendar;
    public Calendar newBegincalendar;
    public Calendar newEndcalendar;
    private static final int OFFSET_DAY = 7;
    public String today;
    public final Calendar currentCalendar;
    /**
     * Entries of the date strip, one "yyyy-MM" string per month in ascending order; the adapter,
     * getPosition and the scroll listener all index into it.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Day format used by getDateonScrolled to pass the range bounds to findDaysStr.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);



    /**
     * 初始化自定义的日期控件
     */
    public void initDateRecyclerview() {

        // Index of the current month in dateList, or -1 if absent; the current year is the tenth
        // twelve-month block, so March gives 9 * 12 + 2 = 110.
        int position = getPosition(today, dateList);

        //横向滑动的月份列表
        dateLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        binding.dateRecyclerView.setLayoutManager(dateLayoutManager);
        binding.dateRecyclerView.setAdapter(adapter);
        binding.dateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The first visible item stands for the month now selected.
                currentPosition = dateLayoutManager.findFirstVisibleItemPosition();
                // onScrolled fires repeatedly during a swipe; comparing with oldPosition, which
                // onFinish sets to the position of the last finished request, skips the month
                // already fetched, and index 0 never triggers a fetch.
                if ((currentPosition>0)&&oldPosition!=currentPosition){
                    // The lists are cleared before the month is fetched. While a request is still
                    // running, the fetch waits for it.
                    waitTodoBeans.clear();
                    doneTodoBeans.clear();
                    dateStr = dateList.get(currentPosition);

                    getTodoList(dateStr,MOUTH_TYPE);
                }
            }
        });
        // Snapping makes a swipe settle on a single month item instead of stopping between items.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.dateRecyclerView);
        // Jumps to the current month without animation.
        binding.dateRecyclerView.scrollToPosition(position);
    }

    /**
     * 构建月份集合
     */
    private void buildMouths() {
        // Starts one year early because the loop increments before use: for current year Y the
        // past blocks run Y-9 through Y.
        int beforeYear = currentCalendar.get(Calendar.YEAR) - 10;

        dateList.clear();///每次加载前都要清除
        int beforeCount = 10;///历史年份个数
        for (int i = 0; i < beforeCount; i++) {
            beforeYear += 1;
            for (int j = 0; j < 12; j++) {
                // Months are padded to two digits, "Y-01" to "Y-12", the same form as today,
                // getTime and topDateRecyclerViewScrollToDate produce.
                String date = beforeYear + "-" + ((j + 1) < 10 ? ("0" + (j + 1)) : (j + 1));
                dateList.add(date);
            }
        }
        // This loop also increments first, giving Y+1 through Y+10, so the list holds 20 years,
        // 240 entries, with no gap or duplicate at Y.
        int futureYear = currentCalendar.get(Calendar.YEAR);
        int futureCount = 10;///未来年份个数
        for (int i = 0; i < futureCount; i++) {
            futureYear += 1;
            for (int j = 0; j < 12; j++) {
                String date = futureYear + "-" + ((j + 1) < 10 ? ("0" + (j + 1)) : (j + 1));
                dateList.add(date);
            }
        }
    }

    /**
     * 全部、待办、已办事项列表
     */
   public List<TodoBean> getAllBeanList;
   List<TodoBean> waitTodoBeans = new ArrayList<>();
   List<TodoBean> doneTodoBeans = new ArrayList<>();

    /**
     * 获取待办事项列表
     */
    public void getTodoList(String dateStr, int type) {
        // Only one request at a time. A call made while a request is running is kept as the
        // pending call and run once the current request finishes.
        if (!isGetTodoList) {///请求未结束时不再次请求
            String phoneNumber = WeiWoUserUtils.getAccount();
            String beginTime = null;
            String endTime = null;
            // MOUTH_TYPE expects "yyyy-MM" and queries from day 01 to the last day DateTimeCommon
            // reports for that year and month; DAY_TYPE sends dateStr as both bounds.
            if (MOUTH_TYPE == type) {
                beginTime = dateStr + "-01";
                // split[0] is the year and split[1] the one-based month, so "Y-03" is passed as
                // year Y and month 3.
                String[] split = dateStr.split("-");
                endTime = DateTimeCommon.getCommom().getLastDayOfMonth(Integer.valueOf(split[0]),Integer.valueOf(split[1]));///传入月份
            } else if (DAY_TYPE == type) {
                beginTime = dateStr;
                endTime = dateStr;
            }

            // beginTime and endTime stay null for any type other than the two constants, and are
            // empty for an empty DAY_TYPE date. Both cases only show a toast.
            if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                // The progress indicator shown here is hidden again in onFinish.
                getShowProgressLiveEvent().postValue(true);
                // Set before the request starts, so calls made while it runs go to the pending
                // slot.
                isGetTodoList = true;
                try {
                    model.getPaddingList(context,phoneNumber, page,pageSize, beginTime, endTime,new CallbackSucOrFail(WeiWoActionListViewModel.this) {
                        @Override
                        public void success(String jsonStr) {
                            // A reply is dropped while a newer call is pending, because onFinish
                            // runs that call right away.
                            if (jsonStr != null && pendingDateStr == null) {
                                try {
                                    JSONObject object = new JSONObject(jsonStr);
                                    setRecyclerViewData(object);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Cleared before replaying the pending call, so the replay starts a
                            // request instead of being queued again.
                            isGetTodoList = false;
                            // Records the position current when the request ended; the scroll
                            // listener compares against it.
                            oldPosition = currentPosition;
                            getDismissProgressLiveEvent().postValue(true);
                            if (pendingDateStr != null) {
                                // The slot is emptied before the replay, so a call arriving during
                                // that replay becomes the next pending one.
                                String next = pendingDateStr;
                                pendingDateStr = null;
                                getTodoList(next, pendingType);
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                ToastCommon.getCommon().showShort("查询失败！未设置查询日期");
            }
        } else {
            // Overwrites any earlier pending call: of several calls made during one request, only
            // the last runs.
            pendingDateStr = dateStr;
            pendingType = type;
        }
    }
    int oldPosition;
    /**
     * First visible strip position, updated by onScrolled, the arrow buttons and
     * getDateonScrolled.
     */
    int currentPosition;

    /**
     * 解析待办列表数据，按状态分为待办和已办
     */
    private void setRecyclerViewData(JSONObject object) throws Exception {
        JSONArray array = null;
        TodoBean bean = null;
        // Only the first page starts from empty lists; later pages are appended to what is already
        // there.
        if (page== 0) {
             waitTodoBeans.clear();
             doneTodoBeans.clear();
        }

        // optInt returns 0 when "ret" is missing, so such a reply takes the success branch.
        int ret = object.optInt("ret");

        if (ret == 0) {

            // A missing or empty pending_list leaves both lists empty on page 0 and keeps the
            // previous getAllBeanList.
            array = object.optJSONArray("pending_list");
            if (array != null && array.length() > 0) {
                getAllBeanList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data = array.optJSONObject(i);
                    bean = new TodoBean(data);
                    getAllBeanList.add(bean);
                }
                for (TodoBean bean2 : getAllBeanList) {
                    // Status "0" means waiting and any other value counts as done; a null status
                    // throws here, and the exception is caught in success.
                    if (bean2.getStatus().equals("0")) {
                        waitTodoBeans.add(bean2);
                    } else {
                        doneTodoBeans.add(bean2);
                    }
                }
            }
        } else {
            // A non-zero ret is not shown to the user; the whole reply is written to the network
            // error file through CrashHandler.
            String errorStr = "待办列表接口->pending/list:" + object.toString();
            CrashHandler.writeNetErrorFile(errorStr);
        }

    }

    LinearLayoutManager dateLayoutManager;

    /**
     * Month strip adapter: each item shows one dateList string and, on tap, opens the year-month
     * picker anchored to that item.
     */
    RecyclerView.Adapter adapter = new RecyclerView.Adapter<Holder>() {
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.weiwo_item_action_date_text, parent, false);

            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {

            holder.dateText.setText(dateList.get(position));

            holder.dateText.setOnClickListener(view -> {

                pvTime.show(view, false);
            });
        }

        @Override
        public int getItemCount() {

            return dateList.size();
        }
    };

    /**
     * Linear search by equals; returns the first matching index, or -1 when the string is not in
     * the list.
     */
    public int getPosition(String days, List<String> list) {
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            if (days.equals(list.get(i))) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 日期条目的ViewHolder
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView dateText;

        public Holder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_text);
        }
    }

    /**
     * 完全自定义布局
     */

    public void initTimePicker() {
        // The picker opens on the current month. Calendar months are zero-based, so month 0 in
        // startDate is January and month 11 in endDate is December.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2990, 11, 28);
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Clears both lists before moving the strip and querying, in the same order the
                // scroll listener uses.
                waitTodoBeans.clear();
                doneTodoBeans.clear();
                topDateRecyclerViewScrollToDate(date);
                // getTime yields "yyyy-MM", the form MOUTH_TYPE expects.
                dateStr =getTime(date);
                getTodoList(dateStr,MOUTH_TYPE);

            }

        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // returnData passes the wheel values to onTimeSelect, so confirming runs
                        // the query, while cancel only closes the picker.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, false, false, false, false})//年月日时分秒 的显示与否
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        // With outside taps also disabled, only the two buttons can close the picker.
        pvTime.setKeyBackCancelable(false);

    }

    /**
     * 日期选择器点击确认后滚动到对应日期
     *
     * @param date
     */
    private void topDateRecyclerViewScrollToDate(Date date) {
        Calendar start = Calendar.getInstance();
        start.setTime(date);
        int year = start.get(Calendar.YEAR);
        int month = start.get(Calendar.MONTH) + 1;
        // Builds "yyyy-MM" by hand with the same padding as buildMouths, so month 3 of year Y
        // becomes "Y-03" and getPosition can match it.
        String monthStr = year + "-" + month;

        if (10 > month) {
            monthStr = year + "-" + "0" + month;
        }
        int position = getPosition(monthStr, dateList);
        binding.dateRecyclerView.scrollToPosition(position);
    }


    /**
     * The arrow buttons move the strip one item with animation; the query for the new month comes
     * from the scroll listener, not from here.
     */
    public View.OnClickListener selectDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.iv_left_arrow == v.getId()) {///跳转到上一个月
                // page returns to 0 so the next reply replaces both lists instead of appending.
                page = 0;
                currentPosition = dateLayoutManager.findFirstVisibleItemPosition();
                // Position 0 is the left edge; moving further left is refused with a toast.
                if (currentPosition>0){
                    binding.dateRecyclerView.smoothScrollToPosition(currentPosition-1);
                }else {
                    ToastCommon.getCommon().showShort("上边没有了");
                }
            } else if (R.id.iv_right_arrow == v.getId()) {
                page = 0;
                currentPosition = dateLayoutManager.findFirstVisibleItemPosition();
                // Moving right stops at the last index of dateList.
                if (currentPosition<dateList.size()-1){
                    binding.dateRecyclerView.smoothScrollToPosition(currentPosition+1);
                }else {
                    ToastCommon.getCommon().showShort("下边没有了");
                }

            }
        }
    };

    /**
     * 滑动时获取当前显示的日期，到达边界时扩充日期集合
     *
     * @param days 横向滑动距离
     * @return
     */
    private String getDateonScrolled(int days) {

        // Acts only when the first visible item changed since currentPosition was recorded, and
        // returns null otherwise; days gives the direction, positive right and negative left.
        if (currentPosition!=dateLayoutManager.findFirstVisibleItemPosition()){

            if (days>0){///往右边滑动
                // At the second-to-last item the list grows forward by the dates findDaysStr
                // returns from endCalendar to one month later; endCalendar then moves to that
                // bound and null is returned.
                if (currentPosition==dateList.size()-2){
                    //在屏幕右边到达另一边边界内
                    newEndcalendar = Calendar.getInstance();
                    // Only year, month and day are copied; the time-of-day fields keep the values
                    // from getInstance.
                    newEndcalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                    //往后边加一个月
                    newEndcalendar.add(Calendar.MONTH, 1);
                    //计算所有的天数
                    List<String> monthBetweens = DateTimeCommon.getCommom().findDaysStr(simpleDateFormat.format(endCalendar.getTime()), simpleDateFormat.format(newEndcalendar.getTime()));
                    //添加到原集合中后刷新列表
                    dateList.addAll(monthBetweens);
                    adapter.notifyDataSetChanged();

                    //设置endCalendar等于newEndcalendar
                    endCalendar = newEndcalendar;

                    return null;
                }else {
                    currentPosition = dateLayoutManager.findFirstVisibleItemPosition();

                    Logger.e(TAG, "-----"+dateList.get(currentPosition));
                    return dateList.get(currentPosition);
                }
            } else if (days<0){///往左边滑动
                // At position 1 the list grows backward: dates from one month before beginCalendar
                // up to it are inserted at index 0.
                if (1==currentPosition) {
                    //在屏幕左边到达边界
                    newBegincalendar = Calendar.getInstance();
                    newBegincalendar.set(beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH), beginCalendar.get(Calendar.DAY_OF_MONTH));
                    //往前面加一个月
                    newBegincalendar.add(Calendar.MONTH, -1);
                    //计算所有的天数
                    List<String> monthBetweens = DateTimeCommon.getCommom().findDaysStr(simpleDateFormat.format(newBegincalendar.getTime()), simpleDateFormat.format(beginCalendar.getTime()));
                    //添加到原集合前。刷新，然后滑动到原来的位置
                    dateList.addAll(0, monthBetweens);
                    adapter.notifyDataSetChanged();
                    // Inserting at the front shifts every old item right by monthBetweens.size(),
                    // so scrolling to size - 1 puts the view back near the item it showed.
                    binding.dateRecyclerView.scrollToPosition(monthBetweens.size() - 1);

                    //设置beginCalendar等于newBegincalendar
                    beginCalendar = newBegincalendar;
                    return null;
                }else {

                    currentPosition = dateLayoutManager.findFirstVisibleItemPosition();

                    return dateList.get(currentPosition);
                }
            } else {
                // A zero distance still returns the entry now first visible.
                currentPosition = dateLayoutManager.findFirstVisibleItemPosition();
                return dateList.get(currentPosition);
            }
        }
        return null;
    }



    /**
     * Formats a picker date as "yyyy-MM", the dateList form; unlike simpleDateFormat it uses the
     * default locale.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
