/*
 * Forwards the hot-list screen's network requests to the WeiWoAppService singleton and adds no
 * logic of its own. Each method passes its context, request entity and success-or-failure callback
 * straight through. Results come back only through that callback, never as a return value.
 */
package com.evberia.module.weiwo.debunk.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.MakeComplaintsEntity;
import com.evberia.module.weiwo.base.bean.MakeComplaintsGiveAndDelEntity;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoInGreatDemandModel extends BaseModel {
    /**
     * 沃掌说热点评论列表
     */

    public void getComplaintsHotList(Context context, MakeComplaintsEntity makeComplaintsEntity, CallbackSucOrFail callbackSucOrFail) {

        // Fetches the hot list, which takes the same MakeComplaintsEntity that WeiWoUpToDateModel
        // uses for the latest list.
        WeiWoAppService.getInstance().getComplaintsHotList(context, makeComplaintsEntity, callbackSucOrFail);

    }

    /**
     * 沃掌说点赞
     */

    public void setMakeComplaintsThumbsUp(Context context, MakeComplaintsGiveAndDelEntity makeComplaintsGiveEntity, CallbackSucOrFail callbackSucOrFail) {

        WeiWoAppService.getInstance().setMakeComplaintsThumbsUp(context, makeComplaintsGiveEntity, callbackSucOrFail);

    }

    /**
     * Delete takes the same entity type as thumbs-up, so one request object shape serves both
     * calls.
     */
    public void deleteMakeComplaint(Context context, MakeComplaintsGiveAndDelEntity makeComplaintsGiveEntity, CallbackSucOrFail callbackSucOrFail) {

        WeiWoAppService.getInstance().deleteMakeComplaint(context, makeComplaintsGiveEntity, callbackSucOrFail);

    }
}
