package com.evberia.module.weiwo.live.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.LivingRoomInfoBean;
import com.evberia.module.weiwo.live.BR;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.databinding.WeiwoActivityLivingHtmlBinding;
import com.evberia.module.weiwo.live.viewModel.LivingHtmlViewModel;

/**
 * Plays a live room or a replay: the page at the live_url of the LivingRoomInfoBean handed in
 * under "WeiWoLivingHtmlActivity_livingRoomInfoBean", titled with its subject.
 */
public class WeiWoLivingHtmlActivity extends WeiWoBaseActivity<WeiwoActivityLivingHtmlBinding, LivingHtmlViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_living_html;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.livingRoomInfoBean = (LivingRoomInfoBean) getIntent().getSerializableExtra("WeiWoLivingHtmlActivity_livingRoomInfoBean");
        if (viewModel.livingRoomInfoBean != null) {
            viewModel.url = viewModel.livingRoomInfoBean.getLive_url();
            viewModel.fullScreen = viewModel.livingRoomInfoBean.isFullScreen();
        }
        viewModel.startTime = System.currentTimeMillis();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(v -> finish());
        if (viewModel.livingRoomInfoBean != null) {
            binding.titleBar.setWeiwoTitleText(viewModel.livingRoomInfoBean.getConference_subject());
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebViewClient(new WebViewClient());
        if (viewModel.url != null) {
            binding.webView.loadUrl(viewModel.url);
        }
    }
}
