/*
 * Detail screen for "poleSect" template records. Alongside the base template view it adds one menu
 * entry that opens CarryCableSegmentListActivity for the current record, and only once the record
 * has a gid.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pole.sect;

import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.CarryCableSegmentListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

import java.util.HashMap;

public class PoleSectInfoActivity extends TemplateActivity {
    @Override
    protected String getTemplateName() {
        return "poleSect";
    }

    @Override
    public void initPermission() {
        initPermission("poleSect");
    }

    @Override
    public void initView() {
        super.initView();
        addMenu("承载缆段", -1, v -> {
            // A non-null gid is the sign that the record has been saved; without it there is
            // nothing to query, so the user is asked to save first.
            if (mapData != null && mapData.get("gid") != null) {

                // The request map names the business logic, the layer to query and the record's
                // name and gid, and travels to the list screen as the "requestMap" extra.
                HashMap<String, Object> map = new HashMap<>();
                map.put("resLogicName", "cableRouteSubmit");//业务逻辑名称
                map.put("resType", "poleLineSegment");//查询图层名称
                map.put("resName", mapData.get("name"));
                map.put("resGid", mapData.get("gid"));
                Intent intent = new Intent(PoleSectInfoActivity.this, CarryCableSegmentListActivity.class);
                intent.putExtra("requestMap", map);
                startActivity(intent);

            } else Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
        });
    }
}
