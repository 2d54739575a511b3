/*
 * List screen for optical terminal records that uses the opticTerm permission key and optTerm
 * template, naming OptTermInfoActivity as its next screen.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.term;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class OptTermListActivity extends TemplateListActivity {
    @Override
    public void initPermission() {
        initPermission("opticTerm");
    }

    @Override
    public Class<?> nextClass() {
        return OptTermInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "optTerm";
    }
}
