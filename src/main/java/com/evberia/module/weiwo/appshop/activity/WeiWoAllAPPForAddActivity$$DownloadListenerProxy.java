/*
 * Adapts Aria's normal download task listener to WeiWoAllAPPForAddActivity. Each callback forwards
 * its task to the activity's package-private method for the same event. setListener supplies the
 * activity that receives them.
 */
package com.evberia.module.weiwo.appshop.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class WeiWoAllAPPForAddActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Null until setListener runs, and every callback dereferences it.
   */
  private WeiWoAllAPPForAddActivity obj;

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.taskWait(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    // The exception is dropped; the activity receives only the task.
    obj.taskFail(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void setListener(final Object obj) {
    // Any listener object of another type fails here with a ClassCastException.
    this.obj = (WeiWoAllAPPForAddActivity) obj;
  }
}
