package app.worker;

import android.os.SystemClock;

import cn.cytenix.util.test.SpeedTestService2;

public class KeepAliveThread extends Thread {
    public final SpeedTestService2 service;

    public KeepAliveThread(SpeedTestService2 serviceInstance) {
        super();
        this.service = serviceInstance;
    }

    /**
     * Never returns. Interrupts do not end it, because SystemClock.sleep ignores them.
     */
    public void run() {
        while (true) {
            // The value is read but not used; the loop only keeps the thread alive.
            int durationMs = SpeedTestService2.initialValue;
            SystemClock.sleep(10L);
        }
    }
}
