/*
 * Draws a row of string items as a curved indicator. Only the five positions starting at
 * firstItemPosition show their label: sizes rise toward the middle one and fall after it, and top
 * margins drop the outer labels lower. Every other position hides its label. Each setter stores a
 * value and rebinds the whole list, so a caller scrolls the window by moving firstItemPosition.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.module.weiwo.main.R;

public class IndicatorAdapter  extends BGARecyclerViewAdapter<String> {
    /**
     * Zero or less keeps the cell's current width; the same rule holds for itemHeight.
     */
    int itemWidth = 0;
    int itemHeight = 0;
    /**
     * First index of the five-label window. Example: with 10, labels show at positions 10 to 14,
     * and 12 is the largest and highest.
     */
    int firstItemPosition = 0;
    Context content;

    public IndicatorAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        content = recyclerView.getContext();
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        RelativeLayout view = (RelativeLayout) helper.getView(R.id.rl_text_layout);
        helper.setText(R.id.text, model);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The fallback reads the cell's measured width, which is 0 before the cell has been laid
        // out.
        layoutParams.width = itemWidth > 0 ? itemWidth : view.getWidth();
        layoutParams.height = itemHeight > 0 ? itemHeight : view.getHeight();
        view.setLayoutParams(layoutParams);
        // Offset 0 gets the smallest text (3) and the lowest margin (37 dp); offsets 1 and 3 get
        // size 5 and 10 dp; the centre, offset 2, gets size 7 and 2 dp; offset 4 mirrors offset 0.
        if (position == firstItemPosition) {
            TextView textView = helper.getTextView(R.id.text);
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(DisplayCommon.getCommom().sp2px(content,3));
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.topMargin = DisplayCommon.getCommom().dip2px(content,37);
            textView.setLayoutParams(layoutParams1);
        } else if (position == firstItemPosition+1) {
            TextView textView = helper.getTextView(R.id.text);
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(DisplayCommon.getCommom().sp2px(content,5));
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.topMargin = DisplayCommon.getCommom().dip2px(content,10);
            textView.setLayoutParams(layoutParams1);
        } else if (position == firstItemPosition+2) {
            TextView textView = helper.getTextView(R.id.text);
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(DisplayCommon.getCommom().sp2px(content,7));
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.topMargin = DisplayCommon.getCommom().dip2px(content,2);
            textView.setLayoutParams(layoutParams1);
        } else if (position == firstItemPosition+3) {
            TextView textView = helper.getTextView(R.id.text);
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(DisplayCommon.getCommom().sp2px(content,5));
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.topMargin = DisplayCommon.getCommom().dip2px(content,10);
            textView.setLayoutParams(layoutParams1);
        }else if (position == firstItemPosition+4) {
            TextView textView = helper.getTextView(R.id.text);
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(DisplayCommon.getCommom().sp2px(content,3));
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.topMargin = DisplayCommon.getCommom().dip2px(content,37);
            textView.setLayoutParams(layoutParams1);
        } else {
            // Holders are recycled, so hiding the label and resetting its margin to 0 clears the
            // styling left from an earlier visible position.
            TextView textView = helper.getTextView(R.id.text);
            textView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.topMargin = DisplayCommon.getCommom().dip2px(content,0);
            textView.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Each setter rebinds every cell, so setting width and height one after the other rebinds the
     * list twice.
     */
    public void setItemWith(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        notifyDataSetChanged();
    }

    /**
     * Changing the window restyles every visible cell; the old and new ranges may overlap.
     */
    public void setFirstItemPosition(int firstItemPosition) {
        this.firstItemPosition = firstItemPosition;
        notifyDataSetChanged();
    }
}
