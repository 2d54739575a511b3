package com.evberia.module.weiwo.main;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evberia.lib.mvvm.base.AppManager;
import com.evberia.module.weiwo.base.SortBlocksDialog.fragment.WeiWoSortBlocksDialogFragment;
import com.evberia.module.weiwo.base.bean.HomeUnitDataBean;
import com.evberia.module.weiwo.base.commonActivity.DialogActivity;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.login.actvity.WeiWoLoginActivity;
import com.evberia.module.weiwo.main.activity.WeiWoActionListActivity;
import com.evberia.module.weiwo.main.activity.WeiWoCircleListActivity;
import com.evberia.module.weiwo.main.activity.WeiWoMainActivity;
import com.evberia.module.weiwo.main.activity.WeiWoNoticeListActivity;
import com.evberia.module.weiwo.main.adapter.WeiWoMainFrashAdapter;
import com.evberia.module.weiwo.main.fragment.WeiWoActionListByMouthFragment;
import com.evberia.module.weiwo.main.fragment.WeiWoUpdateDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's jobs after a log-in, against the backend replacement: the five tabs by role,
 * the home blocks and their order, the lists that home opens, the web tabs, the update prompt,
 * the dialog back to log-in and the log-out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOut();

    @Test
    public void mainScreenHasFiveTabsAndTheSecondFollowsTheRole() throws Exception {
        WeiWoMainActivity main = main("test01");
        assertEquals("任务", tabText(main, R.id.tab_calendar));
        int[] tabs = {R.id.tab_home, R.id.tab_calendar, R.id.tab_app, R.id.tab_innovate, R.id.tab_mine};
        String[] pages = {"WeiWoHomeFrashFragment", "WeiWoCalendarWaitActionFrashFragment", "WeiWoAppMainFragment",
                "WeiWoInnovateFrgament", "WeiWoNewMineFragment"};
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main.findViewById(tabs[i]));
            assertEquals(i + 1, pager.getCurrentItem());
            assertEquals(pages[i], page(main, i + 1).getClass().getSimpleName());
        }

        WeiWoMainActivity manager = main("test02");
        assertEquals("管理", tabText(manager, R.id.tab_calendar));
        assertEquals("WeiWoManageFragment", page(manager, 2).getClass().getSimpleName());
    }

    /**
     * On a phone's screen the pages get the room above the tab titles, with the bottom
     * bar gone (the default mode) and, after the home menu's switch, shown.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pagesAndTabTitlesHaveRoomInBothNavigationModes() throws Exception {
        WeiWoMainActivity main = main("test01");
        assertPagesAboveReadableTitles(main, View.GONE);
        click(home(main).findViewById(R.id.iv_add_mean_2));
        View menu = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click((View) find(menu, "底部菜单模式").getParent());
        assertPagesAboveReadableTitles(main, View.VISIBLE);
        assertEquals("首页", tabText(main, R.id.tab_home));
        assertTrue(main.findViewById(R.id.tab_home).getHeight() > 0);
    }

    /** A data-bound screen whose BGA lists show the backend's data. */
    @Test
    public void homeShowsBannerNewsNoticesToDosCommonAppsAndCircles() throws Exception {
        WeiWoMainActivity main = main("test01");
        Dialog banner = waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.cb_do_not_show) != null) {
                    return dialog;
                }
            }
            return null;
        });
        click(banner.findViewById(R.id.iv_close_dialog));
        assertFalse(banner.isShowing());

        RecyclerView blocks = home(main).findViewById(R.id.main_recyclerview);
        waitFor(() -> {
            String texts = rows(blocks);
            return texts.contains("|网络运维平台完成升级|") && texts.contains("系统维护通知") && texts.contains("|视频会议|")
                    && texts.contains("|审批：机房巡检报告|") && texts.contains("|5G 基站维护经验|");
        });
        // role 4 manages nothing: the to-do block shows its counting board, not the plain title row
        assertEquals(View.VISIBLE, rowOfBlock(blocks, "B005").findViewById(R.id.cl_top_board_layout).getVisibility());
    }

    @Test
    public void sortDialogHidesAndMovesBlocksAndTheOrderIsKept() throws Exception {
        WeiWoMainActivity main = main("test01");
        View home = home(main);
        RecyclerView blocks = home.findViewById(R.id.main_recyclerview);
        waitFor(() -> blockIds(blocks).contains("B005"));
        assertTrue(blockIds(blocks).indexOf("B005") < blockIds(blocks).indexOf("B004"));

        click(home.findViewById(R.id.iv_edit_button));
        DialogFragment sort = waitFor(() -> fragment(main, WeiWoSortBlocksDialogFragment.class));
        View dialog = sort.getDialog().getWindow().getDecorView();
        RecyclerView shown = dialog.findViewById(R.id.is_show_and_edit_recyclerView);
        RecyclerView hidden = dialog.findViewById(R.id.no_show_recyclerView);
        // 待办已办 out and back in: it comes back last
        click(rowWith(shown, "待办已办").findViewById(R.id.iv_add_or_sub));
        click(rowWith(hidden, "待办已办").findViewById(R.id.iv_add_or_sub));
        // 推荐应用 out
        click(rowWith(shown, "推荐应用").findViewById(R.id.iv_add_or_sub));
        click(dialog.findViewById(R.id.btn_save));

        // the shown editable blocks that the backend keeps, by their order
        waitFor(() -> "[4B010, 5B005]".equals(savedOrder()));
        waitFor(() -> !blockIds(blocks).contains("B004") && blockIds(blocks).contains("B005"));
    }

    @Test
    public void sortDialogHidesAFixedBlock() throws Exception {
        WeiWoMainActivity main = main("test01");
        View home = home(main);
        waitFor(() -> blockIds(home.findViewById(R.id.main_recyclerview)).contains("B001"));

        click(home.findViewById(R.id.iv_edit_button));
        DialogFragment sort = waitFor(() -> fragment(main, WeiWoSortBlocksDialogFragment.class));
        View dialog = sort.getDialog().getWindow().getDecorView();
        // 新闻, a fixed block, out
        click(rowWith(dialog.findViewById(R.id.no_edit_recyclerView), "新闻").findViewById(R.id.iv_add_or_sub));
        click(dialog.findViewById(R.id.btn_save));

        // the hidden blocks are saved last, 新闻 after 直播会议, and it is saved as hidden
        JSONObject news = waitFor(() -> {
            JSONArray saved = new JSONObject(post("oomp/portal/get_my_blocks", "{\"user_id\":\"10001\"}")).getJSONArray("blocks");
            JSONObject last = saved.getJSONObject(saved.length() - 1);
            return "B001".equals(last.getString("block_id")) ? last : null;
        });
        assertEquals(0, news.getInt("is_show"));
    }

    @Test
    public void noticeBlockOpensTheNoticeList() throws Exception {
        WeiWoNoticeListActivity list = openFromBlock("B002", R.id.iv_right_arrow, WeiWoNoticeListActivity.class);
        RecyclerView items = list.findViewById(R.id.notice_recyclerview);
        waitFor(() -> rows(items).contains("系统维护通知"));
        assertFalse(rows(items).contains("网络运维平台完成升级"));
    }

    @Test
    public void toDoBlockOpensTheActionListByMonth() throws Exception {
        WeiWoActionListActivity actions = openFromBlock("B005", R.id.ll_more_action, WeiWoActionListActivity.class);
        List<WeiWoActionListByMouthFragment> tabs = new ArrayList<>();
        for (Fragment fragment : actions.getSupportFragmentManager().getFragments()) {
            tabs.add((WeiWoActionListByMouthFragment) fragment);
        }
        RecyclerView open = tabs.get(0).getView().findViewById(R.id.action_recyclerView);
        RecyclerView done = tabs.get(1).getView().findViewById(R.id.action_recyclerView);
        waitFor(() -> rows(open).contains("审批：机房巡检报告") && rows(open).contains("处理：光缆故障工单"));
        // the done ones of this month and, a month further back, of the month before
        waitFor(() -> rows(done).contains("审批：备件申领") && rows(done).contains("确认：月度报表"));
        assertFalse(rows(open).contains("审批：备件申领"));
    }

    @Test
    public void circleBlockOpensTheCircleListByGroup() throws Exception {
        WeiWoCircleListActivity list = openFromBlock("B010", R.id.tv_more_circle, WeiWoCircleListActivity.class);
        RecyclerView groups = list.findViewById(R.id.recyclerview_group_title);
        RecyclerView posts = list.findViewById(R.id.recyclerview_content_date);
        waitFor(() -> rows(posts).contains("5G 基站维护经验"));
        click(rowWith(groups, "创新活动"));
        waitFor(() -> rows(posts).contains("金点子征集") && !rows(posts).contains("5G 基站维护经验"));
        click(row(posts, 0));
        Intent detail = nextStarted();
        assertEquals(HTMLActivityForAll.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void anOpenedAppIsListedAmongTheRecentlyUsed() throws Exception {
        WeiWoMainActivity main = main("test01");
        View home = home(main);
        RecyclerView blocks = home.findViewById(R.id.main_recyclerview);
        View apps = waitFor(() -> rowOfBlock(blocks, "B003"));
        RecyclerView common = apps.findViewById(R.id.recyclerview_often_app);
        // the home apps come with their own "更多" at the end, which the grid shows once, last
        assertTrue(rows(common), rows(common).endsWith("|更多|") && rows(common).indexOf("更多") == rows(common).lastIndexOf("更多"));
        click(rowWith(common, "通讯录"));
        nextStarted();
        idleFor(1500);
        RecyclerView recent = home.findViewById(R.id.recyclerview_recently);
        waitFor(() -> rows(recent).contains("|通讯录|"));
    }

    @Test
    public void manageAndInnovateTabsLoadTheirPagesWithTheRegionObject() throws Exception {
        WeiWoMainActivity manager = main("test02");
        click(manager.findViewById(R.id.tab_calendar));
        WebView manage = page(manager, 2).getView().findViewById(R.id.webView);
        click(manager.findViewById(R.id.tab_innovate));
        WebView innovate = page(manager, 4).getView().findViewById(R.id.webView);
        for (WebView web : new WebView[]{manage, innovate}) {
            String url = Shadows.shadowOf(web).getLastLoadedUrl();
            String page = get(url);
            assertTrue(page, page.contains("region.getSecretValue()") && page.contains("region.openHtmlPage("));
            Object region = Shadows.shadowOf(web).getJavascriptInterface("region");
            JSONObject secret = new JSONObject((String) call(region, "getSecretValue"));
            assertEquals("test02", secret.getString("account"));
            assertEquals(web == manage ? "manage" : "innovate", secret.getString("page"));
            assertTrue(secret.getString("secret").length() > 100);
            call(region, "openHtmlPage", "http://127.0.0.1:18090/page/N004");
            Intent open = nextStarted();
            assertEquals(HTMLActivityForAll.class.getName(), open.getComponent().getClassName());
            assertEquals("http://127.0.0.1:18090/page/N004", open.getStringExtra("url"));
        }
    }

    @Test
    public void innovateTabAsksForItsPageWithTheUsersId() throws Exception {
        WeiWoMainActivity main = main("test02");
        click(main.findViewById(R.id.tab_innovate));
        WebView innovate = page(main, 4).getView().findViewById(R.id.webView);
        String url = Shadows.shadowOf(innovate).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&user_id=10002"));
    }

    @Test
    public void newerVersionIsOfferedByTheUpdatePrompt() throws Exception {
        post("debug/release", "{\"app_id\":\"P00000001\",\"version\":\"2.3.0\",\"version_description\":\"1. 新增首页排序\"}");
        WeiWoMainActivity main = main("test01");
        WeiWoUpdateDialogFragment prompt = waitFor(() -> fragment(main, WeiWoUpdateDialogFragment.class));
        String texts = texts(prompt.getDialog().getWindow().getDecorView());
        assertTrue(texts, texts.contains("1. 新增首页排序"));

        // turned: the rebuilt home page offers it again, and the prompt that the system rebuilt
        // without its text and buttons' work is not shown beside it
        main.recreate();
        idle();
        WeiWoMainActivity turned = (WeiWoMainActivity) AppManager.getAppManager().currentActivity();
        List<String> prompts = new ArrayList<>();
        waitFor(() -> {
            prompts.clear();
            for (Fragment shown : turned.getSupportFragmentManager().getFragments()) {
                if (shown instanceof WeiWoUpdateDialogFragment) {
                    prompts.add(texts(((DialogFragment) shown).getDialog().getWindow().getDecorView()));
                }
            }
            return prompts.toString().contains("1. 新增首页排序");
        });
        assertEquals(prompts.toString(), 1, prompts.size());
    }

    /** The dialog screen that the log-in code opens when a one-click log-in fails, as it builds it. */
    @Test
    public void dialogScreenLeadsBackToLogInOrDialsTheHelpLine() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("dialog_activity_content_str_key", "网络开小差了，请稍后再试！");
        DialogActivity dialog = start(DialogActivity.class, intent);
        assertEquals("网络开小差了，请稍后再试！", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_content));
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals(WeiWoLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        idleFor(1100);
        assertTrue(dialog.isFinishing());

        DialogActivity call = start(DialogActivity.class, new Intent(intent).putExtra("dialog_activity_iscall_tag_key", true)
                .putExtra("dialog_activity_content_str_key", "当前登录手机号未绑定账号，请联系管理员处理，"));
        assertTrue(((TextView) call.findViewById(R.id.tv_content)).getText().toString().endsWith("手机号码：13000000000"));
        click(call.findViewById(R.id.tv_content));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
    }

    @Test
    public void logOutFromTheSettingsGoesBackToLogIn() throws Exception {
        WeiWoMainActivity main = main("test01");
        click(main.findViewById(R.id.tab_mine));
        View mine = page(main, 5).getView();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        View me = waitFor(() -> row(list, 0));
        click(me.findViewById(R.id.iv_setting));
        Class<?> settings = Class.forName("com.evberia.module.weiwo.mine.activity.WeiWoSettingActivity");
        android.app.Activity setting = start(settings.asSubclass(android.app.Activity.class), nextStarted());
        click(setting.findViewById(R.id.btn_login_by_password));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(WeiWoLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Opens the main screen logged in as the account: test01 logs in on the log-in screen, which
     * hands the main screen its home blocks; test02 (second factor) is logged in as stored.
     */
    private static WeiWoMainActivity main(String account) throws Exception {
        logIn(account);
        if (!"test01".equals(account)) {
            return start(WeiWoMainActivity.class, new Intent());
        }
        WeiWoLoginActivity login = start(WeiWoLoginActivity.class, null);
        ((android.widget.EditText) login.findViewById(R.id.et_username)).setText(account);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText("Passw0rd!");
        click(login.findViewById(R.id.btn_login_by_password));
        return startNext(WeiWoMainActivity.class);
    }

    /** The pages have room above the indicator's titles, which lie whole on the screen. */
    private static void assertPagesAboveReadableTitles(WeiWoMainActivity main, int bottomBar) {
        assertEquals(bottomBar, main.findViewById(R.id.ll_tab_bottom_layout).getVisibility());
        View pages = main.findViewById(R.id.main_content);
        View strip = main.findViewById(R.id.rl_indicator_layout);
        View indicator = main.findViewById(R.id.pager_indicator);
        assertTrue(pages.getHeight() > 0 && main.findViewById(R.id.viewpager).getHeight() == pages.getHeight());
        // the title lies whole in the indicator, which lies below the pages and on the screen
        assertTrue(find(indicator, "首页").getBottom() <= indicator.getHeight() && strip.getTop() >= pages.getBottom()
                && strip.getBottom() <= main.findViewById(R.id.rl_root_layout).getHeight());
    }

    /** Logs test01 in and opens, from the home block, the screen that its control leads to. */
    private static <T extends android.app.Activity> T openFromBlock(String blockId, int control, Class<T> type) throws Exception {
        RecyclerView blocks = home(main("test01")).findViewById(R.id.main_recyclerview);
        View block = waitFor(() -> rowOfBlock(blocks, blockId));
        click(block.findViewById(control));
        return startNext(type);
    }

    private static Fragment page(WeiWoMainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static View home(WeiWoMainActivity main) {
        return page(main, 1).getView();
    }

    private static String tabText(WeiWoMainActivity main, int tab) {
        return texts(main.findViewById(tab)).replace("|", "");
    }

    /** The texts of all rows of the list, laid out on a phone-sized screen. */
    private static String rows(RecyclerView list) {
        StringBuilder texts = new StringBuilder("|");
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            texts.append(row == null ? "" : texts(row));
        }
        return texts.toString();
    }

    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    private static List<String> blockIds(RecyclerView blocks) {
        List<String> ids = new ArrayList<>();
        for (HomeUnitDataBean block : ((WeiWoMainFrashAdapter) blocks.getAdapter()).getData()) {
            ids.add(block.getBlockId());
        }
        return ids;
    }

    private static String savedOrder() throws Exception {
        JSONArray saved = new JSONObject(post("oomp/portal/get_my_blocks", "{\"user_id\":\"10001\"}")).getJSONArray("blocks");
        List<String> order = new ArrayList<>();
        for (int i = 0; i < saved.length(); i++) {
            JSONObject block = saved.getJSONObject(i);
            if (block.getInt("is_show") == 1 && block.getInt("is_edit") == 1) {
                order.add(block.getInt("order") + block.getString("block_id"));
            }
        }
        order.sort(null);
        return order.toString();
    }

    private static View rowOfBlock(RecyclerView blocks, String blockId) {
        int position = blockIds(blocks).indexOf(blockId);
        return position < 0 ? null : row(blocks, position);
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static String get(String url) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
