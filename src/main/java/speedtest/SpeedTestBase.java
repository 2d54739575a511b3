package speedtest;

import app.voicetest.NetTestComponent;

/**
 * Holds a time limit in ms, 15000 by default, changed through setTimeLimit.
 */
public abstract class SpeedTestBase extends NetTestComponent{
	public long timeLimitMs = 15000;
	public void setTimeLimit(long Ms) {
		timeLimitMs = Ms;
	}
	
}
