/*
 * Lists to-do items with their title, date, app label and a system name. The constructor reads
 * getPendingScreenList.json from assets once and parses it with fastjson into a table of system
 * types. Each bind then looks up the row's sysId in that table. setData copies in new items and
 * redraws, and getData returns the adapter's own list. Taps reach an optional listener along with
 * the row's position and item.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.module.weiwo.base.bean.RequestGetPendingScreenList;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.calendar.R;

import java.util.ArrayList;
import java.util.List;

public class WeiWoWaitOrDoneFrashAdapter extends RecyclerView.Adapter<WeiWoWaitOrDoneFrashAdapter.WeiWoWaitOrDoneViewHolder> {
    private Context mContext;
    List<TodoBean> waitTodoBeans = new ArrayList<>();
    RequestGetPendingScreenList requestGetPendingScreenList;
    List<RequestGetPendingScreenList.ListBean.SysTypeBean> sysTypeBeans;

    public WeiWoWaitOrDoneFrashAdapter(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();


        // The asset is read and parsed synchronously on the thread that constructs the adapter,
        // once for each adapter instance.
        String jsonFromAssets = FileCommon.getCommom().getJsonFromAssets(mContext, "getPendingScreenList.json");
        requestGetPendingScreenList = JSON.parseObject(jsonFromAssets, RequestGetPendingScreenList.class);
        sysTypeBeans = requestGetPendingScreenList.getList().getSysType();


    }


    @Override
    public WeiWoWaitOrDoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.weiwo_item_wait_or_done_frash, parent, false);

        return new WeiWoWaitOrDoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeiWoWaitOrDoneViewHolder holder, int position) {

        holder.tvActionTitle.setText(waitTodoBeans.get(position).getTitle());

        String date = waitTodoBeans.get(position).getDate();

        // Items whose date is empty or the literal text "null" show a blank time instead of that
        // text.
        if (TextUtils.isEmpty(date) || "null".equals(date)) {
//            时间为null不显示
            date = "";
        }
        holder.tvTimeText.setText(date);

        // GONE removes both the last row's divider and its space; with four items, only position 3
        // loses its line.
        holder.vBottomLine.setVisibility(position == waitTodoBeans.size() - 1 ? View.GONE : View.VISIBLE);

        // A tap is ignored while no listener is set.
        holder.rootitemView.setOnClickListener(view -> {
            if (todoItemClickInterface != null) {
                todoItemClickInterface.todoClick(position, waitTodoBeans.get(position));
            }


        });

        String appId = waitTodoBeans.get(position).getAppId();
        String appName = waitTodoBeans.get(position).getAppName();

        String operatorName = "";
        // With a real appId, an empty appName gives "其他". With no appId, an empty or "null"
        // appName gives "电子运维". In all other cases appName itself is shown.
        if (!TextUtils.isEmpty(appId) && !"null".equals(appId)) {
            if (TextUtils.isEmpty(appName)) {
                operatorName = "其他";
            } else {
                operatorName = appName;
            }
        } else {
            if (TextUtils.isEmpty(appName) || "null".equals(appName)) {
                operatorName = "电子运维";
            } else {
                operatorName = appName;
            }
        }
        holder.tvOperatorText.setText(operatorName);

        // 按 sysId 匹配系统名称，未匹配时显示「其他」
        holder.tvSysNameYitle.setText("其他");
        // The loop does not stop at the first hit, so if two table entries share a sysId, the
        // later entry's name is shown. equals is called on the table's sysId, so table entries
        // need a non-null sysId; a null sysId on a row simply never matches.
        if (sysTypeBeans != null && sysTypeBeans.size() > 0) {
            for (int i = 0; i < sysTypeBeans.size(); i++) {
                if (sysTypeBeans.get(i).getSysId().equals(waitTodoBeans.get(position).getSysId())) {
                    holder.tvSysNameYitle.setText(sysTypeBeans.get(i).getSysName());


                }
            }
        }


    }


    @Override
    public int getItemCount() {
        return waitTodoBeans.size();
    }

    /**
     * A null list is ignored. Otherwise the items are copied into the adapter's own list before a
     * single full redraw.
     */
    public void setData(List<TodoBean> waitTodoBeans) {

        if (waitTodoBeans != null) {

            this.waitTodoBeans.clear();
            this.waitTodoBeans.addAll(waitTodoBeans);
            notifyDataSetChanged();

        }
    }

    /**
     * This returns the live backing list, so a caller that changes it must notify the adapter
     * itself, or the rows and the count fall out of step.
     */
    public List<TodoBean> getData() {
        return waitTodoBeans;
    }

    class WeiWoWaitOrDoneViewHolder extends RecyclerView.ViewHolder {
        TextView tvActionTitle;
        TextView tvTimeText;
        TextView tvOperatorText;
        TextView tvSysNameYitle;
        View vBottomLine;
        View rootitemView;
        ImageView ivLeftBg;

        public WeiWoWaitOrDoneViewHolder(View itemView) {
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

    public interface OnTodoItemClickInterface {
        void todoClick(int position, TodoBean todoBean);
    }

    OnTodoItemClickInterface todoItemClickInterface;

    public void setTodoItemClickInterface(OnTodoItemClickInterface todoItemClickInterface) {
        this.todoItemClickInterface = todoItemClickInterface;
    }
}
