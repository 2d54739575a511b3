/*
 * Declares the typed view references and the viewModel property for the weiwo_fragment_mine_new
 * layout, and provides static factories that either inflate that layout or attach to a view
 * already inflated from it. The constructor stores each view that a concrete subclass passes in,
 * and that subclass also supplies setViewModel and the binding logic. Each inflate and bind
 * overload without a component argument delegates to its deprecated counterpart with
 * DataBindingUtil's default component. Every path therefore ends in inflateInternal or bind with
 * the same layout id.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberia.lib.common.weiget.ChatCircleImageView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel;

/**
 * A subclass must implement setViewModel and pass a view for every constructor parameter, since
 * all view fields are final and annotated non-null.
 */
public abstract class WeiwoFragmentMineNewBinding extends ViewDataBinding {

    /**
     * Public final references let callers reach each view directly without looking it up by id;
     * each is assigned exactly once, in the constructor.
     */
    @NonNull
    public final Button btnLoginByPassword;

    @NonNull
    public final CardView cardBottomLayout;

    @NonNull
    public final CardView cardSelectActionLayout;

    @NonNull
    public final ImageView ivAboutIcon;

    @NonNull
    public final ImageView ivAboutItemRight;

    @NonNull
    public final ImageView ivChangePasswordLeftIcon;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFinishSelectItemRight;

    @NonNull
    public final ImageView ivHelpIcon;

    @NonNull
    public final ImageView ivHelpItemRight;

    @NonNull
    public final ImageView ivIvOneClickLoginItemRight;

    @NonNull
    public final ImageView ivMyAppIconItemRight;

    @NonNull
    public final ImageView ivMyAppLeftIcon;

    @NonNull
    public final ImageView ivNoticeIconItemRight;

    @NonNull
    public final ImageView ivNoticeLeftIcon;

    @NonNull
    public final ImageView ivOneClickLoginLeftIcon;

    @NonNull
    public final ImageView ivSettingIcon;

    @NonNull
    public final ImageView ivSettingItemRight;

    @NonNull
    public final ImageView ivThemeIconItemRight;

    @NonNull
    public final ImageView ivThemeLeftIcon;

    /**
     * Unlike the other icons, the user avatar is a ChatCircleImageView, so the subclass must
     * supply a view of that type in this position.
     */
    @NonNull
    public final ChatCircleImageView ivUserIcon;

    @NonNull
    public final ImageView ivWaitLeftIcon;

    @NonNull
    public final ImageView ivWaitSelectItemRight;

    @NonNull
    public final RelativeLayout rlAboutSelect;

    @NonNull
    public final RelativeLayout rlChangePasswordLayout;

    @NonNull
    public final RelativeLayout rlContentLayout;

    @NonNull
    public final RelativeLayout rlMyAppSelect;

    @NonNull
    public final RelativeLayout rlNoticeSelect;

    @NonNull
    public final RelativeLayout rlOneClickLoginLayout;

    @NonNull
    public final RelativeLayout rlSettingSelect;

    @NonNull
    public final RelativeLayout rlThemeLayout;

    @NonNull
    public final RelativeLayout rlThemeSelect;

    @NonNull
    public final RelativeLayout rlWaitSelect;

    /**
     * The title bar is the module's own WeiWoCustomTitleBar widget, not a platform view.
     */
    @NonNull
    public final WeiWoCustomTitleBar titleBar;

    @NonNull
    public final TextView tvAboutTitle;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFinishTitle;

    @NonNull
    public final TextView tvHelpTitle;

    @NonNull
    public final TextView tvMyAppTitle;

    @NonNull
    public final TextView tvNoticeTitle;

    @NonNull
    public final TextView tvOneClickLoginTitle;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSettingTitle;

    @NonNull
    public final TextView tvThemeTitle;

    @NonNull
    public final TextView tvUserIcon;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvWaitTitle;

    @NonNull
    public final View vHelpLine1;

    @NonNull
    public final View vLine1;

