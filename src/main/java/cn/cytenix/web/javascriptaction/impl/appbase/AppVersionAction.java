/*
 * Answers appVersionQuery by adding the app's version string resource as appVersion to a reply
 * that echoes the request, then sending it to the page.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import cn.cytenix.dubhe.R;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import web.hybrid.HybridResponse;

/**
 * 应用程序版本
 *
 */

public class AppVersionAction extends MtJavaScriptAction {
    @Override
    public void run() {
        HybridResponse hybridResponse = buildWebResponseMessageForH5();
        hybridResponse.putData("appVersion", getContext().getResources().getString(R.string.version));
        callMtJavaScriptOnUiThread(hybridResponse);
    }

    @Override
    public String getMethodName() {
        return "appVersionQuery";
    }
}
