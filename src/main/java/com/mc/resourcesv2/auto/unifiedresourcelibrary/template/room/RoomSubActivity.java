/*
 * Screen of buttons for devices linked to one room record, whose data arrives as the "mapData"
 * extra. The "type" extra hides the buttons that do not apply and sets the title. Each handler
 * builds a query map from the record's gid and name and opens the matching list screen:
 * SSSBListActivity, OBDListActivity or RackOdfListActivity.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.SSSBListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf.RackOdfListActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class RoomSubActivity extends BaseAppActivity {
    /**
     * The room record converted from the intent extra; each handler reads its "gid" and "name".
     */
    private HashMap<String, Object> mapData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_room_sub);
        setSdkTitle("下属设备");
        String type = getIntent().getStringExtra("type");
        mapData = GsonUtils.objectToMap(getIntent().getSerializableExtra("mapData"));
        // A "type" other than the two labels hides no buttons and leaves the title "下属设备" that was
        // set above.
        if ("所属设备".equals(type)) {
            findViewById(R.id.odf).setVisibility(View.GONE);
            setSdkTitle("所属设备");
        } else if ("下属设备".equals(type)) {
            findViewById(R.id.yysb).setVisibility(View.GONE);
            findViewById(R.id.fgq).setVisibility(View.GONE);
            setSdkTitle("下属设备");
        }
    }

    /**
     * Passes the gid under the upper-case key "GID", together with the name and the logic name, in
     * the "mapData" extra.
     */
    public void xccs_onc(View v) {
        Intent intent = new Intent(this, SSSBListActivity.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("GID", mapData.get("gid"));
        map.put("generatorName", mapData.get("name"));
        map.put("resLogicName", "generator");//业务逻辑名称
        intent.putExtra("mapData", map);
        startActivity(intent);
    }

    /**
     * The gid and name go in as strings through StrUtils.getStr. The position type code "205" is
     * sent as a literal, and history is switched off.
     */
    public void glpcy_onc(View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("positTypeId", "205");
        map.put("positId", StrUtils.getStr(mapData.get("gid")));
        map.put("positName", StrUtils.getStr(mapData.get("name")));
        Intent intent = new Intent(this, OBDListActivity.class);
        intent.putExtra("showHistory", false);
        intent.putExtra("selectMap", map);
        startActivity(intent);
    }

    /**
     * Same pattern with position type "2080001". It also adds onlySelectMap, which carries just
     * the gid under "id".
     */
    public void odf_onc(View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("positTypeId", "2080001");
        map.put("positId", StrUtils.getStr(mapData.get("gid")));
        map.put("positName", StrUtils.getStr(mapData.get("name")));

        HashMap<String, Object> onlyMap = new HashMap<>();
        onlyMap.put("id", StrUtils.getStr(mapData.get("gid")));

        Intent intent = new Intent(this, RackOdfListActivity.class);
        intent.putExtra("selectMap", map);
        intent.putExtra("onlySelectMap", onlyMap);
        intent.putExtra("showHistory", false);
        startActivity(intent);
    }

    public void onBack(View view) {
        finish();
    }
}
