/*
 * One static executor shared by all speed test tasks.
 */
package com.evberia.speedtest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {
    /**
     * The queue holds 999999 tasks, so threads past the five core ones start only once it fills.
     */
    private static ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 100, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(999999), new ThreadPoolExecutor.CallerRunsPolicy());

    public static ExecutorService threadPoolExecutor() {
        return threadPoolExecutor;
    }
}
