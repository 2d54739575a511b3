/*
 * Declares the abstract binding for an optical fiber item row, with eleven non-null view fields, a
 * bindable actions listener and a bindable NewOpticalFiberItemViewModel. Subclasses pass the views
 * in through the constructor and implement both setters, while the getters only return the stored
 * fields. Static inflate and bind overloads route to ViewDataBinding with
 * R.layout.increase_new_optical_fiber_item.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberItemViewModel;

public abstract class IncreaseNewOpticalFiberItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView click;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView superName;

  @NonNull
  public final TextView superType;

  @NonNull
  public final TextView type;

  @NonNull
  public final View view;

  @NonNull
  public final View virtualLineV;

  @NonNull
  public final TextView virtualSuperName;

  @NonNull
  public final TextView virtualSuperType;

  /**
   * Uses the same NewOpticalFiberActionsListener type as the cable row binding.
   */
  @Bindable
  protected NewOpticalFiberActionsListener mListener;

  /**
   * Bindable viewmodel for the row; it is written only by the subclass's setViewmodel.
   */
  @Bindable
  protected NewOpticalFiberItemViewModel mViewmodel;

  /**
   * View arguments follow alphabetical field order. Several share the type TextView or View, so a
   * swapped argument would still compile and bind the wrong widget.
   */
  protected IncreaseNewOpticalFiberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView click, View lineH, View lineV, TextView name,
      TextView superName, TextView superType, TextView type, View view, View virtualLineV,
      TextView virtualSuperName, TextView virtualSuperType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click = click;
    this.lineH = lineH;
    this.lineV = lineV;
    this.name = name;
    this.superName = superName;
    this.superType = superType;
    this.type = type;
    this.view = view;
    this.virtualLineV = virtualLineV;
    this.virtualSuperName = virtualSuperName;
    this.virtualSuperType = virtualSuperType;
  }

  public abstract void setListener(@Nullable NewOpticalFiberActionsListener listener);

  @Nullable
  public NewOpticalFiberActionsListener getListener() {
    return mListener;
  }

  /**
   * Abstract like setListener; the subclass decides which dirty bit is set and when a rebind is
   * requested.
   */
  public abstract void setViewmodel(@Nullable NewOpticalFiberItemViewModel viewmodel);

  @Nullable
  public NewOpticalFiberItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseNewOpticalFiberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseNewOpticalFiberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseNewOpticalFiberItemBinding>inflateInternal(inflater, R.layout.increase_new_optical_fiber_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseNewOpticalFiberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseNewOpticalFiberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, no parent layout params are applied.
    return ViewDataBinding.<IncreaseNewOpticalFiberItemBinding>inflateInternal(inflater, R.layout.increase_new_optical_fiber_item, null, false, component);
  }

  public static IncreaseNewOpticalFiberItemBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseNewOpticalFiberItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type, so the view should have been inflated from
    // this layout.
    return (IncreaseNewOpticalFiberItemBinding)bind(component, view, R.layout.increase_new_optical_fiber_item);
  }
}
