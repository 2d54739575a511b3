/*
 * Shows the fiber cores of one cable, either as cards or as lines, together with an optional panel
 * listing the nodes of a selected light path. The activity injects the shared view model through
 * setViewModel before the view is built; onActivityCreated then sets up both adapters and the
 * title menu, and last asks the view model to load the cores for the cable. The light path
 * adapter's list is state shared between the two lists: every card bound by the core adapter reads
 * it to mark cores on the path, so showing or hiding a path also rebinds the core list.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseFragmentFiberCoreListBinding;
import com.obvibex.oss2.databinding.IncreaseItemFiberCoreListCardBinding;
import com.obvibex.oss2.databinding.IncreaseItemFiberCoreListLineBinding;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class FiberCoreListFragment extends BaseFragment implements BaseBindingAdapter.OnItemClickListener {
  private IncreaseFragmentFiberCoreListBinding binding;
  private FiberCoreListViewModel viewModel;
  private BaseBindingAdapter<HashMap<String, Object>> fiberCoreAdapter;
  private BaseAdapter<HashMap<String, Object>> lightPathAdapter;
  private HashMap<String, Object> cableMap;

  public static FiberCoreListFragment newInstance(HashMap<String, Object> cableMap) {
    Bundle bundle = new Bundle();
    // The cable map is kept as a Serializable argument, so it is available again when the fragment
    // is recreated.
    bundle.putSerializable("cableMap", cableMap);
    FiberCoreListFragment fragment = new FiberCoreListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = IncreaseFragmentFiberCoreListBinding.inflate(inflater, container, false);
    // viewModel must already be set; it is null if setViewModel has not been called.
    binding.setViewmodel(viewModel);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    cableMap = GsonUtils.objectToMap(getArguments().getSerializable("cableMap"));
    // 纤芯
    fiberCoreAdapter = new BaseBindingAdapter<HashMap<String, Object>>(this) {
      @Override
      protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        // The layout is chosen when an item view is created. Switching cardOrLine affects only item
        // views created afterwards.
        if (viewModel.cardOrLine.get()) {
          return IncreaseItemFiberCoreListCardBinding.inflate(inflater, viewGroup, false);
        } else {
          return IncreaseItemFiberCoreListLineBinding.inflate(inflater, viewGroup, false);
        }
      }

      @Override
      protected void onBindItem(HashMap<String, Object> item, ViewDataBinding viewDataBinding,
                                BaseBindingAdapter<HashMap<String, Object>>.ViewHolder viewHolder) {
        if (viewDataBinding instanceof IncreaseItemFiberCoreListCardBinding) {
          // A new card view model is built on every bind from the current light path nodes, so the
          // highlight follows the list as it stands at bind time.
          FiberCoreListCardViewModel cardViewModel = new FiberCoreListCardViewModel(lightPathAdapter.getList(), item, cableMap,
            (FiberCoreListNavigator) getLifecycleActivity());
          ((IncreaseItemFiberCoreListCardBinding) viewDataBinding).setViewmodel(cardViewModel);
        } else if (viewDataBinding instanceof IncreaseItemFiberCoreListLineBinding) {
          // Line items get no light path list, so only cards show the light path highlight.
          FiberCoreListLineViewModel lineViewModel = new FiberCoreListLineViewModel(item, cableMap,
            (FiberCoreListNavigator) getLifecycleActivity());
          ((IncreaseItemFiberCoreListLineBinding) viewDataBinding).setViewmodel(lineViewModel);
        }
        // Applies the new view model at once rather than on the next frame, so a recycled view
        // shows this core's values immediately.
        viewDataBinding.executePendingBindings();
      }

      @Override
      protected Mode getMode() {
        return Mode.not_load;
      }
    };
    binding.list.setAdapter(fiberCoreAdapter);
    // Created before the load at the end of this method, because binding a card calls
    // lightPathAdapter.getList().
    lightPathAdapter = new BaseAdapter<HashMap<String, Object>>(context, R.layout.increase_item_all_point_linght_path) {

      @Override
      public void getView(BaseAdapter<HashMap<String, Object>>.ViewHolder holder, HashMap<String, Object> item, int position) {
        holder.setText(R.id.type, "纤芯");
        holder.setText(R.id.name, item.get("resName"));
      }
    };
    binding.lightPathList.setAdapter(lightPathAdapter);
    // Unlike the activity's menu, a new popup is built on each tap; the tabs are stripped before
    // comparing in the same way.
    setSdkTitle("光缆纤芯列表", view -> {
      ArrayList<HashMap<String, Object>> list = new ArrayList<>();
      list.add(getMenu("列表/九宫格"));
      list.add(getMenu("查看光路\t\t\t"));
      list.add(getMenu("纤芯对调\t\t\t\t"));
      PopupDialog dialog = new PopupDialog(context, list).setListener((pop, value) -> {
        pop.dismiss();
        String content = value.replace("\t", "");
        if ("列表/九宫格".equals(content)) {
          viewModel.onCardOrLine();
        } else if ("查看光路".equals(content)) {
          viewModel.getLightPathList();
        } else if ("纤芯对调".equals(content)) {
          viewModel.onExchangeCore();
        }
      });
      dialog.showAsDropDown(view);
    });
    // Loading comes last so that both adapters exist when the results arrive.
    viewModel.onActivityCreated(cableMap);
  }

  @Override
  public void onItemClick(View view, int position) {

  }

  public void showLightPath(HashMap<String, Object> map) {
    binding.lightPathName.setText(StrUtils.getStr(map.get("optRoadName")));
    // nodeList replaces the light path list before the cores are rebound, so the red borders
    // follow the new path.
    lightPathAdapter.notifyAdapter(GsonUtils.objectToList(map.get("nodeList")));
    binding.lightPath.setVisibility(View.VISIBLE);
    fiberCoreAdapter.notifyAdapter();
  }

  public void hideLightPath() {
    binding.lightPath.setVisibility(View.GONE);
    // With the nodes cleared, no card matches any more, so the rebind removes the red borders.
    lightPathAdapter.notifyAdapter(new ArrayList<>());
    fiberCoreAdapter.notifyAdapter();
  }

  public void setViewModel(FiberCoreListViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private HashMap<String, Object> getMenu(String text) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("text", text);
    return map;
  }
}
