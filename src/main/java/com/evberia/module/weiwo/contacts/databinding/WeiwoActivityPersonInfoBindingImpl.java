/*
 * Binds a person-detail screen to a PersonEntity and a WeiWoPersonInfoViewModel. The constructor
 * maps 56 views out of the inflated tree, passes most of them to the superclass and keeps three
 * locally. The setters and the observable shortUserName field set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes a snapshot of those bits, clears them under the object
 * lock and writes only the affected values into the views. Person fields fill the text views,
 * shortUserName fills tvUserIcon, and seven reusable click wrappers forward taps to view-model
 * methods.
 */
package com.evberia.module.weiwo.contacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;

/**
 * The unchecked suppression covers the cast of the changed object to ObservableField<String> in
 * onFieldChange.
 */
@SuppressWarnings("unchecked")
public class WeiwoActivityPersonInfoBindingImpl extends WeiwoActivityPersonInfoBinding  {

    /**
     * This layout has no included layouts, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 16 to 55 of the bindings array, for views that need a reference
     * but carry no binding expression; slots 0 to 15 hold the views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index that the private constructor casts from
        // bindings; renumbering one without the other hands the wrong view to a field or throws
        // ClassCastException.
        sViewsWithIds.put(R.id.titleBar, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.ll_root_layout, 18);
        sViewsWithIds.put(R.id.rl_person_details_layout, 19);
        sViewsWithIds.put(R.id.rl_user_name_layout, 20);
        sViewsWithIds.put(R.id.tv_department, 21);
        sViewsWithIds.put(R.id.rl_send_message_and_attention_layout, 22);
        sViewsWithIds.put(R.id.rl_send_message_layout, 23);
        sViewsWithIds.put(R.id.iv_send_message_left_icon, 24);
        sViewsWithIds.put(R.id.tv_send_message_title, 25);
        sViewsWithIds.put(R.id.iv_chat_im_item_right, 26);
        sViewsWithIds.put(R.id.v_line_1, 27);
        sViewsWithIds.put(R.id.rl_attention_layout, 28);
        sViewsWithIds.put(R.id.iv_attention_left_icon, 29);
        sViewsWithIds.put(R.id.tv_attention_title, 30);
        sViewsWithIds.put(R.id.ll_mobile_phone_layout, 31);
        sViewsWithIds.put(R.id.rl_mobile_phone_top_layout, 32);
        sViewsWithIds.put(R.id.iv_mobile_phone_left_icon, 33);
        sViewsWithIds.put(R.id.tv_mobile_phone_title, 34);
        sViewsWithIds.put(R.id.ll_office_phone_layout, 35);
        sViewsWithIds.put(R.id.rl_office_phone_top_layout, 36);
        sViewsWithIds.put(R.id.iv_office_phone_left_icon, 37);
        sViewsWithIds.put(R.id.tv_office_phone_title, 38);
        sViewsWithIds.put(R.id.iv_office_phone_icon, 39);
        sViewsWithIds.put(R.id.ll_email_address_fax_layout, 40);
        sViewsWithIds.put(R.id.ll_email_layout, 41);
        sViewsWithIds.put(R.id.rl_email_top_layout, 42);
        sViewsWithIds.put(R.id.iv_email_left_icon, 43);
        sViewsWithIds.put(R.id.tv_email_title, 44);
        sViewsWithIds.put(R.id.iv_email_icon, 45);
        sViewsWithIds.put(R.id.ll_address_layout, 46);
        sViewsWithIds.put(R.id.rl_address_top_layout, 47);
        sViewsWithIds.put(R.id.iv_address_left_icon, 48);
        sViewsWithIds.put(R.id.tv_address_title, 49);
        sViewsWithIds.put(R.id.tv_address_content, 50);
        sViewsWithIds.put(R.id.ll_fax_layout, 51);
        sViewsWithIds.put(R.id.rl_fax_top_layout, 52);
        sViewsWithIds.put(R.id.iv_fax_left_icon, 53);
        sViewsWithIds.put(R.id.tv_fax_title, 54);
        sViewsWithIds.put(R.id.iv_fax_icon, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the person's telephone, while mboundView9 below shows the cellphone; neither is
     * exposed through the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl5 mViewModelAttentionSelectClickAndroidViewViewOnClickListener;
    /**
     * The seven listener fields are created the first time a non-null view model is bound and then
     * reused; later rebinds only point them at the current view model instead of allocating new
     * ones.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelCallOfficePhoneAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelCallMobilePhoneAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mViewModelSendPhoneShortMessageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mViewModelOneClickCreatMeetingAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelChatSendMessageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mViewModelSendEmailAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view into a 56-element array, sized to cover every slot from 0 to
     * 55, before the private constructor unpacks it.
     */
    public WeiwoActivityPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private WeiwoActivityPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable field slots; slot 0 is the one used by
        // updateRegistration and onFieldChange. Each cast index must line up with the superclass
        // parameter at the same position.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.Switch) bindings[6]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[16]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[27]
            );
        // The views that carry expressions were found through their tags during mapping; once they
        // are captured, their tags are reset to null.
        this.btnOneClickCreatMeeting.setTag(null);
        this.callOfficePhone.setTag(null);
        this.ivMobilePhoneIcon.setTag(null);
        this.ivShortMessageIcon.setTag(null);
        // The root layout and the two phone text views are kept here because the superclass has no
        // fields for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlChatImLayout.setTag(null);
        this.rlEmailLayout.setTag(null);
        this.switchAttentionSelect.setTag(null);
        this.tvCorporation.setTag(null);
        this.tvEmail.setTag(null);
        this.tvEmailContent.setTag(null);
        this.tvFaxContent.setTag(null);
        this.tvUserIcon.setTag(null);
        this.tvUsername.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Flag 3 is part of every mask in executeBindings, so the first pass writes every view
        // even while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces the all-ones starting value and any
                // pending bits with the single full-refresh bit, which already covers them all.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; this binding has no child
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on BR ids. An unknown id leaves all state untouched and returns false. A
        // value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.person == variableId) {
            setPerson((com.evberia.module.weiwo.base.bean.PersonEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before flag 0x2 is set, so the rebind this schedules reads the new
     * person. A null person is allowed and clears the person text views on the next pass.
     */
    public void setPerson(@Nullable com.evberia.module.weiwo.base.bean.PersonEntity Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.person);
        super.requestRebind();
    }
    /**
     * Flag 0x4 falls in both the 0xc and 0xd masks, so a new view model repoints all click
     * listeners and moves the shortUserName registration to the new field.
     */
    public void setViewModel(@Nullable com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShortUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShortUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelShortUserName, int fieldId) {
        // Only the whole-object change id marks flag 0; ObservableField reports changes to its
        // value with BR._all. Returning true lets the base class schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and mDirtyFlags cleared inside the lock. A setter running during
        // the binding pass then sets fresh bits for another pass instead of having them wiped
        // here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personFax = null;
        java.lang.String shortUserNamePojoViewModelGet = null;
        com.evberia.module.weiwo.base.bean.PersonEntity person = mPerson;
        java.lang.String personCellphone = null;
        java.lang.String personEmail = null;
        com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel viewModel = mViewModel;
        java.lang.String personDept = null;
        java.lang.String personTelephone = null;
        java.lang.String personName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShortUserName = null;

        // 0xa is person (0x2) or full refresh (0x8). When person is null, every local stays null
        // and the person text views are cleared.
        if ((dirtyFlags & 0xaL) != 0) {



                if (person != null) {
                    // read person.fax
                    personFax = person.getFax();
                    // read person.cellphone
                    personCellphone = person.getCellphone();
                    // read person.email
                    personEmail = person.getEmail();
                    // read person.dept
                    personDept = person.getDept();
                    // read person.telephone
                    personTelephone = person.getTelephone();
                    // read person.name
                    personName = person.getName();
                }
        }
        // batch finished
        OnClickListenerImpl6 viewModelSendPhoneShortMessageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelCallOfficePhoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelCallMobilePhoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelAttentionSelectClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelChatSendMessageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOneClickCreatMeetingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelSendEmailAndroidViewViewOnClickListener = null;

        // 0xd is shortUserName (0x1), view model (0x4) or full (0x8). The inner 0xc leaves out
        // 0x1: if only the name changed, dirty is 0x1, so 0x1 & 0xd is non-zero but 0x1 & 0xc is
        // 0, and only tvUserIcon is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {



                // When viewModel is null, all seven locals stay null, so the setOnClickListener
                // calls below remove the click handlers. Otherwise each wrapper is created on
                // first use and pointed at the current view model.
                if (viewModel != null) {
                    // read viewModel::oneClickCreatMeeting
                    viewModelOneClickCreatMeetingAndroidViewViewOnClickListener = (((mViewModelOneClickCreatMeetingAndroidViewViewOnClickListener == null) ? (mViewModelOneClickCreatMeetingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOneClickCreatMeetingAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::callOfficePhone
                    viewModelCallOfficePhoneAndroidViewViewOnClickListener = (((mViewModelCallOfficePhoneAndroidViewViewOnClickListener == null) ? (mViewModelCallOfficePhoneAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCallOfficePhoneAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::chatSendMessage
                    viewModelChatSendMessageAndroidViewViewOnClickListener = (((mViewModelChatSendMessageAndroidViewViewOnClickListener == null) ? (mViewModelChatSendMessageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelChatSendMessageAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::callMobilePhone
                    viewModelCallMobilePhoneAndroidViewViewOnClickListener = (((mViewModelCallMobilePhoneAndroidViewViewOnClickListener == null) ? (mViewModelCallMobilePhoneAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelCallMobilePhoneAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::sendEmail
                    viewModelSendEmailAndroidViewViewOnClickListener = (((mViewModelSendEmailAndroidViewViewOnClickListener == null) ? (mViewModelSendEmailAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelSendEmailAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::attentionSelectClick
                    viewModelAttentionSelectClickAndroidViewViewOnClickListener = (((mViewModelAttentionSelectClickAndroidViewViewOnClickListener == null) ? (mViewModelAttentionSelectClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelAttentionSelectClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::sendPhoneShortMessage
                    viewModelSendPhoneShortMessageAndroidViewViewOnClickListener = (((mViewModelSendPhoneShortMessageAndroidViewViewOnClickListener == null) ? (mViewModelSendPhoneShortMessageAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelSendPhoneShortMessageAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }

                // The field is read on every pass, so replacing the view model picks up that
                // model's own shortUserName object.
                if (viewModel != null) {
                    // read viewModel.shortUserName
                    viewModelShortUserName = viewModel.shortUserName;
                }
            // Moves the slot-0 change listener onto the current field; passing null drops the old
            // registration, so an earlier view model's field stops triggering rebinds.
            updateRegistration(0, viewModelShortUserName);


                // A null field, or a null view model, leaves the local null, and tvUserIcon shows
                // no text.
                if (viewModelShortUserName != null) {
                    // read viewModel.shortUserName.get()
                    shortUserNamePojoViewModelGet = viewModelShortUserName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only when the view model was set or everything was invalidated; a name-only
            // change never touches the listeners.
            this.btnOneClickCreatMeeting.setOnClickListener(viewModelOneClickCreatMeetingAndroidViewViewOnClickListener);
            this.callOfficePhone.setOnClickListener(viewModelCallOfficePhoneAndroidViewViewOnClickListener);
            this.ivMobilePhoneIcon.setOnClickListener(viewModelCallMobilePhoneAndroidViewViewOnClickListener);
            this.ivShortMessageIcon.setOnClickListener(viewModelSendPhoneShortMessageAndroidViewViewOnClickListener);
            this.rlChatImLayout.setOnClickListener(viewModelChatSendMessageAndroidViewViewOnClickListener);
            this.rlEmailLayout.setOnClickListener(viewModelSendEmailAndroidViewViewOnClickListener);
            this.switchAttentionSelect.setOnClickListener(viewModelAttentionSelectClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both tvEmail and tvEmailContent show the same email value below; mboundView10 gets
            // the telephone and mboundView9 gets the cellphone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, personTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, personCellphone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorporation, personDept);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, personEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailContent, personEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaxContent, personFax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, personName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This also runs for a name-only change (flag 0x1), unlike the two blocks above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIcon, shortUserNamePojoViewModelGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that the click is forwarded to; it is replaced on every rebind that
         * carries a view model.
         */
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value;
        /**
         * Returns null for a null view model, so the caller's assignment ends up with no listener
         * instead of one that would fail on click.
         */
        public OnClickListenerImpl setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In executeBindings setValue only receives a non-null view model, so an installed
            // wrapper forwards to a live view model; this one is wired to btnOneClickCreatMeeting.
            value.oneClickCreatMeeting(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, installed on callOfficePhone.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.callOfficePhone(arg0);
        }
    }
    /**
     * Same pattern, installed on rlChatImLayout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value;
        public OnClickListenerImpl2 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.chatSendMessage(arg0);
        }
    }
    /**
     * Same pattern, installed on ivMobilePhoneIcon.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value;
        public OnClickListenerImpl3 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.callMobilePhone(arg0);
        }
    }
    /**
     * Same pattern, installed on rlEmailLayout.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value;
        public OnClickListenerImpl4 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.sendEmail(arg0);
        }
    }
    /**
     * Same pattern, installed on switchAttentionSelect as a plain click listener, not a
     * checked-change listener.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value;
        public OnClickListenerImpl5 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.attentionSelectClick(arg0);
        }
    }
    /**
     * Same pattern, installed on ivShortMessageIcon.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value;
        public OnClickListenerImpl6 setValue(com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.sendPhoneShortMessage(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shortUserName
        flag 1 (0x2L): person
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
