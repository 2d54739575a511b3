package com.evberia.module.weiwo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.appshop.activity.WeiWoAppDetailsQrActivity;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.greendao.DaoManager;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.SymmetricEncoder;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Test helper for the workplace screens: the logged-in state put in place as the log-in code
 * stores it (from the backend's log-in answer), and a person's way of waiting, finding and clicking.
 */
public final class Workplace {

    private Workplace() {
    }

    /** Logs the account in at the backend replacement and keeps the answer as the log-in code does. */
    public static void logIn(String account) throws Exception {
        closeEarlierScreens();
        // ARouter is set up once a process and keeps the first test's application: give it this one's;
        // FileProvider keeps the first test's folders: let it find this one's
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        JSONObject request = new JSONObject().put("username", account)
                .put("password", SymmetricEncoder.encryptByPublic("Passw0rd!"));
        WeiWoLoginInfo.saveDateToLocal(account, "Passw0rd!", new JSONObject(post("oomp/portal/login", request.toString())));
    }

    /**
     * Leaves as the test found it: the test's screens closed and nobody logged in (the app keeps
     * the logged-in user in statics, which outlive a test).
     */
    public static void logOut() throws Exception {
        closeEarlierScreens();
        Field instance = LocalConstants.class.getDeclaredField("localConstants");
        instance.setAccessible(true);
        instance.set(null, null);
        App.appWeiWoLoginInfo = null;
    }

    /**
     * The set-up that the jobs' test classes share, as one rule: the backend replacement around
     * each test, and logOut() after it.
     */
    public static org.junit.rules.TestRule backendAndLogOut() {
        return org.junit.rules.RuleChain.outerRule(new backend.Backend()).around(new org.junit.rules.ExternalResource() {
            @Override
            protected void after() {
                try {
                    logOut();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
    }

    /** backendAndLogOut(), and each test starting on a database of its own (freshDatabase()). */
    public static org.junit.rules.TestRule backendAndLogOutOnFreshDatabase() {
        return org.junit.rules.RuleChain.outerRule(backendAndLogOut()).around(new org.junit.rules.ExternalResource() {
            @Override
            protected void before() throws Exception {
                freshDatabase();
            }
        });
    }

    /**
     * Gives this test's application a database of its own: the app opens its greenDAO database once
     * a process and keeps it in statics, which outlive a test (and Robolectric closes it after one).
     */
    public static void freshDatabase() throws Exception {
        Field session = DaoManager.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        session.set(DaoManager.getInstance(), null);
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** A request to the backend replacement, as a test's own look at what the app stored there. */
    public static String post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.BASE + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // kept before it starts, so that a screen whose start throws is closed with the others
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        STARTED.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * Closes the screens of the test before: answers that come late find them gone, as they would
     * on a phone, instead of showing dialogs on windows of a test that has ended.
     */
    private static void closeEarlierScreens() {
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed
            }
        }
        STARTED.clear();
    }

    /**
     * Shows the tab or other fragment in a workplace activity (the main screen's tabs are its
     * own part), as the main screen does: the fragment comes from its route.
     */
    public static FragmentActivity host(String route) {
        FragmentActivity activity = start(WeiWoAppDetailsQrActivity.class, null);
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /** Starts the activity that the app asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> type) throws Exception {
        Intent intent = nextStarted();
        assertTrue(String.valueOf(intent), intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    /** The next screen that the app started; the system's permission prompts are passed over. */
    public static Intent nextStarted() throws Exception {
        return waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) ? null : next;
        });
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A person's click, after the second or two that the app's double-click guards ask for. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        view.performClick();
        idle();
    }

    public static void clickText(View root, String text) throws Exception {
        View view = waitFor(() -> find(root, text));
        click(view);
    }

    /** Lays the list out on a phone-sized screen and gives its row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type under the view, in layout order. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The fragment of the type among the activity's fragments and theirs. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return (T) fragment(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static Fragment fragment(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            Fragment found = type.isInstance(fragment) ? fragment : fragment(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public interface Check<T> {
        T get() throws Exception;
    }

    /**
     * Runs the main looper, its clock going somewhat faster than the real one, until the check gives a value; the
     * backend answers on other threads.
     */
    public static <T> T waitFor(Check<T> check) throws Exception {
        return waitFor(check, 20, 30000);
    }

    /** The same with the looper's clock going stepMillis a step, for at most timeoutMillis. */
    public static <T> T waitFor(Check<T> check, long stepMillis, long timeoutMillis) throws Exception {
        for (long end = System.currentTimeMillis() + timeoutMillis; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
