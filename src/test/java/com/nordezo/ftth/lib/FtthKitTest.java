package com.nordezo.ftth.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordezo.ftth.lib.activity.JtUniversalActivity;
import com.nordezo.ftth.lib.core.global.JtAppController;
import com.zaltanix.jtwifilib.core.utils.SharedPreferencesHelp;
import com.zaltanix.jtwifilib.jtcommon.JtOnSpeedClientListener;
import com.zaltanix.jtwifilib.jtcommon.XWIFI;
import com.zaltanix.jtwifilib.jtcommon.util.JtClient;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import backend.Backend;
import backend.BackendServer;

/**
 * An FTTH page opened as the app opens it: the kit's key authorisation is refused by the backend
 * replacement, so the page stops at the authorisation-failed dialog and loads nothing. The kit's
 * upload speed test against the backend replacement's upload sink, and its socket to a device.
 */
@RunWith(RobolectricTestRunner.class)
public class FtthKitTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void pageStopsAtTheRefusedAuthorisation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JtInitBean bean = new JtInitBean();
        HashMap<String, String> theme = new HashMap<>();
        theme.put("theme", "#0380fe");
        bean.setTheme(theme);
        bean.setUser("13000000001");
        JtAppController.getInstance().openFtth(Robolectric.buildActivity(Activity.class).setup().get(), "wifiConfig.html", bean);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JtUniversalActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(JtUniversalActivity.class, intent).setup().get();

        Dialog dialog = Backend.await(ShadowDialog::getLatestDialog);
        assertEquals("授权失败", ((TextView) dialog.findViewById(R.id.titlea)).getText().toString());
        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(0, SharedPreferencesHelp.getInstance(page).getInt("jt_wifisdk_key", 0));
    }

    @Test
    public void uploadSpeedTestReportsTheMeanAndMinimumOfItsCountedSamples() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        XWIFI xwifi = new XWIFI.Builder(page).create();
        List<Float> samples = new ArrayList<>();
        String[] result = new String[2];
        xwifi.setJtOnSpeedClientListener(new JtOnSpeedClientListener(page) {
            @Override
            public void onSpeed(float current, float max, float min, float average) {
                samples.add(current);
            }

            @Override
            public void onAverageSpeed(String data) {
                result[0] = data;
            }

            @Override
            public void onMinSpeed(String data) {
                result[1] = data;
            }
        });
        // a sample each 2 s for 14 s; the first three (up to 4 s) are warm-up
        xwifi.startSpeedByUrl("{\"millisecond\":\"2000\",\"nodes\":[{\"name\":\"本机\",\"url\":\"" + BackendServer.BASE + "speedtest/upload\"}]}");
        float average = Float.parseFloat(Backend.await(() -> result[0]));
        List<Float> counted = samples.subList(3, samples.size());
        assertEquals(4, counted.size());
        assertEquals(counted.stream().mapToDouble(Float::doubleValue).average().getAsDouble(), average, 0.01);
        assertEquals(Collections.min(counted), Float.parseFloat(result[1]), 0.001);
    }

    @Test
    public void aSocketStillConnectingEndsWithThePage() throws Exception {
        // a device that takes no more connections now: its queue is full, so a connect waits
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            List<Socket> queued = new ArrayList<>();
            for (Socket s = new Socket(); ; s = new Socket()) {
                try {
                    s.connect(device.getLocalSocketAddress(), 1000);
                    queued.add(s);
                } catch (SocketTimeoutException full) {
                    s.close();
                    break;
                }
            }
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            JtClient client = new JtClient(Robolectric.buildActivity(Activity.class).setup().get());
            client.openSocket("127.0.0.1", String.valueOf(device.getLocalPort()), "onu", 60);
            client.onDestroy();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread) && thread.getName().equals("JtClient-socket")) {
                    thread.join(30000);
                    assertFalse(thread.isAlive());
                }
            }
            for (Socket s : queued) {
                s.close();
            }
        }
    }
}
