/*
 * Gathers seven kinds of request in one model: news, common apps, recommendations, the app list, a
 * code, getLunbo and an info-collection record. All of them are forwarded to the shared
 * WeiWoAppService. Most methods take a CallbackSucOrFail; infoCollectionAdd alone takes a
 * NetworkCallback. The class declares no fields, so nothing is carried from one call to the next
 * here.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;
import android.text.TextUtils;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;

import org.json.JSONArray;

public class WeiWoAllAppWithIndexModel extends BaseModel {
    public void getNews(Context context, int type, int page, int size, final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getNews(context,type,page,size,callbackSucOrFail);
    }

    public void getCommonApps(final Context context, String theme, final CallbackSucOrFail callbackSucOrFail){
        String account = WeiWoUserUtils.getAccount();
        // Unlike getRecommend below, the account is read from WeiWoUserUtils. An empty value skips
        // the request, and the callback is never called.
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getCommonApps(context,callbackSucOrFail,account,theme);
        }
    }

    /**
     * Here the account comes from the caller and is forwarded even when it is empty.
     */
    public void getRecommend(final Context context, String account, final String theme,
                             String platform, final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getRecommend(context,account,theme,platform,callbackSucOrFail);
    }

    public void getAppList(Context context, String type,
                           String versionName, String themeColor, JSONArray jsonArray,
                           CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAppList(context,type,versionName,themeColor,jsonArray,callbackSucOrFail);
    }

    public void getCode(Context context, String userToken, final String appId,final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getCode(context,userToken,appId,callbackSucOrFail);
    }

    public void getLunbo(Context context, String account, CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getLunbo(context, account, callbackSucOrFail);
    }

    /**
     * The seven values are passed positionally to the service in the same order. accessIp and
     * accessTime are plain strings, so their format is whatever the caller builds.
     */
    public void infoCollectionAdd(Context context, int product, int type, String currentMenuName, String userName,
                                  String mssName, String accessIp, String accessTime,
                                  NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().infoCollectionAdd(context, product, type, currentMenuName, userName, mssName, accessIp, accessTime, networkCallback);
    }
}
