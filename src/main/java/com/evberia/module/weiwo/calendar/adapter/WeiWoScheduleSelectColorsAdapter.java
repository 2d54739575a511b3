/*
 * Shows a row of color swatches from a string array and marks at most one of them as chosen. Each
 * bound row tints its block with the parsed color and shows the check image only when its index
 * equals selectPosition. A tap stores that index through setSelectPosition, which redraws every
 * row so the previous mark clears, and then passes the index to the optional listener. setColors
 * has to run before the list asks for its item count, because getItemCount reads the array's
 * length.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.calendar.R;

public class WeiWoScheduleSelectColorsAdapter extends RecyclerView.Adapter<WeiWoScheduleSelectColorsAdapter.MyViewHolder> {
    private Context mContext;
    String[] colors;
    /**
     * -1 matches no row, so no swatch is marked until a tap or a call to setSelectPosition sets an
     * index.
     */
    int selectPosition = -1;

    public WeiWoScheduleSelectColorsAdapter(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.weiwo_item_choose_colors, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws on anything
        // else, so every entry in colors must be in such a form.
        holder.rlColorBlockLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colors[position])));

        if (selectPosition == position) {
            holder.ivColorBlock.setVisibility(View.VISIBLE);
        } else {
            holder.ivColorBlock.setVisibility(View.GONE);
        }
        //颜色被点击
        holder.rlColorBlockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the listener runs, so a listener that reads or
                // resets it works on the new index.
                setSelectPosition(position);
                if (itemClick != null) {
                    itemClick.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivColorBlock;
        RelativeLayout rlColorBlockLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivColorBlock = itemView.findViewById(R.id.iv_color_block);
            rlColorBlockLayout = itemView.findViewById(R.id.rl_color_block_layout);
        }
    }

    ItemClick itemClick;

    public interface ItemClick {
        void click(int position);
    }

    public void setItemClick(ItemClick itemClick) {
       this.itemClick = itemClick;
    }


    /**
     * A full notifyDataSetChanged is used because both the old and the new marked rows must
     * rebind; moving from index 2 to index 5, for example, changes two rows.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    
    
}
