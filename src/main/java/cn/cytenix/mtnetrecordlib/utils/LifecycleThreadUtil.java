/*
 * Builds threads that are interrupted at the ON_STOP event of their context's lifecycle, when that
 * context is a LifecycleOwner.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.AppLogger;

public class LifecycleThreadUtil {
    public static final String TAG = "LifecycleThreadUtil";
    public static final LifecycleThreadUtil INSTANCE = new LifecycleThreadUtil();

    private LifecycleThreadUtil() {

    }

    /**
     * 创建线程；若 context 是 LifecycleOwner，线程会在 onStop 时被中断
     *
     * @param task    线程执行的任务
     * @param context 上下文
     * @return 创建的线程（未启动）
     */
    public Thread tryBuildLifecycleThread(Runnable task, Context context) {
        LifecycleThread lifecycleThread = new LifecycleThread(task);
        // Any other Context gets a plain thread with no automatic interruption. The observer is
        // attached before the thread starts, and the caller must start the returned thread.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
            lifecycleOwner.getLifecycle().addObserver(lifecycleThread);
        }
        return lifecycleThread;
    }

    public static class LifecycleThread extends Thread implements LifecycleObserver {
        public LifecycleThread(Runnable task) {
            super(task);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            // interrupt only sets the flag or wakes a blocking call, so the task must check it in
            // order to stop. The observer is not removed here, so each later ON_STOP interrupts
            // the thread again.
            this.interrupt();
            AppLogger.debug(TAG, this.toString() + "触发onStop()销毁自身");
        }
    }
}
