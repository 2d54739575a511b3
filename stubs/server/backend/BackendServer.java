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
        routes.put("/mtapp-mtno-uep-data-submit/data/submit", (p, b) -> keep("kit_submits", KitCodec.multipart(b, p)).fluentPut("success", 1));
        routes.put("/mtapp-mtno-uep-base/config/requestip", (p, b) -> ok().fluentPut("success", 1)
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
        routes.put("/speedtest/servers.xml", (p, b) -> "<settings><servers><server url=\"" + BASE + "speedtest/upload.php\" lat=\"0\""
                + " lon=\"0\" name=\"本机\" country=\"China\" cc=\"CN\" sponsor=\"backend\" id=\"1\" host=\"127.0.0.1:" + PORT + "\"/></servers></settings>");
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

        // resource module (com.mc.resourcesv2, com.obvibex.oss2; its fixed hosts point here)
        routes.put("/portal-zwtv1", this::resPortal);
        routes.put("/inc-im-sys/im/pdaLogin!loginWithUsername.interface", this::resLogin);
        routes.put("/inc-im-sys/im/pdaLogin!changeAreano.interface", this::resChangeArea);
        routes.put("/increase-passive-res-manage/noPasswordLogin", this::resToken);
        routes.put("/increase-gateway/statApi/accessStat", (p, b) -> keep("res_access_stats", p));
        routes.put("/inc-im-sys/im/rm!getCommonData.interface", this::rmGet);
        routes.put("/inc-im-sys/im/rm!insertCommonData.interface", (p, b) -> rmSave(p, true));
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
     * status when given, a page of them, and with isCount "1" the counts of open (db) and done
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
            zip.putNextEntry(new ZipEntry("assets/app.txt"));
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
                rows.add(new JSONObject(true).fluentPut("gid", ((JSONObject) row).get("gid")).fluentPut("name", ((JSONObject) row).get("name")));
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
        for (String key : new String[]{"UID", "username", "realname", "areaName", "areano", "areaflag"}) {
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
            if (matches((JSONObject) row, request, "resLogicName", "start", "limit", "isFather")) {
                found.add(new JSONObject(true).fluentPutAll((JSONObject) row).fluentPut("resLogicName", type));
            }
        }
        int from = Math.min(found.size(), Math.max(1, request.getIntValue("start")) - 1);
        int limit = request.containsKey("limit") ? request.getIntValue("limit") : found.size();
        return baseBean("0", JSON.toJSONString(found.subList(from, Math.min(found.size(), from + limit))));
    }

    /** rm!insertCommonData / updateCommonData: the row kept under a new GID, or merged into the held one; info is the saved row in a list. */
    private Object rmSave(JSONObject p, boolean insert) {
        JSONObject row = JSON.parseObject(p.getString("jsonRequest"));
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
            if (matches((JSONObject) row, p, "@path", "reqDb", "code", "type", "pageNum", "pageSize")) {
                found.add((JSONObject) row);
            }
        }
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 15;
        return universal(200, "success", new JSONObject(true).fluentPut("content", page(found, p.getIntValue("pageNum") - 1, size))
                .fluentPut("totalElements", found.size()));
    }

    /** unionSearchById: the row of that gid in a list (empty when none), in the given type or in any. */
    private Object unionSearchById(JSONObject p, String body) {
        JSONArray found = new JSONArray();
        String type = p.getString("type");
        for (String each : type == null || type.isEmpty() ? new ArrayList<>(db.getJSONObject("res_new").keySet()) : Arrays.asList(type)) {
            JSONObject row = find(newRows(each), "gid", p.getString("id"));
            if (row != null) {
                found.add(row);
            }
        }
        return universal(200, "success", found);
    }

    /** unionEqpApi/addUnionEqp / updateUnionEqp {resType, datas:[row]}: data.GID is the saved row's gid. */
    private Object unionSave(JSONObject p, boolean insert) {
        JSONArray rows = newRows(p.getString("resType"));
        JSONObject row = p.getJSONArray("datas").getJSONObject(0);
        if (insert) {
            row.put("gid", "R" + (++resIds));
            for (String key : p.keySet()) {
                // what the form was opened under (positId, a parent's id ...) is kept with the row
                if (!Arrays.asList("@path", "reqDb", "resType", "datas").contains(key)) {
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

    /** spcApi/modifyLonAndLat {segmId, lat, lon}: moves the held resource of that id. */
    private Object modifyLonAndLat(JSONObject p, String body) {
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

    /** file/upload (multipart: file, userName, sysName, serviceId): keeps the photo's record; data.filePath names it. */
    private Object photoUpload(JSONObject p, String body) {
        JSONObject fields = multipart(body);
        if (fields.getString("file") == null || fields.getString("serviceId") == null) {
            return universal(500, "缺少文件或业务ID", null);
        }
        JSONObject photo = new JSONObject(true).fluentPut("serviceId", fields.get("serviceId"))
                .fluentPut("userName", fields.get("userName")).fluentPut("sysName", fields.get("sysName"))
                .fluentPut("filePath", "group1/M00/R" + (++resIds) + "_" + fields.getString("file"));
        keep("res_photos", photo);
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
        return universal(200, "success", null);
    }

    /** The fields of a multipart/form-data body: text parts by name, file parts by their file name. */
    private static JSONObject multipart(String body) {
        JSONObject fields = new JSONObject(true);
        int end = body.indexOf("\r\n");
        for (String part : end < 0 ? new String[0] : body.split(Pattern.quote(body.substring(0, end)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                fields.put(name.group(1), file.find() ? file.group(1) : part.substring(split + 4, Math.max(split + 4, part.length() - 2)));
            }
        }
        return fields;
    }

    /** Whether the row's field of each other request field that has a value holds that value (a part is enough). */
    private static boolean matches(JSONObject row, JSONObject request, String... controls) {
        for (String key : request.keySet()) {
            String value = request.get(key) == null ? "" : String.valueOf(request.get(key));
            if (!Arrays.asList(controls).contains(key) && !value.isEmpty()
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
            String body = KitCodec.decodeRequest(exchange, readAll(in));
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

    /** The query string, then a JSON object body or a url-encoded form body. */
    private static JSONObject params(HttpExchange exchange, String body) throws IOException {
        JSONObject p = new JSONObject(true);
        form(exchange.getRequestURI().getRawQuery(), p);
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            p.putAll(JSON.parseObject(trimmed));
        } else if (!trimmed.startsWith("[")) {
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
