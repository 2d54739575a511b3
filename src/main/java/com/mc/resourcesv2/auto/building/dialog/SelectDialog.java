/*
 * Shows a full-width list dialog at the bottom of the screen with a title and a back button, built
 * entirely in onActivityCreated from the list and title in the arguments. Picking a row dismisses
 * the dialog and hands that row's map to the listener, while back dismisses it and calls onBack.
 */
package com.mc.resourcesv2.auto.building.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectDialog extends BaseDialogFragment implements BaseAdapter.OnItemClickListener {
    public static SelectDialog newInstance(ArrayList<HashMap<String, Object>> list, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putString("title", title);
        SelectDialog fragment = new SelectDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    private BaseAdapter<HashMap<String, Object>> adapter;
    private OnSelectListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_buiding_select;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog or its window can be null; in that case the default layout is kept and only
        // the list setup below runs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // MATCH_PARENT width with BOTTOM gravity pins the dialog to the lower edge across
                // the whole screen.
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }

        findViewById(R.id.back).setOnClickListener(view -> {
            dismiss();
            if (listener != null)
                listener.onBack();
        });

        RecyclerView rv = baseView.findViewById(R.id.rv);
        // The adapter starts with no data; rows arrive through notifyAdapter once the arguments
        // have been read.
        adapter = new BaseAdapter<HashMap<String, Object>>(getLifecycleActivity(), R.layout.increase_item_buiding_select) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> bean, int position) {
                holder.setClick();
                // cableName wins over resName; a row with neither leaves the name view unset.
                if (bean.get("cableName") != null) {
                    holder.setText(R.id.name, bean.get("cableName"));
                } else if (bean.get("resName") != null) {
                    holder.setText(R.id.name, bean.get("resName"));
                }
            }
        };
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);

        // Without arguments the title keeps its layout text and the list stays empty; "请选择" is
        // used only when the title key is missing.
        if (getArguments() != null) {
            TextView title = baseView.findViewById(R.id.title);
            title.setText(getArguments().getString("title", "请选择"));
            adapter.notifyAdapter(GsonUtils.objectToList(getArguments().getSerializable("list")));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is still read from the adapter after dismissal, and a null listener makes a row
        // tap only close the dialog.
        dismiss();
        if (listener != null)
            listener.onSelect(adapter.getItem(position));
    }

    public SelectDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void onSelect(HashMap<String, Object> hashMap);

        void onBack();
    }

}
