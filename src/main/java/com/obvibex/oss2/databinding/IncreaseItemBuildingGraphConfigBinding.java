package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_item_building_graph_config layout: one room row of the floor list with
 * its relate and unbind buttons.
 */
public abstract class IncreaseItemBuildingGraphConfigBinding extends ViewDataBinding {
  @Bindable
  protected com.mc.resourcesv2.auto.building.config.GraphConfigItemViewModel mViewmodel;

  @Bindable
  protected com.mc.resourcesv2.auto.building.config.GraphConfigRelationListener mListener;

  protected IncreaseItemBuildingGraphConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.building.config.GraphConfigItemViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.building.config.GraphConfigItemViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setListener(@Nullable com.mc.resourcesv2.auto.building.config.GraphConfigRelationListener listener);

  @Nullable
  public com.mc.resourcesv2.auto.building.config.GraphConfigRelationListener getListener() {
    return mListener;
  }

  @NonNull
  public static IncreaseItemBuildingGraphConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemBuildingGraphConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemBuildingGraphConfigBinding>inflateInternal(inflater, R.layout.increase_item_building_graph_config, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseItemBuildingGraphConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemBuildingGraphConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemBuildingGraphConfigBinding>inflateInternal(inflater, R.layout.increase_item_building_graph_config, null, false, component);
  }

  public static IncreaseItemBuildingGraphConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseItemBuildingGraphConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseItemBuildingGraphConfigBinding)bind(component, view, R.layout.increase_item_building_graph_config);
  }
}
