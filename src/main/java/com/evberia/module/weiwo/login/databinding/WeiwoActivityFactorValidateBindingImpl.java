/*
 * Binds the factor-validation screen's views to a WeiWoFactorValidateViewModel: the constructor
 * places the layout's views into numbered slots, and executeBindings copies five observable
 * strings into text views and gives clicks to six listener objects that forward to view-model
 * methods. One long, mDirtyFlags, is the state shared between callers and the rebind.
 * setViewModel, invalidateAll and the field-change callbacks only set bits and ask for a rebind,
 * and executeBindings later takes and clears those bits and refreshes only the views whose bits
 * are set. Each observable field has a fixed registration id from 0 to 4, and that id matches its
 * case in onFieldChange and its flag bit, so all three must change together.
 */
package com.evberia.module.weiwo.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;

public class WeiwoActivityFactorValidateBindingImpl extends WeiwoActivityFactorValidateBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no expression to their slot in the bindings array,
     * which fills slots 13 to 24; slots 0 to 12 hold the views that take part in expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Each listener object is created on first use in executeBindings and kept across rebinds;
     * only the view model it points at is replaced.
     */
    private CheckRememberClickListener mViewModelCheckRememberSelectedAndroidViewViewOnClickListener;
    private GetManagerClickListener mViewModelGetManagerAndroidViewViewOnClickListener;
    private GetOtherCodeClickListener mViewModelGetOtherCodeAndroidViewViewOnClickListener;
    private OneClickLoginClickListener mViewModelOneClickLoginAndroidViewViewOnClickListener;
    private ReacquireClickListener mViewModelReacquireAndroidViewViewOnClickListener;
    private SubmitClickListener mViewModelSubmitAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x40; the bits follow the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_titleBar_layout, 13);
        sViewsWithIds.put(R.id.titleBar, 14);
        sViewsWithIds.put(R.id.tv_phone_title, 15);
        sViewsWithIds.put(R.id.tv_phone, 16);
        sViewsWithIds.put(R.id.iv_left_validate, 17);
        sViewsWithIds.put(R.id.editText, 18);
        sViewsWithIds.put(R.id.view5, 19);
        sViewsWithIds.put(R.id.tv_one_click_login, 20);
        sViewsWithIds.put(R.id.tv_no_todo_data_bg, 21);
        sViewsWithIds.put(R.id.textView6, 22);
        sViewsWithIds.put(R.id.textView7, 23);
        sViewsWithIds.put(R.id.tv_new_function_more, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Resolves the root's views into 25 slots, indices 0 to 24, which covers the highest index
     * used below.
     */
    public WeiwoActivityFactorValidateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityFactorValidateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding watches, one per registration id
        // from 0 to 4; each cast must match the view type at that slot in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[19]
            );
        // Clears the tags on the bound views now that mapBindings has placed them into their
        // slots.
        this.IvArrowDown.setTag(null);
        this.btnSubmit.setTag(null);
        this.checkBox.setTag(null);
        this.ivOneClickLogin.setTag(null);
        this.llOneClickLogin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottomOneClickLoginText.setTag(null);
        this.tvExplainThree.setTag(null);
        this.tvExplainTop.setTag(null);
        this.tvExplainTwo.setTag(null);
        this.tvGetOtherCodeWay.setTag(null);
        this.tvManager.setTag(null);
        this.tvReacquire.setTag(null);
        // Attaches this binding to the root view so that a later lookup on the root can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every text and every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every mask tested in
                // executeBindings, so extra bits would change nothing.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed, including the -1 value the field holds before
        // invalidateAll runs.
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
            setViewModel((com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel ViewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once, so a
        // single pass sees a single view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is part of every mask in executeBindings, so every block runs again;
            // for example 0x20 & 0x61 != 0, so explainTopField is read again.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's own viewModel property that the property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateRegistration in executeBindings. Ids
        // 0 to 4 map to the five observable fields, and any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExplainTopField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelExplainTwoField((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetOtherCodeWayField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelReacquireField((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelExplainThreeField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five handlers marks its field dirty only on a whole-object change (BR._all,
     * which is what ObservableField.set reports). Returning true makes the binding schedule a
     * rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelExplainTopField(ObservableField<java.lang.String> ViewModelExplainTopField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExplainTwoField(ObservableField<java.lang.String> ViewModelExplainTwoField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetOtherCodeWayField(ObservableField<java.lang.String> ViewModelGetOtherCodeWayField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReacquireField(ObservableField<java.lang.String> ViewModelReacquireField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExplainThreeField(ObservableField<java.lang.String> ViewModelExplainThreeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so a change that arrives while views are
        // updating sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExplainTopGet = null;
        // Read once, so a setViewModel call during this pass only affects the next pass.
        com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelReacquireField = null;
        java.lang.String viewModelReacquireFieldGet = null;
        ObservableField<java.lang.String> viewModelExplainTwoField = null;
        OneClickLoginClickListener viewModelOneClickLoginAndroidViewViewOnClickListenerValue = null;
        GetManagerClickListener viewModelGetManagerAndroidViewViewOnClickListenerValue = null;
        CheckRememberClickListener viewModelCheckRememberSelectedAndroidViewViewOnClickListenerValue = null;
        ObservableField<java.lang.String> viewModelExplainTopField = null;
        GetOtherCodeClickListener viewModelGetOtherCodeAndroidViewViewOnClickListenerValue = null;
        ObservableField<java.lang.String> viewModelGetOtherCodeWayField = null;
        java.lang.String viewModelExplainThreeFieldGet1 = null;
        ObservableField<java.lang.String> viewModelExplainThreeField = null;
        com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel viewModel1 = null;
        ReacquireClickListener viewModelReacquireAndroidViewViewOnClickListenerValue = null;
        java.lang.String viewModelExplainTwoFieldGet = null;
        SubmitClickListener viewModelSubmitAndroidViewViewOnClickListenerValue = null;
        java.lang.String viewModelGetOtherCodeWayFieldGet = null;

        // 0x7f covers flags 0 to 6; when no bit is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


                // viewModel1 stays null when no view model is set, so the listener block below
                // leaves all six listener values null.
                if (viewModel != null) {
                    viewModel1 = viewModel;
                }
            // 0x60 means the view model was replaced (0x20) or everything was invalidated (0x40);
            // only in those cases are the listeners rebuilt.
            if ((dirtyFlags & 0x60L) != 0) {

                    // Each listener's setValue returns the listener itself for a non-null view
                    // model, and that object is then installed on the views.
                    if (viewModel1 != null) {
                        // read (viewModel::oneClickLogin).setValue(viewModel)
                        viewModelOneClickLoginAndroidViewViewOnClickListenerValue = ((mViewModelOneClickLoginAndroidViewViewOnClickListener == null) ? (mViewModelOneClickLoginAndroidViewViewOnClickListener = new OneClickLoginClickListener()) : mViewModelOneClickLoginAndroidViewViewOnClickListener).setValue(viewModel1);
                        // read (viewModel::getManager).setValue(viewModel)
                        viewModelGetManagerAndroidViewViewOnClickListenerValue = ((mViewModelGetManagerAndroidViewViewOnClickListener == null) ? (mViewModelGetManagerAndroidViewViewOnClickListener = new GetManagerClickListener()) : mViewModelGetManagerAndroidViewViewOnClickListener).setValue(viewModel1);
                        // read (viewModel::checkRememberSelected).setValue(viewModel)
                        viewModelCheckRememberSelectedAndroidViewViewOnClickListenerValue = ((mViewModelCheckRememberSelectedAndroidViewViewOnClickListener == null) ? (mViewModelCheckRememberSelectedAndroidViewViewOnClickListener = new CheckRememberClickListener()) : mViewModelCheckRememberSelectedAndroidViewViewOnClickListener).setValue(viewModel1);
                        // read (viewModel::getOtherCode).setValue(viewModel)
                        viewModelGetOtherCodeAndroidViewViewOnClickListenerValue = ((mViewModelGetOtherCodeAndroidViewViewOnClickListener == null) ? (mViewModelGetOtherCodeAndroidViewViewOnClickListener = new GetOtherCodeClickListener()) : mViewModelGetOtherCodeAndroidViewViewOnClickListener).setValue(viewModel1);
                        // read (viewModel::reacquire).setValue(viewModel)
                        viewModelReacquireAndroidViewViewOnClickListenerValue = ((mViewModelReacquireAndroidViewViewOnClickListener == null) ? (mViewModelReacquireAndroidViewViewOnClickListener = new ReacquireClickListener()) : mViewModelReacquireAndroidViewViewOnClickListener).setValue(viewModel1);
                        // read (viewModel::submit).setValue(viewModel)
                        viewModelSubmitAndroidViewViewOnClickListenerValue = ((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new SubmitClickListener()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel1);
                    }
            }
            // 0x61 adds flag 0, which is a change in explainTopField itself. For example,
            // explainTopField.set raises only 0x1; 0x1 & 0x61 != 0 but 0x1 & 0x60 == 0, so this
            // text is refreshed and the listeners are left alone.
            if ((dirtyFlags & 0x61L) != 0) {



                    // read viewModel.explainTopField
                    viewModelExplainTopField = (viewModel != null) ? viewModel.explainTopField : null;
                    // Ties registration id 0 to the current field and replaces any earlier one;
                    // when the view model is null it registers null, so the old field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelExplainTopField);


                    // A null view model or null field leaves the text value null, which clears the
                    // view below.
                    if (viewModelExplainTopField != null) {
                        // read viewModel.explainTopField.get()
                        viewModelExplainTopGet = viewModelExplainTopField.get();
                    }
            }
            // Same pattern for flag 1 (0x2) and registration id 1.
            if ((dirtyFlags & 0x62L) != 0) {



                    // read viewModel.explainTwoField
                    viewModelExplainTwoField = (viewModel != null) ? viewModel.explainTwoField : null;
                    updateRegistration(1, viewModelExplainTwoField);


                    if (viewModelExplainTwoField != null) {
                        // read viewModel.explainTwoField.get()
                        viewModelExplainTwoFieldGet = viewModelExplainTwoField.get();
                    }
            }
            // Flag 2 (0x4) and registration id 2; the same view also gets a click listener further
            // down.
            if ((dirtyFlags & 0x64L) != 0) {



                    // read viewModel.getOtherCodeWayField
                    viewModelGetOtherCodeWayField = (viewModel != null) ? viewModel.getOtherCodeWayField : null;
                    updateRegistration(2, viewModelGetOtherCodeWayField);


                    if (viewModelGetOtherCodeWayField != null) {
                        // read viewModel.getOtherCodeWayField.get()
                        viewModelGetOtherCodeWayFieldGet = viewModelGetOtherCodeWayField.get();
                    }
            }
            // Flag 3 (0x8) and registration id 3, which drive the tvReacquire label; that view
            // also gets a click listener.
            if ((dirtyFlags & 0x68L) != 0) {



                    // read viewModel.reacquireField
                    viewModelReacquireField = (viewModel != null) ? viewModel.reacquireField : null;
                    updateRegistration(3, viewModelReacquireField);


                    if (viewModelReacquireField != null) {
                        // read viewModel.reacquireField.get()
                        viewModelReacquireFieldGet = viewModelReacquireField.get();
                    }
            }
            // Flag 4 (0x10) and registration id 4.
            if ((dirtyFlags & 0x70L) != 0) {



                    // read viewModel.explainThreeField
                    viewModelExplainThreeField = (viewModel != null) ? viewModel.explainThreeField : null;
                    updateRegistration(4, viewModelExplainThreeField);


                    if (viewModelExplainThreeField != null) {
                        // read viewModel.explainThreeField.get()
                        viewModelExplainThreeFieldGet1 = viewModelExplainThreeField.get();
                    }
            }
        }
        // Views are wired only after all reads are done. ivOneClickLogin, llOneClickLogin and
        // tvBottomOneClickLoginText share one listener, and IvArrowDown and tvManager share
        // another; with no view model every value is null and the click handlers are removed.
        if ((dirtyFlags & 0x60L) != 0) {

            this.IvArrowDown.setOnClickListener(viewModelGetManagerAndroidViewViewOnClickListenerValue);
            this.btnSubmit.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListenerValue);
            this.checkBox.setOnClickListener(viewModelCheckRememberSelectedAndroidViewViewOnClickListenerValue);
            this.ivOneClickLogin.setOnClickListener(viewModelOneClickLoginAndroidViewViewOnClickListenerValue);
            this.llOneClickLogin.setOnClickListener(viewModelOneClickLoginAndroidViewViewOnClickListenerValue);
            this.tvBottomOneClickLoginText.setOnClickListener(viewModelOneClickLoginAndroidViewViewOnClickListenerValue);
            this.tvGetOtherCodeWay.setOnClickListener(viewModelGetOtherCodeAndroidViewViewOnClickListenerValue);
            this.tvManager.setOnClickListener(viewModelGetManagerAndroidViewViewOnClickListenerValue);
            this.tvReacquire.setOnClickListener(viewModelReacquireAndroidViewViewOnClickListenerValue);
        }
        // Each text block uses the same mask as its matching read block, so a text is written only
        // in a pass that read its value.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplainThree, viewModelExplainThreeFieldGet1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplainTop, viewModelExplainTopGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplainTwo, viewModelExplainTwoFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetOtherCodeWay, viewModelGetOtherCodeWayFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReacquire, viewModelReacquireFieldGet);
        }
    }
    // Listener Stub Implementations
    public static class OneClickLoginClickListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value;
        /**
         * Returns null for a null view model, so the views get no listener and onClick never runs
         * without a value. The other five listener classes below follow the same rule.
         */
        public OneClickLoginClickListener setValue(com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's oneClickLogin.
            this.value.oneClickLogin(arg0); 
        }
    }
    public static class GetManagerClickListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value;
        public GetManagerClickListener setValue(com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to getManager; IvArrowDown and tvManager both land here.
            this.value.getManager(arg0); 
        }
    }
    public static class CheckRememberClickListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value;
        public CheckRememberClickListener setValue(com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from checkBox clicks; forwards to checkRememberSelected.
            this.value.checkRememberSelected(arg0); 
        }
    }
    public static class GetOtherCodeClickListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value;
        public GetOtherCodeClickListener setValue(com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from tvGetOtherCodeWay clicks; forwards to getOtherCode.
            this.value.getOtherCode(arg0); 
        }
    }
    public static class ReacquireClickListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value;
        public ReacquireClickListener setValue(com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from tvReacquire clicks; forwards to reacquire.
            this.value.reacquire(arg0); 
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value;
        public SubmitClickListener setValue(com.evberia.module.weiwo.login.viewModel.WeiWoFactorValidateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from btnSubmit clicks; forwards to submit.
            this.value.submit(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.explainTopField
        flag 1 (0x2L): viewModel.explainTwoField
        flag 2 (0x4L): viewModel.getOtherCodeWayField
        flag 3 (0x8L): viewModel.reacquireField
        flag 4 (0x10L): viewModel.explainThreeField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
