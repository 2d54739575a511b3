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
 * Binding for the increase_item_building_config_card layout: one fibre core card of the building
 * graph configuration.
 */
public abstract class IncreaseItemBuildingConfigCardBinding extends ViewDataBinding {
  @Bindable
  protected com.mc.resourcesv2.auto.building.config.GraphConfigCardViewModel mViewmodel;

  protected IncreaseItemBuildingConfigCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.building.config.GraphConfigCardViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.building.config.GraphConfigCardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseItemBuildingConfigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemBuildingConfigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemBuildingConfigCardBinding>inflateInternal(inflater, R.layout.increase_item_building_config_card, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseItemBuildingConfigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseItemBuildingConfigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseItemBuildingConfigCardBinding>inflateInternal(inflater, R.layout.increase_item_building_config_card, null, false, component);
  }

  public static IncreaseItemBuildingConfigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseItemBuildingConfigCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseItemBuildingConfigCardBinding)bind(component, view, R.layout.increase_item_building_config_card);
  }
}
