/*
 * Launches a tapped app entry and routes it by status, type and app id. The destination can be a
 * themed web page, a routed module screen, an installed package, or one of several embedded
 * libraries. Most launches go through getCode, which trades the cached user token for a code and
 * refreshes that token once on ret 1003. getAccessToken then exchanges the code, and jumpH5App
 * picks where to go. Static fields hold the shared state: the click time, the loading dialog, the
 * retry flag and counter, and the credentials read or typed for the login-checked modules.
 */
package com.evberia.module.weiwo.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.cytenix.dubhe.activity.DubheActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.GuZhangGongDanBean;
import com.evberia.module.weiwo.base.bean.KuanDaiBean;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.constant.WeiWoAppContact;
import com.evberia.module.weiwo.base.location.BaiduCallback;
import com.evberia.module.weiwo.base.location.LocationCommon;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.dialog.LoadingDialog;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;
import com.obvibex.oss2.HomeActivity;
import com.nordezo.ftth.lib.core.global.JtAppController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import skin.support.content.res.SkinCompatResources;

/**
 * Every member is static, so one click timer, one loading dialog, one input dialog and one set of
 * credentials are shared by all activities that launch apps.
 */
public class AppBeanStartUtils {

    private static final String TAG = AppBeanStartUtils.class.getSimpleName();
    /**
     * Taps closer than 1000 ms to the last accepted tap are dropped. For example, taps at 0 ms and
     * 600 ms: the second is ignored. A tap at 1200 ms is accepted.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Updated only when a tap is accepted, so dropped taps do not push the window forward.
     */
    private static long lastClickTime;
    /**
     * username and password hold the pair last read from preferences or typed into the input
     * dialog, and the login checks read them from here. encPassword is the encrypted form written
     * back to preferences after a successful check.
     */
    private static String username, password, encPassword;
    /**
     * Counts getAccessToken retries after a non-success ret. It is reset to 0 by getCard on
     * success, after the last failed retry, and on a network error.
     */
    private static int times;
    /**
     * Only one loading dialog is tracked; showProgressDialog replaces whatever was here.
     */
    public static LoadingDialog loadingDialog;

    public static void startAppBean(Context context, AppBean appBean) {
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The entry is saved as recently used right after the debounce, before any install,
        // permission or network check. An app that is uninstalled or later fails still shows in
        // the recent list.
        AppBeanCacheUtils.saveLocalRecentlyUsedAppBeans(appBean);
        if ("3".equals(appBean.getStatus())){//直接打开H5页面
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            intent.putExtra("isLoadStringUrl", true);
            // Only the blue tag selects the blue parameters. Any other stored value, including an
            // empty one, falls through to yellow.
            String colorScene = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            String skin;
            String colorCode;
            String textColor;
            if (ThemeColor.BLUE.getTag().equals(colorScene)){
                skin = "blue";
                textColor = "FFFFFF";
                colorCode = "0380FE";
            } else {
                skin = "yellow";
                colorCode = "FDCE00";
                textColor = "000000";
            }
            // The theme values are appended after a fixed "?". With the blue theme, a download_url
            // of "page" becomes "page?skin=blue&textColor=FFFFFF&colorCode=0380FE&system=weiwo".
            String download_url = appBean.getDownload_url()+"?skin="+skin+"&textColor="+textColor+"&colorCode="+colorCode+"&system=weiwo";
            intent.putExtra("url", download_url);
            context.startActivity(intent);
        }else {
            // Only TYPE_APP and TYPE_H5 are handled. A bean of any other type, not in status "3",
            // does nothing after being saved as recent.
            if (appBean.getType() == AppBean.TYPE_APP) {
                //原生应用
                if (ApkCommon.getCommom().isPkgInstalled(context, appBean.getBundleID())) {
                    // For an installed package a code is still fetched first. getCode stores it on
                    // the bean before JumpAppUtils.startApp is called.
                    getCode(context, appBean);
                } else {
                    ((WeiWoBaseActivity) context).showMeaaageDialog(6002, "当前应用已被卸载，是否需要重新下载？", view -> ((WeiWoBaseActivity) context).dismissMeaaageDialog(), view -> {
                        ARouter.getInstance()
                                .build("/appshop/WeiWoAppDetailsActivity")
                                .withSerializable("WeiWoAppDetailsActivityParam_appbean", appBean)
                                .navigation();
                        ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                    });
                }
            } else if (appBean.getType() == AppBean.TYPE_H5) {
                //H5应用
                startLocalOrH5App(context, appBean);
            }
        }
    }

