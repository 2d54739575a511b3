/*
 * Declares the abstract binding for the new optical fiber screen layout, exposing its fifteen
 * views as non-null fields plus a bindable NewOpticalFiberViewModel. The constructor stores each
 * view passed in by a subclass, and setViewmodel is left abstract. The static inflate and bind
 * overloads resolve the layout R.layout.increase_new_optical_fiber_fragment through
 * ViewDataBinding.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel;
import com.mc.resourcesv2.widget.recyclerview.SwipeRecyclerView;

public abstract class IncreaseNewOpticalFiberFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it is never replaced when
   * the viewmodel changes.
   */
  @NonNull
  public final Button addLink;

  @NonNull
  public final Button addRoute;

  @NonNull
  public final RecyclerView cableList;

  @NonNull
  public final Button decompose;

  @NonNull
  public final TextView name;

  @NonNull
  public final View optical;

  @NonNull
  public final ImageView opticalImage;

  @NonNull
  public final View route;

  @NonNull
  public final TextView routeDouble;

  @NonNull
  public final ImageView routeImage;

  /**
   * The route list uses the project's SwipeRecyclerView type, while cableList is a plain
   * RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView routeList;

  @NonNull
  public final TextView routeSingle;

  @NonNull
  public final View splitLineFirst;

  @NonNull
  public final TextView splitText;

  @NonNull
  public final View title;

  /**
   * Read through getViewmodel and written by the subclass's setViewmodel.
   */
  @Bindable
  protected NewOpticalFiberViewModel mViewmodel;

  /**
   * View arguments after _localFieldCount come in alphabetical field order. A subclass must pass
   * them in exactly this order, because several share the type View, TextView or Button, so a swap
   * would still compile.
   */
  protected IncreaseNewOpticalFiberFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addLink, Button addRoute, RecyclerView cableList,
      Button decompose, TextView name, View optical, ImageView opticalImage, View route,
      TextView routeDouble, ImageView routeImage, SwipeRecyclerView routeList, TextView routeSingle,
      View splitLineFirst, TextView splitText, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLink = addLink;
    this.addRoute = addRoute;
    this.cableList = cableList;
    this.decompose = decompose;
    this.name = name;
    this.optical = optical;
    this.opticalImage = opticalImage;
    this.route = route;
    this.routeDouble = routeDouble;
    this.routeImage = routeImage;
    this.routeList = routeList;
    this.routeSingle = routeSingle;
    this.splitLineFirst = splitLineFirst;
    this.splitText = splitText;
    this.title = title;
  }

  /**
   * Left to the subclass; getViewmodel only returns whatever is stored in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable NewOpticalFiberViewModel viewmodel);

  @Nullable
  public NewOpticalFiberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseNewOpticalFiberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseNewOpticalFiberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseNewOpticalFiberFragmentBinding>inflateInternal(inflater, R.layout.increase_new_optical_fiber_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseNewOpticalFiberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseNewOpticalFiberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the view to a
    // container itself.
    return ViewDataBinding.<IncreaseNewOpticalFiberFragmentBinding>inflateInternal(inflater, R.layout.increase_new_optical_fiber_fragment, null, false, component);
  }

  public static IncreaseNewOpticalFiberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseNewOpticalFiberFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic bind result for a view already inflated from this layout.
    return (IncreaseNewOpticalFiberFragmentBinding)bind(component, view, R.layout.increase_new_optical_fiber_fragment);
  }
}
