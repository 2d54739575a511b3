/*
 * Lists pending to-do items. Each row shows the title, the date, a label for the handling app
 * tinted with the current skin color, and a divider that is hidden under the last row. setData
 * copies a new list in and redraws. A tap on a row hands its position and item to the listener set
 * with setTodoItemClickInterface.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.calendar.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WeiWoToDoWaitItemAdapter extends RecyclerView.Adapter<WeiWoToDoWaitItemAdapter.WeiWoToDoWaitHolder>{
    private Context mContext;
    /**
     * This list belongs to the adapter; setData refills it in place and never keeps the caller's
     * list.
     */
    List<TodoBean> waitTodoBeans = new ArrayList<>();
    private static final String TYDBC_TAG = "tydbc";

    public WeiWoToDoWaitItemAdapter(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
    }



    @Override
    public WeiWoToDoWaitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.weiwo_item_todo_wait, parent, false);

        return new WeiWoToDoWaitHolder(view);
    }

    @Override
    public void onBindViewHolder(WeiWoToDoWaitHolder holder, int position) {

        holder.tvActionTitle.setText(waitTodoBeans.get(position).getTitle());

        holder.tvTimeText.setText(waitTodoBeans.get(position).getDate());
//文字的背景color
        int skinColor = SkinCompatResources.getColor(mContext, R.color.weiwo_theme_color_transparent);
        // The tint is read from the active skin on each bind, so rows that are bound after a skin
        // change take the new color.
        holder.tvOperatorText.setBackgroundTintList(ColorStateList.valueOf(skinColor));

        holder.rootitemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any row
                // can be tapped.
                todoItemClickInterface.todoClick(position,waitTodoBeans.get(position));

            }
        });

        // With three items, only position 2 hides its line; INVISIBLE still reserves the line's
        // space, so row heights stay equal.
        if (position==waitTodoBeans.size()-1){
            holder.vBottomLine.setVisibility(View.INVISIBLE);
        }else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }

        String sysId = waitTodoBeans.get(position).getSysId();
        String appId = waitTodoBeans.get(position).getAppId();
        String appName = waitTodoBeans.get(position).getAppName();

        String operatorName="";
        // The label follows appId and appName. With appId "A1" and an empty appName it shows "其他".
        // With appId empty or the literal "null" and appName "Mail" it shows "Mail". With both
        // empty it shows "电子运维".
        if (!TextUtils.isEmpty(appId)&&!"null".equals(appId)){
            if (TextUtils.isEmpty(appName)){

                operatorName = "其他";
            }else {
                operatorName = appName;
            }



        }  else   {
            if (TextUtils.isEmpty(appName) || "null".equals(appName)){
                operatorName = "电子运维";
            }else{

                operatorName = appName;
             }
        }

        holder.tvOperatorText.setText(operatorName);

    }



    @Override
    public int getItemCount() {
        return waitTodoBeans.size();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the items are copied, so later
     * changes to the caller's list do not reach the adapter until setData runs again.
     */
    public void setData(List<TodoBean> waitTodoBeans) {

        if (waitTodoBeans != null) {

        this.waitTodoBeans.clear();
        this.waitTodoBeans.addAll(waitTodoBeans);
        notifyDataSetChanged();

        }
    }


   class  WeiWoToDoWaitHolder extends RecyclerView.ViewHolder{
        TextView tvActionTitle;
        TextView tvTimeText;
        TextView tvOperatorText;
        View vBottomLine;
        View rootitemView;
        public WeiWoToDoWaitHolder(View itemView) {
            super(itemView);
            rootitemView = itemView;
            tvActionTitle = itemView.findViewById(R.id.tv_action_title);
            tvTimeText = itemView.findViewById(R.id.tv_time_text);
            tvOperatorText = itemView.findViewById(R.id.tv_operator_text);
            vBottomLine = itemView.findViewById(R.id.v_bottom_line);
        }
    }

    public interface OnTodoItemClickInterface{
        void todoClick(int position ,TodoBean todoBean );
    }

    OnTodoItemClickInterface todoItemClickInterface;

    public void setTodoItemClickInterface(OnTodoItemClickInterface todoItemClickInterface) {
        this.todoItemClickInterface = todoItemClickInterface;
    }
}
