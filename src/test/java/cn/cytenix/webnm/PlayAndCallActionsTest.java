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
 * Website load and voice call tests through their page actions, with the platform's web view and
 * telephony (a phone without a SIM card).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NetTests.Clock.class, PlayAndCallActionsTest.Engine.class})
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
        JSONObject loaded = t.await(20, m -> m.optInt("progress") == 100);
        assertEquals("", loaded.getString("errorMessage"));
        assertTrue(loaded.getLong("finishTime") >= 0);

        NetTests unreachable = new NetTests().run("WebSiteTestAction", "{\"action\":1,\"url\":\"127.0.0.1:9/\","
                + "\"interval\":1,\"duration\":1000,\"id\":\"w2\"}");
        assertEquals(-1, unreachable.await(20, m -> m.optInt("progress") == 100).getLong("finishTime"));
    }

    @Test
    public void voiceCallWithoutASimCardFails() throws Exception {
        NetTests t = new NetTests().run("VoiceTestAction", "{\"action\":1,\"id\":\"c0\",\"dialNumber\":\"10086\",\"duration\":10,\"interval\":1}");
        assertEquals("未检测到有效手机卡", t.await(10, m -> m.has("errorMessage")).getString("errorMessage"));
    }
}
