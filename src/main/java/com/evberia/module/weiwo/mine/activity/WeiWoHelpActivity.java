/*
 * Shows a static help page whose colors follow the app skin. onCreate sets up the status bar,
 * inflates the layout and caches the root, the title bar and seven answer and indicator views. It
 * then wires the back button, subscribes to theme-change events and applies the theme once.
 * changeThemeColor picks a skin from stored preferences and then recolors the cached views, so it
 * can only run after onCreate has found them.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

public class WeiWoHelpActivity extends AppCompatActivity {
    RelativeLayout rlRootLayout;
    WeiWoCustomTitleBar titleBar;
    /**
     * Answers one to seven all share one skinned background tint, while the indicator images below
     * take the theme color.
     */
    TextView tvAnswer1;
    TextView tvAnswer2;
    TextView tvAnswer3;
    TextView tvAnswer4;
    TextView tvAnswer5;
    TextView tvAnswer6;
    TextView tvAnswer7;
    ImageView ivIndicator1;
    ImageView ivIndicator2;
    ImageView ivIndicator3;
    ImageView ivIndicator4;
    ImageView ivIndicator5;
    ImageView ivIndicator6;
    ImageView ivIndicator7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar mode is set before the layout is inflated, and the title bar then gets
        // status-bar padding further down.
        initStatusBar();
        setContentView(R.layout.weiwo_activity_help);
        rlRootLayout = findViewById(R.id.rl_root_layout);
        titleBar = findViewById(R.id.titleBar);
        tvAnswer1 = findViewById(R.id.tv_answer_1);
        tvAnswer2 = findViewById(R.id.tv_answer_2);
        tvAnswer3 = findViewById(R.id.tv_answer_3);
        tvAnswer4 = findViewById(R.id.tv_answer_4);
        tvAnswer5 = findViewById(R.id.tv_answer_5);
        tvAnswer6 = findViewById(R.id.tv_answer_6);
        tvAnswer7 = findViewById(R.id.tv_answer_7);

        ivIndicator1 = findViewById(R.id.iv_indicator_1);
        ivIndicator2 = findViewById(R.id.iv_indicator_2);
        ivIndicator3 = findViewById(R.id.iv_indicator_3);
        ivIndicator4 = findViewById(R.id.iv_indicator_4);
        ivIndicator5 = findViewById(R.id.iv_indicator_5);
        ivIndicator6 = findViewById(R.id.iv_indicator_6);
        ivIndicator7 = findViewById(R.id.iv_indicator_7);

        StatusBarUtil.setPadding(this, titleBar);

        // This looks the title bar up again under the same id, so the back listener ends up on the
        // view the field already holds.
        WeiWoCustomTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the subscription and the first theme call read the cached fields, so they have to
        // stay after every findViewById above.
        initViewObservable();
        changeThemeColor();
    }

    /**
     * 订阅换肤
     */
    public void initViewObservable() {
        //订阅换肤事件
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", Boolean.class).observe(this, (aBoolean) -> changeThemeColor());
    }

    /**
     * 换肤相关处理
     */
    public void changeThemeColor() {
        // Skins are tried in this order: the external skin resource pack when this flag is true,
        // then the built-in "other" skin when the stored local theme tag matches BLUE, and
        // otherwise the default theme.
        boolean skin = SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key", false);
        if (skin) {
            SkinCompatManager.getInstance().loadSkin(App.OUT_RES_SKIN_NAME, null, Integer.MAX_VALUE);
        } else {
            String localThemeColor = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            // Calling equals on the constant tag means a missing stored value does not throw; a
            // null just falls through to the default theme.
            if (ThemeColor.BLUE.getTag().equals(localThemeColor)) {
                SkinCompatManager.getInstance().loadSkin("other", null, 1);
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme();
            }
        }
        // The theme color is read once and reused for the root background and all seven
        // indicators, so they always match.
        int themeColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
        rlRootLayout.setBackgroundColor(themeColor);

        int textColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
        titleBar.setWeiwoTitleTextColor(textColor);
        // The back icon tint comes from the same resource as the title text, read as a color state
        // list.
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_text_color);
        titleBar.getLeftIcon().setImageTintList(colorStateList);

        // One state list is shared by all seven answer backgrounds.
        ColorStateList colorStateList2 = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_help_answer_bg);
        tvAnswer1.setBackgroundTintList(colorStateList2);
        tvAnswer2.setBackgroundTintList(colorStateList2);
        tvAnswer3.setBackgroundTintList(colorStateList2);
        tvAnswer4.setBackgroundTintList(colorStateList2);
        tvAnswer5.setBackgroundTintList(colorStateList2);
        tvAnswer6.setBackgroundTintList(colorStateList2);
        tvAnswer7.setBackgroundTintList(colorStateList2);

        ivIndicator1.setBackgroundColor(themeColor);
        ivIndicator2.setBackgroundColor(themeColor);
        ivIndicator3.setBackgroundColor(themeColor);
        ivIndicator4.setBackgroundColor(themeColor);
        ivIndicator5.setBackgroundColor(themeColor);
        ivIndicator6.setBackgroundColor(themeColor);
        ivIndicator7.setBackgroundColor(themeColor);
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this, true);
    }
}
