/*
 * Hides the soft keyboard for the web view's window when the page asks; with no web view, nothing
 * happens.
 */
package cn.cytenix.web.javascriptaction.impl.interactive;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cytenix.util.ScreenUtil2;
import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;

public class HideSoftInputAction extends BaseJavaScriptAction {

    @Override
    public void run() {
        View etname = getWebView();
        int xpd = ScreenUtil2.value;
        if (etname != null) {
            InputMethodManager imm = (InputMethodManager) etname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The hide request is issued only while the input method manager reports itself
            // active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(etname.getApplicationWindowToken(), 0);
            }
        }

    }

    @Override
    public String getMethodName() {
        return "softInputHide";
    }
}
