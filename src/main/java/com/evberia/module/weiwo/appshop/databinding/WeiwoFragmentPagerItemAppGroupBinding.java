/*
 * Binds the weiwo_fragment_pager_item_app_group layout to typed view references and one view-model
 * variable. Every static inflate and bind method routes into ViewDataBinding's inflateInternal or
 * bind with that layout id. When no component is given, DataBindingUtil's default component is
 * supplied. The concrete subclass then passes the four found views to the constructor here, which
 * stores them in public final fields. The abstract setter's implementation stores the view model
 * in mViewModel, which getViewModel returns.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoPagerItemAppGroupViewModel;

public abstract class WeiwoFragmentPagerItemAppGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appGroupRecyclerview;

  @NonNull
  public final RecyclerView levelRecyclerview;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTopGroupName;

  /**
   * Held here so getViewModel can read it. Only the subclass setter writes it, and it may be null.
   */
  @Bindable
  protected WeiWoPagerItemAppGroupViewModel mViewModel;

  protected WeiwoFragmentPagerItemAppGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appGroupRecyclerview, RecyclerView levelRecyclerview,
      TextView text, TextView tvTopGroupName) {
    // The local field count is the number of observable fields the binding tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appGroupRecyclerview = appGroupRecyclerview;
    this.levelRecyclerview = levelRecyclerview;
    this.text = text;
    this.tvTopGroupName = tvTopGroupName;
  }

  public abstract void setViewModel(@Nullable WeiWoPagerItemAppGroupViewModel viewModel);

  @Nullable
  public WeiWoPagerItemAppGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentPagerItemAppGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentPagerItemAppGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<WeiwoFragmentPagerItemAppGroupBinding>inflateInternal(inflater, R.layout.weiwo_fragment_pager_item_app_group, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentPagerItemAppGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentPagerItemAppGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // returned unattached.
    return ViewDataBinding.<WeiwoFragmentPagerItemAppGroupBinding>inflateInternal(inflater, R.layout.weiwo_fragment_pager_item_app_group, null, false, component);
  }

  public static WeiwoFragmentPagerItemAppGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentPagerItemAppGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout id. The cast
    // relies on that id resolving to this binding type.
    return (WeiwoFragmentPagerItemAppGroupBinding)bind(component, view, R.layout.weiwo_fragment_pager_item_app_group);
  }
}
