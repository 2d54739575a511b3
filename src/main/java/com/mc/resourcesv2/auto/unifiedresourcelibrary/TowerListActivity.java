/*
 * List screen that only registers TowerInfoActivity as its detail screen, without calling
 * super.Custom_View.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;

public class TowerListActivity extends TestListActivity {
   @Override
    public void Custom_View() {
        Custom_Activity(TowerInfoActivity.class);
    }
}
