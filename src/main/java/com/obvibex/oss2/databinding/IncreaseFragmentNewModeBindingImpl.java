/*
 * Binds a NewModeViewModel to a layout, pushing its text, colors, visibilities and child-view
 * lists into views and routing clicks back to it. The constructor finds every view once from the
 * root. After that, a 64-bit dirty word in mDirtyFlags records which viewmodel observables
 * changed. Each observable reports through onFieldChange by its local id (0 to 14), which sets a
 * matching bit and schedules a pass; executeBindings then reads and clears the word, re-reads and
 * re-registers only the affected observables, and writes only the affected views. Six click
 * listeners carry source ids 1 to 6 and call back into _internalCallbackOnClick, which calls
 * viewmodel methods only when a viewmodel is set; the dirty word is guarded by synchronizing on
 * this.
 */
package com.obvibex.oss2.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;

/**
 * Also serves as the click target for the callback OnClickListener instances below: each one
 * forwards its click, tagged with its own source id, to _internalCallbackOnClick.
 */
public class IncreaseFragmentNewModeBindingImpl extends IncreaseFragmentNewModeBinding implements com.obvibex.oss2.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and fills slots only from
     * tagged views and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id rather than by layout tag; each id is placed in a fixed slot
        // of the bindings array (18 to 22) so the constructor can pass it to the superclass by
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdk_back, 18);
        sViewsWithIds.put(R.id.sdk_menu, 19);
        sViewsWithIds.put(R.id.sdk_close, 20);
        sViewsWithIds.put(R.id.operation_line, 21);
        sViewsWithIds.put(R.id.operation_layout, 22);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without ids that the bindings touch, kept by their slot number in the bindings array:
     * slot 1 gets editText and a click listener, slots 3 and 14 follow showExchangeFrame, and
     * slots 4, 8, 12, 13 and 17 only get click listeners.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.view.View mboundView14;
    private final android.widget.LinearLayout mboundView17;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on. The number in
     * the field name is not that id: mCallback93 has id 1, mCallback94 id 2, and so on up to
     * mCallback98 with id 6.
     */
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback93;

    public IncreaseFragmentNewModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the bindings array, one entry per slot 0 to 22; every index read in
        // the private constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IncreaseFragmentNewModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable ids this binding may register, matching ids 0 to 14
        // in onFieldChange; a newly observed property needs this count raised together with a new
        // case and a new dirty bit. Each cast must match the view type in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag drops the slot marker that mapBindings used to find the view, so the
        // marker does not linger for code that reads View tags.
        this.aPointName.setTag(null);
        this.aPointSelect.setTag(null);
        this.aPointState.setTag(null);
        this.bPointName.setTag(null);
        this.bPointSelect.setTag(null);
        this.bPointState.setTag(null);
        this.leftLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rightLayout.setTag(null);
        this.sdkTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback94 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 3);
        mCallback96 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 4);
        mCallback98 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 6);
        mCallback97 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 5);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them when bit 15 is set.
        mCallback93 = new com.obvibex.oss2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with bit 15 alone, which is enough for a full
                // refresh. Every read mask (0xc001 to 0xe000) and the listener mask 0x8000 contain
                // bit 15. For example, 0x8000 & 0xc002 is non-zero, so aPointName is refreshed
                // too.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set. executeBindings zeroes the word at the
            // start of a pass, so this turns false as soon as a pass begins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; other ids return false, telling the caller this
        // layout has no such variable. A value of another type throws ClassCastException from the
        // cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel Viewmodel) {
        // Moves observation from the previous viewmodel to this one under local id 14; a null
        // argument only removes the old registration. Changes the viewmodel then reports with
        // BR._all set bit 14 through onChangeViewmodel.
        updateRegistration(14, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 14 is part of every read mask, so the next pass re-reads all viewmodel fields
            // and re-registers their observers on the new instance.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that its viewmodel property changed.
        notifyPropertyChanged(BR.viewmodel);
        // Schedules the pass that applies the new viewmodel to the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration, so each case must cast to
        // the type registered under that id. For example, id 6 was registered with
        // exchangeFrameBStateColor, an ObservableField<Integer>.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLeftVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelExchangeFrameAText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelExchangeFrameAStateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelLeftChildren((androidx.databinding.ObservableList<android.view.View>) object, fieldId);
            case 4 :
                return onChangeViewmodelRightVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelExchangeFrameBStateColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelExchangeFrameAStateColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewmodelExchangeFrameBText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelExchangeFrameBStateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelEditText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelShowExchangeFrame((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewmodelRightChildren((androidx.databinding.ObservableList<android.view.View>) object, fieldId);
            case 13 :
                return onChangeViewmodelIsSelectA((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel) object, fieldId);
        }
        // Unknown ids return false, which leaves the dirty word untouched and requests no rebind.
        return false;
    }
    /**
     * Sets bit 0 (0x1). executeBindings then reads leftVisibility and sets leftLayout's visibility
     * under mask 0xc001.
     */
    private boolean onChangeViewmodelLeftVisibility(androidx.databinding.ObservableBoolean ViewmodelLeftVisibility, int fieldId) {
        // Observables report a whole-value change as BR._all; any other field id is ignored and
        // returns false, so no pass is scheduled. Returning true lets the base class request a
        // rebind. The handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) refreshes aPointName's text under mask 0xc002.
     */
    private boolean onChangeViewmodelExchangeFrameAText(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeFrameAText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) refreshes aPointState's text under mask 0xc004.
     */
    private boolean onChangeViewmodelExchangeFrameAStateText(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeFrameAStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) sends leftChildren to NewModeBindings.setChildren for leftLayout again.
     */
    private boolean onChangeViewmodelLeftChildren(androidx.databinding.ObservableList<android.view.View> ViewmodelLeftChildren, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) refreshes rightLayout's visibility.
     */
    private boolean onChangeViewmodelRightVisibility(androidx.databinding.ObservableBoolean ViewmodelRightVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes sdkTitle's text.
     */
    private boolean onChangeViewmodelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewmodelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) refreshes bPointState's text color.
     */
    private boolean onChangeViewmodelExchangeFrameBStateColor(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelExchangeFrameBStateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) refreshes aPointState's text color. The B color bit comes before the A color
     * bit, the reverse of the text bits, so do not assume A always has the lower bit.
     */
    private boolean onChangeViewmodelExchangeFrameAStateColor(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelExchangeFrameAStateColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) refreshes bPointName's text.
     */
    private boolean onChangeViewmodelExchangeFrameBText(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeFrameBText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) refreshes bPointState's text.
     */
    private boolean onChangeViewmodelExchangeFrameBStateText(androidx.databinding.ObservableField<java.lang.String> ViewmodelExchangeFrameBStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) refreshes the text of mboundView1 (slot 1).
     */
    private boolean onChangeViewmodelEditText(androidx.databinding.ObservableField<java.lang.String> ViewmodelEditText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) refreshes the visibility of both mboundView3 and mboundView14.
     */
    private boolean onChangeViewmodelShowExchangeFrame(androidx.databinding.ObservableBoolean ViewmodelShowExchangeFrame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) sends rightChildren again under mask 0xd000.
     */
    private boolean onChangeViewmodelRightChildren(androidx.databinding.ObservableList<android.view.View> ViewmodelRightChildren, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) refreshes the opposite visibilities of aPointSelect and bPointSelect under
     * mask 0xe000.
     */
    private boolean onChangeViewmodelIsSelectA(androidx.databinding.ObservableBoolean ViewmodelIsSelectA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) is in every read mask, so a BR._all change reported by the viewmodel itself
     * re-reads all its fields and re-registers observers on whatever field objects it now holds.
     */
    private boolean onChangeViewmodel(com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty word under the lock. A change that arrives during this pass
        // then sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; a viewmodel set during the pass is applied by the pass
        // that its own bit 14 schedules.
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel viewmodel = mViewmodel;
        // These defaults apply when the viewmodel or one of its fields is null: text is null,
        // booleans are false, and colors are 0. With false, the visibilities become GONE, except
        // bPointSelect, which becomes VISIBLE.
        androidx.databinding.ObservableBoolean viewmodelLeftVisibility = null;
        int viewmodelLeftVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeFrameAText = null;
        java.lang.String viewmodelExchangeFrameATextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeFrameAStateText = null;
        java.lang.String viewmodelExchangeFrameAStateTextGet = null;
        androidx.databinding.ObservableList<android.view.View> viewmodelLeftChildren = null;
        androidx.databinding.ObservableBoolean viewmodelRightVisibility = null;
        boolean viewmodelRightVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTitleText = null;
        java.lang.String viewmodelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelExchangeFrameBStateColor = null;
        java.lang.Integer viewmodelExchangeFrameBStateColorGet = null;
        int viewmodelExchangeFrameBStateColorGetValueInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelExchangeFrameAStateColor = null;
        java.lang.Integer viewmodelExchangeFrameAStateColorGet = null;
        int viewmodelExchangeFrameAStateColorGetValueInt = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeFrameBText = null;
        java.lang.String viewmodelExchangeFrameBTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelExchangeFrameBStateText = null;
        java.lang.String viewmodelExchangeFrameBStateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEditText = null;
        java.lang.String viewmodelEditTextGet = null;
        int viewmodelShowExchangeFrameViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<android.view.View> viewmodelRightChildren = null;
        androidx.databinding.ObservableBoolean viewmodelIsSelectA = null;
        boolean viewmodelIsSelectAName = false;
        boolean viewmodelLeftVisibilityName = false;
        int viewmodelIsSelectASelectVisibility = 0;
        int viewmodelIsSelectASelectVisibility2 = 0;
        int viewmodelRightVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelShowExchangeFrame = null;
        boolean viewmodelShowExchangeFrameGet = false;

        // 0xffff covers bits 0 to 15, every bit that can require a read; if none is set, nothing
        // is read.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Mask 0xc001 is bit 0 plus bits 14 and 15. Each block below follows the same pattern:
            // it runs for its own bit, for a new viewmodel, or for a full invalidate.
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.leftVisibility
                        viewmodelLeftVisibility = viewmodel.leftVisibility;
                    }
                // Called even when the field is null. It drops the observer left on the previous
                // field object and registers on the current one, so later set calls come back as
                // local id 0.
                updateRegistration(0, viewmodelLeftVisibility);


                // A null ObservableBoolean leaves the value false, so leftLayout becomes GONE.
                if (viewmodelLeftVisibility != null) {
                    // read viewmodel.leftVisibility.get()
                    viewmodelLeftVisibilityName = viewmodelLeftVisibility.get();
                }
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewmodelLeftVisibilityName) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read viewmodel.leftVisibility.get() ? View.VISIBLE : View.GONE
                viewmodelLeftVisibilityViewVISIBLEViewGONE = ((viewmodelLeftVisibilityName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exchangeFrameAText
                        viewmodelExchangeFrameAText = viewmodel.exchangeFrameAText;
                    }
                updateRegistration(1, viewmodelExchangeFrameAText);


                if (viewmodelExchangeFrameAText != null) {
                    // read viewmodel.exchangeFrameAText.get()
                    viewmodelExchangeFrameATextGet = viewmodelExchangeFrameAText.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exchangeFrameAStateText
                        viewmodelExchangeFrameAStateText = viewmodel.exchangeFrameAStateText;
                    }
                updateRegistration(2, viewmodelExchangeFrameAStateText);


                if (viewmodelExchangeFrameAStateText != null) {
                    // read viewmodel.exchangeFrameAStateText.get()
                    viewmodelExchangeFrameAStateTextGet = viewmodelExchangeFrameAStateText.get();
                }
            }
            // The list is only registered, not read with get: the list object itself is handed to
            // setChildren, and changes to its contents come back as local id 3.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.leftChildren
                        viewmodelLeftChildren = viewmodel.leftChildren;
                    }
                updateRegistration(3, viewmodelLeftChildren);
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rightVisibility
                        viewmodelRightVisibility = viewmodel.rightVisibility;
                    }
                updateRegistration(4, viewmodelRightVisibility);


                if (viewmodelRightVisibility != null) {
                    // read viewmodel.rightVisibility.get()
                    viewmodelRightVisibilityGet = viewmodelRightVisibility.get();
                }
                if((dirtyFlags & 0xc010L) != 0) {
                    if(viewmodelRightVisibilityGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewmodel.rightVisibility.get() ? View.VISIBLE : View.GONE
                viewmodelRightVisibilityViewVISIBLEViewGONE = ((viewmodelRightVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.titleText
                        viewmodelTitleText = viewmodel.titleText;
                    }
                updateRegistration(5, viewmodelTitleText);


                if (viewmodelTitleText != null) {
                    // read viewmodel.titleText.get()
                    viewmodelTitleTextGet = viewmodelTitleText.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exchangeFrameBStateColor
                        viewmodelExchangeFrameBStateColor = viewmodel.exchangeFrameBStateColor;
                    }
                updateRegistration(6, viewmodelExchangeFrameBStateColor);



                    if (viewmodelExchangeFrameBStateColor != null) {
                        // read viewmodel.exchangeFrameBStateColor.get()
                        viewmodelExchangeFrameBStateColorGet = viewmodelExchangeFrameBStateColor.get();
                    }
                    // safeUnbox turns a null Integer into 0, so a null color becomes
                    // setTextColor(0), the fully transparent ARGB value.
                    viewmodelExchangeFrameBStateColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelExchangeFrameBStateColorGet);
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exchangeFrameAStateColor
                        viewmodelExchangeFrameAStateColor = viewmodel.exchangeFrameAStateColor;
                    }
                updateRegistration(7, viewmodelExchangeFrameAStateColor);



                    if (viewmodelExchangeFrameAStateColor != null) {
                        // read viewmodel.exchangeFrameAStateColor.get()
                        viewmodelExchangeFrameAStateColorGet = viewmodelExchangeFrameAStateColor.get();
                    }
                    // The A state color gets the same null-to-0 conversion.
                    viewmodelExchangeFrameAStateColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelExchangeFrameAStateColorGet);
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exchangeFrameBText
                        viewmodelExchangeFrameBText = viewmodel.exchangeFrameBText;
                    }
                updateRegistration(8, viewmodelExchangeFrameBText);


                if (viewmodelExchangeFrameBText != null) {
                    // read viewmodel.exchangeFrameBText.get()
                    viewmodelExchangeFrameBTextGet = viewmodelExchangeFrameBText.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exchangeFrameBStateText
                        viewmodelExchangeFrameBStateText = viewmodel.exchangeFrameBStateText;
                    }
                updateRegistration(9, viewmodelExchangeFrameBStateText);


                if (viewmodelExchangeFrameBStateText != null) {
                    // read viewmodel.exchangeFrameBStateText.get()
                    viewmodelExchangeFrameBStateTextGet = viewmodelExchangeFrameBStateText.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.editText
                        viewmodelEditText = viewmodel.editText;
                    }
                updateRegistration(10, viewmodelEditText);


                if (viewmodelEditText != null) {
                    // read viewmodel.editText.get()
                    viewmodelEditTextGet = viewmodelEditText.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showExchangeFrame
                        viewmodelShowExchangeFrame = viewmodel.showExchangeFrame;
                    }
                updateRegistration(11, viewmodelShowExchangeFrame);


                if (viewmodelShowExchangeFrame != null) {
                    // read viewmodel.showExchangeFrame.get()
                    viewmodelShowExchangeFrameGet = viewmodelShowExchangeFrame.get();
                }
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewmodelShowExchangeFrameGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewmodel.showExchangeFrame.get() ? View.VISIBLE : View.GONE
                    viewmodelShowExchangeFrameViewVISIBLEViewGONE = ((viewmodelShowExchangeFrameGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd000 is bit 12 plus bits 14 and 15, that is 0x1000 | 0xc000.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rightChildren
                        viewmodelRightChildren = viewmodel.rightChildren;
                    }
                updateRegistration(12, viewmodelRightChildren);
            }
            // Mask 0xe000 is 0x2000 | 0xc000. One boolean feeds two opposite visibilities: true
            // gives aPointSelect VISIBLE and bPointSelect GONE, and false gives the reverse.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isSelectA
                        viewmodelIsSelectA = viewmodel.isSelectA;
                    }
                updateRegistration(13, viewmodelIsSelectA);


                if (viewmodelIsSelectA != null) {
                    // read viewmodel.isSelectA.get()
                    viewmodelIsSelectAName = viewmodelIsSelectA.get();
                }
                if((dirtyFlags & 0xe000L) != 0) {
                    if(viewmodelIsSelectAName) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                // read viewmodel.isSelectA.get() ? View.GONE : View.VISIBLE
                viewmodelIsSelectASelectVisibility = ((viewmodelIsSelectAName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read viewmodel.isSelectA.get() ? View.VISIBLE : View.GONE
                viewmodelIsSelectASelectVisibility2 = ((viewmodelIsSelectAName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The second phase writes the values computed above and tests the same masks, so a view is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0xc002L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text content is
            // unchanged, which avoids needless relayout and cursor resets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aPointName, viewmodelExchangeFrameATextGet);
        }
        // aPointSelect takes the VISIBLE-when-true value and bPointSelect the GONE-when-true
        // value, so exactly one of the two is shown.
        if ((dirtyFlags & 0xe000L) != 0) {

            this.aPointSelect.setVisibility(viewmodelIsSelectASelectVisibility2);
            this.bPointSelect.setVisibility(viewmodelIsSelectASelectVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aPointState, viewmodelExchangeFrameAStateTextGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.aPointState.setTextColor(viewmodelExchangeFrameAStateColorGetValueInt);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bPointName, viewmodelExchangeFrameBTextGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bPointState, viewmodelExchangeFrameBStateTextGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            this.bPointState.setTextColor(viewmodelExchangeFrameBStateColorGetValueInt);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.leftLayout.setVisibility(viewmodelLeftVisibilityViewVISIBLEViewGONE);
        }
        // leftLayout is written by two independent bindings, visibility under bit 0 and children
        // under bit 3, so either can change without touching the other.
        if ((dirtyFlags & 0xc008L) != 0) {

            // The list is null when the viewmodel or its leftChildren is null;
            // NewModeBindings.setChildren receives it as it is.
            com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeBindings.setChildren(this.leftLayout, viewmodelLeftChildren);
        }
        // Only bit 15 attaches the listeners, so this runs after construction and after
        // invalidateAll but not after setViewmodel. That is enough, because each click reads
        // mViewmodel at the moment of the click.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback93);
            this.mboundView12.setOnClickListener(mCallback96);
            this.mboundView13.setOnClickListener(mCallback97);
            this.mboundView17.setOnClickListener(mCallback98);
            this.mboundView4.setOnClickListener(mCallback94);
            this.mboundView8.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // mboundView1 both shows editText and, through mCallback93, calls onEdit when clicked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelEditTextGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // One value drives both views, so mboundView14 and mboundView3 are shown or hidden
            // together.
            this.mboundView14.setVisibility(viewmodelShowExchangeFrameViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewmodelShowExchangeFrameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.rightLayout.setVisibility(viewmodelRightVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // Works the same way as the left side, but with rightChildren under mask 0xd000.
            com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeBindings.setChildren(this.rightLayout, viewmodelRightChildren);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkTitle, viewmodelTitleTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when each listener was built: 1 is mboundView1, 2 is
        // mboundView4, 3 is mboundView8, 4 is mboundView12, 5 is mboundView13 and 6 is
        // mboundView17. Ids outside 1 to 6 do nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel viewmodel = mViewmodel;


                // A click that arrives while no viewmodel is set is dropped without error; the
                // same check guards every case below.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onEdit();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Slots 4 and 8 share onSelectFrame, and the argument tells which one was
                    // clicked: true here, false for id 3.
                    viewmodel.onSelectFrame(true);
                }
                break;
            }
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onSelectFrame(false);
                }
                break;
            }
            case 4: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Slots 12 and 13 share onSelectExchangeFrameResult, with true for id 4 and
                    // false for id 5.
                    viewmodel.onSelectExchangeFrameResult(true);
                }
                break;
            }
            case 5: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onSelectExchangeFrameResult(false);
                }
                break;
            }
            case 6: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 6 (slot 17) calls allPoint with no argument.
                    viewmodel.allPoint();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.leftVisibility
        flag 1 (0x2L): viewmodel.exchangeFrameAText
        flag 2 (0x4L): viewmodel.exchangeFrameAStateText
        flag 3 (0x8L): viewmodel.leftChildren
        flag 4 (0x10L): viewmodel.rightVisibility
        flag 5 (0x20L): viewmodel.titleText
        flag 6 (0x40L): viewmodel.exchangeFrameBStateColor
        flag 7 (0x80L): viewmodel.exchangeFrameAStateColor
        flag 8 (0x100L): viewmodel.exchangeFrameBText
        flag 9 (0x200L): viewmodel.exchangeFrameBStateText
        flag 10 (0x400L): viewmodel.editText
        flag 11 (0x800L): viewmodel.showExchangeFrame
        flag 12 (0x1000L): viewmodel.rightChildren
        flag 13 (0x2000L): viewmodel.isSelectA
        flag 14 (0x4000L): viewmodel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewmodel.isSelectA.get() ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): viewmodel.isSelectA.get() ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): viewmodel.rightVisibility.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewmodel.rightVisibility.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewmodel.showExchangeFrame.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewmodel.showExchangeFrame.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewmodel.leftVisibility.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewmodel.leftVisibility.get() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewmodel.isSelectA.get() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewmodel.isSelectA.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
