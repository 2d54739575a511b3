/*
 * Concrete gesture-login binding: it finds the layout's views, fills the base-class fields, and
 * routes clicks on two rows to the view model. rlFaceLoginLayout goes to faceLogin and
 * rlChangeGestureLoginSelect to chengeGestureLogin. The constructor maps views into a 22-slot
 * array and calls invalidateAll. setViewModel sets a dirty bit and queues a rebind, and
 * executeBindings later reads and clears the bits under the object lock and installs or clears
 * both listeners together. Each click target has its own listener class, and each instance is kept
 * in a field and reused across passes.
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

public class WeiwoActivityGestureLoginBindingImpl extends WeiwoActivityGestureLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 21 are found by view id; slots 0 to 2 (root and the two clickable rows) are found
    // by layout tags, which the constructor clears afterwards.
    sViewsWithIds.put(R.id.titleBar, 3);
    sViewsWithIds.put(R.id.card_gesture_login_layout, 4);
    sViewsWithIds.put(R.id.rl_gesture_login_layout, 5);
    sViewsWithIds.put(R.id.iv_gesture_login_left_icon, 6);
    sViewsWithIds.put(R.id.tv_gesture_login_title, 7);
    sViewsWithIds.put(R.id.switch_gesture_login_select, 8);
    sViewsWithIds.put(R.id.v_gesture_login_line_1, 9);
    sViewsWithIds.put(R.id.iv_change_gesture_login_left_icon, 10);
    sViewsWithIds.put(R.id.tv_change_gesture_login_title, 11);
    sViewsWithIds.put(R.id.iv_change_gesture_login_select_item_right, 12);
    sViewsWithIds.put(R.id.card_face_layout, 13);
    sViewsWithIds.put(R.id.iv_face_login_left_icon, 14);
    sViewsWithIds.put(R.id.tv_face_login_title, 15);
    sViewsWithIds.put(R.id.switch_face_login_select, 16);
    sViewsWithIds.put(R.id.v_line_1, 17);
    sViewsWithIds.put(R.id.rl_change_face_login_select, 18);
    sViewsWithIds.put(R.id.iv_change_face_login_left_icon, 19);
    sViewsWithIds.put(R.id.tv_change_face_login_title, 20);
    sViewsWithIds.put(R.id.iv_change_face_login_select_item_right, 21);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private OnClickListenerImpl mViewModelFaceLoginAndroidViewViewOnClickListener;
  /**
   * A second class is needed because each listener forwards to a different view-model method.
   */
  @Nullable
  private OnClickListenerImpl1 mViewModelChengeGestureLoginAndroidViewViewOnClickListener;

  public WeiwoActivityGestureLoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 slots, indices 0 through 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private WeiwoActivityGestureLoginBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: cardFaceLayout, for example,
    // comes from slot 13.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.Switch) bindings[16]
        , (android.widget.Switch) bindings[8]
        , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[3]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The clickable rows carried binding tags so they could be found without ids; the tags are
    // cleared once mapped.
    this.rlChangeGestureLoginSelect.setTag(null);
    this.rlFaceLoginLayout.setTag(null);
    setRootTag(root);
    // Queues the first pass; the rows have no click listeners until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate bit 0x2, dropping the all-ones start value; executeBindings
        // treats it like a view-model change.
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
      setViewModel((com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of the change at once, while the view update waits for the queued
    // pass.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields nothing Observable is tracked, so there is never a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a bit set during the pass is kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel viewModel = mViewModel;
    OnClickListenerImpl viewModelFaceLoginAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 viewModelChengeGestureLoginAndroidViewViewOnClickListener = null;
    // Mask 0x3 covers the view-model bit and the invalidate bit. Example: setViewModel before the
    // first pass leaves 0x2 | 0x1 = 0x3, so one pass wires both rows.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
              // read viewModel::faceLogin(android.view.View)
              viewModelFaceLoginAndroidViewViewOnClickListener = (mViewModelFaceLoginAndroidViewViewOnClickListener == null) ? (mViewModelFaceLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelFaceLoginAndroidViewViewOnClickListener;
              // The field and the local refer to the same listener here, so setting the value
              // through the field also updates the local.
              mViewModelFaceLoginAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Same null guard: without a view model both locals stay null and both rows lose their
            // listeners below.
            if (viewModel != null) {
              // read viewModel::chengeGestureLogin(android.view.View)
              viewModelChengeGestureLoginAndroidViewViewOnClickListener = (mViewModelChengeGestureLoginAndroidViewViewOnClickListener == null) ? (mViewModelChengeGestureLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelChengeGestureLoginAndroidViewViewOnClickListener;
              mViewModelChengeGestureLoginAndroidViewViewOnClickListener.setValue(viewModel);
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Null clears a listener left from an earlier pass.
      this.rlChangeGestureLoginSelect.setOnClickListener(viewModelChengeGestureLoginAndroidViewViewOnClickListener);
      this.rlFaceLoginLayout.setOnClickListener(viewModelFaceLoginAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Set on each binding pass; the listener object outlives view-model changes.
     */
    private com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel value;
    /**
     * Returns null for a null value, so the result can stand for no listener.
     */
    public OnClickListenerImpl setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.faceLogin(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel value;
    /**
     * Same contract as OnClickListenerImpl.setValue: a null value yields null.
     */
    public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.chengeGestureLogin(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
