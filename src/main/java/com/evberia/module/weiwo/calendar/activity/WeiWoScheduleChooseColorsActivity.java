/*
 * Colour picker that shows ten fixed hex colours in a five-column grid. When an item is tapped,
 * the colour is posted right away on one of two LiveEventBus channels, chosen by the
 * SWICH_SET_COLORS_KEY intent extra. The schedule channel is the one the schedule add screen
 * listens on. Both title-bar buttons just close the screen, because the choice has already been
 * sent on tap.
 */
package com.evberia.module.weiwo.calendar.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoScheduleSelectColorsAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * description :日程或日历颜色选择界面
 */
public class WeiWoScheduleChooseColorsActivity extends AppCompatActivity {

    /**
     * 用于区分是设置日程颜色还是设置日历颜色
     */
    public static final String SWICH_SET_COLORS_KEY = "swich_set_colors_key";

    /**
     * 设置日历颜色的默认值
     */
    public static final int CALENDAR_SETTING_COLORS_DEFAULT = 110004;

    /**
     * 设置日程颜色的默认值
     */
    public static final int SCHEDULE_SCOPE_COLORS_DEFAULT = 110005;

    /**
     * Holds the mode read from the intent. If it matches neither default constant, taps post
     * nothing.
     */
    private int swichSetColor = 0;

    WeiWoCustomTitleBar titleBar;
    RecyclerView colorsRececlerView;

    WeiWoScheduleSelectColorsAdapter weiWoScheduleSelectColorsAdapter;
    String selectColor;
    /**
     * Adapter positions index directly into this array, so its order is the grid order.
     */
    String[] colors = {"#FFD142", "#FF8A51", "#FF4242", "#28E3F4", "#42A8FF", "#77CA00", "#00DD68", "#00E8BF", "#4254FF", "#A842FF"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this, true);
        setContentView(R.layout.weiwo_activity_schedule_choose_colors);

        titleBar = findViewById(R.id.titleBar);
        StatusBarUtil.setMargin(this, titleBar);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read once in onCreate. The click handler compares it against the two constants on every
        // tap.
        swichSetColor = getIntent().getExtras().getInt(SWICH_SET_COLORS_KEY);


        colorsRececlerView = (RecyclerView) findViewById(R.id.colors_recyclerView);
        // With five columns the ten colours fill exactly two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        colorsRececlerView.setLayoutManager(gridLayoutManager);

        weiWoScheduleSelectColorsAdapter = new WeiWoScheduleSelectColorsAdapter(colorsRececlerView);
        weiWoScheduleSelectColorsAdapter.setColors(colors);
        weiWoScheduleSelectColorsAdapter.setItemClick(new WeiWoScheduleSelectColorsAdapter.ItemClick() {
            @Override
            public void click(int position) {
                selectColor = colors[position];

                // SCHEDULE_SCOPE_COLORS_DEFAULT posts to the schedule channel, and
                // CALENDAR_SETTING_COLORS_DEFAULT posts to the calendar channel.
                if (SCHEDULE_SCOPE_COLORS_DEFAULT == swichSetColor) {
                    LiveEventBus.get("livedatabus_weiwo_schedule_choose_colors_activity_select_color").post(selectColor);
                } else if (CALENDAR_SETTING_COLORS_DEFAULT == swichSetColor) {
                    LiveEventBus.get("livedatabus_weiwo_calendar_choose_colors_activity_select_color").post(selectColor);
                }


            }
        });

        colorsRececlerView.setAdapter(weiWoScheduleSelectColorsAdapter);
    }
}
