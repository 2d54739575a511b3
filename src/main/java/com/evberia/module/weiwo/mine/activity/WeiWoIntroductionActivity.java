/*
 * Shows a static introduction page with a title bar that closes it. onCreate sets the status bar
 * mode, inflates the layout, pads the title bar below the status bar and applies the skin once.
 * There is no theme-event subscription, so the page recolors only when it is created. getDelegate
 * hands AppCompat the skin library's delegate for this activity.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

public class WeiWoIntroductionActivity extends AppCompatActivity {
    WeiWoCustomTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.weiwo_activity_introduction);

        // 自动填充状态栏
        StatusBarUtil.setPadding(this, titleBar = findViewById(R.id.titleBar));

        WeiWoCustomTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        changeThemeColor();
    }

    /**
     * 换肤相关处理
     */
    public void changeThemeColor() {
        // This is the same three-way choice as the help page: the external skin pack when flagged,
        // the built-in "other" skin for the BLUE tag, and otherwise the default theme.
        boolean skin = SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key",false);
        if (skin) {
            SkinCompatManager.getInstance().loadSkin(App.OUT_RES_SKIN_NAME,null, Integer.MAX_VALUE);
        } else {
            String localThemeColor = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            if(ThemeColor.BLUE.getTag().equals(localThemeColor)){
                SkinCompatManager.getInstance().loadSkin("other",null, 1);
            }else{
                SkinCompatManager.getInstance().restoreDefaultTheme();
            }
        }

        // One color resource feeds both the title text, as a single color, and the back icon tint,
        // as a state list.
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_title_text_color);
        int color = SkinCompatResources.getInstance().getColor(R.color.weiwo_title_text_color);
        // If the title bar is not set, the skin is still chosen but the title colors stay
        // unchanged.
        if(titleBar!=null){
            titleBar.setWeiwoTitleTextColor(color);
            titleBar.getLeftIcon().setImageTintList(colorStateList);
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Views created through AppCompat then go through the skin library's delegate.
        return SkinAppCompatDelegateImpl.get(this,this);
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar(){
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this, true);
    }
}
