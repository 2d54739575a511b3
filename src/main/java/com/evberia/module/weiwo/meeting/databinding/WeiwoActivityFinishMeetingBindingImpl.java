/*
 * Implements the finish-meeting binding by locating its five id-mapped views plus the root
 * LinearLayout in one walk of the tree. It keeps a single dirty-flag word that only records
 * whether a rebind pass is pending. Setting the view model stores the reference without marking
 * anything dirty. executeBindings only clears the flags, so no view is written from the model in
 * this class.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

public class WeiwoActivityFinishMeetingBindingImpl extends WeiwoActivityFinishMeetingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * titleBar lands in slot 1 and the recycler list in slot 5, and the constructor reads them
     * back by those numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.meeting_marquee_cardview, 2);
        sViewsWithIds.put(R.id.meeting_marquee_title_icon, 3);
        sViewsWithIds.put(R.id.meeting_marqueeView, 4);
        sViewsWithIds.put(R.id.finish_meeting_recyclerview, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WeiwoActivityFinishMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: the root plus the five mapped ids. Adding an id means raising
        // this number and keeping the slot numbers in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityFinishMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // bindings[5] comes first. The 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[4]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[1]
            );
        // Slot 0 always holds the root, and the cast requires the layout's top element to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer that sets every flag bit has already run before this body. This
        // call narrows the flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a write from another thread from interleaving with executeBindings
        // clearing the same word.
        synchronized(this) {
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
        // Only the viewModel id is accepted, and any other id returns false so the caller knows
        // the variable is not in this layout. A non-null value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.WeiwoFinishMeetingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.WeiwoFinishMeetingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word to 0 is what makes hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
