package com.selritia.moblie_library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.selritia.moblie_library.FirstCardSignalStrengthsNewHandler;
import com.selritia.moblie_library.SecondCardSignalStrengthsNewHandler;
import com.selritia.moblie_library.SelritiaInit;
import com.selritia.moblie_library.bean.SignalInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;

/**
 * The browser speed test against the servers the backend replacement lists: the nearest to the phone is picked
 * and pinged; download and upload go to it over https on purpose, which the plain-HTTP backend
 * can't answer, so the page is told of those errors and then that the test has ended. The
 * library's signal readings of each card of a dual-SIM phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestUtilsTest {

    @Rule
    public Backend backend = new Backend();

    /** The page: keeps the javascript: calls made to it. */
    static class Page extends WebView {
        final List<String> calls = new CopyOnWriteArrayList<>();

        Page(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String url) {
            calls.add(url.replace("javascript: ", ""));
        }
    }

    @Test
    public void nearestServerIsPingedAndTheHttpsStepsReportErrors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the library set up as its user does, the phone about a kilometre from the listed server
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // on a phone the utilcode library's provider (in the manifest) runs Utils.init at the process
        // start; Robolectric creates providers only when they are first asked for
        com.blankj.utilcode.util.Utils.init(activity.getApplication());
        SelritiaInit.getInstance().init(activity);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.908);
        fix.setLongitude(116.397);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        Page page = new Page(activity);
        activity.setContentView(page);
        // a thread of the test that dies fails the test (the app's crash handler would end the run)
        List<Throwable> died = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died.add(e));
        try {
            new SpeedTestUtils(page).start();
            for (long end = System.currentTimeMillis() + 60000; !page.calls.contains("testFinishCallBak()"); Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (!died.isEmpty()) {
                    throw new AssertionError(page.calls.toString(), died.get(0));
                }
                assertTrue(page.calls.toString(), System.currentTimeMillis() < end);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }

        // the page's text is escaped for JavaScript: 服务器: 本机 [距离: 0.98 km]
        assertEquals("connectSuccessCallBack('服务器\\u003a 本机 \\u005b距离\\u003a 0\\u002e98 km\\u005d')", page.calls.get(0));
        assertTrue(page.calls.stream().anyMatch(c -> c.startsWith("pingSuccessCallBack(")));
        assertTrue(page.calls.toString(), !page.calls.contains("testErrorMsgCallBack('Ping error!')")
                && page.calls.contains("testErrorMsgCallBack('Download  error!')")
                && page.calls.contains("testErrorMsgCallBack('Upload  error!')"));
    }

    @Test
    public void eachCardOfADualSimPhoneGetsItsOwnSignal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        com.blankj.utilcode.util.Utils.init(activity.getApplication());
        // card 1 (subscription 1, the default) and card 2 (subscription 2), each with its own radio
        shadowOf(activity.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("中国移动").buildSubscriptionInfo(),
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("中国联通").buildSubscriptionInfo());
        TelephonyManager first = activity.getSystemService(TelephonyManager.class);
        TelephonyManager second = Shadow.newInstanceOf(TelephonyManager.class);
        shadowOf(first).setTelephonyManagerForSubscriptionId(1, first);
        shadowOf(first).setTelephonyManagerForSubscriptionId(2, second);
        shadowOf(first).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(first).setSimState(1, TelephonyManager.SIM_STATE_READY);
        // the card handlers are made once a process: a test before this one may have made them without these cards
        ReflectionHelpers.setStaticField(FirstCardSignalStrengthsNewHandler.class, "single", null);
        ReflectionHelpers.setStaticField(SecondCardSignalStrengthsNewHandler.class, "single", null);
        SelritiaInit.getInstance().init(activity);

        shadowOf(first).setSignalStrength(lte(-95));
        shadowOf(second).setSignalStrength(lte(-110));
        assertEquals(-95, SelritiaInit.getInstance().getDeviceInfo().getFirstCardInfo().rsrp);
        assertEquals(-110, SelritiaInit.getInstance().getDeviceInfo().getSecondCardInfo().rsrp);
    }

    private static SignalStrength lte(int rsrp) {
        return SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(
                CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).setRsrq(-10).setRssnr(120).setRssi(-65).build())).build();
    }

    @Test
    public void aSignalInfoMarkedAsNrReadsAsNr() {
        SignalInfo info = new SignalInfo();
        info.setNrNet(true);
        assertTrue(info.isNrNet());
    }
}
