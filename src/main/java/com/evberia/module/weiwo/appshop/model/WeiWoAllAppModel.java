/*
 * Forwards news, common-app, app-list and code requests to the shared WeiWoAppService. Results
 * arrive only through the caller's CallbackSucOrFail.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;
import android.text.TextUtils;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;

import org.json.JSONArray;

public class WeiWoAllAppModel extends BaseModel {
    /**
     * type, page and size go through as given with no range check, so zero or negative values
     * reach the service unchanged.
     */
    public void getNews(Context context,int type,int page,int size,final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getNews(context,type,page,size,callbackSucOrFail);
    }

    public void getCommonApps(final Context context, String theme, final CallbackSucOrFail callbackSucOrFail){
        String account = WeiWoUserUtils.getAccount();
        // The account comes from WeiWoUserUtils rather than from the caller. When it is empty, the
        // method returns without calling either the service or the callback.
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getCommonApps(context,callbackSucOrFail,account,theme);
        }
    }

    public void getAppList(Context context, String type,
                           String versionName, String themeColor, JSONArray jsonArray,
                           CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAppList(context,type,versionName,themeColor,jsonArray,callbackSucOrFail);
    }

    public void getCode(Context context, String userToken, final String appId,final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getCode(context,userToken,appId,callbackSucOrFail);
    }
}
