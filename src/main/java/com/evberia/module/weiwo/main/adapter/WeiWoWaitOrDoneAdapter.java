/*
 * Shows to-do items in a RecyclerView. The constructor loads a system list once from a bundled
 * JSON asset. Each bind fills title and date, alternates a blue or yellow left background, tints
 * the operator label, picks the label text from the app id and name, and looks up the system name
 * by sysId in that list. setData copies incoming items into the adapter's own list and redraws,
 * and row taps go to the click interface.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.evberia.module.weiwo.main.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WeiWoWaitOrDoneAdapter extends RecyclerView.Adapter<WeiWoWaitOrDoneAdapter.WeiWoWaitOrDoneViewHolder> {
    private Context mContext;
    List<TodoBean> waitTodoBeans = new ArrayList<>();
    OnTodoItemClickInterface todoItemClickInterface;

    RequestGetPendingScreenList requestGetPendingScreenList;
    List<RequestGetPendingScreenList.ListBean.SysTypeBean> sysTypeBeans;
    private static final String TYDBC_TAG = "tydbc";

    public WeiWoWaitOrDoneAdapter(RecyclerView recyclerView) {
        this.mContext = recyclerView.getContext();
        String fileName = "getPendingScreenList.json";
        // The asset is read and parsed with fastjson on the constructing thread, and the resulting
        // sysType list is kept for every later bind.
        String strJson = FileCommon.getCommom().getJsonFromAssets(mContext, fileName);
        requestGetPendingScreenList = JSON.parseObject(strJson, RequestGetPendingScreenList.class);
        sysTypeBeans = requestGetPendingScreenList.getList().getSysType();
    }

    @Override
    public WeiWoWaitOrDoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.weiwo_item_wait_or_done, parent, false);
        return new WeiWoWaitOrDoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeiWoWaitOrDoneViewHolder holder, int position) {
        // Even positions get the blue image and odd positions the yellow one.
        holder.ivLeftBg.setImageResource(position%2==0 ?
                R.mipmap.icon_home_todo_item_left_bg_blue:
                R.mipmap.icon_home_todo_item_left_bg_yellow);
        holder.tvActionTitle.setText(waitTodoBeans.get(position).getTitle());
        holder.tvTimeText.setText(waitTodoBeans.get(position).getDate());
        // The tint colour is resolved through the skin library at bind time, so it follows the
        // skin active when the row is bound.
        int tvOperatorBg = SkinCompatResources.getColor(mContext, R.color.weiwo_theme_color_transparent);
        holder.tvOperatorText.setBackgroundTintList(ColorStateList.valueOf(tvOperatorBg));
        holder.rootitemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click interface is called without a null check, so it must be set before any
                // row is tapped; the position used is the one captured at this bind.
                todoItemClickInterface.todoClick(position, waitTodoBeans.get(position));
            }
        });
        String sysid = waitTodoBeans.get(position).getSysId();

        if (!TextUtils.isEmpty(sysid) && 5 < sysid.length()) {
            String realId = sysid.substring(0,5);

        }

        String showText = waitTodoBeans.get(position).getAppId();
        String showTextName = waitTodoBeans.get(position).getAppName();

        // Traced: appId "A1" with name "X" shows "X", and with an empty name shows the fixed
        // default text. An empty appId with name "X" keeps "X". An appId equal to the literal
        // "null", or an empty appId with an empty name, shows the fixed fallback text.
        if(!TextUtils.isEmpty(showText) && !"null".equals(showText)){
            if(TextUtils.isEmpty(showTextName)) {
                showTextName = "其他";
            }
        } else {
            if (!TextUtils.isEmpty(showTextName) && !"null".equals(showText)) {

            } else {
                showTextName = "电子运维";
            }
        }
        holder.tvOperatorText.setText(showTextName);
        // The system name view is reset to a default text on each bind, so a recycled row shows no
        // stale name when no sysId matches.
        holder.tvSysNameYitle.setText("其他");
        if(null != sysTypeBeans && sysTypeBeans.size() > 0) {
            // the last matching entry determines the shown system name
            for (int index =0;index < sysTypeBeans.size(); index++) {
                // getSysId() of each list entry is dereferenced, so every entry from the asset
                // must carry a sysId.
                if(sysTypeBeans.get(index).getSysId().equals(waitTodoBeans.get(position).getSysId())){
                    holder.tvSysNameYitle.setText(sysTypeBeans.get(index).getSysName());
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        return waitTodoBeans.size();
    }

    public void setData(List<TodoBean> list) {
        // A null list is ignored and the current rows stay. Otherwise the items are copied, so
        // later changes to the caller's list do not reach the adapter.
        if (null != list) {
            waitTodoBeans.clear();
            waitTodoBeans.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setTodoItemClickInterface(OnTodoItemClickInterface todoItemClickInterface) {
        this.todoItemClickInterface = todoItemClickInterface;
    }

    class WeiWoWaitOrDoneViewHolder extends RecyclerView.ViewHolder {

        View rootitemView;
        TextView tvActionTitle;
        TextView tvTimeText;
        TextView tvOperatorText;
        TextView tvSysNameYitle;
        View vBottomLine;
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

    public interface OnTodoItemClickInterface{
        public void todoClick(int position, TodoBean todoBean);
    }
}
