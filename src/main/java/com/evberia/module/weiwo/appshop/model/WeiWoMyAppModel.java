/*
 * Forwards getBnner, news, common-app, usual-app, save, code, access-token and app-list requests
 * to the shared WeiWoAppService. Every method returns void and takes a CallbackSucOrFail, so
 * results come back only through it. Only getCommonApps reads anything beyond its arguments: the
 * account held by WeiWoUserUtils.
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

public class WeiWoMyAppModel extends BaseModel {
    /**
     * Takes only a context and calls the service's getBanner, so no account or theme is sent from
     * this side.
     */
    public void getBnner(Context context, CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getBanner(context,callbackSucOrFail);
    }

    public void getNews(Context context,int type,int page,int size,final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getNews(context,type,page,size,callbackSucOrFail);
    }

    public void getCommonApps(final Context context, String theme, final CallbackSucOrFail callbackSucOrFail){
        String account = WeiWoUserUtils.getAccount();
        // A null or empty account means no request and no callback. getUsuallyApp below instead
        // takes the account from the caller and sends it unchecked.
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getCommonApps(context,callbackSucOrFail,account,theme);
        }
    }

    public void getUsuallyApp(Context context, String account, String theme, CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getUsuallyApp(context,account,theme,callbackSucOrFail);
    }

    public void saveShowMainAppListToService(Context context, List<AppBean> showMainAppList,
                                             final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().saveShowMainAppList(context,showMainAppList,callbackSucOrFail);
    }

    /**
     * userToken and appId go straight to the service's getCode. Neither is checked for being empty
     * here.
     */
    public void getCode(Context context, String userToken, final String appId,final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getCode(context,userToken,appId,callbackSucOrFail);
    }

    /**
     * secretKey and bundleID come from the caller and are passed on in the same order, with
     * version last.
     */
    public void getAccessToken(Context context, String code, String appId,
                               String secretKey, String bundleID,final String version, final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAccessToken(context,code,appId,secretKey,bundleID,version,callbackSucOrFail);
    }

    public void getAppList(Context context, String type,
                           String versionName, String themeColor, JSONArray jsonArray,
                           CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAppList(context,type,versionName,themeColor,jsonArray,callbackSucOrFail);
    }
}
