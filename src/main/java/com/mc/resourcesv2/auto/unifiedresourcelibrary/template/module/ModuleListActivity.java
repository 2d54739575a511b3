/*
 * List screen for module records; selecting one opens ModuleInfoActivity. Unlike that screen, it
 * always checks the plain module permission key, whatever the equipment type.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.module;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class ModuleListActivity extends TemplateListActivity {

    @Override
    public Class<?> nextClass() {
        return ModuleInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "module";
    }

    @Override
    public void initPermission() {
        initPermission("module");
    }
}
