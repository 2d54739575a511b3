package cn.cytenix.mtnetrecordlib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用线程池: 异步任务池和采集任务池各一个, 首次使用时创建。
 */
public class ThreadPoolUtil {
    private static ExecutorService asyncExecutorService;
    private static ExecutorService collectExecutorService;

    /**
     * 异步任务线程池(按需扩展, 空闲线程60秒后回收)
     */
    public static synchronized ExecutorService getAsyncExecutorService() {
        if (asyncExecutorService == null) {
            asyncExecutorService = Executors.newCachedThreadPool();
        }
        return asyncExecutorService;
    }

    /**
     * 采集任务线程池(单线程, 按提交顺序执行)
     */
    public static synchronized ExecutorService getCollectExecutorService() {
        if (collectExecutorService == null) {
            collectExecutorService = Executors.newSingleThreadExecutor();
        }
        return collectExecutorService;
    }
}
