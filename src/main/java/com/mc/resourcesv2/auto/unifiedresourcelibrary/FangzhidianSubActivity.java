/*
 * Shows the equipment linked to one record, which arrives in the "mapData" extra and is converted
 * with GsonUtils.objectToMap. The "type" extra picks which views are hidden and sets the title:
 * "所属设备" hides odf, and "下属设备" hides yysb and fgq. Any other value hides nothing and sets no
 * title. The public View handlers each open a list screen for this record, keyed by its GID.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf.RackOdfListActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class FangzhidianSubActivity extends BaseAppActivity {

    private HashMap<String, Object> mapData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_fangzhidian_sub);
        String type = getIntent().getStringExtra("type");
        mapData= GsonUtils.objectToMap(getIntent().getSerializableExtra("mapData"));
        if("所属设备".equals(type)){//所属设备
            findViewById(R.id.odf).setVisibility(View.GONE);
            setSdkTitle("所属设备");
        }else if("下属设备".equals(type)){//下属设备
            findViewById(R.id.yysb).setVisibility(View.GONE);
            findViewById(R.id.fgq).setVisibility(View.GONE);
            setSdkTitle("下属设备");
        }
    }

    public void xccs_onc(View view) {
        Intent intent = new Intent(this,SSSBListActivity.class);
        intent.putExtra("mapData",mapData);
        startActivity(intent);
    }

    /**
     * The OBD list receives selectMap with positTypeId "208", plus the record's GID and
     * EquipmentPointName passed through StrUtils.getStr. History is turned off.
     */
    public void glpcy_onc(View view) {

        HashMap<String ,String > selectMap = new HashMap<>();
        selectMap.put("positTypeId","208");
        selectMap.put("positId",StrUtils.getStr(mapData.get("GID")));
        selectMap.put("positName",StrUtils.getStr((mapData.get("EquipmentPointName"))));

        Intent intent = new Intent(this, OBDListActivity.class);
        intent.putExtra("showHistory",false);
        intent.putExtra("selectMap",selectMap);
        startActivity(intent);

    }

    /**
     * Same selection as glpcy_onc but with positTypeId "2080004". It also sends onlySelectMap,
     * which holds only id set to the GID.
     */
    public void odf_onc(View view) {
        HashMap<String ,String > selectMap = new HashMap<>();
        selectMap.put("positTypeId","2080004");
        selectMap.put("positId",StrUtils.getStr(mapData.get("GID")));
        selectMap.put("positName",StrUtils.getStr((mapData.get("EquipmentPointName"))));

        HashMap<String ,String> map=new HashMap<>();
        map.put("id",StrUtils.getStr(mapData.get("GID")));

        Intent intent = new Intent(this, RackOdfListActivity.class);
        intent.putExtra("selectMap",selectMap);
        intent.putExtra("onlySelectMap",map);
        intent.putExtra("showHistory",false);
        startActivity(intent);
    }

    public void onBack(View view) {
        finish();
    }
}
