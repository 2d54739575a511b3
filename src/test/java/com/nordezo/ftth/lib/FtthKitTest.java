package com.nordezo.ftth.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordezo.ftth.lib.activity.JtUniversalActivity;
import com.nordezo.ftth.lib.core.global.JtAppController;
import com.zaltanix.jtwifilib.core.utils.SharedPreferencesHelp;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import backend.Backend;

/**
 * An FTTH page opened as the app opens it: the kit's key authorisation is refused by the backend
 * replacement, so the page stops at the authorisation-failed dialog and loads nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FtthKitTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void pageStopsAtTheRefusedAuthorisation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JtInitBean bean = new JtInitBean();
        HashMap<String, String> theme = new HashMap<>();
        theme.put("theme", "#0380fe");
        bean.setTheme(theme);
        bean.setUser("13000000001");
        JtAppController.getInstance().openFtth(Robolectric.buildActivity(Activity.class).setup().get(), "wifiConfig.html", bean);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JtUniversalActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(JtUniversalActivity.class, intent).setup().get();

        Dialog dialog = Backend.await(ShadowDialog::getLatestDialog);
        assertEquals("授权失败", ((TextView) dialog.findViewById(R.id.titlea)).getText().toString());
        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(0, SharedPreferencesHelp.getInstance(page).getInt("jt_wifisdk_key", 0));
    }
}
