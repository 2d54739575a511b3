package cn.cytenix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.WindowManager;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;

import backend.Backend;
import cn.cytenix.dubhe.activity.DubheActivity;

/**
 * The kit's page actions as a test page calls them: DubheActivity opened as the app shop opens
 * it, and each action group called through MTHybrid.nativeCommon on its web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActionsTest {
    @Rule
    public Backend backend = new Backend();

    /** DubheActivity on one of the replacement's test pages, and the page's calls into it. */
    static final class Page {
        final org.robolectric.android.controller.ActivityController<DubheActivity> controller;
        final DubheActivity activity;
        final ShadowWebView web;
        String last;

        Page(String pageType) throws Exception {
            android.app.Application app = ApplicationProvider.getApplicationContext();
            // the person has allowed what the app asks for
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            HashMap<String, String> token = new HashMap<>();
            token.put("colorCode", "0380FE");
            token.put("accessToken", "token-test01");
            token.put("pageType", pageType);
            controller = Robolectric.buildActivity(DubheActivity.class,
                    new Intent(app, DubheActivity.class).putExtra("tokenInfo", token)).setup();
            activity = controller.get();
            idle();
            web = shadowOf((android.webkit.WebView) activity.getWebView().getView());
        }

        /**
         * Calls the action as the page does and returns its answer's paramList; with null
         * params, waits for the action's next answer without calling it.
         */
        JSONObject call(String methodName, String paramList) throws Exception {
            String before = paramList == null ? last : web.getLastEvaluatedJavascript();
            if (paramList != null) {
                send(methodName, paramList);
            }
            String prefix = "javascript:onMTHybirdEventFire(";
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
                String script = web.getLastEvaluatedJavascript();
                if (script != null && script != before && script.startsWith(prefix)) {
                    JSONObject answer = new JSONObject((String) new org.json.JSONTokener(script.substring(prefix.length(), script.length() - 1)).nextValue());
                    if (answer.optString("methodName").equals(methodName)) {
                        last = script;
                        return answer.getJSONObject("paramList");
                    }
                }
                Thread.sleep(50);
                idle();
            }
            throw new AssertionError(methodName + " did not answer; last script: " + web.getLastEvaluatedJavascript());
        }

        /** The action's answers until one passes the check (actions that report as they go). */
        JSONObject callUntil(String methodName, String paramList, java.util.function.Predicate<JSONObject> check) throws Exception {
            for (JSONObject answer = call(methodName, paramList); ; answer = call(methodName, null)) {
                if (check.test(answer)) {
                    return answer;
                }
            }
        }

        /** Calls the action as the page does, for actions that answer with the screen only. */
        void send(String methodName, String paramList) throws Exception {
            Object bridge = web.getJavascriptInterface("MTHybrid");
            bridge.getClass().getMethod("nativeCommon", String.class).invoke(bridge,
                    "{\"methodName\":\"" + methodName + "\",\"paramList\":" + paramList + ",\"requestCode\":\"1\"}");
            idle();
        }

        static void idle() {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pageAndNavigation() throws Exception {
        Page p = new Page("page");
        assertTrue(p.call("statusBarHeightQuery", "{}").getInt("height") >= 0);
        assertTrue(p.call("GetScreenOrientation", "{}").getBoolean("isPortrait"));
        assertFalse(p.call("SwitchScreenOrientation", "{}").getBoolean("isPortrait"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.activity.getRequestedOrientation());
        p.send("keepScreenOn", "{\"isKeepScreenOn\":true}");
        p.send("noScreenshot", "{\"screenshot\":false}");
        int flags = p.activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        p.send("htmlPageJump", "{\"url\":\"appInfo.html\",\"isJumpBrowser\":false}");
        Intent next = shadowOf(p.activity).getNextStartedActivity();
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("/webapp/dist/appInfo.html"));
        p.send("exitPage", "{}");
        assertTrue(p.activity.isFinishing());
    }

    @Test
    public void appInfoPermissionsServerAndUpdate() throws Exception {
        Page p = new Page("appInfo");
        assertTrue(p.call("getPermissionAuth", "{\"authName\":\"camera\"}").getBoolean("auth"));
        // the page points the kit's requests at another host
        p.send("envParamsSend", "{\"serverHost\":\"127.0.0.1:18099\"}");
        assertEquals("127.0.0.1:18099", cn.cytenix.util.MtHttpClient.getInstance().getServerHost(p.activity));
        p.send("appUpdate", "{\"remoteVersion\":\"1.0.1\",\"mustBeUpdate\":false}");
        Intent update = shadowOf(p.activity).getNextStartedService();
        assertEquals(cn.cytenix.commonbase.service.VersionService.class.getName(), update.getComponent().getClassName());
        assertEquals("1.0.1", update.getStringExtra("remoteVersion"));
    }

    @Test
    public void locationFromTheDevice() throws Exception {
        Page p = new Page("location");
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // no position yet: the page is told that none came back
        p.send("locationQuery", "{\"isShowWatingDialog\":false}");
        Intent start = shadowOf(p.activity).getNextStartedService();
        assertEquals(cn.cytenix.basemaplib.service.LocationService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(cn.cytenix.basemaplib.service.LocationService.class, start).create().startCommand(0, 1);
        assertEquals(app.getString(cn.cytenix.dubhe.R.string.mt_location_error), p.call("locationQuery", null).getString("error"));
        // the phone gets a GPS fix; the page's next query gives it in Baidu coordinates
        android.location.Location gps = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        gps.setLatitude(39.9);
        gps.setLongitude(116.4);
        gps.setTime(System.currentTimeMillis());
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(gps);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        JSONObject fix = p.call("locationQuery", "{\"isShowWatingDialog\":false}");
        assertEquals(39.9, fix.getDouble("lat"), 0.02);
        assertEquals(116.4, fix.getDouble("lng"), 0.02);
    }

    @Test
    public void mediaSignatureAndVideo() throws Exception {
        Page p = new Page("media");
        // the person signs on the signature screen and confirms
        p.send("GetHandwrittenSignature", "{\"signTitle\":\"签名\"}");
        Intent sign = shadowOf(p.activity).getNextStartedActivity();
        cn.cytenix.web.SignActivity signer = Robolectric.buildActivity(cn.cytenix.web.SignActivity.class, sign).setup().get();
        android.view.View pad = signer.findViewById(cn.cytenix.dubhe.R.id.signView);
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, 90, 50, 0));
        click(signer.getWindow().getDecorView(), "确认");
        assertTrue(signer.isFinishing());
        shadowOf(p.activity).receiveResult(sign, shadowOf(signer).getResultCode(), shadowOf(signer).getResultIntent());
        assertTrue(p.call("GetHandwrittenSignature", null).getString("signPicSrc").length() > "data:image/png;base64,".length());
        // a recorded video the page no longer needs is deleted
        java.io.File video = new java.io.File(p.activity.getCacheDir(), "v.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{1, 2, 3});
        assertTrue(p.call("videoDelete", "{\"videoPath\":\"" + video + "\"}").getBoolean("isDeleteSuccess"));
        assertFalse(video.exists());
        assertFalse(p.call("videoDelete", "{\"videoPath\":\"" + video + "\"}").getBoolean("isDeleteSuccess"));
    }

    /** Clicks the view under root whose text is the given one. */
    static void click(android.view.View root, String text) {
        android.view.View view = find(root, text);
        assertTrue("no view says " + text, view != null);
        view.performClick();
        Page.idle();
    }

    static android.view.View find(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void developerScreensPointThePagesAtAServer() throws Exception {
        cn.cytenix.web.dev.DeveloperModeWeb dev = Robolectric.buildActivity(cn.cytenix.web.dev.DeveloperModeWeb.class).setup().get();
        ((android.widget.CheckBox) dev.findViewById(cn.cytenix.dubhe.R.id.cb_web_server)).setChecked(true);
        ((android.widget.EditText) dev.findViewById(cn.cytenix.dubhe.R.id.et_web_hostname)).setText("http://127.0.0.1:18090/webapp/dist/");
        // going on to the debug page saves the settings, and the demo page's address follows them
        dev.findViewById(cn.cytenix.dubhe.R.id.btnToDebugPage).performClick();
        String demo = ((android.widget.TextView) dev.findViewById(cn.cytenix.dubhe.R.id.tvDemoWebFullUrl)).getText().toString();
        assertEquals("http://127.0.0.1:18090/webapp/dist/networkTest.html", demo.trim());
        Intent debug = shadowOf(dev).getNextStartedActivity();
        cn.cytenix.web.dev.H5TestConfigerationActiivty config = Robolectric.buildActivity(
                cn.cytenix.web.dev.H5TestConfigerationActiivty.class, debug).setup().get();
        ((android.widget.EditText) config.findViewById(cn.cytenix.dubhe.R.id.etHtmlName)).setText("speedTest.html");
        click(config.getWindow().getDecorView(), "打开网页");
        Intent open = shadowOf(config).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18090/webapp/dist/speedTest.html", open.getStringExtra("url"));
        TencenBrowserView browser = Robolectric.buildActivity(TencenBrowserView.class, open).setup().get();
        Page.idle();
        String loaded = shadowOf((android.webkit.WebView) browser.getWebView().getView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:18090/webapp/dist/speedTest.html"));
    }

    @Test
    public void aPageWithABadCertificateIsNotLoaded() throws Exception {
        Page p = new Page("page");
        java.util.List<String> answers = new java.util.ArrayList<>();
        android.webkit.SslErrorHandler handler = new android.webkit.SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        p.web.getWebViewClient().onReceivedSslError((android.webkit.WebView) p.activity.getWebView().getView(), handler, null);
        assertEquals(java.util.Collections.singletonList("cancel"), answers);
    }

    @Test
    public void demoLauncherOpensTheTestPages() throws Exception {
        cn.cytenix.dubhe.activity.MainActivity main = Robolectric.buildActivity(cn.cytenix.dubhe.activity.MainActivity.class).setup().get();
        main.findViewById(cn.cytenix.dubhe.R.id.btn_speed_test).performClick();
        Intent speed = shadowOf(main).getNextStartedActivity();
        assertEquals(DubheActivity.class.getName(), speed.getComponent().getClassName());
        DubheActivity page = Robolectric.buildActivity(DubheActivity.class, speed).setup().get();
        Page.idle();
        String url = shadowOf((android.webkit.WebView) page.getWebView().getView()).getLastLoadedUrl();
        assertTrue(url, url.contains("/webapp/dist/speedTest.html"));
    }

    @Test
    public void filesDownloadedSharedAndOpened() throws Exception {
        Page p = new Page("files");
        android.app.Application application = ApplicationProvider.getApplicationContext();
        bindDownloads(application, "http://127.0.0.1:18090/img/file_demo.png");
        JSONObject fetched = p.call("fileUploadNativeUse", "{\"uri\":\"http://127.0.0.1:18090/img/file_demo.png\",\"fileDir\":\"up\"}");
        assertTrue(fetched.getString("fileURL"), fetched.getString("fileURL").endsWith("/up/file_demo.png"));
        assertEquals("png", fetched.getString("mimeType"));
        assertTrue(new java.io.File(fetched.getString("fileURL")).length() > 0);

        bindDownloads(application, "http://127.0.0.1:18090/img/file_demo.png");
        p.send("openOrShareFile", "{\"action\":\"share\",\"fileName\":\"share.png\",\"fileUrl\":\"http://127.0.0.1:18090/img/file_demo.png\"}");
        Intent chooser = Backend.await(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
        });
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(new java.io.File(app.files.CachePaths.CACHE_DIR, "share.png").exists());

        JSONObject missing = p.call("nativeFileOpen", "{\"fileURL\":\"/no/such/file.mp3\"}");
        assertEquals("文件不存在", missing.getString("errorMessage"));
    }

    @Test
    public void failedDownloadIsNotReportedAsFinished() throws Exception {
        android.app.Application application = ApplicationProvider.getApplicationContext();
        DownloadFileService downloads = Robolectric.buildService(DownloadFileService.class).create().get();
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        downloads.listener = new DownloadFileService.DownloadListener2() {
            public void onStarted(cn.cytenix.web.eventbusobject.DownloadFileStartEvent event) {
            }

            public void onProgress(cn.cytenix.web.eventbusobject.DownloadFileProgressUpdateEvent event) {
            }

            public void onFinished(cn.cytenix.web.eventbusobject.DownloadFileFinishEvent event) {
                heard.add("finished");
            }

            public void onFailed(cn.cytenix.web.eventbusobject.DownloadFileFinishEvent event) {
                heard.add("failed");
            }
        };
        // the server has no such file
        String url = "http://127.0.0.1:18090/nothing/here.bin";
        java.io.File target = new java.io.File(application.getCacheDir(), "here.bin");
        downloads.onStartCommand(new Intent(application, DownloadFileService.class).putExtra("url", url)
                .putExtra("filePath", target.getAbsolutePath()), 0, 1);
        Backend.await(() -> downloads.tasks.isEmpty() ? true : null);
        assertEquals(java.util.Collections.singletonList("failed"), heard);
    }

    /** The platform binds the kit's download service for a file action that fetches the url. */
    private static void bindDownloads(android.app.Application application, String url) {
        DownloadFileService downloads = Robolectric.buildService(DownloadFileService.class).create().get();
        Intent bind = new Intent(application, DownloadFileService.class).putExtra("url", url);
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, DownloadFileService.class),
                downloads.onBind(bind));
    }

    @Test
    public void userAndDeviceInfo() throws Exception {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)
                ApplicationProvider.getApplicationContext().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number("13000000001");
        shadowOf(tm).setDeviceId("860000000000001");
        Page p = new Page("user");
        p.send("tellNativeUserInfo", "{\"token\":\"token-test01\",\"user_id\":\"10001\",\"isProvince\":false}");
        assertEquals("10001", cn.cytenix.util.MtHttpClient.getCommonParams(p.activity).get("loginCode"));
        JSONObject device = p.call("deviceInfoQuery", "{}");
        assertEquals("Android", device.getString("platform"));
        assertEquals("860000000000001", device.getString("uuid"));
        assertEquals("13000000001", p.call("phoneNumberQuery", "{}").getString("phone"));
        // nothing has stored a log-in record for the page
        assertEquals("", p.call("userLoginInfoQuery", "{}").getString("userInfo"));
    }

    @Test
    public void contactsSmsPhoneAndClipboard() throws Exception {
        Page p = new Page("contacts");
        p.send("messageSend", "{\"phoneNum\":\"13000000001\",\"message\":\"测试短信\"}");
        Intent sms = shadowOf(p.activity).getNextStartedActivity();
        assertEquals("smsto:13000000001", sms.getDataString());
        assertEquals("测试短信", sms.getStringExtra("sms_body"));
        // the page asks whether a number is among the person's contacts
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        assertTrue(p.call("isContactExist", backend.pageCall("contacts", "isContactExist")).getBoolean("hasNumber"));
        assertFalse(p.call("isContactExist", "{\"userPhone\":\"13000000002\"}").getBoolean("hasNumber"));
        p.send("clipboard", "{\"clipboardContent\":\"测试内容\"}");
        assertEquals("测试内容", clip(p));
        p.send("copyResultToClipboard", "{\"result\":\"测试结果\"}");
        assertEquals("测试结果", clip(p));
        // no SIM card: the page is told so
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) p.activity.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(android.telephony.TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("未检测到有效手机卡", p.call("phoneCall", "{\"phoneNum\":\"13000000001\"}").getString("errorMessage"));
        shadowOf(tm).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        p.send("phoneCall", "{\"phoneNum\":\"13000000001\"}");
        Intent call = shadowOf(p.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13000000001", call.getDataString());
        // the call is made and hung up, and the person comes back to the page
        p.activity.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(android.telephony.TelephonyManager.EXTRA_STATE,
                android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK));
        p.activity.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(android.telephony.TelephonyManager.EXTRA_STATE,
                android.telephony.TelephonyManager.EXTRA_STATE_IDLE));
        Page.idle();
        p.controller.pause().resume();
        JSONObject ended = p.call("phoneCall", null);
        assertTrue(ended.getLong("endTime") >= ended.getLong("startTime"));
    }

    /** The phone's contacts: 张三 with the number 13000000001. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            if ("13000000001".equals(args[0])) {
                cursor.addRow(new Object[]{"张三", "13000000001"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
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
    public void networkTestPageTracesAndScansThisMachine() throws Exception {
        Page p = new Page("networkTest");
        // the route to this machine is one hop, and the report of the run shows it
        JSONObject route = p.callUntil("tracertTest", backend.pageCall("networkTest", "tracertTest"), m -> m.optInt("progress") == 100);
        assertEquals("", route.getString("errorMessage"));
        assertEquals("127.0.0.1", route.getString("ip"));
        assertEquals("127.0.0.1", route.getJSONArray("routeList").getJSONObject(0).getString("routeip"));
        JSONObject traced = p.call("intelligentTestReport", "{\"id\":\"tracert-1\",\"name\":\"LTE\"}").getJSONArray("resultInfo").getJSONObject(0);
        assertEquals("Tracert", traced.getString("type"));
        assertEquals("127.0.0.1", traced.getJSONArray("tableData").getJSONObject(0).getString("ip"));
        // a port that a server listens on is open, one nobody listens on is not
        int closed;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        try (java.net.ServerSocket open = new java.net.ServerSocket(0)) {
            JSONObject scan = new JSONObject(backend.pageCall("networkTest", "portScanTest")).put("port", open.getLocalPort() + "," + closed);
            JSONObject scanned = p.callUntil("portScanTest", scan.toString(), m -> m.optInt("progress") == 100);
            assertEquals("[\"" + open.getLocalPort() + "\"]", scanned.getJSONArray("openPort").toString());
            JSONObject report = p.call("intelligentTestReport", "{\"id\":\"" + scan.getString("id") + "\",\"name\":\"LTE\"}")
                    .getJSONArray("resultInfo").getJSONObject(0);
            assertEquals("PortScan", report.getString("type"));
            assertEquals("[\"" + open.getLocalPort() + "\"]", report.getString("openPort"));
        }
    }

    private static String clip(Page p) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) p.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void filesChosenAndKept() throws Exception {
        Page p = new Page("files");
        p.send("dataManager", "{\"actionType\":\"set\",\"key\":\"k1\",\"value\":\"v1\"}");
        assertEquals("v1", p.call("dataManager", "{\"actionType\":\"get\",\"key\":\"k1\"}").getString("value"));

        // the file chooser: the person picks report.txt on the storage and confirms
        java.io.File report = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "report.txt");
        report.getParentFile().mkdirs();
        java.nio.file.Files.write(report.toPath(), "ok".getBytes());
        p.send("fileManager", "{\"fileChooseOnly\":true}");
        Intent choose = shadowOf(p.activity).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<cn.cytenix.filechoose.FileChooseView> chooser =
                Robolectric.buildActivity(cn.cytenix.filechoose.FileChooseView.class, choose).setup();
        android.widget.ListView list = chooser.get().findViewById(cn.cytenix.dubhe.R.id.lv_files);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && (list.getAdapter() == null || list.getAdapter().getCount() == 0); ) {
            Thread.sleep(50);
            Page.idle();
        }
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((app.model.FileItem) list.getAdapter().getItem(i)).getFile().getName().equals("report.txt")) {
                row = i;
            }
        }
        list.getAdapter().getView(row, null, list).performClick();
        chooser.get().findViewById(cn.cytenix.dubhe.R.id.tv_submit).performClick();
        assertTrue(chooser.get().isFinishing());
        shadowOf(p.activity).receiveResult(choose, shadowOf(chooser.get()).getResultCode(), shadowOf(chooser.get()).getResultIntent());
        Page.idle();
        String files = p.call("fileManager", null).toString();
        assertTrue(files, files.contains("report.txt"));
    }
}

