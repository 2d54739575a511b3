package com.evberia.module.weiwo.manager;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.manager.fragment.WeiWoHomeWebFragment;
import com.evberia.module.weiwo.manager.fragment.WeiWoManagerAppMainFragment;
import com.evberia.module.weiwo.manager.fragment.WeiWoMineWebFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The manager's fragments: their web pages and the JavaScript object "region" they hand the pages. */
@RunWith(RobolectricTestRunner.class)
public class ManagerJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOut();

    @Test
    public void managerPagesLoadAndTheirRegionObjectOpensPages() throws Exception {
        logIn("test01");
        assertNotNull(fragment(host("/manager/WeiWoManagerAppMainFragment"), WeiWoManagerAppMainFragment.class).getView());

        WebView home = host("/manager/WeiWoHomeWebFragment").findViewById(R.id.webView);
        assertEquals("file:///android_asset/guoxin_h5/index.html", shadowOf(home).getLastLoadedUrl());
        try (InputStream page = home.getContext().getAssets().open("guoxin_h5/index.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("region.openHtmlPage"));
        }
        WeiWoHomeWebFragment.AndroidToJs region = (WeiWoHomeWebFragment.AndroidToJs) shadowOf(home).getJavascriptInterface("region");
        JSONObject secret = new JSONObject(region.getSecretValue());
        assertEquals("10001", secret.getString("user_id"));
        assertTrue(secret.getString("secret").length() > 0);
        region.openHtmlPage("file:///android_asset/guoxin_h5/detail.html?title=通知公告");
        Intent page = nextStarted();
        assertEquals(HTMLActivityForAll.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/guoxin_h5/detail.html?title=通知公告", page.getStringExtra("url"));
        region.goToCircleDetail("file:///android_asset/guoxin_h5/detail.html?title=专属栏目");
        assertEquals("圈子详情", nextStarted().getStringExtra("title"));

        // the mine tab shows its manage page when asked to
        FragmentActivity mine = host("/mine/WeiWoNewMineFragment");
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key").post(true);
        WebView news = waitFor(() -> fragment(mine, WeiWoMineWebFragment.class)).getView().findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:18090/s-conf/manageView/index.html#/news", shadowOf(news).getLastLoadedUrl());
        assertTrue(post("s-conf/manageView/index.html", "").contains("网络运维平台完成升级"));
    }
}
