/*
 * Stores HTTP test settings sent by the H5 page under httpOtherTest: the environment type, the
 * need365 flag converted to an int, and the address. Each value is saved through HttpTestInfo with
 * the current context. No reply is sent on success; an exception goes to testFailed.
 */
package cn.cytenix.webnm.javascriptaction;

import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.HttpTestInfo;

import app.core.AppLogger;
import app.core.ValueConverter;

import org.json.JSONObject;

public class HttpOtherAction extends MtJavaNMScriptAction {

    private void otherTest(JSONObject data) {
        if (getContext() == null) {
            return;
        }

        try {
            String environmentalType = ValueConverter.toStringSafe(data.optString("environmentalType"));
            // optString returns an empty string for a missing key. So an absent environmentalType
            // leaves the saved value untouched, while an absent address is saved as empty.
            if(environmentalType != null && !"".equals(environmentalType)) {
                HttpTestInfo.saveEnvironmentalType(getContext(), environmentalType);
            }
            int need365 = ValueConverter.toInt(data.optString("need365"));
            HttpTestInfo.saveHttpNeed(getContext(),need365);
            String url = ValueConverter.toStringSafe(data.optString("address"));
            HttpTestInfo.saveHttpAddress(getContext(),url);

        } catch (Exception e) {
            testFailed(e.getMessage(), this.getMethodName());
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getMethodName() {
        return "httpOtherTest";
    }

    @Override
    public void run() {
        JSONObject data = getRequestParam().data;
        AppLogger.writeLogFile("httpOtherTest H5-----> Android:"+data.toString(), 1, "组件改造测试日志");
        otherTest(data);
    }
}
