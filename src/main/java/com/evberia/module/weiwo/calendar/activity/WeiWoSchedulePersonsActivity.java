/*
 * Shows the people attached to a schedule, taken from two JSON string arrays in the launching
 * intent's extras: one holds display names, the other accounts. The names set the title count and
 * fill a vertical list. Deleting a row removes that index from both lists and posts both,
 * re-serialized as JSON, in a map on a LiveEventBus channel. The screen stays open while this
 * happens, and both title bar buttons simply close it.
 */
package com.evberia.module.weiwo.calendar.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoSchedulePersonAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiWoSchedulePersonsActivity extends AppCompatActivity {

    /**
     * Keys of the map posted after a deletion; each value is a JSON array string holding the
     * remaining entries.
     */
    public static final String JOIN_PERSON_NAME_RESULT_KEY = "join_person_name_result_key";
    public static final String JOIN_PERSON_ACCONT_RESULT_KEY = "join_person_accont_result_key";

    WeiWoCustomTitleBar titleBar;
    RecyclerView personRecyclerView;

    WeiWoSchedulePersonAdapter adapter;

    /**
     * Accounts and names are treated as index-aligned: a deletion removes the same position from
     * the adapter's data and from this list, so the two incoming arrays need matching order and
     * length.
     */
    List<String> personAcconts = new ArrayList<>();
    List<String> personNames = new ArrayList<>();

    /**
     * Intent extra keys; each value is expected to be a JSON array of strings.
     */
    public static final String WEIWOSCHEDULEPERSONSACTIVITY_SCHEDULE_PERSONS = "WeiWoSchedulePersonsActivity_schedule_persons";
    public static final String WEIWOSCHEDULEPERSONSACTIVITY_PERSONS_NAMES = "WeiWoSchedulePersonsActivity_persons_names";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent with dark icons; setMargin below then pushes the title
        // bar clear of it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this,true);
        setContentView(R.layout.weiwo_activity_schedule_persons);
        titleBar = findViewById(R.id.titleBar);
        StatusBarUtil.setMargin(this, titleBar);
        // Neither button returns a result, because every deletion has already been posted by the
        // time the screen closes.
        titleBar.setLeftOnClickListener(v->{
            finish();
        });
        titleBar.setRightOnClickListener(v->{
            finish();
        });
        personRecyclerView = findViewById(R.id.person_recyclerView);
        // Runs after both views are found, since it sets the title text and may attach the
        // adapter.
        initData();


    }

    private void initData(){
        Bundle bundle = getIntent().getExtras();
        String schedulePersons= bundle.getString(WEIWOSCHEDULEPERSONSACTIVITY_SCHEDULE_PERSONS);
        String personsNames = bundle.getString(WEIWOSCHEDULEPERSONSACTIVITY_PERSONS_NAMES);
        // An absent or empty names string leaves the title untouched and attaches no adapter, so
        // the list shows nothing; for example "[\"A\",\"B\"]" parses to two names and the title is
        // formatted with "2".
        if(personsNames!=null&&!"".equals(personsNames)){
            personNames = JSON.parseArray(personsNames,String.class);
            for(int i=0;i<personNames.size();i++){
                Logger.e("WeiWoSchedulePersonsActivity","personEntities:"+personNames.get(i).toString());
            }
            String title = String.format(getResources().getString(R.string.weiwo_schedule_persons_title),String.valueOf(personNames.size()));
            titleBar.setWeiwoTitleText(title);
            initRecyclerView();
        }

        // Accounts are parsed after the list is built; that is enough because they are only read
        // inside the delete callback.
        if(schedulePersons!=null&&!"".equals(schedulePersons)){
            personAcconts = JSON.parseArray(schedulePersons,String.class);
        }


    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        personRecyclerView.setLayoutManager(layoutManager);
        adapter = new WeiWoSchedulePersonAdapter(personRecyclerView,R.layout.weiwo_item_schedule_person);
        // With names [A,B,C] and accounts [a,b,c], deleting row 1 removes index 1 from both,
        // refreshes the list, then serializes the current state, so the post carries names
        // ["A","C"] and accounts ["a","c"].
        adapter.setScheduleUserDelete(i->{
            adapter.getData().remove(i);
            personAcconts.remove(i);
            adapter.notifyDataSetChanged();
            String personName = JSON.toJSONString(adapter.getData());
            String personAccont = JSON.toJSONString(personAcconts);
            Map<String,String> map = new HashMap<>();
            map.put(JOIN_PERSON_ACCONT_RESULT_KEY,personAccont);
            map.put(JOIN_PERSON_NAME_RESULT_KEY,personName);
            // Subscribers to this channel receive the map after every single deletion, not once
            // when the screen closes.
            LiveEventBus.get("livedatabus_weiwo_schedule_persons_activity_delete_person").post(map);
        });
        personRecyclerView.setAdapter(adapter);
        // The data is handed over after the adapter is attached, so the list fills on this call.
        adapter.setData(personNames);
    }
}
