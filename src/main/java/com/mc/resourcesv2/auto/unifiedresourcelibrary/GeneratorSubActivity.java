/*
 * Shows the sub-device menu for one generator record, which arrives as the serializable "mapData"
 * extra. The "type" extra decides which entry views are hidden and what the title says. onCreate
 * must run before any click handler, because every handler reads mapData. Each handler passes
 * either the whole record or its GID and generatorName to a list screen.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDListActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class GeneratorSubActivity extends BaseAppActivity {

    /**
     * Converted from the "mapData" extra in onCreate. The handlers below read its "GID" and
     * "generatorName" entries.
     */
    private HashMap<String,Object> mapData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_generator_sub);
        String type = getIntent().getStringExtra("type");
        mapData = GsonUtils.objectToMap(getIntent().getSerializableExtra("mapData"));
        // Only these two exact type strings change the screen. Any other value, or no value,
        // leaves every entry visible and keeps the default title.
        if ("所属设备".equals(type)){
            findViewById(R.id.odf).setVisibility(View.GONE);
            setSdkTitle("所属设备");
        }else if ("下属设备".equals(type)){
            findViewById(R.id.yysb).setVisibility(View.GONE);
            findViewById(R.id.fgq).setVisibility(View.GONE);
            setSdkTitle("下属设备");
        }
    }

    public void xccs_onc(View view) {
        // Forwards the whole record unchanged, under the same extra key it arrived with.
        Intent intent = new Intent(this,SSSBListActivity.class);
        intent.putExtra("mapData",mapData);
        startActivity(intent);
    }

    public void glpcy_onc(View view) {
        HashMap<String, Object> map = new HashMap<>();
        // The position type is the fixed code "205". The id and name go through StrUtils.getStr
        // here, while odf_onc puts the raw map values.
        map.put("positTypeId","205");
        map.put("positId", StrUtils.getStr(mapData.get("GID")));
        map.put("positName", StrUtils.getStr(mapData.get("generatorName")));
        Intent intent = new Intent(GeneratorSubActivity.this, OBDListActivity.class);
        intent.putExtra("name","obd");
        intent.putExtra("showHistory",false);
        intent.putExtra("selectMap",map);
        startActivity(intent);
    }

    public void odf_onc(View view) {
        HashMap<String, Object> map = new HashMap<>();
        // The ODF list gets its selection as "id" and "name" keys, not the "positId"/"positName"
        // keys used by glpcy_onc.
        map.put("id",mapData.get("GID"));
        map.put("name",mapData.get("generatorName"));
        Intent intent = new Intent(GeneratorSubActivity.this,GeneratorSubOdfListActivity.class);
        intent.putExtra("name","Sub_ODF_Equt");
        intent.putExtra("selectMap",map);
        intent.putExtra("showHistory",false);
        startActivity(intent);
    }

    public void onBack(View view){
        finish();
    }
}
