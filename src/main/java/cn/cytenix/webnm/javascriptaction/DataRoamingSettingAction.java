/*
 * Opens the system network operator settings screen when the H5 page asks for it. run only logs
 * the request and starts that activity from the action's context, and it sends no response.
 */
package cn.cytenix.webnm.javascriptaction;

import android.content.Intent;
import android.provider.Settings;

import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

public class DataRoamingSettingAction extends MtJavaNMScriptAction {
    @Override
    public void run() {
        AppLogger.writeLogFile(getMethodName() + " H5-----> Android：", 1, "组件改造测试日志");
        getContext().startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
    }

    @Override
    public String getMethodName() {
        return "DataRoamingSettings";
    }
}
