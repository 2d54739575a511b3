/*
 * Single-method callback that receives the ViewHolder of a RecyclerView row whose drag should
 * begin.
 */
package com.evberia.module.weiwo.main.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 开始拖动列表项时的回调接口。
 */
public interface StartDragListener {
    void startDragItem(RecyclerView.ViewHolder viewHolder);
}
