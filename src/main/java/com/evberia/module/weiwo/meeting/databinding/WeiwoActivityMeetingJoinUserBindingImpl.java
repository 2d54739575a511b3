/*
 * Connects the join-user layout to a WeiWoUserJoinMeetingViewModel through one click listener. The
 * constructor collects the views into seven slots, keeps the root LinearLayout in a private field
 * and marks everything dirty. setViewModel stores the view model, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the dirty bits under a lock, then gives
 * rlAddUserJoinMeetingLayout a cached listener that calls addJoinMeetingUser, or a null listener
 * when there is no view model.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

public class WeiwoActivityMeetingJoinUserBindingImpl extends WeiwoActivityMeetingJoinUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 hold views that are referenced but have no binding expression; slots 0 and
        // 1 are the two views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.searchview, 3);
        sViewsWithIds.put(R.id.iv_add_join_meeting_user_left_icon, 4);
        sViewsWithIds.put(R.id.tv_add_join_meeting_user_title, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelAddJoinMeetingUserAndroidViewViewOnClickListener;

    public WeiwoActivityMeetingJoinUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one more than the largest index (6) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityMeetingJoinUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evberia.lib.common.weiget.FairySearchView) bindings[3]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root sits in slot 0 and has no field in the superclass, so it is kept here for the
        // tag reset.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddUserJoinMeetingLayout.setTag(null);
        // Links this binding to the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing in 0x2; the 0x3 mask in executeBindings still matches
                // it and forces a full pass.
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
        if (BR.viewModel == variableId) {
            // Ids other than BR.viewModel return false; an object of the wrong type fails in the
            // cast.
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.WeiWoUserJoinMeetingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.WeiWoUserJoinMeetingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set after the field is stored so that the next executeBindings sees the new view
            // model.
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
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means updates made during binding set new bits
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.meeting.viewModel.WeiWoUserJoinMeetingViewModel ViewModel = mViewModel;
        OnClickListenerImpl viewModelAddJoinMeetingUserAndroidViewViewOnClickListener = null;

        // Either flag triggers this block: 0x1 after setViewModel, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ViewModel != null) {
                    // read viewModel::addJoinMeetingUser
                    if (mViewModelAddJoinMeetingUserAndroidViewViewOnClickListener == null) {
                        mViewModelAddJoinMeetingUserAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelAddJoinMeetingUserAndroidViewViewOnClickListener = mViewModelAddJoinMeetingUserAndroidViewViewOnClickListener.setValue(ViewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // When the view model is null the local stays null, so this call removes the click
            // handler.
            this.rlAddUserJoinMeetingLayout.setOnClickListener(viewModelAddJoinMeetingUserAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.meeting.viewModel.WeiWoUserJoinMeetingViewModel value;
        /**
         * Returns null for a null value so the caller can pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.meeting.viewModel.WeiWoUserJoinMeetingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to addJoinMeetingUser; this listener is attached only
            // after setValue has received a non-null view model.
            this.value.addJoinMeetingUser(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
