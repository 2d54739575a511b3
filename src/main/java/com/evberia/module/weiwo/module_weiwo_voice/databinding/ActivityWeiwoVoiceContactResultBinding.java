package com.evberia.module.weiwo.module_weiwo_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.module_weiwo_voice.R;
import com.evberia.module.weiwo.module_weiwo_voice.viewModel.WeiWoVoiceContactResultViewModel;

/**
 * Holds the views of activity_weiwo_voice_contact_result: the list of contacts that a voice query
 * found. Each public field is set once in the constructor.
 */
public abstract class ActivityWeiwoVoiceContactResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContactList;

  @Bindable
  protected WeiWoVoiceContactResultViewModel mViewModel;

  protected ActivityWeiwoVoiceContactResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContactList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContactList = rvContactList;
  }

  public abstract void setViewModel(@Nullable WeiWoVoiceContactResultViewModel viewModel);

  @Nullable
  public WeiWoVoiceContactResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWeiwoVoiceContactResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeiwoVoiceContactResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiwoVoiceContactResultBinding>inflateInternal(inflater, R.layout.activity_weiwo_voice_contact_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeiwoVoiceContactResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeiwoVoiceContactResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiwoVoiceContactResultBinding>inflateInternal(inflater, R.layout.activity_weiwo_voice_contact_result, null, false, component);
  }

  public static ActivityWeiwoVoiceContactResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeiwoVoiceContactResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeiwoVoiceContactResultBinding)bind(component, view, R.layout.activity_weiwo_voice_contact_result);
  }
}
