/*
 * Binds the calendar main fragment layout (weiwo_fragment_calendar_main) to thirteen typed view
 * references and a WeiWoCalendarMainViewModel. Instances come only from the static inflate or bind
 * methods, which pass this layout's resource id to the data binding library and cast the result to
 * this type. The view fields are final and set once in the constructor. The view model can change:
 * it is read through getViewModel and replaced through the abstract setViewModel, which a concrete
 * subclass implements.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.widget.CustomSearchView;
import com.evberia.module.weiwo.base.widget.NoScrollViewPager;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.base.widget.tab.WeTabLayout;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarMainViewModel;

/**
 * Holds the views and view model shared by every binding of the calendar main layout; the subclass
 * implements the rebinding logic.
 */
public abstract class WeiwoFragmentCalendarMainBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTopBoardLayout;
    @NonNull
    public final WeTabLayout dilTablayout;
    @NonNull
    public final ImageView ivCendarTodoTopBg;
    @NonNull
    public final ImageView ivLeftBack;
    @NonNull
    public final ImageView ivLeftIcon;
    @NonNull
    public final ImageView ivScheduleMean1;
    @NonNull
    public final ImageView ivScheduleMean2;
    @NonNull
    public final RelativeLayout rlBottomLayout;
    @NonNull
    public final RelativeLayout rlTitleLayout;
    @NonNull
    public final CustomSearchView searchView;
    @NonNull
    public final WeiWoCustomTitleBar titleBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * Assigned only by the subclass's setViewModel and returned by getViewModel; it is null until
     * a model is set.
     */
    @Bindable
    protected WeiWoCalendarMainViewModel mViewModel;

    /**
     * The subclass passes views from its bindings array by position, so the parameter order here
     * must match its call, or a view lands in the wrong field or a cast fails.
     */
    protected WeiwoFragmentCalendarMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clTopBoardLayout, WeTabLayout dilTablayout,
            ImageView ivCendarTodoTopBg, ImageView ivLeftBack, ImageView ivLeftIcon,
            ImageView ivScheduleMean1, ImageView ivScheduleMean2, RelativeLayout rlBottomLayout,
            RelativeLayout rlTitleLayout, CustomSearchView searchView, WeiWoCustomTitleBar titleBar,
            TextView tvTitle, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTopBoardLayout = clTopBoardLayout;
        this.dilTablayout = dilTablayout;
        this.ivCendarTodoTopBg = ivCendarTodoTopBg;
        this.ivLeftBack = ivLeftBack;
        this.ivLeftIcon = ivLeftIcon;
        this.ivScheduleMean1 = ivScheduleMean1;
        this.ivScheduleMean2 = ivScheduleMean2;
        this.rlBottomLayout = rlBottomLayout;
        this.rlTitleLayout = rlTitleLayout;
        this.searchView = searchView;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Uses the default binding component; whether the root view is attached to root depends on
     * attachToRoot.
     */
    public static WeiwoFragmentCalendarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    public static WeiwoFragmentCalendarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeiwoFragmentCalendarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout id maps to a subclass of this type.
        return (WeiwoFragmentCalendarMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_fragment_calendar_main, root, attachToRoot, component);
    }

    @Deprecated
    public static WeiwoFragmentCalendarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because there is no parent, the root view's layout_* attributes apply only after a
        // caller adds it to a container.
        return (WeiwoFragmentCalendarMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_fragment_calendar_main, null, false, component);
    }

    /**
     * Wraps a view already inflated from weiwo_fragment_calendar_main, rather than inflating a new
     * one.
     */
    public static WeiwoFragmentCalendarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeiwoFragmentCalendarMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout; a view from another layout would fail the cast.
        return (WeiwoFragmentCalendarMainBinding) bind(component, view, R.layout.weiwo_fragment_calendar_main);
    }

    /**
     * Returns the model last passed to setViewModel, or null if none has been set.
     */
    public WeiWoCalendarMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation must store the model and request a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable WeiWoCalendarMainViewModel ViewModel);
}
