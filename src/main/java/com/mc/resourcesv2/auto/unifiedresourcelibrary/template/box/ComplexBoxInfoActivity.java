/*
 * Detail screen for complexBox records, built on TemplateActivity. It checks access under the
 * integratedBox permission key and adds one menu action that opens OverrideAddressActivity for the
 * current record.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.box;

import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.address.override.OverrideAddressActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.utils.ApplicationValue;

public class ComplexBoxInfoActivity extends TemplateActivity {

    @Override
    protected String getTemplateName() {
        return "complexBox";
    }

    @Override
    public void initPermission() {
        initPermission("integratedBox");
    }

    @Override
    public void initView() {
        super.initView();
        // The action needs a gid in mapData, which an unsaved record lacks, so that case only
        // shows a "save first" toast. Otherwise it sends resType segmentEqpRack with the record's
        // id, name and number.
        addMenu("覆盖地址", -1, view -> {
            if (mapData != null && mapData.get("gid") != null) {
                Intent intent = new Intent(this, OverrideAddressActivity.class);
                intent.putExtra("resType", "segmentEqpRack");
                intent.putExtra("type", templateName);
                intent.putExtra("typeId", ApplicationValue.convertNewResTypeId(templateName));
                intent.putExtra("id", String.valueOf(mapData.get("gid")));
                intent.putExtra("name", String.valueOf(mapData.get("name")));
                intent.putExtra("no", String.valueOf(mapData.get("no")));
                // lat is taken from the y field and lon from x. String.valueOf turns a missing
                // value into the text "null" rather than failing.
                intent.putExtra("lat", String.valueOf(mapData.get("y")));
                intent.putExtra("lon", String.valueOf(mapData.get("x")));
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
