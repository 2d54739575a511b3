/*
 * Callback that receives three int option values when the selection changes.
 */
package cn.com.elromex.pickerview.listener;

/**
 * 选项选择变化回调接口
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
