/*
 * Detail screen for the opt template, gated by the route permission and built from the template
 * named opt.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

public class OptInfoActivity extends TemplateActivity {

    @Override
    public void initPermission() {
        initPermission("route");
    }

    @Override
    protected String getTemplateName() {
        return "opt";
    }
}
