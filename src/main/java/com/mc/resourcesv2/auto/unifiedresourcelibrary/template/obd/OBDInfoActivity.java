/*
 * Detail screen for the "obd" template that checks the "OBD_Equt" permission and, once a record is
 * being updated, adds a button that opens its terminals.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd;

import android.content.Intent;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.OBDPointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

public class OBDInfoActivity extends TemplateActivity {

    @Override
    public void initPermission() {
        initPermission("OBD_Equt");
    }

    @Override
    public void initView() {
        super.initView();

        // The button exists only when isUpdate is set. The whole current record travels to
        // OBDPointActivity as the "data" extra.
        if (isUpdate) {
            addButton("端子", v -> {
                Intent intent = new Intent(context, OBDPointActivity.class);
                intent.putExtra("data", mapData);
                startActivity(intent);
            });
        }
    }

    @Override
    protected String getTemplateName() {
        return "obd";
    }
}
