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
 * Binding for the increase_select_core_act layout: the cable section name, the one or two link
 * slots and the grid of its cores.
 */
public abstract class IncreaseSelectCoreActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cableName;

  @NonNull
  public final android.widget.TextView coreFirst;

  @NonNull
  public final android.widget.TextView coreSecond;

  @NonNull
  public final android.widget.LinearLayout linkFirst;

  @NonNull
  public final android.widget.LinearLayout linkSecond;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.view.View stateBar;

  protected IncreaseSelectCoreActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cableName, android.widget.TextView coreFirst,
      android.widget.TextView coreSecond, android.widget.LinearLayout linkFirst,
      android.widget.LinearLayout linkSecond, androidx.recyclerview.widget.RecyclerView list,
      android.view.View stateBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cableName = cableName;
    this.coreFirst = coreFirst;
    this.coreSecond = coreSecond;
    this.linkFirst = linkFirst;
    this.linkSecond = linkSecond;
    this.list = list;
    this.stateBar = stateBar;
  }

  @NonNull
  public static IncreaseSelectCoreActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectCoreActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectCoreActBinding>inflateInternal(inflater, R.layout.increase_select_core_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSelectCoreActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectCoreActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectCoreActBinding>inflateInternal(inflater, R.layout.increase_select_core_act, null, false, component);
  }

  public static IncreaseSelectCoreActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSelectCoreActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSelectCoreActBinding)bind(component, view, R.layout.increase_select_core_act);
  }
}
