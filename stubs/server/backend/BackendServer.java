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
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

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
 * sent: the last one to each phone is kept and can be read at /debug/sms?phone=... ; /debug/reset
 * reloads the seed. Pictures (/img/...) are plain one-colour PNGs, pages (/page/ID) come from the
 * seed. Repeated slashes in paths are joined. Each module adds its routes to the table in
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

    private void routes() {
        // debug, for tests and runs only
        routes.put("/debug/sms", (p, b) -> ok().fluentPut("text", sms.get(p.getString("phone"))));
        routes.put("/debug/reset", (p, b) -> {
            reset();
            return ok();
        });
        routes.put("/img/*", (p, b) -> png(p.getString("@path")));
        routes.put("/page/*", (p, b) -> db.getJSONObject("pages").getString(p.getString("@path").substring("/page/".length())));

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
            String body = new String(readAll(in), StandardCharsets.UTF_8);
            JSONObject p = params(exchange, body);
            p.put("@path", path);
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
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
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
