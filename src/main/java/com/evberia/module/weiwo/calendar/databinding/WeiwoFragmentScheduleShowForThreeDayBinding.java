/*
 * Declares the binding type for the three-day schedule fragment layout, which exposes the custom
 * calendar view, the bottom card view and a bindable view model. Every inflate and bind factory
 * resolves to R.layout.weiwo_fragment_schedule_show_for_three_day. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. setViewModel is abstract and is supplied by the concrete subclass.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScheduleShowForThreeDayViewModel;

/**
 * This class holds a reference to the views that have IDs in the
 * corresponding layout and/or layout variations, with convenience methods
 * for working with them. Subclasses must provide a # inflate method that
 * should be used by clients.
 */
public abstract class WeiwoFragmentScheduleShowForThreeDayBinding extends ViewDataBinding {
    /**
     * Both view references are final and are set once from the bindings array the subclass passes
     * to the constructor.
     */
    @NonNull
    public final com.alamkanak.weekview.CustomCalendarView alamkanakCalendarView;
    @NonNull
    public final androidx.cardview.widget.CardView cvBottomCardview;
    @Bindable
    protected WeiWoScheduleShowForThreeDayViewModel mViewModel;

    protected WeiwoFragmentScheduleShowForThreeDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.alamkanak.weekview.CustomCalendarView alamkanakCalendarView,
        androidx.cardview.widget.CardView cvBottomCardview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alamkanakCalendarView = alamkanakCalendarView;
        this.cvBottomCardview = cvBottomCardview;
    }

    public abstract void setViewModel(@Nullable WeiWoScheduleShowForThreeDayViewModel viewModel);
    @Nullable
    public WeiWoScheduleShowForThreeDayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WeiwoFragmentScheduleShowForThreeDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoFragmentScheduleShowForThreeDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WeiwoFragmentScheduleShowForThreeDayBinding>inflateInternal(inflater, R.layout.weiwo_fragment_schedule_show_for_three_day, root, attachToRoot, component);
    }
    @NonNull
    public static WeiwoFragmentScheduleShowForThreeDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeiwoFragmentScheduleShowForThreeDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the view is inflated standalone, without
        // parent layout parameters.
        return ViewDataBinding.<WeiwoFragmentScheduleShowForThreeDayBinding>inflateInternal(inflater, R.layout.weiwo_fragment_schedule_show_for_three_day, null, false, component);
    }
    public static WeiwoFragmentScheduleShowForThreeDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeiwoFragmentScheduleShowForThreeDayBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must have been inflated from the three-day
        // layout for the bind to succeed.
        return (WeiwoFragmentScheduleShowForThreeDayBinding)bind(component, view, R.layout.weiwo_fragment_schedule_show_for_three_day);
    }
}
