/*
 * Binds the to-do screening layout (weiwo_activity_screen_todo) to typed view references and a
 * WeiWoScreenTodoViewModel. Callers get an instance from one of the static inflate or bind
 * methods, all of which pass this layout's resource id to the data binding library. The view
 * fields are final and set once in the constructor. The view model is the only mutable state: it
 * is read through getViewModel and replaced through the abstract setViewModel, which a subclass
 * implements to rewire the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoScreenTodoViewModel;
import com.zhh.spinner.MaterialSpinner;

/**
 * Holds the view fields and view model shared by all bindings of this layout; a concrete subclass
 * supplies setViewModel and executeBindings.
 */
public abstract class WeiwoActivityScreenTodoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSelectLayout;
    @NonNull
    public final ConstraintLayout clTopBoardLayout;
    @NonNull
    public final TextView etEndDate;
    @NonNull
    public final TextView etStartDate;
    @NonNull
    public final ImageView ivNoDataBg;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlNoDataLayout;
    @NonNull
    public final RelativeLayout rlRecyclerLayout;
    @NonNull
    public final RelativeLayout rlRootLayout;
    @NonNull
    public final RelativeLayout rlWheelContextLayout;
    @NonNull
    public final FairySearchView searchView;
    @NonNull
    public final MaterialSpinner systemSpinner;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvNoDataTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    @NonNull
    public final View view;
    @NonNull
    public final MaterialSpinner workStatusSpinner;
    @NonNull
    public final MaterialSpinner workTypeSpinner;
    /**
     * Only the subclass's setViewModel assigns this, and getViewModel returns it; it stays null
     * until a view model is set.
     */
    @Bindable
    protected WeiWoScreenTodoViewModel mViewModel;

    /**
     * Each view argument must arrive in the order of the parameter list, because the subclass
     * passes entries from its bindings array by position, and a swap would store a view under the
     * wrong field or fail a cast.
     */
    protected WeiwoActivityScreenTodoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clSelectLayout,
            ConstraintLayout clTopBoardLayout, TextView etEndDate, TextView etStartDate,
            ImageView ivNoDataBg, RecyclerView recyclerView, RelativeLayout rlNoDataLayout,
            RelativeLayout rlRecyclerLayout, RelativeLayout rlRootLayout,
            RelativeLayout rlWheelContextLayout, FairySearchView searchView,
            MaterialSpinner systemSpinner, TextView tvConfirm, TextView tvFinish,
            TextView tvNoDataTitle, TextView tvTitle, View vLine, View view,
            MaterialSpinner workStatusSpinner, MaterialSpinner workTypeSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSelectLayout = clSelectLayout;
        this.clTopBoardLayout = clTopBoardLayout;
        this.etEndDate = etEndDate;
        this.etStartDate = etStartDate;
        this.ivNoDataBg = ivNoDataBg;
        this.recyclerView = recyclerView;
        this.rlNoDataLayout = rlNoDataLayout;
        this.rlRecyclerLayout = rlRecyclerLayout;
        this.rlRootLayout = rlRootLayout;
        this.rlWheelContextLayout = rlWheelContextLayout;
        this.searchView = searchView;
        this.systemSpinner = systemSpinner;
        this.tvConfirm = tvConfirm;
        this.tvFinish = tvFinish;
        this.tvNoDataTitle = tvNoDataTitle;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.view = view;
        this.workStatusSpinner = workStatusSpinner;
        this.workTypeSpinner = workTypeSpinner;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static WeiwoActivityScreenTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, using the default component.
     */
    public static WeiwoActivityScreenTodoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeiwoActivityScreenTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the library maps this layout id to a subclass of this type;
        // inflating another layout here would throw ClassCastException.
        return (WeiwoActivityScreenTodoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_activity_screen_todo, root, attachToRoot, component);
    }

    @Deprecated
    public static WeiwoActivityScreenTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, LayoutInflater has no parent to supply layout params, so the root
        // view's layout_* attributes take effect only when a caller adds it to a container.
        return (WeiwoActivityScreenTodoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weiwo_activity_screen_todo, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated from this layout, rather than inflating a new
     * one.
     */
    public static WeiwoActivityScreenTodoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeiwoActivityScreenTodoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from weiwo_activity_screen_todo, since the cast assumes
        // that layout's binding type.
        return (WeiwoActivityScreenTodoBinding) bind(component, view, R.layout.weiwo_activity_screen_todo);
    }

    public WeiWoScreenTodoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation must store the model, mark the binding dirty and request a rebind so the
     * click listeners follow the new model.
     */
    public abstract void setViewModel(@Nullable WeiWoScreenTodoViewModel ViewModel);
}
