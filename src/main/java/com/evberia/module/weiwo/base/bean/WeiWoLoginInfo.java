/*
 * Holds the signed-in user's session and profile values and stores a login on the device.
 * saveDateToLocal runs after a login response. It copies the response JSON into a LoginEvent,
 * passes that to setLoginInfo on a new instance, and publishes the instance through LocalConstants
 * and App.appWeiWoLoginInfo. It then writes login flags and the account to SPCommon preference
 * stores. setLoginInfo also caches the LoginEvent in ACache, but only on instances built with a
 * Context. The to-do count lives in the security_prefs store, and getNumTodo reads it from there
 * rather than from the instance.
 */
package com.evberia.module.weiwo.base.bean;

import android.content.Context;

import com.evberia.lib.common.mobileInfo.MobileInfoCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.ACache;
import com.evberia.module.weiwo.base.utils.LocalConstants;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoLoginInfo implements Serializable {
    private static final String TAG = "WeiWoLoginInfo";
    private String user_id;
    private String name;
    private String account;
    private String access_token;
    private String user_token;
    private String expire_in;
    private String user;
    private String gesture;

    private String app_user_id;
    private String app_user_name;
    private AppBean appBean;
    /**
     * Stays -1 until setLogin_mode is called, because neither setLoginInfo nor saveDateToLocal
     * assigns it.
     */
    private int login_mode = -1;
    private String area_id, area_name;
    private String county_id, county_name;
    private boolean isSetAreaInfo;
    /**
     * Written by setNumTodo together with the preference. getNumTodo does not read it, so only
     * toString shows this copy.
     */
    private int numTodo;
    private String dept_name;
    private int dept_id;
    private String session_id;
    /**
     * Starts as an empty string rather than null, and no login path shown here assigns it.
     */
    private String person_type = "";
    private ArrayList<HomePageBlocksBean> blocks;
    private String phone;
    private int role;
    private String full_org_name;
    /**
     * Null when the no-arg constructor is used, which makes setLoginInfo skip the ACache write.
     */
    private Context context;

    /**
     * Used by saveDateToLocal. It leaves context null, so logins built this way are not cached
     * through ACache.
     */
    public WeiWoLoginInfo() {
    }

    /**
     * Supplies the Context that setLoginInfo needs before it will also cache the LoginEvent
     * through ACache.
     */
    public WeiWoLoginInfo(Context context) {
        this.context = context;
    }

    /**
     * Overwrites the identity, token, area, session, block, phone, role and organisation fields
     * from the LoginEvent. The user, gesture, app, login_mode and person_type fields keep whatever
     * values they had before.
     */
    public void setLoginInfo(LoginEvent loginInfo) {
        // Only instances built with a Context write the cache; the instance created in
        // saveDateToLocal has none.
        if (context != null) {
            // cached for one year (in seconds)
            ACache.get(context).put("loginInfo", loginInfo, 31536000);
        }


        this.user_id = loginInfo.getId();
        this.name = loginInfo.getName();
        this.account = loginInfo.getAccount();
        this.access_token = loginInfo.getAccess_token();
        this.user_token = loginInfo.getUser_token();
        this.expire_in = loginInfo.getExpire_in();
        this.area_id = loginInfo.getArea_id();
        this.area_name = loginInfo.getArea_name();
        this.county_id = loginInfo.getCounty_id();
        this.county_name = loginInfo.getCounty_name();
        this.isSetAreaInfo = loginInfo.isSetAreaInfo();
        this.session_id = loginInfo.getSession_id();
        // Keeps the LoginEvent's list reference, so later changes to that list are seen through
        // getBlocks.
        this.blocks = loginInfo.getBlocks();
        this.dept_name = dept_name;
        this.dept_id = dept_id;
        this.phone = loginInfo.getPhone();
        this.role = loginInfo.getRole();
        this.full_org_name = loginInfo.getFull_org_name();
    }


    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(String expire_in) {
        this.expire_in = expire_in;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getGesture() {
        return gesture;
    }

    public void setGesture(String gesture) {
        this.gesture = gesture;
    }


    public AppBean getAppBean() {
        return appBean;
    }

    public void setAppBean(AppBean appBean) {
        this.appBean = appBean;
    }

    public String getApp_user_id() {
        return app_user_id;
    }

    public void setApp_user_id(String app_user_id) {
        this.app_user_id = app_user_id;
    }

    public String getApp_user_name() {
        return app_user_name;
    }

    public void setApp_user_name(String app_user_name) {
        this.app_user_name = app_user_name;
    }

    public int getLogin_mode() {
        return login_mode;
    }

    public void setLogin_mode(int login_mode) {
        this.login_mode = login_mode;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCounty_id() {
        return county_id;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public boolean isSetAreaInfo() {
        return isSetAreaInfo;
    }

    public void setSetAreaInfo(boolean setAreaInfo) {
        isSetAreaInfo = setAreaInfo;
    }

    /**
     * Reads the value stored under num_todo in security_prefs rather than the numTodo field. A
     * count saved through another instance is therefore returned here as well.
     */
    public int getNumTodo() {
        return SPCommon.getCommon("security_prefs").getInt("num_todo");
    }

    /**
     * Writes both the field and the preference, so for this instance toString and getNumTodo show
     * the same count.
     */
    public void setNumTodo(int numTodo) {
        this.numTodo = numTodo;
        SPCommon.getCommon("security_prefs").put("num_todo", numTodo);
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getPerson_type() {
        return person_type;
    }

    public void setPerson_type(String person_type) {
        this.person_type = person_type;
    }

    public ArrayList<HomePageBlocksBean> getBlocks() {
        return blocks;
    }

    public void setBlocks(ArrayList<HomePageBlocksBean> blocks) {
        this.blocks = blocks;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFull_org_name() {
        return full_org_name;
    }

    public void setFull_org_name(String full_org_name) {
        this.full_org_name = full_org_name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    public String toString() {
        // numTodo here is the field, which can differ from getNumTodo's preference value when the
        // count was set through another instance.
        return "WeiWoLoginInfo{" +
                "context=" + context +
                ", user_id='" + user_id + '\'' +
                ", name='" + name + '\'' +
                ", account='" + account + '\'' +
                ", access_token='" + access_token + '\'' +
                ", user_token='" + user_token + '\'' +
                ", expire_in='" + expire_in + '\'' +
                ", user='" + user + '\'' +
                ", gesture='" + gesture + '\'' +
                ", app_user_id='" + app_user_id + '\'' +
                ", app_user_name='" + app_user_name + '\'' +
                ", appBean=" + appBean +
                ", login_mode=" + login_mode +
                ", area_id='" + area_id + '\'' +
                ", area_name='" + area_name + '\'' +
                ", county_id='" + county_id + '\'' +
                ", county_name='" + county_name + '\'' +
                ", isSetAreaInfo=" + isSetAreaInfo +
                ", numTodo=" + numTodo +
                ", dept_name='" + dept_name + '\'' +
                ", dept_id=" + dept_id +
                ", session_id='" + session_id + '\'' +
                ", person_type='" + person_type + '\'' +
                ", blocks=" + blocks +
                ", phone='" + phone + '\'' +
                ", role=" + role +
                ", full_org_name='" + full_org_name + '\'' +
                '}';
    }

    /**
     * Turns a login response into the app-wide session. data supplies the LoginEvent fields, and
     * loginNumber decides whether the login is recorded as a phone login and which field of the
     * published instance receives it.
     */
    public static void saveDateToLocal(String loginNumber, String pass, JSONObject data) {
        // Built without a Context, so the setLoginInfo call below does not write to ACache.
        WeiWoLoginInfo weiWoLoginInfo = new WeiWoLoginInfo();

        SPCommon.getCommon("common_config").put("first_enter", false);
        LoginEvent loginInfo = new LoginEvent();
        // optString gives an empty string for absent or null keys, so missing response fields
        // become "" rather than null.
        loginInfo.setId(data.optString("id"));
        loginInfo.setAccount(data.optString("account"));
        loginInfo.setName(data.optString("name"));
        loginInfo.setAccess_token(data.optString("access_token"));
        loginInfo.setUser_token(data.optString("user_token"));
        loginInfo.setExpire_in(data.optString("expire_in"));
        loginInfo.setArea_id(data.optString("area_id"));
        loginInfo.setArea_name(data.optString("area_name"));
        loginInfo.setCounty_id(data.optString("county_id"));
        loginInfo.setCounty_name(data.optString("county_name"));
        loginInfo.setSession_id(data.optString("session_id"));
        // Defaults to false when is_setAreaInfo is absent. role on the next lines defaults to 0 in
        // the same way.
        loginInfo.setSetAreaInfo(data.optBoolean("is_setAreaInfo", false));
        loginInfo.setPhone(data.optString("phone"));
        loginInfo.setRole(data.optInt("role"));

        // Salt is set only when the response carries an array. Each entry is read with optString,
        // so ["a", null] becomes the list [a, ""].
        JSONArray salt_array = data.optJSONArray("salt");
        if (salt_array != null) {
            ArrayList<String> salt = new ArrayList<>();
            for (int i = 0; i < salt_array.length(); i++) {
                salt.add(salt_array.optString(i));
            }
            loginInfo.setSalt(salt);
        }

        // Fills the instance from the LoginEvent before it is handed to LocalConstants and App.
        weiWoLoginInfo.setLoginInfo(loginInfo);

        // 修改设置缓存
        LocalConstants.getInstance().setWeiWoLoginInfo(weiWoLoginInfo);
        // The same object is also stored in App.appWeiWoLoginInfo, so both references point at one
        // instance.
        App.appWeiWoLoginInfo = weiWoLoginInfo;
        // A loginNumber that passes the phone check is recorded as phone, replacing the phone
        // taken from data. Any other value is recorded as user and leaves phone as the response
        // gave it. Both paths go through the instance that LocalConstants returns, so the
        // publication above has to come first.
        if (MobileInfoCommon.getCommom().isPhoneLegal(loginNumber)) {
            SPCommon.getCommon("security_prefs").put("sp_lase_login_way_phone_pass", true);
            LocalConstants.getInstance().getWeiWoLoginInfo().setPhone(loginNumber);
        } else {
            SPCommon.getCommon("security_prefs").put("sp_lase_login_way_phone_pass", false);
            LocalConstants.getInstance().getWeiWoLoginInfo().setUser(loginNumber);
        }
        //设置首次进入未false
        SPCommon.getCommon("common_config").put("first_enter", false);
        // The key stores the account from the response, not the loginNumber the user typed.
        SPCommon.getCommon("security_prefs").put("sp_local_loggin_key", loginInfo.getAccount());
        SPCommon.getCommon("security_prefs").put("password", pass);
        SPCommon.getCommon("security_prefs").put(loginInfo.getAccount(), pass);
        // This line and the next write to SPCommon's default store rather than security_prefs or
        // common_config.
        SPCommon.getCommon().put("sp_is_show_explain_main_app_manager", loginNumber);
        SPCommon.getCommon().put("sp_verification_code_login_way", false);
    }
}
