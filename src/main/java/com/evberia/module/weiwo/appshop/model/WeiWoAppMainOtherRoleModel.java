/*
 * Forwards the same recommendation, common-app, app-list, getLunbo and user-role requests as
 * WeiWoAppMainModel, plus an application count and a province usage query, to the shared
 * WeiWoAppService. The last two take a NetworkCallback and the rest take CallbackSucOrFail. The
 * class declares no fields, so each call stands alone.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;
import android.text.TextUtils;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import org.json.JSONArray;

public class WeiWoAppMainOtherRoleModel extends BaseModel {

    public void getRecommend(Context context, String account, String theme,
                             String platform, CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getRecommend(context,account,theme,platform,callbackSucOrFail);
    }

    public void getCommonApps(final Context context, String account, String theme, CallbackSucOrFail callbackSucOrFail){
        // With an empty account the method returns at once, and the callback is never called.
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

    public void getUserAppRole(final Context context, final String user_id, final String portal_version,
                               String platform, String theme, String type, final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getUserAppRole(context,user_id,portal_version,platform,theme,type,callbackSucOrFail);
    }

    /**
     * This calls the service's getAppRankingList with the period passed unchanged. That is the
     * same request WeiWoAllAppByLevelModel.getAppRanking makes.
     */
    public void getApplicationCount(Context context, String period, NetworkCallback networkCallback){
        WeiWoAppService.getInstance().getAppRankingList(context,period,networkCallback);
    }

    /**
     * recordTime is passed as a string with no parsing, so its format is set by the caller.
     */
    public void provinceUseInfoByAscription(Context context, String recordTime, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().provinceUseInfoByAscription(context, recordTime, networkCallback);
    }
}
