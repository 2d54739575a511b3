package com.nordezo.ftth.lib.core.global;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.evberia.wifianalyzer.WifiAnalyzer;

import com.nordezo.ftth.lib.activity.JtUniversalActivity;
import com.zaltanix.jtwifilib.core.global.JtApp;
import com.zaltanix.jtwifilib.jtcommon.model.JtInitBean;

import java.util.HashMap;

/**
 * Entry of the FTTH kit for the host app. openFtth opens a page (a file name of the offline
 * package, or a full URL) in JtUniversalActivity with the user's JtInitBean; the name
 * "WIFI_ANALYZER" opens the Wi-Fi analyser instead, for the user (theme "userName") and phone of
 * the bean in the theme's colours. getTmpKey is the app key that the kit is authorised with: the
 * manifest meta-data JT_APP_KEY of the host app (none when it is not given).
 */
public class JtAppController {
    private static final JtAppController INSTANCE = new JtAppController();
    public static final String WIFI_ANALYZER = "WIFI_ANALYZER";

    public static JtAppController getInstance() {
        return INSTANCE;
    }

    public String getTmpKey() {
        String key = JtApp.getInstance().getMetaData("JT_APP_KEY");
        return key == null ? "" : key;
    }

    public void openFtth(Activity activity, String openUrl, JtInitBean bean) {
        JtApp.getInstance().init(activity);
        if (WIFI_ANALYZER.equals(openUrl)) {
            HashMap<String, String> theme = bean.getTheme() == null ? new HashMap<>() : bean.getTheme();
            new WifiAnalyzer().create(activity, theme.get("userName"), bean.getUser(), theme.get("theme"), theme.get("themeTitle"));
            return;
        }
        Intent intent = new Intent(activity, JtUniversalActivity.class);
        intent.putExtra("openUrl", TextUtils.isEmpty(openUrl) ? "" : openUrl);
        intent.putExtra("params", bean);
        activity.startActivity(intent);
    }
}
