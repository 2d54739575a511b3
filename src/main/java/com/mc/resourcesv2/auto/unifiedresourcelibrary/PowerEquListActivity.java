/*
 * Reuses TestListActivity, with Custom_Activity setting cls to PowerEquInfoActivity and ignoring
 * its argument.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;

public class PowerEquListActivity extends TestListActivity {

    @Override
    public void Custom_Activity(Class<?> cls) {
        this.cls = PowerEquInfoActivity.class;
    }
}