    /**
     * Fixed module ids open their routed screens with no network call. Any other id goes through
     * the code and access-token chain. The app id must be non-null, since equals is called on it.
     */
    private static void startLocalOrH5App(Context context, AppBean appBean) {
        if (appBean.getApp_id().equals(WeiWoAppContact.APP_MEETING_ID)) {
            //会议
            ARouter.getInstance().build("/meeting/WeiWoMeetingMainActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_LIVE_ID)) {
            //直播
            ARouter.getInstance().build("/live/WeiWoLiveActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_BOOK_ID)) {
            //通讯录
            ARouter.getInstance().build("/contacts/WeiWoContactsActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_DEBUNK_ID)) {
            ARouter.getInstance().build("/debunk/WeiWoDebunkMainActivity").navigation();
        } else if (appBean.getApp_id().equals(WeiWoAppContact.APP_CONSTRUCTION_ID)) {
            //功能建设中
            ToastCommon.getCommon().showShort("功能建设中，敬请期待…");
        } else {
            //其他应用
            getCode(context, appBean);
        }
    }

    /**
     * Set true by getToken just before it calls getCode again. The next success callback reads it
     * and clears it, so a second 1003 in a row is not refreshed again.
     */
    private static boolean tokenRetried = false;

    /**
     * Shows the loading dialog, then asks the service for a code with the user token currently
     * held in the shared login info. getToken may replace that token before it calls back in here.
     */
    private static void getCode(Context context, AppBean appBean) {
        showProgressDialog(context);
        String token = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_token();
        WeiWoAppService.getInstance().getCode(context, token, appBean.getApp_id(), new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                // Only the retry after a token refresh has this set, so 1003 refreshes once.
                boolean retried = tokenRetried;
                // Cleared before parsing, so the flag does not carry into the next launch when
                // this body fails to parse.
                tokenRetried = false;
                try {
                    JSONObject json = new JSONObject(resultString);
                    // json.get throws JSONException when ret is missing, which lands in the catch
                    // below and closes the dialog.
                    int ret = (int) json.get("ret");
                    if (ret == 0) {
                        String code = json.optString("code");
                        appBean.setCode(code);
                        // Literal type 2 continues to getAccessToken only when getIsPhone() is 0.
                        // In that case the dialog stays up for the access-token callback to close.
                        if (2 == appBean.getType()) {
                            if (appBean.getIsPhone() == 0) {
                                getAccessToken(context, appBean, code, appBean.getApp_id(), appBean.getSecret_key(), appBean.getBundleID(), appBean.getVersion());
                            }
                        } else if (appBean.getType() == AppBean.TYPE_APP) {
                            // For a native app the chain ends here. The dialog is closed before
                            // the package is started, with empty strings for startApp's last two
                            // arguments.
                            dismissProgressDialog();
                            JumpAppUtils.startApp(context, appBean, "", "");
                        }
                    } else if (1003 == ret && !retried) {
                        getToken(context, appBean);
                    } else {
                        dismissProgressDialog();
                        ToastCommon.getCommon().showShort(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // A failed request only logs and closes the dialog; the user sees no toast here.
                Logger.e("WeiWoHomelViewModel", "error:" + resultString);
                dismissProgressDialog();

            }
        });
    }

    /**
     * Fetches a fresh user token for the signed-in account and writes it into the shared login
     * info, so every later getCode call uses it. With an empty account no request is made.
     */
    private static void getToken(Context context, AppBean appBean) {
        String account = WeiWoUserUtils.getAccount();
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getUserToken(context, account, new CallbackSucOrFail() {
                @Override
                public void success(String resultString) {
                    try {
                        // Any parse failure, including a reply with no JSON object, is caught
                        // below and closes the dialog.
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultString);
                        String userToken = jsonObject.getString("user_token");
                        LocalConstants.getInstance().getWeiWoLoginInfo().setUser_token(userToken);
                        // Set immediately before the retry, so the retried getCode's success
                        // callback knows not to refresh again.
                        tokenRetried = true;
                        getCode(context, appBean);
                    } catch (Exception e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Exchanges the code for an access token. On a success ret, getCard resets the retry count,
     * jumpH5App opens the destination, and the dialog closes. On any other ret the reply is
     * written to the network error file and the request repeats.
     */
    private static void getAccessToken(Context context, AppBean appBean, String code, String appId, String secretKey, String bundleID, String version) {
        WeiWoAppService.getInstance().getAccessToken(context, code, appId, secretKey, bundleID, version, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject json = new JSONObject(resultString);
                    String ret = json.optString("ret");
                    if (StringUtils.isSuccess(ret)) {
                        getCard(appId);
                        jumpH5App(context, appBean, json);
                        dismissProgressDialog();
                    } else {
                        // The dialog is closed before retrying, so the repeated requests run
                        // without it.
                        dismissProgressDialog();
                        CrashHandler.writeNetErrorFile("获取accessToken接口->auth/get_access_token:" + json.toString());
                        // Trace with every reply failing: times goes 0→1, 1→2, 2→3, each time with
                        // another request. On the fourth failure times is 3, so it resets to 0 and
                        // the msg toast is shown. That makes four requests in all.
                        if (times < 3) {
                            times++;
                            getAccessToken(context, appBean, code, appBean.getApp_id(), appBean.getSecret_key(), appBean.getBundleID(), appBean.getVersion());
                        } else {
                            times = 0;
                            ToastCommon.getCommon().showShort(json.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                dismissProgressDialog();
                // A network error resets the counter, so the next launch gets its full set of
                // retries.
                times = 0;
            }
        });
    }

    /**
     * Acts only on TYPE_H5 beans. Some ids hand off to a dedicated opener and leave intent null.
     * The rest build an HTML intent that gets the shared extras below.
     */
    private static void jumpH5App(Context context, AppBean appBean, JSONObject json) {
        String accessToken = json.optString("access_token");
        Logger.e(TAG, "appBean.getType() = " + appBean.getType());
        Logger.e(TAG, "appBean.getApp_id() = " + appBean.getApp_id());
        if (appBean.getType() == AppBean.TYPE_H5) {
            // Stays null for every branch that starts its own screen, which skips the shared
            // launch block.
            Intent intent = null;
            if (appBean.getApp_id().equals("O39900044")) {
                //宽带
                checkUse_qz(context, appBean);
            } else if (appBean.getApp_id().equals("O39900048")) {
                //故障工单
                openGuZhangGongDan(context, appBean);
            } else if (appBean.getApp_id().equals("O39900045")) {
                // This id gets the same generic HTML page and extras as the default branch.
                intent = new Intent(context, HTMLActivityForAll.class);
            }else if (appBean.getApp_id().equals("O39900066") || appBean.getApp_id().equals("O39900067") || appBean.getApp_id().equals("O39900068")
                    || appBean.getApp_id().equals("O39900069") || appBean.getApp_id().equals("O39900070") || appBean.getApp_id().equals("O39900188")
                    || appBean.getApp_id().equals("O39900081") || appBean.getApp_id().equals("O39900082") || appBean.getApp_id().equals("O39900083")
                    || appBean.getApp_id().equals("O39900084") || appBean.getApp_id().equals("O39900085") || appBean.getApp_id().equals("O39900086")
                    || appBean.getApp_id().equals("O39900112") || appBean.getApp_id().equals("O39900113")) {
                //装维助手
                getLocation(context, appBean);
            } else if (appBean.getApp_id().equals("O39900115")) {
                //网优助手
                openWangYouZhuShou(context, accessToken);
            } else if (appBean.getApp_id().equals("B39900033")) {
                //掌上资源
                openZhangShangZiYuan(context);
            } else if (appBean.getApp_id().equals("O39900093") || appBean.getApp_id().equals("O39900094")
                    || appBean.getApp_id().equals("O39900096") || appBean.getApp_id().equals("O39900097")) {
                //天枢
                openTianShu(context, appBean, accessToken);
            } else {
                intent = new Intent(context, HTMLActivityForAll.class);
            }
            // Only the generic branches reach here. They pass the page url, title, the fresh
            // access token, the id and the whole bean.
            if (intent != null) {
                intent.putExtra("url", appBean.getDownload_url());
                intent.putExtra("title", appBean.getApp_name());
                intent.putExtra("access_token", accessToken);
                intent.putExtra("appId", appBean.getApp_id());
                intent.putExtra("appBean", appBean);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Any earlier dialog is closed and dropped before a new one is bound to the given context.
     * Each network chain therefore starts with exactly one visible dialog.
     */
    public static void showProgressDialog(Context context) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setText("数据加载中，请稍后...");
        loadingDialog.show();
    }

    /**
     * A dialog that is not showing keeps its reference until the next showProgressDialog replaces
     * it.
     */
    public static void dismissProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Credentials are stored in preferences named by the signed-in account. With no saved username
     * the input dialog is shown. Otherwise the saved password is decrypted with PasswordHelp and
     * checked against the server before the page opens.
     */
    private static void openGuZhangGongDan(Context context, AppBean appBean) {
        username = SPCommon.getCommon(WeiWoUserUtils.getAccount()).getString("gd_username");
        if (TextUtils.isEmpty(username)) {
            showPasswordInputDialog(context, appBean);
        } else {
            password = PasswordHelp.getPassword(context, SPCommon.getCommon(WeiWoUserUtils.getAccount()).getString("gd_password"));
            checkGDPassword(context, appBean);
        }
    }

    /**
     * Shared so repeated calls reuse the showing dialog instead of stacking a second one.
     */
    private static AlertDialog inputAccountDialog;

    private static void showPasswordInputDialog(Context context, AppBean appBean) {
        // Returning here keeps the user's current input when a failed login asks for the dialog
        // again.
        if (inputAccountDialog != null && inputAccountDialog.isShowing()) {
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.item_input_username, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        EditText usernameView = dialogView.findViewById(R.id.et_input_username_content);
        EditText passwordView = dialogView.findViewById(R.id.et_input_password_content);
        // Cancel only closes the dialog; no request is sent.
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            inputAccountDialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Trimmed values go into the static fields because checkGDPassword reads them from
            // there. Both must be non-empty, or a toast is shown and no request is made.
            username = usernameView.getText().toString().trim();
            password = passwordView.getText().toString().trim();
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                ToastCommon.getCommon().showShort("用户名或密码不能为空");
                return;
            }
            // The dialog stays open while the check runs. checkGDPassword closes it on success and
            // leaves it up on failure.
            checkGDPassword(context, appBean);
        });
        inputAccountDialog = builder.create();
        // The window background is made transparent, so only the inflated layout's own background
        // shows.
        inputAccountDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        inputAccountDialog.show();
    }

    // 手机巡检
    private static void checkXJPassword(Context context) {
        // The body is a JSON string with the static username and password placed into the Params
        // of a loginForWoYunWei call.
        String trim = "{\"Method\":\"loginForWoYunWei\",\"Params\":{\"UserName\":\"" + username + "\",\"Password\":\"" + password + "\"}}";
        new Thread() {
            public void run() {
                try {
                    String login =
                            getRemoteInfo("loginForWoYunWei", trim, "loginForWoYunWeiReturn");
                    // A null reply means the SOAP call failed or returned no response, which the
                    // handler reports as a network problem.
                    if (login == null) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = context;
                        handler.sendMessage(message);
                        return;
                    }
                    JSONObject json = new JSONObject(login);
                    String result = json.getString("Result");
                    if (result.equals("000")) {//登录成功
                        encPassword = PasswordHelp.getEncPassword(context, password);
                        handler.sendEmptyMessage(0);
                        // startShouJiXunJian is called from this worker thread, after the success
                        // message is queued.
                        JumpAppUtils.startShouJiXunJian(context, username, password);
                    } else if (result.equals("001")) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = context;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * initialises this class. Every message first closes the input dialog, then picks a toast by
     * what.
     */
    private static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (inputAccountDialog != null && inputAccountDialog.isShowing()) {
                inputAccountDialog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    // Credentials are saved only when no xj_username exists yet for the account,
                    // so a pair already stored is never overwritten here.
                    if (TextUtils.isEmpty(SPCommon.getCommon(WeiWoUserUtils.getAccount()).getString("xj_username"))) {
                        ToastCommon.getCommon().showShort("验证成功,账号和密码已保存！");
                        SPCommon.getCommon(WeiWoUserUtils.getAccount()).put("xj_username", username);
                        SPCommon.getCommon(WeiWoUserUtils.getAccount()).put("xj_password", encPassword);
                    }
                    break;
                case 1:
                    ToastCommon.getCommon().showShort("账号或密码有误，请重新输入！");
                    break;
                case 2:
                    ToastCommon.getCommon().showShort("网络问题，验证失败，请重新验证！");
                    break;
            }
        }
    };


    // 故障工单
    private static void checkGDPassword(Context context, AppBean appBean) {
        // Posts the static username and password as form fields. A reply result of "000" saves the
        // username and encrypted password to preferences and opens the HTML page. Any other result
        // shows a toast and asks for input again. A network error is only logged.
        Logger.e(TAG, "username = " + username);
        RequestParams params = new RequestParams("http://203.0.113.10:9080/app_service/home/loginUser");
        params.addBodyParameter("userName", username);
        params.addBodyParameter("passWord", password);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.e(TAG, "checkGDPassword.onSuccess = " + result);
                // The reply is mapped onto GuZhangGongDanBean with fastjson, and the login outcome
                // is read from data.result.
                GuZhangGongDanBean bean = JSON.parseObject(result,GuZhangGongDanBean.class);
                String res = bean.getData().getResult();
                if (res.equals("000")) {//登录成功
                    encPassword = PasswordHelp.getEncPassword(context, password);
                    // Saved on success only, so openGuZhangGongDan skips the input dialog on the
                    // next launch and rechecks the stored pair instead.
                    SPCommon.getCommon(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount()).put("gd_username", username);
                    SPCommon.getCommon(WeiWoUserUtils.getAccount()).put("gd_password", encPassword);
                    Intent intent = new Intent(context, HTMLActivityForAll.class);
                    intent.putExtra("url", appBean.getDownload_url());
                    intent.putExtra("title", appBean.getApp_name());
                    intent.putExtra("appId", appBean.getApp_id());
                    intent.putExtra("appBean", appBean);
                    context.startActivity(intent);
                    if (inputAccountDialog != null && inputAccountDialog.isShowing()) {
                        inputAccountDialog.dismiss();
                    }
                } else {
                    ToastCommon.getCommon().showShort("账号或密码有误，请重新输入！");
                    // When the stored pair fails, this is what brings up the input dialog for
                    // re-entry. If it is already showing, the same dialog stays.
                    showPasswordInputDialog(context, appBean);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e(TAG, "checkGDPassword.onError = " + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Makes a blocking SOAP 1.1 call that wraps the JSON string as the Params property of the
     * named method. It returns the retMethod property of the reply as a string. It returns null
     * when the envelope has no response or any exception is thrown, so callers must run it off the
     * main thread and handle null.
     */
    public static String getRemoteInfo(String method, String params, String retMethod) {
        String WEBSERVICE_NAMESPACE = "http://service";
        String WEBSERVICE_URL = "http://203.0.113.10:9080/WEB_SERVICE_INTERFACE/services/ServiceProviderInspPhoneImpl?wsdl";
        String result = null;
        SoapObject param = new SoapObject(WEBSERVICE_NAMESPACE, method);
        param.addProperty("Params", params);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = param;
        HttpTransportSE ht = new HttpTransportSE(WEBSERVICE_URL);
        try {
            // No SOAP action header is sent; only the body names the method.
            ht.call(null, envelope);
            if (envelope.getResponse() != null) {
                SoapObject response = (SoapObject) envelope.bodyIn;
                Object ref = response.getProperty(retMethod);
                // Concatenating with "" turns the property object into its string form.
                result = "" + ref;
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
            return result;

        }
        return result;

    }

    // 校验宽带模块使用权限
    private static void checkUse_qz(Context context, AppBean appBean) {
        RequestParams params = new RequestParams("http://203.0.113.10:9080/app_service/home/qzlogin");
        String phone = LocalConstants.getInstance().getWeiWoLoginInfo().getPhone();
        params.addBodyParameter("userName", phone);
        Logger.e(TAG,"phone = "+phone);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.e(TAG, "checkUse_qz.onSuccess = " + result);
                KuanDaiBean kuanDaiBean = JSON.parseObject(result, KuanDaiBean.class);
                if (kuanDaiBean.getData().getResult().equals("2")) {//已开通权限
                    Intent intent = new Intent(context, HTMLActivityForAll.class);
                    intent.putExtra("url", appBean.getDownload_url());
                    intent.putExtra("title", appBean.getApp_name());
                    intent.putExtra("appId", appBean.getApp_id());
                    intent.putExtra("appBean", appBean);
                    context.startActivity(intent);
                } else {
                    ToastCommon.getCommon().showShort("您的账号尚未开通使用该模块的权限！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastCommon.getCommon().showShort("数据请求失败");
                Logger.e(TAG, "checkUse_qz.onError = " + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Resets the access-token retry count after a success. For every id except B39900097 it
     * schedules a TimerTask with a random delay. nextInt(25000) gives 0–24999, plus 5000, so the
     * delay falls between 5000 and 29999 ms.
     */
    private static void getCard(String appId) {
        times = 0;
        if (!appId.equals("B39900097")) {
            Timer timer = new Timer();
            int new_int = new Random().nextInt(25000) + 5000;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }

            }, new_int);
        }
    }

    // 获取定位
    private static void getLocation(Context context, AppBean appBean) {
        new LocationCommon(context).setBaiduCallback(new BaiduCallback() {
            @Override
            public void onGetLocation(BDLocation bdLocation) {
                startZhuangWeiZhuShou(context, appBean, bdLocation);
            }

            @Override
            public void onLocationFailed(String msg) {
                startZhuangWeiZhuShou(context, appBean, null);
            }
        }).start(true);
    }

    /**
     * Builds the init bean from the current skin colours, the login's access token and phone, and
     * the location fields when a fix exists, then opens the page mapped to the app id. context is
     * cast to Activity, so the caller must be one. An id with no case opens nothing.
     */
    private static void startZhuangWeiZhuShou(Context context, AppBean appBean, BDLocation bdLocation) {
        JtInitBean jtBean = new JtInitBean();
        HashMap<String, String> param = new HashMap<>();
        if (bdLocation != null) {
            Logger.e(TAG, "Latitude = " + bdLocation.getLatitude());
            Logger.e(TAG, "Longitude = " + bdLocation.getLongitude());
            Logger.e(TAG, "City = " + bdLocation.getCity());
        }
        // Colours are read through SkinCompatResources, so they follow the skin that is active at
        // launch time.
        param.put("theme", ColorTo16(SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color)));
        param.put("themeTitle", ColorTo16(SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color)));
        param.put("userName", LocalConstants.getInstance().getWeiWoLoginInfo().getAccess_token());
        jtBean.setTheme(param);
        jtBean.setUser(LocalConstants.getInstance().getWeiWoLoginInfo().getPhone());
        if (bdLocation != null) {
            jtBean.setCity(bdLocation.getCityCode());
            jtBean.setCityName(bdLocation.getCity());
            // Latitude goes into Location_Y and longitude into Location_X.
            jtBean.setLocation_Y(String.valueOf(bdLocation.getLatitude()));
            jtBean.setLocation_X(String.valueOf(bdLocation.getLongitude()));
            jtBean.setProvinceName(bdLocation.getProvince());
        }
        Logger.e(TAG, "startZhuangWeiZhuShou: " + appBean.getApp_id());
        switch (appBean.getApp_id()) {
            case "O39900066":
                JtAppController.getInstance().openFtth((Activity) context, "wifiConfig.html", jtBean);
                break;
            case "O39900067":
                JtAppController.getInstance().openFtth((Activity) context, "deviceRegiste.html", jtBean);
                break;
            case "O39900068":
                JtAppController.getInstance().openFtth((Activity) context, "terminalReboot.html", jtBean);
                break;
            case "O39900069":
                JtAppController.getInstance().openFtth((Activity) context, "restoreFactorySettings.html", jtBean);
                break;
            case "O39900070":
                JtAppController.getInstance().openFtth((Activity) context, "terminalManager.html", jtBean);
                break;
            case "O39900071":
                JtAppController.getInstance().openFtth((Activity) context, "deviceInfo.html", jtBean);
                break;
            case "O39900081":
                JtAppController.getInstance().openFtth((Activity) context, "testspeed.html", jtBean);
                break;
            case "O39900082":
                JtAppController.getInstance().openFtth((Activity) context, "broadbandServices.html", jtBean);
                break;
            case "O39900083":
                JtAppController.getInstance().openFtth((Activity) context, "businessIP.html", jtBean);
                break;
            case "O39900084":
                JtAppController.getInstance().openFtth((Activity) context, "webmasterAccess.html", jtBean);
                break;
            case "O39900085":
                JtAppController.getInstance().openFtth((Activity) context, "voiceService.html", jtBean);
                break;
            case "O39900086":
                JtAppController.getInstance().openFtth((Activity) context, "dhcpManage.html", jtBean);
                break;
            case "O39900112":
                JtAppController.getInstance().openFtth((Activity) context, "main.html", jtBean);
                break;
            case "O39900113":
                // Unlike the other cases, this passes a full http page address instead of a
                // bundled page name.
                JtAppController.getInstance().openFtth((Activity) context, "http://203.0.113.20:18080/wggl/wifispeed.html", jtBean);
                break;
            case "O39900188":
                // This case passes a constant name instead of a page file.
                JtAppController.getInstance().openFtth((Activity) context, "WIFI_ANALYZER", jtBean);
                break;
        }
    }

    // 打开天枢
    private static void openTianShu(Context context, AppBean appBean, String accessToken) {
        // Fills a map with the skin colours as hex, the access token, and a pageType chosen by app
        // id, then starts DubheActivity with the map under "tokenInfo".
        Map<String, String> token = new HashMap<>();
        Logger.e(TAG, ColorTo16(SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color)));
        token.put("colorCode", ColorTo16(SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color)));
        token.put("textColor", ColorTo16(SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color)));
        token.put("accessToken", accessToken);
        Intent intent = new Intent(context, DubheActivity.class);
        // The cast is needed to pick the Serializable overload of putExtra; HashMap implements
        // Serializable.
        intent.putExtra("tokenInfo", (Serializable) token);
        switch (appBean.getApp_id()) {
            case "O39900093":
                token.put("pageType", "speedTest");
                break;
            case "O39900094":
                token.put("pageType", "networkTest");
                break;
            case "O39900096":
                token.put("pageType", "videoTest");
                break;
            case "O39900097":
                token.put("pageType", "voiceTest");
                break;
        }

        context.startActivity(intent);
    }

    // 打开网优助手
    private static void openWangYouZhuShou(Context context, String accessToken) {
        // The target activity is named by a string class name inside this app's package, so it
        // must be present in the build for startActivity to resolve it.
        Intent intent = new Intent();
        intent.setClassName(context, "com.selritia.moblie_library.activity.SelritiaMainActivity");
        intent.putExtra("skin", "");
        intent.putExtra("token", accessToken);
        context.startActivity(intent);
    }

    // 打开掌上资源
    private static void openZhangShangZiYuan(Context context){
        // Passes the account and the login's access token, not the per-app token from
        // getAccessToken.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("username",WeiWoUserUtils.getAccount());
        intent.putExtra("token",LocalConstants.getInstance().getWeiWoLoginInfo().getAccess_token());
        context.startActivity(intent);
    }

    /**
     * Drops alpha and formats each channel as two lowercase hex digits. Example: colour 0xFF0380FE
     * gives red 3 → "03", green 128 → "80", blue 254 → "fe", so the result is "#0380fe".
     */
    private static String ColorTo16(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return "#" + String.format("%02x", red) + String.format("%02x", green) + String.format("%02x", blue);
    }

    /**
     * A public variant of getCode with no debounce, dialog or type check: a ret of 0 always goes
     * on to getAccessToken. A 1003 refreshes through getToken, which then calls the dialog-showing
     * getCode. Other ret values and request failures end silently.
     */
    public static void getAppCode(Context context, AppBean appBean) {
        String token = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_token();
        WeiWoAppService.getInstance().getCode(context, token, appBean.getApp_id(), new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject json = new JSONObject(resultString);
                    int ret = (int) json.get("ret");
                    if (ret == 0) {
                        String code = json.optString("code");
                        appBean.setCode(code);
                        getAccessToken(context, appBean, code, appBean.getApp_id(), appBean.getSecret_key(), appBean.getBundleID(), appBean.getVersion());
                    } else if (1003 == ret) {
                        getToken(context, appBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {

            }
        });
    }

    /**
     * Flattens the three levels of app groups into one list, in group order, keeping duplicates.
     * It returns null for null or empty input, and an empty list when no group has apps. Example:
     * two level-one groups whose level-three lists hold 2 and 3 apps give 5 beans.
     */
    public static List<AppBean> getAllAppList(List<RequestGetUserAppsBean.AppGroupByLevelOne> appGroupByLevelOnes) {
        List<AppBean> mAppBeans = null;
        if (appGroupByLevelOnes != null && appGroupByLevelOnes.size() > 0) {
            mAppBeans = new ArrayList<>();
            for (int i = 0; i < appGroupByLevelOnes.size(); i++) {
                List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> appGroupByLevelTwoList = appGroupByLevelOnes.get(i).getTypeList();
                if (appGroupByLevelTwoList != null && appGroupByLevelTwoList.size() > 0) {
                    for (int j = 0; j < appGroupByLevelTwoList.size(); j++) {
                        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> appGroupByLevelThreeList = appGroupByLevelTwoList.get(j).getTypeList();
                        if (appGroupByLevelThreeList != null && appGroupByLevelThreeList.size() > 0) {
                            for (int k = 0; k < appGroupByLevelThreeList.size(); k++) {
                                List<AppBean> appList = appGroupByLevelThreeList.get(k).getAppList();
                                if (appList != null && appList.size() > 0) {
                                    mAppBeans.addAll(appList);
                                }
                            }
                        }
                    }
                }
            }
        }
        return mAppBeans;
    }
}
