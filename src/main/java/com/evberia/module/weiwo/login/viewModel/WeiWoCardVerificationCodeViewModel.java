/*
 * Logs a user in with an SMS-style verification code. It validates the account and code fields,
 * requests a code with a 60-second resend countdown, and submits the login. On success it writes
 * login flags to shared preferences and builds a LoginEvent with home-page blocks read from
 * assets. It then publishes the login info to LocalConstants and App, requests the user's theme,
 * opens the main screen and finishes. pnoneOraccount is set in loginByVerificationCode and read in
 * loginSuccess. weiWoLoginInfo must already be assigned when loginSuccess runs, since it is used
 * there without a check.
 */
package com.evberia.module.weiwo.login.viewModel;

import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.LoginEvent;
import com.evberia.module.weiwo.base.bean.RequestThemeColorBean;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardVerificationCodeBinding;
import com.evberia.module.weiwo.login.model.WeiWoCardVerificationCodeModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能说明: 微沃验证码登录页面ViewModel
 */
public class WeiWoCardVerificationCodeViewModel extends WeiWoBaseViewModel<WeiwoLoginCardVerificationCodeBinding, WeiWoCardVerificationCodeModel> {

    /**
     * 当前登录账号或者手机号
     */
    public String pnoneOraccount;

    /**
     * Filled by the getUserTheme callback; null until that reply parses.
     */
    public RequestThemeColorBean requestThemeColorBean;
    /**
     * Must be set from outside before a successful login. loginSuccess writes the LoginEvent into
     * it and shares it globally.
     */
    public WeiWoLoginInfo weiWoLoginInfo;
    /**
     * Read from the "first_enter" flag, which defaults to true. loginSuccess clears the flag, so
     * this is true only on the first successful login.
     */
    public boolean isFirstLogin;
    /**
     * Created on first use and reused across logins. Fields that a later reply lacks keep their
     * earlier values, for example salt.
     */
    LoginEvent loginEvent;

    public WeiWoCardVerificationCodeViewModel(Application application) {
        super(application);
        model = new WeiWoCardVerificationCodeModel();
    }

