/*
 * Forwards saving common apps, getting a code, requesting an access token with a code, and loading
 * an app's details to the shared WeiWoAppService. Detail results come through a NetworkCallback
 * and the others through CallbackSucOrFail.
 */
package com.evberia.module.weiwo.appshop.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.util.List;

public class WeiWoAppDetailsModel extends BaseModel {

    public void saveCommon(Context context, List<AppBean> appBeanList,
                           final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().saveCommon(context,appBeanList,callbackSucOrFail);
    }

    public void getCode(Context context, String userToken, final String appId,final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getCode(context,userToken,appId,callbackSucOrFail);
    }

    /**
     * All six values go to the service's getAccessToken in the order received, with code first.
     * Nothing is checked here.
     */
    public void getAccessToken(Context context, String code, String appId,
                               String secretKey, String bundleID,final String version, final CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getAccessToken(context,code,appId,secretKey,bundleID,version,callbackSucOrFail);
    }

    /**
     * This method is named getAppDetail but calls the service's appDetail, so a search for the
     * service method will find it under that name.
     */
    public void getAppDetail(Context context, String userAccount, String themeColorTag,
                              String app_id, String platform, NetworkCallback callbackEntity) {
        WeiWoAppService.getInstance().appDetail(context,userAccount,themeColorTag,app_id,platform,callbackEntity);
    }
}
