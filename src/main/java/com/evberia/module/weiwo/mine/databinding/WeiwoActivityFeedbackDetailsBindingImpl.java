/*
 * Binds the feedback details layout to a WeiWoFeedbackDetailsViewModel. Three observable string
 * fields of the view model feed the time, content and reply text views, and click listeners
 * forward the delete icon and the big-image views to the view model. mDirtyFlags has one bit per
 * source: 0x1 time field, 0x2 reply field, 0x4 content field, 0x8 new view model and 0x10 full
 * invalidation. onFieldChange, setViewModel and invalidateAll set these bits, and executeBindings
 * clears them and updates only the views whose mask matches. Each pass re-registers the observed
 * fields, so a new view model's fields replace the old ones.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.baseadapter.BGAViewBindingAdapter;

import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;

public class WeiwoActivityFeedbackDetailsBindingImpl extends WeiwoActivityFeedbackDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 9 hold views found by id; slots 0 to 6 hold the root and the six views that
        // carry bindings.
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.view_line_below_title, 8);
        sViewsWithIds.put(R.id.recyclerView_img, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelDeletFeedbackAndroidViewViewOnClickListener;
    /**
     * Created on the first bind with a non-null view model and reused afterwards, like the delete
     * listener field above.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelBigImageClickAndroidViewViewOnClickListener;

    public WeiwoActivityFeedbackDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityFeedbackDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0, 1 and 2 are timeField, feedbackReplyField and contentField,
        // matching onFieldChange and the updateRegistration calls. In the array, slot 1 is the
        // time text, 2 the content text, 3 the reply text and 4 the delete icon.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the tags by which mapBindings placed these views.
        this.clBigImageLayout.setTag(null);
        this.ivBigImage.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClFeedbackReplyText.setTag(null);
        this.tvFeedbackContent.setTag(null);
        this.tvTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings (0x19, 0x18, 0x1a and 0x1c), so
                // all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false and leave everything unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every mask, so a new view model refreshes all three texts and all
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an id outside 0 to 2 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedbackReplyField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelContentField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeField(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeField, int fieldId) {
        // Only a whole-value change counts, which is BR._all as sent by ObservableField.set;
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: after timeField.set(...) the flags hold 0x1, so executeBindings
                    // matches only mask 0x19 and updates tvTimeText alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackReplyField(androidx.databinding.ObservableField<java.lang.String> ViewModelFeedbackReplyField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 feeds mask 0x1a, which updates the reply text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(androidx.databinding.ObservableField<java.lang.String> ViewModelContentField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 feeds mask 0x1c, which updates the content text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change arriving during this pass sets new
            // bits and is bound on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackReplyField = null;
        java.lang.String viewModelContentFieldGet = null;
        com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeField = null;
        OnClickListenerImpl1 viewModelBigImageClickAndroidViewViewOnClickListenerValue = null;
        java.lang.String viewModelFeedbackReplyFieldGet = null;
        OnClickListenerImpl viewModelDeletFeedbackAndroidViewViewOnClickListenerValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentField = null;

        // 0x1f covers all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 means the time field changed (0x1), a new view model arrived (0x8) or
            // everything was invalidated (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeField
                    viewModelTimeField = viewModel.timeField;
                }
                // Registers slot 0 on the current field and replaces any earlier one; a null field
                // leaves the slot unregistered, so a null view model stops the updates.
                updateRegistration(0, viewModelTimeField);


                // A null view model or null field leaves the time text null.
                if (viewModelTimeField != null) {
                    // read viewModel.timeField.get()
                    viewModelTimeFieldGet = viewModelTimeField.get();
                }
            }
            // Listeners change only with the view model itself (0x8) or on full invalidation
            // (0x10), never when a field's value changes.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read (viewModel == null) ? null : viewModel::deletFeedback
                    viewModelDeletFeedbackAndroidViewViewOnClickListenerValue = (viewModel == null) ? null : (((mViewModelDeletFeedbackAndroidViewViewOnClickListener == null) ? (mViewModelDeletFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDeletFeedbackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel == null) ? null : viewModel::bigImageClick
                    viewModelBigImageClickAndroidViewViewOnClickListenerValue = (viewModel == null) ? null : (((mViewModelBigImageClickAndroidViewViewOnClickListener == null) ? (mViewModelBigImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBigImageClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // 0x1a means the reply field changed (0x2), plus 0x8 or 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.feedbackReplyField
                    viewModelFeedbackReplyField = viewModel.feedbackReplyField;
                }
                // Slot 1 follows feedbackReplyField the same way slot 0 follows timeField.
                updateRegistration(1, viewModelFeedbackReplyField);


                if (viewModelFeedbackReplyField != null) {
                    // read viewModel.feedbackReplyField.get()
                    viewModelFeedbackReplyFieldGet = viewModelFeedbackReplyField.get();
                }
            }
            // 0x1c means the content field changed (0x4), plus 0x8 or 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentField
                    viewModelContentField = viewModel.contentField;
                }
                updateRegistration(2, viewModelContentField);


                if (viewModelContentField != null) {
                    // read viewModel.contentField.get()
                    viewModelContentFieldGet = viewModelContentField.get();
                }
            }
        }
        // With a null view model both listener values are null, so the delete icon and the
        // big-image views lose their listeners.
        if ((dirtyFlags & 0x18L) != 0) {

            BGAViewBindingAdapter.onNoDoubleClick(this.clBigImageLayout, viewModelBigImageClickAndroidViewViewOnClickListenerValue);
            BGAViewBindingAdapter.onNoDoubleClick(this.ivBigImage, viewModelBigImageClickAndroidViewViewOnClickListenerValue);
            this.ivDelete.setOnClickListener(viewModelDeletFeedbackAndroidViewViewOnClickListenerValue);
        }
        // Example: flags of 0x2 pass only 0x1a here, so the reply text is set from the value read
        // above and the other views stay as they are.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClFeedbackReplyText, viewModelFeedbackReplyFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackContent, viewModelContentFieldGet);
        }
        // All reads happen before any view is written, and each write is guarded by the same mask
        // as its read.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeText, viewModelTimeFieldGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel value) {
            this.value = value;
            // Returns null for a null view model so the view gets no listener; otherwise it
            // returns this reused instance.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Calls deletFeedback on the view model stored by the latest setValue.
            this.value.deletFeedback(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Shared by the container and the image, so a click on either one calls bigImageClick.
            this.value.bigImageClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
