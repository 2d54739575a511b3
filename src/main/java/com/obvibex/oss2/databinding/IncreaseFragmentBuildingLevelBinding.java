/*
 * Holds references to the views of the increase_fragment_building_level layout: one TextView and
 * two RecyclerViews, plus a bindable BuildingViewModel that the concrete subclass stores through
 * setViewmodel. The static inflate and bind methods pass R.layout.increase_fragment_building_level
 * to ViewDataBinding, which returns the subclass the data binding library pairs with that layout.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.building.BuildingViewModel;

public abstract class IncreaseFragmentBuildingLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final RecyclerView levelLevelList;

  @NonNull
  public final RecyclerView levelList;

  /**
   * Stays null until setViewmodel runs, and getViewmodel returns it as is.
   */
  @Bindable
  protected BuildingViewModel mViewmodel;

  /**
   * The subclass's super call must keep this argument order. levelLevelList and levelList share a
   * type, so swapping them would compile but wire the wrong list.
   */
  protected IncreaseFragmentBuildingLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, RecyclerView levelLevelList, RecyclerView levelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.levelLevelList = levelLevelList;
    this.levelList = levelList;
  }

  public abstract void setViewmodel(@Nullable BuildingViewModel viewmodel);

  @Nullable
  public BuildingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent.
   */
  @NonNull
  public static IncreaseFragmentBuildingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingLevelBinding>inflateInternal(inflater, R.layout.increase_fragment_building_level, root, attachToRoot, component);
  }

  /**
   * Inflating with a null root ignores the layout params of the layout's root element.
   */
  @NonNull
  public static IncreaseFragmentBuildingLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingLevelBinding>inflateInternal(inflater, R.layout.increase_fragment_building_level, null, false, component);
  }

  @NonNull
  public static IncreaseFragmentBuildingLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from this layout.
   */
  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncreaseFragmentBuildingLevelBinding)bind(component, view, R.layout.increase_fragment_building_level);
  }
}
