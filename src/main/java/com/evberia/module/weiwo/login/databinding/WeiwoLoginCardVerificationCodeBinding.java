/*
 * Gives typed access to the views of the weiwo_login_card_verification_code layout and holds the
 * WeiWoCardVerificationCodeViewModel bound to it. Every static inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id,
 * using the default component when none is given. The object returned is the concrete binding the
 * runtime creates for the layout. Callers then pass a model to the subclass's setViewModel, and
 * getViewModel reads back the field that method writes.
 */
package com.evberia.module.weiwo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel;

public abstract class WeiwoLoginCardVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginByVerificationCode;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivUserNameIcon;

  @NonNull
  public final ImageView ivVerificationCodeIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvGetVerificationCode;

  @Bindable
  protected WeiWoCardVerificationCodeViewModel mViewModel;

  /**
   * The subclass passes in the views it has already mapped, in parameter order, plus its
   * observable field count, which is 0 in the Impl.
   */
  protected WeiwoLoginCardVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLoginByVerificationCode, EditText etUserName,
      EditText etVerificationCode, ImageView ivUserNameIcon, ImageView ivVerificationCodeIcon,
      View line1, View line2, TextView tvGetVerificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginByVerificationCode = btnLoginByVerificationCode;
    this.etUserName = etUserName;
    this.etVerificationCode = etVerificationCode;
    this.ivUserNameIcon = ivUserNameIcon;
    this.ivVerificationCodeIcon = ivVerificationCodeIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.tvGetVerificationCode = tvGetVerificationCode;
  }

  /**
   * The generated subclass stores the model, sets a dirty bit and schedules a rebind, so click
   * handlers change on the next binding pass.
   */
  public abstract void setViewModel(@Nullable WeiWoCardVerificationCodeViewModel viewModel);

  @Nullable
  public WeiWoCardVerificationCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root provides layout parameters in both cases; the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static WeiwoLoginCardVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is handed on unchanged with this layout's id.
   */
  @NonNull
  @Deprecated
  public static WeiwoLoginCardVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoLoginCardVerificationCodeBinding>inflateInternal(inflater, R.layout.weiwo_login_card_verification_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the view is neither attached nor given a parent's layout parameters.
   */
  @NonNull
  public static WeiwoLoginCardVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoLoginCardVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoLoginCardVerificationCodeBinding>inflateInternal(inflater, R.layout.weiwo_login_card_verification_code, null, false, component);
  }

  /**
   * view must be the root of an already inflated weiwo_login_card_verification_code layout;
   * nothing new is inflated.
   */
  public static WeiwoLoginCardVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoLoginCardVerificationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (WeiwoLoginCardVerificationCodeBinding)bind(component, view, R.layout.weiwo_login_card_verification_code);
  }
}
