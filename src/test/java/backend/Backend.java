package backend;

import com.alibaba.fastjson.JSON;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test rule: starts the backend replacement (stubs/server) once for the JVM, reloads its seed
 * before each test, and reads the text messages that it keeps instead of sending them. It talks to
 * the server over HTTP, so it works whichever Robolectric sandbox started it.
 */
public class Backend extends ExternalResource {

    @Override
    protected void before() throws IOException {
        BackendServer.start();
        get("debug/reset");
    }

    /** The last text message to the phone (codes, new passwords), or null. */
    public String lastSms(String phone) throws IOException {
        return JSON.parseObject(get("debug/sms?phone=" + phone)).getString("text");
    }

    /** What the server kept under the key (reports, logs) in the order it came, or null. */
    public com.alibaba.fastjson.JSONArray kept(String key) throws IOException {
        return JSON.parseObject(get("debug/kept?key=" + key)).getJSONArray("data");
    }

    /** The paramList (JSON text) with which the kit's test page PAGE.html calls the action: its button's request. */
    public String pageCall(String page, String methodName) throws IOException {
        String html = get("webapp/dist/" + page + ".html");
        String list = html.substring(html.indexOf("var actions = ") + "var actions = ".length());
        for (Object action : JSON.parseArray(list.substring(0, list.indexOf(";\n")))) {
            if (((com.alibaba.fastjson.JSONObject) action).getString("methodName").equals(methodName)) {
                return ((com.alibaba.fastjson.JSONObject) action).getJSONObject("paramList").toJSONString();
            }
        }
        throw new AssertionError(page + ".html has no button for " + methodName);
    }

    /** Runs the main looper until the check gives a value (answers arrive on other threads); 30 s at most. */
    public static <T> T await(java.util.concurrent.Callable<T> check) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(20)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null) {
                return value;
            }
            org.junit.Assert.assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private static String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.BASE + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
