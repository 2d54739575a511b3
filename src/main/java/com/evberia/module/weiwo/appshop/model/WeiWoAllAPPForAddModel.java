/*
 * Forwards common-app, app-list and code requests to the shared WeiWoAppService, and saves a
 * common-app list through it. Only getCommonApps adds logic: it reads the account from
 * WeiWoUserUtils itself instead of taking it from the caller.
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

public class WeiWoAllAPPForAddModel extends BaseModel {

    public void getCommonApps(final Context context, String theme, final CallbackSucOrFail callbackSucOrFail){
        String account = WeiWoUserUtils.getAccount();
        // With an empty or null account no request is made and the callback is never handed on, so
        // the caller hears nothing back. Note that the service takes the callback before account
        // and theme.
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getCommonApps(context,callbackSucOrFail,account,theme);
        }
    }

    public void saveCommon(Context context, List<AppBean> appBeanList,
                           final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().saveCommon(context,appBeanList,callbackSucOrFail);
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
