/*
 * Shelf list screen on the template list base, using the shelf template and the cnctShelf
 * permission, with ShelfInfoActivity as the next screen.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.shelf;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;

public class ShelfListActivity extends TemplateListActivity {
    @Override
    public void initPermission() {
        this.initPermission("cnctShelf");
    }

    @Override
    public Class<?> nextClass() {
        return ShelfInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "shelf";
    }
}
