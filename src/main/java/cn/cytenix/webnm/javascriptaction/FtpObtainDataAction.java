/*
 * Answers the page's ftpObtainData call with the stored FTP test history. run() logs the request
 * and calls obtainData, which returns early when there is no context. Otherwise getObtainData
 * reads the list from FtpTestHistoryDB, puts it with an empty errorMessage into a HybridResponse
 * and posts it to the page on the UI thread. Any exception while building the reply is logged and
 * reported to the page as an ftpObtainData failure.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.testhistory.FtpTestHistoryDB;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import web.hybrid.HybridResponse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@PermissionItem(
        permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        })
public class FtpObtainDataAction extends MtJavaNMScriptAction {

    private void getObtainData() {
        JSONArray jsonArray = FtpTestHistoryDB.getInstance().getHistoryList(getContext());

        // The ArrayMap only stages the reply; its entries are copied one by one into the response
        // data.
        Map<String, Object> webResponseMessage = new ArrayMap<>();
        webResponseMessage.put("list", jsonArray);
        webResponseMessage.put("errorMessage", "");

        HybridResponse WebResponseMessage = buildWebResponseMessageForH5();// 构建响应H5消息
        for (Map.Entry<String, Object> entry : webResponseMessage.entrySet()) {
            WebResponseMessage.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("ftpObtainData Android-----> H5：" + WebResponseMessage.data.toString(), 1,
                "组件改造测试日志"); // 日志存储
        callMtJavaScriptOnUiThread(WebResponseMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        JSONObject jsonParam = getRequestParam().d;
        AppLogger.writeLogFile("ftpObtainData H5-----> Android:" + jsonParam.toString(), 1,
                "组件改造测试日志"); // 日志存储
        obtainData();
    }

    @Override
    public String getMethodName() {
        return "ftpObtainData";
    }

    private void obtainData() {
        if (getContext() == null) {
            return;
        }
        try {
            getObtainData();
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
            testFailed(e.getMessage(), "ftpObtainData");
        }
    }

}
