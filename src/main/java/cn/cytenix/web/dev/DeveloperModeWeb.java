/*
 * Adds a DeveloperWebView panel to the developer settings screen and saves its web settings along
 * with the inherited settings.
 */
package cn.cytenix.web.dev;

import android.widget.LinearLayout;

import cn.cytenix.commonbase.DeveloperMode;

public class DeveloperModeWeb extends DeveloperMode {
    public DeveloperWebView webView;

    @Override
    public void initViews() {
        super.initViews();

        webView = new DeveloperWebView(this);

        // If the inherited layout has no content container, the panel is created but never shown.
        if (llContent != null) {
            llContent.addView(webView);
        }
    }

    @Override
    public void saveSettings() {
        webView.saveConfig();
        super.saveSettings();
    }
}
