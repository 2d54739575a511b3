package cn.com.brivara.weiwo;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start under Robolectric (run by the README's start command, not by the test
 * run): starts the backend replacement and the launcher activity, prints the texts on its screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        backend.BackendServer.start();
        Activity activity = Screens.startLauncher();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : Screens.texts(root)) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("screenshot", "target/screen.png"));
        Screens.screenshot(root, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
