package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoChangePasswordViewModel;

/**
 * Holds the views of weiwo_activity_change_password: the title bar, the old, new and repeated
 * password fields and the submit button. Each public field is set once in the constructor.
 */
public abstract class WeiwoActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @Bindable
  protected WeiWoChangePasswordViewModel mViewModel;

  protected WeiwoActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etConfirmPassword,
      EditText etNewPassword,
      EditText etOldPassword,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoChangePasswordViewModel viewModel);

  @Nullable
  public WeiWoChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityChangePasswordBinding>inflateInternal(inflater, R.layout.weiwo_activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityChangePasswordBinding>inflateInternal(inflater, R.layout.weiwo_activity_change_password, null, false, component);
  }

  public static WeiwoActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityChangePasswordBinding)bind(component, view, R.layout.weiwo_activity_change_password);
  }
}
