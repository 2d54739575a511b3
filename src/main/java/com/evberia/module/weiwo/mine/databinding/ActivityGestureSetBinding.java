/*
 * Holds typed references to five views of the activity_gesture_set layout, together with a
 * bindable GestureSetViewModel slot. Static inflate and bind methods route to ViewDataBinding with
 * that layout id, and a concrete subclass maps the inflated views into the constructor and
 * implements setViewModel. Callers obtain an instance from inflate or bind rather than
 * constructing it.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.GestureSetViewModel;

public abstract class ActivityGestureSetBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected GestureSetViewModel mViewModel;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in this fixed order from the subclass after it maps the layout, so reordering
   * parameters would misassign fields.
   */
  protected ActivityGestureSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4, RelativeLayout relative, WeiWoCustomTitleBar titleBar, TextView tvPhone,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.relative = relative;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the model triggers any
   * rebind.
   */
  public abstract void setViewModel(@Nullable GestureSetViewModel viewModel);

  @Nullable
  public GestureSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the usual entry point for inflating the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGestureSetBinding>inflateInternal(inflater, R.layout.activity_gesture_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityGestureSetBinding>inflateInternal(inflater, R.layout.activity_gesture_set, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_gesture_set; the cast fails if the view belongs to
   * a different layout.
   */
  public static ActivityGestureSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGestureSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGestureSetBinding)bind(component, view, R.layout.activity_gesture_set);
  }
}
