/*
 * Timer task that destroys the ping process held by a PingAsyncTask, which closes its output and
 * so ends the task's read loop.
 */
package net.galtator;

import java.util.TimerTask;

public class PingKillTask extends TimerTask{
    public final PingTest2.PingAsyncTask task;

    public PingKillTask(PingTest2.PingAsyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.process.destroy();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
