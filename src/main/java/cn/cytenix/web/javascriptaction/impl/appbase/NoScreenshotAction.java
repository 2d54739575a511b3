/*
 * Blocks screenshots unless the page sends screenshot true: FLAG_SECURE is added to the activity
 * window otherwise, including when params are missing, and cleared only for true.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import android.view.WindowManager;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import org.json.JSONObject;

public class NoScreenshotAction extends MtJavaScriptAction {
    @Override
    public void run() {
        JSONObject params = getRequestParam().eventParams;
        boolean screenshot = params != null && params.optBoolean("screenshot");
        if (screenshot) {
            getContext().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getContext().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public String getMethodName() {
        return "noScreenshot";
    }
}
