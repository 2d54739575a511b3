/*
 * Declares typed references to the views of the weiwo_fragment_all_app_by_level layout that code
 * uses, plus the bindable view model. It also offers static factories that either inflate that
 * layout or attach to an already inflated view. A concrete subclass passes the views into the
 * constructor and decides how the view model is applied. inflate and bind get that subclass from
 * the layout id through the data binding library. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppByLevelViewModel;
import com.evberia.module.weiwo.base.widget.CustomSearchView;

public abstract class WeiwoFragmentAllAppByLevelBinding extends ViewDataBinding {
  /**
   * The card, constraint layout, icon, title and indicator views of the major,
   * comprehensive-operation and province sections get click listeners from the view model in
   * WeiwoFragmentAllAppByLevelBindingImpl. The count text views, search view, recycler views and
   * other layouts are only exposed to callers.
   */
  @NonNull
  public final CardView cardComprehensiveOperationLayout;

  @NonNull
  public final CardView cardMajorLayout;

  @NonNull
  public final CardView cardProvinceLayout;

  @NonNull
  public final ConstraintLayout clComprehensiveOperationLayout;

  @NonNull
  public final ConstraintLayout clMajorLayout;

  @NonNull
  public final ConstraintLayout clProvinceLayout;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final ImageView ivAddMean;

  @NonNull
  public final ImageView ivComprehensiveOperationIcon;

  @NonNull
  public final ImageView ivMajorIcon;

  @NonNull
  public final ImageView ivProvinceIcon;

  /**
   * Wired by the subclass to the view model's rankingClick handler, and it is the only view bound
   * to that handler.
   */
  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llMajorTitleLayout;

  /**
   * Both recycler views are exposed so callers can attach adapters. Nothing in this binding
   * configures them.
   */
  @NonNull
  public final RecyclerView recylerViewGroup;

  @NonNull
  public final RecyclerView recylerViewLevel2;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final TextView tvComprehensiveCount;

  @NonNull
  public final TextView tvComprehensiveOperationTitle;

  @NonNull
  public final TextView tvMajorCount;

  @NonNull
  public final TextView tvMajorTitle;

  @NonNull
  public final TextView tvProvinceCount;

  @NonNull
  public final TextView tvProvinceTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vComprehensiveOperationIndicator;

  @NonNull
  public final View vLineBelowLevel2;

  @NonNull
  public final View vMajorIndicator;

  @NonNull
  public final View vProvinceIndicator;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel. It may be null, and
   * then the subclass detaches the click listeners.
   */
  @Bindable
  protected WeiWoAllAppByLevelViewModel mViewModel;

  /**
   * The subclass fills these view arguments, in this parameter order, from its mapped view array.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected WeiwoFragmentAllAppByLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardComprehensiveOperationLayout, CardView cardMajorLayout,
      CardView cardProvinceLayout, ConstraintLayout clComprehensiveOperationLayout,
      ConstraintLayout clMajorLayout, ConstraintLayout clProvinceLayout,
      ConstraintLayout clTopLayout, ImageView ivAddMean, ImageView ivComprehensiveOperationIcon,
      ImageView ivMajorIcon, ImageView ivProvinceIcon, ImageView ivRanking,
      LinearLayout linearLayout2, LinearLayout llMajorTitleLayout, RecyclerView recylerViewGroup,
      RecyclerView recylerViewLevel2, CustomSearchView searchView, TextView tvComprehensiveCount,
      TextView tvComprehensiveOperationTitle, TextView tvMajorCount, TextView tvMajorTitle,
      TextView tvProvinceCount, TextView tvProvinceTitle, TextView tvTitle,
      View vComprehensiveOperationIndicator, View vLineBelowLevel2, View vMajorIndicator,
      View vProvinceIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardComprehensiveOperationLayout = cardComprehensiveOperationLayout;
    this.cardMajorLayout = cardMajorLayout;
    this.cardProvinceLayout = cardProvinceLayout;
    this.clComprehensiveOperationLayout = clComprehensiveOperationLayout;
    this.clMajorLayout = clMajorLayout;
    this.clProvinceLayout = clProvinceLayout;
    this.clTopLayout = clTopLayout;
    this.ivAddMean = ivAddMean;
    this.ivComprehensiveOperationIcon = ivComprehensiveOperationIcon;
    this.ivMajorIcon = ivMajorIcon;
    this.ivProvinceIcon = ivProvinceIcon;
    this.ivRanking = ivRanking;
    this.linearLayout2 = linearLayout2;
    this.llMajorTitleLayout = llMajorTitleLayout;
    this.recylerViewGroup = recylerViewGroup;
    this.recylerViewLevel2 = recylerViewLevel2;
    this.searchView = searchView;
    this.tvComprehensiveCount = tvComprehensiveCount;
    this.tvComprehensiveOperationTitle = tvComprehensiveOperationTitle;
    this.tvMajorCount = tvMajorCount;
    this.tvMajorTitle = tvMajorTitle;
    this.tvProvinceCount = tvProvinceCount;
    this.tvProvinceTitle = tvProvinceTitle;
    this.tvTitle = tvTitle;
    this.vComprehensiveOperationIndicator = vComprehensiveOperationIndicator;
    this.vLineBelowLevel2 = vLineBelowLevel2;
    this.vMajorIndicator = vMajorIndicator;
    this.vProvinceIndicator = vProvinceIndicator;
  }

  public abstract void setViewModel(@Nullable WeiWoAllAppByLevelViewModel viewModel);

  @Nullable
  public WeiWoAllAppByLevelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentAllAppByLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is also added to root, and the binding is still what gets returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentAllAppByLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library, which maps the tree
    // and creates the binding class registered for this layout id.
    return ViewDataBinding.<WeiwoFragmentAllAppByLevelBinding>inflateInternal(inflater, R.layout.weiwo_fragment_all_app_by_level, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentAllAppByLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout parameters are not resolved against any
    // container until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentAllAppByLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentAllAppByLevelBinding>inflateInternal(inflater, R.layout.weiwo_fragment_all_app_by_level, null, false, component);
  }

  public static WeiwoFragmentAllAppByLevelBinding bind(@NonNull View view) {
    // view must be the root of an existing weiwo_fragment_all_app_by_level tree. The returned
    // binding holds references into that hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentAllAppByLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding, so the cast narrows it to this type.
    return (WeiwoFragmentAllAppByLevelBinding)bind(component, view, R.layout.weiwo_fragment_all_app_by_level);
  }
}
