/*
 * Room list whose rows and add action open GeneratorInfoActivity. initPro loads the template
 * "UNI_<beanName>.properties" and sets the search key, hint and titles from it, finishing the
 * screen if the template cannot be loaded. A search stores the typed text in the shared query map
 * and reloads from the first page.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;

public class StationSubGeneratorActivity extends TestListActivity{
	@Override
	public void initPro() {
		testview = GetEquProperties.getAssetTestViewProperties(this, "UNI_" + beanName + ".properties");
		if (testview == null) {
			testview = GetEquProperties.getAssetTestViewProperties(this, "UNI_" + beanName + ".properties");
		}
		// If the template is still null, the user is told to download templates and the screen
		// closes. The return keeps the lines below from reading testview.
		if (testview == null) {
			Toast.makeText(this, "请更新模板(设置-模板下载)", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		// The search key and its label both come from the template, so the query map key depends
		// on the loaded template.
		searchName = testview.list_sreach_name;
		searchText = testview.list_sreach_text;
		add_btn.setText(String.format("添加%s", testview.name));
		// The button is labelled from the template but kept hidden.
		add_btn.setVisibility(View.GONE);
		setTitleText(testview.name + "列表");
		if (testview.name != null) {
			setSdkTitle(String.format("%s信息", testview.name));
		}
		mc.setHint(String.format("请输入%s进行查询", searchText));
	}

	@Override
	public void Custom_View() {
		super.Custom_View();
		Custom_Activity(GeneratorInfoActivity.class);
	}


	/**
	 * 检索
	 * @param view
	 */
	@Override
	public void chaxun(View view) {
		hideSoftInputFromWindow(view);
		// The typed text overwrites any earlier value under the same key before the reload.
		map.put(searchName, mc.getText().toString());
		chaxun();
	}
	
	/**
	 * 查询
	 */
	@Override
	public void chaxun () {
		// Clearing the list and resetting start to 1 makes the new results replace the old ones
		// rather than being appended.
		if (list != null) { list.clear(); }
		start = 1;
		getData(map);
	}
	
	
	@Override
	public void add_test_onc (View view) {
		// The current query map is passed as mapData, and the result returns under request code 2.
		Intent intent = new Intent(this, GeneratorInfoActivity.class);
		intent.putExtra("name", beanName);
		intent.putExtra("isUpdate", false);
		intent.putExtra("isChild", isChild);
		intent.putExtra("mapData", map);
		startActivityForResult(intent, 2);
	}
}
