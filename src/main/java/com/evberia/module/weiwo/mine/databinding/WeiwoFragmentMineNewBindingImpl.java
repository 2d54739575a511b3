package com.evberia.module.weiwo.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;

/**
 * Binds the personal page: the user's name, initials, phone, department and email follow the view
 * model's fields, and each row opens its page through the view model.
 */
public class WeiwoFragmentMineNewBindingImpl extends WeiwoFragmentMineNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 16);
        sViewsWithIds.put(R.id.iv_user_icon, 17);
        sViewsWithIds.put(R.id.card_select_action_layout, 18);
        sViewsWithIds.put(R.id.iv_wait_left_icon, 19);
        sViewsWithIds.put(R.id.tv_wait_title, 20);
        sViewsWithIds.put(R.id.iv_wait_select_item_right, 21);
        sViewsWithIds.put(R.id.iv_my_app_left_icon, 22);
        sViewsWithIds.put(R.id.tv_my_app_title, 23);
        sViewsWithIds.put(R.id.iv_my_app_icon_item_right, 24);
        sViewsWithIds.put(R.id.tv_finish_title, 25);
        sViewsWithIds.put(R.id.iv_finish_select_item_right, 26);
        sViewsWithIds.put(R.id.card_bottom_layout, 27);
        sViewsWithIds.put(R.id.rl_theme_layout, 28);
        sViewsWithIds.put(R.id.iv_theme_left_icon, 29);
        sViewsWithIds.put(R.id.tv_theme_title, 30);
        sViewsWithIds.put(R.id.iv_theme_icon_item_right, 31);
        sViewsWithIds.put(R.id.v_line_1, 32);
        sViewsWithIds.put(R.id.iv_change_password_left_icon, 33);
        sViewsWithIds.put(R.id.iv_one_click_login_left_icon, 34);
        sViewsWithIds.put(R.id.tv_one_click_login_title, 35);
        sViewsWithIds.put(R.id.iv_iv_one_click_login_item_right, 36);
        sViewsWithIds.put(R.id.iv_notice_left_icon, 37);
        sViewsWithIds.put(R.id.tv_notice_title, 38);
        sViewsWithIds.put(R.id.iv_notice_icon_item_right, 39);
        sViewsWithIds.put(R.id.v_help_line_1, 40);
        sViewsWithIds.put(R.id.iv_setting_icon, 41);
        sViewsWithIds.put(R.id.tv_setting_title, 42);
        sViewsWithIds.put(R.id.iv_setting_item_right, 43);
        sViewsWithIds.put(R.id.iv_help_icon, 44);
        sViewsWithIds.put(R.id.tv_help_title, 45);
        sViewsWithIds.put(R.id.iv_help_item_right, 46);
        sViewsWithIds.put(R.id.iv_about_icon, 47);
        sViewsWithIds.put(R.id.tv_about_title, 48);
        sViewsWithIds.put(R.id.iv_about_item_right, 49);
    }
    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelAddHomeFragmentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelWorkComponentsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelMyAppAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelChangeThemeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelChangePasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOneClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelHelpAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelQuitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public WeiwoFragmentMineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private WeiwoFragmentMineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (com.evberia.lib.common.weiget.ChatCircleImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[16]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[32]
            );
        this.btnLoginByPassword.setTag(null);
        this.ivClose.setTag(null);
        this.rlAboutSelect.setTag(null);
        this.rlChangePasswordLayout.setTag(null);
        this.rlContentLayout.setTag(null);
        this.rlMyAppSelect.setTag(null);
        this.rlNoticeSelect.setTag(null);
        this.rlOneClickLoginLayout.setTag(null);
        this.rlSettingSelect.setTag(null);
        this.rlThemeSelect.setTag(null);
        this.rlWaitSelect.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvEmail.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUserIcon.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShortUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDepartment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShortUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelShortUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartment(androidx.databinding.ObservableField<java.lang.String> ViewModelDepartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelShortUserName = null;
        java.lang.String viewModelShortUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDepartment = null;
        java.lang.String viewModelDepartmentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        OnClickListenerImpl viewModelAddHomeFragmentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelWorkComponentsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelMyAppAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelChangeThemeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelChangePasswordAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelOneClickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelFeedbackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelHelpAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 viewModelAboutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 viewModelQuitAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.shortUserName
                viewModelShortUserName = (viewModel != null) ? viewModel.shortUserName : null;
                updateRegistration(0, viewModelShortUserName);

                if (viewModelShortUserName != null) {
                    // read viewModel.shortUserName.get()
                    viewModelShortUserNameGet = viewModelShortUserName.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel.userName
                viewModelUserName = (viewModel != null) ? viewModel.userName : null;
                updateRegistration(1, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.phone
                viewModelPhone = (viewModel != null) ? viewModel.phone : null;
                updateRegistration(2, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // read viewModel.department
                viewModelDepartment = (viewModel != null) ? viewModel.department : null;
                updateRegistration(3, viewModelDepartment);

                if (viewModelDepartment != null) {
                    // read viewModel.department.get()
                    viewModelDepartmentGet = viewModelDepartment.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // read viewModel.email
                viewModelEmail = (viewModel != null) ? viewModel.email : null;
                updateRegistration(4, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if (viewModel != null) {
                // read viewModel::addHomeFragment
                viewModelAddHomeFragmentAndroidViewViewOnClickListener = (((mViewModelAddHomeFragmentAndroidViewViewOnClickListener == null) ? (mViewModelAddHomeFragmentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelAddHomeFragmentAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::workComponents
                viewModelWorkComponentsAndroidViewViewOnClickListener = (((mViewModelWorkComponentsAndroidViewViewOnClickListener == null) ? (mViewModelWorkComponentsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelWorkComponentsAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::myApp
                viewModelMyAppAndroidViewViewOnClickListener = (((mViewModelMyAppAndroidViewViewOnClickListener == null) ? (mViewModelMyAppAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelMyAppAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::changeTheme
                viewModelChangeThemeAndroidViewViewOnClickListener = (((mViewModelChangeThemeAndroidViewViewOnClickListener == null) ? (mViewModelChangeThemeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelChangeThemeAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::changePassword
                viewModelChangePasswordAndroidViewViewOnClickListener = (((mViewModelChangePasswordAndroidViewViewOnClickListener == null) ? (mViewModelChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelChangePasswordAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::oneClickLogin
                viewModelOneClickLoginAndroidViewViewOnClickListener = (((mViewModelOneClickLoginAndroidViewViewOnClickListener == null) ? (mViewModelOneClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOneClickLoginAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::feedback
                viewModelFeedbackAndroidViewViewOnClickListener = (((mViewModelFeedbackAndroidViewViewOnClickListener == null) ? (mViewModelFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelFeedbackAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::help
                viewModelHelpAndroidViewViewOnClickListener = (((mViewModelHelpAndroidViewViewOnClickListener == null) ? (mViewModelHelpAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelHelpAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::about
                viewModelAboutAndroidViewViewOnClickListener = (((mViewModelAboutAndroidViewViewOnClickListener == null) ? (mViewModelAboutAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelAboutAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::quit
                viewModelQuitAndroidViewViewOnClickListener = (((mViewModelQuitAndroidViewViewOnClickListener == null) ? (mViewModelQuitAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelQuitAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, viewModelDepartmentGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIcon, viewModelShortUserNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.ivClose.setOnClickListener(viewModelAddHomeFragmentAndroidViewViewOnClickListener);
            this.rlWaitSelect.setOnClickListener(viewModelWorkComponentsAndroidViewViewOnClickListener);
            this.rlMyAppSelect.setOnClickListener(viewModelMyAppAndroidViewViewOnClickListener);
            this.rlThemeSelect.setOnClickListener(viewModelChangeThemeAndroidViewViewOnClickListener);
            this.rlChangePasswordLayout.setOnClickListener(viewModelChangePasswordAndroidViewViewOnClickListener);
            this.rlOneClickLoginLayout.setOnClickListener(viewModelOneClickLoginAndroidViewViewOnClickListener);
            this.rlNoticeSelect.setOnClickListener(viewModelFeedbackAndroidViewViewOnClickListener);
            this.rlSettingSelect.setOnClickListener(viewModelHelpAndroidViewViewOnClickListener);
            this.rlAboutSelect.setOnClickListener(viewModelAboutAndroidViewViewOnClickListener);
            this.btnLoginByPassword.setOnClickListener(viewModelQuitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addHomeFragment(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.workComponents(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.myApp(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeTheme(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePassword(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.oneClickLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedback(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl7 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.help(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl8 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.about(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value;
        public OnClickListenerImpl9 setValue(com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.quit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shortUserName
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.department
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
