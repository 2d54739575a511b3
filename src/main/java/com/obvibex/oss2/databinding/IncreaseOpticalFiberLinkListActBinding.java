/*
 * Base type for the binding of the increase_optical_fiber_link_list_act layout, exposing ten of
 * the layout's views as public final fields, among them a SwipeMenuListView, an EditText, a Button
 * and three LinearLayouts. The constructor only stores the views that a concrete binding has
 * located. Every static inflate and bind method resolves through ViewDataBinding with this layout
 * id. The overloads without a component argument pass in DataBindingUtil's default component.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;

public abstract class IncreaseOpticalFiberLinkListActBinding extends ViewDataBinding {

  @NonNull
  public final Button addBtn;

  @NonNull
  public final View arrow;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView getA;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final View lineA;

  @NonNull
  public final SwipeMenuListView list;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout preciseSearchLayout;

  @NonNull
  public final TextView resourcesA;

  /**
   * The parameters follow the same alphabetical order as the fields. A concrete binding must pass
   * views in exactly this order: arrow and lineA are both View, and layoutButton, main and
   * preciseSearchLayout are all LinearLayout, so a swap would still compile.
   */
  protected IncreaseOpticalFiberLinkListActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addBtn, View arrow, EditText edit, TextView getA,
      LinearLayout layoutButton, View lineA, SwipeMenuListView list, LinearLayout main,
      LinearLayout preciseSearchLayout, TextView resourcesA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.arrow = arrow;
    this.edit = edit;
    this.getA = getA;
    this.layoutButton = layoutButton;
    this.lineA = lineA;
    this.list = list;
    this.main = main;
    this.preciseSearchLayout = preciseSearchLayout;
    this.resourcesA = resourcesA;
  }

  @NonNull
  public static IncreaseOpticalFiberLinkListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOpticalFiberLinkListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the views are added to root; if false, root is used only for layout
    // parameters.
    return ViewDataBinding.<IncreaseOpticalFiberLinkListActBinding>inflateInternal(inflater, R.layout.increase_optical_fiber_link_list_act, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseOpticalFiberLinkListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseOpticalFiberLinkListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the views are detached.
    return ViewDataBinding.<IncreaseOpticalFiberLinkListActBinding>inflateInternal(inflater, R.layout.increase_optical_fiber_link_list_act, null, false, component);
  }

  public static IncreaseOpticalFiberLinkListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseOpticalFiberLinkListActBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the result is cast to this type.
    return (IncreaseOpticalFiberLinkListActBinding)bind(component, view, R.layout.increase_optical_fiber_link_list_act);
  }
}
