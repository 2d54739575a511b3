/*
 * Forwards analytics calls from the web page to StatService. A "page" logType starts or ends page
 * tracking under functionName, any other logType records an event, and an empty functionName does
 * nothing.
 */
package cn.cytenix.web.javascriptaction.impl.collection;

import android.text.TextUtils;

import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;

import com.baidu.mobstat.StatService;

import org.json.JSONObject;

public class BaiDuCollectionAction extends BaseJavaScriptAction {
    @Override
    public void run() {
        JSONObject jsonObject = this.getRequestParam().data;
        String logType = jsonObject.optString("logType");
        String functionName = jsonObject.optString("functionName");
        // A missing key gives an empty string from optString, so a call without functionName
        // returns before any StatService call.
        if (TextUtils.isEmpty(functionName))
            return;
        if ("page".equals(logType)) {
            // Only the exact string "1" starts the page; any other value, absent included, ends
            // it.
            if ("1".equals(jsonObject.optString("startOrEnd"))) {  // 开始
                StatService.onPageStart(this.getContext(),functionName);
            }
            else {
                StatService.onPageEnd(this.getContext(),functionName);
            }
        }
        else {
            // functionName is passed as both the event id and its label.
            StatService.onEvent(this.getContext(),functionName,functionName);
        }
    }

    @Override
    public String getMethodName() {
        return "logCollection";
    }
}
