/*
 * Abstract binding for the weiwo_activity_gesture_login layout: it exposes 21 of the layout's
 * widgets as final fields, keeps a bindable WeiWoGestureLoginViewModel, and offers static inflate
 * and bind factories. All factories hand R.layout.weiwo_activity_gesture_login to ViewDataBinding,
 * which builds the concrete subclass. That subclass passes the located views through the protected
 * constructor and implements setViewModel. Only two rows, rlFaceLoginLayout and
 * rlChangeGestureLoginSelect, get click listeners from the subclass; the other widgets are exposed
 * for the activity to use directly.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel;

public abstract class WeiwoActivityGestureLoginBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFaceLayout;

  @NonNull
  public final CardView cardGestureLoginLayout;

  @NonNull
  public final ImageView ivChangeFaceLoginLeftIcon;

  @NonNull
  public final ImageView ivChangeFaceLoginSelectItemRight;

  @NonNull
  public final ImageView ivChangeGestureLoginLeftIcon;

  @NonNull
  public final ImageView ivChangeGestureLoginSelectItemRight;

  @NonNull
  public final ImageView ivFaceLoginLeftIcon;

  @NonNull
  public final ImageView ivGestureLoginLeftIcon;

  @NonNull
  public final RelativeLayout rlChangeFaceLoginSelect;

  /**
   * Clicks on this row reach the view model's chengeGestureLogin once a view model is bound.
   */
  @NonNull
  public final RelativeLayout rlChangeGestureLoginSelect;

  /**
   * Clicks on this row reach the view model's faceLogin once a view model is bound.
   */
  @NonNull
  public final RelativeLayout rlFaceLoginLayout;

  @NonNull
  public final RelativeLayout rlGestureLoginLayout;

  /**
   * Neither switch is bound to the view model here; any checked-state handling must be attached by
   * the code using this binding.
   */
  @NonNull
  public final Switch switchFaceLoginSelect;

  @NonNull
  public final Switch switchGestureLoginSelect;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvChangeFaceLoginTitle;

  @NonNull
  public final TextView tvChangeGestureLoginTitle;

  @NonNull
  public final TextView tvFaceLoginTitle;

  @NonNull
  public final TextView tvGestureLoginTitle;

  @NonNull
  public final View vGestureLoginLine1;

  @NonNull
  public final View vLine1;

  /**
   * Stays null until setViewModel runs; while it is null the two clickable rows have no listener.
   */
  @Bindable
  protected WeiWoGestureLoginViewModel mViewModel;

  /**
   * Receives the views in exactly this parameter order; the subclass reads each one from its own
   * slot in the bindings array, so the two orders must agree.
   */
  protected WeiwoActivityGestureLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardFaceLayout, CardView cardGestureLoginLayout,
      ImageView ivChangeFaceLoginLeftIcon, ImageView ivChangeFaceLoginSelectItemRight,
      ImageView ivChangeGestureLoginLeftIcon, ImageView ivChangeGestureLoginSelectItemRight,
      ImageView ivFaceLoginLeftIcon, ImageView ivGestureLoginLeftIcon,
      RelativeLayout rlChangeFaceLoginSelect, RelativeLayout rlChangeGestureLoginSelect,
      RelativeLayout rlFaceLoginLayout, RelativeLayout rlGestureLoginLayout,
      Switch switchFaceLoginSelect, Switch switchGestureLoginSelect,
      WeiWoCustomTitleBar titleBar, TextView tvChangeFaceLoginTitle,
      TextView tvChangeGestureLoginTitle, TextView tvFaceLoginTitle, TextView tvGestureLoginTitle,
      View vGestureLoginLine1, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFaceLayout = cardFaceLayout;
    this.cardGestureLoginLayout = cardGestureLoginLayout;
    this.ivChangeFaceLoginLeftIcon = ivChangeFaceLoginLeftIcon;
    this.ivChangeFaceLoginSelectItemRight = ivChangeFaceLoginSelectItemRight;
    this.ivChangeGestureLoginLeftIcon = ivChangeGestureLoginLeftIcon;
    this.ivChangeGestureLoginSelectItemRight = ivChangeGestureLoginSelectItemRight;
    this.ivFaceLoginLeftIcon = ivFaceLoginLeftIcon;
    this.ivGestureLoginLeftIcon = ivGestureLoginLeftIcon;
    this.rlChangeFaceLoginSelect = rlChangeFaceLoginSelect;
    this.rlChangeGestureLoginSelect = rlChangeGestureLoginSelect;
    this.rlFaceLoginLayout = rlFaceLoginLayout;
    this.rlGestureLoginLayout = rlGestureLoginLayout;
    this.switchFaceLoginSelect = switchFaceLoginSelect;
    this.switchGestureLoginSelect = switchGestureLoginSelect;
    this.titleBar = titleBar;
    this.tvChangeFaceLoginTitle = tvChangeFaceLoginTitle;
    this.tvChangeGestureLoginTitle = tvChangeGestureLoginTitle;
    this.tvFaceLoginTitle = tvFaceLoginTitle;
    this.tvGestureLoginTitle = tvGestureLoginTitle;
    this.vGestureLoginLine1 = vGestureLoginLine1;
    this.vLine1 = vLine1;
  }

  /**
   * Implemented by the subclass, which stores the value, sets a dirty bit and queues a rebind;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable WeiWoGestureLoginViewModel viewModel);

  @Nullable
  public WeiWoGestureLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the four-argument overload is deprecated
    // for direct calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeiwoActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WeiwoActivityGestureLoginBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching to root only when attachToRoot is true, and
    // returns the binding made for the new views.
    return (WeiwoActivityGestureLoginBinding)ViewDataBinding.<WeiwoActivityGestureLoginBinding>inflateInternal(inflater, R.layout.weiwo_activity_gesture_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WeiwoActivityGestureLoginBinding)ViewDataBinding.<WeiwoActivityGestureLoginBinding>inflateInternal(inflater, R.layout.weiwo_activity_gesture_login, null, false, component);
  }

  @Deprecated
  public static WeiwoActivityGestureLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the binding machinery choose the matching implementation for the given
    // view.
    return (WeiwoActivityGestureLoginBinding)bind(component, view, R.layout.weiwo_activity_gesture_login);
  }
}
