/*
 * Shows a QR code page. The title bar's left button closes the page and its right button asks the
 * view model to share the QR code. changeThemeColor builds on the base skin handling by recoloring
 * the title text and both title icons from one skinned color resource.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityQrCodeBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoQrCodeViewModel;

import skin.support.content.res.SkinCompatResources;

public class WeiWoQrCodeActivity extends WeiWoBaseActivity<WeiwoActivityQrCodeBinding, WeiWoQrCodeViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_qr_code;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context,binding.titleBar);
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.shareQR();
            }
        });
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        // The same resource is read as a state list for the icon tints and as a single color for
        // the title text.
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_title_text_color);
        int color = SkinCompatResources.getInstance().getColor(R.color.weiwo_title_text_color);
        // While the binding or the title bar is null only the base handling runs, and the title
        // keeps its current colors.
        if(binding!=null&&binding.titleBar!=null){
            binding.titleBar.setWeiwoTitleTextColor(color);
            binding.titleBar.getRightIcon().setImageTintList(colorStateList);
            binding.titleBar.getLeftIcon().setImageTintList(colorStateList);
        }
    }
}
