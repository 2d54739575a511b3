/*
 * Saves HTTP test settings sent by the page in its ftpOtherTest call. run() logs the request and
 * passes it to otherTest, which stores the environmental type, the need365 flag and the HTTP
 * address through HttpTestInfo. Nothing is sent back on success.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.HttpTestInfo;

import app.core.AppLogger;
import app.core.ValueConverter;

import org.json.JSONObject;

@PermissionItem(
        permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        })
public class FtpOtherAction extends MtJavaNMScriptAction {

    private void otherTest(JSONObject jsonParam) {
        if (getContext() == null) {
            return;
        }

        try {
            //接收环境类型
            String environmentalType = ValueConverter.toStringSafe(jsonParam.optString("environmentalType"));
            // optString returns an empty string for a missing key, so the environmental type is
            // saved only when present and non-empty, and an absent key keeps the earlier value.
            if (environmentalType != null && !"".equals(environmentalType)) {
                HttpTestInfo.saveEnvironmentalType(getContext(), environmentalType);
            }

            // 保存 need365 标志
            int need365 = ValueConverter.toInt(jsonParam.optString("need365"));
            // need365 and address are saved unconditionally. A missing key still overwrites the
            // stored value with whatever the converters make of an empty string.
            HttpTestInfo.saveHttpNeed(getContext(), need365);
            //HTTP 地址
            String address = ValueConverter.toStringSafe(jsonParam.optString("address"));
            HttpTestInfo.saveHttpAddress(getContext(), address);
        } catch (Exception e) {
            // Errors are reported to the page as ftpOtherTest failures and logged.
            testFailed(e.getMessage(), "ftpOtherTest");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        JSONObject jsonParam = getRequestParam().d;
        AppLogger.writeLogFile("ftpOtherTest H5-----> Android:" + jsonParam.toString(), 1,
                "组件改造测试日志"); // 日志存储
        otherTest(jsonParam);
    }

    @Override
    public String getMethodName() {
        return "ftpOtherTest";
    }
}
