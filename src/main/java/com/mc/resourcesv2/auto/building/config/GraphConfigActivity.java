/*
 * Hosts the building graph configuration screen: it places GraphConfigFragment in its container
 * and turns the GraphConfigViewModel's LiveData events into toasts, a progress dialog,
 * confirmation prompts and selection dialogs. The fragment and this activity both obtain the view
 * model with the activity as owner, so the fragment's user actions and this activity's observers
 * meet in that one instance. Each dialog callback feeds back into the view model, which can then
 * emit the next event; for example, picking equipment calls initEquipment. The floor and relation
 * lists are read once from BuildingFragment when the screen is created.
 */
package com.mc.resourcesv2.auto.building.config;

import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.building.BuildingFragment;
import com.mc.resourcesv2.auto.building.dialog.RelationDialog;
import com.mc.resourcesv2.auto.building.dialog.SelectDialog;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphConfigActivity extends BaseAppCompatActivity {

    private GraphConfigViewModel viewModel;
    /**
     * mList1 is the full floor list and mList2 the relation list, both taken from BuildingFragment
     * in onCreate and passed to RelationDialog; an empty mList1 blocks the relation dialog.
     */
    private ArrayList<HashMap<String, Object>> mList1, mList2;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_building_graph_config);
        // The lists are read before any observer is registered, so they are in place when the
        // first coverDialog event arrives.
        mList1 = BuildingFragment.getAllFloorList();
        mList2 = BuildingFragment.getRelationList();
        setupViewFragment();

        viewModel = obtainViewModel(this, GraphConfigViewModel.class);
        viewModel.tips.observe(this, this::baseToast);
        viewModel.loading.observe(this, loading -> {
            // A null value carries no state and is ignored, as in every observer below; true shows
            // the progress dialog and false dismisses it.
            if (null == loading) return;
            if (loading) showDialog();
            else dismissDialog();
        });
        viewModel.finished.observe(this, finished -> {
            if (null == finished) return;
            // Any non-null value closes the screen, whatever it holds.
            finish();
        });
        viewModel.dialog.observe(this, dialog -> {
            if (null == dialog) return;
            // dialog.first picks the action and dialog.second is the message shown; this prompt
            // uses the framework fragment manager, while the relation and selection dialogs use
            // the support one.
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent(dialog.second)
                    .setNegative("取消")
                    .setPositive("确认")
                    .setListener((dialogInterface, which) -> {
                        // Only a callback with which equal to 0 runs an action, and a first value
                        // other than the three keys below does nothing.
                        if (which == 0)
                            switch (dialog.first) {
                                case "region":
                                    viewModel.relation(true);
                                    break;
                                case "disassociate":
                                    viewModel.disassociate();
                                    break;
                                case "disassociateAndRelation":
                                    viewModel.disassociateAndRelation();
                                    break;
                            }
                    })
                    .show(getFragmentManager());
        });
        viewModel.coverDialog.observe(this, map -> {
            if (null == map) return;
            // With no floors there is nothing to relate the equipment to, so a toast is shown and
            // no dialog opens.
            if (mList1.size() == 0) {
                baseToast("楼层信息为空，无法修改");
                return;
            }
            // An empty event list falls back to the relation list from BuildingFragment; a
            // non-empty one is shown as given.
            ArrayList<HashMap<String, Object>> mList = map.isEmpty() ? mList2 : map;
            RelationDialog.newInstance(
                    GsonUtils.objectToMap(getIntent().getSerializableExtra("equipmentMap")),
                    mList1, mList)
                    .setListener(new RelationDialog.OnSelectListener() {
                        @Override
                        public void onConfirm(HashMap<String, Object> info, ArrayList<HashMap<String, Object>> segments, HashMap<String, Object> region, boolean isSetPosition) {
                            // Builds two requests. reqMap holds one entry per chosen segment, each
                            // repeating the equipment's type, id and name with that segment's
                            // segmType and segmId, so two segments give two maps in datas. info
                            // must hold resTypeId, resId and resName, and each segment must hold
                            // segmType and segmId, because toString on a missing value throws
                            // NullPointerException.
                            HashMap<String, Object> reqMap = new HashMap<>();
                            reqMap.put("reqDb", ApplicationValue.getUserCodeName());
                            reqMap.put("resTypeId", info.get("resTypeId").toString());
                            reqMap.put("resId", info.get("resId").toString());
                            List list1 = new ArrayList();
                            for (int i = 0; i < segments.size(); i++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("resTypeId", info.get("resTypeId").toString());
                                map.put("resId", info.get("resId").toString());
                                map.put("resName", info.get("resName").toString());
                                map.put("addrSegmType", segments.get(i).get("segmType").toString());
                                map.put("addrSegmId", segments.get(i).get("segmId").toString());
                                list1.add(map);
                            }
                            // An empty segments list sends an empty datas list.
                            reqMap.put("datas", list1);

                            HashMap<String, Object> reqMap2 = new HashMap<>();
                            // reqMap2 names the equipment's type through resLogicName for the four
                            // listed type ids; any other id sends no resLogicName.
                            if ("208".equals(info.get("resTypeId"))) {
                                reqMap2.put("resLogicName", "EquipmentPoint");
                            } else if ("703".equals(info.get("resTypeId"))) {
                                reqMap2.put("resLogicName", "OCC_Equt");
                            } else if ("704".equals(info.get("resTypeId"))) {
                                reqMap2.put("resLogicName", "ODB_Equt");
                            } else if ("705".equals(info.get("resTypeId"))) {
                                reqMap2.put("resLogicName", "joint");
                            }
                            reqMap2.put("GID", info.get("resId"));
                            reqMap2.put("addrSegmId", region.get("segmId"));
                            // Coordinates are copied from the region only when the dialog asks to
                            // set the position; otherwise reqMap2 carries just the equipment id
                            // and segment id.
                            if (isSetPosition) {
                                reqMap2.put("lat", region.get("lat"));
                                reqMap2.put("lon", region.get("lon"));
                            }
                            viewModel.saveCover(reqMap, reqMap2);
                        }

                        @Override
                        public void onUnbind(HashMap<String, Object> info) {
                            // Unbinding mirrors onConfirm: reqMap sends an empty datas list for
                            // the equipment, and reqMap2 carries one entry with the equipment's
                            // gid and a null addrSegmId, encoded as a JSON string rather than a
                            // list.
                            HashMap<String, Object> reqMap = new HashMap<>();
                            reqMap.put("reqDb", ApplicationValue.getUserCodeName());
                            reqMap.put("resTypeId", info.get("resTypeId"));
                            reqMap.put("resId", info.get("resId"));
                            reqMap.put("datas", new ArrayList<>());
                            HashMap<String, Object> reqMap2 = new HashMap<>();
                            reqMap2.put("provinceCode", ApplicationValue.getUserCodeName());
                            reqMap2.put("staffId", "123");
                            // resType follows the same four type ids as resLogicName in onConfirm;
                            // other ids leave it unset.
                            if ("208".equals(info.get("resTypeId"))) {
                                reqMap2.put("resType", "position");
                            } else if ("703".equals(info.get("resTypeId"))) {
                                reqMap2.put("resType", "optConnectBox");
                            } else if ("704".equals(info.get("resTypeId"))) {
                                reqMap2.put("resType", "optJntBox");
                            } else if ("705".equals(info.get("resTypeId"))) {
                                reqMap2.put("resType", "optTieIn");
                            }
                            reqMap2.put("isProduction", true);
                            ArrayList list = new ArrayList();
                            HashMap<String, Object> reqMap3 = new HashMap<>();
                            reqMap3.put("gid", info.get("resId"));
                            reqMap3.put("addrSegmId", null);
                            list.add(reqMap3);
                            reqMap2.put("datas", GsonUtils.getGson(true).toJson(list));
                            viewModel.unbindCover(reqMap, reqMap2);
                        }
                    })
                    .show(getSupportFragmentManager());
        });
        // Choosing an item loads it through the view model, and backing out of the choice closes
        // the whole screen.
        viewModel.selectEquipmentDialog.observe(this, list -> {
            if (null == list) return;
            SelectDialog.newInstance(list, "请选择设备")
                    .setListener(new SelectDialog.OnSelectListener() {
                        @Override
                        public void onSelect(HashMap<String, Object> info) {
                            viewModel.initEquipment(info);
                        }

                        @Override
                        public void onBack() {
                            finish();
                        }
                    })
                    .show(getSupportFragmentManager());
        });
        // Same flow as the equipment choice, but for a cable segment, loaded through initCable.
        viewModel.selectCableDialog.observe(this, list -> {
            if (null == list) return;
            SelectDialog.newInstance(list, "请选择光缆段")
                    .setListener(new SelectDialog.OnSelectListener() {
                        @Override
                        public void onSelect(HashMap<String, Object> info) {
                            viewModel.initCable(info);
                        }

                        @Override
                        public void onBack() {
                            finish();
                        }
                    })
                    .show(getSupportFragmentManager());
        });
        viewModel.initFiberCoreDialog.observe(this, info -> {
            if (null == info) return;
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("该光缆段纤芯未初始化，是否立即初始化？")
                    .setPositive("确认")
                    .setNegative("取消")
                    .setListener((dialog, which) -> {
                        // Only which equal to 0 starts initialization, using the cable info
                        // carried by the event.
                        if (which == 0) viewModel.initFiberCore(info);
                    })
                    .show(getFragmentManager());
        });
    }

    /**
     * Reuses a fragment already in the container, as after recreation, and creates one from the
     * intent extras only when none is found, so recreation does not add a second copy.
     */
    private void setupViewFragment() {
        String buildingName = getIntent().getStringExtra("buildingName");
        String unitId = getIntent().getStringExtra("unitId");
        HashMap<String, Object> equipmentMap =
                GsonUtils.objectToMap(getIntent().getSerializableExtra("equipmentMap"));
        GraphConfigFragment fragment = (GraphConfigFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_building_graph_config);
        if (null == fragment) {
            fragment = GraphConfigFragment.newInstance(buildingName, equipmentMap, unitId);
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                    fragment, R.id.activity_building_graph_config);
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it closes the screen.
     */
    public void onBack(View v) {
        finish();
    }
}