    @Bindable
    protected WeiWoMineViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * view parameters are positional and many share a type, so swapping two of the same type would
     * still compile but wire the wrong view to a field.
     */
    protected WeiwoFragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLoginByPassword, CardView cardBottomLayout, CardView cardSelectActionLayout,
        ImageView ivAboutIcon, ImageView ivAboutItemRight, ImageView ivChangePasswordLeftIcon,
        ImageView ivClose, ImageView ivFinishSelectItemRight, ImageView ivHelpIcon,
        ImageView ivHelpItemRight, ImageView ivIvOneClickLoginItemRight,
        ImageView ivMyAppIconItemRight, ImageView ivMyAppLeftIcon, ImageView ivNoticeIconItemRight,
        ImageView ivNoticeLeftIcon, ImageView ivOneClickLoginLeftIcon, ImageView ivSettingIcon,
        ImageView ivSettingItemRight, ImageView ivThemeIconItemRight, ImageView ivThemeLeftIcon,
        ChatCircleImageView ivUserIcon, ImageView ivWaitLeftIcon, ImageView ivWaitSelectItemRight,
        RelativeLayout rlAboutSelect, RelativeLayout rlChangePasswordLayout,
        RelativeLayout rlContentLayout, RelativeLayout rlMyAppSelect, RelativeLayout rlNoticeSelect,
        RelativeLayout rlOneClickLoginLayout, RelativeLayout rlSettingSelect,
        RelativeLayout rlThemeLayout, RelativeLayout rlThemeSelect, RelativeLayout rlWaitSelect,
        WeiWoCustomTitleBar titleBar, TextView tvAboutTitle, TextView tvDepartment,
        TextView tvEmail, TextView tvFinishTitle, TextView tvHelpTitle, TextView tvMyAppTitle,
        TextView tvNoticeTitle, TextView tvOneClickLoginTitle, TextView tvPhone,
        TextView tvSettingTitle, TextView tvThemeTitle, TextView tvUserIcon, TextView tvUsername,
        TextView tvWaitTitle, View vHelpLine1, View vLine1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginByPassword = btnLoginByPassword;
        this.cardBottomLayout = cardBottomLayout;
        this.cardSelectActionLayout = cardSelectActionLayout;
        this.ivAboutIcon = ivAboutIcon;
        this.ivAboutItemRight = ivAboutItemRight;
        this.ivChangePasswordLeftIcon = ivChangePasswordLeftIcon;
        this.ivClose = ivClose;
        this.ivFinishSelectItemRight = ivFinishSelectItemRight;
        this.ivHelpIcon = ivHelpIcon;
        this.ivHelpItemRight = ivHelpItemRight;
        this.ivIvOneClickLoginItemRight = ivIvOneClickLoginItemRight;
        this.ivMyAppIconItemRight = ivMyAppIconItemRight;
        this.ivMyAppLeftIcon = ivMyAppLeftIcon;
        this.ivNoticeIconItemRight = ivNoticeIconItemRight;
        this.ivNoticeLeftIcon = ivNoticeLeftIcon;
        this.ivOneClickLoginLeftIcon = ivOneClickLoginLeftIcon;
        this.ivSettingIcon = ivSettingIcon;
        this.ivSettingItemRight = ivSettingItemRight;
        this.ivThemeIconItemRight = ivThemeIconItemRight;
        this.ivThemeLeftIcon = ivThemeLeftIcon;
        this.ivUserIcon = ivUserIcon;
        this.ivWaitLeftIcon = ivWaitLeftIcon;
        this.ivWaitSelectItemRight = ivWaitSelectItemRight;
        this.rlAboutSelect = rlAboutSelect;
        this.rlChangePasswordLayout = rlChangePasswordLayout;
        this.rlContentLayout = rlContentLayout;
        this.rlMyAppSelect = rlMyAppSelect;
        this.rlNoticeSelect = rlNoticeSelect;
        this.rlOneClickLoginLayout = rlOneClickLoginLayout;
        this.rlSettingSelect = rlSettingSelect;
        this.rlThemeLayout = rlThemeLayout;
        this.rlThemeSelect = rlThemeSelect;
        this.rlWaitSelect = rlWaitSelect;
        this.titleBar = titleBar;
        this.tvAboutTitle = tvAboutTitle;
        this.tvDepartment = tvDepartment;
        this.tvEmail = tvEmail;
        this.tvFinishTitle = tvFinishTitle;
        this.tvHelpTitle = tvHelpTitle;
        this.tvMyAppTitle = tvMyAppTitle;
        this.tvNoticeTitle = tvNoticeTitle;
        this.tvOneClickLoginTitle = tvOneClickLoginTitle;
        this.tvPhone = tvPhone;
        this.tvSettingTitle = tvSettingTitle;
        this.tvThemeTitle = tvThemeTitle;
        this.tvUserIcon = tvUserIcon;
        this.tvUsername = tvUsername;
        this.tvWaitTitle = tvWaitTitle;
        this.vHelpLine1 = vHelpLine1;
        this.vLine1 = vLine1;
    }

    /**
     * Left abstract so the concrete binding decides how a new view model is stored and rebound;
     * null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable WeiWoMineViewModel viewModel);

    /**
     * Returns the last stored view model, which is null before any setViewModel call.
     */
    @Nullable
    public WeiWoMineViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is
     * added to root, following LayoutInflater's usual rule.
     */
    @NonNull
    public static WeiwoFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeiwoFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type for
        // weiwo_fragment_mine_new without a cast at the call site.
        return ViewDataBinding.<WeiwoFragmentMineNewBinding>inflateInternal(inflater, R.layout.weiwo_fragment_mine_new, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view to a container
     * itself.
     */
    @NonNull
    public static WeiwoFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WeiwoFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the root view comes back detached.
        return ViewDataBinding.<WeiwoFragmentMineNewBinding>inflateInternal(inflater, R.layout.weiwo_fragment_mine_new, null, false, component);
    }

    /**
     * For a view already inflated from weiwo_fragment_mine_new, builds the binding with the
     * default component.
     */
    public static WeiwoFragmentMineNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeiwoFragmentMineNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id maps to this binding class; the result is whatever
        // binding the library associates with weiwo_fragment_mine_new.
        return (WeiwoFragmentMineNewBinding)bind(component, view, R.layout.weiwo_fragment_mine_new);
    }
}
