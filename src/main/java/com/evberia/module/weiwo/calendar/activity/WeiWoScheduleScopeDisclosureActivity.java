/*
 * Lets the user choose a schedule's visibility: public, secret or default. The chosen row gets a
 * yellow icon and the other rows go gray. After each click the current choice is posted on one of
 * two LiveEventBus channels, picked by the caller's SWICH_SET_SCOPE_DISCLOSURE_KEY extra. The
 * schedule-page value selects one channel and the calendar-setting value selects the other; any
 * other value posts nothing. The IS_PUBLIC extra can preselect a row by simulating a click on it.
 */
package com.evberia.module.weiwo.calendar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.calendar.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class WeiWoScheduleScopeDisclosureActivity extends AppCompatActivity implements View.OnClickListener {

    //公开
    public static final int SCOPE_DISCLOSURE_PUBLIC = 110001;
    //保密
    public static final int SCOPE_DISCLOSURE_SECRET = 110002;
    //默认
    public static final int SCOPE_DISCLOSURE_DEFAULT = 110003;
    //设置日程可体页面进入
    public static final int CALENDAR_SETTING_SCOPE_DISCLOSURE_DEFAULT = 110004;
    //设置日程页面进入
    public static final int SCHEDULE_SCOPE_DISCLOSURE_DEFAULT = 110005;
    //判断可视范围
    public static final String IS_PUBLIC = "WeiWoScopeDisclosureActivity_sechedule_isPublic";
    //开关点击返回定值
    public static final String SWICH_SET_SCOPE_DISCLOSURE_KEY = "swich_set_scope_disclosure_key";

    WeiWoCustomTitleBar titleBar;

    //用来区分swichSetScopeSisclosure点击的是设置按钮还是新增按钮
    private int swichSetScopeSisclosure = 0;

    /**
     * Stays 0 until a row is picked, then holds one of the three SCOPE_DISCLOSURE constants; this
     * is the value posted.
     */
    public int scopeDisclosure = 0;

    /**
     * View id of the last chosen row, 0 while none is chosen; it guards against re-applying the
     * same choice.
     */
    int isSelect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this,true);
        setContentView(R.layout.weiwo_activity_schedule_scope_disclosure);
        titleBar = findViewById(R.id.titleBar);
        StatusBarUtil.setMargin(this, titleBar);
        findViewById(R.id.rl_public).setOnClickListener(this);
        findViewById(R.id.rl_secret).setOnClickListener(this);
        findViewById(R.id.rl_default).setOnClickListener(this);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without extras nothing is preselected and the channel selector stays 0, so clicks update
        // the icons but post nothing.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            String IsPublic = (String) bundle.get(IS_PUBLIC);
            if("1".equals(IsPublic)){
                // callOnClick runs onClick at once, before the channel selector is read below, so
                // this preselection still sees 0 and posts no event.
                findViewById(R.id.rl_public).callOnClick();
            }else if("0".equals(IsPublic)){
                findViewById(R.id.rl_secret).callOnClick();
            }
            // getInt yields 0 when the key is absent, which matches neither channel constant.
            swichSetScopeSisclosure = bundle.getInt(SWICH_SET_SCOPE_DISCLOSURE_KEY);
        }

    }



    @Override
    public void onClick(View v) {
        ((ImageView)findViewById(R.id.iv_public)).setImageResource(R.drawable.round_dot_gray);
        ((ImageView)findViewById(R.id.iv_secret)).setImageResource(R.drawable.round_dot_gray);
        ((ImageView)findViewById(R.id.iv_default)).setImageResource(R.drawable.round_dot_gray);

        // Rows are told apart by comparing the clicked view's id with the layout ids.
        if(R.id.rl_public == v.getId()){
            if(isSelect!=R.id.rl_public){
                isSelect = R.id.rl_public;
                ((ImageView)findViewById(R.id.iv_public)).setImageResource(R.mipmap.icon_select_yellow);
                scopeDisclosure = SCOPE_DISCLOSURE_PUBLIC;
            }
        }else if(R.id.rl_secret == v.getId()){
            if(isSelect!=R.id.rl_secret){
                isSelect = R.id.rl_secret;
                ((ImageView)findViewById(R.id.iv_secret)).setImageResource(R.mipmap.icon_select_yellow);
                scopeDisclosure = SCOPE_DISCLOSURE_SECRET;
            }
        }else if(R.id.rl_default == v.getId()){
            if(isSelect!=R.id.rl_default){
                isSelect = R.id.rl_default;
                ((ImageView)findViewById(R.id.iv_default)).setImageResource(R.mipmap.icon_select_yellow);
                scopeDisclosure = SCOPE_DISCLOSURE_DEFAULT;
            }
        }

        // Example: a caller passing 110005 and a tap on the secret row posts 110002 on the
        // scope-disclosure channel; passing 110004 routes the same value to the calendar-setting
        // channel.
        if(SCHEDULE_SCOPE_DISCLOSURE_DEFAULT==swichSetScopeSisclosure){
            LiveEventBus.get("livedatabus_weiwo_ScopeDisclosureActivity_scope_disclosure").post(scopeDisclosure);
        }else if(CALENDAR_SETTING_SCOPE_DISCLOSURE_DEFAULT==swichSetScopeSisclosure){
            LiveEventBus.get("livedatabus_weiwo_calendar_setting_activity_scope_disclosure").post(scopeDisclosure);
        }

    }
}
