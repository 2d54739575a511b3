package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonBookListViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds the views of weiwo_activity_person_book_list: the title bar, the swipeable list of chosen
 * people and the submit button. Each public field is set once in the constructor.
 */
public abstract class WeiwoActivityPersonBookListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SwipeRecyclerView recyclerview;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @Bindable
  protected WeiWoPersonBookListViewModel mViewModel;

  protected WeiwoActivityPersonBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      SwipeRecyclerView recyclerview,
      WeiWoCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WeiWoPersonBookListViewModel viewModel);

  @Nullable
  public WeiWoPersonBookListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityPersonBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityPersonBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityPersonBookListBinding>inflateInternal(inflater, R.layout.weiwo_activity_person_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityPersonBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityPersonBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityPersonBookListBinding>inflateInternal(inflater, R.layout.weiwo_activity_person_book_list, null, false, component);
  }

  public static WeiwoActivityPersonBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityPersonBookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityPersonBookListBinding)bind(component, view, R.layout.weiwo_activity_person_book_list);
  }
}
