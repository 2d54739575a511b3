/*
 * Thread that tops up the component's taskTypes queue with TaskType_UPLOAD until
 * FtpServerConfig.stopped is set. It adds entries without pausing while the size is below
 * queueCapacity and sleeps 1 s at or above it, so the stop flag is seen within about a second when
 * the queue is full.
 */
package speedtest;

import speedtest2.FtpServerConfig;

public class UploadFeeder extends Thread{
    public final FtpUploadComponent component;
    public UploadFeeder(FtpUploadComponent component) {
        this.component=component;
    }

    @Override
    public void run() {
        while (!FtpServerConfig.stopped) {
            // 当队列中的任务数目小于最大队列任务数目的时候，向队列中增加任务
            if (component.taskTypes.size() < component.queueCapacity) {
                try {
                    component.taskTypes.put("TaskType_UPLOAD");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // 队列已满时等待
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
