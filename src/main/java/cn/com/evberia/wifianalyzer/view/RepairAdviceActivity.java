package cn.com.evberia.wifianalyzer.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.evberia.wifianalyzer.adapter.SuggestionsAdapter;
import cn.com.evberia.wifianalyzer.modal.SuggestionsBean;
import cn.com.evberia.wifianalyzer.utils.SysApplication;

import com.nordezo.ftth.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Repair advice: lists the faults that InDiagnosisActivity found (extra "list") with their
 * advice.
 */
public class RepairAdviceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_repair_advice);

        List<SuggestionsBean> list = (List<SuggestionsBean>) getIntent().getSerializableExtra("list");
        ListView lvSuggestions = findViewById(R.id.lv_suggestions);
        lvSuggestions.setAdapter(new SuggestionsAdapter(this, list == null ? new ArrayList<>() : list));

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SysApplication.getInstance().addActivity(this);
    }
}
