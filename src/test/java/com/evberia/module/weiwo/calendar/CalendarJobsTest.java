package com.evberia.module.weiwo.calendar;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekView;
import com.evberia.module.weiwo.appshop.activity.WeiWoAppDetailsQrActivity;
import com.evberia.module.weiwo.base.commonActivity.HttpUrlActivity;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.calendar.activity.WeiWoCalendarSettingActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleAddActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleChooseColorsActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoSchedulePersonsActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleScopeDisclosureActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleSelectIsBusy;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleSetRemindTimeActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoScreenTodoActivity;
import com.evberia.module.weiwo.calendar.fragment.WeiWoCalendarMainFragment;
import com.evberia.module.weiwo.calendar.fragment.WeiWoCalendarWaitActionFragment;
import com.evberia.module.weiwo.calendar.fragment.WeiWoScheduleShowForMonthFragment;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarMainViewModel;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForMonthViewModel;
import com.evberia.module.weiwo.contacts.activity.WeiWoContactsActivity;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;
import com.evberia.module.weiwo.contacts.fragment.WeiWoSearchContactsFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * The calendar jobs: the calendar tab (to-do counts, charts and the label filter), the to-do
 * filter screen, the to-do month with its marked days, the schedule views, adding and changing a schedule with its pickers, and the
 * calendar settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOutOnFreshDatabase();

    @Test
    public void calendarTabCountsTodaysTodosAndFiltersThemBySystem() throws Exception {
        logIn("test01");
        FragmentActivity tab = host("/calendar/WeiWoCalendarWaitActionFrashFragment");
        View root = tab.findViewById(android.R.id.content);
        // today test01 has one open to-do (of 系统故障) and none done
        waitFor(() -> "1".contentEquals(((TextView) tab.findViewById(R.id.tv_todo_wait_count)).getText()));
        assertEquals("0", ((TextView) tab.findViewById(R.id.tv_todo_done_count)).getText().toString());
        assertEquals("0%", ((TextView) tab.findViewById(R.id.tv_percentage)).getText().toString());
        RecyclerView todos = tab.findViewById(R.id.todo_recyclerView);
        waitFor(() -> todos.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(todos, 0)).contains("审批：机房巡检报告"));
        // the year's chart: the to-dos of this year (seed: 0, 2, 5 and 40 days ago)
        long thisYear = IntStream.of(0, 2, 5, 40).filter(ago -> LocalDate.now().minusDays(ago).getYear() == LocalDate.now().getYear()).count();
        waitFor(() -> String.valueOf(thisYear).contentEquals(((TextView) tab.findViewById(R.id.tv_all_todo_count_title)).getText()));

        RecyclerView labels = tab.findViewById(R.id.label_recyclerView);
        assertEquals("网络故障|", texts(row(labels, 2)));
        click(row(labels, 2));
        assertEquals(0, todos.getAdapter().getItemCount());
        click(row(labels, 1));
        assertEquals(1, todos.getAdapter().getItemCount());
        click(tab.findViewById(R.id.tv_done_title));
        assertEquals(0, todos.getAdapter().getItemCount());
    }

    @Test
    public void aTodoOpensItsPageWhichTellsOfATimeoutAndKeepsThroughAPause() throws Exception {
        logIn("test01");
        FragmentActivity tab = host("/calendar/WeiWoCalendarWaitActionFrashFragment");
        RecyclerView todos = tab.findViewById(R.id.todo_recyclerView);
        waitFor(() -> todos.getAdapter().getItemCount() == 1);
        click(row(todos, 0));
        ActivityController<HttpUrlActivity> page = Robolectric.buildActivity(HttpUrlActivity.class, nextStarted()).setup();
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.get().findViewById(R.id.webView)).getView();
        ShadowWebView shadow = shadowOf(web);
        assertTrue(shadow.getLastLoadedUrl().startsWith("http://127.0.0.1:18090/page/T001?access_token="));
        // the page does not finish within its time (made none here): the person is told, and the timer's thread ends
        ReflectionHelpers.setField(page.get(), "time", 0L);
        shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
        waitFor(() -> "加载超时，请重试".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(HttpUrlActivity.class.getName())));
        // the person switches away and back: the page is kept, not loaded again
        page.pause().resume();
        assertEquals(0, shadow.getReloadInvocations());
        page.pause().stop().destroy();
    }

    @Test
    public void todoFilterScreenFindsTheTodosOfTheKeywordInTheDays() throws Exception {
        logIn("test01");
        FragmentActivity tab = host("/calendar/WeiWoCalendarWaitActionFrashFragment");
        click(tab.findViewById(R.id.iv_voice_assistant2));
        WeiWoScreenTodoActivity filter = startNext(WeiWoScreenTodoActivity.class);
        EditText key = first(filter.findViewById(R.id.search_view), EditText.class);
        RecyclerView found = filter.findViewById(R.id.recyclerView);
        // from yesterday to today: the 审批 of today, not the one of five days ago
        key.setText("审批");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(found, 0)).contains("审批：机房巡检报告"));
        // the cable fault of two days ago lies outside the days
        key.setText("光缆");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getAdapter().getItemCount() == 0);
        assertEquals("没有搜到匹配任务", ((TextView) filter.findViewById(R.id.tv_no_data_title)).getText().toString());
    }

    @Test
    public void theTodoMonthMarksTheDaysWithTodos() throws Exception {
        logIn("test01");
        FragmentActivity tab = host("/calendar/WeiWoCalendarWaitActionFrashFragment");
        click(tab.findViewById(R.id.tv_more_right_title));
        View todos = waitFor(() -> fragment(tab, WeiWoCalendarWaitActionFragment.class)).getView();
        MonthView month = first(todos.findViewById(R.id.calendarView), MonthView.class);
        // test01's to-dos of this month (seed: 0, 2, 5 and 40 days ago), counted by day
        Map<Integer, String> expected = new HashMap<>();
        for (int ago : new int[]{0, 2, 5, 40}) {
            LocalDate day = LocalDate.now().minusDays(ago);
            if (day.withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1))) {
                expected.merge(day.getDayOfMonth(), "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
            }
        }
        waitFor(() -> marks(month).equals(expected));
    }

    /** The marks of the month's days that the month view shows: day -> its text. */
    @SuppressWarnings("unchecked")
    private static Map<Integer, String> marks(MonthView month) throws Exception {
        Field shown = MonthView.class.getDeclaredField("mItems");
        shown.setAccessible(true);
        Map<Integer, String> marks = new HashMap<>();
        for (com.haibin.calendarview.Calendar day : (List<com.haibin.calendarview.Calendar>) shown.get(month)) {
            if (day.isCurrentMonth() && day.hasScheme()) {
                marks.put(day.getDay(), day.getScheme());
            }
        }
        return marks;
    }

    @Test
    public void scheduleIsAddedWithItsPickersAndPeopleThenChanged() throws Exception {
        logIn("test01");
        FragmentActivity host = host("/calendar/WeiWoScheduleShowForListFragment");
        RecyclerView list = host.findViewById(R.id.schedule_recyclerView);
        // today's meeting that test01 made; 王五's review is not test01's
        waitFor(() -> { row(list, 0); return texts(list).contains("周例会"); });
        assertTrue(!texts(list).contains("创新评审"));

        click(host.findViewById(R.id.ib_add_schedule_btn));
        WeiWoScheduleAddActivity add = startNext(WeiWoScheduleAddActivity.class);
        // without a title nothing is sent
        click(saveButton(add));
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        ((EditText) add.findViewById(R.id.tv_schedule_title)).setText("项目周报");
        click(add.findViewById(R.id.rl_theme_color_layout));
        WeiWoScheduleChooseColorsActivity colors = startNext(WeiWoScheduleChooseColorsActivity.class);
        click(row(colors.findViewById(R.id.colors_recyclerView), 4).findViewById(R.id.rl_color_block_layout));
        click(add.findViewById(R.id.rl_busy_layout));
        click(startNext(WeiWoScheduleSelectIsBusy.class).findViewById(R.id.rl_free));
        click(add.findViewById(R.id.rl_scope_of_disclosure_layout));
        click(startNext(WeiWoScheduleScopeDisclosureActivity.class).findViewById(R.id.rl_secret));
        click(add.findViewById(R.id.rl_regular_reminders_layout));
        WeiWoScheduleSetRemindTimeActivity remind = startNext(WeiWoScheduleSetRemindTimeActivity.class);
        click(row(remind.findViewById(R.id.remind_recyclerView), 3).findViewById(R.id.rl_root_layout));
        assertEquals("空闲", ((TextView) add.findViewById(R.id.tv_busy_edit)).getText().toString());
        assertEquals("秘密", ((TextView) add.findViewById(R.id.tv_scope_of_disclosure)).getText().toString());

        // the people picker: 王五 found by search and ticked
        click(add.findViewById(R.id.tv_add_person));
        WeiWoContactsActivity picker = startNext(WeiWoContactsActivity.class);
        View search = fragment(picker, WeiWoSearchContactsFragment.class).getView();
        EditText name = first(search.findViewById(R.id.search_view), EditText.class);
        name.setText("王五");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.result_contacts_recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0).findViewById(R.id.checkbox));
        click(search.findViewById(R.id.btn_submit));
        waitFor(() -> "2人".contentEquals(((TextView) add.findViewById(R.id.tv_person_count)).getText()));

        click(saveButton(add));
        waitFor(() -> task("项目周报") != null);
        JSONObject task = task("项目周报");
        assertEquals("#42A8FF", task.getString("color"));
        assertEquals("0", task.getString("isbusy"));
        assertEquals("0", task.getString("isPublic"));
        assertEquals("test01,test03", task.getString("users"));
        assertEquals("张三,王五", task.getString("usersName"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(15 * 60 * 1000, format.parse(task.getString("taskTime")).getTime() - format.parse(task.getString("pushTime")).getTime());

        // the list shows it at once; a tap opens it for a change
        waitFor(() -> { row(list, 0); return texts(list).contains("项目周报"); });
        int position = IntStream.range(0, list.getAdapter().getItemCount()).filter(i -> texts(row(list, i)).contains("项目周报")).findFirst().getAsInt();
        click(row(list, position));
        WeiWoScheduleAddActivity change = startNext(WeiWoScheduleAddActivity.class);
        assertEquals("项目周报", ((EditText) change.findViewById(R.id.tv_schedule_title)).getText().toString());
        ((EditText) change.findViewById(R.id.tv_schedule_title)).setText("项目月报");
        click(saveButton(change));
        waitFor(() -> task("项目月报") != null);
        assertEquals(task.getString("taskId"), task("项目月报").getString("taskId"));
        assertEquals("test01,test03", task("项目月报").getString("users"));
    }

    @Test
    public void aParticipantTakenOffStaysOffWhenAnotherIsAdded() throws Exception {
        logIn("test01");
        FragmentActivity host = host("/calendar/WeiWoScheduleShowForListFragment");
        click(host.findViewById(R.id.ib_add_schedule_btn));
        WeiWoScheduleAddActivity add = startNext(WeiWoScheduleAddActivity.class);
        ((EditText) add.findViewById(R.id.tv_schedule_title)).setText("值班");
        click(add.findViewById(R.id.tv_add_person));
        pick("王五");
        waitFor(() -> "2人".contentEquals(((TextView) add.findViewById(R.id.tv_person_count)).getText()));
        // 王五 is taken off in the list of the participants, then 李四 is added with the add tile
        click(add.findViewById(R.id.tv_person_count));
        WeiWoSchedulePersonsActivity persons = startNext(WeiWoSchedulePersonsActivity.class);
        click(row(persons.findViewById(R.id.person_recyclerView), 1).findViewById(R.id.iv_icon_delete));
        waitFor(() -> "1人".contentEquals(((TextView) add.findViewById(R.id.tv_person_count)).getText()));
        RecyclerView people = add.findViewById(R.id.person_recyclerView);
        click(row(people, people.getAdapter().getItemCount() - 1));
        pick("李四");
        click(saveButton(add));
        waitFor(() -> task("值班") != null);
        assertEquals("test01,test02", task("值班").getString("users"));
    }

    @Test
    public void calendarSettingsAreKeptAndGiveNewSchedulesTheirScope() throws Exception {
        logIn("test01");
        WeiWoCalendarSettingActivity settings = start(WeiWoCalendarSettingActivity.class, null);
        ((EditText) settings.findViewById(R.id.tv_calendar_note_name)).setText("工作日历");
        click(settings.findViewById(R.id.rl_calendar_colors));
        WeiWoScheduleChooseColorsActivity colors = startNext(WeiWoScheduleChooseColorsActivity.class);
        click(row(colors.findViewById(R.id.colors_recyclerView), 2).findViewById(R.id.rl_color_block_layout));
        click(settings.findViewById(R.id.rl_is_public));
        click(startNext(WeiWoScheduleScopeDisclosureActivity.class).findViewById(R.id.rl_secret));
        assertEquals("秘密", ((TextView) settings.findViewById(R.id.tv_is_public)).getText().toString());
        click(saveButton(settings));
        assertTrue(settings.isFinishing());

        // opened again, the screen shows what was kept, and a second save changes the same settings
        WeiWoCalendarSettingActivity again = start(WeiWoCalendarSettingActivity.class, null);
        assertEquals("工作日历", ((EditText) again.findViewById(R.id.tv_calendar_note_name)).getText().toString());
        assertEquals("秘密", ((TextView) again.findViewById(R.id.tv_is_public)).getText().toString());
        ((EditText) again.findViewById(R.id.tv_calendar_note_name)).setText("值班日历");
        click(saveButton(again));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // a new schedule is secret unless chosen otherwise
        FragmentActivity host = host("/calendar/WeiWoScheduleShowForListFragment");
        click(host.findViewById(R.id.ib_add_schedule_btn));
        WeiWoScheduleAddActivity add = startNext(WeiWoScheduleAddActivity.class);
        ((EditText) add.findViewById(R.id.tv_schedule_title)).setText("值班");
        click(saveButton(add));
        waitFor(() -> task("值班") != null);
        assertEquals("0", task("值班").getString("isPublic"));
    }

    @Test
    public void dayThreeDayAndMonthViewsShowTodaysMeetingAndOpenIt() throws Exception {
        logIn("test01");
        // the day and three-day views are made by the calendar tab's schedule page, with the month's tasks
        FragmentActivity tab = host("/calendar/WeiWoCalendarWaitActionFrashFragment");
        WeiWoCalendarMainViewModel main = new ViewModelProvider(fragment(tab, WeiWoCalendarMainFragment.class)).get(WeiWoCalendarMainViewModel.class);
        waitFor(() -> main.scheduleForDayFragment.getArguments() != null && main.scheduleForDayFragment.getArguments().containsKey("findUserTaskRequestBean"));
        for (Fragment view : new Fragment[]{main.scheduleForDayFragment, main.scheduleForThreeDayFragment}) {
            FragmentActivity screen = show(view);
            WeekView week = first(screen.findViewById(android.R.id.content), WeekView.class);
            // today's column comes first; the meeting is from 9 to 10
            week.draw(new Canvas(Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888)));
            float x = week.getWidth() * 0.6f / week.getNumberOfVisibleDays();
            tap(week, x, week.getmTimeLineYMap().get(9) + week.getHourHeight() / 2f);
            WeiWoScheduleAddActivity meeting = startNext(WeiWoScheduleAddActivity.class);
            assertEquals("周例会", ((EditText) meeting.findViewById(R.id.tv_schedule_title)).getText().toString());
        }

        // the month view lists a day's tasks when the day is tapped
        FragmentActivity month = host("/calendar/WeiWoScheduleShowForMonthFragment");
        layOut(month);
        CalendarView calendar = month.findViewById(R.id.month_calendarView);
        MonthView days = first(calendar, MonthView.class);
        WeiWoScheduleShowForMonthViewModel loaded = new ViewModelProvider(fragment(month, WeiWoScheduleShowForMonthFragment.class))
                .get(WeiWoScheduleShowForMonthViewModel.class);
        waitFor(() -> loaded.findUserTaskRequestBean != null);
        Calendar today = Calendar.getInstance();
        Calendar firstDay = Calendar.getInstance();
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        int cell = firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + today.get(Calendar.DAY_OF_MONTH) - 1;
        int rows = (firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + today.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        tap(days, (cell % 7 + 0.5f) * days.getWidth() / 7, (cell / 7 + 0.5f) * days.getHeight() / rows);
        RecyclerView tasks = month.findViewById(R.id.recyclerView);
        waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(tasks, 0)).contains("周例会"));
        click(row(tasks, 0));
        assertEquals("周例会", ((EditText) startNext(WeiWoScheduleAddActivity.class).findViewById(R.id.tv_schedule_title)).getText().toString());
    }

    /** Shows the fragment in a screen of its own, laid out on a phone-sized window. */
    private static FragmentActivity show(Fragment fragment) {
        FragmentActivity screen = start(WeiWoAppDetailsQrActivity.class, null);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        layOut(screen);
        return screen;
    }

    private static void layOut(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** A person's tap at the point of the view, held for a moment less than a long press. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(400);
    }

    /** Ticks the person of the name, found by search, in the people picker that was just opened. */
    private static void pick(String person) throws Exception {
        WeiWoContactsActivity picker = startNext(WeiWoContactsActivity.class);
        View search = fragment(picker, WeiWoSearchContactsFragment.class).getView();
        EditText name = first(search.findViewById(R.id.search_view), EditText.class);
        name.setText(person);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.result_contacts_recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0).findViewById(R.id.checkbox));
        click(search.findViewById(R.id.btn_submit));
    }

    /** The right-hand button of the screen's title bar. */
    private static View saveButton(Activity screen) {
        return ((WeiWoCustomTitleBar) screen.findViewById(R.id.titleBar)).getTvRightText();
    }

    /** test01's task of this month of the name, as the backend keeps it, or null. */
    private static JSONObject task(String name) throws Exception {
        JSONArray days = new JSONObject(post("oomp/calendar/find_user_task_list", new JSONObject().put("account", "test01")
                .put("month", new SimpleDateFormat("yyyy-MM").format(new Date())).toString())).getJSONArray("calTUserTasks");
        for (int i = 0; i < days.length(); i++) {
            JSONArray tasks = days.getJSONObject(i).getJSONArray("userTaskDay");
            for (int j = 0; j < tasks.length(); j++) {
                if (name.equals(tasks.getJSONObject(j).getString("taskName"))) {
                    return tasks.getJSONObject(j);
                }
            }
        }
        return null;
    }
}
