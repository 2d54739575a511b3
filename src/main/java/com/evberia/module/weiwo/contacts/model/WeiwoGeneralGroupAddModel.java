/*
 * Adds, updates and pages through groups via the shared WeiWoAppService instance. Adding and
 * updating serialize a GroupAddBean to a JSON string with fastjson and send that text as the
 * request body. Listing forwards the account and the paging numbers as given.
 */
package com.evberia.module.weiwo.contacts.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.GroupAddBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiwoGeneralGroupAddModel extends BaseModel {
    //添加(参会)群
    public void addGroupgCompany(Context context, GroupAddBean group, CallbackSucOrFail callbackSucOrFail){
        // The service call receives only this JSON text, not the bean itself.
        String body= JSON.toJSONString(group);
        WeiWoAppService.getInstance().addGroupgCompany(context,body,callbackSucOrFail);
    }

    //更新群组
    public void groupUpdateNet(Context context, GroupAddBean groupAddBean, CallbackSucOrFail callbackSucOrFail) {
        String body = JSON.toJSONString(groupAddBean);
        WeiWoAppService.getInstance().updateGroupCompany(context,body,callbackSucOrFail);
    }
    //查询(参会)群
    public void getGroup(Context context, String userAccount, int page_size, int page_number, CallbackSucOrFail callbackSucOrFail){
        WeiWoAppService.getInstance().getGroup(context,userAccount,page_size,page_number,callbackSucOrFail);
    }
}
