/*
 * Binds the meeting-code card layout and wires the join button to the view model's enterMeeting.
 * The constructor maps the root, the button and nine id-marked children, tags them and marks
 * everything dirty. setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags, then installs or clears a cached click listener on the button, depending
 * on whether a view model is present. The listener forwards clicks to the current view model.
 */
package com.evberia.module.weiwo.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;

public class WeiwoLoginCardMeetingCodeBindingImpl extends WeiwoLoginCardMeetingCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 has no entry here, so mapBindings must find the join button at bindings[1] by
        // the binding tag it carries for its click expression.
        sViewsWithIds.put(R.id.iv_meeting_code_icon, 2);
        sViewsWithIds.put(R.id.et_meeting_code, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.iv_account_phone_icon, 5);
        sViewsWithIds.put(R.id.et_meeting_name, 6);
        sViewsWithIds.put(R.id.line_2, 7);
        sViewsWithIds.put(R.id.iv_password_icon, 8);
        sViewsWithIds.put(R.id.et_meeting_password, 9);
        sViewsWithIds.put(R.id.line_3, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This listener is created on first need and reused across rebinds, with only its target view
     * model replaced.
     */
    private OnClickListenerImpl mViewModelEnterMeetingAndroidViewViewOnClickListener;

    public WeiwoLoginCardMeetingCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers the root at 0, the button at 1 and the id-mapped views at 2 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WeiwoLoginCardMeetingCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Clears the binding marker tag from the button once mapping has found it, which leaves
        // the tag free for other use.
        this.btnJoinMeetingByCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit invalidateAll uses and 0x1 is set by setViewModel, so
                // executeBindings tests the mask 0x3 to react to either.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, and a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.login.viewModel.WeiWoCardMeetingCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.login.viewModel.WeiWoCardMeetingCodeViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that requestRebind
        // schedules reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed, and the call below
        // schedules the rebind itself.
        notifyPropertyChanged(BR.viewModel);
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
            // The flags are copied and cleared under the lock, and the view work below runs
            // outside it. A change that arrives meanwhile sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelEnterMeetingListener = null;
        com.evberia.module.weiwo.login.viewModel.WeiWoCardMeetingCodeViewModel viewModel = mViewModel;
        // For example, after setViewModel(vm) the flags are 0x1, so 0x1 & 0x3 is non-zero and the
        // listener is pointed at vm. With a null model it stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // reuse the cached listener, creating it on first use
            if (this.mViewModelEnterMeetingAndroidViewViewOnClickListener == null) {
                this.mViewModelEnterMeetingAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null model, and the same instance is
            // handed to the button again on each rebind.
            viewModelEnterMeetingListener = this.mViewModelEnterMeetingAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // When only unrelated bits are set, the button is left alone. Otherwise a null listener
        // removes click handling when there is no view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnJoinMeetingByCode.setOnClickListener(viewModelEnterMeetingListener);
        }
    }
    /**
     * Static and holding only the view model, so the listener keeps no reference back to this
     * binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoCardMeetingCodeViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // The argument is the clicked view, which is the join button, and it is passed
            // straight to enterMeeting.
            this.value.enterMeeting(arg0);
        }

        public OnClickListenerImpl setValue(com.evberia.module.weiwo.login.viewModel.WeiWoCardMeetingCodeViewModel value) {
            this.value = value;
            // A null model yields a null listener, so executeBindings never installs a listener
            // whose value is null.
            return value == null ? null : this;
        }
    }
    /**
     * It is all ones at creation and becomes 0x2 once the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
