package cn.com.brivara.pushbaselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.com.brivara.pushbaselibrary.utils.PushUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/**
 * Push registration as the Application starts it: the provider follows the phone's ROM, and a
 * Xiaomi phone registers in the app's main process with the ids of the manifest's meta-data.
 */
@RunWith(RobolectricTestRunner.class)
public class PushUtilsTest {

    @Test
    public void providerFollowsTheRom() {
        assertEquals(PushUtils.OTHER, PushUtils.DEVICE_TYPE);

        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowBuild.setManufacturer("Xiaomi");
        PushUtils.getInstance().init(app);
        assertEquals(PushUtils.XIAOMI, PushUtils.DEVICE_TYPE);
        boolean registered = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushUtils")) {
            registered |= item.msg.equals("小米推送初始化操作");
        }
        assertTrue(registered);

        ShadowBuild.setManufacturer("HUAWEI");
        PushUtils.getInstance().init(app);
        assertEquals(PushUtils.HUAWEI, PushUtils.DEVICE_TYPE);
    }
}
