/*
 * Binds one apply-list row. Fields of a HashMap fill four text views and decide whether agree and
 * notAgree show; a Boolean shows or hides a two-view button area; a click on the row root passes
 * the row's map to the listener. Each setter sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits and updates only the views those bits feed.
 * Nothing is observed, so changes made inside the map appear only after setData or invalidateAll
 * is called again.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;

public class IncreaseAssociationDeletionApplyListItemBindingImpl extends IncreaseAssociationDeletionApplyListItemBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every view, including agree and notAgree, is located by its tag inside
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    private final View.OnClickListener mCallback2;

    public IncreaseAssociationDeletionApplyListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots hold the row's own views in 0 to 6 and agree and notAgree in 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncreaseAssociationDeletionApplyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.agree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.notAgree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 listener, 0x2 showButton, 0x4 data, 0x8 full invalidate. 0x8
                // falls inside both masks used in executeBindings, so this bit alone rebinds every
                // view and attaches the click listener.
                mDirtyFlags = 0x8L;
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
        if (BR.listener == variableId) {
            // For a matched id, a value of the wrong type fails the cast here rather than being
            // ignored.
            setListener((com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActionsListener) variable);
        }
        else if (BR.showButton == variableId) {
            setShowButton((java.lang.Boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((java.util.HashMap<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActionsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in neither mask 0xa nor 0xc, so changing only the listener updates no
            // view. The new listener is read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setShowButton(@Nullable java.lang.Boolean ShowButton) {
        this.mShowButton = ShowButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showButton);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable java.util.HashMap<java.lang.String, java.lang.Object> Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing in this row is observed, so no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a setter call made during the
            // pass from being lost; it sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActionsListener listener = mListener;
        java.lang.Boolean showButton = mShowButton;
        java.util.HashMap<java.lang.String, java.lang.Object> data = mData;
        boolean showButtonBoolean = false;
        int showButtonViewVISIBLEViewGONE = 0;
        java.lang.Object dataGetCreateBy = null;
        java.lang.Object dataGetReject = null;
        java.lang.Object dataGetCreateTime = null;
        java.lang.Object dataGetAuthorized = null;
        java.lang.Object dataGetResName = null;
        java.lang.Object dataGetResChName = null;
        java.lang.String createByString = null;
        java.lang.String rejectIntString = null;
        java.lang.String createTimeString = null;
        java.lang.String authorizedIntString = null;
        java.lang.String resNameString = null;
        java.lang.String resChNameString = null;
        boolean rejected = false;
        boolean authorized = false;
        int rejectedViewGONEViewVISIBLE = 0;
        int authorizedViewGONEViewVISIBLE = 0;

        // 0xa combines showButton (0x2) and invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(showButton)
                showButtonBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showButton);
            if((dirtyFlags & 0xaL) != 0) {
                if(showButtonBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read safeUnbox(showButton) ? View.VISIBLE : View.GONE
                showButtonViewVISIBLEViewGONE = ((showButtonBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc combines data (0x4) and invalidate (0x8). When data is null every lookup stays null,
        // and those nulls are still passed to StrUtils.
        if ((dirtyFlags & 0xcL) != 0) {

            if(data != null) {
                // read data.get("createBy")
                dataGetCreateBy = data.get("createBy");
                // read data.get("reject")
                dataGetReject = data.get("reject");
                // read data.get("createTime")
                dataGetCreateTime = data.get("createTime");
                // read data.get("authorized")
                dataGetAuthorized = data.get("authorized");
                // read data.get("resName")
                dataGetResName = data.get("resName");
                // read data.get("resChName")
                dataGetResChName = data.get("resChName");
            }

            // read StrUtils.getStr(data.get("createBy"))
            createByString = com.mc.resourcesv2.utils.StrUtils.getStr(dataGetCreateBy);
            // read StrUtils.getIntStr(data.get("reject"))
            rejectIntString = com.mc.resourcesv2.utils.StrUtils.getIntStr(dataGetReject);
            // read StrUtils.getStr(data.get("createTime"))
            createTimeString = com.mc.resourcesv2.utils.StrUtils.getStr(dataGetCreateTime);
            // read StrUtils.getIntStr(data.get("authorized"))
            authorizedIntString = com.mc.resourcesv2.utils.StrUtils.getIntStr(dataGetAuthorized);
            // read StrUtils.getStr(data.get("resName"))
            resNameString = com.mc.resourcesv2.utils.StrUtils.getStr(dataGetResName);
            // read StrUtils.getStr(data.get("resChName"))
            resChNameString = com.mc.resourcesv2.utils.StrUtils.getStr(dataGetResChName);


            // read "1".equals(StrUtils.getIntStr(data.get("reject")))
            rejected = "1".equals(rejectIntString);
            // read "1".equals(StrUtils.getIntStr(data.get("authorized")))
            authorized = "1".equals(authorizedIntString);
            // "1".equals never throws on a null string, and any string other than "1" counts as
            // false. Example: if getIntStr gives "1" for reject, agree becomes GONE. notAgree
            // stays VISIBLE unless authorized also gives "1".
            if((dirtyFlags & 0xcL) != 0) {
                if(rejected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(authorized) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read "1".equals(StrUtils.getIntStr(data.get("authorized"))) ? View.GONE : View.VISIBLE
            authorizedViewGONEViewVISIBLE = ((authorized) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read "1".equals(StrUtils.getIntStr(data.get("reject"))) ? View.GONE : View.VISIBLE
            rejectedViewGONEViewVISIBLE = ((rejected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Text targets: mboundView1 gets resName, mboundView2 resChName, mboundView3 createTime
        // and mboundView4 createBy.
        if ((dirtyFlags & 0xcL) != 0) {

                this.agree.setVisibility(rejectedViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resNameString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resChNameString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, createTimeString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, createByString);
                this.notAgree.setVisibility(authorizedViewGONEViewVISIBLE);
        }
        // Only the first pass, or a later invalidateAll, attaches the row click listener.
        if ((dirtyFlags & 0x8L) != 0) {

                this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Both views share one visibility value, so they appear and disappear together.
                this.mboundView5.setVisibility(showButtonViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(showButtonViewVISIBLEViewGONE);
        }
    }
    /**
     * Fired by a click on the row root. The listener and data are read at click time. If no
     * listener is set nothing happens; otherwise data is passed as is, even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActionsListener listener = mListener;
        // data
        java.util.HashMap<java.lang.String, java.lang.Object> data = mData;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.applyResult(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
