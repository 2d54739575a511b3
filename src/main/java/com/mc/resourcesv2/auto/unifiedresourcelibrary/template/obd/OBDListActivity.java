/*
 * List screen for the "obd" template under the "OBD_Equt" permission, whose rows open
 * OBDInfoActivity.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class OBDListActivity extends TemplateListActivity {
    @Override
    public void initPermission(String permissionCode) {
        super.initPermission("OBD_Equt");
    }

    @Override
    public Class<?> nextClass() {
        return OBDInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "obd";
    }
}
