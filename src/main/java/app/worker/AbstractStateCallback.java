/*
 * Extends StateCallback with an abstract per-thread progress update that takes a percentage.
 */
package app.worker;

public abstract class AbstractStateCallback implements StateCallback {
	public abstract void update(long threadID, float percent);
}
