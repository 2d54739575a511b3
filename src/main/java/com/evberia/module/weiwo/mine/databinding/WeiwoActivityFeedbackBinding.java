package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of weiwo_activity_feedback: the feedback text with its length, the photo list,
 * the submit button, the past feedback list and the full-size image view. Each public field is set
 * once in the constructor.
 */
public abstract class WeiwoActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJoinMeetingByCode;

  @NonNull
  public final CardView cardviewFeedbackContent;

  @NonNull
  public final ConstraintLayout clBigImageLayout;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final RecyclerView feedbackRecyclerview;

  @NonNull
  public final ImageView ivBigImage;

  @NonNull
  public final RecyclerView recyclerviewPhone;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final WeiWoCustomTitleBar titleBar;

  @NonNull
  public final TextView titleFeedback;

  @NonNull
  public final TextView tvFeedbackContentLength;

  @Bindable
  protected WeiWoFeedbackViewModel mViewModel;

  protected WeiwoActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnJoinMeetingByCode,
      CardView cardviewFeedbackContent,
      ConstraintLayout clBigImageLayout,
      EditText etFeedbackContent,
      RecyclerView feedbackRecyclerview,
      ImageView ivBigImage,
      RecyclerView recyclerviewPhone,
      SmartRefreshLayout refreshLayout,
      TextView textView2,
      WeiWoCustomTitleBar titleBar,
      TextView titleFeedback,
      TextView tvFeedbackContentLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinMeetingByCode = btnJoinMeetingByCode;
    this.cardviewFeedbackContent = cardviewFeedbackContent;
    this.clBigImageLayout = clBigImageLayout;
    this.etFeedbackContent = etFeedbackContent;
    this.feedbackRecyclerview = feedbackRecyclerview;
    this.ivBigImage = ivBigImage;
    this.recyclerviewPhone = recyclerviewPhone;
    this.refreshLayout = refreshLayout;
    this.textView2 = textView2;
    this.titleBar = titleBar;
    this.titleFeedback = titleFeedback;
    this.tvFeedbackContentLength = tvFeedbackContentLength;
  }

  public abstract void setViewModel(@Nullable WeiWoFeedbackViewModel viewModel);

  @Nullable
  public WeiWoFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityFeedbackBinding>inflateInternal(inflater, R.layout.weiwo_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeiwoActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoActivityFeedbackBinding>inflateInternal(inflater, R.layout.weiwo_activity_feedback, null, false, component);
  }

  public static WeiwoActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeiwoActivityFeedbackBinding)bind(component, view, R.layout.weiwo_activity_feedback);
  }
}
