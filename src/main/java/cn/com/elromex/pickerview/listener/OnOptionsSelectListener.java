/*
 * Callback that receives three selected option ints and a View when options are selected.
 */
package cn.com.elromex.pickerview.listener;

import android.view.View;

/**
 * 选项选择反馈接口
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
