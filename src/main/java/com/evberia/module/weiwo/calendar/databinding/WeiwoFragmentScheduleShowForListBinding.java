/*
 * Declares the views and the view-model slot of the list-style schedule screen, together with
 * factories that inflate or bind R.layout.weiwo_fragment_schedule_show_for_list. A subclass fills
 * the final view fields through the protected constructor and implements setViewModel. Callers
 * keep the returned object and read its public fields, and getViewModel returns the field that
 * setViewModel stores.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForListViewModel;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class WeiwoFragmentScheduleShowForListBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageButton ibAddScheduleBtn;

  @NonNull
  public final ImageView ivNoDataBg;

  @NonNull
  public final ImageView ivShrinkExpand;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final LinearLayout llCalendarContent;

  @NonNull
  public final RelativeLayout rlBottomScheduleLayout;

  @NonNull
  public final RelativeLayout rlShrinkExpand;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final TextView tvDateTopText;

  @Bindable
  protected WeiWoScheduleShowForListViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Several parameters share a type, so a subclass must keep this order exactly, because a
   * view passed in the wrong position would still compile.
   */
  protected WeiwoFragmentScheduleShowForListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
      ImageButton ibAddScheduleBtn, ImageView ivNoDataBg, ImageView ivShrinkExpand,
      View lineHorizontal, LinearLayout llCalendarContent, RelativeLayout rlBottomScheduleLayout,
      RelativeLayout rlShrinkExpand, RecyclerView scheduleRecyclerView, TextView tvDateTopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ibAddScheduleBtn = ibAddScheduleBtn;
    this.ivNoDataBg = ivNoDataBg;
    this.ivShrinkExpand = ivShrinkExpand;
    this.lineHorizontal = lineHorizontal;
    this.llCalendarContent = llCalendarContent;
    this.rlBottomScheduleLayout = rlBottomScheduleLayout;
    this.rlShrinkExpand = rlShrinkExpand;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.tvDateTopText = tvDateTopText;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the views change on
   * the next pass, not during this call.
   */
  public abstract void setViewModel(@Nullable WeiWoScheduleShowForListViewModel viewModel);

  @Nullable
  public WeiWoScheduleShowForListViewModel getViewModel() {
    // Returns the field as stored, which is null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentScheduleShowForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null when
    // none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentScheduleShowForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters, and the caller
    // adds the returned root view itself.
    return ViewDataBinding.<WeiwoFragmentScheduleShowForListBinding>inflateInternal(inflater, R.layout.weiwo_fragment_schedule_show_for_list, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentScheduleShowForListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentScheduleShowForListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is left
    // unattached.
    return ViewDataBinding.<WeiwoFragmentScheduleShowForListBinding>inflateInternal(inflater, R.layout.weiwo_fragment_schedule_show_for_list, null, false, component);
  }

  public static WeiwoFragmentScheduleShowForListBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentScheduleShowForListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id and returns a general
    // ViewDataBinding, which the cast narrows.
    return (WeiwoFragmentScheduleShowForListBinding)bind(component, view, R.layout.weiwo_fragment_schedule_show_for_list);
  }
}
