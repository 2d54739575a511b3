/*
 * View-model behind the second-factor login screen: it requests a verification code by SMS or
 * voice, submits the typed code, and offers a one-click mobile login as another path. Each code
 * request goes through factorValidateNet, then startTimer begins a 300-second countdown whose
 * ticks reach handler, which rewrites the two button texts until the count hits zero. Per-channel
 * request counters decide whether a tap sends another code or opens a help dialog, and that dialog
 * can trigger the other channel's button. The one-click path runs oneClickLogin, then
 * startOauthActivity, then getOneClickLogin, then loginSuccess, which publishes the login data
 * before the screen finishes.
 */
package com.evberia.module.weiwo.login.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.mobileInfo.MobileInfoCommon;
import com.evberia.lib.common.netChangedReceiver.NetCheckUtil;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.LoginEvent;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.commonActivity.DialogActivity;
import com.evberia.module.weiwo.base.net.base.TrustAllCerts;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AuthInterface;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.PhoneManager;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityFactorValidateBinding;
import com.evberia.module.weiwo.login.dialog.SpPasswordLoginFailDialog;
import com.evberia.module.weiwo.login.model.WeiWoFactorValidateModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoFactorValidateViewModel extends WeiWoBaseViewModel<WeiwoActivityFactorValidateBinding, WeiWoFactorValidateModel> {

    /**
     * Replaced on every startTimer call and cancelled by handler once the count reaches zero.
     */
    public Timer timer;
    /**
     * Guards reacquire and getOtherCode so that a second countdown cannot start while one is
     * running; startTimer sets it and handler clears it.
     */
    public boolean isRunTimer = false;
    public boolean isAutomatic = false;//是否是自动登录
    public boolean isLoginOnGesture = false;//是否是手势登录

    public boolean isChinaUnicomPhoneNumber = true;  //是否是联通号

    /**
     * userName and passRas are passed unchanged to every factorValidateNet request, both for
     * sending a code and for checking one.
     */
    public String userName;
    public String passRas;
    public String phone;

    public ObservableField<Boolean> isChinaunicomField = new ObservableField<>();
    public ObservableField<String> explainTopField = new ObservableField<>();
    public ObservableField<String> explainTwoField = new ObservableField<>();
    public ObservableField<String> getOtherCodeWayField = new ObservableField<>();
    public ObservableField<String> explainThreeField = new ObservableField<>();
    public ObservableField<String> reacquireField = new ObservableField<>();

    /**
     * Chooses the channel words in the countdown texts and which default mode
     * checkRememberSelected stores; nothing in this class assigns it after initialisation.
     */
    public int sendType = 1;
    /**
     * Records which button started the current countdown: 1 for reacquire, 2 for getOtherCode;
     * handler uses it to decide which button shows the "sent" text.
     */
    public int currentSendType = 1;
    /**
     * Evaluated after isChinaUnicomPhoneNumber is initialised to true, so this starts at 1 and the
     * voice counter at 0; the first reacquire tap then sends a code and raises it to 2.
     */
    public int getValidateCodeBySMSCount = isChinaUnicomPhoneNumber ? 1 : 0; //获取验证码短信
    public int getValidateCodeByVoiceCount = isChinaUnicomPhoneNumber ? 0 : 1;//获取验证码语音
    /**
     * At most one dialog exists at a time; showSpPasswordLoginFailDialog dismisses and replaces
     * any earlier one, and dialogDismiss clears the reference.
     */
    public SpPasswordLoginFailDialog spPasswordLoginFailDialog;
    /**
     * Read once in the constructor; loginSuccess uses it to decide whether the last login was by
     * phone or by account name.
     */
    public String localLoginContentStr;
    /**
     * Created by getOneClickLogin before it calls loginSuccess, which fills this same instance, so
     * that order must be kept.
     */
    LoginEvent loginEvent;
    WeiWoLoginInfo weiWoLoginInfo;

    /**
     * Id of the code button tapped most recently; the help dialog's alternate action uses it to
     * trigger the opposite button.
     */
    int getCodeClickViewId;
    String phoneNumber = "13000000000";//人工客服号

    /**
     * The model and the login-info holder are created here, and the stored local login content is
     * read once, so later changes to that preference are not seen by this instance.
     */
    public WeiWoFactorValidateViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoFactorValidateModel();
        weiWoLoginInfo = new WeiWoLoginInfo(context);
        localLoginContentStr = SPCommon.getCommon("security_prefs").getString("sp_local_loggin_key");
    }

    //切换账号按钮，点击事件
    public void getManager(View view) {
        // Opens the account-switch screen and passes the current userName as an extra.
        ARouter.getInstance().build("/login/WeiWoProvinciaAdminActivity")
                .withString("WeiWoFactorValidateActivity_userName_key", userName)
                .navigation();
    }

    //提交登录按钮，点击事件
    public void submit(View view) {
        // Proceeds only when ClickRepeatUtils.isFastClick() returns true; otherwise the tap is
        // ignored.
        if (ClickRepeatUtils.isFastClick()) {
            String editText = binding.editText.getText().toString();
            if (!TextUtils.isEmpty(editText)) {
                //服务端接口必须返回一个ret码："0"作为跳转MainActivity条件
                factorValidateNet(context, userName, passRas, editText, null);
            } else {
                ToastCommon.getCommon().showShort("请输入验证码");
            }
        }
    }

    //重新获取
    public void reacquire(View view) {//点击重新获取
        getCodeClickViewId = binding.tvReacquire.getId();
        if (!isRunTimer) {
            // The counter for the channel this button sends on is checked; a value above 1 means
            // the button has already sent in this cycle. Trace with isChinaUnicomPhoneNumber true:
            // the SMS counter starts at 1, so the first tap sends and sets it to 2, and the next
            // tap after the countdown opens the dialog.
            boolean condition = isChinaUnicomPhoneNumber ? 1 < getValidateCodeBySMSCount : 1 < getValidateCodeByVoiceCount;
            if (condition) {//重新获取(获取语音，获取短信)解决方案
                String string = isChinaUnicomPhoneNumber ? "获取语音验证码" : "获取短信验证码";
                showSpPasswordLoginFailDialog(string);
            } else {//第一次获取验证码 或者 1,2次获取
                currentSendType = 1;
                // Sending on one channel zeroes the other channel's counter, so switching buttons
                // restarts that button's allowance.
                getValidateCodeBySMSCount = isChinaUnicomPhoneNumber ? getValidateCodeBySMSCount + 1 : 0; //如果是联通号码，每次加1，非联通 : 0 表示没有短信功能
                getValidateCodeByVoiceCount = isChinaUnicomPhoneNumber ? 0 : getValidateCodeByVoiceCount + 1;//如果是联通号码，0没有语音功能，非联通 : 每次加1
                String way = isChinaUnicomPhoneNumber ? "1" : "2";
                Logger.e(TAG, "getOtherCode: " + way);
                // The code field is null here, so the request only asks the server to send a code
                // on the chosen way.
                factorValidateNet(context, userName, passRas, null, way);
                startTimer();
            }
        }
    }

    //先用短信获取，获取验证码有问题，换成用语音获取
    public void getOtherCode(View view) {
        getCodeClickViewId = binding.tvGetOtherCodeWay.getId();
        if (!isRunTimer) {
            // Mirrors reacquire with the channels swapped. With isChinaUnicomPhoneNumber true the
            // voice counter starts at 0, so two taps in a row send (0→1→2) and the third opens the
            // dialog.
            boolean condition = isChinaUnicomPhoneNumber ? 1 < getValidateCodeByVoiceCount : 1 < getValidateCodeBySMSCount;
            if (condition) {//点击获取另外的验证码
                String string = isChinaUnicomPhoneNumber ? "获取短信验证码" : "获取语音验证码";
                showSpPasswordLoginFailDialog(string);
            } else {//第一次获取验证码 或者 1,2次获取
                currentSendType = 2;
                getValidateCodeBySMSCount = isChinaUnicomPhoneNumber ? 0 : getValidateCodeBySMSCount + 1;
                getValidateCodeByVoiceCount = isChinaUnicomPhoneNumber ? getValidateCodeByVoiceCount + 1 : 0;
                String way = isChinaUnicomPhoneNumber ? "2" : "1";
                Logger.e(TAG, "getOtherCode: " + way);
                factorValidateNet(context, userName, passRas, null, way);
                startTimer();
            }
        }
    }

    public void checkRememberSelected(View view) {
        // The stored default is the opposite of the current sendType (1 stores 2, 2 stores 1), and
        // it is written only when the box is checked.
        if (binding.checkBox.isChecked()) {
            if (sendType == 1) {//短信模式
                SPCommon.getCommon().put("default_factor_default_mode", 2);
            } else if (sendType == 2) {//语音模式
                SPCommon.getCommon().put("default_factor_default_mode", 1);
            }
        }
        // The change event is posted whether or not the box is checked, so listeners are notified
        // in both cases.
        LiveEventBus.get("livedatabus_weiwo_change_factor_mode").post(true);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view model, so
     * the ticks posted from the Timer thread update the bindings on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A positive count means the countdown is still running, so both buttons are greyed
            // and show the remaining seconds.
            if (msg.what > 0) {
                binding.tvReacquire.setBackgroundResource(R.color.gray_F3F3F3);
                binding.tvReacquire.setTextColor(context.getResources().getColor(R.color.weiwo_gray_666666));
                binding.tvGetOtherCodeWay.setTextColor(context.getResources().getColor(R.color.weiwo_gray_666666));
                // With currentSendType 1, sendType 1 and 42 seconds left, this reads as "SMS code
                // sent, retry after 42 seconds", and the other button offers the voice code with
                // (42).
                reacquireField.set(currentSendType == 1 ? (sendType == 1 ? "短信" : "语音") + "验证码已发送\n" + msg.what + "秒后重新获取" : "获取" + (sendType == 1 ? "短信" : "语音") + "验证码（" + msg.what + "）");
                getOtherCodeWayField.set(currentSendType == 1 ? ("获取" + (sendType == 1 ? "语音" : "短信") + "验证码（" + msg.what + "）") : (sendType == 1 ? "语音" : "短信") + "验证码已发送\n" + msg.what + "秒后重新获取");
            } else {
                binding.tvReacquire.setBackgroundResource(R.drawable.shape_background_blue_border_empty_radius2);
                binding.tvReacquire.setTextColor(Color.parseColor("#0380FE"));
                binding.tvGetOtherCodeWay.setTextColor(Color.parseColor("#0380FE"));
                // When the count reaches zero both labels fall back to their default channel
                // texts, chosen by isChinaUnicomPhoneNumber rather than by sendType.
                reacquireField.set(isChinaUnicomPhoneNumber ? "获取短信验证码" : "获取语音验证码");
                getOtherCodeWayField.set(isChinaUnicomPhoneNumber ? "获取语音验证码" : "获取短信验证码");
                // Cancelling here and clearing isRunTimer lets the next reacquire or getOtherCode
                // tap start a new countdown.
                timer.cancel();
                isRunTimer = false;
            }
        }
    };

    //300秒倒计时，每秒发送一次剩余秒数
    public void startTimer() {
        isRunTimer = true;
        timer = new Timer();
        // Zero delay with a 1000 ms period sends 300 at once, then one value lower each second, so
        // the 0 that resets the buttons arrives about 300 seconds later.
        timer.schedule(new TimerTask() {
            int i = 300;

            @Override
            public void run() {
                Message message = new Message();
                message.what = i--;
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }


    //二次校验
    public void factorValidateNet(Context context, String userName, String passRas, String editText, String way) {
        // The progress indicator shown here is dismissed in onFinish below.
        getShowProgressLiveEvent().postValue(true);

        String versionName = AppCommom.getCommom().getVersionName(ContextCommon.getCommom().getContext());
        model.factorValidateNet(context, userName, passRas, editText, versionName, way, new CallbackSucOrFail() {
            @Override
            public void success(String str) {
                try {
                    JSONObject response = new JSONObject(str);
                    LoginEvent loginEvent = new LoginEvent();
                    String ret = response.optString("ret");//返回码
                    // getString throws when "msg" is missing, which sends control to the catch
                    // block and its network-status toast instead of any ret branch.
                    String msg = response.getString("msg");//返回信息
                    loginEvent.setCode(ret);
                    if (ret.equals("1013")) {//用户名或密码错误
                        loginEvent.setMsg(!TextUtils.isEmpty(msg) ? msg : "帐号或密码不正确");
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "帐号或密码不正确" : msg);
                    } else if (ret.equals("0")) {//登录成功
                        // A "0" reply to a code-send request has no typed code, so it produces no
                        // toast and no navigation; only a successful verification posts the
                        // success event and finishes the screen.
                        if (!TextUtils.isEmpty(editText)) {//验证码验证
                            // After a gesture login the gesture flag is set and both automatic
                            // login and one-click login are turned off.
                            if (isLoginOnGesture) {//如果是手势登录
                                SPCommon.getCommon().put("is_set_gesture", true);//手势密码设置成功
                                SPCommon.getCommon("share").put("at_a_auto_login", false);//不自动登录
                                SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", false);//一键登录关闭
                            }
                            LiveEventBus.get("livedatabus_weiwo_login_factor_validate_success_tag").post(response);
                            // finish is delayed two seconds so that listeners of the success event
                            // can react before the screen closes.
                            new Handler().postDelayed(() -> finish(), 2000L);
                        }
                    } else if (ret.equals("2000")) {//验证码还在有效期
                        // The literal text "null" counts as an empty message, so the built-in
                        // wording is shown instead.
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) || "null".equals(msg) ? "验证码还在有效期" : msg);
                    } else if (ret.equals("1014")) {//验证码错误
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) || "null".equals(msg) ? "验证码错误" : msg);
                    } else {
                        loginEvent.setMsg(msg);
                        ToastCommon.getCommon().showShort(response.getString("msg"));
                        // Any unrecognised ret code shows the server message and appends the whole
                        // response to the network error file.
                        CrashHandler.writeNetErrorFile("登录接口->portal/handle_invitation:" + response.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // The toast distinguishes a poor connection from no connection by checking
                    // connectivity at the moment of failure.
                    boolean isNet = NetCheckUtil.checkNet(context);
                    ToastCommon.getCommon().showShort(isNet ? "网络信号不好，请稍后重试（101）" : "网络未连接，请检查网络！");
                }
            }

            @Override
            public void error(String errResult) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errResult) ? "网络信号不好，请稍后重试（101）" : errResult);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    private void saveLocalData() {//暂时没用
        SPCommon.getCommon("share").put("at_rem_p", false);
        SPCommon.getCommon("share").put("at_a_auto_login", false);
    }

    //一键登录
    public void oneClickLogin(View view) {
        getShowProgressLiveEvent().postValue(true);
        // On success the authorisation page is opened through startOauthActivity; otherLogin only
        // logs.
        PhoneManager.getInstance().checkMobileLogin(context, 10, new AuthInterface() {
            @Override
            public void onSuccess(String s) {


                Logger.e("oneClickLogin", "msg:" + s);

                getDismissProgressLiveEvent().postValue(true);
                startOauthActivity();
            }

            @Override
            public void otherLogin(String s) {
                Logger.e("oneClickLogin", "msg:" + s);
            }

            @Override
            public void onFail(int i, String s, int type) {
                getDismissProgressLiveEvent().postValue(true);
                // An unknown-province message or type 102001 opens a message dialog on the hosting
                // activity; this cast requires context to be a WeiWoBaseActivity.
                if (s.equals("unknow province!") || 102001 == type) {//未知省份/请使用联通手机流量进行一键登录
                    ((WeiWoBaseActivity) context).showMeaaageDialog(6001, "请使用联通手机流量进行一键登录！", view1 -> {
                        ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                        ((WeiWoBaseActivity) context).dismissProgressDialog();
                    });
                } else {
                    ToastCommon.getCommon().showShort("一键登录失败，请使用账号密码登录");
                }
            }

            @Override
            public void onFail(String s) {
                getDismissProgressLiveEvent().postValue(true);
                Logger.e("oneClickLogin", "msg:" + s);
                // The unknown-province message is not shown as a toast on this path.
                if (!s.equals("unknow province!")) {
                    ToastCommon.getCommon().showShort(s);
                }
            }

            @Override
            public void finish() {
                getDismissProgressLiveEvent().postValue(true);
            }

            @Override
            public void backLogin() {

            }
        });
    }


    //跳转授权登录页面
    public void startOauthActivity() {
        PhoneManager.getInstance().startOauthActivity(context, 15, new AuthInterface() {
            @Override
            public void onSuccess(String s) {//获取token
                // Only the length of the URL-encoded signature is logged; the signature itself is
                // not sent by this class.
                String signature = TrustAllCerts.parseSignature(ContextCommon.getCommom().getContext());
                try {
                    Log.d("LoginDebug", "onSuccess: signature length " + URLEncoder.encode(signature,"utf-8").length());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.d("LoginDebug", "msg: token received");
                // The token from the authorisation page is exchanged for a login in
                // getOneClickLogin.
                getOneClickLogin(context, s);
            }

            @Override
            public void otherLogin(String s) {

            }

            @Override
            public void onFail(int i, String s, int type) {
                getDismissProgressLiveEvent().postValue(true);
                // Both failure branches open the dialog activity without a call button; only code
                // 201001 gets the rate-limit text.
                if (i == 201001) {//您在10分钟内连续一键登录超过30次，请稍后再试或使用账号密码登录
                    jumpDialogNoCallPhone("一键登录失败，您在10分钟内连续一键登录超过30次，请稍后再试或使用账号密码登录");
                } else {
                    jumpDialogNoCallPhone("一键登录失败，如需一键登录，请先开启飞行模式，关闭后重新开启流通流量");
                }
            }

            @Override
            public void onFail(String type) {
                getDismissProgressLiveEvent().postValue(true);
                jumpDialogNoCallPhone("一键登录失败，如需一键登录，请先开启飞行模式，关闭后重新开启流通流量");
            }

            @Override
            public void finish() {
                getDismissProgressLiveEvent().postValue(true);

            }

            @Override
            public void backLogin() {

            }
        });
    }

    /**
     * Closes the authorisation dialog, then asks the model to log in with the one-click token.
     */
    public void getOneClickLogin(Context context, String token) {
        PhoneManager.getInstance().closeDialog();
        Handler progressHandler = new Handler();
        Runnable showProgress = () -> getShowProgressLiveEvent().postValue(true);
        // The spinner is delayed by one second and both callbacks cancel it first, so a reply
        // within a second never shows it.
        progressHandler.postDelayed(showProgress, 1000);
        model.oneClickLogin(context, token, new CallbackSucOrFail() {
            @Override
            public void success(String str) {
                progressHandler.removeCallbacks(showProgress);
                getDismissProgressLiveEvent().postValue(true);
                try {
                    JSONObject response = new JSONObject(str);
                    loginEvent = new LoginEvent();
                    String ret = response.optString("ret");//返回码
                    loginEvent.setCode(ret);
                    if (ret.equals("1107")) {//当前登录手机号未绑定账号，请联系管理员处理
                        jumpDialogByCallPhone("当前登录手机号未绑定账号，请联系管理员处理，");
                    } else if (ret.equals("0")) {//登录成功
                        // One-click login is recorded as enabled and automatic login as disabled
                        // before the login data is stored.
                        SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", true);
                        SPCommon.getCommon("share").put("at_a_auto_login", false);
                        // loginSuccess fills the loginEvent field created a few lines above; it
                        // must run before the success event is posted so the shared login info is
                        // ready.
                        loginSuccess(response);

                        LiveEventBus.get("livedatabus_weiwo_login_factor_validate_success_tag").post(response);
                        // The authorisation page is closed now, while this screen waits two
                        // seconds before it finishes.
                        PhoneManager.getInstance().closeActivity();//关闭授权登录页面
                        new Handler().postDelayed(() -> finish(), 2000L);
                    } else {
                        loginEvent.setMsg(response.getString("msg"));
                        jumpDialogNoCallPhone("网络开小差了，请稍后再试！");
                        CrashHandler.writeNetErrorFile("登录接口->portal/handle_invitation:" + response.toString());
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; no dialog or toast is shown on this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errResult) {
                progressHandler.removeCallbacks(showProgress);
                getDismissProgressLiveEvent().postValue(true);
                Log.d("LoginDebug", "error: "+errResult);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errResult) ? "网络信号不好，请稍后重试（101）" : errResult);
            }

        });
    }


    private void jumpMainActivity() {
        // The login info is serialised with fastjson and passed to the main screen; once it
        // arrives the authorisation page is closed and this screen finishes after two seconds.
        ARouter.getInstance().build("/main/WeiWoMainActivity").withBoolean("WeiWoMainActivity_weiwo_login_is_one_click_key", true).withString("WeiWoMainActivity_weiwo_login_info_key", JSON.toJSONString(weiWoLoginInfo)).navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                PhoneManager.getInstance().closeActivity();
                new Handler().postDelayed(() -> finish(), 2000L);
            }
        });
    }

    //跳转对话框(拨打电话)
    private void jumpDialogByCallPhone(String content) {
        Intent intent = new Intent(context, DialogActivity.class);
        // The extra "dialog_activity_iscall_tag_key" set to true is the only difference from
        // jumpDialogNoCallPhone.
        intent.putExtra("dialog_activity_iscall_tag_key", true);
        intent.putExtra("dialog_activity_content_str_key", content);
        context.startActivity(intent);
    }

    //跳转对话框(登录失败)
    private void jumpDialogNoCallPhone(String content) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("dialog_activity_content_str_key", content);
        context.startActivity(intent);
    }

    //显示二次验证码失败弹框
    private void showSpPasswordLoginFailDialog(String str) {
        if (spPasswordLoginFailDialog != null) {
            if (spPasswordLoginFailDialog.isShowing()) {
                spPasswordLoginFailDialog.dismiss();
            }
            spPasswordLoginFailDialog = null;
        }
        // The dialog gets the account, the explanation text, phoneNumber, the alternate-channel
        // label str and a close label; the first listener only closes, and the second closes and
        // then triggers the opposite code button.
        spPasswordLoginFailDialog = new SpPasswordLoginFailDialog(context,//如果无法收到验证码，请联系管理员处理，联系电话
                WeiWoUserUtils.getAccount(), "如果您无法收到验证码，请联系管理员处理，联系电话: ", phoneNumber,
                str, "关闭", view -> {
            dialogDismiss();
        }, view -> {//换另一种方式获取验证码
            dialogDismiss();
            // dialogDismiss zeroes both counters before this runs, so the triggered button's count
            // check passes and it can send a code at once.
            callOtherViewOnClick();
        });
        spPasswordLoginFailDialog.show();
    }

    //点击另外一个功能View
    private void callOtherViewOnClick() {
        // The button that opened the dialog is compared with both ids, and the click listener of
        // the other one is run; if neither matches, nothing is clicked.
        if (binding.tvReacquire.getId() == getCodeClickViewId) {
            binding.tvGetOtherCodeWay.callOnClick();
        } else if (binding.tvGetOtherCodeWay.getId() == getCodeClickViewId) {
            binding.tvReacquire.callOnClick();
        }
    }

    //关闭对话框
    private void dialogDismiss() {
        if (spPasswordLoginFailDialog != null) {
            spPasswordLoginFailDialog.dismiss();//关闭二次验证码失败跳转
            // Both counters are reset to 0 whenever the dialog is closed, so every button gets a
            // fresh allowance afterwards.
            getValidateCodeBySMSCount = 0;
            getValidateCodeByVoiceCount = 0;
            spPasswordLoginFailDialog = null;
        }
    }


    private void loginSuccess(JSONObject response) {
        // optString yields an empty string for a missing key and optInt yields 0, so absent fields
        // do not abort the copy.
        loginEvent.setId(response.optString("id"));
        loginEvent.setAccount(response.optString("account"));
        loginEvent.setName(response.optString("name"));
        loginEvent.setAccess_token(response.optString("access_token"));
        loginEvent.setUser_token(response.optString("user_token"));
        loginEvent.setExpire_in(response.optString("expire_in"));
        loginEvent.setArea_id(response.optString("area_id"));
        loginEvent.setArea_name(response.optString("area_name"));
        loginEvent.setCounty_id(response.optString("county_id"));
        loginEvent.setCounty_name(response.optString("county_name"));
        loginEvent.setSession_id(response.optString("session_id"));
        loginEvent.setFull_org_name(response.optString("full_org_name"));
        loginEvent.setSetAreaInfo(response.optBoolean("is_setAreaInfo", false));
        loginEvent.setPhone(response.optString("phone"));
        loginEvent.setRole(response.optInt("role"));
        // salt is set only when the array is present, so the event keeps its previous salt value
        // otherwise.
        JSONArray salt = response.optJSONArray("salt");
        if (salt != null) {
            ArrayList<String> saltList = new ArrayList<>();
            for (int i = 0; i < salt.length(); i++) {
                saltList.add(salt.optString(i));
            }
            loginEvent.setSalt(saltList);
        }
        String blockJson = FileCommon.getCommom().getJsonFromAssets(context, "blocks.json");
        JSONArray blocksArray = null;
        try {
            // If blocks.json cannot be parsed, blocksArray stays null and getAndBuildBlocks
            // switches to the defaults.
            blocksArray = new JSONArray(blockJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getAndBuildBlocks(blocksArray, loginEvent);

        // The filled event is stored in the login info, which is then shared through
        // LocalConstants and the static App field.
        weiWoLoginInfo.setLoginInfo(loginEvent);
        LocalConstants.getInstance().setWeiWoLoginInfo(weiWoLoginInfo);
        App.appWeiWoLoginInfo = weiWoLoginInfo;

        if (!TextUtils.isEmpty(localLoginContentStr)) {
            // A value that passes the phone check marks the last login as by phone and is stored
            // as the phone; any other value is stored as the user name.
            if (MobileInfoCommon.getCommom().isPhoneLegal(localLoginContentStr)) {
                SPCommon.getCommon("security_prefs").put("sp_lase_login_way_phone_pass", true);
                LocalConstants.getInstance().getWeiWoLoginInfo().setPhone(localLoginContentStr);
            } else {
                SPCommon.getCommon("security_prefs").put("sp_lase_login_way_phone_pass", false);
                LocalConstants.getInstance().getWeiWoLoginInfo().setUser(localLoginContentStr);
            }
        }
    }

    //构建首页模块列表，为空时使用loginRequest.json中的默认模块
    private void getAndBuildBlocks(JSONArray blocksArray, LoginEvent loginEvent
    ) {
        try {
            // A null or empty array is replaced by the "blocks" array of loginRequest.json; if
            // that also fails to parse, the outer catch skips setBlocks entirely.
            if (blocksArray == null || blocksArray.length() == 0) {
                String loginRequest = FileCommon.getCommom().getJsonFromAssets(context, "loginRequest.json");
                blocksArray = new JSONObject(loginRequest).getJSONArray("blocks");
            }
            ArrayList<HomePageBlocksBean> homePageBlocksBeans = new ArrayList<>();
            // An entry that throws a JSONException is dropped and the loop continues, so an array
            // of three entries with one missing "order" gives two beans.
            for (int i = 0; i < blocksArray.length(); i++) {
                try {
                    JSONObject jsonObject = blocksArray.getJSONObject(i);
                    HomePageBlocksBean homePageBlocksBean = new HomePageBlocksBean();
                    homePageBlocksBean.setBlock_id(jsonObject.get("block_id").toString());
                    homePageBlocksBean.setBlock_name(jsonObject.get("block_name").toString());
                    // is_show, is_edit and order are cast straight to Integer, so these values
                    // must be JSON integers.
                    homePageBlocksBean.setIs_show((Integer) jsonObject.get("is_show"));
                    homePageBlocksBean.setIs_edit((Integer) jsonObject.get("is_edit"));
                    homePageBlocksBean.setOrder((Integer) jsonObject.get("order"));
                    homePageBlocksBeans.add(homePageBlocksBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The list keeps the array order; the "order" value is only copied into each bean and
            // is not used for sorting here.
            loginEvent.setBlocks(homePageBlocksBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        // Only the base behaviour runs; this class adds nothing on pause.
        super.onPause();

    }
}
