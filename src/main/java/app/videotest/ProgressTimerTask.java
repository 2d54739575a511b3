/*
 * Timer task that, on each tick, posts the owner's updateRunnable to the owner's handler, so each
 * sample runs on the handler's thread rather than the timer thread.
 */
package app.videotest;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    public final VideoTestComponent owner;
    public ProgressTimerTask(VideoTestComponent owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.post(owner.updateRunnable);
    }
}
