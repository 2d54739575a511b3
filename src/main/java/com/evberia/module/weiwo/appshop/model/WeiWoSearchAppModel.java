/*
 * Thin model that forwards app-shop requests to the WeiWoAppService singleton: querying apps by
 * type and parameter, loading the current account's common apps, and saving a common-app list.
 * Each result comes back through the callback the caller passes in.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;
import android.text.TextUtils;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;

import java.util.List;

public class WeiWoSearchAppModel extends BaseModel {

    public void getQueryApps(Context context, String token, String type, String param, String skin, NetworkCallback
            networkCallback) {
        WeiWoAppService.getInstance().getQueryApps(context, token, type, param, skin, networkCallback);
    }

    public void getCommonApps(Context context, String skin, CallbackSucOrFail callbackSucOrFail) {
        String token = WeiWoUserUtils.getAccount();
        // With no stored account the request is skipped and the callback is never called, so the
        // caller gets neither success nor error.
        if (!TextUtils.isEmpty(token)) {
            WeiWoAppService.getInstance().getCommonApps(context, callbackSucOrFail, token, skin);
        }
    }

    public void saveCommon(Context context, List<AppBean> appBeanList, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().saveCommon(context, appBeanList, callbackSucOrFail);
    }
}
