/*
 * Detail screen whose Custom_View only calls the ECodeActivity version.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;

public class TianxianInfoActivity extends ECodeActivity {
	@Override
	public void Custom_View() {
		super.Custom_View();
	}
}
