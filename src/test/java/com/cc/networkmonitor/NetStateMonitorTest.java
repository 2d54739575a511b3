package com.cc.networkmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.login.actvity.WeiWoForgetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The network watch that every workplace screen starts (WeiWoBaseActivity): a loss and a new
 * connection are told once, with the connection's type, and the watch ends with the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NetStateMonitorTest {

    @Test
    public void screenTellsConnectionChangesUntilItCloses() {
        App.NET_IS_CONNECT = true;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ActivityController<WeiWoForgetPasswordActivity> screen = Robolectric.buildActivity(WeiWoForgetPasswordActivity.class).setup();
        // the screen's watch among the others that the app's libraries register
        List<ConnectivityManager.NetworkCallback> screens = new ArrayList<>();
        for (ConnectivityManager.NetworkCallback watch : shadowOf(connectivity).getNetworkCallbacks()) {
            if (watch.getClass().getEnclosingClass() == WeiWoBaseActivity.class) {
                screens.add(watch);
            }
        }
        assertEquals(1, screens.size());
        ConnectivityManager.NetworkCallback callback = screens.get(0);

        callback.onLost(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络已断开", ShadowToast.getTextOfLatestToast());
        callback.onLost(null);
        assertEquals(1, ShadowToast.shownToastCount());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        callback.onAvailable(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络已连接:WIFI", ShadowToast.getTextOfLatestToast());

        screen.pause().stop().destroy();
        assertFalse(shadowOf(connectivity).getNetworkCallbacks().contains(callback));
    }

    @Test
    public void aCompatWatchOnTheSameMonitorLeavesTheScreensWatchToEndWithIt() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        NetStateMonitor monitor = new NetStateMonitor();
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
        monitor.startAuto(screen.get(), callback);
        monitor.startCompat(screen.get(), (available, isWifi) -> { });
        monitor.unregisterCompat();

        screen.pause().stop().destroy();
        assertFalse(shadowOf(connectivity).getNetworkCallbacks().contains(callback));
        // the compat watch is gone already: a second removal does nothing
        monitor.unregisterCompat();
    }
}
