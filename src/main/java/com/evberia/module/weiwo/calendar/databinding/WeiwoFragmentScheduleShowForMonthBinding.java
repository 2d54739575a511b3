/*
 * Holds the views of the month-view schedule screen and its WeiWoScheduleShowForMonthViewModel,
 * and provides factories that inflate or bind R.layout.weiwo_fragment_schedule_show_for_month. A
 * subclass supplies all thirteen views through the protected constructor and implements
 * setViewModel. Callers then work through the final public fields and getViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForMonthViewModel;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class WeiwoFragmentScheduleShowForMonthBinding extends ViewDataBinding {
  /**
   * There are two CalendarLayout fields, and calendarView2 and monthCalendarView are two separate
   * CalendarView fields, so callers must choose the intended view by field name.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarLayout calendarLayout2;

  @NonNull
  public final CalendarView calendarView2;

  @NonNull
  public final ConstraintLayout clCraetSchedule;

  @NonNull
  public final ImageView ivAddScheduleBg;

  @NonNull
  public final ImageView ivShrinkExpand;

  @NonNull
  public final LinearLayout llNoSchedule;

  @NonNull
  public final CalendarView monthCalendarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlShrinkExpand;

  @NonNull
  public final TextView tvAddSchedule;

  @NonNull
  public final TextView tvMonthBg;

  @NonNull
  public final TextView tvNoScheduleTitle;

  @Bindable
  protected WeiWoScheduleShowForMonthViewModel mViewModel;

  /**
   * Parameter order is alphabetical by field name. calendarLayout and calendarLayout2,
   * calendarView2 and monthCalendarView, and the three TextViews share types, so views swapped in
   * the wrong position would still compile.
   */
  protected WeiwoFragmentScheduleShowForMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarLayout calendarLayout, CalendarLayout calendarLayout2,
      CalendarView calendarView2, ConstraintLayout clCraetSchedule, ImageView ivAddScheduleBg,
      ImageView ivShrinkExpand, LinearLayout llNoSchedule, CalendarView monthCalendarView,
      RecyclerView recyclerView, RelativeLayout rlShrinkExpand, TextView tvAddSchedule,
      TextView tvMonthBg, TextView tvNoScheduleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarLayout2 = calendarLayout2;
    this.calendarView2 = calendarView2;
    this.clCraetSchedule = clCraetSchedule;
    this.ivAddScheduleBg = ivAddScheduleBg;
    this.ivShrinkExpand = ivShrinkExpand;
    this.llNoSchedule = llNoSchedule;
    this.monthCalendarView = monthCalendarView;
    this.recyclerView = recyclerView;
    this.rlShrinkExpand = rlShrinkExpand;
    this.tvAddSchedule = tvAddSchedule;
    this.tvMonthBg = tvMonthBg;
    this.tvNoScheduleTitle = tvNoScheduleTitle;
  }

  /**
   * Storing the model and scheduling the view update are left to the subclass.
   */
  public abstract void setViewModel(@Nullable WeiWoScheduleShowForMonthViewModel viewModel);

  @Nullable
  public WeiWoScheduleShowForMonthViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentScheduleShowForMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentScheduleShowForMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root as well; in either case the
    // returned binding owns that root view.
    return ViewDataBinding.<WeiwoFragmentScheduleShowForMonthBinding>inflateInternal(inflater, R.layout.weiwo_fragment_schedule_show_for_month, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentScheduleShowForMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentScheduleShowForMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<WeiwoFragmentScheduleShowForMonthBinding>inflateInternal(inflater, R.layout.weiwo_fragment_schedule_show_for_month, null, false, component);
  }

  public static WeiwoFragmentScheduleShowForMonthBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentScheduleShowForMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id, and the cast narrows its general
    // ViewDataBinding result.
    return (WeiwoFragmentScheduleShowForMonthBinding)bind(component, view, R.layout.weiwo_fragment_schedule_show_for_month);
  }
}
