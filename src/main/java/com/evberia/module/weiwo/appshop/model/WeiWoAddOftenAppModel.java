/*
 * Passes app-list, usual-app and save requests from its caller straight to the shared
 * WeiWoAppService instance and adds no logic of its own. Each method returns void, so any result
 * or error reaches the caller only through the CallbackSucOrFail it supplies.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.util.List;

import org.json.JSONArray;

public class WeiWoAddOftenAppModel extends BaseModel {

    public void getAppList(Context context, String type,
                           String versionName, String themeColor, JSONArray jsonArray,
                           CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAppList(context,type,versionName,themeColor,jsonArray,callbackSucOrFail);
    }

    public void getUsuallyApp(Context context, String account, String theme, CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getUsuallyApp(context,account,theme,callbackSucOrFail);
    }

    /**
     * The list goes unchanged to the service's saveShowMainAppList. This method neither checks nor
     * copies it.
     */
    public void saveShowMainAppListToService(Context context, List<AppBean> showMainAppList,
                                             final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().saveShowMainAppList(context,showMainAppList,callbackSucOrFail);
    }
}
