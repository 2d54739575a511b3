/*
 * Binds notice rows with title, publish date formatted as yyyy-MM-dd, and a summary line that is
 * shown empty when the summary is missing.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.main.R;

public class WeiWoNoticeItemAdapter extends BGARecyclerViewAdapter<NewsBean> {

    Context context;
    public WeiWoNoticeItemAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NewsBean model) {
        // The publish date is unboxed with longValue(), so every item needs a non-null publish
        // date.
        String dateForm = DateTimeCommon.getCommom().formatDateTime(model.getPublish_date().longValue(), "yyyy-MM-dd");
        helper.setText(R.id.tv_nitice_text, model.getTitle());
        helper.setText(R.id.tv_date_text, dateForm);
        // Null or empty summaries become an empty string, so a recycled row does not keep old
        // text.
        String subTitle = TextUtils.isEmpty(model.getSummary()) ? "" : model.getSummary();
        helper.setText(R.id.tv_sub_title, subTitle);
    }
}
