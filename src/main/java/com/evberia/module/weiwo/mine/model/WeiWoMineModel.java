/*
 * Model behind the mine screen that forwards each request to the WeiWoAppService singleton without
 * changing its arguments or results. getMyBlocks and getUser report through CallbackSucOrFail,
 * while the theme, home-page app and login statistics calls report through NetworkCallback. Every
 * call needs a Context, and all but getMyBlocks identify the user by an account string.
 */
package com.evberia.module.weiwo.mine.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoMineModel extends BaseModel {

    public void getMyBlocks(Context context, String userId, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getMyBlocks(context, userId, callbackSucOrFail);
    }

    public void getUser(Context context, String account, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getUser(context, account, callbackSucOrFail);
    }


    /**
     * The theme colour string is passed on as given; this model neither validates nor stores it.
     */
    public void setUserTheme(Context context,String account,String submitThemeColor,NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().setUserTheme(context, account,submitThemeColor,networkCallback);
    }

    /**
     * Home-page apps are requested with the account, theme colour and platform strings together.
     */
    public void getHomePageApp(Context context, String account,String themeColor,String platform,NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().getHomePageApp(context, account,themeColor,platform,networkCallback);
    }

    public void getUserLoginTime(Context context,String account,NetworkCallback networkCallback){
        WeiWoAppService.getInstance().getUserLoginTime(context,account,networkCallback);
    }

    public void getUserDayLoginTime(Context context,String account,NetworkCallback networkCallback){
        WeiWoAppService.getInstance().getUserDayLoginTime(context,account,networkCallback);
    }

    /**
     * The country and organisation rankings are separate requests with the same account-only
     * arguments.
     */
    public void getUserCountryRanking(Context context,String account,NetworkCallback networkCallback){
        WeiWoAppService.getInstance().getUserCountryRanking(context,account,networkCallback);
    }

    public void getUserOrgRanking(Context context,String account,NetworkCallback networkCallback){
        WeiWoAppService.getInstance().getUserOrgRanking(context,account,networkCallback);
    }
    public void getUserLoginCountByMouth(Context context,String acccount,NetworkCallback networkCallback){
        WeiWoAppService.getInstance().getUserLoginCountByMouth(context,acccount,networkCallback);
    }
}
