/*
 * Gives typed, non-null access to each view of the increase_fragment_inspection_info layout,
 * together with a bindable InspectionInfoViewModel. Callers get an instance through the static
 * inflate or bind factories, which all resolve to ViewDataBinding's inflation or lookup of that
 * one layout resource and cast the result to this type. The concrete subclass receives the located
 * views, passes them up through the protected constructor, and supplies setViewmodel, where a
 * model is attached. getViewmodel only reads back the stored field.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.inspection.info.InspectionInfoViewModel;

public abstract class IncreaseFragmentInspectionInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentDetailsPatrolArrive;

  @NonNull
  public final ImageView fragmentDetailsPatrolArriveImage;

  @NonNull
  public final ImageView fragmentDetailsPatrolArriveState;

  @NonNull
  public final TextView fragmentDetailsPatrolArriveText;

  @NonNull
  public final Button fragmentDetailsPatrolClose;

  @NonNull
  public final View fragmentDetailsPatrolDark;

  @NonNull
  public final Button fragmentDetailsPatrolFinishState;

  @NonNull
  public final ConstraintLayout fragmentDetailsPatrolInspection;

  @NonNull
  public final ImageView fragmentDetailsPatrolInspectionImage;

  @NonNull
  public final ImageView fragmentDetailsPatrolInspectionState;

  @NonNull
  public final TextView fragmentDetailsPatrolInspectionText;

  @NonNull
  public final TextView fragmentDetailsPatrolLabel;

  @NonNull
  public final ConstraintLayout fragmentDetailsPatrolPictures;

  @NonNull
  public final ImageView fragmentDetailsPatrolPicturesImage;

  @NonNull
  public final ImageView fragmentDetailsPatrolPicturesState;

  @NonNull
  public final TextView fragmentDetailsPatrolPicturesText;

  @NonNull
  public final ImageView fragmentDetailsPatrolProgress;

  @NonNull
  public final ImageView fragmentDetailsPatrolSignImage;

  @NonNull
  public final ImageView fragmentDetailsPatrolSignState;

  @NonNull
  public final TextView fragmentDetailsPatrolSignText;

  @NonNull
  public final ImageView gjdView;

  @NonNull
  public final FrameLayout hidden;

  @NonNull
  public final CardView hiddenList;

  @NonNull
  public final TextView keyPointNumber;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView mode;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final TextView noteTextview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resLayout;

  @NonNull
  public final TextView resNameTextview;

  @NonNull
  public final ConstraintLayout sign;

  @NonNull
  public final ImageView yhView;

  /**
   * Holds the model last handed to setViewmodel and stays null until one is set. It is protected
   * so the concrete subclass can assign it.
   */
  @Bindable
  protected InspectionInfoViewModel mViewmodel;

  /**
   * Views arrive strictly by position, and many parameters share a type (ImageView, TextView,
   * ConstraintLayout). Swapping two of them still compiles but wires the wrong view to a field.
   * _localFieldCount tells the base class how many observed slots the subclass will track.
   */
  protected IncreaseFragmentInspectionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fragmentDetailsPatrolArrive,
      ImageView fragmentDetailsPatrolArriveImage, ImageView fragmentDetailsPatrolArriveState,
      TextView fragmentDetailsPatrolArriveText, Button fragmentDetailsPatrolClose,
      View fragmentDetailsPatrolDark, Button fragmentDetailsPatrolFinishState,
      ConstraintLayout fragmentDetailsPatrolInspection, ImageView fragmentDetailsPatrolInspectionImage,
      ImageView fragmentDetailsPatrolInspectionState, TextView fragmentDetailsPatrolInspectionText,
      TextView fragmentDetailsPatrolLabel, ConstraintLayout fragmentDetailsPatrolPictures,
      ImageView fragmentDetailsPatrolPicturesImage, ImageView fragmentDetailsPatrolPicturesState,
      TextView fragmentDetailsPatrolPicturesText, ImageView fragmentDetailsPatrolProgress,
      ImageView fragmentDetailsPatrolSignImage, ImageView fragmentDetailsPatrolSignState,
      TextView fragmentDetailsPatrolSignText, ImageView gjdView, FrameLayout hidden,
      CardView hiddenList, TextView keyPointNumber, LinearLayout main, MapView mapView, TextView mode,
      ImageView modeImage, LinearLayout modeLayout, TextView noteTextview, RecyclerView recyclerView,
      LinearLayout resLayout, TextView resNameTextview, ConstraintLayout sign, ImageView yhView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDetailsPatrolArrive = fragmentDetailsPatrolArrive;
    this.fragmentDetailsPatrolArriveImage = fragmentDetailsPatrolArriveImage;
    this.fragmentDetailsPatrolArriveState = fragmentDetailsPatrolArriveState;
    this.fragmentDetailsPatrolArriveText = fragmentDetailsPatrolArriveText;
    this.fragmentDetailsPatrolClose = fragmentDetailsPatrolClose;
    this.fragmentDetailsPatrolDark = fragmentDetailsPatrolDark;
    this.fragmentDetailsPatrolFinishState = fragmentDetailsPatrolFinishState;
    this.fragmentDetailsPatrolInspection = fragmentDetailsPatrolInspection;
    this.fragmentDetailsPatrolInspectionImage = fragmentDetailsPatrolInspectionImage;
    this.fragmentDetailsPatrolInspectionState = fragmentDetailsPatrolInspectionState;
    this.fragmentDetailsPatrolInspectionText = fragmentDetailsPatrolInspectionText;
    this.fragmentDetailsPatrolLabel = fragmentDetailsPatrolLabel;
    this.fragmentDetailsPatrolPictures = fragmentDetailsPatrolPictures;
    this.fragmentDetailsPatrolPicturesImage = fragmentDetailsPatrolPicturesImage;
    this.fragmentDetailsPatrolPicturesState = fragmentDetailsPatrolPicturesState;
    this.fragmentDetailsPatrolPicturesText = fragmentDetailsPatrolPicturesText;
    this.fragmentDetailsPatrolProgress = fragmentDetailsPatrolProgress;
    this.fragmentDetailsPatrolSignImage = fragmentDetailsPatrolSignImage;
    this.fragmentDetailsPatrolSignState = fragmentDetailsPatrolSignState;
    this.fragmentDetailsPatrolSignText = fragmentDetailsPatrolSignText;
    this.gjdView = gjdView;
    this.hidden = hidden;
    this.hiddenList = hiddenList;
    this.keyPointNumber = keyPointNumber;
    this.main = main;
    this.mapView = mapView;
    this.mode = mode;
    this.modeImage = modeImage;
    this.modeLayout = modeLayout;
    this.noteTextview = noteTextview;
    this.recyclerView = recyclerView;
    this.resLayout = resLayout;
    this.resNameTextview = resNameTextview;
    this.sign = sign;
    this.yhView = yhView;
  }

  /**
   * Left abstract so the concrete subclass decides how storing the model schedules a rebind. Null
   * is permitted by the annotation.
   */
  public abstract void setViewmodel(@Nullable InspectionInfoViewModel viewmodel);

  /**
   * Returns the stored field directly, so it reports null before the first setViewmodel call.
   */
  @Nullable
  public InspectionInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument overload. With
   * attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static IncreaseFragmentInspectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout resource through ViewDataBinding.inflateInternal and casts the
   * result to this type. The component argument may be null.
   */
  @NonNull
  @Deprecated
  public static IncreaseFragmentInspectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentInspectionInfoBinding>inflateInternal(inflater, R.layout.increase_fragment_inspection_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component, so no parent layout
   * parameters are applied to the root.
   */
  @NonNull
  public static IncreaseFragmentInspectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflateInternal call as above, but with root forced to null and attachToRoot forced to
   * false.
   */
  @NonNull
  @Deprecated
  public static IncreaseFragmentInspectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseFragmentInspectionInfoBinding>inflateInternal(inflater, R.layout.increase_fragment_inspection_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  public static IncreaseFragmentInspectionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the view against the fixed layout id and casts it, which ties the
   * lookup to that one resource.
   */
  @Deprecated
  public static IncreaseFragmentInspectionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncreaseFragmentInspectionInfoBinding)bind(component, view, R.layout.increase_fragment_inspection_info);
  }
}
