/*
 * Fetches common apps for the account stored in WeiWoUserUtils and saves a common-app list. Both
 * go through the shared WeiWoAppService, and results come back only through the caller's callback.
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

public class WeiWoAllAPPForRemoveModel extends BaseModel {

    public void getCommonApps(final Context context, String theme, final CallbackSucOrFail callbackSucOrFail){
        String account = WeiWoUserUtils.getAccount();
        // TextUtils.isEmpty treats null and an empty string alike, so either one skips the request
        // and leaves the callback uncalled.
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getCommonApps(context,callbackSucOrFail,account,theme);
        }
    }

    public void saveCommon(Context context, List<AppBean> appBeanList,
                           final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().saveCommon(context,appBeanList,callbackSucOrFail);
    }
}
