/*
 * Binds HomePageBlocksBean rows: it shows the block name, and is_edit decides whether a drag
 * handle or a "not editable" label is shown. is_show chooses a minus or a plus icon. A touch on
 * the handle asks StartDragListener to start dragging the row's holder. A tap on the icon is
 * passed to SubNoEditBlocksListener with the row's position. Both listeners are supplied by
 * setters after construction.
 */
package com.evberia.module.weiwo.base.SortBlocksDialog.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.main.listener.StartDragListener;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;

public class WeiWoNoEditBlocksDialogAdapter extends BGARecyclerViewAdapter<HomePageBlocksBean> {

    /**
     * Called without a null check. setDraglistener must run before any handle is touched, or the
     * touch throws NullPointerException.
     */
    StartDragListener draglistener;
    SubNoEditBlocksListener subNoEditBlocksListener;

    public WeiWoNoEditBlocksDialogAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomePageBlocksBean model) {

        helper.setText(R.id.textNumber,model.getBlock_name());

        // Dragging starts as soon as the finger goes down, with no long press. Returning false
        // leaves the touch unconsumed, so other handlers still receive the events.
        helper.getView(R.id.rl_iv_sort_ico_layout).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                draglistener.startDragItem(helper.getRecyclerViewHolder());
            }

            return false;
        });


        // Only is_edit == 1 shows the handle. Any other value, 0 included, hides it and shows the
        // label, so those rows cannot be dragged from here.
        if (1 == model.getIs_edit()){
            helper.setVisibility(R.id.tv_no_edit, View.GONE);
            helper.setVisibility(R.id.rl_iv_sort_ico_layout, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.tv_no_edit, View.VISIBLE);
            helper.setVisibility(R.id.rl_iv_sort_ico_layout, View.GONE);
        }

        helper.getView(R.id.iv_add_or_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == model.getIs_edit()){
                    ToastCommon.getCommon().showShort("不显示");
                }else {
                    ToastCommon.getCommon().showShort("显示");
                }
            }
        });

        //区分是显示还是不显示  加号或者一个负号
        if (1 == model.getIs_show()){
            // is_show == 1 gives the minus icon. Any other value gives the plus icon.
            helper.getImageView(R.id.iv_add_or_sub).setBackgroundResource(R.drawable.ic_svg_sub_yellow);
        }else {
            helper.getImageView(R.id.iv_add_or_sub).setBackgroundResource(R.drawable.ic_svg_add_yellow);
        }


        // Passes the position given at bind time. Nothing happens until setSubNoEditBlocksListener
        // has been called.
        helper.getView(R.id.iv_add_or_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subNoEditBlocksListener != null){
                    subNoEditBlocksListener.subNoEditBlocksClick(v,position);
                }
            }
        });


    }


    public void setDraglistener(StartDragListener draglistener) {
        this.draglistener = draglistener;
    }


    /**
     * Lets the owner decide what a tap on the icon does to the row at the given position.
     */
    public interface SubNoEditBlocksListener{
        void subNoEditBlocksClick(View v,int position);
    }

    public void setSubNoEditBlocksListener(SubNoEditBlocksListener subNoEditBlocksListener) {
        this.subNoEditBlocksListener = subNoEditBlocksListener;
    }


}
