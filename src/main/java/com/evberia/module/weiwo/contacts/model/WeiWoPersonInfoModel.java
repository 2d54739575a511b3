/*
 * Wraps the person-detail calls of the shared WeiWoAppService instance: starting a meeting now,
 * saving, querying and deleting contacts, and looking up a user by account. Every method forwards
 * its arguments unchanged and returns nothing. Meeting creation reports through a NetworkCallback,
 * while the others take CallbackSucOrFail.
 */
package com.evberia.module.weiwo.contacts.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoPersonInfoModel extends BaseModel {
    public void sendMeetingCreateNowRequest(Context context, MeetingCreateBean meetingCreateBean, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().MeetingCreateNow(context, meetingCreateBean, networkCallback);
    }

    /**
     * contactIds is passed untouched as a single string; this method does no splitting or joining
     * of ids.
     */
    public void saveContact(Context context, String userId, String contactIds, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().saveContact(context, userId, contactIds, callbackSucOrFail);
    }

    public void queryContact(Context context, String userId, String contactId, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().queryContact(context, userId, contactId, callbackSucOrFail);
    }

    public void deleteContact(Context context, String contactId, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().deleteContact(context, contactId, callbackSucOrFail);
    }

    public void getUser(Context context, String account, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getUser(context, account, callbackSucOrFail);
    }
}
