package com.evberia.lib.common.threadPool.threadPoolManager;

import com.evberia.lib.common.threadPool.ThreadPoolInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for background tasks, sized by the processor count. remove takes a task that
 * has not started yet out of the queue.
 */
public class ThreadPoolManager implements ThreadPoolInterface {

    private static final ThreadPoolManager instance = new ThreadPoolManager();

    private final ThreadPoolExecutor executor;

    private ThreadPoolManager() {
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
        executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    @Override
    public void execute(Runnable task) {
        if (task != null) {
            executor.execute(task);
        }
    }

    @Override
    public void remove(Runnable task) {
        if (task != null) {
            executor.remove(task);
        }
    }
}
