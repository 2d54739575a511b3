/*
 * Lets the user link a device to floors from one shared floor list: several covered floors and one
 * installation floor, both keyed by the floors' segmId. The first factory opens the relation mode,
 * where the switch can start on; the second preselects from an existing relation list and offers
 * unbinding. Floor and location tabs flip floorOrLocation, which decides whether a grid click
 * edits coverList or installList. The grid adapter colours each floor by its membership in those
 * two maps, and confirm passes both maps and the switch state to the listener.
 */
package com.mc.resourcesv2.auto.building.dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RelationDialog extends BaseDialogFragment implements View.OnClickListener, BaseAdapter.OnItemClickListener {
    public static RelationDialog newInstance(HashMap<String, Object> eqpMap, ArrayList<HashMap<String, Object>> floorList, boolean isDifferent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("isRelation", true);
        bundle.putSerializable("isDifferent", isDifferent);
        bundle.putSerializable("eqpMap", eqpMap);
        bundle.putSerializable("floorList", floorList);
        RelationDialog fragment = new RelationDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RelationDialog newInstance(HashMap<String, Object> eqpMap, ArrayList<HashMap<String, Object>> floorList, ArrayList<HashMap<String, Object>> relationList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("isRelation", false);
        bundle.putSerializable("isDifferent", false);
        bundle.putSerializable("showUnbind", true);
        bundle.putSerializable("eqpMap", eqpMap);
        bundle.putSerializable("floorList", floorList);
        bundle.putSerializable("relationList", relationList);
        RelationDialog fragment = new RelationDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    private HashMap<String, Object> eqpMap;
    /**
     * True while the floor tab is active, so grid clicks edit coverList; false routes them to
     * installList.
     */
    private boolean floorOrLocation = true;
    private BaseAdapter<HashMap<String, Object>> adapter;
    private ArrayList<HashMap<String, Object>> floorList;
    /**
     * Covered floors keyed by segmId as a string, so the same floor can't be held twice; values
     * are the floor maps taken from floorList.
     */
    private final HashMap<String, HashMap<String, Object>> coverList = new HashMap<>();
    /**
     * Installation floor keyed the same way; onItemClick clears it before each put, so clicks
     * leave exactly one entry.
     */
    private final HashMap<String, HashMap<String, Object>> installList = new HashMap<>();
    private RelationDialog.OnSelectListener listener;
    private CheckBox checkBox;
    /**
     * State of the switch button, flipped on each tap and handed to onConfirm.
     */
    private boolean isSelect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_building_relation;
    }

    @Override
    public void initView() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) getResources().getDimension(R.dimen.inc_dp_300);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.floor_image).setOnClickListener(this);
        findViewById(R.id.floor_text).setOnClickListener(this);
        findViewById(R.id.location_image).setOnClickListener(this);
        findViewById(R.id.location_text).setOnClickListener(this);
        findViewById(R.id.switched).setOnClickListener(this);
        findViewById(R.id.unbind).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.confirm) {
            // Covered floors are checked before the install floor, so with both empty only the
            // covered-floor message shows.
            if (coverList.size() == 0) {
                baseToast("请选择覆盖楼层");
                return;
            }
            if (installList.size() == 0) {
                baseToast("请选择安装位置");
                return;
            }
            if (listener != null) {
                // The list follows HashMap iteration order, not the grid order of floorList.
                ArrayList<HashMap<String, Object>> coverArrayList = new ArrayList<>();
                for (String key : coverList.keySet()) {
                    HashMap<String, Object> hashMap = coverList.get(key);
                    coverArrayList.add(hashMap);
                }
                HashMap<String, Object> installHashMap = new HashMap<>();
                // The loop keeps the last value it visits; with the single entry that clicks
                // leave, that entry is the install floor.
                for (String key : installList.keySet()) {
                    HashMap<String, Object> hashMap = installList.get(key);
                    installHashMap = hashMap;
                }
                listener.onConfirm(eqpMap, coverArrayList, installHashMap, isSelect);
            }
            // Without a listener, confirm still closes the dialog once both selections pass the
            // checks.
            dismiss();
        } else if (viewId == R.id.unbind) {
            // Unbinding first asks for confirmation in a second dialog; only which == 0 runs
            // onUnbind and closes this dialog, and any other value leaves it open.
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("确认解绑设备吗？")
                    .setNegative("取消")
                    .setPositive("确定")
                    .setListener((dialog, which) -> {
                        if (which == 0) {
                            if (listener != null) {
                                listener.onUnbind(eqpMap);
                            }
                            dismiss();
                        }
                    }).show(getLifecycleActivity().getFragmentManager());
        } else if (viewId == R.id.close) {
            dismiss();
        } else if (viewId == R.id.floor_image || viewId == R.id.floor_text) {
            findViewById(R.id.floor_select).setVisibility(View.VISIBLE);
            findViewById(R.id.location_select).setVisibility(View.GONE);
            // The select-all checkbox is shown only on the floor tab, since the installation floor
            // is a single choice.
            checkBox.setVisibility(View.VISIBLE);
            floorOrLocation = true;
        } else if (viewId == R.id.location_image || viewId == R.id.location_text) {
            findViewById(R.id.floor_select).setVisibility(View.GONE);
            findViewById(R.id.location_select).setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            floorOrLocation = false;
        } else if (viewId == R.id.switched) {
            isSelect = !isSelect;
            setSelect(view);
        }
    }

    /**
     * Swaps the switch background to match isSelect; it is called after each tap and when relation
     * mode starts with the switch on.
     */
    private void setSelect(View view) {
        if (isSelect) {
            view.setBackgroundResource(R.mipmap.ic_building_switch_selected);
        } else {
            view.setBackgroundResource(R.mipmap.ic_building_switch_normal);
        }
    }

    /**
     * position indexes floorList, the same list the adapter shows. On the floor tab a click
     * toggles the floor: clicking a floor whose segmId is 12 adds key "12", and a second click
     * removes it. On the location tab the click replaces any earlier choice.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (floorOrLocation) {
            if (coverList.get(floorList.get(position).get("segmId").toString()) != null) {
                coverList.remove(floorList.get(position).get("segmId").toString());
            } else {
                coverList.put(floorList.get(position).get("segmId").toString(), floorList.get(position));
            }
        } else {
            installList.clear();
            installList.put(floorList.get(position).get("segmId").toString(), floorList.get(position));
        }
        // A full refresh is needed because a cell's colour depends on both maps, and a location
        // click can change two cells.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        eqpMap = GsonUtils.objectToMap(getArguments().getSerializable("eqpMap"));
        floorList = GsonUtils.objectToList(getArguments().getSerializable("floorList"));

        boolean isRelation = getArguments().getBoolean("isRelation");
        boolean isDifferent = getArguments().getBoolean("isDifferent");
        // The switch starts on, and the change row is shown, only when relation mode and
        // isDifferent are both true.
        if (isRelation && isDifferent) {
            isSelect = true;
            setSelect(findViewById(R.id.switched));
            findViewById(R.id.change).setVisibility(View.VISIBLE);
        } else {
            isSelect = false;
            findViewById(R.id.change).setVisibility(View.GONE);
        }

        // Only the second factory stores showUnbind, so relation mode falls back to false and
        // hides the unbind button.
        boolean showUnbind = getArguments().getBoolean("showUnbind", false);
        findViewById(R.id.unbind).setVisibility(showUnbind ? View.VISIBLE : View.GONE);

        TextView name = (TextView) findViewById(R.id.name);
        // resName wins when present; otherwise resLogicName picks which field holds the name, and
        // an unlisted type leaves the view's text as it is.
        if (eqpMap.get("resName") != null) {
            name.setText(eqpMap.get("resName").toString());
        } else if (eqpMap.get("resLogicName") != null) {
            switch (eqpMap.get("resLogicName").toString()) {
                case "ODF_Equt":
                    name.setText(eqpMap.get("rackName").toString());
                    break;
                case "OCC_Equt":
                    name.setText(eqpMap.get("occName").toString());
                    break;
                case "EquipmentPointName":
                    name.setText(eqpMap.get("EquipmentPointName").toString());
                    break;
                case "joint":
                    name.setText(eqpMap.get("jointName").toString());
                    break;
            }
        }

        ArrayList<HashMap<String, Object>> relationList = GsonUtils.objectToList(getArguments().getSerializable("relationList"));
        // Preselects from existing relations: an entry's segmId that matches a floor marks it
        // covered, and its addrSegmId that matches a floor's segmId marks the install floor.
        // equals is Object equality, so the same id stored as a number in one map and as a string
        // in the other does not match.
        if (relationList.size() != 0) {
            for (int i = 0; i < relationList.size(); i++) {
                HashMap<String, Object> hashMap = relationList.get(i);
                for (int j = 0; j < floorList.size(); j++) {
                    HashMap<String, Object> floorListHashMap = floorList.get(j);
                    if (hashMap.get("segmId") != null) {
                        if (hashMap.get("segmId").equals(floorListHashMap.get("segmId"))) {
                            coverList.put(hashMap.get("segmId").toString(), floorListHashMap);
                        }
                    }
                    if (hashMap.get("addrSegmId") != null) {
                        if (hashMap.get("addrSegmId").equals(floorListHashMap.get("segmId"))) {
                            installList.put(hashMap.get("addrSegmId").toString(), floorListHashMap);
                        }
                    }
                }
            }
        }

        RecyclerView floorListView = (RecyclerView) findViewById(R.id.floor_list);
        adapter = new BaseAdapter<HashMap<String, Object>>(getLifecycleActivity(), floorList, R.layout.increase_item_building_relation) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> bean, int position) {
                holder.setClick();
                holder.setText(R.id.floor_text, bean.get("segmName"));
                // Four states: covered and install together, covered only, install only, or
                // neither, which gets the outlined style with grey text.
                if (coverList.get(bean.get("segmId").toString()) != null && installList.get(bean.get("segmId").toString()) != null) {
                    holder.setBackground(R.id.floor_text, R.drawable.bg_corners_yellow_f3);
                    holder.setTextColor(R.id.floor_text, Color.parseColor("#ffffff"));
                } else if (coverList.get(bean.get("segmId").toString()) != null) {
                    holder.setBackground(R.id.floor_text, R.drawable.bg_corners_pink_f5);
                    holder.setTextColor(R.id.floor_text, Color.parseColor("#ffffff"));
                } else if (installList.get(bean.get("segmId").toString()) != null) {
                    holder.setBackground(R.id.floor_text, R.drawable.bg_corners_green_4e);
                    holder.setTextColor(R.id.floor_text, Color.parseColor("#ffffff"));
                } else {
                    holder.setBackground(R.id.floor_text, R.drawable.bg_corners_3_stroke_gray);
                    holder.setTextColor(R.id.floor_text, Color.parseColor("#bcbcbc"));
                }
            }
        };
        // Two columns; AT_MOST lets a short grid shrink to its content, while a longer one stops
        // at the cap, and the width spec passes through unchanged.
        floorListView.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Cap the grid height at inc_dp_200
                hSpec = View.MeasureSpec.makeMeasureSpec((int) RelationDialog.this.getResources().getDimension(R.dimen.inc_dp_200), View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        adapter.setOnItemClickListener(this);
        floorListView.setAdapter(adapter);
        checkBox = (CheckBox) findViewById(R.id.check);
        // Checking adds every floor to coverList, and unchecking clears all covered floors,
        // including those picked one by one. The box is not updated when single cells are toggled.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (int i = 0; i < floorList.size(); i++) {
                    coverList.put(floorList.get(i).get("segmId").toString(), floorList.get(i));
                }
            } else {
                coverList.clear();
            }
            adapter.notifyDataSetChanged();
        });
    }

    public RelationDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void onConfirm(HashMap<String, Object> eqpMap, ArrayList<HashMap<String, Object>> coverList, HashMap<String, Object> install, boolean isSelect);

        void onUnbind(HashMap<String, Object> map);
    }
}
