/*
 * Implements the cable row binding: three TextViews in a LinearLayout show the cable name, start
 * and end read from the data map, and a click on the root passes the map to the listener's
 * onCable. Setters set bits in mDirtyFlags and request a rebind. executeBindings snapshots those
 * bits and updates only the parts whose mask matches. Nothing is observed, so the texts change
 * only when setData is called again or the binding is invalidated.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.generated.callback.OnClickListener;

public class IncreaseNewOpticalFiberCableItemBindingImpl extends IncreaseNewOpticalFiberCableItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncreaseNewOpticalFiberCableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are expected: index 0 is the LinearLayout, and indices 1 to 3 are the
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncreaseNewOpticalFiberCableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches the click listener, so a full invalidation
                // is needed for that. It also refreshes the three texts through mask 0x6.
                mDirtyFlags = 0x4L;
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
        // Accepts only the listener and data ids; any other id returns false.
        if (BR.listener == variableId) {
            setListener((com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener) variable);
        }
        else if (BR.data == variableId) {
            // Raw unchecked cast: the map's key and value types are not verified here.
            setData((java.util.HashMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies in neither mask tested by executeBindings, so a new listener redraws
            // nothing. The new listener is picked up when the next click reads mListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable java.util.HashMap<String, Object> Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rewrites all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener listener = mListener;
        java.util.HashMap<String, Object> data = mData;
        java.lang.String dataCableStart = null;
        java.lang.String dataCableEnd = null;
        java.lang.String stringDataGetCableStartAndStr = null;
        java.lang.String stringDataGetCableEndAndStr = null;
        java.lang.Object dataCableStartGetObj = null;
        java.lang.Object dataCableName = null;
        java.lang.Object dataCableEndGetObj = null;
        java.lang.String stringDataGetCableNameAndStr = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map every value stays null, and StrUtils.getStr is called with null
                // for each text.
                if (data != null) {
                    // read data.cableStart
                    dataCableStart = "cableStart";
                    // read data.get(data.cableStart)
                    dataCableStartGetObj = data.get(dataCableStart);
                    // read data.cableName
                    dataCableName = data.get("cableName");
                    // read data.cableEnd
                    dataCableEnd = "cableEnd";
                    // read data.get(data.cableEnd)
                    dataCableEndGetObj = data.get(dataCableEnd);
                }


                // read StrUtils.getStr(data.get(data.cableStart))
                stringDataGetCableStartAndStr = com.mc.resourcesv2.utils.StrUtils.getStr(dataCableStartGetObj);
                // read StrUtils.getStr(data.cableName)
                stringDataGetCableNameAndStr = com.mc.resourcesv2.utils.StrUtils.getStr(dataCableName);
                // read StrUtils.getStr(data.get(data.cableEnd))
                stringDataGetCableEndAndStr = com.mc.resourcesv2.utils.StrUtils.getStr(dataCableEndGetObj);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on passes that carry bit 0x4, such as the first one after
            // construction.
            this.mboundView0.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The name goes to the first TextView, the start to the second and the end to the
            // third, in bound index order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringDataGetCableNameAndStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringDataGetCableStartAndStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringDataGetCableEndAndStr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        java.util.HashMap<String, Object> data = mData;
        // listener
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActionsListener listener = mListener;
        // listener.onCable()
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing; the map is passed as it is, even when null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onCable(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
