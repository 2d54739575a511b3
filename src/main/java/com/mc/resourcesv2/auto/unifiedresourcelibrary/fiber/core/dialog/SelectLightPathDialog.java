/*
 * Shows a full-width dialog at the bottom of the screen listing light paths by optRoadName, and
 * returns the tapped one's map through OnSelectLightPathListener. It extends the framework
 * android.app.DialogFragment directly, so it inflates its own view, keeps the list and close
 * button as fields, and is shown with an android.app.FragmentManager. The close button only closes
 * the dialog; no callback fires for it.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog;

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

public class SelectLightPathDialog extends DialogFragment {
    private RecyclerView recyclerView;
    private Button closeBt;
    private OnSelectLightPathListener listener;

    /**
     * The list is stored in the arguments under "list" and read in onActivityCreated.
     */
    public static SelectLightPathDialog newInstance(ArrayList<HashMap<String, Object>> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        SelectLightPathDialog dialog = new SelectLightPathDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme follows the global isOperation flag and is set before the dialog is built.
        if (ApplicationValue.isOperation) {
            setStyle(STYLE_NO_TITLE, R.style.ModelBlueDialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.ModelRedDialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating against a throwaway FrameLayout without attaching lets the root's layout
        // parameters be resolved. The two views found here are stored for onActivityCreated, which
        // runs after this method.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_fiber_core_select_light_path, new FrameLayout(getActivity()), false);
        recyclerView = view.findViewById(R.id.list);
        closeBt = view.findViewById(R.id.close);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent background, full width and content height, anchored to the bottom.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
        // Rows come from the arguments, converted by GsonUtils.objectToList, and are given to the
        // adapter's constructor rather than loaded afterward.
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(getArguments().getSerializable("list"));
        BaseAdapter<HashMap<String, Object>> adapter = new BaseAdapter<HashMap<String, Object>>(getActivity(), list, R.layout.increase_item_select_light_path) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                holder.setText(R.id.name, item.get("optRoadName"));
            }
        };

        recyclerView.setAdapter(adapter);
        // A tap closes the dialog first, then hands the row's map to the listener if one is set.
        adapter.setOnItemClickListener((view, position) -> {
            dismiss();
            if (listener != null) {
                listener.onSelectLightPath(adapter.getItem(position));
            }
        });
        // Close only closes the dialog and does not notify the listener.
        closeBt.setOnClickListener(view -> dismiss());
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public SelectLightPathDialog setListener(OnSelectLightPathListener l) {
        listener = l;
        return this;
    }

    /**
     * Shows the dialog under a tag equal to this class's name, so callers need pass only the
     * manager.
     */
    public void show(FragmentManager manager) {
        show(manager, SelectLightPathDialog.class.getName());
    }

    public interface OnSelectLightPathListener {
        void onSelectLightPath(HashMap<String, Object> map);
    }
}
