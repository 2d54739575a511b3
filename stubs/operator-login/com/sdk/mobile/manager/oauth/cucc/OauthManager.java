// Stand-in for the operator one-tap login SDK (com.sdk): the authorisation code without a page.
// One-tap login is not available here: the request goes through the app's MobileHandler
// (getAuthoriseCode), which finds no cellular data channel here, or whose operator request fails
// (see requestFactory), so the caller gets a failure.
package com.sdk.mobile.manager.oauth.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.sdk.mobile.handler.MobileHandler;

public class OauthManager {
    private static final int SERVICE_AUTHORISE = 0;
    private static OauthManager instance;
    private final Context context;

    private OauthManager(Context context) {
        this.context = context;
    }

    public static synchronized OauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new OauthManager(context.getApplicationContext());
        }
        return instance;
    }

    public <T> void getAuthoriseCode(int timeOut, CallBack<T> callBack) {
        new MobileHandler<>(context, timeOut, callBack).getAuthoriseCode(SERVICE_AUTHORISE);
    }
}
