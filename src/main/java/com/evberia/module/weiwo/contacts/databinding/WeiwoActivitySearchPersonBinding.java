/*
 * Declares the view fields and the view-model slot of the person-search screen's binding, along
 * with static factories that inflate or bind the weiwo_activity_search_person layout. The
 * constructor only stores views that the data-binding runtime has already located. setViewModel is
 * left to a subclass, and getViewModel returns whatever that subclass last stored in mViewModel.
 * Each convenience factory passes DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that takes a component.
 */
package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.base.widget.FlowLayout;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchPersonViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class WeiwoActivitySearchPersonBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowlayoutContacts;

  @NonNull
  public final ImageView ivDownward;

  @NonNull
  public final RelativeLayout ivDownwardLayout;

  @NonNull
  public final ImageView ivOrganIcon;

  @NonNull
  public final SwipeRecyclerView resultContactsRecyclerview;

  @NonNull
  public final RelativeLayout rlOrganLayout;

  @NonNull
  public final RelativeLayout rlSearchContentLayout;

  @NonNull
  public final RelativeLayout rlSearchResultLayout;

  @NonNull
  public final FairySearchView searchView;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView tvHistoryTitle;

  @Bindable
  protected WeiWoSearchPersonViewModel mViewModel;

  protected WeiwoActivitySearchPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout flowlayoutContacts, ImageView ivDownward,
      RelativeLayout ivDownwardLayout, ImageView ivOrganIcon,
      SwipeRecyclerView resultContactsRecyclerview, RelativeLayout rlOrganLayout,
      RelativeLayout rlSearchContentLayout, RelativeLayout rlSearchResultLayout,
      FairySearchView searchView, WeiWoCustomTitleBar titleBar, TextView tvHistoryTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowlayoutContacts = flowlayoutContacts;
    this.ivDownward = ivDownward;
    this.ivDownwardLayout = ivDownwardLayout;
    this.ivOrganIcon = ivOrganIcon;
    this.resultContactsRecyclerview = resultContactsRecyclerview;
    this.rlOrganLayout = rlOrganLayout;
    this.rlSearchContentLayout = rlSearchContentLayout;
    this.rlSearchResultLayout = rlSearchResultLayout;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  /**
   * The subclass must store the value in mViewModel and schedule a rebind for the layout to
   * reflect it.
   */
  public abstract void setViewModel(@Nullable WeiWoSearchPersonViewModel viewModel);

  @Nullable
  public WeiWoSearchPersonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static WeiwoActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding; a layout without data binding would not yield this
    // type.
    return ViewDataBinding.<WeiwoActivitySearchPersonBinding>inflateInternal(inflater, R.layout.weiwo_activity_search_person, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<WeiwoActivitySearchPersonBinding>inflateInternal(inflater, R.layout.weiwo_activity_search_person, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static WeiwoActivitySearchPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivitySearchPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from weiwo_activity_search_person; a view
    // from another layout would not yield this binding type.
    return (WeiwoActivitySearchPersonBinding)bind(component, view, R.layout.weiwo_activity_search_person);
  }
}
