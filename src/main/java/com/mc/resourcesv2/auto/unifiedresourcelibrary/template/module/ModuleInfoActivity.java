/*
 * Detail screen for module records. It picks its permission key from the record's equipment type
 * and adds a menu action listing the module's terminals.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.module;

import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.term.OptTermListActivity;

import java.util.HashMap;

public class ModuleInfoActivity extends TemplateActivity {

    @Override
    protected String getTemplateName() {
        return "module";
    }

    @Override
    public void initPermission() {
        // eqpTypeId values 703, 704 and 302 select the OCC_Equt, ODB_Equt and ODF_Equt keys. Any
        // other value, including a missing one, falls back to module.
        if ("703".equals(mapData.get("eqpTypeId"))) {
            initPermission("OCC_Equt");
        } else if ("704".equals(mapData.get("eqpTypeId"))) {
            initPermission("ODB_Equt");
        } else if ("302".equals(mapData.get("eqpTypeId"))) {
            initPermission("ODF_Equt");
        } else {
            initPermission("module");
        }
        // Set after the permission key is applied, so deletePermissions ends up false in all four
        // branches.
        deletePermissions = false;
    }

    @Override
    public void initView() {
        super.initView();
        // Without a saved gid only a "save first" toast is shown. Otherwise OptTermListActivity
        // receives a selectMap with type optTerm and this module's gid as moduleId.
        addMenu("端子", -1, view -> {
            if (mapData != null && mapData.get("gid") != null) {
                HashMap<String, Object> queryMap = new HashMap<>();
                queryMap.put("type", "optTerm");
                queryMap.put("moduleId", mapData.get("gid"));
                Intent intent = new Intent(this, OptTermListActivity.class);
                intent.putExtra("selectMap", queryMap);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
