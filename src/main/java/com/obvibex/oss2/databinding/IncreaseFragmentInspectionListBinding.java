/*
 * Gives typed access to the eleven views of the increase_fragment_inspection_list layout plus a
 * bindable InspectionListViewModel, and offers static inflate and bind factories for that layout.
 * The non-deprecated factories fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call into ViewDataBinding for the fixed layout resource. The concrete
 * subclass passes the located views to the protected constructor and implements setViewmodel.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.inspection.list.InspectionListViewModel;

public abstract class IncreaseFragmentInspectionListBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the views the subclass
   * located in the layout.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateType;

  @NonNull
  public final LinearLayout filterCriteria;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton sdkBack;

  @NonNull
  public final RelativeLayout sdkClose;

  @NonNull
  public final RelativeLayout sdkMenu;

  @NonNull
  public final TextView sdkTitle;

  @NonNull
  public final Button start;

  /**
   * Holds the last model passed to setViewmodel. It is null until then, and getViewmodel returns
   * it unchanged.
   */
  @Bindable
  protected InspectionListViewModel mViewmodel;

  /**
   * Views arrive by position, and several share a type (TextView, LinearLayout, RelativeLayout). A
   * swapped argument among them still compiles but binds the wrong view.
   */
  protected IncreaseFragmentInspectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView dateType, LinearLayout filterCriteria,
      LinearLayout main, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      ImageButton sdkBack, RelativeLayout sdkClose, RelativeLayout sdkMenu, TextView sdkTitle,
      Button start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.dateType = dateType;
    this.filterCriteria = filterCriteria;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sdkBack = sdkBack;
    this.sdkClose = sdkClose;
    this.sdkMenu = sdkMenu;
    this.sdkTitle = sdkTitle;
    this.start = start;
  }

  /**
   * Abstract so the subclass can store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewmodel(@Nullable InspectionListViewModel viewmodel);

  @Nullable
  public InspectionListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Fills in the default component and delegates to the four-argument form. With attachToRoot true
   * the view is added to root.
   */
  @NonNull
  public static IncreaseFragmentInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseFragmentInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentInspectionListBinding>inflateInternal(inflater, R.layout.increase_fragment_inspection_list, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseFragmentInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout parameters reach the root.
   */
  @NonNull
  @Deprecated
  public static IncreaseFragmentInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentInspectionListBinding>inflateInternal(inflater, R.layout.increase_fragment_inspection_list, null, false, component);
  }

  public static IncreaseFragmentInspectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for an existing view against the fixed layout id and casts it to this
   * type.
   */
  @Deprecated
  public static IncreaseFragmentInspectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncreaseFragmentInspectionListBinding)bind(component, view, R.layout.increase_fragment_inspection_list);
  }
}
