/*
 * Shows each RequestCompAdminGetAll.DataBean in a RecyclerView row: BGARecyclerViewAdapter
 * inflates the row layout given at construction and calls fillData for each bound position, which
 * copies the name, phone and email into that row's text views.
 */
package com.evberia.module.weiwo.login.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.RequestCompAdminGetAll;
import com.evberia.module.weiwo.login.R;

public class WeiWoProvinciaAdminAdapter extends BGARecyclerViewAdapter<RequestCompAdminGetAll.DataBean> {

    /**
     * Taken from the RecyclerView when the adapter is built; fillData does not read it.
     */
    Context context;


    public WeiWoProvinciaAdminAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();

    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestCompAdminGetAll.DataBean model) {

        helper.setText(R.id.tv_name_content, model.getName());
        helper.setText(R.id.tv_phone_content, model.getPhone());
        helper.setText(R.id.tv_email_content, model.getEmail());


    }


}
