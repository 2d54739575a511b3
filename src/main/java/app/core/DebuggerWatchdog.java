/*
 * Background thread that, once started, checks every five seconds for an attached debugger or a
 * nonzero tracer pid and ends the process with System.exit(0) when it finds either.
 */
package app.core;

import android.os.Debug;

public class DebuggerWatchdog extends Thread {
    public DebuggerWatchdog(String thName) {
        super(thName);
    }

    @Override
    public void run() {
        // Built with a name only and no Runnable, so super.run has nothing to run.
        super.run();
        while (true) {
            try {
                Thread.sleep(5 * 1000);

                if (Debug.isDebuggerConnected()) {
                    System.exit(0);
                }

                if (TracerDetector.isTraced()) {
                    System.exit(0);
                }
            }
            catch (Exception ex) {
                // Any exception, including an interrupted sleep, is logged and the loop goes on.
                AppLogger.exception("o", ex.getMessage(), ex);
            }
        }
    }
}
