/*
 * Lists feedback entries, binding each entry's date, text and reply, plus a nested three-column
 * grid of its screenshots. Each bind builds a fresh WeiWoPhotoAdapter for that grid. A tap on any
 * screenshot asks the shared WeiWoFeedbackViewModel to open the details screen for the whole
 * entry. The view model must come from one of the longer constructors for those taps to work.
 */
package com.evberia.module.weiwo.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.RequestFeedbackList;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityFeedbackBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel;

public class WeiWoFeedbackAdapter extends BGARecyclerViewAdapter<RequestFeedbackList.FeedbackListBean.ContentBean> {
    Context context;
    /**
     * Stays null when the two-argument constructor is used. The screenshot click handler calls it
     * without a check.
     */
    WeiWoFeedbackViewModel viewModel;
    WeiwoActivityFeedbackBinding binding;

    public WeiWoFeedbackAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    public WeiWoFeedbackAdapter(RecyclerView recyclerView, int itemLayoutId, WeiWoFeedbackViewModel viewModel) {
        super(recyclerView, itemLayoutId);
        this.viewModel = viewModel;
        context = recyclerView.getContext();

    }
    public WeiWoFeedbackAdapter(RecyclerView recyclerView, int itemLayoutId, WeiWoFeedbackViewModel viewModel, WeiwoActivityFeedbackBinding binding) {
        super(recyclerView, itemLayoutId);
        this.viewModel = viewModel;
        this.binding = binding;
        context = recyclerView.getContext();
    }
    /**
     * 封装RecyclerView的item的控件赋值的方法
     * */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestFeedbackList.FeedbackListBean.ContentBean model) {
        helper.setText(R.id.tv_time_text, model.getFeedback_date());
        helper.setText(R.id.tv_feedback_content, model.getContent());
        String message = model.getMessage();
        // An empty reply, or the literal text "null", is shown as a blank after the reply label.
        if (TextUtils.isEmpty(message) || "null".equals(message)) {
            message = "";
        }
        // The label and a newline always appear, even when the reply itself is blank.
        helper.setText(R.id.tv_cl_feedback_reply_text, "小Q回复： \n" + message);

        RecyclerView recyclerViewImg = helper.getView(R.id.recyclerView_img);
        // A new layout manager and photo adapter are made on every bind, so a recycled row never
        // keeps the previous entry's grid.
        recyclerViewImg.setLayoutManager(new GridLayoutManager(context,3));
        WeiWoPhotoAdapter weiwoPhotoAdapter = new WeiWoPhotoAdapter(recyclerViewImg, R.layout.weiwo_item_phone);
        weiwoPhotoAdapter.setOnRVItemClickListener((parent, itemView, position1) -> {
            Logger.e("video", "外面");

            String ophoto = weiwoPhotoAdapter.getData().get(position1);

            // The tapped screenshot's position does not change the target: the details screen gets
            // the whole feedback entry.
            viewModel.jumpFeedbackDetailsActivity(model);
        });

        recyclerViewImg.setAdapter(weiwoPhotoAdapter);
        // The data is set after attaching the adapter. The grid then draws from
        // model.getScreenshot() through the base adapter.
        weiwoPhotoAdapter.setData(model.getScreenshot());
    }

    public void setBinding(WeiwoActivityFeedbackBinding binding) {
        this.binding = binding;
    }
}
