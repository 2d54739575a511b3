/*
 * Data binding for the weiwo_activity_factor_validate layout: it keeps final references to the
 * layout's views plus the WeiWoFactorValidateViewModel layout variable. Callers get instances from
 * the static inflate and bind factories, which go through ViewDataBinding to create the concrete
 * subclass. The protected constructor only stores the views that subclass has already found in the
 * inflated tree. setViewModel is abstract, so the subclass stores mViewModel and refreshes the
 * bound expressions, and getViewModel just reads that field.
 */
package com.evberia.module.weiwo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel;

public abstract class WeiwoActivityFactorValidateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView IvArrowDown;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivLeftValidate;

  @NonNull
  public final ImageView ivOneClickLogin;

  @NonNull
  public final LinearLayout llOneClickLogin;

  @NonNull
  public final RelativeLayout rlTitleBarLayout;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvBottomOneClickLoginText;

  @NonNull
  public final TextView tvExplainThree;

  @NonNull
  public final TextView tvExplainTop;

  @NonNull
  public final TextView tvExplainTwo;

  @NonNull
  public final TextView tvGetOtherCodeWay;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNewFunctionMore;

  @NonNull
  public final TextView tvNoTodoDataBg;

  @NonNull
  public final TextView tvOneClickLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvReacquire;

  @NonNull
  public final View view5;

  /**
   * Holds the bound layout variable; it stays null until setViewModel is called, so getViewModel
   * returns null before then.
   */
  @Bindable
  protected WeiWoFactorValidateViewModel mViewModel;

  /**
   * The subclass passes the views it located in the inflated layout, and _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected WeiwoActivityFactorValidateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView IvArrowDown, Button btnSubmit, CheckBox checkBox,
      EditText editText, ImageView ivLeftValidate, ImageView ivOneClickLogin,
      LinearLayout llOneClickLogin, RelativeLayout rlTitleBarLayout, TextView textView6,
      TextView textView7, WeiWoCustomTitleBar titleBar, TextView tvBottomOneClickLoginText,
      TextView tvExplainThree, TextView tvExplainTop, TextView tvExplainTwo,
      TextView tvGetOtherCodeWay, TextView tvManager, TextView tvNewFunctionMore,
      TextView tvNoTodoDataBg, TextView tvOneClickLogin, TextView tvPhone, TextView tvPhoneTitle,
      TextView tvReacquire, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IvArrowDown = IvArrowDown;
    this.btnSubmit = btnSubmit;
    this.checkBox = checkBox;
    this.editText = editText;
    this.ivLeftValidate = ivLeftValidate;
    this.ivOneClickLogin = ivOneClickLogin;
    this.llOneClickLogin = llOneClickLogin;
    this.rlTitleBarLayout = rlTitleBarLayout;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.titleBar = titleBar;
    this.tvBottomOneClickLoginText = tvBottomOneClickLoginText;
    this.tvExplainThree = tvExplainThree;
    this.tvExplainTop = tvExplainTop;
    this.tvExplainTwo = tvExplainTwo;
    this.tvGetOtherCodeWay = tvGetOtherCodeWay;
    this.tvManager = tvManager;
    this.tvNewFunctionMore = tvNewFunctionMore;
    this.tvNoTodoDataBg = tvNoTodoDataBg;
    this.tvOneClickLogin = tvOneClickLogin;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvReacquire = tvReacquire;
    this.view5 = view5;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind of the layout expressions;
   * passing null clears the variable.
   */
  public abstract void setViewModel(@Nullable WeiWoFactorValidateViewModel viewModel);

  @Nullable
  public WeiWoFactorValidateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityFactorValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the binding component registered through DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityFactorValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout params. Either way the binding wraps the inflated layout's root view.
    return ViewDataBinding.<WeiwoActivityFactorValidateBinding>inflateInternal(inflater, R.layout.weiwo_activity_factor_validate, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityFactorValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached; the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityFactorValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityFactorValidateBinding>inflateInternal(inflater, R.layout.weiwo_activity_factor_validate, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, such as one set through setContentView,
   * without inflating it again.
   */
  public static WeiwoActivityFactorValidateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityFactorValidateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding from the layout id, and the cast holds because that id
    // belongs to this layout, so view must be the root of weiwo_activity_factor_validate.
    return (WeiwoActivityFactorValidateBinding)bind(component, view, R.layout.weiwo_activity_factor_validate);
  }
}
