/*
 * Answers the page's GetScreenOrientation call with an isPortrait flag read from the current
 * resource configuration.
 */
package cn.cytenix.web.javascriptaction.impl.page;

import android.content.res.Configuration;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import web.hybrid.HybridResponse;

/**
 * 获取屏幕是否处于竖屏状态
 */
public class GetScreenOrientationAction extends MtJavaScriptAction
{
    @Override
    public void run() {
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Only ORIENTATION_PORTRAIT gives true; landscape, square or undefined values all report
        // false.
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        HybridResponse response = buildWebResponseMessageForH5();
        response.putData("isPortrait", isPortrait);
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public String getMethodName() {
        return "GetScreenOrientation";
    }
}
