/*
 * Reads the page's controlByNative flag and stores it in the static WebConfigs.encryptEnabled,
 * with a missing value counting as false. Nothing is sent back to the page.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ValueConverter;

import app.files.WebConfigs;

import org.json.JSONObject;

/**
 *  H5设置返回事件是否由原生处理
 *
 */
public class BackEventListenAction extends MtJavaScriptAction {
    @Override
    public void run() {
        boolean isEncrypt = ValueConverter.toBoolean(getRequestParam().eventParams != null ? getRequestParam().eventParams.optString("controlByNative") : null, false);
        WebConfigs.encryptEnabled = isEncrypt;
    }

    @Override
    public String getMethodName() {
        return "backEventListen";
    }


}
