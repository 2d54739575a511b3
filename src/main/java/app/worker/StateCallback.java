/*
 * Callback contract for start and stop events and detailed result reports.
 */
package app.worker;

public interface StateCallback {
	void onStart();

	void onStop();

	void onResult(int type, int direction, int requestedSize, int allocatedSize,
			String phase, String body1, String body2, boolean isLast);
}
