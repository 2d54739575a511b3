/*
 * Binds HomePageBlocksBean rows for the visible, editable block list. It shows the block name, and
 * is_edit decides whether the drag handle or the "not editable" label appears. is_show chooses the
 * icon. Touch down on the handle asks StartDragListener to drag the row. A tap on the icon reports
 * the holder's current adapter position to SubShowBlocksListener, not the position at bind time.
 * Both listeners are supplied through setters, and the drag listener must be set before rows can
 * be touched.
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

/**
 *
 * 编辑可显示模块
 */
public class WeiWoShowAndEditBlocksDialogAdapter extends BGARecyclerViewAdapter<HomePageBlocksBean> {

    /**
     * Used without a null check in the touch handler. setDraglistener must be called before any
     * handle is touched.
     */
    StartDragListener draglistener;
    SubShowBlocksListener subShowBlocksListener;

    public WeiWoShowAndEditBlocksDialogAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomePageBlocksBean model) {

        helper.setText(R.id.textNumber,model.getBlock_name());

        // Dragging starts on ACTION_DOWN with no long press. Returning false leaves the touch
        // unconsumed, so later events still reach other handlers.
        helper.getView(R.id.rl_iv_sort_ico_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    draglistener.startDragItem(helper.getRecyclerViewHolder());
                }

                return false;
            }
        });

        //不可编辑， 隐藏排序图标，显示文字“不可编辑”; 可编辑，显示排序图标，隐藏文字
        //分别对应 0 和 1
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
            helper.getImageView(R.id.iv_add_or_sub).setBackgroundResource(R.drawable.ic_svg_sub_yellow);
        }else {
            helper.getImageView(R.id.iv_add_or_sub).setBackgroundResource(R.drawable.ic_svg_add_yellow);
        }


        // position is read from the holder at click time, so it stays correct after the list
        // changes without the row being bound again.
        helper.getView(R.id.iv_add_or_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's
                // position is unknown, for example during a removal. Such taps are dropped rather
                // than reported as -1. If row 0 is removed, a row bound at 3 reports 2 here.
                int currentPosition = helper.getRecyclerViewHolder().getAdapterPosition();
                if(subShowBlocksListener != null && currentPosition != RecyclerView.NO_POSITION){
                    subShowBlocksListener.subShowBlocksClick(v,currentPosition);
                }
            }
        });




    }


    /**
     * Lets the owner act on a tap on the icon, using the row's current adapter position.
     */
    public interface SubShowBlocksListener  {
        void subShowBlocksClick(View v,int position);
    }



    /**
     * Needs to be called before the list is shown, because the touch handler calls this listener
     * directly.
     */
    public void setDraglistener(StartDragListener draglistener) {
        this.draglistener = draglistener;
    }

    public void setSubShowBlocksListener(SubShowBlocksListener subShowBlocksListener) {
        this.subShowBlocksListener = subShowBlocksListener;
    }
}
