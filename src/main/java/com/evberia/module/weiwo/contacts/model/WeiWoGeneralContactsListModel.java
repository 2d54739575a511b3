/*
 * Passes a contact query for a user id and contact id straight to the shared WeiWoAppService
 * instance, and the reply is delivered to the supplied callback.
 */
package com.evberia.module.weiwo.contacts.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoGeneralContactsListModel extends BaseModel {
    public void queryContact(Context context, String userId, String contactId, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().queryContact(context, userId, contactId, callbackSucOrFail);

    }
}
