/*
 * Shows a read-only list of inspection items taken from the launching intent's "itemList" extra,
 * binding each map's "itemContent" and "noPassItemDesc" values into two text views of one row
 * through an anonymous BaseAdapter; the back handler only closes the screen.
 */
package com.mc.resourcesv2.auto.inspection.exception.upload.item;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LookExceptionItemActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_look_exception_item);
        setSdkTitle("巡检项");
        // GsonUtils.objectToList turns the serialized extra into a list of string-keyed maps, and
        // each map becomes exactly one row below.
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(getIntent().getSerializableExtra("itemList"));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new BaseAdapter<HashMap<String, Object>>(this, list, R.layout.increase_item_look_exception_item) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> data, int position) {
                holder.setText(R.id.item, data.get("itemContent"));
                holder.setText(R.id.info, data.get("noPassItemDesc"));
            }
        });
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
