/*
 * Detail screen for the "pipeLine" template; that one key is both the permission key and the
 * returned template name.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pipe.line;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

public class PipeLineInfoActivity extends TemplateActivity {
    @Override
    public void initPermission() {
        initPermission("pipeLine");
    }

    @Override
    protected String getTemplateName() {
        return "pipeLine";
    }
}
