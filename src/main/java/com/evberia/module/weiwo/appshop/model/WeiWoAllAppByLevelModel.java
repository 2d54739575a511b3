/*
 * Forwards app-list, getLunbo and ranking requests to the shared WeiWoAppService. The first two
 * report through CallbackSucOrFail while the ranking call uses a NetworkCallback, so callers must
 * supply the matching callback type.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import org.json.JSONArray;

public class WeiWoAllAppByLevelModel extends BaseModel {

    public void getAppList(Context context, String type,
                           String versionName, String themeColor, JSONArray jsonArray,
                           CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAppList(context,type,versionName,themeColor,jsonArray,callbackSucOrFail);
    }

    public void getLunbo(Context context, String account, CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getLunbo(context,account,callbackSucOrFail);
    }

    /**
     * The period string reaches the service's getAppRankingList untouched. This method does not
     * check its format.
     */
    public void getAppRanking(Context context, String period, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().getAppRankingList(context,period,networkCallback);
    }

}
