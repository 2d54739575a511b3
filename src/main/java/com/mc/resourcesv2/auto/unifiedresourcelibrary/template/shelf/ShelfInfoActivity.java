/*
 * Shelf detail screen on the shared template base, using the shelf template. It picks the
 * permission key from mapData's eqpTypeId and turns deletePermissions off. It also adds a 模块 menu
 * entry that opens ModuleListActivity with a selectMap of type module and shelfId, and refuses
 * with a toast until mapData has a gid.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.shelf;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.module.ModuleListActivity;

import java.util.HashMap;

public class ShelfInfoActivity extends TemplateActivity {

	@Override
	protected String getTemplateName() {
		return "shelf";
	}

	@Override
	public void initPermission() {
		// 703, 704 and 302 each get their own key; any other value, or none at all, falls back to
		// cnctShelf.
		if ("703".equals(mapData.get("eqpTypeId"))) {
			this.initPermission("OCC_Equt");
		} else if ("704".equals(mapData.get("eqpTypeId"))) {
			this.initPermission("ODB_Equt");
		} else if ("302".equals(mapData.get("eqpTypeId"))) {
			this.initPermission("ODF_Equt");
		} else {
			this.initPermission("cnctShelf");
		}
		deletePermissions = false;
	}

	@Override
	public void initView() {
		super.initView();
		addMenu("模块", -1, (View view) -> {
			if (mapData == null || mapData.get("gid") == null) {
				Toast.makeText(ShelfInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
				return;
			}
			HashMap<String, Object>map = new HashMap<>();
			map.put("type", "module");
			map.put("shelfId", mapData.get("gid"));
			Intent intent = new Intent(ShelfInfoActivity.this, ModuleListActivity.class);
			intent.putExtra("selectMap", map);
			startActivity(intent);
		});
	}
}
