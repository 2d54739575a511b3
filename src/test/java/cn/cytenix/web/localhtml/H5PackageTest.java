package cn.cytenix.web.localhtml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import cn.cytenix.dubhe.R;
import cn.cytenix.dubhe.activity.MainActivity;
import update.UpdateDialog2;

/**
 * The kit's H5 package from the demo launcher's "H5 hot update" button: the package that comes
 * with the app is put on the phone, and a newer build on the server replaces its files.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PackageTest {
    @Rule
    public Backend backend = new Backend();

    /** Each test starts the app afresh: the kit's H5 helper keeps no application of an earlier test. */
    @Before
    public void freshApp() {
        LoadHtmlUtils.getInstance().setContext(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void packageIsInstalledThenHotUpdatedFromTheServer() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File page = new File(LoadHtmlUtils.getInstance().getOptions().getHtmlSdcardDirectory(), "networkTest.html");
        // the first time, the package that came with the app is put on the phone
        main.findViewById(R.id.btn_H5_Hot_Update).performClick();
        startService(application, HtmlHotUpdateService.class);
        Backend.await(() -> "复制完成".contentEquals(UpdateDialog2.instance.statusText.getText()) ? true : null);
        assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("<h3>网络测试</h3>"));
        // the next time, the server's newer build of the page replaces it
        main.findViewById(R.id.btn_H5_Hot_Update).performClick();
        startService(application, HtmlHotUpdateService.class);
        startService(application, HtmlDownloadService.class);
        Backend.await(() -> "更新完成".contentEquals(UpdateDialog2.instance.statusText.getText()) ? true : null);
        try (InputStream served = new URL("http://127.0.0.1:18090/version/GetConfigFile.mt?path=networkTest.html").openStream()) {
            assertEquals(new String(served.readAllBytes(), StandardCharsets.UTF_8), new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
        }
        // once the phone has the server's build, a check fetches nothing
        main.findViewById(R.id.btn_H5_Hot_Update).performClick();
        int[] finished = {0};
        UpdateDialog2.instance.listener = result -> finished[0] = result;
        startService(application, HtmlHotUpdateService.class);
        Backend.await(() -> finished[0] == 3 ? true : null);
        assertEquals(null, shadowOf(application).peekNextStartedService());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aListedFileTheServerDoesNotHaveEndsTheUpdate() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_H5_Hot_Update).performClick();
        startService(application, HtmlHotUpdateService.class);
        Backend.await(() -> "复制完成".contentEquals(UpdateDialog2.instance.statusText.getText()) ? true : null);
        main.findViewById(R.id.btn_H5_Hot_Update).performClick();
        int[] finished = {0};
        UpdateDialog2.instance.listener = result -> finished[0] = result;
        startService(application, HtmlHotUpdateService.class);
        Intent start = Backend.await(() -> {
            Intent next = shadowOf(application).getNextStartedService();
            return next != null && HtmlDownloadService.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // the list names a file first that the server does not serve
        java.util.ArrayList<String> files = new java.util.ArrayList<>((java.util.List<String>) start.getSerializableExtra("needUpdateFileList"));
        files.add(0, "missing.html");
        start.putExtra("needUpdateFileList", files);
        HtmlDownloadService download = Robolectric.buildService(HtmlDownloadService.class, start).create().startCommand(0, 1).get();
        Backend.await(() -> finished[0] != 0 ? true : null);
        assertTrue(shadowOf(download).isStoppedBySelf());
    }

    /** Runs the service of the class as the platform does once the app has asked for it. */
    private static void startService(Application application, Class<? extends Service> service) throws Exception {
        Intent start = Backend.await(() -> {
            Intent next = shadowOf(application).peekNextStartedService();
            if (next != null && !service.getName().equals(next.getComponent().getClassName())) {
                shadowOf(application).getNextStartedService();
                return null;
            }
            return next == null ? null : shadowOf(application).getNextStartedService();
        });
        Robolectric.buildService(service, start).create().startCommand(0, 1);
    }
}
