/*
 * Binds one day of schedule: a header with the day number and weekday text taken from the model's
 * time, and a nested vertical list of that day's tasks driven by WeiWoScheduleOfDayAdapter.
 * WeiWoScheduleMonthAdapter creates it for each month row, giving month, day and task levels.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.calendar.R;

import java.util.Calendar;
import java.util.Date;

public class WeiWoScheduleDayAdapter extends BGARecyclerViewAdapter<FindUserTaskRequestBean.CalTUserTasksBean> {

    Context context;

    public WeiWoScheduleDayAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        this.context = recyclerView.getContext();

    }

    /**
     * Holds only the nested list of the most recently bound row and is overwritten on every
     * fillData.
     */
    RecyclerView recyclerViewScheduleOfDay;

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, FindUserTaskRequestBean.CalTUserTasksBean model) {
        try {
            // Any exception from here on skips the rest of the bind, so a recycled row keeps the
            // header and nested list it showed for its previous item.
            Date date = DateTimeCommon.getCommom().formateDate(model.getTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            viewHolderHelper.setText(R.id.tv_title_day, calendar.get(Calendar.DATE) +"\n"+ DateTimeCommon.getCommom().dateToWeekTwo(calendar));

            //设置日单位日程
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerViewScheduleOfDay=(RecyclerView)viewHolderHelper.getView(R.id.recyclerView_schedule_of_day);
            recyclerViewScheduleOfDay.setLayoutManager(linearLayoutManager);
            WeiWoScheduleOfDayAdapter weiWoScheduleOfDayAdapter = new WeiWoScheduleOfDayAdapter(recyclerViewScheduleOfDay, R.layout.weiwo_item_schedule_of_day);
            recyclerViewScheduleOfDay.setAdapter(weiWoScheduleOfDayAdapter);
            weiWoScheduleOfDayAdapter.setData(model.getUserTaskDay());
            weiWoScheduleOfDayAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
