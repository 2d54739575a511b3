package com.obvibex.oss2;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.confirm;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.obvibex.oss2.login.RegionSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.Backend;

/** HomeActivity as the app shop opens it: log-in, the province pick, the portal page's handlers and the scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public Backend backend = new Backend();

    private static HomeActivity open(String user) throws InterruptedException {
        ApplicationValue.token = null;
        ApplicationValue.userCode = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("username", user).putExtra("token", "host-token");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idleUntil(() -> ApplicationValue.token != null);
        return home;
    }

    @Test
    public void opensFromTheAppShopAndLogsIn() throws Exception {
        HomeActivity home = open("test01");
        assertEquals("U10001", ApplicationValue.UID);
        assertEquals("01", ApplicationValue.userCode);
        assertEquals("111", ApplicationValue.tyk_qx_map.get("well"));
        assertEquals("111", ApplicationValue.tyk_qx_map.get("hole"));
        assertTrue(ApplicationValue.hasAssociationDeletionReview);
        assertFalse(home.isFinishing());
    }

    @Test
    public void groupAccountPicksItsProvince() throws Exception {
        HomeActivity home = open("test02");
        RegionSelectActivity regions = next(home, RegionSelectActivity.class);
        RecyclerView list = regions.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        idleUntil(() -> confirm(regions)); // the notice that a group account picks its province
        regions.getFragmentManager().executePendingTransactions();
        clickText(list, "山东");
        idleUntil(() -> confirm(regions));
        returnResult(regions, home);
        idleUntil(() -> "0B".equals(ApplicationValue.userCode));
        assertFalse(home.isFinishing());
    }

    /** The page's scan button, and the scanner's answer (result code 2, the text in note). */
    private static void scan(HomeActivity home, String note) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ResourceScreens.press(home, "scanClick", new JSONObject());
        ShadowActivity.IntentForResult scanner = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureNewActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(scanner.intent, 2, new Intent().putExtra("note", note));
    }

    @Test
    public void scannedCodeOpensItsResource() throws Exception {
        HomeActivity home = open("test01");
        // the permission request it started is forgotten: the next screen taken is the last started
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        ShadowToast.reset();
        scan(home, "QR-BJ-NONE");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无相关信息", ShadowToast.getTextOfLatestToast());

        scan(home, "QR-BJ-H001");
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("hole", info.getStringExtra("name"));
        assertEquals("西城人井001", ((Map<?, ?>) info.getSerializableExtra("data")).get("name"));
    }

    @Test
    public void scanWhileTheServerIsUnreachableSaysSoAndClosesItsDialog() throws Exception {
        HomeActivity home = open("test01");
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        ShadowToast.reset();
        System.setProperty("RESOURCE_HOST", "http://127.0.0.1:9"); // nothing listens there
        try {
            scan(home, "QR-BJ-H001");
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.clearProperty("RESOURCE_HOST");
        }
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog, which nothing else closes
    }

    @Test
    public void portalPageOpensAResourceList() throws Exception {
        HomeActivity home = open("test01");
        BridgeWebView web = home.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18090/portal-zwtv1?user=test01&"));
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject hole = null;
        int start = page.indexOf("var page = ") + "var page = ".length();
        for (Object module : JSON.parseObject(page.substring(start, page.indexOf(";\n", start))).getJSONArray("modules")) {
            if ("hole".equals(((JSONObject) module).getString("fileName"))) {
                hole = (JSONObject) module;
            }
        }
        // what the page's button sends through the bridge: callHandler('joinModuleClick', JSON.stringify(module), ...)
        ((BridgeWebView.NativeBridge) shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE)).send(new JSONObject()
                .fluentPut("handlerName", "joinModuleClick").fluentPut("data", hole.toJSONString()).toJSONString());
        TemplateListActivity list = next(home, TemplateListActivity.class);
        assertEquals("hole", list.getIntent().getStringExtra("name"));
    }

    @Test
    public void portalTakesItsProvinceFromThePhonesPosition() throws Exception {
        // the phone stands in Xi'an: a GPS fix, which the location client names after the nearest capital
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.26);
        fix.setLongitude(108.94);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        HomeActivity home = open("test01");
        BridgeWebView web = home.findViewById(R.id.web_view);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("&reqDb=shannxi&coor=34."));

        // what the page's callHandler('getCoorsClick', ..., function(answer) {...}) sends
        ((BridgeWebView.NativeBridge) shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE))
                .send("{\"handlerName\":\"getCoorsClick\",\"data\":\"{}\",\"callbackId\":\"js_cb_1\"}");
        idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("js_cb_1"));
        String script = shadowOf(web).getLastEvaluatedJavascript();
        String message = (String) JSON.parse(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
        JSONObject answer = JSON.parseObject(JSON.parseObject(message).getString("responseData"));
        assertEquals("陕西省", answer.getString("province"));
        assertEquals("西安市", answer.getString("city"));
        assertEquals("陕西省西安市", answer.getString("address"));
    }
}
