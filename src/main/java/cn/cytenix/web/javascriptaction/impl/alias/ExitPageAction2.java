/*
 * Inherits all behaviour from ExitPageAction and only answers to the JavaScript name backWeb.
 */
package cn.cytenix.web.javascriptaction.impl.alias;

import cn.cytenix.web.javascriptaction.impl.page.ExitPageAction;

/**
 * 与ExitPageAction相同，只是调用的名称不同
 *
 */

public class ExitPageAction2 extends ExitPageAction {
    @Override
    public String getMethodName() {
        return "backWeb";
    }
}
