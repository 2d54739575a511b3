/*
 * Binds each row of a flat schedule list with an optional month header, an optional day header
 * (day number plus weekday text), the task name, a coloured status dot and an "HH:mm-HH:mm" time
 * range. Each entry carries its own flags for whether the headers show, so the caller decides
 * which rows open a new month or day. Start and end strings are parsed with the shared format
 * field and reduced to hours and minutes.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.string.StringCommon;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.calendar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeiWoAllScheduleDataAdapter extends
        BGARecyclerViewAdapter<FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean> {


    public WeiWoAllScheduleDataAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    /**
     * Parses TaskTime and EndTime in fillData. SimpleDateFormat keeps internal parsing state, so
     * one instance suits single-thread use such as binding on the UI thread.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean calUTasksBean) {

        if(calUTasksBean.isIsshowMonth()){
            viewHolderHelper.setVisibility(R.id.title_month_text,View.VISIBLE);
            viewHolderHelper.setText(R.id.title_month_text,StringCommon.getCommom().numberToChinese(calUTasksBean.getMonth())+"月");
        }else {
            viewHolderHelper.setVisibility(R.id.title_month_text,View.GONE);
        }
        if(calUTasksBean.isIsshowDay()){
            viewHolderHelper.setVisibility(R.id.tv_title_day,View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_title_day,calUTasksBean.getCalendar().get(Calendar.DAY_OF_MONTH)+"\n"+DateTimeCommon.getCommom().dateToWeekTwo(calUTasksBean.getCalendar()));
        }else {
            // INVISIBLE rather than GONE keeps the day column's width, so rows under the same day
            // stay aligned with the row that shows the header.
            viewHolderHelper.setVisibility(R.id.tv_title_day,View.INVISIBLE);
        }
        viewHolderHelper.setText(R.id.tv_schedule_title, calUTasksBean.getTaskName());
        // Stays null when the source string is empty or cannot be parsed, and string concatenation
        // below then shows the text "null" for that side.
        String startTime = null;
        String endTime = null;
        Date sd, ed;
        //格式化给定模式的日期字符串  yyyy-MM-dd HH:mm:ss
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(calUTasksBean.getTaskTime())) {
                sd = format.parse(calUTasksBean.getTaskTime());
                if (sd != null) {
                    calendar.setTime(sd);
                    // Zero-pads by hand: hour 9 and minute 5 give "09:05", while 14 and 30 give
                    // "14:30".
                    startTime = (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                            + (calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE));
                }
            }
            if (!TextUtils.isEmpty(calUTasksBean.getEndTime())) {
                ed = format.parse(calUTasksBean.getEndTime());
                if (ed != null) {
                    calendar.setTime(ed);
                    endTime = (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                            + (calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE));
                }
            }
        } catch (ParseException e) {
            // A parse failure leaves the rest of the try, so an unparseable TaskTime also leaves
            // endTime null even when EndTime is valid.
            e.printStackTrace();
        }

        // Null, empty or the text "null" fall back to a fixed tint; any other value goes to
        // Color.parseColor, which throws IllegalArgumentException on a format it does not
        // recognise.
        if (calUTasksBean.getColor() == null || "null".equals(calUTasksBean.getColor()) || "".equals(calUTasksBean.getColor())) {
            ((ImageView) viewHolderHelper.getView(R.id.iv_state_dot)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFB94C")));
        } else {
            ((ImageView) viewHolderHelper.getView(R.id.iv_state_dot)).setImageTintList(ColorStateList.valueOf(Color.parseColor(calUTasksBean.getColor())));
        }

        String timr = startTime + "-" + endTime;
        viewHolderHelper.setText(R.id.tv_schedule_time, timr);


    }


}
