/*
 * Detail screen for the "obdPort" template that keeps the base permission setup.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

public class OBDPointInfoActivity extends TemplateActivity {

    @Override
    public void initPermission() {
        super.initPermission();
        // Assigned after the base call, so it overrides whatever that call left in
        // deletePermissions.
        deletePermissions = false;
    }

    @Override
    protected String getTemplateName() {
        return "obdPort";
    }
}
