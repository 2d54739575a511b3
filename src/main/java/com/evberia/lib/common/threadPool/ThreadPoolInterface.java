/*
 * A two-call contract: hand a Runnable to a pool with execute, or pass that same Runnable to
 * remove.
 */
package com.evberia.lib.common.threadPool;

public interface ThreadPoolInterface {
    void execute(Runnable task);
    void remove(Runnable task);
}
