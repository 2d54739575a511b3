package com.evberia.module.weiwo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.commonActivity.DialogActivity;
import com.evberia.module.weiwo.login.actvity.WeiWoFactorValidateActivity;
import com.evberia.module.weiwo.login.actvity.WeiWoForgetPasswordActivity;
import com.evberia.module.weiwo.login.actvity.WeiWoLoginActivity;
import com.evberia.module.weiwo.login.actvity.WeiWoProvinciaAdminActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/**
 * The log-in jobs as a person does them on the log-in screen, against the backend replacement:
 * password, code by text message, second factor, forgotten password and the admin list.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** The main screen (another module), which a log-in opens. */
    private static final String MAIN = "com.evberia.module.weiwo.main.activity.WeiWoMainActivity";

    @Rule
    public Backend backend = new Backend();

    /** ARouter keeps the Application of its first start for the JVM; each test has its own. */
    @Before
    public void routeFromThisTestsApplication() {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordLogInOpensTheMainScreen() throws Exception {
        Activity login = start(WeiWoLoginActivity.class, null);
        type(login, R.id.et_username, "test01");
        type(login, R.id.et_password, "Passw0rd!");
        click(login, R.id.btn_login_by_password);
        assertEquals(MAIN, nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() throws Exception {
        Activity login = start(WeiWoLoginActivity.class, null);
        type(login, R.id.et_username, "test01");
        click(login, R.id.btn_login_by_password);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "Passw0rd?");
        click(login, R.id.btn_login_by_password);
        waitFor(() -> "帐号或密码不正确".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertNull(startedScreen());
    }

    @Test
    public void codeByTextMessageLogsIn() throws Exception {
        Activity login = start(WeiWoLoginActivity.class, null);
        ((View) login.findViewById(R.id.iv_verification_icon).getParent()).performClick();
        type(login, R.id.et_user_name, "test01");
        click(login, R.id.tv_get_verification_code);
        String code = waitFor(() -> smsCode("13000000001"));
        type(login, R.id.et_verification_code, code);
        click(login, R.id.btn_login_by_verification_code);
        assertEquals(MAIN, nextStarted().getComponent().getClassName());
    }

    @Test
    public void secondFactorCodeFinishesTheLogIn() throws Exception {
        Activity factor = factorScreenOfTest02();
        type(factor, R.id.editText, waitFor(() -> smsCode("13000000002")));
        click(factor, R.id.btn_submit);
        assertEquals(MAIN, nextStarted().getComponent().getClassName());
    }

    @Test
    public void adminListShowsTheAdminsOfTheUsersProvince() throws Exception {
        Activity factor = factorScreenOfTest02();
        click(factor, R.id.tv_manager);
        Intent intent = nextStarted();
        assertEquals(WeiWoProvinciaAdminActivity.class.getName(), intent.getComponent().getClassName());
        Activity admins = start(WeiWoProvinciaAdminActivity.class, intent);
        RecyclerView list = admins.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0 ? true : null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("孙管理", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name_content)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetAndSentByTextMessage() throws Exception {
        Activity login = start(WeiWoLoginActivity.class, null);
        type(login, R.id.et_username, "test01");
        click(login, R.id.tv_forget_password);
        Intent intent = nextStarted();
        assertEquals(WeiWoForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        Activity forget = start(WeiWoForgetPasswordActivity.class, intent);
        assertEquals("test01", ((EditText) forget.findViewById(R.id.et_account)).getText().toString());
        type(forget, R.id.et_phone_number, "13000000001");
        click(forget, R.id.btn_join_meeting_by_code);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        String sms = waitFor(() -> backend.lastSms("13000000001"));
        assertTrue(sms, sms.startsWith("账号test01的密码已重置，新密码："));
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码已重置") ? true : null);
    }

    /** The dialog screen that a failed one-click log-in opens is closed by its cancel button. */
    @Test
    public void failedOneClickLogInDialogClosesOnCancel() {
        Activity dialog = start(DialogActivity.class, new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra(DialogActivity.DIALOG_ACTIVITY_CONTENT_STR_KEY, "一键登录失败，请使用其他方式登录"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(dialog.isFinishing());
    }

    /** test02 has a second factor: the password opens the factor screen, and a code is sent. */
    private Activity factorScreenOfTest02() throws Exception {
        Activity login = start(WeiWoLoginActivity.class, null);
        type(login, R.id.et_username, "test02");
        type(login, R.id.et_password, "Passw0rd!");
        click(login, R.id.btn_login_by_password);
        Intent intent = nextStarted();
        assertEquals(WeiWoFactorValidateActivity.class.getName(), intent.getComponent().getClassName());
        return start(WeiWoFactorValidateActivity.class, intent);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static long lastClick;

    /** A person's click, two seconds after the last one as the app's double-click guard asks. */
    private static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(Math.max(0, lastClick + 2100 - System.currentTimeMillis()));
        lastClick = System.currentTimeMillis();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private String smsCode(String phone) throws Exception {
        String sms = backend.lastSms(phone);
        return sms == null ? null : sms.replaceAll("\\D", "");
    }

    private static Intent nextStarted() throws Exception {
        return waitFor(LoginJobsTest::startedScreen);
    }

    /** The next screen started, or null; permission requests, which name no screen, are passed over. */
    private static Intent startedScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() != null ? intent : startedScreen();
    }

    interface Check<T> {
        T get() throws Exception;
    }

    /** Runs the main looper until the check gives a value; the backend answers on other threads. */
    private static <T> T waitFor(Check<T> check) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.get();
            if (value != null) {
                return value;
            }
            assertTrue("timed out; last message: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
        }
    }
}
