/*
 * Lets H5 open a native Activity by its class name and get the page's result back. run builds an
 * Intent that carries the request's activityName, action, reportId and name, and starts it with
 * REQUEST_CODE. onActivityResult later turns the returned params extra into the response data. The
 * reply to H5 is sent only from onActivityResult, so a launch that fails, or a result that is not
 * RESULT_OK, produces no callback.
 */
package cn.cytenix.webnm.javascriptaction;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;

import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import web.hybrid.HybridResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivityForResultAction extends MtJavaNMScriptAction {
    /**
     * 跳转到指定页面，并将页面返回的结果回传给H5
     * 传参是activityName:需要跳转的Activity类名
     * action:操作类型
     * reportId:单据Id
     * name:名称
     */
    private static final String ACTION_NAME = "startActivityForResultAction";
    private static final int REQUEST_CODE = 10077;//自定义常量

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将返回的params回传给H5
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            HybridResponse webResponseMessageForH5 = this.buildWebResponseMessageForH5();
            String nameStr = "";
            if (data != null && data.getStringExtra("params") != null) {
                nameStr = data.getStringExtra("params");
                try {
                    // The params extra must be a JSON object string, and it replaces the
                    // response's data as a whole.
                    webResponseMessageForH5.data = new JSONObject(nameStr);
                } catch (JSONException e) {
                    AppLogger.writeLogFile("startActivityForResultAction Android-----> H5:JSON格式化失败", 1, "组件改造测试日志");
                    this.callMtJavaScriptOnUiThread(webResponseMessageForH5);
                    e.printStackTrace();
                }
            }
            AppLogger.writeLogFile("startActivityForResultAction Android-----> H5:" + webResponseMessageForH5.data, 1, "组件改造测试日志");
            this.callMtJavaScriptOnUiThread(webResponseMessageForH5);
        }
    }

    @Override
    public void run() {
        JSONObject requestParam = this.getRequestParam().params;
        AppLogger.writeLogFile("startActivityForResultAction H5-----> Android:" + requestParam.toString(), 1, "组件改造测试日志");
        String activity = requestParam.optString("activityName");
        String reportId = requestParam.optString("reportId");
        String name = requestParam.optString("name");
        // optInt sends a missing action as 0.
        int action = requestParam.optInt("action");
        try {
            // Class.forName needs a fully qualified class name. An unknown name is only printed,
            // and no Activity is started.
            Intent intent = new Intent(this.getContext(), Class.forName(activity));
            intent.putExtra("activityName", activity);
            intent.putExtra("action", action);
            intent.putExtra("reportId", reportId);
            intent.putExtra("name", name);
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getMethodName() {
        return ACTION_NAME;
    }
}
