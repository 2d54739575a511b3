/*
 * Handles the page's FloatPermissionCheck call: it has FloatPermissionManager check the
 * floating-window permission for the current context and then logs the request parameters. Nothing
 * is sent back to the page.
 */
package cn.cytenix.webnm.javascriptaction;

import cn.cytenix.mtnetrecordlib.utils.FloatPermissionManager;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import org.json.JSONObject;

/**
 * h5 调用 客户端方法,
 * <p>
 * 检查悬浮窗权限
 */
public class FloatPermissionCheckAction extends MtJavaNMScriptAction {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        JSONObject jsonParam = getRequestParam().d;

        FloatPermissionManager.getInstance().checkFloatViewPermission(getContext());//获取悬浮窗权限

        AppLogger.writeLogFile("FloatPermissionCheck H5-----> Android:" + jsonParam.toString(), 1,
                "组件改造测试日志"); // 日志存储
    }

    @Override
    public String getMethodName() {
        return "FloatPermissionCheck";
    }
}
