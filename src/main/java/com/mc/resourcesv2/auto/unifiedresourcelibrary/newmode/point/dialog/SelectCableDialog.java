/*
 * Shows a list of cables as a sheet anchored to the bottom of the screen and reports the map of
 * the tapped row to an optional listener. The list travels as a Serializable argument from
 * newInstance to onActivityCreated. There it is turned back into a list of maps and bound through
 * a BaseAdapter to a row layout that shows "resName". The dialog theme follows
 * ApplicationValue.isOperation, and close dismisses without any callback.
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

import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectCableDialog extends DialogFragment {


    private Button closeBt;
    private RecyclerView recyclerView;

    private OnSelectCableListener listener;

    /**
     * 一个干净的Bundle，而且没有任何旧数据
     *
     * @return 新实例
     */
    public static SelectCableDialog newInstance(ArrayList<HashMap<String, Object>> list) {

        Bundle args = new Bundle();
        // Stored in the Bundle so the list comes back after recreation; every value in the maps
        // has to be Serializable for that.
        args.putSerializable("list", list);

        SelectCableDialog fragment = new SelectCableDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {       //初始化
        super.onCreate(savedInstanceState);
        // The theme choice is fixed at creation time from the global flag.
        if (ApplicationValue.isOperation) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelBlueDialog);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelRedDialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_point_select_cable, new FrameLayout(getActivity()), false);
        recyclerView = rootView.findViewById(R.id.list);
        closeBt = rootView.findViewById(R.id.close);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // WRAP_CONTENT height with bottom gravity makes the window only as tall as the
                // list and places it at the bottom edge.
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        }

        // getSerializable returns an untyped value, so GsonUtils.objectToList converts it to the
        // list type the adapter needs.
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(getArguments().getSerializable("list"));

        // Reuses the business dialog's row layout, so both lists look the same.
        BaseAdapter<HashMap<String, Object>> adapter = new BaseAdapter<HashMap<String, Object>>(getActivity(), list, R.layout.increase_item_select_light_path) {
            @Override
            public void getView(BaseAdapter<HashMap<String, Object>>.ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                // Each row shows only the value stored under "resName".
                holder.setText(R.id.name, item.get("resName"));
            }
        };
        recyclerView.setAdapter(adapter);

        // Dismisses first, then gives the listener the map at the tapped position; with no
        // listener the tap only closes.
        adapter.setOnItemClickListener((v, position) -> {
            dismiss();
            if (listener != null) {
                listener.onSelectCable(adapter.getItem(position));
            }
        });

        // Close reports nothing to the listener.
        closeBt.setOnClickListener(v -> {
            dismiss();
        });
    }

    public SelectCableDialog setListener(OnSelectCableListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 显示Dialog
     *
     * @param manager `Dialog`显示的`FragmentManager`
     */
    public void show(FragmentManager manager) {
        // The class name is the fragment tag.
        show(manager, getClass().getName());
    }

    public interface OnSelectCableListener {
        void onSelectCable(HashMap<String, Object> cable);
    }

}
