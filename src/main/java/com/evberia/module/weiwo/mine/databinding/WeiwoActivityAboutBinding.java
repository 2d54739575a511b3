/*
 * Holds the typed view references and the bound WeiWoAboutViewModel for the weiwo_activity_about
 * layout, plus static helpers that either inflate that layout or attach to a view that already
 * exists. The constructor only stores the views it is given. Being abstract, a concrete subclass
 * must supply those views and implement setViewModel. Every inflate overload ends in
 * inflateInternal and both bind overloads end in ViewDataBinding.bind, using either the default
 * DataBindingComponent or the component passed in.
 */
package com.evberia.module.weiwo.mine.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoAboutViewModel;

public abstract class WeiwoActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBgAboutTop;

  @NonNull
  public final ImageView ivCheckUpdateItemRight;

  @NonNull
  public final ImageView ivCheckUpdateLeftIcon;

  @NonNull
  public final ImageView ivIntroductionItemRight;

  @NonNull
  public final ImageView ivIntroductionLeftIcon;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivLogoHead;

  @NonNull
  public final ImageView ivQrcodeItemRight;

  @NonNull
  public final ImageView ivQrcodeLeftIcon;

  @NonNull
  public final ImageView ivReleaseNotesItemRight;

  @NonNull
  public final ImageView ivReleaseNotesLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivRightIconTwo;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RelativeLayout rlCheckUpdateSelect;

  @NonNull
  public final RelativeLayout rlIntroductionLaypot;

  @NonNull
  public final RelativeLayout rlQrcodeLayout;

  @NonNull
  public final RelativeLayout rlReleaseNotesLayout;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvCheckUpdateTitle;

  @NonNull
  public final TextView tvIntroductionTitle;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvQrcodeTitle;

  @NonNull
  public final TextView tvReleaseNotesTitle;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final View vCheckUpdateLine1;

  @NonNull
  public final View vIntroductionLine1;

  @NonNull
  public final View vQrcodeLine1;

  @NonNull
  public final View vReleaseNotesLine1;

  @Bindable
  protected WeiWoAboutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; every view
   * argument is stored unchanged in the final field of the same name.
   */
  protected WeiwoActivityAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBgAboutTop, ImageView ivCheckUpdateItemRight,
      ImageView ivCheckUpdateLeftIcon, ImageView ivIntroductionItemRight,
      ImageView ivIntroductionLeftIcon, ImageView ivLeftIcon, ImageView ivLogoHead,
      ImageView ivQrcodeItemRight, ImageView ivQrcodeLeftIcon, ImageView ivReleaseNotesItemRight,
      ImageView ivReleaseNotesLeftIcon, ImageView ivRightIcon, ImageView ivRightIconTwo,
      LinearLayout llContentLayout, RelativeLayout rlCheckUpdateSelect,
      RelativeLayout rlIntroductionLaypot, RelativeLayout rlQrcodeLayout,
      RelativeLayout rlReleaseNotesLayout, RelativeLayout rlRootLayout,
      RelativeLayout rlTitleLayout, TextView tvCheckUpdateTitle, TextView tvIntroductionTitle,
      TextView tvMeetingTitle, TextView tvQrcodeTitle, TextView tvReleaseNotesTitle,
      TextView tvRightText, View vCheckUpdateLine1, View vIntroductionLine1,
      View vQrcodeLine1, View vReleaseNotesLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBgAboutTop = btnBgAboutTop;
    this.ivCheckUpdateItemRight = ivCheckUpdateItemRight;
    this.ivCheckUpdateLeftIcon = ivCheckUpdateLeftIcon;
    this.ivIntroductionItemRight = ivIntroductionItemRight;
    this.ivIntroductionLeftIcon = ivIntroductionLeftIcon;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLogoHead = ivLogoHead;
    this.ivQrcodeItemRight = ivQrcodeItemRight;
    this.ivQrcodeLeftIcon = ivQrcodeLeftIcon;
    this.ivReleaseNotesItemRight = ivReleaseNotesItemRight;
    this.ivReleaseNotesLeftIcon = ivReleaseNotesLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.ivRightIconTwo = ivRightIconTwo;
    this.llContentLayout = llContentLayout;
    this.rlCheckUpdateSelect = rlCheckUpdateSelect;
    this.rlIntroductionLaypot = rlIntroductionLaypot;
    this.rlQrcodeLayout = rlQrcodeLayout;
    this.rlReleaseNotesLayout = rlReleaseNotesLayout;
    this.rlRootLayout = rlRootLayout;
    this.rlTitleLayout = rlTitleLayout;
    this.tvCheckUpdateTitle = tvCheckUpdateTitle;
    this.tvIntroductionTitle = tvIntroductionTitle;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvQrcodeTitle = tvQrcodeTitle;
    this.tvReleaseNotesTitle = tvReleaseNotesTitle;
    this.tvRightText = tvRightText;
    this.vCheckUpdateLine1 = vCheckUpdateLine1;
    this.vIntroductionLine1 = vIntroductionLine1;
    this.vQrcodeLine1 = vQrcodeLine1;
    this.vReleaseNotesLine1 = vReleaseNotesLine1;
  }

  /**
   * Abstract, so each concrete subclass defines how a new view model reaches mViewModel and the
   * views.
   */
  public abstract void setViewModel(@Nullable WeiWoAboutViewModel viewModel);

  /**
   * Returns the stored view model without running any pending bindings.
   */
  public WeiWoAboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true the inflated tree is
    // added to root, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses R.layout.weiwo_activity_about; the type argument sets the binding
    // class that inflateInternal returns.
    return ViewDataBinding.<WeiwoActivityAboutBinding>inflateInternal(inflater, R.layout.weiwo_activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<WeiwoActivityAboutBinding>inflateInternal(inflater, R.layout.weiwo_activity_about, null, false, component);
  }

  public static WeiwoActivityAboutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from weiwo_activity_about; passing the layout id lets
    // ViewDataBinding choose the binding class that matches it.
    return (WeiwoActivityAboutBinding)bind(component, view, R.layout.weiwo_activity_about);
  }
}
