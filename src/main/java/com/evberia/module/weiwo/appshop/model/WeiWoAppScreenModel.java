/*
 * Fetches a type list and runs a conditional app query through the shared WeiWoAppService. Both
 * report via CallbackSucOrFail.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.util.List;

public class WeiWoAppScreenModel extends BaseModel {

    public void getTypeList(final Context context, String account,final  CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getTypeList(context,account,callbackSucOrFail);
    }

    /**
     * roles and types are passed as the caller's own lists without copying. They are followed by
     * account, portal_version, theme and platform in the order the service takes them.
     */
    public void condQueryUserApp(final Context context, List<String> roles, List<String> types,
                                 final String account, String portal_version,final  String theme,
                                 String platform, final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().condQueryUserApp(context,roles,types,account,portal_version,theme,
                platform,callbackSucOrFail);
    }


}
