/*
 * Detail screen for the "pipeSect" template; that one key is both the permission key and the
 * returned template name.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pipe.sect;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

public class PipeSectInfoActivity extends TemplateActivity {
    @Override
    public void initPermission() {
        initPermission("pipeSect");
    }

    @Override
    protected String getTemplateName() {
        return "pipeSect";
    }
}
