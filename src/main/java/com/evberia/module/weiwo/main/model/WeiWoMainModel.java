/*
 * Forwards avatar, page-access and HTML-download requests to the shared WeiWoAppService, with
 * their arguments unchanged. Results come back only through the given NetworkCallback. The class
 * keeps no state, so the calls need no particular order.
 */
package com.evberia.module.weiwo.main.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

public class WeiWoMainModel extends BaseModel {

    public void getWebCrawl(Context context, String adCode, NetworkCallback networkCallback) {
    }

    public void getAvatar(Context context, String account, NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().getAvatar(context, account, networkCallback);
    }

    /**
     * All six values are Strings passed by position, so their order must match the service method
     * exactly.
     */
    public void insertUserAccessInfo(Context context,
                                     String account,
                                     String accessPage,
                                     String levelPage,
                                     String phoneType,
                                     String appVersion,
                                     NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().insertUserAccessInfo(context,
                account,
                accessPage,
                levelPage,
                phoneType,
                appVersion,
                networkCallback);
    }

    public void htmlDownload(Context context,
                             String account,
                             String version,
                             NetworkCallback networkCallback) {
        WeiWoAppService.getInstance().htmlDownload(context,
                account,
                version,
                networkCallback);
    }

}
