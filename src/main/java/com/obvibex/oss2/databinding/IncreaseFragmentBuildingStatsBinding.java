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
 * Binding for the increase_fragment_building_stats layout: the coverage and arrival bars, the
 * occupied, faulty, idle and total counts, and the occupancy rate of a building.
 */
public abstract class IncreaseFragmentBuildingStatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView arrive;

  @NonNull
  public final android.widget.TextView cover;

  @NonNull
  public final android.widget.TextView gzNumber;

  @NonNull
  public final com.mc.resourcesv2.widget.ProgressBarView progress;

  @NonNull
  public final android.widget.TextView rate;

  @NonNull
  public final android.widget.TextView syNumber;

  @NonNull
  public final android.widget.TextView unArrive;

  @NonNull
  public final android.widget.TextView unCover;

  @NonNull
  public final android.widget.TextView zsNumber;

  @NonNull
  public final android.widget.TextView zyNumber;

  @Bindable
  protected com.mc.resourcesv2.auto.building.BuildingViewModel mViewmodel;

  protected IncreaseFragmentBuildingStatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView arrive, android.widget.TextView cover,
      android.widget.TextView gzNumber, com.mc.resourcesv2.widget.ProgressBarView progress,
      android.widget.TextView rate, android.widget.TextView syNumber,
      android.widget.TextView unArrive, android.widget.TextView unCover,
      android.widget.TextView zsNumber, android.widget.TextView zyNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrive = arrive;
    this.cover = cover;
    this.gzNumber = gzNumber;
    this.progress = progress;
    this.rate = rate;
    this.syNumber = syNumber;
    this.unArrive = unArrive;
    this.unCover = unCover;
    this.zsNumber = zsNumber;
    this.zyNumber = zyNumber;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.building.BuildingViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.building.BuildingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentBuildingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingStatsBinding>inflateInternal(inflater, R.layout.increase_fragment_building_stats, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentBuildingStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentBuildingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentBuildingStatsBinding>inflateInternal(inflater, R.layout.increase_fragment_building_stats, null, false, component);
  }

  public static IncreaseFragmentBuildingStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentBuildingStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseFragmentBuildingStatsBinding)bind(component, view, R.layout.increase_fragment_building_stats);
  }
}
