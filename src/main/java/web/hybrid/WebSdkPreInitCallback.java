/*
 * QbSdk pre-initialization callback that logs at debug level whether view initialization
 * succeeded, and ignores core initialization finishing.
 */
package web.hybrid;

import com.tencent.smtt.sdk.QbSdk;

import app.core.AppLogger;

public final class WebSdkPreInitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onViewInitFinished(boolean arg0) {
        // x5內核初始化完成的回调，为true表示x5内核加载成功
        AppLogger.debug("WebSDK", " onViewInitFinished is " + arg0);
    }

    @Override
    public void onCoreInitFinished() {
    }
}
