package com.evberia.module.weiwo.appshop;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.app.Dialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.appshop.activity.WeiWoAppDetailsActivity;
import com.evberia.module.weiwo.appshop.activity.WeiWoAppDetailsQrActivity;
import com.evberia.module.weiwo.appshop.activity.WeiWoAppScreenActivity;
import com.evberia.module.weiwo.appshop.activity.WeiWoSearchAppActivity;
import com.evberia.module.weiwo.appshop.fragment.NewAllAppByLevelFragment;
import com.evberia.module.weiwo.appshop.fragment.WeiWoAllAppWithIndexFragment;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppWithIndexViewModel;
import com.evberia.lib.mvvm.base.BaseFragment;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiwoBaseView;
import com.evberia.module.weiwo.base.bean.AppLunBoBeans;
import com.evberia.module.weiwo.base.widget.dialog.MessageDialog;
import com.evberia.module.weiwo.appshop.fragment.WeiWoAppMainFragment;
import com.evberia.module.weiwo.appshop.fragment.WeiWoAppMainOtherRoleFragment;
import com.evberia.module.weiwo.appshop.fragment.WeiWoAppMainScrollFragment;
import com.evberia.module.weiwo.appshop.fragment.WeiWoAppManagerFragment;
import com.evberia.module.weiwo.mine.activity.WeiWoMyAppActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.cytenix.dubhe.activity.DubheActivity;
import cn.com.evberia.wifianalyzer.view.IndexActivity;
import com.selritia.moblie_library.activity.SelritiaMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import com.evberia.module.weiwo.appshop.fragment.WeiWoPagerItemAppGroupFragment;
import com.evberia.module.weiwo.base.bean.AppDetailBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.commonActivity.HtmlActivityForGis;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.contacts.activity.WeiWoContactsActivity;
import com.evberia.module.weiwo.debunk.activity.WeiWoDebunkMainActivity;
import com.evberia.module.weiwo.live.activity.WeiWoLiveActivity;
import com.evberia.module.weiwo.meeting.activity.WeiWoMeetingMainActivity;
import com.nordezo.ftth.lib.activity.JtUniversalActivity;
import com.obvibex.oss2.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The app shop jobs, from the app tab, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AppShopJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOut();

    @Test
    public void appTabShowsMyRecommendedAndGroupedAppsAndTheRanking() throws Exception {
        logIn("test01");
        FragmentActivity activity = host("/appshop/WeiWoAppMainFragment");
        View tab = fragment(activity, WeiWoAppMainFragment.class).getView();
        RecyclerView mine = tab.findViewById(R.id.my_app_recyclerview);
        RecyclerView titles = tab.findViewById(R.id.level_one_title_recycler);
        ViewPager roles = tab.findViewById(R.id.viewPager2);
        waitFor(() -> mine.getAdapter().getItemCount() == 3 && roles.getAdapter() != null && texts(titles).contains("生产"));
        assertTrue(texts(row(mine, 2)).contains("公告栏"));
        // recommended apps go two a page, the pages thrice and the first once more (their own answer)
        RecyclerView recommended = tab.findViewById(R.id.recommend_app_recyclerview);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        assertEquals(4, recommended.getAdapter().getItemCount());
        // the first business group, 办公, lists its apps by its second level
        View group = waitFor(() -> fragment(activity, WeiWoPagerItemAppGroupFragment.class) == null ? null
                : fragment(activity, WeiWoPagerItemAppGroupFragment.class).getView());
        assertTrue(texts(group), texts(group).contains("协同|") && texts(group).contains("视频会议"));

        click(tab.findViewById(R.id.tv_role_tab));
        assertEquals("运维人员|管理人员|", texts(titles).replaceAll("\\|+", "|"));

        click(tab.findViewById(R.id.image_view3));
        Intent ranking = nextStarted();
        assertEquals(HTMLActivityForAll.class.getName(), ranking.getComponent().getClassName());
        assertTrue(ranking.getStringExtra("url").startsWith("http://127.0.0.1:18090/shop/ranking?skin="));
    }

    @Test
    public void roleVariantRanksAppsAndProvinces() throws Exception {
        logIn("test01");
        FragmentActivity activity = host("/appshop/WeiWoAppMainFragment");
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key").post(true);
        View role = waitFor(() -> fragment(activity, WeiWoAppMainOtherRoleFragment.class)).getView();
        RecyclerView ranking = role.findViewById(R.id.recyclerview_ranking);
        RecyclerView provinces = role.findViewById(R.id.recyclerview_province);
        waitFor(() -> ranking.getAdapter().getItemCount() == 5 && provinces.getAdapter().getItemCount() == 5);
        assertTrue(texts(row(ranking, 0)), texts(row(ranking, 0)).contains("视频会议"));
        assertTrue(texts(row(provinces, 0)), texts(row(provinces, 0)).contains("|广东|150|990|"));
    }

    /**
     * A phone whose status bar is taller than 100px (a notch) gets the tall header backgrounds
     * when the stored navigation mode is not 5001, in the role variant and the scrolling app tab.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-720dpi")
    public void notchedPhoneGetsTheTallHeaderBackgrounds() throws Exception {
        logIn("test01");
        FragmentActivity activity = host("/appshop/WeiWoAppMainFragment");
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key").post(true);
        View role = waitFor(() -> fragment(activity, WeiWoAppMainOtherRoleFragment.class)).getView();
        assertEquals(R.mipmap.icon_top_bg_app_web_bottom_176,
                shadowOf(((ImageView) role.findViewById(R.id.iv_bga)).getDrawable()).getCreatedFromResId());
        WeiWoAppMainScrollFragment scroll = new WeiWoAppMainScrollFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scroll).commitNow();
        assertEquals(R.mipmap.icon_top_bg_app_manage_bottom_176,
                shadowOf(((ImageView) scroll.getView().findViewById(R.id.iv_bga)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingTheRoleVariantShowsTheAppTabAgain() throws Exception {
        logIn("test01");
        FragmentActivity activity = host("/appshop/WeiWoAppMainFragment");
        View tab = fragment(activity, WeiWoAppMainFragment.class).getView();
        LiveEventBus.get("livedatabus_weiwo_home_show_manage_ui_key").post(true);
        waitFor(() -> fragment(activity, WeiWoAppMainOtherRoleFragment.class));
        LiveEventBus.get("livedatabus_weiwo_home_remove_manage_ui_key").post(true);
        idle();
        assertEquals(View.GONE, tab.findViewById(R.id.rl_fragment_layoout).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_root_layout).getVisibility());
    }

    @Test
    public void myAppsAddAndRemoveCommonApps() throws Exception {
        logIn("test01");
        View tab = fragment(host("/appshop/WeiWoAppMainFragment"), WeiWoAppMainFragment.class).getView();
        click(tab.findViewById(R.id.tv_myapp_right_manage_title));
        WeiWoMyAppActivity myApps = startNext(WeiWoMyAppActivity.class);
        View manager = fragment(myApps, WeiWoAppManagerFragment.class).getView();
        RecyclerView common = manager.findViewById(R.id.edit_main_app_recyclerview);
        RecyclerView groups = manager.findViewById(R.id.app_group_recyclerview);
        waitFor(() -> common.getAdapter().getItemCount() == 3 && groups.getAdapter().getItemCount() > 0);

        click(manager.findViewById(R.id.tv_change_position));
        click(row(common, 0));
        waitFor(() -> commonApps().equals("[\"B39900003\",\"O39900045\"]"));

        RecyclerView apps = row(groups, 0).findViewById(R.id.app_recyclerview);
        click(row(apps, 1).findViewById(R.id.tv_add));
        waitFor(() -> commonApps().equals("[\"B39900003\",\"O39900045\",\"B39900002\"]"));
    }

    private static String commonApps() throws Exception {
        JSONArray apps = new JSONObject(post("publish/store/getCommonApps", "{\"account\":\"test01\"}")).getJSONArray("apps");
        JSONArray ids = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            ids.put(apps.getJSONObject(i).getString("app_id"));
        }
        return ids.toString();
    }

    @Test
    public void searchFindsAppsAndOffersToInstallAMissingOne() throws Exception {
        logIn("test01");
        View tab = fragment(host("/appshop/WeiWoAppMainFragment"), WeiWoAppMainFragment.class).getView();
        click(tab.findViewById(R.id.iv_voice_assistant_2));
        WeiWoSearchAppActivity search = startNext(WeiWoSearchAppActivity.class);
        EditText key = first(search.findViewById(R.id.search_view), EditText.class);
        key.setText("巡检");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(results, 0)).contains("巡检助手"));

        click(row(results, 0));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent details = nextStarted();
        assertEquals(WeiWoAppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("A39900101", ((AppBean) details.getSerializableExtra("WeiWoAppDetailsActivityParam_appbean")).getApp_id());
    }

    @Test
    public void searchRefusesAnEmptyKeyAndShowsTheEmptyPageWhenNothingMatches() throws Exception {
        logIn("test01");
        WeiWoSearchAppActivity search = start(WeiWoSearchAppActivity.class, null);
        EditText key = first(search.findViewById(R.id.search_view), EditText.class);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("查询关键词不能为空", String.valueOf(ShadowToast.getTextOfLatestToast()));
        key.setText("没有这个应用");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.rl_no_action_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void filterListsTheAppsOfTheChosenProfessionAndRole() throws Exception {
        logIn("test01");
        View tab = fragment(host("/appshop/WeiWoAppMainFragment"), WeiWoAppMainFragment.class).getView();
        click(tab.findViewById(R.id.tv_screen));
        WeiWoAppScreenActivity screen = startNext(WeiWoAppScreenActivity.class);
        RecyclerView majors = screen.findViewById(R.id.major_recyclerView);
        RecyclerView roles = screen.findViewById(R.id.role_recyclerView);
        RecyclerView apps = screen.findViewById(R.id.screen_recyclerView);
        waitFor(() -> majors.getAdapter().getItemCount() == 3 && roles.getAdapter().getItemCount() == 2);
        click(row(majors, 1));
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.screen_recyclerView)).getAdapter().getItemCount() == 10);
        click(row(roles, 0));
        RecyclerView both = waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.screen_recyclerView);
            return list.getAdapter().getItemCount() == 7 ? list : null;
        });
        assertTrue(texts(both), texts(both).contains("装维助手") && texts(both).contains("天枢"));
    }

    @Test
    public void detailsDownloadInstallAndOpenTheAppAndShowItsQrCode() throws Exception {
        logIn("test01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        JSONObject found = new JSONObject(post("publish/store/getQueryApps", "{\"param\":\"巡检\"}"));
        Intent intent = new Intent().putExtra("WeiWoAppDetailsActivityParam_appbean", new AppBean(found.getJSONArray("app_list").getJSONObject(0)));
        WeiWoAppDetailsActivity details = start(WeiWoAppDetailsActivity.class, intent);
        View screen = details.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("周工|"));
        assertEquals(7, ((RecyclerView) details.findViewById(R.id.recyclerview_apps)).getAdapter().getItemCount());

        click(details.findViewById(R.id.iv_start_or_download_app));
        Intent install = nextStarted();
        assertEquals(String.valueOf(install), "application/vnd.android.package-archive", install.getType());
        waitFor(() -> commonApps().contains("A39900101"));

        PackageManager packages = details.getPackageManager();
        shadowOf(packages).installPackage(new PackageInfo() {{ packageName = "com.example.inspect"; }});
        ComponentName entry = new ComponentName("com.example.inspect", "com.example.inspect.region.ORegionManagerActivity");
        shadowOf(packages).addActivityIfNotPresent(entry);
        click(details.findViewById(R.id.iv_start_or_download_app));
        Intent open = nextStarted();
        assertEquals(entry, open.getComponent());
        assertTrue(new String(Base64.decode(open.getStringExtra("info"), Base64.DEFAULT)).contains("app_id=A39900101"));

        click(details.findViewById(R.id.iv_scanf));
        Intent qr = nextStarted();
        AppDetailBean bean = (AppDetailBean) qr.getSerializableExtra("WeiWoAppDetailsQrActivityParam_app_detail_bean_tag");
        assertEquals("http://127.0.0.1:18090/img/qr_A39900101.png", bean.getData().getQrcode());
        start(WeiWoAppDetailsQrActivity.class, qr);
    }

    /** The phone's gallery before Android 10: MediaStore takes a picture only from an app holding the storage permission. */
    public static class Gallery extends android.content.ContentProvider {
        static final java.util.List<android.content.ContentValues> pictures = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Whether the permission prompt had been answered when the thread began (a thread takes its starter's value). */
        static final InheritableThreadLocal<Boolean> answered = new InheritableThreadLocal<>();
        /** For each picture offered, whether the saving began after the answer. */
        static final java.util.List<Boolean> offeredAfterTheAnswer = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            offeredAfterTheAnswer.add(Boolean.TRUE.equals(answered.get()));
            if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no " + Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            pictures.add(values);
            return null;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void qrCodeIsSavedToTheGalleryOnceTheFirstPromptIsGranted() throws Exception {
        Gallery.pictures.clear();
        Gallery.offeredAfterTheAnswer.clear();
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        org.robolectric.android.controller.ActivityController<WeiWoAppDetailsQrActivity> screen =
                org.robolectric.Robolectric.buildActivity(WeiWoAppDetailsQrActivity.class, null).setup();
        WeiWoAppDetailsQrActivity qr = screen.get();
        ((android.widget.ImageView) qr.findViewById(R.id.iv_qrcode)).setImageBitmap(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        // a phone on Android 9, where the storage permission has not been asked for yet
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", android.os.Build.VERSION_CODES.P);
        try {
            Gallery.answered.set(false);
            qr.findViewById(R.id.button2).performClick();
            assertTrue(java.util.Arrays.asList(shadowOf(qr).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            // the prompt covers the screen, the person allows it, the screen comes back
            screen.pause();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Gallery.answered.set(true);
            screen.resume();
            assertEquals("图片保存至相册", waitFor(() -> ShadowToast.getTextOfLatestToast()));
            assertEquals(java.util.List.of(true), Gallery.offeredAfterTheAnswer);
            assertEquals(1, Gallery.pictures.size());
        } finally {
            Gallery.answered.remove();
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void openingAnAppStartsItsScreenWithItsToken() throws Exception {
        logIn("test01");
        FragmentActivity activity = host("/appshop/WeiWoAppMainFragment");
        assertEquals(WeiWoMeetingMainActivity.class.getName(), open(activity, "B39900001").getComponent().getClassName());
        assertEquals(WeiWoLiveActivity.class.getName(), open(activity, "B39900002").getComponent().getClassName());
        assertEquals(WeiWoContactsActivity.class.getName(), open(activity, "B39900003").getComponent().getClassName());
        assertEquals(WeiWoDebunkMainActivity.class.getName(), open(activity, "B39900004").getComponent().getClassName());

        Intent h5 = open(activity, "O39900045");
        assertEquals(HTMLActivityForAll.class.getName(), h5.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18090/page/O39900045", h5.getStringExtra("url"));
        assertTrue(h5.getStringExtra("access_token").length() > 0);

        Intent resources = open(activity, "B39900033");
        assertEquals(HomeActivity.class.getName(), resources.getComponent().getClassName());
        assertEquals("test01", resources.getStringExtra("username"));
        assertEquals(LocalConstants.getInstance().getWeiWoLoginInfo().getAccess_token(), resources.getStringExtra("token"));

        Intent tianShu = open(activity, "O39900093");
        assertEquals(DubheActivity.class.getName(), tianShu.getComponent().getClassName());
        Map<?, ?> token = (Map<?, ?>) tianShu.getSerializableExtra("tokenInfo");
        assertEquals("speedTest", token.get("pageType"));
        assertTrue(((String) token.get("accessToken")).length() > 0);

        allowLocation(activity);
        Intent ftth = open(activity, "O39900066");
        assertEquals(JtUniversalActivity.class.getName(), ftth.getComponent().getClassName());
        assertEquals("wifiConfig.html", ftth.getStringExtra("openUrl"));
    }

    /** The GIS app's page, as the app shop opens it. */
    private static HtmlActivityForGis gisPage() {
        return start(HtmlActivityForGis.class, new Intent(RuntimeEnvironment.getApplication(), HtmlActivityForGis.class)
                .putExtra("url", "http://127.0.0.1:18090/page/O39900045").putExtra("access_token", "token-test01"));
    }

    @Test
    public void theGisPageGetsAScannedCodeAsOneString() throws Exception {
        HtmlActivityForGis gis = gisPage();
        ShadowWebView web = shadowOf((WebView) gis.findViewById(R.id.full_web_view));
        Object region = web.getJavascriptInterface("region");
        region.getClass().getMethod("openQRCodeScanView").invoke(region);
        Intent scan = shadowOf(gis).getNextStartedActivityForResult().intent;
        shadowOf(gis).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "it's"));
        idle();
        assertEquals("getQRCodeScanUrl(\"it's\")", web.getLastEvaluatedJavascript());
    }

    @Test
    public void theGisPageAnswersAnAlertWithoutADialog() throws Exception {
        HtmlActivityForGis gis = gisPage();
        WebView view = gis.findViewById(R.id.full_web_view);
        List<Boolean> answers = new ArrayList<>();
        JsResult alert = new JsResult(result -> answers.add(result.getResult()));
        assertTrue(shadowOf(view).getWebChromeClient().onJsAlert(view, "http://127.0.0.1:18090/page/O39900045", "已保存", alert));
        assertEquals(Arrays.asList(true), answers);
    }

    /** The page's uploads through the camera: each is answered once, whether the camera is refused or the photo taken. */
    @Test
    public void theGisPageAnswersEachUploadOnce() throws Exception {
        HtmlActivityForGis gis = gisPage();
        WebView view = gis.findViewById(R.id.full_web_view);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        chrome.onShowFileChooser(view, uris -> answers.add(Arrays.toString(uris)), null);
        // the choice of the way stays until one is chosen or 取消 is tapped
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.onBackPressed();
        assertTrue(choice.isShowing());
        find(choice.getWindow().getDecorView(), "相机拍照").performClick();
        String[] camera = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        gis.onRequestPermissionsResult(1000, camera, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("null"), answers);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        // the pictures folder in the storage's root, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        chrome.onShowFileChooser(view, uris -> answers.add(Arrays.toString(uris)), null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相机拍照").performClick();
        Intent photo = shadowOf(gis).getNextStartedActivityForResult().intent;
        shadowOf(gis).receiveResult(photo, Activity.RESULT_OK, null);
        // then the page opens the camera for itself and it is closed without a photo
        Object region = shadowOf(view).getJavascriptInterface("region");
        region.getClass().getMethod("openCamera").invoke(region);
        shadowOf(gis).receiveResult(shadowOf(gis).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertTrue(answers.get(1), answers.get(1).startsWith("[file:/") && answers.get(1).endsWith(".jpg]"));
    }

    @Test
    public void theGisPageHandsALinkToAnotherSiteToTheSystem() throws Exception {
        HtmlActivityForGis gis = gisPage();
        WebView view = gis.findViewById(R.id.full_web_view);
        String loaded = shadowOf(view).getLastLoadedUrl();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/page");
        assertEquals(loaded, shadowOf(view).getLastLoadedUrl());
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://other.example/page", next.getDataString());
    }

    @Test
    public void theTestAppsOpenTheAnalyserAndTheKitsPages() throws Exception {
        logIn("test01");
        FragmentActivity activity = host("/appshop/WeiWoAppMainFragment");
        String[][] kit = {{"O39900094", "networkTest", "网络测试"}, {"O39900096", "videoTest", "视频测试"}, {"O39900097", "voiceTest", "语音与 CSFB 测试"}};
        for (String[] app : kit) {
            Intent test = open(activity, app[0]);
            assertEquals(app[1], ((Map<?, ?>) test.getSerializableExtra("tokenInfo")).get("pageType"));
            DubheActivity page = start(DubheActivity.class, test);
            String url = shadowOf((WebView) page.getWebView().getView()).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://127.0.0.1:18090/webapp/dist/" + app[1] + ".html?"));
            try (InputStream served = new URL(url).openStream()) {
                assertTrue(app[1], new String(served.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>" + app[2] + "</h3>"));
            }
        }

        // the Wi-Fi analyser, through the fitters' kit
        allowLocation(activity);
        Intent analyser = open(activity, "O39900188");
        assertEquals(IndexActivity.class.getName(), analyser.getComponent().getClassName());
        assertEquals("13000000001", analyser.getStringExtra("phone"));
    }

    @Test
    public void wangYouZhuShouShowsTheCardsSignalAndTheWifi() throws Exception {
        logIn("test01");
        Intent open = open(host("/appshop/WeiWoAppMainFragment"), "O39900115");
        // the phone: a card in each slot, on a Wi-Fi with another network around; the person allows what is asked
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(2, org.robolectric.shadow.api.Shadow.newInstanceOf(TelephonyManager.class));
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("中国联通").buildSubscriptionInfo(),
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("中国移动").buildSubscriptionInfo());
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setSSID("Office");
        shadowOf(connected).setRssi(-55);
        shadowOf(connected).setFrequency(2437);
        ShadowWifiManager wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        wifi.setConnectionInfo(connected);
        wifi.setDhcpInfo(new DhcpInfo());
        ScanResult nearby = new ScanResult();
        nearby.SSID = "ChinaNet-5G";
        nearby.capabilities = "[WPA2-PSK]";
        nearby.level = -60;
        nearby.frequency = 5180;
        wifi.setScanResults(Collections.singletonList(nearby));

        View screen = start(SelritiaMainActivity.class, open).getWindow().getDecorView();
        // the card's signal changes
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(
                CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).setRssnr(12).build())).build());
        String texts = waitFor(() -> texts(screen).contains("RSRP：-95dBm") ? texts(screen) : null);
        assertTrue(texts, texts.contains("SIM卡：卡1和卡2") && texts.contains("卡1：中国联通") && texts.contains("卡2：中国移动")
                && texts.contains("运营商：中国联通  网络：4G"));
        assertTrue(texts, texts.contains("名称：Office") && texts.contains("2437MHz  信道 6") && texts.contains("ChinaNet-5G  -60dBm  5180MHz  信道 36"));
    }

    /** The fitters' kit asks for the place first: location allowed, GPS on. */
    private static void allowLocation(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Opens the store's app as the app lists do, a second after the last opening. */
    private static Intent open(Activity activity, String appId) throws Exception {
        JSONArray apps = new JSONObject(post("publish/store/getQueryApps", "{\"param\":\"\"}")).getJSONArray("app_list");
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("app_id").equals(appId)) {
                Thread.sleep(1100);
                AppBeanStartUtils.startAppBean(activity, new AppBean(apps.getJSONObject(i)));
            }
        }
        return nextStarted();
    }

    /** The all-apps list with the group index (it has no route), shown as the app tab shows it. */
    private static WeiWoAllAppWithIndexFragment indexedAppList() throws Exception {
        logIn("test01");
        FragmentActivity activity = start(WeiWoAppDetailsQrActivity.class, null);
        WeiWoAllAppWithIndexFragment all = new WeiWoAllAppWithIndexFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        return all;
    }

    @Test
    public void theIndexedAppListsBannerShowsTheNewsItIsGiven() throws Exception {
        Field model = BaseFragment.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        WeiWoAllAppWithIndexViewModel screen = (WeiWoAllAppWithIndexViewModel) model.get(indexedAppList());
        // the shop's own banner first, then the two news of type 0 in its place
        waitFor(() -> screen.appLunBoBeanList.size() == 1);
        screen.getNews();
        waitFor(() -> screen.appLunBoBeanList.size() == 2);
        List<String> images = new ArrayList<>();
        for (AppLunBoBeans item : screen.appLunBoBeanList) {
            images.add(item.getImg());
        }
        Collections.sort(images);
        assertEquals(List.of("http://127.0.0.1:18090/img/news_N001.png", "http://127.0.0.1:18090/img/news_N002.png"), images);
    }

    @Test
    public void leavingTheIndexedAppListWhileItLoadsStillClosesItsLoadingDialog() throws Exception {
        WeiWoAllAppWithIndexFragment all = indexedAppList();
        WeiWoBaseActivity<?, ?> activity = (WeiWoBaseActivity<?, ?>) all.getActivity();
        assertTrue(activity.loadingDialog.isShowing());
        activity.getSupportFragmentManager().beginTransaction().remove(all).commitNow();
        waitFor(() -> !activity.loadingDialog.isShowing());
    }

    @Test
    public void aMessageDialogRunsTheConfirmActionOfTheCallThatShowsIt() throws Exception {
        logIn("test01");
        FragmentActivity activity = host("/appshop/NewAllAppByLevelFragment");
        List<String> confirmed = new ArrayList<>();
        for (WeiwoBaseView screen : new WeiwoBaseView[]{fragment(activity, NewAllAppByLevelFragment.class), (WeiwoBaseView) activity}) {
            screen.showMeaaageDialog("数据加载失败");
            screen.dismissMeaaageDialog();
            screen.showMeaaageDialog(MessageDialog.SINGLE_BUTTON, "确认保存？", v -> confirmed.add("保存"));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        }
        assertEquals(List.of("保存", "保存"), confirmed);
    }

    @Test
    public void allAppsByLevelListGroupsCountsAndRanking() throws Exception {
        logIn("test01");
        View all = fragment(host("/appshop/NewAllAppByLevelFragment"), NewAllAppByLevelFragment.class).getView();
        RecyclerView ranking = all.findViewById(R.id.rv_app_ranking_list);
        // the three first-level groups with their app counts, the first one's groups, the five most used apps
        waitFor(() -> texts(all).contains("办公|生产|省份|(5)|(10)|(1)|协同|") && ranking.getAdapter() != null && ranking.getAdapter().getItemCount() == 5);
        assertTrue(texts(ranking).startsWith("|视频会议|320|"));
    }
}
