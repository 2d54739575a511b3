/*
 * A developer settings panel for web pages, with check boxes, toggles and a hostname field, each
 * backed by a ShareDataHelper key under "web.". Every constructor calls initViews. initViews
 * inflates the layout, loads each control from its key, attaches listeners and fills the demo URL
 * label. saveConfig writes the controls back to the same keys. The label is refreshed by
 * updateUrlText, which runs when the server check box changes, on hostname edits or label taps
 * (chosen by isDownloadV2), and before the debug page opens.
 */
package cn.cytenix.web.dev;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ClearEditText;
import cn.cytenix.web.HtmlUrlUtils;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import app.core.ShareDataHelper;

public class DeveloperWebView extends LinearLayout {
    public CheckBox serverCheckBox;
    public ClearEditText hostnameEditText;
    public TextView demoUrlView;
    public CheckBox downloadV2CheckBox;
    public ToggleButton downloadV2Toggle;
    public CheckBox localConfigCheckBox;
    public ToggleButton localPathToggle;
    public CheckBox vControlConfigCheckBox;
    public ToggleButton vControlToggle;


    public DeveloperWebView(Context context) {
        super(context);
        initViews();
    }

    public DeveloperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public DeveloperWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layout is inflated into this view, so the findViewById calls below search only this
     * panel. Controls are loaded from their stored values before any listener is attached, so
     * these setChecked calls trigger no updates. The explicit updateUrlText call at the end fills
     * the label the first time.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.mt_web_developerview_layout, this);

        serverCheckBox = (CheckBox) findViewById(R.id.cb_web_server);
        hostnameEditText = (ClearEditText) findViewById(R.id.et_web_hostname);
        demoUrlView = (TextView) findViewById(R.id.tvDemoWebFullUrl);
        downloadV2CheckBox = (CheckBox) findViewById(R.id.cbWebDownloadV2);
        downloadV2Toggle = (ToggleButton) findViewById(R.id.tbWebDownloadV2);
        localConfigCheckBox = (CheckBox) findViewById(R.id.cbWebLocalConfig);
        localPathToggle = (ToggleButton) findViewById(R.id.tbWebLocalPath);
        vControlConfigCheckBox = (CheckBox) findViewById(R.id.cbWebVControlConfig);
        vControlToggle = (ToggleButton) findViewById(R.id.tbWebVControl);

        // Only the two download-V2 values pass an explicit false default; the other reads use the
        // helper's default.
        downloadV2CheckBox.setChecked(ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.is_download_v2_dev", false));
        downloadV2Toggle.setChecked(ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.is_download_v2", false));
        localConfigCheckBox.setChecked(ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.local_config_dev"));
        localPathToggle.setChecked(ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.local"));
        serverCheckBox.setChecked(ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.server_dev"));
        // The stored hostname is shown even when the server check box is off, because saveConfig
        // writes it only while that box is checked.
        hostnameEditText.setText(ShareDataHelper.getString(LoadHtmlUtils.getInstance().getContext(), "web.server_address"));
        vControlConfigCheckBox.setChecked(ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.control_dev"));
        vControlToggle.setChecked(ShareDataHelper.getBoolean(LoadHtmlUtils.getInstance().getContext(), "web.control"));

        serverCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateUrlText();
            }
        });

        // Attaches one refresh path, chosen from the download mode when the panel is built.
        setupListeners();
        findViewById(R.id.btnToDebugPage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveConfig(); //跳转前先保存配置
                updateUrlText();
                // The target activity's class name comes from a string resource and is resolved in
                // this app's package.
                getContext().startActivity(new Intent().setClassName(getContext(), getResources().getString(R.string.mt_web_dev_debug_activity_class_name)));
            }
        });
        updateUrlText();
    }

    /**
     * Writes every control's state to the key it was loaded from. Unchecking the server box keeps
     * the previously stored address, because the hostname is skipped in that case.
     */
    public void saveConfig() {
        boolean value = serverCheckBox.isChecked();
        ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(), "web.server_dev", value);

        if (serverCheckBox.isChecked()) {
            String server = hostnameEditText.getText().toString();
            ShareDataHelper.putString(LoadHtmlUtils.getInstance().getContext(), "web.server_address", server);
        }

        boolean isDownloadV2Dev = downloadV2CheckBox.isChecked();
        ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(), "web.is_download_v2_dev", isDownloadV2Dev);

        boolean isDownloadV2 = downloadV2Toggle.isChecked();
        ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(), "web.is_download_v2", isDownloadV2);

        boolean local_config_dev = localConfigCheckBox.isChecked();
        ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(), "web.local_config_dev", local_config_dev);

        boolean local = localPathToggle.isChecked();
        ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(), "web.local", local);

        boolean control_dev = vControlConfigCheckBox.isChecked();
        ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(), "web.control_dev", control_dev);

        boolean control = vControlToggle.isChecked();
        ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(), "web.control", control);
    }

    /**
     * isDownloadV2 is checked once, when the panel is built. In V2 mode the label refreshes only
     * when it is tapped. Otherwise it refreshes after each hostname edit, and a later mode change
     * does not swap the listeners.
     */
    public final void setupListeners() {
        if (LoadHtmlUtils.getInstance().isDownloadV2()) {
            demoUrlView.setOnClickListener(v -> onUrlClick(v));
        } else {
            hostnameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateUrlText();
                }
            });
        }
    }

    public static final int DEFAULT_VALUE = 0;

    private void onUrlClick(View v) {
        updateUrlText();
    }

    /**
     * Resolves the demo page name from resources through HtmlUrlUtils and shows the result after a
     * leading newline.
     */
    public final void updateUrlText() {

        demoUrlView.setText("\n" + HtmlUrlUtils.resolveDefaultHtmlUrl(getResources().getString(R.string.mt_web_dev_demo_html_name)));
    }


}
