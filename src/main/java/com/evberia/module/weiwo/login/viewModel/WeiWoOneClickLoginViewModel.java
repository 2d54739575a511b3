/*
 * Handles the server reply to a one-click login token and turns a successful reply into a stored
 * login session before opening the main screen. getOneClickLogin sends the token through the model
 * and reads the reply's ret code: "0" goes to loginSuccess, other codes show a toast, and a
 * network error or any exception while handling the reply sends the user to the regular login
 * screen through jumpDefaultLogin. loginSuccess fills the shared loginEvent field from the reply
 * with initLoginEvent and adds home page blocks from asset files with getAndBuildBlocks. It then
 * saves the result to LocalConstants, App and preferences before navigating.
 */
package com.evberia.module.weiwo.login.viewModel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.LoginEvent;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.PhoneManager;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.login.actvity.WeiWoOneClickLoginActivity;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityOneClickLoginBinding;
import com.evberia.module.weiwo.login.model.WeiWoOneClickLoginModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoOneClickLoginViewModel extends WeiWoBaseViewModel<WeiwoActivityOneClickLoginBinding, WeiWoOneClickLoginModel> {
    /**
     * Created fresh for each reply in getOneClickLogin, so the ret code set there is kept when
     * initLoginEvent fills the remaining fields on the same object.
     */
    private LoginEvent loginEvent;
    /**
     * Loaded from the LocalConstants singleton at construction; loginSuccess calls setLoginInfo on
     * it with no null check and then writes it back to the singleton.
     */
    public WeiWoLoginInfo weiWoLoginInfo;

    public WeiWoOneClickLoginViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoOneClickLoginModel();
        weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
    }

    public WeiWoOneClickLoginViewModel(@NonNull Application application, WeiWoOneClickLoginModel model) {
        super(application, model);
        weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
    }

    /**
     * 一键登录接口
     * @param context 上下文
     * @param token 登录凭证
     */
    public void getOneClickLogin(Context context, String token) {
        model.oneClickLogin(context, token, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try{
                    JSONObject returnJson = new JSONObject(resultString);
                    loginEvent = new LoginEvent();
                    //判断返回码
                    String ret = returnJson.optString("ret");
                    loginEvent.setCode(ret);
                    // This method treats 1013 as a wrong account or password; it only shows a
                    // toast, and the screen stays open.
                    if (ret.equals("1013")) {
                        loginEvent.setMsg("帐号或密码不正确");
                        ToastCommon.getCommon().showShort("帐号或密码不正确");
                    }else if(ret.equals("0")){
                        loginSuccess(returnJson);
                    }else{
                        // getString throws if "msg" is missing, and the catch below turns that
                        // into a jump to the regular login page; otherwise the message is shown
                        // and the whole reply is written to the network error file.
                        loginEvent.setMsg(returnJson.getString("msg"));
                        ToastCommon.getCommon().showShort(returnJson.getString("msg"));
                        CrashHandler.writeNetErrorFile("登录接口->portal/handle_invitation:"+returnJson.toString());
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    jumpDefaultLogin();
                }
            }

            @Override
            public void error(String errorMsg) {
                Log.d("ZCD", "error: "+errorMsg);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorMsg) ? "网络信号不好，请稍后重试（101）" : errorMsg);
                jumpDefaultLogin();
            }
        });
    }

    //跳转登录页面
    private void jumpDefaultLogin(){
        ARouter.getInstance()
                .build("/login/WeiWoLoginActivity")
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // finish is called from onArrival, so this screen closes only after the
                        // router reports that it reached the login page.
                        finish();
                    }
                });
    }

    //登录成功操作
    public void loginSuccess(JSONObject resultObject) {
        // initLoginEvent must run first, so that loginEvent exists before getAndBuildBlocks writes
        // blocks into it and before it is copied into weiWoLoginInfo.
        initLoginEvent(resultObject);
        final String jsonResults = FileCommon.getCommom().getJsonFromAssets(context, "blocks.json");
        JSONArray jsonArray = null;
        // If blocks.json is not a valid array, jsonArray stays null and getAndBuildBlocks switches
        // to its fallback asset.
        try {
            jsonArray = new JSONArray(jsonResults);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getAndBuildBlocks(jsonArray,loginEvent);

        weiWoLoginInfo.setLoginInfo(loginEvent);
        //logEvent归属到单例模式中
        LocalConstants.getInstance().setWeiWoLoginInfo(weiWoLoginInfo);
        //存储到App管理类中
        App.appWeiWoLoginInfo = weiWoLoginInfo;
        //存储一键登录通过标签
        SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", true);
        //设置登录标志为不是第一次登录
        SPCommon.getCommon("common_config").put("first_enter", false);

        //进入主页面
        ARouter.getInstance()
                .build("/main/WeiWoMainActivity")
                .withString("WeiWoMainActivity_weiwo_login_info_key", JSON.toJSONString(weiWoLoginInfo))
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        ((WeiWoOneClickLoginActivity)context).finish();
                        PhoneManager.getInstance().closeActivity();
                    }
                });
    }

    /**
     * optString leaves missing keys as empty strings, optInt gives role 0 and is_setAreaInfo
     * defaults to false, so a sparse reply still fills every field.
     */
    private void initLoginEvent(JSONObject jsonObject) {
        if(loginEvent == null){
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
        loginEvent.setSetAreaInfo(jsonObject.optBoolean("is_setAreaInfo",false));
        loginEvent.setPhone(jsonObject.optString("phone"));
        loginEvent.setRole(jsonObject.optInt("role"));
        // salt is set only when the reply holds an array; each element is stored in its string
        // form, so [12, "ab"] becomes ["12", "ab"].
        JSONArray salt = jsonObject.optJSONArray("salt");
        if(salt != null){
            ArrayList<String> stringList = new ArrayList<>();
            for(int i = 0;i <salt.length();i++){
                stringList.add(salt.optString(i));
            }
            loginEvent.setSalt(stringList);
        }
    }

    private void getAndBuildBlocks(JSONArray blocksArray, LoginEvent loginEvent){
        try {
            // A null or empty array falls back to the "blocks" array inside
            // VerificationCodeLoginRequest.json; if that also fails to parse, the outer catch
            // skips setBlocks.
            if (blocksArray == null || blocksArray.length() == 0) {
                final String jsonResults = FileCommon.getCommom().getJsonFromAssets(context, "VerificationCodeLoginRequest.json");
                blocksArray = new JSONObject(jsonResults).getJSONArray("blocks");
            }
            ArrayList<HomePageBlocksBean> blocks = new ArrayList<>();
            for (int i = 0; i < blocksArray.length(); i++) {
                // Each element has its own try, so an element missing one of the five keys is
                // dropped and the loop moves on to the next one.
                try {
                    JSONObject object = blocksArray.getJSONObject(i);
                    HomePageBlocksBean homePageBlocksBean = new HomePageBlocksBean();
                    homePageBlocksBean.setBlock_id(object.get("block_id").toString());
                    homePageBlocksBean.setBlock_name(object.get("block_name").toString());
                    // These casts need is_show, is_edit and order to be JSON integers; any other
                    // type throws ClassCastException, which this method does not catch.
                    homePageBlocksBean.setIs_show((Integer) object.get("is_show"));
                    homePageBlocksBean.setIs_edit((Integer) object.get("is_edit"));
                    homePageBlocksBean.setOrder((Integer) object.get("order"));
                    blocks.add(homePageBlocksBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            loginEvent.setBlocks(blocks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
