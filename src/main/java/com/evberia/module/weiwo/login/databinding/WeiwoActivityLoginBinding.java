package com.evberia.module.weiwo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.base.widget.GestureLockViewGroup;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel;

/**
 * Holds the views of weiwo_activity_login: the login-way pager, the gesture lock, the login-way
 * tabs with their indicators and the one-click login entry. Each public field is set once in the
 * constructor.
 */
public abstract class WeiwoActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final View indicator0;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final ImageView ivMeetinngIcon;

  @NonNull
  public final ImageView ivPasswordIcon;

  @NonNull
  public final ImageView ivVerificationIcon;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final LinearLayout llOneClickLogin;

  @NonNull
  public final GestureLockViewGroup lockView;

  @NonNull
  public final ViewPager loginWayWiewpager;

  @NonNull
  public final RelativeLayout rlGestureLayout;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvLoginOtherWay;

  @NonNull
  public final TextView tvMeetingIndexTitle;

  @NonNull
  public final TextView tvPasswordIndexTitle;

  @NonNull
  public final TextView tvVerificationIndexTitle;

  @Bindable
  protected WeiWoLoginViewModel mViewModel;

  protected WeiwoActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomLayout,
      View indicator0,
      View indicator1,
      View indicator2,
      ImageView ivMeetinngIcon,
      ImageView ivPasswordIcon,
      ImageView ivVerificationIcon,
      LinearLayout llLoginTips,
      LinearLayout llOneClickLogin,
      GestureLockViewGroup lockView,
      ViewPager loginWayWiewpager,
      RelativeLayout rlGestureLayout,
      RelativeLayout rlRootLayout,
      TextView tvLoginOtherWay,
      TextView tvMeetingIndexTitle,
      TextView tvPasswordIndexTitle,
      TextView tvVerificationIndexTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomLayout = clBottomLayout;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.ivMeetinngIcon = ivMeetinngIcon;
    this.ivPasswordIcon = ivPasswordIcon;
    this.ivVerificationIcon = ivVerificationIcon;
    this.llLoginTips = llLoginTips;
    this.llOneClickLogin = llOneClickLogin;
    this.lockView = lockView;
    this.loginWayWiewpager = loginWayWiewpager;
    this.rlGestureLayout = rlGestureLayout;
    this.rlRootLayout = rlRootLayout;
    this.tvLoginOtherWay = tvLoginOtherWay;
    this.tvMeetingIndexTitle = tvMeetingIndexTitle;
    this.tvPasswordIndexTitle = tvPasswordIndexTitle;
    this.tvVerificationIndexTitle = tvVerificationIndexTitle;
  }

  public abstract void setViewModel(@Nullable WeiWoLoginViewModel viewModel);

  @Nullable
  public WeiWoLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityLoginBinding>inflateInternal(inflater, R.layout.weiwo_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityLoginBinding>inflateInternal(inflater, R.layout.weiwo_activity_login, null, false, component);
  }

  public static WeiwoActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityLoginBinding)bind(component, view, R.layout.weiwo_activity_login);
  }
}
