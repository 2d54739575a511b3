package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * Stand-in for the workplace app's backend (the servers that the manifest meta-data HOST,
 * APP_HOST, HOST_WAIT_PROCESS, HOST_IMG, DOWNLOAD_HOST ... name, see base/net/base/Local.java):
 * one small HTTP server on the JDK's com.sun.net.httpserver at 127.0.0.1:18090.
 * <p>
 * Its data is the seed file stubs/server/seed.json (read from the working directory, or from
 * the file that the system property backend.seed names), held in memory: what the app writes
 * (tokens, codes, new passwords, block order, common apps, themes, push devices, logs) is kept and
 * answered from until the process ends. Requests are JSON bodies (forms and query strings are
 * read too); answers are JSON with ret (0 = success) and msg, shaped as the app's models read
 * them. Log-in passwords arrive RSA-encrypted (PKCS#1 v1.5, Base64) with the public key of the
 * manifest's RSA_PUBLIC_KEY and are decrypted with the seed's private key. Text messages are not
 * sent: the last one to each phone is kept and can be read at /debug/sms?phone=... ; what was kept
 * under a key (keep) at /debug/kept?key=... ; /debug/reset
 * reloads the seed. Pictures (/img/...) are plain one-colour PNGs, pages (/page/ID) come from the
 * seed, the network-test kit's test pages (/webapp/dist/NAME.html) from webapp/ beside it. Repeated slashes in paths are joined. Each module adds its routes to the table in
 * {@link #routes()}.
 */
public class BackendServer {

    public static final int PORT = 18090;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";

    /** One route: the request's parameters and raw body in, a JSON object, HTML text or PNG bytes out. */
    interface Handler {
        Object handle(JSONObject p, String body) throws Exception;
    }

    private static boolean started;
    /** What the speed tests download: 4 MB of random bytes. */
    private static final byte[] SPEED_DATA = new byte[4 * 1024 * 1024];

    static {
        new SecureRandom().nextBytes(SPEED_DATA);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /** The request body's bytes as they came, for the handlers that keep files (read on the serving thread). */
    private static final ThreadLocal<byte[]> rawBody = new ThreadLocal<>();
    private final SecureRandom random = new SecureRandom();
    private JSONObject db;
    /** phone -> {code, expires} of the text-message codes; phone -> last text sent. */
    private final Map<String, JSONObject> codes = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    /** user_token / session_id -> account; authorisation code -> {account, app_id}. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JSONObject> authCodes = new HashMap<>();

    /**
     * Starts the server once per JVM; later calls do nothing. When the port is already held (a
     * server started by another class loader of this JVM, or by main), that server is used.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        BackendServer server = new BackendServer();
        server.reset();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            http.start();
        } catch (BindException e) {
            System.out.println("backend: port " + PORT + " in use, using the server already there");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend listening on " + BASE);
    }

    BackendServer() {
        routes();
    }

    private synchronized void reset() {
        File file = new File(System.getProperty("backend.seed", "stubs/server/seed.json"));
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend: no seed at " + file.getAbsolutePath(), e);
        }
        codes.clear();
        sms.clear();
        tokens.clear();
        authCodes.clear();
        // to-do dates are given in days before today, so that they fall in the months the app asks for
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (JSONObject todo : list("todos")) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -todo.getIntValue("days_ago"));
            todo.put("date", format.format(day.getTime()) + " " + todo.getString("time"));
        }
    }

    /** n bytes of the speed data, repeated as needed. */
    private static byte[] speedData(int n) {
        byte[] data = new byte[Math.max(0, n)];
        for (int i = 0; i < data.length; i += SPEED_DATA.length) {
            System.arraycopy(SPEED_DATA, 0, data, i, Math.min(SPEED_DATA.length, data.length - i));
        }
        return data;
    }

    private void routes() {
        // debug, for tests and runs only
        routes.put("/debug/sms", (p, b) -> ok().fluentPut("text", sms.get(p.getString("phone"))));
        routes.put("/debug/kept", (p, b) -> ok().fluentPut("data", db.get(p.getString("key"))));
        routes.put("/debug/reset", (p, b) -> {
            reset();
            return ok();
        });
        routes.put("/img/*", (p, b) -> png(p.getString("@path")));
        routes.put("/page/*", (p, b) -> db.getJSONObject("pages").getString(p.getString("@path").substring("/page/".length())));
        // the network-test kit (cn.cytenix): its test pages, <base>/webapp/dist/<pageType>.html, and its data upload
        routes.put("/webapp/*", (p, b) -> kitPage(p.getString("@path")));
        // what the kit uploads (a multipart form with the test's data file) is kept under kit_submits
        routes.put("/mtapp-mtno-uep-data-submit/data/submit", (p, b) -> keep("kit_submits", KitCodec.multipart(b, p)).fluentPut("success", 1).fluentPut("result", "success"));
        // the kit's own APK for its self-update (R.string.url_updateapk): a small APK-named file as the store's
        routes.put("/download/*", (p, b) -> apk(p.getString("@path")));
        // the kit's H5 package (seed kit_h5): its config for the hot update and its files one by one
        routes.put("/version/GetWebAppConfig.mt", (p, b) -> ok().fluentPut("success", 1).fluentPut("result", "success")
                .fluentPut("data", new JSONArray().fluentAdd(kitH5FilesInfo().fluentPut("version", db.getJSONObject("kit_h5").getString("version")))));
        routes.put("/version/GetConfigFile.mt", (p, b) -> kitH5File(p.getString("path")));
        routes.put("/mtapp-mtno-uep-base/config/requestip", (p, b) -> ok().fluentPut("success", 1).fluentPut("result", "success")
                .fluentPut("data", new JSONObject().fluentPut("ip", p.getString("@ip"))));

        // log-in
        routes.put("/oomp/portal/login", (p, b) -> {
            JSONObject user = checkPassword(p.getString("username"), p.getString("password"));
            return user == null ? refused() : login(user);
        });
        routes.put("/oomp/portal/factorValidate", this::factorValidate);
        routes.put("/oomp/eoms/eoms/getDynamicCode", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            if (user == null) {
                return fail(1, "账号不存在");
            }
            sendCode(user.getString("phone"));
            return ok().fluentPut("msg", "验证码已发送");
        });
        routes.put("/oomp/portal/loginByDynamicCode", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            if (user == null) {
                return fail(1, "账号不存在");
            }
            return takeCode(user.getString("phone"), p.getString("code")) ? login(user) : fail(1014, "验证码错误");
        });
        routes.put("/oomp/portal/reset_eoms_password", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            if (user == null || !user.getString("phone").equals(p.getString("phone"))) {
                return fail(1, "账号与手机号不匹配");
            }
            resetPassword(user);
            return ok();
        });
        routes.put("/oomp/portal/reset_password_byphone", (p, b) -> {
            boolean found = false;
            for (JSONObject user : list("users")) {
                if (user.getString("phone").equals(p.getString("phone"))) {
                    resetPassword(user);
                    found = true;
                }
            }
            return found ? ok() : fail(1, "该手机号未绑定账号");
        });
        routes.put("/publish/compadmin/getAll", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            JSONArray admins = new JSONArray();
            for (JSONObject province : list("provinces")) {
                if (user == null || province.getString("id").equals(user.getString("province"))) {
                    admins.addAll(province.getJSONArray("admins"));
                }
            }
            return ok().fluentPut("data", admins);
        });
        routes.put("/publish/store/getUserTheme", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            return user == null ? fail(1, "账号不存在") : ok().fluentPut("theme", user.getString("theme"));
        });
        routes.put("/publish/store/setUserTheme", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            if (user == null) {
                return fail(1, "账号不存在");
            }
            user.put("theme", p.getString("theme"));
            return ok();
        });

        // home
        routes.put("/oomp/portal/get_my_blocks", (p, b) -> {
            JSONObject user = userById(p.getString("user_id"));
            return user == null ? fail(1, "用户不存在") : ok().fluentPut("blocks", blocks(user));
        });
        routes.put("/oomp/portal/save_my_blocks", (p, b) -> {
            JSONObject user = userById(p.getString("user_id"));
            if (user == null) {
                return fail(1, "用户不存在");
            }
            Object blocks = p.get("blocks");
            // the app sends the list as JSON text inside the body
            user.put("blocks", blocks instanceof String ? JSON.parseArray((String) blocks) : blocks);
            return ok();
        });
        routes.put("/oomp/statistic/banner/getBanner", (p, b) -> ok().fluentPutAll(db.getJSONObject("banner")));
        routes.put("/oomp/news/list", (p, b) -> {
            List<JSONObject> news = new ArrayList<>();
            for (JSONObject item : list("news")) {
                if (item.getString("type").equals(p.getString("type"))) {
                    news.add(item);
                }
            }
            news.sort(Comparator.comparing((JSONObject n) -> n.getLongValue("publish_date")).reversed());
            return ok().fluentPut("data", page(news, p.getIntValue("page"), p.getIntValue("size")));
        });
        routes.put("/oomp/news/detail", (p, b) -> {
            for (JSONObject item : list("news")) {
                if (item.getString("id").equals(p.getString("id"))) {
                    return ok().fluentPutAll(item);
                }
            }
            return fail(1, "新闻不存在");
        });
        routes.put("/oomp/news/circle/list", (p, b) -> ok().fluentPut("data", db.getJSONArray("circles")));
        routes.put("/oomp/pending/getList", this::todos);
        routes.put("/oomp/pending/list", this::todos);
        // calendar (seed key "calendar") and contacts (seed key "contacts")
        routes.put("/oomp/pending/getPendingScreenList", (p, b) -> ok().fluentPut("resultCode", 0).fluentPut("list", calendar().getJSONObject("screen")));
        routes.put("/oomp/pending/get_task_count_in_month", this::todoCountsByDay);
        routes.put("/oomp/pending/getPendingsysIdName", this::todoCountsByMonth);
        routes.put("/oomp/calendar/find_user_task_list", this::findTasks);
        routes.put("/oomp/calendar/add_user_task", (p, b) -> saveTask(p, true));
        routes.put("/oomp/calendar/update_user_task", (p, b) -> saveTask(p, false));
        routes.put("/oomp/address/get_top_org", (p, b) -> ok().fluentPut("org_list", orgs("")));
        routes.put("/oomp/address/get_sub_org", (p, b) -> ok().fluentPut("org_list", orgs(p.getString("id"))).fluentPut("user_list", orgUsers(p.getString("id"))));
        routes.put("/oomp/address/get_org_users", (p, b) -> ok().fluentPut("user_list", orgUsers(p.getString("departmentId"))));
        routes.put("/oomp/address/do_search1", this::searchAddress);
        routes.put("/oomp/portal/saveContact", this::saveContact);
        routes.put("/oomp/portal/queryContact", this::queryContact);
        routes.put("/oomp/portal/deleteContact", (p, b) -> contacts().getJSONArray("frequent")
                .removeIf(c -> ((JSONObject) c).getString("contact_id").equals(p.getString("contactId"))) ? ok() : fail(1, "联系人不存在"));
        routes.put("/conference/user/add_group_company", (p, b) -> saveGroup(p, true));
        routes.put("/conference/user/update_group_company", (p, b) -> saveGroup(p, false));
        routes.put("/conference/user/get_group", this::groups);
        routes.put("/conference/user/delete_group", (p, b) -> contacts().getJSONArray("groups").removeIf(g -> ((JSONObject) g).getString("group_id")
                .equals(p.getString("group_id")) && ((JSONObject) g).getString("user_id").equals(p.getString("user_id")))
                ? new JSONObject(true).fluentPut("code", "0").fluentPut("msg", "success") : new JSONObject(true).fluentPut("code", "1").fluentPut("msg", "群组不存在"));
        routes.put("/weiwo/pushcenter/prod-api/push/userdevice/add", (p, b) -> keep("push_devices", p));
        routes.put("/oomp/portal/save_errer_log", (p, b) -> keep("error_logs", p));
        routes.put("/oomp/statistic/element/batchAddInfo", (p, b) -> keep("use_logs", JSON.parse(b)));
        routes.put("/oomp/statistic/userAccess/insertUserAccessInfo", (p, b) -> keep("access_logs", p));
        routes.put("/oomp/portal/addClientUpgradeInfo", (p, b) -> keep("upgrade_logs", p));
        routes.put("/oomp/address/get_avatar", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            return user == null ? fail(1, "账号不存在") : ok().fluentPut("avatar", user.getString("avatar"));
        });
        routes.put("/oomp/html/html/download", (p, b) -> ok().fluentPut("data", db.get("html_bundle")));
        // the manage and innovate tabs' web page (HOST/s-conf/appH5/#/manage/index or #/innovate/index): the
        // entries of seed key "h5" for the tab that the hash names, opened through the app's JavaScript object region
        routes.put("/s-conf/appH5/", (p, b) -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><div id=\"user\"></div>");
            for (String tab : new String[]{"manage", "innovate"}) {
                html.append("<ul id=\"").append(tab).append("\" style=\"display:none\">");
                for (Object entry : db.getJSONObject("h5").getJSONArray(tab)) {
                    html.append("<li onclick=\"region.openHtmlPage('").append(((JSONObject) entry).getString("url")).append("')\">")
                            .append(((JSONObject) entry).getString("title")).append("</li>");
                }
                html.append("</ul>");
            }
            return html.append("<script>var tab = location.hash.indexOf('innovate') >= 0 ? 'innovate' : 'manage';"
                    + "document.getElementById(tab).style.display = 'block';"
                    + "document.getElementById('user').innerText = JSON.parse(region.getSecretValue()).account;</script></body></html>").toString();
        });
        // a new release of an app (the publishing side, for tests and runs): {app_id, version, version_description}
        routes.put("/debug/release", (p, b) -> {
            JSONObject app = app(p.getString("app_id"));
            if (app == null) {
                return fail(1, "应用不存在");
            }
            app.put("version", p.getString("version"));
            app.put("version_description", p.getString("version_description"));
            return ok();
        });

        // small libraries: Wi-Fi analyser (WIFI_HOST), FTTH kit (FTTH_HOST), speed tests, public IP
        routes.put("/wifi/wifi/config/sdk-map", (p, b) -> ok().fluentPut("data", db.getJSONObject("wifi_sdk_map")));
        routes.put("/wifi/wifi/issue/add", (p, b) -> keep("wifi_issues", JSON.parse(b)));
        // the kit's key authorisation is a licence check: this replacement never grants it
        routes.put("/wggl/sdk/auth", (p, b) -> new JSONObject(true).fluentPut("code", 403).fluentPut("msg", "appKey未授权"));
        routes.put("/wggl/sdk/log", (p, b) -> keep("ftth_logs", JSON.parse(b)));
        routes.put("/wggl/html.zip", (p, b) -> ftthPages());
        routes.put("/wggl/sdk/speedNodes", (p, b) -> new JSONObject(true).fluentPut("millisecond", "1000").fluentPut("nodes",
                new JSONArray().fluentAdd(new JSONObject(true).fluentPut("name", "本机").fluentPut("url", BASE + "speedtest/upload"))));
        // ?size=N: N bytes (the speed data repeated); without it the 4 MB
        routes.put("/speedtest/download", (p, b) -> p.containsKey("size") ? speedData(p.getIntValue("size")) : SPEED_DATA);
        routes.put("/speedtest/random2000x2000.jpg", (p, b) -> SPEED_DATA);
        routes.put("/speedtest/random3000x3000.jpg", (p, b) -> SPEED_DATA);
        routes.put("/speedtest/upload", (p, b) -> ok().fluentPut("received", p.getLongValue("@received")));
        routes.put("/speedtest/upload.php", (p, b) -> ok().fluentPut("received", p.getLongValue("@received")));
        // the speed test servers (seed "speedtest_servers"), in the list's XML: one <server> with its attributes each
        routes.put("/speedtest/servers.xml", (p, b) -> {
            StringBuilder xml = new StringBuilder("<settings><servers>");
            for (JSONObject server : list("speedtest_servers")) {
                xml.append("<server");
                server.forEach((name, value) -> xml.append(' ').append(name).append("=\"").append(value).append('"'));
                xml.append("/>");
            }
            return xml.append("</servers></settings>").toString();
        });
        routes.put("/ip/json", (p, b) -> ok().fluentPut("ip", p.getString("@ip")));

        // apps
        routes.put("/publish/store/getUserAppsNew", (p, b) -> ok().fluentPut("app_list", appGroups()));
        routes.put("/publish/store/getRecommend", (p, b) -> {
            JSONArray apps = new JSONArray();
            for (JSONObject app : list("apps")) {
                if (app.getBooleanValue("recommend")) {
                    apps.add(app);
                }
            }
            return ok().fluentPut("app_list", apps);
        });
        routes.put("/publish/store/getCommonApps", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            return user == null ? fail(1, "账号不存在") : ok().fluentPut("apps", apps(user.getJSONArray("common_apps")));
        });
        routes.put("/publish/store/editCommonApps", (p, b) -> saveApps(p, "common_apps"));
        routes.put("/publish/store/getHomePageApp", this::homeApps);
        routes.put("/publish/store/getUsuallyApp", this::homeApps);
        routes.put("/publish/store/addUsuallyApp", (p, b) -> saveApps(p, "home_apps"));
        routes.put("/publish/downloadApp/getAllNew", (p, b) -> {
            JSONObject portal = app(db.getString("portal_app_id"));
            JSONObject version = new JSONObject(true)
                    .fluentPut("portal_version", portal.getString("version"))
                    .fluentPut("download_path", portal.getString("download_url"))
                    .fluentPut("version_description", portal.getString("version_description"))
                    .fluentPut("force_update", portal.getIntValue("force_update"));
            return ok().fluentPut("data", new JSONArray().fluentAdd(version));
        });
        routes.put("/oomp/auth/get_user_token", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            return user == null ? fail(1, "账号不存在") : ok().fluentPut("user_token", token(user));
        });
        routes.put("/oomp/auth/get_code", (p, b) -> {
            String account = tokens.get(p.getString("user_token"));
            if (account == null) {
                return fail(1003, "user_token无效");
            }
            String code = Long.toHexString(random.nextLong());
            authCodes.put(code, new JSONObject().fluentPut("account", account).fluentPut("app_id", p.getString("app_id")));
            return ok().fluentPut("code", code);
        });
        routes.put("/oomp/auth/get_access_token", (p, b) -> {
            JSONObject grant = authCodes.remove(p.getString("code"));
            JSONObject app = app(p.getString("app_id"));
            if (grant == null || app == null || !app.getString("app_id").equals(grant.getString("app_id"))
                    || !app.getString("secret_key").equals(p.getString("secret_key"))) {
                return fail(1004, "code无效");
            }
            String accessToken = Long.toHexString(random.nextLong());
            tokens.put(accessToken, grant.getString("account"));
            return ok().fluentPut("access_token", accessToken).fluentPut("expires_in", 7200);
        });
        // app shop, mine, debunk and manager (seed keys "shop", "mine", "debunk")
        routes.put("/publish/secondaryapptype/getUserAppRole", (p, b) -> ok().fluentPut("app_list",
                "1".equals(p.getString("type")) ? shopGroups(shop().getJSONArray("role_groups")) : shopGroups(db.getJSONArray("app_groups"))));
        routes.put("/publish/store/getLunbo", (p, b) -> ok().fluentPut("list", shop().getJSONArray("lunbo")));
        routes.put("/oomp/statistic/report/getApplicationCount", (p, b) -> ok().fluentPut("slist", ranking()));
        routes.put("/oomp/statistic/systemStatistic/provinceUseInfoByAscription", (p, b) -> ok().fluentPut("data", shop().getJSONArray("province_use")));
        routes.put("/publish/secondaryapptype/getTypeList", (p, b) -> ok().fluentPut("data", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("name", "专业").fluentPut("cList", types(db.getJSONArray("app_groups"))))
                .fluentAdd(new JSONObject().fluentPut("name", "角色").fluentPut("cList", types(shop().getJSONArray("role_groups"))))));
        routes.put("/publish/secondaryapptype/condQueryUserApp", this::condQueryApps);
        routes.put("/publish/app/detail", this::appDetail);
        routes.put("/publish/store/getQueryApps", (p, b) -> {
            JSONArray found = new JSONArray();
            for (JSONObject app : list("apps")) {
                if (app.getString("app_name").contains(p.getString("param")) || app.getString("description").contains(p.getString("param"))) {
                    found.add(app);
                }
            }
            return ok().fluentPut("app_list", found);
        });
        routes.put("/publish/infoCollection/add", (p, b) -> keep("info_collections", p));
        downloads();
        routes.put("/shop/ranking", (p, b) -> {
            StringBuilder html = new StringBuilder("<html><body><h3>应用排行</h3><ol>");
            for (Object use : ranking()) {
                html.append("<li>").append(((JSONObject) use).getString("application")).append("：")
                        .append(((JSONObject) use).getIntValue("usetimes")).append("次</li>");
            }
            return html.append("</ol></body></html>").toString();
        });

        routes.put("/oomp/address/get_user", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            return user == null ? fail(1, "账号不存在") : ok().fluentPut("user", new JSONObject(true)
                    .fluentPut("id", user.get("id")).fluentPut("account", user.get("account")).fluentPut("name", user.get("name"))
                    .fluentPut("cellphone", user.get("phone")).fluentPut("dept", user.get("full_org_name"))
                    .fluentPut("company", user.get("area_name")).fluentPut("professional", mine().getJSONObject("professional").get(user.getString("account"))));
        });
        routes.put("/oomp/statistic/authStatistic/getAppLoginDays", (p, b) -> ok().fluentPut("data",
                new JSONObject().fluentPut("data", String.valueOf(logins(p.getString("account"), 100000).stream().map(l -> l.getIntValue("days_ago")).distinct().count()))));
        routes.put("/oomp/statistic/authStatistic/showLoginAvgByDay", (p, b) -> ok().fluentPut("data", String.valueOf(minutes(logins(p.getString("account"), 0)))));
        routes.put("/oomp/statistic/authStatistic/userLoginCountByMouth", (p, b) -> ok().fluentPut("data",
                String.valueOf(minutes(logins(p.getString("account"), Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1)) / 60)));
        routes.put("/oomp/statistic/authStatistic/showLoginInfo7Days", (p, b) -> ok().fluentPut("data", loginWeek(p.getString("account"))));
        routes.put("/oomp/statistic/authStatistic/userRankByAll", (p, b) -> ok().fluentPut("data", rank(p.getString("account"), false)));
        routes.put("/oomp/statistic/authStatistic/userRankByOrg", (p, b) -> ok().fluentPut("data", rank(p.getString("account"), true)));
        routes.put("/oomp/portal/change_eoms_password", (p, b) -> {
            JSONObject user = user(p.getString("account"));
            if (user == null || !user.getString("password").equals(p.getString("oldPassword"))) {
                return fail(1, "原密码错误");
            }
            user.put("password", p.getString("newPassword"));
            return ok();
        });
        routes.put("/oomp/portal/save_gesture", (p, b) -> {
            JSONObject user = gestureUser(p.getString("user_id"));
            if (user == null) {
                return fail(1, "用户不存在");
            }
            user.put("gesture", p.getString("gesture"));
            return ok();
        });
        routes.put("/oomp/portal/check_gesture", (p, b) -> {
            JSONObject user = gestureUser(p.getString("user_id"));
            return user != null && p.getString("gesture") != null && p.getString("gesture").equals(user.getString("gesture"))
                    ? login(user) : fail(1, "手势密码错误");
        });
        routes.put("/oomp/portal/feedback", this::feedback);
        routes.put("/oomp/portal/feedback_list", (p, b) -> {
            JSONArray mine = new JSONArray();
            for (Object item : mine().getJSONArray("feedback")) {
                if (((JSONObject) item).getString("user_id").equals(p.getString("user_id"))) {
                    mine.add(0, item);
                }
            }
            int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 10;
            return ok().fluentPut("feedbackList", new JSONObject().fluentPut("content",
                    page(mine, Math.max(0, p.getIntValue("pageNum") - 1), size)));
        });
        routes.put("/oomp/portal/deleteFeedback", (p, b) -> mine().getJSONArray("feedback").removeIf(item ->
                ((JSONObject) item).getString("id").equals(p.getString("feedbackId"))
                        && ((JSONObject) item).getString("user_id").equals(p.getString("user_id"))) ? ok() : fail(1, "反馈不存在"));
        routes.put("/weiwo/bbsm/VersionDescription.html", (p, b) -> "<html><body><h3>版本说明</h3><p>"
                + app(db.getString("portal_app_id")).getString("version_description") + "</p></body></html>");
        // debunk (complaints), the ESB's JSON answers
        routes.put("/esb/JT_EOMS_tucaoQuery/0", this::complaints);
        routes.put("/esb/JT_EOMS_TucaoLove/0", (p, b) -> {
            JSONObject item = complaint(p.getString("msg_id"));
            if (item == null) {
                return new JSONObject().fluentPut("code", "404").fluentPut("msg", "吐槽不存在");
            }
            if (!item.getJSONArray("love").contains(p.getString("account"))) {
                item.getJSONArray("love").add(p.getString("account"));
            }
            return new JSONObject().fluentPut("code", "200").fluentPut("msg", "success");
        });
        routes.put("/esb/JT_EOMS_TucaoDelete/0", (p, b) -> {
            JSONObject item = complaint(p.getString("msg_id"));
            if (item == null || !item.getString("msg_account").equals(p.getString("account"))) {
                return new JSONObject().fluentPut("code", "403").fluentPut("msg", "只能删除自己的吐槽");
            }
            db.getJSONArray("debunk").remove(item);
            return new JSONObject().fluentPut("code", "200").fluentPut("msg", "success");
        });
        routes.put("/esb/JT_EOMS_TucaoPush/0", (p, b) -> {
            JSONObject user = user(p.getString("msg_account"));
            String content = p.getString("msg_content");
            if (user == null || content == null || content.length() < 6) {
                return new JSONObject().fluentPut("code", "400").fluentPut("msg", "内容不合规");
            }
            db.getJSONArray("debunk").add(new JSONObject(true).fluentPut("id", Long.toHexString(random.nextLong()))
                    .fluentPut("msg_account", user.getString("account")).fluentPut("msg_nickname", user.getString("name"))
                    .fluentPut("msg_content", content).fluentPut("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))
                    .fluentPut("love", new JSONArray()));
            return new JSONObject().fluentPut("code", "200").fluentPut("msg", "success");
        });
        // manager web pages: the management news page (the home page is an asset of the app)
        routes.put("/s-conf/manageView/index.html", (p, b) -> {
            StringBuilder html = new StringBuilder("<html><body><h3>管理动态</h3><ul>");
            for (JSONObject item : list("news")) {
                html.append("<li>").append(item.getString("title")).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });

        // meetings, live rooms and the voice assistant (seed keys "meeting", "voice"; handlers in Meetings)
        Meetings meetings = new Meetings(() -> db);
        routes.put("/conference/create_conference", (p, b) -> meetings.create(p, false));
        routes.put("/conference/subscribe_conference", (p, b) -> meetings.create(p, true));
        routes.put("/conference/my_invited_conferences", (p, b) -> meetings.invited(p));
        routes.put("/conference/my_joined_conferences", (p, b) -> meetings.joined(p));
        routes.put("/conference/join_conference", (p, b) -> meetings.joinConference(p));
        routes.put("/conference/join_conference_by_url", (p, b) -> meetings.joinByUrl(p));
        routes.put("/conference/handle_invitation", (p, b) -> meetings.handleInvitation(p));
        routes.put("/conference/stop_conference", (p, b) -> meetings.end(p, false));
        routes.put("/conference/cancel_conference", (p, b) -> meetings.end(p, true));
        routes.put("/conference/createConferenceUrl", (p, b) -> meetings.shareUrl(p));
        routes.put("/conference/getConferenceByToken", (p, b) -> meetings.byToken(p));
        routes.put("/conference/getConferenceByInvitedCode", (p, b) -> meetings.byCode(p));
        routes.put("/conference/share", (p, b) -> "<html><body><h3>视频会议邀请</h3><p>请在众维中打开此链接加入会议</p></body></html>");
        routes.put("/conference/queryAllProgressResource", (p, b) -> meetings.notice());
        routes.put("/conference/notice", (p, b) -> "<html><body><h3>会议公告</h3><p>" + db.getJSONObject("meeting").getJSONObject("notice").getString("text") + "</p></body></html>");
        routes.put("/conference/get_invited_members", (p, b) -> meetings.members(p));
        routes.put("/conference/add_conference_member", (p, b) -> meetings.addMembers(p));
        routes.put("/conference/mute_audio", (p, b) -> meetings.audio(p, false));
        routes.put("/conference/unmute_audio", (p, b) -> meetings.audio(p, true));
        routes.put("/conference/mute_audio_server_all_override", (p, b) -> meetings.muteAll(p));
        routes.put("/conference/start_video", (p, b) -> meetings.video(p, true));
        routes.put("/conference/stop_video", (p, b) -> meetings.video(p, false));
        routes.put("/conference/lock_room", (p, b) -> meetings.lock(p, true));
        routes.put("/conference/unlock_room", (p, b) -> meetings.lock(p, false));
        routes.put("/conference/get_conferences_status", (p, b) -> meetings.status(p));
        routes.put("/conference/edit_conferences_status", (p, b) -> meetings.editStatus(p));
        routes.put("/conference/change_conference_owner", (p, b) -> meetings.changeOwner(p));
        routes.put("/conference/leave_conference", (p, b) -> meetings.leave(p));
        routes.put("/conference/remove_member", (p, b) -> meetings.leave(p));
        routes.put("/conference/get_surveillance_camera", (p, b) -> meetings.cameras());
        routes.put("/conference/in_to_conference", (p, b) -> meetings.inviteCamera(p));
        routes.put("/conference/user/get_user_info", (p, b) -> meetings.userInfo(p));
        routes.put("/conference/live/get_live_room", (p, b) -> meetings.liveRooms());
        routes.put("/conference/live/get_live_info", (p, b) -> meetings.liveInfo(p));
        routes.put("/conference/live/validate_live_pin", (p, b) -> meetings.livePin(p));
        routes.put("/liveplay/*", (p, b) -> meetings.livePage(p));
        routes.put("/conference/find_videotape_has_criteria", (p, b) -> meetings.replays(p));
        routes.put("/conference/verification", (p, b) -> meetings.replayPin(p));
        routes.put("/oomp/app-store/store/voice_assistant", (p, b) -> meetings.voice(p));

        // resource module (com.mc.resourcesv2, com.obvibex.oss2; its fixed hosts point here)
        routes.put("/portal-zwtv1", this::resPortal);
        routes.put("/inc-im-sys/im/pdaLogin!loginWithUsername.interface", this::resLogin);
        routes.put("/inc-im-sys/im/pdaLogin!changeAreano.interface", this::resChangeArea);
        routes.put("/increase-passive-res-manage/noPasswordLogin", this::resToken);
        routes.put("/increase-gateway/statApi/accessStat", (p, b) -> keep("res_access_stats", p));
        routes.put("/inc-im-sys/im/rm!getCommonData.interface", this::rmGet);
        routes.put("/inc-im-sys/im/rm!insertCommonData.interface", (p, b) -> rmSave(p, true));
        // a pipe's wells (the pipe's map): as rm!getCommonData, the well's face and lead-ups asked along (needFace, needLedUp) not being fields
        routes.put("/inc-im-sys/im/rm!getWellInPipe.interface", (p, b) -> rmGet(new JSONObject(p).fluentPut("jsonRequest",
                JSON.parseObject(p.getString("jsonRequest")).fluentPut("needFace", null).fluentPut("needLedUp", null).toJSONString()), b));
        routes.put("/inc-im-sys/im/rm!updateCommonData.interface", (p, b) -> rmSave(p, false));
        routes.put("/inc-im-sys/im/rm!deleteCommonData.interface", this::rmDelete);
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "unionSearch/unionSearchPage", this::unionSearchPage);
            routes.put(search + "unionSearch/unionSearchPubResource", this::unionSearchPage);
            routes.put(search + "unionSearch/unionSearchById", this::unionSearchById);
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "unionEqpApi/addUnionEqp", (p, b) -> unionSave(p, true));
            routes.put(operation + "unionEqpApi/updateUnionEqp", (p, b) -> unionSave(p, false));
            routes.put(operation + "unionEqpApi/deleteUnionEqp", this::unionDelete);
            routes.put(operation + "eqpApi/updateOprState", this::updateOprState);
            routes.put(operation + "eqpApi/confirmUpdateOprState", this::confirmOprState);
            routes.put(operation + "eqpApi/batchUpdateTermOprState", this::batchOprState);
            routes.put(operation + "spcApi/modifyLonAndLat", this::modifyLonAndLat);
        }
        routes.put("/increase-union-common/unionEditApi/editRes/v1", this::editRes);
        routes.put("/file/upload", this::photoUpload);
        routes.put("/file/getList", this::photoList);
        routes.put("/file/delete", this::photoDelete);
        // resource module features: inspection, site watch (DB2 and data! stores), three-stare, protection, journal
        for (String inspection : new String[]{"/increase-res-inspection/", "/res-inspection/"}) {
            routes.put(inspection + "insOrder/appFindInsOrderPage", (p, b) -> insOrders(p, false));
            routes.put(inspection + "insOrder/appFindAllInsOrderPage", (p, b) -> insOrders(p, true));
            routes.put(inspection + "insOrder/findOrderInfoByOrderId", this::insOrderInfo);
            // an offline inspection's upload: the resources' states, and the item results that failed
            routes.put(inspection + "insOrder/updateInsResState", this::insResState);
            routes.put(inspection + "insOrder/uploadItemResult", this::insItemResults);
            // the tracks that the inspection's and the three-stare's location services post (a list of segments)
            routes.put(inspection + "router/upload", this::track);
            // hidden dangers reported on an inspection order's resources (each order's warningReportList)
            routes.put(inspection + "insOrder/findUnDoneResIds", this::insUnDone);
            routes.put(inspection + "warning/findWarningReportByCondition", this::insWarningOf);
            routes.put(inspection + "warning/saveWarning", this::insWarningSave);
            routes.put(inspection + "warning/findWarningList", this::insWarnings);
            routes.put(inspection + "warning/handleWarning", this::insWarningHandle);
        }
        routes.put("/increase-passive-res-manage/router/upload", this::track);
        routes.put("/DB2/getData", (p, b) -> dataGet(JSON.parseObject(p.getString("jsonRequest")), true));
        routes.put("/DB2/insertData", (p, b) -> dataSave(JSON.parseObject(p.getString("jsonRequest")), true, true, "2"));
        routes.put("/DB2/updateData", (p, b) -> dataSave(JSON.parseObject(p.getString("jsonRequest")), false, true, null));
        routes.put("/inc-im-sys/im/data!getData.interface", (p, b) -> dataGet(JSON.parseObject(p.getString("jsonRequest")), false));
        routes.put("/inc-im-sys/im/data!insertData.interface", (p, b) -> dataSave(JSON.parseObject(p.getString("jsonRequest")), true, false, "0"));
        routes.put("/inc-im-sys/im/data!updateData.interface", (p, b) -> dataSave(JSON.parseObject(p.getString("jsonRequest")), false, false, null));
        routes.put("/inc-im-sys/im/userAndOrganize!getNeedRole.interface", this::peopleOfRole);
        // a device's ports (seed res_equt_points: TYPE, EID, PCODE, PSERV), those holding the given code (the OLT port jumper's far end)
        routes.put("/inc-im-sys/im/pdaEqut!getPoint.interface", (p, b) -> baseBean("0", JSON.toJSONString(list("res_equt_points").stream()
                .filter(point -> matches(point, JSON.parseObject(p.getString("jsonRequest")), "isAll")).collect(java.util.stream.Collectors.toList()))));
        routes.put("/increase-passive-res-manage/markOrderApp/selectMarkOrderList", this::markOrders);
        routes.put("/increase-passive-res-manage/markOrderApp/appCreateMarkOrder", this::markOrderCreate);
        routes.put("/increase-passive-res-manage/markOrderApp/selectMarkOrderById", (p, b) -> {
            JSONObject order = find(db.getJSONArray("res_mark_orders"), "id", p.getString("markOrderId"));
            return order == null ? universal(500, "工单不存在", null) : universal(200, "success", order);
        });
        routes.put("/increase-passive-res-manage/markOrderApp/getDrawingSelectionByMarkOrderId", (p, b) -> markOrderPart(p, "drawingSelection"));
        routes.put("/increase-passive-res-manage/markOrderApp/selectMarkOrderExecutionList", (p, b) -> {
            JSONObject order = find(db.getJSONArray("res_mark_orders"), "id", p.getString("markOrderId"));
            return order == null ? universal(500, "工单不存在", null)
                    : universal(200, "success", order.getJSONObject("executions").getJSONArray(p.getString("markOrderType")));
        });
        routes.put("/increase-passive-res-manage/markOrderApp/createResExecutionState", this::markOrderClock);
        // the order sent back (ReceiptDialog): orderState 1 closes it, 2 puts it aside; the reason and description are kept
        routes.put("/increase-passive-res-manage/markOrderApp/backMarkOrder", (p, b) -> {
            JSONObject order = find(db.getJSONArray("res_mark_orders"), "id", p.getString("markOrderId"));
            if (order == null || p.getString("backOrderReason") == null) {
                return universal(500, order == null ? "工单不存在" : "缺少回单原因", null);
            }
            order.fluentPut("orderState", p.get("orderState")).fluentPut("backOrderReason", p.get("backOrderReason"))
                    .put("backOrderDesc", p.get("backOrderDesc"));
            return universal(200, "success", null);
        });
        routes.put("/increase-res-winterguarantee/hiddenDanger/getHiddenDangerNoHandleTel", (p, b) -> {
            JSONArray found = new JSONArray();
            for (JSONObject danger : list("res_hidden_dangers")) {
                if (danger.getString("protectionId").equals(p.getString("protectionId"))
                        && danger.getString("warningState").equals(p.getString("warningState"))) {
                    found.add(danger);
                }
            }
            return universal(200, "success", found);
        });
        routes.put("/increase-res-winterguarantee/protection/getDispatchList", this::dispatches);
        routes.put("/increase-res-winterguarantee/protection/saveDispatch", this::dispatchSave);
        routes.put("/increase-res-operation/resOptLog/selectResOPtLog", this::journal);
        // building: the standard address tree (res_bldg_addresses, each segment under parentSegmId), found by name, level or around a point; a building's port counts
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "spcApi/getSegmByName", (p, b) -> {
                JSONArray found = new JSONArray();
                for (JSONObject segm : list("res_bldg_addresses")) {
                    if (p.getString("name") != null && segm.getString("segmName").startsWith(p.getString("name"))) {
                        found.add(segm);
                    }
                }
                return universal(200, "success", found);
            });
            routes.put(search + "spcApi/findAddrSegmByScope", this::addressSegments);
            routes.put(search + "resStat/getBldgResCount", this::buildingCounts);
            // a building's units (children of id), the floors and rooms under a unit, the boxes covering it (its covers)
            routes.put(search + "spcApi/findNextLevelAddr", (p, b) -> {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject segm : list("res_bldg_addresses")) {
                    if (p.getString("id").equals(segm.getString("parentSegmId"))) {
                        found.add(segm);
                    }
                }
                return universal(200, "success", new JSONObject(true).fluentPut("content", found).fluentPut("total", found.size()));
            });
            routes.put(search + "spcApi/getSubFloor", (p, b) -> {
                List<JSONObject> found = new ArrayList<>();
                List<String> under = new ArrayList<>(Arrays.asList(p.getString("id")));
                for (int i = 0; i < under.size(); i++) {
                    for (JSONObject segm : list("res_bldg_addresses")) {
                        if (under.get(i).equals(segm.getString("parentSegmId"))) {
                            under.add(segm.getString("segmId"));
                            found.add(segm);
                        }
                    }
                }
                return universal(200, "success", found);
            });
            routes.put(search + "spcApi/getResCoverById", (p, b) -> {
                JSONObject segm = find(db.getJSONArray("res_bldg_addresses"), "segmId", p.getString("id"));
                return segm == null ? universal(500, "地址不存在", null) : universal(200, "success", segm.getOrDefault("covers", new JSONArray()));
            });
            // graph config of an equipment point (208): the racks (302) standing at it, res_old ODF_Equt rows whose positId is its id
            routes.put(search + "spcApi/findRmeRackBySpcPositioId", (p, b) -> {
                JSONArray found = new JSONArray();
                for (Object row : oldRows("ODF_Equt")) {
                    JSONObject rack = (JSONObject) row;
                    if (p.getString("id") != null && p.getString("id").equals(rack.getString("positId"))) {
                        found.add(new JSONObject(true).fluentPut("resTypeId", "302").fluentPut("resId", rack.get("GID")).fluentPut("resName", rack.get("rackName")));
                    }
                }
                return universal(200, "success", found);
            });
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "spcApi/modifyBldc", this::modifyBuilding);
            // graph config: a room (180014) related to a core or terminal (its segmEqpId, resId), the relation deleted by its id
            routes.put(operation + "spcApi/addAddrSegmEqp", this::relateRoom);
            routes.put(operation + "spcApi/addAddrSegmEqpList", this::coverFloors);
            routes.put(operation + "spcApi/deleteAddrSegmEqp", (p, b) -> {
                JSONObject segm = find(db.getJSONArray("res_bldg_addresses"), "segmEqpId", p.getString("id"));
                if (segm == null) {
                    return universal(500, "关联不存在", null);
                }
                for (String key : new String[]{"segmEqpId", "resId", "resName", "resTypeId"}) {
                    segm.remove(key);
                }
                return universal(200, "success", null);
            });
        }
        // fault judgment: the points and segments of a cable (res_old cable, its route of old form resources)
        routes.put("/inc-im-sys/im/rm!getSpecialMarks.interface", this::specialMarks);
        // protection: the open watch orders of the user that belong to the protection order (orderId)
        routes.put("/increase-res-winterguarantee/mark/selectMarkAllList", this::protectionMarkOrders);
        // hidden dangers: the resources of a type around a position (res_map_points), a protection's report kept, handled or ignored
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "res/searchResByScope", this::resByScope);
        }
        // three-stare: the watchers to pick (res_people by name), the resources inside a drawn fence (res_map_points)
        routes.put("/increase-passive-res-manage/user/userPageApp", this::watchers);
        // a sign-in order's fence saved with the resources inside it; the resources and whether each is signed in this round
        routes.put("/passive-res-manage/markOrderApp/getDrawingSelectionByMarkOrderId", (p, b) -> markOrderPart(p, "drawingSelection"));
        routes.put("/passive-res-manage/markOrderApp/updateOrderAndDrawingSelection", this::markOrderFence);
        routes.put("/increase-passive-res-manage/markOrderApp/selectSignStateResList", this::markOrderResources);
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "resRound/qryPointAndLineByRound", this::pointsInFence);
        }
        routes.put("/increase-res-inspection/warning/saveWinnerWarningAuto", this::dangerReport);
        routes.put("/increase-res-inspection/warning/handleWinnerWarning", (p, b) -> {
            JSONObject danger = find(db.getJSONArray("res_hidden_dangers"), "id", p.getString("warningId"));
            if (danger == null) {
                return universal(500, "隐患不存在", null);
            }
            danger.put("warningState", p.get("warningState"));
            return universal(200, "success", danger);
        });
        // scans: an old form's electronic label (rfid), a template resource's QR code (qrCode), a label batch check
        routes.put("/inc-im-sys/im/rm!getResByRfid.interface", this::resByRfid);
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "pubApi/scanQrCode", this::scanQrCode);
            routes.put(search + "resStat/searchAreaCacheByRegionId", this::areasOfRegion);
        }
        // data!getData also serves other modules' resLogicNames: the rfidBatch check is put in front of what is there
        Handler dataGet = routes.get("/inc-im-sys/im/data!getData.interface");
        routes.put("/inc-im-sys/im/data!getData.interface", (p, b) -> "rfidBatch".equals(JSON.parseObject(p.containsKey("jsonRequest") ? p.getString("jsonRequest") : "{}").getString("resLogicName"))
                ? rfidBatch(p) : dataGet == null ? null : dataGet.handle(p, b));
        // standard addresses (res_addresses) and their bindings to boxes and racks (res_addr_bindings)
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "unionSearch/unionMiddleSearch", this::searchAddresses);
            routes.put(search + "unionSearch/unionSearch", this::boundAddresses);
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "middlePlatForm/addMiddlePlatFormRes", this::bindAddresses);
            routes.put(operation + "middlePlatForm/deleteMiddlePlatFormRes", this::unbindAddresses);
        }
        // cable sections (res_new optSect, their cores optPair): merge end to end or side by side
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/selectPairBySectId", (p, b) -> universal(200, "success", pairsOf(p.getString("id"))));
            routes.put(search + "optRes/findOptSectByBeginAndEnd", (p, b) -> universal(200, "success", mergeable(p, 2)));
            routes.put(search + "optRes/findOptSectByBeginAndEndDif", (p, b) -> universal(200, "success", mergeable(p, 1)));
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "eqpApi/updateOptSectMergeTra", this::mergeEndToEnd);
            routes.put(operation + "eqpApi/updateOptSectMergeVer", this::mergeSideBySide);
        }
        // a cable section's cores: listed with what each connects (connectList), or made when it has none
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/selectOptPairByOptSectId", (p, b) -> {
                JSONArray pairs = new JSONArray();
                for (Object pair : pairsOf(p.getString("optSectId"))) {
                    pairs.add(new JSONObject(true).fluentPutAll((JSONObject) pair).fluentPut("pairId", ((JSONObject) pair).get("gid"))
                            .fluentPut("connectList", ((JSONObject) pair).getOrDefault("connectList", new JSONArray())));
                }
                return universal(200, "success", pairs);
            });
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "lineApi/initPairList", this::initPairs);
        }
        // optical links (old form opticalPath) and routes (optLogicPair) by name, by a device passed, by their ends
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/findOptRoadByCondition", (p, b) -> opticalPage(p, "opticalPath", "roadId", "optRoadName", "opticalPathName"));
            routes.put(search + "optRes/findOptLogicPairByCondition", (p, b) -> opticalPage(p, "optLogicPair", "pairId", "pairNoDesc", "pairName"));
        }
        // panels: two shelves (old form cnctShelf) of a box swap their places
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "lineApi/optTermOrModuleExchange", this::swapShelves);
        }
        // code stats: how many of the template resources placed in an area (regionId) carry a QR code, by province, city, area and type
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "resStat/getProvinceCodedInfo", (p, b) -> {
                JSONArray rows = new JSONArray();
                for (JSONObject province : list("res_code_provinces")) {
                    rows.add(coded(new JSONObject(true).fluentPutAll(province), areasUnder(province.getString("provinceId"), 2), null));
                }
                return universal(200, "success", rows);
            });
            routes.put(search + "resStat/getProvinceCityCodedInfo", (p, b) -> {
                JSONArray rows = new JSONArray();
                for (JSONObject city : list("res_regions")) {
                    if (city.getString("parentId").equals(p.getString("provinceId"))) {
                        JSONArray areas = new JSONArray();
                        areasUnder(city.getString("regionId"), 1).forEach(area -> areas.add(regionName(area)));
                        rows.add(coded(new JSONObject(true).fluentPutAll(city).fluentPut("areaList", areas), areasUnder(city.getString("regionId"), 1), null));
                    }
                }
                return universal(200, "success", rows);
            });
            routes.put(search + "resStat/getCityCodedInfo", (p, b) -> {
                JSONArray rows = new JSONArray();
                for (String type : db.getJSONObject("res_new").keySet()) {
                    JSONObject group = coded(new JSONObject(true).fluentPut("groupType", type)
                            .fluentPut("groupTypeName", db.getJSONObject("res_type_names").getString(type)), Arrays.asList(p.getString("regionId")), type);
                    if (group.getIntValue("totalNum") > 0) {
                        rows.add(group);
                    }
                }
                return universal(200, "success", rows);
            });
        }
        // cable sections split: their ends' positions, split at a device (A and B) or by cores into named sections
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/getOptSectLonLatInfo", this::sectEnds);
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "eqpApi/updateOptSectSplitTra", this::splitAtDevice);
            routes.put(operation + "eqpApi/updateOptSectSplitVer", this::splitByCores);
        }
        // code stats, the last levels: the types of a group in an area, and the resources of a type there that carry no QR code
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "resStat/getResListByGroupType", (p, b) -> {
                String type = p.getString("groupType");
                JSONObject row = coded(new JSONObject(true).fluentPut("chineseName", db.getJSONObject("res_type_names").getString(type))
                        .fluentPut("resType", type).fluentPut("resLogicName", type).fluentPut("resTypeName", type), Arrays.asList(p.getString("regionId")), type);
                return universal(200, "success", new JSONArray().fluentAdd(row));
            });
            routes.put(search + "resStat/uncodedResByResTypeNamePageable", (p, b) -> {
                List<JSONObject> found = new ArrayList<>();
                for (Object item : newRows(p.getString("resTypeName"))) {
                    JSONObject resource = (JSONObject) item;
                    if (p.getString("regionId").equals(resource.getString("regionId")) && (resource.getString("qrCode") == null || resource.getString("qrCode").isEmpty())
                            && String.valueOf(resource.get("name")).contains(first(p.getString("chinaName"), ""))) {
                        found.add(new JSONObject(true).fluentPut("gid", resource.get("gid")).fluentPut("resLogicName", p.getString("resTypeName")).fluentPut("chinaName", resource.get("name")));
                    }
                }
                return universal(200, "success", new JSONObject(true).fluentPut("content", page(found, p.getIntValue("pageNum") - 1, p.getIntValue("pageSize"))));
            });
        }
        // the ports (res_ports) of a device (superResId: an old form resource's GID), for the port picker of a template form
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "eqpResApi/findRmePortBySuperResId", (p, b) -> universal(200, "success",
                    list("res_ports").stream().filter(port -> port.getString("superResId").equals(p.getString("id"))).collect(java.util.stream.Collectors.toList())));
        }
        // panels: a shelf made in a box's free slot with its modules and terminals (old form cnctShelf and module, template optTerm), read back with them
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "lineApi/initModuleAndOpticTerm", this::initShelf);
            routes.put(operation + "lineApi/swapTerm", this::swapTerm); // two terminals trade places in the links' routes (resource)
        }
        routes.put("/inc-im-sys/im/rm!queryPointsByCnctShelf.interface", this::shelfPoints);
        // panels (newmode): a splitter's ports made, bound to a device's terminals and unbound (res_new port: superResId, resTypeId 310 in, 311 out, zid); a photo of a panel's row read
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "eqpApi/initResPort", this::initObdPorts);
            routes.put(operation + "eqpApi/inBindResPort", (p, b) -> bindPorts(new JSONArray().fluentAdd(new JSONObject().fluentPut("resId", p.get("aid")).fluentPut("zid", p.get("zid")))));
            routes.put(operation + "eqpApi/outBindResPort", (p, b) -> bindPorts(JSON.parseArray(b)));
            routes.put(operation + "eqpApi/inUnBindResPort", (p, b) -> bindPorts(new JSONArray().fluentAdd(new JSONObject().fluentPut("resId", p.get("aid")))));
            routes.put(operation + "eqpApi/outUnbindResPort", (p, b) -> bindPorts(new JSONArray().fluentAdd(new JSONObject().fluentPut("resId", p.get("resId")))));
        }
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/findResBindPorts", (p, b) -> universal(200, "success", newRows("port").stream().map(port -> (JSONObject) port)
                    .filter(port -> port.get("zid") != null && p.getJSONArray("zids").contains(port.getString("zid")))
                    .map(port -> new JSONObject(true).fluentPut("aid", port.get("gid")).fluentPut("atypeId", port.get("resTypeId")).fluentPut("zid", port.get("zid")))
                    .collect(java.util.stream.Collectors.toList())));
        }
        routes.put("/increase-union-common/unionAiApi/uploadPhoto", (p, b) -> readPanelPhoto());
        // what a panel's terminals were seen as (the grid's states, or a photo's recognition), kept per upload
        routes.put("/increase-union-common/unionAiApi/uploadFixResult", (p, b) -> {
            keep("res_point_records", p);
            return universal(200, "success", null);
        });
        // cable GIS: the cable section's route on the pole and pipe lines (res_cable_lines), hung and taken off (res_cable_hangs)
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "res/selectResByTypeAndIds", this::sectWithEnds);
            routes.put(search + "res/searchLineAndPointNoHole", (p, b) -> universal(200, "success", route(hangsOf(p.getString("lineId")))));
            routes.put(search + "res/searchResByScopePage", this::pointsAround);
            routes.put(search + "res/findSectResOfLineByPointRes", (p, b) -> linesThrough(p.getString("id"), false));
            routes.put(search + "res/findSectAndPointNoHoleByRes", (p, b) -> linesThrough(p.getString("id"), true));
            routes.put(search + "lineRes/findPipeHoleByPipeSectId", (p, b) -> {
                JSONObject sect = find(db.getJSONArray("res_cable_lines"), "resId", p.getString("id"));
                return sect == null ? universal(500, "管道段不存在", null) : universal(200, "success", sect.getOrDefault("holes", new JSONArray()));
            });
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "lineApi/autoUnHangingCable", this::hangOnSections);
            routes.put(operation + "lineApi/hangingCable", this::hangThroughHole);
            routes.put(operation + "lineApi/autoHangingCable", this::threadCable);
            routes.put(operation + "lineApi/unHangingCable", this::takeOff);
            routes.put(operation + "lineApi/offAllLine", (p, b) -> {
                list("res_cable_hangs").removeIf(hang -> hang.getString("optSectId").equals(p.getString("id")));
                return universal(200, "success", null);
            });
        }
        // optical roads' links and their routes (seed res_optical_links): shown, made, drawn, a run of them made a logic pair
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/findOptRoadRouteByRoadId", this::roadRoute);
            routes.put(search + "optRes/findRoutePathByLinkId", this::routePath);
            // one link with its route (type 4 of the optical route screen)
            routes.put(search + "optRes/selectOptPairLinkByLinkId", (p, b) -> {
                JSONObject link = find(db.getJSONArray("res_optical_links"), "linkId", p.getString("id"));
                return link == null ? universal(500, "光链路不存在", null) : universal(200, "success", link);
            });
            routes.put(search + "optRes/selectRoadInfoByEqpId", this::roadsOnSection);
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "lineApi/initOptPairLinkByRoadId", (p, b) -> {
                if (find(oldRows("opticalPath"), "GID", p.getString("id")) == null) {
                    return universal(500, "光路不存在", null);
                }
                if (find(db.getJSONArray("res_optical_links"), "roadId", p.getString("id")) != null) {
                    return universal(500, "光链路已存在", null);
                }
                keep("res_optical_links", new JSONObject(true).fluentPut("linkId", "R" + (++resIds)).fluentPut("roadId", p.getString("id"))
                        .fluentPut("optPairRouterList", new JSONArray()));
                return universal(200, "success", null);
            });
            routes.put(operation + "lineApi/creatLogicOptPair", this::logicPairOfRun);
            routes.put(operation + "lineApi/removeOptLink", (p, b) -> {
                JSONObject term = p.getJSONObject("swapTerm");
                JSONObject link = find(db.getJSONArray("res_optical_links"), "linkId", term.getString("linkId"));
                return link != null && link.getJSONArray("optPairRouterList").removeIf(row -> term.getString("termId").equals(((JSONObject) row).getString("eptId")))
                        ? universal(200, "success", null) : universal(500, "节点不存在", null);
            });
        }
        // logic pairs (old form optLogicPair) picked as a link's route, and the link's route saved
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/selectOptLogicOptPairByRootId", this::logicPairs);
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "lineApi/addOptPairRouter", this::saveLinkRoutes);
        }
        // fibre core configuration: a core joined to a shelf's terminal or another cable's core (res_new optConjunction), the cables at a device, cores made
        routes.put("/inc-im-sys/im/rm!updateOptPairConnect.interface", this::connectPairs);
        routes.put("/inc-im-sys/im/rm!getEqutCable.interface", this::cablesAt);
        routes.put("/inc-im-sys/im/rm!createOptPair.interface", this::createPairs);
        // a route's node (of a link, or of a logic pair) replaced or one inserted; what a port or core is joined to
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/selectRelationByTermId", this::relationOf);
            routes.put(search + "res/getPortsByEqpId", this::portsOf);
            routes.put(search + "res/getOpeSectAndPortIdsByEqpId", this::sectionsAtDevice); // the all-points screen's cable and business views
            routes.put(search + "res/getCircuitAndPortIdsByEqpId", this::circuitsAtDevice);
            routes.put(search + "eqpResApi/findTermOptLineByShelfId", this::shelfJumpers);
            routes.put(search + "eqpResApi/findRoomByOdfId", this::roomsOfOdf);
            routes.put(search + "lineRes/findSwapTermState", this::swapStates); // two terminals before their swap (resourceb)
            routes.put(search + "optRes/findOptResList", (p, b) -> universal(200, "success", new JSONObject().fluentPut("content", // the splitters placed in a device (resourceb)
                    list("res_obd").stream().filter(obd -> obd.getString("positId").equals(p.getString("positId"))).collect(java.util.stream.Collectors.toList()))));
            routes.put(search + "optRes/findOptPairRouterByEpt", (p, b) -> universal(200, "success", list("res_optical_links").stream()
                    .flatMap(link -> link.getJSONArray("optPairRouterList").stream()).filter(row -> p.getString("id").equals(((JSONObject) row).getString("eptId")))
                    .collect(java.util.stream.Collectors.toList())));
            routes.put(search + "optRes/findTermStateByTermIds", (p, b) -> {
                JSONArray states = new JSONArray();
                for (Object id : p.getJSONArray("resIds")) {
                    states.add(new JSONObject(true).fluentPut("termId", id).fluentPut("conCount", newRows("optConjunction").stream()
                            .filter(c -> String.valueOf(id).equals(((JSONObject) c).getString("resAId")) || String.valueOf(id).equals(((JSONObject) c).getString("resBId"))).count()));
                }
                return universal(200, "success", states);
            });
        }
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "lineApi/replaceOptLinkEpt", (p, b) -> replaceNode(p, false));
            routes.put(operation + "lineApi/replaceLogicOptPairEpt", (p, b) -> replaceNode(p, true));
            routes.put(operation + "lineApi/insertOptLinkEpt", (p, b) -> insertNode(p, false));
            routes.put(operation + "lineApi/insertLogicOptPairEpt", (p, b) -> insertNode(p, true));
        }
        // a logic pair's nodes (type 1 of the optical route screen)
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/findOptLogicPairByPairId", (p, b) -> {
                JSONObject pair = find(oldRows("optLogicPair"), "GID", p.getString("id"));
                JSONArray found = new JSONArray();
                if (pair != null) {
                    JSONArray nodes = pair.containsKey("optLogicRouteList") ? pair.getJSONArray("optLogicRouteList") : new JSONArray();
                    for (int i = 0; i < nodes.size(); i++) {
                        nodes.getJSONObject(i).put("sequence", i + 1);
                    }
                    found.add(new JSONObject(true).fluentPut("pairId", pair.get("GID")).fluentPut("pairName", pair.get("pairName"))
                            .fluentPut("adeviceName", nodes.isEmpty() ? pair.get("pairName") : nodes.getJSONObject(0).get("rootName"))
                            .fluentPut("optSectLogicRouteList", nodes));
                }
                return universal(200, "success", found);
            });
        }
        for (String search : new String[]{"/increase-res-search/", "/res-search/"}) {
            routes.put(search + "optRes/searchOptConjunctionByTermIds", (p, b) -> {
                List<String> ids = Arrays.asList(p.getString("termIds").split(","));
                return universal(200, "success", newRows("optConjunction").stream()
                        .filter(c -> ids.contains(((JSONObject) c).getString("resAId")) || ids.contains(((JSONObject) c).getString("resBId")))
                        .collect(java.util.stream.Collectors.toList()));
            });
        }
        // GIS: the old form resources around a position
        routes.put("/inc-im-sys/im/rm!getAroundMarks.interface", this::aroundMarks);
        // the located screens' nearby search (a pipe's wells, a mark stone path's stones)
        routes.put("/inc-im-sys/im/GIS!getResByPageAndLatLon.interface", this::resAround);
        // association deletion review (res_del_applies): the applications, what hangs on the resource, approve or reject
        for (String operation : new String[]{"/increase-res-operation/", "/res-operation/"}) {
            routes.put(operation + "resOptLog/selectResDelApply", (p, b) -> universal(200, "success", new JSONObject()
                    .fluentPut("content", list("res_del_applies").stream().filter(a -> inProvince(a, p)).collect(java.util.stream.Collectors.toList()))));
            routes.put(operation + "resOptLog/findRelatedRes", (p, b) -> universal(200, "success", related(p.getString("resId"), p.getString("reqDb"))));
            routes.put(operation + "resOptLog/applyAuthorized", (p, b) -> decideApply(p.getString("id"), "authorized"));
            routes.put(operation + "resOptLog/applyReject", (p, b) -> decideApply(p.getString("id"), "reject"));
            routes.put(operation + "resOptLog/addApply", this::addApply);
            routes.put(operation + "pub/cascadeDelete", this::cascadeDelete);
        }
        // a kept photo's bytes (the address that photo lists name: fastdfs/<filePath>)
        routes.put("/fastdfs/*", (p, b) -> {
            Object bytes = db.containsKey("res_photo_bytes") ? db.getJSONObject("res_photo_bytes").get(p.getString("@path").substring("/fastdfs/".length())) : null;
            return bytes == null ? null : Base64.getDecoder().decode((String) bytes);
        });
    }

    /*----------------------------------- log-in -----------------------------------*/

    /**
     * The password check, and the second factor for users that have one: without a code it
     * sends one (or says that the last is still valid), with a code it logs in.
     */
    private Object factorValidate(JSONObject p, String body) {
        JSONObject user = checkPassword(p.getString("username"), p.getString("password"));
        if (user == null) {
            return refused();
        }
        String phone = user.getString("phone");
        String code = p.getString("verifiCode");
        if (code != null && !code.isEmpty()) {
            return takeCode(phone, code) ? login(user) : fail(1014, "验证码错误");
        }
        if (!user.getBooleanValue("factor")) {
            return login(user);
        }
        String type = p.getString("type");
        boolean resend = "1".equals(type) || "2".equals(type);
        JSONObject answer = ok().fluentPut("login_type", 2).fluentPut("phone", phone)
                .fluentPut("sendType", resend ? Integer.parseInt(type) : 1);
        if (!resend && validCode(phone) != null) {
            return answer.fluentPut("ret", 2000).fluentPut("msg", "验证码还在有效期");
        }
        sendCode(phone);
        return answer;
    }

    /** The user whose password the encrypted text holds, or null. */
    private JSONObject checkPassword(String username, String encrypted) {
        JSONObject user = user(username);
        if (user == null || encrypted == null) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(db.getString("rsa_private_key"))));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            String password = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
            return password.equals(user.getString("password")) ? user : null;
        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject login(JSONObject user) {
        JSONObject answer = ok().fluentPut("login_type", 1);
        for (String key : new String[]{"id", "account", "name", "phone", "role", "area_id", "area_name",
                "county_id", "county_name", "full_org_name"}) {
            answer.put(key, user.get(key));
        }
        String session = Long.toHexString(random.nextLong());
        tokens.put(session, user.getString("account"));
        return answer.fluentPut("user_token", token(user)).fluentPut("access_token", token(user))
                .fluentPut("session_id", session).fluentPut("expire_in", "7200")
                .fluentPut("is_setAreaInfo", true).fluentPut("blocks", blocks(user));
    }

    private String token(JSONObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.getString("account"));
        return token;
    }

    private JSONObject refused() {
        return fail(1013, "帐号或密码不正确");
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new JSONObject().fluentPut("code", code).fluentPut("expires", System.currentTimeMillis() + 300_000));
        sms.put(phone, "您的验证码：" + code);
    }

    private String validCode(String phone) {
        JSONObject code = codes.get(phone);
        return code == null || code.getLongValue("expires") < System.currentTimeMillis() ? null : code.getString("code");
    }

    /** Whether the code is the phone's valid one; a code is used once. */
    private boolean takeCode(String phone, String code) {
        if (code != null && code.equals(validCode(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    private void resetPassword(JSONObject user) {
        String password = "Wo" + String.format("%06d", random.nextInt(1000000));
        user.put("password", password);
        sms.put(user.getString("phone"), "账号" + user.getString("account") + "的密码已重置，新密码：" + password);
    }

    /** By account or by phone. */
    private JSONObject user(String name) {
        for (JSONObject user : list("users")) {
            if (user.getString("account").equals(name) || user.getString("phone").equals(name)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject userById(String id) {
        for (JSONObject user : list("users")) {
            if (user.getString("id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    private JSONArray blocks(JSONObject user) {
        return user.containsKey("blocks") ? user.getJSONArray("blocks") : db.getJSONArray("blocks");
    }

    /*----------------------------------- home -----------------------------------*/

    /**
     * The user's to-dos between beginTime and endTime (yyyy-MM-dd, both days included), of one
     * status, system (sysId), app (appId) and with a keyword in the title when given, a page of them, and with isCount "1" the counts of open (db) and done
     * (yb) ones.
     */
    private Object todos(JSONObject p, String body) {
        JSONObject user = user(p.getString("userId"));
        String begin = first(p.getString("beginTime"), p.getString("startTime"));
        String end = first(p.getString("endTime"), "9999");
        List<JSONObject> found = new ArrayList<>();
        int open = 0;
        int done = 0;
        for (JSONObject todo : list("todos")) {
            String day = todo.getString("date").substring(0, 10);
            if (user == null || !user.getString("account").equals(todo.getString("account"))
                    || (begin != null && day.compareTo(begin) < 0) || day.compareTo(end) > 0) {
                continue;
            }
            // the to-do filter's system, app and keyword, when given
            if (!first(p.getString("sysId"), todo.getString("sysId")).equals(todo.getString("sysId"))
                    || !first(p.getString("appId"), todo.getString("appId")).equals(todo.getString("appId"))
                    || !todo.getString("title").contains(first(p.getString("keyword"), ""))) {
                continue;
            }
            if ("0".equals(todo.getString("status"))) {
                open++;
            } else {
                done++;
            }
            String status = p.getString("status");
            if (status == null || status.isEmpty() || status.equals(todo.getString("status"))) {
                found.add(todo);
            }
        }
        found.sort(Comparator.comparing((JSONObject t) -> t.getString("date")).reversed());
        JSONObject answer = ok().fluentPut("pending_list",
                page(found, p.getIntValue("page"), p.containsKey("size") ? p.getIntValue("size") : found.size()));
        if ("1".equals(p.getString("isCount"))) {
            answer.put("listCount", new JSONArray().fluentAdd(new JSONObject().fluentPut("dbCount", open).fluentPut("ybCount", done)));
        }
        return answer;
    }

    /*----------------------------------- apps -----------------------------------*/

    private JSONObject app(String id) {
        for (JSONObject app : list("apps")) {
            if (app.getString("app_id").equals(id)) {
                return app;
            }
        }
        return null;
    }

    private JSONArray apps(JSONArray ids) {
        JSONArray apps = new JSONArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject app = app(ids.getString(i));
            if (app != null) {
                apps.add(app);
            }
        }
        return apps;
    }

    /** The seed's three levels of app groups, each third level with its apps in full. */
    private JSONArray appGroups() {
        JSONArray groups = new JSONArray();
        for (JSONObject one : list("app_groups")) {
            JSONObject levelOne = new JSONObject(true).fluentPut("id", one.get("id")).fluentPut("name", one.get("name"));
            JSONArray twos = new JSONArray();
            int count = 0;
            for (Object two : one.getJSONArray("typeList")) {
                JSONObject levelTwo = new JSONObject(true).fluentPutAll((JSONObject) two);
                JSONArray threes = new JSONArray();
                for (Object three : ((JSONObject) two).getJSONArray("typeList")) {
                    JSONArray apps = apps(((JSONObject) three).getJSONArray("apps"));
                    count += apps.size();
                    threes.add(new JSONObject(true).fluentPut("id", ((JSONObject) three).get("id"))
                            .fluentPut("name", ((JSONObject) three).get("name")).fluentPut("appList", apps));
                }
                twos.add(levelTwo.fluentPut("typeList", threes));
            }
            groups.add(levelOne.fluentPut("count", count).fluentPut("typeList", twos));
        }
        return groups;
    }

    private Object homeApps(JSONObject p, String body) {
        JSONObject user = user(p.getString("account"));
        return user == null ? fail(1, "账号不存在")
                : ok().fluentPut("data", new JSONObject().fluentPut("common_apps", apps(user.getJSONArray("home_apps"))));
    }

    private Object saveApps(JSONObject p, String key) {
        JSONObject user = user(p.getString("account"));
        if (user == null) {
            return fail(1, "账号不存在");
        }
        user.put(key, p.getJSONArray("app_ids"));
        return ok();
    }

    /*----------------------------------- app shop -----------------------------------*/

    private JSONObject shop() {
        return db.getJSONObject("shop");
    }


    /** Three levels of groups (business or role), each third level with its apps in full. */
    private JSONArray shopGroups(JSONArray seed) {
        JSONArray ones = new JSONArray();
        for (Object one : seed) {
            JSONArray twos = new JSONArray();
            for (Object two : ((JSONObject) one).getJSONArray("typeList")) {
                JSONArray threes = new JSONArray();
                for (Object three : ((JSONObject) two).getJSONArray("typeList")) {
                    JSONArray apps = new JSONArray();
                    for (Object id : ((JSONObject) three).getJSONArray("apps")) {
                        apps.add(app((String) id));
                    }
                    threes.add(new JSONObject(true).fluentPut("id", ((JSONObject) three).get("id"))
                            .fluentPut("name", ((JSONObject) three).get("name")).fluentPut("appList", apps));
                }
                twos.add(new JSONObject(true).fluentPut("id", ((JSONObject) two).get("id"))
                        .fluentPut("name", ((JSONObject) two).get("name")).fluentPut("typeList", threes));
            }
            ones.add(new JSONObject(true).fluentPut("id", ((JSONObject) one).get("id"))
                    .fluentPut("name", ((JSONObject) one).get("name")).fluentPut("typeList", twos));
        }
        return ones;
    }

    /** The ids of the level-one groups and the apps under each. */
    private Map<String, List<String>> groupApps(JSONArray seed) {
        Map<String, List<String>> groups = new HashMap<>();
        for (Object one : seed) {
            List<String> ids = new ArrayList<>();
            for (Object two : ((JSONObject) one).getJSONArray("typeList")) {
                for (Object three : ((JSONObject) two).getJSONArray("typeList")) {
                    ids.addAll(((JSONObject) three).getJSONArray("apps").toJavaList(String.class));
                }
            }
            groups.put(((JSONObject) one).getString("id"), ids);
        }
        return groups;
    }

    private JSONArray types(JSONArray seed) {
        JSONArray types = new JSONArray();
        for (Object one : seed) {
            types.add(new JSONObject().fluentPut("cId", ((JSONObject) one).get("id")).fluentPut("cName", ((JSONObject) one).get("name")));
        }
        return types;
    }

    /** The apps of the chosen business groups and of the chosen role groups (both, when both are chosen). */
    private Object condQueryApps(JSONObject p, String body) {
        List<String> types = p.containsKey("types") ? p.getJSONArray("types").toJavaList(String.class) : new ArrayList<>();
        List<String> roles = p.containsKey("roles") ? p.getJSONArray("roles").toJavaList(String.class) : new ArrayList<>();
        Map<String, List<String>> business = groupApps(db.getJSONArray("app_groups"));
        Map<String, List<String>> byRole = groupApps(shop().getJSONArray("role_groups"));
        JSONArray found = new JSONArray();
        for (JSONObject app : list("apps")) {
            String id = app.getString("app_id");
            boolean inType = types.stream().anyMatch(t -> business.getOrDefault(t, new ArrayList<>()).contains(id));
            boolean inRole = roles.stream().anyMatch(r -> byRole.getOrDefault(r, new ArrayList<>()).contains(id));
            if ((types.isEmpty() || inType) && (roles.isEmpty() || inRole) && (inType || inRole)) {
                found.add(app);
            }
        }
        return ok().fluentPut("data", found);
    }

    /** Apps by use, most used first. */
    private JSONArray ranking() {
        JSONArray ranking = new JSONArray();
        for (Object use : shop().getJSONArray("usage")) {
            JSONObject app = app(((JSONObject) use).getString("app_id"));
            ranking.add(new JSONObject(true).fluentPut("application", app.getString("app_name"))
                    .fluentPut("icon", app.getString("yellowLogo")).fluentPut("blueIcon", app.getString("blueLogo"))
                    .fluentPut("usetimes", ((JSONObject) use).getIntValue("usetimes")));
        }
        ranking.sort(Comparator.comparing((Object use) -> ((JSONObject) use).getIntValue("usetimes")).reversed());
        return ranking;
    }

    /** The app's details: its own fields, the shop's extra ones, its use count and the apps of its groups. */
    private Object appDetail(JSONObject p, String body) {
        JSONObject app = app(p.getString("app_id"));
        if (app == null) {
            return fail(1, "应用不存在");
        }
        String id = app.getString("app_id");
        JSONObject data = new JSONObject(true).fluentPut("version", app.get("version"))
                .fluentPut("description", app.get("description")).fluentPut("clientDescription", app.get("version_description"))
                .fluentPut("qrcode", BASE + "img/qr_" + id + ".png").fluentPut("count", 0);
        data.putAll(shop().getJSONObject("details").getJSONObject(id) == null ? new JSONObject() : shop().getJSONObject("details").getJSONObject(id));
        for (Object use : shop().getJSONArray("usage")) {
            if (id.equals(((JSONObject) use).getString("app_id"))) {
                data.put("count", ((JSONObject) use).getIntValue("usetimes"));
            }
        }
        JSONArray like = new JSONArray();
        for (JSONArray seed : new JSONArray[]{db.getJSONArray("app_groups"), shop().getJSONArray("role_groups")}) {
            for (List<String> ids : groupApps(seed).values()) {
                for (String other : ids) {
                    if (ids.contains(id) && !other.equals(id) && like.stream().noneMatch(l -> other.equals(((JSONObject) l).get("appId")))) {
                        JSONObject o = app(other);
                        like.add(new JSONObject(true).fluentPut("appId", other).fluentPut("appName", o.get("app_name"))
                                .fluentPut("blueLogo", o.get("blueLogo")).fluentPut("description", o.get("description")));
                    }
                }
            }
        }
        return ok().fluentPut("data", data.fluentPut("likeArr", like));
    }

    /** A small APK-named file: a zip holding the app's name, as the store's download. */
    private static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("assets/app.txt");
            // a fixed time, so that each download of the same path gives the same bytes
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(path.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    public static final int DOWNLOAD_PORT = 18091;
    private static boolean downloads;

    /**
     * The store's APK downloads (/apk/NAME) on their own port, once per JVM: com.sun.net.httpserver
     * names the length header "Content-length", and download clients that look it up by its exact
     * name (Aria) find no length. Answers each GET or HEAD with the file (or the asked range) and
     * "Content-Length".
     */
    private static synchronized void downloads() {
        if (downloads) {
            return;
        }
        downloads = true;
        Thread thread = new Thread(() -> {
            try (java.net.ServerSocket server = new java.net.ServerSocket(DOWNLOAD_PORT, 50, java.net.InetAddress.getByName("127.0.0.1"))) {
                while (true) {
                    try (java.net.Socket socket = server.accept()) {
                        InputStream in = socket.getInputStream();
                        StringBuilder head = new StringBuilder();
                        while (!head.toString().endsWith("\r\n\r\n")) {
                            int c = in.read();
                            if (c < 0) {
                                break;
                            }
                            head.append((char) c);
                        }
                        String[] request = head.toString().split(" ");
                        byte[] file = apk(request.length > 1 ? request[1] : "/");
                        // a range "bytes=FROM-" or "bytes=FROM-TO" gets its part (206)
                        Matcher range = Pattern.compile("(?i)\r\nRange: *bytes=(\\d+)-(\\d*)").matcher(head);
                        boolean partial = range.find();
                        int from = partial ? Integer.parseInt(range.group(1)) : 0;
                        int to = partial && !range.group(2).isEmpty() ? Math.min(file.length - 1, Integer.parseInt(range.group(2))) : file.length - 1;
                        OutputStream out = socket.getOutputStream();
                        out.write(((partial ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + file.length
                                : "HTTP/1.1 200 OK") + "\r\nContent-Type: application/vnd.android.package-archive\r\nContent-Length: "
                                + (to - from + 1) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                        if (!"HEAD".equals(request[0])) {
                            out.write(file, from, to - from + 1);
                        }
                        out.flush();
                    } catch (IOException e) {
                        System.out.println("backend downloads: " + e);
                    }
                }
            } catch (IOException e) {
                System.out.println("backend: downloads port " + DOWNLOAD_PORT + " in use, using the one already there");
            }
        }, "backend-downloads");
        thread.setDaemon(true);
        thread.start();
    }

    /*----------------------------------- mine and debunk -----------------------------------*/

    private JSONObject mine() {
        return db.getJSONObject("mine");
    }

    /** The account's log-ins of the last days+1 days (days_ago 0 is today). */
    private List<JSONObject> logins(String account, int days) {
        List<JSONObject> found = new ArrayList<>();
        for (Object login : mine().getJSONArray("logins")) {
            if (((JSONObject) login).getString("account").equals(account) && ((JSONObject) login).getIntValue("days_ago") <= days) {
                found.add((JSONObject) login);
            }
        }
        return found;
    }

    private static int minutes(List<JSONObject> logins) {
        return logins.stream().mapToInt(l -> l.getIntValue("minutes")).sum();
    }

    /** The last seven days, oldest first, each with its log-in times. */
    private JSONArray loginWeek(String account) {
        JSONArray week = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int ago = 6; ago >= 0; ago--) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -ago);
            JSONArray times = new JSONArray();
            for (JSONObject login : logins(account, 6)) {
                if (login.getIntValue("days_ago") == ago) {
                    times.add(format.format(day.getTime()) + " " + login.getString("time"));
                }
            }
            week.add(new JSONObject(true).fluentPut("id", format.format(day.getTime())).fluentPut("value", times));
        }
        return week;
    }

    /** The account's place by log-in minutes among all users, or among those of its province. */
    private String rank(String account, boolean province) {
        JSONObject me = user(account);
        int place = 1;
        for (JSONObject other : list("users")) {
            if ((!province || other.getString("province").equals(me.getString("province")))
                    && minutes(logins(other.getString("account"), 100000)) > minutes(logins(account, 100000))) {
                place++;
            }
        }
        return String.valueOf(place);
    }

    /** The gesture's owner: by user id, or by account as the gesture change sends it. */
    private JSONObject gestureUser(String idOrAccount) {
        return userById(idOrAccount) != null ? userById(idOrAccount) : user(idOrAccount);
    }

    /** A feedback (multipart: user_id, content, phone and files); each file is kept as a picture address. */
    private Object feedback(JSONObject p, String body) {
        KitCodec.multipart(body, p);
        if (user(p.getString("user_id")) == null || p.getString("content") == null) {
            return fail(1, "反馈内容为空");
        }
        String id = Long.toHexString(random.nextLong());
        JSONArray shots = new JSONArray();
        Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
        while (file.find()) {
            shots.add(BASE + "img/feedback_" + id + "_" + shots.size() + ".png");
        }
        mine().getJSONArray("feedback").add(new JSONObject(true).fluentPut("id", id).fluentPut("user_id", p.getString("user_id"))
                .fluentPut("content", p.getString("content")).fluentPut("message", "")
                .fluentPut("feedback_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                .fluentPut("screenshot", shots).fluentPut("files", file.reset().results().map(m -> m.group(1)).collect(java.util.stream.Collectors.toList())));
        return ok();
    }

    private JSONObject complaint(String id) {
        for (Object item : db.getJSONArray("debunk")) {
            if (((JSONObject) item).getString("id").equals(id)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The complaints between startTime and endTime, newest or most liked first, items fromNum to toNum. */
    private Object complaints(JSONObject p, String body) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : db.getJSONArray("debunk")) {
            JSONObject item = (JSONObject) o;
            if (!item.containsKey("time")) {
                // the seed gives days before today and a clock time, so that the items fall in the asked month
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DATE, -item.getIntValue("days_ago"));
                item.put("time", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + item.getString("clock"));
            }
            if (item.getString("time").compareTo(p.getString("startTime")) >= 0 && item.getString("time").compareTo(p.getString("endTime")) <= 0) {
                found.add(new JSONObject(true).fluentPut("id", item.get("id")).fluentPut("msg_account", item.get("msg_account"))
                        .fluentPut("msg_nickname", item.get("msg_nickname")).fluentPut("msg_content", item.get("msg_content"))
                        .fluentPut("msg_time", item.get("time")).fluentPut("love_count", String.valueOf(item.getJSONArray("love").size()))
                        // 1: the asking user may still like it
                        .fluentPut("is_give", item.getJSONArray("love").contains(p.getString("userName")) ? 0 : 1));
            }
        }
        found.sort("LOVE_COUNT".equals(p.getString("orderBy"))
                ? Comparator.comparing((JSONObject c) -> Integer.parseInt(c.getString("love_count"))).reversed()
                : Comparator.comparing((JSONObject c) -> c.getString("msg_time")).reversed());
        int from = p.getIntValue("fromNum");
        return new JSONObject().fluentPut("code", "200").fluentPut("datas",
                new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(p.getIntValue("toNum"), found.size()))));
    }

    /*----------------------------------- resource module -----------------------------------*/

    /** The page's script: a button per module, per held resource and per device helper, each calling a bridge handler. */
    private static final String PORTAL_SCRIPT = String.join("\n",
            "function val(id) { return document.getElementById(id).value; }",
            "function call(name, data) {",
            "  var out = document.getElementById('answer');",
            "  if (!window.WebViewJavascriptBridge) { out.textContent = name + '：桥未就绪'; return; }",
            "  out.textContent = name + '：已调用，无应答';",
            "  window.WebViewJavascriptBridge.callHandler(name, JSON.stringify(data), function (r) { out.textContent = name + ' → ' + r; });",
            "}",
            "function button(parent, text, name, data) {",
            "  var b = document.createElement('button');",
            "  b.textContent = text;",
            "  b.onclick = function () { call(name, typeof data === 'function' ? data() : data); };",
            "  parent.appendChild(b);",
            "}",
            "page.modules.forEach(function (m) { button(document.getElementById('modules'), m.name, 'joinModuleClick', m); });",
            "Object.keys(page.held).forEach(function (type) {",
            "  var line = document.createElement('p');",
            "  line.textContent = type + '：';",
            "  document.getElementById('held').appendChild(line);",
            "  button(line, '新增', 'pushToAdd', {type: type});",
            "  page.held[type].forEach(function (r) {",
            "    button(line, r.name, 'pushToDetail', {type: type, gid: r.gid});",
            "    if (['optConnectBox', 'optJntBox', 'rackOdf'].indexOf(type) >= 0) button(line, r.name + '面板', 'pushMoban', {type: type, gid: r.gid});",
            "  });",
            "});",
            "var tools = document.getElementById('tools');",
            "button(tools, '切换省份', 'changeDomainCode', function () { return {province: val('province')}; });",
            "button(tools, '拍照', 'cameraClick', {});",
            "button(tools, '扫码', 'scanClick', {});",
            "button(tools, '拨号', 'callClick', function () { return {number: val('number')}; });",
            "button(tools, '短信', 'smsClick', function () { return {number: val('number')}; });",
            "button(tools, '定位', 'getCoorsClick', {});",
            "button(tools, '导航', 'aMapNaviClick', function () { return {lat: val('lat'), lon: val('lon')}; });",
            "button(tools, '关闭', 'closeClick', {});");

    private long resIds = 1000;

    /**
     * The portal page that HomeActivity loads (user, type, reqDb, coor): the seed's res_portal
     * modules and the held template resources, each a button calling a handler of the bridge;
     * the last answer is shown under them.
     */
    private Object resPortal(JSONObject p, String body) {
        JSONObject held = new JSONObject(true);
        for (String type : db.getJSONObject("res_new").keySet()) {
            JSONArray rows = new JSONArray();
            for (Object row : newRows(type)) {
                if (inProvince((JSONObject) row, p)) {
                    rows.add(new JSONObject(true).fluentPut("gid", ((JSONObject) row).get("gid")).fluentPut("name", ((JSONObject) row).get("name")));
                }
            }
            held.put(type, rows);
        }
        String data = new JSONObject(true).fluentPut("modules", db.getJSONArray("res_portal")).fluentPut("held", held)
                .toJSONString().replace("</", "<\\/");
        String[] coor = String.valueOf(p.getString("coor")).split(",");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>掌上资源</title></head><body>"
                + "<h3>掌上资源</h3><p>" + html(p.getString("user")) + " · " + html(p.getString("reqDb")) + "</p>"
                + "<div id=\"modules\"></div><h4>资源</h4><div id=\"held\"></div><h4>工具</h4>"
                + "<p>省份 <input id=\"province\" value=\"北京\"> 号码 <input id=\"number\" value=\"13000000001\"></p>"
                + "<p>纬度 <input id=\"lat\" value=\"" + html(coor[0]) + "\"> 经度 <input id=\"lon\" value=\""
                + html(coor.length > 1 ? coor[1] : "") + "\"></p><div id=\"tools\"></div><pre id=\"answer\"></pre>"
                + "<script>var page = " + data + ";\n" + PORTAL_SCRIPT + "</script></body></html>";
    }

    private JSONObject resUser(String key, String value) {
        for (JSONObject user : list("res_users")) {
            if (user.getString(key).equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** pdaLogin!loginWithUsername: the user's map as the info text; powers1/powers2 in the quoted form the app unwraps. */
    private Object resLogin(JSONObject p, String body) {
        JSONObject user = resUser("username", JSON.parseObject(p.getString("jsonRequest")).getString("username"));
        if (user == null) {
            return baseBean("1", "用户不存在");
        }
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"UID", "username", "realname", "areaName", "areano", "areaflag", "userId", "phoneNumber"}) {
            info.put(key, user.get(key));
        }
        info.put("powers1", quoted(new JSONObject().fluentPut("powers", user.getString("powers"))));
        info.put("powers2", quoted(user.getJSONObject("rights")));
        return baseBean("0", info.toJSONString());
    }

    private static String quoted(JSONObject value) {
        return "\"" + value.toJSONString().replace("\"", "\\\"") + "\"";
    }

    private Object resChangeArea(JSONObject p, String body) {
        JSONObject user = resUser("UID", p.getString("UID"));
        if (user == null) {
            return baseBean("1", "用户不存在");
        }
        user.put("areano", JSON.parseObject(p.getString("jsonRequest")).getString("areano"));
        return baseBean("0", "设置成功");
    }

    /** noPasswordLogin: a new token for the account, and its region. */
    private Object resToken(JSONObject p, String body) {
        JSONObject user = resUser("username", p.getString("account"));
        if (user == null) {
            return universal(500, "用户不存在", "用户不存在");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.getString("username"));
        return universal(200, "success", new JSONObject(true).fluentPut("token", token).fluentPut("regionId", user.get("regionId")));
    }

    /** The held rows of an old properties form type (resLogicName); res_new holds the template types. */
    private JSONArray oldRows(String type) {
        return rows("res_old", type);
    }

    private JSONArray newRows(String type) {
        return rows("res_new", type);
    }

    private JSONArray rows(String store, String type) {
        if (type == null) {
            return new JSONArray();
        }
        if (!db.getJSONObject(store).containsKey(type)) {
            db.getJSONObject(store).put(type, new JSONArray());
        }
        return db.getJSONObject(store).getJSONArray(type);
    }

    /** rm!getCommonData: the rows whose fields hold each given search value, from row start (1 = first), limit of them. */
    private Object rmGet(JSONObject p, String body) {
        JSONObject request = JSON.parseObject(p.getString("jsonRequest"));
        String type = request.getString("resLogicName");
        List<JSONObject> found = new ArrayList<>();
        for (Object row : oldRows(type)) {
            if (matches((JSONObject) row, request, "resLogicName", "start", "limit", "isFather", "isAll")) {
                found.add(new JSONObject(true).fluentPutAll((JSONObject) row).fluentPut("resLogicName", type));
            }
        }
        int from = Math.min(found.size(), Math.max(1, request.getIntValue("start")) - 1);
        int limit = request.containsKey("limit") ? request.getIntValue("limit") : found.size();
        return baseBean("0", JSON.toJSONString(found.subList(from, Math.min(found.size(), from + limit))));
    }

    /** rm!insertCommonData / updateCommonData: the row kept under a new GID, or merged into the held one; info is the saved row in a list. */
    private Object rmSave(JSONObject p, boolean insert) {
        if (p.getString("jsonRequest").trim().startsWith("[")) {
            // several rows at once (the pole line's segments): each saved, info lists them all
            JSONArray saved = new JSONArray();
            for (Object each : JSON.parseArray(p.getString("jsonRequest"))) {
                JSONObject answer = (JSONObject) rmSave(new JSONObject(p).fluentPut("jsonRequest", JSON.toJSONString(each)), insert);
                if (!"0".equals(answer.getString("result"))) {
                    return answer;
                }
                saved.addAll(JSON.parseArray(answer.getString("info")));
            }
            return baseBean("0", saved.toJSONString());
        }
        JSONObject row = JSON.parseObject(p.getString("jsonRequest"));
        if ("opticTerm".equals(row.getString("resLogicName")) && !insert) {
            // a panel terminal's state (the panels' code, 1..12) kept on its port (resource)
            JSONObject term = find(newRows("optTerm"), "gid", row.getString("GID"));
            if (term == null) {
                return baseBean("1", "资源不存在");
            }
            for (String[] pair : TERM_STATES) {
                if (pair[0].equals(row.getString("oprStateId"))) {
                    term.put("oprStateId", pair[1]);
                }
            }
            return baseBean("0", JSON.toJSONString(new JSONArray().fluentAdd(row)));
        }
        JSONArray rows = oldRows(row.getString("resLogicName"));
        if (insert) {
            rows.add(row.fluentPut("GID", "R" + (++resIds)));
        } else {
            JSONObject held = find(rows, "GID", row.getString("GID"));
            if (held == null) {
                return baseBean("1", "资源不存在");
            }
            row = held.fluentPutAll(row);
        }
        return baseBean("0", JSON.toJSONString(new JSONArray().fluentAdd(row)));
    }

    private Object rmDelete(JSONObject p, String body) {
        JSONObject request = JSON.parseObject(p.getString("jsonRequest"));
        JSONArray rows = oldRows(request.getString("resLogicName"));
        JSONObject held = find(rows, "GID", request.getString("GID"));
        if (held == null) {
            return baseBean("1", "资源不存在");
        }
        rows.remove(held);
        return baseBean("0", "删除成功");
    }

    /** unionSearchPage (and unionSearchPubResource): a page (pageNum from 1) of the type's rows that hold each given value. */
    private Object unionSearchPage(JSONObject p, String body) {
        List<JSONObject> found = new ArrayList<>();
        for (Object row : newRows(p.getString("type"))) {
            if (matches((JSONObject) row, p, "@path", "reqDb", "code", "type", "pageNum", "pageSize") && inProvince((JSONObject) row, p)) {
                found.add((JSONObject) row);
            }
        }
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 15;
        return universal(200, "success", new JSONObject(true).fluentPut("content", page(found, p.getIntValue("pageNum") - 1, size))
                .fluentPut("totalElements", found.size()));
    }

    /** unionSearchById: the row of that gid in a list (empty when none), in the given type or in any. */
    private Object unionSearchById(JSONObject p, String body) {
        if ("port".equals(p.getString("type")) && find(db.getJSONArray("res_obd"), "resId", p.getString("id")) != null) {
            // a splitter's ports, asked by the splitter's id (OBDPointActivity)
            return universal(200, "success", newRows("port").stream().filter(port -> p.getString("id").equals(((JSONObject) port).getString("superResId")))
                    .collect(java.util.stream.Collectors.toList()));
        }
        JSONObject module = "module".equals(p.getString("type")) ? find(oldRows("module"), "GID", p.getString("id")) : null;
        if (module != null) {
            // a panel's module, held in the old form, as the template service names it (PointActivity's module note)
            return universal(200, "success", new JSONArray().fluentAdd(new JSONObject(true).fluentPutAll(module).fluentPut("gid", module.get("GID"))));
        }
        JSONArray found = new JSONArray();
        String type = p.getString("type");
        for (String each : type == null || type.isEmpty() ? new ArrayList<>(db.getJSONObject("res_new").keySet()) : Arrays.asList(type)) {
            JSONObject row = find(newRows(each), "gid", p.getString("id"));
            if (row != null && inProvince(row, p)) {
                found.add(row);
            }
        }
        return universal(200, "success", found);
    }

    /** unionEqpApi/addUnionEqp / updateUnionEqp {resType, datas:[row]}: data.GID is the saved row's gid. */
    private Object unionSave(JSONObject p, boolean insert) {
        JSONObject module = "module".equals(p.getString("resType")) && !insert ? find(oldRows("module"), "GID", p.getJSONArray("datas").getJSONObject(0).getString("gid")) : null;
        if (module != null) {
            // a panel's module (its note), held in the old form
            JSONObject row = new JSONObject(true).fluentPutAll(p.getJSONArray("datas").getJSONObject(0));
            row.remove("gid");
            module.putAll(row);
            return universal(200, "success", new JSONObject().fluentPut("GID", module.get("GID")));
        }
        JSONArray rows = newRows(p.getString("resType"));
        JSONObject row = p.getJSONArray("datas").getJSONObject(0);
        if (insert) {
            row.put("gid", "R" + (++resIds));
            for (String key : p.keySet()) {
                // what the form was opened under (reqDb, positId, a parent's id ...) is kept with the row
                if (!key.startsWith("@") && !Arrays.asList("resType", "datas").contains(key)) {
                    row.putIfAbsent(key, p.get(key));
                }
            }
            rows.add(row);
        } else {
            JSONObject held = find(rows, "gid", row.getString("gid"));
            if (held == null) {
                return universal(500, "资源不存在", null);
            }
            row = held.fluentPutAll(row);
        }
        return universal(200, "success", new JSONObject().fluentPut("GID", row.get("gid")));
    }

    private Object unionDelete(JSONObject p, String body) {
        JSONArray rows = newRows(p.getString("resType"));
        for (Object item : p.getJSONArray("datas")) {
            JSONObject held = find(rows, "gid", ((JSONObject) item).getString("gid"));
            if (held == null) {
                return universal(500, "删除失败", new JSONObject().fluentPut("MESS", "资源不存在"));
            }
            int hanging = related(held.getString("gid"), p.getString("reqDb")).size();
            if (hanging > 0) { // occupied: the user may apply for a cascade deletion (resOptLog/addApply)
                return universal(500, "删除失败", new JSONObject().fluentPut("MESS", "资源被" + hanging + "个资源占用，删除失败"));
            }
            rows.remove(held);
        }
        return universal(200, "success", new JSONObject());
    }

    /** eqpApi/updateOprState: the fibre routes that hang on the resource; this server holds none, so the list is empty. */
    private Object updateOprState(JSONObject p, String body) {
        return find(newRows(p.getString("resType")), "gid", p.getString("gid")) == null ? universal(500, "资源不存在", null)
                : universal(200, "success", new JSONObject().fluentPut("optPairRouterList", new JSONArray()));
    }

    private Object confirmOprState(JSONObject p, String body) {
        JSONObject held = find(newRows(p.getString("resType")), "gid", p.getString("gid"));
        if (held == null) {
            return universal(500, "资源不存在", null);
        }
        held.put("oprStateId", p.get("oprStateId"));
        return universal(200, "success", null);
    }

    private Object batchOprState(JSONObject p, String body) {
        int changed = 0;
        for (Object gid : p.getJSONArray("gidList")) {
            JSONObject held = find(newRows(p.getString("resType")), "gid", String.valueOf(gid));
            if (held != null) {
                held.put("oprStateId", p.get("oprStateId"));
                changed++;
            }
        }
        return universal(200, "success", changed);
    }

    /** spcApi/modifyLonAndLat {segmId, lat, lon}: moves the held resource or address segment of that id. */
    private Object modifyLonAndLat(JSONObject p, String body) {
        JSONObject segm = find(db.getJSONArray("res_bldg_addresses"), "segmId", p.getString("segmId"));
        if (segm != null) {
            segm.fluentPut("lat", p.get("lat")).put("lon", p.get("lon"));
            return universal(200, "success", null);
        }
        for (String type : db.getJSONObject("res_new").keySet()) {
            JSONObject held = find(newRows(type), "gid", p.getString("segmId"));
            if (held != null) {
                held.fluentPut("lat", p.get("lat")).put("lon", p.get("lon"));
                return universal(200, "success", null);
            }
        }
        return universal(500, "资源不存在", null);
    }

    /** unionEditApi/editRes {resType, datas (JSON text or list of rows with gid)}: merges each row into the held one. */
    private Object editRes(JSONObject p, String body) {
        Object datas = p.get("datas");
        JSONArray items = datas instanceof String ? JSON.parseArray((String) datas) : (JSONArray) datas;
        for (Object item : items) {
            JSONObject held = find(newRows(p.getString("resType")), "gid", ((JSONObject) item).getString("gid"));
            if (held == null) {
                return universal(500, "资源不存在", null);
            }
            held.putAll((JSONObject) item);
        }
        return universal(200, "success", null);
    }

    /**
     * The template resources that hang on the resource (a field other than gid holds its id),
     * each with its type (resType) and isInRange: "1" when it is in the asking province, else "0".
     */
    private JSONArray related(String gid, String reqDb) {
        JSONArray found = new JSONArray();
        for (String type : db.getJSONObject("res_new").keySet()) {
            for (Object item : newRows(type)) {
                JSONObject row = (JSONObject) item;
                if (gid != null && !gid.equals(row.getString("gid")) && row.values().stream().anyMatch(v -> gid.equals(String.valueOf(v)))) {
                    found.add(new JSONObject(true).fluentPutAll(row).fluentPut("resType", type)
                            .fluentPut("isInRange", reqDb == null || reqDb.equals(row.getString("reqDb")) ? "1" : "0"));
                }
            }
        }
        return found;
    }

    /** pub/cascadeDelete {resType, gid}: deletes the resource and what hangs on it; refused when some of that is another province's. */
    private Object cascadeDelete(JSONObject p, String body) {
        JSONArray rows = newRows(p.getString("resType"));
        JSONObject held = find(rows, "gid", p.getString("gid"));
        if (held == null || !inProvince(held, p)) {
            return universal(500, "删除失败", "资源不存在");
        }
        JSONArray hanging = related(held.getString("gid"), p.getString("reqDb"));
        if (hanging.stream().anyMatch(r -> "0".equals(((JSONObject) r).getString("isInRange")))) {
            return universal(500, "删除失败", "关联资源不在本省范围内，不能删除");
        }
        for (Object item : hanging) {
            newRows(((JSONObject) item).getString("resType")).remove(find(newRows(((JSONObject) item).getString("resType")), "gid", ((JSONObject) item).getString("gid")));
        }
        rows.remove(held);
        return universal(200, "success", null);
    }

    /** resOptLog/addApply {resType, resName, gid, provinceCode, createBy}: a pending application for the resource's cascade deletion, for that province's review. */
    private Object addApply(JSONObject p, String body) {
        keep("res_del_applies", new JSONObject(true).fluentPut("id", String.valueOf(++resIds)).fluentPut("resType", p.get("resType"))
                .fluentPut("gid", p.get("gid")).fluentPut("resName", p.get("resName"))
                .fluentPut("resChName", db.getJSONObject("res_type_names").getString(p.getString("resType"))).fluentPut("createBy", p.get("createBy"))
                .fluentPut("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                .fluentPut("authorized", 0).fluentPut("reject", 0).fluentPut("reqDb", p.get("provinceCode")));
        return universal(200, "success", null);
    }

    /** resOptLog/applyAuthorized / applyReject {id}: the application is decided (authorized or reject set to 1). */
    private Object decideApply(String id, String decision) {
        JSONObject apply = find(db.getJSONArray("res_del_applies"), "id", id);
        if (apply == null) {
            return universal(500, "申请不存在", null);
        }
        apply.put(decision, 1);
        return universal(200, "success", null);
    }

    /**
     * rm!getAroundMarks {markRequest.lat, .lon, .radius (m), .markResType: types joined by ","; none
     * for all}: info is the map's view, list_d the held old form resources within the radius, nearest first.
     */
    private Object aroundMarks(JSONObject p, String body) {
        double lat = p.getDoubleValue("markRequest.lat");
        double lon = p.getDoubleValue("markRequest.lon");
        List<String> types = Arrays.asList(String.valueOf(p.getOrDefault("markRequest.markResType", "")).split(","));
        List<JSONObject> points = new ArrayList<>();
        for (String type : db.getJSONObject("res_old").keySet()) {
            if (!types.get(0).isEmpty() && !types.contains(type)) {
                continue;
            }
            for (Object item : oldRows(type)) {
                JSONObject row = (JSONObject) item;
                if (row.get("lat") == null || row.get("lon") == null) {
                    continue;
                }
                double distance = metres(lat, lon, row.getDoubleValue("lat"), row.getDoubleValue("lon"));
                if (distance <= p.getDoubleValue("markRequest.radius")) {
                    String name = row.keySet().stream().filter(k -> k.endsWith("Name")).findFirst().map(row::getString).orElse("");
                    points.add(new JSONObject(true).fluentPut("markResId", row.get("GID")).fluentPut("markName", name)
                            .fluentPut("markResType", type).fluentPut("markSLat", row.getString("lat"))
                            .fluentPut("markSLon", row.getString("lon")).fluentPut("distance", Math.round(distance)));
                }
            }
        }
        points.sort(Comparator.comparing((JSONObject point) -> point.getLongValue("distance")));
        return baseBean("0", new JSONObject(true).fluentPut("list_d", points).fluentPut("list_x", new JSONArray()).toJSONString());
    }

    /**
     * GIS!getResByPageAndLatLon {resLogicName: well | markStone, lat, lon, radius (m), start (1 = first), limit}: info is
     * {TYPEList: the held rows of the type within the radius, SEGMENTList: the segments (pipeSegment, markStoneSegment) that end at them}.
     */
    private Object resAround(JSONObject p, String body) {
        JSONObject request = JSON.parseObject(p.getString("jsonRequest"));
        String type = request.getString("resLogicName");
        String segment = "well".equals(type) ? "pipeSegment" : type + "Segment";
        List<JSONObject> found = new ArrayList<>();
        for (Object item : oldRows(type)) {
            JSONObject row = (JSONObject) item;
            if (row.get("lat") != null && row.get("lon") != null && metres(request.getDoubleValue("lat"), request.getDoubleValue("lon"),
                    row.getDoubleValue("lat"), row.getDoubleValue("lon")) <= request.getDoubleValue("radius")) {
                found.add(new JSONObject(true).fluentPutAll(row).fluentPut("resLogicName", type));
            }
        }
        int from = Math.min(found.size(), Math.max(1, request.getIntValue("start")) - 1);
        List<JSONObject> page = found.subList(from, Math.min(found.size(), from + (request.containsKey("limit") ? request.getIntValue("limit") : found.size())));
        List<Object> ids = new ArrayList<>();
        page.forEach(row -> ids.add(row.get("GID")));
        JSONArray segments = new JSONArray();
        for (Object item : oldRows(segment)) {
            if (((JSONObject) item).values().stream().anyMatch(ids::contains)) {
                segments.add(new JSONObject(true).fluentPutAll((JSONObject) item).fluentPut("resLogicName", segment));
            }
        }
        return baseBean("0", new JSONObject(true).fluentPut(type + "List", page).fluentPut(segment + "List", segments).toJSONString());
    }

    /** The distance in metres between two positions (haversine on a 6371 km sphere). */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** unionMiddleSearch {resType: segmentAddr, addressName, segmTypes (a level, or ""), pageNum from 0, pageSize}: the province's standard addresses. */
    private Object searchAddresses(JSONObject p, String body) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject address : list("res_addresses")) {
            if (inProvince(address, p) && address.getString("addressName").contains(p.getString("addressName"))
                    && (p.getString("segmTypes").isEmpty() || p.getString("segmTypes").equals(address.getString("segmType")))) {
                found.add(address);
            }
        }
        return universal(200, "success", new JSONObject().fluentPut("content", page(found, p.getIntValue("pageNum"), p.getIntValue("pageSize"))));
    }

    /**
     * unionSearch/unionSearch {resType: segmentEqpRack | segmentEqpConbox | segmentEqpJntbox,
     * queryConditions: [{<box>Id: id}, ...]}: the addresses bound to that box, each binding (gid)
     * with its address's fields.
     */
    private Object boundAddresses(JSONObject p, String body) {
        String id = null;
        for (Object condition : p.getJSONArray("queryConditions")) {
            for (Map.Entry<String, Object> entry : ((JSONObject) condition).entrySet()) {
                if (entry.getKey().endsWith("Id")) {
                    id = String.valueOf(entry.getValue());
                }
            }
        }
        JSONArray found = new JSONArray();
        for (JSONObject binding : list("res_addr_bindings")) {
            JSONObject address = find(db.getJSONArray("res_addresses"), "segmId", binding.getString("addrSegmId"));
            if (binding.getString("resId").equals(id) && address != null) {
                found.add(new JSONObject(true).fluentPutAll(address).fluentPutAll(binding));
            }
        }
        return universal(200, "success", new JSONObject().fluentPut("content", found));
    }

    /** middlePlatForm/addMiddlePlatFormRes {resType: segmentEqp, datas: [{resType, resId, resName, addrSegmType, addrSegmId}]}: each binding kept. */
    private Object bindAddresses(JSONObject p, String body) {
        for (Object item : p.getJSONArray("datas")) {
            JSONObject binding = (JSONObject) item;
            if (find(db.getJSONArray("res_addresses"), "segmId", binding.getString("addrSegmId")) == null) {
                return universal(500, "标准地址不存在", null);
            }
            keep("res_addr_bindings", new JSONObject(true).fluentPut("gid", "B" + (++resIds)).fluentPutAll(binding));
        }
        return universal(200, "success", null);
    }

    /** middlePlatForm/deleteMiddlePlatFormRes {datas: [{gid}]}: the bindings dropped. */
    private Object unbindAddresses(JSONObject p, String body) {
        for (Object item : p.getJSONArray("datas")) {
            JSONObject binding = find(db.getJSONArray("res_addr_bindings"), "gid", ((JSONObject) item).getString("gid"));
            if (binding == null) {
                return universal(500, "关联不存在", null);
            }
            db.getJSONArray("res_addr_bindings").remove(binding);
        }
        return universal(200, "success", null);
    }

    /** The cores (optPair) of a cable section. */
    private JSONArray pairsOf(String sectId) {
        JSONArray pairs = new JSONArray();
        for (Object pair : newRows("optPair")) {
            if (((JSONObject) pair).getString("optSectId").equals(sectId)) {
                pairs.add(pair);
            }
        }
        return pairs;
    }

    /**
     * The province's other cable sections that share `shared` of the section's two ends
     * (beginId, endId; sectIdOld is the section itself): 2 for side by side, 1 for end to end.
     */
    private JSONArray mergeable(JSONObject p, int shared) {
        List<String> ends = Arrays.asList(p.getString("beginId"), p.getString("endId"));
        JSONArray found = new JSONArray();
        for (Object item : newRows("optSect")) {
            JSONObject sect = (JSONObject) item;
            int common = (ends.contains(sect.getString("beginId")) ? 1 : 0) + (ends.contains(sect.getString("endId")) ? 1 : 0);
            if (common == shared && inProvince(sect, p) && !sect.getString("gid").equals(p.getString("sectIdOld"))) {
                found.add(new JSONObject(true).fluentPutAll(sect).fluentPut("resId", sect.get("gid")).fluentPut("resName", sect.get("name"))
                        .fluentPut("sname", sect.get("beginName")).fluentPut("ename", sect.get("endName"))
                        .fluentPut("cableSectionLength", sect.get("length")));
            }
        }
        return found;
    }

    /** eqpApi/updateOptSectMergeTra {optSectIdA, optSectIdB, newSectName, length}: A then runs from its far end to B's, B goes. */
    private Object mergeEndToEnd(JSONObject p, String body) {
        JSONObject a = find(newRows("optSect"), "gid", p.getString("optSectIdA"));
        JSONObject b = find(newRows("optSect"), "gid", p.getString("optSectIdB"));
        if (a == null || b == null) {
            return universal(500, "光缆段不存在", null);
        }
        String joint = Arrays.asList(b.getString("beginId"), b.getString("endId")).contains(a.getString("endId")) ? "end" : "begin";
        boolean bFromJoint = b.getString("beginId").equals(a.getString(joint + "Id"));
        if (!bFromJoint && !b.getString("endId").equals(a.getString(joint + "Id"))) {
            return universal(500, "两条光缆段不相连，不能合并", null);
        }
        String far = bFromJoint ? "end" : "begin";
        a.fluentPut(joint + "Id", b.get(far + "Id")).fluentPut(joint + "Name", b.get(far + "Name"))
                .fluentPut("name", p.get("newSectName")).put("length", p.get("length"));
        newRows("optPair").removeAll(pairsOf(b.getString("gid")));
        newRows("optSect").remove(b);
        return universal(200, "success", null);
    }

    /** eqpApi/updateOptSectMergeVer {optSectIdA, optSectIdB, optSectName}: B's cores join A between the same ends, B goes. */
    private Object mergeSideBySide(JSONObject p, String body) {
        JSONObject a = find(newRows("optSect"), "gid", p.getString("optSectIdA"));
        JSONObject b = find(newRows("optSect"), "gid", p.getString("optSectIdB"));
        if (a == null || b == null) {
            return universal(500, "光缆段不存在", null);
        }
        for (Object pair : pairsOf(b.getString("gid"))) {
            ((JSONObject) pair).put("optSectId", a.get("gid"));
        }
        a.fluentPut("name", p.get("optSectName")).put("capacity", String.valueOf(a.getIntValue("capacity") + b.getIntValue("capacity")));
        newRows("optSect").remove(b);
        return universal(200, "success", null);
    }

    /** lineApi/initPairList {resId, capacity}: a section without cores gets capacity of them, numbered from 1. */
    private Object initPairs(JSONObject p, String body) {
        JSONObject sect = find(newRows("optSect"), "gid", p.getString("resId"));
        if (sect == null) {
            return universal(500, "光缆段不存在", null);
        }
        if (!pairsOf(sect.getString("gid")).isEmpty()) {
            return universal(200, "success", new JSONObject().fluentPut("status", 0).fluentPut("mess", "该光缆段已有纤芯"));
        }
        for (int i = 1; i <= p.getIntValue("capacity"); i++) {
            newRows("optPair").add(new JSONObject(true).fluentPut("gid", "R" + (++resIds)).fluentPut("name", String.valueOf(i))
                    .fluentPut("reqDb", sect.get("reqDb")).fluentPut("optSectId", sect.get("gid")));
        }
        return universal(200, "success", new JSONObject().fluentPut("status", 1));
    }

    /**
     * A page (pageNum from 1) of the held old form rows of the type whose name holds resName, or
     * that pass the device passResId (passResIds), or that run from beginResId / to endResId;
     * each as {id key: GID, name key: its name}.
     */
    private Object opticalPage(JSONObject p, String type, String idKey, String nameKey, String nameField) {
        List<JSONObject> found = new ArrayList<>();
        for (Object item : oldRows(type)) {
            JSONObject row = (JSONObject) item;
            boolean match = p.containsKey("passResId") ? row.getJSONArray("passResIds") != null && row.getJSONArray("passResIds").contains(p.getString("passResId"))
                    : p.containsKey("resName") ? String.valueOf(row.get(nameField)).contains(p.getString("resName"))
                    : (!p.containsKey("beginResId") || p.getString("beginResId").equals(row.getString("beginResId")))
                    && (!p.containsKey("endResId") || p.getString("endResId").equals(row.getString("endResId")));
            if (match) {
                found.add(new JSONObject(true).fluentPut(idKey, row.get("GID")).fluentPut(nameKey, row.get(nameField)));
            }
        }
        return universal(200, "success", new JSONObject().fluentPut("content", page(found, p.getIntValue("pageNum") - 1, p.getIntValue("pageSize"))));
    }

    /** lineApi/optTermOrModuleExchange {resType: shelf, aid, zid}: the two shelves exchange position and face. */
    private Object swapShelves(JSONObject p, String body) {
        if ("module".equals(p.getString("resType")) || "optTerm".equals(p.getString("resType"))) {
            return swapBusiness(p); // the panels' module swap and a terminal's whole business (ExchangePointActivity)
        }
        JSONObject a = find(oldRows("cnctShelf"), "GID", p.getString("aid"));
        JSONObject z = find(oldRows("cnctShelf"), "GID", p.getString("zid"));
        if (!"shelf".equals(p.getString("resType")) || a == null || z == null) {
            return universal(500, "对调的资源不存在", null);
        }
        for (String key : new String[]{"position", "faceInverse"}) {
            Object value = a.get(key);
            a.put(key, z.get(key));
            z.put(key, value);
        }
        return universal(200, "success", null);
    }

    /** Splitter ratios (the OBD's assetInfo) as inputs and outputs. */
    private static final Map<String, int[]> OBD_RATIOS = Map.ofEntries(Map.entry("25300201", new int[]{1, 2}), Map.entry("25300202", new int[]{1, 4}),
            Map.entry("25300203", new int[]{1, 8}), Map.entry("25300204", new int[]{1, 16}), Map.entry("25300205", new int[]{1, 32}),
            Map.entry("25300206", new int[]{1, 64}), Map.entry("25300207", new int[]{1, 128}), Map.entry("25300211", new int[]{2, 8}),
            Map.entry("25300212", new int[]{2, 16}), Map.entry("25300213", new int[]{2, 32}), Map.entry("25300214", new int[]{2, 64}));

    /** eqpApi/initResPort {resId: a splitter (res_obd)}: its free input (310) and output (311) ports as its ratio gives them. */
    private Object initObdPorts(JSONObject p, String body) {
        JSONObject obd = find(db.getJSONArray("res_obd"), "resId", p.getString("resId"));
        int[] ratio = obd == null ? null : OBD_RATIOS.get(obd.getString("assetInfo"));
        if (ratio == null) {
            return universal(500, "分光器不存在或分光比为空", null);
        }
        if (newRows("port").stream().anyMatch(port -> obd.getString("resId").equals(((JSONObject) port).getString("superResId")))) {
            return universal(500, "分光器端子已存在", null);
        }
        for (int i = 1; i <= ratio[0] + ratio[1]; i++) {
            boolean in = i <= ratio[0];
            int no = in ? i : i - ratio[0];
            newRows("port").add(new JSONObject(true).fluentPut("gid", "R" + (++resIds)).fluentPut("name", obd.get("resName") + (in ? "-IN" : "-OUT") + no)
                    .fluentPut("no", String.valueOf(no)).fluentPut("superResId", obd.get("resId")).fluentPut("resTypeId", in ? "310" : "311")
                    .fluentPut("oprStateId", "170001").fluentPut("reqDb", p.get("reqDb")));
        }
        return universal(200, "success", null);
    }

    /** eqpApi/in|outBindResPort and in|outUnbindResPort: each port (resId) bound to the terminal zid, or unbound when there is none. */
    private Object bindPorts(JSONArray binds) {
        for (Object item : binds) {
            JSONObject bind = (JSONObject) item;
            JSONObject port = find(newRows("port"), "gid", bind.getString("resId"));
            if (port == null) {
                return universal(500, "端子不存在", null);
            }
            if (bind.get("zid") == null) {
                port.remove("zid");
            } else {
                port.put("zid", bind.get("zid"));
            }
        }
        return universal(200, "success", null);
    }

    /**
     * lineApi/optTermOrModuleExchange {resType: optTerm (two terminals) or module (two modules, their terminals paired by
     * position), aid, zid}: each pair trades its business, state, the links' routes and the jumpers through it.
     */
    private Object swapBusiness(JSONObject p) {
        List<JSONObject[]> pairs = new ArrayList<>();
        if ("optTerm".equals(p.getString("resType"))) {
            pairs.add(new JSONObject[]{find(newRows("optTerm"), "gid", p.getString("aid")), find(newRows("optTerm"), "gid", p.getString("zid"))});
        }
        for (Object each : "module".equals(p.getString("resType")) ? newRows("optTerm") : new JSONArray()) {
            JSONObject a = (JSONObject) each;
            if (p.getString("aid").equals(a.getString("moduleId"))) {
                pairs.add(new JSONObject[]{a, newRows("optTerm").stream().map(t -> (JSONObject) t)
                        .filter(t -> p.getString("zid").equals(t.getString("moduleId")) && a.getString("position").equals(t.getString("position"))).findFirst().orElse(null)});
            }
        }
        if (pairs.isEmpty() || pairs.stream().anyMatch(pair -> pair[0] == null || pair[1] == null)) {
            return universal(500, "对调的资源不存在", null);
        }
        for (JSONObject[] pair : pairs) {
            String a = pair[0].getString("gid");
            String z = pair[1].getString("gid");
            Object state = pair[0].get("oprStateId");
            pair[0].put("oprStateId", pair[1].get("oprStateId"));
            pair[1].put("oprStateId", state);
            swapTerm(new JSONObject().fluentPut("originTerm", new JSONObject().fluentPut("termId", a)).fluentPut("swapTerm", new JSONObject().fluentPut("termId", z)), null);
            for (Object item : newRows("optLine")) {
                JSONObject line = (JSONObject) item;
                for (String end : new String[]{"aId", "zId"}) {
                    line.put(end, a.equals(line.getString(end)) ? z : z.equals(line.getString(end)) ? a : line.get(end));
                }
            }
        }
        return universal(200, "success", null);
    }

    /**
     * unionAiApi/uploadPhoto (multipart: photoFile, type): a photo of one row of a panel's terminals, read as square cells side
     * by side, each dark one (mean brightness under half) taken (p), each light one free (u); content as the recognition gives it.
     */
    private Object readPanelPhoto() {
        String file = multipart(new String(rawBody.get(), StandardCharsets.ISO_8859_1)).getString("@photoFile");
        BufferedImage photo = null;
        try {
            photo = file == null ? null : ImageIO.read(new java.io.ByteArrayInputStream(file.getBytes(StandardCharsets.ISO_8859_1)));
        } catch (IOException e) {
            // not a picture
        }
        if (photo == null || photo.getHeight() == 0) {
            return universal(500, "服务器内部错误", null);
        }
        int cells = Math.max(1, Math.round((float) photo.getWidth() / photo.getHeight()));
        int side = photo.getWidth() / cells;
        JSONArray row = new JSONArray();
        JSONArray classes = new JSONArray();
        for (int c = 0; c < cells; c++) {
            long sum = 0;
            for (int x = c * side; x < (c + 1) * side; x++) {
                for (int y = 0; y < photo.getHeight(); y++) {
                    int rgb = photo.getRGB(x, y);
                    sum += ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) / 3;
                }
            }
            String type = sum / ((long) side * photo.getHeight()) < 128 ? "p" : "u";
            classes.add(type);
            row.add(new JSONObject(true).fluentPut("class", type).fluentPut("left", c * side).fluentPut("right", (c + 1) * side)
                    .fluentPut("top", 0).fluentPut("bottom", photo.getHeight()));
        }
        return universal(200, "success", new JSONObject().fluentPut("content", new JSONObject(true)
                .fluentPut("IMG_LABELED", Base64.getEncoder().encodeToString(file.getBytes(StandardCharsets.ISO_8859_1)))
                .fluentPut("TXT_COORDINATED", row).fluentPut("MATRIX", new JSONArray().fluentAdd(classes))
                .fluentPut("TXT_COORDINATED_WITH_FIX", new JSONArray().fluentAdd(JSON.parseArray(row.toJSONString()))))); // a copy: the answer names each object once
    }

    /** Terminal states: the panels' own codes (1..12) and the ids the operation service takes. */
    private static final String[][] TERM_STATES = {{"1", "170001"}, {"2", "170002"}, {"3", "170003"}, {"4", "170005"}, {"5", "170007"},
            {"6", "170014"}, {"7", "170015"}, {"8", "160014"}, {"9", "160065"}, {"10", "170147"}, {"11", "170046"}, {"12", "170187"}};

    /**
     * lineApi/initModuleAndOpticTerm {data: name, eqpTypeId (302 ODF, 703 box, 704 ODB), eqpId, position, faceInverse
     * (3050001 front, 3050002 back), modelTotalRow x modelTotalCol modules of totalRow x totalCol terminals, modelNoRule,
     * modelNoDire}: the shelf, its modules and their free terminals are kept; data.shelfId.
     */
    private Object initShelf(JSONObject p, String body) {
        JSONObject data = p.getJSONObject("data");
        String box = Map.of("302", "1", "703", "2", "704", "3").get(String.valueOf(data.get("eqpTypeId")));
        String face = "3050002".equals(data.getString("faceInverse")) ? "2" : "1";
        if (box == null || data.getString("eqpId") == null) {
            return universal(500, "归属设备不存在", null);
        }
        for (Object item : oldRows("cnctShelf")) {
            JSONObject held = (JSONObject) item;
            if (data.getString("eqpId").equals(held.getString("eqpId_Id")) && String.valueOf(data.get("position")).equals(held.getString("position"))
                    && face.equals(held.getString("faceInverse"))) {
                return universal(500, "该位置已有列框", null);
            }
        }
        String rule = data.getString("modelNoRule");
        String dire = data.getString("modelNoDire");
        JSONObject shelf = new JSONObject(true).fluentPut("GID", "R" + (++resIds)).fluentPut("shelfName", data.get("name"))
                .fluentPut("eqpId_Type", box).fluentPut("eqpId_Id", data.get("eqpId")).fluentPut("position", String.valueOf(data.get("position")))
                .fluentPut("faceInverse", face).fluentPut("oprStateId", "3")
                .fluentPut("moduleRowQuantity", data.get("modelTotalRow")).fluentPut("moduleColumnQuantity", data.get("modelTotalCol"))
                .fluentPut("noRule", rule.substring(rule.length() - 1)).fluentPut("noDire", dire.substring(dire.length() - 1));
        oldRows("cnctShelf").add(shelf);
        int modules = data.getIntValue("modelTotalRow") * data.getIntValue("modelTotalCol");
        int terms = data.getIntValue("totalRow") * data.getIntValue("totalCol");
        for (int m = 1; m <= modules; m++) {
            JSONObject module = new JSONObject(true).fluentPut("GID", "R" + (++resIds)).fluentPut("moduleName", data.get("name") + ".M" + m)
                    .fluentPut("shelfName_Id", shelf.get("GID")).fluentPut("position", String.valueOf(m))
                    .fluentPut("moduleTubeRow", data.get("totalRow")).fluentPut("moduleTubeColumn", data.get("totalCol"));
            oldRows("module").add(module);
            for (int t = 1; t <= terms; t++) {
                newRows("optTerm").add(new JSONObject(true).fluentPut("gid", "R" + (++resIds)).fluentPut("name", module.get("moduleName") + "." + t)
                        .fluentPut("moduleId", module.get("GID")).fluentPut("position", String.valueOf(t)).fluentPut("oprStateId", "170001")
                        .fluentPut("reqDb", p.get("reqDb")));
            }
        }
        return universal(200, "success", new JSONObject(true).fluentPut("shelfId", shelf.get("GID")));
    }

    /** rm!queryPointsByCnctShelf {GID}: info is the shelf with its modules, each with its terminals (opticTerms, the state as the panels' code). */
    private Object shelfPoints(JSONObject p, String body) {
        JSONObject shelf = find(oldRows("cnctShelf"), "GID", JSON.parseObject(p.getString("jsonRequest")).getString("GID"));
        if (shelf == null) {
            return baseBean("1", "列框不存在");
        }
        JSONArray modules = new JSONArray();
        for (Object item : oldRows("module")) {
            JSONObject module = (JSONObject) item;
            if (shelf.getString("GID").equals(module.getString("shelfName_Id"))) {
                JSONArray terms = new JSONArray();
                for (Object each : newRows("optTerm")) {
                    JSONObject term = (JSONObject) each;
                    if (module.getString("GID").equals(term.getString("moduleId"))) {
                        String state = term.getString("oprStateId");
                        for (String[] pair : TERM_STATES) {
                            state = pair[1].equals(state) ? pair[0] : state;
                        }
                        terms.add(new JSONObject(true).fluentPut("GID", term.get("gid")).fluentPut("opticTermName", term.get("name")).fluentPut("termName", term.get("name"))
                                .fluentPut("position", term.get("position")).fluentPut("oprStateId", state));
                    }
                }
                modules.add(new JSONObject(true).fluentPutAll(module).fluentPut("opticTerms", terms));
            }
        }
        return baseBean("0", new JSONObject(true).fluentPutAll(shelf).fluentPut("modules", modules).toJSONString());
    }

    /** rm!getResByRfid {rfid}: the old form rows (of any type) that carry that label, each with its resLogicName. */
    private Object resByRfid(JSONObject p, String body) {
        String rfid = JSON.parseObject(p.getString("jsonRequest")).getString("rfid");
        JSONArray found = new JSONArray();
        for (String type : db.getJSONObject("res_old").keySet()) {
            for (Object row : oldRows(type)) {
                if (rfid != null && rfid.equals(((JSONObject) row).getString("rfid"))) {
                    found.add(new JSONObject(true).fluentPutAll((JSONObject) row).fluentPut("resLogicName", type));
                }
            }
        }
        return baseBean("0", found.toJSONString());
    }

    /** pubApi/scanQrCode {reqDb, code}: the template resource of the province that carries the QR code, as {resId, resType}. */
    private Object scanQrCode(JSONObject p, String body) {
        for (String type : db.getJSONObject("res_new").keySet()) {
            JSONObject row = find(newRows(type), "qrCode", p.getString("code"));
            if (row != null && inProvince(row, p)) {
                return universal(200, "success", new JSONObject(true).fluentPut("resId", row.get("gid")).fluentPut("resType", type));
            }
        }
        return universal(500, "未找到二维码对应的资源", null);
    }

    /** data!getData {resLogicName: rfidBatch, code}: whether the label is one of the issued batches' (res_rfid_batches). */
    private Object rfidBatch(JSONObject p) {
        String code = JSON.parseObject(p.getString("jsonRequest")).getString("code");
        for (JSONObject batch : list("res_rfid_batches")) {
            if (batch.getJSONArray("codes").contains(code)) {
                return baseBean("0", batch.getString("batch"));
            }
        }
        return baseBean("1", "该标签不在已发放的批次中");
    }

    /** resStat/searchAreaCacheByRegionId {cityRegionId}: the areas (res_regions) under that region, each with its code stats. */
    private Object areasOfRegion(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        for (JSONObject region : list("res_regions")) {
            if (region.getString("parentId").equals(p.getString("cityRegionId"))) {
                found.add(coded(new JSONObject(true).fluentPutAll(region), Arrays.asList(region.getString("regionId")), null));
            }
        }
        return universal(200, "success", found);
    }

    /** The ids of the regions `levels` steps under the region (1: its areas; 2: its cities' areas). */
    private List<String> areasUnder(String regionId, int levels) {
        List<String> found = new ArrayList<>();
        for (JSONObject region : list("res_regions")) {
            if (region.getString("parentId").equals(regionId)) {
                if (levels == 1) {
                    found.add(region.getString("regionId"));
                } else {
                    found.addAll(areasUnder(region.getString("regionId"), levels - 1));
                }
            }
        }
        return found;
    }

    private String regionName(String regionId) {
        JSONObject region = find(db.getJSONArray("res_regions"), "regionId", regionId);
        return region == null ? "" : region.getString("cityName");
    }

    /** The row with totalNum (template resources of the type, or of any, placed in the areas), codedNum (those with a qrCode) and per. */
    private JSONObject coded(JSONObject row, List<String> areas, String onlyType) {
        int total = 0;
        int coded = 0;
        for (String type : db.getJSONObject("res_new").keySet()) {
            for (Object item : onlyType == null || onlyType.equals(type) ? newRows(type) : new JSONArray()) {
                JSONObject resource = (JSONObject) item;
                if (areas.contains(resource.getString("regionId"))) {
                    total++;
                    coded += resource.getString("qrCode") == null || resource.getString("qrCode").isEmpty() ? 0 : 1;
                }
            }
        }
        return row.fluentPut("totalNum", total).fluentPut("codedNum", coded)
                .fluentPut("per", String.format(java.util.Locale.ROOT, "%.2f%%", total == 0 ? 0.0 : 100.0 * coded / total));
    }

    /** file/upload (multipart: file, userName, sysName, serviceId): keeps the photo's record; data.filePath names it. */
    private Object photoUpload(JSONObject p, String body) {
        // the body read byte for byte (ISO-8859-1), so that the file part's bytes are kept as sent
        JSONObject fields = multipart(new String(rawBody.get(), StandardCharsets.ISO_8859_1));
        if (fields.getString("file") == null || fields.getString("serviceId") == null) {
            return universal(500, "缺少文件或业务ID", null);
        }
        JSONObject photo = new JSONObject(true).fluentPut("serviceId", fields.get("serviceId"))
                .fluentPut("userName", fields.get("userName")).fluentPut("sysName", fields.get("sysName"))
                .fluentPut("filePath", "group1/M00/R" + (++resIds) + "_" + fields.getString("file"));
        keep("res_photos", photo);
        if (!db.containsKey("res_photo_bytes")) {
            db.put("res_photo_bytes", new JSONObject());
        }
        db.getJSONObject("res_photo_bytes").put(photo.getString("filePath"),
                Base64.getEncoder().encodeToString(fields.getString("@file").getBytes(StandardCharsets.ISO_8859_1)));
        return universal(200, "success", photo);
    }

    private Object photoList(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        for (JSONObject photo : list("res_photos")) {
            if (photo.getString("serviceId").equals(p.getString("serviceId"))) {
                found.add(photo);
            }
        }
        return universal(200, "success", new JSONObject().fluentPut("content", found));
    }

    private Object photoDelete(JSONObject p, String body) {
        JSONObject photo = find(db.getJSONArray("res_photos"), "filePath", p.getString("filePath"));
        if (photo == null) {
            return universal(500, "图片不存在", null);
        }
        db.getJSONArray("res_photos").remove(photo);
        if (db.containsKey("res_photo_bytes")) {
            db.getJSONObject("res_photo_bytes").remove(photo.getString("filePath"));
        }
        return universal(200, "success", null);
    }

    /**
     * The fields of a multipart/form-data body read as ISO-8859-1 (one char a byte): text parts by
     * name (as UTF-8 text), file parts by their file name, and a file's content under "@" + its name.
     */
    private static JSONObject multipart(String body) {
        JSONObject fields = new JSONObject(true);
        int end = body.indexOf("\r\n");
        for (String part : end < 0 ? new String[0] : body.split(Pattern.quote(body.substring(0, end)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (file.find()) {
                    fields.put("@" + name.group(1), value);
                }
                fields.put(name.group(1), file.find(0) ? file.group(1) : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /**
     * Whether the template resource belongs to the province database that the request names
     * (reqDb: each province's resources are kept apart); a request that names none sees all.
     */
    private static boolean inProvince(JSONObject row, JSONObject request) {
        String reqDb = request.getString("reqDb");
        return reqDb == null || reqDb.isEmpty() || reqDb.equals(row.getString("reqDb"));
    }

    /** Whether the row's field of each other request field that has a value holds that value (a part is enough); the server's own @ fields aside. */
    private static boolean matches(JSONObject row, JSONObject request, String... controls) {
        for (String key : request.keySet()) {
            String value = request.get(key) == null ? "" : String.valueOf(request.get(key));
            if (!Arrays.asList(controls).contains(key) && !key.startsWith("@") && !value.isEmpty()
                    && (row.get(key) == null || !String.valueOf(row.get(key)).contains(value))) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (Object row : rows) {
            if (value != null && value.equals(((JSONObject) row).getString(key))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JSONObject baseBean(String result, String info) {
        return new JSONObject(true).fluentPut("result", result).fluentPut("info", info);
    }

    private static JSONObject universal(int code, String msg, Object data) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }

    /*----------------------------------- resource module: building -----------------------------------*/

    /** spcApi/addAddrSegmEqp {resTypeId, resId, resName, addrSegmId}: the room holds the resource under a new relation id (segmEqpId). */
    private Object relateRoom(JSONObject p, String body) {
        JSONObject room = find(db.getJSONArray("res_bldg_addresses"), "segmId", p.getString("addrSegmId"));
        if (room == null || p.getString("resId") == null) {
            return universal(200, "success", new JSONObject(true).fluentPut("CODE", "500").fluentPut("MESS", room == null ? "房间不存在" : "缺少资源"));
        }
        String id = "SE" + (++resIds);
        room.fluentPut("segmEqpId", id).fluentPut("resId", p.get("resId")).fluentPut("resName", p.get("resName")).put("resTypeId", p.get("resTypeId"));
        JSONArray datas = new JSONArray();
        datas.add(new JSONObject(true).fluentPut("CODE", "200").fluentPut("GID", id));
        return universal(200, "success", new JSONObject(true).fluentPut("CODE", "200").fluentPut("DATAS", datas));
    }

    /**
     * spcApi/addAddrSegmEqpList {resTypeId, resId, datas: [{resName, addrSegmId: a floor}]}: the resource's cover rows (on the units)
     * are replaced by one per floor given, on the floor's unit (none given: it covers nothing); they keep its install floor (addrSegmId).
     */
    private Object coverFloors(JSONObject p, String body) {
        Object install = null;
        for (JSONObject segm : list("res_bldg_addresses")) {
            JSONArray covers = segm.getJSONArray("covers");
            for (int i = covers == null ? -1 : covers.size() - 1; i >= 0; i--) {
                if (covers.getJSONObject(i).getString("resId").equals(p.getString("resId"))) {
                    install = covers.getJSONObject(i).get("addrSegmId");
                    covers.remove(i);
                }
            }
        }
        for (Object item : p.getJSONArray("datas")) {
            JSONObject floor = find(db.getJSONArray("res_bldg_addresses"), "segmId", ((JSONObject) item).getString("addrSegmId"));
            JSONObject unit = find(db.getJSONArray("res_bldg_addresses"), "segmId", floor.getString("parentSegmId"));
            if (!unit.containsKey("covers")) {
                unit.put("covers", new JSONArray());
            }
            unit.getJSONArray("covers").add(new JSONObject(true).fluentPut("resId", p.get("resId")).fluentPut("resName", ((JSONObject) item).get("resName"))
                    .fluentPut("resTypeId", p.get("resTypeId")).fluentPut("segmId", floor.get("segmId")).fluentPut("addrSegmId", install));
        }
        return universal(200, "success", null);
    }

    /**
     * spcApi/findAddrSegmByScope: the segments of res_bldg_addresses whose name holds segmName, under parentSegmId, of segmType,
     * within radius metres of lat/lon; pageNum/pageSize -1 gives all. A building (180008) carries its bldg (resId, lat, lon).
     */
    private Object addressSegments(JSONObject p, String body) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject segm : list("res_bldg_addresses")) {
            if ((p.getString("segmName") == null || segm.getString("segmName").contains(p.getString("segmName")))
                    && (p.getString("parentSegmId") == null || p.getString("parentSegmId").equals(segm.getString("parentSegmId")))
                    && (p.getString("segmType") == null || p.getString("segmType").equals(segm.getString("segmType")))
                    && (p.getString("radius") == null || segm.getString("lat") != null && metres(p.getDoubleValue("lat"), p.getDoubleValue("lon"),
                    segm.getDoubleValue("lat"), segm.getDoubleValue("lon")) <= p.getDoubleValue("radius"))) {
                found.add(segm);
            }
        }
        int size = p.getIntValue("pageSize");
        List<JSONObject> content = size <= 0 ? found : page(found, p.getIntValue("pageNum") - 1, size);
        return universal(200, "success", new JSONObject(true).fluentPut("content", content).fluentPut("total", found.size()));
    }

    /**
     * resStat/getBldgResCount: the ports of the building bldgId (its bldg.ports states: avail occupied, fault, idle) counted (as
     * text, the screen shows them as they come) with their shares, and the shares of its floors that are covered and reached.
     */
    private Object buildingCounts(JSONObject p, String body) {
        JSONObject bldg = null;
        for (JSONObject segm : list("res_bldg_addresses")) {
            if (segm.getJSONObject("bldg") != null && segm.getJSONObject("bldg").getString("resId").equals(p.getString("bldgId"))) {
                bldg = segm;
            }
        }
        if (bldg == null) {
            return universal(500, "楼宇不存在", null);
        }
        JSONArray ports = bldg.getJSONObject("bldg").getJSONArray("ports");
        JSONObject counts = new JSONObject(true).fluentPut("total", String.valueOf(ports.size()));
        for (String state : new String[]{"avail", "fault", "idle"}) {
            int n = 0;
            for (Object port : ports) {
                n += state.equals(port) ? 1 : 0;
            }
            counts.fluentPut(state + "Num", String.valueOf(n)).put(state + "Rate", ports.isEmpty() ? 0 : n * 100.0 / ports.size());
        }
        List<JSONObject> floors = new ArrayList<>();
        List<String> under = new ArrayList<>(Arrays.asList(bldg.getString("segmId")));
        for (int i = 0; i < under.size(); i++) {
            for (JSONObject segm : list("res_bldg_addresses")) {
                if (under.get(i).equals(segm.getString("parentSegmId"))) {
                    under.add(segm.getString("segmId"));
                    if (segm.containsKey("covered")) {
                        floors.add(segm);
                    }
                }
            }
        }
        int covered = 0, reached = 0;
        for (JSONObject floor : floors) {
            covered += floor.getBooleanValue("covered") ? 1 : 0;
            reached += floor.getBooleanValue("reached") ? 1 : 0;
        }
        return universal(200, "success", counts.fluentPut("coverRate", floors.isEmpty() ? 0 : covered * 100.0 / floors.size())
                .fluentPut("reachRate", floors.isEmpty() ? 0 : reached * 100.0 / floors.size()));
    }

    /** spcApi/modifyBldc: the building bldgId's given fields (position, name, graph config) are kept; answers CODE/DATAS as the screen reads. */
    private Object modifyBuilding(JSONObject p, String body) {
        for (JSONObject segm : list("res_bldg_addresses")) {
            JSONObject bldg = segm.getJSONObject("bldg");
            if (bldg != null && bldg.getString("resId").equals(p.getString("bldgId"))) {
                for (String key : p.keySet()) {
                    if (!key.equals("reqDb") && !key.equals("bldgId")) {
                        bldg.put(key, p.get(key));
                    }
                }
                JSONArray datas = new JSONArray();
                datas.add(new JSONObject(true).fluentPut("CODE", "200").fluentPut("MESS", "success"));
                return universal(200, "success", new JSONObject(true).fluentPut("CODE", "200").fluentPut("DATAS", datas));
            }
        }
        return universal(500, "楼宇不存在", null);
    }

    /*----------------------------------- resource module: fibre, cable and map work -----------------------------------*/

    /**
     * rm!updateOptPairConnect [{GID: a core, optConjunctions: [{resA_Type, resA_Id, resB_Type, resB_Id (1 core, 2 terminal),
     * resAEqp_Id, resZEqp_Id: the device}]}]: the core's joins and those of the terminals named are replaced by the given ones;
     * each core's connectList is what joins it.
     */
    private Object connectPairs(JSONObject p, String body) {
        JSONArray joins = newRows("optConjunction");
        for (Object item : JSON.parseArray(p.getString("jsonRequest"))) {
            JSONObject entry = (JSONObject) item;
            List<String> ids = new ArrayList<>(Arrays.asList(entry.getString("GID")));
            for (Object each : entry.getJSONArray("optConjunctions")) {
                JSONObject join = (JSONObject) each;
                ids.addAll(Arrays.asList(join.getString("resA_Id"), join.getString("resB_Id")));
            }
            joins.removeIf(c -> ids.contains(((JSONObject) c).getString("resAId")) || ids.contains(((JSONObject) c).getString("resBId")));
            for (Object each : entry.getJSONArray("optConjunctions")) {
                JSONObject join = (JSONObject) each;
                joins.add(new JSONObject(true).fluentPut("gid", "R" + (++resIds))
                        .fluentPut("resAId", join.get("resA_Id")).fluentPut("resATypeId", "2".equals(join.getString("resA_Type")) ? "317" : "702")
                        .fluentPut("resBId", join.get("resB_Id")).fluentPut("resBTypeId", "2".equals(join.getString("resB_Type")) ? "317" : "702")
                        .fluentPut("superResId", join.get("resZEqp_Id")).fluentPut("cableId", join.get("resAEqp_Id")));
            }
        }
        for (Object item : newRows("optPair")) {
            JSONObject pair = (JSONObject) item;
            pair.put("connectList", new JSONArray(joins.stream().filter(c -> pair.getString("gid").equals(((JSONObject) c).getString("resAId"))
                    || pair.getString("gid").equals(((JSONObject) c).getString("resBId"))).collect(java.util.stream.Collectors.toList())));
        }
        return baseBean("0", "保存成功");
    }

    /** optRes/selectRelationByTermId {id, type}: what the port or core is in: a link's route (optLink), a logic pair (logicOptPair), a join (conjunction) or none. */
    private Object relationOf(JSONObject p, String body) {
        String id = p.getString("id");
        for (JSONObject link : list("res_optical_links")) {
            if (find(link.getJSONArray("optPairRouterList"), "eptId", id) != null) {
                return universal(200, "success", new JSONObject(true).fluentPut("linkType", "optLink").fluentPut("linkId", link.get("roadId")));
            }
        }
        for (Object item : oldRows("optLogicPair")) {
            JSONObject pair = (JSONObject) item;
            if (pair.containsKey("optLogicRouteList") && find(pair.getJSONArray("optLogicRouteList"), "nodeId", id) != null) {
                return universal(200, "success", new JSONObject(true).fluentPut("linkType", "logicOptPair").fluentPut("linkId", pair.get("GID")));
            }
        }
        boolean joined = newRows("optConjunction").stream().anyMatch(c -> id.equals(((JSONObject) c).getString("resAId")) || id.equals(((JSONObject) c).getString("resBId")));
        return universal(200, "success", new JSONObject(true).fluentPut("linkType", joined ? "conjunction" : "none"));
    }

    /** eqpResApi/findTermOptLineByShelfId {id: a shelf}: its terminals held in a jumper (optLine aId/zId), each with the other end (termId, linkId, shelfId). */
    private Object shelfJumpers(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        for (Object each : newRows("optTerm")) {
            JSONObject term = (JSONObject) each;
            JSONObject module = find(oldRows("module"), "GID", term.getString("moduleId"));
            if (module == null || !p.getString("id").equals(module.getString("shelfName_Id"))) {
                continue;
            }
            JSONArray ends = new JSONArray();
            for (Object item : newRows("optLine")) {
                JSONObject line = (JSONObject) item;
                String other = term.getString("gid").equals(line.getString("aId")) ? line.getString("zId") : term.getString("gid").equals(line.getString("zId")) ? line.getString("aId") : null;
                if (other != null) {
                    JSONObject end = find(newRows("optTerm"), "gid", other);
                    JSONObject endModule = end == null ? null : find(oldRows("module"), "GID", end.getString("moduleId"));
                    ends.add(new JSONObject(true).fluentPut("termId", other).fluentPut("linkId", line.get("gid")).fluentPut("shelfId", endModule == null ? null : endModule.get("shelfName_Id")));
                }
            }
            if (!ends.isEmpty()) {
                found.add(new JSONObject(true).fluentPut("termId", term.get("gid")).fluentPut("optLineRelation", ends));
            }
        }
        return universal(200, "success", found);
    }

    /** eqpResApi/findRoomByOdfId {id: an ODF (rackOdf)}: content, the rooms of the ODF's province (reqDb), the one it is placed in first. */
    private Object roomsOfOdf(JSONObject p, String body) {
        JSONObject odf = find(newRows("rackOdf"), "gid", p.getString("id"));
        if (odf == null) {
            return universal(500, "ODF不存在", null);
        }
        JSONArray found = new JSONArray();
        for (Object each : newRows("room")) {
            JSONObject room = (JSONObject) each;
            if (room.getString("reqDb") != null && room.getString("reqDb").equals(odf.getString("reqDb"))) {
                found.add(room.getString("gid").equals(odf.getString("positId")) ? 0 : found.size(), new JSONObject(true).fluentPut("gid", room.get("gid")).fluentPut("name", room.get("name")));
            }
        }
        return universal(200, "success", new JSONObject().fluentPut("content", found));
    }

    /** res/getOpeSectAndPortIdsByEqpId {id: a device}: the cable sections that begin or end there (gid, resName), each with the device's ports joined to its cores (ids; optConjunction). */
    private Object sectionsAtDevice(JSONObject p, String body) {
        String device = p.getString("id");
        JSONArray found = new JSONArray();
        for (Object item : newRows("optSect")) {
            JSONObject sect = (JSONObject) item;
            if (device != null && (device.equals(sect.getString("beginId")) || device.equals(sect.getString("endId")))) {
                JSONArray ids = new JSONArray();
                for (Object each : newRows("optConjunction")) {
                    JSONObject join = (JSONObject) each;
                    if (sect.getString("gid").equals(join.getString("cableId")) && device.equals(join.getString("superResId"))) {
                        ids.add("317".equals(join.getString("resATypeId")) ? join.get("resAId") : join.get("resBId"));
                    }
                }
                found.add(new JSONObject(true).fluentPut("gid", sect.get("gid")).fluentPut("resName", sect.get("name")).fluentPut("ids", ids));
            }
        }
        return universal(200, "success", found);
    }

    /** res/getCircuitAndPortIdsByEqpId {id: a device}: the circuits (seed res_circuits, each carried on optical roads roadIds) whose links pass ports of the device, each with those (gid, resName, ids). */
    private Object circuitsAtDevice(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        for (JSONObject circuit : list("res_circuits")) {
            JSONArray ids = new JSONArray();
            for (JSONObject link : list("res_optical_links")) {
                for (Object each : circuit.getJSONArray("roadIds").contains(link.getString("roadId")) ? link.getJSONArray("optPairRouterList") : new JSONArray()) {
                    JSONObject row = (JSONObject) each;
                    if ("317".equals(row.getString("eptTypeId")) && String.valueOf(p.get("id")).equals(row.getString("relateResId"))) {
                        ids.add(row.get("eptId"));
                    }
                }
            }
            if (!ids.isEmpty()) {
                found.add(new JSONObject(true).fluentPut("gid", circuit.get("gid")).fluentPut("resName", circuit.get("circuitName")).fluentPut("ids", ids));
            }
        }
        return universal(200, "success", found);
    }

    /** res/getPortsByEqpId {id: a device}: its shelves (old form cnctShelf) with their modules (rmeModuleList) and ports (opticTerms, termId). */
    private Object portsOf(JSONObject p, String body) {
        JSONArray shelves = new JSONArray();
        for (Object item : oldRows("cnctShelf")) {
            JSONObject shelf = (JSONObject) item;
            if (!shelf.getString("eqpId_Id").equals(p.getString("id"))) {
                continue;
            }
            JSONArray modules = new JSONArray();
            for (Object each : oldRows("module")) {
                JSONObject module = (JSONObject) each;
                if (shelf.getString("GID").equals(module.getString("shelfName_Id"))) {
                    JSONArray terms = new JSONArray();
                    for (Object one : newRows("optTerm")) {
                        JSONObject term = (JSONObject) one;
                        if (module.getString("GID").equals(term.getString("moduleId"))) {
                            terms.add(new JSONObject(true).fluentPut("termId", term.get("gid")).fluentPut("termName", term.get("name"))
                                    .fluentPut("position", term.get("position")).fluentPut("oprStateId", term.get("oprStateId")));
                        }
                    }
                    modules.add(new JSONObject(true).fluentPut("moduleId", module.get("GID")).fluentPut("resId", module.get("GID")).fluentPut("resName", module.get("moduleName")).fluentPut("position", module.get("position"))
                            .fluentPut("totalRow", module.get("moduleTubeRow")).fluentPut("totalCol", module.get("moduleTubeColumn")).fluentPut("opticTerms", terms));
                }
            }
            shelves.add(new JSONObject(true).fluentPut("shelfId", shelf.get("GID")).fluentPut("resId", shelf.get("GID")).fluentPut("position", shelf.get("position"))
                    .fluentPut("faceInverse", "2".equals(shelf.getString("faceInverse")) ? "3050002" : "3050001")
                    .fluentPut("totalRow", shelf.get("moduleRowQuantity")).fluentPut("totalCol", shelf.get("moduleColumnQuantity"))
                    .fluentPut("rmeModuleList", modules));
        }
        return universal(200, "success", shelves);
    }

    /** lineRes/findSwapTermState {oid, eid: two terminals}: each one's link (linkName) and route through it (or itself alone), seq when the route starts there. */
    private Object swapStates(JSONObject p, String body) {
        JSONObject states = new JSONObject(true);
        Object[] links = new Object[2];
        String[] ids = {p.getString("oid"), p.getString("eid")};
        for (int i = 0; i < 2; i++) {
            JSONObject term = find(newRows("optTerm"), "gid", ids[i]);
            if (term == null) {
                return universal(500, "端子不存在", null);
            }
            JSONArray route = new JSONArray();
            route.add(new JSONObject(true).fluentPut("eptId", ids[i]).fluentPut("eptName", term.get("name")));
            for (Object item : db.getJSONArray("res_optical_links")) {
                JSONObject link = (JSONObject) item;
                for (Object row : link.getJSONArray("optPairRouterList")) {
                    if (ids[i].equals(((JSONObject) row).getString("eptId"))) {
                        links[i] = link.get("linkId");
                        route = link.getJSONArray("optPairRouterList");
                    }
                }
            }
            states.put(i == 0 ? "originTerm" : "swapTerm", new JSONObject(true).fluentPut("termId", ids[i]).fluentPut("linkName", links[i]).fluentPut("route", route)
                    .fluentPut("seq", ids[i].equals(route.getJSONObject(0).getString("eptId"))).fluentPut("upTerm", new JSONObject().fluentPut("hasOptLine", false)));
        }
        for (String key : new String[]{"originTerm", "swapTerm"}) {
            states.getJSONObject(key).put("sameRouter", links[0] != null && links[0].equals(links[1]));
        }
        return universal(200, "success", states);
    }

    /** lineApi/swapTerm {originTerm, swapTerm: each with its termId as findSwapTermState gave it}: the two terminals trade places in the links' routes. */
    private Object swapTerm(JSONObject p, String body) {
        String a = p.getJSONObject("originTerm").getString("termId");
        String b = p.getJSONObject("swapTerm").getString("termId");
        JSONObject termA = find(newRows("optTerm"), "gid", a);
        JSONObject termB = find(newRows("optTerm"), "gid", b);
        if (termA == null || termB == null) {
            return universal(500, "端子不存在", null);
        }
        for (Object link : db.getJSONArray("res_optical_links")) {
            for (Object row : ((JSONObject) link).getJSONArray("optPairRouterList")) {
                JSONObject node = (JSONObject) row;
                JSONObject other = a.equals(node.getString("eptId")) ? termB : b.equals(node.getString("eptId")) ? termA : null;
                if (other != null) {
                    node.fluentPut("eptId", other.get("gid")).fluentPut("eptName", other.get("name"));
                }
            }
        }
        return universal(200, "success", null);
    }

    /** The held route rows: a link's (optPairRouterList, by linkId) or a logic pair's (optLogicRouteList, by its GID). */
    private JSONArray routeRows(String id, boolean logic) {
        JSONObject owner = logic ? find(oldRows("optLogicPair"), "GID", id) : find(db.getJSONArray("res_optical_links"), "linkId", id);
        return owner == null ? null : owner.getJSONArray(logic ? "optLogicRouteList" : "optPairRouterList");
    }

    /** The name of a port (optTerm) or core (optPair) by its id. */
    private Object nodeName(String id) {
        JSONObject held = find(newRows("optTerm"), "gid", id);
        held = held == null ? find(newRows("optPair"), "gid", id) : held;
        return held == null ? id : held.getOrDefault("pairNo", held.get("name"));
    }

    /**
     * lineApi/replaceOptLinkEpt {changeRouterList: [the row], optPairRouter: {eptId, eptTypeId}} and
     * replaceLogicOptPairEpt {changeOptLogicPairRoute: the node, optLogicPairRoute: {nodeId, nodeTypeId}}: the held row takes the new port or core.
     */
    private Object replaceNode(JSONObject p, boolean logic) {
        JSONObject old = logic ? p.getJSONObject("changeOptLogicPairRoute") : p.getJSONArray("changeRouterList").getJSONObject(0);
        JSONObject now = p.getJSONObject(logic ? "optLogicPairRoute" : "optPairRouter");
        String prefix = logic ? "node" : "ept";
        JSONArray rows = routeRows(old.getString(logic ? "pairId" : "linkId"), logic);
        JSONObject row = rows == null ? null : find(rows, prefix + "Id", old.getString(prefix + "Id"));
        if (row == null) {
            return universal(500, "路由节点不存在", null);
        }
        row.fluentPut(prefix + "Id", now.get(prefix + "Id")).fluentPut(prefix + "TypeId", now.get(prefix + "TypeId"))
                .fluentPut(prefix + "Name", nodeName(now.getString(prefix + "Id")));
        return universal(200, "success", null);
    }

    /** lineApi/insertOptLinkEpt {optPairRouter: {linkId}, changeRouterList} and insertLogicOptPairEpt {optLogicPairRoute: {pairId}, optLogicRouteList}: the route as sent, renumbered. */
    private Object insertNode(JSONObject p, boolean logic) {
        JSONObject node = p.getJSONObject(logic ? "optLogicPairRoute" : "optPairRouter");
        JSONArray rows = routeRows(node.getString(logic ? "pairId" : "linkId"), logic);
        if (rows == null) {
            return universal(500, "路由不存在", null);
        }
        rows.clear();
        rows.addAll(p.getJSONArray(logic ? "optLogicRouteList" : "changeRouterList"));
        for (int i = 0; i < rows.size(); i++) {
            rows.getJSONObject(i).put("sequence", i + 1);
        }
        return universal(200, "success", null);
    }

    /** rm!getEqutCable {cableStart_Id: a device}: the cable sections that begin or end there, as {GID, cableName, capacity}. */
    private Object cablesAt(JSONObject p, String body) {
        String device = JSON.parseObject(p.getString("jsonRequest")).getString("cableStart_Id");
        JSONArray found = new JSONArray();
        for (Object item : newRows("optSect")) {
            JSONObject sect = (JSONObject) item;
            if (device != null && (device.equals(sect.getString("beginId")) || device.equals(sect.getString("endId")))) {
                found.add(new JSONObject(true).fluentPut("GID", sect.get("gid")).fluentPut("cableName", sect.get("name")).fluentPut("capacity", sect.get("capacity")));
            }
        }
        return baseBean("0", found.toJSONString());
    }

    /** rm!createOptPair {cableSeg_Id, capacity}: the section's cores 1..capacity made, unless it has some. */
    private Object createPairs(JSONObject p, String body) {
        JSONObject request = JSON.parseObject(p.getString("jsonRequest"));
        JSONObject sect = find(newRows("optSect"), "gid", request.getString("cableSeg_Id"));
        if (sect == null || !pairsOf(sect.getString("gid")).isEmpty()) {
            return baseBean("1", sect == null ? "光缆段不存在" : "该光缆段已有纤芯");
        }
        for (int i = 1; i <= request.getIntValue("capacity"); i++) {
            newRows("optPair").add(new JSONObject(true).fluentPut("gid", "R" + (++resIds)).fluentPut("name", String.valueOf(i)).fluentPut("pairNo", String.valueOf(i))
                    .fluentPut("reqDb", sect.get("reqDb")).fluentPut("optSectId", sect.get("gid")));
        }
        return baseBean("0", "初始化成功");
    }

    /** The position {lat, lon} of a resource: its own fields (lat/lon, or a template form's x/y), else seed res_map_points; null when none. */
    private JSONObject position(String gid) {
        List<JSONArray> stores = new ArrayList<>();
        db.getJSONObject("res_new").values().forEach(rows -> stores.add((JSONArray) rows));
        db.getJSONObject("res_old").values().forEach(rows -> stores.add((JSONArray) rows));
        for (JSONArray rows : stores) {
            JSONObject row = find(rows, "gid", gid) != null ? find(rows, "gid", gid) : find(rows, "GID", gid);
            if (row != null && row.get("lat") != null && row.get("lon") != null) {
                return new JSONObject(true).fluentPut("lat", row.getString("lat")).fluentPut("lon", row.getString("lon"));
            }
            // the template forms keep a position as x (longitude) and y (latitude)
            if (row != null && row.get("y") != null && row.get("x") != null) {
                return new JSONObject(true).fluentPut("lat", row.getString("y")).fluentPut("lon", row.getString("x"));
            }
        }
        JSONObject seeded = find(db.getJSONArray("res_map_points"), "gid", gid);
        return seeded == null ? null : new JSONObject(true).fluentPut("lat", seeded.get("lat")).fluentPut("lon", seeded.get("lon"));
    }

    /** optRes/getOptSectLonLatInfo {id}: the positions of the cable section's two ends (beginLat/Lon, endLat/Lon; none where unknown). */
    private Object sectEnds(JSONObject p, String body) {
        JSONObject sect = find(newRows("optSect"), "gid", p.getString("id"));
        if (sect == null) {
            return universal(500, "光缆段不存在", null);
        }
        JSONObject ends = new JSONObject(true);
        for (String end : new String[]{"begin", "end"}) {
            JSONObject at = position(sect.getString(end + "Id"));
            if (at != null) {
                ends.fluentPut(end + "Lat", at.get("lat")).put(end + "Lon", at.get("lon"));
            }
        }
        return universal(200, "success", ends);
    }

    /** The name of a resource of either store (an old form row's first *Name field), or "". */
    private String resName(String gid) {
        for (String store : new String[]{"res_new", "res_old"}) {
            for (Object rows : db.getJSONObject(store).values()) {
                JSONObject row = find((JSONArray) rows, "gid", gid) != null ? find((JSONArray) rows, "gid", gid) : find((JSONArray) rows, "GID", gid);
                if (row != null) {
                    return row.containsKey("name") ? row.getString("name")
                            : row.keySet().stream().filter(k -> k.endsWith("Name")).findFirst().map(row::getString).orElse("");
                }
            }
        }
        return "";
    }

    /** A new cable section like the held one (same cable, province, capacity), as named, and its cores numbered from 1. */
    private JSONObject newSect(JSONObject like, String name, int capacity) {
        JSONObject sect = new JSONObject(true).fluentPutAll(like).fluentPut("gid", "R" + (++resIds)).fluentPut("name", name)
                .fluentPut("capacity", String.valueOf(capacity));
        newRows("optSect").add(sect);
        return sect;
    }

    /**
     * eqpApi/updateOptSectSplitTra {sectId, sectNameA, lengthA, beginIdA, endIdA, sectNameB, lengthB,
     * beginIdB, endIdB}: the section becomes A (to the device) and a new section B runs from the device
     * on, with as many cores, numbered alike.
     */
    private Object splitAtDevice(JSONObject p, String body) {
        JSONObject a = find(newRows("optSect"), "gid", p.getString("sectId"));
        if (a == null || !inProvince(a, p)) {
            return universal(500, "光缆段不存在", "光缆段不存在");
        }
        if (!a.getString("beginId").equals(p.getString("beginIdA")) || !a.getString("endId").equals(p.getString("endIdB"))) {
            return universal(500, "拆分失败", "起止设施与光缆段不符");
        }
        JSONObject b = newSect(a, p.getString("sectNameB"), a.getIntValue("capacity")).fluentPut("length", p.get("lengthB"))
                .fluentPut("beginId", p.get("beginIdB")).fluentPut("beginName", resName(p.getString("beginIdB")));
        a.fluentPut("name", p.get("sectNameA")).fluentPut("length", p.get("lengthA")).fluentPut("endId", p.get("endIdA"))
                .put("endName", resName(p.getString("endIdA")));
        for (Object pair : pairsOf(a.getString("gid"))) {
            newRows("optPair").add(new JSONObject(true).fluentPutAll((JSONObject) pair).fluentPut("gid", "R" + (++resIds))
                    .fluentPut("optSectId", b.get("gid")));
        }
        return universal(200, "success", null);
    }

    /**
     * eqpApi/updateOptSectSplitVer {sectId, capacity, list: [{sectName, capacity}]}: the cores go, in
     * order, to the first entry (the section itself) and to a new section for each other entry; the
     * entries' counts add up to the section's cores.
     */
    private Object splitByCores(JSONObject p, String body) {
        JSONObject sect = find(newRows("optSect"), "gid", p.getString("sectId"));
        if (sect == null || !inProvince(sect, p)) {
            return universal(500, "光缆段不存在", "光缆段不存在");
        }
        JSONArray pairs = pairsOf(sect.getString("gid"));
        JSONArray parts = p.getJSONArray("list");
        if (parts.stream().mapToInt(part -> ((JSONObject) part).getIntValue("capacity")).sum() != pairs.size()) {
            return universal(500, "拆分失败", "纤芯数量与原光缆段不一致");
        }
        int next = 0;
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            JSONObject to = i == 0 ? sect.fluentPut("name", part.get("sectName")).fluentPut("capacity", part.getString("capacity"))
                    : newSect(sect, part.getString("sectName"), part.getIntValue("capacity"));
            for (int n = 1; n <= part.getIntValue("capacity"); n++) {
                pairs.getJSONObject(next++).fluentPut("optSectId", to.get("gid")).put("name", String.valueOf(n));
            }
        }
        return universal(200, "success", null);
    }

    /** A map point {resId, resType, resName, lat, lon}: seed res_map_points, else a template row (its type) with its position; null when unknown. */
    private JSONObject point(String gid) {
        JSONObject seeded = find(db.getJSONArray("res_map_points"), "gid", gid);
        if (seeded != null) {
            return new JSONObject(true).fluentPut("resId", gid).fluentPut("resType", seeded.get("type")).fluentPut("resName", seeded.get("name"))
                    .fluentPut("lat", seeded.get("lat")).fluentPut("lon", seeded.get("lon"));
        }
        for (String type : db.getJSONObject("res_new").keySet()) {
            JSONObject row = find(newRows(type), "gid", gid);
            if (row != null) {
                JSONObject at = position(gid);
                return new JSONObject(true).fluentPut("resId", gid).fluentPut("resType", type).fluentPut("resName", row.get("name"))
                        .fluentPut("lat", at == null ? null : at.get("lat")).fluentPut("lon", at == null ? null : at.get("lon"));
            }
        }
        return null;
    }

    /** A line section (or a hang) as the map draws it: with its ends' types (stypeId, etypeId) and positions. */
    private JSONObject drawn(JSONObject sect) {
        JSONObject out = new JSONObject(true).fluentPutAll(sect);
        for (String end : new String[]{"s", "e"}) {
            JSONObject at = point(sect.getString(end + "id"));
            if (at != null) {
                out.fluentPut(end + "typeId", at.get("resType")).fluentPut(end + "type", at.get("resType"))
                        .fluentPut(end + "lat", at.get("lat")).put(end + "lon", at.get("lon"));
            }
        }
        return out;
    }

    /** The sections as the map draws them (sectData) and the points at their ends, once each (pointData). */
    private JSONObject route(List<JSONObject> sects) {
        JSONArray points = new JSONArray();
        JSONArray drawn = new JSONArray();
        for (JSONObject sect : sects) {
            drawn.add(drawn(sect));
            for (String end : new String[]{"sid", "eid"}) {
                if (find(points, "resId", sect.getString(end)) == null && point(sect.getString(end)) != null) {
                    points.add(point(sect.getString(end)));
                }
            }
        }
        return new JSONObject(true).fluentPut("pointData", points).fluentPut("sectData", drawn);
    }

    private List<JSONObject> hangsOf(String optSectId) {
        List<JSONObject> hangs = new ArrayList<>();
        for (JSONObject hang : list("res_cable_hangs")) {
            if (hang.getString("optSectId").equals(optSectId)) {
                hangs.add(hang);
            }
        }
        return hangs;
    }

    /** res/selectResByTypeAndIds {resConditions: {optSect: {ids}}}: the cable section with its ends' positions and types. */
    private Object sectWithEnds(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        JSONObject condition = p.getJSONObject("resConditions").getJSONObject("optSect");
        JSONObject sect = condition == null ? null : find(newRows("optSect"), "gid", condition.getString("ids"));
        if (sect != null) {
            found.add(drawn(new JSONObject(true).fluentPutAll(sect).fluentPut("sid", sect.get("beginId")).fluentPut("eid", sect.get("endId"))));
        }
        return universal(200, "success", new JSONArray().fluentAdd(new JSONObject().fluentPut("optSect", found)));
    }

    /** res/searchResByScopePage {resTypes, lat, lon, radius}: per type, {type: {content: the map points of that type within the radius}}. */
    private Object pointsAround(JSONObject p, String body) {
        JSONArray pages = new JSONArray();
        for (String type : p.getString("resTypes").split(",")) {
            JSONArray content = new JSONArray();
            for (JSONObject seeded : list("res_map_points")) {
                if (seeded.getString("type").equals(type) && metres(p.getDoubleValue("lat"), p.getDoubleValue("lon"),
                        seeded.getDoubleValue("lat"), seeded.getDoubleValue("lon")) <= p.getDoubleValue("radius")) {
                    content.add(point(seeded.getString("gid")));
                }
            }
            pages.add(new JSONObject().fluentPut(type, new JSONObject().fluentPut("content", content)));
        }
        return universal(200, "success", pages);
    }

    /** The sections of every line (lineId) that passes the point; with noHole only those that end at no hole. */
    private Object linesThrough(String pointId, boolean noHole) {
        List<String> lines = new ArrayList<>();
        for (JSONObject sect : list("res_cable_lines")) {
            if (pointId.equals(sect.getString("sid")) || pointId.equals(sect.getString("eid"))) {
                lines.add(sect.getString("lineId"));
            }
        }
        List<JSONObject> sects = new ArrayList<>();
        for (JSONObject sect : list("res_cable_lines")) {
            if (lines.contains(sect.getString("lineId")) && !(noHole && Arrays.asList(point(sect.getString("sid")), point(sect.getString("eid")))
                    .stream().anyMatch(end -> end != null && "hole".equals(end.getString("resType"))))) {
                sects.add(sect);
            }
        }
        return universal(200, "success", route(sects));
    }

    /** Hangs the cable section on the line section (a copy of it under optSectId); false when it hangs there already. */
    private boolean hang(String optSectId, JSONObject sect) {
        if (hangsOf(optSectId).stream().anyMatch(h -> h.getString("resId").equals(sect.getString("resId")))) {
            return false;
        }
        keep("res_cable_hangs", new JSONObject(true).fluentPutAll(sect).fluentPut("optSectId", optSectId));
        return true;
    }

    /** lineApi/autoUnHangingCable {optSectId, sectResList: [{resId}]}: the cable hangs on each listed line section. */
    private Object hangOnSections(JSONObject p, String body) {
        if (find(newRows("optSect"), "gid", p.getString("optSectId")) == null) {
            return universal(500, "光缆段不存在", null);
        }
        for (Object item : p.getJSONArray("sectResList")) {
            JSONObject sect = find(db.getJSONArray("res_cable_lines"), "resId", ((JSONObject) item).getString("resId"));
            if (sect == null) {
                return universal(500, "线路段不存在", null);
            }
            if (!hang(p.getString("optSectId"), sect)) {
                return universal(500, "光缆已挂在" + sect.getString("resName") + "上", null);
            }
        }
        return universal(200, "success", null);
    }

    /** lineApi/hangingCable {optOccupyList: [{optSectId, eqpId, eqpTypeId}]}: the pipe section of the listed hole (pipeHole) or sub hole (subHole) takes the cable in it. */
    private Object hangThroughHole(JSONObject p, String body) {
        for (Object item : p.getJSONArray("optOccupyList")) {
            JSONObject occupy = (JSONObject) item;
            String kind = occupy.getString("eqpTypeId");
            if (!"pipeHole".equals(kind) && !"subHole".equals(kind)) {
                continue;
            }
            for (JSONObject sect : list("res_cable_lines")) {
                for (Object hole : (JSONArray) sect.getOrDefault("holes", new JSONArray())) {
                    JSONArray subs = (JSONArray) ((JSONObject) hole).getOrDefault("subHoleList", new JSONArray());
                    if ("pipeHole".equals(kind) ? ((JSONObject) hole).getString("resId").equals(occupy.getString("eqpId"))
                            : find(subs, "resId", occupy.getString("eqpId")) != null) {
                        return hang(occupy.getString("optSectId"), new JSONObject(true).fluentPutAll(sect).fluentPut("holeId", occupy.get("eqpId"))
                                .fluentPut("typeName", "pipeHole".equals(kind) ? "管孔" : "子孔"))
                                ? universal(200, "success", null) : universal(500, "光缆已挂在" + sect.getString("resName") + "上", null);
                    }
                }
            }
        }
        return universal(500, "管孔不存在", null);
    }

    /** lineApi/autoHangingCable {optSectId, sectResList: [from, to]}: the cable runs straight from one point to the next (a 穿缆 section of its own). */
    private Object threadCable(JSONObject p, String body) {
        JSONArray ends = p.getJSONArray("sectResList");
        JSONObject from = ends.getJSONObject(0);
        JSONObject to = ends.getJSONObject(ends.size() - 1);
        if (point(from.getString("resId")) == null || point(to.getString("resId")) == null) {
            return universal(500, "资源点不存在", null);
        }
        hang(p.getString("optSectId"), new JSONObject(true).fluentPut("resId", "R" + (++resIds))
                .fluentPut("resName", from.getString("resName") + "-" + to.getString("resName")).fluentPut("typeId", "thread")
                .fluentPut("typeName", "穿缆").fluentPut("sid", from.get("resId")).fluentPut("eid", to.get("resId")));
        return universal(200, "success", null);
    }

    /** lineApi/unHangingCable {optOccupyList: [{optSectId, eqpId}]}: the cable comes off the sections named (eqpId). */
    private Object takeOff(JSONObject p, String body) {
        boolean any = false;
        for (Object item : p.getJSONArray("optOccupyList")) {
            JSONObject occupy = (JSONObject) item;
            any |= list("res_cable_hangs").removeIf(hang -> hang.getString("optSectId").equals(occupy.getString("optSectId"))
                    && hang.getString("resId").equals(occupy.getString("eqpId")));
        }
        return any ? universal(200, "success", null) : universal(500, "光缆未挂在该线路上", null);
    }

    /** optRes/findOptRoadRouteByRoadId {id}: the optical road (old form opticalPath) with its links, each with its route (optPairRouterList). */
    private Object roadRoute(JSONObject p, String body) {
        JSONObject road = find(oldRows("opticalPath"), "GID", p.getString("id"));
        if (road == null) {
            return universal(500, "光路不存在", null);
        }
        JSONArray links = new JSONArray();
        for (JSONObject link : list("res_optical_links")) {
            if (link.getString("roadId").equals(road.getString("GID"))) {
                links.add(link);
            }
        }
        return universal(200, "success", new JSONObject(true).fluentPut("optRoadId", road.get("GID"))
                .fluentPut("optRoadName", road.get("opticalPathName")).fluentPut("optPairLinkList", links));
    }

    /** optRes/selectRoadInfoByEqpId {id: a cable section, or a device with its type}: the optical roads whose links run on its cores (its terminals), each with those (nodeList: gid, resName). */
    private Object roadsOnSection(JSONObject p, String body) {
        JSONArray roads = new JSONArray();
        for (Object item : oldRows("opticalPath")) {
            JSONObject road = (JSONObject) item;
            JSONArray cores = new JSONArray();
            for (JSONObject link : list("res_optical_links")) {
                for (Object each : road.getString("GID").equals(link.getString("roadId")) ? link.getJSONArray("optPairRouterList") : new JSONArray()) {
                    JSONObject row = (JSONObject) each;
                    // a cable section's cores, or a device's terminals (the panels' light paths)
                    if ((p.get("type") == null || "optSect".equals(p.getString("type")) ? "702" : "317").equals(row.getString("eptTypeId")) && String.valueOf(p.get("id")).equals(row.getString("relateResId"))) {
                        cores.add(new JSONObject(true).fluentPut("gid", row.get("eptId")).fluentPut("resName", row.get("relateResName") + " " + row.get("eptName")));
                    }
                }
            }
            if (!cores.isEmpty()) {
                roads.add(new JSONObject(true).fluentPut("optRoadId", road.get("GID")).fluentPut("optRoadName", road.get("opticalPathName")).fluentPut("nodeList", cores));
            }
        }
        return universal(200, "success", roads);
    }

    /** A route row (ept*) or a logic pair's node (node*) as the map draws it: a core with its cable section's ends (optSect), else the position of its device. */
    private JSONObject placed(JSONObject row) {
        JSONObject out = new JSONObject(true).fluentPutAll(row);
        String kind = row.containsKey("nodeTypeId") ? row.getString("nodeTypeId") : row.getString("eptTypeId");
        String device = row.containsKey("rootId") ? row.getString("rootId") : row.getString("relateResId");
        if ("702".equals(kind)) {
            JSONObject sect = find(newRows("optSect"), "gid", device);
            if (sect != null) {
                JSONObject drawn = drawn(new JSONObject(true).fluentPut("sid", sect.get("beginId")).fluentPut("eid", sect.get("endId")));
                out.put("optSect", drawn.fluentPut("resName", sect.get("name")));
            }
        } else if ("731".equals(kind)) {
            JSONArray nodes = new JSONArray();
            for (Object node : row.getJSONArray("optLogicRouteList")) {
                nodes.add(placed((JSONObject) node));
            }
            out.put("optLogicRouteList", nodes);
        } else {
            JSONObject at = position(device);
            if (at != null) {
                out.fluentPut("lat", at.get("lat")).put("lon", at.get("lon"));
            }
        }
        return out;
    }

    /** optRes/findRoutePathByLinkId {type: optPairLink (a link's route) | logicOptPair (a logic pair's nodes), id}: the rows placed on the map. */
    private Object routePath(JSONObject p, String body) {
        JSONArray path = new JSONArray();
        for (JSONObject link : list("res_optical_links")) {
            for (Object item : link.getJSONArray("optPairRouterList")) {
                JSONObject row = (JSONObject) item;
                if ("optPairLink".equals(p.getString("type")) && link.getString("linkId").equals(p.getString("id"))) {
                    path.add(placed(row));
                } else if ("logicOptPair".equals(p.getString("type")) && "731".equals(row.getString("eptTypeId")) && row.getString("eptId").equals(p.getString("id"))) {
                    row.getJSONArray("optLogicRouteList").forEach(node -> path.add(placed((JSONObject) node)));
                }
            }
        }
        return universal(200, "success", path);
    }

    /**
     * lineApi/creatLogicOptPair {optPairRouterList: a run of a link's route, port, cores, port}: the
     * run becomes a logic pair (old form optLogicPair, between the two ports' devices) and one 731
     * row in its place.
     */
    private Object logicPairOfRun(JSONObject p, String body) {
        JSONArray run = p.getJSONArray("optPairRouterList");
        JSONObject first = run.getJSONObject(0);
        JSONObject last = run.getJSONObject(run.size() - 1);
        JSONObject link = find(db.getJSONArray("res_optical_links"), "linkId", first.getString("linkId"));
        if (link == null || !"317".equals(first.getString("eptTypeId")) || !"317".equals(last.getString("eptTypeId"))) {
            return universal(500, "局向光纤须从端子经纤芯至端子", null);
        }
        JSONArray rows = link.getJSONArray("optPairRouterList");
        JSONObject start = find(rows, "eptId", first.getString("eptId"));
        int from = rows.indexOf(start);
        if (start == null || from + run.size() > rows.size()) {
            return universal(500, "路由节点不存在", null);
        }
        long cores = run.stream().filter(row -> "702".equals(((JSONObject) row).getString("eptTypeId"))).count();
        JSONObject pair = new JSONObject(true).fluentPut("GID", "R" + (++resIds))
                .fluentPut("pairName", first.getString("relateResName") + "-" + last.getString("relateResName") + " " + cores + "芯")
                .fluentPut("beginResId", first.get("relateResId")).fluentPut("endResId", last.get("relateResId"));
        oldRows("optLogicPair").add(pair);
        JSONArray nodes = new JSONArray();
        for (int i = 0; i < run.size(); i++) {
            JSONObject row = rows.getJSONObject(from + i);
            nodes.add(new JSONObject(true).fluentPut("pairId", pair.get("GID")).fluentPut("nodeTypeId", row.get("eptTypeId")).fluentPut("nodeId", row.get("eptId"))
                    .fluentPut("nodeName", row.get("eptName")).fluentPut("rootId", row.get("relateResId"))
                    .fluentPut("rootTypeId", row.get("relateResTypeId")).fluentPut("rootName", row.get("relateResName")));
        }
        pair.put("optLogicRouteList", nodes);
        rows.subList(from, from + run.size()).clear();
        rows.add(from, new JSONObject(true).fluentPut("linkId", link.get("linkId")).fluentPut("sequence", first.get("sequence"))
                .fluentPut("eptTypeId", "731").fluentPut("eptId", pair.get("GID")).fluentPut("eptName", pair.get("pairName"))
                .fluentPut("optLogicRouteList", nodes));
        return universal(200, "success", null);
    }

    /** optRes/selectOptLogicOptPairByRootId {aeqpId, zeqpId, eqpId (either end)}: the logic pairs between those devices, as {pairId, pairNoDesc}. */
    private Object logicPairs(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        for (Object item : oldRows("optLogicPair")) {
            JSONObject pair = (JSONObject) item;
            List<String> ends = Arrays.asList(pair.getString("beginResId"), pair.getString("endResId"));
            if ((p.get("aeqpId") == null || p.getString("aeqpId").equals(ends.get(0))) && (p.get("zeqpId") == null || p.getString("zeqpId").equals(ends.get(1)))
                    && (p.get("eqpId") == null || ends.contains(p.getString("eqpId")))) {
                found.add(new JSONObject(true).fluentPut("pairId", pair.get("GID")).fluentPut("pairNoDesc", pair.get("pairName"))
                        .fluentPut("aeqpId", ends.get(0)).fluentPut("zeqpId", ends.get(1)));
            }
        }
        return universal(200, "success", found);
    }

    /**
     * lineApi/addOptPairRouter {optRoadAndLink: {optPairLinkList: [{linkId, optPairRouterList}]}}: each
     * link's route is kept as sent, a logic pair's row with the pair's nodes; data is the road as
     * findOptRoadRouteByRoadId gives it.
     */
    private Object saveLinkRoutes(JSONObject p, String body) {
        JSONArray links = p.getJSONObject("optRoadAndLink").getJSONArray("optPairLinkList");
        if (links == null || links.isEmpty()) {
            return universal(500, "缺少光链路", "缺少光链路");
        }
        for (Object item : links) {
            if (find(db.getJSONArray("res_optical_links"), "linkId", ((JSONObject) item).getString("linkId")) == null) {
                return universal(500, "光链路不存在", null);
            }
        }
        for (Object item : links) {
            JSONObject sent = (JSONObject) item;
            JSONArray rows = new JSONArray();
            for (Object each : sent.getJSONArray("optPairRouterList")) {
                JSONObject row = new JSONObject(true).fluentPutAll((JSONObject) each);
                JSONObject pair = "731".equals(row.getString("eptTypeId")) ? find(oldRows("optLogicPair"), "GID", row.getString("eptId")) : null;
                if (pair != null) {
                    row.put("optLogicRouteList", pair.getOrDefault("optLogicRouteList", new JSONArray()));
                }
                rows.add(row);
            }
            find(db.getJSONArray("res_optical_links"), "linkId", sent.getString("linkId")).put("optPairRouterList", rows);
        }
        String road = find(db.getJSONArray("res_optical_links"), "linkId", links.getJSONObject(0).getString("linkId")).getString("roadId");
        return roadRoute(new JSONObject().fluentPut("id", road), body);
    }

    /*----------------------------------- resource module features -----------------------------------*/

    /** The history list's dateType (4 day, 3 week, 2 month, 1 year) as inPeriod's cycle. */
    private static final Map<String, String> PERIODS = Map.of("4", "DAY", "3", "WEEK", "2", "MONTH", "1", "YEAR");

    /**
     * insOrder/appFindInsOrderPage (all: appFindAllInsOrderPage): a page (pageNum from 1) of the
     * province's inspection orders (seed res_inspection), room orders only with insResType 1,
     * with isHistory 1 the finished ones (insOrderState 2) that ended in the dateType period of
     * date, else the open ones, those of a protection order with protectionId; without all only
     * those that have inspectors (realName).
     */
    private Object insOrders(JSONObject p, boolean all) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : list("res_inspection")) {
            boolean finished = "2".equals(order.getString("insOrderState"));
            if (order.getString("provinceCode").equals(p.getString("provinceCode"))
                    && ("1".equals(p.getString("isHistory")) == finished)
                    && (!"1".equals(p.getString("insResType")) || "1".equals(order.getString("insResType")))
                    && (p.getString("protectionId") == null || p.getString("protectionId").equals(order.getString("protectionId")))
                    && (all || !"".equals(order.getString("realName")))
                    && (!finished || inPeriod(order.getString("endInsTime"), p.containsKey("dateType") ? PERIODS.get(p.getString("dateType")) : null, p.getString("date")))) {
                JSONObject row = new JSONObject(true).fluentPutAll(order);
                for (String nested : new String[]{"insResList", "insItemList", "warningReportList"}) {
                    row.remove(nested);
                }
                found.add(row);
            }
        }
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 15;
        return universal(200, "success", new JSONObject(true).fluentPut("content", page(found, p.getIntValue("pageNum") - 1, size))
                .fluentPut("totalElements", found.size()));
    }

    /** insOrder/findOrderInfoByOrderId {orderId, isLoadRes}: the order with its resources, items and reported warnings. */
    private Object insOrderInfo(JSONObject p, String body) {
        JSONObject order = find(db.getJSONArray("res_inspection"), "insOrderId", p.getString("orderId"));
        if (order == null) {
            return universal(500, "工单不存在", null);
        }
        JSONObject info = new JSONObject(true).fluentPutAll(order);
        if (!"1".equals(p.getString("isLoadRes"))) {
            info.remove("insResList");
        }
        return universal(200, "success", info);
    }

    /**
     * The common data store of the watch orders and their tracks (seed res_data, rows by
     * resLogicName, each keyed by resLogicName + "Id"): data!getData / DB2 getData. MY_ORDER
     * gives the user's (applicant's or worker's) open orders, HISTORY_ORDER the ended ones
     * (state 4) that end in the queryCycleType period of queryDate; every other given value must
     * be held by the row; start (1 = first) and limit page
     * the result. DB2 answers {code, data:{content}}, data! {result, info}.
     */
    private Object dataGet(JSONObject request, boolean db2) {
        String type = request.getString("resLogicName");
        String condition = request.getString("queryCondition");
        String me = request.getString("myUsername");
        List<JSONObject> found = new ArrayList<>();
        for (Object item : rows("res_data", type)) {
            JSONObject row = (JSONObject) item;
            boolean mine = me != null && (me.equals(row.getString("applyUsername")) || me.equals(row.getString("workerUsername")));
            boolean ended = "4".equals(row.getString(type + "State"));
            if ((condition == null || (mine && ("HISTORY_ORDER".equals(condition) == ended)))
                    && inPeriod(row.getString("endDate"), request.getString("queryCycleType"), request.getString("queryDate"))
                    && matches(row, request, "resLogicName", "queryCondition", "myUsername", "queryCycleType", "queryDate",
                    "start", "limit", "listType", "isFromPhone", "isTempPlan", "date", "needShelfs")) {
                found.add(new JSONObject(true).fluentPutAll(row).fluentPut("resLogicName", type));
            }
        }
        int from = Math.min(found.size(), Math.max(1, request.getIntValue("start")) - 1);
        int limit = request.containsKey("limit") ? request.getIntValue("limit") : found.size();
        List<JSONObject> rows = found.subList(from, Math.min(found.size(), from + limit));
        return db2 ? universal(200, "success", new JSONObject(true).fluentPut("content", rows).fluentPut("totalElements", found.size()))
                : baseBean("0", JSON.toJSONString(rows));
    }

    /** Whether the day (yyyy-MM-dd...) is in the DAY / WEEK / MONTH / SEASON / YEAR of the date; true without a cycle. */
    private static boolean inPeriod(String day, String cycle, String date) {
        if (cycle == null || date == null || date.isEmpty()) {
            return true;
        }
        if (day == null || day.length() < 10) {
            return false;
        }
        java.time.LocalDate a = java.time.LocalDate.parse(day.substring(0, 10));
        java.time.LocalDate b = java.time.LocalDate.parse(date.substring(0, 10));
        switch (cycle) {
            case "DAY":
                return a.equals(b);
            case "WEEK":
                return a.with(java.time.DayOfWeek.MONDAY).equals(b.with(java.time.DayOfWeek.MONDAY));
            case "MONTH":
                return a.withDayOfMonth(1).equals(b.withDayOfMonth(1));
            case "SEASON":
                return a.getYear() == b.getYear() && (a.getMonthValue() - 1) / 3 == (b.getMonthValue() - 1) / 3;
            default:
                return a.getYear() == b.getYear();
        }
    }

    /**
     * data!insertData / DB2 insertData (insert) and updateData: a row of a held id is merged into
     * it, else it is kept under the next id (a new watch order with a workOrderNo); an inserted
     * watch order takes the given state (0 created, 2 dispatched). Answers as dataGet, with the row.
     */
    private Object dataSave(JSONObject row, boolean insert, boolean db2, String state) {
        String type = row.getString("resLogicName");
        JSONArray rows = rows("res_data", type);
        JSONObject held = type == null ? null : find(rows, type + "Id", row.getString(type + "Id"));
        if (type == null || (held == null && !insert)) {
            return db2 ? universal(500, "数据不存在", null) : baseBean("1", "数据不存在");
        }
        if (held == null) {
            held = new JSONObject(true).fluentPut(type + "Id", String.valueOf(++resIds));
            if ("comMarkOrder".equals(type)) {
                held.put("workOrderNo", "DF" + resIds);
            }
            rows.add(held);
        }
        held.putAll(row);
        if (insert && "comMarkOrder".equals(type)) {
            held.put(type + "State", state);
        }
        return db2 ? universal(200, "success", held) : baseBean("0", JSON.toJSONString(new JSONArray().fluentAdd(held)));
    }

    /**
     * insOrder/updateInsResState [{orderId, resStateList:[{stateType, stateValue, resId}]}]: each state set on the order's
     * resource (seed res_inspection); answers each order with the resources as they now are ([{orderId, resInfo}]).
     */
    private Object insResState(JSONObject p, String body) {
        JSONArray answer = new JSONArray();
        for (Object item : JSON.parseArray(body)) {
            JSONObject update = (JSONObject) item;
            JSONObject order = find(db.getJSONArray("res_inspection"), "insOrderId", update.getString("orderId"));
            JSONArray changed = new JSONArray();
            for (Object s : update.getJSONArray("resStateList")) {
                JSONObject state = (JSONObject) s;
                JSONObject res = order == null ? null : find(order.getJSONArray("insResList"), "id", state.getString("resId"));
                if (res == null) {
                    return universal(500, "资源不存在", null);
                }
                res.put(state.getString("stateType"), state.get("stateValue"));
                changed.add(res);
            }
            answer.add(new JSONObject(true).fluentPut("orderId", update.get("orderId")).fluentPut("resInfo", changed));
        }
        return universal(200, "success", answer);
    }

    /** insOrder/uploadItemResult [item results of one resource]: each kept as it came under res_ins_item_results. */
    private Object insItemResults(JSONObject p, String body) {
        for (Object item : JSON.parseArray(body)) {
            keep("res_ins_item_results", item);
        }
        return universal(200, "success", null);
    }

    /** insOrder/findUnDoneResIds [insOrderId, ...]: each order's resources not yet complete ([{orderId, unDoneResList: [id]}]). */
    private Object insUnDone(JSONObject p, String body) {
        JSONArray answer = new JSONArray();
        for (JSONObject order : ordersOf(body)) {
            JSONArray undone = new JSONArray();
            for (Object res : order.getJSONArray("insResList")) {
                if (!"1".equals(((JSONObject) res).getString("isComplete"))) {
                    undone.add(((JSONObject) res).getString("id"));
                }
            }
            answer.add(new JSONObject(true).fluentPut("orderId", order.get("insOrderId")).fluentPut("unDoneResList", undone));
        }
        return universal(200, "success", answer);
    }

    /** The held inspection orders (res_inspection) of the ids in the body ([insOrderId, ...]); ids not held are skipped. */
    private List<JSONObject> ordersOf(String body) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object id : JSON.parseArray(body)) {
            JSONObject order = find(db.getJSONArray("res_inspection"), "insOrderId", String.valueOf(id));
            if (order != null) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** warning/findWarningReportByCondition {resId, orderId}: the danger reported on the order's resource, or an empty object. */
    private Object insWarningOf(JSONObject p, String body) {
        JSONObject order = find(db.getJSONArray("res_inspection"), "insOrderId", p.getString("orderId"));
        if (order == null) {
            return universal(500, "工单不存在", null);
        }
        JSONObject report = find(order.getJSONArray("warningReportList"), "resId", p.getString("resId"));
        return universal(200, "success", report == null ? new JSONObject() : withFailedItems(order, report));
    }

    /**
     * warning/saveWarning: a danger reported on an order's resource (orderId, unionResId,
     * warningDesc needed); one with a held id is changed, else kept under a new id.
     */
    private Object insWarningSave(JSONObject p, String body) {
        JSONObject order = find(db.getJSONArray("res_inspection"), "insOrderId", p.getString("orderId"));
        if (order == null || p.getString("unionResId") == null || p.getString("warningDesc") == null) {
            return universal(500, order == null ? "工单不存在" : "缺少隐患信息", null);
        }
        JSONObject report = p.getString("id") == null ? null : find(order.getJSONArray("warningReportList"), "id", p.getString("id"));
        if (report == null) {
            report = new JSONObject(true).fluentPut("id", String.valueOf(++resIds));
            order.getJSONArray("warningReportList").add(report);
        }
        report.putAll(p);
        report.keySet().removeIf(key -> key.startsWith("@"));
        return universal(200, "success", report);
    }

    /** warning/findWarningList [insOrderId, ...]: the dangers reported on those orders, each with its failed items. */
    private Object insWarnings(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        for (JSONObject order : ordersOf(body)) {
            for (Object report : order.getJSONArray("warningReportList")) {
                found.add(withFailedItems(order, (JSONObject) report));
            }
        }
        return universal(200, "success", found);
    }

    /**
     * The report with the failed answers (res_ins_item_results, isPass not 1) given on its order's
     * resource as noPassInsItemList: each with its item's content and the choice (or value) given.
     */
    private JSONObject withFailedItems(JSONObject order, JSONObject report) {
        JSONArray failed = new JSONArray();
        for (Object each : db.containsKey("res_ins_item_results") ? db.getJSONArray("res_ins_item_results") : new JSONArray()) {
            JSONObject result = (JSONObject) each;
            JSONObject item = find(order.getJSONArray("insItemList"), "id", result.getString("insItemId"));
            if (item != null && !"1".equals(result.getString("isPass")) && order.getString("insOrderId").equals(result.getString("insOrderId"))
                    && report.getString("resId") != null && report.getString("resId").equals(result.getString("resId"))) {
                JSONObject choice = item.containsKey("choiceList") ? find(item.getJSONArray("choiceList"), "choiceResult", result.getString("choiceResult")) : null;
                failed.add(new JSONObject(true).fluentPutAll(result).fluentPut("itemContent", item.get("insItemContent"))
                        .fluentPut("noPassItemDesc", choice == null ? result.get("choiceResult") : choice.get("choiceResultDesc")));
            }
        }
        return new JSONObject(true).fluentPutAll(report).fluentPut("noPassInsItemList", failed);
    }

    /** warning/handleWarning {warningId, warningState}: the reported danger handled (1) or ignored (4). */
    private Object insWarningHandle(JSONObject p, String body) {
        for (JSONObject order : list("res_inspection")) {
            JSONObject report = find(order.getJSONArray("warningReportList"), "id", p.getString("warningId"));
            if (report != null) {
                report.put("warningState", p.get("warningState"));
                return universal(200, "success", report);
            }
        }
        return universal(500, "隐患不存在", null);
    }

    /** router/upload: a post of track segments (a list, or one segment), kept as it came under res_tracks. */
    private Object track(JSONObject p, String body) {
        keep("res_tracks", JSON.parse(body));
        return universal(200, "success", null);
    }

    /** userAndOrganize!getNeedRole {roleNum}: the people (seed res_people) who hold the role, as {result, info:{data}}. */
    private Object peopleOfRole(JSONObject p, String body) {
        String role = JSON.parseObject(p.getString("jsonRequest")).getString("roleNum");
        JSONArray found = new JSONArray();
        for (JSONObject person : list("res_people")) {
            if (person.getJSONArray("roleNums").contains(role)) {
                found.add(person);
            }
        }
        return new JSONObject(true).fluentPut("result", "0").fluentPut("info", new JSONObject().fluentPut("data", found));
    }

    /**
     * markOrderApp/selectMarkOrderList {provinceCode, pageNum, pageSize}: the province's
     * three-stare orders (seed res_mark_orders) that are not closed (orderState 1), newest first.
     */
    private Object markOrders(JSONObject p, String body) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : list("res_mark_orders")) {
            if (order.getString("provinceCode").equals(p.getString("provinceCode")) && !"1".equals(order.getString("orderState"))) {
                found.add(0, order);
            }
        }
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 15;
        return universal(200, "success", new JSONObject(true).fluentPut("content", page(found, Math.max(1, p.getIntValue("pageNum")) - 1, size))
                .fluentPut("totalElements", found.size()));
    }

    /** markOrderApp/appCreateMarkOrder: keeps the new order (id, state 0 to do) with what was sent. */
    private Object markOrderCreate(JSONObject p, String body) {
        if (p.getString("projectName") == null || p.getString("projectName").isEmpty()) {
            return universal(500, "施工名称为空", null);
        }
        JSONObject order = new JSONObject(true).fluentPut("id", String.valueOf(++resIds)).fluentPut("state", "0");
        for (String key : p.keySet()) {
            if (!key.startsWith("@")) {
                order.put(key, p.get(key));
            }
        }
        keep("res_mark_orders", order);
        return universal(200, "success", order);
    }

    /** A part of the three-stare order (its fence: drawingSelection), an empty list when it has none. */
    private Object markOrderPart(JSONObject p, String part) {
        JSONObject order = find(db.getJSONArray("res_mark_orders"), "id", p.getString("markOrderId"));
        if (order == null) {
            return universal(500, "工单不存在", null);
        }
        return universal(200, "success", order.containsKey(part) ? order.getJSONArray(part) : new JSONArray());
    }

    /**
     * markOrderApp/createResExecutionState {markOrderId, markOrderType, interval (minutes), lat,
     * lon, photoUrl}: a clock-in of the order's current day (its first execution date) in the work
     * period that holds the time now; each period is cut into slots of interval minutes from its
     * start and one clock-in per slot counts: a second one answers code -1.
     */
    private Object markOrderClock(JSONObject p, String body) {
        JSONObject order = find(db.getJSONArray("res_mark_orders"), "id", p.getString("markOrderId"));
        if (order != null && "2".equals(p.getString("markOrderType"))) {
            return markOrderSign(order, p);
        }
        JSONArray days = order == null ? null : order.getJSONObject("executions").getJSONArray(p.getString("markOrderType"));
        if (days == null || days.isEmpty() || p.getIntValue("interval") <= 0) {
            return universal(500, "工单不存在或无打卡时段", null);
        }
        java.time.LocalTime now = java.time.LocalTime.now().withNano(0);
        for (Object item : days.getJSONObject(0).getJSONArray("sandingTimeVoList")) {
            JSONObject period = (JSONObject) item;
            java.time.LocalTime start = java.time.LocalTime.parse(period.getString("workStartTime"));
            if (now.isBefore(start) || now.isAfter(java.time.LocalTime.parse(period.getString("workEndTime")))) {
                continue;
            }
            long slot = java.time.Duration.between(start, now).toMinutes() / p.getIntValue("interval");
            JSONArray signs = period.getJSONArray("signTimeList");
            for (Object sign : signs) {
                java.time.LocalTime time = java.time.LocalTime.parse(((JSONObject) sign).getString("signTime"));
                if (!time.isBefore(start) && java.time.Duration.between(start, time).toMinutes() / p.getIntValue("interval") == slot) {
                    return universal(200, "success", new JSONObject().fluentPut("code", -1));
                }
            }
            signs.add(new JSONObject(true).fluentPut("signTime", now.toString().length() == 5 ? now + ":00" : now.toString())
                    .fluentPut("lat", p.get("lat")).fluentPut("lon", p.get("lon")).fluentPut("photoUrl", p.get("photoUrl")));
            return universal(200, "success", new JSONObject().fluentPut("code", 0));
        }
        return universal(500, "当前不在打卡时段", null);
    }

    /** protection/getDispatchList {dispatchId: the protection order's id}: its dispatched tasks that are not done (responseCode 1). */
    private Object dispatches(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        for (JSONObject task : list("res_dispatch")) {
            if (task.getString("protectionId").equals(p.getString("dispatchId")) && !"1".equals(task.getString("responseCode"))) {
                found.add(task);
            }
        }
        return universal(200, "success", found);
    }

    /** protection/saveDispatch {id, responseCode}: the task's answer (1 done), kept with who gave it. */
    private Object dispatchSave(JSONObject p, String body) {
        JSONObject task = find(db.getJSONArray("res_dispatch"), "id", p.getString("id"));
        if (task == null) {
            return universal(500, "派单不存在", null);
        }
        task.fluentPut("responseCode", p.get("responseCode")).put("responseUser", p.get("userName"));
        return universal(200, "success", task);
    }

    /**
     * resOptLog/selectResOPtLog: a page (pageNum from 1) of the operation log (seed res_journal),
     * newest first, of the given operator name or resource name (parts of them) and type, on the
     * day of optTime when given.
     */
    private Object journal(JSONObject p, String body) {
        List<JSONObject> found = new ArrayList<>();
        String day = p.getString("optTime") == null ? "" : p.getString("optTime").substring(0, 10);
        for (JSONObject log : list("res_journal")) {
            if (matches(log, p, "@path", "@ip", "@received", "optTime", "pageNum", "pageSize", "reqDb")
                    && log.getString("optTime").startsWith(day)) {
                found.add(log);
            }
        }
        found.sort(Comparator.comparing((JSONObject l) -> l.getString("optTime")).reversed());
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 20;
        return universal(200, "success", new JSONObject(true).fluentPut("content", page(found, p.getIntValue("pageNum") - 1, size))
                .fluentPut("totalElements", found.size()));
    }

    /**
     * rm!getSpecialMarks: the resources that the cable passes, in its route's order (list_d: name,
     * type and position of each), and the segments between neighbours (list_x). info is that JSON.
     */
    private Object specialMarks(JSONObject p, String body) {
        String type = p.getString("markRequest.markResType");
        JSONObject cable = find(oldRows(type), "GID", p.getString("markRequest.markContent"));
        if (cable == null || cable.getJSONArray("route") == null) {
            return baseBean("1", "未找到该资源的路由");
        }
        JSONArray points = new JSONArray();
        JSONArray lines = new JSONArray();
        JSONObject last = null;
        for (Object stop : cable.getJSONArray("route")) {
            String resType = ((JSONObject) stop).getString("resLogicName");
            JSONObject res = find(oldRows(resType), "GID", ((JSONObject) stop).getString("GID"));
            if (res == null || res.get("lat") == null || res.get("lon") == null) {
                continue;
            }
            JSONObject mark = new JSONObject(true).fluentPut("markResId", res.get("GID")).fluentPut("markResType", resType)
                    .fluentPut("markName", res.get(resType + "SubName")).fluentPut("markSLat", res.get("lat")).fluentPut("markSLon", res.get("lon"));
            points.add(mark);
            if (last != null) {
                lines.add(new JSONObject(true).fluentPut("markResType", type).fluentPut("markSLat", last.get("markSLat"))
                        .fluentPut("markSLon", last.get("markSLon")).fluentPut("markELat", mark.get("markSLat")).fluentPut("markELon", mark.get("markSLon")));
            }
            last = mark;
        }
        return baseBean("0", new JSONObject(true).fluentPut("list_d", points).fluentPut("list_x", lines).toJSONString());
    }

    /** res/searchResByScope: the resources of resTypes (their map points, res_map_points) within radius metres of lat/lon, in one map under the type. */
    private Object resByScope(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        for (JSONObject seeded : list("res_map_points")) {
            if (seeded.getString("type").equals(p.getString("resTypes"))
                    && metres(seeded.getDoubleValue("lat"), seeded.getDoubleValue("lon"), p.getDoubleValue("lat"), p.getDoubleValue("lon")) <= p.getDoubleValue("radius")) {
                found.add(point(seeded.getString("gid")));
            }
        }
        return universal(200, "success", new JSONArray().fluentAdd(new JSONObject(true).fluentPut(p.getString("resTypes"), found)));
    }

    /** warning/saveWinnerWarningAuto: a protection's hidden danger on a resource, kept with the next id; a report that is handled at once has warningState 1. */
    private Object dangerReport(JSONObject p, String body) {
        if (p.getString("protectionId") == null || p.getString("unionResId") == null || p.getString("warningDesc") == null) {
            return universal(500, "缺少隐患信息", null);
        }
        JSONObject danger = new JSONObject(true).fluentPutAll(p).fluentPut("id", String.valueOf(++resIds));
        danger.keySet().removeIf(key -> key.startsWith("@"));
        db.getJSONArray("res_hidden_dangers").add(danger);
        return universal(200, "success", danger);
    }

    /** user/userPageApp {name, pageNum, pageSize}: a page of the people (res_people) whose name or account holds the text. */
    private Object watchers(JSONObject p, String body) {
        List<JSONObject> found = new ArrayList<>();
        String name = p.getString("name") == null ? "" : p.getString("name");
        for (JSONObject person : list("res_people")) {
            if (person.getString("realname").contains(name) || person.getString("username").contains(name)) {
                found.add(new JSONObject(true).fluentPut("id", person.get("username")).fluentPut("username", person.get("username"))
                        .fluentPut("realName", person.get("realname")).fluentPut("phone", person.get("phoneNumber")));
            }
        }
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 20;
        return universal(200, "success", new JSONObject(true).fluentPut("content", page(found, Math.max(1, p.getIntValue("pageNum")) - 1, size))
                .fluentPut("totalElements", found.size()));
    }

    /** resRound/qryPointAndLineByRound {coords: the fence's corners}: the resources (res_map_points) inside the fence. */
    private Object pointsInFence(JSONObject p, String body) {
        JSONArray corners = p.getJSONArray("coords");
        JSONArray found = new JSONArray();
        for (JSONObject seeded : list("res_map_points")) {
            double lat = seeded.getDoubleValue("lat");
            double lon = seeded.getDoubleValue("lon");
            boolean inside = false;
            for (int i = 0, j = corners.size() - 1; i < corners.size(); j = i++) {
                JSONObject a = corners.getJSONObject(i);
                JSONObject b = corners.getJSONObject(j);
                if ((a.getDoubleValue("lat") > lat) != (b.getDoubleValue("lat") > lat) && lon < (b.getDoubleValue("lon") - a.getDoubleValue("lon"))
                        * (lat - a.getDoubleValue("lat")) / (b.getDoubleValue("lat") - a.getDoubleValue("lat")) + a.getDoubleValue("lon")) {
                    inside = !inside;
                }
            }
            if (inside) {
                found.add(point(seeded.getString("gid")));
            }
        }
        return universal(200, "success", found);
    }

    /** markOrderApp/updateOrderAndDrawingSelection: the order's fence (drawingSelectionList) and the resources inside it; the order can then start. */
    private Object markOrderFence(JSONObject p, String body) {
        JSONObject order = find(db.getJSONArray("res_mark_orders"), "id", p.getString("markOrderId"));
        if (order == null || p.getJSONArray("drawingSelectionList") == null || p.getJSONArray("drawingSelectionList").size() < 3) {
            return universal(500, order == null ? "工单不存在" : "围栏点位不少于3个", null);
        }
        order.fluentPut("drawingSelection", p.getJSONArray("drawingSelectionList")).fluentPut("resPointList", p.getJSONArray("resPointList"))
                .fluentPut("drawingUpdateNum", String.valueOf(order.getIntValue("drawingUpdateNum") + 1)).put("executionState", "1");
        JSONArray days = order.containsKey("executions") ? order.getJSONObject("executions").getJSONArray("2") : null;
        for (int i = 0; days != null && i < days.size(); i++) {
            days.getJSONObject(i).put("resNum", String.valueOf(p.getJSONArray("resPointList").size()));
        }
        return universal(200, "success", null);
    }

    /** markOrderApp/selectSignStateResList {markOrderId, signInSequence}: the order's resources, signFlag 1 for those signed in that round. */
    private Object markOrderResources(JSONObject p, String body) {
        JSONObject order = find(db.getJSONArray("res_mark_orders"), "id", p.getString("markOrderId"));
        if (order == null) {
            return universal(500, "工单不存在", null);
        }
        JSONArray found = new JSONArray();
        for (Object item : order.getJSONArray("resPointList")) {
            JSONObject res = (JSONObject) item;
            boolean signed = order.containsKey("resSigns") && order.getJSONArray("resSigns").stream().anyMatch(sign -> res.getString("resId")
                    .equals(((JSONObject) sign).getString("resId")) && p.getString("signInSequence").equals(((JSONObject) sign).getString("signInSequence")));
            found.add(new JSONObject(true).fluentPutAll(res).fluentPut("id", res.get("resId")).fluentPut("markOrderId", order.get("id"))
                    .fluentPut("signFlag", signed ? "1" : "0"));
        }
        return universal(200, "success", found);
    }

    /**
     * createResExecutionState of a sign-in order (markOrderType 2): the resource signed in the
     * round (signInSequence) of today; a second sign of it in that round answers code -1. The
     * round is finished (finishFlag 1) once every resource of the order is signed in it.
     */
    private Object markOrderSign(JSONObject order, JSONObject p) {
        JSONArray days = order.containsKey("executions") ? order.getJSONObject("executions").getJSONArray("2") : null;
        if (days == null || days.isEmpty() || p.getString("resId") == null || p.getString("signInSequence") == null) {
            return universal(500, "工单不存在或无签到", null);
        }
        if (!order.containsKey("resSigns")) {
            order.put("resSigns", new JSONArray());
        }
        JSONArray signs = order.getJSONArray("resSigns");
        String round = p.getString("signInSequence");
        if (signs.stream().anyMatch(sign -> p.getString("resId").equals(((JSONObject) sign).getString("resId")) && round.equals(((JSONObject) sign).getString("signInSequence")))) {
            return universal(200, "success", new JSONObject().fluentPut("code", -1));
        }
        String now = java.time.LocalTime.now().withSecond(0).withNano(0).toString();
        signs.add(new JSONObject(true).fluentPut("resId", p.get("resId")).fluentPut("signInSequence", round).fluentPut("signTime", now)
                .fluentPut("lat", p.get("lat")).fluentPut("lon", p.get("lon")));
        JSONObject day = days.getJSONObject(0);
        long signed = signs.stream().filter(sign -> round.equals(((JSONObject) sign).getString("signInSequence"))).count();
        JSONObject entry = null;
        for (Object item : day.getJSONArray("signTimeList")) {
            if (round.equals(((JSONObject) item).getString("signInSequence"))) {
                entry = (JSONObject) item;
            }
        }
        if (entry == null) {
            entry = new JSONObject(true).fluentPut("signInSequence", round).fluentPut("signTime", now).fluentPut("interval", p.get("interval"));
            day.getJSONArray("signTimeList").add(entry);
        }
        entry.put("finishFlag", signed >= order.getJSONArray("resPointList").size() ? "1" : "0");
        day.put("signUpNum", String.valueOf(signed));
        return universal(200, "success", new JSONObject().fluentPut("code", 0));
    }

    /** mark/selectMarkAllList: the open watch orders (res_data comMarkOrder) of the protection order orderId that the user applied for or works on. */
    private Object protectionMarkOrders(JSONObject p, String body) {
        JSONObject request = JSON.parseObject(p.getString("jsonRequest"));
        String me = request == null ? null : request.getString("myUsername");
        JSONArray found = new JSONArray();
        for (Object item : rows("res_data", "comMarkOrder")) {
            JSONObject row = (JSONObject) item;
            if (p.getString("orderId") != null && p.getString("orderId").equals(row.getString("protectionId"))
                    && me != null && (me.equals(row.getString("applyUsername")) || me.equals(row.getString("workerUsername")))
                    && !"4".equals(row.getString("comMarkOrderState"))) {
                found.add(new JSONObject(true).fluentPutAll(row).fluentPut("resLogicName", "comMarkOrder"));
            }
        }
        return universal(200, "success", found);
    }

    /*----------------------------------- small libraries -----------------------------------*/

    /** The FTTH kit's offline page package: the files under ftth/ beside the seed, zipped. */
    private static byte[] ftthPages() throws IOException {
        File dir = new File(new File(System.getProperty("backend.seed", "stubs/server/seed.json")).getParentFile(), "ftth");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                zip.putNextEntry(new ZipEntry(files[i].getName()));
                zip.write(Files.readAllBytes(files[i].toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * A test page of the network-test kit: /webapp/dist/NAME.html is webapp/kit_page.html beside the
     * seed, filled with the title and actions of NAME in webapp/kit_pages.json; null for other names.
     */
    private static String kitPage(String path) throws IOException {
        File dir = new File(new File(System.getProperty("backend.seed", "stubs/server/seed.json")).getParentFile(), "webapp");
        String name = path.replaceFirst("^/webapp/dist/", "").replaceFirst("\\.html$", "");
        JSONObject page = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "kit_pages.json").toPath()), StandardCharsets.UTF_8)).getJSONObject(name);
        return page == null ? null : new String(Files.readAllBytes(new File(dir, "kit_page.html").toPath()), StandardCharsets.UTF_8)
                .replace("__TITLE__", page.getString("title")).replace("__ACTIONS__", page.getJSONArray("actions").toJSONString());
    }

    /** The kit's H5 package on the server (seed kit_h5): its build time and each file's path and MD5, as its filesinfo.json. */
    private JSONObject kitH5FilesInfo() throws Exception {
        JSONObject h5 = db.getJSONObject("kit_h5");
        JSONArray files = new JSONArray();
        for (Map.Entry<String, Object> file : h5.getJSONObject("files").entrySet()) {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(file.getValue().toString().getBytes(StandardCharsets.UTF_8));
            files.add(new JSONObject(true).fluentPut("path", file.getKey()).fluentPut("hash", String.format("%032x", new java.math.BigInteger(1, md5))));
        }
        return new JSONObject(true).fluentPut("lastBuildTDate", h5.getString("lastBuildTDate")).fluentPut("fileInfoList", files);
    }

    /** One file of the kit's H5 package (GetConfigFile.mt?path=NAME); filesinfo.json is its list of files; null for others. */
    private Object kitH5File(String path) throws Exception {
        return "filesinfo.json".equals(path) ? kitH5FilesInfo().toJSONString() : db.getJSONObject("kit_h5").getJSONObject("files").getString(path);
    }

    /*----------------------------------- calendar and contacts -----------------------------------*/

    private JSONObject calendar() {
        return db.getJSONObject("calendar");
    }

    private JSONObject contacts() {
        return db.getJSONObject("contacts");
    }

    /** The user's to-dos per day of the month (yyyy-MM): {date, count}, days without any left out. */
    private Object todoCountsByDay(JSONObject p, String body) {
        Map<String, Integer> counts = new java.util.TreeMap<>();
        for (JSONObject todo : list("todos")) {
            String day = todo.getString("date").substring(0, 10);
            if (todo.getString("account").equals(p.getString("userId")) && day.startsWith(p.getString("month") + "-")) {
                counts.merge(day, 1, Integer::sum);
            }
        }
        JSONArray days = new JSONArray();
        counts.forEach((day, count) -> days.add(new JSONObject(true).fluentPut("date", day).fluentPut("count", String.valueOf(count))));
        return ok().fluentPut("list", days);
    }

    /**
     * The user's to-dos from beginTime to endTime (yyyy-MM-dd), per month from the first month on:
     * open (dbCount) and done (ybCount), and all of them (all).
     */
    private Object todoCountsByMonth(JSONObject p, String body) {
        String begin = p.getString("beginTime");
        String end = p.getString("endTime");
        JSONArray months = new JSONArray();
        int all = 0;
        for (String month = begin.substring(0, 7); month.compareTo(end.substring(0, 7)) <= 0; month = nextMonth(month)) {
            int open = 0;
            int done = 0;
            for (JSONObject todo : list("todos")) {
                String day = todo.getString("date").substring(0, 10);
                if (todo.getString("account").equals(p.getString("userId")) && day.startsWith(month)
                        && day.compareTo(begin) >= 0 && day.compareTo(end) <= 0) {
                    if ("0".equals(todo.getString("status"))) {
                        open++;
                    } else {
                        done++;
                    }
                }
            }
            all += open + done;
            months.add(new JSONObject(true).fluentPut("month", month).fluentPut("dbCount", open).fluentPut("ybCount", done));
        }
        return ok().fluentPut("data", new JSONObject(true).fluentPut("all", all).fluentPut("list", months));
    }

    private static String nextMonth(String month) {
        java.time.YearMonth next = java.time.YearMonth.parse(month).plusMonths(1);
        return next.toString();
    }

    /** The seed gives a task's day as days from today (in_days) and its clock times (from, to). */
    private List<JSONObject> tasks() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (JSONObject task : (List<JSONObject>) (List<?>) calendar().getJSONArray("tasks")) {
            if (!task.containsKey("taskTime")) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DATE, task.getIntValue("in_days"));
                task.put("taskTime", format.format(day.getTime()) + " " + task.getString("from") + ":00");
                task.put("endTime", format.format(day.getTime()) + " " + task.getString("to") + ":00");
            }
        }
        return (List<JSONObject>) (List<?>) calendar().getJSONArray("tasks");
    }

    /**
     * The tasks that the account made or takes part in, one entry a day (time yyyy-MM-d, userTaskDay)
     * for every day from startTime up to endTime (not included), or of the month (yyyy-MM); a task
     * over several days is in each of them.
     */
    private Object findTasks(JSONObject p, String body) {
        java.time.LocalDate from;
        java.time.LocalDate to;
        if (p.getString("month") != null) {
            from = java.time.YearMonth.parse(p.getString("month")).atDay(1);
            to = from.plusMonths(1);
        } else {
            from = java.time.LocalDate.parse(p.getString("startTime"));
            to = java.time.LocalDate.parse(p.getString("endTime"));
        }
        String account = p.getString("account");
        JSONArray days = new JSONArray();
        for (java.time.LocalDate day = from; day.isBefore(to); day = day.plusDays(1)) {
            JSONArray tasks = new JSONArray();
            for (JSONObject task : tasks()) {
                boolean mine = account.equals(task.getString("createId")) || Arrays.asList(task.getString("users").split(",")).contains(account);
                if (mine && day.toString().compareTo(task.getString("taskTime").substring(0, 10)) >= 0
                        && day.toString().compareTo(task.getString("endTime").substring(0, 10)) <= 0) {
                    tasks.add(task);
                }
            }
            // the day without a leading zero (2020-03-5), as the month view compares it
            days.add(new JSONObject(true).fluentPut("time", day.getYear() + String.format("-%02d-", day.getMonthValue()) + day.getDayOfMonth())
                    .fluentPut("userTaskDay", tasks));
        }
        return ok().fluentPut("calTUserTasks", days);
    }

    /** Adds a task, or changes the one of taskId; times are yyyy-MM-dd HH:mm:ss, the end after the start. */
    private Object saveTask(JSONObject p, boolean add) {
        String[] fields = {"sysId", "createId", "createName", "taskName", "taskTime", "endTime", "users", "usersName", "color",
                "isPublic", "isbusy", "address", "pushTime"};
        if (p.getString("taskName") == null || p.getString("taskTime") == null || p.getString("endTime") == null
                || p.getString("endTime").compareTo(p.getString("taskTime")) < 0) {
            return fail(1, "日程标题或时间有误");
        }
        JSONObject task = add ? new JSONObject(true).fluentPut("taskId", Long.toHexString(random.nextLong())) : find(calendar().getJSONArray("tasks"), "taskId", p.getString("taskId"));
        if (task == null) {
            return fail(1, "日程不存在");
        }
        for (String field : fields) {
            task.put(field, p.getString(field) == null ? "" : p.getString(field));
        }
        if (add) {
            calendar().getJSONArray("tasks").add(task);
        }
        return ok().fluentPut("taskId", task.getString("taskId"));
    }

    /** The organisations under the parent ("" for the top ones). */
    private JSONArray orgs(String parent) {
        JSONArray orgs = new JSONArray();
        for (Object item : contacts().getJSONArray("orgs")) {
            JSONObject org = (JSONObject) item;
            if (org.getString("parent").equals(parent)) {
                boolean leaf = contacts().getJSONArray("orgs").stream().noneMatch(o -> ((JSONObject) o).getString("parent").equals(org.getString("id")));
                orgs.add(new JSONObject(true).fluentPut("id", org.get("id")).fluentPut("name", org.get("name"))
                        .fluentPut("level", org.get("level")).fluentPut("parent", !leaf).fluentPut("leaf", leaf));
            }
        }
        return orgs;
    }

    /** A seed user as the address book gives a person. */
    private JSONObject person(JSONObject user) {
        JSONObject org = find(contacts().getJSONArray("orgs"), "id", contacts().getJSONObject("members").getString(user.getString("id")));
        return new JSONObject(true).fluentPut("id", user.get("id")).fluentPut("account", user.get("account")).fluentPut("name", user.get("name"))
                .fluentPut("cellphone", user.get("phone")).fluentPut("email", user.getString("account") + "@example.com")
                .fluentPut("telephone", contacts().getJSONObject("telephones").get(user.getString("id")))
                .fluentPut("dept", user.get("full_org_name")).fluentPut("company", user.get("area_name"))
                .fluentPut("org_id", org == null ? "" : org.get("id"));
    }

    /** The people of the organisation (members: user id -> organisation id). */
    private JSONArray orgUsers(String orgId) {
        JSONArray people = new JSONArray();
        for (JSONObject user : list("users")) {
            if (orgId != null && orgId.equals(contacts().getJSONObject("members").getString(user.getString("id")))) {
                people.add(person(user));
            }
        }
        return people;
    }

    /**
     * Persons whose name, account or phone holds the condition (within the organisation organ, and
     * those under it, when given), with the organisations they are in; organisations by name.
     * An empty condition is refused (1001), nothing found is 1002.
     */
    private Object searchAddress(JSONObject p, String body) {
        String condition = p.getString("condition");
        if (condition == null || condition.trim().isEmpty()) {
            return fail(1001, "搜索条件不能为空");
        }
        JSONArray people = new JSONArray();
        JSONArray companies = new JSONArray();
        if ("organ".equals(p.getString("search_type"))) {
            for (Object item : contacts().getJSONArray("orgs")) {
                JSONObject org = (JSONObject) item;
                if (org.getString("name").contains(condition)) {
                    companies.add(new JSONObject(true).fluentPut("company", org.get("name")).fluentPut("org-id", org.get("id")));
                }
            }
        } else {
            String organ = p.getString("organ");
            for (JSONObject user : list("users")) {
                JSONObject person = person(user);
                boolean inOrgan = organ == null || organ.isEmpty() || "-1".equals(organ) || under(person.getString("org_id"), organ);
                if (inOrgan && (user.getString("name").contains(condition) || user.getString("account").contains(condition)
                        || user.getString("phone").contains(condition))) {
                    people.add(person);
                    JSONObject org = find(contacts().getJSONArray("orgs"), "id", person.getString("org_id"));
                    if (org != null && companies.stream().noneMatch(c -> ((JSONObject) c).get("org-id").equals(org.get("id")))) {
                        companies.add(new JSONObject(true).fluentPut("company", org.get("name")).fluentPut("org-id", org.get("id")));
                    }
                }
            }
        }
        if (people.isEmpty() && companies.isEmpty()) {
            return fail(1002, "没有找到联系人");
        }
        return ok().fluentPut("employee_list", people).fluentPut("company_list", companies).fluentPut("total", people.size());
    }

    /** Whether the organisation is the given one or lies under it. */
    private boolean under(String orgId, String ancestor) {
        for (JSONObject org = find(contacts().getJSONArray("orgs"), "id", orgId); org != null;
             org = find(contacts().getJSONArray("orgs"), "id", org.getString("parent"))) {
            if (org.getString("id").equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the persons (ids, comma-separated) among the user's frequent contacts, each once. */
    private Object saveContact(JSONObject p, String body) {
        if (userById(p.getString("userId")) == null) {
            return fail(1, "用户不存在");
        }
        for (String id : p.getString("contactIds").split(",")) {
            JSONObject user = userById(id);
            if (user == null) {
                return fail(1, "联系人不存在");
            }
            if (frequent(p.getString("userId"), id).isEmpty()) {
                JSONObject person = person(user);
                contacts().getJSONArray("frequent").add(new JSONObject(true).fluentPut("contact_id", Long.toHexString(random.nextLong()))
                        .fluentPut("user_id", p.getString("userId")).fluentPut("id", id).fluentPut("account", person.get("account"))
                        .fluentPut("name", person.get("name")).fluentPut("phone", person.get("cellphone")).fluentPut("email", person.get("email"))
                        .fluentPut("category", person.get("dept")));
            }
        }
        return ok();
    }

    /** The user's frequent contacts, or only the entry of the person contactId when given. */
    private Object queryContact(JSONObject p, String body) {
        return ok().fluentPut("list", frequent(p.getString("userId"), p.getString("contactId")));
    }

    private JSONArray frequent(String userId, String personId) {
        JSONArray found = new JSONArray();
        for (Object item : contacts().getJSONArray("frequent")) {
            JSONObject contact = (JSONObject) item;
            if (contact.getString("user_id").equals(userId) && (personId == null || personId.isEmpty() || contact.getString("id").equals(personId))) {
                found.add(contact);
            }
        }
        return found;
    }

    /** A new group of the user, or the changed one of group_id; members come as {user_id, user_name, company_name}. */
    private Object saveGroup(JSONObject p, boolean add) {
        JSONArray groups = contacts().getJSONArray("groups");
        JSONObject group = add ? new JSONObject(true).fluentPut("group_id", Long.toHexString(random.nextLong())) : find(groups, "group_id", p.getString("group_id"));
        if (group == null || userById(p.getString("user_id")) == null || p.getString("group_name") == null || p.getJSONArray("member_list") == null) {
            return new JSONObject(true).fluentPut("code", "1").fluentPut("msg", "群组信息有误");
        }
        JSONArray members = new JSONArray();
        for (Object item : p.getJSONArray("member_list")) {
            JSONObject user = userById(((JSONObject) item).getString("user_id"));
            if (user != null) {
                JSONObject person = person(user);
                members.add(new JSONObject(true).fluentPut("user_id", person.get("id")).fluentPut("user_name", person.get("name"))
                        .fluentPut("user_account", person.get("account")).fluentPut("phone", person.get("cellphone"))
                        .fluentPut("email", person.get("email")).fluentPut("dety", person.get("dept")).fluentPut("status", "1"));
            }
        }
        group.fluentPut("user_id", p.getString("user_id")).fluentPut("group_name", p.getString("group_name"))
                .fluentPut("group_description", first(p.getString("group_description"), "")).fluentPut("member_list", members);
        if (add) {
            groups.add(group);
        }
        return new JSONObject(true).fluentPut("code", "0").fluentPut("msg", "success").fluentPut("group_id", group.get("group_id"));
    }

    /** The groups of the user (user_account holds the user's id), a page of them. */
    private Object groups(JSONObject p, String body) {
        List<JSONObject> found = new ArrayList<>();
        for (Object item : contacts().getJSONArray("groups")) {
            if (((JSONObject) item).getString("user_id").equals(p.getString("user_account"))) {
                found.add((JSONObject) item);
            }
        }
        int size = p.getIntValue("page_size") > 0 ? p.getIntValue("page_size") : found.size();
        return new JSONObject(true).fluentPut("code", 0).fluentPut("msg", "success")
                .fluentPut("data", page(found, p.getIntValue("page_number"), size)).fluentPut("total", found.size());
    }

    /*----------------------------------- plumbing -----------------------------------*/

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        // a target such as "//oomp/portal/x" parses as the authority "oomp": put it back
        String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                + uri.getPath();
        path = path.replaceAll("/{2,}", "/");
        Handler handler = routes.get(path);
        if (handler == null && path.indexOf('/', 1) > 0) {
            handler = routes.get(path.substring(0, path.indexOf('/', 1)) + "/*");
        }
        Object answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            // the speed tests' upload sink counts what it is sent and keeps nothing
            long received = path.startsWith("/speedtest/upload") ? in.transferTo(OutputStream.nullOutputStream()) : 0;
            byte[] raw = readAll(in);
            rawBody.set(raw);
            String body = KitCodec.decodeRequest(exchange, raw);
            JSONObject p = params(exchange, body);
            p.put("@received", received);
            p.put("@path", path);
            p.put("@ip", exchange.getRemoteAddress().getAddress().getHostAddress());
            synchronized (this) {
                answer = handler == null ? null : handler.handle(p, body);
            }
            if (answer == null) {
                status = 404;
                answer = fail(404, "no such address: " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            type = "image/png";
        } else if (answer instanceof String) {
            bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        bytes = KitCodec.encodeResponse(exchange, bytes);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The query string, then a JSON object body or a url-encoded form body (a multipart body is read by its handler). */
    private static JSONObject params(HttpExchange exchange, String body) throws IOException {
        JSONObject p = new JSONObject(true);
        form(exchange.getRequestURI().getRawQuery(), p);
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            p.putAll(JSON.parseObject(trimmed));
        } else if (!trimmed.startsWith("[") && !trimmed.startsWith("--")) {
            form(trimmed, p);
        }
        return p;
    }

    private static void form(String text, JSONObject p) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IllegalArgumentException e) {
                    // not form text
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A one-colour picture, its colour taken from the name; banners are wide, the rest square. */
    private static byte[] png(String path) throws IOException {
        boolean wide = path.contains("banner");
        BufferedImage image = new BufferedImage(wide ? 640 : 96, wide ? 320 : 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> list(String key) {
        return (List<JSONObject>) (List<?>) db.getJSONArray(key);
    }

    private JSONObject keep(String key, Object item) {
        if (!db.containsKey(key)) {
            db.put(key, new JSONArray());
        }
        db.getJSONArray(key).add(item);
        return ok();
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, page) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static String first(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }

    private static JSONObject ok() {
        return new JSONObject(true).fluentPut("ret", 0).fluentPut("msg", "success");
    }

    private static JSONObject fail(int ret, String msg) {
        return new JSONObject(true).fluentPut("ret", ret).fluentPut("msg", msg);
    }
}
