/*
 * Binds individual apps in a group list but writes nothing into the item view, so each row shows
 * only what its layout declares.
 */
package com.evberia.module.weiwo.appshop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

public class WeiWoAppInGroupAdapter extends BGARecyclerViewAdapter<AppBean> {

  public WeiWoAppInGroupAdapter(RecyclerView recyclerView, int itemLayoutId) {
    super(recyclerView, itemLayoutId);
  }

  @Override
  protected void fillData(
      BGAViewHolderHelper viewHolderHelper, int position, AppBean appBeanMultiItemViewType) {}
}
