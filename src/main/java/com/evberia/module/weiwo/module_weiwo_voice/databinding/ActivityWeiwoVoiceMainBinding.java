package com.evberia.module.weiwo.module_weiwo_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.module_weiwo_voice.R;
import com.evberia.module.weiwo.module_weiwo_voice.viewModel.WeiWoVoiceMainViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of activity_weiwo_voice_main: the assistant's logos and welcome text, the chat
 * list, the text input row and the voice button with its speaking indicator. Each public field is
 * set once in the constructor.
 */
public abstract class ActivityWeiwoVoiceMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final ImageView ivChangeVoice;

  @NonNull
  public final ImageView ivToggleInput;

  @NonNull
  public final ImageView ivToggleVoice;

  @NonNull
  public final ImageView ivVoiceBigLogo;

  @NonNull
  public final ImageView ivVoiceHelp;

  @NonNull
  public final ImageView ivVoiceSmallLogo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvVoiceChatList;

  @NonNull
  public final SpinKitView svVoiceSpeakStatus;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvWelcomeText;

  @Bindable
  protected WeiWoVoiceMainViewModel mViewModel;

  protected ActivityWeiwoVoiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputMessage,
      FrameLayout flVoice,
      ImageView ivChangeVoice,
      ImageView ivToggleInput,
      ImageView ivToggleVoice,
      ImageView ivVoiceBigLogo,
      ImageView ivVoiceHelp,
      ImageView ivVoiceSmallLogo,
      LinearLayout llBottom,
      RecyclerView rvVoiceChatList,
      SpinKitView svVoiceSpeakStatus,
      TextView tvSendMsg,
      TextView tvWelcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMessage = etInputMessage;
    this.flVoice = flVoice;
    this.ivChangeVoice = ivChangeVoice;
    this.ivToggleInput = ivToggleInput;
    this.ivToggleVoice = ivToggleVoice;
    this.ivVoiceBigLogo = ivVoiceBigLogo;
    this.ivVoiceHelp = ivVoiceHelp;
    this.ivVoiceSmallLogo = ivVoiceSmallLogo;
    this.llBottom = llBottom;
    this.rvVoiceChatList = rvVoiceChatList;
    this.svVoiceSpeakStatus = svVoiceSpeakStatus;
    this.tvSendMsg = tvSendMsg;
    this.tvWelcomeText = tvWelcomeText;
  }

  public abstract void setViewModel(@Nullable WeiWoVoiceMainViewModel viewModel);

  @Nullable
  public WeiWoVoiceMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWeiwoVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeiwoVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiwoVoiceMainBinding>inflateInternal(inflater, R.layout.activity_weiwo_voice_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeiwoVoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeiwoVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiwoVoiceMainBinding>inflateInternal(inflater, R.layout.activity_weiwo_voice_main, null, false, component);
  }

  public static ActivityWeiwoVoiceMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeiwoVoiceMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeiwoVoiceMainBinding)bind(component, view, R.layout.activity_weiwo_voice_main);
  }
}
