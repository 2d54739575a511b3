/*
 * Builds the graph configuration screen's views and routes user input to the GraphConfigViewModel
 * shared with the hosting activity. A height-capped floor list lets the user pick a room or
 * disassociate its equipment, a spinner selects a model, and a seven-column grid of cards shows
 * each pair and whether it is bound. Adapters are created and attached first; then the arguments
 * and floor list are handed to the view model, whose LiveData reaches the views through
 * GraphConfigBindings.
 */
package com.mc.resourcesv2.auto.building.config;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseFragmentBuildingGraphConfigBinding;
import com.obvibex.oss2.databinding.IncreaseItemBuildingConfigCardBinding;
import com.obvibex.oss2.databinding.IncreaseItemBuildingGraphConfigBinding;
import com.mc.resourcesv2.auto.building.BuildingFragment;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class GraphConfigFragment extends BaseFragment {

    private GraphConfigViewModel viewModel;
    private IncreaseFragmentBuildingGraphConfigBinding binding;

    public GraphConfigFragment() {
    }

    /**
     * unitId is stored as a Serializable but read back with getString, which works because the
     * value is a String.
     */
    public static GraphConfigFragment newInstance(String buildingName, HashMap<String, Object> equipmentMap, String unitId) {
        GraphConfigFragment fragment = new GraphConfigFragment();
        Bundle bundle = new Bundle();
        bundle.putString("buildingName", buildingName);
        bundle.putSerializable("equipmentMap", equipmentMap);
        bundle.putSerializable("unitId", unitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's lifecycle owner and the view model's owner are both the activity, so this
        // fragment and GraphConfigActivity work on one view model.
        binding = IncreaseFragmentBuildingGraphConfigBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getLifecycleActivity());
        viewModel = obtainViewModel(getLifecycleActivity(), GraphConfigViewModel.class);
        binding.setViewmodel(viewModel);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title action opens a popup with a single entry; choosing it calls onSetting, and any
        // other value only dismisses the popup.
        setSdkTitle("图形配置", v -> {
            ArrayList<HashMap<String, Object>> items = new ArrayList<>();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("text", "图形设置");
            items.add(hashMap);
            PopupDialog popupDialog = new PopupDialog(context, items);
            popupDialog.setListener((window, info) -> {
                window.dismiss();
                if ("图形设置".equals(info)) {
                    viewModel.onSetting();
                }
            }).showAsDropDown(v);
        });
        BaseBindingAdapter fiberCoreAdapter = new BaseBindingAdapter<HashMap<String, Object>>(this) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseItemBuildingGraphConfigBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> item, ViewDataBinding binding, ViewHolder holder) {
                // The position and segmEqpId are captured when the row is bound, so the row's
                // buttons act on the row as it was at that time.
                int position = holder.getAdapterPosition();
                Object equipmentId = item.get("segmEqpId");
                GraphConfigRelationListener relationListener = new GraphConfigRelationListener() {
                    @Override
                    public void onRelation() {
                        viewModel.onRoom(position);
                    }

                    @Override
                    public void onDisassociate() {
                        viewModel.onDisassociate(equipmentId);
                    }
                };
                // The row shows as selected when its position equals the adapter's select field.
                GraphConfigItemViewModel viewModel0 = new GraphConfigItemViewModel(item, select == position);
                IncreaseItemBuildingGraphConfigBinding binding0 = (IncreaseItemBuildingGraphConfigBinding) binding;
                binding0.setViewmodel(viewModel0);
                binding.setLifecycleOwner(getLifecycleActivity());
                binding0.setListener(relationListener);
                binding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };
        // Tapping a row does the same as its relation button.
        fiberCoreAdapter.setOnItemClickListener((itemView, position) -> viewModel.onRoom(position));
        binding.floor.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                float height = getResources().getDimension(R.dimen.inc_dp_256);
                hSpec = View.MeasureSpec.makeMeasureSpec((int) height, View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        binding.floor.setAdapter(fiberCoreAdapter);
        binding.floor.addItemDecoration(new DividerItemDecoration(getLifecycleActivity(), DividerItemDecoration.VERTICAL));
        ArrayAdapter adapter = new ArrayAdapter(getLifecycleActivity(), android.R.layout.simple_spinner_item);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions go straight to the view model; losing the selection is
                // ignored.
                viewModel.onSelectModel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        BaseBindingAdapter fiberCoreListAdapter = new BaseBindingAdapter<HashMap<String, Object>>(this) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseItemBuildingConfigCardBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> item, ViewDataBinding binding, ViewHolder holder) {
                holder.setClick();
                // A card shows as bound when the view model reports its pairId as bound.
                boolean isBind = viewModel.isBind(item.get("pairId"));
                IncreaseItemBuildingConfigCardBinding binding0 = (IncreaseItemBuildingConfigCardBinding) binding;
                GraphConfigCardViewModel holderViewModel = new GraphConfigCardViewModel(item, isBind);
                binding0.setViewmodel(holderViewModel);
                binding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };
        // Tapping a card passes that card's map to onRelation.
        fiberCoreListAdapter.setOnItemClickListener((itemView, position) -> {
            HashMap<String, Object> info = (HashMap<String, Object>) fiberCoreListAdapter.getItem(position);
            viewModel.onRelation(info);
        });
        binding.fiberCoreList.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 7));
        binding.fiberCoreList.setAdapter(fiberCoreListAdapter);
        String buildingName = getArguments().getString("buildingName");
        String unitId = getArguments().getString("unitId");
        ArrayList<HashMap<String, Object>> buildingFloorList = BuildingFragment.getFloorList();
        HashMap<String, Object> equipmentMap =
                GsonUtils.objectToMap(getArguments().getSerializable("equipmentMap"));
        // Runs last, after every adapter is attached, because the RecyclerView binding adapters
        // fill only adapters that already exist and skip the update otherwise.
        viewModel.onActivityCreated(buildingName, buildingFloorList, equipmentMap, unitId);
    }
}
