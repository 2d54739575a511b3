/*
 * Concrete binding for the QR screen that turns the view model's savaLoacl and shareQrCode
 * handlers into click listeners on button2 and button3. Setting the model or invalidating sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits
 * and, if either bit was set, reattaches both listeners. The listener objects are created once and
 * reused, with only their model reference swapped.
 */
package com.evberia.module.weiwo.appshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.R;

public class WeiwoActivityAppDetailsQrBindingImpl extends WeiwoActivityAppDetailsQrBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are for views that have ids but no binding expressions. Slots 0 to 2 are
        // the root and the two buttons, which are found through their binding tags, so mapBindings
        // needs an array of 6.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.view3, 4);
        sViewsWithIds.put(R.id.iv_qrcode, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mViewModelSavaLoaclAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShareQrCodeAndroidViewViewOnClickListener;

    public WeiwoActivityAppDetailsQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityAppDetailsQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The tags only served to locate these views during mapping, so they are cleared once the
        // references are stored.
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even if no model is ever set; in that case both buttons end
        // up with null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit. Since executeBindings tests the mask 0x3, this bit
                // reruns the listener step just as a model change (0x1) does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows the
        // variable does not exist here, and a value of the wrong type fails the cast.
        if (com.evberia.module.weiwo.appshop.BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evberia.module.weiwo.appshop.BR.viewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits and triggers another rebind, so the change is not lost.
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelSavaLoaclAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelShareQrCodeAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both locals stay null, so the buttons below get null listeners
                // and stop responding to clicks.
                if (viewModel != null) {
                    // read viewModel::savaLoacl
                    viewModelSavaLoaclAndroidViewViewOnClickListener = (((mViewModelSavaLoaclAndroidViewViewOnClickListener == null) ? (mViewModelSavaLoaclAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSavaLoaclAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::shareQrCode
                    viewModelShareQrCodeAndroidViewViewOnClickListener = (((mViewModelShareQrCodeAndroidViewViewOnClickListener == null) ? (mViewModelShareQrCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShareQrCodeAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button2.setOnClickListener(viewModelSavaLoaclAndroidViewViewOnClickListener);
            this.button3.setOnClickListener(viewModelShareQrCodeAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's savaLoacl.
            value.savaLoacl(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsQrViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, but the click is routed to the model's
            // shareQrCode.
            value.shareQrCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
