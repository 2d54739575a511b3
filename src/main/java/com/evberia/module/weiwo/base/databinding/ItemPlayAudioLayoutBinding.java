/*
 * Declares the typed view fields and one bindable activity variable for a layout with a seek bar,
 * two time labels, and start, pause and stop controls. Every inflate and bind overload ends in a
 * ViewDataBinding call with this layout's resource id. The data binding library then returns the
 * concrete subclass that fills the fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component from the
 * caller.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;

public abstract class ItemPlayAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlMediaController;

  @NonNull
  public final AppCompatSeekBar sbSeekBar;

  @NonNull
  public final TextView tvPlayerPause;

  @NonNull
  public final TextView tvPlayerStart;

  @NonNull
  public final TextView tvPlayerStop;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * Written by the subclass's setActivity and read by getActivity; it is null until set.
   */
  @Bindable
  protected HTMLActivityForAll mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may watch.
   */
  protected ItemPlayAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlMediaController, AppCompatSeekBar sbSeekBar, TextView tvPlayerPause,
      TextView tvPlayerStart, TextView tvPlayerStop, TextView tvTimeCurrent, TextView tvTimeTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMediaController = rlMediaController;
    this.sbSeekBar = sbSeekBar;
    this.tvPlayerPause = tvPlayerPause;
    this.tvPlayerStart = tvPlayerStart;
    this.tvPlayerStop = tvPlayerStop;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
  }

  /**
   * Implemented by the subclass, which stores the value in mActivity for getActivity to return.
   */
  public abstract void setActivity(@Nullable HTMLActivityForAll Activity);

  @Nullable
  public HTMLActivityForAll getActivity() {
    return mActivity;
  }

  @NonNull
  public static ItemPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPlayAudioLayoutBinding>inflateInternal(inflater, R.layout.item_play_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view comes back detached.
    return ViewDataBinding.<ItemPlayAudioLayoutBinding>inflateInternal(inflater, R.layout.item_play_audio_layout, null, false, component);
  }

  public static ItemPlayAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayAudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast to this type here; the layout
    // id tells the library which binding to build.
    return (ItemPlayAudioLayoutBinding)bind(component, view, R.layout.item_play_audio_layout);
  }
}
