/*
 * Runs the login screen: it switches between the gesture-lock view and the other login pages,
 * checks a drawn gesture with the server, and then finishes the login. After a gesture passes, it
 * runs factor validation with the remembered account and password. That either opens the
 * second-factor screen or completes the login straight away. Completing a login builds a
 * LoginEvent from the server JSON and attaches home-page blocks to it. It stores the result in
 * LocalConstants, App and shared preferences, then opens the main activity and finishes this
 * screen. The constructor loads user_id, user and pass, and every later step reads those fields;
 * isLoginOnGesture records whether the current attempt began from a gesture.
 */
package com.evberia.module.weiwo.login.viewModel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.LoginEvent;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.CommonUtils;
import com.evberia.module.weiwo.base.utils.FileUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.SymmetricEncoder;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.GestureLockViewGroup;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityLoginBinding;
import com.evberia.module.weiwo.login.fragment.WeiWoCardPasswordFragment;
import com.evberia.module.weiwo.login.model.WeiWoLoginModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WeiWoLoginViewModel extends WeiWoBaseViewModel<WeiwoActivityLoginBinding, WeiWoLoginModel> {

    /**
     * Delay in milliseconds before lockViewRest clears the lock view, so the user sees the
     * finished or error pattern for a moment.
     */
    private static final int DURATION = 1000;
    /**
     * Checked only by oneClickLogin, which expects a WeiWoCardPasswordFragment at index 1.
     */
    public List<Fragment> list;

    //判断手势是否可以以至
    public boolean selectTrue = false;
    //判断登陆方式
    public boolean isValidateToLogin = false;
    //判断手势帐号的标识
    public String handPass = null;
    //帐号
    public String account = null;
    //设置选中的页面
    public int position = 0;
    //判断是不是从解锁页面登录进去的
    boolean isLoginOnGesture = false;

    public String user_id;
    public String user;
    public String pass;
    LoginEvent loginEvent;

    public WeiWoLoginInfo weiWoLoginInfo;

    /**
     * Created on the constructing thread's Looper, so lockViewRest's delayed reset runs on that
     * thread.
     */
    private Handler handler = new Handler();

    public WeiWoLoginViewModel(Application application) {
        super(application);
        model = new WeiWoLoginModel();
        // Server-side user id from the current login info. onFinish prefers it over user when
        // choosing which account to check.
        user_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser();
        user = SPCommon.getCommon("security_prefs").getString("sp_local_loggin_key");
        // The password is read from "security_prefs" under the account name itself. loginSuccess
        // writes it back under the same key.
        pass = SPCommon.getCommon("security_prefs").getString(user);
        weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        Logger.e(TAG, "selectTrue:" + selectTrue);
    }

    //通过其它方式登录
    public void otherLogin(View view) {
        changeLoginWay();
    }

    //切换登陆方式
    public void changeLoginWay() {
        // The three main containers each flip between VISIBLE and GONE, so two calls restore the
        // original layout.
        binding.loginWayWiewpager.setVisibility(binding.loginWayWiewpager.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.llOneClickLogin.setVisibility(binding.llOneClickLogin.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.rlGestureLayout.setVisibility(binding.rlGestureLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // This line and the two below read rlGestureLayout after the line above has already
        // flipped it. Moving them above that line would invert the link text and the tips.
        binding.tvLoginOtherWay.setVisibility(binding.rlGestureLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.llLoginTips.setVisibility(binding.rlGestureLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.tvLoginOtherWay.setText(binding.rlGestureLayout.getVisibility() == View.VISIBLE ? R.string.weiwo_account_password_way : R.string.weiwo_other_login_way);
    }

    public void initLockView() {
        binding.lockView.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onUnLock(String gesturePwd) {

            }

            @Override
            public void onTypeInTwice(String gesturePwd, boolean isSuccess) {

            }

            @Override
            public void onFinish(String gesturePwd) {
                // Patterns shorter than four points are rejected locally with status 4.
                // lockViewRest later turns status 4 back into 1 and clears the view.
                if (gesturePwd.length() < 4) {
                    binding.lockView.setStatus(4);
                    lockViewRest();
                } else {
                    // Both identifiers must be empty to fail. For example, user_id "" and user
                    // "abc" leads to a check against "abc".
                    if (TextUtils.isEmpty(user_id) && TextUtils.isEmpty(user)) {
                        lockViewRest();
                        ToastCommon.getCommon().showShort("获取用户数据失败！");
                    } else {
                        isLoginOnGesture = true;
                        checkGesture(TextUtils.isEmpty(user_id) ? user : user_id, gesturePwd);
                    }
                }
            }

            @Override
            public void onError() {
                ToastCommon.getCommon().showShort("密码长度不够！");
            }

            @Override
            public void onTypeInOnce(String gesturePwd) {

            }
        });
    }

    //验证码方式登录
    public void selectVerification(View view) {
        binding.loginWayWiewpager.setCurrentItem(0);
    }

    //密码方式登录
    public void selectPassword(View view) {
        binding.loginWayWiewpager.setCurrentItem(1);
    }

    //会议方式登录
    public void selectMeeting(View view) {
        binding.loginWayWiewpager.setCurrentItem(2);
    }

    //检验用户手势密码
    public void checkGesture(String user, String gesturePass) {
        // Shows progress here. Both success and error end in onFinish, which posts the dismiss
        // event.
        getShowProgressLiveEvent().postValue(true);

        model.checkGesture(context, user, gesturePass, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String loginEvent) {
                try {
                    Logger.e(WeiWoLoginViewModel.this.TAG, "response:" + loginEvent);
                    JSONObject jsonObject = JSON.parseObject(loginEvent);
                    // Only ret "0" counts as a valid gesture. A missing ret gives an empty string
                    // and takes the failure branch.
                    if (!TextUtils.isEmpty(jsonObject.getString("ret")) && "0".equals(jsonObject.getString("ret"))) {
                        String versionName = AppCommom.getCommom().getVersionName(ContextCommon.getCommom().getContext());
                        // A valid gesture still needs a stored account and password, because
                        // factor validation sends them. Without both, the dialog below brings back
                        // the other login pages.
                        if (!TextUtils.isEmpty(WeiWoLoginViewModel.this.user) && !TextUtils.isEmpty(pass)) {
                            // The empty validation code and type "0" start the first factor step;
                            // the reply decides whether a second factor is needed.
                            getFactorValidateCode(WeiWoLoginViewModel.this.context, WeiWoLoginViewModel.this.user, pass, "", versionName, "0");

                        } else {
                            ((WeiWoBaseActivity) WeiWoLoginViewModel.this.context).showMeaaageDialog(6001,
                                    "手势密码登录失败，请使用其他方式登录！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.lockView.setVisibility(View.GONE);
                                    binding.loginWayWiewpager.setVisibility(View.VISIBLE);
                                    binding.llOneClickLogin.setVisibility(View.VISIBLE);
                                    ((WeiWoBaseActivity) WeiWoLoginViewModel.this.context).dismissMeaaageDialog();
                                }
                            });
                            isLoginOnGesture = false;
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "手势密码登录失败" : msg);
                        lockViewRest();
                        isLoginOnGesture = false;
                    }
                } catch (Exception e) {
                    // A parse failure in this callback only clears the flag. It shows no toast and
                    // leaves the lock view as drawn.
                    e.printStackTrace();
                    isLoginOnGesture = false;
                }
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort(errorString);
                lockViewRest();
                isLoginOnGesture = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WeiWoLoginViewModel.this.getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    private void getFactorValidateCode(Context context, String user, String pass, String validateCode, String versionName, String type) {
        // Only the copy sent to the server is encrypted; the plain pass parameter is kept for the
        // later calls below.
        String encryptedPass = SymmetricEncoder.encryptByPublic(pass);
        model.factorValidate(context, user, encryptedPass, validateCode, versionName, type, new CallbackSucOrFail() {
            @Override
            public void success(String loginEvent) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(loginEvent);
                    String ret = jsonObject.optString("ret");
                    String msg = jsonObject.optString("msg");
                    String phone = jsonObject.optString("phone");
                    int login_type = jsonObject.optInt("login_type");
                    // Defaults to 1 because getInt throws when "sendType" is missing; the catch
                    // below keeps that default.
                    int sendType = 1;
                    try {
                        sendType = jsonObject.getInt("sendType");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // optString returns "" for a missing ret, so equals never sees null here.
                    // Reply handling: ret "0" with login_type 2 goes to the second-factor screen,
                    // ret "0" with any other type logs in, ret "2000" means a code is still valid
                    // and also goes to that screen, and anything else fails.
                    if (ret.equals("0")) {
                        if (2 == login_type) {
                            // isLoginOnGesture stays true on this path so the next screen receives
                            // it.
                            jumpFactorValidate(user, pass, validateCode, phone, sendType);
                        } else {
                            isLoginOnGesture = false;
                            loginSuccess(jsonObject);
                        }
                    } else if (ret.equals("2000")) {
                        // The literal "null" is also treated as a missing message.
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) || "null".equals(msg) ? "验证码还在有效期" : msg);
                        jumpFactorValidate(user, pass, validateCode, phone, sendType);

                    } else {
                        isLoginOnGesture = false;
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "登录失败！" : msg);
                    }
                } catch (Exception e) {
                    isLoginOnGesture = false;
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String loginEvent) {
                isLoginOnGesture = false;
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(loginEvent) ? "网络信号不好，请稍后重试（101）" : loginEvent);
            }
        });
    }

    //跳转二次鉴权
    public void jumpFactorValidate(String user, String pwd, String verification, String phone, int sendType) {
        // Sends every value the second-factor screen needs as route extras; the navigation uses no
        // callback, so this screen stays open.
        ARouter.getInstance().build("/login/WeiWoFactorValidateActivity")
                .withString("WeiWoFactorValidateActivity_userName_key", user)
                .withString("WeiWoFactorValidateActivity_passRas_key", pwd)
                .withString("WeiWoFactorValidateActivity_verifiCode_key", verification)
                .withString("WeiWoFactorValidateActivity_phone_key", phone)
                .withBoolean("WeiWoFactorValidateActivity_isLoginOnGesture_key", isLoginOnGesture)
                .withInt("WeiWoFactorValidateActivity_send_type_key", sendType)
                .navigation();
    }

    public void lockViewRest() {
        // Runs after DURATION so the user sees the final pattern. The null checks cover a binding
        // that is gone by the time the runnable fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null && binding.lockView != null) {
                    if (binding.lockView.getCurrentStatus() == 4) {
                        binding.lockView.setStatus(1);
                    }
                    binding.lockView.reset();
                    binding.lockView.invalidate();
                }
            }
        }, DURATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Schedules a clear on pause so a half-drawn pattern is not left on screen.
        lockViewRest();
    }

    private void loginByPassword(String user, String pass) {
        // Reassigns the parameter only. The pass field that loginSuccess saves keeps its value.
        pass = SymmetricEncoder.encryptByPublic(pass);
        // Request type 101. Replies: ret "1013" means bad credentials, "0" means success, and
        // anything else is recorded and logged to the net-error file.
        model.loginByPassword(context, user, pass, 101, new CallbackSucOrFail() {
            @Override
            public void success(String loginEvent) {
                try {

                    org.json.JSONObject json = new org.json.JSONObject(loginEvent);
                    // A fresh LoginEvent holding the ret code. initLoginEvent reuses this object
                    // instead of replacing it.
                    WeiWoLoginViewModel.this.loginEvent = new LoginEvent();
                    String retCode = json.optString("ret");
                    // getString throws when "msg" is absent. The catch below then swallows it, so
                    // no toast appears for that reply.
                    String msg = json.getString("msg");
                    WeiWoLoginViewModel.this.loginEvent.setCode(retCode);

                    if (retCode.equals("1013")) {
                        WeiWoLoginViewModel.this.loginEvent.setMsg(!TextUtils.isEmpty(msg) ? msg : "帐号或密码不正确");
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "帐号或密码不正确" : msg);
                    } else if (retCode.equals("0")) {
                        loginSuccess(json);
                    } else {
                        WeiWoLoginViewModel.this.loginEvent.setMsg(json.getString("msg"));
                        ToastCommon.getCommon().showShort(json.getString("msg"));
                        CrashHandler.writeNetErrorFile("登录接口->portal/handle_invitation:" + json.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void error(String loginEvent) {
                new RuntimeException(loginEvent);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(loginEvent) ? "网络信号不好，请稍后重试（101）" : loginEvent);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the progress indicator after both success and error.
                getDismissProgressLiveEvent().call();
            }
        });
    }

    //登录成功
    public void loginSuccess(org.json.JSONObject json) {
        // Must run first, because the steps below add blocks to loginEvent and copy it into
        // weiWoLoginInfo.
        initLoginEvent(json);
        String jsonData = FileCommon.getCommom().getJsonFromAssets(context, "blocks.json");
        JSONArray blocks = null;
        try {
            // If the asset is missing or malformed, blocks stays null and getAndBuildBlocks loads
            // its fallback file.
            blocks = new JSONArray(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getAndBuildBlocks(blocks, loginEvent);
        weiWoLoginInfo.setLoginInfo(loginEvent);
        LocalConstants.getInstance().setWeiWoLoginInfo(weiWoLoginInfo);
        // The same info object is stored in LocalConstants and in App's static field, so both
        // point at this login.
        App.appWeiWoLoginInfo = weiWoLoginInfo;
        LocalConstants.getInstance().getWeiWoLoginInfo().setUser(user);

        boolean setRemPass = SPCommon.getCommon("share").getBoolean("at_rem_p");
        // Saves the current pass field under the account name, which is the key the constructor
        // reads on the next launch. Only when "at_rem_p" is set are the generic password and
        // last-account keys also updated.
        SPCommon.getCommon("security_prefs").put(user, pass);
        if (setRemPass) {
            SPCommon.getCommon("security_prefs").put("password", pass);
            SPCommon.getCommon("security_prefs").put("sp_local_loggin_key", user);
        }
        // Passes the login info to the main activity as a JSON string. This screen finishes only
        // once navigation arrives, so a failed route leaves it open.
        ARouter.getInstance().build("/main/WeiWoMainActivity")
                .withString("WeiWoMainActivity_weiwo_login_info_key", JSON.toJSONString(weiWoLoginInfo))
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }


    //更新登录结果
    private void initLoginEvent(org.json.JSONObject json) {
        // Keeps an existing event, such as the one loginByPassword created with its ret code, and
        // fills in the user fields. A missing key gives "" (or 0 for role, false for
        // is_setAreaInfo).
        if (loginEvent == null) loginEvent = new LoginEvent();
        loginEvent.setId(json.optString("id"));
        loginEvent.setAccount(json.optString("account"));
        loginEvent.setName(json.optString("name"));
        loginEvent.setAccess_token(json.optString("access_token"));
        loginEvent.setUser_token(json.optString("user_token"));
        loginEvent.setExpire_in(json.optString("expire_in"));
        loginEvent.setArea_id(json.optString("area_id"));
        loginEvent.setArea_name(json.optString("area_name"));
        loginEvent.setCounty_id(json.optString("county_id"));
        loginEvent.setCounty_name(json.optString("county_name"));
        loginEvent.setSession_id(json.optString("session_id"));
        loginEvent.setFull_org_name(json.optString("full_org_name"));
        loginEvent.setSetAreaInfo(json.optBoolean("is_setAreaInfo", false));
        loginEvent.setPhone(json.optString("phone"));
        loginEvent.setRole(json.optInt("role"));

        // Salt is set only when the reply holds an array; otherwise any earlier salt list on a
        // reused event stays.
        JSONArray jsonArray = json.optJSONArray("salt");
        if (jsonArray != null) {
            ArrayList<String> salt = new ArrayList<>();
            for (int m = 0; m < jsonArray.length(); m++) {
                salt.add(jsonArray.optString(m));
            }
            loginEvent.setSalt(salt);
        }
    }

    private void getAndBuildBlocks(JSONArray blocks, LoginEvent loginEvent) {
        //如果登录没有返回模版块模块则获取本地默认的模块
        try {
            // Falls back to the "blocks" array in VerificationCodeLoginRequest.json when nothing
            // was parsed or the array is empty.
            if (blocks == null || blocks.length() == 0) {
                String jsonData = FileCommon.getCommom().getJsonFromAssets(context, "VerificationCodeLoginRequest.json");
                org.json.JSONObject mobileJson = new org.json.JSONObject(jsonData);
                blocks = mobileJson.getJSONArray("blocks");
            }
            ArrayList<HomePageBlocksBean> homePageBlocks = new ArrayList<>();
            for (int i = 0; i < blocks.length(); i++) {
                org.json.JSONObject block;
                try {
                    // A block missing a key is skipped by the inner catch and the loop moves on.
                    // is_show, is_edit and order are cast to Integer, so they must be JSON
                    // integers.
                    block = blocks.getJSONObject(i);
                    HomePageBlocksBean homePageBlocksBean = new HomePageBlocksBean();
                    homePageBlocksBean.setBlock_id(block.get("block_id").toString());
                    homePageBlocksBean.setBlock_name(block.get("block_name").toString());
                    homePageBlocksBean.setIs_show((Integer) block.get("is_show"));
                    homePageBlocksBean.setIs_edit((Integer) block.get("is_edit"));
                    homePageBlocksBean.setOrder((Integer) block.get("order"));
                    homePageBlocks.add(homePageBlocksBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Replaces the event's block list; it is empty if every block failed.
            loginEvent.setBlocks(homePageBlocks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //上传功能使用信息
    public void uploadFunctionUsed() {
        // The usage log lives in the app's external "Cache" directory.
        String filePath = context.getExternalFilesDir("Cache").toString() + File.separator;
        String userOptStr = CommonUtils.readJsonFile(filePath + "useLog.json");
        // Square brackets turn the file's contents into a JSON array for upload. The file is
        // deleted on both success and error, so a failed upload does not retry those entries.
        model.uploadUseLog(context, "[" + userOptStr + "]", new CallbackSucOrFail() {
            @Override
            public void success(String entity) {
                FileUtils.deleteFile(filePath + "useLog.json");
            }

            @Override
            public void error(String errorSting) {
                FileUtils.deleteFile(filePath + "useLog.json");
            }
        });

    }

    public void changeSelectTab(ImageView iconView, int resouseId, TextView titleText, int textScolor) {
        // Resets all three tab icons and titles to the normal state first; the two lines at the
        // end then highlight the chosen tab.
        binding.ivVerificationIcon.setImageResource(R.mipmap.icon_verification_indicator_normal);
        binding.ivPasswordIcon.setImageResource(R.mipmap.icon_password_indicator_normal);
        binding.ivMeetinngIcon.setImageResource(R.mipmap.icon_meeting_indicator_normal);
        binding.tvVerificationIndexTitle.setTextColor(context.getResources().getColor(R.color.gray737373));
        binding.tvPasswordIndexTitle.setTextColor(context.getResources().getColor(R.color.gray737373));
        binding.tvMeetingIndexTitle.setTextColor(context.getResources().getColor(R.color.gray737373));
        titleText.setTextColor(textScolor);
        iconView.setImageResource(resouseId);
    }

    public void oneClickLogin(View view) {
        // Does nothing unless list has at least two entries and the second one is a
        // WeiWoCardPasswordFragment; otherwise the one-click action is delegated to it.
        if (list != null && list.size() > 1 && list.get(1) instanceof WeiWoCardPasswordFragment) {
            ((WeiWoCardPasswordFragment) list.get(1)).oneClickLogin();
        }
    }
}
