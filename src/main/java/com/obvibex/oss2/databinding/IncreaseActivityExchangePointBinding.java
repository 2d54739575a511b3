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
 * Binding for the increase_activity_exchange_point layout: the front and back switch, the A and B
 * ports to exchange, the panel drawing and the before/after pages of the exchange.
 */
public abstract class IncreaseActivityExchangePointBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView aPointAfterStateImage;

  @NonNull
  public final android.widget.TextView aPointAfterStateText;

  @NonNull
  public final android.widget.ImageView aPointBeforeStateImage;

  @NonNull
  public final android.widget.TextView aPointBeforeStateText;

  @NonNull
  public final android.widget.TextView aPointName;

  @NonNull
  public final android.widget.ImageView aPointSelect;

  @NonNull
  public final android.widget.TextView aPointState;

  @NonNull
  public final android.widget.ImageView afterImage;

  @NonNull
  public final android.widget.TextView afterText;

  @NonNull
  public final android.widget.ImageView bPointAfterStateImage;

  @NonNull
  public final android.widget.TextView bPointAfterStateText;

  @NonNull
  public final android.widget.ImageView bPointBeforeStateImage;

  @NonNull
  public final android.widget.TextView bPointBeforeStateText;

  @NonNull
  public final android.widget.TextView bPointName;

  @NonNull
  public final android.widget.ImageView bPointSelect;

  @NonNull
  public final android.widget.TextView bPointState;

  @NonNull
  public final android.widget.TextView back;

  @NonNull
  public final android.widget.ImageView beforeImage;

  @NonNull
  public final android.widget.TextView beforeText;

  @NonNull
  public final android.widget.Button exchangeBt;

  @NonNull
  public final android.widget.LinearLayout exchangeLayout;

  @NonNull
  public final android.widget.TextView front;

  @NonNull
  public final android.widget.LinearLayout main;

  @NonNull
  public final android.widget.LinearLayout operationLayout;

  @NonNull
  public final android.widget.ImageView operationLine;

  @NonNull
  public final android.widget.LinearLayout point;

  @NonNull
  public final android.widget.ImageButton sdkBack;

  @NonNull
  public final android.widget.RelativeLayout sdkClose;

  @NonNull
  public final com.mc.resourcesv2.widget.NoScrollViewPager viewPager;

  @NonNull
  public final android.widget.LinearLayout warningLayout;

  protected IncreaseActivityExchangePointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView aPointAfterStateImage,
      android.widget.TextView aPointAfterStateText,
      android.widget.ImageView aPointBeforeStateImage,
      android.widget.TextView aPointBeforeStateText, android.widget.TextView aPointName,
      android.widget.ImageView aPointSelect, android.widget.TextView aPointState,
      android.widget.ImageView afterImage, android.widget.TextView afterText,
      android.widget.ImageView bPointAfterStateImage, android.widget.TextView bPointAfterStateText,
      android.widget.ImageView bPointBeforeStateImage,
      android.widget.TextView bPointBeforeStateText, android.widget.TextView bPointName,
      android.widget.ImageView bPointSelect, android.widget.TextView bPointState,
      android.widget.TextView back, android.widget.ImageView beforeImage,
      android.widget.TextView beforeText, android.widget.Button exchangeBt,
      android.widget.LinearLayout exchangeLayout, android.widget.TextView front,
      android.widget.LinearLayout main, android.widget.LinearLayout operationLayout,
      android.widget.ImageView operationLine, android.widget.LinearLayout point,
      android.widget.ImageButton sdkBack, android.widget.RelativeLayout sdkClose,
      com.mc.resourcesv2.widget.NoScrollViewPager viewPager,
      android.widget.LinearLayout warningLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aPointAfterStateImage = aPointAfterStateImage;
    this.aPointAfterStateText = aPointAfterStateText;
    this.aPointBeforeStateImage = aPointBeforeStateImage;
    this.aPointBeforeStateText = aPointBeforeStateText;
    this.aPointName = aPointName;
    this.aPointSelect = aPointSelect;
    this.aPointState = aPointState;
    this.afterImage = afterImage;
    this.afterText = afterText;
    this.bPointAfterStateImage = bPointAfterStateImage;
    this.bPointAfterStateText = bPointAfterStateText;
    this.bPointBeforeStateImage = bPointBeforeStateImage;
    this.bPointBeforeStateText = bPointBeforeStateText;
    this.bPointName = bPointName;
    this.bPointSelect = bPointSelect;
    this.bPointState = bPointState;
    this.back = back;
    this.beforeImage = beforeImage;
    this.beforeText = beforeText;
    this.exchangeBt = exchangeBt;
    this.exchangeLayout = exchangeLayout;
    this.front = front;
    this.main = main;
    this.operationLayout = operationLayout;
    this.operationLine = operationLine;
    this.point = point;
    this.sdkBack = sdkBack;
    this.sdkClose = sdkClose;
    this.viewPager = viewPager;
    this.warningLayout = warningLayout;
  }

  @NonNull
  public static IncreaseActivityExchangePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityExchangePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncreaseActivityExchangePointBinding>inflateInternal(inflater, R.layout.increase_activity_exchange_point, root, attachToRoot, component);
  }

  @NonNull
  public static IncreaseActivityExchangePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityExchangePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncreaseActivityExchangePointBinding>inflateInternal(inflater, R.layout.increase_activity_exchange_point, null, false, component);
  }

  public static IncreaseActivityExchangePointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseActivityExchangePointBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncreaseActivityExchangePointBinding)bind(component, view, R.layout.increase_activity_exchange_point);
  }
}
