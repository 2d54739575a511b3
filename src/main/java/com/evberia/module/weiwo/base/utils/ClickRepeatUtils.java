/*
 * Throttles clicks using static timestamps shared by every caller and by both checks, so calls to
 * one method move the window of the other. isFastClick returns true when a click should proceed,
 * while isFastDoubleClick returns true when a click should be ignored.
 */
package com.evberia.module.weiwo.base.utils;

public class ClickRepeatUtils {

    /**
     * 防止快速点击; m 秒内不能重复点击
     */

    private static final int MIN_CLICK_DELAY_TIME = 2000;

    private static long lastClickTime;



    private static int lastButtonId = -1;

    private static long DIFF = 2000;    //两次双击的间隔，可根据实际场景来设置

    private static String oldTag;

    /**
     * 判断是否为有效点击（非快速点击）
     *
     * @return
     */
    public static boolean isFastClick() {
        boolean flag;
        long curClickTime = System.currentTimeMillis();

        // Every call stores its own time, so taps at 0, 1500 and 3000 ms return true, false,
        // false: each later gap is under 2000 ms.
        if ((0 == lastClickTime) || (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME)) {
            //此次点击事件距离上次点击事件大于2秒则认为是正常的点击，否则认为是快速点击
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 判断是否为双击时间,默认检测间隔时长为DIFF(2s)
     * @return
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断是否为双击时间，默认检测间隔时长为DIFF(2s)
     * @return
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断是否双击时间
     * @return
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        boolean flag;
        long curClickTime = System.currentTimeMillis();
        long timeD = lastClickTime;
        // Only accepted clicks update the stored time and button, so the window is measured from
        // the last accepted click. For button 5 at 0, 1000 and 2500 ms, the results are false,
        // true, false.
        if (lastButtonId == buttonId && timeD > 0 && (curClickTime - timeD < diff)) {
            flag = true;
        } else {
            flag = false;
            lastClickTime = curClickTime;
            lastButtonId = buttonId;
        }
        return flag;
    }

}
