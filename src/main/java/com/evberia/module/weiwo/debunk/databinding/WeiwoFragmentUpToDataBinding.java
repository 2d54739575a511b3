package com.evberia.module.weiwo.debunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.debunk.R;
import com.evberia.module.weiwo.debunk.viewModel.WeiWoUpToDateViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of weiwo_fragment_up_to_data: the latest complaints in a refresh layout above the
 * input bar (which the fragment lifts over the keyboard) with its send button. Each public field is
 * set once in the constructor.
 */
public abstract class WeiwoFragmentUpToDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContentInput;

  @NonNull
  public final RecyclerView recuclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottomInputLayout;

  @Bindable
  protected WeiWoUpToDateViewModel mViewModel;

  protected WeiwoFragmentUpToDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend,
      EditText etContentInput,
      RecyclerView recuclerview,
      SmartRefreshLayout refreshLayout,
      RelativeLayout rlBottomInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etContentInput = etContentInput;
    this.recuclerview = recuclerview;
    this.refreshLayout = refreshLayout;
    this.rlBottomInputLayout = rlBottomInputLayout;
  }

  public abstract void setViewModel(@Nullable WeiWoUpToDateViewModel viewModel);

  @Nullable
  public WeiWoUpToDateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentUpToDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentUpToDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentUpToDataBinding>inflateInternal(inflater, R.layout.weiwo_fragment_up_to_data, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentUpToDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoFragmentUpToDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentUpToDataBinding>inflateInternal(inflater, R.layout.weiwo_fragment_up_to_data, null, false, component);
  }

  public static WeiwoFragmentUpToDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentUpToDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoFragmentUpToDataBinding)bind(component, view, R.layout.weiwo_fragment_up_to_data);
  }
}
