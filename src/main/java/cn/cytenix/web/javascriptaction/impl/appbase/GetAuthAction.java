/*
 * Replies to getAuth through getResponseResult with the current time from DateFormatter under
 * dateStr and the action isPermission. run does nothing.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;

import app.core.DateFormatter;

import web.hybrid.HybridResponse;

/**
 * 向H5返回授权信息
 *
 */
public class GetAuthAction extends BaseJavaScriptAction {
    public String getAuth(){
        return DateFormatter.formatNow();
    }

    @Override
    public HybridResponse getResponseResult() {
        HybridResponse response = new HybridResponse();
        response.action = "isPermission";
        // Needs a request to have been set, since it reads the request's event type.
        response.message = getRequestParam().eventType;
        response.putData("dateStr", getAuth());
        return response;
    }

    @Override
    public String getMethodName() {
        return "getAuth";
    }

    @Override
    public void run() {

    }
}
