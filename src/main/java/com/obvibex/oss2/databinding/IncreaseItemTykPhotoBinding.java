/*
 * Declares the binding for the increase_item_tyk_photo layout. It exposes a single public
 * ImageView named photo and a bindable TYKPhotoItemViewModel that a subclass applies through
 * setViewmodel. Every inflate and bind overload resolves to that one layout. The overloads without
 * a component use DataBindingUtil.getDefaultComponent(), while those taking a component are
 * deprecated.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

public abstract class IncreaseItemTykPhotoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView photo;
    @Bindable
    protected com.mc.resourcesv2.view.photo.tyk.TYKPhotoItemViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. photo comes from the
     * subclass's mapped view array.
     */
    protected IncreaseItemTykPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView photo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
    }
    /**
     * An implementation stores the value and requests a rebind so that the image view follows it.
     */
    public abstract void setViewmodel(@Nullable com.mc.resourcesv2.view.photo.tyk.TYKPhotoItemViewModel Viewmodel);
    @Nullable
    public com.mc.resourcesv2.view.photo.tyk.TYKPhotoItemViewModel getViewmodel() {
        // Returns the stored field, which stays null until a subclass assigns it.
        return mViewmodel;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static IncreaseItemTykPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemTykPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<IncreaseItemTykPhotoBinding>inflateInternal(inflater, R.layout.increase_item_tyk_photo, root, attachToRoot, component);
    }
    @NonNull
    public static IncreaseItemTykPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemTykPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<IncreaseItemTykPhotoBinding>inflateInternal(inflater, R.layout.increase_item_tyk_photo, null, false, component);
    }
    @NonNull
    public static IncreaseItemTykPhotoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncreaseItemTykPhotoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from increase_item_tyk_photo.
        return (IncreaseItemTykPhotoBinding)bind(component, view, R.layout.increase_item_tyk_photo);
    }


}
