/*
 * Gives typed access to the views of the weiwo_login_card_password layout and holds the
 * WeiWoCardPasswordViewModel bound to it. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. They
 * pass the default component when the caller gives none, so what comes back is the concrete
 * binding the data binding runtime creates for that layout. Callers then hand a model to
 * setViewModel, which the subclass implements. getViewModel only reads the protected field that
 * the subclass writes.
 */
package com.evberia.module.weiwo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel;

public abstract class WeiwoLoginCardPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginByPassword;

  @NonNull
  public final CheckBox cbAutomaticLogin;

  @NonNull
  public final CheckBox cbRememberPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivAccountPhoneIcon;

  @NonNull
  public final ImageView ivPasswordIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView oneClickLogin;

  @NonNull
  public final RelativeLayout rlBottpmLayout;

  @NonNull
  public final TextView tvForgetPassword;

  @Bindable
  protected WeiWoCardPasswordViewModel mViewModel;

  /**
   * Receives each view already looked up by the subclass, in parameter order. _localFieldCount is
   * the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected WeiwoLoginCardPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginByPassword, CheckBox cbAutomaticLogin, CheckBox cbRememberPassword,
      EditText etPassword, EditText etUsername, ImageView ivAccountPhoneIcon,
      ImageView ivPasswordIcon, View line1, View line2, TextView oneClickLogin,
      RelativeLayout rlBottpmLayout, TextView tvForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginByPassword = btnLoginByPassword;
    this.cbAutomaticLogin = cbAutomaticLogin;
    this.cbRememberPassword = cbRememberPassword;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivAccountPhoneIcon = ivAccountPhoneIcon;
    this.ivPasswordIcon = ivPasswordIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.oneClickLogin = oneClickLogin;
    this.rlBottpmLayout = rlBottpmLayout;
    this.tvForgetPassword = tvForgetPassword;
  }

  /**
   * The generated subclass stores the model, marks the binding dirty and schedules a rebind, so
   * the click listeners follow the new model on the next pass rather than at once.
   */
  public abstract void setViewModel(@Nullable WeiWoCardPasswordViewModel viewModel);

  @Nullable
  public WeiWoCardPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * LayoutInflater uses root for layout parameters either way, but adds the inflated view to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static WeiwoLoginCardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; it is passed on unchanged to inflateInternal together with this
   * layout's id.
   */
  @NonNull
  @Deprecated
  public static WeiwoLoginCardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoLoginCardPasswordBinding>inflateInternal(inflater, R.layout.weiwo_login_card_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static WeiwoLoginCardPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoLoginCardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoLoginCardPasswordBinding>inflateInternal(inflater, R.layout.weiwo_login_card_password, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated weiwo_login_card_password layout rather
   * than inflating a new one.
   */
  public static WeiwoLoginCardPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoLoginCardPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is keyed by this layout id, so the binding it creates is one for
    // this layout.
    return (WeiwoLoginCardPasswordBinding)bind(component, view, R.layout.weiwo_login_card_password);
  }
}
