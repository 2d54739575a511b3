/*
 * Concrete binding for the join-meeting dialog. It finds the layout's views by id, passes them to
 * the base class and keeps pending work in a dirty-flag value guarded by this object's lock. A
 * static table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor casts each slot to its view type. executeBindings only clears the flags, so no
 * view-model value is written into any view.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel;

public class WeiwoDialogJionMeetingBindingImpl extends WeiwoDialogJionMeetingBinding
{
    /**
     * Nonzero means a rebind is pending; it is read and written only inside synchronized(this)
     * blocks.
     */
    private long mDirtyFlags;
    
    public WeiwoDialogJionMeetingBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills an array of 11 slots: the root at slot 0, and the ids in sViewsWithIds
        // at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, WeiwoDialogJionMeetingBindingImpl.sIncludes, WeiwoDialogJionMeetingBindingImpl.sViewsWithIds));
    }
    
    private WeiwoDialogJionMeetingBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot numbers must agree with sViewsWithIds. For example, btn_join_meeting is put at 8,
        // so bindings[8] is cast to Button and becomes btnJoinMeeting.
        super(bindingComponent, root, 0, (Button)bindings[8], (EditText)bindings[3], (EditText)bindings[5], (EditText)bindings[7], (ImageView)bindings[10], (TextView)bindings[9], (LinearLayout)bindings[1], (RelativeLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[6]);
        this.mDirtyFlags = -1L;
        // Clears the root view's tag before setRootTag records this binding on that root view.
        this.rlRootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty, so hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b2 = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // non-null value of another type fails at the cast.
        if (BR.viewModel == variableId) {
            this.setViewModel((WeiWoMeetingMainViewModel)variable);
        }
        else {
            b2 = false;
        }
        return b2;
    }
    
    @Override
    public void setViewModel(@Nullable final WeiWoMeetingMainViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registers 0 local fields, so there is no observed field whose change
        // could call for a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    /**
     * null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.ll_content_layout, 1);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.tv_code_title, 2);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.et_code_content, 3);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.tv_nike_name, 4);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.et_nile_name, 5);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.tv_password_titlerd, 6);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.et_password_content, 7);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.btn_join_meeting, 8);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.iv_top_bg, 9);
        WeiwoDialogJionMeetingBindingImpl.sViewsWithIds.put(R.id.iv_dismiss, 10);
    }
}
