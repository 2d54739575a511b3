/*
 * Permission callback that runs a JavaScript action through the page loader once permissions are
 * granted; on denial it does nothing, so the action is dropped.
 */
package web.hybrid;

import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.web.WebPageLoader;
import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;

import java.util.List;

public class WebActionPermissionRetryCallback implements PermissionUtils.PermissionCallback {
    public final BaseJavaScriptAction action;
    public final WebPageLoader webHandler;

    public WebActionPermissionRetryCallback(WebPageLoader webHandler, BaseJavaScriptAction action) {
        this.webHandler = webHandler;
        this.action = action;
    }

    @Override
    public void onGranted() {
        webHandler.runAction(action);
    }


    /**
     * Denial is ignored, so this callback never runs the action.
     */
    @Override
    public void onDenied(List<String> permissionRequest, List<String> permissionRefuse) {

    }
}
