package com.evberia.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;

/**
 * The TCP speed test against a small iperf-like server of the test's own on 127.0.0.1: it takes
 * the exchange line "num;size;direction", then reads the upload (slowly enough to be measured)
 * or sends 1.5 s of data for the download.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestUtilTest {

    @Test
    public void tcpTestGivesUpAndDownFigures() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"))) {
            Thread sink = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket socket = server.accept();
                        new Thread(() -> serve(socket)).start();
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            sink.setDaemon(true);
            sink.start();

            SpeedTestReq request = new SpeedTestReq();
            request.setIp("127.0.0.1");
            request.setPort(String.valueOf(server.getLocalPort()));
            Map<?, ?> result = SpeedTestUtil.speedTest(request);

            assertEquals("0", result.get("respCode"));
            for (String key : new String[]{"upSpeed", "downSpeed"}) {
                List<?> figures = (List<?>) result.get(key);
                assertFalse(key, figures.isEmpty());
                for (Object figure : figures) {
                    assertTrue(key + " " + figure, Double.parseDouble(figure.toString()) > 0);
                }
            }
        }
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String[] exchange = new BufferedReader(new InputStreamReader(in)).readLine().split(";");
            byte[] buffer = new byte[64 * 1024];
            if (Boolean.parseBoolean(exchange[2])) {
                while (in.read(buffer) != -1) {
                    Thread.sleep(1);
                }
            } else {
                OutputStream out = s.getOutputStream();
                for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(1)) {
                    out.write(buffer);
                }
            }
        } catch (Exception e) {
            // the client went away
        }
    }
}
