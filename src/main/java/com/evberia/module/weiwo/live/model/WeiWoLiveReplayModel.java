/*
 * Forwards replay-list paging requests and replay pin checks to the WeiWoAppService singleton,
 * passing the NetworkCallback through untouched. page and pagesize are sent exactly as given, and
 * this layer checks no range.
 */
package com.evberia.module.weiwo.live.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

public class WeiWoLiveReplayModel extends BaseModel {
    public void getLiveReplayList(Context context, int page, int pagesize, String user_id,boolean isBetref, NetworkCallback callbackEntity) {
        WeiWoAppService.getInstance().getLiveReplayList(context, page, pagesize, user_id, isBetref, callbackEntity);
    }

    public void checkLiveReplayPin(Context context, String user_id,String objectId, String Pin, NetworkCallback callbackEntity) {
        WeiWoAppService.getInstance().checkLiveReplayPin(context, user_id,objectId, Pin, callbackEntity);
    }
}
