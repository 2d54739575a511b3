/*
 * Wraps one finished DownloadTask as its only state, so receivers get the task object itself.
 */
package cn.cytenix.web.eventbusobject;

import cn.cytenix.multithreaddownload.DownloadTask;

public class DownloadSingleFileFinishEvent {
    private DownloadTask finishTask;

    public DownloadTask getFinishTask() {
        return finishTask;
    }

    public void setFinishTask(DownloadTask finishTask) {
        this.finishTask = finishTask;
    }
}
