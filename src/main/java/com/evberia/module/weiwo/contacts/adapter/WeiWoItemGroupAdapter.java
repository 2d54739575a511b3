/*
 * Shows each group with its member count and description, three action buttons and a checkbox used
 * in selection mode. The buttons pass the group to an OnItemClickListener. The checkbox toggles
 * the group's membership in the public groupBeans list. While a SingleLiveEvent is set, it posts
 * ADD_GROUP on every add and REMOVE_GROUP only when a removal leaves the list empty.
 */
package com.evberia.module.weiwo.contacts.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.module.weiwo.base.bean.GroupBean;
import com.evberia.module.weiwo.contacts.R;

import java.util.ArrayList;

/**
 * 群组
 */
public class WeiWoItemGroupAdapter extends BGARecyclerViewAdapter<GroupBean> {
    public WeiWoItemGroupAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, GroupBean groupBean) {
            // A group named A with three members shows as A(3人). The count is the size of the
            // group's member list.
            holder.setText(R.id.tv_grop_name,groupBean.getGroup_name()+"("+groupBean.getMember_list().size()+"人)");
            holder.setText(R.id.tv_group_details,groupBean.getGroup_description());
            holder.getView(R.id.btn_group_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.updateClick(groupBean);
                }
            });
            holder.getView(R.id.btn_group_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.deleteClick(groupBean);
                }
            });
            holder.getView(R.id.btn_one_click_creat_meeting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.creatMeetingClick(groupBean);
                }
            });
            // The checkbox shows only in selection mode. Its icon is chosen from groupBeans on
            // every bind, so recycled rows show the right state.
            holder.setVisibility(R.id.checkbox,isSelectGroupTag? View.VISIBLE:View.GONE);
            holder.getView(R.id.checkbox).setBackgroundResource(groupBeans.contains(groupBean)? R.drawable.ic_svg_checkbox_checked:R.drawable.ic_svg_checkbox_normal);
            //群组选择
            holder.getView(R.id.checkbox).setOnClickListener(view -> {
                // Membership is tested with the list's contains and remove, so it depends on how
                // GroupBean defines equality. The icon is changed directly, without rebinding the
                // row.
                if
                (groupBeans.contains(groupBean)) {
                    groupBeans.remove(groupBean);
                    holder.getView(R.id.checkbox).setBackgroundResource(R.drawable.ic_svg_checkbox_normal);
                    // Removing one of several selected groups posts nothing. Only the removal that
                    // empties groupBeans posts REMOVE_GROUP.
                    if(null!=selectGroupLiveEvent&&groupBeans.size()==0){
                        selectGroupLiveEvent.postValue(REMOVE_GROUP);
                    }
                }else{
                    groupBeans.add(groupBean);
                    holder.getView(R.id.checkbox).setBackgroundResource(R.drawable.ic_svg_checkbox_checked);
                    if(null!=selectGroupLiveEvent){selectGroupLiveEvent.postValue(ADD_GROUP);}
                }


            });

    }
    OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        public void updateClick(GroupBean groupBean);

        public void deleteClick(GroupBean groupBean);

        public void creatMeetingClick(GroupBean groupBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * These are the event codes posted to selectGroupLiveEvent. They do not overlap the person
     * adapter's codes, which run from 100 to 104.
     */
    public static final int ADD_GROUP = 105;

    public static final int REMOVE_GROUP = 106;

    private boolean isSelectGroupTag=false;

    private SingleLiveEvent selectGroupLiveEvent;

    public ArrayList<GroupBean> groupBeans = new ArrayList<>();

    /**
     * Changing the mode redraws every row, so checkboxes appear or disappear at once. The selected
     * list is kept as it is.
     */
    public void setSelectGroupTag(boolean tag) {
        isSelectGroupTag = tag;
        notifyDataSetChanged();
    }
    public void setSelectGroupLiveEvent(SingleLiveEvent selectGroupLiveEvent){
        this.selectGroupLiveEvent=selectGroupLiveEvent;
    }
}
