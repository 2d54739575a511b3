/*
 * List screen that only registers TianxianInfoActivity as its detail screen, without calling
 * super.Custom_View.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;

public class TianxianListActivity extends TestListActivity {
	
	
	@Override
	public void Custom_View() {
		Custom_Activity(TianxianInfoActivity.class);
		
	}
	
}
