/*
 * Subclass of TestListActivity that passes PoleInfoActivity to Custom_Activity and otherwise keeps
 * the inherited behaviour.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;

public class PoleListActivity extends TestListActivity {

    @Override
    public void Custom_View() {
        Custom_Activity(PoleInfoActivity.class);
    }


}
