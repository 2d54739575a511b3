/*
 * Hosts the change or set password screen, whose content comes from the layout bound to the view
 * model. The activity itself pads the title bar below the status bar, makes the left icon finish
 * the screen, and tints that icon dark gray.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityChangePasswordBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoChangePasswordViewModel;

/**
 * 维我的修改/设置密码界面
 */
public class WeiWoChangePasswordActivity extends WeiWoBaseActivity<WeiwoActivityChangePasswordBinding, WeiWoChangePasswordViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_change_password;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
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
        // The back icon gets the fixed color #222222, the same tint the feedback screens apply.
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(Color.parseColor("#222222")));
    }

    @Override
    public void initViewObservable() {

    }
}
