/*
 * Declares the search-contacts fragment binding: twenty-six views of
 * weiwo_fragment_search_contacts are public final fields, next to the bindable
 * WeiWoSearchContactsViewModel. A subclass must pass the views to the protected constructor in the
 * order of its parameter list, which is alphabetical by field name. The static inflate and bind
 * methods return bindings typed as this class. Callers reach the views through the fields and the
 * model through getViewModel.
 */
package com.evberia.module.weiwo.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.lib.common.weiget.FairySearchView;
import com.evberia.module.weiwo.base.widget.FlowLayout;
import com.evberia.module.weiwo.base.widget.LeftIconRightTitleView;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class WeiwoFragmentSearchContactsBinding extends ViewDataBinding {
  /**
   * The field types are fixed here, so each view in the layout must be of the declared class or a
   * subclass of it for the subclass's casts to succeed.
   */
  @NonNull
    public final Button btnSubmit;
  @NonNull
    public final CardView cvGeneralContact;
  @NonNull
    public final CardView cvSpecialAttention;
  @NonNull
    public final FlowLayout flowlayoutContacts;
  @NonNull
    public final FlowLayout flowlayoutGroup;
  @NonNull
    public final ImageView ivArrowRight;
  @NonNull
    public final ImageView ivDownward;
  @NonNull
    public final RelativeLayout ivDownwardLayout;
  @NonNull
    public final ImageView ivNoDataBg;
  @NonNull
    public final ImageView ivOrganIcon;
  @NonNull
    public final LinearLayout llGeneralContactGroupLayout;
  /**
   * A SwipeRecyclerView from the yanzhenjie library rather than a plain RecyclerView, so code that
   * configures it can use that library's API.
   */
  @NonNull
    public final SwipeRecyclerView resultContactsRecyclerview;
  @NonNull
    public final RelativeLayout rlNoDataLayout;
  @NonNull
    public final RelativeLayout rlOrganLayout;
  @NonNull
    public final RelativeLayout rlRecentLayout;
  @NonNull
    public final RelativeLayout rlSearchKeyLayout;
  @NonNull
    public final RelativeLayout rlSearchResultLayout;
  @NonNull
    public final RelativeLayout rlTopLayout;
  @NonNull
    public final FairySearchView searchView;
  @NonNull
    public final LeftIconRightTitleView titleviewLastestSearchContactsTitle;
  @NonNull
    public final LeftIconRightTitleView titleviewLastestSearchGroupTitle;
  @NonNull
    public final TextView tvLastestSearchTitle;
  @NonNull
    public final TextView tvNoDataTitle;
  @NonNull
    public final TextView tvOrgTitle;
  @NonNull
    public final TextView tvReminder;
  /**
   * Declared as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
    public final View vLineBottom;
  @Bindable
  protected WeiWoSearchContactsViewModel mViewModel;

  /**
   * The twenty-six view arguments after _localFieldCount follow the field order. Swapping two of
   * the same type, such as the two CardViews or the two FlowLayouts, still compiles but wires the
   * wrong views.
   */
  protected WeiwoFragmentSearchContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, CardView cvGeneralContact,
      CardView cvSpecialAttention, FlowLayout flowlayoutContacts, FlowLayout flowlayoutGroup,
      ImageView ivArrowRight, ImageView ivDownward, RelativeLayout ivDownwardLayout,
      ImageView ivNoDataBg, ImageView ivOrganIcon, LinearLayout llGeneralContactGroupLayout,
      SwipeRecyclerView resultContactsRecyclerview, RelativeLayout rlNoDataLayout,
      RelativeLayout rlOrganLayout, RelativeLayout rlRecentLayout, RelativeLayout rlSearchKeyLayout,
      RelativeLayout rlSearchResultLayout, RelativeLayout rlTopLayout, FairySearchView searchView,
      LeftIconRightTitleView titleviewLastestSearchContactsTitle,
      LeftIconRightTitleView titleviewLastestSearchGroupTitle, TextView tvLastestSearchTitle,
      TextView tvNoDataTitle, TextView tvOrgTitle, TextView tvReminder, View vLineBottom) {
    // The base class is set up first, and the assignments below are the only writes to these final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
      this.btnSubmit = btnSubmit;
      this.cvGeneralContact = cvGeneralContact;
      this.cvSpecialAttention = cvSpecialAttention;
      this.flowlayoutContacts = flowlayoutContacts;
      this.flowlayoutGroup = flowlayoutGroup;
      this.ivArrowRight = ivArrowRight;
      this.ivDownward = ivDownward;
      this.ivDownwardLayout = ivDownwardLayout;
      this.ivNoDataBg = ivNoDataBg;
      this.ivOrganIcon = ivOrganIcon;
      this.llGeneralContactGroupLayout = llGeneralContactGroupLayout;
      this.resultContactsRecyclerview = resultContactsRecyclerview;
      this.rlNoDataLayout = rlNoDataLayout;
      this.rlOrganLayout = rlOrganLayout;
      this.rlRecentLayout = rlRecentLayout;
      this.rlSearchKeyLayout = rlSearchKeyLayout;
      this.rlSearchResultLayout = rlSearchResultLayout;
      this.rlTopLayout = rlTopLayout;
      this.searchView = searchView;
      this.titleviewLastestSearchContactsTitle = titleviewLastestSearchContactsTitle;
      this.titleviewLastestSearchGroupTitle = titleviewLastestSearchGroupTitle;
      this.tvLastestSearchTitle = tvLastestSearchTitle;
      this.tvNoDataTitle = tvNoDataTitle;
      this.tvOrgTitle = tvOrgTitle;
      this.tvReminder = tvReminder;
      this.vLineBottom = vLineBottom;
  }

  /**
   * Left abstract, so each subclass decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable WeiWoSearchContactsViewModel viewModel);

  @Nullable
  public WeiWoSearchContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeiwoFragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null. root is the intended parent,
    // and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation that takes a parent ends here with layout weiwo_fragment_search_contacts, and the
    // type argument only types the return value.
    return ViewDataBinding.<WeiwoFragmentSearchContactsBinding>inflateInternal(inflater, R.layout.weiwo_fragment_search_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static WeiwoFragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this leads to the overload that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeiwoFragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeiwoFragmentSearchContactsBinding>inflateInternal(inflater, R.layout.weiwo_fragment_search_contacts, null, false, component);
  }

  public static WeiwoFragmentSearchContactsBinding bind(@NonNull View view) {
    // Builds the binding over an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeiwoFragmentSearchContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of weiwo_fragment_search_contacts for the result to be of this
    // type.
    return (WeiwoFragmentSearchContactsBinding)bind(component, view, R.layout.weiwo_fragment_search_contacts);
  }
}
