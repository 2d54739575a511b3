/*
 * Lists cable section records from the "optSect" template under the "cable" permission. Choosing
 * an entry opens OptSectInfoActivity.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.sect;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

/**
 * 光缆段列表
 */
public class OptSectListActivity extends TemplateListActivity {
    @Override
    public void initPermission() {
        initPermission("cable");
    }

    @Override
    protected String getTemplateName() {
        return "optSect";
    }

    @Override
    public Class<?> nextClass() {
        return OptSectInfoActivity.class;
    }
}
