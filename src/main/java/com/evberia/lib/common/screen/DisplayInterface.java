/*
 * Declares screen helpers: converting between dp, sp and pixels, reading the real screen size and
 * orientation, detecting a navigation bar, and styling the navigation bar of an AppCompatActivity.
 * Callers get an implementation through DisplayCommon.
 */
package com.evberia.lib.common.screen;

import android.content.Context;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

public interface DisplayInterface {
    /**
     * 屏幕信息
     */
    int dip2px(Context context, float dpValue);

    /**
     * Results are int, so any fraction of a dp or sp is lost in these conversions.
     */
    int px2dip(Context context, float pxValue);

    int px2sp(Context context, float pxValue);

    int sp2px(Context context, float spValue);

    /**
     * 获取屏幕真实高度
     */
    int getDeviceRealHeight(Context context);

    /**
     * 获取屏幕真实宽度
     */
    int getDeviceRealWidth(Context context);

    /**
     * 检查当前手机是否有虚拟按键,有虚拟按键则做虚拟按键适配
     */
    boolean checkDeviceHasNavigationBar(Context context);

    /**
     * 判断当前手机是否为横屏显示
     */
    boolean isCurOriLand(Context context);

    /**
     * 设置虚拟按键的颜色
     */
    void setNavigationBarColor(AppCompatActivity target, int color);

    /**
     * 设置虚拟按键默认状态为透明
     */
    void setNavigationBarTransparent(AppCompatActivity target);

    Display getDisplay(Context context);
}
