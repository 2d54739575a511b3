/*
 * Abstract binding for the weiwo_activity_feedback_old layout: it exposes the layout's widgets as
 * final fields, keeps a bindable WeiWoFeedbackViewModel, and offers static inflate and bind
 * factories. Every factory passes R.layout.weiwo_activity_feedback_old to ViewDataBinding, which
 * creates the concrete subclass. That subclass fills the fields through the protected constructor
 * and implements setViewModel to schedule rebinding.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.LeftIconRightTitleView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel;

public abstract class WeiwoActivityFeedbackOldBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJoinMeetingByCode;

  @NonNull
  public final CardView cardviewFeedbackContent;

  @NonNull
  public final CardView cardviewReturnCall;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etReturnCall;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final RecyclerView recyclerviewPhone;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final LeftIconRightTitleView titleFeedback;

  @NonNull
  public final LeftIconRightTitleView titleReturnCall;

  /**
   * Stays null until setViewModel runs; getViewModel returns it as is, so callers must handle
   * null.
   */
  @Bindable
  protected WeiWoFeedbackViewModel mViewModel;

  /**
   * Takes views the subclass has already located in the inflated layout, in exactly this parameter
   * order; _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected WeiwoActivityFeedbackOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnJoinMeetingByCode, CardView cardviewFeedbackContent, CardView cardviewReturnCall,
      EditText etFeedbackContent, EditText etReturnCall, ImageView ivDot1, ImageView ivDot2,
      RecyclerView recyclerviewPhone, WeiWoCustomTitleBar titleBar,
      LeftIconRightTitleView titleFeedback, LeftIconRightTitleView titleReturnCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinMeetingByCode = btnJoinMeetingByCode;
    this.cardviewFeedbackContent = cardviewFeedbackContent;
    this.cardviewReturnCall = cardviewReturnCall;
    this.etFeedbackContent = etFeedbackContent;
    this.etReturnCall = etReturnCall;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.recyclerviewPhone = recyclerviewPhone;
    this.titleBar = titleBar;
    this.titleFeedback = titleFeedback;
    this.titleReturnCall = titleReturnCall;
  }

  /**
   * The implementation stores the value and requests a rebind; null is accepted and, on the next
   * binding pass, removes the submit button's click listener.
   */
  public abstract void setViewModel(@Nullable WeiWoFeedbackViewModel viewModel);

  @Nullable
  public WeiWoFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityFeedbackOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need no component of their own; the
    // four-argument form it calls is deprecated for direct use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityFeedbackOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for the new views.
    return (WeiwoActivityFeedbackOldBinding)ViewDataBinding.<WeiwoActivityFeedbackOldBinding>inflateInternal(inflater, R.layout.weiwo_activity_feedback_old, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityFeedbackOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityFeedbackOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place binding.getRoot() itself, for example
    // with setContentView.
    return (WeiwoActivityFeedbackOldBinding)ViewDataBinding.<WeiwoActivityFeedbackOldBinding>inflateInternal(inflater, R.layout.weiwo_activity_feedback_old, null, false, component);
  }

  public static WeiwoActivityFeedbackOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityFeedbackOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects the matching binding
    // implementation.
    return (WeiwoActivityFeedbackOldBinding)bind(component, view, R.layout.weiwo_activity_feedback_old);
  }
}
