/*
 * Lists the resources affected by a synchronous change and lets the user confirm or close.
 * newInstance stores the list in the arguments. onActivityCreated reads it back, sizes the window
 * and binds each row's type, name and related-resource name. Only the confirm button calls the
 * listener, and it does so before dismissing; closing the dialog does not call it.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * 同步变更 对话框
 *
 */
public class SynchronousChangeDialog extends DialogFragment {
    private RecyclerView recyclerView;
    private Button closeBt;
    private Button confirmBt;

    private OnChangeListener listener;

    public static SynchronousChangeDialog newInstance(ArrayList<HashMap<String, Object>> list) {
        Bundle bundle = new Bundle();
        // The list travels as a Serializable argument, so it is kept with the fragment's arguments
        // when the dialog is recreated.
        bundle.putSerializable("list",list);
        SynchronousChangeDialog dialog = new SynchronousChangeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme follows ApplicationValue.isOperation, exactly as in CopyDialog.
        if(ApplicationValue.isOperation) setStyle(STYLE_NO_TITLE, R.style.ModelBlueDialog);
        else setStyle(STYLE_NO_TITLE, R.style.ModelRedDialog);
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_synchronous_change, new FrameLayout(getActivity()), false);
        recyclerView = view.findViewById(R.id.list);
        closeBt = view.findViewById(R.id.close);
        confirmBt = view.findViewById(R.id.confirm);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 背景设为透明，固定宽度并居中显示
        Dialog dialog = getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int)getResources().getDimension(R.dimen.inc_dp_320);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }

        // newInstance always sets the arguments, so this read relies on the dialog being built
        // through newInstance.
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(getArguments().getSerializable("list"));
        BaseAdapter<HashMap<String, Object>> adapter = new BaseAdapter<HashMap<String, Object>>(getActivity(), list, R.layout.increase_item_synchronous_change) {
            @Override public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                // eptTypeId is compared as a string. "317" and "702" each get their own label,
                // text color and outlined background; any other id sets none of these.
                if("317".equals(item.get("eptTypeId"))) {
                    holder.setText(R.id.type,"端子");
                    holder.setTextColor(R.id.type, Color.parseColor("#43A4FF"));
                    holder.setBackground(R.id.type,R.drawable.bg_blue_corners_stroke_blue);
                } else if("702".equals(item.get("eptTypeId"))) {
                    holder.setText(R.id.type,"纤芯");
                    holder.setTextColor(R.id.type, Color.parseColor("#A0A0A0"));
                    holder.setBackground(R.id.type,R.drawable.bg_gray_corners_stroke_gray);
                }
                // Name and related-resource name are set for every row, whatever its type.
                holder.setText(R.id.name,item.get("eptName"));
                holder.setText(R.id.super_name,item.get("relateResName"));
            }
        };
        recyclerView.setAdapter(adapter);

        // Close only dismisses; the listener is not called.
        closeBt.setOnClickListener(v -> {
            dismiss();
        });
        confirmBt.setOnClickListener(v -> {
            // Confirm notifies the listener before dismissing, so the callback runs while the
            // dialog is still shown.
            if(listener != null) listener.onChange();
            dismiss();
        });
    }

    /**
     * Returns this so it can be chained with newInstance and show.
     */
    public SynchronousChangeDialog setListener(OnChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentManager fm) { show(fm, SynchronousChangeDialog.class.getName()); }

    public interface OnChangeListener { void onChange(); }
}
