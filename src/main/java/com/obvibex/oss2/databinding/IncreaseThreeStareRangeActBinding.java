package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_three_stare_range_act layout: the address search with its suggestions,
 * the map with the centre mark, and the reset and save buttons of the range editor.
 */
public abstract class IncreaseThreeStareRangeActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout address;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView associateList;

  @NonNull
  public final android.widget.ImageView centre;

  @NonNull
  public final android.widget.EditText editTextAddress;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final android.widget.Button reset;

  @NonNull
  public final android.widget.Button save;

  @NonNull
  public final android.widget.ImageButton search;

  protected IncreaseThreeStareRangeActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout address,
      androidx.recyclerview.widget.RecyclerView associateList, android.widget.ImageView centre,
      android.widget.EditText editTextAddress, com.amap.api.maps.MapView mapView,
      android.widget.Button reset, android.widget.Button save, android.widget.ImageButton search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.associateList = associateList;
    this.centre = centre;
    this.editTextAddress = editTextAddress;
    this.mapView = mapView;
    this.reset = reset;
    this.save = save;
    this.search = search;
  }

  @NonNull
  public static IncreaseThreeStareRangeActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareRangeActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareRangeActBinding>inflateInternal(inflater, R.layout.increase_three_stare_range_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareRangeActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareRangeActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareRangeActBinding>inflateInternal(inflater, R.layout.increase_three_stare_range_act, null, false, component);
  }

  public static IncreaseThreeStareRangeActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareRangeActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareRangeActBinding)bind(component, view, R.layout.increase_three_stare_range_act);
  }
}
