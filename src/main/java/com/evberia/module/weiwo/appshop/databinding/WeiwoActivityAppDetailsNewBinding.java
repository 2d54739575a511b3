/*
 * Exposes typed, final references to the views of the weiwo_activity_app_details_new layout,
 * together with a bindable WeiWoAppDetailsViewModel, so screen code reaches views as fields
 * instead of searching the view tree. Every static factory ends in ViewDataBinding.inflateInternal
 * or the base bind helper with that one layout resource. The data binding runtime then builds the
 * concrete subclass, which passes the located views up through the protected constructor.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent(). The
 * view model is written by a subclass's setViewModel and read back through getViewModel, so
 * binding expressions see it only after that setter runs.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel;
import com.evberia.module.weiwo.base.widget.CustomScrollView;
import com.evberia.module.weiwo.base.widget.JustifyTextView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.base.widget.downloadProgressBar.DownLoadProgressBar;
import com.gcssloop.widget.RCRelativeLayout;

/**
 * Abstract because setViewModel has no body here: a concrete subclass must store the model and
 * schedule rebinding, while this class holds the view references and the factories.
 */
public abstract class WeiwoActivityAppDetailsNewBinding extends ViewDataBinding {
  /**
   * Each public final view field is assigned exactly once, in the constructor, from the argument
   * of the same name, and is never reassigned afterwards.
   */
  public final RecyclerView appDetailsImgRecyclerview;

  public final Button btnOpenOrDownloadApp;

  public final Button btnStartApp;

  public final CardView cardviewAppDetailsIconLayout;

  public final ConstraintLayout clDataLayout;

  public final ConstraintLayout clDetailsTopLayout;

  public final ConstraintLayout clNewFunctionLayout;

  /**
   * Typed as the custom DownLoadProgressBar rather than a platform widget, so callers can use its
   * own methods without casting.
   */
  public final DownLoadProgressBar downloadProgressBar;

  public final ImageView ivAppDetailsIcon;

  public final ImageView ivArrowRight;

  public final ImageView ivIntendedIcon;

  public final ImageView ivProviderIcon;

  public final ImageView ivScanf;

  public final ImageView ivStartOrDownloadApp;

  public final LinearLayout llAppDescribeLayout;

  public final LinearLayout llAppDetailsDataLayout;

  public final LinearLayout llAppDetailsTextDataLayout;

  public final ConstraintLayout llAppFromLayout;

  public final ConstraintLayout llAppVersionLayout;

  public final LinearLayout llContentLayout;

  public final ConstraintLayout llDescriptionLayout;

  public final ConstraintLayout llDirectorLayout;

  public final ConstraintLayout llDirectorTelLayout;

  public final ConstraintLayout llLastVersionLayout;

  public final ConstraintLayout llSupportGroupLayout;

  public final RCRelativeLayout rcLayout;

  public final RecyclerView recyclerviewApps;

  public final RelativeLayout rlAppDetailsIconLayout;

  public final RelativeLayout rlAppDetailsImgLayout;

  public final RelativeLayout rlDetailsTopLayout;

  public final RelativeLayout rlTitleAndRemoveLayout;

  public final CustomScrollView scrollview;

  public final TextView textView4;

  public final WeiWoCustomTitleBar titleBar;

  /**
   * Declared as JustifyTextView, so the view passed in for this slot must be that widget or a
   * subclass of it; a plain TextView could not be stored here.
   */
  public final JustifyTextView tvAppDescribeData;

  public final TextView tvAppDescribeTitle;

  public final TextView tvAppDetailsTitle;

  public final TextView tvAppFromData;

  public final TextView tvAppLastVersionData;

  public final TextView tvAppListTitle;

  public final TextView tvAppTypeTitle;

  public final TextView tvAppVersionData;

  public final TextView tvDescriptionContent;

  public final TextView tvDescriptionContentMore;

  public final TextView tvDescriptionTitle;

  public final TextView tvDirectorData;

  public final TextView tvDirectorTelData;

  public final TextView tvDirectorTelTitle;

  public final TextView tvDirectorTitle;

  public final TextView tvFirstUseTimeTitle;

  public final TextView tvInstallationTimes;

  public final TextView tvIntendedName;

  public final TextView tvIntendedTitle;

  public final TextView tvMajorTitle;

  public final TextView tvMessageTitle;

  public final TextView tvNewFunctionContent;

  public final TextView tvNewFunctionDate;

  public final TextView tvNewFunctionMore;

  public final TextView tvNewFunctionTitle;

  public final TextView tvNewFunctionVersion;

  public final TextView tvProgress;

  public final TextView tvProviderName;

