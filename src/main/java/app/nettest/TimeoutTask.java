package app.nettest;

import app.core.AppLogger;

import java.util.TimerTask;

public class TimeoutTask extends TimerTask {
    public final TracertComponent.TracertTask task;

    public TimeoutTask(TracertComponent.TracertTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppLogger.info("jdoe", "over time");
        // Sets failed before killing the process. Any exception from destroy, including one when
        // no process is set, is only logged.
        task.failed = true;
        try {
            task.process.destroy();
        } catch (Exception e) {
            AppLogger.exception("jdoe", "", e);
        }
    }
}
