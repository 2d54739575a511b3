/*
 * Flips the hosting activity between portrait and landscape on request and tells the page which
 * orientation it asked for. The reported isPortrait is the requested target, not a value read back
 * after rotation.
 */
package cn.cytenix.web.javascriptaction.impl.page;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import web.hybrid.HybridResponse;

/**
 * 转换屏幕方向（横屏<->竖屏）
 */
public class SwitchScreenOrientationAction extends MtJavaScriptAction {

    @Override
    public void run() {
        Resources resources = getContext().getResources();
        // Never changed, so the reply always reports safeArea as false.
        boolean safeArea = false;
        boolean isPortrait;
        // 安卓获取屏幕是否横竖屏
        int orientation = resources.getConfiguration().orientation;
        // 竖屏变横屏
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isPortrait = false;
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            isPortrait = true;
        }

        HybridResponse response = buildWebResponseMessageForH5();
        response.putData("isPortrait", isPortrait);
        response.putData("safeArea", safeArea);
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public String getMethodName() {
        return "SwitchScreenOrientation";
    }
}
