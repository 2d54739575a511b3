/*
 * Shows an about screen. The content layout is shifted down by the status bar height, the left
 * icon closes the screen, and a button shows a fixed label followed by the app's version name.
 * When the skin theme changes, the back icon is tinted with the theme's title text color.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;

import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityAboutBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel;

import skin.support.content.res.SkinCompatResources;

/**
 * 维我的关于界面
 */
public class WeiWoAboutActivity extends WeiWoBaseActivity<WeiwoActivityAboutBinding, WeiWoAboutViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_about;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // Translates the content layout on the Y axis from 0 to statusBarHeight pixels, so it sits
        // below the status bar.
        AnimationCommon.getCommom().startTransYAnimation(binding.llContentLayout, 0, statusBarHeight, 1);
        binding.ivLeftIcon.setOnClickListener((view)->{
            finish();
        });

        String appVersionName = AppCommom.getCommom().getVersionName(this);
        // The label is a fixed prefix followed by the version name that AppCommom reads for this
        // context.
        binding.btnBgAboutTop.setText("联通网络"+appVersionName);
    }

    /**
     * 主题切换成功后刷新ui
     */
    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        ColorStateList titleTextColor = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_title_text_color);
        // The null check skips the tint if a theme change arrives before the binding and its icon
        // exist.
        if(binding != null && binding.ivLeftIcon != null){
            binding.ivLeftIcon.setImageTintList(titleTextColor);
        }
    }

    @Override
    public void initViewObservable() {

    }
}
