/*
 * Rack type picker: onSelect converts the tapped view's tag through convertOdfTypeName into a
 * rackTypeId filter and opens RackOdfListActivity with autoSearch off, while onBack closes the
 * screen.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.HashMap;

public class RackOdfSubActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_rack_odf_sub_act);
        setSdkTitle("机架");
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    public void onSelect(View view) {
        HashMap<String, Object> selectMap = new HashMap<>();
        selectMap.put("rackTypeId", ApplicationValue.convertOdfTypeName(view.getTag()));
        Intent intent = new Intent(this, RackOdfListActivity.class);
        intent.putExtra("selectMap", selectMap);
        intent.putExtra("autoSearch", false);
        startActivity(intent);
    }

    public void onBack(View view) {
        finish();
    }
}
