/*
 * Detail screen for markerSect records that adds a menu action listing the cable segments carried
 * by the saved record.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.marker.sect;

import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.CarryCableSegmentListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

import java.util.HashMap;

public class MarkerSectInfoActivity extends TemplateActivity {
    @Override
    protected String getTemplateName() {
        return "markerSect";
    }

    @Override
    public void initPermission() {
        initPermission("markerSect");
    }

    @Override
    public void initView() {
        super.initView();
        // Needs a gid, so an unsaved record only gets a "save first" toast. The request map holds
        // resLogicName cableRouteSubmit, resType markStoneSegment and this record's name and gid.
        // It reaches CarryCableSegmentListActivity as the requestMap extra.
        addMenu("承载缆段", -1, view -> {
            if (mapData != null && mapData.get("gid") != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("resLogicName", "cableRouteSubmit");
                map.put("resType", "markStoneSegment");
                map.put("resName", mapData.get("name"));
                map.put("resGid", mapData.get("gid"));
                Intent intent = new Intent(this, CarryCableSegmentListActivity.class);
                intent.putExtra("requestMap", map);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
