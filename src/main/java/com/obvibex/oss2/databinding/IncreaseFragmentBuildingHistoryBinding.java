/*
 * Declares the binding for the building-history layout. It exposes the delete button and the
 * history RecyclerView as final fields, holds a bindable BuildingViewModel, and offers static
 * factories. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to their deprecated siblings, which do the work against the
 * increase_fragment_building_history layout.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.building.BuildingViewModel;

public abstract class IncreaseFragmentBuildingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteHistory;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Protected so that a subclass can write it in setViewmodel; getViewmodel returns it, and it is
   * null until set.
   */
  @Bindable
  protected BuildingViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass registers.
   */
  protected IncreaseFragmentBuildingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton deleteHistory, RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteHistory = deleteHistory;
    this.historyList = historyList;
  }

  /**
   * A subclass stores the viewmodel in mViewmodel and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable BuildingViewModel viewmodel);

  @Nullable
  public BuildingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentBuildingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false the root group only
    // supplies layout parameters.
    return ViewDataBinding.<IncreaseFragmentBuildingHistoryBinding>inflateInternal(inflater, R.layout.increase_fragment_building_history, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentBuildingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingHistoryBinding>inflateInternal(inflater, R.layout.increase_fragment_building_history, null, false, component);
  }

  public static IncreaseFragmentBuildingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentBuildingHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout.
    return (IncreaseFragmentBuildingHistoryBinding)bind(component, view, R.layout.increase_fragment_building_history);
  }
}
