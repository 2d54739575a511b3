/*
 * Detail screen for markerSys records that adds nothing to TemplateActivity and uses markerSys as
 * both template name and permission key.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.marker.sys;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;

public class MarkerSysInfoActivity extends TemplateActivity {
    @Override
    protected String getTemplateName() {
        return "markerSys";
    }

    @Override
    public void initPermission() {
        initPermission("markerSys");
    }
}
