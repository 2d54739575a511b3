/*
 * Shows a list dialog of entries passed in as maps and reports the tapped entry to a listener.
 * Each row shows a name, a manufacturer and a label derived from an assetInfo code. The lifecycle
 * follows the same order as the light-path list: newInstance stores the list, onCreate picks the
 * theme, onCreateView caches the views, and onActivityCreated binds the adapter and the clicks.
 * This dialog never touches the window's size, gravity or background, so those come only from the
 * chosen style.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SelectObdDialog extends DialogFragment {

    private RecyclerView recyclerView;
    private Button closeBt;
    private OnSelectObdListener listener;

    /**
     * Stores the list under the "list" key, which onActivityCreated reads back; the framework can
     * restore it on recreation.
     */
    public static SelectObdDialog newInstance(ArrayList<HashMap<String, Object>> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        SelectObdDialog fragment = new SelectObdDialog();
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
        // A throwaway FrameLayout parent with attachToRoot false makes the root's layout
        // attributes take effect without attaching the view.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.increase_dialog_point_select_obd, new FrameLayout(getActivity()), false);
        recyclerView = view.findViewById(R.id.list);
        closeBt = view.findViewById(R.id.close);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<HashMap<String, Object>> list =
                GsonUtils.objectToList(getArguments().getSerializable("list"));
        // getView runs for each row bound, and every value is read straight from that row's map on
        // each bind.
        BaseAdapter<HashMap<String, Object>> adapter = new BaseAdapter<HashMap<String, Object>>(getActivity(), list, R.layout.increase_item_select_obd) {
            @Override
            public void getView(ViewHolder viewHolder, HashMap<String, Object> bean, int position) {
                viewHolder.setClick();
                viewHolder.setText(R.id.name, bean.get("resName"));
                // Unlike the name, the manufacturer goes through the setText overload that also
                // takes the literal "无", the same literal the asset label falls back to.
                viewHolder.setText(R.id.factory, bean.get("mfr"), "无");
                // Putting the literal first means a missing or null assetInfo just yields false
                // instead of throwing. Matches are exact string matches: "25300204" sets "1:16"
                // and "25300212" sets "2:16". A value of another type, such as a number, matches
                // no branch.
                if ("25300201".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "1:2");
                } else if ("25300202".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "1:4");
                } else if ("25300203".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "1:8");
                } else if ("25300204".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "1:16");
                } else if ("25300205".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "1:32");
                } else if ("25300206".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "1:64");
                } else if ("25300207".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "1:128");
                } else if ("25300211".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "2:8");
                } else if ("25300212".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "2:16");
                } else if ("25300213".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "2:32");
                } else if ("25300214".equals(bean.get("assetInfo"))) {
                    viewHolder.setText(R.id.asset, "2:64");
                } else {
                    viewHolder.setText(R.id.asset, "无");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // A tap dismisses the dialog, then forwards that row's map. With no listener set, the
        // selection is dropped.
        adapter.setOnItemClickListener((v, position) -> {
            dismiss();
            if (listener != null) {
                listener.onSelectObd(adapter.getItem(position));
            }
        });
        closeBt.setOnClickListener(v -> dismiss());
    }

    public SelectObdDialog setListener(OnSelectObdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The class name serves as the fragment tag, so a caller can find this dialog by that tag.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    public interface OnSelectObdListener {
        void onSelectObd(HashMap<String, Object> map);
    }

}
