/*
 * Shows one feedback entry passed in through the intent: its date, content, reply and attached
 * images, placed in the view model's fields. initView reads the entry that initData stores, so
 * contentBean has to be set by then. Back closes a video preview or the enlarged image before the
 * screen is left.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.com.brivara.lib_camera.VideoPopupWindow;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.RequestFeedbackList;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityFeedbackDetailsBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel;

/**
 * 意见反馈详情页面
 */
public class WeiWoFeedbackDetailsActivity extends WeiWoBaseActivity<WeiwoActivityFeedbackDetailsBinding, WeiWoFeedbackDetailsViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_feedback_details;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The entry arrives as a Serializable extra and is cast to the feedback content bean that
        // the view model holds.
        viewModel.contentBean = (RequestFeedbackList.FeedbackListBean.ContentBean)getIntent().getSerializableExtra("WeiWoFeedbackDetailsActivityParam_selected_feedback_info");
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(Color.parseColor("#222222")));
        binding.titleBar.setLeftOnClickListener((view)->{
            finish();
        });
        viewModel.timeField.set(viewModel.contentBean.getFeedback_date());
        viewModel.contentField.set(viewModel.contentBean.getContent());
        String message = viewModel.contentBean.getMessage();
        // An empty reply or the literal text "null" becomes an empty string, so the reply field
        // shows only its prefix and a line break instead of the word null.
        if(TextUtils.isEmpty(message)||"null".equals(message)){
            message = "";
        }
        viewModel.feedbackReplyField.set("小Q回复： \n"+message);
        // The image list is set up after the text fields and is built from the same contentBean.
        viewModel.initImgRecyclerView();
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Each back press closes the video preview first, then the enlarged image; only when
            // neither is showing does super handle back and leave the screen.
            if (VideoPopupWindow.videoPopupWindow!=null && VideoPopupWindow.videoPopupWindow.isShowing()) {
                VideoPopupWindow.dismissVideoPreview();
                return false;
            }

            if (binding.clBigImageLayout.getVisibility() == View.VISIBLE) {
                binding.clBigImageLayout.setVisibility(View.GONE);
                return false;
            }
        }


        return super.onKeyDown(keyCode, event);
    }
}
