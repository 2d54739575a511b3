/*
 * Implements the finish-meeting details binding by gathering the root NestedScrollView and
 * twenty-one id-mapped views into one array, then passing them to the parent constructor in its
 * parameter order. A single long word of dirty flags records whether a pass is pending.
 * setViewModel only stores the reference, and executeBindings only clears the flags, so no view
 * here is filled from the model. hasPendingBindings and invalidateAll both read or write that word
 * under the object's lock.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

public class WeiwoActivityFinishMeetingDetailsBindingImpl extends WeiwoActivityFinishMeetingDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the twenty-one ids to slots 1 through 21 in layout order. For example,
     * tv_finish_meeting_title goes to slot 3 and tv_finish_meeting_anchor to slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.card_finish_meeting_data, 2);
        sViewsWithIds.put(R.id.tv_finish_meeting_title, 3);
        sViewsWithIds.put(R.id.tv_finish_meeting_anchor, 4);
        sViewsWithIds.put(R.id.ll_meeting_data_left_layout, 5);
        sViewsWithIds.put(R.id.tv_meeting_start_time, 6);
        sViewsWithIds.put(R.id.tv_meeting_start_time_title, 7);
        sViewsWithIds.put(R.id.tv_meeting_join_count, 8);
        sViewsWithIds.put(R.id.tv_meeting_join_count_title, 9);
        sViewsWithIds.put(R.id.ll_meeting_data_right_layout, 10);
        sViewsWithIds.put(R.id.tv_meeting_end_time, 11);
        sViewsWithIds.put(R.id.tv_meeting_end_time_title, 12);
        sViewsWithIds.put(R.id.tv_meeting_uncommitted_count, 13);
        sViewsWithIds.put(R.id.tv_meeting_uncommitted_count_title, 14);
        sViewsWithIds.put(R.id.ll_live_recording_layout, 15);
        sViewsWithIds.put(R.id.ll_meeting_watch_count_layout, 16);
        sViewsWithIds.put(R.id.tv_meeting_watch_count, 17);
        sViewsWithIds.put(R.id.tv_meeting_watch_count_title, 18);
        sViewsWithIds.put(R.id.ll_meeting_watch_time_layout, 19);
        sViewsWithIds.put(R.id.tv_meeting_watch_time, 20);
        sViewsWithIds.put(R.id.tv_meeting_watch_time_title, 21);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public WeiwoActivityFinishMeetingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 22 covers slot 0 for the root plus the twenty-one mapped ids. A new id needs
        // the next free slot and a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityFinishMeetingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order, so indices jump around. The
        // anchor argument comes before the title argument and reads bindings[4], then the title
        // reads bindings[3], mirroring the map above. The 0 says no observable fields are tracked,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root, and the cast requires the layout's top element to be a
        // NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, so the flags end at 0x2 and the
        // first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the initial 0x2, means a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel id. Other ids report false, and a non-null value of
        // another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.WeiWoFinishMeetingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.WeiWoFinishMeetingDetailsViewModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind, so the views are not
        // refreshed by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the word is the whole pass here, and it makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
