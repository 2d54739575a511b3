package cn.cytenix.webnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import backend.Backend;

/**
 * Website load, video, voice call and CSFB tests through their page actions, with the platform's
 * web view, video view and telephony (a phone without a SIM card, or with one on LTE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NetTests.Clock.class, NetTests.Traffic.class, PlayAndCallActionsTest.Engine.class})
public class PlayAndCallActionsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * The web engine's side of a page load: a page that this machine serves is fetched and loads
     * whole (the client hears of its start, progress and finish); one that can't be fetched never
     * finishes loading.
     */
    @Implements(WebView.class)
    public static class Engine extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url) {
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                in.readAllBytes();
                performSuccessfulPageLoadClientCallbacks();
            } catch (Exception e) {
                performNoPageLoadClientCallbacks();
            }
            super.loadUrl(url);
        }

        @Implementation
        protected int getProgress() {
            return getLastLoadedUrl() == null ? 0 : 100;
        }
    }

    @Test
    public void websiteLoadIsTimedAndAnUnreachableOneTimesOut() throws Exception {
        NetTests t = new NetTests().run("WebSiteTestAction", "{\"action\":1,\"url\":\"127.0.0.1:18090/webapp/dist/speedTest.html\","
                + "\"interval\":1,\"duration\":5000,\"id\":\"w1\"}");
        JSONObject loaded = t.await(30, m -> m.optInt("progress") == 100);
        assertEquals("", loaded.getString("errorMessage"));
        assertTrue(loaded.getLong("finishTime") >= 0);

        NetTests unreachable = new NetTests().run("WebSiteTestAction", "{\"action\":1,\"url\":\"127.0.0.1:9/\","
                + "\"interval\":1,\"duration\":1000,\"id\":\"w2\"}");
        assertEquals(-1, unreachable.await(30, m -> m.optInt("progress") == 100).getLong("finishTime"));
    }

    @Test
    public void voiceCallWithoutASimCardFails() throws Exception {
        NetTests t = new NetTests().run("VoiceTestAction", "{\"action\":1,\"id\":\"c0\",\"dialNumber\":\"10086\",\"duration\":10,\"interval\":1}");
        assertEquals("未检测到有效手机卡", t.await(30, m -> m.has("errorMessage")).getString("errorMessage"));
    }

    @Test
    public void voiceCallOnLteIsReportedWithTheCellItWasMadeOn() throws Exception {
        NetTests t = new NetTests().withSim(NetTests.lte());
        t.run("VoiceTestAction", "{\"action\":1,\"id\":\"c1\",\"dialNumber\":\"10086\",\"duration\":20000,\"interval\":500}");
        android.content.Intent dial = Backend.await(() -> org.robolectric.Shadows.shadowOf(t.host.getApplication()).getNextStartedActivity());
        assertEquals("tel:10086", dial.getDataString());
        t.callState(android.telephony.TelephonyManager.CALL_STATE_OFFHOOK);
        JSONObject talking = t.await(30, m -> m.has("isHangUp") && !m.optBoolean("isHangUp"));
        assertEquals("LTE", talking.getString("networkType"));
        t.callState(android.telephony.TelephonyManager.CALL_STATE_IDLE);
        JSONObject done = t.await(30, m -> m.optBoolean("isHangUp"));
        assertEquals("", done.getString("errorMessage"));
        assertEquals("LTE", done.getString("networkType"));
        assertEquals("482-65", done.getString("cgi"));
        assertEquals(-95, done.getInt("signalStrength"));
        // both times in milliseconds, the end to its whole second
        assertTrue(done.toString(), done.getInt("dialUpDelay") >= 0 && done.getLong("endTime") > done.getLong("startTime") - 1000);
    }

    @Test
    public void csfbCallFallsBackToGsmAndReturnsToLte() throws Exception {
        NetTests t = new NetTests().withSim(NetTests.lte());
        t.run("CsfbTestAction", "{\"action\":1,\"id\":\"f1\",\"dialNumber\":\"10086\",\"duration\":20000,\"interval\":1000}");
        t.networkAvailable();
        // the count-down ends once the card has reported its cell, and the call is dialled
        t.await(30, m -> m.optInt("count", -1) == 0);
        assertEquals("tel:10086", org.robolectric.Shadows.shadowOf(t.host.getApplication()).getNextStartedActivity().getDataString());
        t.callState(android.telephony.TelephonyManager.CALL_STATE_OFFHOOK);
        t.cells(NetTests.gsm());
        t.await(30, m -> m.optInt("count") == -1 && m.optString("networkType").equals("GSM"));
        t.callState(android.telephony.TelephonyManager.CALL_STATE_IDLE);
        t.cells(NetTests.lte());
        JSONObject result = t.await(30, m -> m.optInt("count") == -1 && m.optJSONObject("data") != null
                && m.optJSONObject("data").optJSONObject("baseList").optBoolean("isHangUp"));
        JSONObject base = result.getJSONObject("data").getJSONObject("baseList");
        assertEquals(1, base.getInt("isBackSuccess"));
        assertEquals(1, base.getInt("isRecoverySuccess"));
        assertTrue(base.toString(), base.getLong("backDelay") > 0 && base.getLong("backDelay") < 3000);
        assertTrue(cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData.getAllSumbitDataListOrderByTestId().stream()
                .anyMatch(d -> "f1".equals(d.getTestId()) && d.getCsfbResult() != null));
    }

    @Test
    public void videoHistoryWithNoStoredTestIsAnEmptyList() throws Exception {
        assertEquals(0, new NetTests().run("VideoObtainDataAction", "{\"keywords\":\"\",\"startTime\":0,\"endTime\":0}")
                .await(30, m -> m.has("list")).getJSONArray("list").length());
    }

    @Test
    public void videoPlayIsMeasuredStoredAndListed() throws Exception {
        String url = "http://127.0.0.1:18090/speedtest/download?size=200000";
        NetTests t = new NetTests().run("VideoTestAction", "{\"action\":1,\"id\":\"v1\",\"videoName\":\"demo\",\"videoUrl\":\"" + url
                + "\",\"duration\":3000,\"needPlayVideo\":true}");
        org.robolectric.shadows.ShadowVideoView player = Backend.await(() -> shownPlayer(t));
        assertEquals(url, player.getVideoURIString());
        // the platform's player has the 30-second video ready after 300 ms
        player.setDuration(30000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        player.getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        JSONObject end = t.await(30, m -> m.optInt("progress") >= 100);
        assertEquals("", end.getString("errorMessage"));
        assertTrue(end.toString(), end.getLong("videoDelay") >= 300);
        JSONObject listed = new NetTests().run("VideoObtainDataAction", "{\"keywords\":\"\",\"startTime\":0,\"endTime\":0}")
                .await(30, m -> m.has("list")).getJSONArray("list").getJSONObject(0);
        assertEquals("v1", listed.getString("id"));
    }

    @Test
    public void aVideoThePlayerCannotPlayIsReportedWithItsErrorCode() throws Exception {
        NetTests t = new NetTests().run("VideoTestAction", "{\"action\":1,\"id\":\"v2\",\"videoName\":\"demo\","
                + "\"videoUrl\":\"http://127.0.0.1:9/none.mp4\",\"duration\":3000,\"needPlayVideo\":true}");
        org.robolectric.shadows.ShadowVideoView player = Backend.await(() -> shownPlayer(t));
        player.getOnErrorListener().onError(new android.media.MediaPlayer(), 1, -1004);
        assertEquals("错误码:1", t.await(30, m -> !m.optString("errorMessage").isEmpty()).getString("errorMessage"));
    }

    @Test
    public void aCallStoredWithoutSatisfactionOrAddressReadsBackWithout() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistory call = new cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistory();
        call.setTestId("c9");
        call.setCallId("k9");
        call.setNetType("LTE");
        // no location fix gave an address, and the call was not rated
        call.setAddress(null);
        assertTrue(cn.cytenix.mtnetrecordlib.db.testhistory.VoiceTestHistoryDB.getInstance().insertGeneral(context, call));
        cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistory stored =
                cn.cytenix.mtnetrecordlib.db.testhistory.VoiceTestHistoryDB.getInstance().getVoiceResultList(context, "c9").get(0);
        assertEquals(null, stored.getSatisfaction());
        assertEquals(null, stored.getAddress());
    }

    @Test
    public void thePhoneServicePollEndsAndItsConnectionIsReleasedWhenTheServiceIsDestroyed() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // the phone service answers each request with an empty reply
        int[] requests = {0};
        android.os.Handler phone = new android.os.Handler(android.os.Looper.getMainLooper(), request -> {
            requests[0]++;
            android.os.Message reply = android.os.Message.obtain(null, 1008);
            reply.getData().putByteArray("response", new byte[0]);
            try {
                request.replyTo.send(reply);
            } catch (android.os.RemoteException e) {
                throw new AssertionError(e);
            }
            return true;
        });
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName("com.sec.phone", "com.sec.phone.SecPhoneService"), new android.os.Messenger(phone).getBinder());
        org.robolectric.android.controller.ServiceController<cn.cytenix.util.test.DefaultService> service =
                org.robolectric.Robolectric.buildService(cn.cytenix.util.test.DefaultService.class).create();
        // the first request once bound, its reply, and the next request a second later
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, requests[0]);
        service.destroy();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(2, requests[0]);
        assertTrue(org.robolectric.Shadows.shadowOf(app).getUnboundServiceConnections().contains(service.get().conn));
    }

    /** The player of the test's floating window, once it plays (the window manager shows the window). */
    private static org.robolectric.shadows.ShadowVideoView shownPlayer(NetTests t) {
        android.view.WindowManager windows = (android.view.WindowManager) t.host.getSystemService(android.content.Context.WINDOW_SERVICE);
        for (android.view.View window : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            android.view.View video = window.findViewById(cn.cytenix.dubhe.R.id.video);
            if (video != null) {
                org.robolectric.shadows.ShadowVideoView player = org.robolectric.Shadows.shadowOf((android.widget.VideoView) video);
                return player.getOnPreparedListener() == null ? null : player;
            }
        }
        return null;
    }
}
