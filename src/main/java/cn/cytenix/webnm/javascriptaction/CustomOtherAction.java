/*
 * Stores the settings for a local custom test sent by the H5 page. run logs the request and hands
 * its data to otherTest, which reads evaluate, title, source and loop and saves each one through
 * CustomTestInfo against the current context. Nothing is sent back on success, and a failure is
 * reported through testFailed.
 */
package cn.cytenix.webnm.javascriptaction;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.CustomTestInfo;

import app.core.ValueConverter;
import app.core.AppLogger;

import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
public class CustomOtherAction extends MtJavaNMScriptAction {


    // 本地定制其他测试
    private void otherTest(JSONObject param) {
        if (null == this.getContext()) {
            return;
        }
        try {
            // param.get throws JSONException if any of the four keys is missing; all reads happen
            // before the first save, so in that case nothing is stored.
            String evaluate = ValueConverter.toStringSafe(param.get("evaluate"));   // 评价内容
            String title = ValueConverter.toStringSafe(param.get("title"));         // 命名字段
            String source = ValueConverter.toStringSafe(param.get("source"));       // 渠道
            int loop = ValueConverter.toInt(param.get("loop"));                     // 循环次数

            // Saves run in this order, so if a later one throws, the earlier values stay saved.
            CustomTestInfo.saveCustomEvaluate(getContext(), evaluate);
            CustomTestInfo.saveCustomName(getContext(), title);
            CustomTestInfo.saveCustomSource(getContext(), source);
            CustomTestInfo.saveCustomLoop(getContext(), loop);
        } catch (Exception e) {
            this.testFailed(e.getMessage(), getMethodName());
            AppLogger.info(this.getContext().getClass().toString(), e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void run() {
        JSONObject j = this.getRequestParam().data;
        AppLogger.writeLogFile(getMethodName() + " H5-----> Android:" + j.toString(), 1, "组件改造测试日志");
        otherTest(j);
    }

    @Override
    public String getMethodName() {
        return "customOtherTest";
    }
}
