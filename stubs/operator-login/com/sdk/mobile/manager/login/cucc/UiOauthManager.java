// Stand-in for the operator one-tap login SDK (com.sdk): the one-tap sign-in with its page. One-tap
// login is not available here: no page opens, and each request goes through the app's
// MobileHandler, whose operator request fails (see requestFactory), so the caller gets a failure
// and the password login stays the way in. Nothing registers a network callback here.
package com.sdk.mobile.manager.login.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.sdk.base.api.OnCustomViewListener;
import com.sdk.base.api.UiOauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.handler.MobileHandler;
import com.sdk.mobile.handler.UiHandler;
import com.sdk.mobile.manager.login.manager.UiConfig;

public class UiOauthManager {
    /** serviceType of an authorisation request. */
    private static final int SERVICE_AUTHORISE = 0;
    private static UiOauthManager instance;
    private static boolean useCache;
    private final Context context;
    private OnCustomViewListener otherLoginListener;

    private UiOauthManager(Context context) {
        this.context = context;
    }

    public static synchronized UiOauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new UiOauthManager(context.getApplicationContext());
        }
        return instance;
    }

    public static void setUseCache(boolean use) {
        useCache = use;
    }

    public void openActivity(UiConfig config, int timeOut, UiOauthListener listener) {
        UiHandler uiHandler = new UiHandler();
        login(timeOut, new CallBack<Object>() {
            @Override
            public void onSuccess(int code, String msg, int status, Object data, String session) {
                listener.onSuccess(new OauthResultMode(code, msg, status, data), uiHandler);
            }

            @Override
            public void onFailed(int code, int status, String msg, String session) {
                listener.onFailed(new OauthResultMode(code, msg, status, null), uiHandler);
            }
        });
    }

    public void login(int timeOut, CallBack<Object> callBack) {
        new MobileHandler<>(context, timeOut, callBack).getAuthorise(SERVICE_AUTHORISE);
    }

    public void setOtherLoginListener(OnCustomViewListener listener) {
        otherLoginListener = listener;
    }

    public void unregisterNetworkCallback() {
    }
}
