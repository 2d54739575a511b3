/*
 * Wraps a carrier one-tap phone login SDK. A shared instance can open the SDK's authorization page
 * with a UiConfig built once, or ask for a login or authorization code directly, and reports
 * results through an AuthInterface. Each success and failure callback takes "accessCode" from the
 * returned JSON, or reports failure, and then calls authInterface.finish(). Callbacks keep the
 * latest UiHandler from the SDK in a field, so closeDialog and closeActivity can later dismiss the
 * dialog or close the page. Both do nothing until some callback has run.
 */
package com.evberia.module.weiwo.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.module.weiwo.base.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.sdk.base.api.CallBack;
import com.sdk.base.api.OnCustomViewListener;
import com.sdk.base.api.ToolUtils;
import com.sdk.base.api.UiOauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.handler.UiHandler;
import com.sdk.mobile.manager.login.cucc.UiOauthManager;
import com.sdk.mobile.manager.login.manager.RegisterManager;
import com.sdk.mobile.manager.login.manager.UiConfig;
import com.sdk.mobile.manager.login.views.LoginButton;
import com.sdk.mobile.manager.login.views.NavigationBar;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName PhoneManager
 * @Desc 本机号码一键登录
 */
public class PhoneManager {
    private final static String TAG = "PhoneManager";
    private static PhoneManager phoneManager;
    private UiConfig config;
    public UiHandler uiHandler;

    /**
     * Builds the single instance on first use, checking again inside the class lock so that two
     * first callers still share one.
     */
    public static PhoneManager getInstance() {
        if (phoneManager == null) {
            synchronized ((PhoneManager.class)) {
                if (phoneManager == null) {
                    phoneManager = new PhoneManager();
                }
            }
        }
        return phoneManager;
    }

    public String getAppID() {
        return "YOUR_APP_ID";
    }

    // 打开授权页
    public void startOauthActivity(Context context, int secondTime, AuthInterface authInterface) {
        // The SDK cache is cleared on every call. The config below is built only on the first call
        // and reused afterwards.
        ToolUtils.clearCache(context);
        if (config == null) {
            config = new UiConfig();
            // This flag is set to false again at the end of the block, and the last call wins, so
            // the protocol box is hidden.
            config.setShowProtocolBox(true);
            //导航栏
            NavigationBar navigationBar = new NavigationBar();
            navigationBar.setBackgroundColor(Color.WHITE);
            navigationBar.setTextColor(Color.BLACK);
            navigationBar.setFullScreen(true);
            config.setNavigationBar(navigationBar);
            LoginButton loginButton = new LoginButton();
            // The button is the screen width minus 40dp. For example, a 1080px screen at 3x
            // density gives 1080 - 120 = 960px, with a height of 45dp.
            loginButton.setWidth(ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(context, 40));
            loginButton.setHeight(DensityUtil.dp2px(context, 45));
            loginButton.setOffsetY(50);
            loginButton.setProtocolCheckRes(R.drawable.bg_log_but);
            loginButton.setProtocolUnCheckRes(R.drawable.bg_log_but_off);
            loginButton.setText("一键登录");
            config.setLoginButton(loginButton);
            config.setShowProtocolBox(false);
        }
        UiOauthManager.setUseCache(false);
        UiOauthManager.getInstance(context).openActivity(config, secondTime, new UiOauthListener() {
            @Override
            public void onSuccess(OauthResultMode success, UiHandler uiHandler) {
                PhoneManager.this.uiHandler = uiHandler;
                // A non-zero code counts as failure even inside onSuccess; the code, message and
                // status are passed through unchanged.
                if (success.getCode() != 0) {
                    authInterface.onFail(success.getCode(), success.getMsg(), success.getStatus());
                } else {
                    Object object = success.getObject();
                    String accessCode = "";
                    try {
                        // optString returns "" when "accessCode" is missing, so onSuccess can
                        // receive an empty string; only JSON that fails to parse goes to onFail.
                        accessCode = new JSONObject(object.toString()).optString("accessCode");
                        authInterface.onSuccess(accessCode);
                    } catch (JSONException e) {
                        authInterface.onFail(success.getCode(), success.getMsg(), success.getStatus());
                    }
                }
                authInterface.finish();
            }

            @Override
            public void onFailed(OauthResultMode success, UiHandler uiHandler) {
                PhoneManager.this.uiHandler = uiHandler;
                authInterface.onFail(success.getCode(), success.getMsg(), success.getStatus());
                authInterface.finish();
            }
        });
        // Registers the click handler for the SDK view id "oauth_back". It closes the dialog and
        // the page, then calls backLogin; it does not call finish.
        RegisterManager.getInstance().setCustomViewListener("oauth_back", new OnCustomViewListener() {
            @Override
            public void onClick(View view, UiHandler uiHandler) {
                Logger.e(TAG, "onClick: oauth_back");
                PhoneManager.this.uiHandler = uiHandler;
                closeDialog();
                closeActivity();
                authInterface.backLogin();
            }
        });
        // For the other-login entry, the callback fires first with an empty string, and only then
        // are the dialog and page closed.
        UiOauthManager.getInstance(context).setOtherLoginListener((view, uiHandler) -> {
            PhoneManager.this.uiHandler = uiHandler;
            authInterface.otherLogin("");
            closeDialog();
            closeActivity();

        });
    }

    // 点击授权页面登录授权
    public void checkMobileLogin(Context context, int secondTime, AuthInterface authInterface) {
        ToolUtils.clearCache(context);
        UiOauthManager.getInstance(context).login(secondTime, new CallBack<Object>() {
            @Override
            public void onSuccess(int errCode, String msg, int status, Object data, String session) {
                if (errCode != 0) {
                    authInterface.onFail(errCode, msg, status);
                } else {
                    try {
                        String accessCode = new JSONObject(data.toString()).optString("accessCode");
                        authInterface.onSuccess(accessCode);
                    } catch (JSONException e) {
                        authInterface.onFail(errCode, msg, status);
                    }
                }
                authInterface.finish();
            }

            @Override
            public void onFailed(int errCode, int status, String msg, String session) {
                authInterface.onFail(errCode, msg, status);
                authInterface.finish();
            }
        });
    }


    // 换取授权code
    public void getAuthorCode(Context context, int secondTime, AuthInterface authInterface) {
        OauthManager.getInstance(context).getAuthoriseCode(secondTime, new CallBack<Object>() {
            @Override
            public void onSuccess(int errCode, String msg, int status, Object data, String session) {
                Logger.e(TAG, "onSuccess: " + errCode);
                if (errCode != 0) {
                    // Failure here uses the one-argument onFail(msg), unlike the three-argument
                    // form used elsewhere. A JSON parse error is only printed, so onSuccess is
                    // skipped, but finish still runs.
                    authInterface.onFail(msg);
                } else {
                    try {
                        String accessCode = "";
                        accessCode = new JSONObject(data.toString()).optString("accessCode");
                        authInterface.onSuccess(accessCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                authInterface.finish();
            }

            @Override
            public void onFailed(int errCode, int status, String msg, String session) {

                authInterface.onFail(errCode, msg, status);
                authInterface.finish();
            }
        });
    }

    /**
     * 关闭授权页面弹出的dialog
     */
    public void closeDialog() {
        // uiHandler stays null until one of the SDK callbacks above has stored it, so earlier
        // calls are ignored.
        if (uiHandler != null) {
            uiHandler.disMiss();
        }
    }

    /**
     * 关闭授权页面
     */
    public void closeActivity() {
        if (uiHandler != null) {
            uiHandler.finish();
        }
    }


}
