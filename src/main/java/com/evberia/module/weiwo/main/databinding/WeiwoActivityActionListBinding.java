/*
 * Holds direct references to the views of the weiwo_activity_action_list layout, plus a slot for a
 * WeiWoActionListViewModel, so an activity can reach its views without looking them up by id. The
 * static inflate and bind factories go through ViewDataBinding, which creates the concrete
 * WeiwoActivityActionListBindingImpl. That subclass passes each mapped view into the protected
 * constructor, which stores it in a final field, and the instance is returned typed as this class.
 * A caller first inflates the layout here, or binds a view already inflated from the same
 * resource, and then calls setViewModel; getViewModel returns whatever the subclass stored.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.CustomSearchView;
import com.evberia.module.weiwo.base.widget.NoScrollViewPager;
import com.evberia.module.weiwo.base.widget.tab.WeTabLayout;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoActionListViewModel;

public abstract class WeiwoActivityActionListBinding extends ViewDataBinding {
  /**
   * All eleven view fields are final and non-null. The constructor assigns each one once, so
   * callers can use them without null checks for any binding built from this layout.
   */
  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final WeTabLayout dilTablayout;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RelativeLayout rlCenterLayout;

  @NonNull
  public final RelativeLayout rlDateRecyclerView;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Protected so that only the subclass's setViewModel writes it. It stays null until a caller
   * supplies a model.
   */
  @Bindable
  protected WeiWoActionListViewModel mViewModel;

  protected WeiwoActivityActionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dateRecyclerView, WeTabLayout dilTablayout,
      ImageView ivLeftArrow, ImageView ivLeftIcon, ImageView ivRightArrow,
      RelativeLayout rlCenterLayout, RelativeLayout rlDateRecyclerView,
      RelativeLayout rlRootLayout, RelativeLayout rlTitleLayout, CustomSearchView searchView,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRecyclerView = dateRecyclerView;
    this.dilTablayout = dilTablayout;
    this.ivLeftArrow = ivLeftArrow;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightArrow = ivRightArrow;
    this.rlCenterLayout = rlCenterLayout;
    this.rlDateRecyclerView = rlDateRecyclerView;
    this.rlRootLayout = rlRootLayout;
    this.rlTitleLayout = rlTitleLayout;
    this.searchView = searchView;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract so the concrete binding decides how a new model is stored. A null argument is
   * accepted.
   */
  public abstract void setViewModel(@Nullable WeiWoActionListViewModel viewModel);

  @Nullable
  public WeiWoActionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. When attachToRoot is true and root is
    // non-null, the inflated view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityActionListBinding>inflateInternal(inflater, R.layout.weiwo_activity_action_list, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the returned root view is attached nowhere and its
    // XML layout parameters are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityActionListBinding>inflateInternal(inflater, R.layout.weiwo_activity_action_list, null, false, component);
  }

  public static WeiwoActivityActionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityActionListBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast holds because the lookup is keyed by this layout's resource id. The view passed in
    // must be the root of an inflation of weiwo_activity_action_list.
    return (WeiwoActivityActionListBinding)bind(component, view, R.layout.weiwo_activity_action_list);
  }
}
