/*
 * Holds typed references to the views of the weiwo_fragment_home layout, together with the home
 * view model that the layout binds to. Callers get an instance through the static inflate or bind
 * factories, which hand the layout resource to the data binding library. The library then builds
 * the concrete subclass, and that subclass's constructor fills every view field. After that, the
 * fragment reads the public view fields directly and passes its view model in through
 * setViewModel.
 */
package com.evberia.module.weiwo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.base.widget.CustomSearchView;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel;
import com.evberia.module.weiwo.main.widget.WeiWoRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

import org.libpag.PAGView;

/**
 * Only subclasses can be constructed, so inflate or bind is the sole public way to obtain a
 * binding.
 */
public abstract class WeiwoFragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, and each one is assigned exactly once in the
   * constructor from a view found in the inflated hierarchy.
   */
  @NonNull
  public final ConstraintLayout clToolbarLayout;

  @NonNull
  public final TwoLevelHeader header;

  @NonNull
  public final ImageView ivAddMean;

  @NonNull
  public final ImageView ivBotomBack;

  @NonNull
  public final ImageView ivChangeUserRole;

  @NonNull
  public final ImageView ivEditButton;

  @NonNull
  public final ImageView ivHomeTopChat;

  @NonNull
  public final ImageView ivOrganizationLogo;

  @NonNull
  public final ImageView ivScanfIcon;

  @NonNull
  public final ImageView ivSearchLayoutBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopLayoutBack;

  @NonNull
  public final ImageView ivVoiceAssistant;

  @NonNull
  public final RelativeLayout llBottomBackHomeLayout;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final RelativeLayout llContentPanel;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView mainRecyclerview;

  @NonNull
  public final WeiWoRefreshHeader newClassics;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RecyclerView recyclerviewRecently;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRootContentPanel;

  @NonNull
  public final RelativeLayout rlRootToolbarLayout;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final FairySearchView searchViewRecentlyApp;

  @NonNull
  public final ImageView secondFloor;

  @NonNull
  public final RelativeLayout secondFloorContent;

  @NonNull
  public final TextView tvAddOftenAppBtn;

  @NonNull
  public final TextView tvBackHomeTitle;

  @NonNull
  public final TextView tvEditControlTitle;

  @NonNull
  public final TextView tvOrganizationText;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the last model passed to setViewModel and stays null until then, which is why
   * getViewModel is nullable. The Bindable annotation lets the binding notify observers when this
   * property changes.
   */
  @Bindable
  protected WeiWoHomeViewModel mViewModel;

  /**
   * Takes the binding component, the root view and a count of locally observed fields, and passes
   * all three to ViewDataBinding. Each remaining argument is copied into the field of the same
   * name.
   */
  protected WeiwoFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolbarLayout, TwoLevelHeader header, ImageView ivAddMean,
      ImageView ivBotomBack, ImageView ivChangeUserRole, ImageView ivEditButton,
      ImageView ivHomeTopChat, ImageView ivOrganizationLogo, ImageView ivScanfIcon,
      ImageView ivSearchLayoutBg, ImageView ivTopBg, ImageView ivTopLayoutBack,
      ImageView ivVoiceAssistant, RelativeLayout llBottomBackHomeLayout, LinearLayout llBottomLayout,
      RelativeLayout llContentPanel, LinearLayout llTitleLayout, LottieAnimationView lottieView,
      RecyclerView mainRecyclerview, WeiWoRefreshHeader newClassics, PAGView pagView,
      RecyclerView recyclerviewRecently, SmartRefreshLayout refreshLayout,
      RelativeLayout rlRootContentPanel, RelativeLayout rlRootToolbarLayout,
      RelativeLayout rlSearchLayout, RelativeLayout rlTopLayout, NestedScrollView scrollView,
      CustomSearchView searchView, FairySearchView searchViewRecentlyApp, ImageView secondFloor,
      RelativeLayout secondFloorContent, TextView tvAddOftenAppBtn, TextView tvBackHomeTitle,
      TextView tvEditControlTitle, TextView tvOrganizationText, TextView tvUserName) {
    // Runs first so the base class owns the root view and the observer slots before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbarLayout = clToolbarLayout;
    this.header = header;
    this.ivAddMean = ivAddMean;
    this.ivBotomBack = ivBotomBack;
    this.ivChangeUserRole = ivChangeUserRole;
    this.ivEditButton = ivEditButton;
    this.ivHomeTopChat = ivHomeTopChat;
    this.ivOrganizationLogo = ivOrganizationLogo;
    this.ivScanfIcon = ivScanfIcon;
    this.ivSearchLayoutBg = ivSearchLayoutBg;
    this.ivTopBg = ivTopBg;
    this.ivTopLayoutBack = ivTopLayoutBack;
    this.ivVoiceAssistant = ivVoiceAssistant;
    this.llBottomBackHomeLayout = llBottomBackHomeLayout;
    this.llBottomLayout = llBottomLayout;
    this.llContentPanel = llContentPanel;
    this.llTitleLayout = llTitleLayout;
    this.lottieView = lottieView;
    this.mainRecyclerview = mainRecyclerview;
    this.newClassics = newClassics;
    this.pagView = pagView;
    this.recyclerviewRecently = recyclerviewRecently;
    this.refreshLayout = refreshLayout;
    this.rlRootContentPanel = rlRootContentPanel;
    this.rlRootToolbarLayout = rlRootToolbarLayout;
    this.rlSearchLayout = rlSearchLayout;
    this.rlTopLayout = rlTopLayout;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.searchViewRecentlyApp = searchViewRecentlyApp;
    this.secondFloor = secondFloor;
    this.secondFloorContent = secondFloorContent;
    this.tvAddOftenAppBtn = tvAddOftenAppBtn;
    this.tvBackHomeTitle = tvBackHomeTitle;
    this.tvEditControlTitle = tvEditControlTitle;
    this.tvOrganizationText = tvOrganizationText;
    this.tvUserName = tvUserName;
  }

  /**
   * Left to the concrete subclass, which stores the model in mViewModel and schedules the bound
   * expressions to be re-evaluated.
   */
  public abstract void setViewModel(@Nullable WeiWoHomeViewModel viewModel);

  @Nullable
  public WeiWoHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the process-wide default binding component,
    // which may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it accepts an explicit component; new code calls the overload
   * without one.
   */
  @NonNull
  @Deprecated
  public static WeiwoFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching the result only when attachToRoot is true. A
    // non-null root still supplies the layout parameters when nothing is attached. The library
    // then creates the matching binding subclass for the inflated view.
    return ViewDataBinding.<WeiwoFragmentHomeBinding>inflateInternal(inflater, R.layout.weiwo_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument form, but with no parent, so the root view has no layout
    // parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false flag mean the returned root view is detached and has no
    // parent; the caller must add it to a hierarchy itself.
    return ViewDataBinding.<WeiwoFragmentHomeBinding>inflateInternal(inflater, R.layout.weiwo_fragment_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from weiwo_fragment_home, such as the one a fragment
   * has already created, instead of inflating a new one.
   */
  public static WeiwoFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id along with the view so the library can look up the binding class for
    // that layout. The cast narrows the base binding type it returns to this class.
    return (WeiwoFragmentHomeBinding)bind(component, view, R.layout.weiwo_fragment_home);
  }
}
