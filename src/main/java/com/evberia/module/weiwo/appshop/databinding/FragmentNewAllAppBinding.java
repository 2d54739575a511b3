/*
 * Typed holder for the views of the fragment_new_all_app layout, keeping final references to the
 * title bar, three card sections with icons, titles, counts and indicators, two numbered app cards
 * with rating bars, three RecyclerViews and several text views, plus the bindable
 * NewAllAppByLevelViewModel. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The short forms pass DataBindingUtil's default component on to the deprecated long forms. The
 * view lookup and setViewModel are left to a subclass, and this class only stores what that
 * subclass hands it.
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
import com.evberia.module.weiwo.appshop.viewmodel.NewAllAppByLevelViewModel;

import per.wsj.library.AndRatingBar;

public abstract class FragmentNewAllAppBinding extends ViewDataBinding {
  /**
   * Three sections share one shape: a CardView, an inner ConstraintLayout, an icon, a title, a
   * count and an indicator View, for ComprehensiveOperation, Major and Province.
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
  public final ConstraintLayout clTitlebarLayout;

  /**
   * Each suffix-1 view below has a same-typed suffix-2 counterpart: card, icon, name, description,
   * score, use count and rating bar.
   */
  @NonNull
  public final CardView cvTopApp1Layout;

  @NonNull
  public final CardView cvTopApp2Layout;

  @NonNull
  public final ImageView ivAddMean;

  @NonNull
  public final ImageView ivAddMean2;

  @NonNull
  public final ImageView ivBga;

  @NonNull
  public final ImageView ivComprehensiveOperationIcon;

  @NonNull
  public final ImageView ivMajorIcon;

  @NonNull
  public final ImageView ivOrganizationLogo2;

  @NonNull
  public final ImageView ivProvinceIcon;

  @NonNull
  public final ImageView ivTopAppIcon1;

  @NonNull
  public final ImageView ivTopAppIcon2;

  @NonNull
  public final ImageView ivVoiceAssistant2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llMajorTitleLayout;

  /**
   * AndRatingBar is the per.wsj library's rating widget, not the platform RatingBar.
   */
  @NonNull
  public final AndRatingBar rbTopApp1;

  @NonNull
  public final AndRatingBar rbTopApp2;

  /**
   * None of the three RecyclerViews gets an adapter or layout manager here, so the code holding
   * the binding must attach them.
   */
  @NonNull
  public final RecyclerView recylerViewGroup;

  @NonNull
  public final RecyclerView recylerViewLevel2;

  @NonNull
  public final RecyclerView rvAppRankingList;

  @NonNull
  public final TextView tvAllAppRanking;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvComprehensiveCount;

  @NonNull
  public final TextView tvComprehensiveOperationTitle;

  @NonNull
  public final TextView tvMajorCount;

  @NonNull
  public final TextView tvMajorTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvProvinceCount;

  @NonNull
  public final TextView tvProvinceTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTopAppDesc1;

  @NonNull
  public final TextView tvTopAppDesc2;

  @NonNull
  public final TextView tvTopAppName1;

  @NonNull
  public final TextView tvTopAppName2;

  @NonNull
  public final TextView tvTopAppScore1;

  @NonNull
  public final TextView tvTopAppScore2;

  @NonNull
  public final TextView tvTopAppUseCount1;

  @NonNull
  public final TextView tvTopAppUseCount2;

  /**
   * The indicators are typed only as View, so any change to them goes through base View methods.
   */
  @NonNull
  public final View vComprehensiveOperationIndicator;

  @NonNull
  public final View vMajorIndicator;

  @NonNull
  public final View vProvinceIndicator;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns it as-is.
   */
  @Bindable
  protected NewAllAppByLevelViewModel mViewModel;

  /**
   * Parameters are positional and many share a type (eighteen TextViews, ten ImageViews, five
   * CardViews, four ConstraintLayouts), so two swapped arguments would compile but store the wrong
   * views; the three View-typed indicators would accept any view at all.
   */
  protected FragmentNewAllAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardComprehensiveOperationLayout, CardView cardMajorLayout,
      CardView cardProvinceLayout, ConstraintLayout clComprehensiveOperationLayout,
      ConstraintLayout clMajorLayout, ConstraintLayout clProvinceLayout,
      ConstraintLayout clTitlebarLayout, CardView cvTopApp1Layout, CardView cvTopApp2Layout,
      ImageView ivAddMean, ImageView ivAddMean2, ImageView ivBga,
      ImageView ivComprehensiveOperationIcon, ImageView ivMajorIcon,
      ImageView ivOrganizationLogo2, ImageView ivProvinceIcon, ImageView ivTopAppIcon1,
      ImageView ivTopAppIcon2, ImageView ivVoiceAssistant2, LinearLayout linearLayout2,
      LinearLayout llMajorTitleLayout, AndRatingBar rbTopApp1, AndRatingBar rbTopApp2,
      RecyclerView recylerViewGroup, RecyclerView recylerViewLevel2, RecyclerView rvAppRankingList,
      TextView tvAllAppRanking, TextView tvCityName, TextView tvComprehensiveCount,
      TextView tvComprehensiveOperationTitle, TextView tvMajorCount, TextView tvMajorTitle,
      TextView tvNoData, TextView tvProvinceCount, TextView tvProvinceTitle,
      TextView tvTemperature, TextView tvTopAppDesc1, TextView tvTopAppDesc2,
      TextView tvTopAppName1, TextView tvTopAppName2, TextView tvTopAppScore1,
      TextView tvTopAppScore2, TextView tvTopAppUseCount1, TextView tvTopAppUseCount2,
      View vComprehensiveOperationIndicator, View vMajorIndicator, View vProvinceIndicator) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass decides the
    // value.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardComprehensiveOperationLayout = cardComprehensiveOperationLayout;
    this.cardMajorLayout = cardMajorLayout;
    this.cardProvinceLayout = cardProvinceLayout;
    this.clComprehensiveOperationLayout = clComprehensiveOperationLayout;
    this.clMajorLayout = clMajorLayout;
    this.clProvinceLayout = clProvinceLayout;
    this.clTitlebarLayout = clTitlebarLayout;
    this.cvTopApp1Layout = cvTopApp1Layout;
    this.cvTopApp2Layout = cvTopApp2Layout;
    this.ivAddMean = ivAddMean;
    this.ivAddMean2 = ivAddMean2;
    this.ivBga = ivBga;
    this.ivComprehensiveOperationIcon = ivComprehensiveOperationIcon;
    this.ivMajorIcon = ivMajorIcon;
    this.ivOrganizationLogo2 = ivOrganizationLogo2;
    this.ivProvinceIcon = ivProvinceIcon;
    this.ivTopAppIcon1 = ivTopAppIcon1;
    this.ivTopAppIcon2 = ivTopAppIcon2;
    this.ivVoiceAssistant2 = ivVoiceAssistant2;
    this.linearLayout2 = linearLayout2;
    this.llMajorTitleLayout = llMajorTitleLayout;
    this.rbTopApp1 = rbTopApp1;
    this.rbTopApp2 = rbTopApp2;
    this.recylerViewGroup = recylerViewGroup;
    this.recylerViewLevel2 = recylerViewLevel2;
    this.rvAppRankingList = rvAppRankingList;
    this.tvAllAppRanking = tvAllAppRanking;
    this.tvCityName = tvCityName;
    this.tvComprehensiveCount = tvComprehensiveCount;
    this.tvComprehensiveOperationTitle = tvComprehensiveOperationTitle;
    this.tvMajorCount = tvMajorCount;
    this.tvMajorTitle = tvMajorTitle;
    this.tvNoData = tvNoData;
    this.tvProvinceCount = tvProvinceCount;
    this.tvProvinceTitle = tvProvinceTitle;
    this.tvTemperature = tvTemperature;
    this.tvTopAppDesc1 = tvTopAppDesc1;
    this.tvTopAppDesc2 = tvTopAppDesc2;
    this.tvTopAppName1 = tvTopAppName1;
    this.tvTopAppName2 = tvTopAppName2;
    this.tvTopAppScore1 = tvTopAppScore1;
    this.tvTopAppScore2 = tvTopAppScore2;
    this.tvTopAppUseCount1 = tvTopAppUseCount1;
    this.tvTopAppUseCount2 = tvTopAppUseCount2;
    this.vComprehensiveOperationIndicator = vComprehensiveOperationIndicator;
    this.vMajorIndicator = vMajorIndicator;
    this.vProvinceIndicator = vProvinceIndicator;
  }

  /**
   * Abstract: the subclass stores the model and schedules whatever rebind the layout needs.
   */
  public abstract void setViewModel(NewAllAppByLevelViewModel viewModel);

  public NewAllAppByLevelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewAllAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewAllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the root element's layout_ attributes have no parent to turn them into
    // LayoutParams, so they are dropped.
    return ViewDataBinding.<FragmentNewAllAppBinding>inflateInternal(inflater, R.layout.fragment_new_all_app, null, false, component);
  }

  @NonNull
  public static FragmentNewAllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inside a fragment's onCreateView, pass the container with attachToRoot false, because the
    // fragment manager attaches the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewAllAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAllAppBinding>inflateInternal(inflater, R.layout.fragment_new_all_app, root, attachToRoot, component);
  }

  public static FragmentNewAllAppBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAllAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_new_all_app layout.
    return (FragmentNewAllAppBinding)bind(component, view, R.layout.fragment_new_all_app);
  }
}
