/*
 * Exposes typed references to the views of the weiwo_fragment_mine layout and keeps a
 * WeiWoMineViewModel. The views include a button, cards, icons, row layouts, a title bar, text
 * fields and plain views. A concrete subclass passes the found views into the protected
 * constructor, which stores each one in a final field, and it also implements setViewModel.
 * Callers get an instance only through the static inflate and bind overloads, which give the
 * library this layout resource and a binding component.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel;

public abstract class WeiwoFragmentMineBinding extends ViewDataBinding {
  /**
   * Each field from here to vLine1 is assigned once in the constructor. Arguments match parameters
   * by position, not by name, so adding a view needs a field, a parameter and an assignment in
   * matching places.
   */
  public final Button btnLoginByPassword;

  /**
   * The three card fields use androidx.cardview CardView, so this class needs that library to
   * compile.
   */
  public final CardView cardBottomLayout;

  public final CardView cardSelectActionLayout;

  public final CardView cardUserDataLayout;

  /**
   * The sixteen ImageView parameters share one type, so swapping two of them in the constructor
   * still compiles but binds the wrong views.
   */
  public final ImageView ivAboutIcon;

  public final ImageView ivAboutItemRight;

  public final ImageView ivChangePasswordLeftIcon;

  public final ImageView ivExit;

  public final ImageView ivFinishSelectItemRight;

  public final ImageView ivHelpIcon;

  public final ImageView ivHelpItemRight;

  public final ImageView ivIvOneClickLoginItemRight;

  public final ImageView ivNoticeIconItemRight;

  public final ImageView ivNoticeLeftIcon;

  public final ImageView ivOneClickLoginLeftIcon;

  public final ImageView ivSettingIcon;

  public final ImageView ivSettingItemRight;

  public final ImageView ivUserIcon;

  public final ImageView ivWaitLeftIcon;

  public final ImageView ivWaitSelectItemRight;

  /**
   * Typed as RelativeLayout, so callers get its methods without a cast.
   */
  public final RelativeLayout rlAboutSelect;

  public final RelativeLayout rlChangePasswordLayout;

  public final RelativeLayout rlHelpLayout;

  public final RelativeLayout rlNoticeSelect;

  public final RelativeLayout rlOneClickLoginLayout;

  public final RelativeLayout rlSettingSelect;

  public final RelativeLayout rlUserNameLayout;

  public final RelativeLayout rlWaitSelect;

  /**
   * The same WeiWoCustomTitleBar type that the activity bindings in this package hold.
   */
  public final WeiWoCustomTitleBar titleBar;

  /**
   * The eleven TextView parameters share one type, so their order is not checked at compile time.
   */
  public final TextView tvAboutTitle;

  public final TextView tvCorporation;

  public final TextView tvDepartment;

  public final TextView tvEmail;

  public final TextView tvFinishTitle;

  public final TextView tvHelpTitle;

  public final TextView tvNoticeTitle;

  public final TextView tvOneClickLoginTitle;

  public final TextView tvSettingTitle;

  public final TextView tvUsername;

  public final TextView tvWaitTitle;

  /**
   * Typed only as View, so these two expose no subclass methods without a cast.
   */
  public final View vHelpLine1;

  public final View vLine1;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected WeiWoMineViewModel mViewModel;

  /**
   * Takes 42 view arguments after _localFieldCount, which tells the base class how many observable
   * fields to watch.
   */
  protected WeiwoFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginByPassword, CardView cardBottomLayout, CardView cardSelectActionLayout,
      CardView cardUserDataLayout, ImageView ivAboutIcon, ImageView ivAboutItemRight,
      ImageView ivChangePasswordLeftIcon, ImageView ivExit, ImageView ivFinishSelectItemRight,
      ImageView ivHelpIcon, ImageView ivHelpItemRight, ImageView ivIvOneClickLoginItemRight,
      ImageView ivNoticeIconItemRight, ImageView ivNoticeLeftIcon,
      ImageView ivOneClickLoginLeftIcon, ImageView ivSettingIcon, ImageView ivSettingItemRight,
      ImageView ivUserIcon, ImageView ivWaitLeftIcon, ImageView ivWaitSelectItemRight,
      RelativeLayout rlAboutSelect, RelativeLayout rlChangePasswordLayout,
      RelativeLayout rlHelpLayout, RelativeLayout rlNoticeSelect,
      RelativeLayout rlOneClickLoginLayout, RelativeLayout rlSettingSelect,
      RelativeLayout rlUserNameLayout, RelativeLayout rlWaitSelect, WeiWoCustomTitleBar titleBar,
      TextView tvAboutTitle, TextView tvCorporation, TextView tvDepartment, TextView tvEmail,
      TextView tvFinishTitle, TextView tvHelpTitle, TextView tvNoticeTitle,
      TextView tvOneClickLoginTitle, TextView tvSettingTitle, TextView tvUsername,
      TextView tvWaitTitle, View vHelpLine1, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginByPassword = btnLoginByPassword;
    this.cardBottomLayout = cardBottomLayout;
    this.cardSelectActionLayout = cardSelectActionLayout;
    this.cardUserDataLayout = cardUserDataLayout;
    this.ivAboutIcon = ivAboutIcon;
    this.ivAboutItemRight = ivAboutItemRight;
    this.ivChangePasswordLeftIcon = ivChangePasswordLeftIcon;
    this.ivExit = ivExit;
    this.ivFinishSelectItemRight = ivFinishSelectItemRight;
    this.ivHelpIcon = ivHelpIcon;
    this.ivHelpItemRight = ivHelpItemRight;
    this.ivIvOneClickLoginItemRight = ivIvOneClickLoginItemRight;
    this.ivNoticeIconItemRight = ivNoticeIconItemRight;
    this.ivNoticeLeftIcon = ivNoticeLeftIcon;
    this.ivOneClickLoginLeftIcon = ivOneClickLoginLeftIcon;
    this.ivSettingIcon = ivSettingIcon;
    this.ivSettingItemRight = ivSettingItemRight;
    this.ivUserIcon = ivUserIcon;
    this.ivWaitLeftIcon = ivWaitLeftIcon;
    this.ivWaitSelectItemRight = ivWaitSelectItemRight;
    this.rlAboutSelect = rlAboutSelect;
    this.rlChangePasswordLayout = rlChangePasswordLayout;
    this.rlHelpLayout = rlHelpLayout;
    this.rlNoticeSelect = rlNoticeSelect;
    this.rlOneClickLoginLayout = rlOneClickLoginLayout;
    this.rlSettingSelect = rlSettingSelect;
    this.rlUserNameLayout = rlUserNameLayout;
    this.rlWaitSelect = rlWaitSelect;
    this.titleBar = titleBar;
    this.tvAboutTitle = tvAboutTitle;
    this.tvCorporation = tvCorporation;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvFinishTitle = tvFinishTitle;
    this.tvHelpTitle = tvHelpTitle;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOneClickLoginTitle = tvOneClickLoginTitle;
    this.tvSettingTitle = tvSettingTitle;
    this.tvUsername = tvUsername;
    this.tvWaitTitle = tvWaitTitle;
    this.vHelpLine1 = vHelpLine1;
    this.vLine1 = vLine1;
  }

  /**
   * The subclass decides what storing a model does; getViewModel only reads the field.
   */
  public abstract void setViewModel(WeiWoMineViewModel viewModel);

  public WeiWoMineViewModel getViewModel() {
    return mViewModel;
  }

  public static WeiwoFragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoFragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout parameters, and the layout is also added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<WeiwoFragmentMineBinding>inflateInternal(inflater, R.layout.weiwo_fragment_mine, root, attachToRoot, component);
  }

  public static WeiwoFragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoFragmentMineBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the root has no container layout parameters and is attached nowhere.
    return ViewDataBinding.<WeiwoFragmentMineBinding>inflateInternal(inflater, R.layout.weiwo_fragment_mine, null, false, component);
  }

  public static WeiwoFragmentMineBinding bind(View view) {
    // view should already be inflated from weiwo_fragment_mine.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeiwoFragmentMineBinding bind(View view, Object component) {
    // The layout id selects which binding the library builds for view, and the cast narrows it to
    // this type.
    return (WeiwoFragmentMineBinding)bind(component, view, R.layout.weiwo_fragment_mine);
  }
}
