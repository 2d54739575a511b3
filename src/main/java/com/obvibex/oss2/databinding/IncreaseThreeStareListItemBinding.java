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
 * Binding for the increase_three_stare_list_item layout: one three-stare work order (number,
 * name, dates, days, and the shift windows or the sign-in count and interval).
 */
public abstract class IncreaseThreeStareListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView endDate;

  @NonNull
  public final android.widget.ImageView label;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView number;

  @NonNull
  public final android.widget.TextView space;

  @NonNull
  public final android.widget.LinearLayout spaceLayout;

  @NonNull
  public final android.widget.TextView startDate;

  @NonNull
  public final android.widget.TextView surplus;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.LinearLayout timeLayout;

  @NonNull
  public final android.widget.TextView times;

  @NonNull
  public final android.widget.LinearLayout timesLayout;

  protected IncreaseThreeStareListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView endDate, android.widget.ImageView label,
      android.widget.TextView name, android.widget.TextView number, android.widget.TextView space,
      android.widget.LinearLayout spaceLayout, android.widget.TextView startDate,
      android.widget.TextView surplus, android.widget.TextView time,
      android.widget.LinearLayout timeLayout, android.widget.TextView times,
      android.widget.LinearLayout timesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDate = endDate;
    this.label = label;
    this.name = name;
    this.number = number;
    this.space = space;
    this.spaceLayout = spaceLayout;
    this.startDate = startDate;
    this.surplus = surplus;
    this.time = time;
    this.timeLayout = timeLayout;
    this.times = times;
    this.timesLayout = timesLayout;
  }

  @NonNull
  public static IncreaseThreeStareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareListItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseThreeStareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseThreeStareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseThreeStareListItemBinding>inflateInternal(inflater, R.layout.increase_three_stare_list_item, null, false, component);
  }

  public static IncreaseThreeStareListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseThreeStareListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseThreeStareListItemBinding)bind(component, view, R.layout.increase_three_stare_list_item);
  }
}
