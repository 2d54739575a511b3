package com.evberia.module.weiwo.base;

import static com.evberia.module.weiwo.Workplace.logIn;
import static com.evberia.module.weiwo.Workplace.nextStarted;
import static com.evberia.module.weiwo.Workplace.post;
import static com.evberia.module.weiwo.Workplace.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.module.weiwo.appshop.activity.WeiWoAppDetailsQrActivity;
import com.evberia.module.weiwo.base.bean.ErrorLogBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.PublicForUrlActivity;
import com.evberia.module.weiwo.base.jsbridge.BridgeWebView;
import com.evberia.module.weiwo.base.net.UploadErrorLogNet;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import okhttp3.Response;

/**
 * The web and location SDKs as the workplace uses them: a page in the JS-bridge web screen calls a
 * Native handler and gets its answer; the fitters' kit is handed the position the phone reports.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAndLocationSdksTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void pageCallsTheDialHandlerAndGetsItsAnswer() throws Exception {
        PublicForUrlActivity screen = start(PublicForUrlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PublicForUrlActivity.class).putExtra("url", "http://127.0.0.1:18090/page/O39900045"));
        BridgeWebView bridge = screen.findViewById(R.id.bridgeWebView);
        ShadowWebView web = shadowOf((WebView) bridge.getView());
        assertEquals("http://127.0.0.1:18090/page/O39900045", web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished((WebView) bridge.getView(), web.getLastLoadedUrl());
        assertTrue(web.getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = {"));

        // what the page's callHandler('callPhone', '10010', function(answer) {...}) sends
        ((BridgeWebView.NativeBridge) web.getJavascriptInterface(BridgeWebView.NATIVE))
                .send("{\"handlerName\":\"callPhone\",\"data\":\"10010\",\"callbackId\":\"js_cb_1\"}");
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10010", dial.getData().toString());
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleMessageFromNative(")
                && answer.contains("\\\"responseId\\\":\\\"js_cb_1\\\""));
    }

    @Test
    public void fittersKitIsHandedThePhonesPosition() throws Exception {
        logIn("test01");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.908);
        fix.setLongitude(116.397);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);

        JSONArray apps = new JSONObject(post("publish/store/getQueryApps", "{\"param\":\"\"}")).getJSONArray("app_list");
        for (int i = 0; i < apps.length(); i++) {
            if ("O39900066".equals(apps.getJSONObject(i).getString("app_id"))) {
                AppBeanStartUtils.startAppBean(start(WeiWoAppDetailsQrActivity.class, null), new AppBean(apps.getJSONObject(i)));
            }
        }
        JtInitBean kit = (JtInitBean) nextStarted().getSerializableExtra("params");
        // in Baidu's coordinates (bd09ll, as LocationCommon asks): some hundred metres off the GPS fix
        double lat = Double.parseDouble(kit.getLocation_Y());
        double lng = Double.parseDouble(kit.getLocation_X());
        assertTrue(lat + "," + lng, Math.abs(lat - 39.908) < 0.02 && Math.abs(lng - 116.397) < 0.02 && lat != 39.908);
    }

    /** An error log sent in the background with a callback: the server keeps it and the callback hears so. */
    @Test
    public void errorLogSentInTheBackgroundAnswersItsCallback() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        new UploadErrorLogNet(new ErrorLogBean()).execute(true, new CallbackEntity<Response>(Response.class) {
            @Override
            public void success(Response response) {
                answer.set(response.code());
            }

            @Override
            public void error(String errorMsg) {
                answer.set(errorMsg);
            }
        });
        assertEquals(200, Backend.await(answer::get));
        assertEquals(1, backend.kept("error_logs").size());
    }
}
