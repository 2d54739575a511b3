/*
 * Same watchdog as TimeoutThread but for UDP tests: after the timeout, unless cancel() ran, it
 * raises ArithmeticException so UDPUncaughtExceptionHandler closes both the TCP socket and the
 * datagram socket.
 */
package com.evberia.speedtest;

import java.net.DatagramSocket;
import java.net.Socket;

public class UDPTimeoutThread extends Thread {
    private long timeout;
    private Socket client_sock;
    private DatagramSocket datagramSocket;
    private boolean isCanceled = false;

    public UDPTimeoutThread(long timeout, Socket client_sock, DatagramSocket datagramSocket) {
        this.timeout = timeout;
        this.client_sock = client_sock;
        this.datagramSocket = datagramSocket;
        setDaemon(true);
        // Either socket may be null; the handler skips a null one.
        setUncaughtExceptionHandler(new UDPUncaughtExceptionHandler(client_sock, datagramSocket));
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
