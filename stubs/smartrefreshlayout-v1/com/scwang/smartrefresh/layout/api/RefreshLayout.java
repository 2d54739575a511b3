/*
 * Stand-in for SmartRefreshLayout v1: the refresh layout interface. It is the served v2
 * interface under its v1 name (finishRefresh, finishLoadMore ... come from v2).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
