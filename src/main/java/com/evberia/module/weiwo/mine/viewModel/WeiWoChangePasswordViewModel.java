/*
 * Validates the old, new and confirmation passwords typed on the change-password screen, asks for
 * confirmation in a dialog, then submits the change through the model. The dialog's positive
 * button is the only path into requestChangePassword, so a request never runs without both
 * validation and confirmation. On a successful reply it resets two login flags in the "share"
 * store, records the new password in "security_prefs" under the account, closes older activities
 * and routes to the login screen. A failed reply shows a toast and writes the reply to an error
 * file through CrashHandler.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.AppManager;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityChangePasswordBinding;
import com.evberia.module.weiwo.mine.model.WeiWoChangePasswordModel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

public class WeiWoChangePasswordViewModel extends WeiWoBaseViewModel<WeiwoActivityChangePasswordBinding, WeiWoChangePasswordModel> {
    /**
     * Read once in the constructor from the "share" store under a per-account key, so a change to
     * that stored value made while this view model lives is not seen.
     */
    private final boolean isHandPasswd;

    public WeiWoChangePasswordViewModel(Application application) {
        super(application);
        model = new WeiWoChangePasswordModel();
        isHandPasswd = SPCommon.getCommon("share").getBoolean("isHandP" + WeiWoUserUtils.getAccount());
    }

    /**
     * Checks run in a fixed order and the first failing one shows its toast and returns. For
     * example, old "a1", new "abc", confirm "abd" passes the three empty checks and stops at the
     * mismatch toast. The confirmation value is only compared here and is never sent.
     */
    public void changePasswordSubmit(View view) {
        String oldPassword = binding.etOldPassword.getText().toString().trim();
        String password = binding.etNewPassword.getText().toString().trim();
        String confirmPassword = binding.etConfirmPassword.getText().toString().trim();

        if (oldPassword == null || "".equals(oldPassword)) {
            ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_input_old_password));
            return;
        }
        if (password == null || "".equals(password)) {
            ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_input_new_password));
            return;
        }
        if (confirmPassword == null || "".equals(confirmPassword)) {
            ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_input_confirm_password));
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_password_is_not_the_same));
            return;
        }
        // Both branches build the same dialog and differ only in the message: when the flag is
        // set, it warns that the gesture password must be set up again.
        if (isHandPasswd) {
            new SuperDialog.Builder((BaseActivity) context)
                    .setTitle("修改密码", Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50))
                    .setMessage("修改密码后手势密码需重新设置，您确认修改密码吗？", Color.GRAY, 48, new int[]{20, 0, 20, 40})
                    .setWidth((float) 0.7)
                    .setBackgroundColor(Color.WHITE)
                    .setNegativeButton("取消", 0xFF616161, null)
                    .setPositiveButton("确定",
                            SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the values trimmed at submit time, so text edited while
                                    // the dialog is open is not sent.
                                    requestChangePassword(oldPassword, password);
                                }
                            })
                    .build();
        } else {
            new SuperDialog.Builder((BaseActivity) context)
                    .setTitle("修改密码", Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50))
                    .setMessage("您确认修改密码吗？", Color.GRAY, 48, new int[]{20, 0, 20, 40})
                    .setWidth((float) 0.7)
                    .setBackgroundColor(Color.WHITE)
                    .setNegativeButton("取消", 0xFF616161, null)
                    .setPositiveButton("确定",
                            SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    requestChangePassword(oldPassword, password);
                                }
                            })
                    .build();
        }

    }

    private void requestChangePassword(String oldPassword, String newPassword) {
        // The callback is built with this view model so it can call finish on it after a
        // successful change.
        model.requestChangePassword(context, oldPassword, newPassword, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // optString returns an empty string for a missing key, so a reply without
                    // "ret" goes to the failure branch, and a numeric 0 is read as "0" and still
                    // counts as success.
                    String ret = jsonObject.optString("ret");
                    String msg = jsonObject.optString("msg");
                    if ("0".equals(ret)) {
                        ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_password_change_success));
                        SPCommon.getCommon("share").put("at_rem_p", false);
                        SPCommon.getCommon("share").put("at_a_auto_login", false);
                        String account = WeiWoUserUtils.getAccount();
                        SPCommon.getCommon("security_prefs").put(account, newPassword);
                        // The old activities are closed and the login screen is opened with both
                        // extras set to true before this screen finishes itself.
                        AppManager.getAppManager().finishAllOldActivity();
                        ARouter.getInstance()
                                .build("/login/WeiWoLoginActivity")
                                .withBoolean("login_again", true)
                                .withBoolean("change_password_success", true)
                                .navigation();
                        finish();
                    } else {
                        ToastCommon.getCommon().showShort(msg);
                        // The toast shows the server's "msg", which is empty if the reply has
                        // none; the whole reply is written to the error file with the endpoint
                        // name as a prefix.
                        CrashHandler.writeNetErrorFile("修改密码接口->portal/change_eoms_password:" + jsonObject.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorString) {
                // TextUtils.isEmpty covers both null and "", and in either case the fixed
                // network-error text is shown instead.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString);
            }
        });
    }
}
