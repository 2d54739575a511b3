/*
 * Forms the outer level of a three-level schedule list. Each FindUserTaskRequestBean becomes a
 * month header written in Chinese numerals followed by "月". Below it sits a nested day list driven
 * by WeiWoScheduleDayAdapter, which in turn nests the task rows.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.string.StringCommon;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.calendar.R;

public class WeiWoScheduleMonthAdapter extends BGARecyclerViewAdapter<FindUserTaskRequestBean> {

    Context context;

    public WeiWoScheduleMonthAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        this.context = recyclerView.getContext();

    }

    /**
     * Points at the nested list of the latest bound row only and is replaced on every bind.
     */
    RecyclerView recyclerViewDay;

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, FindUserTaskRequestBean model) {

        // numberToChinese turns the month number into Chinese numerals, and "月" marks it as a
        // month.
        viewHolderHelper.setText(R.id.title_month_text, StringCommon.getCommom().numberToChinese(model.getMonth()) + "月");

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewDay=(RecyclerView)viewHolderHelper.getView(R.id.recyclerView_day);
        recyclerViewDay.setLayoutManager(linearLayoutManager);
        // A fresh nested adapter on every bind means each rebind of a recycled row rebuilds its
        // days and, through them, their task lists.
        WeiWoScheduleDayAdapter weiWoScheduleDayAdapter = new WeiWoScheduleDayAdapter(recyclerViewDay, R.layout.weiwo_item_schedule_day);
        recyclerViewDay.setAdapter(weiWoScheduleDayAdapter);

        weiWoScheduleDayAdapter.setData(model.getCalTUserTasks());
        weiWoScheduleDayAdapter.notifyDataSetChanged();

    }
}
