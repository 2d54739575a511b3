/*
 * Binds the calendar settings screen to a WeiWoCalendarSettingViewModel by wiring the clicks on
 * four rows to methods of that model. The constructor first resolves every view in the layout into
 * a 36-slot array, using the ID table and binding tags. It passes those views up to the parent
 * binding and then marks everything dirty. setViewModel or setVariable stores the model and sets a
 * dirty bit. The data binding runtime later calls executeBindings, which copies and clears the
 * bits under the object lock and then attaches or removes the listeners. Each of the four listener
 * classes holds the current model and forwards a click to one of its methods.
 */
package com.evberia.module.weiwo.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;

public class WeiwoActivityCalendarSettingBindingImpl extends WeiwoActivityCalendarSettingBinding {

    /**
     * No included layouts exist, so this stays null and mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0 to 4 are absent because
        // mapBindings finds those views by their binding tags instead; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.rl_multiple_layout, 6);
        sViewsWithIds.put(R.id.rl_top_layout, 7);
        sViewsWithIds.put(R.id.iv_icon_user, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.icon_right_useritem, 10);
        sViewsWithIds.put(R.id.rl_more_layout, 11);
        sViewsWithIds.put(R.id.rl_calendar_note_name, 12);
        sViewsWithIds.put(R.id.view_line_calendar_note_name, 13);
        sViewsWithIds.put(R.id.iv_icon_calendar_note_name, 14);
        sViewsWithIds.put(R.id.tv_calendar_note_name, 15);
        sViewsWithIds.put(R.id.icon_right_calendar_note_name, 16);
        sViewsWithIds.put(R.id.view_line_is_public, 17);
        sViewsWithIds.put(R.id.iv_icon_is_public, 18);
        sViewsWithIds.put(R.id.tv_is_public, 19);
        sViewsWithIds.put(R.id.icon_right_is_public, 20);
        sViewsWithIds.put(R.id.view_line_calendar_colors, 21);
        sViewsWithIds.put(R.id.iv_icon_calendar_colors, 22);
        sViewsWithIds.put(R.id.tv_calendar_colors, 23);
        sViewsWithIds.put(R.id.icon_right_calendar_colors, 24);
        sViewsWithIds.put(R.id.view_line_describe, 25);
        sViewsWithIds.put(R.id.iv_icon_describe, 26);
        sViewsWithIds.put(R.id.tv_describe, 27);
        sViewsWithIds.put(R.id.icon_right_describe, 28);
        sViewsWithIds.put(R.id.rl_bottom_layout, 29);
        sViewsWithIds.put(R.id.rl_add_person_layout, 30);
        sViewsWithIds.put(R.id.iv_icon_add_person, 31);
        sViewsWithIds.put(R.id.tv_add_person, 32);
        sViewsWithIds.put(R.id.iv_add_person_right, 33);
        sViewsWithIds.put(R.id.rl_describe_layout, 34);
        sViewsWithIds.put(R.id.et_describe, 35);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelSetDescribeAndroidViewViewOnClickListener;
    /**
     * Each of these four listener fields is created on the first bind that has a model. Later
     * binds reuse it and only replace its model reference.
     */
    private OnClickListenerImpl1 mViewModelSetIsPublicAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOpenMoreItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSetColorAndroidViewViewOnClickListener;

    public WeiwoActivityCalendarSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: the root at 0, four tagged views at 1 to 4, and the ID-mapped
        // views at 5 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityCalendarSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the resolved views to the parent in the parent's parameter order, so each cast
        // must match the view type at that slot. The leading 0 means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[35]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tags that mapBindings used to locate the root and the four clickable
        // rows, then setRootTag records this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCalendarColors.setTag(null);
        this.rlDescribe.setTag(null);
        this.rlIsPublic.setTag(null);
        this.tvUserNameLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so the listeners are applied even if no model is ever set. With no
        // model, every listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the value, replacing the all-ones initial value. Bit 1 alone
        // still matches the 0x3 mask in executeBindings, so a pending bit 0 loses nothing.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other ID returns false. A value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel ViewModel) {
        // Bit 0 marks the model as changed. notifyPropertyChanged informs observers of the
        // bindable property, and requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change made while binding runs
        // therefore sets fresh bits and causes another pass instead of being cleared with this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelSetDescribeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSetIsPublicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOpenMoreItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelSetColorAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the model bit and the invalidateAll bit. For example,
        // setViewModel leaves 0x1, and 0x1 & 0x3 = 1, so the listeners are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the four locals stay null, so the next block removes every
                // click listener.
                if (viewModel != null) {
                    // read viewModel::setDescribe
                    viewModelSetDescribeAndroidViewViewOnClickListener = (((mViewModelSetDescribeAndroidViewViewOnClickListener == null) ? (mViewModelSetDescribeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSetDescribeAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::setIsPublic
                    viewModelSetIsPublicAndroidViewViewOnClickListener = (((mViewModelSetIsPublicAndroidViewViewOnClickListener == null) ? (mViewModelSetIsPublicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSetIsPublicAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::openMoreItem
                    viewModelOpenMoreItemAndroidViewViewOnClickListener = (((mViewModelOpenMoreItemAndroidViewViewOnClickListener == null) ? (mViewModelOpenMoreItemAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOpenMoreItemAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::setColor
                    viewModelSetColorAndroidViewViewOnClickListener = (((mViewModelSetColorAndroidViewViewOnClickListener == null) ? (mViewModelSetColorAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelSetColorAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Uses the same mask as the block above, so listeners are only installed in a pass that
        // also computed them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Colors row calls setColor, describe row calls setDescribe, public row calls
            // setIsPublic, and the user name row calls openMoreItem.
            this.rlCalendarColors.setOnClickListener(viewModelSetColorAndroidViewViewOnClickListener);
            this.rlDescribe.setOnClickListener(viewModelSetDescribeAndroidViewViewOnClickListener);
            this.rlIsPublic.setOnClickListener(viewModelSetIsPublicAndroidViewViewOnClickListener);
            this.tvUserNameLayout.setOnClickListener(viewModelOpenMoreItemAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this single reused instance forwards to; each rebind overwrites it.
         */
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel value;
        /**
         * Returns null for a null model so the caller installs no listener. The same pattern holds
         * in all four listener classes.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise. The clicked view is passed through to the model.
            this.value.setDescribe(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks to setIsPublic.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setIsPublic(arg0); 
        }
    }
    /**
     * Same shape, but forwards clicks to openMoreItem; installed on the user name row.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMoreItem(arg0); 
        }
    }
    /**
     * Same shape, but forwards clicks to setColor; installed on the calendar colors row.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setColor(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
