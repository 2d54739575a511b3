/*
 * Shows a list of businesses as a sheet anchored to the bottom of the screen and reports the map
 * of the tapped row to an optional listener. newInstance stores the list as a Serializable
 * argument. onActivityCreated turns that argument back into a list of maps for a BaseAdapter that
 * shows each map's "resName". A tap dismisses the dialog and then passes on
 * adapter.getItem(position). The theme follows ApplicationValue.isOperation, and the title text is
 * set in code.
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

import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectBusinessDialog extends DialogFragment {


    private TextView title;
    private Button closeBt;
    private RecyclerView recyclerView;

    private OnSelectBusinessListener listener;

    /**
     * 一个干净的Bundle，而且没有任何旧数据
     *
     * @return 新实例
     */
    public static SelectBusinessDialog newInstance(ArrayList<HashMap<String, Object>> list) {

        Bundle args = new Bundle();
        // An ArrayList of HashMaps is Serializable only if the stored values are, because the
        // Bundle may serialize them when the fragment's state is saved.
        args.putSerializable("list", list);

        SelectBusinessDialog fragment = new SelectBusinessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {       //初始化
        super.onCreate(savedInstanceState);
        // The theme is picked once, here, from the flag value at creation time.
        if (ApplicationValue.isOperation) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelBlueDialog);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ModelRedDialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_point_select_light_path, new FrameLayout(getActivity()), false);
        recyclerView = rootView.findViewById(R.id.list);
        closeBt = rootView.findViewById(R.id.close);
        title = rootView.findViewById(R.id.title);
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
                // Full width, content height and bottom gravity place the window against the
                // bottom edge and size it to the list.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        }

        // The argument is typed as a Serializable, so it goes through GsonUtils.objectToList to
        // get the typed list the adapter constructor takes.
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(getArguments().getSerializable("list"));

        // The row layout is shared with SelectCableDialog; each row binds only the "resName"
        // entry.
        BaseAdapter<HashMap<String, Object>> adapter = new BaseAdapter<HashMap<String, Object>>(getActivity(), list, R.layout.increase_item_select_light_path) {
            @Override
            public void getView(BaseAdapter<HashMap<String, Object>>.ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                // Rows show whatever object is stored under "resName", whatever its type.
                holder.setText(R.id.name, item.get("resName"));
            }
        };
        recyclerView.setAdapter(adapter);

        // The item is fetched by position from the adapter, so the listener receives the same map
        // instance the adapter holds for that row.
        adapter.setOnItemClickListener((v, position) -> {
            dismiss();
            if (listener != null) {
                listener.onSelectBusiness(adapter.getItem(position));
            }
        });

        // The title is set in code because the layout is shared with other list dialogs.
        title.setText("承载业务列表");
        closeBt.setOnClickListener(v -> {
            dismiss();
        });
    }

    public SelectBusinessDialog setListener(OnSelectBusinessListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 显示Dialog
     *
     * @param manager `Dialog`显示的`FragmentManager`
     */
    public void show(FragmentManager manager) {
        // Uses the class name as the tag.
        show(manager, getClass().getName());
    }

    public interface OnSelectBusinessListener {
        void onSelectBusiness(HashMap<String, Object> business);
    }

}
