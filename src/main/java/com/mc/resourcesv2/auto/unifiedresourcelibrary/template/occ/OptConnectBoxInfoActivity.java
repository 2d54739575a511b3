/*
 * Detail screen for the "optConnectBox" template under the "OCC_Equt" permission, which extends
 * the base template form with one button and five menu entries. Every action except cancel reads
 * the loaded record in mapData and, when it has no "gid", shows the "请先保存" (save first) toast
 * instead of acting. The other actions open further screens through intents: the template editor,
 * a copy of this same screen, the shelf list, the OBD list filtered to this box, the
 * override-address screen and an external map. Copy mode reuses this class, and isCopy swaps the
 * template button for a cancel button.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.occ;

import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.address.override.OverrideAddressActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog.CopyDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.shelf.ShelfListActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.MapUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class OptConnectBoxInfoActivity extends TemplateActivity {
    @Override
    public void initPermission() {
        initPermission("OCC_Equt");
    }

    @Override
    public void initView() {
        super.initView();

        // A copy is launched with isCopy true and isUpdate false. In that case the only button is
        // cancel, which just finishes the screen.
        if (isCopy) {
            addButton("取消", v -> finish());
        } else {
            addButton("模板", v -> {
                // A record without gid has not been saved. For example, a fresh form opens nothing
                // here and only shows the toast.
                if (mapData != null && mapData.get("gid") != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    // NewModeActivity receives the logic name, the GID and the box name, and is
                    // opened under the name "cnctShelf".
                    map.put("resLogicName", "OCC_Equt");
                    map.put("GID", mapData.get("gid"));
                    map.put("occName", mapData.get("name"));

                    Intent intent = new Intent(this, NewModeActivity.class);
                    intent.putExtra("name", "cnctShelf");
                    intent.putExtra("mapData", map);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Confirmation goes through CopyDialog, and the copy screen is built only inside its
        // listener.
        addMenu("复制", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {
                CopyDialog.newInstance()
                        .setListener(() -> {
                            // The copy is a new map, so mapData keeps its values. The code, name,
                            // number, coordinates and address are dropped so the copy starts
                            // without them, while every other field carries over.
                            HashMap<String, Object> map = new HashMap<>(mapData);
                            map.remove("digCode");
                            map.remove("name");
                            map.remove("no");
                            map.remove("x");
                            map.remove("y");
                            map.remove("address");
                            Intent intent = new Intent(this, OptConnectBoxInfoActivity.class);
                            // Reopens this same class with isUpdate false and isCopy true, which
                            // selects the cancel-button branch in initView.
                            intent.putExtra("name", templateName);
                            intent.putExtra("isUpdate", false);
                            intent.putExtra("isCopy", true);
                            intent.putExtra("data", map);
                            startActivity(intent);
                        })
                        .show(getFragmentManager());
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        // Lists the shelves for this box, keyed by equipment type "703" and the box gid.
        addMenu("列/框", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("eqpTypeId", "703");
                map.put("eqpId", mapData.get("gid"));

                Intent intent = new Intent(this, ShelfListActivity.class);
                intent.putExtra("selectMap", map);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        // Opens the OBD list filtered by position, using the same "703" type plus this box's gid
        // and name. Both are passed through String.valueOf, so a null name arrives as the text
        // "null".
        addMenu("分光器", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("positTypeId", "703");
                map.put("positId", String.valueOf(mapData.get("gid")));
                map.put("positName", String.valueOf(mapData.get("name")));

                Intent intent = new Intent(this, OBDListActivity.class);
                intent.putExtra("name", "obd");
                intent.putExtra("showHistory", false);
                intent.putExtra("selectMap", map);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        // Sends the box identity and coordinates to the override-address screen, with y as lat and
        // x as lon. typeId is derived from templateName by ApplicationValue.convertNewResTypeId.
        addMenu("覆盖地址", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {
                Intent intent = new Intent(this, OverrideAddressActivity.class);
                intent.putExtra("resType", "segmentEqpConbox");
                intent.putExtra("type", templateName);
                intent.putExtra("typeId", ApplicationValue.convertNewResTypeId(templateName));
                intent.putExtra("id", String.valueOf(mapData.get("gid")));
                intent.putExtra("name", String.valueOf(mapData.get("name")));
                intent.putExtra("no", String.valueOf(mapData.get("no")));
                intent.putExtra("lat", String.valueOf(mapData.get("y")));
                intent.putExtra("lon", String.valueOf(mapData.get("x")));
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        addMenu("导航", -1, v -> {
            if (mapData != null && mapData.get("gid") != null) {
                // A null or empty x or y shows a toast instead of navigating. Otherwise x is
                // parsed as longitude and y as latitude; for example, x "113.2" and y "23.1" give
                // MapUtils(23.1, 113.2), latitude first.
                if (mapData.get("x") == null || mapData.get("y") == null || "".equals(mapData.get("x")) || "".equals(mapData.get("y"))) {
                    Toast.makeText(this, "经纬度为空，无法导航", Toast.LENGTH_SHORT).show();
                } else {
                    double lon = Double.parseDouble(StrUtils.getStr(mapData.get("x")));
                    double lat = Double.parseDouble(StrUtils.getStr(mapData.get("y")));
                    MapUtils mapUtils = new MapUtils(lat, lon);
                    mapUtils.openMap(this);
                }
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean enableAssociationDeletion() {
        return true;
    }

    @Override
    protected String getTemplateName() {
        return "optConnectBox";
    }
}
