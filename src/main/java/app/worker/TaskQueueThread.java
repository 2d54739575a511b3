/*
 * Producer thread that keeps putting its own label into the service's taskQueue.
 */
package app.worker;

import android.util.Log;

import cn.cytenix.util.test.SpeedTestService2;

import app.core.AppLogger;

public class TaskQueueThread extends Thread {
    public final SpeedTestService2 service;
    public final String label;

    public TaskQueueThread(SpeedTestService2 serviceInstance, String label) {
        super();
        this.service = serviceInstance;
        this.label = label;
    }

    /**
     * The label "TASK_D" watches downloadStopped, and any other label watches uploadStopped. A
     * failed put is logged, and the loop keeps going until that flag turns true.
     */
    public void run() {
        // Keep feeding the queue until the matching direction is stopped.
        while (this.label.equals("TASK_D")
                ? !this.service.downloadStopped
                : !this.service.uploadStopped) {

            try {
                this.service.taskQueue.put(this.label);
            } catch (Exception ex) {
                AppLogger.error("awen", Log.getStackTraceString(ex));
            }
        }
    }
}
