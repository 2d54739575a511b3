/*
 * Base for actions whose run is flagged to execute on the UI thread.
 */
package cn.cytenix.web.javascriptaction;

public abstract class BaseJavaScriptActionUIThread extends BaseJavaScriptAction {

    /**
     * 是否在UIThread中执行run
     */
    @Override
    public boolean runOnUiThread() {
        return true;
    }

}
