/*
 * Shows a confirmation dialog anchored to the bottom of the screen, filled from one map passed in:
 * top and bottom point names, device names, and an optional tip. newInstance stores the map in the
 * arguments, and onCreateView caches the views. onActivityCreated then sizes the window, reads the
 * map and fills the texts, so it depends on onCreateView having run first. Close only dismisses;
 * confirm dismisses and then calls onRegion on the listener given to setListener.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

import java8.util.Optional;

public class SkipFiberDialog extends DialogFragment {

    private TextView aPointNameTv;
    private TextView aDeviceNameTv;
    private TextView zPointNameTv;
    private TextView zDeviceNameTv;
    private ImageView zDeviceLineIv;
    private TextView tipsTv;
    private Button closeBt;
    private Button confirmBt;
    private OnRegionListener listener;

    /**
     * The map goes into the arguments under "map", the key onActivityCreated reads it back from.
     */
    public static SkipFiberDialog newInstance(HashMap<String, Object> map) {
        Bundle args = new Bundle();
        args.putSerializable("map", map);
        SkipFiberDialog fragment = new SkipFiberDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ApplicationValue.isOperation) {
            setStyle(STYLE_NO_TITLE, R.style.ModelBlueDialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.ModelRedDialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating against a throwaway FrameLayout with attachToRoot false keeps the layout
        // root's size attributes without attaching the view.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.increase_dialog_point_skip_fiber, new FrameLayout(getActivity()), false);
        aPointNameTv = view.findViewById(R.id.a_point_name);
        aDeviceNameTv = view.findViewById(R.id.a_device_name);
        zPointNameTv = view.findViewById(R.id.z_point_name);
        zDeviceNameTv = view.findViewById(R.id.z_device_name);
        zDeviceLineIv = view.findViewById(R.id.z_device_line);
        tipsTv = view.findViewById(R.id.tips);
        closeBt = view.findViewById(R.id.close);
        confirmBt = view.findViewById(R.id.confirm);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background, MATCH_PARENT width and BOTTOM gravity make the dialog
        // span the screen width along the bottom edge.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
        // Missing input is handled here. A null Bundle, a missing key or a null result from
        // GsonUtils.objectToMap leaves the Optional empty and yields an empty map, so every later
        // get returns null and passes through StrUtils.getStr.
        HashMap<String, Object> map = Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getSerializable("map"))
                .map(GsonUtils::objectToMap).orElse(new HashMap<>());
        aPointNameTv.setText(StrUtils.getStr(map.get("topPointName")));
        aDeviceNameTv.setText(StrUtils.getStr(map.get("topDeviceName")));
        zPointNameTv.setText(StrUtils.getStr(map.get("bottomPointName")));
        // The bottom device name and its line image become visible only when bottomDeviceName is
        // non-null; otherwise they keep the visibility set in the layout.
        if (map.get("bottomDeviceName") != null) {
            zDeviceNameTv.setText(StrUtils.getStr(map.get("bottomDeviceName")));
            zDeviceNameTv.setVisibility(View.VISIBLE);
            zDeviceLineIv.setVisibility(View.VISIBLE);
        }
        // The tip shows only when StrUtils.getStr of region gives exactly "1". Any other value, or
        // none, sets GONE, so the tip takes no space.
        tipsTv.setVisibility("1".equals(StrUtils.getStr(map.get("region")))
                ? View.VISIBLE : View.GONE);
        closeBt.setOnClickListener(v -> dismiss());
        // onRegion passes no data, so a caller that needs the map must keep its own reference to
        // it.
        confirmBt.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRegion();
            }
        });
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    public SkipFiberDialog setListener(OnRegionListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    /**
     * A single no-argument callback, fired only from the confirm button after dismiss.
     */
    public interface OnRegionListener {
        void onRegion();
    }

}
