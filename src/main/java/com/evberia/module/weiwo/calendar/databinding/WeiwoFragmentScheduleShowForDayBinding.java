/*
 * Base binding for the weiwo_fragment_schedule_show_for_day layout. It holds final references to
 * ten views and the @Bindable view-model field, and leaves setViewModel to a concrete subclass.
 * The static inflate and bind factories all resolve the binding through ViewDataBinding using this
 * layout's resource id. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alamkanak.weekview.CustomCalendarView;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class WeiwoFragmentScheduleShowForDayBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected WeiWoScheduleShowForDayViewModel mViewModel;

    /**
     * Each view field is assigned once in the constructor and cannot be replaced afterwards.
     */
    @NonNull
    public final CustomCalendarView alamkanakCalendarView;
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageButton ibAddScheduleBtn;
    @NonNull
    public final ImageView ivShrinkExpand;
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final RelativeLayout llCalendarContent;
    @NonNull
    public final RelativeLayout rlBottomScheduleLayout;
    @NonNull
    public final RelativeLayout rlShrinkExpand;
    @NonNull
    public final TextView tvDateTopText;

    /**
     * A subclass must pass the views in this parameter order; _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
     */
    protected WeiwoFragmentScheduleShowForDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomCalendarView alamkanakCalendarView, CalendarLayout calendarLayout,
      CalendarView calendarView, ImageButton ibAddScheduleBtn, ImageView ivShrinkExpand,
      View lineHorizontal, RelativeLayout llCalendarContent, RelativeLayout rlBottomScheduleLayout,
      RelativeLayout rlShrinkExpand, TextView tvDateTopText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alamkanakCalendarView = alamkanakCalendarView;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.ibAddScheduleBtn = ibAddScheduleBtn;
        this.ivShrinkExpand = ivShrinkExpand;
        this.lineHorizontal = lineHorizontal;
        this.llCalendarContent = llCalendarContent;
        this.rlBottomScheduleLayout = rlBottomScheduleLayout;
        this.rlShrinkExpand = rlShrinkExpand;
        this.tvDateTopText = tvDateTopText;
    }
    /**
     * The concrete subclass stores the model in mViewModel, marks its bindings dirty and schedules
     * a rebind.
     */
    public abstract void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel ViewModel);
    @Nullable
    public com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForDayViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static WeiwoFragmentScheduleShowForDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoFragmentScheduleShowForDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the data-binding mapper
        // creates for it, cast to this type.
        return androidx.databinding.ViewDataBinding.<WeiwoFragmentScheduleShowForDayBinding>inflateInternal(inflater, R.layout.weiwo_fragment_schedule_show_for_day, root, attachToRoot, component);
    }
    @NonNull
    public static WeiwoFragmentScheduleShowForDayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoFragmentScheduleShowForDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return androidx.databinding.ViewDataBinding.<WeiwoFragmentScheduleShowForDayBinding>inflateInternal(inflater, R.layout.weiwo_fragment_schedule_show_for_day, null, false, component);
    }
    @NonNull
    public static WeiwoFragmentScheduleShowForDayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoFragmentScheduleShowForDayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the data-binding mapper pick the binding class that matches the given
        // view.
        return (WeiwoFragmentScheduleShowForDayBinding)bind(component, view, R.layout.weiwo_fragment_schedule_show_for_day);
    }
}