  public final TextView tvProviderTitle;

  public final TextView tvRankingName;

  public final TextView tvRankingTitle;

  public final TextView tvSupportGroupTitle;

  public final TextView tvUserTime2;

  public final View vLineCenter;

  public final View vLineCenter2;

  public final View vProgressView;

  public final View viewLine1;

  public final View viewLine2;

  @Bindable
  protected WeiWoAppDetailsViewModel mViewModel;

  /**
   * Takes every view already resolved by the caller instead of calling findViewById, so the views
   * must be passed in the order of the parameter list below. _localFieldCount tells the base class
   * how many observable fields it must track for change listeners. No argument is checked for
   * null, so a missing view surfaces later as a NullPointerException at its first use.
   */
  protected WeiwoActivityAppDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appDetailsImgRecyclerview, Button btnOpenOrDownloadApp,
      Button btnStartApp, CardView cardviewAppDetailsIconLayout, ConstraintLayout clDataLayout,
      ConstraintLayout clDetailsTopLayout, ConstraintLayout clNewFunctionLayout,
      DownLoadProgressBar downloadProgressBar, ImageView ivAppDetailsIcon, ImageView ivArrowRight,
      ImageView ivIntendedIcon, ImageView ivProviderIcon, ImageView ivScanf,
      ImageView ivStartOrDownloadApp, LinearLayout llAppDescribeLayout,
      LinearLayout llAppDetailsDataLayout, LinearLayout llAppDetailsTextDataLayout,
      ConstraintLayout llAppFromLayout, ConstraintLayout llAppVersionLayout,
      LinearLayout llContentLayout, ConstraintLayout llDescriptionLayout,
      ConstraintLayout llDirectorLayout, ConstraintLayout llDirectorTelLayout,
      ConstraintLayout llLastVersionLayout, ConstraintLayout llSupportGroupLayout,
      RCRelativeLayout rcLayout, RecyclerView recyclerviewApps, RelativeLayout rlAppDetailsIconLayout,
      RelativeLayout rlAppDetailsImgLayout, RelativeLayout rlDetailsTopLayout,
      RelativeLayout rlTitleAndRemoveLayout, CustomScrollView scrollview, TextView textView4,
      WeiWoCustomTitleBar titleBar, JustifyTextView tvAppDescribeData, TextView tvAppDescribeTitle,
      TextView tvAppDetailsTitle, TextView tvAppFromData, TextView tvAppLastVersionData,
      TextView tvAppListTitle, TextView tvAppTypeTitle, TextView tvAppVersionData,
      TextView tvDescriptionContent, TextView tvDescriptionContentMore, TextView tvDescriptionTitle,
      TextView tvDirectorData, TextView tvDirectorTelData, TextView tvDirectorTelTitle,
      TextView tvDirectorTitle, TextView tvFirstUseTimeTitle, TextView tvInstallationTimes,
      TextView tvIntendedName, TextView tvIntendedTitle, TextView tvMajorTitle,
      TextView tvMessageTitle, TextView tvNewFunctionContent, TextView tvNewFunctionDate,
      TextView tvNewFunctionMore, TextView tvNewFunctionTitle, TextView tvNewFunctionVersion,
      TextView tvProgress, TextView tvProviderName, TextView tvProviderTitle,
      TextView tvRankingName, TextView tvRankingTitle, TextView tvSupportGroupTitle,
      TextView tvUserTime2, View vLineCenter, View vLineCenter2, View vProgressView,
      View viewLine1, View viewLine2) {
    // Java requires the super call first; ViewDataBinding keeps the binding component, the root
    // view and the local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailsImgRecyclerview = appDetailsImgRecyclerview;
    this.btnOpenOrDownloadApp = btnOpenOrDownloadApp;
    this.btnStartApp = btnStartApp;
    this.cardviewAppDetailsIconLayout = cardviewAppDetailsIconLayout;
    this.clDataLayout = clDataLayout;
    this.clDetailsTopLayout = clDetailsTopLayout;
    this.clNewFunctionLayout = clNewFunctionLayout;
    this.downloadProgressBar = downloadProgressBar;
    this.ivAppDetailsIcon = ivAppDetailsIcon;
    this.ivArrowRight = ivArrowRight;
    this.ivIntendedIcon = ivIntendedIcon;
    this.ivProviderIcon = ivProviderIcon;
    this.ivScanf = ivScanf;
    this.ivStartOrDownloadApp = ivStartOrDownloadApp;
    this.llAppDescribeLayout = llAppDescribeLayout;
    this.llAppDetailsDataLayout = llAppDetailsDataLayout;
    this.llAppDetailsTextDataLayout = llAppDetailsTextDataLayout;
    this.llAppFromLayout = llAppFromLayout;
    this.llAppVersionLayout = llAppVersionLayout;
    this.llContentLayout = llContentLayout;
    this.llDescriptionLayout = llDescriptionLayout;
    this.llDirectorLayout = llDirectorLayout;
    this.llDirectorTelLayout = llDirectorTelLayout;
    this.llLastVersionLayout = llLastVersionLayout;
    this.llSupportGroupLayout = llSupportGroupLayout;
    this.rcLayout = rcLayout;
    this.recyclerviewApps = recyclerviewApps;
    this.rlAppDetailsIconLayout = rlAppDetailsIconLayout;
    this.rlAppDetailsImgLayout = rlAppDetailsImgLayout;
    this.rlDetailsTopLayout = rlDetailsTopLayout;
    this.rlTitleAndRemoveLayout = rlTitleAndRemoveLayout;
    this.scrollview = scrollview;
    this.textView4 = textView4;
    this.titleBar = titleBar;
    this.tvAppDescribeData = tvAppDescribeData;
    this.tvAppDescribeTitle = tvAppDescribeTitle;
    this.tvAppDetailsTitle = tvAppDetailsTitle;
    this.tvAppFromData = tvAppFromData;
    this.tvAppLastVersionData = tvAppLastVersionData;
    this.tvAppListTitle = tvAppListTitle;
    this.tvAppTypeTitle = tvAppTypeTitle;
    this.tvAppVersionData = tvAppVersionData;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvDescriptionContentMore = tvDescriptionContentMore;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDirectorData = tvDirectorData;
    this.tvDirectorTelData = tvDirectorTelData;
    this.tvDirectorTelTitle = tvDirectorTelTitle;
    this.tvDirectorTitle = tvDirectorTitle;
    this.tvFirstUseTimeTitle = tvFirstUseTimeTitle;
    this.tvInstallationTimes = tvInstallationTimes;
    this.tvIntendedName = tvIntendedName;
    this.tvIntendedTitle = tvIntendedTitle;
    this.tvMajorTitle = tvMajorTitle;
    this.tvMessageTitle = tvMessageTitle;
    this.tvNewFunctionContent = tvNewFunctionContent;
    this.tvNewFunctionDate = tvNewFunctionDate;
    this.tvNewFunctionMore = tvNewFunctionMore;
    this.tvNewFunctionTitle = tvNewFunctionTitle;
    this.tvNewFunctionVersion = tvNewFunctionVersion;
    this.tvProgress = tvProgress;
    this.tvProviderName = tvProviderName;
    this.tvProviderTitle = tvProviderTitle;
    this.tvRankingName = tvRankingName;
    this.tvRankingTitle = tvRankingTitle;
    this.tvSupportGroupTitle = tvSupportGroupTitle;
    this.tvUserTime2 = tvUserTime2;
    this.vLineCenter = vLineCenter;
    this.vLineCenter2 = vLineCenter2;
    this.vProgressView = vProgressView;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Left abstract so the concrete binding decides how storing a new model marks bindings dirty and
   * triggers a rebind; callers should use this setter instead of writing mViewModel.
   */
  public abstract void setViewModel(WeiWoAppDetailsViewModel viewModel);

  /**
   * Returns the stored model as is, which is null until setViewModel has been called.
   */
  public WeiWoAppDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under the given parent. When attachToRoot is false, root only supplies
   * layout parameters and the caller must add getRoot() itself. Delegates with the default binding
   * component.
   */
  public static WeiwoActivityAppDetailsNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes inflateInternal returns the binding registered for
   * weiwo_activity_app_details_new; any other class there would throw ClassCastException.
   */
  @Deprecated
  public static WeiwoActivityAppDetailsNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (WeiwoActivityAppDetailsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_activity_app_details_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters until it is attached,
   * for example through setContentView(binding.getRoot()).
   */
  public static WeiwoActivityAppDetailsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAppDetailsNewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null and false returns the inflated tree detached; attachToRoot has to be false
    // because there is no parent to attach to.
    return (WeiwoActivityAppDetailsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_activity_app_details_new, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated layout, such as an activity's content view,
   * instead of inflating a new one, using the default component.
   */
  public static WeiwoActivityAppDetailsNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAppDetailsNewBinding bind(View view,
      Object component) {
    // Calls the base class's protected static bind helper with this layout id, which maps the
    // existing view tree into a new binding of the concrete type.
    return (WeiwoActivityAppDetailsNewBinding)bind(component, view, R.layout.weiwo_activity_app_details_new);
  }
}
