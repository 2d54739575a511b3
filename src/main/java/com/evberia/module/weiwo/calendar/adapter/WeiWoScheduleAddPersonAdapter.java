/*
 * Shows participants as short name badges and turns the sentinel string "weiwoScheduleAddPerson"
 * into an add icon. Views are recycled, so the add item saves the view's original background and
 * tint in a tag before replacing them. Ordinary names restore from that tag, so a view that once
 * showed the add icon looks like a name badge again.
 */
package com.evberia.module.weiwo.calendar.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.calendar.R;

public class WeiWoScheduleAddPersonAdapter extends BGARecyclerViewAdapter<String> {

    Context context;


    public WeiWoScheduleAddPersonAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        this.context=recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, String model) {

        if("weiwoScheduleAddPerson".equals(model)){
            viewHolderHelper.setText(R.id.tv_person_name,"");
            View nameView = viewHolderHelper.getView(R.id.tv_person_name);
            // Saved only the first time, so the pair always holds the layout's original background
            // and tint, never the add icon set just after.
            if (nameView.getTag(R.id.tv_person_name) == null) {
                nameView.setTag(R.id.tv_person_name, new Object[]{nameView.getBackground(), nameView.getBackgroundTintList()});
            }
            viewHolderHelper.getView(R.id.tv_person_name).setBackgroundResource(R.mipmap.icon_add_unit);
            viewHolderHelper.getView(R.id.tv_person_name).setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray737373));
        }else {

            String substring=model;
            if(model.length()>2){
                // Keeps the last two characters, e.g. "ABCD" becomes "CD"; names of two characters
                // or fewer are shown whole.
                substring = model.substring(model.length()-2, model.length());
            }

            View nameView = viewHolderHelper.getView(R.id.tv_person_name);
            Object[] savedBackground = (Object[]) nameView.getTag(R.id.tv_person_name);
            // Null when this view has never shown the add item, and then its background is still
            // the layout's original one.
            if (savedBackground != null) {
                nameView.setBackground((Drawable) savedBackground[0]);
                nameView.setBackgroundTintList((ColorStateList) savedBackground[1]);
            }
            viewHolderHelper.setText(R.id.tv_person_name,substring);
        }




    }
}
