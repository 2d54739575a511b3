/*
 * Handles the page's exitPage call by calling back() on the hosting context, sending no response
 * to the page.
 */
package cn.cytenix.web.javascriptaction.impl.page;

import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;

public class ExitPageAction extends BaseJavaScriptAction {
    @Override
    public void run() {
        getContext().back();
    }

    @Override
    public String getMethodName() {
        return "exitPage";
    }

}
