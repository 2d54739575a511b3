/*
 * Declares the nine view handles and the WeiWoFeedbackDetailsViewModel slot for the feedback
 * details layout, and offers static factories for it. The inflate overloads inflate
 * R.layout.weiwo_activity_feedback_details, and the bind overloads attach to a view that already
 * exists. Both kinds return the binding object produced by the data binding library. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Callers then hand over the model
 * through setViewModel, which the subclass implements.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.mine.R;

public abstract class WeiwoActivityFeedbackDetailsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBigImageLayout;

    @NonNull
    public final android.widget.ImageView ivBigImage;

    @NonNull
    public final android.widget.ImageView ivDelete;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewImg;

    @NonNull
    public final com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvClFeedbackReplyText;

    @NonNull
    public final android.widget.TextView tvFeedbackContent;

    @NonNull
    public final android.widget.TextView tvTimeText;

    @NonNull
    public final android.view.View viewLineBelowTitle;

  @Bindable
  protected com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the views arrive already
   * found and cast, and are stored unchanged.
   */
  protected WeiwoActivityFeedbackDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clBigImageLayout,
      android.widget.ImageView ivBigImage, android.widget.ImageView ivDelete,
      androidx.recyclerview.widget.RecyclerView recyclerViewImg,
      com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar titleBar,
      android.widget.TextView tvClFeedbackReplyText, android.widget.TextView tvFeedbackContent,
      android.widget.TextView tvTimeText, android.view.View viewLineBelowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBigImageLayout = clBigImageLayout;
    this.ivBigImage = ivBigImage;
    this.ivDelete = ivDelete;
    this.recyclerViewImg = recyclerViewImg;
    this.titleBar = titleBar;
    this.tvClFeedbackReplyText = tvClFeedbackReplyText;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvTimeText = tvTimeText;
    this.viewLineBelowTitle = viewLineBelowTitle;
  }

  /**
   * The implementation here stores the model, sets its dirty bit and requests a rebind; passing
   * null unbinds the texts and listeners.
   */
  public abstract void setViewModel(
      @Nullable com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel viewModel);

  @Nullable
  public com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<WeiwoActivityFeedbackDetailsBinding>inflateInternal(inflater, R.layout.weiwo_activity_feedback_details, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<WeiwoActivityFeedbackDetailsBinding>inflateInternal(inflater, R.layout.weiwo_activity_feedback_details, null, false, component);
  }

  public static WeiwoActivityFeedbackDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityFeedbackDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id so the library picks the binding class for a view that is already
    // inflated.
    return (WeiwoActivityFeedbackDetailsBinding)bind(component, view, R.layout.weiwo_activity_feedback_details);
  }
}
