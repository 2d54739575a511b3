package speedtest;

import app.voicetest.NetTestComponent;

/**
 * Holds a time limit in ms, 15000 by default, changed through setTimeLimit. componentType and
 * debuggable are set by the application at start.
 */
public abstract class SpeedTestBase extends NetTestComponent{
	public static int componentType;
	public static boolean debuggable;
	public long timeLimitMs = 15000;
	public void setTimeLimit(long timeLimit) {
		timeLimitMs = timeLimit;
	}
	
}
