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
 * Binding for the increase_three_stare_info_resident_frag layout: the details of a resident
 * three-stare order (order fields, contact, range map, today's clock-in slots and the other days)
 * and the clock-in button.
 */
public abstract class IncreaseThreeStareInfoResidentFragBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout allTime;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allTimeList;

  @NonNull
  public final android.widget.TextView clock;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView describe;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView number;

  @NonNull
  public final android.widget.TextView people;

  @NonNull
  public final android.widget.ImageView phone;

  @NonNull
  public final android.widget.ImageButton range;

  @NonNull
  public final android.widget.TextView rate;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView startAndEnd;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timeList;

  @NonNull
  public final android.widget.TextView times;

  @Bindable
  protected com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoViewModel mViewmodel;

  protected IncreaseThreeStareInfoResidentFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout allTime,
      androidx.recyclerview.widget.RecyclerView allTimeList, android.widget.TextView clock,
      android.widget.TextView date, android.widget.TextView describe,
      com.amap.api.maps.MapView mapView, android.widget.TextView name,
      android.widget.TextView number, android.widget.TextView people,
      android.widget.ImageView phone, android.widget.ImageButton range,
      android.widget.TextView rate, android.widget.ScrollView scrollView,
      android.widget.TextView startAndEnd, android.widget.TextView time,
      androidx.recyclerview.widget.RecyclerView timeList, android.widget.TextView times) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTime = allTime;
    this.allTimeList = allTimeList;
    this.clock = clock;
    this.date = date;
    this.describe = describe;
    this.mapView = mapView;
    this.name = name;
    this.number = number;
    this.people = people;
    this.phone = phone;
    this.range = range;
    this.rate = rate;
    this.scrollView = scrollView;
    this.startAndEnd = startAndEnd;
    this.time = time;
    this.timeList = timeList;
    this.times = times;
  }

  public abstract void setViewmodel(@Nullable com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoViewModel viewmodel);

  @Nullable
  public com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseThreeStareInfoResidentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareInfoResidentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareInfoResidentFragBinding>inflateInternal(inflater, R.layout.increase_three_stare_info_resident_frag, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareInfoResidentFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareInfoResidentFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareInfoResidentFragBinding>inflateInternal(inflater, R.layout.increase_three_stare_info_resident_frag, null, false, component);
  }

  public static IncreaseThreeStareInfoResidentFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareInfoResidentFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareInfoResidentFragBinding)bind(component, view, R.layout.increase_three_stare_info_resident_frag);
  }
}
