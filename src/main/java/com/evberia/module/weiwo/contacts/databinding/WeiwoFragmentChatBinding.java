/*
 * Declares the chat fragment binding type that callers hold: it keeps the bindable
 * WeiWoChatViewModel and offers static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with layout weiwo_fragment_chat, while bind wraps a view that is
 * already inflated. What setViewModel does is left to the concrete subclass.
 */
package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoChatViewModel;

public abstract class WeiwoFragmentChatBinding extends ViewDataBinding {
  /**
   * Read through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected WeiWoChatViewModel mViewModel;

  protected WeiwoFragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WeiWoChatViewModel viewModel);

  @Nullable
  public WeiWoChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentChatBinding>inflateInternal(inflater, R.layout.weiwo_fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated unattached, with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentChatBinding>inflateInternal(inflater, R.layout.weiwo_fragment_chat, null, false, component);
  }

  public static WeiwoFragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of weiwo_fragment_chat for the cast to this type to
    // hold.
    return (WeiwoFragmentChatBinding)bind(component, view, R.layout.weiwo_fragment_chat);
  }
}
