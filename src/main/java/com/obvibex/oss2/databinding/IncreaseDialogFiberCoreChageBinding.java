/*
 * Holds typed references to the views of the increase_dialog_fiber_core_chage layout. These are an
 * editable after field beside a before label, ten arrow images, batch controls, four corner
 * labels, line images, cancel and confirm labels and a select container. It declares no bindable
 * variables, so an instance serves only to reach these views after inflate or bind. The
 * constructor stores each view it is given in a final field. The inflate and bind overloads all
 * reach ViewDataBinding with the same layout resource and differ only in parent, attachment and
 * DataBindingComponent.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * With no variable setters or getters, all state is read from or written to the views directly
 * through these fields.
 */
public abstract class IncreaseDialogFiberCoreChageBinding extends ViewDataBinding {
  /**
   * The only editable view here; nothing in this class copies its text anywhere, so callers read
   * it from the view.
   */
  @NonNull
  public final EditText after;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow101;

  @NonNull
  public final ImageView arrow102;

  @NonNull
  public final ImageView arrow103;

  @NonNull
  public final ImageView arrow11;

  @NonNull
  public final ImageView arrow12;

  @NonNull
  public final ImageView arrow13;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ConstraintLayout batch;

  @NonNull
  public final ImageView batchImage;

  @NonNull
  public final TextView batchText;

  @NonNull
  public final TextView before;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView leftBottom;

  @NonNull
  public final ImageView leftLine;

  @NonNull
  public final TextView leftTop;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView rightBottom;

  @NonNull
  public final ImageView rightLine;

  @NonNull
  public final TextView rightTop;

  @NonNull
  public final LinearLayout select;

  /**
   * The parameter order must match the subclass's call exactly: many neighbouring parameters share
   * a type, so a swap would still compile but store the wrong view in a field.
   */
  protected IncreaseDialogFiberCoreChageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText after, ImageView arrow1, ImageView arrow101, ImageView arrow102,
      ImageView arrow103, ImageView arrow11, ImageView arrow12, ImageView arrow13,
      ImageView arrow2, ImageView arrow3, ConstraintLayout batch, ImageView batchImage,
      TextView batchText, TextView before, ConstraintLayout bottomLine, TextView cancel,
      TextView confirm, TextView leftBottom, ImageView leftLine, TextView leftTop, ImageView line,
      TextView rightBottom, ImageView rightLine, TextView rightTop, LinearLayout select) {
    // _localFieldCount comes from the subclass and sizes ViewDataBinding's observable listener
    // table.
    super(_bindingComponent, _root, _localFieldCount);
    this.after = after;
    this.arrow1 = arrow1;
    this.arrow101 = arrow101;
    this.arrow102 = arrow102;
    this.arrow103 = arrow103;
    this.arrow11 = arrow11;
    this.arrow12 = arrow12;
    this.arrow13 = arrow13;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.batch = batch;
    this.batchImage = batchImage;
    this.batchText = batchText;
    this.before = before;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.confirm = confirm;
    this.leftBottom = leftBottom;
    this.leftLine = leftLine;
    this.leftTop = leftTop;
    this.line = line;
    this.rightBottom = rightBottom;
    this.rightLine = rightLine;
    this.rightTop = rightTop;
    this.select = select;
  }

  @NonNull
  public static IncreaseDialogFiberCoreChageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then inflates under root and attaches only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogFiberCoreChageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the explicit type argument
    // gives the return type without a cast.
    return ViewDataBinding.<IncreaseDialogFiberCoreChageBinding>inflateInternal(inflater, R.layout.increase_dialog_fiber_core_chage, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseDialogFiberCoreChageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseDialogFiberCoreChageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncreaseDialogFiberCoreChageBinding>inflateInternal(inflater, R.layout.increase_dialog_fiber_core_chage, null, false, component);
  }

  public static IncreaseDialogFiberCoreChageBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated; the layout id passed along picks the matching
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseDialogFiberCoreChageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from increase_dialog_fiber_core_chage.
    return (IncreaseDialogFiberCoreChageBinding)bind(component, view, R.layout.increase_dialog_fiber_core_chage);
  }
}
