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
 * Binding for the increase_selecte_date_three_stare_act layout: the month title and the
 * multi-select calendar of the date picker.
 */
public abstract class IncreaseSelecteDateThreeStareActBinding extends ViewDataBinding {
  @NonNull
  public final com.mc.resourcesv2.utils.calendar.CalendarView calendarView;

  @NonNull
  public final android.widget.TextView date;

  protected IncreaseSelecteDateThreeStareActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.mc.resourcesv2.utils.calendar.CalendarView calendarView,
      android.widget.TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.date = date;
  }

  @NonNull
  public static IncreaseSelecteDateThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelecteDateThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelecteDateThreeStareActBinding>inflateInternal(inflater, R.layout.increase_selecte_date_three_stare_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSelecteDateThreeStareActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelecteDateThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelecteDateThreeStareActBinding>inflateInternal(inflater, R.layout.increase_selecte_date_three_stare_act, null, false, component);
  }

  public static IncreaseSelecteDateThreeStareActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSelecteDateThreeStareActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSelecteDateThreeStareActBinding)bind(component, view, R.layout.increase_selecte_date_three_stare_act);
  }
}
