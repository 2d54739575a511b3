package com.evberia.module.weiwo.base.widget.tab;

import android.view.View;

/**
 * WeTabLayout 的选中监听：先回调离开的标签，再回调新选中的标签
 */
public interface WeTabSelectedListener {

    void onTabSelected(View currentTab, int position);

    void onPreTabSelected(View preTab, int prePosition);
}
