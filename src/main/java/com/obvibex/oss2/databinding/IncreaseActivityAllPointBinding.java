/*
 * Typed view references for the increase_activity_all_point layout. Every view with an id gets a
 * final field, set once by the constructor. A subclass finds the views and passes them in, and the
 * static inflate and bind methods create the layout or attach to one that already exists. The
 * class itself holds no data or listeners; callers read the fields to change the views.
 */
package com.obvibex.oss2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;

public abstract class IncreaseActivityAllPointBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout cable;

  @NonNull
  public final LinearLayout cableLevel;

  @NonNull
  public final TextView cableName;

  @NonNull
  public final LinearLayout electricPath;

  @NonNull
  public final TextView electricPathName;

  @NonNull
  public final TextView front;

  @NonNull
  public final LinearLayout hopping;

  /**
   * Each of level1 to level4 has a LinearLayout plus a Text and a Number TextView, all named with
   * the same pattern.
   */
  @NonNull
  public final LinearLayout level1;

  @NonNull
  public final TextView level1Number;

  @NonNull
  public final TextView level1Text;

  @NonNull
  public final LinearLayout level2;

  @NonNull
  public final TextView level2Number;

  @NonNull
  public final TextView level2Text;

  @NonNull
  public final LinearLayout level3;

  @NonNull
  public final TextView level3Number;

  @NonNull
  public final TextView level3Text;

  @NonNull
  public final LinearLayout level4;

  @NonNull
  public final TextView level4Number;

  @NonNull
  public final TextView level4Text;

  @NonNull
  public final LinearLayout lightPath;

  /**
   * lightPathList is the only RecyclerView here, and the caller must give it an adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView lightPathList;

  @NonNull
  public final TextView lightPathName;

  @NonNull
  public final TextView localEnd;

  @NonNull
  public final TextView localEndName;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView oppositeEnd;

  @NonNull
  public final TextView oppositeEndName;

  @NonNull
  public final ImageButton sdkBack;

  @NonNull
  public final RelativeLayout sdkClose;

  @NonNull
  public final RelativeLayout sdkMenu;

  @NonNull
  public final TextView spanFrame;

  /**
   * The view parameters follow the fields in alphabetical order. Many neighbours share a type,
   * such as the TextViews, so passing two of them in swapped order still compiles and quietly
   * binds the wrong views. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected IncreaseActivityAllPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, LinearLayout cable, LinearLayout cableLevel, TextView cableName,
      LinearLayout electricPath, TextView electricPathName, TextView front, LinearLayout hopping,
      LinearLayout level1, TextView level1Number, TextView level1Text, LinearLayout level2,
      TextView level2Number, TextView level2Text, LinearLayout level3, TextView level3Number,
      TextView level3Text, LinearLayout level4, TextView level4Number, TextView level4Text,
      LinearLayout lightPath, RecyclerView lightPathList, TextView lightPathName, TextView localEnd,
      TextView localEndName, LinearLayout main, TextView oppositeEnd, TextView oppositeEndName,
      ImageButton sdkBack, RelativeLayout sdkClose, RelativeLayout sdkMenu, TextView spanFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cable = cable;
    this.cableLevel = cableLevel;
    this.cableName = cableName;
    this.electricPath = electricPath;
    this.electricPathName = electricPathName;
    this.front = front;
    this.hopping = hopping;
    this.level1 = level1;
    this.level1Number = level1Number;
    this.level1Text = level1Text;
    this.level2 = level2;
    this.level2Number = level2Number;
    this.level2Text = level2Text;
    this.level3 = level3;
    this.level3Number = level3Number;
    this.level3Text = level3Text;
    this.level4 = level4;
    this.level4Number = level4Number;
    this.level4Text = level4Text;
    this.lightPath = lightPath;
    this.lightPathList = lightPathList;
    this.lightPathName = lightPathName;
    this.localEnd = localEnd;
    this.localEndName = localEndName;
    this.main = main;
    this.oppositeEnd = oppositeEnd;
    this.oppositeEndName = oppositeEndName;
    this.sdkBack = sdkBack;
    this.sdkClose = sdkClose;
    this.sdkMenu = sdkMenu;
    this.spanFrame = spanFrame;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static IncreaseActivityAllPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityAllPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here or in the two-argument twin, and all of them use the same
    // layout id.
    return ViewDataBinding.<IncreaseActivityAllPointBinding>inflateInternal(inflater, R.layout.increase_activity_all_point, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view's layout parameters from the XML are not applied until a
   * caller adds it somewhere.
   */
  @NonNull
  public static IncreaseActivityAllPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncreaseActivityAllPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false builds the hierarchy without attaching it to any parent.
    return ViewDataBinding.<IncreaseActivityAllPointBinding>inflateInternal(inflater, R.layout.increase_activity_all_point, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; the default component is supplied here.
   */
  public static IncreaseActivityAllPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncreaseActivityAllPointBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this type.
    return (IncreaseActivityAllPointBinding)bind(component, view, R.layout.increase_activity_all_point);
  }
}
