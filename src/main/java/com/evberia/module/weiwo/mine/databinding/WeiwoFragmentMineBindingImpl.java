/*
 * Connects the inflated mine-screen layout to a WeiWoMineViewModel by attaching six click
 * listeners that forward taps to methods on the view model. Construction maps the view tree into a
 * 43-slot array, passes the typed views to the superclass, clears the binding tags and marks
 * everything dirty. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and, when either bit is
 * set, reattaches every listener. Listener objects are created once per binding and are afterwards
 * only pointed at the current view model.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;

public class WeiwoFragmentMineBindingImpl extends WeiwoFragmentMineBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slots 7 to 42
     * are located by id through this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 7 because slots 0 to 6 hold the root ScrollView and the six views
        // that carry click expressions, which mapBindings finds by their binding tags instead of
        // by id.
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.card_user_data_layout, 8);
        sViewsWithIds.put(R.id.iv_user_icon, 9);
        sViewsWithIds.put(R.id.rl_user_name_layout, 10);
        sViewsWithIds.put(R.id.tv_username, 11);
        sViewsWithIds.put(R.id.iv_exit, 12);
        sViewsWithIds.put(R.id.tv_corporation, 13);
        sViewsWithIds.put(R.id.tv_department, 14);
        sViewsWithIds.put(R.id.tv_email, 15);
        sViewsWithIds.put(R.id.card_select_action_layout, 16);
        sViewsWithIds.put(R.id.rl_wait_select, 17);
        sViewsWithIds.put(R.id.iv_wait_left_icon, 18);
        sViewsWithIds.put(R.id.tv_wait_title, 19);
        sViewsWithIds.put(R.id.iv_wait_select_item_right, 20);
        sViewsWithIds.put(R.id.v_line_1, 21);
        sViewsWithIds.put(R.id.iv_change_password_left_icon, 22);
        sViewsWithIds.put(R.id.tv_finish_title, 23);
        sViewsWithIds.put(R.id.iv_finish_select_item_right, 24);
        sViewsWithIds.put(R.id.iv_one_click_login_left_icon, 25);
        sViewsWithIds.put(R.id.tv_one_click_login_title, 26);
        sViewsWithIds.put(R.id.iv_iv_one_click_login_item_right, 27);
        sViewsWithIds.put(R.id.iv_notice_left_icon, 28);
        sViewsWithIds.put(R.id.tv_notice_title, 29);
        sViewsWithIds.put(R.id.iv_notice_icon_item_right, 30);
        sViewsWithIds.put(R.id.card_bottom_layout, 31);
        sViewsWithIds.put(R.id.iv_help_icon, 32);
        sViewsWithIds.put(R.id.tv_help_title, 33);
        sViewsWithIds.put(R.id.iv_help_item_right, 34);
        sViewsWithIds.put(R.id.v_help_line_1, 35);
        sViewsWithIds.put(R.id.rl_setting_select, 36);
        sViewsWithIds.put(R.id.iv_setting_icon, 37);
        sViewsWithIds.put(R.id.tv_setting_title, 38);
        sViewsWithIds.put(R.id.iv_setting_item_right, 39);
        sViewsWithIds.put(R.id.iv_about_icon, 40);
        sViewsWithIds.put(R.id.tv_about_title, 41);
        sViewsWithIds.put(R.id.iv_about_item_right, 42);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelAboutAndroidViewViewOnClickListener;
    /**
     * These listener fields stay null until executeBindings first runs with a non-null view model;
     * after that each instance is reused and only given the new target through setValue.
     */
    private OnClickListenerImpl1 mViewModelQuitAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOneClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelHelpAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelChangePasswordAndroidViewViewOnClickListener;

    /**
     * 43 is the length of the bindings array, covering slots 0 to 42, the highest slot being 42 in
     * sViewsWithIds.
     */
    public WeiwoFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pulls one slot out of bindings in the order the superclass constructor declares
     * its view parameters, so reordering them would hand a view to the wrong field or fail the
     * cast. The 0 for local field count means no observable fields are watched, which is why
     * onFieldChange returns false.
     */
    private WeiwoFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[21]
            );
        // Clearing the tags that mapBindings used to locate these views leaves each view's tag
        // free for other use.
        this.btnLoginByPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAboutSelect.setTag(null);
        this.rlChangePasswordLayout.setTag(null);
        this.rlHelpLayout.setTag(null);
        this.rlNoticeSelect.setTag(null);
        this.rlOneClickLoginLayout.setTag(null);
        // Registers this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with only the invalidateAll bit and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending viewModel bit is dropped; that loses
                // nothing because 0x2 alone already passes the 0x3 test in executeBindings, which
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setViewModel or invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable handled here; any other id returns false and changes
        // nothing. An object that is not a WeiWoMineViewModel makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with flags at 0 this makes them 0x1, so the next executeBindings sees 0x1 &
            // 0x3 = 1 and rebinds all six listeners. A null view model is accepted and leads to
            // the listeners being removed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind through
        // this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setViewModel that arrives
        // during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so every listener built in this pass targets
        // the same object.
        com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel viewModel = mViewModel;
        // All six listeners start as null so that, when viewModel is null, the setOnClickListener
        // calls below remove the click handlers instead of keeping ones aimed at an old view
        // model.
        android.view.View.OnClickListener viewModelAboutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelHelpAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelQuitAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOneClickLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelFeedbackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelChangePasswordAndroidViewViewOnClickListener = null;

        // 0x3 covers the viewModel bit and the invalidateAll bit; either one triggers the same
        // full rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each cached listener is created on first use, then setValue points it at
                // viewModel and returns it; because viewModel is non-null inside this branch,
                // every call returns the listener itself.
                if (viewModel != null) {
                    // read viewModel::about
                    viewModelAboutAndroidViewViewOnClickListener = (((mViewModelAboutAndroidViewViewOnClickListener == null) ? (mViewModelAboutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelAboutAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::quit
                    viewModelQuitAndroidViewViewOnClickListener = (((mViewModelQuitAndroidViewViewOnClickListener == null) ? (mViewModelQuitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelQuitAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::oneClickLogin
                    viewModelOneClickLoginAndroidViewViewOnClickListener = (((mViewModelOneClickLoginAndroidViewViewOnClickListener == null) ? (mViewModelOneClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOneClickLoginAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::feedback
                    viewModelFeedbackAndroidViewViewOnClickListener = (((mViewModelFeedbackAndroidViewViewOnClickListener == null) ? (mViewModelFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelFeedbackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::help
                    viewModelHelpAndroidViewViewOnClickListener = (((mViewModelHelpAndroidViewViewOnClickListener == null) ? (mViewModelHelpAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelHelpAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::changePassword
                    viewModelChangePasswordAndroidViewViewOnClickListener = (((mViewModelChangePasswordAndroidViewViewOnClickListener == null) ? (mViewModelChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelChangePasswordAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Views map to actions as follows: the button runs quit, rlNoticeSelect runs feedback,
            // and rlAboutSelect, rlChangePasswordLayout, rlHelpLayout and rlOneClickLoginLayout
            // run about, changePassword, help and oneClickLogin.
            this.btnLoginByPassword.setOnClickListener(viewModelQuitAndroidViewViewOnClickListener);
            this.rlAboutSelect.setOnClickListener(viewModelAboutAndroidViewViewOnClickListener);
            this.rlChangePasswordLayout.setOnClickListener(viewModelChangePasswordAndroidViewViewOnClickListener);
            this.rlHelpLayout.setOnClickListener(viewModelHelpAndroidViewViewOnClickListener);
            this.rlNoticeSelect.setOnClickListener(viewModelFeedbackAndroidViewViewOnClickListener);
            this.rlOneClickLoginLayout.setOnClickListener(viewModelOneClickLoginAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to; setValue replaces it on every rebind.
         */
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        /**
         * Returns null for a null value so the caller installs no listener, and otherwise returns
         * this so the assignment can be chained.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the view model's about method.
            value.about(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to quit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.quit(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to oneClickLogin.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.oneClickLogin(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to feedback; this listener is installed on rlNoticeSelect.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.feedback(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to help.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.help(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to changePassword.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changePassword(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
