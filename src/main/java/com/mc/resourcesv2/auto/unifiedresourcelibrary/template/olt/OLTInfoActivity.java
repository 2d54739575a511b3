/*
 * Detail screen for the OLT template, gated by the OLT_Equt permission and built from the template
 * named OLT.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.olt;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

public class OLTInfoActivity extends TemplateActivity {

    @Override
    public void initPermission() {
        initPermission("OLT_Equt");
    }

    @Override
    protected String getTemplateName() {
        return "OLT";
    }
}
