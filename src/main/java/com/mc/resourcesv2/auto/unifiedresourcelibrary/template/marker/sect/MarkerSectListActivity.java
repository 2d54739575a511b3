/*
 * List screen for markerSect records. Selecting an item opens MarkerSectInfoActivity, and both
 * screens check the same markerSect permission key.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.marker.sect;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class MarkerSectListActivity extends TemplateListActivity {
    @Override
    public Class<?> nextClass() {
        return MarkerSectInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "markerSect";
    }

    @Override
    public void initPermission() {
        initPermission("markerSect");
    }
}
