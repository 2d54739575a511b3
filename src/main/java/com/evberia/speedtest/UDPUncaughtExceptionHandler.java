/*
 * Uncaught-exception handler that closes whichever of its two sockets are non-null when the
 * watchdog thread dies, then swallows the exception.
 */
package com.evberia.speedtest;

import java.net.DatagramSocket;
import java.net.Socket;

public class UDPUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Socket client_sock;
    private DatagramSocket datagramSocket;

    public UDPUncaughtExceptionHandler(Socket client_sock, DatagramSocket datagramSocket) {
        this.client_sock = client_sock;
        this.datagramSocket = datagramSocket;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            if (client_sock != null) {
                client_sock.close();
            }
            if (datagramSocket != null) {
                datagramSocket.close();
            }
            // Rethrowing only reaches the catch below, so the exception is swallowed, as is an
            // IOException from either close.
            throw e;
        } catch (Throwable return_e) {
            // do nothing
        }
    }
}
