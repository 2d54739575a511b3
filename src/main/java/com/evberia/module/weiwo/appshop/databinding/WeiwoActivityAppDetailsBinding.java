/*
 * Declares the typed binding for the weiwo_activity_app_details layout. It holds final references
 * to that layout's views, including buttons, a ProgressButton, a DownLoadProgressBar, a
 * CustomScrollView, a JustifyTextView, the title bar, an image RecyclerView and many TextViews and
 * container layouts, plus a WeiWoAppDetailsViewModel. A subclass passes every view to the
 * constructor once and implements setViewModel, and code using the binding reads the views through
 * the public fields instead of looking them up. The static inflate overloads create the layout and
 * bind wraps an existing view; each ends in ViewDataBinding with the weiwo_activity_app_details
 * layout ID and uses DataBindingUtil's default component when none is given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evberia.module.weiwo.base.widget.ProgressButton;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.base.widget.downloadProgressBar.DownLoadProgressBar;

public abstract class WeiwoActivityAppDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appDetailsImgRecyclerview;

  @NonNull
  public final Button btnOpenOrDownloadApp;

  @NonNull
  public final Button btnStartApp;

  /**
   * The field types ProgressButton and DownLoadProgressBar come from the base widget package; the
   * declared type decides which methods callers can reach without a cast.
   */
  @NonNull
  public final ProgressButton buttonProgressGreen;

  @NonNull
  public final CardView cardviewAppDetailsIconLayout;

  @NonNull
  public final ConstraintLayout clDataLayout;

  @NonNull
  public final DownLoadProgressBar downloadProgressBar;

  @NonNull
  public final ImageView ivAppDetailsIcon;

  @NonNull
  public final LinearLayout llAppDescribeLayout;

  @NonNull
  public final LinearLayout llAppDetailsDataLayout;

  @NonNull
  public final LinearLayout llAppDetailsTextDataLayout;

  @NonNull
  public final LinearLayout llAppFromLayout;

  @NonNull
  public final LinearLayout llAppVersionLayout;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llDescriptionLayout;

  @NonNull
  public final LinearLayout llDirectorLayout;

  @NonNull
  public final LinearLayout llLastVersionLayout;

  @NonNull
  public final RelativeLayout rlAppDetailsIconLayout;

  @NonNull
  public final RelativeLayout rlAppDetailsImgLayout;

  @NonNull
  public final RelativeLayout rlDetailsTopLayout;

  @NonNull
  public final RelativeLayout rlTitleAndRemoveLayout;

  /**
   * Typed as CustomScrollView rather than a platform scroll view, so that class's own methods are
   * reachable directly.
   */
  @NonNull
  public final CustomScrollView scrollview;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  /**
   * Typed as JustifyTextView rather than TextView, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final JustifyTextView tvAppDescribeData;

  @NonNull
  public final TextView tvAppDescribeTitle;

  @NonNull
  public final TextView tvAppDetailsTitle;

  @NonNull
  public final TextView tvAppFromData;

  @NonNull
  public final TextView tvAppLastVersionData;

  @NonNull
  public final TextView tvAppTypeTitle;

  @NonNull
  public final TextView tvAppVersionData;

  @NonNull
  public final TextView tvDescriptionContent;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDirectorData;

  @NonNull
  public final TextView tvDirectorTitle;

  @NonNull
  public final TextView tvFirstUseTimeTitle;

  @NonNull
  public final TextView tvInstallationTimes;

  @NonNull
  public final TextView tvMajorTitle;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvProviderTitle;

  @NonNull
  public final TextView tvRankingTitle;

  @NonNull
  public final TextView tvUserTime2;

  /**
   * Declared as a plain View, so only View methods are available on it unless the caller casts.
   */
  @NonNull
  public final View vLineCenter;

  @Bindable
  protected WeiWoAppDetailsViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields, and each is assigned to the field of the
   * same name. Many of them share the TextView or LinearLayout type, so two views passed in
   * swapped positions would still compile but would leave the fields pointing at the wrong views.
   */
  protected WeiwoActivityAppDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appDetailsImgRecyclerview, Button btnOpenOrDownloadApp,
      Button btnStartApp, ProgressButton buttonProgressGreen, CardView cardviewAppDetailsIconLayout,
      ConstraintLayout clDataLayout, DownLoadProgressBar downloadProgressBar,
      ImageView ivAppDetailsIcon, LinearLayout llAppDescribeLayout,
      LinearLayout llAppDetailsDataLayout, LinearLayout llAppDetailsTextDataLayout,
      LinearLayout llAppFromLayout, LinearLayout llAppVersionLayout, LinearLayout llContentLayout,
      LinearLayout llDescriptionLayout, LinearLayout llDirectorLayout,
      LinearLayout llLastVersionLayout, RelativeLayout rlAppDetailsIconLayout,
      RelativeLayout rlAppDetailsImgLayout, RelativeLayout rlDetailsTopLayout,
      RelativeLayout rlTitleAndRemoveLayout, CustomScrollView scrollview, TextView textView4,
      WeiWoCustomTitleBar titleBar, JustifyTextView tvAppDescribeData, TextView tvAppDescribeTitle,
      TextView tvAppDetailsTitle, TextView tvAppFromData, TextView tvAppLastVersionData,
      TextView tvAppTypeTitle, TextView tvAppVersionData, TextView tvDescriptionContent,
      TextView tvDescriptionTitle, TextView tvDirectorData, TextView tvDirectorTitle,
      TextView tvFirstUseTimeTitle, TextView tvInstallationTimes, TextView tvMajorTitle,
      TextView tvMessageTitle, TextView tvProviderName, TextView tvProviderTitle,
      TextView tvRankingTitle, TextView tvUserTime2, View vLineCenter) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailsImgRecyclerview = appDetailsImgRecyclerview;
    this.btnOpenOrDownloadApp = btnOpenOrDownloadApp;
    this.btnStartApp = btnStartApp;
    this.buttonProgressGreen = buttonProgressGreen;
    this.cardviewAppDetailsIconLayout = cardviewAppDetailsIconLayout;
    this.clDataLayout = clDataLayout;
    this.downloadProgressBar = downloadProgressBar;
    this.ivAppDetailsIcon = ivAppDetailsIcon;
    this.llAppDescribeLayout = llAppDescribeLayout;
    this.llAppDetailsDataLayout = llAppDetailsDataLayout;
    this.llAppDetailsTextDataLayout = llAppDetailsTextDataLayout;
    this.llAppFromLayout = llAppFromLayout;
    this.llAppVersionLayout = llAppVersionLayout;
    this.llContentLayout = llContentLayout;
    this.llDescriptionLayout = llDescriptionLayout;
    this.llDirectorLayout = llDirectorLayout;
    this.llLastVersionLayout = llLastVersionLayout;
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
    this.tvAppTypeTitle = tvAppTypeTitle;
    this.tvAppVersionData = tvAppVersionData;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDirectorData = tvDirectorData;
    this.tvDirectorTitle = tvDirectorTitle;
    this.tvFirstUseTimeTitle = tvFirstUseTimeTitle;
    this.tvInstallationTimes = tvInstallationTimes;
    this.tvMajorTitle = tvMajorTitle;
    this.tvMessageTitle = tvMessageTitle;
    this.tvProviderName = tvProviderName;
    this.tvProviderTitle = tvProviderTitle;
    this.tvRankingTitle = tvRankingTitle;
    this.tvUserTime2 = tvUserTime2;
    this.vLineCenter = vLineCenter;
  }

  /**
   * The subclass implements this and decides whether setting the model marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WeiWoAppDetailsViewModel viewModel);

  @Nullable
  public WeiWoAppDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true and root is not null, the inflated
   * layout is added to root.
   */
  @NonNull
  public static WeiwoActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates weiwo_activity_app_details and returns its
   * binding, and the type argument casts it to this type.
   */
  @NonNull
  @Deprecated
  public static WeiwoActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityAppDetailsBinding>inflateInternal(inflater, R.layout.weiwo_activity_app_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static WeiwoActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityAppDetailsBinding>inflateInternal(inflater, R.layout.weiwo_activity_app_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, for example one set through setContentView; the view
   * must be the root of weiwo_activity_app_details.
   */
  public static WeiwoActivityAppDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because bind looks up the binding for the weiwo_activity_app_details
   * layout ID passed here.
   */
  @Deprecated
  public static WeiwoActivityAppDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WeiwoActivityAppDetailsBinding)bind(component, view, R.layout.weiwo_activity_app_details);
  }
}
