/*
 * List screen for complexBox records: nextClass sends a chosen item to ComplexBoxInfoActivity, and
 * access is checked under the integratedBox key rather than the template name.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.box;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class ComplexBoxListActivity extends TemplateListActivity {

    @Override
    public Class<?> nextClass() {
        return ComplexBoxInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "complexBox";
    }

    @Override
    public void initPermission() {
        initPermission("integratedBox");
    }

}
