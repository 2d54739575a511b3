package cn.cytenix.dubhe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import backend.Backend;

/**
 * The network-test kit's web container as the app shop opens it: DubheActivity with tokenInfo
 * loads its test page from the backend replacement, and an action answers the page through the
 * MTHybrid bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class DubheActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void testPageLoadsFromTheServerAndTheBridgeAnswersIt() throws Exception {
        // as AppBeanStartUtils.openTianShu starts it for the speed-test app (O39900093)
        HashMap<String, String> token = new HashMap<>();
        token.put("colorCode", "0380FE");
        token.put("textColor", "FFFFFF");
        token.put("accessToken", "token-test01");
        token.put("pageType", "speedTest");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DubheActivity.class)
                .putExtra("tokenInfo", token);
        DubheActivity activity = Robolectric.buildActivity(DubheActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.getWebView().getView());

        String url = web.getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18090/webapp/dist/speedTest.html?"));
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("MTHybrid.nativeCommon") && page.contains("httpSpeedDownload"));
        }

        Object bridge = web.getJavascriptInterface("MTHybrid");
        bridge.getClass().getMethod("nativeCommon", String.class).invoke(bridge,
                "{\"methodName\":\"appVersionQuery\",\"paramList\":{},\"requestCode\":\"7\"}");
        shadowOf(Looper.getMainLooper()).idle();

        String script = web.getLastEvaluatedJavascript();
        String prefix = "javascript:onMTHybirdEventFire(";
        assertTrue(script, script.startsWith(prefix) && script.endsWith(")"));
        JSONObject answer = new JSONObject((String) new org.json.JSONTokener(script.substring(prefix.length(), script.length() - 1)).nextValue());
        assertEquals("appVersionQuery", answer.getString("methodName"));
        assertEquals("1.0.0", answer.getJSONObject("paramList").getString("appVersion"));
    }
}
