/*
 * Detail screen for the "poleLine" template; that one key is both the permission key and the
 * returned template name.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pole.line;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

public class PoleLineInfoActivity extends TemplateActivity {
    @Override
    public void initPermission() {
        initPermission("poleLine");
    }

    @Override
    protected String getTemplateName() {
        return "poleLine";
    }
}
