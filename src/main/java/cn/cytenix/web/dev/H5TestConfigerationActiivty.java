/*
 * An activity that opens an H5 page for testing. The user enters a page name and an extra query
 * string and sets display and parameter toggles. submit packs these into extras and starts
 * TencenBrowserView. A preview label shows "结果:" + URL + "?" + parameters. In download-V2 mode it
 * refreshes on tap; otherwise a shared watcher on both fields refreshes it. init sets the demo
 * page name last, so in non-V2 mode the watcher fills the preview at once.
 */
package cn.cytenix.web.dev;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ToolBar;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.web.TencenBrowserView;
import cn.cytenix.web.HtmlUrlUtils;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import app.files.FileUtilsHelper;

public class H5TestConfigerationActiivty extends BaseActivity {

    private EditText etHtmlName, etUncommonParameter;
    private ToggleButton tbNavigationVisible, tbControlKeyback, tbEncryptCommonUrlParam, tbEnableCommonUrlParam;
    private ToggleButton tbEnableShowDebugLog, tbAutoFillUrl;
    private TextView tvUrlPre;

    /**
     * Resolves the entered name through HtmlUrlUtils. Only a local file path, with the auto-fill
     * toggle on, is replaced by the cache path from FileUtilsHelper. All other URLs are returned
     * unchanged.
     */
    private String getUrl() {
        String url = HtmlUrlUtils.resolveDefaultHtmlUrl(etHtmlName.getText().toString());
        if (FileUtilsHelper.isLocalFilePath(url)) {
            if (tbAutoFillUrl.isChecked()) {
                url = FileUtilsHelper.buildCachePath(this, url);
            }
        }
        return url;
    }

    @Override
    public void init() {
        new ToolBar.Builder(this)
                .buildDefault("配置页面");

        etHtmlName = (EditText) findViewById(R.id.etHtmlName);
        etUncommonParameter = (EditText) findViewById(R.id.etUncommonParameter);
        tbNavigationVisible = (ToggleButton) findViewById(R.id.tbNavigationVisible);
        tbControlKeyback = (ToggleButton) findViewById(R.id.tbControlKeyback);
        tbEncryptCommonUrlParam = (ToggleButton) findViewById(R.id.tbEncryptCommonUrlParam);
        tbEnableCommonUrlParam = (ToggleButton) findViewById(R.id.tbEnableCommonUrlParam);
        tbEnableShowDebugLog = (ToggleButton) findViewById(R.id.tbEnableShowDebugLog);
        tbAutoFillUrl = (ToggleButton) findViewById(R.id.tbAutoFillUrl);
        tvUrlPre = (TextView) findViewById(R.id.tvUrlPre);

        if (LoadHtmlUtils.getInstance().isDownloadV2()) {
            // "?" is always appended. For example, a name resolving to U with empty parameters
            // previews as "结果:U?".
            tvUrlPre.setOnClickListener(view -> tvUrlPre.setText("结果:" + getUrl() + "?" + etUncommonParameter.getText().toString()));
        } else {
            etHtmlName.addTextChangedListener(textWatcher);
            etUncommonParameter.addTextChangedListener(textWatcher);
        }

        etHtmlName.setText(R.string.mt_web_dev_demo_html_name);
    }

    /**
     * One watcher serves both fields and rebuilds the preview from both, whichever field changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvUrlPre.setText("结果:" + getUrl() + "?" + etUncommonParameter.getText().toString());
        }
    };

    @Override
    public void addListener() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.mt_web_activity_h5_test_configeration);
    }

    /**
     * An empty page name shows a toast and launches nothing.
     */
    public void submit(View view) {
        if (TextUtils.isEmpty(etHtmlName.getText().toString())) {
            ToastHelper.showToast(this, "请先输入网页名称");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", getUrl());
        bundle.putBoolean("autoFillUrl", tbAutoFillUrl.isChecked());
        bundle.putString("webUrlParam", etUncommonParameter.getText().toString());
        // Both flags are inverted. A checked navigation toggle means the toolbar is shown, so
        // hideToolBar is false, and a checked key-back toggle gives interceptKeyBackToH5 false.
        bundle.putBoolean("hideToolBar", !tbNavigationVisible.isChecked());
        bundle.putBoolean("interceptKeyBackToH5", !tbControlKeyback.isChecked());
        bundle.putBoolean("enableCommonUrlParam", tbEnableCommonUrlParam.isChecked());
        bundle.putBoolean("encryptCommonUrlParam", tbEncryptCommonUrlParam.isChecked());
        bundle.putBoolean("enableShowDebugLog", tbEnableShowDebugLog.isChecked());
        // The resolved URL is also used as the title, and page-driven title changes are disabled.
        bundle.putString("title", getUrl());
        bundle.putBoolean("enableChangeTitleByWeb", false);

        startActivity(new Intent(this, TencenBrowserView.class).putExtras(bundle));
    }


}
