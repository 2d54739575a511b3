/*
 * Exposes the views of fragment_new_all_app_list (a title bar, five images, a TabLayout and a
 * ViewPager) together with a bindable NewAllAppListViewModel. The static inflate and bind
 * factories create an instance for that layout through ViewDataBinding, and the overloads without
 * a component use DataBindingUtil's default component. A concrete subclass must supply
 * setViewModel.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.viewmodel.NewAllAppListViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentNewAllAppListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitlebarLayout;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView ivAddMean2;
    @NonNull
    public final ImageView ivBga;
    @NonNull
    public final ImageView ivOrganizationLogo2;
    @NonNull
    public final ImageView ivVoiceAssistant2;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vpAppList;
    /**
     * Holds the bound view model; setViewModel in the subclass writes it and getViewModel reads it
     * back, returning null before one is set.
     */
    @Bindable
    protected NewAllAppListViewModel mViewModel;
    protected FragmentNewAllAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clTitlebarLayout, ImageView imageView2, ImageView ivAddMean2,
        ImageView ivBga, ImageView ivOrganizationLogo2, ImageView ivVoiceAssistant2,
        TabLayout tabLayout, ViewPager vpAppList) {
        // The superclass receives the root and component, and the eight view fields are fixed for
        // the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitlebarLayout = clTitlebarLayout;
        this.imageView2 = imageView2;
        this.ivAddMean2 = ivAddMean2;
        this.ivBga = ivBga;
        this.ivOrganizationLogo2 = ivOrganizationLogo2;
        this.ivVoiceAssistant2 = ivVoiceAssistant2;
        this.tabLayout = tabLayout;
        this.vpAppList = vpAppList;
    }
    /**
     * Implementations are expected to store the model in mViewModel and trigger a rebind.
     */
    public abstract void setViewModel(@Nullable NewAllAppListViewModel viewModel);
    @Nullable
    public NewAllAppListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentNewAllAppListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component; root serves only as the
        // parent when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewAllAppListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns its binding, attaching to root
        // when attachToRoot is true.
        return ViewDataBinding.<FragmentNewAllAppListBinding>inflateInternal(inflater, R.layout.fragment_new_all_app_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewAllAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewAllAppListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentNewAllAppListBinding>inflateInternal(inflater, R.layout.fragment_new_all_app_list, null, false, component);
    }
    @NonNull
    public static FragmentNewAllAppListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewAllAppListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of binding the view against this layout to this type.
        return (FragmentNewAllAppListBinding)bind(component, view, R.layout.fragment_new_all_app_list);
    }
}
