package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_cable_gis_item layout: one pipe hole or sub-hole of the cable GIS
 * (number, state icon, selection).
 */
public abstract class IncreaseCableGisItemBinding extends ViewDataBinding {
  @Bindable
  protected java.util.HashMap<java.lang.String, java.lang.Object> mData;

  @Bindable
  protected com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisItemActionsListener mListener;

  @Bindable
  protected java.lang.String mNumber;

  @Bindable
  protected java.lang.Boolean mSelect;

  @Bindable
  protected android.graphics.drawable.Drawable mState;

  protected IncreaseCableGisItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable java.util.HashMap<java.lang.String, java.lang.Object> data);

  @Nullable
  public java.util.HashMap<java.lang.String, java.lang.Object> getData() {
    return mData;
  }

  public abstract void setListener(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisItemActionsListener listener);

  @Nullable
  public com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisItemActionsListener getListener() {
    return mListener;
  }

  public abstract void setNumber(@Nullable java.lang.String number);

  @Nullable
  public java.lang.String getNumber() {
    return mNumber;
  }

  public abstract void setSelect(@Nullable java.lang.Boolean select);

  @Nullable
  public java.lang.Boolean getSelect() {
    return mSelect;
  }

  public abstract void setState(@Nullable android.graphics.drawable.Drawable state);

  @Nullable
  public android.graphics.drawable.Drawable getState() {
    return mState;
  }

  @NonNull
  public static IncreaseCableGisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCableGisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseCableGisItemBinding>inflateInternal(inflater, R.layout.increase_cable_gis_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseCableGisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseCableGisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseCableGisItemBinding>inflateInternal(inflater, R.layout.increase_cable_gis_item, null, false, component);
  }

  public static IncreaseCableGisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseCableGisItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseCableGisItemBinding)bind(component, view, R.layout.increase_cable_gis_item);
  }
}
