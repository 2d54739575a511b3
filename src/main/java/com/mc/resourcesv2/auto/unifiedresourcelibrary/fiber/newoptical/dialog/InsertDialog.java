/*
 * Dialog offering two choices, insert a node or a route, and reporting the choice to a listener as
 * the string "node" or "route". newInstance stores the onlyNode flag in the arguments; when the
 * flag is set, the route option's container is hidden once the view exists. Either button
 * dismisses first and then calls the listener. The theme follows ApplicationValue.isOperation, and
 * the window is sized to a fixed width like the other dialogs here.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.ApplicationValue;

/**
 * 核心功能：插入节点或路由的选择弹窗
 */
public class InsertDialog extends DialogFragment {

    private ImageButton nodeBt;
    private ImageButton routeBt;

    /**
     * Kept only in this field; if it is null, a tap just dismisses.
     */
    private OnSelectListener listener;

    /**
     * 外部调用的创建弹窗的方法
     *
     * @param onlyNode 仅节点选择
     * @return 路由或节点弹窗
     */
    public static InsertDialog newInstance(boolean onlyNode) {

        Bundle args = new Bundle();
        // Stored in the arguments, so the flag survives fragment recreation, unlike the listener.
        args.putBoolean("onlyNode",onlyNode);

        InsertDialog fragment = new InsertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        // Applied in onCreate because setStyle has no effect once the dialog exists.
        if(ApplicationValue.isOperation){

            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelBlueDialog);

        }else{
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelRedDialog);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FrameLayout dialogContent = new FrameLayout(getActivity());
        // Inflated against a temporary parent so the root's layout params resolve without
        // attaching it.
        View contentView =LayoutInflater.from(getActivity())
                .inflate(R.layout.increase_dialog_optical_insert,dialogContent,false);

        //初始化
        nodeBt = contentView.findViewById(R.id.node);
        routeBt = contentView.findViewById(R.id.route);

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                // The fixed width comes from a dimension resource; the transparent background
                // leaves only the layout's drawn shape visible.
                params.width = (int) getResources().getDimension(R.dimen.inc_dp_300);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        // The view from onCreateView exists by this point; a missing argument defaults to showing
        // both options.
        if (getArguments()!= null && getArguments().getBoolean("onlyNode",false) && getView()!= null){
            getView().findViewById(R.id.route_layout).setVisibility(View.GONE);
        }
        nodeBt.setOnClickListener(v -> {
            // Each button dismisses before notifying, so the listener runs after the dialog has
            // started closing.
            dismiss();
            if (listener != null) {
                listener.onSelect("node");
            }
        });
        routeBt.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelect("route");
            }
        });
    }

    public interface OnSelectListener{
        /**
         * type is "node" or "route", matching which button was tapped.
         */
        void onSelect(String type);
    }

    /**
     * Returns this for chaining after newInstance.
     */
    public InsertDialog setListener(OnSelectListener listener){
        this.listener=listener;
        return this;
    }

    /**
     * 弹窗展示方法
     *
     * @param manager FragmentManager
     */
    public void show(FragmentManager manager) {
        // The class name serves as the fragment tag.
        show(manager, getClass().getName());
    }
}
