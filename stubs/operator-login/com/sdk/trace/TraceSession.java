// Stand-in for the operator one-tap login SDK (com.sdk): the id of the current sign-in attempt;
// init() starts a new one.
package com.sdk.trace;

import com.sdk.common.RandomUtil;

public class TraceSession {
    private static TraceSession instance = new TraceSession();
    private final String sessionId = RandomUtil.randomString(20);

    public static synchronized void init() {
        instance = new TraceSession();
    }

    public static synchronized TraceSession getInstance() {
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }
}
