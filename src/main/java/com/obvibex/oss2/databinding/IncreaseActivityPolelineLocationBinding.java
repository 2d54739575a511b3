/*
 * Exposes ten views of the increase_activity_poleline_location layout, including a map view, two
 * image buttons and a card, as final public fields. A concrete subclass resolves these from the
 * inflated tree. inflate builds a fresh tree from the layout resource, and bind adopts a root that
 * is already inflated. The overloads without a component use DataBindingUtil's default component,
 * and the overloads that accept one are deprecated. Both routes end in ViewDataBinding.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.obvibex.oss2.R;

public abstract class IncreaseActivityPolelineLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPole;

  @NonNull
  public final LinearLayout addSupport;

  @NonNull
  public final ImageButton automatic;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView centre;

  @NonNull
  public final ImageButton manual;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView relationImage;

  @NonNull
  public final TextView relationText;

  @NonNull
  public final View titleLayout;

  /**
   * Assigns the resolved views one to one and sends the component, root and local field count to
   * ViewDataBinding. Nothing here checks the views or casts them.
   */
  protected IncreaseActivityPolelineLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addPole, LinearLayout addSupport,
      ImageButton automatic, CardView card, ImageView centre, ImageButton manual, MapView mapView,
      ImageView relationImage, TextView relationText, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPole = addPole;
    this.addSupport = addSupport;
    this.automatic = automatic;
    this.card = card;
    this.centre = centre;
    this.manual = manual;
    this.mapView = mapView;
    this.relationImage = relationImage;
    this.relationText = relationText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static IncreaseActivityPolelineLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root, and with false root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityPolelineLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseActivityPolelineLocationBinding>inflateInternal(inflater, R.layout.increase_activity_poleline_location, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseActivityPolelineLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityPolelineLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the new root without a parent and without parent
    // layout parameters.
    return ViewDataBinding.<IncreaseActivityPolelineLocationBinding>inflateInternal(inflater, R.layout.increase_activity_poleline_location, null, false, component);
  }

  public static IncreaseActivityPolelineLocationBinding bind(@NonNull View view) {
    // Uses the default component. view must be the root of increase_activity_poleline_location.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseActivityPolelineLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view's layout being increase_activity_poleline_location, which makes the
    // base lookup return this binding type.
    return (IncreaseActivityPolelineLocationBinding)bind(component, view, R.layout.increase_activity_poleline_location);
  }
}
