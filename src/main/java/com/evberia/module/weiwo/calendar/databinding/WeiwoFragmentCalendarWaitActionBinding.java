/*
 * Declares the typed binding for the wait-action calendar layout: public final references to
 * twenty views and a nullable view model slot, plus static factories that inflate or bind that
 * layout. Each inflate variant without a component passes DataBindingUtil's default component to a
 * variant that calls ViewDataBinding.inflateInternal with this layout's resource id. The two bind
 * methods do the same for a view that already exists. A subclass fills the view fields through the
 * protected constructor and supplies setViewModel.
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
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarWaitActionViewModel;

public abstract class WeiwoFragmentCalendarWaitActionBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected WeiWoCalendarWaitActionViewModel mViewModel;

    /**
     * Implementations store the value in mViewModel and schedule a rebind so listeners follow the
     * new model.
     */
    public abstract void setViewModel(@Nullable WeiWoCalendarWaitActionViewModel viewModel);

    @Nullable
    public WeiWoCalendarWaitActionViewModel getViewModel() {
        // Returns whatever was last set, or null before any call.
        return mViewModel;
    }

    // views
    @NonNull
    public final com.haibin.calendarview.CalendarLayout calendarLayout;
    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSelectLayout;
    @NonNull
    public final android.widget.ImageView ivShrinkExpand;
    @NonNull
    public final android.widget.ImageView ivTodoScreen;
    @NonNull
    public final android.view.View line2Horizontal;
    @NonNull
    public final android.view.View lineHorizontal;
    @NonNull
    public final android.widget.LinearLayout llCalendarContent;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlBottomScheduleLayout;
    @NonNull
    public final android.widget.RelativeLayout rlLottieLayout;
    @NonNull
    public final android.widget.RelativeLayout rlNoDataLayout;
    @NonNull
    public final android.widget.RelativeLayout rlRecyclerLayout;
    @NonNull
    public final android.widget.RelativeLayout rlShrinkExpand;
    @NonNull
    public final com.evberia.module.weiwo.base.widget.CustomSearchView searchView;
    @NonNull
    public final com.zhh.spinner.MaterialSpinner systemSpinner;
    @NonNull
    public final android.widget.TextView tvDateTopText;
    @NonNull
    public final com.zhh.spinner.MaterialSpinner workStatusSpinner;
    @NonNull
    public final com.zhh.spinner.MaterialSpinner workTypeSpinner;

    /**
     * _localFieldCount is the number of observed fields; each view argument is stored in the field
     * with the same name, in parameter order rather than slot order.
     */
    protected WeiwoFragmentCalendarWaitActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.haibin.calendarview.CalendarLayout calendarLayout
        , com.haibin.calendarview.CalendarView calendarView
        , androidx.constraintlayout.widget.ConstraintLayout clSelectLayout
        , android.widget.ImageView ivShrinkExpand
        , android.widget.ImageView ivTodoScreen
        , android.view.View line2Horizontal
        , android.view.View lineHorizontal
        , android.widget.LinearLayout llCalendarContent
        , com.airbnb.lottie.LottieAnimationView lottieView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout rlBottomScheduleLayout
        , android.widget.RelativeLayout rlLottieLayout
        , android.widget.RelativeLayout rlNoDataLayout
        , android.widget.RelativeLayout rlRecyclerLayout
        , android.widget.RelativeLayout rlShrinkExpand
        , com.evberia.module.weiwo.base.widget.CustomSearchView searchView
        , com.zhh.spinner.MaterialSpinner systemSpinner
        , android.widget.TextView tvDateTopText
        , com.zhh.spinner.MaterialSpinner workStatusSpinner
        , com.zhh.spinner.MaterialSpinner workTypeSpinner
    ) {
        // The superclass must run first, since Java requires it before the final fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.clSelectLayout = clSelectLayout;
        this.ivShrinkExpand = ivShrinkExpand;
        this.ivTodoScreen = ivTodoScreen;
        this.line2Horizontal = line2Horizontal;
        this.lineHorizontal = lineHorizontal;
        this.llCalendarContent = llCalendarContent;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.rlBottomScheduleLayout = rlBottomScheduleLayout;
        this.rlLottieLayout = rlLottieLayout;
        this.rlNoDataLayout = rlNoDataLayout;
        this.rlRecyclerLayout = rlRecyclerLayout;
        this.rlShrinkExpand = rlShrinkExpand;
        this.searchView = searchView;
        this.systemSpinner = systemSpinner;
        this.tvDateTopText = tvDateTopText;
        this.workStatusSpinner = workStatusSpinner;
        this.workTypeSpinner = workTypeSpinner;
    }

    @NonNull
    public static WeiwoFragmentCalendarWaitActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root is used
        // only for the layout parameters of the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static WeiwoFragmentCalendarWaitActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal infers the return type from the assignment, so no cast is written here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_fragment_calendar_wait_action, root, attachToRoot, component);
    }

    @NonNull
    public static WeiwoFragmentCalendarWaitActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static WeiwoFragmentCalendarWaitActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the top view's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_fragment_calendar_wait_action, null, false, component);
    }

    /**
     * For a view already inflated from this layout, for example one handed to a fragment.
     */
    public static WeiwoFragmentCalendarWaitActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static WeiwoFragmentCalendarWaitActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view through ViewDataBinding, checked against
        // this layout's id, then narrows it to this type.
        return (WeiwoFragmentCalendarWaitActionBinding)bind(component, view, R.layout.weiwo_fragment_calendar_wait_action);
    }
}
