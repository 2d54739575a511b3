/*
 * Background thread that keeps the tester's taskTokens queue topped up to taskCount download
 * tokens until the global stop flag is set. When the queue is full it re-checks once a second.
 */
package speedtest;

import app.core.AppLogger;
import speedtest2.FtpServerConfig;

public class TaskFeeder extends Thread {

    public final FtpDownloadComponent tester;

    public TaskFeeder(FtpDownloadComponent tester) {
        this.tester = tester;
    }

    @Override
    public void run() {
        while (!FtpServerConfig.stopped) {
            if (this.tester.taskTokens.size() < this.tester.taskCount) {
                try {
                    // An interrupted put is only logged, and the loop goes on, so only the stop
                    // flag ends this thread.
                    this.tester.taskTokens.put("TaskType_DOWNLOAD");
                } catch (InterruptedException ex) {
                    AppLogger.exception(TaskFeeder.class.getName(),
                            "",
                            ex);
                }
            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    AppLogger.exception(TaskFeeder.class.getName(),
                            "",
                            ex);
                }
            }
        }
    }
}
