/*
 * List screen for "poleSect" template records that opens PoleSectInfoActivity for a chosen row and
 * takes its permissions from the "poleSect" key.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pole.sect;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class PoleSectListActivity extends TemplateListActivity {
    @Override
    public Class<?> nextClass() {
        return PoleSectInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "poleSect";
    }

    @Override
    public void initPermission() {
        initPermission("poleSect");
    }
}
