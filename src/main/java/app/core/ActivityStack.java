/*
 * Keeps Activities in a shared static stack so the app can reach the newest or oldest page and
 * finish every page at once. A static exiting flag, taken by acquireExit and released by
 * finishAll, stops a nested finishAll call from starting a second cleanup.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

/**
 * 简单的 Activity 堆栈管理：
 * - 用于退出时统一 finish 所有页面
 * - 辅助获取顶部/底部 Activity
 */
public class ActivityStack {
    public static ActivityStack instance;
    public static Stack<Activity> activities;
    public static boolean exiting = false;

    /**
     * 尝试抢占退出标记，防止重入导致重复清理。
     */
    public final boolean acquireExit() {
        // Returns false while a cleanup is running, so a re-entrant caller skips the work.
        if (exiting) {
            return false;
        }
        exiting = true;
        return true;
    }


    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /** 获取栈顶 Activity（最近一个）。 */
    public Activity getTopActivity() {
        if (activities == null || activities.empty()) return null;
        return activities.lastElement();
    }


    /** 获取栈底 Activity（最早一个）。 */
    public Activity getBottomActivity() {
        try {
            if (activities == null) return null;
            // firstElement throws on an empty stack, and the catch turns that into a logged null.
            return activities.firstElement();
        } catch (Exception e) {
            AppLogger.error("AppLog", Log.getStackTraceString(e));
            return null;
        }
    }


    /** 逐个结束所有页面并清空栈。 */
    public void finishAll() {
        // If finishing a page calls finishAll again, that inner call returns here at once.
        if (!acquireExit()) return;
        try {
            try {
                for (int i = 0; i < activities.size(); i++) {
                    activities.get(i).finish();
                }
                activities.clear();
            } catch (Exception e) {
                AppLogger.error("AppLog", Log.getStackTraceString(e));
            }
        } finally {
            // The flag is released even after a failure, so a later finishAll can run again.
            exiting = false;
        }
    }


}
