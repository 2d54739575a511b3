/*
 * Subclass of TestListActivity that passes PoleLineSegmentInfoActivity to Custom_Activity, stores
 * the mapData intent extra in its own public field and sets image to beanName.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;

import java.util.HashMap;

public class PoleLineSegmentListActivity extends TestListActivity {


    public HashMap<String, Object> mapData = null;

    @Override
    public void Custom_View() {
        Custom_Activity(PoleLineSegmentInfoActivity.class);

        mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
        image = beanName;
    }


}
