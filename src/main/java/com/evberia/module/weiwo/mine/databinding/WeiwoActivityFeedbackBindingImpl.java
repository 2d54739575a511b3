/*
 * Connects the feedback screen's layout to a WeiWoFeedbackViewModel. The constructor locates
 * thirteen views, and executeBindings wires the submit button and the two big-image views to click
 * handlers that forward into the view model. State is kept in mDirtyFlags: bit 0x1 marks a new
 * view model and bit 0x2 a full invalidation. setViewModel and invalidateAll each set a bit and
 * ask for a rebind, and executeBindings reads and clears the bits under the object lock. Nothing
 * else in this class sets a dirty bit, because no observable fields are watched. The two listener
 * objects are cached and reused across rebinds.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.baseadapter.BGAViewBindingAdapter;

import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;

public class WeiwoActivityFeedbackBindingImpl extends WeiwoActivityFeedbackBinding {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: slots 4 to 12 hold views found by id,
        // while slots 0 to 3 hold the root and the three views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.cardview_feedback_content, 6);
        sViewsWithIds.put(R.id.title_feedback, 7);
        sViewsWithIds.put(R.id.et_feedback_content, 8);
        sViewsWithIds.put(R.id.tv_feedback_content_length, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.recyclerview_phone, 11);
        sViewsWithIds.put(R.id.feedback_recyclerview, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelFeedbackSubmitAndroidViewViewOnClickListener;
    /**
     * Created on the first bind with a non-null view model and reused afterwards; the submit
     * listener field above works the same way.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelBigImageClickAndroidViewViewOnClickListener;

    public WeiwoActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // returns false. Each slot is cast to the type the base class expects, for example slot 1
        // to the Button and slot 12 to the feedback RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags by which mapBindings placed these views, so their getTag() is null
        // afterwards.
        this.btnJoinMeetingByCode.setTag(null);
        this.clBigImageLayout.setTag(null);
        this.ivBigImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding; invalidateAll then schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone still passes the 0x3 mask in
                // executeBindings, so every listener is set again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due; there are no included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's viewModel property are told of the change before the rebind
        // is scheduled.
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
            // Takes and clears the flags under the lock, so a change made during this pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelFeedbackSubmitAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 viewModelBigImageClickAndroidViewViewOnClickListenerValue = null;

        // Mask 0x3 means the view model changed (0x1) or everything was invalidated (0x2); with
        // neither bit set, no listener is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both values stay null, so the views below receive a null
                // listener and lose any previous one.
                if (viewModel != null) {
                    // read (viewModel == null) ? null : viewModel::feedbackSubmit
                    viewModelFeedbackSubmitAndroidViewViewOnClickListenerValue = (((mViewModelFeedbackSubmitAndroidViewViewOnClickListener == null) ? (mViewModelFeedbackSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelFeedbackSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read (viewModel == null) ? null : viewModel::bigImageClick
                    viewModelBigImageClickAndroidViewViewOnClickListenerValue = (((mViewModelBigImageClickAndroidViewViewOnClickListener == null) ? (mViewModelBigImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBigImageClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The submit button gets a plain click listener, while the big-image container and the
            // image go through BGAViewBindingAdapter.onNoDoubleClick with the same listener.
            this.btnJoinMeetingByCode.setOnClickListener(viewModelFeedbackSubmitAndroidViewViewOnClickListenerValue);
            BGAViewBindingAdapter.onNoDoubleClick(this.clBigImageLayout, viewModelBigImageClickAndroidViewViewOnClickListenerValue);
            BGAViewBindingAdapter.onNoDoubleClick(this.ivBigImage, viewModelBigImageClickAndroidViewViewOnClickListenerValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel value) {
            this.value = value;
            // Returns null for a null view model so the view receives no listener; otherwise it
            // returns this same instance, now pointing at the new view model.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to feedbackSubmit on whichever view model setValue stored last.
            this.value.feedbackSubmit(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Both big-image views share this instance, so a click on either one calls
            // bigImageClick.
            this.value.bigImageClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
