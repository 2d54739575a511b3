/*
 * Declares the country-contacts fragment binding, which exposes five views of
 * weiwo_fragment_country_contacts as final fields and keeps the bindable
 * WeiWoContactsCountryViewModel. A subclass passes the views it has located to the protected
 * constructor, which stores them after the base class is set up. Callers then read the fields
 * directly and reach the model through getViewModel, and the static inflate and bind methods
 * return bindings typed as this class.
 */
package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoContactsCountryViewModel;

public abstract class WeiwoFragmentCountryContactsBinding extends ViewDataBinding {
  /**
   * The five view fields are assigned once in the constructor, so references that callers keep
   * stay valid for the binding's lifetime.
   */
  @NonNull
    public final ImageView ivRoundDot;
  @NonNull
    public final RelativeLayout llDeptNavigationLayout;
  @NonNull
    public final LinearLayout llTitleLayout;
  @NonNull
    public final RecyclerView recyclerDeptNavigation;
  @NonNull
    public final RecyclerView recyclerview;
  /**
   * Protected so that the subclass's setViewModel can assign it.
   */
  @Bindable
  protected WeiWoContactsCountryViewModel mViewModel;

  protected WeiwoFragmentCountryContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRoundDot, RelativeLayout llDeptNavigationLayout,
      LinearLayout llTitleLayout, RecyclerView recyclerDeptNavigation, RecyclerView recyclerview) {
    // The base constructor runs first, taking the component, the root and the number of observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
      this.ivRoundDot = ivRoundDot;
      this.llDeptNavigationLayout = llDeptNavigationLayout;
      this.llTitleLayout = llTitleLayout;
      this.recyclerDeptNavigation = recyclerDeptNavigation;
      this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(@Nullable WeiWoContactsCountryViewModel viewModel);

  @Nullable
  public WeiWoContactsCountryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentCountryContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated layout is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentCountryContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentCountryContactsBinding>inflateInternal(inflater, R.layout.weiwo_fragment_country_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentCountryContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, which inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentCountryContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentCountryContactsBinding>inflateInternal(inflater, R.layout.weiwo_fragment_country_contacts, null, false, component);
  }

  public static WeiwoFragmentCountryContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentCountryContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree, and the view must be the root of
    // weiwo_fragment_country_contacts for the cast to hold.
    return (WeiwoFragmentCountryContactsBinding)bind(component, view, R.layout.weiwo_fragment_country_contacts);
  }
}
