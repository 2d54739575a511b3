/*
 * Exposes ThreadPoolManager.getInstance() typed as ThreadPoolInterface, so callers reach the pool
 * only through execute and remove.
 */
package com.evberia.lib.common.threadPool;

import com.evberia.lib.common.threadPool.threadPoolManager.ThreadPoolManager;

public class ThreadPoolCommon {
    public static ThreadPoolInterface getCommom() {
        return ThreadPoolManager.getInstance();
    }
}
