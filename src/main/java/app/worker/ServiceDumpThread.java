/*
 * Logs the class name of each running service, up to 100 as reported by ActivityManager, once per
 * start. It then sleeps five seconds before the thread ends.
 */
package app.worker;

import android.app.ActivityManager;
import android.os.SystemClock;

import cn.cytenix.util.test.DefaultService;

import app.core.AppLogger;

import java.util.Iterator;
import java.util.List;

public class ServiceDumpThread extends Thread {
    public final DefaultService service;

    public ServiceDumpThread(DefaultService serviceInstance) {
        super();
        this.service = serviceInstance;
    }

    public void run() {
        List<ActivityManager.RunningServiceInfo> services =
                ((ActivityManager) this.service.getSystemService("activity"))
                        .getRunningServices(100);

        Iterator<ActivityManager.RunningServiceInfo> iterator = services.iterator();
        while (iterator.hasNext()) {
            AppLogger.info("awen", "service name:" + iterator.next().service.getClassName());
        }
        // The sleep comes after the single pass, so it only delays the thread's exit.
        SystemClock.sleep(5000);
    }
}
