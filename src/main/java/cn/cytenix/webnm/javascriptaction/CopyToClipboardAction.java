/*
 * Copies the result string sent by the web page to the system clipboard. run reads and logs the
 * request, then writes the text, and sends nothing back to the page.
 */
package cn.cytenix.webnm.javascriptaction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import org.json.JSONObject;

/**
 * 前端复制结果到剪切板
 */

public class CopyToClipboardAction extends MtJavaNMScriptAction {
    @Override
    public String getMethodName() {
        return "copyResultToClipboard";
    }

    @Override
    public void run() {
        JSONObject requestData = getRequestParam().dataJson;
        // optString does not throw when result is absent, so such a request still writes to the
        // clipboard.
        String result = requestData.optString("result");
        AppLogger.writeLogFile("copyResultToClipboard H5-----> Android:" + requestData, 1, "组件改造测试日志");
        final ClipboardManager clipboard = (ClipboardManager) (getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
        // Below Honeycomb the older setText call is used; newer versions set a plain-text ClipData
        // that has no label.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            clipboard.setText(result);
        } else {
            ClipData clip = ClipData.newPlainText(null, result);
            clipboard.setPrimaryClip(clip);
        }
    }
}
