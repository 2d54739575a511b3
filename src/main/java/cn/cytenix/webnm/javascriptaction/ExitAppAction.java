/*
 * Handles the page's exitApp call by logging it and showing the kicked-out notice for the current
 * context; no request parameters are read.
 */
package cn.cytenix.webnm.javascriptaction;

import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.device.AccountKickHelper;

public class ExitAppAction extends MtJavaNMScriptAction {
    @Override
    public void run() {
        AppLogger.writeLogFile("exitApp H5-----> Android:", 1,
            "组件改造测试日志"); // 日志存储
        AccountKickHelper.showKickedOutNotice(getContext());
    }

    @Override
    public String getMethodName() {
        return "exitApp";
    }
}
