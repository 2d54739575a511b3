/*
 * Holds typed references to the eleven views of the increase_dialog_vertical_merge layout and
 * offers static factories that create this holder. The views are two cable name labels, two pair
 * rows with their name and number labels, a text field for a new cable name, and confirm and
 * cancel buttons. The inflate overloads that take no component pass DataBindingUtil's default
 * component to the overloads that do, and those inflate the layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view that already shows the same
 * layout. Every field is final and set once by the protected constructor, so a subclass has to
 * supply all views when it is constructed.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

public abstract class IncreaseDialogVerticalMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView anotherCableName;

  @NonNull
  public final TextView anotherCableNamePair;

  @NonNull
  public final LinearLayout anotherCablePair;

  @NonNull
  public final TextView anotherCablePairNumber;

  @NonNull
  public final TextView cableName;

  @NonNull
  public final TextView cableNamePair;

  @NonNull
  public final LinearLayout cablePair;

  @NonNull
  public final TextView cablePairNumber;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText newCableName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments are stored in the same order as the fields are declared.
   */
  protected IncreaseDialogVerticalMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView anotherCableName, TextView anotherCableNamePair,
      LinearLayout anotherCablePair, TextView anotherCablePairNumber, TextView cableName,
      TextView cableNamePair, LinearLayout cablePair, TextView cablePairNumber, Button cancel,
      Button confirm, EditText newCableName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anotherCableName = anotherCableName;
    this.anotherCableNamePair = anotherCableNamePair;
    this.anotherCablePair = anotherCablePair;
    this.anotherCablePairNumber = anotherCablePairNumber;
    this.cableName = cableName;
    this.cableNamePair = cableNamePair;
    this.cablePair = cablePair;
    this.cablePairNumber = cablePairNumber;
    this.cancel = cancel;
    this.confirm = confirm;
    this.newCableName = newCableName;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When root is null, only the
   * layout's own parameters apply.
   */
  @NonNull
  public static IncreaseDialogVerticalMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogVerticalMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogVerticalMergeBinding>inflateInternal(inflater, R.layout.increase_dialog_vertical_merge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static IncreaseDialogVerticalMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogVerticalMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogVerticalMergeBinding>inflateInternal(inflater, R.layout.increase_dialog_vertical_merge, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static IncreaseDialogVerticalMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseDialogVerticalMergeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view really comes from increase_dialog_vertical_merge, because the
    // layout id is passed alongside it.
    return (IncreaseDialogVerticalMergeBinding)bind(component, view, R.layout.increase_dialog_vertical_merge);
  }
}
