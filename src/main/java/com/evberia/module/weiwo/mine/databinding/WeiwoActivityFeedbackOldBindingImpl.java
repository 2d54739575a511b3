/*
 * Concrete feedback binding: it finds the layout's views, caches them in the base-class fields,
 * and wires the submit button to the view model's feedbackSubmit. Construction maps views into a
 * 12-slot array and calls invalidateAll. setViewModel sets a dirty bit and requests a rebind, and
 * the later pass, executeBindings, reads and clears the bits and then installs or clears the
 * button listener. The dirty word is shared between setters and that pass, so each read and write
 * after construction happens under the object lock.
 */
package com.evberia.module.weiwo.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;

public class WeiwoActivityFeedbackOldBindingImpl extends WeiwoActivityFeedbackOldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: slots 2 to 11 are found by id, while slot 0
    // (root) and slot 1 (button) are found by the tags the layout gives them, which the
    // constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.cardview_feedback_content, 3);
    sViewsWithIds.put(R.id.title_feedback, 4);
    sViewsWithIds.put(R.id.et_feedback_content, 5);
    sViewsWithIds.put(R.id.cardview_return_call, 6);
    sViewsWithIds.put(R.id.title_return_call, 7);
    sViewsWithIds.put(R.id.et_return_call, 8);
    sViewsWithIds.put(R.id.recyclerview_phone, 9);
    sViewsWithIds.put(R.id.iv_dot1, 10);
    sViewsWithIds.put(R.id.iv_dot2, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private OnClickListenerImpl mViewModelFeedbackSubmitAndroidViewViewOnClickListener;

  public WeiwoActivityFeedbackOldBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots, indices 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private WeiwoActivityFeedbackOldBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // 0 local fields: nothing Observable is tracked, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[2]
        , (com.evberia.module.weiwo.base.widget.LeftIconRightTitleView) bindings[4]
        , (com.evberia.module.weiwo.base.widget.LeftIconRightTitleView) bindings[7]
        );
    this.btnJoinMeetingByCode.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so lookups on that view can return it.
    setRootTag(root);
    // Queues the first pass; until it runs the button has no click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the invalidate bit 0x2, which executeBindings
        // treats like a view-model change.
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
      // The cast throws ClassCastException if another type is passed for viewModel; any other
      // variable id returns false.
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
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are told before the rebind is queued; the pass itself runs later, not
    // inside this call.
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
      // Snapshot and reset under the lock, so a bit set while the pass runs is kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel viewModel = mViewModel;
    OnClickListenerImpl viewModelFeedbackSubmitAndroidViewViewOnClickListener = null;
    // Mask 0x3 covers both bits. Example: after setViewModel alone the flags are 0x1, and 0x1 &
    // 0x3 = 1, so the listener is rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null view model the local stays null, so the button's listener is removed
            // below.
            if (viewModel != null) {
              // read viewModel::feedbackSubmit(android.view.View)
              viewModelFeedbackSubmitAndroidViewViewOnClickListener = (mViewModelFeedbackSubmitAndroidViewViewOnClickListener == null) ? (mViewModelFeedbackSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelFeedbackSubmitAndroidViewViewOnClickListener;
              // The same listener object is reused across passes; only the view model it forwards
              // to changes.
              viewModelFeedbackSubmitAndroidViewViewOnClickListener.setValue(viewModel);
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnJoinMeetingByCode.setOnClickListener(viewModelFeedbackSubmitAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel value;
    /**
     * Returns null for a null value, so the result can stand for no listener.
     */
    public OnClickListenerImpl setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoFeedbackViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.feedbackSubmit(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
