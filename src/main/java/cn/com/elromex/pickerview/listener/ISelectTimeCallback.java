/*
 * Callback with no arguments, run when the selected time changes.
 */
package cn.com.elromex.pickerview.listener;

public interface ISelectTimeCallback {
    /**
     * 选中时间回调
     */
    void onTimeSelectChanged();
}
