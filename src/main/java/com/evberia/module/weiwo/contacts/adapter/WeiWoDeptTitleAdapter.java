/*
 * Renders a row of department names in which the last entry is styled apart from the rest, and
 * passes row taps to an optional listener. fillData compares each position with the current data
 * size, so the styling follows the list as it stands when a row is bound. The listener is read
 * when a row is tapped, so it can be set after the rows are bound.
 */
package com.evberia.module.weiwo.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.DeptEntity;
import com.evberia.module.weiwo.contacts.R;

//分支标题

public class WeiWoDeptTitleAdapter extends BGARecyclerViewAdapter<DeptEntity> {
    Context context;

    public WeiWoDeptTitleAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
        context=recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, DeptEntity model) {
        holder.setText(R.id.tv_dept_title,model.getName());
        // With three entries, positions 0 and 1 get the arrow and gray text. Position 2 alone gets
        // no arrow and black text.
        if(position==getData().size()-1){
            holder.setVisibility(R.id.iv_right, View.GONE);
            ( (TextView) holder.getView(R.id.tv_dept_title)).setTextColor(context.getResources().getColor(R.color.black));
        }else{
            holder.setVisibility(R.id.iv_right, View.VISIBLE);
            ( (TextView) holder.getView(R.id.tv_dept_title)).setTextColor(context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        }
        holder.getView(R.id.rl_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if(itemOnClickListener!=null){
                    itemOnClickListener.itemOnClick(position,model);
                }
            }
        });
    }

    ItemOnClickListener itemOnClickListener;
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        public void itemOnClick(int position,DeptEntity deptEntity);
    }
}
