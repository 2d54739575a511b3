package com.evberia.module.weiwo.contacts;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.contacts.activity.WeiWoContactsActivity;
import com.evberia.module.weiwo.contacts.activity.WeiWoGeneralContactListActivity;
import com.evberia.module.weiwo.contacts.activity.WeiWoGeneralGroupListActivity;
import com.evberia.module.weiwo.contacts.activity.WeiWoPersonBookListActivity;
import com.evberia.module.weiwo.contacts.activity.WeiWoPersonInfoActivity;
import com.evberia.module.weiwo.contacts.activity.WeiwoGeneralGroupAddActivity;
import com.evberia.module.weiwo.contacts.fragment.WeiWoContactsCountryFragment;
import com.evberia.module.weiwo.contacts.fragment.WeiWoSearchContactsFragment;
import com.iflytek.cloud.SpeechRecognizer;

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

/**
 * The contacts jobs: the organisation tree down to a department's people, a person's card (call,
 * text, follow), the followed contacts, the search of persons, and the groups (add, list, delete);
 * the people picker is in the calendar's schedule test. Also: a name spoken into the search (the
 * speech stand-in hands over the text), a card shared, mailed and its office called, and a group's
 * one-click meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOutOnFreshDatabase();

    @Test
    public void organisationTreeLeadsToAPersonWhoIsCalledTextedAndFollowed() throws Exception {
        logIn("test01");
        WeiWoContactsActivity contacts = start(WeiWoContactsActivity.class, null);
        ((ViewPager) contacts.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        RecyclerView tree = fragment(contacts, WeiWoContactsCountryFragment.class).getView().findViewById(R.id.recyclerview);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 2);
        assertEquals("北京分公司|", texts(row(tree, 0)));
        click(row(tree, 1).findViewById(R.id.rl_root_layout));
        waitFor(() -> { row(tree, 0); return "运维部|".equals(texts(tree)); });
        click(row(tree, 0).findViewById(R.id.rl_root_layout));

        WeiWoPersonBookListActivity people = startNext(WeiWoPersonBookListActivity.class);
        RecyclerView list = people.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // the row lies in the swipe list's menu layout: a tap on the person's name reaches the row
        View name = row(list, 0).findViewById(R.id.tv_person_name);
        while (!name.hasOnClickListeners()) {
            name = (View) name.getParent();
        }
        click(name);

        WeiWoPersonInfoActivity card = startNext(WeiWoPersonInfoActivity.class);
        assertTrue(texts(card.findViewById(R.id.tv_username)).contains("李四"));
        click(card.findViewById(R.id.iv_mobile_phone_icon));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13000000002", call.getDataString());
        click(card.findViewById(R.id.iv_short_message_icon));
        assertEquals("smsto:13000000002", nextStarted().getDataString());

        click(card.findViewById(R.id.switch_attention_select));
        waitFor(() -> followed().length() == 1);
        assertEquals("test02", followed().getJSONObject(0).getString("account"));

        // the followed contacts, from the search tab's card
        View search = fragment(contacts, WeiWoSearchContactsFragment.class).getView();
        click(search.findViewById(R.id.cv_special_attention));
        WeiWoGeneralContactListActivity followedList = startNext(WeiWoGeneralContactListActivity.class);
        RecyclerView rows = followedList.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(rows, 0)).contains("李四"));

        click(card.findViewById(R.id.switch_attention_select));
        waitFor(() -> followed().length() == 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aDepartmentsPeopleArePickedWhenFollowedContactsAreAdded() throws Exception {
        logIn("test01");
        WeiWoContactsActivity contacts = start(WeiWoContactsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WeiWoContactsActivity.class).putExtra("WeiWoGeneralContactListActivityParam_add_general_people_tag", true));
        ((ViewPager) contacts.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        RecyclerView tree = fragment(contacts, WeiWoContactsCountryFragment.class).getView().findViewById(R.id.recyclerview);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 2);
        click(row(tree, 1).findViewById(R.id.rl_root_layout));
        waitFor(() -> { row(tree, 0); return "运维部|".equals(texts(tree)); });
        click(row(tree, 0).findViewById(R.id.rl_root_layout));
        // the department's people open to be picked: the title bar offers to pick them all
        WeiWoPersonBookListActivity people = startNext(WeiWoPersonBookListActivity.class);
        assertEquals(View.VISIBLE, ((WeiWoCustomTitleBar) people.findViewById(R.id.titleBar)).getTvRightText().getVisibility());
    }

    @Test
    public void personsAreSearchedAndGroupsAddedListedAndDeleted() throws Exception {
        logIn("test01");
        WeiWoContactsActivity contacts = start(WeiWoContactsActivity.class, null);
        View search = fragment(contacts, WeiWoSearchContactsFragment.class).getView();
        EditText key = first(search.findViewById(R.id.search_view), EditText.class);
        key.setText("李");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.result_contacts_recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(found, 0)).contains("李四"));
        assertEquals("所有组织机构(1)", ((TextView) search.findViewById(R.id.tv_org_title)).getText().toString());
        // nobody of the name: the list is emptied and the person told
        key.setText("赵六");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getAdapter().getItemCount() == 0);
        assertEquals("没有更多联系人了", ShadowToast.getTextOfLatestToast());

        click(search.findViewById(R.id.cv_general_contact));
        WeiWoGeneralGroupListActivity groups = startNext(WeiWoGeneralGroupListActivity.class);
        RecyclerView list = groups.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).startsWith("运维小组(1人)|"));

        click(((WeiWoCustomTitleBar) groups.findViewById(R.id.titleBar)).getTvRightText());
        WeiwoGeneralGroupAddActivity add = startNext(WeiwoGeneralGroupAddActivity.class);
        ((EditText) add.findViewById(R.id.et_group_name)).setText("创新小组");
        ((EditText) add.findViewById(R.id.et_group_details)).setText("新业务");
        // the members come from the people picker: 王五 found by search and ticked
        click(add.findViewById(R.id.tv_add_member));
        WeiWoContactsActivity picker = startNext(WeiWoContactsActivity.class);
        View pick = fragment(picker, WeiWoSearchContactsFragment.class).getView();
        EditText name = first(pick.findViewById(R.id.search_view), EditText.class);
        name.setText("王五");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView candidates = pick.findViewById(R.id.result_contacts_recyclerview);
        waitFor(() -> candidates.getAdapter().getItemCount() == 1);
        click(row(candidates, 0).findViewById(R.id.checkbox));
        click(pick.findViewById(R.id.btn_submit));
        waitFor(() -> ((TextView) add.findViewById(R.id.tv_add_member)).getText().toString().equals("添加成员(1人)"));

        click(((WeiWoCustomTitleBar) add.findViewById(R.id.titleBar)).getTvRightText());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> groups().length() == 2);
        assertEquals("王五", groups().getJSONObject(1).getJSONArray("member_list").getJSONObject(0).getString("user_name"));
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        click(row(list, 0).findViewById(R.id.btn_group_delete));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> groups().length() == 1);
        assertEquals("创新小组", groups().getJSONObject(0).getString("group_name"));
    }

    @Test
    public void aSpokenNameIsSearched() throws Exception {
        logIn("test01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WeiWoContactsActivity contacts = start(WeiWoContactsActivity.class, null);
        View search = fragment(contacts, WeiWoSearchContactsFragment.class).getView();
        ViewGroup box = search.findViewById(R.id.search_view);
        // the microphone at the end of the search box; nothing said, the person is told so
        click(box.getChildAt(box.getChildCount() - 1));
        idleFor(5100);
        assertEquals("您好像没有说话哦", ShadowToast.getTextOfLatestToast());
        click(box.getChildAt(box.getChildCount() - 1));
        SpeechRecognizer.feed("李四");
        RecyclerView found = search.findViewById(R.id.result_contacts_recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(found, 0)).contains("李四"));
        assertEquals("李四", first(box, EditText.class).getText().toString());
    }

    @Test
    public void aPersonCardIsSharedByMessage() throws Exception {
        logIn("test01");
        WeiWoPersonInfoActivity card = card();
        click(((WeiWoCustomTitleBar) card.findViewById(R.id.titleBar)).getTvRightText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_short_letter_share_title));
        Intent sms = nextStarted();
        assertEquals("smsto:", sms.getDataString());
        assertEquals("【姓名】李四\r\n【部门】上海分公司/运维部\r\n【移动】13000000002\r\n【办公】021-63000002\r\n【邮箱】\r\ntest02@example.com",
                sms.getStringExtra("sms_body"));
    }

    @Test
    public void aPersonIsMailedAndCalledAtTheOffice() throws Exception {
        logIn("test01");
        WeiWoPersonInfoActivity card = card();
        click(card.findViewById(R.id.rl_email_layout));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:test02@example.com", mail.getDataString());
        // the number that the office row shows
        assertTrue(texts(card.findViewById(R.id.call_office_phone)).contains("021-63000002"));
        click(card.findViewById(R.id.call_office_phone));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:021-63000002", call.getDataString());
    }

    @Test
    public void aGroupIsCalledToAMeetingInOneClick() throws Exception {
        logIn("test01");
        callGroup();
        waitFor(() -> "创建会议成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the group's 李四 finds it among his meetings, going on, for him and 张三 who made it
        JSONArray meetings = new JSONObject(post("conference/my_invited_conferences", new JSONObject().put("user_id", "10002").toString()))
                .getJSONArray("data");
        JSONObject meeting = meetings.getJSONObject(meetings.length() - 1);
        assertEquals("张三的临时会议", meeting.getString("subject"));
        assertEquals(3, meeting.getInt("status"));
        assertEquals(2, meeting.getInt("max_members"));
        assertEquals(2, meeting.getJSONArray("invited_members").length());
    }

    @Test
    public void aGroupLargerThanTheUsersMeetingsIsNotCalled() throws Exception {
        // test02's meetings take one person; his group has two
        logIn("test02");
        callGroup();
        waitFor(() -> "您选择的参会人员超过了会议最大人数".equals(ShadowToast.getTextOfLatestToast()));
        // and no meeting is made
        Thread.sleep(1000);
        idle();
        assertEquals(2, new JSONObject(post("conference/my_invited_conferences", new JSONObject().put("user_id", "10002").toString()))
                .getJSONArray("data").length());
    }

    @Test
    public void aRecentContactChipOpensThatPerson() throws Exception {
        logIn("test01");
        card();
        card("王五");
        // the person looked at last comes first among the recent contacts
        WeiWoContactsActivity contacts = start(WeiWoContactsActivity.class, null);
        ViewGroup chips = fragment(contacts, WeiWoSearchContactsFragment.class).getView().findViewById(R.id.flowlayout_contacts);
        assertEquals("王五", ((TextView) chips.getChildAt(0)).getText().toString());
        click(chips.getChildAt(0));
        ContactBean opened = (ContactBean) nextStarted().getSerializableExtra("WeiWoPersonInfoActivityParam_contact");
        assertEquals("test03", opened.getAccount());
    }

    /** The one-click meeting of the user's first group, from the groups of the contacts' search tab. */
    private static void callGroup() throws Exception {
        WeiWoContactsActivity contacts = start(WeiWoContactsActivity.class, null);
        click(fragment(contacts, WeiWoSearchContactsFragment.class).getView().findViewById(R.id.cv_general_contact));
        WeiWoGeneralGroupListActivity groups = startNext(WeiWoGeneralGroupListActivity.class);
        RecyclerView list = groups.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.btn_one_click_creat_meeting));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** 李四's card, from the search of persons. */
    private static WeiWoPersonInfoActivity card() throws Exception {
        return card("李四");
    }

    /** The card of the person of the name, from the search of persons. */
    private static WeiWoPersonInfoActivity card(String person) throws Exception {
        WeiWoContactsActivity contacts = start(WeiWoContactsActivity.class, null);
        View search = fragment(contacts, WeiWoSearchContactsFragment.class).getView();
        EditText key = first(search.findViewById(R.id.search_view), EditText.class);
        key.setText(person);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.result_contacts_recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // the row lies in the swipe list's menu layout: a tap on the person's name reaches the row
        View name = row(found, 0).findViewById(R.id.tv_person_name);
        while (!name.hasOnClickListeners()) {
            name = (View) name.getParent();
        }
        click(name);
        return startNext(WeiWoPersonInfoActivity.class);
    }

    /** The persons test01 (id 10001) follows, as the backend keeps them. */
    private static JSONArray followed() throws Exception {
        return new JSONObject(post("oomp/portal/queryContact", new JSONObject().put("userId", "10001").toString())).getJSONArray("list");
    }

    private static JSONArray groups() throws Exception {
        return new JSONObject(post("conference/user/get_group", new JSONObject().put("user_account", "10001")
                .put("page_size", 100).put("page_number", 0).toString())).getJSONArray("data");
    }
}
