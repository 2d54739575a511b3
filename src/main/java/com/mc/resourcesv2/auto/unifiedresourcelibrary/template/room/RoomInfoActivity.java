/*
 * Detail screen for "room" template records. It adds four menu entries: two open RoomSubActivity
 * with the record and a "type" label, one opens power management for the record's gid, and one
 * starts map navigation from its x/y fields. Every entry first requires a gid, which marks a saved
 * record. Permissions come from the "generator" key rather than "room".
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room;

import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.power.PowerManagementActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.utils.MapUtils;
import com.mc.resourcesv2.utils.StrUtils;

public class RoomInfoActivity extends TemplateActivity {
    @Override
    protected String getTemplateName() {
        return "room";
    }

    @Override
    public void initPermission() {
        // The base call sets the permission flags first; deletePermissions is cleared afterwards
        // so the call cannot turn deletion back on.
        initPermission("generator");
        deletePermissions = false;
    }

    @Override
    public void initView() {
        super.initView();
        addMenu("所属设备", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {

                // Both device entries open the same screen, and the "type" extra decides which
                // buttons it hides.
                Intent intent = new Intent(this, RoomSubActivity.class);
                intent.putExtra("mapData", mapData);
                intent.putExtra("type", "所属设备");
                startActivity(intent);
            } else Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
        });
        addMenu("下属设备", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {

                Intent intent = new Intent(this, RoomSubActivity.class);
                intent.putExtra("mapData", mapData);
                intent.putExtra("type", "下属设备");
                startActivity(intent);

            } else Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
        });
        addMenu("用电管理", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {
                Intent intent = new Intent(this, PowerManagementActivity.class);
                // The power screen gets the gid as a string under "id", with "generator" as its
                // type.
                intent.putExtra("type", "generator");//发电设施
                intent.putExtra("id", StrUtils.getStr(mapData.get("gid")));
                startActivity(intent);
            } else
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
        });
        addMenu("导航", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {
                // Both coordinates must be present and non-empty. Text that is not numeric still
                // makes Double.parseDouble throw NumberFormatException.
                if (mapData.get("x") != null
                        && mapData.get("y") != null
                        && !"".equals(mapData.get("x"))
                        && !"".equals(mapData.get("y"))) {
                    double x = Double.parseDouble(StrUtils.getStr(mapData.get("x")));
                    double y = Double.parseDouble(StrUtils.getStr(mapData.get("y")));
                    // MapUtils takes y first and then x.
                    new MapUtils(y, x).openMap(this);
                } else Toast.makeText(this, "经纬度为空，无法导航", Toast.LENGTH_SHORT).show();
            } else Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
        });
    }
}
