package com.evberia.module.weiwo.live;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.live.activity.WeiWoLiveActivity;
import com.evberia.module.weiwo.live.activity.WeiWoLiveReplayActivity;
import com.evberia.module.weiwo.live.activity.WeiWoLivingHtmlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The live rooms and their replays, a pin asked where the backend keeps one. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOut();

    private static WeiWoLiveActivity rooms() throws Exception {
        ARouter.getInstance().build("/live/WeiWoLiveActivity").navigation();
        return startNext(WeiWoLiveActivity.class);
    }

    @Test
    public void aLiveRoomOpensAfterItsPin() throws Exception {
        logIn("test01");
        WeiWoLiveActivity live = rooms();
        RecyclerView list = live.findViewById(R.id.living_room_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains("网络部周例会") && texts(row(list, 0)).contains("进入直播间"));
        assertTrue(texts(row(list, 1)), texts(row(list, 1)).contains("直播未开始"));

        click(row(list, 0).findViewById(R.id.tv_join_live));
        Dialog pin = waitFor(ShadowDialog::getLatestDialog);
        ((EditText) pin.findViewById(R.id.et_pass)).setText("000000");
        click(pin.findViewById(R.id.bt_confirm));
        waitFor(() -> "密码错误,请重试".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        ((EditText) pin.findViewById(R.id.et_pass)).setText("112233");
        click(pin.findViewById(R.id.bt_confirm));
        WeiWoLivingHtmlActivity playing = startNext(WeiWoLivingHtmlActivity.class);
        assertEquals(BackendServer.BASE + "liveplay/L1001", shadowOf((WebView) playing.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("网络部周例会", ((WeiWoCustomTitleBar) playing.findViewById(R.id.titleBar)).getMeetingTitle().getText().toString());
    }

    @Test
    public void replaysPlayWithTheirPinWhenTheyHaveOne() throws Exception {
        logIn("test01");
        WeiWoLiveActivity live = rooms();
        click(((WeiWoCustomTitleBar) live.findViewById(R.id.titleBar)).getTvRightText());
        WeiWoLiveReplayActivity replays = startNext(WeiWoLiveReplayActivity.class);
        RecyclerView list = replays.findViewById(R.id.living_room_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains("九月全员大会"));

        click(row(list, 0).findViewById(R.id.bt_live_replay));
        WeiWoLivingHtmlActivity first = startNext(WeiWoLivingHtmlActivity.class);
        assertEquals(BackendServer.BASE + "liveplay/L1001", shadowOf((WebView) first.findViewById(R.id.webView)).getLastLoadedUrl());

        click(row(list, 1).findViewById(R.id.bt_live_replay));
        Dialog pin = waitFor(ShadowDialog::getLatestDialog);
        ((EditText) pin.findViewById(R.id.et_pass)).setText("111111");
        click(pin.findViewById(R.id.bt_confirm));
        waitFor(() -> "密码错误,请重试".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        ((EditText) pin.findViewById(R.id.et_pass)).setText("654321");
        click(pin.findViewById(R.id.bt_confirm));
        WeiWoLivingHtmlActivity second = startNext(WeiWoLivingHtmlActivity.class);
        assertEquals(BackendServer.BASE + "liveplay/L1002", shadowOf((WebView) second.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
