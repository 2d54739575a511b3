package com.obvibex.oss2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.obvibex.oss2.login.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helper for the resource module: waits for the backend's answers, logs in, follows started screens. */
public final class ResourceScreens {

    private ResourceScreens() {
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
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
}
