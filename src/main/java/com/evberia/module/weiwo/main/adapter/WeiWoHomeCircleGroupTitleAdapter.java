/*
 * Single-choice strip of group titles: the row at selectPosition is drawn white on the theme
 * colour and all others grey. Tapping either the row container or its text moves the selection and
 * reports the position to an optional listener.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.main.R;

public class WeiWoHomeCircleGroupTitleAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * Starts at 0, so the first title is highlighted before any tap.
     */
    int selectPosition = 0;
    Context context;
    TitleClickListener titleClickListener;
    public WeiWoHomeCircleGroupTitleAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {

        helper.setText(R.id.tv_item_circle_group_title, model);
        helper.setTextColor(R.id.tv_item_circle_group_title, position == selectPosition ?
                context.getResources().getColor(R.color.white) :
                context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999));
        helper.setBackgroundRes(R.id.tv_item_circle_group_title, position == selectPosition ?
                R.color.weiwo_theme_color_other :
                R.color.weiwo_gray_E5E5E5);
        // Both the container and the text view get the same handler, so a tap on either ends up in
        // changedSelect.
        helper.getView(R.id.ll_item_circle_group_title_layout).setOnClickListener(v-> {
            changedSelect(position);
        });

        helper.getView(R.id.tv_item_circle_group_title).setOnClickListener(v-> {
            changedSelect(position);
        });
    }

    private void changedSelect(int position) {
        selectPosition = position;
        // The whole list is redrawn so the previously selected row loses its highlight; the
        // listener is called afterwards, and only if one was set.
        notifyDataSetChanged();
        if(this.titleClickListener != null) {
            titleClickListener.titleClick(position);
        }
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public interface TitleClickListener {
        void titleClick(int position);
    }
}
