/*
 * Single-method callback that is handed a View in which to build a custom layout.
 */
package cn.com.elromex.pickerview.listener;

import android.view.View;

/**
 * 自定义布局接口
 */
public interface CustomListener {
    void customLayout(View v);
}
