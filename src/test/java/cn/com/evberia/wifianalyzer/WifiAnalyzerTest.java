package cn.com.evberia.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nordezo.ftth.lib.R;
import com.nordezo.ftth.lib.core.global.JtAppController;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import cn.com.evberia.wifianalyzer.modal.NearbyWifiInfo;
import cn.com.evberia.wifianalyzer.modal.SuggestionsBean;
import cn.com.evberia.wifianalyzer.view.ChannelChartActivity;
import cn.com.evberia.wifianalyzer.view.InDiagnosisActivity;
import cn.com.evberia.wifianalyzer.view.IndexActivity;
import cn.com.evberia.wifianalyzer.view.RepairAdviceActivity;

/**
 * The Wi-Fi analyser opened as the app opens it (the FTTH kit's WIFI_ANALYZER page): the
 * diagnosis runs with the backend's configuration and the issue is reported to the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiAnalyzerTest.PlainGifViews.class, instrumentedPackages = "pl.droidsonroids.gif")
public class WifiAnalyzerTest {

    /** The GIF views' decoder is native code that the JVM can't load: they show their pictures as plain image views. */
    @Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class PlainGifViews {
        @Implementation
        protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
            return false;
        }
    }

    @Rule
    public Backend backend = new Backend();

    private Activity diagnosis;

    @Test
    public void diagnosisUsesTheServersConfigAndReportsTheIssue() throws Exception {
        // a weak signal; the clock stands still while the backend's download runs, so no time passes and the speed reads 0 (slow)
        JSONObject issue = diagnose(-80);
        assertEquals("pppoe01", issue.getString("account"));
        assertEquals("13000000009", issue.getString("phone"));
        assertEquals("ChinaNet-5G", issue.getJSONObject("wifiDiagnoseInfo").getJSONArray("nearbyWifi").getJSONObject(0).getString("ssid"));
        // each fault once, with its library id
        assertTrue(issue.toJSONString(), issue.getJSONArray("libraryIds").containsAll(Arrays.asList("srv-wifi-weak", "srv-speed-low")));
        List<String> faults = faults();
        assertEquals(faults.toString(), 1, Collections.frequency(faults, "Wi-Fi信号弱"));
        assertEquals(faults.toString(), 1, Collections.frequency(faults, "网速慢"));
    }

    @Test
    public void aDownloadTakingUnderASecondIsNotSlow() throws Exception {
        // the clock runs as real time does, and the backend's 4 MB download takes well under a second
        Thread clock = new Thread(() -> {
            try {
                for (; ; Thread.sleep(1)) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                }
            } catch (InterruptedException stopped) {
            }
        });
        clock.start();
        JSONObject issue;
        try {
            issue = diagnose(-42);
        } finally {
            clock.interrupt();
        }
        float speed = issue.getJSONObject("wifiDiagnoseInfo").getFloatValue("downloadNetSpeed");
        assertTrue(issue.toJSONString(), speed > 4);
        assertFalse(issue.toJSONString(), issue.getJSONArray("libraryIds").contains("srv-speed-low"));
        assertFalse(faults().contains("网速慢"));
    }

    /** Runs the diagnosis at the signal's RSSI from the kit's page and commits the report: the issue the backend keeps. */
    private JSONObject diagnose(int rssi) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // the phone's Wi-Fi router: 127.0.0.1 here
        ScanResult nearby = new ScanResult();
        nearby.SSID = "ChinaNet-5G";
        nearby.BSSID = "00:11:22:33:44:55";
        nearby.level = -60;
        nearby.frequency = 5180;
        ShadowWifiManager wifi = shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE));
        wifi.setDhcpInfo(dhcp);
        wifi.setScanResults(Collections.singletonList(nearby));
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setRssi(rssi);
        wifi.setConnectionInfo(connected);
        JtInitBean bean = new JtInitBean();
        HashMap<String, String> theme = new HashMap<>();
        theme.put("theme", "#0380fe");
        theme.put("themeTitle", "#ffffff");
        theme.put("userName", "token01");
        bean.setTheme(theme);
        bean.setUser("13000000001");
        JtAppController.getInstance().openFtth(Robolectric.buildActivity(Activity.class).setup().get(),
                JtAppController.WIFI_ANALYZER, bean);

        Activity index = Robolectric.buildActivity(IndexActivity.class, started(IndexActivity.class)).setup().get();
        Backend.await(() -> index.getSharedPreferences("wifiConfig", Context.MODE_PRIVATE).getString("config", null));
        index.findViewById(R.id.btn_start).performClick();
        diagnosis = Robolectric.buildActivity(InDiagnosisActivity.class, started(InDiagnosisActivity.class)).setup().get();

        Dialog report = Backend.await(ShadowDialog::getLatestDialog);
        String net = ((TextView) diagnosis.findViewById(R.id.tv_diagnosis_net)).getText().toString();
        assertTrue(net, Arrays.asList("很好", "一般", "较差").contains(net));
        ((EditText) report.findViewById(R.id.edt_pppoe_hyd)).setText("pppoe01");
        ((EditText) report.findViewById(R.id.edt_phone_hyd)).setText("13000000009");
        report.findViewById(R.id.tv_commit_hyd).performClick();
        JSONObject issue = Backend.await(() -> backend.kept("wifi_issues")).getJSONObject(0);
        assertTrue(issue.getJSONObject("wifiDiagnoseInfo").containsKey("downloadNetSpeed"));
        return issue;
    }

    /** The faults that the diagnosis screen hands to its repair advice. */
    private List<String> faults() {
        diagnosis.findViewById(R.id.btn_advice).performClick();
        List<String> faults = new ArrayList<>();
        for (Object advice : (List<?>) started(RepairAdviceActivity.class).getSerializableExtra("list")) {
            faults.add(((SuggestionsBean) advice).getFaultName());
        }
        return faults;
    }

    @Test
    public void channelChartShowsTheNamedNetworksOfTheChosenBand() {
        NearbyWifiInfo home = new NearbyWifiInfo(-50, "Home", "00:11:22:33:44:01", 2412, "2.4G", 1);
        NearbyWifiInfo hidden = new NearbyWifiInfo(-70, "", "00:11:22:33:44:02", 2437, "2.4G", 6);
        NearbyWifiInfo office = new NearbyWifiInfo(-60, "ChinaNet-5G", "00:11:22:33:44:03", 5180, "5G", 36);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setBSSID(home.getBssid());
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(connected);
        // as the diagnosis screen hands its scan over
        Activity chart = Robolectric.buildActivity(ChannelChartActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChannelChartActivity.class).putExtra("list", new ArrayList<>(Arrays.asList(home, hidden, office)))).setup().get();
        ListView networks = chart.findViewById(R.id.lv_wifi_list);
        assertEquals(1, networks.getAdapter().getCount());
        assertEquals("Home", ((NearbyWifiInfo) networks.getAdapter().getItem(0)).getSsid());
        assertEquals(View.VISIBLE, networks.getAdapter().getView(0, null, networks).findViewById(R.id.tv_cur_connect).getVisibility());

        chart.findViewById(R.id.tv_mode_two).performClick();
        assertEquals(1, networks.getAdapter().getCount());
        assertEquals("ChinaNet-5G", ((NearbyWifiInfo) networks.getAdapter().getItem(0)).getSsid());
        chart.findViewById(R.id.tv_mode_four).performClick();
        assertEquals(0, networks.getAdapter().getCount());
        assertEquals(View.VISIBLE, chart.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.channel_chart).getVisibility());
    }

    private static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
