/*
 * Holds typed references to the views of the increase_dialog_create_mode layout: the close and
 * save buttons, the two quick-create text views and the five spinners. It also holds two bindable
 * variables, the dialog and its view model. Static inflate and bind methods create the concrete
 * subclass through ViewDataBinding, whose constructor passes in the views already found. The
 * subclass implements setDialog and setViewmodel and reads both fields when it applies text and
 * handles clicks.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog.CreateModeDialog;

public abstract class IncreaseDialogCreateModeBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final Spinner column;

  @NonNull
  public final TextView create144;

  @NonNull
  public final TextView create288;

  @NonNull
  public final Spinner mode;

  @NonNull
  public final Spinner modelHang;

  @NonNull
  public final Spinner modelLie;

  @NonNull
  public final Spinner row;

  @NonNull
  public final Button save;

  /**
   * Kept next to the view model so a save click can hand this dialog to it; null until setDialog
   * runs.
   */
  @Bindable
  protected CreateModeDialog mDialog;

  /**
   * Read by the subclass on every rebind and every click; while it is null the bound texts are set
   * to null and clicks do nothing.
   */
  @Bindable
  protected NewModeViaViewModel mViewmodel;

  protected IncreaseDialogCreateModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button close, Spinner column, TextView create144,
      TextView create288, Spinner mode, Spinner modelHang, Spinner modelLie, Spinner row,
      Button save) {
    // The subclass passes 4 here: one listener slot for the view model and three for its text
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.column = column;
    this.create144 = create144;
    this.create288 = create288;
    this.mode = mode;
    this.modelHang = modelHang;
    this.modelLie = modelLie;
    this.row = row;
    this.save = save;
  }

  public abstract void setDialog(@Nullable CreateModeDialog dialog);

  @Nullable
  public CreateModeDialog getDialog() {
    return mDialog;
  }

  /**
   * The subclass also moves its change listener to the new view model, so the old one no longer
   * triggers rebinds.
   */
  public abstract void setViewmodel(@Nullable NewModeViaViewModel viewmodel);

  @Nullable
  public NewModeViaViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IncreaseDialogCreateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short overloads fill in the default DataBindingComponent and reach inflateInternal with
    // increase_dialog_create_mode.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogCreateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogCreateModeBinding>inflateInternal(inflater, R.layout.increase_dialog_create_mode, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseDialogCreateModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogCreateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogCreateModeBinding>inflateInternal(inflater, R.layout.increase_dialog_create_mode, null, false, component);
  }

  public static IncreaseDialogCreateModeBinding bind(@NonNull View view) {
    // Use when the tree was inflated elsewhere; the cast assumes the view's layout is
    // increase_dialog_create_mode.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseDialogCreateModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncreaseDialogCreateModeBinding)bind(component, view, R.layout.increase_dialog_create_mode);
  }
}
