/*
 * Sets up the forgot-password screen, pre-filling either the phone field or the account field from
 * the account passed in the Intent. It also switches to an immersive status bar and pads the title
 * bar below it. The title-bar back icon simply finishes the activity.
 */
package com.evberia.module.weiwo.login.actvity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evberia.lib.common.mobileInfo.MobileInfoCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityForgetPasswordBinding;
import com.evberia.module.weiwo.login.viewModel.WeiWoForgetPasswordViewModel;

public class WeiWoForgetPasswordActivity extends WeiWoBaseActivity<WeiwoActivityForgetPasswordBinding, WeiWoForgetPasswordViewModel> {

    boolean isShowExplain = false;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        // Immersive mode is set before the layout id is returned; initView then pads the title bar
        // so it is not drawn under the status bar.
        StatusBarUtil.immersive(this);
        return R.layout.weiwo_activity_forget_password;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        String user = getIntent().getStringExtra("WeiWoForgetPasswordActivity_forget_password_login_account");
        // A legal phone number switches the tab first and then fills the phone field; any other
        // non-empty value is treated as a user name, and a null or empty extra leaves both fields
        // untouched.
        if (!TextUtils.isEmpty(user) && MobileInfoCommon.getCommom().isPhoneLegal(user)) {//手机号
            viewModel.switchTab(null);
            binding.etPhoneNumber.setText(user);
        } else if (!TextUtils.isEmpty(user)) {//用户名
            binding.etAccount.setText(user);
            // The stored flag is keyed per user, so user "abc" reads "isHandPabc" from the "share"
            // store.
            viewModel.isHandPasswd = SPCommon.getCommon("share").getBoolean("isHandP" + user);
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(this, binding.titleBar);
        // A non-empty viewModel.user overwrites whatever etAccount already holds.
        if(!TextUtils.isEmpty(viewModel.user)){
            binding.etAccount.setText(viewModel.user);
        }

        // 设置返回键颜色
        ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black_222222));
        binding.titleBar.getLeftIcon().setImageTintList(colorStateList);

        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {

    }

}
