/*
 * Builds the configuration screen around the activity's view model. It sets up two seven-column
 * grids: cores in list, where one can be selected, and cards in fiberCoreList, which take relation
 * taps and long presses. A spinner forwards its selected index to the view model. Arguments carry
 * the cable map, request map and isSearchCable flag, and the core list comes from
 * FiberCoreListViewModel. The activity must call setViewModel before the view is created, and the
 * view model's onActivityCreated runs only after both adapters and all listeners are in place.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvibex.oss2.databinding.IncreaseFragmentFiberCoreConfigBinding;
import com.obvibex.oss2.databinding.IncreaseItemFiberCoreConfigCardBinding;
import com.obvibex.oss2.databinding.IncreaseItemFiberCoreConfigTopBinding;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FiberCoreConfigFragment extends BaseFragment {


    private FiberCoreConfigViewModel viewModel;
    private IncreaseFragmentFiberCoreConfigBinding binding;
    private BaseBindingAdapter<HashMap<String, Object>> adapter;

    public static FiberCoreConfigFragment newInstance(Bundle bundle) {
        FiberCoreConfigFragment fiberCoreConfigFragment = new FiberCoreConfigFragment();
        Bundle args = new Bundle();
        // putAll copies the extras into a fresh Bundle, so the arguments are a separate Bundle
        // object from the one passed in.
        args.putAll(bundle);
        fiberCoreConfigFragment.setArguments(args);
        return fiberCoreConfigFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IncreaseFragmentFiberCoreConfigBinding.inflate(inflater, container, false);
        // viewModel is still null here unless setViewModel ran first.
        binding.setViewmodel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        setSdkTitle("纤芯配置");

        // The core list is read through a static getter on the list screen's view model.
        ArrayList<HashMap<String, Object>> fiberCoreList = FiberCoreListViewModel.getFiberCoreList();
        HashMap<String, Object> cableMap = GsonUtils.objectToMap(getArguments().getSerializable("cableMap"));
        adapter = new BaseBindingAdapter<HashMap<String, Object>>(this) {

            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseItemFiberCoreConfigTopBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> item, ViewDataBinding viewDataBinding, ViewHolder viewHolder) {
                viewHolder.setClick();

                String currentPairId = "normal";
                // This check must stay above the local declaration below, which shadows the
                // fragment's viewModel field with the item's view model.
                if (viewModel.relations.contains(item.get("pairId"))) {
                    currentPairId = "relation";
                }

                // select is a field of BaseBindingAdapter; a selected position outranks a
                // relation, so a selected core that is also related gets the red border.
                if (select == viewHolder.getAdapterPosition()) {
                    currentPairId = "select";
                }
                FiberCoreConfigTopViewModel viewModel = new FiberCoreConfigTopViewModel(item, cableMap, currentPairId);
                ((IncreaseItemFiberCoreConfigTopBinding) viewDataBinding).setViewmodel(viewModel);
                viewDataBinding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };

        adapter.setOnItemClickListener((v, position) -> {
            // While a manual relation is in progress the selection cannot change; the tap only
            // shows a toast.
            if (viewModel.isManualRelation) {
                baseToast("您当前正在手动配置纤芯，请配置完成后再进行切换");
            } else {
                viewModel.selectPos.set(position);
            }

        });

        binding.list.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 7));
        binding.list.setAdapter(adapter);


        BaseBindingAdapter<HashMap<String, Object>> adapter2 = new BaseBindingAdapter<HashMap<String, Object>>(this) {

            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseItemFiberCoreConfigCardBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> item, ViewDataBinding viewDataBinding, ViewHolder viewHolder) {
                viewHolder.setClick();
                viewHolder.setLongClick();
                Pair<String, Integer> relationNumber = viewModel.getRelationText(item.get("pairId"));
                // Read from the fragment's view model before the next line shadows it. Only the
                // card at relationIndex during a manual relation gets the red border; every other
                // card gets gray.
                boolean isClick = viewModel.isManualRelation && viewModel.relationIndex == viewHolder.getAdapterPosition();
                FiberCoreConfigCardViewModel viewModel = new FiberCoreConfigCardViewModel(item, cableMap, relationNumber, isClick);
                ((IncreaseItemFiberCoreConfigCardBinding) viewDataBinding).setViewmodel(viewModel);
                viewDataBinding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };

        adapter2.setOnItemClickListener((v, position) -> {
            viewModel.onRelation(position);
        });

        adapter2.setOnItemLongClickListener((v, position) -> {
            return viewModel.onRelationAll(position);
        });

        binding.fiberCoreList.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 7));
        binding.fiberCoreList.setAdapter(adapter2);

        // The spinner adapter starts empty, and onItemSelected forwards only the position to
        // onSelectModel.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getLifecycleActivity(), android.R.layout.simple_spinner_item);
        binding.spinner.setAdapter(spinnerAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                viewModel.onSelectModel(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        HashMap<String, Object> requestMap = GsonUtils.objectToMap(getArguments().getSerializable("requestMap"));
        // Kept after the adapters are set, because the binding helpers cast each view's current
        // adapter. A missing isSearchCable argument reads as false.
        viewModel.onActivityCreated(requestMap, cableMap, fiberCoreList, getArguments().getBoolean("isSearchCable"));
    }

    public void setViewModel(FiberCoreConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
