/*
 * Concrete binding for the verification-code card. It maps the inflated tree into a 9-slot array,
 * passes the views to the base constructor, and connects the get-code text and the login button to
 * the model's getVerificationCode and loginByVerificationCode methods through two reusable
 * listener objects. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2, both under a lock
 * on this, and each schedules a rebind. executeBindings takes and clears the bits, and if either
 * was set it reassigns both listeners, or removes them when the model is null. No observable
 * fields are tracked.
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

public class WeiwoLoginCardVerificationCodeBindingImpl extends WeiwoLoginCardVerificationCodeBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 3 to 8 to views that have ids but no expressions. The root (slot 0) and the two
     * views with expressions (slots 1 and 2) are found through their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_name_icon, 3);
        sViewsWithIds.put(R.id.et_user_name, 4);
        sViewsWithIds.put(R.id.line_1, 5);
        sViewsWithIds.put(R.id.iv_verification_code_icon, 6);
        sViewsWithIds.put(R.id.et_verification_code, 7);
        sViewsWithIds.put(R.id.line_2, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelGetVerificationCodeAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on first need in executeBindings and then retargeted for
     * each new model rather than recreated.
     */
    private OnClickListenerImpl1 mViewModelLoginByVerificationCodeAndroidViewViewOnClickListener;

    /**
     * 9 slots: the root at index 0 and the eight views at indices 1 to 8.
     */
    public WeiwoLoginCardVerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * These indices must match sViewsWithIds and the layout tags. For example, etVerificationCode
     * comes from index 7 because R.id.et_verification_code maps to 7.
     */
    private WeiwoLoginCardVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find the views that carry expressions.
        this.btnLoginByVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetVerificationCode.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that root returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty so the first pass runs before any model is set; with no model,
        // both listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough because executeBindings reacts to
                // either bit of 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is pending; there are no included bindings to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, and an object of the wrong
        // type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel ViewModel) {
        // The model is stored before the bit is set, so the scheduled pass reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Defers the listener update to executeBindings instead of doing it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable object is registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock keeps a concurrent setViewModel's bit for a later
        // pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so both listeners in this pass target the same model.
        com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelGetVerificationCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelLoginByVerificationCodeAndroidViewViewOnClickListener = null;

        // For example, flags 0x1 after setViewModel, or 0x2 after invalidateAll, both lead here
        // and rebuild both listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both locals null, so the calls below clear the views'
                // handlers.
                if (viewModel != null) {
                    // read viewModel::getVerificationCode
                    viewModelGetVerificationCodeAndroidViewViewOnClickListener = (((mViewModelGetVerificationCodeAndroidViewViewOnClickListener == null) ? (mViewModelGetVerificationCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGetVerificationCodeAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::loginByVerificationCode
                    viewModelLoginByVerificationCodeAndroidViewViewOnClickListener = (((mViewModelLoginByVerificationCodeAndroidViewViewOnClickListener == null) ? (mViewModelLoginByVerificationCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelLoginByVerificationCodeAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Without a relevant bit the views keep the listeners they already have.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLoginByVerificationCode.setOnClickListener(viewModelLoginByVerificationCodeAndroidViewViewOnClickListener);
            this.tvGetVerificationCode.setOnClickListener(viewModelGetVerificationCodeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel value;
        /**
         * Returns null for a null model so no listener is installed; otherwise it returns this
         * retargeted instance.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to tvGetVerificationCode; it forwards the clicked view to the model's
            // getVerificationCode.
            this.value.getVerificationCode(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to btnLoginByVerificationCode; it forwards the clicked view to the model's
            // loginByVerificationCode.
            this.value.loginByVerificationCode(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
