package cn.cytenix.multithreaddownload.interfaces;

import cn.cytenix.multithreaddownload.DownloadTask;

/**
 * 下载任务的回调, 在下载线程中调用
 */
public interface DownloadTaskCallback {
    /**
     * 下载中, 已下载的字节数有更新
     */
    void onTaskDownloading(DownloadTask task);

    /**
     * 服务器限流, limitTime 为服务器要求的等待秒数(未给出时为 0)
     */
    void onTaskDownloadLimit(DownloadTask task, int limitTime);

    void onTaskDownloadError(DownloadTask task, Exception e);

    /**
     * 任务结束(成功或失败), 结果见 task.getState()
     */
    void onTaskDownloadFinish(DownloadTask task);
}
