/*
 * Concrete binding for the password card. It maps the inflated view tree into a 13-slot array,
 * gives the views to the base constructor, and wires three click targets to the view model: the
 * login button, the one-click-login text and the forgot-password text. Changes are kept as bits in
 * mDirtyFlags under a lock on this: setViewModel sets 0x1, invalidateAll sets 0x2, and both
 * schedule a rebind. executeBindings later takes and clears the bits, and when either was set it
 * points all three listeners at the current model, or clears them if the model is null. No
 * observable fields are tracked, so onFieldChange has nothing to react to.
 */
package com.evberia.module.weiwo.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;

public class WeiwoLoginCardPasswordBindingImpl extends WeiwoLoginCardPasswordBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 4 to 12 for views that have ids but no expressions.
     * The root (slot 0) and the three views with expressions (slots 1 to 3) are not listed;
     * mapBindings finds those through their layout tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottpm_layout, 4);
        sViewsWithIds.put(R.id.iv_account_phone_icon, 5);
        sViewsWithIds.put(R.id.et_username, 6);
        sViewsWithIds.put(R.id.iv_password_icon, 7);
        sViewsWithIds.put(R.id.line_1, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.line_2, 10);
        sViewsWithIds.put(R.id.cb_remember_password, 11);
        sViewsWithIds.put(R.id.cb_automatic_login, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl1 mViewModelForgetPasswordAndroidViewViewOnClickListener;
    /**
     * Each listener field is created lazily in executeBindings and then reused for every later
     * model; setValue only swaps the target.
     */
    private OnClickListenerImpl2 mViewModelLoginByPasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOneClickLoginAndroidViewViewOnClickListener;

    /**
     * 13 is the size of the bindings array: the root at index 0 plus the twelve views at indices 1
     * to 12.
     */
    public WeiwoLoginCardPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The indices here must agree with sViewsWithIds and the layout tags. For example,
     * cbAutomaticLogin is taken from index 12 because R.id.cb_automatic_login maps to 12. A
     * mismatch casts the wrong view or fails with ClassCastException.
     */
    private WeiwoLoginCardPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags were only needed while mapBindings located these views, so they are
        // cleared here.
        this.btnLoginByPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oneClickLogin.setTag(null);
        this.tvForgetPassword.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that root finds
        // this instance.
        setRootTag(root);
        // Sets the first dirty bit so an initial executeBindings pass runs even before any model
        // is set; with no model, all three listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because executeBindings tests 0x3, so
                // 0x2 alone redoes every listener even if a pending 0x1 is overwritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. There are no included bindings to ask, so this binding's own
            // flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so a caller setting variables
        // generically can tell that this layout has no such variable. A variable of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that the bit causes
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of the @Bindable viewModel property to any callbacks registered on
        // this binding.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here, so the listeners change on the
        // next binding pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no observable object is ever
        // registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock as setViewModel means a model set
        // during this pass leaves a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one model even if setViewModel runs
        // concurrently.
        com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel viewModel = mViewModel;
        OnClickListenerImpl1 viewModelForgetPasswordAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelLoginByPasswordAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOneClickLoginAndroidViewViewOnClickListener = null;

        // Bit 0x1 (model set) or 0x2 (invalidated) makes all three listeners be recomputed. For
        // example, flags 0x2 with no model leave all three locals null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals stay null, so the setOnClickListener calls below
                // remove earlier handlers instead of keeping a stale model.
                if (viewModel != null) {
                    // read viewModel::oneClickLogin
                    viewModelOneClickLoginAndroidViewViewOnClickListener = (((mViewModelOneClickLoginAndroidViewViewOnClickListener == null) ? (mViewModelOneClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOneClickLoginAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::forgetPassword
                    viewModelForgetPasswordAndroidViewViewOnClickListener = (((mViewModelForgetPasswordAndroidViewViewOnClickListener == null) ? (mViewModelForgetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelForgetPasswordAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::loginByPassword
                    viewModelLoginByPasswordAndroidViewViewOnClickListener = (((mViewModelLoginByPasswordAndroidViewViewOnClickListener == null) ? (mViewModelLoginByPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelLoginByPasswordAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // The same mask guards the assignment, so on a pass with no relevant bit the views keep
        // their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLoginByPassword.setOnClickListener(viewModelLoginByPasswordAndroidViewViewOnClickListener);
            this.oneClickLogin.setOnClickListener(viewModelOneClickLoginAndroidViewViewOnClickListener);
            this.tvForgetPassword.setOnClickListener(viewModelForgetPasswordAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel value;
        /**
         * Returns null for a null model so the caller installs no listener. Otherwise it returns
         * this same instance, retargeted, which is what lets one object per field be reused across
         * models.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to the oneClickLogin text; it forwards the clicked view to the model's
            // oneClickLogin.
            this.value.oneClickLogin(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to tvForgetPassword; it forwards the clicked view to the model's
            // forgetPassword.
            this.value.forgetPassword(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to btnLoginByPassword; it forwards the clicked view to the model's
            // loginByPassword.
            this.value.loginByPassword(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
