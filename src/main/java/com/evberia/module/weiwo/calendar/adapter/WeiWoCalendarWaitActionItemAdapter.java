/*
 * Binds to-do items: the title, a dot tinted with the current skin's theme colour, a date line,
 * and a tag image chosen by status.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.calendar.R;

import skin.support.content.res.SkinCompatResources;

public class WeiWoCalendarWaitActionItemAdapter extends BGARecyclerViewAdapter<TodoBean> {


    public WeiWoCalendarWaitActionItemAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, TodoBean model) {
        viewHolderHelper.setText(R.id.tv_title,model.getTitle());

         // Resolved through SkinCompatResources on every bind, so the dot follows whichever skin
         // is active rather than a colour fixed when the view was inflated.
         ColorStateList colorStateList= SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
         ((ImageView)viewHolderHelper.getView(R.id.iv_state_dot)).setImageTintList(colorStateList);

        String date = model.getDate();
        // Empty, null or the text "null" all display as a blank date.
        if (TextUtils.isEmpty(date) || "null".equals(date)) {
            date = "";
        }
        viewHolderHelper.setText(R.id.tv_time,date);

        // Only status "0" shows the waiting tag; any other value, null included, shows the done
        // tag.
        if("0".equals(model.getStatus())){
            viewHolderHelper.setImageResource(R.id.iv_tag_text_icon,R.mipmap.icon_wait_text);
        }else {
            viewHolderHelper.setImageResource(R.id.iv_tag_text_icon,R.mipmap.icon_done_text);
        }
    }
}
