/*
 * Binds a cable map screen's layout to a CableGisViewModel: twenty LiveData fields of the model
 * drive texts, visibilities, two tube lists and the overlays on a MapView, and ten click targets
 * call actions on the model. Each observed LiveData owns one bit of mDirtyFlags (local field id n
 * sets bit 1 << n), bit 0x100000 marks a new view model and bit 0x200000 a full refresh. Changes
 * only set bits and ask for a rebind. executeBindings later takes and clears the bits under the
 * lock, re-reads only the values whose bits are set, and pushes them into the views. Clicks arrive
 * through OnClickListener objects numbered 1 to 10 and reach _internalCallbackOnClick, which calls
 * the matching model method when a model is set.
 */
package com.obvibex.oss2.databinding;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obvibex.oss2.BR;
import com.obvibex.oss2.R;
import com.obvibex.oss2.generated.callback.OnClickListener;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisBindings;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class IncreaseCableGisFragBindingImpl extends IncreaseCableGisFragBinding implements OnClickListener.Listener {

    /**
     * No included layouts are bound through this class, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, mapped from id to their slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The legend view is found by its id and lands in slot 24, which the constructor hands to
        // the superclass with no expressions bound to it.
        sViewsWithIds.put(R.id.legend, 24);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200000.
     * Every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.view.View mboundView14;
    /**
     * mboundView15 shares mboundView14's visibility, both following showOperation.
     */
    @NonNull
    private final LinearLayout mboundView15;
    /**
     * Shows pointText, is visible only while showPoint is true, and calls onPoint when clicked.
     */
    @NonNull
    private final Button mboundView16;
    /**
     * Visible while showOther is true; clicking calls onLine.
     */
    @NonNull
    private final Button mboundView17;
    /**
     * Visible while showOther is true, like mboundView17; clicking calls onOtherLine.
     */
    @NonNull
    private final Button mboundView18;
    /**
     * Visible only when showOther and showRevoke are both true; clicking calls onRevoke.
     */
    @NonNull
    private final ImageButton mboundView19;
    /**
     * Visible while showPipe is true; clicking calls onClosePipe.
     */
    @NonNull
    private final LinearLayout mboundView20;
    /**
     * Shows the pipeName text.
     */
    @NonNull
    private final TextView mboundView21;
    /**
     * Visible while the location LiveData holds true.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Visible while showEditExit is true; clicking calls onExitEdit.
     */
    @NonNull
    private final ImageButton mboundView4;
    /**
     * Visible only while showInfo is true and showPipe is false.
     */
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The number in each listener's name does not match the source id it carries: mCallback8 is
     * built with id 1 and mCallback17 with id 10, so follow the constructor, not the name, when
     * tracing a click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root view and fills a 25-slot array, indices 0 to 24, with the views
     * in the order the constructor reads them; slot 24 is the id-mapped legend.
     */
    public IncreaseCableGisFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed to the superclass is the number of observable slots, matching local field ids
     * 0 to 19 used by updateLiveDataRegistration and onFieldChange. Each cast must match the view
     * type in that slot, or a ClassCastException is thrown here.
     */
    private IncreaseCableGisFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (android.widget.ImageButton) bindings[13]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.amap.api.maps.MapView) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            );
        // The tags that let mapBindings find each bound view are cleared once the view is held, so
        // the tags are free; mapView's tag is later reused to carry the view model.
        this.close.setTag(null);
        this.length.setTag(null);
        this.location.setTag(null);
        this.main.setTag(null);
        this.mapView.setTag(null);
        // Views without a public field are kept in private fields, read from their fixed slots.
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.resources.setTag(null);
        this.resourcesAddress.setTag(null);
        this.resourcesName.setTag(null);
        this.resourcesType.setTag(null);
        this.revokeAll.setTag(null);
        this.title.setTag(null);
        this.tube.setTag(null);
        this.tubeSub.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 8);
        // Each listener passes its fixed source id back to _internalCallbackOnClick; the ids run
        // from 1 to 10 with no gaps.
        mCallback16 = new OnClickListener(this, 9);
        mCallback9 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 7);
        mCallback11 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 10);
        mCallback10 = new OnClickListener(this, 3);
        // Called last so the first binding pass only runs after every view field and listener
        // exists; the 0x200000 bit it sets is the only one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Only schedules the pass; views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a LiveData change, a model swap or a full refresh, counts as
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewmodel variable is recognised; any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel Viewmodel) {
        // The field is written outside the lock, while the dirty bit is set inside it;
        // executeBindings reads the field after taking the bits.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x100000 appears in every LiveData mask, so a new model, or null, makes the next
            // pass fetch all twenty LiveData again and move each observer registration to the new
            // model's instances.
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that the viewmodel property changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelResMap((androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeViewmodelTubeList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 2 :
                return onChangeViewmodelRouteLines((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 3 :
                return onChangeViewmodelTubeSubList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 4 :
                return onChangeViewmodelLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelShowPipe((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelShowRevoke((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelShowEditExit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelShowOther((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelTitleName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelShowInfo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewmodelPipeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewmodelRouteMarkers((androidx.lifecycle.MutableLiveData<android.util.Pair<java.lang.Object, java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>>) object, fieldId);
            case 13 :
                return onChangeViewmodelNearLines((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 14 :
                return onChangeViewmodelShowPoint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewmodelBaseMarkers((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>) object, fieldId);
            case 16 :
                return onChangeViewmodelCableLength((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewmodelShowOperation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewmodelPointText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewmodelNearMarkers((androidx.lifecycle.MutableLiveData<android.util.Pair<java.lang.Boolean, java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>>) object, fieldId);
        }
        // An id outside 0 to 19 sets no bit and reports no change.
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all; only then is bit 0x1 set and true returned
     * so a rebind follows. Any other fieldId is ignored.
     */
    private boolean onChangeViewmodelResMap(androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.Object>> ViewmodelResMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (1 << 1) refreshes only the tube list adapter.
     */
    private boolean onChangeViewmodelTubeList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelTubeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the route lines that are drawn on the map.
     */
    private boolean onChangeViewmodelRouteLines(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelRouteLines, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTubeSubList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelTubeSubList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads location, which drives mboundView3.
     */
    private boolean onChangeViewmodelLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is also part of showInfo's mask, so a showPipe change re-reads showInfo and
     * recomputes the info panel as well as mboundView20.
     */
    private boolean onChangeViewmodelShowPipe(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowPipe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of showOther's mask 0x300140 and no other, so a showRevoke change re-reads
     * showOther and recomputes only the revoke button.
     */
    private boolean onChangeViewmodelShowRevoke(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowRevoke, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowEditExit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowEditExit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowOther(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowOther, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is tested only by the title text update.
     */
    private boolean onChangeViewmodelTitleName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowInfo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPipeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPipeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads the route marker pair for the map.
     */
    private boolean onChangeViewmodelRouteMarkers(androidx.lifecycle.MutableLiveData<android.util.Pair<java.lang.Object, java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>> ViewmodelRouteMarkers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNearLines(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelNearLines, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowPoint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-reads the base markers for the map.
     */
    private boolean onChangeViewmodelBaseMarkers(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>> ViewmodelBaseMarkers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCableLength(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCableLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowOperation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPointText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPointText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last observable slot, id 19, uses bit 0x80000; the next bit, 0x100000, belongs to the
     * viewmodel variable.
     */
    private boolean onChangeViewmodelNearMarkers(androidx.lifecycle.MutableLiveData<android.util.Pair<java.lang.Boolean, java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>>>> ViewmodelNearMarkers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the bits, and later ORs extra branch bits into that copy only,
        // never into mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the work means a change that lands while views are being updated
            // sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model, even if setViewmodel runs meanwhile.
        CableGisViewModel viewmodel = mViewmodel;
        // These defaults (null, false, 0) stand whenever a block is skipped or the model is null.
        // A view is only updated when its own mask is dirty, and each view mask equals the read
        // mask of the values it uses, so a skipped default never reaches a view.
        MutableLiveData<HashMap<String, Object>> viewmodelResMap = null;
        HashMap<String, Object> viewmodelResMapGetValue = null;
        Object viewmodelResMapResTypeName = null;
        Object viewmodelResMapResName = null;
        Object viewmodelResMapRegionName = null;
        String resourcesTypeText = null;
        String resourcesNameText = null;
        String resourcesAddressText = null;
        MutableLiveData<ArrayList<HashMap<String, Object>>> viewmodelTubeList = null;
        ArrayList<HashMap<String, Object>> viewmodelTubeListGetValue = null;
        MutableLiveData<ArrayList<HashMap<String, Object>>> viewmodelRouteLines = null;
        ArrayList<HashMap<String, Object>> viewmodelRouteLinesGetValue = null;
        MutableLiveData<ArrayList<HashMap<String, Object>>> viewmodelTubeSubList = null;
        ArrayList<HashMap<String, Object>> viewmodelTubeSubListGetValue = null;
        MutableLiveData<Boolean> viewmodelLocation = null;
        boolean viewmodelLocationGetValue = false;
        int viewmodelLocationViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewmodelShowPipe = null;
        Boolean viewmodelShowPipeGetValue1 = null;
        boolean viewmodelShowPipeGetValue = false;
        int viewmodelShowPipeViewVISIBLEViewGONE = 0;
        boolean viewmodelShowPipeNot = false;
        MutableLiveData<Boolean> viewmodelShowRevoke = null;
        Boolean viewmodelShowRevokeGetValue1 = null;
        boolean viewmodelShowRevokeGetValue = false;
        MutableLiveData<Boolean> viewmodelShowEditExit = null;
        boolean viewmodelShowEditExitGetValue = false;
        int viewmodelShowEditExitViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewmodelShowOther = null;
        boolean viewmodelShowOtherGetValue = false;
        int viewmodelShowOtherViewVISIBLEViewGONE = 0;
        boolean viewmodelShowOtherAndShowRevoke = false;
        int viewmodelShowOtherAndShowRevokeViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewmodelTitleName = null;
        String viewmodelTitleNameGetValue = null;
        MutableLiveData<Boolean> viewmodelShowInfo = null;
        boolean viewmodelShowInfoGetValue = false;
        boolean viewmodelShowInfoAndNotShowPipe = false;
        int viewmodelShowInfoViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewmodelPipeName = null;
        String viewmodelPipeNameGetValue = null;
        MutableLiveData<Pair<Object, ArrayList<HashMap<String, Object>>>> viewmodelRouteMarkers = null;
        Pair<Object, ArrayList<HashMap<String, Object>>> viewmodelRouteMarkersGetValue = null;
        MutableLiveData<ArrayList<HashMap<String, Object>>> viewmodelNearLines = null;
        ArrayList<HashMap<String, Object>> viewmodelNearLinesGetValue = null;
        MutableLiveData<Boolean> viewmodelShowPoint = null;
        boolean viewmodelShowPointGetValue = false;
        int viewmodelShowPointViewVISIBLEViewGONE = 0;
        MutableLiveData<ArrayList<HashMap<String, Object>>> viewmodelBaseMarkers = null;
        ArrayList<HashMap<String, Object>> viewmodelBaseMarkersGetValue = null;
        MutableLiveData<String> viewmodelCableLength = null;
        String viewmodelCableLengthGetValue = null;
        MutableLiveData<Boolean> viewmodelShowOperation = null;
        boolean viewmodelShowOperationGetValue = false;
        int viewmodelShowOperationViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewmodelPointText = null;
        String viewmodelPointTextGetValue = null;
        MutableLiveData<Pair<Boolean, ArrayList<HashMap<String, Object>>>> viewmodelNearMarkers = null;
        Pair<Boolean, ArrayList<HashMap<String, Object>>> viewmodelNearMarkersGetValue = null;

        // 0x3fffff covers bits 0 to 21: the twenty LiveData bits, the model bit and the
        // full-refresh bit. Branch bits above 0x200000 exist only in this local copy.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Every LiveData block follows the same steps: fetch the LiveData from the model,
            // register it under its id so onFieldChange hears about changes, then read its current
            // value. A null model registers null under that id.
            if ((dirtyFlags & 0x300001L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.resMap
                        viewmodelResMap = viewmodel.getResMap();
                    }
                // Registering is done even when viewmodelResMap is null, so a model swap to null
                // still updates the observer for slot 0.
                updateLiveDataRegistration(0, viewmodelResMap);

                    if (viewmodelResMap != null) {
                        // read viewmodel.resMap.getValue()
                        viewmodelResMapGetValue = viewmodelResMap.getValue();
                    }

                    // With no map, all three fields stay null and are passed to StrUtils.getStr as
                    // null.
                    if (viewmodelResMapGetValue != null) {
                        viewmodelResMapResTypeName = viewmodelResMapGetValue.get("resTypeName");
                        viewmodelResMapResName = viewmodelResMapGetValue.get("resName");
                        viewmodelResMapRegionName = viewmodelResMapGetValue.get("regionName");
                    }

                    // Name and region are passed without a fallback, while the type name below
                    // gets a fallback literal and full-width brackets around the result.
                    resourcesNameText = StrUtils.getStr(viewmodelResMapResName);
                    resourcesAddressText = StrUtils.getStr(viewmodelResMapRegionName);
                    // type name in brackets, "未知" when missing
                    resourcesTypeText = ("【" + StrUtils.getStr(viewmodelResMapResTypeName, "未知")) + "】";
            }
            // Runs on bit 0x2, a model swap or a full refresh; the value goes only to the tube
            // RecyclerView.
            if ((dirtyFlags & 0x300002L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.tubeList
                        viewmodelTubeList = viewmodel.getTubeList();
                    }
                updateLiveDataRegistration(1, viewmodelTubeList);

                    if (viewmodelTubeList != null) {
                        // read viewmodel.tubeList.getValue()
                        viewmodelTubeListGetValue = viewmodelTubeList.getValue();
                    }
            }
            // Route lines are read here and drawn on mapView further down.
            if ((dirtyFlags & 0x300004L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.routeLines
                        viewmodelRouteLines = viewmodel.getRouteLines();
                    }
                updateLiveDataRegistration(2, viewmodelRouteLines);

                    if (viewmodelRouteLines != null) {
                        // read viewmodel.routeLines.getValue()
                        viewmodelRouteLinesGetValue = viewmodelRouteLines.getValue();
                    }
            }
            // Sub-tube list, fed to the tubeSub RecyclerView.
            if ((dirtyFlags & 0x300008L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.tubeSubList
                        viewmodelTubeSubList = viewmodel.getTubeSubList();
                    }
                updateLiveDataRegistration(3, viewmodelTubeSubList);

                    if (viewmodelTubeSubList != null) {
                        // read viewmodel.tubeSubList.getValue()
                        viewmodelTubeSubListGetValue = viewmodelTubeSubList.getValue();
                    }
            }
            // location is a Boolean LiveData; it only toggles mboundView3 and is unrelated to the
            // location button's click.
            if ((dirtyFlags & 0x300010L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.location
                        viewmodelLocation = viewmodel.getLocation();
                    }
                updateLiveDataRegistration(4, viewmodelLocation);

                    // safeUnbox turns a null Boolean, including one from a missing LiveData, into
                    // false, so mboundView3 defaults to GONE.
                    viewmodelLocationGetValue = ViewDataBinding.safeUnbox(viewmodelLocation != null ? viewmodelLocation.getValue() : null);

                // The chosen branch is noted in the local bits only; this pass never writes it
                // back to mDirtyFlags.
                if((dirtyFlags & 0x300010L) != 0) {
                    if(viewmodelLocationGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    viewmodelLocationViewVISIBLEViewGONE = viewmodelLocationGetValue ? View.VISIBLE : View.GONE;
            }
            // First of two places showPipe is read; this one feeds mboundView20's visibility
            // whenever showPipe, the model or everything is dirty.
            if ((dirtyFlags & 0x300020L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showPipe
                        viewmodelShowPipe = viewmodel.getShowPipe();
                    }
                updateLiveDataRegistration(5, viewmodelShowPipe);

                    if (viewmodelShowPipe != null) {
                        // read viewmodel.showPipe.getValue()
                        viewmodelShowPipeGetValue1 = viewmodelShowPipe.getValue();
                    }

                    // A null showPipe value unboxes to false, hiding mboundView20.
                    viewmodelShowPipeGetValue = ViewDataBinding.safeUnbox(viewmodelShowPipeGetValue1);

                if((dirtyFlags & 0x300020L) != 0) {
                    if(viewmodelShowPipeGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    viewmodelShowPipeViewVISIBLEViewGONE = viewmodelShowPipeGetValue ? View.VISIBLE : View.GONE;
            }
            // showEditExit controls only mboundView4, the button that calls onExitEdit.
            if ((dirtyFlags & 0x300080L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showEditExit
                        viewmodelShowEditExit = viewmodel.getShowEditExit();
                    }
                updateLiveDataRegistration(7, viewmodelShowEditExit);

                    viewmodelShowEditExitGetValue = ViewDataBinding.safeUnbox(viewmodelShowEditExit != null ? viewmodelShowEditExit.getValue() : null);

                if((dirtyFlags & 0x300080L) != 0) {
                    if(viewmodelShowEditExitGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    viewmodelShowEditExitViewVISIBLEViewGONE = viewmodelShowEditExitGetValue ? View.VISIBLE : View.GONE;
            }
            // The mask 0x300140 includes showRevoke's bit 0x40, so showOther is re-read when only
            // showRevoke changed, because the revoke button needs both values.
            if ((dirtyFlags & 0x300140L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showOther
                        viewmodelShowOther = viewmodel.getShowOther();
                    }
                updateLiveDataRegistration(8, viewmodelShowOther);

                    viewmodelShowOtherGetValue = ViewDataBinding.safeUnbox(viewmodelShowOther != null ? viewmodelShowOther.getValue() : null);

                if((dirtyFlags & 0x300140L) != 0) {
                    if(viewmodelShowOtherGetValue) {
                            // Bit 0x20000000 means showOther is true; it alone decides whether
                            // showRevoke is read in the block further down.
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Uses the narrower mask 0x300100, without showRevoke's bit. Example: if only
                // showRevoke changed, dirtyFlags is 0x40 and 0x40 & 0x300100 is 0, so mboundView17
                // and mboundView18 keep their visibility.
                if((dirtyFlags & 0x300100L) != 0) {
                    if(viewmodelShowOtherGetValue) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x300100L) != 0) {
                    viewmodelShowOtherViewVISIBLEViewGONE = viewmodelShowOtherGetValue ? View.VISIBLE : View.GONE;
                }
            }
            // The title text comes straight from titleName with no fallback.
            if ((dirtyFlags & 0x300200L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.titleName
                        viewmodelTitleName = viewmodel.getTitleName();
                    }
                updateLiveDataRegistration(9, viewmodelTitleName);

                    if (viewmodelTitleName != null) {
                        // read viewmodel.titleName.getValue()
                        viewmodelTitleNameGetValue = viewmodelTitleName.getValue();
                    }
            }
            // The mask 0x300420 contains showPipe's bit 0x20, so the info panel is recomputed when
            // either showInfo or showPipe changes.
            if ((dirtyFlags & 0x300420L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showInfo
                        viewmodelShowInfo = viewmodel.getShowInfo();
                    }
                updateLiveDataRegistration(10, viewmodelShowInfo);

                    viewmodelShowInfoGetValue = ViewDataBinding.safeUnbox(viewmodelShowInfo != null ? viewmodelShowInfo.getValue() : null);

                if((dirtyFlags & 0x300420L) != 0) {
                    if(viewmodelShowInfoGetValue) {
                            // Bit 0x8000000 means showInfo is true and gates the second showPipe
                            // read.
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // pipeName feeds mboundView21's text.
            if ((dirtyFlags & 0x300800L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.pipeName
                        viewmodelPipeName = viewmodel.getPipeName();
                    }
                updateLiveDataRegistration(11, viewmodelPipeName);

                    if (viewmodelPipeName != null) {
                        // read viewmodel.pipeName.getValue()
                        viewmodelPipeNameGetValue = viewmodelPipeName.getValue();
                    }
            }
            // The value is a Pair whose first element is an Object, handed to the map as a whole.
            if ((dirtyFlags & 0x301000L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.routeMarkers
                        viewmodelRouteMarkers = viewmodel.getRouteMarkers();
                    }
                updateLiveDataRegistration(12, viewmodelRouteMarkers);

                    if (viewmodelRouteMarkers != null) {
                        // read viewmodel.routeMarkers.getValue()
                        viewmodelRouteMarkersGetValue = viewmodelRouteMarkers.getValue();
                    }
            }
            // Near lines for the map, re-read on bit 0x2000.
            if ((dirtyFlags & 0x302000L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.nearLines
                        viewmodelNearLines = viewmodel.getNearLines();
                    }
                updateLiveDataRegistration(13, viewmodelNearLines);

                    if (viewmodelNearLines != null) {
                        // read viewmodel.nearLines.getValue()
                        viewmodelNearLinesGetValue = viewmodelNearLines.getValue();
                    }
            }
            // showPoint drives only mboundView16's visibility; its text comes from pointText.
            if ((dirtyFlags & 0x304000L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showPoint
                        viewmodelShowPoint = viewmodel.getShowPoint();
                    }
                updateLiveDataRegistration(14, viewmodelShowPoint);

                    // A null showPoint value means false, so mboundView16 is hidden.
                    viewmodelShowPointGetValue = ViewDataBinding.safeUnbox(viewmodelShowPoint != null ? viewmodelShowPoint.getValue() : null);

                if((dirtyFlags & 0x304000L) != 0) {
                    if(viewmodelShowPointGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    viewmodelShowPointViewVISIBLEViewGONE = viewmodelShowPointGetValue ? View.VISIBLE : View.GONE;
            }
            // Base markers for the map, re-read on bit 0x8000.
            if ((dirtyFlags & 0x308000L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.baseMarkers
                        viewmodelBaseMarkers = viewmodel.getBaseMarkers();
                    }
                updateLiveDataRegistration(15, viewmodelBaseMarkers);

                    if (viewmodelBaseMarkers != null) {
                        // read viewmodel.baseMarkers.getValue()
                        viewmodelBaseMarkersGetValue = viewmodelBaseMarkers.getValue();
                    }
            }
            // cableLength is a String shown as-is in the length view.
            if ((dirtyFlags & 0x310000L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.cableLength
                        viewmodelCableLength = viewmodel.getCableLength();
                    }
                updateLiveDataRegistration(16, viewmodelCableLength);

                    if (viewmodelCableLength != null) {
                        // read viewmodel.cableLength.getValue()
                        viewmodelCableLengthGetValue = viewmodelCableLength.getValue();
                    }
            }
            // showOperation controls mboundView14 and mboundView15 together.
            if ((dirtyFlags & 0x320000L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showOperation
                        viewmodelShowOperation = viewmodel.getShowOperation();
                    }
                updateLiveDataRegistration(17, viewmodelShowOperation);

                    viewmodelShowOperationGetValue = ViewDataBinding.safeUnbox(viewmodelShowOperation != null ? viewmodelShowOperation.getValue() : null);

                if((dirtyFlags & 0x320000L) != 0) {
                    if(viewmodelShowOperationGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    viewmodelShowOperationViewVISIBLEViewGONE = viewmodelShowOperationGetValue ? View.VISIBLE : View.GONE;
            }
            // pointText becomes mboundView16's label.
            if ((dirtyFlags & 0x340000L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.pointText
                        viewmodelPointText = viewmodel.getPointText();
                    }
                updateLiveDataRegistration(18, viewmodelPointText);

                    if (viewmodelPointText != null) {
                        // read viewmodel.pointText.getValue()
                        viewmodelPointTextGetValue = viewmodelPointText.getValue();
                    }
            }
            // Near markers come as a Pair of a Boolean and a list, handed to the map unchanged.
            if ((dirtyFlags & 0x380000L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.nearMarkers
                        viewmodelNearMarkers = viewmodel.getNearMarkers();
                    }
                updateLiveDataRegistration(19, viewmodelNearMarkers);

                    if (viewmodelNearMarkers != null) {
                        // read viewmodel.nearMarkers.getValue()
                        viewmodelNearMarkersGetValue = viewmodelNearMarkers.getValue();
                    }
            }
        }

        // showPipe is only needed while showInfo is true
        if ((dirtyFlags & 0x8000000L) != 0) {
                // Re-reads showPipe and registers it again under the same id 5 as the block above,
                // so both paths keep the same observer slot.
                if (viewmodel != null) {
                    // read viewmodel.showPipe
                    viewmodelShowPipe = viewmodel.getShowPipe();
                }
            updateLiveDataRegistration(5, viewmodelShowPipe);

                if (viewmodelShowPipe != null) {
                    // read viewmodel.showPipe.getValue()
                    viewmodelShowPipeGetValue1 = viewmodelShowPipe.getValue();
                }

                // A null value counts as false here as well, which makes the panel visible when
                // showInfo is true.
                viewmodelShowPipeGetValue = ViewDataBinding.safeUnbox(viewmodelShowPipeGetValue1);

            if((dirtyFlags & 0x300020L) != 0) {
                if(viewmodelShowPipeGetValue) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                // Computed only on the showInfo-true path; when showInfo is false this stays
                // false, which is harmless because the panel is hidden anyway.
                viewmodelShowPipeNot = !viewmodelShowPipeGetValue;
        }
        // showRevoke is only needed while showOther is true
        if ((dirtyFlags & 0x20000000L) != 0) {
                // showRevoke is read and registered under id 6 only on this path, so it is
                // consulted only while showOther is true.
                if (viewmodel != null) {
                    // read viewmodel.showRevoke
                    viewmodelShowRevoke = viewmodel.getShowRevoke();
                }
            updateLiveDataRegistration(6, viewmodelShowRevoke);

                if (viewmodelShowRevoke != null) {
                    // read viewmodel.showRevoke.getValue()
                    viewmodelShowRevokeGetValue1 = viewmodelShowRevoke.getValue();
                }

                // A null showRevoke value unboxes to false, hiding the revoke button.
                viewmodelShowRevokeGetValue = ViewDataBinding.safeUnbox(viewmodelShowRevokeGetValue1);
        }
        // Worked cases: showInfo true and showPipe false gives true, so VISIBLE; showInfo true and
        // showPipe true gives false, so GONE; showInfo false gives false and GONE, whatever
        // showPipe holds.
        if ((dirtyFlags & 0x300420L) != 0) {
                // info panel is visible only while showInfo is true and showPipe is false
                viewmodelShowInfoAndNotShowPipe = viewmodelShowInfoGetValue ? viewmodelShowPipeNot : false;
            if((dirtyFlags & 0x300420L) != 0) {
                if(viewmodelShowInfoAndNotShowPipe) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                viewmodelShowInfoViewVISIBLEViewGONE = viewmodelShowInfoAndNotShowPipe ? View.VISIBLE : View.GONE;
        }
        // Worked cases: showOther false gives GONE without looking at showRevoke; showOther true
        // with showRevoke true gives VISIBLE; showOther true with showRevoke false or null gives
        // GONE.
        if ((dirtyFlags & 0x300140L) != 0) {
                // revoke button is visible only while both showOther and showRevoke are true
                viewmodelShowOtherAndShowRevoke = viewmodelShowOtherGetValue ? viewmodelShowRevokeGetValue : false;
            if((dirtyFlags & 0x300140L) != 0) {
                if(viewmodelShowOtherAndShowRevoke) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
                viewmodelShowOtherAndShowRevokeViewVISIBLEViewGONE = viewmodelShowOtherAndShowRevoke ? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only on a full refresh, which the constructor triggers once. They
        // hold no model and read mViewmodel at click time, so swapping the model needs no
        // re-attach.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.close.setOnClickListener(mCallback12);
            this.location.setOnClickListener(mCallback10);
            this.mboundView16.setOnClickListener(mCallback13);
            this.mboundView17.setOnClickListener(mCallback14);
            this.mboundView18.setOnClickListener(mCallback15);
            this.mboundView19.setOnClickListener(mCallback16);
            this.mboundView20.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback8);
            this.resources.setOnClickListener(mCallback9);
            this.revokeAll.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // length mirrors cableLength; a null value is passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.length, viewmodelCableLengthGetValue);
        }
        // The tag is refreshed only on a model swap or full refresh, and it is set before the map
        // setters below, so within one pass the map already carries the current model when
        // overlays are applied.
        if ((dirtyFlags & 0x300000L) != 0) {
            this.mapView.setTag(viewmodel);
        }
        // Each map overlay has its own mask, so a change to one list redraws only that overlay
        // through CableGisBindings.
        if ((dirtyFlags & 0x308000L) != 0) {
            CableGisBindings.setBaseMarkers(this.mapView, viewmodelBaseMarkersGetValue);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            CableGisBindings.setNearLines(this.mapView, viewmodelNearLinesGetValue);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // Near markers go to the map whenever bit 0x80000, the model or everything is dirty.
            CableGisBindings.setNearMarkers(this.mapView, viewmodelNearMarkersGetValue);
        }
        // Route lines and route markers are applied separately, each on its own bit.
        if ((dirtyFlags & 0x300004L) != 0) {
            CableGisBindings.setRouteLines(this.mapView, viewmodelRouteLinesGetValue);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            CableGisBindings.setRouteMarkers(this.mapView, viewmodelRouteMarkersGetValue);
        }
        // mboundView14 and mboundView15 always share the same value, computed once from
        // showOperation.
        if ((dirtyFlags & 0x320000L) != 0) {
            this.mboundView14.setVisibility(viewmodelShowOperationViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewmodelShowOperationViewVISIBLEViewGONE);
        }
        // mboundView16 gets its text from pointText and, below, its visibility from showPoint; the
        // two are updated on different bits.
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewmodelPointTextGetValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            this.mboundView16.setVisibility(viewmodelShowPointViewVISIBLEViewGONE);
        }
        // Both other-line buttons share showOther's visibility and are not updated when only
        // showRevoke changes.
        if ((dirtyFlags & 0x300100L) != 0) {
            this.mboundView17.setVisibility(viewmodelShowOtherViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(viewmodelShowOtherViewVISIBLEViewGONE);
        }
        // Uses the combined showOther and showRevoke result computed above.
        if ((dirtyFlags & 0x300140L) != 0) {
            this.mboundView19.setVisibility(viewmodelShowOtherAndShowRevokeViewVISIBLEViewGONE);
        }
        // mboundView20 follows showPipe alone, while mboundView9 below uses showInfo and not
        // showPipe, so at most one of the two is visible while showInfo is true.
        if ((dirtyFlags & 0x300020L) != 0) {
            this.mboundView20.setVisibility(viewmodelShowPipeViewVISIBLEViewGONE);
        }
        // The pipe name text is set independently of mboundView20's visibility.
        if ((dirtyFlags & 0x300800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, viewmodelPipeNameGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            this.mboundView3.setVisibility(viewmodelLocationViewVISIBLEViewGONE);
        }
        // The exit-edit button follows showEditExit.
        if ((dirtyFlags & 0x300080L) != 0) {
            this.mboundView4.setVisibility(viewmodelShowEditExitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300420L) != 0) {
            this.mboundView9.setVisibility(viewmodelShowInfoViewVISIBLEViewGONE);
        }
        // The three resource texts always update together, since they all come from one resMap
        // read.
        if ((dirtyFlags & 0x300001L) != 0) {
            TextViewBindingAdapter.setText(this.resourcesAddress, resourcesAddressText);
            TextViewBindingAdapter.setText(this.resourcesName, resourcesNameText);
            TextViewBindingAdapter.setText(this.resourcesType, resourcesTypeText);
        }
        // title is updated only when titleName's bit, the model or everything is dirty.
        if ((dirtyFlags & 0x300200L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewmodelTitleNameGetValue);
        }
        // The tube lists go to the tube and tubeSub RecyclerViews through CableGisBindings, each
        // on its own bit.
        if ((dirtyFlags & 0x300002L) != 0) {
            CableGisBindings.setTubeList(this.tube, viewmodelTubeListGetValue);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            CableGisBindings.setTubeSubList(this.tubeSub, viewmodelTubeSubListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor; an id
        // outside 1 to 10 matches no case and does nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback8 on mboundView4.
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                // The null test and the call below use the same local reference, so a concurrent
                // setViewmodel(null) cannot null the model between them; with no model the click
                // does nothing.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onExitEdit();
                }
                break;
            }
            // Id 2 comes from mCallback9 on the resources view.
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.getNearRes();
                }
                break;
            }
            // Id 3 comes from mCallback10 on the location button.
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onLocation();
                }
                break;
            }
            // Id 4 comes from mCallback11 on revokeAll.
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onRevokeAll();
                }
                break;
            }
            // Id 5 comes from mCallback12 on close.
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onCloseInfo();
                }
                break;
            }
            // Id 6 comes from mCallback13 on mboundView16, the point button.
            case 6: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onPoint();
                }
                break;
            }
            // Id 7 comes from mCallback14 on mboundView17.
            case 7: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onLine();
                }
                break;
            }
            // Id 8 comes from mCallback15 on mboundView18.
            case 8: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onOtherLine();
                }
                break;
            }
            // Id 9 comes from mCallback16 on mboundView19, the revoke button.
            case 9: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onRevoke();
                }
                break;
            }
            // Id 10 comes from mCallback17 on mboundView20, the layout shown while showPipe is
            // true.
            case 10: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClosePipe();
                }
                break;
            }
        }
    }
}
