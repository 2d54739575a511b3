/*
 * Binds each PersonEntity row of a member list. The name goes into the name text, and the delete
 * icon is shown only while the entity's check flag is true; otherwise it is set to GONE, so it
 * takes no space.
 */
package com.evberia.module.weiwo.contacts.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.contacts.R;

//群成员页面

public class WeiWoAddGroupMemberAdapter extends BGARecyclerViewAdapter<PersonEntity> {
    Context context;
    public WeiWoAddGroupMemberAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
        // The context comes from the RecyclerView and is kept for as long as the adapter lives.
        context=recyclerView.getContext();
    }


    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, PersonEntity model) {
        holder.setText(R.id.tv_member_name, model.getName());
        holder.setVisibility(R.id.iv_delete_member, model.isCheck()?View.VISIBLE:View.GONE);
    }
}
