/*
 * Inherits all behaviour from ExitPageAction and only changes the JavaScript name it answers to,
 * webviewClose.
 */
package cn.cytenix.web.javascriptaction.impl.alias;

import cn.cytenix.web.javascriptaction.impl.page.ExitPageAction;

/**
 * 请求结束页面Activity
 * 与ExitPageAction相同，只是调用的名称不同
 *
 */
public class WebviewCloseAction extends ExitPageAction {
    @Override
    public String getMethodName() {
        return "webviewClose";
    }
}
