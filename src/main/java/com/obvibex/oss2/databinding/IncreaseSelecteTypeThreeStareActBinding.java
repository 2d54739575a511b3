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
 * Binding for the increase_selecte_type_three_stare_act layout: the three-stare mode, photo,
 * sign-in interval and count rows, and the clock-in windows of resident mode.
 */
public abstract class IncreaseSelecteTypeThreeStareActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView interval;

  @NonNull
  public final android.widget.LinearLayout intervalLayout;

  @NonNull
  public final android.widget.TextView number;

  @NonNull
  public final android.widget.LinearLayout numberLayout;

  @NonNull
  public final android.widget.TextView photo;

  @NonNull
  public final android.widget.LinearLayout photoLayout;

  @NonNull
  public final android.widget.LinearLayout residentLayout;

  @NonNull
  public final android.widget.LinearLayout signLayout;

  @NonNull
  public final android.widget.LinearLayout timeLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timeList;

  @NonNull
  public final android.widget.TextView type;

  @NonNull
  public final android.widget.LinearLayout typeLayout;

  protected IncreaseSelecteTypeThreeStareActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView interval,
      android.widget.LinearLayout intervalLayout, android.widget.TextView number,
      android.widget.LinearLayout numberLayout, android.widget.TextView photo,
      android.widget.LinearLayout photoLayout, android.widget.LinearLayout residentLayout,
      android.widget.LinearLayout signLayout, android.widget.LinearLayout timeLayout,
      androidx.recyclerview.widget.RecyclerView timeList, android.widget.TextView type,
      android.widget.LinearLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interval = interval;
    this.intervalLayout = intervalLayout;
    this.number = number;
    this.numberLayout = numberLayout;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.residentLayout = residentLayout;
    this.signLayout = signLayout;
    this.timeLayout = timeLayout;
    this.timeList = timeList;
    this.type = type;
    this.typeLayout = typeLayout;
  }

  @NonNull
  public static IncreaseSelecteTypeThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelecteTypeThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelecteTypeThreeStareActBinding>inflateInternal(inflater, R.layout.increase_selecte_type_three_stare_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSelecteTypeThreeStareActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelecteTypeThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelecteTypeThreeStareActBinding>inflateInternal(inflater, R.layout.increase_selecte_type_three_stare_act, null, false, component);
  }

  public static IncreaseSelecteTypeThreeStareActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSelecteTypeThreeStareActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSelecteTypeThreeStareActBinding)bind(component, view, R.layout.increase_selecte_type_three_stare_act);
  }
}
