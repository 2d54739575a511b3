/*
 * Holds typed references to the views of the increase_create_three_stare_frag layout and one
 * bindable view model slot, and offers static factories that inflate or wrap that layout. Callers
 * get an instance through inflate or bind. These go through ViewDataBinding and return the
 * concrete subclass, whose constructor receives every view already looked up. This class stores
 * each of those views in a final field. The subclass writes the view model into mViewmodel through
 * setViewmodel, and getViewmodel reads it back.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.scene.three.stare.create.CreateThreeStareViewModel;

public abstract class IncreaseCreateThreeStareFragBinding extends ViewDataBinding {
  @NonNull
  public final Button create;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView describe;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView people;

  @NonNull
  public final RelativeLayout peopleLayout;

  @NonNull
  public final ImageButton range;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final RecyclerView typeList;

  /**
   * Stays null until setViewmodel runs; the subclass writes it directly and getViewmodel returns
   * it unchanged.
   */
  @Bindable
  protected CreateThreeStareViewModel mViewmodel;

  protected IncreaseCreateThreeStareFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button create, TextView date, RelativeLayout dateLayout,
      TextView describe, LinearLayout describeLayout, TextView endDate,
      LinearLayout endDateLayout, MapView mapView, TextView name, LinearLayout nameLayout,
      TextView number, TextView people, RelativeLayout peopleLayout, ImageButton range,
      ScrollView scrollView, TextView startDate, LinearLayout startDateLayout,
      RelativeLayout typeLayout, RecyclerView typeList) {
    // _localFieldCount sizes ViewDataBinding's table of observable listener slots; the subclass
    // passes 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.create = create;
    this.date = date;
    this.dateLayout = dateLayout;
    this.describe = describe;
    this.describeLayout = describeLayout;
    this.endDate = endDate;
    this.endDateLayout = endDateLayout;
    this.mapView = mapView;
    this.name = name;
    this.nameLayout = nameLayout;
    this.number = number;
    this.people = people;
    this.peopleLayout = peopleLayout;
    this.range = range;
    this.scrollView = scrollView;
    this.startDate = startDate;
    this.startDateLayout = startDateLayout;
    this.typeLayout = typeLayout;
    this.typeList = typeList;
  }

  /**
   * The subclass decides whether storing a new value also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable CreateThreeStareViewModel viewmodel);

  @Nullable
  public CreateThreeStareViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseCreateThreeStareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates, so both three- and four-argument
    // calls end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCreateThreeStareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and builds the binding for its root; the
    // explicit type argument gives the return type without a cast.
    return ViewDataBinding.<IncreaseCreateThreeStareFragBinding>inflateInternal(inflater, R.layout.increase_create_three_stare_frag, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseCreateThreeStareFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container and the
    // caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCreateThreeStareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseCreateThreeStareFragBinding>inflateInternal(inflater, R.layout.increase_create_three_stare_frag, null, false, component);
  }

  public static IncreaseCreateThreeStareFragBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseCreateThreeStareFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from increase_create_three_stare_frag; the layout id
    // tells ViewDataBinding which binding class to build.
    return (IncreaseCreateThreeStareFragBinding)bind(component, view, R.layout.increase_create_three_stare_frag);
  }
}
