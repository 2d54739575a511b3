/*
 * Forwards the latest-list screen's network requests to the WeiWoAppService singleton: listing,
 * thumbs-up, delete and posting a new entry. Every method passes its context, entity and
 * CallbackSucOrFail through unchanged. Outcomes arrive only through the callback.
 */
package com.evberia.module.weiwo.debunk.model;

import android.content.Context;

import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.MakeComplaintsEntity;
import com.evberia.module.weiwo.base.bean.MakeComplaintsGiveAndDelEntity;
import com.evberia.module.weiwo.base.bean.MakeComplaintsSendEntity;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

public class WeiWoUpToDateModel extends BaseModel {

    /**
     * 沃掌说评论列表
     */

    public void getMakeComplaintsBeanList(Context context, MakeComplaintsEntity makeComplaintsEntity, CallbackSucOrFail callbackSucOrFail) {

        // Calls getMakeComplaintList, not the getComplaintsHotList used by
        // WeiWoInGreatDemandModel, though both take a MakeComplaintsEntity.
        WeiWoAppService.getInstance().getMakeComplaintList(context, makeComplaintsEntity, callbackSucOrFail);

    }

    /**
     * 沃掌说点赞
     */

    public void setMakeComplaintsThumbsUp(Context context, MakeComplaintsGiveAndDelEntity makeComplaintsGiveEntity, CallbackSucOrFail callbackSucOrFail) {

        WeiWoAppService.getInstance().setMakeComplaintsThumbsUp(context, makeComplaintsGiveEntity, callbackSucOrFail);

    }

    /**
     * 删除
     */

    public void deleteMakeComplaint(Context context, MakeComplaintsGiveAndDelEntity makeComplaintsGiveEntity, CallbackSucOrFail callbackSucOrFail) {

        WeiWoAppService.getInstance().deleteMakeComplaint(context, makeComplaintsGiveEntity, callbackSucOrFail);

    }

    /**
     * Unlike WeiWoInGreatDemandModel, this model also posts a new entry, built from a
     * MakeComplaintsSendEntity rather than the list or give-and-delete entity.
     */
    public void sendComplaintRequest(Context context, MakeComplaintsSendEntity makeComplaintsSendEntity, CallbackSucOrFail callbackSucOrFail) {

        WeiWoAppService.getInstance().sendComplaintRequest(context, makeComplaintsSendEntity, callbackSucOrFail);

    }
}
