/*
 * Lets the user write feedback of up to 300 characters, attach photos or short videos, and page
 * through earlier feedback. A TextWatcher caps the text and updates the counter. Picked media come
 * back through onActivityResult and are inserted into the view model's phonrUrls list, ahead of
 * its trailing picker entry. The view model owns the lists, adapters and paging values, and
 * LiveEventBus messages trigger a theme refresh or a list reload. Back first closes a video
 * preview or the enlarged image before the screen is left.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import cn.com.brivara.lib_camera.VideoPopupWindow;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.media.VideoUtils;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.utils.FileUtils;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityFeedbackBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 意见反馈页面
 */
public class WeiWoFeedbackActivity extends WeiWoBaseActivity<WeiwoActivityFeedbackBinding, WeiWoFeedbackViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_feedback;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    /**
     * Holds the CharSequence passed to beforeTextChanged; afterTextChanged tests its length
     * against MAX_CONTENT_NUM to decide whether to trim.
     */
    private CharSequence temp;
    public static final int MAX_CONTENT_NUM = 300;
    /**
     * Longest video accepted, in milliseconds; a clip is rejected only when its play time is above
     * 11000.
     */
    public static final int MAX_VIDEO_DURATION_TIME = 11000;
    /**
     * Cursor range recorded while the text is within the limit. For overflowing input it holds the
     * inserted range, whose end marks where overflowing input is cut.
     */
    private int selectiOnStart, selectiOnEnd;

    @Override
    public void initViewObservable() {
        // The boolean payload is ignored, so any post on either key triggers its action while this
        // activity is the lifecycle owner.
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(this, aBoolean -> changeThemeColor());
        LiveEventBus.get("livedatabus_weiwo_feedback_activity_refresh_feedbacks", boolean.class).observe(this, aBoolean -> {
            /**
             * 刷新页面
             */
            viewModel.refreshFeedbackList();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Path of an image passed in by the caller; it is null when the extra is absent.
        viewModel.selectImgPath = getIntent().getStringExtra("WeiWoFeedbackActivityParam_selected_feedback_img_path");
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(Color.parseColor("#222222")));
        binding.etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //数据改变前触发
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an edit that pushes the length past 300 records its inserted range, start
                // to start + count. For example, pasting 10 characters at position 295 records 295
                // to 305.
                if (s.length() > MAX_CONTENT_NUM) {
                    selectiOnStart = start;
                    selectiOnEnd = start + count;
                }
            }

            // Over the limit, the overflowing end of the inserted text is cut and the cursor
            // is put there. Within the limit, the counter and cursor range are updated.
            @Override
            public void afterTextChanged(Editable s) {
                //数据改变后触发
                if (temp.length() > MAX_CONTENT_NUM) {
                    // The excess is the new length minus 300, and it is cut from the end of the
                    // inserted range. With 305 characters and the insertion ending at 305,
                    // characters 300 to 305 are deleted and the cursor goes to 300.
                    int tempSelectionStart = selectiOnEnd - (s.length() - MAX_CONTENT_NUM);    //记录在输入300+的位置
                    s.delete(tempSelectionStart, selectiOnEnd);    //截取掉TextView 文字的长度
                    binding.etFeedbackContent.setText(s);
                    binding.etFeedbackContent.setSelection(tempSelectionStart);       //将光标定位到原来输入位置的前面
                } else {
                    // The counter shows the current length over the limit, for example 12/300字.
                    binding.tvFeedbackContentLength.setText(s.length() + "/" + MAX_CONTENT_NUM + "字");
                    selectiOnStart = binding.etFeedbackContent.getSelectionStart();
                    selectiOnEnd = binding.etFeedbackContent.getSelectionEnd();
                }
            }
        });
        viewModel.initPhoneRecyclerView();
        viewModel.initFeedBackRecyclerView();

        // Load-more stops without a request when the page size is larger than the count last
        // returned, which means the last page was short. For example, size 10 with 7 items
        // returned stops. Otherwise the next page is requested with the view model's page and
        // size.
        binding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            if(viewModel.requestFeedbackList!=null &&
                    viewModel.requestFeedbackList.getFeedbackList()!= null &&
                    viewModel.requestFeedbackList.getFeedbackList().getContent()!= null &&
                    viewModel.size > viewModel.requestFeedbackList.getFeedbackList().getContent().size()){
                binding.refreshLayout.finishLoadMore();
            }else{
                viewModel.feedbackList(context, viewModel.account, viewModel.page, viewModel.size);
            }
        });
        // First load of the feedback list when the screen opens.
        viewModel.refreshFeedbackList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("phonrUrls", viewModel.phonrUrls.toString());
        // Refreshes the attachment grid on every resume so it shows the current contents of
        // phonrUrls.
        viewModel.imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result intent means nothing came back, so the result is ignored.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            // Request code 3 returns a photo and 4 returns a video; both are turned into a file
            // path from the returned Uri.
            if (requestCode == 3) {
                String selectPhotoPath = FileUtils.getPath(this, data.getData());
                addUrlToList(selectPhotoPath);
            }else if(requestCode == 4){
                String selectVideoPath = FileUtils.getPath(this, data.getData());
                // The play time comes back as a string and is parsed to milliseconds. A clip over
                // 11000 ms shows a dialog and is not added.
                long length = Long.valueOf(VideoUtils.getPlayTime(context, selectVideoPath));
                if (length > MAX_VIDEO_DURATION_TIME){
                    showMeaaageDialog(6001, "只能选择10秒以内的视频!", (v) -> {
                        dismissMeaaageDialog();
                    });
                    return;
                }else{
                    addUrlToList(selectVideoPath);
                }
            }
        }
    }

    private void addUrlToList(String photoPath) {
        // A null or empty list is rebuilt with the picker placeholder "open_image_selector" as its
        // only item, and that item stays last.
        if (viewModel.phonrUrls == null || viewModel.phonrUrls.size() == 0) {
            viewModel.phonrUrls = new ArrayList<>();
            viewModel.phonrUrls.add("open_image_selector");
        }
        // Inserting at size - 1 keeps the placeholder at the end: [a, open_image_selector] becomes
        // [a, b, open_image_selector].
        viewModel.phonrUrls.add(viewModel.phonrUrls.size() - 1, photoPath);
        viewModel.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Closing an overlay returns false without calling super, so the screen stays open;
            // each back press closes at most one overlay, and the video preview goes first.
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
