/*
 * Loads common apps and the app list, saves a common-app list and fetches user roles, each by
 * forwarding to the shared WeiWoAppService. Its getCommonApps reads the account from
 * WeiWoUserUtils, so it relies on an account having been stored there before the call.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;
import android.text.TextUtils;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;

import java.util.List;

import org.json.JSONArray;

public class WeiWoAppManagerModel extends BaseModel {
    public void getCommonApps(final Context context, String theme, final CallbackSucOrFail callbackSucOrFail){
        String account = WeiWoUserUtils.getAccount();
        // If no account is stored, neither the service nor the callback is called.
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getCommonApps(context,callbackSucOrFail,account,theme);
        }
    }

    public void getAppList(Context context, String type,
                           String versionName, String themeColor, JSONArray jsonArray,
                           CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAppList(context,type,versionName,themeColor,jsonArray,callbackSucOrFail);
    }

    /**
     * The list is handed as given to the service's saveCommon. An empty list is not filtered out
     * here.
     */
    public void saveCommon(Context context, List<AppBean> appBeanList,
                           final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().saveCommon(context,appBeanList,callbackSucOrFail);
    }

    public void getUserAppRole(final Context context, final String user_id, final String portal_version,
                               String platform, String theme, String type, final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getUserAppRole(context,user_id,portal_version,platform,theme,type,callbackSucOrFail);
    }

}
