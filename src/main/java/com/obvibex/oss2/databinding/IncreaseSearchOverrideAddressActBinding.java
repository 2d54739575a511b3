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
 * Binding for the increase_search_override_address_act layout: the address type picker, the
 * keyword box, the search button and the result list.
 */
public abstract class IncreaseSearchOverrideAddressActBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button back;

  @NonNull
  public final android.widget.EditText edit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.Button search;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView typeText;

  protected IncreaseSearchOverrideAddressActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button back, android.widget.EditText edit,
      androidx.recyclerview.widget.RecyclerView list, android.widget.Button search,
      android.widget.TextView title, android.widget.TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.edit = edit;
    this.list = list;
    this.search = search;
    this.title = title;
    this.typeText = typeText;
  }

  @NonNull
  public static IncreaseSearchOverrideAddressActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSearchOverrideAddressActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSearchOverrideAddressActBinding>inflateInternal(inflater, R.layout.increase_search_override_address_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSearchOverrideAddressActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSearchOverrideAddressActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSearchOverrideAddressActBinding>inflateInternal(inflater, R.layout.increase_search_override_address_act, null, false, component);
  }

  public static IncreaseSearchOverrideAddressActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSearchOverrideAddressActBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSearchOverrideAddressActBinding)bind(component, view, R.layout.increase_search_override_address_act);
  }
}
