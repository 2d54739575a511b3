/*
 * Forwards a user command string, with a context and a success-or-failure callback, to the shared
 * WeiWoAppService instance, and returns nothing itself.
 */
package com.evberia.module.weiwo.module_weiwo_voice.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoVoiceMainModel extends BaseModel {
    public WeiWoVoiceMainModel() {
        super();
    }

    /**
     * 发送用户指令
     */
    public void sendUserOrder(Context context, String msg, CallbackSucOrFail mCallbackSucOrFail) {
        WeiWoAppService.getInstance().sendUserOrder(context, msg, mCallbackSucOrFail);
    }
}
