package com.obvibex.oss2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.power.PowerManagementActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room.RoomInfoActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.obvibex.oss2.login.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helper for the resource module: waits for the backend's answers, logs in, follows started screens. */
public final class ResourceScreens {

    private ResourceScreens() {
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in as the module does on start (LoginUtils: user, token, permissions). */
    public static void login(String user) throws InterruptedException {
        ApplicationValue.token = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginUtils(activity).login(user, code -> { });
        idleUntil(() -> ApplicationValue.token != null);
    }

    private static final Map<Activity, Integer> requestCodes = new HashMap<>();

    /** Confirms the screen's question (CommonDialog) once it shows. */
    public static boolean confirm(Activity screen) {
        CommonDialog dialog = (CommonDialog) screen.getFragmentManager().findFragmentByTag("CommonDialog");
        return dialog != null && dialog.getView() != null && dialog.getView().findViewById(R.id.confirm).performClick();
    }

    /** Builds the screen that the activity starts next (for a result or not), once it is started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        requestCodes.put(screen, started.requestCode);
        return screen;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).callOnActivityResult(requestCodes.remove(from), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Clicks the first view under root that shows the text (or the row that holds it). */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * As next, passing over the system screens (intents without a component: settings, dialer)
     * that the activity asked for before it.
     */
    public static <T extends Activity> T nextPast(Activity from, Class<T> type) throws InterruptedException {
        idleUntil(() -> {
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(from).peekNextStartedActivityForResult()) != null && started.intent.getComponent() == null) {
                shadowOf(from).getNextStartedActivityForResult();
                shadowOf(from).getNextStartedActivity();
            }
            return started != null;
        });
        return next(from, type);
    }

    /** Picks the entry of the menu that shows last (a PopupDialog's list); true when one holds the text. */
    public static boolean pickMenu(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        androidx.recyclerview.widget.RecyclerView items = content.findViewById(R.id.recycler_view);
        items.measure(0, 0);
        items.layout(0, 0, 480, 4000);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.equals(((TextView) items.getChildAt(i).findViewById(R.id.text)).getText().toString().trim())) {
                return items.getChildAt(i).performClick();
            }
        }
        return false;
    }

    /** Opens the portal as the app shop does (HomeActivity with username and token) and waits for the log-in. */
    public static HomeActivity portal(String user) throws InterruptedException {
        ApplicationValue.token = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("username", user).putExtra("token", "host-token");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idleUntil(() -> ApplicationValue.token != null);
        return home;
    }

    /** What a button of the portal page sends: the bridge handler's name and its data. */
    public static void press(HomeActivity home, String handler, JSONObject data) {
        BridgeWebView web = home.findViewById(R.id.web_view);
        ((BridgeWebView.NativeBridge) shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE)).send(new JSONObject()
                .fluentPut("handlerName", handler).fluentPut("data", data.toJSONString()).toJSONString());
    }

    /** Opens the portal, presses the module's button (joinModuleClick with its fileName) and builds the screen that it starts. */
    public static <T extends Activity> T module(String user, String fileName, Class<T> type) throws InterruptedException {
        HomeActivity home = portal(user);
        press(home, "joinModuleClick", new JSONObject().fluentPut("fileName", fileName));
        return next(home, type);
    }

    /** Opens the portal (passing over what it starts on opening), presses a held resource's button (pushToDetail) and builds the screen that it opens. */
    public static <T extends Activity> T detail(String user, String type, String gid, Class<T> screen) throws InterruptedException {
        HomeActivity home = portal(user);
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        press(home, "pushToDetail", new JSONObject().fluentPut("type", type).fluentPut("gid", gid));
        return next(home, screen);
    }

    /** Opens the portal, presses a room's button (pushToDetail) and builds the room's screen, passing over the system screens asked for before it. */
    public static RoomInfoActivity room(String user, String gid) throws InterruptedException {
        HomeActivity home = portal(user);
        press(home, "pushToDetail", new JSONObject().fluentPut("type", "room").fluentPut("gid", gid));
        return nextPast(home, RoomInfoActivity.class);
    }

    /** Picks the entry of the room's title menu (TemplateActivity's popup) and builds the power screen that it opens, once loaded. */
    public static PowerManagementActivity power(RoomInfoActivity room) throws InterruptedException {
        room.onMenu(room.getWindow().getDecorView());
        assertTrue(pickMenu("用电管理"));
        PowerManagementActivity power = next(room, PowerManagementActivity.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return power;
    }

    /** Taps the map where the position shows (the map stand-in hands the tap to the map click listeners and clicks the marker nearest it). */
    public static void tap(MapView map, double lat, double lon) {
        Point at = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lon));
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    /** Clicks the row of the list view (footers aside) whose map holds the value under the key, once rows are there. */
    public static void pick(android.widget.ListView view, String key, String value) throws InterruptedException {
        idleUntil(() -> view.getAdapter() != null && view.getAdapter().getCount() > view.getFooterViewsCount());
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            Object item = view.getAdapter().getItem(i);
            if (item instanceof Map && value.equals(((Map<?, ?>) item).get(key))) {
                view.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no row " + value);
    }
}
