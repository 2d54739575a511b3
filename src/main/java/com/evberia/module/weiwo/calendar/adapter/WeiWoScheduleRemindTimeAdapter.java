/*
 * Shows a fixed single-choice list of reminder offsets, from no reminder to one week before, with
 * a dot marking the chosen row. The constructor fills arrayList with every RemindTime constant in
 * declaration order, so a row position maps directly to a constant. Tapping a row stores it in
 * clickPosition, redraws the list, then passes the position to the ItemClick listener.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.calendar.R;

import java.util.ArrayList;

public class WeiWoScheduleRemindTimeAdapter extends RecyclerView.Adapter<WeiWoScheduleRemindTimeAdapter.MyHolder> {

    /**
     * Index order equals enum order, so a clicked position turns into an offset through
     * arrayList.get(position).getBeforTime().
     */
    public ArrayList<RemindTime> arrayList = new ArrayList<>();
    Context context;
    RecyclerView remindRecyclerview;
    /**
     * Position 0 is NONE, so "no reminder" is selected until another row is chosen.
     */
    int clickPosition = 0;
    ItemClick itemClick;

    public WeiWoScheduleRemindTimeAdapter(RecyclerView remindRecyclerview) {
        this.context = remindRecyclerview.getContext();
        arrayList.add(RemindTime.NONE);
        arrayList.add(RemindTime.START_TIME);
        arrayList.add(RemindTime.BEFORE_FIVE);
        arrayList.add(RemindTime.BEFORE_FIFTEEN);
        arrayList.add(RemindTime.BEFORE_THIRTY);
        arrayList.add(RemindTime.BEFORE_HOUR);
        arrayList.add(RemindTime.BEFORE_TWO_HOUR);
        arrayList.add(RemindTime.BEFORE_DAY);
        arrayList.add(RemindTime.BEFORE_TWO_DAY);
        arrayList.add(RemindTime.BEFORE_WEEK);
    }

    public enum RemindTime {
        /**
         * Offsets are milliseconds before the event, with -1 for no reminder and 0 for at the
         * start. The largest, one week, is 7*24*60*60*1000 = 604800000, which fits in an int.
         */
        NONE(-1, "不提醒"), START_TIME(0, "事件发生时"), BEFORE_FIVE(5 * 60 * 1000, "5分钟前"), BEFORE_FIFTEEN(15 * 60 * 1000, "15分钟前"), BEFORE_THIRTY(30 * 60 * 1000, "30分钟前"),
        BEFORE_HOUR(60 * 60 * 1000, "1小时前"), BEFORE_TWO_HOUR(2 * 60 * 60 * 1000, "2小时前"),
        BEFORE_DAY(24 * 60 * 60 * 1000, "1天前"), BEFORE_TWO_DAY(2 * 24 * 60 * 60 * 1000, "2天前"), BEFORE_WEEK(7 * 24 * 60 * 60 * 1000, "1周前");


        int beforTime = 0;
        String title;

        RemindTime(int beforTime, String title) {
            this.beforTime = beforTime;
            this.title = title;
        }

        public int getBeforTime() {
            return beforTime;
        }

        /**
         * Enum constants are single shared instances, so these setters change the value for every
         * user of that constant.
         */
        public void setBeforTime(int beforTime) {
            this.beforTime = beforTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.weiwo_item_schedule_remind_time, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tvItemTitle.setText(arrayList.get(position).title);
        // Every row sets its dot in both branches, so a recycled holder never keeps the selection
        // mark of a different row.
        if (clickPosition == position) {
            holder.ivTimeSelectDot.setImageResource(R.mipmap.icon_select_yellow);
        } else {
            holder.ivTimeSelectDot.setImageResource(R.drawable.round_dot_gray);
        }

        // The last row hides its divider line.
        if (position == arrayList.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.rlRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection is stored and redrawn before the listener runs, so the listener
                // already sees the new clickPosition.
                setClickPosition(position);
                if (itemClick != null) {
                    itemClick.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the enum, not arrayList; the two agree because the constructor adds
        // all ten constants.
        return RemindTime.values().length;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvItemTitle;
        ImageView ivTimeSelectDot;
        View lineView;
        RelativeLayout rlRootLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // The four views are looked up once per holder, so binding only sets their content.
            tvItemTitle = itemView.findViewById(R.id.tv_item_title);
            ivTimeSelectDot = itemView.findViewById(R.id.iv_time_select_dot);
            lineView = itemView.findViewById(R.id.view_line);
            rlRootLayout = itemView.findViewById(R.id.rl_root_layout);

        }
    }

    public interface ItemClick {
        void click(int postion);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Also called by the row click; calling it directly preselects a row and redraws every item.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }
}
