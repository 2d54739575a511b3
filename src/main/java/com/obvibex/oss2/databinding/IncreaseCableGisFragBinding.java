/*
 * Declares the view handles for a cable map screen: a MapView, two RecyclerViews, title and
 * resource text views, and several image buttons. It also holds a bindable CableGisViewModel whose
 * setter a subclass implements. The inflate overloads load the cable GIS layout resource, using
 * the default component when none is given, and bind attaches to a view already inflated from that
 * layout.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel;

public abstract class IncreaseCableGisFragBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null, is set once in the constructor, and can be used
     * directly after inflate or bind returns.
     */
    @NonNull
    public final ImageButton close;
    @NonNull
    public final View legend;
    @NonNull
    public final TextView length;
    @NonNull
    public final ImageButton location;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageButton resources;
    @NonNull
    public final TextView resourcesAddress;
    @NonNull
    public final TextView resourcesName;
    @NonNull
    public final TextView resourcesType;
    @NonNull
    public final ImageButton revokeAll;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView tube;
    @NonNull
    public final RecyclerView tubeSub;
    /**
     * The bound view model. It is protected so the subclass's setViewmodel can store it before
     * asking for a rebind.
     */
    @Bindable
    protected CableGisViewModel mViewmodel;
    /**
     * The view arguments arrive in the same order as the fields are assigned below.
     * _localFieldCount passes the subclass's number of observed fields to the base class.
     */
    protected IncreaseCableGisFragBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton close, View legend, TextView length, ImageButton location, LinearLayout main, MapView mapView, ImageButton resources, TextView resourcesAddress, TextView resourcesName, TextView resourcesType, ImageButton revokeAll, TextView title, RecyclerView tube, RecyclerView tubeSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.legend = legend;
        this.length = length;
        this.location = location;
        this.main = main;
        this.mapView = mapView;
        this.resources = resources;
        this.resourcesAddress = resourcesAddress;
        this.resourcesName = resourcesName;
        this.resourcesType = resourcesType;
        this.revokeAll = revokeAll;
        this.title = title;
        this.tube = tube;
        this.tubeSub = tubeSub;
    }
    /**
     * Implementations store the view model and schedule a rebind. getViewmodel returns the stored
     * reference, which is null until one is set.
     */
    public abstract void setViewmodel(@Nullable CableGisViewModel Viewmodel);
    @Nullable
    public CableGisViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static IncreaseCableGisFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseCableGisFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<IncreaseCableGisFragBinding>inflateInternal(inflater, R.layout.increase_cable_gis_frag, root, attachToRoot, component);
    }
    @NonNull
    public static IncreaseCableGisFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseCableGisFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the map screen's root gets no container layout parameters
        // until it is attached.
        return ViewDataBinding.<IncreaseCableGisFragBinding>inflateInternal(inflater, R.layout.increase_cable_gis_frag, null, false, component);
    }
    public static IncreaseCableGisFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncreaseCableGisFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from the cable GIS layout. The result of the base bind
        // is cast to this type.
        return (IncreaseCableGisFragBinding)bind(component, view, R.layout.increase_cable_gis_frag);
    }
}
