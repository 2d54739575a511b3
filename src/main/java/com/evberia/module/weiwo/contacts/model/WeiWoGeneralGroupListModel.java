/*
 * Relays group operations to the shared WeiWoAppService instance: paged group listing by account,
 * group deletion, role lookup for a user, and immediate meeting creation from a MeetingCreateBean.
 * Each method only forwards its arguments and returns nothing; results come back through the
 * CallbackSucOrFail argument.
 */
package com.evberia.module.weiwo.contacts.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoGeneralGroupListModel extends BaseModel {

    public void getGroup(Context context, String userAccount, int pageSize, int pageNumber, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().getGroup(context,userAccount,pageSize,pageNumber,callbackSucOrFail);
    }
    public void deleteGroup(Context context, String userId, String groupId, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().deleteGroup(context,userId,groupId,callbackSucOrFail);
    }

    //身份查询
    public void queryRoles(Context context,String userId ,CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().queryRoles(context,userId,callbackSucOrFail);
    }

    //以参会群视频会议
    public void creatMeeting(Context context, MeetingCreateBean meet, CallbackSucOrFail callbackSucOrFail){
        // Uses the same MeetingCreateNow service call that WeiWoPersonInfoModel uses.
        WeiWoAppService.getInstance().MeetingCreateNow(context,meet,callbackSucOrFail);
    }
}
