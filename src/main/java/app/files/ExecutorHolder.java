/*
 * Lazily creates one shared holder whose cached thread pool starts threads on demand and reuses
 * idle ones; getInstance is synchronized, so concurrent first calls get the same instance.
 */
package app.files;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

	public final ExecutorService executor;

	public static ExecutorHolder instance;

	public ExecutorHolder() {
		this.executor = Executors.newCachedThreadPool();
	}

	public static synchronized ExecutorHolder getInstance() {
		if (instance == null) {
			instance = new ExecutorHolder();
		}
		return instance;
	}
}
