/*
 * Two-option picker that marks a schedule as busy or free. Tapping a row highlights its icon,
 * grays the other one, and posts the matching constant on a LiveEventBus channel. The screen stays
 * open until the title bar's back button closes it, so every tap is delivered as it happens.
 */
package com.evberia.module.weiwo.calendar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.calendar.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class WeiWoScheduleSelectIsBusy extends AppCompatActivity implements View.OnClickListener {
    /**
     * Values posted to listeners; the field that carries them starts at 0 before any choice.
     */
    public static final int SCOPE_DISCLOSURE_BUSY = 120001;
    public static final int SCOPE_DISCLOSURE_FREE = 120002;
    WeiWoCustomTitleBar titleBar;
    RecyclerView timeRecyclerView;

    /**
     * View id of the currently chosen row, 0 until the first tap.
     */
    int isSelect = 0;
    int isBusy = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this,true);
        setContentView(R.layout.weiwo_activity_schedule_select_is_busy);
        titleBar = findViewById(R.id.titleBar);
        StatusBarUtil.setMargin(this, titleBar);
        findViewById(R.id.rl_busy).setOnClickListener(this);
        findViewById(R.id.rl_free).setOnClickListener(this);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }



    @Override
    public void onClick(View v) {
        ((ImageView)findViewById(R.id.iv_busy)).setImageResource(R.drawable.round_dot_gray);
        ((ImageView)findViewById(R.id.iv_free)).setImageResource(R.drawable.round_dot_gray);
        // Both icons are reset to gray first, then only the tapped row is lit if it differs from
        // the current choice.
        if(R.id.rl_busy == v.getId()){
            if(isSelect!=R.id.rl_busy){
                isSelect = R.id.rl_busy;
                ((ImageView)findViewById(R.id.iv_busy)).setImageResource(R.mipmap.icon_select_yellow);
                isBusy = SCOPE_DISCLOSURE_BUSY;
            }
        }else if(R.id.rl_free == v.getId()){
            if(isSelect!=R.id.rl_free){
                isSelect = R.id.rl_free;
                ((ImageView)findViewById(R.id.iv_free)).setImageResource(R.mipmap.icon_select_yellow);
                isBusy = SCOPE_DISCLOSURE_FREE;
            }
        }
        // Posted after every tap; for example, tapping the free row posts 120002.
        LiveEventBus.get("livedatabus_weiwo_choose_colors_activity_is_busy").post(isBusy);

    }
}
