/*
 * Shows a small popup menu whose visible rows depend on a "tag" string argument, and reports the
 * chosen row to a GenericDialogContract receiver as a fixed string key. The tag is stored by
 * newInstance or setArguments(String), read in initView, and each known tag switches all eight
 * rows on or off. The receiver is the hosting context or parent fragment if either implements the
 * interface (taken in onAttach), or whatever setListener was given. A host that implements the
 * interface overwrites a receiver set through setListener before attachment. Every row click sends
 * its key and then dismisses the menu, even when no receiver is set.
 */
package com.mc.resourcesv2.auto.scene.create.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialogFragment;

public class MenuDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receiver of menu choices; when null, clicks on rows only close the menu.
     */
    private GenericDialogContract genericDialogContract;

    /**
     * Puts the function name under the "tag" key that initView reads; a name matching no case in
     * initView leaves the layout's own row visibilities untouched.
     */
    public static MenuDialog newInstance(String function) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", function);
        MenuDialog dialog = new MenuDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is checked before the parent fragment, so an activity implementing the
        // interface wins over a parent fragment that also does.
        if (context instanceof GenericDialogContract) {
            genericDialogContract = (GenericDialogContract) context;
        } else if (getParentFragment() instanceof GenericDialogContract) {
            genericDialogContract = (GenericDialogContract) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set here, before the dialog is created, for the no-title flag and theme to
        // take effect.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customDialog1);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_execute_obstacle_menu;
    }

    @Override
    public void initView() {
        // Without arguments nothing is changed and the layout's default row visibilities stay.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String tag = arguments.getString("tag");
            // Needed because a switch on a null String throws a NullPointerException.
            if (tag == null) {
                return;
            }
            // Each case sets all eight row containers explicitly, so the result does not depend on
            // the layout defaults; an unknown tag falls through with no change.
            switch (tag) {
                // Shows history, map, room navigation and oil navigation; plain navigation,
                // exception, lease and refresh are hidden.
                case "power":
                    baseView.findViewById(R.id.dialog_execute_menu_history_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_map_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_room_nav_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_oil_nav_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_exception_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_lease_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_refresh_ll).setVisibility(View.GONE);
                    break;
                // Shows history, map and navigation only.
                case "execute":
                    baseView.findViewById(R.id.dialog_execute_menu_history_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_map_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_nav_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_room_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_oil_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_exception_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_lease_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_refresh_ll).setVisibility(View.GONE);
                    break;
                // Same as "execute" with the lease row also visible.
                case "execute_lease":
                    baseView.findViewById(R.id.dialog_execute_menu_history_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_map_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_nav_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_room_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_oil_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_exception_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_lease_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_refresh_ll).setVisibility(View.GONE);
                    break;
                // The only case that hides the map row; shows history, exception and refresh.
                case "patrol":
                    baseView.findViewById(R.id.dialog_execute_menu_history_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_map_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_room_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_oil_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_exception_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_lease_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_refresh_ll).setVisibility(View.VISIBLE);
                    break;
                // Shows history and map only.
                case "marking":
                    baseView.findViewById(R.id.dialog_execute_menu_history_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_map_ll).setVisibility(View.VISIBLE);
                    baseView.findViewById(R.id.dialog_execute_menu_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_room_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_oil_nav_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_exception_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_lease_ll).setVisibility(View.GONE);
                    baseView.findViewById(R.id.dialog_execute_menu_refresh_ll).setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Left empty because the only argument is consumed in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Listeners go on the inner clickable views, while initView toggles their "_ll"
        // containers; a hidden container hides its child too, so hidden rows cannot be clicked.
        // The first id is the cancel target.
        baseView.findViewById(R.id.dialog_execute_menu).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_menu_history).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_menu_map).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_menu_nav).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_menu_room_nav).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_menu_oil_nav).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_menu_exception).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_menu_lease).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_menu_refresh).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window changes are made here because the dialog and its window exist by this point; both
        // are still null-checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent background, content-sized window and END|TOP gravity make the menu
                // appear as a drop-down in the top corner instead of a centred dialog.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.END | Gravity.TOP;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // Keys are case-sensitive and mixed in style ("OilNav", "roomNav" next to lower-case
        // ones), so the receiver must compare them exactly as written here.
        int id = v.getId();
        if (id == R.id.dialog_execute_menu) { // 取消
            dismiss();
        } else if (id == R.id.dialog_execute_menu_history) { // 历史任务
            if (genericDialogContract != null) {
                genericDialogContract.onMenu("history");
            }
            dismiss();
        } else if (id == R.id.dialog_execute_menu_map) { // 地图
            if (genericDialogContract != null) {
                genericDialogContract.onMenu("map");
            }
            dismiss();
        } else if (id == R.id.dialog_execute_menu_nav) { // 导航
            if (genericDialogContract != null) {
                genericDialogContract.onMenu("nav");
            }
            dismiss();
        } else if (id == R.id.dialog_execute_menu_oil_nav) { // 加油机导航
            if (genericDialogContract != null) {
                genericDialogContract.onMenu("OilNav");
            }
            dismiss();
        } else if (id == R.id.dialog_execute_menu_room_nav) {
            if (genericDialogContract != null) {
                genericDialogContract.onMenu("roomNav");
            }
            dismiss();
        } else if (id == R.id.dialog_execute_menu_exception) {
            if (genericDialogContract != null) {
                genericDialogContract.onMenu("exception");
            }
            dismiss();
        } else if (id == R.id.dialog_execute_menu_lease) {
            if (genericDialogContract != null) {
                genericDialogContract.onMenu("lease");
            }
            dismiss();
        } else if (id == R.id.dialog_execute_menu_refresh) { // 刷新
            if (genericDialogContract != null) {
                genericDialogContract.onMenu("refresh");
            }
            dismiss();
        }
    }

    /**
     * Replaces the whole arguments bundle with one holding just the tag; since the tag is read
     * only in initView, a call made after the view is built does not change the visible rows.
     */
    public void setArguments(String function) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", function);
        setArguments(bundle);
    }

    /**
     * Implemented by the host or passed to setListener; onMenu gets one of the keys sent in
     * onClick, such as "history" or "refresh".
     */
    public interface GenericDialogContract {
        void onMenu(String content);
    }

    /**
     * Returns this so it can be chained with show; a later onAttach can still replace it if the
     * host implements the interface.
     */
    public MenuDialog setListener(GenericDialogContract contract) {
        this.genericDialogContract = contract;
        return this;
    }

    @Override
    public void show(@NonNull FragmentManager manager) {
        // The class name serves as the fragment tag, so every instance shares the same tag.
        show(manager, MenuDialog.class.getName());
    }

}
