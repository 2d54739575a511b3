/*
 * Thin model that forwards the two gesture-password requests to the shared WeiWoAppService
 * singleton: saving a new pattern, and checking a user's pattern. Results arrive only through the
 * callback each caller passes in.
 */
package com.evberia.module.weiwo.mine.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class GestureSetModel extends BaseModel {

    public void gestureSaveToService(Context context,String pass, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().gestureSaveToService(context,pass,callbackSucOrFail);
    }

    public void checkGesture(Context context,String user_id,String gesture,NetworkCallback networkCallback){
        WeiWoAppService.getInstance().checkGesture(context,user_id,gesture,networkCallback);
    }
}
