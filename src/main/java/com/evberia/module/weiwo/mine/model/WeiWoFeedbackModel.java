/*
 * Model for the feedback screen. It forwards two requests to the WeiWoAppService singleton:
 * submitting text, a phone number and files, and fetching one page of earlier feedback.
 */
package com.evberia.module.weiwo.mine.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.io.File;
import java.util.List;

public class WeiWoFeedbackModel extends BaseModel {

    public void submitFeedbackToService(Context context, String user_id, String feedbackContext, String phone, List<File> files, CallbackSucOrFail callbackSucOrFail) {
        WeiWoAppService.getInstance().submitFeedbackToService(context, user_id,feedbackContext,phone,files, callbackSucOrFail);
    }

    /**
     * Paging values are passed as strings, so 1 and 20 become "1" and "20".
     */
    public void feedbackList(Context context, String user_id, int pageNum, int pageSize, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().feedbackList(context, user_id,String.valueOf(pageNum),String.valueOf(pageSize), networkCallback);
    }
}
