/*
 * Renders text labels where the item at selectPosition gets the theme fill with white text and
 * every other item gets an outlined style. setSelectPosition moves the highlight and redraws all
 * items.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.calendar.R;

public class WeiWoLabelFlowAdapter extends BGARecyclerViewAdapter<String> {

     Context context;
     /**
      * Starts at 0, so the first label is highlighted until setSelectPosition is called; a value
      * outside the data range highlights nothing.
      */
     int selectPosition=0;


    public WeiWoLabelFlowAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        this.context=recyclerView.getContext();

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, String model) {
        viewHolderHelper.setText(R.id.text,model);

        // Both branches set colour and background, because a recycled view would otherwise keep
        // the styling of the item it showed before.
        if(position==selectPosition){
            ((TextView)viewHolderHelper.getView(R.id.text)).setTextColor(context.getResources().getColor(R.color.white));
            viewHolderHelper.getView(R.id.text).setBackgroundResource(R.drawable.shape_background_theme_color_radius4_other);
        }else {
            ((TextView)viewHolderHelper.getView(R.id.text)).setTextColor(context.getResources().getColor(R.color.weiwo_theme_color_other));
            viewHolderHelper.getView(R.id.text).setBackgroundResource(R.drawable.shape_background_blue_border_empty_radius4);
        }
    }


    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh rebinds every visible item, which clears the old highlight as well as
        // drawing the new one.
        this.notifyDataSetChanged();
    }

}
