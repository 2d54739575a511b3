/*
 * Relays Aria download-task callbacks to same-purpose methods on an HTMLActivityForAll instance.
 * setListener stores the target, and each callback passes its task straight through. setListener
 * must run before any callback arrives, or the forwarding calls hit a null target.
 */
package com.evberia.module.weiwo.base.commonActivity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class HTMLActivityForAll$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private HTMLActivityForAll obj;

    @Override
    public void onTaskResume(final DownloadTask task) {
        obj.taskResume(task);
    }

    @Override
    public void onTaskRunning(final DownloadTask task) {
        obj.taskRunning(task);
    }

    @Override
    public void onTaskStart(final DownloadTask task) {
        obj.taskStart(task);
    }

    @Override
    public void onTaskComplete(final DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onWait(final DownloadTask task) {
        obj.taskWait(task);
    }

    @Override
    public void onTaskFail(final DownloadTask task, Exception e) {
        // Only the task is forwarded; the exception is dropped.
        obj.taskFail(task);
    }

    @Override
    public void onTaskCancel(final DownloadTask task) {
        obj.taskCancel(task);
    }

    @Override
    public void onTaskStop(final DownloadTask task) {
        obj.taskStop(task);
    }

    @Override
    public void setListener(final Object obj) {
        // The cast throws ClassCastException if the object is not an HTMLActivityForAll.
        this.obj = (HTMLActivityForAll) obj;
    }
}
