/*
 * Shows the innermost task row of the month, day and task nesting: the task name and the raw start
 * and end strings joined by "-", with no time parsing.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.calendar.R;

public class WeiWoScheduleOfDayAdapter extends BGARecyclerViewAdapter<FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean> {

    Context context;

    public WeiWoScheduleOfDayAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        this.context = recyclerView.getContext();

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean model) {

        viewHolderHelper.setText(R.id.tv_schedule_title, model.getTaskName());
        // The strings are joined exactly as stored, so a null field appears as "null" and full
        // date-time text is shown unchanged.
        viewHolderHelper.setText(R.id.tv_schedule_time, model.getTaskTime() + "-" + model.getEndTime());
    }
}
