/*
 * Shows a dialog where the user picks resource categories with checkboxes and a location, then
 * reports both to a listener. The starting address, city and coordinates come in through the
 * argument bundle and are read when the activity is created. Typing in the search field sends
 * city-limited AMap input-tip requests, whose results fill a list; tapping a result replaces the
 * shown address and the stored coordinates. On confirm, the selected category keys are joined into
 * one string and passed to the listener with the coordinates in a shared map, and the dialog
 * closes.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.map;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The dialog itself serves as the suggestion callback, the list item click handler, and the voice
 * button's touch and long-click handler.
 */
public class GisDialog extends DialogFragment implements Inputtips.InputtipsListener, BaseAdapter.OnItemClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Can be set through setListener, but onAttach replaces it when the host activity implements
     * the interface, and attach happens when the dialog is shown, so the activity wins.
     */
    private OnDialogDismissListener listener;
    /**
     * Keys are the category names that become the resLogicName text on confirm; "all" stands for
     * every other box.
     */
    private HashMap<String, CheckBox> checkBoxMap;
    private Group resGroup;
    private EditText searchEt;
    private RecyclerView rv;
    private BaseAdapter<Tip> adapter;
    private TextView mapTv;
    /**
     * Shared by the confirm handler and onItemClick: it holds lat and lon as Double values, and
     * resLogicName is added only on confirm.
     */
    private HashMap<String, Object> mapData;
    private View view;
    /**
     * Restricts suggestion searches to this city; it stays empty unless the arguments supply one.
     */
    String city = "";

    /**
     * The bundle keys written here must match those read in onActivityCreated, or the values fall
     * back to empty text and 0.0.
     */
    public static GisDialog newInstance(String addr, String city, double lat, double lon) {
        Bundle args = new Bundle();
        args.putString("address", addr);
        args.putDouble("lat", lat);
        args.putDouble("lon", lon);
        args.putString("city", city);
        GisDialog fragment = new GisDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public GisDialog setListener(OnDialogDismissListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host activity that implements the listener is picked up; otherwise any listener
        // passed to setListener is kept.
        if (activity instanceof OnDialogDismissListener) {
            this.listener = (OnDialogDismissListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The global flag chooses between a blue and a red dialog style.
        if (ApplicationValue.isOperation) {
            setStyle(STYLE_NO_TITLE, R.style.CommonBlueDialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.CommonRedDialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.increase_dialog_gis_tyk, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width comes from a fixed dimension resource, while height wraps the content.
            params.width = (int) getResources().getDimension(R.dimen.inc_dp_340);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        checkBoxMap = new HashMap<>();
        checkBoxMap.put("all", view.findViewById(R.id.dialog_cb_0));
        checkBoxMap.put("pole", view.findViewById(R.id.dialog_cb_1));
        checkBoxMap.put("markStone", view.findViewById(R.id.dialog_cb_2));
        checkBoxMap.put("stationBase", view.findViewById(R.id.dialog_cb_3));
        checkBoxMap.put("generator", view.findViewById(R.id.dialog_cb_4));
        checkBoxMap.put("OCC_Equt", view.findViewById(R.id.dialog_cb_5));
        checkBoxMap.put("well", view.findViewById(R.id.dialog_cb_6));
        checkBoxMap.put("ledUp", view.findViewById(R.id.dialog_cb_7));
        checkBoxMap.put("EquipmentPoint", view.findViewById(R.id.dialog_cb_8));
        checkBoxMap.put("ODB_Equt", view.findViewById(R.id.dialog_cb_9));
        checkBoxMap.put("supportingPoints", view.findViewById(R.id.dialog_cb_10));
        // Each box gets its own listener; setChecked calls inside these listeners trigger other
        // boxes' listeners only when a box's state actually changes, and the branches below rely
        // on that.
        for (String key : checkBoxMap.keySet()) {
            checkBoxMap.get(key).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if ("all".equals(key)) {
                        // Unchecking "all" only clears the others when every other box is still checked
                        boolean allChecked = true;
                        for (String k : checkBoxMap.keySet()) {
                            if ("all".equals(k)) {
                                continue;
                            }
                            if (!isChecked) {
                                if (!checkBoxMap.get(k).isChecked()) {
                                    allChecked = false;
                                    break;
                                }
                            }
                        }
                        // Trace: when the user unchecks "pole", the else branch unchecks "all",
                        // whose listener then finds "pole" unchecked, so the other boxes keep
                        // their state. When the user unchecks "all" with every box set, all boxes
                        // clear. Checking "all" skips the test and checks every box.
                        if (allChecked) {
                            for (String k : checkBoxMap.keySet()) {
                                if ("all".equals(k)) {
                                    continue;
                                }
                                checkBoxMap.get(k).setChecked(isChecked);
                            }
                        }
                    } else {
                        // Clearing any single category also clears "all", because the set is no
                        // longer complete.
                        if (!isChecked) {
                            checkBoxMap.get("all").setChecked(false);
                        } else {
                            boolean allChecked = true;
                            for (String k : checkBoxMap.keySet()) {
                                if ("all".equals(k)) {
                                    continue;
                                }
                                if (!checkBoxMap.get(k).isChecked()) {
                                    allChecked = false;
                                    break;
                                }
                            }
                            // Checking the last missing box checks "all", whose listener then sets
                            // the others to true, a value they already hold.
                            if (allChecked) {
                                checkBoxMap.get("all").setChecked(true);
                            }
                        }
                    }
                }
            });
        }

        resGroup = view.findViewById(R.id.dialog_res_group);
        mapTv = view.findViewById(R.id.dialog_tv);

        Bundle args = getArguments();
        String addr = "";
        mapData = new HashMap<>();
        // Without arguments, mapData has no lat or lon keys until a suggestion is picked.
        if (args != null) {
            addr = args.getString("address", "");
            city = args.getString("city", "");
            mapData.put("lat", args.getDouble("lat", 0.0));
            mapData.put("lon", args.getDouble("lon", 0.0));
        }
        mapTv.setText(addr);

        view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder resLogicName = new StringBuilder();
                if (checkBoxMap.get("all").isChecked()) {
                    resLogicName.append("all");
                } else {
                    // HashMap order is unspecified, so keys do not follow the checkbox layout; for
                    // example, "pole" and "well" may yield "well,pole," with a trailing comma.
                    for (String key : checkBoxMap.keySet()) {
                        if ("all".equals(key)) {
                            continue;
                        }
                        if (checkBoxMap.get(key).isChecked()) {
                            resLogicName.append(key);
                            resLogicName.append(",");
                        }
                    }
                }
                // The text is empty only when no box is checked, since a checked "all" already
                // adds text.
                if ("".equals(resLogicName.toString())) {
                    Toast.makeText(getActivity(), "请至少选择一项", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener receives the same map instance, and it is called before the dialog
                // is dismissed.
                mapData.put("resLogicName", resLogicName.toString());
                if (listener != null) {
                    listener.onGisDialogDismiss(mapData);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_voice_bt).setOnLongClickListener(this);
        view.findViewById(R.id.dialog_voice_bt).setOnTouchListener(this);
        searchEt = view.findViewById(R.id.dialog_search_et);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search text hides the suggestion list and brings the category boxes
                // back.
                if ("".contentEquals(editable)) {
                    rv.setVisibility(View.GONE);
                    resGroup.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    resGroup.setVisibility(View.INVISIBLE);
                    //开启查询服务
                    InputtipsQuery inputquery = new InputtipsQuery(editable.toString(), city);
                    inputquery.setCityLimit(true);
                    Inputtips inputtips = new Inputtips(getActivity(), inputquery);
                    inputtips.setInputtipsListener(GisDialog.this);
                    inputtips.requestInputtipsAsyn();
                }
            }
        });

        // rv and adapter are assigned here, after the text watcher above, which relies on them
        // existing by the time the user types.
        final ArrayList<Tip> list = new ArrayList<>();
        rv = view.findViewById(R.id.dialog_rv);
        adapter = new BaseAdapter<Tip>(getActivity(), list, R.layout.increase_item_gis) {
            @Override
            public void getView(ViewHolder holder, Tip item, int position) {
                holder.setClick();
                holder.setText(R.id.item_gis_tv, item.getName());
            }
        };
        adapter.setOnItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Calls performClick when the finger lifts, then returns false so the view's normal touch
        // handling still runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return false;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Only result code 1000 refreshes the suggestions; any other code leaves the previous list
        // on screen.
        if (i == 1000) {
            adapter.notifyAdapter(list);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Tip tip = adapter.getItem(position);
        // A suggestion without a point cannot supply coordinates, so it is rejected and the view
        // stays as it was.
        if (tip == null || tip.getPoint() == null) {
            Toast.makeText(getActivity(), "无效的地址", Toast.LENGTH_SHORT).show();
        } else {
            rv.setVisibility(View.GONE);
            resGroup.setVisibility(View.VISIBLE);
            mapTv.setText(String.valueOf(tip.getName()));
            // These values overwrite the coordinates taken from the arguments; the category
            // selection is left untouched.
            mapData.put("lat", tip.getPoint().getLatitude());
            mapData.put("lon", tip.getPoint().getLongitude());
        }
    }

    /**
     * Writes the same keys as newInstance; they are read only in onActivityCreated, so this must
     * run before the dialog is shown.
     */
    public void setArguments(String addr,String city, double lat, double lon) {
        Bundle bundle = new Bundle();
        bundle.putString("address", addr);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lon", lon);
        bundle.putString("city", city);
        setArguments(bundle);
    }

    public interface OnDialogDismissListener {
        /**
         * The map holds lat and lon as Double values and resLogicName as either "all" or
         * comma-terminated category keys.
         */
        void onGisDialogDismiss(HashMap<String, Object> mapData);
    }
}
