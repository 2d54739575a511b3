package com.evberia.module.weiwo.meeting;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.meeting.activity.MeetingOpenByUrlActivity;
import com.evberia.module.weiwo.meeting.activity.MeetingProgressActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoFinishMeetingActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoFinishMeetingDetailsActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoInvitationCameraActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoMeetingDetailsActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoMeetingInProgressActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoMeetingMainActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoMeetingManageActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoMeetingSubscribeActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoUserJoinMeetingActivity;
import com.evberia.module.weiwo.meeting.databinding.ItemMeetingProgressBinding;
import com.evberia.module.weiwo.meeting.fragment.WeiWoMeetingManagerFragment;
import com.evberia.module.weiwo.meeting.fragment.WeiWoMeetingMemberListFragment;
import com.evberia.module.weiwo.meeting.viewModel.MeetingProgressViewModel;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoUserJoinMeetingViewModel;
import com.evberia.module.weiwo.meeting.widget.ShareDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The video meeting jobs, from the meeting app's main screen (as the home and app shop open it)
 * against the backend replacement; the video runs on the Vidyo stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOut();

    /** Logs the account in and opens its meetings' main screen, once its two meetings are listed. */
    private static WeiWoMeetingMainActivity meetings(String account) throws Exception {
        logIn(account);
        ARouter.getInstance().build("/meeting/WeiWoMeetingMainActivity").navigation();
        WeiWoMeetingMainActivity main = startNext(WeiWoMeetingMainActivity.class);
        await(() -> list(main).getAdapter().getItemCount() == 2);
        return main;
    }

    private static RecyclerView list(WeiWoMeetingMainActivity main) {
        return main.findViewById(R.id.wait_meeting_recyclerview);
    }

    /** Joins the meeting in progress, the list's first, and opens its member panel. */
    private static WeiWoMeetingManagerFragment joinAndManage(RecyclerView list) throws Exception {
        click(row(list, 0).findViewById(R.id.btn_jion_meeting));
        WeiWoMeetingInProgressActivity meeting = startNext(WeiWoMeetingInProgressActivity.class);
        WeiWoCustomTitleBar bar = meeting.findViewById(R.id.titleBar);
        await(() -> "网络部周例会".contentEquals(bar.getMeetingTitle().getText()) ? true : null);
        click(bar.getRightIcon());
        return await(() -> fragment(meeting, WeiWoMeetingManagerFragment.class));
    }

    /** 王五, as the people picker (contacts) hands him back. */
    private static ArrayList<PersonEntity> wangwu() {
        PersonEntity wangwu = new PersonEntity();
        wangwu.setId("10003");
        wangwu.setName("王五");
        wangwu.setAccount("test03");
        return new ArrayList<>(Arrays.asList(wangwu));
    }

    @Test
    public void myMeetingsListInvitedAndEndedOnes() throws Exception {
        WeiWoMeetingMainActivity main = meetings("test01");
        RecyclerView list = list(main);
        // test01 owns the weekly meeting in progress and is invited to test02's planning review
        String first = "|" + texts(row(list, 0));
        assertTrue(first, first.contains("|会议中|") && first.contains("|网络部周例会|") && first.contains("|发起人：张三|") && first.contains("结束会议"));
        String second = "|" + texts(row(list, 1));
        assertTrue(second, second.contains("|未开始|") && second.contains("|季度规划评审|") && second.contains("|发起人：李四|") && second.contains("拒绝会议"));
        assertTrue(!row(list, 1).findViewById(R.id.btn_jion_meeting).isEnabled());

        click(((WeiWoCustomTitleBar) main.findViewById(R.id.titleBar)).getRightIcon());
        WeiWoFinishMeetingActivity ended = startNext(WeiWoFinishMeetingActivity.class);
        RecyclerView done = ended.findViewById(R.id.finish_meeting_recyclerview);
        await(() -> done.getAdapter() != null && done.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(done, 0)), texts(row(done, 0)).contains("故障复盘会"));
    }

    @Test
    public void aMeetingIsCreatedAtOnceAndEntered() throws Exception {
        WeiWoMeetingMainActivity main = meetings("test01");
        click(main.findViewById(R.id.iv_immediately_meeting));
        WeiWoMeetingInProgressActivity meeting = startNext(WeiWoMeetingInProgressActivity.class);
        ((EditText) meeting.findViewById(R.id.et_meeting_name)).setText("应急 协调会");
        click(meeting.findViewById(R.id.start_meeting_btn));
        TextView code = meeting.findViewById(R.id.tv_meeting_code);
        JSONObject created = await(() -> meeting("10001", "应急协调会"));
        assertEquals(3, created.getInt("status"));
        await(() -> ("会议邀请码:" + created.getString("invitedCode")).contentEquals(code.getText()) ? true : null);
        assertEquals(View.GONE, meeting.findViewById(R.id.start_meeting_btn).getVisibility());
        // its creator is in the room
        JSONArray members = members(created.getString("conference_id"));
        assertEquals("张三(test01)", members.getJSONObject(0).getString("display_name"));
        assertEquals("1", members.getJSONObject(0).getString("isJoin"));
    }

    @Test
    public void inAMeetingItsOwnerManagesTheRoomAndEndsIt() throws Exception {
        // the member panel: 张三 (just joined) and 李四 are in, 王五 is not
        WeiWoMeetingManagerFragment manager = joinAndManage(list(meetings("test01")));
        View panel = manager.getView();
        await(() -> texts(panel).contains("已入会(2)") && texts(panel).contains("未入会(1)") ? true : null);

        // mute everybody but the owner, then lock the room
        click(panel.findViewById(R.id.ll_all_silence));
        TextView silence = panel.findViewById(R.id.tv_meeting_silence_title);
        await(() -> "全员解禁".contentEquals(silence.getText()) ? true : null);
        await(() -> "1".equals(status("C1001").getString("audio_server_all_status")) ? true : null);
        assertTrue(!participant("C1001", "李四(test02)").getBoolean("audio"));
        click(panel.findViewById(R.id.rl_locking_layout));
        await(() -> "1".equals(status("C1001").getString("lock_status")) ? true : null);

        // 李四's camera off
        layOut(panel.findViewById(R.id.viewpager));
        WeiWoMeetingMemberListFragment in = await(() -> fragment(manager.requireActivity(), WeiWoMeetingMemberListFragment.class));
        RecyclerView people = in.getView().findViewById(R.id.recyclerView);
        View lisi = await(() -> { row(people, 0); return find(people, "李四"); });
        click(rowOf(lisi).findViewById(R.id.iv_more_mean));
        click(panel.findViewById(R.id.tv_close_camera));
        await(() -> !participant("C1001", "李四(test02)").getBoolean("video") ? true : null);
        // he is taken out of the room (still invited), and the room handed to him
        click(panel.findViewById(R.id.tv_kick_out_meeting));
        await(() -> "0".equals(participant("C1001", "李四(test02)").getString("isJoin")) ? true : null);
        click(panel.findViewById(R.id.tv_set_own));
        await(() -> "李四".equals(invited("10001", "网络部周例会").getJSONObject("owner").getString("user_name")) ? true : null);

        // as the meeting's owner, 李四 ends it: it leaves test01's list
        RecyclerView hisList = list(meetings("test02"));
        assertTrue(texts(row(hisList, 0)).contains("结束会议"));
        click(row(hisList, 0).findViewById(R.id.btn_cancel_meeting));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> hisList.getAdapter().getItemCount() == 1);
        assertEquals(4, joined("10001").getJSONObject(0).getInt("status"));
    }

    @Test
    public void aMeetingIsScheduledWithTheOwnerChosenAmongItsPeople() throws Exception {
        WeiWoMeetingMainActivity main = meetings("test01");
        click(main.findViewById(R.id.iv_appointment_meeting));
        WeiWoMeetingSubscribeActivity schedule = startNext(WeiWoMeetingSubscribeActivity.class);
        ((EditText) schedule.findViewById(R.id.et_meeting_title)).setText("班组安全培训");
        // the people picker (contacts) hands back 王五
        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish").post(wangwu());
        idle();

        // 王五 is made the meeting's owner on the people screen
        click(schedule.findViewById(R.id.rl_arrow_right_setown_layout));
        WeiWoUserJoinMeetingActivity people = startNext(WeiWoUserJoinMeetingActivity.class);
        RecyclerView list = people.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = rowOf(find(list, "王五"));
        click(row.findViewById(R.id.checkbox));
        people.finish();
        idle();
        assertEquals("王五", ((TextView) schedule.findViewById(R.id.tv_admin_name)).getText().toString());

        click(schedule.findViewById(R.id.btn_submit));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> "会议创建成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        JSONObject scheduled = invited("10003", "班组安全培训");
        assertEquals("王五", scheduled.getJSONObject("owner").getString("user_name"));
        assertEquals(1, scheduled.getInt("status"));
        assertEquals(2, scheduled.getJSONArray("invited_members").length());
        await(() -> list(main).getAdapter().getItemCount() == 3);
    }

    @Test
    public void theScheduleScreenShowsFourPeopleButHandsThePickerEveryoneChosen() throws Exception {
        WeiWoMeetingMainActivity main = meetings("test01");
        click(main.findViewById(R.id.iv_appointment_meeting));
        WeiWoMeetingSubscribeActivity schedule = startNext(WeiWoMeetingSubscribeActivity.class);
        // the people picker hands back four more people besides 张三, the owner
        ArrayList<PersonEntity> chosen = new ArrayList<>();
        String[][] people = {{"10002", "李四"}, {"10003", "王五"}, {"10004", "赵六"}, {"10005", "孙七"}};
        for (String[] person : people) {
            PersonEntity entity = new PersonEntity();
            entity.setId(person[0]);
            entity.setName(person[1]);
            chosen.add(entity);
        }
        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish").post(chosen);
        idle();

        // four of them are shown, then the "+" that opens the picker again
        RecyclerView shown = schedule.findViewById(R.id.user_join_meeting_recyclerview);
        assertEquals(5, shown.getAdapter().getItemCount());
        click(row(shown, 4));
        Intent picker = nextStarted();
        assertTrue(String.valueOf(picker), picker.getComponent().getClassName().endsWith(".WeiWoContactsActivity"));
        ArrayList<String> already = new ArrayList<>();
        for (Object person : (List<?>) picker.getSerializableExtra("WeiWoContactsActivityParam_is_in_meeting_key")) {
            already.add(((People) person).getUser_id());
        }
        assertEquals(Arrays.asList("10001", "10002", "10003", "10004", "10005"), already);
    }

    @Test
    public void anInviteeRefusesFromTheDetailsAndTheOwnerManagesFromThem() throws Exception {
        RecyclerView list = list(meetings("test01"));
        click(row(list, 1).findViewById(R.id.btn_meeting_details));
        WeiWoMeetingDetailsActivity details = startNext(WeiWoMeetingDetailsActivity.class);
        assertTrue(texts(details.findViewById(R.id.ll_root_layout)).contains("季度规划评审"));
        WeiWoCustomTitleBar bar = details.findViewById(R.id.titleBar);
        assertEquals("拒绝", bar.getRightText());
        click(bar.getTvRightText());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> member(invited("10001", "季度规划评审"), "10001").getInt("status") == 3 ? true : null);
        await(() -> { row(list, 1); return texts(row(list, 1)).contains("已拒绝") ? true : null; });

        // the owner's details of the meeting in progress lead to its management
        click(row(list, 0).findViewById(R.id.btn_meeting_details));
        WeiWoMeetingDetailsActivity own = startNext(WeiWoMeetingDetailsActivity.class);
        assertEquals("结束", ((WeiWoCustomTitleBar) own.findViewById(R.id.titleBar)).getRightText());
        click(own.findViewById(R.id.btn_meeting_manage));
        WeiWoMeetingManageActivity manage = startNext(WeiWoMeetingManageActivity.class);
        WeiWoMeetingManagerFragment panel = await(() -> fragment(manage, WeiWoMeetingManagerFragment.class));
        await(() -> texts(panel.getView()).contains("已入会(1)") && texts(panel.getView()).contains("未入会(2)") ? true : null);
        // 王五 is invited from there (the people picker hands him back)
        LiveEventBus.get("livedatabus_weiwo_meeting_add_finish").post(wangwu());
        await(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    @Test
    public void aSharedLinkLetsAGuestIntoTheMeeting() throws Exception {
        RecyclerView list = list(meetings("test01"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(row(list, 0).findViewById(R.id.share_btn));
        Dialog share = await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("246810", ((TextView) share.findViewById(R.id.tv_meeting_code_text)).getText().toString());
        click(share.findViewById(R.id.btn_submit));
        Dialog channels = await(() -> ShadowDialog.getLatestDialog() != share ? ShadowDialog.getLatestDialog() : null);
        click(channels.findViewById(R.id.tv_short_letter_share_title));
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String text = sms.getStringExtra("sms_body");
        assertTrue(text, text.contains("会议主题：网络部周例会") && text.contains("邀请码：246810"));

        // the link, opened from the message, shows the meeting; a guest joins under a nickname
        Matcher link = Pattern.compile("邀请地址：(\\S+)").matcher(text);
        assertTrue(link.find());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group(1)));
        MeetingOpenByUrlActivity opened = start(MeetingOpenByUrlActivity.class, view);
        await(() -> "网络部周例会".contentEquals(((TextView) opened.findViewById(R.id.tv_title)).getText()) ? true : null);
        assertEquals("张三", ((TextView) opened.findViewById(R.id.tv_admin)).getText().toString());
        click(opened.findViewById(R.id.join_meeting));
        Dialog join = ShadowDialog.getLatestDialog();
        ((EditText) join.findViewById(R.id.et_meeting_url)).setText("访客甲");
        click(join.findViewById(R.id.bt_join_meeting));
        Intent meeting = nextStarted();
        assertEquals(WeiWoMeetingInProgressActivity.class.getName(), meeting.getComponent().getClassName());
        assertTrue(meeting.getStringExtra("WeiWoMeetingInProgressActivity_Name_key").startsWith("访客甲(游客"));
        await(() -> participant("C1001", "游客(guest)"));
    }

    @Test
    public void aMeetingNotYetStartedIsNeitherSharedNorJoined() throws Exception {
        WeiWoMeetingMainActivity main = meetings("test02");
        RecyclerView list = list(main);
        // test02 owns the planning review, which has not begun
        View review = row(list, 1);
        assertTrue(texts(review).contains("季度规划评审"));
        click(review.findViewById(R.id.share_btn));
        await(() -> "会议还未开始，请您稍后再分享！".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        // its invitation code finds it, but nobody gets in yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(main.findViewById(R.id.btn_drag_float_action));
        Dialog join = ShadowDialog.getLatestDialog();
        ((EditText) join.findViewById(R.id.et_code_content)).setText("357913");
        click(join.findViewById(R.id.btn_join_meeting));
        await(() -> "当前会议尚未开始".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // the dialog's own close button shows and closes it
        ImageView close = join.findViewById(R.id.iv_dismiss);
        assertTrue(close.getDrawable() != null);
        click(close);
        assertTrue(!join.isShowing());
        JSONArray room = members("C1002");
        for (int i = 0; i < room.length(); i++) {
            assertEquals("0", room.getJSONObject(i).getString("isJoin"));
        }
    }

    @Test
    public void aCameraIsCalledIntoTheMeeting() throws Exception {
        WeiWoMeetingManagerFragment manager = joinAndManage(list(meetings("test01")));
        click(manager.getView().findViewById(R.id.rl_invitation_camera_layout));
        WeiWoInvitationCameraActivity cameras = startNext(WeiWoInvitationCameraActivity.class);
        RecyclerView rows = cameras.findViewById(R.id.recyclerview);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rows, 0)).contains("机房一号摄像头"));
        click(row(rows, 0).findViewById(R.id.btn_invitation));
        await(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("1", participant("C1001", "机房一号摄像头(CAM0001)").getString("isJoin"));
    }

    @Test
    public void anEndedMeetingShowsItsDetails() throws Exception {
        logIn("test01");
        JSONObject ended = joined("10001").getJSONObject(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeiWoFinishMeetingDetailsActivity.class)
                .putExtra("WeiWoFinishMeetingDetailsActivityParam_meeting_bean", new MeetingBean(new org.json.JSONObject(ended.toString())));
        WeiWoFinishMeetingDetailsActivity details = start(WeiWoFinishMeetingDetailsActivity.class, intent);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李四|") && shown.contains("2026-11-20 10:00|") && shown.contains("2026-11-20 10:50|") && shown.contains("2|"));
    }

    @Test
    public void aMeetingFromTheServerKeepsItsOwnerAndCreator() throws Exception {
        JSONObject invited = invited("10001", "网络部周例会");
        MeetingBean meeting = new MeetingBean(invited);
        assertEquals(invited.getJSONObject("owner").getString("user_name"), meeting.getOwner().getUser_name());
        assertEquals(invited.getJSONObject("creator").getString("user_account"), meeting.getCreator().getUser_account());
    }

    @Test
    public void theNewerMeetingScreenListsTheRoomAndMutesAMember() throws Exception {
        logIn("test01");
        JSONObject room = new JSONObject(post("conference/join_conference",
                new JSONObject().put("user_id", "10001").put("conference_id", "C1001").toString())).getJSONObject("data");
        JoinMeeting join = new JoinMeeting();
        join.setConference_id("C1001");
        join.setConference_name("网络部周例会");
        join.setConference_server(room.getString("conference_server"));
        join.setConference_key(room.getString("conference_key"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingProgressActivity.class)
                .putExtra("WeiWoMeetingInProgressActivity_joinMeeting_key", join)
                .putExtra("WeiWoMeetingInProgressActivity_meeting_json_key",
                        JSON.toJSONString(new MeetingBean(new org.json.JSONObject(invited("10001", "网络部周例会").toString()))));
        MeetingProgressActivity progress = start(MeetingProgressActivity.class, intent);
        Field model = BaseActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        MeetingProgressViewModel screen = (MeetingProgressViewModel) model.get(progress);
        // the meeting's overlay window (the screen may build it more than once: the last one counts)
        await(() -> "已入会(2)".contentEquals(screen.vidyoLayoutBinding.tabLayout.getTabAt(0).getText()) ? true : null);
        ItemMeetingProgressBinding overlay = screen.vidyoLayoutBinding;
        assertEquals("会议邀请码:246810", overlay.tvMeetingCode.getText().toString());
        click(overlay.titleBar.getRightIcon());
        // the panel reloads its list when it opens: the row is taken as it is shown after that
        await(() -> screen.isManagerShowing ? true : null);
        View lisi = await(() -> { row(overlay.recyclerView, 0); return find(overlay.recyclerView, "李四"); });
        rowOf(lisi).findViewById(R.id.iv_voice).performClick();
        await(() -> !participant("C1001", "李四(test02)").getBoolean("audio") ? true : null);
    }

    @Test
    public void thePeopleSearchTakesItsKeyAsPlainText() {
        WeiWoUserJoinMeetingViewModel people = new WeiWoUserJoinMeetingViewModel(RuntimeEnvironment.getApplication());
        assertEquals(1, people.search("王", wangwu()).size());
        assertEquals(0, people.search("王(", wangwu()).size());
        assertEquals(0, people.search("王.", wangwu()).size());
    }

    /*----------------------------------- the backend's view -----------------------------------*/

    /**
     * Workplace.waitFor with the screens' clock going 250 ms a step: the meeting screens redraw
     * their video and animations on every step, and some of them ask the backend only seconds
     * after they open.
     */
    private static <T> T await(Check<T> check) throws Exception {
        return waitFor(check, 250, 30000);
    }

    /** Lays the view out on a phone-sized screen, as showing it would. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The list row that the view is in. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The meeting of the subject among those the user is invited to. */
    static JSONObject invited(String userId, String subject) throws Exception {
        JSONObject meeting = meeting(userId, subject);
        assertTrue("no meeting " + subject, meeting != null);
        return meeting;
    }

    /** The same, or null. */
    static JSONObject meeting(String userId, String subject) throws Exception {
        JSONArray all = new JSONObject(post("conference/my_invited_conferences", new JSONObject().put("user_id", userId).toString()))
                .getJSONArray("data");
        for (int i = 0; i < all.length(); i++) {
            if (subject.equals(all.getJSONObject(i).getString("subject"))) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONArray joined(String userId) throws Exception {
        return new JSONObject(post("conference/my_joined_conferences", new JSONObject().put("user_id", userId).toString()))
                .getJSONArray("data");
    }

    static JSONArray members(String conferenceId) throws Exception {
        return new JSONObject(post("conference/get_invited_members", new JSONObject().put("conference_id", conferenceId).toString()))
                .getJSONArray("data");
    }

    static JSONObject participant(String conferenceId, String name) throws Exception {
        JSONArray members = members(conferenceId);
        for (int i = 0; i < members.length(); i++) {
            if (name.equals(members.getJSONObject(i).getString("display_name"))) {
                return members.getJSONObject(i);
            }
        }
        throw new AssertionError("nobody named " + name + " in " + members);
    }

    static JSONObject member(JSONObject meeting, String userId) throws Exception {
        JSONArray members = meeting.getJSONArray("invited_members");
        for (int i = 0; i < members.length(); i++) {
            if (userId.equals(members.getJSONObject(i).getString("user_id"))) {
                return members.getJSONObject(i);
            }
        }
        throw new AssertionError("user " + userId + " not invited: " + members);
    }

    static JSONObject status(String conferenceId) throws Exception {
        return new JSONObject(post("conference/get_conferences_status", new JSONObject().put("conference_id", conferenceId).toString()));
    }
}
