/*
 * Exposes the three RecyclerViews of the building graph layout (unitList, floorList, numberList)
 * and a BuildingViewModel variable, and creates instances through static factories that inflate or
 * bind increase_fragment_building_graph. The abstract setViewmodel is implemented in
 * IncreaseFragmentBuildingGraphBindingImpl, which stores the value, marks it dirty and requests a
 * rebind.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.building.BuildingViewModel;

public abstract class IncreaseFragmentBuildingGraphBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView floorList;

  @NonNull
  public final RecyclerView numberList;

  @NonNull
  public final RecyclerView unitList;

  @Bindable
  protected BuildingViewModel mViewmodel;

  /**
   * Lists arrive in alphabetical order (floor, number, unit); the subclass supplies them from
   * slots 3, 4 and 2 of its bindings array, so this order must stay in step with that call.
   */
  protected IncreaseFragmentBuildingGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView floorList, RecyclerView numberList,
      RecyclerView unitList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floorList = floorList;
    this.numberList = numberList;
    this.unitList = unitList;
  }

  public abstract void setViewmodel(@Nullable BuildingViewModel viewmodel);

  /**
   * Returns null until setViewmodel runs; the implementation's click handler reads this same field
   * at click time.
   */
  @Nullable
  public BuildingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Default-component overload; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static IncreaseFragmentBuildingGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingGraphBinding>inflateInternal(inflater, R.layout.increase_fragment_building_graph, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentBuildingGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingGraphBinding>inflateInternal(inflater, R.layout.increase_fragment_building_graph, null, false, component);
  }

  @NonNull
  public static IncreaseFragmentBuildingGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncreaseFragmentBuildingGraphBinding)bind(component, view, R.layout.increase_fragment_building_graph);
  }
}
