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
 * Binding for the increase_select_people_three_stare_act layout: the name search box and the
 * result list of the people picker.
 */
public abstract class IncreaseSelectPeopleThreeStareActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  protected IncreaseSelectPeopleThreeStareActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText edit,
      androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.list = list;
  }

  @NonNull
  public static IncreaseSelectPeopleThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectPeopleThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectPeopleThreeStareActBinding>inflateInternal(inflater, R.layout.increase_select_people_three_stare_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSelectPeopleThreeStareActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelectPeopleThreeStareActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelectPeopleThreeStareActBinding>inflateInternal(inflater, R.layout.increase_select_people_three_stare_act, null, false, component);
  }

  public static IncreaseSelectPeopleThreeStareActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSelectPeopleThreeStareActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSelectPeopleThreeStareActBinding)bind(component, view, R.layout.increase_select_people_three_stare_act);
  }
}
