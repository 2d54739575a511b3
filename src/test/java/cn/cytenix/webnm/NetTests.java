package cn.cytenix.webnm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.web.JavaScriptActionManager;
import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;
import web.hybrid.HybridEventData;
import web.hybrid.HybridResponse;
import web.hybrid.HybridWebCallback;

/**
 * The page's side of the kit's bridge for the tests: builds a JavaScript action as
 * JavaScriptActionManager does, hands it a request as BaseTencenWebactivity.parseJavaScriptRequest
 * does, runs it and keeps what it sends back to the page.
 */
final class NetTests {
    /**
     * The device clock for the tests (@Config(shadows = NetTests.Clock.class)): SystemClock.sleep
     * waits for real, as on a phone, and await() moves the clock on with the real time, so that
     * the tests' own timers and delayed messages fall when they would on a phone.
     */
    @Implements(SystemClock.class)
    public static class Clock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long ms) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The platform's network info names its type, as a phone's does ("WIFI", "MOBILE")
     * (@Config(shadows = NetTests.NamedNetworkInfo.class)).
     */
    @Implements(NetworkInfo.class)
    public static class NamedNetworkInfo extends ShadowNetworkInfo {
        @Implementation
        protected String getTypeName() {
            return getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
        }
    }

    /**
     * The phone's traffic counters, long as on a phone, kept by countTraffic
     * (@Config(shadows = NetTests.Traffic.class)).
     */
    @Implements(TrafficStats.class)
    public static class Traffic extends ShadowTrafficStats {
        static volatile long rxBytes;
        static volatile long txBytes;

        @Implementation
        protected static long getTotalRxBytes() {
            return rxBytes;
        }

        @Implementation
        protected static long getTotalTxBytes() {
            return txBytes;
        }
    }

    /** A bare host page (the web container's base class). */
    public static class Host extends BaseActivity {
        @Override
        public void setContentView() {
        }

        @Override
        public void init() {
        }

        @Override
        public void addListener() {
        }
    }

    final Host host = Robolectric.buildActivity(Host.class).setup().get();
    final List<JSONObject> page = new CopyOnWriteArrayList<>();
    BaseJavaScriptAction action;

    /** The phone is on a Wi-Fi network (SSID "lab", this machine's address). */
    NetTests() {
        WifiManager wifi = (WifiManager) host.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("lab");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.gateway = 0x0100007f;
        dhcp.netmask = 0x000000ff;
        dhcp.dns1 = 0x0100007f;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(wifiNetwork);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiNetwork);
        wifi.setWifiEnabled(true);
        // the platform's sticky state of the network, which a receiver of it gets at once
        host.getApplicationContext().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        countTraffic();
    }

    private static boolean counting;
    private static volatile long[] base;

    /**
     * TrafficStats counts what this machine's loopback interface has moved since the last
     * NetTests was made (Linux /proc/net/dev), as a phone's counters count its interfaces.
     */
    private static synchronized void countTraffic() {
        base = loopback();
        if (counting) {
            return;
        }
        counting = true;
        Thread counter = new Thread(() -> {
            while (true) {
                long[] now = loopback();
                Traffic.rxBytes = now[0] - base[0];
                Traffic.txBytes = now[1] - base[1];
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "traffic");
        counter.setDaemon(true);
        counter.start();
    }

    private static long[] loopback() {
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/net/dev"))) {
                String[] f = line.trim().split("[:\\s]+");
                if (f[0].equals("lo")) {
                    return new long[]{Long.parseLong(f[1]), Long.parseLong(f[9])};
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no loopback interface");
    }

    /** Starts the action of class name (in cn.cytenix.webnm.javascriptaction) with the JSON params. */
    NetTests run(String name, String params) throws Exception {
        action = new JavaScriptActionManager().createAction("cn.cytenix.webnm.javascriptaction." + name, host);
        action.setContext(host);
        action.setWebInterfaceImpl(new HybridWebCallback() {
            @Override
            public void callMtJavaScriptOnUiThread(HybridResponse response) {
                page.add(response.data);
            }

            @Override
            public void onMTHybirdEventFire(JSONObject json) {
            }

            @Override
            public void webViewReload() {
            }

            @Override
            public void loadJavaScript(String script) {
            }
        });
        HybridEventData request = new HybridEventData();
        request.eventName = action.getMethodName();
        request.eventValue = params;
        request.eventParams = new JSONObject(params);
        request.data = request.params = request.d = request.dataJson = request.eventParams;
        request.extra = "";
        request.eventType = "";
        action.setRequestParam(request);
        action.run();
        return this;
    }

    /** The first message to the page that passes the check, waiting up to the seconds given. */
    JSONObject await(int seconds, Predicate<JSONObject> check) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        for (long last = System.currentTimeMillis(), now; (now = System.currentTimeMillis()) < end; last = now) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            for (JSONObject message : page) {
                if (check.test(message)) {
                    return message;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no such message in " + seconds + " s; the page got " + page);
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();

    /**
     * The system's side of startService, which Robolectric only records: each service that the
     * program asked for is created once and handed each start, as the platform does.
     */
    void startServices() throws Exception {
        for (Intent intent; (intent = shadowOf(host.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            org.robolectric.android.controller.ServiceController<?> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** As await, while the services that the program starts run. */
    JSONObject awaitServed(int seconds, Predicate<JSONObject> check) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        for (long last = System.currentTimeMillis(), now; (now = System.currentTimeMillis()) < end; last = now) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            startServices();
            for (JSONObject message : page) {
                if (check.test(message)) {
                    return message;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no such message in " + seconds + " s; the page got " + page);
    }

    /** The phone's Wi-Fi network is back: the platform's sticky state of it tells the receivers so. */
    NetTests online() {
        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.getApplicationContext().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return this;
    }

    /** The phone loses its network: the platform's sticky state of it tells the receivers so. */
    NetTests offline() {
        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.getApplicationContext().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return this;
    }

    /**
     * The phone has one SIM card (slot 0, subscription 1, 460/00, the data card) and its radio
     * reports the cells given; the permissions the tests' page asks for are granted.
     */
    NetTests withSim(android.telephony.CellInfo... cells) {
        shadowOf(host.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(host.getSystemService(android.telephony.SubscriptionManager.class)).setActiveSubscriptionInfos(
                org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
                        .setMcc("460").setMnc("00").setCarrierName("中国移动").setDisplayName("CMCC").setIccId("89860000000000000001")
                        .setNumber("13800000000").buildSubscriptionInfo());
        org.robolectric.shadows.ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        org.robolectric.shadows.ShadowSubscriptionManager.setDefaultVoiceSubscriptionId(1);
        android.telephony.TelephonyManager telephony = host.getSystemService(android.telephony.TelephonyManager.class);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
        shadowOf(telephony).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        cells(cells);
        return this;
    }

    /** The radio now reports these cells (the platform tells the listeners at once). */
    void cells(android.telephony.CellInfo... cells) {
        shadowOf(host.getSystemService(android.telephony.TelephonyManager.class)).setAllCellInfo(java.util.Arrays.asList(cells));
    }

    /**
     * The phone's call state changes (TelephonyManager.CALL_STATE_*): the platform tells the
     * listeners and broadcasts the new state.
     */
    void callState(int state) {
        shadowOf(host.getSystemService(android.telephony.TelephonyManager.class)).setCallState(state, "10086");
        Intent changed = new Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        changed.putExtra(android.telephony.TelephonyManager.EXTRA_STATE,
                state == android.telephony.TelephonyManager.CALL_STATE_OFFHOOK ? android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK
                        : state == android.telephony.TelephonyManager.CALL_STATE_RINGING ? android.telephony.TelephonyManager.EXTRA_STATE_RINGING
                        : android.telephony.TelephonyManager.EXTRA_STATE_IDLE);
        changed.putExtra(android.telephony.TelephonyManager.EXTRA_INCOMING_NUMBER, "10086");
        host.getApplicationContext().sendBroadcast(changed);
    }

    /**
     * The platform's side of registerDefaultNetworkCallback, which Robolectric only records: the
     * callbacks hear that the default network (the Wi-Fi) is available.
     */
    void networkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
    }

    /** A registered LTE cell: TAC 4096, CI 123457, PCI 100, RSRP -95 dBm. */
    static android.telephony.CellInfo lte() {
        return org.robolectric.shadows.CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(org.robolectric.shadows.CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setTac(4096).setCi(123457).setPci(100).setEarfcn(1300).build())
                .setCellSignalStrength(org.robolectric.shadows.CellSignalStrengthLteBuilder.newBuilder()
                        .setRsrp(-95).setRsrq(-10).setRssnr(120).setRssi(-65).build())
                .build();
    }

    /** A registered GSM cell: LAC 20, CID 3001, RSSI -75 dBm. */
    static android.telephony.CellInfo gsm() {
        return org.robolectric.shadows.CellInfoGsmBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(org.robolectric.shadows.CellIdentityGsmBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setLac(20).setCid(3001).setArfcn(60).setBsic(5).build())
                .setCellSignalStrength(org.robolectric.shadows.CellSignalStrengthGsmBuilder.newBuilder().setRssi(-75).build())
                .build();
    }
}
