/*
 * Thread that keeps putting TASK_UPLOAD into the shared SpeedTest.taskQueue until
 * HttpUploadTask.stopRequested is set, blocking in put() while that queue is full; an interrupt is
 * logged and the loop goes on.
 */
package speedtest;

import app.core.AppLogger;

import speedtest2.HttpUploadTask;

public class TaskFeeder2 extends Thread{
    public final SpeedTest speedTest;

    public TaskFeeder2(SpeedTest speedTest){
        this.speedTest = speedTest;
    }

    @Override
    public void run() {
        while (true) {
            if(HttpUploadTask.stopRequested){
                break;
            }
            try {
                SpeedTest.taskQueue.put("TASK_UPLOAD");
            } catch (InterruptedException e) {
                AppLogger.exception(TaskFeeder2.class.getName(), "", e);
            }
        }
    }
}
