/*
 * Binding for the increase_fragment_new_mode layout, exposing its views as typed final fields
 * along with a bindable NewModeViewModel. The static inflate overloads build the view tree from
 * that layout resource and wrap it, while the bind overloads wrap a view that is already inflated.
 * Views are assigned once in the constructor, and the view model is stored by the subclass's
 * setViewmodel and read back through getViewmodel.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel;

/**
 * Abstract because setViewmodel has no body here, so a concrete subclass must supply it along with
 * the binding logic for the view model.
 */
public abstract class IncreaseFragmentNewModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView aPointName;

  @NonNull
  public final ImageView aPointSelect;

  @NonNull
  public final TextView aPointState;

  @NonNull
  public final TextView bPointName;

  @NonNull
  public final ImageView bPointSelect;

  @NonNull
  public final TextView bPointState;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final ImageView operationLine;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageButton sdkBack;

  @NonNull
  public final RelativeLayout sdkClose;

  @NonNull
  public final RelativeLayout sdkMenu;

  @NonNull
  public final TextView sdkTitle;

  /**
   * Written only by subclasses, since it is protected, and returned unchanged by getViewmodel;
   * stays null until a view model is set.
   */
  @Bindable
  protected NewModeViewModel mViewmodel;

  protected IncreaseFragmentNewModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aPointName, ImageView aPointSelect, TextView aPointState,
      TextView bPointName, ImageView bPointSelect, TextView bPointState, LinearLayout leftLayout,
      LinearLayout operationLayout, ImageView operationLine, LinearLayout rightLayout,
      ImageButton sdkBack, RelativeLayout sdkClose, RelativeLayout sdkMenu, TextView sdkTitle) {
    // The superclass keeps the binding component and root view, and sizes its tracking of
    // observable local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.aPointName = aPointName;
    this.aPointSelect = aPointSelect;
    this.aPointState = aPointState;
    this.bPointName = bPointName;
    this.bPointSelect = bPointSelect;
    this.bPointState = bPointState;
    this.leftLayout = leftLayout;
    this.operationLayout = operationLayout;
    this.operationLine = operationLine;
    this.rightLayout = rightLayout;
    this.sdkBack = sdkBack;
    this.sdkClose = sdkClose;
    this.sdkMenu = sdkMenu;
    this.sdkTitle = sdkTitle;
  }

  /**
   * Accepts null, which clears the view model that getViewmodel returns.
   */
  public abstract void setViewmodel(@Nullable NewModeViewModel viewmodel);

  @Nullable
  public NewModeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseFragmentNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component from DataBindingUtil, which may be null if
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root is used only
    // to supply layout parameters.
    return ViewDataBinding.<IncreaseFragmentNewModeBinding>inflateInternal(inflater, R.layout.increase_fragment_new_mode, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentNewModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<IncreaseFragmentNewModeBinding>inflateInternal(inflater, R.layout.increase_fragment_new_mode, null, false, component);
  }

  public static IncreaseFragmentNewModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseFragmentNewModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from increase_fragment_new_mode, since the lookup is
    // keyed by that layout id.
    return (IncreaseFragmentNewModeBinding)bind(component, view, R.layout.increase_fragment_new_mode);
  }
}
