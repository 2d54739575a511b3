/*
 * Hosts the fiber core list screen: it finds or creates the list fragment, shares one
 * FiberCoreListViewModel with it, and acts as that view model's navigator. Requests from the view
 * model and from each card view model come back through the navigator methods, which open other
 * screens for result, show dialogs or pass a chosen item back to the view model. When a screen
 * started for result finishes, onActivityResult hands its request code to viewModel.result. The
 * cable record read from the intent's "data" extra seeds both the fragment's first load and every
 * later refresh.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog.CoreChangeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog.SelectLightPathDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.pair.OptPairInfoActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class FiberCoreListActivity extends BaseAppCompatActivity implements FiberCoreListNavigator {
  /**
   * Request codes passed to startActivityForResult and handed back to viewModel.result so it can
   * tell which screen finished: 0 for an existing core pair, 1 for adding one, 2 for core
   * configuration.
   */
  public static final int REQUEST_FIBER_CORE = 0;
  public static final int REQUEST_ADD_FIBER_CORE = 1;
  public static final int REQUEST_FIBER_CORE_CONFIG = 2;
  private FiberCoreListViewModel viewModel;
  private String lightPathId;
  private PopupDialog popupDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.increase_activity_fiber_core_list);
    FiberCoreListFragment fragment = findOrCreateViewFragment();
    // ViewModelProviders returns the same instance across configuration changes, so a recreated
    // activity and its restored fragment keep the same list state.
    viewModel = ViewModelProviders.of(this).get(FiberCoreListViewModel.class);
    viewModel.setNavigator(this);
    // The fragment's field is not restored on recreation, so it is set again on every onCreate; it
    // must be set before the fragment builds its view, because onCreateView and onActivityCreated
    // both read it.
    fragment.setViewModel(viewModel);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the request and result codes are forwarded; the returned Intent is not read.
    viewModel.result(requestCode, resultCode);
  }

  private FiberCoreListFragment findOrCreateViewFragment() {
    // Try to restore the fragment if this Activity is recreated.
    FiberCoreListFragment fragment = (FiberCoreListFragment) getSupportFragmentManager().findFragmentById(R.id.activity_fiber_core_list);
    if (fragment == null) {
      // The intent's "data" extra is converted to a map and stored as the fragment's "cableMap"
      // argument.
      fragment = FiberCoreListFragment.newInstance(GsonUtils.objectToMap(getIntent().getSerializableExtra("data")));
      ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.activity_fiber_core_list);
    }
    return fragment;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    viewModel.onActivityDestroyed();
  }

  public void onBack(View view) {
    finish();
  }

  @Override
  public FragmentManager getManager() {
    return getFragmentManager();
  }

  @Override
  public void onRefreshFiberCoreList() {
    // Reloads by running the view model's initial load again with the same cable map the fragment
    // started with.
    viewModel.onActivityCreated(GsonUtils.objectToMap(getIntent().getSerializableExtra("data")));
  }

  @Override
  public void onConfig(HashMap<String, Object> cancelMap, HashMap<String, Object> fromMap, boolean isFrom) {
    Intent intent = new Intent(this, FiberCoreConfigActivity.class);
    intent.putExtra("requestMap", cancelMap);
    intent.putExtra("cableMap", fromMap);
    intent.putExtra("isSearchCable", isFrom);
    startActivityForResult(intent, REQUEST_FIBER_CORE_CONFIG);
  }

  @Override
  public String selectCoreMode() {
    // Card view models compare against these two strings: with showExchangeCore true a card tap
    // selects that core for swapping, otherwise it fetches and opens the core pair.
    return viewModel.showExchangeCore.get() ? "exchange" : "normal";
  }

  @Override
  public void onFiberCore(HashMap<String, Object> map, HashMap<String, Object> pairMap, boolean isUpdate) {
    Intent intent = new Intent(this, OptPairInfoActivity.class);
    intent.putExtra("name", "optPair");
    intent.putExtra("data", pairMap);
    // map is the cable record passed by the card view model, so the section length comes from the
    // cable, while pairMap is the fetched pair record.
    intent.putExtra("cableSectionLength", StrUtils.getStr(map.get("cableSectionLength")));
    intent.putExtra("isUpdate", isUpdate);
    startActivityForResult(intent, REQUEST_FIBER_CORE);
  }

  @Override
  public void onSelectExchangeCore(HashMap<String, Object> map) {
    viewModel.selectExchangeCore(map);
  }

  @Override
  public void onFiberCoreChange(HashMap<String, Object> map) {
    // The dialog reports back to viewModel.onFiberCoreChange; it is shown with the support
    // fragment manager, while the other dialogs here use getFragmentManager.
    CoreChangeDialog.newInstance(map).setListener(viewModel::onFiberCoreChange).show(getSupportFragmentManager());
  }

  @Override
  public void onAddFiberCore(String tempPointStart, boolean hasFlag) {
    Intent intent = new Intent(this, OptPairInfoActivity.class);
    intent.putExtra("name", tempPointStart);
    intent.putExtra("isUpdate", hasFlag);
    startActivityForResult(intent, REQUEST_ADD_FIBER_CORE);
  }

  @Override
  public void showLightPathList(ArrayList<HashMap<String, Object>> list) {
    SelectLightPathDialog.newInstance(list).setListener(map -> {
      // The chosen path's optRoadId is kept so onShowLightPathInfo can open its details; before
      // any selection the id sent there is null.
      lightPathId = StrUtils.getStr(map.get("optRoadId"));
      // Normally finds the fragment added in onCreate rather than creating a new one.
      findOrCreateViewFragment().showLightPath(map);
    }).show(getFragmentManager());
  }

  @Override
  public void reInitFiberCore() {
    CommonDialog.newInstance().setTitle("提示").setContent("是否需要在原有纤芯数据的基础上进行根据纤芯总数字段进行初始化？").setNegative("取消")
      .setPositive("确认").setListener((dialog, which) -> {
      // Only a which value of 0 starts the reinitialisation; any other value does nothing here.
      if (which == 0) {
        viewModel.reInitFiberCore();
      }
    }).show(getFragmentManager());
  }

  @Override
  public void showLoadingDialog() {
    showDialog();
  }

  @Override
  public void dismissLoadingDialog() {
    dismissDialog();
  }

  @Override
  public void showTips(Object msg) {
    baseToast(msg);
  }

  @Override
  protected boolean isCompatible() {
    return true;
  }

  public void onShowLightPathInfo(View view) {
    Intent intent = new Intent(this, NewOpticalFiberActivity.class);
    intent.putExtra("type", "2");
    intent.putExtra("id", lightPathId);
    startActivity(intent);
  }

  public void onHideLightPath(View view) {
    findOrCreateViewFragment().hideLightPath();
  }

  public void onShowMenu(View view) {
    // The popup is built on the first tap and reused on later ones.
    if (popupDialog == null) {
      ArrayList<HashMap<String, Object>> list = new ArrayList<>();
      list.add(getMenu("列表/九宫格"));
      list.add(getMenu("查看光路\t\t\t"));
      list.add(getMenu("纤芯对调\t\t\t\t"));
      popupDialog = new PopupDialog(this, list).setListener((pop, value) -> {
        pop.dismiss();
        // The labels are padded with tabs only for display; stripping them lets the comparisons
        // below use the bare labels, so the second entry matches once its three tabs are removed.
        String content = value.replace("\t", "");
        if ("列表/九宫格".equals(content)) {
          viewModel.onCardOrLine();
        } else if ("查看光路".equals(content)) {
          viewModel.getLightPathList();
        } else if ("纤芯对调".equals(content)) {
          viewModel.onExchangeCore();
        }
      });
    }
    popupDialog.showAsDropDown(view);
  }

  private HashMap<String, Object> getMenu(String text) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("text", text);
    return map;
  }

  private HashMap<String, Object> getMenu(String text, int icon) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("text", text);
    map.put("icon", icon);
    return map;
  }
}
