/*
 * Thin model layer for the live-room list and room entry. Each of its three methods forwards its
 * arguments unchanged to the WeiWoAppService singleton and passes the caller's CallbackEntity
 * straight through, so the raw response string reaches the view model's callback. Nothing is
 * stored or transformed here.
 */
package com.evberia.module.weiwo.live.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

public class WeiWoLiveModel extends BaseModel {

    public void getLivingRoom(Context context, String user_id, CallbackEntity<String> callbackEntity){
        WeiWoAppService.getInstance().getLivingRoom(context, user_id, callbackEntity);
    }

    public void getLivingRoomInfo(Context context, String user_id, String live_room, CallbackEntity<String> callbackEntity){
        WeiWoAppService.getInstance().getLivingRoomInfo(context, user_id, live_room, callbackEntity);
    }

    public void livingValidatePin(Context context, String user_id, String live_room, String Pin, CallbackEntity<String> callbackEntity){
        WeiWoAppService.getInstance().livingValidatePin(context,user_id, live_room, Pin, callbackEntity);
    }

}
