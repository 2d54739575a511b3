/*
 * Shows a full-width list dialog anchored to the bottom of the screen, built from entries passed
 * in as maps, and reports the tapped entry. newInstance stores the list in the arguments, and
 * onCreate picks a theme from ApplicationValue.isOperation. onCreateView inflates the layout and
 * caches its views, and onActivityCreated then sizes the window and binds the list, so binding
 * relies on those cached views. A caller sets the listener with setListener before show; a tap
 * dismisses the dialog and hands the tapped map to that listener.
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
import android.widget.TextView;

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
    private TextView title;
    private OnSelectLightPathListener listener;

    /**
     * The list goes into the arguments Bundle as a Serializable, so the framework can restore it
     * when the fragment is recreated; onActivityCreated reads it back under the same "list" key.
     */
    public static SelectLightPathDialog newInstance(ArrayList<HashMap<String, Object>> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        SelectLightPathDialog fragment = new SelectLightPathDialog();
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
        // Inflating against a throwaway FrameLayout with attachToRoot false turns the layout
        // root's width and height attributes into layout params without attaching the view to that
        // parent.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.increase_dialog_point_select_light_path, new FrameLayout(getActivity()), false);
        recyclerView = view.findViewById(R.id.list);
        closeBt = view.findViewById(R.id.close);
        title = view.findViewById(R.id.title);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // The window exists only once the dialog does. A transparent background lets the layout
        // draw its own shape, and MATCH_PARENT width with BOTTOM gravity pins the content to the
        // screen's bottom edge at its own height.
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
        ArrayList<HashMap<String, Object>> list =
                GsonUtils.objectToList(getArguments().getSerializable("list"));
        BaseAdapter<HashMap<String, Object>> adapter = new BaseAdapter<HashMap<String, Object>>(getActivity(), list, R.layout.increase_item_select_light_path) {
            @Override
            public void getView(ViewHolder viewHolder, HashMap<String, Object> bean, int position) {
                viewHolder.setClick();
                // Each row shows only the map's optRoadName value.
                viewHolder.setText(R.id.name, bean.get("optRoadName"));
            }
        };
        recyclerView.setAdapter(adapter);
        // dismiss runs before the callback, and adapter.getItem(position) still resolves because
        // the lambda holds the adapter. If no listener was set, a tap only closes the dialog.
        adapter.setOnItemClickListener((v, position) -> {
            dismiss();
            if (listener != null) {
                listener.onSelectLightPath(adapter.getItem(position));
            }
        });
        title.setText("光路列表");
        closeBt.setOnClickListener(v -> dismiss());
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    public SelectLightPathDialog setListener(OnSelectLightPathListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Uses the class name as the fragment tag, so a caller can look this dialog up by that tag.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    public interface OnSelectLightPathListener {
        void onSelectLightPath(HashMap<String, Object> map);
    }

}
