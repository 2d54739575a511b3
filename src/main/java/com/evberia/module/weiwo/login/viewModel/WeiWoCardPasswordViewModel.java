/*
 * Runs the account-password login and the carrier one-click mobile login for this screen, then
 * moves to the main screen on success. The password path goes loginByPassword(View) →
 * getFactorValidateCode → factorValidateCodeSuccess. From there it either opens the second-factor
 * screen or reaches loginSuccess, while ret "1013" goes to passwordVerificationFailed. The
 * one-click path goes oneClickLogin → PhoneManager.checkMobileLogin → startOauthActivity →
 * getOneClickLogin → loginSuccess(object, true). Both paths share loginEvent, the failure counter
 * and the remember/auto-login flags kept in the "share" and "security_prefs" preferences.
 * initRememberPassword has to run before initAutomaticLogin, because the latter reads isRemember
 * and the fields the former fills.
 */
package com.evberia.module.weiwo.login.viewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.mobileInfo.MobileInfoCommon;
import com.evberia.lib.common.netChangedReceiver.NetCheckUtil;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.common.weiget.codeinputview.SoftInputUtils;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.LoginEvent;
import com.evberia.module.weiwo.base.bean.RequestThemeColorBean;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.commonActivity.DialogActivity;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.net.base.TrustAllCerts;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AuthInterface;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.PhoneManager;
import com.evberia.module.weiwo.base.utils.SymmetricEncoder;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardPasswordBinding;
import com.evberia.module.weiwo.login.dialog.SpPasswordLoginFailDialog;
import com.evberia.module.weiwo.login.model.WeiWoCardPasswordModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoCardPasswordViewModel extends WeiWoBaseViewModel<WeiwoLoginCardPasswordBinding, WeiWoCardPasswordModel> {

    /**
     * Mirrors the remember-password checkbox: loaded from "at_rem_p" in initRememberPassword,
     * updated by the checkbox listener and written back to "at_rem_p" by spSaveData after a
     * successful login.
     */
    public boolean isRemember;
    /**
     * Mirrors the auto-login checkbox; it only stays true while isRemember is true when
     * initAutomaticLogin runs.
     */
    public boolean isAutomatic;
    /**
     * When true, initAutomaticLogin restores the checkboxes but does not start the automatic login
     * request.
     */
    public boolean loginAgain = false;
    /**
     * Also blocks the automatic request in initAutomaticLogin, checked after loginAgain.
     */
    public boolean isValidateToLogin = false;
    /**
     * Sent to factorValidate as its decimal string, so the default 0 goes out as "0".
     */
    public int type = 0;
    public RequestThemeColorBean requestThemeColorBean;
    /**
     * loginSuccess calls setLoginInfo on this without creating it, so it must be assigned before
     * any login response arrives.
     */
    public WeiWoLoginInfo weiWoLoginInfo;
    /**
     * Static, so it is shared by every instance; it is set before the carrier check starts and
     * blocks a second one-click attempt until a failure or an authorization callback clears it.
     */
    private static boolean isOneClickLogin = false;
    /**
     * Filled by initRememberPassword from preferences; the login methods use locals with the same
     * names instead of these fields.
     */
    String user;
    String pass;
    /**
     * Replaced with a new instance on each password or one-click response; initLoginEvent only
     * creates one when it is still null, as on the factor-validation path.
     */
    LoginEvent loginEvent;
    private String version;
    /**
     * Counts consecutive "1013" responses while remember-password is off; success and any other
     * non-"1013" outcome of factor validation reset it to 0.
     */
    int loginFailByPasswordCount=0;
    /**
     * Created on first use and then reused, so its account text is the one current at creation.
     */
    SpPasswordLoginFailDialog spPasswordLoginFailDialog;


    public WeiWoCardPasswordViewModel(Application application) {
        super(application);
        model = new WeiWoCardPasswordModel();
        // The version name is read once here and sent with every factor-validation request started
        // from the button.
        version = AppCommom.getCommom().getVersionName(ContextCommon.getCommom().getContext());
    }


    /**
     * Click handler: hides the keyboard, drops the click when ClickRepeatUtils.isFastClick()
     * returns false, then requires both fields to be non-empty. Each empty-field case ends with a
     * toast and no request.
     */
    public void loginByPassword(View view) {

        SoftInputUtils.hideSoftInput((Activity) context);
        if (!ClickRepeatUtils.isFastClick()) {
            return;
        }

        if (binding.etUsername.getText() == null || "".equals(binding.etUsername.getText().toString())) {
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_input_account_please));
            return;
        }

        //判断密码是否为空
        if (binding.etPassword.getText() == null || "".equals(binding.etPassword.getText().toString())) {
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_input_password_please));
            return;
        }
        String user = (binding.etUsername.getText().toString());
        // Only the public-key encrypted password leaves this method; the verification code starts
        // empty because this is the first factor step.
        String pass = (SymmetricEncoder.encryptByPublic(binding.etPassword.getText().toString()));
        getFactorValidateCode(context, user, pass, "", version, String.valueOf(type));
    }

    /**
     * Direct password login with the fixed value 101. The ret codes are handled like factor
     * validation, except that any ret other than "0" or "1013" also clears the remember and
     * auto-login flags.
     */
    private void loginByPassword(String user, String pass) {
        model.loginByPassword(context, user, pass, 101, new CallbackSucOrFail() {
            @Override
            public void onStart() {
                super.onStart();
                getShowProgressLiveEvent().call();
            }

            @Override
            public void success(String resultString) {
                getDismissProgressLiveEvent().call();
                Logger.e(TAG, "success：" + resultString);
                JSONObject object = null;
                try {
                    object = new JSONObject(resultString);
                    loginEvent = new LoginEvent();
                    // optString yields "" when "ret" is missing, so that case falls into the else
                    // branch; getString("msg") throws there if "msg" is absent, which lands in the
                    // catch.
                    String code = object.optString("ret");
                    loginEvent.setCode(code);

                    if (code.equals("1013")) {
                        //密码登陆失败
                        //累计登陆失败+1
                        passwordVerificationFailed();
                        return;
                    }

                    if (code.equals("0")) {
                        // Recording that this login was not one-click before loginSuccess runs
                        // keeps later readers of "weiwo_one_click_login_key" consistent.
                        SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", false);
                        loginSuccess(object,false);
                    } else {
                        loginEvent.setMsg(object.getString("msg"));
                        SPCommon.getCommon("share").put("at_rem_p", false);
                        SPCommon.getCommon("share").put("at_a_auto_login", false);
                        ToastCommon.getCommon().showShort(object.getString("msg"));
                    }

                } catch (Exception e) {
                    SPCommon.getCommon("share").put("at_rem_p", false);
                    SPCommon.getCommon("share").put("at_a_auto_login", false);
                    e.printStackTrace();
                    boolean checkNet = NetCheckUtil.checkNet(context);
                    String exceptionMessage = checkNet ? "网络信号不好，请稍后重试（101）" : "网络未连接，请检查网络！";
                    ToastCommon.getCommon().showShort(exceptionMessage);
                }
            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().call();

                // An empty error body falls back to the fixed "(101)" network message; otherwise
                // the server text is shown as is.
                String exceptionMessage = TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString;

                ToastCommon.getCommon().showShort(exceptionMessage);
            }
        });
    }

    /**
     * First step of password login. The progress indicator is dismissed before parsing, so the
     * dispatch below runs with it hidden. "1013" counts a wrong password, "0" and "2000" go to
     * factorValidateCodeSuccess, and anything else resets the counter and shows msg, or a default
     * when msg is empty.
     */
    private void getFactorValidateCode(Context context, String user, String pass, String verifiCode, String appVersion, String type) {
        model.factorValidate(context, user, pass, verifiCode, appVersion, type, new CallbackSucOrFail() {
            @Override
            public void onStart() {
                super.onStart();
                getShowProgressLiveEvent().call();
            }

            @Override
            public void success(String resultString) {
                getDismissProgressLiveEvent().call();
                JSONObject object = null;
                try {
                    object = new JSONObject(resultString);

                    String resultCode = object.optString("ret");
                    String resultMsg = object.optString("msg");
                    // The counter is deliberately not reset on this branch, so repeated wrong
                    // passwords accumulate toward the find-password dialog.
                    if (resultCode.equals("1013")) {
                        //密码登陆失败
                        //累计登陆失败+1
                        passwordVerificationFailed();
                        return;
                    }

                    if (resultCode.equals("0") || resultCode.equals("2000")) {
                        factorValidateCodeSuccess(object, resultCode, resultMsg, user, pass, verifiCode);
                    } else {
                        loginFailByPasswordCount=0;
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultMsg) ? "登录失败！" : resultMsg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().call();
                // A transport error breaks the run of wrong-password answers, so the count starts
                // again from 0.
                loginFailByPasswordCount=0;

                String exceptionMessage = TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString;

                ToastCommon.getCommon().showShort(exceptionMessage);
            }
        });
    }

    /**
     * Resets the failure counter, then reads sendType, falling back to 1 when it is missing or not
     * an int. With "0", a login_type of 2 opens the second-factor screen and any other value logs
     * in directly. With "2000", an earlier code is still valid, so a toast is shown and the
     * second-factor screen opens.
     */
    private void factorValidateCodeSuccess(JSONObject object, String code, String msg, String user, String pass, String verifiCode) throws JSONException {
        loginFailByPasswordCount = 0;//清空
        int sendType = 1;
        try {
            sendType = object.getInt("sendType");
        } catch (Exception e) {
            sendType = 1;
            e.printStackTrace();
        }
        if (code.equals("0")) {
            int loginType = object.getInt("login_type");
            String phone = object.getString("phone");
            if (2 == loginType) {
                //跳转到验证码登陆
                jumpFactorValidate(user, pass, verifiCode, phone, sendType);
            } else {
                SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", false);
                loginSuccess(object,false);
            }
            return;
        }

        if (code.equals("2000")) {
            String phone = object.getString("phone");
            // optString turns a JSON null msg into the text "null", so that case is treated like
            // an empty message and replaced by the default.
            String showMsg = TextUtils.isEmpty(msg) || "null".equals(msg) ? "验证码还在有效期" : msg;
            ToastCommon.getCommon().showShort(showMsg);
            jumpFactorValidate(user, pass, verifiCode, phone, sendType);
        }
    }

    /**
     * @Description 密码验证失败
     */
    private void passwordVerificationFailed() {
        // With remember-password on, the stored-password dialog is shown instead of counting.
        // Otherwise the pre-increment decides: counts 0→1 and 1→2 give a toast, 2→3 and beyond
        // show the find-password dialog until something resets the counter.
        if (SPCommon.getCommon("share").getBoolean("at_rem_p", false)) {
            showSpPasswordLoginFailDialog();
        } else {
            if (2 < ++loginFailByPasswordCount) {
                showFindPasswordDialog("输入错误多次，是否需要找回密码");
                // The style is applied after the dialog is shown, and only when the activity has
                // created messageDialog.
                if (((WeiWoBaseActivity) context).messageDialog != null) {
                    ((WeiWoBaseActivity) context).messageDialog.setStyle(6002);
                }
            } else {
                ToastCommon.getCommon().showShort("帐号或密码不正确");
            }
        }
    }

    /**
     * Both buttons dismiss the dialog and clear remember/auto-login. Only the find-password button
     * resets the counter and opens the forget-password screen, so declining leaves the count at 3
     * or more and the next wrong password shows the dialog again.
     */
    private void showFindPasswordDialog(String message) {
        ((WeiWoBaseActivity) context).showMeaaageDialog(6002, message, "不需要", "找回密码",
                v -> {
                    ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                    SPCommon.getCommon("share").put("at_rem_p", false);
                    SPCommon.getCommon("share").put("at_a_auto_login", false);
                }, v -> {
                    ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                    loginFailByPasswordCount = 0;
                    forgetPassword(binding.tvForgetPassword);
                    SPCommon.getCommon("share").put("at_rem_p", false);
                    SPCommon.getCommon("share").put("at_a_auto_login", false);
                });
    }

    /**
     * Hands the username, the already encrypted password, the verification code, the masked or
     * plain phone from the server and the sendType to the second-factor screen as ARouter extras.
     */
    public void jumpFactorValidate(String user, String pass, String verifiCode, String phone, int sendType) {
        ARouter.getInstance()
                .build("/login/WeiWoFactorValidateActivity")
                .withString("WeiWoFactorValidateActivity_userName_key", user)
                .withString("WeiWoFactorValidateActivity_passRas_key", pass)
                .withString("WeiWoFactorValidateActivity_verifiCode_key", verifiCode)
                .withString("WeiWoFactorValidateActivity_phone_key", phone)
                .withInt("WeiWoFactorValidateActivity_send_type_key", sendType)
                .navigation();
    }


    /**
     * Shared success path for both login kinds. It copies the response into loginEvent, attaches
     * home-page blocks, publishes the login info to LocalConstants, App and the
     * "sp_userinfo_json_key" JSON, saves preferences, requests the theme, and opens the main
     * screen. The field texts are read first because they are what spSaveData stores.
     */
    public void loginSuccess(JSONObject object, boolean isOneClickLoginWay) {
        App.secondNum = 0;

        String loginContentStr = binding.etUsername.getText().toString();
        String pass = binding.etPassword.getText().toString();
        Logger.e(TAG, "loginSuccess: loginContentStr" + loginContentStr);
        initLoginEvent(object);

        //读取assets blocks.json文件内容
        String jsonFromAssets = FileCommon.getCommom().getJsonFromAssets(context, "blocks.json");
        //将json转换为JSONArray
        JSONArray blocks = null;
        // If blocks.json is not a valid array, blocks stays null and getAndBuildBlocks falls back
        // to its other asset file.
        try {
            blocks = new JSONArray(jsonFromAssets);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getAndBuildBlocks(blocks, loginEvent);

        weiWoLoginInfo.setLoginInfo(loginEvent);

        // This must come before spSaveData, which writes the phone or user into the object
        // obtained from LocalConstants.getInstance().getWeiWoLoginInfo().
        LocalConstants.getInstance().setWeiWoLoginInfo(weiWoLoginInfo);
        App.appWeiWoLoginInfo = weiWoLoginInfo;
        SPCommon.getCommon().put("sp_userinfo_json_key", JSON.toJSONString(weiWoLoginInfo));// 缓存用户信息

        //账号信息本地数据保存
        spSaveData(isOneClickLoginWay, loginContentStr, pass, MobileInfoCommon.getCommom().isPhoneLegal(loginContentStr));
        //根据accout查询
        getUserTheme();

        ARouter.getInstance()
                .build("/main/WeiWoMainActivity")
                .withBoolean("WeiWoMainActivity_weiwo_login_is_one_click_key", isOneClickLoginWay)
                .withString("WeiWoMainActivity_weiwo_login_info_key", JSON.toJSONString(weiWoLoginInfo))
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }

    /**
     * Copies the response into loginEvent: missing strings become "", a missing is_setAreaInfo
     * becomes false and a missing role becomes 0. Salt is replaced only when "salt" is an array,
     * so otherwise any earlier salt on a reused event stays.
     */
    private void initLoginEvent(JSONObject object) {
        if (loginEvent == null) {
            loginEvent = new LoginEvent();
        }
        loginEvent.setId(object.optString("id"));
        loginEvent.setAccount(object.optString("account"));
        loginEvent.setName(object.optString("name"));
        loginEvent.setAccess_token(object.optString("access_token"));
        loginEvent.setUser_token(object.optString("user_token"));
        loginEvent.setExpire_in(object.optString("expire_in"));
        loginEvent.setArea_id(object.optString("area_id"));
        loginEvent.setArea_name(object.optString("area_name"));
        loginEvent.setCounty_id(object.optString("county_id"));
        loginEvent.setCounty_name(object.optString("county_name"));
        loginEvent.setSession_id(object.optString("session_id"));
        loginEvent.setFull_org_name(object.optString("full_org_name"));
        loginEvent.setSetAreaInfo(object.optBoolean("is_setAreaInfo",false));//判断是否完成设置区域
        String phone = object.optString("phone");
        loginEvent.setPhone(phone);

        loginEvent.setRole(object.optInt("role"));
        JSONArray list = object.optJSONArray("salt");
        if (list != null) {
            ArrayList<String> saltArr = new ArrayList<String>();
            for (int i = 0; i < list.length(); i++) {
                saltArr.add(list.optString(i));
            }

            loginEvent.setSalt(saltArr);
        }
    }

    /**
     * isPhone comes from isPhoneLegal on the typed text and picks whether it is saved as phone or
     * as user. The account from the response is stored as the last login, and for password logins
     * the typed password is stored under that account. initRememberPassword reads both values
     * back.
     */
    private void spSaveData(boolean isOneClickLoginWay, String loginContentStr, String pass, boolean isPhone) {
        //save local phone or account
        if (isPhone) {
            SPCommon.getCommon("security_prefs").put("sp_lase_login_way_phone_pass", true);
            LocalConstants.getInstance().getWeiWoLoginInfo().setPhone(loginContentStr);
        } else {
            SPCommon.getCommon("security_prefs").put("sp_lase_login_way_phone_pass", false);
            LocalConstants.getInstance().getWeiWoLoginInfo().setUser(loginContentStr);
        }
        SPCommon.getCommon("common_config").put("first_enter", false);

        // This is the server account, not the typed text, so a user who logged in by phone sees
        // the account name refilled next time.
        SPCommon.getCommon("security_prefs").put("sp_local_loggin_key", this.loginEvent.getAccount());

        // One-click logins have no typed password, so the stored password for the account is left
        // as it was.
        if (!isOneClickLoginWay) {
            SPCommon.getCommon("security_prefs").put("password", pass);
            SPCommon.getCommon("security_prefs").put(this.loginEvent.getAccount(), pass);//登录成功 本地数据账号-密码
        }
        SPCommon.getCommon("security_prefs").put(this.loginEvent.getAccount() + "_phone_key", this.loginEvent.getPhone());
        SPCommon.getCommon().put("sp_is_show_explain_main_app_manager", loginContentStr);

        SPCommon.getCommon().put("sp_verification_code_login_way", false);

        //保存记住密码勾选状态
        SPCommon.getCommon("share").put("at_rem_p", isRemember);
    }

    /**
     * Uses the given array unless it is null or empty, in which case it reads the "blocks" array
     * from VerificationCodeLoginRequest.json. An entry that throws JSONException is skipped and
     * the others are kept. If the fallback file fails to parse, setBlocks is never called.
     */
    private void getAndBuildBlocks(JSONArray block, LoginEvent loginEvent) {

        try {
            JSONArray blocks;
            if (block == null || block.length() == 0) {
                String jsonFromAssets = FileCommon.getCommom().getJsonFromAssets(context, "VerificationCodeLoginRequest.json");
                JSONObject obj = new JSONObject(jsonFromAssets);
                blocks = obj.getJSONArray("blocks");
            } else {
                blocks = block;
            }

            ArrayList<HomePageBlocksBean> data = new ArrayList<>();
            for (int i = 0; i < blocks.length(); i++) {
                try {
                    JSONObject object = blocks.getJSONObject(i);
                    HomePageBlocksBean blocksBean = new HomePageBlocksBean();
                    blocksBean.setBlock_id(object.get("block_id").toString());
                    blocksBean.setBlock_name(object.get("block_name").toString());
                    // These casts expect the JSON numbers to be parsed as Integer values.
                    blocksBean.setIs_show((Integer) object.get("is_show"));
                    blocksBean.setIs_edit((Integer) object.get("is_edit"));
                    blocksBean.setOrder((Integer) object.get("order"));
                    data.add(blocksBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            loginEvent.setBlocks(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the last account and the password stored under it. If no password is stored,
     * remember-password is forced off and saved, for example account "a" with "at_rem_p" true but
     * nothing under "a" ends unchecked and false. The password is filled only when remember is on
     * and the username field is non-empty.
     */
    public void initRememberPassword() {
        user = SPCommon.getCommon("security_prefs").getString("sp_local_loggin_key");

        if (!TextUtils.isEmpty(user)) {
            binding.etUsername.setText(user);
        }

        isRemember = SPCommon.getCommon("share").getBoolean("at_rem_p");

        pass = SPCommon.getCommon("security_prefs").getString(user);

        if (TextUtils.isEmpty(pass)) {
            isRemember = false;
            SPCommon.getCommon("share").put("at_rem_p", isRemember);
        }

        binding.cbRememberPassword.setChecked(isRemember);

        String username = binding.etUsername.getText().toString();

        if (isRemember && !TextUtils.isEmpty(username)) {
            binding.etPassword.setText(pass);
        }


        // Unchecking clears both stored flags and unchecks auto-login, which fires that box's
        // listener. Checking only updates the field; it is persisted by the next successful login.
        binding.cbRememberPassword.setOnCheckedChangeListener((buttonView, isRemember) -> {
            this.isRemember = isRemember;
            if (!isRemember) {
                SPCommon.getCommon("share").put("at_rem_p", false);
                SPCommon.getCommon("share").put("at_a_auto_login", false);
                binding.cbAutomaticLogin.setChecked(false);
            }
        });
    }

    /**
     * Depends on initRememberPassword having set isRemember and the fields. Stored auto-login is
     * honoured only with remember on and is cleared otherwise. When it stays on and neither
     * loginAgain nor isValidateToLogin is set, factor validation starts immediately with the
     * restored values.
     */
    public void initAutomaticLogin() {
        isAutomatic = SPCommon.getCommon("share").getBoolean("at_a_auto_login");
        if (isAutomatic) {
            if (isRemember) {
                binding.cbAutomaticLogin.setChecked(isAutomatic);
            } else {
                SPCommon.getCommon("share").put("at_a_auto_login", false);
                binding.cbAutomaticLogin.setChecked(false);
                isAutomatic = false;
            }
        } else binding.cbAutomaticLogin.setChecked(isAutomatic);

        if (isAutomatic) {
            if (!loginAgain) {
                // Despite its name, this local holds the username text and is passed as the user
                // argument.
                String pass = binding.etUsername.getText().toString();
                String pwd = SymmetricEncoder.encryptByPublic(binding.etPassword.getText().toString());

                String version = AppCommom.getCommom().getVersionName(ContextCommon.getCommom().getContext());

                if (!isValidateToLogin)
                    getFactorValidateCode(context, pass, pwd, "", version, String.valueOf(type));
            }
        }

        // With remember on, the new state is saved and kept in the field. With remember off,
        // checking shows a toast and checks the remember box, whose listener then sets isRemember.
        // The stored flag follows the box, but this.isAutomatic is not updated in this branch.
        binding.cbAutomaticLogin.setOnCheckedChangeListener((buttonView, isAutomatic) -> {
            if (isRemember) {
                SPCommon.getCommon("share").put("at_a_auto_login", isAutomatic);
                this.isAutomatic = isAutomatic;
            } else {
                if (isAutomatic) {
                    ToastCommon.getCommon().showShort("设置“‘自动登录”前，首先要设置“记住密码”");
                    binding.cbRememberPassword.setChecked(true);
                }
                SPCommon.getCommon("share").put("at_a_auto_login", isAutomatic);
            }
        });
    }


    /**
     * @Description 忘记密码
     */
    public void forgetPassword(View view) {
        // The trimmed username is handed over so the forget-password screen can start from the
        // same account.
        ARouter.getInstance()
                .build("/login/WeiWoForgetPasswordActivity")
                .withString("WeiWoForgetPasswordActivity_forget_password_login_account",binding.etUsername.getText().toString().trim())
                .navigation();
    }


    /**
     * The progress dialog is shown before the guard checks. While isOneClickLogin is true, a
     * further click does nothing else. onSuccess here leaves the guard set and moves on to
     * authorization, whose callbacks clear it.
     */
    public void oneClickLogin(View view) {

        ((WeiWoBaseActivity) context).showProgressDialog();

        Logger.e("oneClickLogin", "oneClickLogin");
        if (!isOneClickLogin) {
            if (!ClickRepeatUtils.isFastClick())
                return;
            isOneClickLogin = true;
            //检查登录需要的状态
            Logger.e("oneClickLogin", "isFastClick():");
            PhoneManager.getInstance().checkMobileLogin(context, 10, new AuthInterface() {

                @Override
                public void onSuccess(String token) {
                    Logger.e("oneClickLogin", "msg: token received");

                    ((WeiWoBaseActivity) context).dismissProgressDialog();

                    startOauthActivity();
                }

                @Override
                public void finish() {
                    ((WeiWoBaseActivity) context).dismissProgressDialog();
                }

                @Override
                public void onFail(int code, String msg, int status) {
                    isOneClickLogin = false;
                    ((WeiWoBaseActivity) context).dismissProgressDialog();
                    // An unknown-province message or status 102001 shows a message dialog and
                    // stops. Otherwise codes 201001 and 302002 each get their own toast, and any
                    // other code gets the generic fallback toast.
                    if (msg.equals("unknow province!") || 102001 == status) {
                        ((WeiWoBaseActivity) context).showMeaaageDialog(6001, "请使用联通手机流量进行一键登录！", (View.OnClickListener) view1 -> {
                            ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                            ((WeiWoBaseActivity) context).dismissProgressDialog();
                        });
                        return;
                    }

                    if (code == 201001) {
                        ToastCommon.getCommon().showShort("一键登录失败，您在10分钟内连续一键登录超过30次，请稍后再试或使用账号密码登录");
                    } else if (code == 302002) {
                        ToastCommon.getCommon().showShort("一键登录失败，网络访问异常，请联系管理人员");
                    } else {
                        ToastCommon.getCommon().showShort("一键登录失败，请使用账号密码登录");
                    }
                }

                @Override
                public void onFail(String msg) {
                    isOneClickLogin = false;
                    ((WeiWoBaseActivity) context).dismissProgressDialog();
                    Logger.e("oneClickLogin", "msg:" + msg);
                    // This failure is only logged, with no toast.
                    if (msg.equals("unknow province!")) return;
                    ToastCommon.getCommon().showShort(msg);
                }

                @Override
                public void otherLogin(String msg) {
                    isOneClickLogin = false;
                    Logger.e("oneClickLogin", "msg:" + msg);
                }

                @Override
                public void backLogin() {
                }
            });
        }
    }


    //获取用户授权
    public void startOauthActivity() {
        PhoneManager.getInstance().startOauthActivity(context, 15, new AuthInterface() {

            @Override
            public void onSuccess(String msg) {
                String signature = TrustAllCerts.parseSignature(ContextCommon.getCommom().getContext());
                try {
                    Log.d("ZCD", "onSuccess: signature length " + URLEncoder.encode(signature,"utf-8").length());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.d("ZCD", "msg: token received");

                isOneClickLogin = false;

                getOneClickLogin(context, msg);
            }

            @Override
            public void onFail(int code, String msg, int status) {
                isOneClickLogin = false;
               ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                if (code == 102001) {
                    jumpDialogNoCallPhone("一键登录失败，如需一键登录，请先开启飞行模式，关闭后重新开启流通流量");
                } else if (code == 201001) {
                    ToastCommon.getCommon().showShort("一键登录失败，您在10分钟内连续一键登录超过30次，请稍后再试或使用账号密码登录");
                } else if (code == 302002) {
                    ToastCommon.getCommon().showShort("一键登录失败，网络访问异常，请联系管理人员");
                } else {
                    ToastCommon.getCommon().showShort("一键登录失败，请使用账号密码登录");
                }
            }

            @Override
            public void onFail(String msg) {
                isOneClickLogin = false;
                ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                jumpDialogNoCallPhone("一键登录失败，如需一键登录，请先开启飞行模式，关闭后重新开启流通流量");
            }

            @Override
            public void otherLogin(String msg) {
                isOneClickLogin = false;
            }

            @Override
            public void backLogin() {
                Logger.e("startOauthActivity", "backLogin");
                isOneClickLogin = false;

            }

            @Override
            public void finish() {
                isOneClickLogin = false;
                ((WeiWoBaseActivity) context).dismissProgressDialog();
            }

        });
    }


    /**
     * The two dialog launchers differ only in the "dialog_activity_iscall_tag_key" extra, which is
     * set to true here and omitted below.
     */
    private void jumpDialogByCallPhone(String message) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("dialog_activity_iscall_tag_key", true);
        intent.putExtra("dialog_activity_content_str_key", message);

        context.startActivity(intent);
    }

    private void jumpDialogNoCallPhone(String message) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("dialog_activity_content_str_key", message);

        context.startActivity(intent);
    }


    /**
     * @Description 获取用户主题
     */
    public void getUserTheme() {

        String account = WeiWoUserUtils.getAccount();


        model.getUserTheme(context, account, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String resultString) {
                try {
                    requestThemeColorBean = JSON.parseObject(resultString, RequestThemeColorBean.class);

                    if (requestThemeColorBean != null) {
                        //本地未保存主题时默认使用蓝色
                        if (TextUtils.isEmpty(SPCommon.getCommon("security_prefs").getString("local_theme_color_key"))) {
                            String color = requestThemeColorBean.getTheme();
                            color = ThemeColor.BLUE.getTag();
                            SPCommon.getCommon("security_prefs").put("local_theme_color_key", color);
                        }
                        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color").post(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
            }
        });
    }


    /**
     * 一键登录
     *
     * @param context
     * @param sessionId
     */
    public void getOneClickLogin(Context context, String sessionId) {
        model.oneClickLogin(context, sessionId, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                JSONObject object = null;
                try {
                    object = new JSONObject(resultString);
                    loginEvent = new LoginEvent();
                    String code = object.optString("ret");
                    loginEvent.setCode(code);

                    if (code.equals("1107")) {
                        jumpDialogByCallPhone("当前登录手机号未绑定账号，请联系管理员处理，");
                        return;
                    }
                    if (code.equals("0")) {
                        SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", true);
                        SPCommon.getCommon("share").put("at_a_auto_login", false);
                        loginSuccess(object,true);
                        PhoneManager.getInstance().closeActivity();
                    } else {
                        loginEvent.setMsg(object.getString("msg"));
                        jumpDialogNoCallPhone("网络开小差了，请稍后再试！");
                        CrashHandler.writeNetErrorFile("登录接口->portal/handle_invitation:" + object.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                Log.d("ZCD", "error: " + resultString);
                // An empty error body falls back to the fixed "(101)" network message, matching
                // the password-login error path.
                String exceptionMessage = TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString;

                ToastCommon.getCommon().showShort(exceptionMessage);
            }
        });
    }

    /**
     * Built once, with the account current at that moment. The first button dismisses it and
     * clears remember/auto-login. The second opens forget-password and clears the same flags
     * without dismissing it. show is skipped while it is already visible.
     */
    private void showSpPasswordLoginFailDialog() {
        if(spPasswordLoginFailDialog == null){
            spPasswordLoginFailDialog = new SpPasswordLoginFailDialog(context, WeiWoUserUtils.getAccount(), "账号密码错误，建议您优先重置密码，如依然无法登陆，请联系管理员处理，联系电话: ", "13000000000",
                    view -> {
                        spPasswordLoginFailDialog.dismiss();
                        SPCommon.getCommon("share").put("at_rem_p", false);
                        SPCommon.getCommon("share").put("at_a_auto_login", false);
                    }, view -> {
                forgetPassword(binding.tvForgetPassword);
                SPCommon.getCommon("share").put("at_rem_p", false);
                SPCommon.getCommon("share").put("at_a_auto_login", false);
            });
        }
        if(!spPasswordLoginFailDialog.isShowing()){
            spPasswordLoginFailDialog.show();
        }
    }
}
