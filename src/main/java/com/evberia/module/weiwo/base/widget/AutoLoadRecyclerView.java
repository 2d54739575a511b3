/*
 * RecyclerView that asks its listener for more data once a scroll settles at the bottom of the
 * list. A flag blocks repeat requests until the caller reports the load done through
 * loadingComplete.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AutoLoadRecyclerView extends RecyclerView {

  private static final String TAG = "AutoLoadRecyclerView";

  private OnLoadingListener listener;
  /**
   * Set when a load request is sent and cleared only by loadingComplete, so at most one request is
   * pending at a time.
   */
  private boolean isLoadingMore;

  public interface OnLoadingListener {
    void onLoadingMore();
  }

  public AutoLoadRecyclerView(Context context) {
    super(context);
  }

  public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnLoadingListener(OnLoadingListener l) {
    listener = l;
  }
  /**
   * Must be called after each load, success or failure, or no further load requests are sent.
   */
  public void loadingComplete() {
    isLoadingMore = false;
  }

  @Override
  public void onScrollStateChanged(int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      //不能向下滑动，即到最后一条记录了
      if (!canScrollVertically(1) && canScrollVertically(-1)) {
        if (listener != null && !isLoadingMore) {
          isLoadingMore = true;
          listener.onLoadingMore();
        }
      }
    }
  }

}
