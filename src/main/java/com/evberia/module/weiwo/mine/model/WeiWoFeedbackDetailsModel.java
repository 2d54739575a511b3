/*
 * Model that forwards a delete request for one feedback entry, keyed by user id and feedback id,
 * to WeiWoAppService, reporting through the network callback.
 */
package com.evberia.module.weiwo.mine.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

public class WeiWoFeedbackDetailsModel extends BaseModel {

    public void deleteFeedback(Context context, String user_id, String feedbackId, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().deleteFeedback(context,user_id,feedbackId,networkCallback);
    }
}
