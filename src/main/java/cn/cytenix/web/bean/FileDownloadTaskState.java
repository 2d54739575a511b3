/*
 * Pairs one multithreaded download task with the hash of the file it fetches, a flag that tells a
 * zip package from a single file, and a retry counter.
 */
package cn.cytenix.web.bean;

import cn.cytenix.multithreaddownload.DownloadTask;

/*
 * Zip文件和单个文件的下载任务
 */
public class FileDownloadTaskState {
    private boolean isZip;
    private DownloadTask task;
    private String fileHash;
    /**
     * Starts at 0, and only setTryCount changes it, so any counting up of attempts is done by the
     * caller.
     */
    private int tryCount;        //任务尝试次数


    public String getFileHash() {
        return fileHash;
    }

    public DownloadTask getTask() {
        return task;
    }

    public int getTryCount() {
        return tryCount;
    }

    public boolean isZip() {
        return isZip;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public void setTryCount(int count) {
        this.tryCount = count;
    }

    public void setZip(boolean zip) {
        isZip = zip;
    }
}
