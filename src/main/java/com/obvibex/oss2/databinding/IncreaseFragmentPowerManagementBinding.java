/*
 * Defines the typed binding for the power-management fragment layout. The constructor hands in
 * four included sub-layout bindings and four TextViews once, and they are held as final fields.
 * The view model sits in a bindable field that only a subclass writes, through the abstract
 * setter. Every static inflate and bind method ends up on the same layout resource, and the
 * overloads without a component argument pass the default component from DataBindingUtil.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.power.PowerManagementViewModel;

public abstract class IncreaseFragmentPowerManagementBinding extends ViewDataBinding {
  @NonNull
  public final IncreaseFragmentPowerManagementSub1Binding sub1;

  @NonNull
  public final IncreaseFragmentPowerManagementSub2Binding sub2;

  @NonNull
  public final IncreaseFragmentPowerManagementSub3Binding sub3;

  @NonNull
  public final IncreaseFragmentPowerManagementSub4Binding sub4;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type4;

  /**
   * Protected so that the implementing subclass can assign it inside setViewmodel; getViewmodel
   * only returns it, and it stays null until a model is set.
   */
  @Bindable
  protected PowerManagementViewModel mViewmodel;

  protected IncreaseFragmentPowerManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncreaseFragmentPowerManagementSub1Binding sub1,
      IncreaseFragmentPowerManagementSub2Binding sub2,
      IncreaseFragmentPowerManagementSub3Binding sub3,
      IncreaseFragmentPowerManagementSub4Binding sub4, TextView type1, TextView type2,
      TextView type3, TextView type4) {
    // The local field count tells the base class how many observable slots to track for change
    // listening; the implementing subclass passes 12.
    super(_bindingComponent, _root, _localFieldCount);
    this.sub1 = sub1;
    this.sub2 = sub2;
    this.sub3 = sub3;
    this.sub4 = sub4;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
  }

  /**
   * The implementation stores the model, registers it for change notifications and schedules a
   * rebind; passing null detaches the views from any model.
   */
  public abstract void setViewmodel(@Nullable PowerManagementViewModel viewmodel);

  @Nullable
  public PowerManagementViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentPowerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout parameters, and the inflated tree is
    // added to it only when attachToRoot is true.
    return ViewDataBinding.<IncreaseFragmentPowerManagementBinding>inflateInternal(inflater, R.layout.increase_fragment_power_management, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentPowerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentPowerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<IncreaseFragmentPowerManagementBinding>inflateInternal(inflater, R.layout.increase_fragment_power_management, null, false, component);
  }

  public static IncreaseFragmentPowerManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentPowerManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from increase_fragment_power_management, since the
    // lookup is keyed by that layout id.
    return (IncreaseFragmentPowerManagementBinding)bind(component, view, R.layout.increase_fragment_power_management);
  }
}
