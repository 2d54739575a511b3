/*
 * Saves the page's serverHost param as the shared "serveraddr" setting, and sets the
 * "serveraddr_dev" flag to true on every call whatever the host value. Nothing is returned to the
 * page.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ShareDataHelper;
import app.core.ValueConverter;

import org.json.JSONObject;

/**
 * H5调用另存环境参数
 *
 */

public class SendEnvParamToNativeAction extends MtJavaScriptAction {
    @Override
    public void run() {
        //将环境参数缓存起来，共享
        JSONObject params = getRequestParam().eventParams;
        String serverHost = ValueConverter.toStringSafe(params != null ? params.optString("serverHost") : null);
        ShareDataHelper.putBoolean(getContext(), "serveraddr_dev", true);
        ShareDataHelper.putString(getContext(), "serveraddr", serverHost);
    }

    @Override
    public String getMethodName() {
        return "envParamsSend";
    }
}
