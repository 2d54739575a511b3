/*
 * Adapter for a list of meeting participants. Each row shows the last two characters of the
 * person's name as an icon and marks the meeting owner. The isSetMeetingOwn flag switches every
 * row between a delete button and an owner checkbox. Both buttons change the shared getData()
 * list, redraw all rows and post the changed PersonEntity on a LiveEventBus channel so other
 * screens can stay in sync.
 */
package com.evberia.module.weiwo.meeting.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.meeting.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

public class WeiWoUserJionMeetingAdapter extends BGARecyclerViewAdapter<PersonEntity> {
    /**
     * Assigning this field directly does not redraw rows; setSetMeetingOwn assigns it and also
     * refreshes.
     */
    public boolean isSetMeetingOwn=false;
    public WeiWoUserJionMeetingAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    public PersonEntity ownPersonEntity;
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PersonEntity model) {
        // Takes up to the last two characters: "ABCD" (length 4) starts at index 2 and gives "CD";
        // "A" starts at max(0, -1) = 0 and gives "A".
        String iconText = model.getName().substring(Math.max(0, model.getName().length() - 2), model.getName().length());
        ColorStateList themeColor = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        helper.getView(R.id.tv_icon).setBackgroundTintList(themeColor);
        helper.setText(R.id.tv_icon, iconText);
        helper.setText(R.id.tv_user_name, model.getName());
        if(isSetMeetingOwn){
            helper.setVisibility(R.id.iv_delete_user,View.GONE);
            helper.setVisibility(R.id.checkbox,View.VISIBLE);
        }else{
            helper.setVisibility(R.id.iv_delete_user,View.VISIBLE);
            helper.setVisibility(R.id.checkbox,View.GONE);
        }
        // The checkbox image follows the model's owner flag. Rows are recycled, so both branches
        // must set the image.
        if(model.isMeetingOwn()){
            helper.setVisibility(R.id.tv_user_status, View.VISIBLE);
            helper.setText(R.id.tv_user_status, "管理员");
            Drawable drawable_selected = SkinCompatResources.getInstance().getDrawable(R.drawable.ic_svg_checkbox_checked);
            ((ImageView)helper.getView(R.id.checkbox)).setImageDrawable(drawable_selected);
        }else{
            helper.setVisibility(R.id.tv_user_status, View.GONE);
            ((ImageView)helper.getView(R.id.checkbox)).setImageResource(R.drawable.ic_svg_checkbox_normal);
        }
        helper.getView(R.id.iv_delete_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner row cannot be removed: a toast is shown and the method returns before
                // the list changes.
                if(model.isMeetingOwn()){
                    ToastCommon.getCommon().showShort("不能删除管理员");
                    return;
                }
                // Removes the item by object equality, then refreshes the whole list because the
                // positions after it have shifted.
                getData().remove(model);
                notifyDataSetChanged();

                LiveEventBus.get("livedatabus_weiwo_user_join_meeting_delete")
                        .post(model);
            }
        });
        helper.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves exactly one owner once this model is marked.
                setAllUserNoOwn();
                model.setMeetingOwn(true);
                notifyDataSetChanged();
                LiveEventBus.get("livedatabus_weiwo_set_meeting_own")
                        .post(model);
            }
        });
    }
    /**
     * Switches the mode and redraws every row so the delete buttons and checkboxes swap.
     */
    public void setSetMeetingOwn(boolean isSetMeetingOwn){
        this.isSetMeetingOwn=isSetMeetingOwn;
        notifyDataSetChanged();
    }
    private void setAllUserNoOwn() {
        for(int i=0;i<getData().size();i++){
            getData().get(i).setMeetingOwn(false);
        }
    }

}
