package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.module.weiwo.base.bean.RequestGetPendingScreenList;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.main.R;

import java.util.ArrayList;
import java.util.List;

public class WeiWoWaitOrDoneFrashAdapter extends RecyclerView.Adapter<WeiWoWaitOrDoneFrashAdapter.WeiWoWaitOrDoneViewHolder> {

    /**
     * Taken from the RecyclerView and used both to read the asset and to inflate rows.
     */
    private Context mContext;


    /**
     * setData copies the given items into this list, so later changes to the caller's list show
     * only after setData is called again.
     */
    List<TodoBean> waitTodoBeans = new ArrayList<>();
    OnTodoItemClickInterface todoItemClickInterface;

    RequestGetPendingScreenList requestGetPendingScreenList;
    /**
     * Lookup table that matches each item's sysId to a display name; it stays fixed for the life
     * of the adapter.
     */
    List<RequestGetPendingScreenList.ListBean.SysTypeBean> sysTypeBeans;

    public WeiWoWaitOrDoneFrashAdapter(RecyclerView view) {
        this.mContext = view.getContext();
        String nav = FileCommon.getCommom().getJsonFromAssets(mContext, "getPendingScreenList.json");
        requestGetPendingScreenList = JSON.parseObject(nav,RequestGetPendingScreenList.class);
        sysTypeBeans = requestGetPendingScreenList.getList().getSysType();
    }

    @NonNull
    @Override
    public WeiWoWaitOrDoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.weiwo_item_wait_or_done_frash, parent, false);
        return new WeiWoWaitOrDoneViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull WeiWoWaitOrDoneViewHolder holder, int position) {
        holder.tvActionTitle.setText(waitTodoBeans.get(position).getTitle());
        String date = waitTodoBeans.get(position).getDate();
        // Empty text and the literal text "null" are both shown as a blank date.
        if (TextUtils.isEmpty(date) || "null".equals(date)) {
            date = "";
        }
        holder.tvTimeText.setText(date);
        // Only the last row hides its divider; with 3 items, position 2 is GONE and positions 0
        // and 1 are VISIBLE.
        holder.vBottomLine.setVisibility(position == waitTodoBeans.size() - 1 ? View.GONE : View.VISIBLE);
        // The lambda keeps the position this row was bound with, and looks up the item at that
        // position when tapped.
        holder.rootitemView.setOnClickListener(v -> {
            todoItemClickInterface.todoClick(position, waitTodoBeans.get(position));
        });

        String appId = waitTodoBeans.get(position).getAppId();
        String appName = waitTodoBeans.get(position).getAppName();

        // With no appId (empty or "null") and no appName, the first default label is used; with an
        // appId but an empty appName, the second one is used. An appName of "null" is kept as it
        // is when an appId exists.
        if (TextUtils.isEmpty(appId) || "null".equals(appId)) {
            if (TextUtils.isEmpty(appName) || "null".equals(appName)) {
                appName = "电子运维";
            }
        } else {
            if (TextUtils.isEmpty(appName)) {
                appName = "其他";
            }
        }
        // Holders are reused, so the default is set again before the lookup; otherwise an
        // unmatched row would keep the previous row's name.
        holder.tvOperatorText.setText("其他");
        holder.tvSysNameYitle.setText(appName);

        // Every entry is checked, so when several share a sysId the last match wins; with no match
        // the default stays.
        if (sysTypeBeans != null && sysTypeBeans.size() > 0) {
            for (int i = 0; i < sysTypeBeans.size(); i++) {
                if (sysTypeBeans.get(i).getSysId().equals(waitTodoBeans.get(position).getSysId())) {
                    holder.tvOperatorText.setText(sysTypeBeans.get(i).getSysName());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return waitTodoBeans.size();
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void setData(List<TodoBean> todoBeans) {
        if (null != todoBeans) {
            this.waitTodoBeans.clear();
            this.waitTodoBeans.addAll(todoBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's child views so each bind does not search the view tree again.
     */
    class WeiWoWaitOrDoneViewHolder extends RecyclerView.ViewHolder {
        View rootitemView;
        TextView tvActionTitle;
        TextView tvTimeText;
        TextView tvOperatorText;

        TextView tvSysNameYitle;

        ImageView ivLeftBg;

        View vBottomLine;

        public WeiWoWaitOrDoneViewHolder(@NonNull View itemView) {
            super(itemView);
            rootitemView = itemView;
            tvActionTitle = itemView.findViewById(R.id.tv_action_title);
            tvTimeText = itemView.findViewById(R.id.tv_time_text);
            tvOperatorText = itemView.findViewById(R.id.tv_operator_text);
            tvSysNameYitle = itemView.findViewById(R.id.tv_sys_name_content);
            vBottomLine = itemView.findViewById(R.id.v_bottom_line);
            ivLeftBg = itemView.findViewById(R.id.iv_left_bg);
        }
    }

    public void setTodoItemClickInterface(OnTodoItemClickInterface todoItemClickInterface) {
        this.todoItemClickInterface = todoItemClickInterface;
    }

    /**
     * Gets the tapped position and its item.
     */
    public interface OnTodoItemClickInterface {
        void todoClick(int position, TodoBean todoBean);
    }

}
