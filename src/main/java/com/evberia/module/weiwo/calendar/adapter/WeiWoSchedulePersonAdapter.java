/*
 * Lists selected people, each with a two-character badge and the full name. A tap on a row's
 * delete icon is passed to the ScheduleUserDelete callback together with that row's bound
 * position.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.calendar.R;

public class WeiWoSchedulePersonAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * Optional listener; while unset, delete taps do nothing.
     */
    ScheduleUserDelete scheduleUserDelete;


    public WeiWoSchedulePersonAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, String model) {
        String substring = model;
        // The badge keeps the last two characters, e.g. "ABCD" becomes "CD"; shorter names are
        // shown whole.
        if (2 < model.length()) {
            substring = model.substring(model.length() - 2, model.length());
        }
        viewHolderHelper.setText(R.id.tv_icon_user, substring);
        viewHolderHelper.setText(R.id.tv_user_name, model);
        // A new listener is set on each bind, replacing the one from the view's previous item, and
        // it captures the position passed to this bind.
        viewHolderHelper.getView(R.id.iv_icon_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scheduleUserDelete != null) {
                    scheduleUserDelete.delete(position);
                }
            }
        });

    }

    /**
     * The adapter only reports the position; it neither removes the item nor refreshes the list
     * itself.
     */
    public interface ScheduleUserDelete {
        void delete(int postion);
    }

    public void setScheduleUserDelete(ScheduleUserDelete scheduleUserDelete) {
        this.scheduleUserDelete = scheduleUserDelete;
    }
}
