/*
 * Forwards recommendation, common-app, app-list, getLunbo and user-role requests to the shared
 * WeiWoAppService, each reporting through the caller's CallbackSucOrFail. Unlike the models that
 * read the account from WeiWoUserUtils, getCommonApps here takes it as a parameter.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;
import android.text.TextUtils;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import org.json.JSONArray;

public class WeiWoAppMainModel extends BaseModel {
    public void getRecommend(Context context, String account, String theme,
                             String platform, CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getRecommend(context,account,theme,platform,callbackSucOrFail);
    }

    public void getCommonApps(final Context context, String account, String theme, CallbackSucOrFail callbackSucOrFail){
        // An empty or null account ends the call with no request and no callback, so a caller
        // waiting on it for a reply never gets one.
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getCommonApps(context,callbackSucOrFail,account,theme);
        }
    }

    public void getAppList(Context context, String type,
                           String versionName, String themeColor, JSONArray jsonArray,
                           CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAppList(context,type,versionName,themeColor,jsonArray,callbackSucOrFail);
    }

    public void getLunbo(Context context, String account,CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getLunbo(context,account,callbackSucOrFail);
    }

    /**
     * The six values are forwarded in the order given. user_id and portal_version are not checked
     * here.
     */
    public void getUserAppRole(final Context context, final String user_id, final String portal_version,
                               String platform, String theme, String type, final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getUserAppRole(context,user_id,portal_version,platform,theme,type,callbackSucOrFail);
    }
}
