/*
 * Logs a user in by username through chained requests. login posts the username and a fixed app
 * version to the main service. On success it loads the returned user info into the shared
 * ApplicationValue fields and calls getToken, which fetches a token and region id from a second
 * service and then derives userCode from the user's area number. Accounts with no area number
 * either open RegionSelectActivity or may have their area set from App.province through
 * changeAreaNo. The listener stored by login gets 0, -1 or -2.
 */
package com.obvibex.oss2.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.bean.UserInfoBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LoginUtils {
    /**
     * Hosts every toast and dialog, is finished on some failures, and receives the region picker's
     * result for request code 100.
     */
    private final Activity context;

    public LoginUtils(Activity context) {
        this.context = context;
    }

    /**
     * Logs in with no listener, so outcomes appear only as toasts and dialogs.
     */
    public void login(String user){
        login(user,null);
    }

    /**
     * Read by the callbacks in getToken. Each login call replaces it, and a direct getToken call
     * reports to whatever the last login stored.
     */
    private OnFinishListener mFinishListener;
    public void login(final String user,OnFinishListener onFinishListener){
        this.mFinishListener=onFinishListener;
        NetService retrofit = HttpUtils.getRetrofit(Urls.main, 60).create(NetService.class);
        UserInfoBean bean=new UserInfoBean();
        bean.setUsername(user);
        // The version string is hard-coded and sent with every login request.
        bean.setVersion("Android/V2.5.1");
        String json = GsonUtils.getGson().toJson(bean);
        Observable<BaseBean> observable = retrofit.universalPostNoUid("pdaLogin!loginWithUsername.interface", json);
        HttpUtils<BaseBean> baseUtils = new HttpUtils<>();
        baseUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean bean) {
                // Result "0" means success, and info then holds JSON user data; on any other
                // result info is the message shown in the dialog.
                if ("0".equals(bean.getResult())) {
                    ValueUtils.initApplicationValue(context, GsonUtils.jsonToMap(bean.getInfo()));
                    // initQX and getToken both read ApplicationValue.userInfo, so they come after
                    // the returned info is loaded.
                    ValueUtils.initQX(ApplicationValue.userInfo);
                    getToken(user);
                } else {
                    // The listener hears -2 before the dialog appears; confirming the dialog
                    // (button 0) finishes the host activity.
                    if (mFinishListener != null) {
                        mFinishListener.onFinish(-2);
                    }
                    CommonDialog.newInstance()
                            .setTitle("登录失败").setContent(bean.getInfo())
                            .setShowMiddle(false).setShowCancel(false).setCanCancel(false)
                            .setPositive("确认").setListener((dialog, which) -> {
                        if (which == 0) {
                            context.finish();
                        }
                    }).show(context.getFragmentManager());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures report -1 and leave the activity open.
                Toast.makeText(context, "网络异常，" + e.getMessage(), Toast.LENGTH_SHORT).show();
                if (mFinishListener != null) {
                    mFinishListener.onFinish(-1);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Exchanges the account name for a token without a password. On success it fills
     * ApplicationValue.token and regionId and then sets userCode from the user's area number.
     */
    public void getToken(String account){
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-passive-res-manage/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", account);
        Observable<UniversalBean> observable = netService.universalPost("noPasswordLogin", GsonUtils.getJsonBody(map));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                // This service signals success with code 200, unlike the "0" result string the
                // main service uses.
                if (bean.getCode() == 200) {
                    HashMap<String, Object> tokenMap = GsonUtils.objectToMap(bean.getData());
                    ApplicationValue.token = StrUtils.getIntStr(tokenMap.get("token"));
                    ApplicationValue.regionId = StrUtils.getStr(tokenMap.get("regionId"));
                    String areano = StrUtils.getStr(ApplicationValue.userInfo.get("areano"));
                    // An empty or "0" area number marks an account with no fixed area. For
                    // example, if areaflag is "1" the region picker opens; otherwise userCode
                    // becomes "01", and if App.province maps to a code, changeAreaNo is sent.
                    if ("".equals(areano) || "0".equals(areano)) {
                        if ("1".equals(ApplicationValue.userInfo.get("areaflag"))) {
                            Intent intent = new Intent(context, RegionSelectActivity.class);
                            // The host activity's onActivityResult receives the picked code under
                            // the "code" extra; this method does not wait for it.
                            context.startActivityForResult(intent, 100);
                        } else {
                            ApplicationValue.userCode = "01";
                            String userCodeByProvince = ApplicationValue.getUserCodeByProvince(App.province);
                            if (!"".equals(userCodeByProvince)) {
                                // changeAreaNo runs asynchronously, so userCode stays "01" until
                                // its success overwrites it, after onFinish(0) below has already
                                // fired.
                                changeAreaNo(userCodeByProvince);
                            }
                        }
                    } else {
                        // Only the first two characters become userCode: for example, "0B12" gives
                        // "0B", while "7" stays "7".
                        if (areano.length()>2){
                            ApplicationValue.userCode = areano.substring(0, 2);
                        }else {
                            ApplicationValue.userCode = areano;
                        }
                    }
                    // Reports 0 even while the region picker is still open or changeAreaNo is
                    // still pending.
                    if (mFinishListener != null){
                        mFinishListener.onFinish(0);
                    }
                } else {
                    // The token is cleared on both failure paths, so a token from an earlier login
                    // is not left in place.
                    ApplicationValue.token = null;
                    Toast.makeText(context, "获取Token失败，" + bean.getData(), Toast.LENGTH_SHORT).show();
                    if (mFinishListener != null) {
                        mFinishListener.onFinish(-2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ApplicationValue.token = null;
                Toast.makeText(context, "网络异常，" + e.getMessage(), Toast.LENGTH_SHORT).show();
                if (mFinishListener != null) {
                    mFinishListener.onFinish(-1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * onFinish receives 0 on success, -1 on a network error and -2 when the login or token request
     * is rejected.
     */
    public interface OnFinishListener{
        void onFinish(int code);
    }

    /**
     * Asks the main service to set the user's area number, sending ApplicationValue.UID. userCode
     * takes the new value only when the result is "0".
     */
    public void changeAreaNo(final String areaNo) {
        NetService retrofit = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("areano", areaNo);
        Observable<BaseBean> observable = retrofit.universalPost("pdaLogin!changeAreano.interface", GsonUtils.getGson().toJson(map), ApplicationValue.UID);
        HttpUtils<BaseBean> baseUtils = new HttpUtils<>();
        baseUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean bean) {
                if ("0".equals(bean.getResult())) {
                    ApplicationValue.userCode = areaNo;
                } else {
                    CommonDialog.newInstance()
                            .setTitle("设置区域失败").setContent(bean.getInfo())
                            .setShowMiddle(false).setShowCancel(false).setCanCancel(false)
                            .setPositive("确认").setListener((dialog, which) -> {
                        if (which == 0) {
                            // A rejected change (once confirmed) and a network error both finish
                            // the host activity.
                            context.finish();
                        }
                    }).show(context.getFragmentManager());
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                context.finish();
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
