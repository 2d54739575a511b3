/*
 * Drives a forgot-password screen: it checks the account and phone fields from the binding, asks
 * for confirmation in a SuperDialog, and then sends the reset request through the model. The
 * isOnlyPhone flag, flipped by switchTab, decides three things: whether the account field is
 * checked, which model overload is called, and whether the account field is visible. A reply whose
 * "ret" is "0" opens a success dialog whose button closes the screen. Any other reply, or any
 * error, shows a toast.
 */
package com.evberia.module.weiwo.login.viewModel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evberia.lib.common.mobileInfo.MobileInfoCommon;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityForgetPasswordBinding;
import com.evberia.module.weiwo.login.model.WeiWoForgetPasswordModel;

import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

public class WeiWoForgetPasswordViewModel extends WeiWoBaseViewModel<WeiwoActivityForgetPasswordBinding, WeiWoForgetPasswordModel> {

    /**
     * False means account-plus-phone mode. It is read when validating in getNewPassword and again
     * when the confirm button runs sendRequestForgetPassword.
     */
    public boolean isOnlyPhone = false;

    /**
     * Filled once in the constructor from the "security_prefs" store under the
     * "sp_local_loggin_key" key.
     */
    public String user;

    /**
     * Picks which confirmation message getNewPassword shows. Both choices lead to the same
     * request.
     */
    public boolean isHandPasswd;

    public WeiWoForgetPasswordViewModel(Application application) {
        super(application);
        // The model built here is the only path the reset request takes in
        // sendRequestForgetPassword.
        model = new WeiWoForgetPasswordModel();
        user = SPCommon.getCommon("security_prefs").getString("sp_local_loggin_key");
    }

    /**
     * 获取新密码
     */
    public void getNewPassword(View view) {
        // Both inputs are trimmed, so a field holding only spaces counts as empty and is rejected
        // below.
        String account = binding.etAccount.getText().toString().trim();
        String phone = binding.etPhoneNumber.getText().toString().trim();
        // The account is required only in account mode. In phone mode the hidden field's text is
        // ignored even if it is not empty.
        if (!isOnlyPhone && TextUtils.isEmpty(account)) {
            ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_input_account_please));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_input_reserved_mobile_number_please));
            return;
        } else if (!MobileInfoCommon.getCommom().isChinaPhoneLegal(phone)) {
            ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_reserved_mobile_error));
            return;
        }

        // The two branches differ only in the message text. The cancel button has a null listener,
        // and only the confirm button triggers the request.
        if (isHandPasswd) {
            new SuperDialog
                    .Builder((BaseActivity) context)
                    .setTitle("忘记密码", Color.BLACK,56, DisplayCommon.getCommom().dip2px(context,50))
                    .setMessage("重置密码后手势密码需重新设置，您确认重置密码吗？", Color.GRAY,48,new int[]{20,0,20,40})
                    .setWidth(0.7f)
                    .setBackgroundColor(Color.WHITE)
                    .setNegativeButton("取消", 0xff616161, null)
                    .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the account and phone values captured when getNewPassword ran,
                            // not the field contents at the time of the click.
                            sendRequestForgetPassword(account, phone);
                        }
                    }).build();
        } else {
            new SuperDialog
                    .Builder((BaseActivity) context)
                    .setTitle("忘记密码", Color.BLACK,56, DisplayCommon.getCommom().dip2px(context,50))
                    .setMessage("您确认重置密码吗？", Color.GRAY,48,new int[]{20,0,20,40})
                    .setWidth(0.7f)
                    .setBackgroundColor(Color.WHITE)
                    .setNegativeButton("取消", 0xff616161, null)
                    .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            sendRequestForgetPassword(account, phone);
                        }
                    }).build();
        }
    }

    private void sendRequestForgetPassword(String account, String phone) {
        // Chooses the overload that sends only the phone, or the one that sends account and phone,
        // based on the mode at confirm time.
        if (isOnlyPhone) {
            model.sendRequestForgetPassword(context, phone, new CallbackSucOrFail(this) {
                @Override
                public void success(String resultString) {
                    try {
                        JSONObject obj = new JSONObject(resultString);
                        // optString returns an empty string for a missing key. A reply without
                        // "ret" therefore falls into the else branch and may toast an empty msg.
                        String ret = obj.optString("ret");
                        String msg = obj.optString("msg");


                        // Compares as text. A numeric JSON 0 still matches, because optString
                        // turns it into "0".
                        if ("0".equals(ret)) {
                            showResetPasswdDialog();
                        } else {
                            ToastCommon.getCommon().showShort(msg);
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged, so the user sees no toast
                        // or dialog.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {
                    // An empty error string is replaced with a fixed network-failure message, so
                    // the toast is never blank.
                    resultString = TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString;
                    ToastCommon.getCommon().showShort(resultString);
                }
            });
        } else {
            // Account mode sends both values, so the server gets the account the user typed even
            // when the phone alone would identify them.
            model.sendRequestForgetPassword(context, account, phone, new CallbackSucOrFail(this) {
                @Override
                public void success(String resultString) {
                    try {
                        JSONObject obj = new JSONObject(resultString);
                        String ret = obj.optString("ret");
                        String msg = obj.optString("msg");

                        if ("0".equals(ret)) {
                            showResetPasswdDialog();
                        } else {
                            ToastCommon.getCommon().showShort(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {
                    resultString = TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString;
                    ToastCommon.getCommon().showShort(resultString);
                }
            });
        }
    }

    /**
     * 显示重置密码的Dialog
     */
    private void showResetPasswdDialog() {
        // Has no negative button, so the only way forward is confirming, which calls finish and
        // closes the screen.
        new SuperDialog
                .Builder((BaseActivity) context)
                .setTitle("忘记密码", Color.BLACK,56, DisplayCommon.getCommom().dip2px(context,50))
                .setMessage("密码已重置，请查收手机短信！", Color.GRAY,48,new int[]{20,0,20,40})
                .setWidth(0.7f)
                .setBackgroundColor(Color.WHITE)
                .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }

    /**
     * 在账号找回与手机号找回之间切换
     */
    public void switchTab(View view) {
        // Toggling does not clear the account field. Its text survives a round trip between the
        // two modes.
        isOnlyPhone = !isOnlyPhone;

        if (isOnlyPhone) {
            binding.etAccount.setVisibility(View.GONE);
            // The label names the mode the next tap will switch to, not the current mode.
            binding.tvSwitchTab.setText("切换账号找回");
        } else {
            binding.etAccount.setVisibility(View.VISIBLE);
            binding.tvSwitchTab.setText("切换手机号找回");
        }
    }
}
