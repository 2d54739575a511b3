/*
 * Adds or clears the window's keep-screen-on flag as the page's isKeepScreenOn param asks. Any
 * value not converted to true, including a missing param, clears the flag. Only the current
 * activity's window is affected.
 */
package cn.cytenix.web.javascriptaction.impl.appbase;

import android.view.WindowManager;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ValueConverter;

import org.json.JSONObject;

/**
 * H5控制APP禁止息屏
 *
 */

public class KeepScreenOnAction extends MtJavaScriptAction {
    @Override
    public void run() {
        // 通知手机端禁止息屏
        JSONObject params;
        String isKeepScreenOnStr;
        boolean isKeepScreenOn;
        params = getRequestParam().eventParams;
        isKeepScreenOnStr = params != null ? params.optString("isKeepScreenOn") : null;
        isKeepScreenOn = ValueConverter.toBoolean(isKeepScreenOnStr, false);
        if (isKeepScreenOn) {
            getContext()
                    .getWindow()
                    .addFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getContext()
                    .getWindow()
                    .clearFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public String getMethodName() {
        return "keepScreenOn";
    }
}
