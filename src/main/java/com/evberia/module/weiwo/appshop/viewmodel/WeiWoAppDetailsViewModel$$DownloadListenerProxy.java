/*
 * Forwards each Aria download-task callback to the matching package-private method on one
 * WeiWoAppDetailsViewModel instance. The target is held in a single field, and every override
 * calls straight through to it.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class WeiWoAppDetailsViewModel$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * The target view model; it stays null until setListener runs, so no callback may arrive before
   * that.
   */
  private WeiWoAppDetailsViewModel obj;

  @Override
  public void onTaskStart(final DownloadTask task) {
    // 回调函数注入
    obj.taskStart(task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    // 回调函数注入
    obj.taskWait(task);
  }


  @Override
  public void onTaskComplete(final DownloadTask task) {
    // 回调函数注入
    obj.taskComplete(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    // 回调函数注入
    obj.taskRunning(task);
  }

  /**
   * The exception is not passed on, so the view model sees only the task.
   */
  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    // 回调函数注入
    obj.taskFail(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    // 回调函数注入
    obj.taskStop(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    // 回调函数注入
    obj.taskCancel(task);
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    // 回调函数注入
    obj.taskResume(task);
  }

  @Override
  public void setListener(final Object obj) {
    // The cast throws ClassCastException if anything other than a WeiWoAppDetailsViewModel is
    // passed in.
    this.obj = (WeiWoAppDetailsViewModel)obj;
  }
}
