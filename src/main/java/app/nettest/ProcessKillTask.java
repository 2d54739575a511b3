/*
 * Timer task that destroys the ping process of a PingTask once its time limit passes, ending the
 * task's read loop.
 */
package app.nettest;

import java.util.TimerTask;

public class ProcessKillTask extends TimerTask {
    public final PingTester.PingTask task;

    public ProcessKillTask(PingTester.PingTask pingTask) {
        this.task=pingTask;
    }

    @Override
    public void run() {
        try {
            task.process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
