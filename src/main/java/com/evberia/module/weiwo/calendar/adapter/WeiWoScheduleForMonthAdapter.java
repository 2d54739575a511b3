/*
 * Binds a single task row for a month view: the title, a coloured dot and a time range. Start and
 * end strings are parsed with sdf and reformatted to hours and minutes with sdf2.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.calendar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeiWoScheduleForMonthAdapter extends BGARecyclerViewAdapter<FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean> {

    /**
     * Parses TaskTime and EndTime; sdf2 then formats the parsed dates so that a time part of
     * 09:30:00 becomes "09:30".
     */
    SimpleDateFormat sdf=new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm");
    Context context;

    public WeiWoScheduleForMonthAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        this.context = recyclerView.getContext();

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean model) {

        //日程标题
        viewHolderHelper.setText(R.id.tv_schedule_title,model.getTaskName());
        Date startDate=null;
        Date endDate=null;
        // Stays null if parsing fails, and the time text then shows "null" for that side.
        String startTime=null;
        String entTime=null;
        try {
            // Both strings are parsed before either is formatted, so a failure on EndTime leaves
            // startTime null too even though startDate was parsed.
            startDate = sdf.parse(model.getTaskTime());
            endDate = sdf.parse(model.getEndTime());
            startTime = sdf2.format(startDate);
            entTime= sdf2.format(endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        //设置圆点颜色
        if (model.getColor()==null||"null".equals(model.getColor())||"".equals(model.getColor())){
            ((ImageView) viewHolderHelper.getView(R.id.iv_state_dot)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFB94C")));

        }else {
            ((ImageView)viewHolderHelper.getView(R.id.iv_state_dot)).setImageTintList( ColorStateList.valueOf(Color.parseColor(model.getColor())));

        }




        //日程时间
        viewHolderHelper.setText(R.id.tv_schedule_time,startTime+"-"+entTime);



    }


}
