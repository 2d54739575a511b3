package com.evberia.module.weiwo.mine;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.mvvm.base.BaseFragment;
import com.evberia.module.weiwo.appshop.activity.WeiWoAppDetailsQrActivity;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.utils.SymmetricEncoder;
import com.evberia.module.weiwo.base.widget.GestureLockViewGroup;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.login.actvity.WeiWoLoginActivity;
import com.evberia.module.weiwo.mine.activity.GestureSetActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoAboutActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoChangePasswordActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoFeedbackActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoFeedbackDetailsActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoGestureLoginActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoHelpActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoIntroductionActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoMyAppActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoQrCodeActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoSettingActivity;
import com.evberia.module.weiwo.mine.fragment.NewMineFragment;
import com.evberia.module.weiwo.mine.fragment.WeiWoNewMineFragment;
import com.evberia.module.weiwo.mine.viewModel.NewMineMainViewModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The mine tab's jobs, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOut();

    @Test
    public void mineTabShowsProfileAndLogInStatistics() throws Exception {
        logIn("test01");
        View tab = fragment(host("/mine/WeiWoNewMineFragment"), WeiWoNewMineFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // 4 days with log-ins, 135 minutes today, second of all users by log-in time
        View me = waitFor(() -> {
            View row = row(list, 0);
            String texts = row == null ? "" : texts(row);
            return texts.contains("|张三|") && texts.contains("|网络工程师|") && texts.contains("|4|")
                    && texts.contains("|135|") && texts.contains("|2|") ? row : null;
        });
        // each number has its caption: the three under the row of numbers, the rank's under it
        assertTrue(texts(me), texts(me).contains("|登录天数|本月累计登录小时数|今日登录时长|2|排名|"));
        click(me.findViewById(R.id.iv_setting));
        assertEquals(WeiWoSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bindingIdsAreNamedAsTheModuleNumbersThem() {
        assertEquals("person", new DataBinderMapperImpl().convertBrIdToString(BR.person));
        assertEquals("viewmodel", new DataBinderMapperImpl().convertBrIdToString(BR.viewmodel));
    }

    @Test
    public void theNewerMineTabShowsFourCommonApps() throws Exception {
        // test01 has four apps on his home page
        logIn("test01");
        FragmentActivity activity = start(WeiWoAppDetailsQrActivity.class, null);
        NewMineFragment tab = new NewMineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        Field model = BaseFragment.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        ((NewMineMainViewModel) model.get(tab)).getHomePageApp("test01");
        RecyclerView apps = tab.getView().findViewById(R.id.rv_recent_app);
        waitFor(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() == 4);
    }

    @Test
    public void settingsChangeTheThemeAndOpenTheirScreens() throws Exception {
        logIn("test01");
        WeiWoSettingActivity settings = start(WeiWoSettingActivity.class, null);
        waitFor(() -> texts(settings.getWindow().getDecorView()).contains("张三"));
        click(settings.findViewById(R.id.rl_theme_select));
        waitFor(() -> "yellow".equals(theme()) && "yellow".equals(SPCommon.getCommon("security_prefs").getString("local_theme_color_key")));
        click(settings.findViewById(R.id.rl_theme_select));
        waitFor(() -> "blue".equals(theme()) && "blue".equals(SPCommon.getCommon("security_prefs").getString("local_theme_color_key")));

        int[] entries = {R.id.rl_my_app_select, R.id.rl_change_password_layout, R.id.rl_one_click_login_layout,
                R.id.rl_notice_select, R.id.rl_setting_select, R.id.rl_about_select};
        Class<?>[] screens = {WeiWoMyAppActivity.class, WeiWoChangePasswordActivity.class, WeiWoGestureLoginActivity.class,
                WeiWoFeedbackActivity.class, WeiWoHelpActivity.class, WeiWoAboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(settings.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aboutShowsReleaseNotesChecksForUpdatesAndOpensIntroductionAndQrCode() throws Exception {
        logIn("test01");
        WeiWoAboutActivity about = start(WeiWoAboutActivity.class, null);
        assertTrue(texts(about.getWindow().getDecorView()).contains("联通网络2.2.4"));
        click(about.findViewById(R.id.rl_release_notes_layout));
        Intent notes = nextStarted();
        assertEquals(HTMLActivityForAll.class.getName(), notes.getComponent().getClassName());
        assertTrue(notes.getStringExtra("url").matches("http://127.0.0.1:18090//?weiwo/bbsm/VersionDescription.html\\?skin=.*"));

        click(about.findViewById(R.id.rl_check_update_select));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已经是最新版本"));

        click(about.findViewById(R.id.rl_introduction_laypot));
        start(WeiWoIntroductionActivity.class, nextStarted());
        click(about.findViewById(R.id.rl_qrcode_layout));
        WeiWoQrCodeActivity qr = startNext(WeiWoQrCodeActivity.class);
        click(((WeiWoCustomTitleBar) qr.findViewById(R.id.titleBar)).getRightIcon());
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        start(WeiWoHelpActivity.class, null);
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        logIn("test01");
        WeiWoChangePasswordActivity change = start(WeiWoChangePasswordActivity.class, null);
        ((EditText) change.findViewById(R.id.et_old_password)).setText("Passw0rd!");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("N3wPass!");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("N3wPass!");
        click(change.findViewById(R.id.btn_submit));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(WeiWoLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, logInWith("N3wPass!"));
        assertTrue(logInWith("Passw0rd!") != 0);
    }

    @Test
    public void mismatchedConfirmationOrWrongOldPasswordChangesNothing() throws Exception {
        logIn("test01");
        WeiWoChangePasswordActivity change = start(WeiWoChangePasswordActivity.class, null);
        ((EditText) change.findViewById(R.id.et_old_password)).setText("Wr0ngPass!");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("N3wPass!");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("N3wPass?");
        click(change.findViewById(R.id.btn_submit));
        assertEquals("两次输入的新密码不一致", String.valueOf(ShadowToast.getTextOfLatestToast()));

        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("N3wPass!");
        click(change.findViewById(R.id.btn_submit));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());
        assertEquals(0, logInWith("Passw0rd!"));
    }

    @Test
    public void gestureIsSetTwiceThenCheckedBeforeAChange() throws Exception {
        logIn("test01");
        WeiWoGestureLoginActivity gestures = start(WeiWoGestureLoginActivity.class, null);
        click(gestures.findViewById(R.id.switch_gesture_login_select));
        GestureSetActivity set = startNext(GestureSetActivity.class);
        draw(set, 1, 2, 3, 6);
        draw(set, 1, 2, 3, 6);
        waitFor(() -> set.isFinishing());
        assertEquals(0, new JSONObject(post("oomp/portal/check_gesture", "{\"user_id\":\"10001\",\"gesture\":\"1236\"}")).getInt("ret"));

        click(gestures.findViewById(R.id.rl_change_gesture_login_select));
        GestureSetActivity change = startNext(GestureSetActivity.class);
        draw(change, 1, 2, 3, 6);
        waitFor(() -> "请绘制新的手势密码".equals(((TextView) change.findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void feedbackWithAPhotoIsListedShownAndDeleted() throws Exception {
        logIn("test01");
        WeiWoFeedbackActivity feedback = start(WeiWoFeedbackActivity.class, null);
        RecyclerView sent = feedback.findViewById(R.id.feedback_recyclerview);
        waitFor(() -> sent.getAdapter().getItemCount() == 1);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("通讯录搜索希望支持拼音");
        click(row(feedback.findViewById(R.id.recyclerview_phone), 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_image_bottom_mean));
        File photo = new File(feedback.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        click(feedback.findViewById(R.id.btn_join_meeting_by_code));
        waitFor(() -> sent.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(sent, 0)).contains("通讯录搜索希望支持拼音"));

        click(row(sent, 0));
        WeiWoFeedbackDetailsActivity details = startNext(WeiWoFeedbackDetailsActivity.class);
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recyclerView_img)).getAdapter().getItemCount());
        click(details.findViewById(R.id.iv_delete));
        waitFor(() -> details.isFinishing());
        assertEquals(1, new JSONObject(post("oomp/portal/feedback_list", "{\"user_id\":\"test01\"}"))
                .getJSONObject("feedbackList").getJSONArray("content").length());
    }

    /** A pasted text longer than the 300 characters allowed keeps its first 300. */
    @Test
    public void feedbackTextPastTheLimitIsCutAtItsEnd() throws Exception {
        logIn("test01");
        WeiWoFeedbackActivity feedback = start(WeiWoFeedbackActivity.class, null);
        EditText content = feedback.findViewById(R.id.et_feedback_content);
        String text = "希".repeat(300);
        content.append(text + "望");
        assertEquals(text, content.getText().toString());
        assertEquals("300/300字", ((TextView) feedback.findViewById(R.id.tv_feedback_content_length)).getText().toString());
    }

    private static String theme() throws Exception {
        return new JSONObject(post("publish/store/getUserTheme", "{\"account\":\"test01\"}")).getString("theme");
    }

    private static int logInWith(String password) throws Exception {
        JSONObject request = new JSONObject().put("username", "test01").put("password", SymmetricEncoder.encryptByPublic(password));
        return new JSONObject(post("oomp/portal/login", request.toString())).getInt("ret");
    }

    /** Draws the gesture through the points, numbered 1 to 9 from the top left, as a finger does. */
    private static void draw(Activity activity, int... points) throws Exception {
        GestureLockViewGroup lock = waitFor(() -> first(activity.getWindow().getDecorView(), GestureLockViewGroup.class));
        Thread.sleep(1100);
        idleFor(1100);
        float cell = lock.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                    cell * ((points[i] - 1) % 3) + cell / 2, cell * ((points[i] - 1) / 3) + cell / 2, 0));
        }
        lock.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }
}
