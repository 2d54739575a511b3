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
 * Binding for the increase_selecte_time_three_stare_dlg layout: the list of clock-in windows and
 * the cancel and confirm buttons of the time dialog.
 */
public abstract class IncreaseSelecteTimeThreeStareDlgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView timeList;

  protected IncreaseSelecteTimeThreeStareDlgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancel, android.widget.TextView confirm,
      androidx.recyclerview.widget.RecyclerView timeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.timeList = timeList;
  }

  @NonNull
  public static IncreaseSelecteTimeThreeStareDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelecteTimeThreeStareDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelecteTimeThreeStareDlgBinding>inflateInternal(inflater, R.layout.increase_selecte_time_three_stare_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseSelecteTimeThreeStareDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseSelecteTimeThreeStareDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseSelecteTimeThreeStareDlgBinding>inflateInternal(inflater, R.layout.increase_selecte_time_three_stare_dlg, null, false, component);
  }

  public static IncreaseSelecteTimeThreeStareDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseSelecteTimeThreeStareDlgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseSelecteTimeThreeStareDlgBinding)bind(component, view, R.layout.increase_selecte_time_three_stare_dlg);
  }
}
