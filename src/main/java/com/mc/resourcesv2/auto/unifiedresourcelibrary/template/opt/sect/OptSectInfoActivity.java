/*
 * Shows one cable section record through the template base and adds menu entries and a button,
 * each of which opens another screen with a copy of the record's data. Each copy also carries the
 * values under the key names that the target screen reads. Every action is refused with a toast
 * until isUpdate is true. Saving an existing record compares property and propCharId with the
 * intent's original "data" extra. If either differs, a dialog runs before the base save and may
 * add an optSectSync flag. Merge and split start with request code 101, and an OK result from them
 * closes this screen with result code 5.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.sect;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.RfidListNewActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.merge.CableMergeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.split.CableSplitActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * 光缆段详情
 */
public class OptSectInfoActivity extends TemplateActivity {
    @Override
    public void initPermission() {
        // The "cable" permission key is the same one the list screen uses.
        initPermission("cable");
    }

    @Override
    public void initView() {
        super.initView();
        addMenu("合并光缆段", -1, v -> {
            // The record has to exist (isUpdate) because the target screens are keyed by its gid.
            if (!isUpdate){
                Toast.makeText(this,"请先保存",Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(this, CableMergeActivity.class);
            // This is a shallow copy, so the key remaps below touch only the intent payload and
            // leave mapData as it is. The original keys stay beside the new aliases, for example
            // both "gid" and "GID".
            HashMap<String, Object> map = new HashMap(mapData);
            map.put("GID", map.get("gid"));
            map.put("cableName", map.get("name"));
            map.put("cableStart", map.get("beginName"));
            map.put("cableEnd", map.get("endName"));
            map.put("cableStart_Id", map.get("beginId"));
            map.put("cableEnd_Id", map.get("endId"));
            map.put("route", map.get("optName"));
            intent.putExtra("data", map);
            // Request code 101 is the value that onActivityResult checks to decide whether to
            // close this screen.
            startActivityForResult(intent,101);
        });

        // This uses the same remapping and request code as merge; only the target screen differs.
        addMenu("拆分光缆段", -1, v -> {
            if (!isUpdate){
                Toast.makeText(this,"请先保存",Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(this, CableSplitActivity.class);
            HashMap<String, Object> map = new HashMap(mapData);
            map.put("GID", map.get("gid"));
            map.put("cableName", map.get("name"));
            map.put("cableStart", map.get("beginName"));
            map.put("cableEnd", map.get("endName"));
            map.put("cableStart_Id", map.get("beginId"));
            map.put("cableEnd_Id", map.get("endId"));
            map.put("route", map.get("optName"));
            intent.putExtra("data", map);
            startActivityForResult(intent,101);
        });

        // GIS needs only the section GID and its length as cableSectionLength. It is started
        // without a result, so returning from it leaves this screen open.
        addMenu("GIS", -1, view -> {
            if (!isUpdate){
                Toast.makeText(this,"请先保存",Toast.LENGTH_LONG).show();
                return;
            }
            Intent i = new Intent(this, CableGisActivity.class);
            HashMap<String, Object> m = new HashMap(mapData);
            m.put("GID", m.get("gid"));//光缆段GID
            m.put("cableSectionLength", m.get("length"));//光缆段长度
            i.putExtra("data", m);
            startActivity(i);
        });

        addMenu("标签", -1, view -> {
            if (!isUpdate){
                Toast.makeText(this,"请先保存",Toast.LENGTH_LONG).show();
                return;
            }
            // The record goes under the "mapData" extra rather than "data", together with select
            // settings and the GID as a string id.
            final Intent intent = new Intent(this, RfidListNewActivity.class);
            HashMap<String, Object> map = new HashMap(mapData);
            map.put("GID",map.get("gid"));
            intent.putExtra("name", "rfidInfo");//展示哪个资源的名字
            intent.putExtra("mapData", map);//资源的数据
            intent.putExtra("isSelect",true);
            intent.putExtra("selectid","resId");
            //获取资源GID
            intent.putExtra("id",StrUtils.getStr(map.get("GID")));
            startActivity(intent);
        });

        addButton("纤芯配置", view -> {
            if (!isUpdate){
                Toast.makeText(this,"请先保存",Toast.LENGTH_LONG).show();
                return;
            }
            // Unlike merge and split, this passes no route and adds start and end type codes, and
            // it starts without a result.
            Intent intent = new Intent(this, FiberCoreListActivity.class);
            HashMap<String, Object> map = new HashMap(mapData);
            map.put("GID",map.get("gid"));
            map.put("cableName", map.get("name"));
            map.put("cableStart", map.get("beginName"));
            map.put("cableEnd",map.get("endName"));
            // 起止点资源类型编码映射为纤芯配置页的类型
            if ("302".equals(map.get("beginTypeId"))) {
                map.put("cableStart_Type", "1");
            } else if ("705".equals(map.get("beginTypeId"))) {
                map.put("cableStart_Type", "2");
            } else if ("703".equals(map.get("beginTypeId"))) {
                map.put("cableStart_Type", "3");
            } else if ("704".equals(map.get("beginTypeId"))) {
                map.put("cableStart_Type", "4");

            }
            // The end point uses the same mapping. For example, an endTypeId of "705" gives
            // cableEnd_Type "2". If no code matches, or the value is not a String, the key is left
            // unset.
            if ("302".equals(map.get("endTypeId"))) {
                map.put("cableEnd_Type", "1");
            } else if ("705".equals(map.get("endTypeId"))) {
                map.put("cableEnd_Type", "2");
            } else if ("703".equals(map.get("endTypeId"))) {
                map.put("cableEnd_Type", "3");
            } else if ("704".equals(map.get("endTypeId"))) {
                map.put("cableEnd_Type", "4");

            }
            map.put("cableStart_Id", map.get("beginId"));
            map.put("cableEnd_Id", map.get("endId"));
            intent.putExtra("data", map);
            startActivity(intent);
        });
    }

    @Override
    public void save(HashMap<String, Object> param) {
        // New records skip the comparison and save directly.
        if (isUpdate) {
            // The intent extra still holds the data the screen was opened with, while mapData
            // holds the current edits.
            HashMap<String, Object> originalMapData = GsonUtils.objectToMap(getIntent().getSerializableExtra("data"));
            // Objects.equals counts two nulls as equal, so a field missing in both places does not
            // trigger the dialog.
            if (!Objects.equals(originalMapData.get("property"), mapData.get("property")) ||
                    !Objects.equals(originalMapData.get("propCharId"), mapData.get("propCharId"))) {
                CommonDialog.newInstance()
                        .setTitle("提示")
                        .setContent("是否要对下属纤芯的产权归属和产权性质进行统一修改？")
                        .setNegative("取消")
                        .setPositive("确认")
                        .setListener((dialog, which) -> {
                            // Only a which of 0 adds the sync flag. Any other value still saves,
                            // without it. Either way the save waits for the dialog.
                            if (which == 0) {
                                param.put("optSectSync", "1");
                            }
                            super.save(param);
                        })
                        .show(getFragmentManager());
            } else {
                super.save(param);
            }
        } else {
            super.save(param);
        }
    }

    @Override
    public boolean enableAssociationDeletion() {
        // Returning true turns on the base template's association deletion for this record type.
        return true;
    }

    @Override
    protected String getTemplateName() {
        // This must match the list screen's template name so that both use the same "optSect"
        // template.
        return "optSect";
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves this screen open.
        if (requestCode==101&&resultCode== Activity.RESULT_OK){
            setResult(5,new Intent());
            finish();
        }
    }
}
