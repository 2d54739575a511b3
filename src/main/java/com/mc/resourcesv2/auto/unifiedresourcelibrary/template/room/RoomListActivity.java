/*
 * List screen for "room" template records. Rows open RoomInfoActivity, inserting is switched off
 * after the "generator" permissions load, and a locate button hands the loaded rows to
 * ResLocationActivity.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room;

import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.ResLocationActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class RoomListActivity extends TemplateListActivity {
    @Override
    public Class<?> nextClass() {
        return RoomInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "room";
    }

    @Override
    public void initPermission() {
        initPermission("generator");
        // Cleared after initPermission so the base call cannot re-enable inserting.
        insertPermissions = false;
    }

    @Override
    public void initView() {
        super.initView();
        addButton("定位", v -> {
            // list holds the rows the base list has loaded; with none there is nothing to place on
            // the map.
            if (list.isEmpty()) {
                Toast.makeText(this, "无定位数据", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, ResLocationActivity.class);
                intent.putExtra("name", "generator");
                intent.putExtra("newName", "room");
                intent.putExtra("list", list);
                // Request code 15 identifies this launch in any onActivityResult handling.
                startActivityForResult(intent, 15);
            }
        });
    }
}
