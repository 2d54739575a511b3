package com.evberia.speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * TCP throughput test against an iperf-like server, the TCP counterpart of JperfUDPUtil: the
 * client connects, sends the exchange line "num;size;direction" and then either sends messages of
 * size bytes (direction true: upload) or reads what the server sends (false: download) until the
 * peer closes, num messages have passed, or the 15 second TimeoutThread closes the socket. Each
 * second of traffic gives one sample in Mbit/s ("0.00").
 */
public class JperfTCPUtil {

    private static final long TEST_MILLIS = 15000;
    private static final long SAMPLE_MILLIS = 1000;

    public static List<String> testTcp(String remoteAddr, int remotePort, int num, int size, boolean direction) {
        List<String> list = new ArrayList<String>();
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(remoteAddr, remotePort), 5000);
            OutputStream out = socket.getOutputStream();
            out.write((num + ";" + size + ";" + direction + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            TimeoutThread timeout = new TimeoutThread(TEST_MILLIS, socket);
            timeout.start();
            if (direction) {
                sendData(socket, num, size, list);
            } else {
                receiveData(socket, num, size, list);
            }
            timeout.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        System.out.println("TCP测速结果：" + list);
        return list;
    }

    private static void sendData(Socket socket, int num, int size, List<String> list) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; ++i) {
            data[i] = (byte) (i % 128);
        }
        long bytes = 0;
        long substart = System.currentTimeMillis();
        try {
            OutputStream out = socket.getOutputStream();
            for (int sent = 0; sent < num; sent++) {
                out.write(data);
                bytes += size;
                long now = System.currentTimeMillis();
                if (now - substart >= SAMPLE_MILLIS) {
                    list.add(reportBit(bytes, now - substart));
                    bytes = 0;
                    substart = now;
                }
            }
            out.flush();
        } catch (IOException e) {
            // the timeout thread closed the socket, or the server went away
        }
        addLast(list, bytes, System.currentTimeMillis() - substart);
    }

    private static void receiveData(Socket socket, int num, int size, List<String> list) {
        byte[] buf = new byte[Math.max(size, 1024)];
        long total = (long) num * size;
        long received = 0;
        long bytes = 0;
        long substart = System.currentTimeMillis();
        try {
            socket.setSoTimeout(3000);
            InputStream in = socket.getInputStream();
            int n;
            while (received < total && (n = in.read(buf)) != -1) {
                received += n;
                bytes += n;
                long now = System.currentTimeMillis();
                if (now - substart >= SAMPLE_MILLIS) {
                    list.add(reportBit(bytes, now - substart));
                    bytes = 0;
                    substart = now;
                }
            }
        } catch (IOException e) {
            // the timeout thread closed the socket, or nothing came for 3 seconds
        }
        addLast(list, bytes, System.currentTimeMillis() - substart);
    }

    /**
     * The last part second counts when it lasted at least a tenth of a second.
     */
    private static void addLast(List<String> list, long bytes, long millis) {
        if (bytes > 0 && millis >= 100) {
            list.add(reportBit(bytes, millis));
        }
    }

    private static String reportBit(long length, double millis) {
        double bits = (double) length / (millis / 1000);
        bits = bits / 1024 / 1024 * 8;
        return new DecimalFormat("0.00").format(bits);
    }
}
