/*
 * Answers statusBarHeightQuery with the status bar height converted from pixels to dp.
 */
package cn.cytenix.web.javascriptaction.impl.page;

import cn.cytenix.util.ScreenUtil2;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import web.hybrid.HybridResponse;

/**
 * 获取状态栏高度
 */
public class StatusBarHeightAction extends MtJavaScriptAction {
    @Override
    public void run() {
        BaseActivity baseActivity = getContext();
        float barHeightPx = ScreenUtil2.getStatusBarHeight(getContext());
        // Adding 0.5 before the int cast rounds to nearest: 75 px at density 2.75 is 27.27 dp,
        // plus 0.5 is 27.77, cast to 27.
        int barHeightDp = (int) (barHeightPx / baseActivity.getResources().getDisplayMetrics().density + 0.5f);
        HybridResponse response = buildWebResponseMessageForH5();
        response.putData("height", barHeightDp);
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public String getMethodName() {
        return "statusBarHeightQuery";
    }
}
