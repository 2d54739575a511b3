/*
 * Wraps the view tree of the layout weiwo_fragment_calendar_wait_action_frash and an optional view
 * model for a data-binding screen with charts, to-do lists, weather text and an animation view.
 * The static inflate or bind methods resolve the layout id and hand the work to ViewDataBinding,
 * which builds the concrete binding and passes every located view into the protected constructor.
 * Callers then attach a WeiWoCalendarWaitActionFrashViewModel through setViewModel. Until that
 * call, the model slot stays null.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.widget.StartYuanView;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionFrashViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import org.libpag.PAGView;

/**
 * Abstract because setViewModel has no body here, so a concrete subclass must decide how an
 * assigned model is pushed into the views. Everything else, including the view references and the
 * factories, is shared.
 */
public abstract class WeiwoFragmentCalendarWaitActionFrashBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;

  @NonNull
  public final ConstraintLayout clChartLayout;

  @NonNull
  public final ConstraintLayout clChartTopLayout;

  @NonNull
  public final ConstraintLayout clRecyclerViewLayout;

  @NonNull
  public final ConstraintLayout clTitlebarLayout;

  @NonNull
  public final ConstraintLayout clTodoRootLayout;

  @NonNull
  public final ImageView ivAddMean2;

  @NonNull
  public final ImageView ivBga;

  @NonNull
  public final ImageView ivDateBg;

  @NonNull
  public final ImageView ivDotTodo;

  @NonNull
  public final ImageView ivDotTodo2;

  @NonNull
  public final ImageView ivOrganizationLogo2;

  @NonNull
  public final ImageView ivVoiceAssistant2;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final View lineBelowTitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llRootLayout;

  /**
   * Holds a libpag PAGView rather than a platform widget, so any animation control on it goes
   * through that library's API.
   */
  @NonNull
  public final PAGView pagView;

  /**
   * Typed as StartYuanView, not the platform ProgressBar, despite the field name. Only that
   * widget's own methods are available here.
   */
  @NonNull
  public final StartYuanView progressBar;

  @NonNull
  public final RelativeLayout rlManageFragmentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RecyclerView todoRecyclerView;

  @NonNull
  public final TextView tvAllTodoCountTitle;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDoneTitle;

  @NonNull
  public final TextView tvFinishRatioTitle;

  @NonNull
  public final TextView tvIgnoreVersion;

  @NonNull
  public final TextView tvMoreRightTitle;

  @NonNull
  public final TextView tvNoTodoDataBg;

  @NonNull
  public final TextView tvOverviewTitle;

  @NonNull
  public final TextView tvOverviewTitle2;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvProcessingCapacityTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTodayTodoTitle;

  @NonNull
  public final TextView tvTodoDateBg;

  @NonNull
  public final TextView tvTodoDoneCount;

  @NonNull
  public final TextView tvTodoDoneTitle;

  @NonNull
  public final TextView tvTodoTitle;

  @NonNull
  public final TextView tvTodoWaitCount;

  @NonNull
  public final TextView tvTodoWaitTitle;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewIndicatorDone;

  @NonNull
  public final View viewIndicatorTodo;

  @NonNull
  public final RelativeLayout weiwoCalendarMainFragment;

  @Bindable
  protected WeiWoCalendarWaitActionFrashViewModel mViewModel;

  /**
   * The argument order must match the assignments below. Each view argument lands in the field of
   * the same name, and _localFieldCount is passed on so the base class knows how many observable
   * fields it tracks.
   */
  protected WeiwoFragmentCalendarWaitActionFrashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieChart chart, ConstraintLayout clChartLayout,
      ConstraintLayout clChartTopLayout, ConstraintLayout clRecyclerViewLayout,
      ConstraintLayout clTitlebarLayout, ConstraintLayout clTodoRootLayout, ImageView ivAddMean2,
      ImageView ivBga, ImageView ivDateBg, ImageView ivDotTodo, ImageView ivDotTodo2,
      ImageView ivOrganizationLogo2, ImageView ivVoiceAssistant2, ImageView ivWeatherIcon,
      RecyclerView labelRecyclerView, View lineBelowTitle, LineChart lineChart,
      LinearLayout llRootLayout, PAGView pagView, StartYuanView progressBar,
      RelativeLayout rlManageFragmentLayout, NestedScrollView scrollView, TextView textView4,
      TextView textView5, TextView textView6, RecyclerView todoRecyclerView,
      TextView tvAllTodoCountTitle, TextView tvCityName, TextView tvDoneTitle,
      TextView tvFinishRatioTitle, TextView tvIgnoreVersion, TextView tvMoreRightTitle,
      TextView tvNoTodoDataBg, TextView tvOverviewTitle, TextView tvOverviewTitle2,
      TextView tvPercentage, TextView tvProcessingCapacityTitle, TextView tvTemperature,
      TextView tvTodayTodoTitle, TextView tvTodoDateBg, TextView tvTodoDoneCount,
      TextView tvTodoDoneTitle, TextView tvTodoTitle, TextView tvTodoWaitCount,
      TextView tvTodoWaitTitle, View verticalLine, View view4, View viewIndicatorDone,
      View viewIndicatorTodo, RelativeLayout weiwoCalendarMainFragment) {
    // Java requires the base constructor to run first. That lets ViewDataBinding record the
    // binding component and root view before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.clChartLayout = clChartLayout;
    this.clChartTopLayout = clChartTopLayout;
    this.clRecyclerViewLayout = clRecyclerViewLayout;
    this.clTitlebarLayout = clTitlebarLayout;
    this.clTodoRootLayout = clTodoRootLayout;
    this.ivAddMean2 = ivAddMean2;
    this.ivBga = ivBga;
    this.ivDateBg = ivDateBg;
    this.ivDotTodo = ivDotTodo;
    this.ivDotTodo2 = ivDotTodo2;
    this.ivOrganizationLogo2 = ivOrganizationLogo2;
    this.ivVoiceAssistant2 = ivVoiceAssistant2;
    this.ivWeatherIcon = ivWeatherIcon;
    this.labelRecyclerView = labelRecyclerView;
    this.lineBelowTitle = lineBelowTitle;
    this.lineChart = lineChart;
    this.llRootLayout = llRootLayout;
    this.pagView = pagView;
    this.progressBar = progressBar;
    this.rlManageFragmentLayout = rlManageFragmentLayout;
    this.scrollView = scrollView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.todoRecyclerView = todoRecyclerView;
    this.tvAllTodoCountTitle = tvAllTodoCountTitle;
    this.tvCityName = tvCityName;
    this.tvDoneTitle = tvDoneTitle;
    this.tvFinishRatioTitle = tvFinishRatioTitle;
    this.tvIgnoreVersion = tvIgnoreVersion;
    this.tvMoreRightTitle = tvMoreRightTitle;
    this.tvNoTodoDataBg = tvNoTodoDataBg;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvOverviewTitle2 = tvOverviewTitle2;
    this.tvPercentage = tvPercentage;
    this.tvProcessingCapacityTitle = tvProcessingCapacityTitle;
    this.tvTemperature = tvTemperature;
    this.tvTodayTodoTitle = tvTodayTodoTitle;
    this.tvTodoDateBg = tvTodoDateBg;
    this.tvTodoDoneCount = tvTodoDoneCount;
    this.tvTodoDoneTitle = tvTodoDoneTitle;
    this.tvTodoTitle = tvTodoTitle;
    this.tvTodoWaitCount = tvTodoWaitCount;
    this.tvTodoWaitTitle = tvTodoWaitTitle;
    this.verticalLine = verticalLine;
    this.view4 = view4;
    this.viewIndicatorDone = viewIndicatorDone;
    this.viewIndicatorTodo = viewIndicatorTodo;
    this.weiwoCalendarMainFragment = weiwoCalendarMainFragment;
  }

  /**
   * Nullable parameter, so passing null detaches the model.
   */
  public abstract void setViewModel(
      @Nullable WeiWoCalendarWaitActionFrashViewModel viewModel);

  @Nullable
  public WeiWoCalendarWaitActionFrashViewModel getViewModel() {
    // Returns exactly what the last setViewModel stored. It returns null if nothing was set yet or
    // null was passed.
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentCalendarWaitActionFrashBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    // Both paths therefore inflate the same layout resource.
    return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentCalendarWaitActionFrashBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates this class's layout id. The parent is used for layout parameters,
    // and the root is added to it only when attachToParent is true. Given a parent with
    // attachToParent false, the root keeps parent-derived layout params but stays detached,
    // leaving the caller to add it.
    return ViewDataBinding.<WeiwoFragmentCalendarWaitActionFrashBinding>inflateInternal(layoutInflater, R.layout.weiwo_fragment_calendar_wait_action_frash, parent, attachToParent, component);
  }

  @NonNull
  public static WeiwoFragmentCalendarWaitActionFrashBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Parentless variant: it supplies the default component and delegates to the two-argument
    // overload below.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentCalendarWaitActionFrashBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // Inflates with a null parent and attachToParent false. Under LayoutInflater's rules, the
    // root's layout_* attributes are then not resolved against any parent, so whoever adds the
    // view later must supply layout params.
    return ViewDataBinding.<WeiwoFragmentCalendarWaitActionFrashBinding>inflateInternal(layoutInflater, R.layout.weiwo_fragment_calendar_wait_action_frash, null, false, component);
  }

  public static WeiwoFragmentCalendarWaitActionFrashBinding bind(@NonNull View view) {
    // Works on a view that already exists instead of inflating a new one. It supplies the default
    // component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentCalendarWaitActionFrashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can match the existing view tree to this binding
    // class. The result is cast because the base bind method returns ViewDataBinding.
    return (WeiwoFragmentCalendarWaitActionFrashBinding)bind(component, view, R.layout.weiwo_fragment_calendar_wait_action_frash);
  }
}
