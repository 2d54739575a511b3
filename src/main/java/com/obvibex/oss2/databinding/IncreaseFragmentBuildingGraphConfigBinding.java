/*
 * Exposes the views of the increase_fragment_building_graph_config layout (fiberCoreList, a
 * ScrollRecyclerView named floor, main, spinner, stateBar and title) together with a
 * GraphConfigViewModel layout variable. Instances come from the static inflate and bind factories
 * keyed to that layout id. The concrete subclass fills the final fields through the protected
 * constructor and implements the abstract setter, so it decides how a new viewmodel dirties
 * bindings and refreshes views. The getter returns whatever that setter last stored.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.building.config.GraphConfigViewModel;
import com.mc.resourcesv2.widget.ScrollRecyclerView;

public abstract class IncreaseFragmentBuildingGraphConfigBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fiberCoreList;

  @NonNull
  public final ScrollRecyclerView floor;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final FrameLayout stateBar;

  @NonNull
  public final RelativeLayout title;

  @Bindable
  protected GraphConfigViewModel mViewmodel;

  /**
   * Each field is final and set once here, so a different view tree needs a fresh inflate or bind;
   * arguments follow the alphabetical field order.
   */
  protected IncreaseFragmentBuildingGraphConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fiberCoreList, ScrollRecyclerView floor, LinearLayout main,
      Spinner spinner, FrameLayout stateBar, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiberCoreList = fiberCoreList;
    this.floor = floor;
    this.main = main;
    this.spinner = spinner;
    this.stateBar = stateBar;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable GraphConfigViewModel viewmodel);

  @Nullable
  public GraphConfigViewModel getViewmodel() {
    // Returns null until the subclass setter stores a GraphConfigViewModel.
    return mViewmodel;
  }

  /**
   * Default-component overload; with attachToRoot false the root takes layout params from root but
   * adding it is left to the caller.
   */
  @NonNull
  public static IncreaseFragmentBuildingGraphConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingGraphConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingGraphConfigBinding>inflateInternal(inflater, R.layout.increase_fragment_building_graph_config, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the root's layout params are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static IncreaseFragmentBuildingGraphConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingGraphConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingGraphConfigBinding>inflateInternal(inflater, R.layout.increase_fragment_building_graph_config, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static IncreaseFragmentBuildingGraphConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingGraphConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from increase_fragment_building_graph_config.
    return (IncreaseFragmentBuildingGraphConfigBinding)bind(component, view, R.layout.increase_fragment_building_graph_config);
  }
}
