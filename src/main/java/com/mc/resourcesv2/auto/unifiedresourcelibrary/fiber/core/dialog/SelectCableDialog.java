/*
 * Shows a full-width dialog at the bottom of the screen listing the cables passed to newInstance,
 * each row showing capacity and cable name. Tapping a row or the back control closes the dialog
 * and reports through OnSelectListener: onSelect with that row's map, or onBack.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectCableDialog extends BaseDialogFragment implements BaseAdapter.OnItemClickListener {
    private OnSelectListener listener;

    /**
     * The list is stored in the arguments under "list" and read back in onActivityCreated.
     */
    public static SelectCableDialog newInstance(ArrayList<HashMap<String, Object>> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        SelectCableDialog dialog = new SelectCableDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ApplicationValue.isOperation) {
            setStyle(STYLE_NO_TITLE, R.style.CommonBlueDialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.CommonRedDialog);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_fiber_core_select_cable;
    }

    /**
     * Kept as a field so onItemClick can turn a clicked position back into its row map.
     */
    private BaseAdapter<HashMap<String, Object>> adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width and anchored to the bottom, with a transparent background behind the layout.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        // Back closes the dialog and calls onBack, so the caller can react when the user leaves
        // without choosing.
        findViewById(R.id.back).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onBack();
            }
        });

        RecyclerView rv = baseView.findViewById(R.id.rv);

        adapter = new BaseAdapter<HashMap<String, Object>>(getLifecycleActivity(), R.layout.increase_item_fiber_core_select_cable) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                holder.setText(R.id.number, item.get("capacity"));
                holder.setText(R.id.name, item.get("cableName"));
            }
        };
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        // Rows are loaded only after the adapter is attached; the serialized argument is converted
        // back with GsonUtils.objectToList.
        adapter.notifyAdapter(GsonUtils.objectToList(getArguments().getSerializable("list")));

    }

    @Override
    public void onItemClick(View view, int position) {
        dismiss();
        if (listener != null) {
            listener.onSelect(adapter.getItem(position));
        }
    }

    /**
     * Chainable; with null, taps only close the dialog.
     */
    public SelectCableDialog setListener(@Nullable OnSelectListener l) {
        listener = l;
        return this;
    }

    public interface OnSelectListener {
        void onBack();

        void onSelect(HashMap<String, Object> map);
    }
}
