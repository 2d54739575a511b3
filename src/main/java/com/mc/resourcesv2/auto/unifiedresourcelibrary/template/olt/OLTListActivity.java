/*
 * List screen for the OLT template, gated by the OLT_Equt permission, naming OLTInfoActivity as
 * its next screen through nextClass.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.olt;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class OLTListActivity extends TemplateListActivity {

    @Override
    public void initPermission() {
        initPermission("OLT_Equt");
    }

    @Override
    public Class<?> nextClass() {
        return OLTInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "OLT";
    }
}
