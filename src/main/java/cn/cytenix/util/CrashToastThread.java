/*
 * Shows the crash toast on its own thread, which first prepares a Looper because a Toast needs one
 * on the creating thread. loop() does not return, so the thread runs until the process is killed.
 */
package cn.cytenix.util;

import android.os.Looper;
import android.widget.Toast;

import cn.cytenix.dubhe.R;

/**
 * 崩溃Toast提示线程
 */
public class CrashToastThread extends Thread {
    public final CrashHandler2 crashHandler;

    public CrashToastThread(CrashHandler2 handler) {
        this.crashHandler = handler;
    }

    /**
     * 显示应用崩溃提示
     */
    @Override
    public void run() {
        Looper.prepare(); // 准备Looper
        // 显示崩溃提示Toast
        Toast.makeText(
                crashHandler.context,
                R.string.crash, Toast.LENGTH_LONG).show();
        Looper.loop(); // 开始消息循环
    }
}
