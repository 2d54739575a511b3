/*
 * Shows the QR code image for an app whose AppDetailBean arrives in the intent. initData stores
 * the bean in the view model. initView loads the bean's qrcode URL into ivQrcode with Glide, then
 * pads the title bar, wires back to finish and tints the back icon dark.
 */
package com.evberia.module.weiwo.appshop.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsQrBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.AppDetailBean;

import org.xutils.image.ImageOptions;

public class WeiWoAppDetailsQrActivity extends WeiWoBaseActivity<WeiwoActivityAppDetailsQrBinding, WeiWoAppDetailsQrViewModel> {

    ImageOptions imageOptions;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_app_details_qr;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves the bean null. initView then skips the QR load, and the image
        // view keeps its layout default.
        viewModel.appDetailBean = (AppDetailBean) getIntent().getSerializableExtra("WeiWoAppDetailsQrActivityParam_app_detail_bean_tag");
        Logger.e("WeiWoAppDetailsQrActivity", "appDetailBean:" + viewModel.appDetailBean);
    }

    @Override
    public void initView() {
        super.initView();
        //初始化二维码
        if (viewModel.appDetailBean != null && viewModel.appDetailBean.getData() != null) {
            String qrCodeUrl = viewModel.appDetailBean.getData().getQrcode();
            Logger.e("WeiWoAppDetailsQrActivity", "qrCodeUrl:" + qrCodeUrl);
            // Memory and disk caches are both skipped, so each open fetches the image again from
            // the URL. If the load fails, the group QR icon is shown instead.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)//关闭内存缓存
                    .error(R.mipmap.icon_app_details_group_qr)
                    // 关闭磁盘缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            // Bound to this activity, and asBitmap decodes the result as a static bitmap before it
            // is placed in ivQrcode.
            Glide.with(this)
                    .asBitmap()
                    .load(qrCodeUrl)
                    .apply(options)
                    .into(binding.ivQrcode);
        }
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(view -> finish());
        // Tints the back icon dark so it stays visible on this screen's title bar.
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black_222222)));
    }

    @Override
    public void initViewObservable() {

    }
}
