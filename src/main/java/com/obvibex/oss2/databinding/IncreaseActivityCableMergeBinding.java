/*
 * Typed view references for the increase_activity_cable_merge layout. Each view with an id becomes
 * a final field, filled once by the constructor from views a subclass supplies. The static inflate
 * methods build the layout with or without a parent, and bind attaches to a view that already
 * exists. Both paths use the same layout id.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;

public abstract class IncreaseActivityCableMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cableEndName;

  @NonNull
  public final TextView cableName;

  @NonNull
  public final TextView cableStartName;

  /**
   * horizontalImage, horizontalLayout and horizontalText match the vertical trio in type:
   * ImageView, LinearLayout and TextView.
   */
  @NonNull
  public final ImageView horizontalImage;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final TextView horizontalText;

  /**
   * list is a RecyclerView that needs an adapter and layout manager from the caller before it
   * shows rows.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView pairNumber;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView verticalImage;

  @NonNull
  public final LinearLayout verticalLayout;

  @NonNull
  public final TextView verticalText;

  /**
   * The parameters follow alphabetical field order. Several neighbours are TextViews, so a swapped
   * pair still compiles and binds the wrong views.
   */
  protected IncreaseActivityCableMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cableEndName, TextView cableName, TextView cableStartName,
      ImageView horizontalImage, LinearLayout horizontalLayout, TextView horizontalText,
      RecyclerView list, TextView pairNumber, TextView routeName, TextView title,
      RelativeLayout titleLayout, ImageView verticalImage, LinearLayout verticalLayout,
      TextView verticalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cableEndName = cableEndName;
    this.cableName = cableName;
    this.cableStartName = cableStartName;
    this.horizontalImage = horizontalImage;
    this.horizontalLayout = horizontalLayout;
    this.horizontalText = horizontalText;
    this.list = list;
    this.pairNumber = pairNumber;
    this.routeName = routeName;
    this.title = title;
    this.titleLayout = titleLayout;
    this.verticalImage = verticalImage;
    this.verticalLayout = verticalLayout;
    this.verticalText = verticalText;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the result is added to
   * root.
   */
  @NonNull
  public static IncreaseActivityCableMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityCableMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both explicit-component inflate variants pass the same layout id to inflateInternal.
    return ViewDataBinding.<IncreaseActivityCableMergeBinding>inflateInternal(inflater, R.layout.increase_activity_cable_merge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static IncreaseActivityCableMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityCableMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the XML layout parameters of the root view are not applied
    // here.
    return ViewDataBinding.<IncreaseActivityCableMergeBinding>inflateInternal(inflater, R.layout.increase_activity_cable_merge, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is supplied here.
   */
  public static IncreaseActivityCableMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseActivityCableMergeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind does the lookup with this layout id, and the result is cast to this
    // type.
    return (IncreaseActivityCableMergeBinding)bind(component, view, R.layout.increase_activity_cable_merge);
  }
}
