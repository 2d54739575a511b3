/*
 * Declares the typed view fields and one bindable activity variable for a layout with a close
 * image, a Chronometer named timer and four TextViews. Every inflate and bind overload ends in a
 * ViewDataBinding call with this layout's resource id. The data binding library supplies the
 * concrete subclass that fills the fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() into the deprecated overloads that take one.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;

public abstract class ItemRecordAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvCancelRecordAudio;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvStartRecordAudio;

  @NonNull
  public final TextView tvStopRecordAudio;

  /**
   * Protected so that the subclass's setActivity can write it; it is null until assigned.
   */
  @Bindable
  protected HTMLActivityForAll mActivity;

  /**
   * Fields are assigned in parameter order. The ImageView and the Chronometer have distinct types,
   * but the four TextViews could be swapped without a compile error.
   */
  protected ItemRecordAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseDialog, Chronometer timer, TextView tvCancelRecordAudio,
      TextView tvRecordTitle, TextView tvStartRecordAudio, TextView tvStopRecordAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.timer = timer;
    this.tvCancelRecordAudio = tvCancelRecordAudio;
    this.tvRecordTitle = tvRecordTitle;
    this.tvStartRecordAudio = tvStartRecordAudio;
    this.tvStopRecordAudio = tvStopRecordAudio;
  }

  /**
   * Sets the {@link com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll} that will
   * be displayed.
   */
  public abstract void setActivity(@Nullable HTMLActivityForAll Activity);

  /**
   * Gets the {@link com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll} that will
   * be displayed.
   */
  @Nullable
  public HTMLActivityForAll getActivity() {
    // Reads the field directly, so it returns whatever the subclass last stored, or null.
    return mActivity;
  }

  @NonNull
  public static ItemRecordAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise a given root just supplies layout
    // params.
    return ViewDataBinding.<ItemRecordAudioLayoutBinding>inflateInternal(inflater, R.layout.item_record_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view has no parent layout params and is not attached.
    return ViewDataBinding.<ItemRecordAudioLayoutBinding>inflateInternal(inflater, R.layout.item_record_audio_layout, null, false, component);
  }

  public static ItemRecordAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordAudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type; the layout id tells the library which
    // binding to build.
    return (ItemRecordAudioLayoutBinding)bind(component, view, R.layout.item_record_audio_layout);
  }
}
