/*
 * Lists reminder lead-time options supplied by WeiWoScheduleRemindTimeAdapter in a vertical list.
 * A tap on row i reads entry i from the adapter's arrayList and posts its getBeforTime() value on
 * a LiveEventBus channel, then logs it. The screen does not close on selection; only the title
 * bar's left button finishes it.
 */
package com.evberia.module.weiwo.calendar.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoScheduleRemindTimeAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class WeiWoScheduleSetRemindTimeActivity extends AppCompatActivity {
    WeiWoCustomTitleBar titleBar;
    RecyclerView remindRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this,true);
        setContentView(R.layout.weiwo_activity_schedule_set_remind_time);
        titleBar = findViewById(R.id.titleBar);
        StatusBarUtil.setMargin(this, titleBar);
        titleBar.setLeftOnClickListener((v)->{
            finish();
        });
        remindRecyclerview = findViewById(R.id.remind_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        remindRecyclerview.setLayoutManager(layoutManager);
        // The adapter is built around the recycler view itself; the option rows come from its own
        // arrayList, not from this activity.
        WeiWoScheduleRemindTimeAdapter adapter = new WeiWoScheduleRemindTimeAdapter(remindRecyclerview);
        // i is the tapped position and is used directly as an index into adapter.arrayList, so it
        // must match the displayed order.
        adapter.setItemClick(i->{
            WeiWoScheduleRemindTimeAdapter.RemindTime remindTime = adapter.arrayList.get(i);
            // Listeners receive exactly the getBeforTime() value of the tapped entry; nothing is
            // returned through the activity result.
            LiveEventBus.get("livedatabus_weiwo_choose_colors_activity_remind_time").post(remindTime.getBeforTime());
            Logger.e("WeiWoScheduleSetRemindTimeActivity","RemindTime:"+remindTime.getBeforTime());
        });
        remindRecyclerview.setAdapter(adapter);


    }
}
