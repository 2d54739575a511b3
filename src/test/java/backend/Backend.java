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
