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
 * Binding for the increase_fragment_building_name layout: the list of resources found by name.
 */
public abstract class IncreaseFragmentBuildingNameBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView nameList;

  @Bindable
  protected com.mc.resourcesv2.auto.building.BuildingViewModel mViewmodel;

  protected IncreaseFragmentBuildingNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView nameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameList = nameList;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.building.BuildingViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.building.BuildingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentBuildingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingNameBinding>inflateInternal(inflater, R.layout.increase_fragment_building_name, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentBuildingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingNameBinding>inflateInternal(inflater, R.layout.increase_fragment_building_name, null, false, component);
  }

  public static IncreaseFragmentBuildingNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentBuildingNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentBuildingNameBinding)bind(component, view, R.layout.increase_fragment_building_name);
  }
}
