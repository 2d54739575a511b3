/*
 * Menu screen for one station's subordinate equipment. onCreate converts the intent's mapData with
 * GsonUtils.objectToMap. Each click handler then opens TemplateListActivity for one template,
 * passing the station's GID as stationId and its stationName in selectMap, with history hidden.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.HashMap;

public class StationSubActivity extends BaseAppActivity {
	/**
	 * Set in onCreate and read by both click handlers, so they rely on the intent having carried a
	 * record with GID and stationName.
	 */
	private HashMap<String, Object> mapData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_activity_station_sub);
		mapData = GsonUtils.objectToMap(getIntent().getSerializableExtra("mapData"));
		setSdkTitle("下属设备");
	}

	public void onBack(View v) {
		finish();
	}

	/**
	 * 进入变压器列表
	 *
	 * @param view
	 */
	public void xccs_onc(View view) {
		HashMap<String, Object> selectMap = new HashMap<String, Object>();
		selectMap.put("stationId", mapData.get("GID"));
		selectMap.put("stationName", mapData.get("stationName"));
		Intent intent = new Intent(this, TemplateListActivity.class);
		// The name extra selects which template list TemplateListActivity shows; here it is
		// "voltage_changer".
		intent.putExtra("name", "voltage_changer");
		intent.putExtra("showHistory", false);
		intent.putExtra("selectMap", selectMap);
		startActivity(intent);
	}
	
	/**
	 * 进入防雷设备列表
	 *
	 * @param view
	 */
	public void glpcy_onc(View view) {
		HashMap<String, Object> selectMap = new HashMap<String, Object>();
		selectMap.put("stationId", mapData.get("GID"));
		selectMap.put("stationName", mapData.get("stationName"));
		Intent intent = new Intent(this, TemplateListActivity.class);
		// Same flow as xccs_onc, with the "lightning_protect_equip" template.
		intent.putExtra("name", "lightning_protect_equip");
		intent.putExtra("showHistory", false);
		intent.putExtra("selectMap", selectMap);
		startActivity(intent);
	}
}
