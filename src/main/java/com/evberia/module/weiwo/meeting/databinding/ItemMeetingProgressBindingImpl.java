/*
 * Concrete binding for item_meeting_progress. A static table gives each id'd view a slot from 1 to
 * 61, and mapBindings walks the root once to fill a 62-entry array, with slot 0 holding the root.
 * The private constructor casts each slot into the matching parent field. Dirty state is one long
 * guarded by synchronized(this): invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. executeBindings writes nothing to any view, so a rebind only clears
 * the flags.
 */
package com.evberia.module.weiwo.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;

public class ItemMeetingProgressBindingImpl extends ItemMeetingProgressBinding  {

    /**
     * Null because the layout declares no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the array slot mapBindings fills for it. Slots must be unique and below
     * the count passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.et_meeting_name is put at 4, so the constructor reads etMeetingName from
        // bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glsurfaceview, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tv_meeting_code, 3);
        sViewsWithIds.put(R.id.et_meeting_name, 4);
        sViewsWithIds.put(R.id.start_meeting_btn, 5);
        sViewsWithIds.put(R.id.ll_control_layout_1, 6);
        sViewsWithIds.put(R.id.top_icon_bottom_text_microphone, 7);
        sViewsWithIds.put(R.id.top_icon_bottom_text_sound, 8);
        sViewsWithIds.put(R.id.top_icon_bottom_text_pick_up_head, 9);
        sViewsWithIds.put(R.id.top_icon_bottom_text_camera_back_or_font, 10);
        sViewsWithIds.put(R.id.ll_control_layout_2, 11);
        sViewsWithIds.put(R.id.iv_ht, 12);
        sViewsWithIds.put(R.id.iv_yy, 13);
        sViewsWithIds.put(R.id.iv_hang_up, 14);
        sViewsWithIds.put(R.id.iv_sxt, 15);
        sViewsWithIds.put(R.id.iv_more, 16);
        sViewsWithIds.put(R.id.tv_net_speed_watcher, 17);
        sViewsWithIds.put(R.id.rl_member_manage_layout, 18);
        sViewsWithIds.put(R.id.iv_top_bg, 19);
        sViewsWithIds.put(R.id.rl_meeting_manager_bottom_layout, 20);
        sViewsWithIds.put(R.id.ll_tabLayout, 21);
        sViewsWithIds.put(R.id.rl_join_meeting_title_layout, 22);
        sViewsWithIds.put(R.id.iv_meeting_members, 23);
        sViewsWithIds.put(R.id.iv_wait_left_icon, 24);
        sViewsWithIds.put(R.id.tv_jion_meeting_member_title, 25);
        sViewsWithIds.put(R.id.iv_arrow_down, 26);
        sViewsWithIds.put(R.id.tab_layout, 27);
        sViewsWithIds.put(R.id.recyclerView, 28);
        sViewsWithIds.put(R.id.rl_bottom_mean_layout, 29);
        sViewsWithIds.put(R.id.rl_down_or_top_layout, 30);
        sViewsWithIds.put(R.id.iv_down_or_top, 31);
        sViewsWithIds.put(R.id.ll_manag_layout, 32);
        sViewsWithIds.put(R.id.ll_all_silence, 33);
        sViewsWithIds.put(R.id.iv_meeting_silence_icon, 34);
        sViewsWithIds.put(R.id.tv_meeting_silence_title, 35);
        sViewsWithIds.put(R.id.ll_meeting_share, 36);
        sViewsWithIds.put(R.id.iv_meeting_share_icon, 37);
        sViewsWithIds.put(R.id.tv_meeting_share_title, 38);
        sViewsWithIds.put(R.id.ll_invitation_all, 39);
        sViewsWithIds.put(R.id.iv_invitation_all_icon, 40);
        sViewsWithIds.put(R.id.tv_invitation_all_title, 41);
        sViewsWithIds.put(R.id.v_line, 42);
        sViewsWithIds.put(R.id.ll_bottom_invitation_locking_layout, 43);
        sViewsWithIds.put(R.id.rl_invitation_camera_layout, 44);
        sViewsWithIds.put(R.id.iv_invitation_camera_icon, 45);
        sViewsWithIds.put(R.id.tv_invitation_camera_title, 46);
        sViewsWithIds.put(R.id.iv_invitation_camera_arrow_right, 47);
        sViewsWithIds.put(R.id.rl_invitation_click_layout, 48);
        sViewsWithIds.put(R.id.iv_invitation_click_icon, 49);
        sViewsWithIds.put(R.id.tv_invitation_click_title, 50);
        sViewsWithIds.put(R.id.iv_invitation_arrow_right, 51);
        sViewsWithIds.put(R.id.rl_locking_layout, 52);
        sViewsWithIds.put(R.id.iv_locking_icon, 53);
        sViewsWithIds.put(R.id.tv_locking_title, 54);
        sViewsWithIds.put(R.id.iv_locking_arrow_right, 55);
        sViewsWithIds.put(R.id.ll_people_control_layout, 56);
        sViewsWithIds.put(R.id.tv_own_control, 57);
        sViewsWithIds.put(R.id.tv_set_own, 58);
        sViewsWithIds.put(R.id.tv_close_camera, 59);
        sViewsWithIds.put(R.id.tv_kick_out_meeting, 60);
        // 61 is the highest slot, which is why the array needs 62 entries once the root's slot 0
        // is included.
        sViewsWithIds.put(R.id.tv_cancel, 61);
    }

    public ItemMeetingProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the array size: the root in slot 0 plus the 61 slots in sViewsWithIds. Adding a
        // view to the table means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ItemMeetingProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's alphabetical field order, not slot order.
        // Each cast must therefore name the slot its id received in the static table; for example,
        // rlRootLayout takes bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.evberia.module.weiwo.meeting.widget.VideoLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar) bindings[2]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[10]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[7]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[9]
            , (com.evberia.module.weiwo.base.widget.TopIconBottomTextView) bindings[8]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[42]
            );
        // Clears the tag the root carried so mapBindings could recognise it, now that mapping is
        // done.
        this.rlRootLayout.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set. Its initializer runs after the parent constructor
     * returns and before the constructor body, whose call to this method then narrows it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the single bit 0x2 rather than ORing into them.
                // Afterwards hasPendingBindings reports true until executeBindings clears the bit.
                mDirtyFlags = 0x2L;
        }
        // Schedules an executeBindings pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use. The
        // layout has no included bindings, so there are no child bindings to ask.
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
        // Returns true only for BR.viewModel. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            // A non-null value of another type fails here with a ClassCastException; null passes
            // the cast.
            setViewModel((com.evberia.module.weiwo.meeting.viewModel.MeetingProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evberia.module.weiwo.meeting.viewModel.MeetingProgressViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind. Since
        // executeBindings reads nothing from the view model, setting it changes no view.
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can reach this
        // method to mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit under the lock. There are no expressions to evaluate, so no
            // view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
