/*
 * Stand-in for SmartRefreshLayout v1: a refresh header. It is the served v2 interface under its
 * v1 name, so the v2 kernel drives v1 headers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
