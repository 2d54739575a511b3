/*
 * Watchdog thread that sleeps for the timeout and, unless cancel() ran first, throws
 * ArithmeticException on purpose so its uncaught-exception handler closes the watched socket.
 */
package com.evberia.speedtest;

import java.net.Socket;

public class TimeoutThread extends Thread {
    private long timeout;
    private Socket client_sock;
    private boolean isCanceled = false;

    public TimeoutThread(long timeout, Socket client_sock) {
        this.timeout = timeout;
        this.client_sock = client_sock;
        // Daemon, so a pending watchdog does not keep the JVM alive.
        setDaemon(true);
        // fully qualified: the simple name would resolve to Thread.UncaughtExceptionHandler here
        setUncaughtExceptionHandler(new com.evberia.speedtest.UncaughtExceptionHandler(client_sock));
    }

    public synchronized void cancel() {
        isCanceled = true;
    }

    @Override
    public void run() {
        try {
            sleep(timeout);
            if (!isCanceled) {
                int a = 1 / 0;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
