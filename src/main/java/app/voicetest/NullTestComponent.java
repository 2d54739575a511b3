/*
 * Placeholder component whose start and stop only write a log line; it never calls the listener,
 * so it reports no result.
 */
package app.voicetest;

import app.core.AppLogger;

/**
 * 空组件
 */
public class NullTestComponent extends NetTestComponent {

	@Override
	public void start2() {
		AppLogger.info("MTNRNullComponent", "MTNRNullComponent start()");
	}

	@Override
	public void stop2() {
		AppLogger.info("MTNRNullComponent", "MTNRNullComponent stop()");
	}

	@Override
	public String getName2() {
		return  "空组件";
	}
}
