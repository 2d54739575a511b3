/*
 * Handler for TimeoutThread that closes its one socket when the thread dies from an uncaught
 * exception, then swallows the exception.
 */
package com.evberia.speedtest;

import java.net.Socket;

public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Socket client_sock;

    public UncaughtExceptionHandler(Socket client_sock) {
        this.client_sock = client_sock;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // A failed close is swallowed as well.
            client_sock.close();
            throw e;
        } catch (Throwable return_e) {
            // do nothing
        }
    }
}
