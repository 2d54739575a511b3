/*
 * Shows a verification-code screen, filling its view model from Intent extras and a stored
 * auto-login flag, then choosing SMS or voice wording from the send type. initView starts the view
 * model's timer and shows a masked phone number. onDestroy clears the view model's handler and
 * timer before the screen goes away. Leaving by the title-bar back icon or the system back key
 * posts true on "livedatabus_weiwo_close_splash" before finishing.
 */
package com.evberia.module.weiwo.login.actvity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityFactorValidateBinding;
import com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class WeiWoFactorValidateActivity extends WeiWoBaseActivity<WeiwoActivityFactorValidateBinding, WeiWoFactorValidateViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_factor_validate;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.isAutomatic = SPCommon.getCommon("share").getBoolean("at_a_auto_login");
        viewModel.userName = getIntent().getStringExtra("WeiWoFactorValidateActivity_userName_key");
        viewModel.passRas = getIntent().getStringExtra("WeiWoFactorValidateActivity_passRas_key");
        viewModel.phone = getIntent().getStringExtra("WeiWoFactorValidateActivity_phone_key");
        viewModel.isLoginOnGesture = getIntent().getBooleanExtra("WeiWoFactorValidateActivity_isLoginOnGesture_key", false);
        // A missing send_type extra defaults to 1, which selects the SMS branch; any other value
        // selects the voice branch.
        viewModel.sendType = getIntent().getIntExtra("WeiWoFactorValidateActivity_send_type_key", 1);
        viewModel.isChinaUnicomPhoneNumber = viewModel.sendType == 1;
        // The two counters are opposite: type 1 starts with SMS count 1 and voice count 0, and any
        // other type starts the other way round.
        viewModel.getValidateCodeByVoiceCount = !viewModel.isChinaUnicomPhoneNumber ? 1 : 0;
        viewModel.getValidateCodeBySMSCount = viewModel.isChinaUnicomPhoneNumber ? 1 : 0;

        viewModel.isChinaunicomField.set(viewModel.isChinaUnicomPhoneNumber);
        viewModel.explainTopField.set(viewModel.isChinaUnicomPhoneNumber ? "仅支持示例运营商手机号获取" : "请接收来自01000000000的电话听取语音验证码");
        viewModel.explainTwoField.set(viewModel.isChinaUnicomPhoneNumber ? "无法收取短信验证码？" : "能够收取短信");
        viewModel.reacquireField.set(viewModel.isChinaUnicomPhoneNumber ? "获取短信验证码" : "获取语音验证码");

        // The other-way text and the third line are the swapped forms of the reacquire text and
        // the top line, so each branch offers the opposite channel as its alternative.
        viewModel.getOtherCodeWayField.set(viewModel.isChinaUnicomPhoneNumber ? "获取语音验证码" : "获取短信验证码");

        viewModel.explainThreeField.set(viewModel.isChinaUnicomPhoneNumber ? "请接收来自01000000000的电话听取语音验证码" : "仅支持示例运营商手机号获取");
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(this, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(v -> {
            LiveEventBus.get("livedatabus_weiwo_close_splash").post(true);
            this.finish();
        });
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black_222222)));
        viewModel.startTimer();

        //设置手机号
        String phone = !TextUtils.isEmpty(viewModel.phone) && 11 == viewModel.phone.length() ? viewModel.phone.substring(0, 3) + "****" + viewModel.phone.substring(7) : "";
        binding.tvPhone.setText(phone);

        //一键登录
        binding.tvOneClickLogin.setText(Html.fromHtml("1.新增<font color='#0380FE'>“一键登录”</font>，可点击下方按钮使用<font color='#0380FE'>“本机号码一键登录”</font>"));
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message and cancelling the timer before super.onDestroy stops
        // queued work from reaching a destroyed screen; only the timer is null-checked, and the
        // handler is used directly.
        viewModel.handler.removeCallbacksAndMessages(null);
        if (viewModel.timer != null) {
            viewModel.timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Posts the same event as the title-bar back icon, so both ways out behave alike.
        LiveEventBus.get("livedatabus_weiwo_close_splash").post(true);
        super.onBackPressed();
    }

}