    /**
     * The account is checked first, then the code. Neither is trimmed, so "  " counts as filled
     * in.
     */
    public void loginByVerificationCode(View view) {
        pnoneOraccount = binding.etUserName.getText().toString();

        String verificationCode = binding.etVerificationCode.getText().toString();
        if (pnoneOraccount == null || "".equals(pnoneOraccount)) {
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_input_account_please));
        } else if (verificationCode == null || "".equals(verificationCode)) {
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_input_verification_code_please));
        } else {
            requestLoginByVerificationCode(pnoneOraccount, verificationCode);
        }
    }

    //发送验证码登录请求
    private void requestLoginByVerificationCode(String account, String code) {
        try {
            // Only ret "0" is success. optString returns "" for a missing key, so a reply without
            // ret is handled as a failure.
            model.requestLoginByVerificationCode(context, account, code, new CallbackSucOrFail(this) {
                @Override
                public void success(String resultString) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultString);
                        String ret = jsonObject.optString("ret");
                        String msg = jsonObject.optString("msg");
                        if (ret.equals("0")) {
                            loginSuccess(jsonObject);
                        } else {
                            // An empty msg, or one specific exception text, is replaced by a
                            // generic login-failed toast.
                            if (TextUtils.isEmpty(msg) || msg.equals("发生异常：null")) {
                                ToastCommon.getCommon().showShort("登录失败！");
                            } else {
                                ToastCommon.getCommon().showShort(msg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {
                    ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
                }
            });
        } catch (Exception e) {
            // Catches any exception thrown while building or sending the request, which is only
            // logged.
            e.printStackTrace();
        }
    }

    //获取验证码
    public void getVerificationCode(View view) {
        String account = binding.etUserName.getText().toString();
        if (account == null || "".equals(account)) {
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_input_account_please));
        } else {
            requestGetVerificationCode(account);
        }
    }

    //发送验证码请求
    private void requestGetVerificationCode(String account) {
        model.getVerificationCode(context, account, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultString);
                    // fastjson's getInteger returns null for a missing "ret". Unboxing that null
                    // throws, and the catch below only logs it, so no toast appears.
                    if (jsonObject.getInteger("ret") == 0) {
                        ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_send_verification_code_success));
                        //开启验证码重发定时器
                        new CountDownTimer(60000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                binding.tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
                            }

                            public void onFinish() {
                                binding.tvGetVerificationCode.setText(context.getString(R.string.weiwo_get_verification_code));
                            }
                        }.start();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "验证码发送异常！" : msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * Stores the login-type flag and account, and resets the remember and auto-login settings on
     * first login. It then fills the LoginEvent, publishes it, starts the theme request and
     * navigates away.
     */
    private void loginSuccess(JSONObject jsonObject) {
        App.secondNum = 0;
        //把用户类型标识存入SP
        SPCommon.getCommon().put("sp_verification_code_login_way", true);
        //把当前登录账号写到sp中
        SPCommon.getCommon().put("sp_is_show_explain_main_app_manager", pnoneOraccount);
        //首次登录时，把at_a_auto_login at_rem_p字段值都置为false
        isFirstLogin = SPCommon.getCommon("common_config").getBoolean("first_enter", true);
        if (isFirstLogin) {
            SPCommon.getCommon("share").put("at_a_auto_login", false);
            SPCommon.getCommon("share").put("at_rem_p", false);
            SPCommon.getCommon("security_prefs").remove("password");
            // Notifies listeners that auto-login and remembered-password have just been turned
            // off.
            LiveEventBus.get("livedatabus_weiwo_login_remove_automatic_remenber_tag").post(true);
        }
        if (loginEvent == null) {
            loginEvent = new LoginEvent();
        }
        loginEvent.setId(jsonObject.optString("id"));
        loginEvent.setAccount(jsonObject.optString("account"));
        loginEvent.setName(jsonObject.optString("name"));
        loginEvent.setAccess_token(jsonObject.optString("access_token"));
        loginEvent.setUser_token(jsonObject.optString("user_token"));
        loginEvent.setExpire_in(jsonObject.optString("expire_in"));
        loginEvent.setArea_id(jsonObject.optString("area_id"));
        loginEvent.setArea_name(jsonObject.optString("area_name"));
        loginEvent.setCounty_id(jsonObject.optString("county_id"));
        loginEvent.setCounty_name(jsonObject.optString("county_name"));
        loginEvent.setSession_id(jsonObject.optString("session_id"));
        loginEvent.setFull_org_name(jsonObject.optString("full_org_name"));
        loginEvent.setSetAreaInfo(jsonObject.optBoolean("is_setAreaInfo", false));
        loginEvent.setPhone(jsonObject.optString("phone"));
        loginEvent.setRole(jsonObject.optInt("role"));
        // Salt entries are copied as strings. If the key is absent, the reused event keeps any
        // earlier salt.
        JSONArray arry = jsonObject.optJSONArray("salt");
        if (null != arry) {
            ArrayList<String> saltString = new ArrayList<>();
            for (int i = 0; i < arry.length(); i++) {
                saltString.add(arry.optString(i));
            }
            loginEvent.setSalt(saltString);
        }
        // Blocks come from the bundled asset, not from the login reply. A parse failure leaves
        // blocks null, which getAndBuildBlocks replaces with the default.
        String json = FileCommon.getCommom().getJsonFromAssets(context, "blocks.json");
        JSONArray blocks = null;
        try {
            blocks = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getAndBuildBlocks(blocks, loginEvent);

        weiWoLoginInfo.setLoginInfo(loginEvent);
        LocalConstants.getInstance().setWeiWoLoginInfo(weiWoLoginInfo);
        App.appWeiWoLoginInfo = weiWoLoginInfo;
        LocalConstants.getInstance().getWeiWoLoginInfo().setUser(jsonObject.optString("account"));
        // The theme request is asynchronous, and navigation below does not wait for it.
        getUserTheme();
        // Cleared only after a complete successful login, so a failed first attempt keeps the
        // first-login reset pending.
        SPCommon.getCommon("common_config").put("first_enter", false);
        ARouter.getInstance().build("/main/WeiWoMainActivity")
                .withString("WeiWoMainActivity_weiwo_login_info_key", JSON.toJSONString(weiWoLoginInfo))
                .navigation();
        // Closes the login screen after navigating so that back does not return to it.
        finish();
    }

    /**
     * A null or empty array falls back to the "blocks" array in a second asset. Each entry needs
     * block_id, block_name, and integer is_show, is_edit and order values. An entry missing a key
     * throws JSONException and is skipped. For example, three entries where the second lacks
     * "order" give two blocks.
     */
    private void getAndBuildBlocks(JSONArray blocks, LoginEvent loginEvent) {
        try {
            //如果数据为空，则取本地默认值
            if (null == blocks || blocks.length() == 0) {
                String json = FileCommon.getCommom().getJsonFromAssets(context, "VerificationCodeLoginRequest.json");
                JSONObject jsonObject = new JSONObject(json);
                blocks = jsonObject.getJSONArray("blocks");
            }
            ArrayList<HomePageBlocksBean> homePageRoute = new ArrayList<>();
            for (int i = 0; i < blocks.length(); i++) {
                JSONObject obj = null;
                try {
                    obj = blocks.getJSONObject(i);
                    HomePageBlocksBean route = new HomePageBlocksBean();
                    route.setBlock_id(obj.get("block_id").toString());
                    route.setBlock_name(obj.get("block_name").toString());
                    route.setIs_show((Integer) obj.get("is_show"));
                    route.setIs_edit((Integer) obj.get("is_edit"));
                    route.setOrder((Integer) obj.get("order"));
                    homePageRoute.add(route);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            loginEvent.setBlocks(homePageRoute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取用户主题色
    public void getUserTheme() {
        // The account comes from WeiWoUserUtils rather than from the login reply, so it depends on
        // the login info published just before this call.
        String account = WeiWoUserUtils.getAccount();
        model.getUserTheme(context, account, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String resultString) {
                try {
                    requestThemeColorBean = JSON.parseObject(resultString, RequestThemeColorBean.class);
                    if (requestThemeColorBean != null) {
                        // The BLUE tag is written only when no local theme is stored, so an
                        // existing local choice is kept. The change-theme event is posted whenever
                        // the reply parses.
                        String localTheme = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
                        if (TextUtils.isEmpty(localTheme)) {
                            String serverTheme = requestThemeColorBean.getTheme();
                            SPCommon.getCommon("security_prefs").put("local_theme_color_key", ThemeColor.BLUE.getTag());
                        }
                        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color").post(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored: no toast and no theme event.
            @Override
            public void error(String errorString) {
            }
        });
    }

}
