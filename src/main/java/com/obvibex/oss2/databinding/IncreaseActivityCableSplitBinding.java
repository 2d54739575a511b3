package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;

/**
 * Binding for the increase_activity_cable_split layout: the cable section, the two split modes,
 * the split-point editor with its map and the core split rows.
 */
public abstract class IncreaseActivityCableSplitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button add;

  @NonNull
  public final android.widget.TextView cableEndName;

  @NonNull
  public final android.widget.TextView cableEndNameFirst;

  @NonNull
  public final android.widget.TextView cableEndNameSecond;

  @NonNull
  public final android.widget.TextView cableName;

  @NonNull
  public final android.widget.TextView cableStartName;

  @NonNull
  public final android.widget.TextView cableStartNameFirst;

  @NonNull
  public final android.widget.TextView cableStartNameSecond;

  @NonNull
  public final android.widget.ImageView horizontalImage;

  @NonNull
  public final android.widget.LinearLayout horizontalLayout;

  @NonNull
  public final android.widget.LinearLayout horizontalSplit;

  @NonNull
  public final android.widget.Button horizontalSplitCancel;

  @NonNull
  public final android.widget.Button horizontalSplitConfirm;

  @NonNull
  public final android.widget.LinearLayout horizontalSplitLayout;

  @NonNull
  public final android.widget.TextView horizontalText;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final android.widget.TextView newCableLengthFirst;

  @NonNull
  public final android.widget.TextView newCableLengthSecond;

  @NonNull
  public final android.widget.EditText newCableNameFirst;

  @NonNull
  public final android.widget.EditText newCableNameSecond;

  @NonNull
  public final android.widget.TextView pairNumber;

  @NonNull
  public final android.widget.TextView routeName;

  @NonNull
  public final android.widget.Button select;

  @NonNull
  public final android.widget.ImageView verticalImage;

  @NonNull
  public final android.widget.LinearLayout verticalLayout;

  @NonNull
  public final android.widget.Button verticalSplitCancel;

  @NonNull
  public final android.widget.Button verticalSplitConfirm;

  @NonNull
  public final android.widget.LinearLayout verticalSplitLayout;

  @NonNull
  public final android.widget.TextView verticalText;

  protected IncreaseActivityCableSplitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button add, android.widget.TextView cableEndName,
      android.widget.TextView cableEndNameFirst, android.widget.TextView cableEndNameSecond,
      android.widget.TextView cableName, android.widget.TextView cableStartName,
      android.widget.TextView cableStartNameFirst, android.widget.TextView cableStartNameSecond,
      android.widget.ImageView horizontalImage, android.widget.LinearLayout horizontalLayout,
      android.widget.LinearLayout horizontalSplit, android.widget.Button horizontalSplitCancel,
      android.widget.Button horizontalSplitConfirm,
      android.widget.LinearLayout horizontalSplitLayout, android.widget.TextView horizontalText,
      com.amap.api.maps.MapView mapView, android.widget.TextView newCableLengthFirst,
      android.widget.TextView newCableLengthSecond, android.widget.EditText newCableNameFirst,
      android.widget.EditText newCableNameSecond, android.widget.TextView pairNumber,
      android.widget.TextView routeName, android.widget.Button select,
      android.widget.ImageView verticalImage, android.widget.LinearLayout verticalLayout,
      android.widget.Button verticalSplitCancel, android.widget.Button verticalSplitConfirm,
      android.widget.LinearLayout verticalSplitLayout, android.widget.TextView verticalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cableEndName = cableEndName;
    this.cableEndNameFirst = cableEndNameFirst;
    this.cableEndNameSecond = cableEndNameSecond;
    this.cableName = cableName;
    this.cableStartName = cableStartName;
    this.cableStartNameFirst = cableStartNameFirst;
    this.cableStartNameSecond = cableStartNameSecond;
    this.horizontalImage = horizontalImage;
    this.horizontalLayout = horizontalLayout;
    this.horizontalSplit = horizontalSplit;
    this.horizontalSplitCancel = horizontalSplitCancel;
    this.horizontalSplitConfirm = horizontalSplitConfirm;
    this.horizontalSplitLayout = horizontalSplitLayout;
    this.horizontalText = horizontalText;
    this.mapView = mapView;
    this.newCableLengthFirst = newCableLengthFirst;
    this.newCableLengthSecond = newCableLengthSecond;
    this.newCableNameFirst = newCableNameFirst;
    this.newCableNameSecond = newCableNameSecond;
    this.pairNumber = pairNumber;
    this.routeName = routeName;
    this.select = select;
    this.verticalImage = verticalImage;
    this.verticalLayout = verticalLayout;
    this.verticalSplitCancel = verticalSplitCancel;
    this.verticalSplitConfirm = verticalSplitConfirm;
    this.verticalSplitLayout = verticalSplitLayout;
    this.verticalText = verticalText;
  }

  @NonNull
  public static IncreaseActivityCableSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityCableSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseActivityCableSplitBinding>inflateInternal(inflater, R.layout.increase_activity_cable_split, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseActivityCableSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityCableSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseActivityCableSplitBinding>inflateInternal(inflater, R.layout.increase_activity_cable_split, null, false, component);
  }

  public static IncreaseActivityCableSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseActivityCableSplitBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseActivityCableSplitBinding)bind(component, view, R.layout.increase_activity_cable_split);
  }
}
