/*
 * Shows hazard records in a swipe-to-refresh RecyclerView and opens UploadExceptionActivity either
 * to report a new hazard or to handle a tapped one. onCreate builds the presenter and the list
 * before it reads the intent extras. A non-null protectionId selects the presenter's
 * protection-based query and adds a title menu for reporting; otherwise the work orders passed in
 * the intent are queried. Every load ends in updateHiddenDangerList, which feeds the adapter. An
 * OK result from the upload screen, or a pull to refresh, repeats whichever query protectionId
 * selected.
 */
package com.mc.resourcesv2.auto.inspection.exception.look;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.auto.inspection.exception.upload.UploadExceptionActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 隐患列表
 */
public class LookExceptionActivity extends BaseAppCompatActivity implements LookExceptionContract.LookExceptionView, BaseAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled through setPresenter while the presenter's constructor runs, so it is already set
     * when onCreate makes its first query.
     */
    private LookExceptionContract.LookExceptionPresenter presenter;
    private BaseAdapter<HashMap<String, Object>> adapter;
    /**
     * Only filled when protectionId is null, and then reused unchanged for every refresh and every
     * post-upload reload.
     */
    private ArrayList<HashMap<String, Object>> workOrderList;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Defaults to true when the extra is absent; passed to initList, where true keeps only rows
     * whose warningState reads as "0".
     */
    private boolean onlyShowHandle = true;
    /**
     * Forwarded unchanged to the upload screen on both report and handle; an absent extra becomes
     * "0".
     */
    private String state;
    /**
     * One request code serves both onUpload and onItemClick, so an OK result from either launch
     * triggers the same reload.
     */
    private static final int UPLOAD_EXCEPTION = 1;
    /**
     * Null or not, this decides which presenter query runs here, on refresh and after an upload.
     */
    private String protectionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_look_exception);
        // The presenter constructor hands itself back through setPresenter, so the returned object
        // need not be kept here.
        new LookExceptionPresenterImpl(this);
        // Runs before any query so that the adapter exists when the presenter delivers a list.
        initList();
        onlyShowHandle = getIntent().getBooleanExtra("onlyShowHandle", true);
        state = getIntent().getStringExtra("state");
        if (state == null) {
            state = "0";
        }
        protectionId = getIntent().getStringExtra("protectionId");

        if (protectionId != null) {
            // The title action opens a one-entry popup, and choosing that entry calls onUpload.
            setSdkTitle("隐患列表", v -> {
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                HashMap<String, Object> data = new HashMap<>();
                data.put("text", "上报隐患");
                list.add(data);
                PopupDialog popupDialog = new PopupDialog(context, list);
                popupDialog.setListener((popupWindow, str) -> {
                    popupWindow.dismiss();
                    // Matches on the entry's text, so it must stay identical to the text put into
                    // the popup data above.
                    if ("上报隐患".equals(str)) {
                        onUpload();
                    }
                }).showAsDropDown(v);

            });
            presenter.initWinterOlympicsList(protectionId);

        } else {
            setSdkTitle("隐患列表");
            // The serialized extra is turned back into a list of maps so that initList can read
            // each insOrderId.
            workOrderList = GsonUtils.objectToList(getIntent().getSerializableExtra("workOrderList"));
            presenter.initList(workOrderList, onlyShowHandle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed upload screen leaves the current list as it is.
        if (requestCode == UPLOAD_EXCEPTION && resultCode == Activity.RESULT_OK) {
            if (protectionId != null) {
                presenter.initWinterOlympicsList(protectionId);
            } else {
                presenter.initList(workOrderList, onlyShowHandle);
            }
        }
    }

    @Override
    public void setPresenter(LookExceptionContract.LookExceptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports the view as active until the activity is destroyed.
        return !isDestroyed();
    }

    public void onUpload() {
        // "upload_no_res" marks a new report and sends no mapData, unlike onItemClick, which sends
        // the tapped row.
        Intent intent = new Intent(context, UploadExceptionActivity.class);
        intent.putExtra("type", "upload_no_res");
        intent.putExtra("state", state);
        intent.putExtra("protectionId", protectionId);
        startActivityForResult(intent, UPLOAD_EXCEPTION);
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * The load-more and label callbacks of the contract have no effect on this screen.
     */
    @Override
    public void loadMoreError() {
    }

    @Override
    public void loadMoreFinish(ArrayList<HashMap<String, Object>> list, boolean more) {
    }

    @Override
    public void setLabelText(String text, String month) {
    }

    @Override
    public InspectionDBManager getDBManager() {
        return InspectionDBManager.getInstance();
    }

    @Override
    public void updateHiddenDangerList(ArrayList<HashMap<String, Object>> list) {
        // An empty result still reaches the adapter, so any earlier rows are replaced by none, and
        // the toast explains the blank list.
        if (list.isEmpty()) {
            baseToast("暂无信息");
        }
        adapter.notifyAdapter(list);
    }

    private void initList() {
        swipeRefreshLayout = findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.ac_look_exception_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<HashMap<String, Object>> list = new ArrayList<>(0);
        (adapter = new BaseAdapter<HashMap<String, Object>>(context, list, R.layout.increase_item_look_exception) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                // Runs before any field is read, so numeric values from the parsed data become
                // text such as "0" rather than "0.0".
                cleanMap(item);
                Object resType = item.get("resType");
                String resName;
                // Each pair of resType codes shares one bracketed label; a null or unmatched type
                // gets the unknown label, which is then prefixed to resName.
                if ("stayPoint".equals(resType) || "pole".equals(resType)) {
                    resName = "【电杆】";
                } else if ("hole".equals(resType) || "well".equals(resType)) {
                    resName = "【井】";
                } else if ("marker".equals(resType)) {
                    resName = "【标石】";
                } else if ("optConnectBox".equals(resType) || "OCC_Equt".equals(resType)) {
                    resName = "【光交接箱】";
                } else if ("optJntBox".equals(resType) || "ODB_Equt".equals(resType)) {
                    resName = "【光分纤箱】";
                } else {
                    resName = "【未知】";
                }
                holder.setText(R.id.item_look_exception_addr, resName + item.get("resName"));
                holder.setText(R.id.item_look_exception_msg, item.get("warningDesc"));

                // "0" gets the pink unprocessed style and "1" the green processed style, while "2"
                // to "6" share the yellow style with their own texts; any other value sets nothing
                // on the state view.
                switch (StrUtils.getIntStr(item.get("warningState"))) {
                    case "0":
                        holder.setText(R.id.item_look_exception_state, "未处理");
                        holder.setBackground(R.id.item_look_exception_state, R.drawable.bg_corners_pink_ffe6);
                        holder.setTextColor(R.id.item_look_exception_state, Color.parseColor("#FF8080"));
                        break;
                    case "1":
                        holder.setText(R.id.item_look_exception_state, "已处理");
                        holder.setBackground(R.id.item_look_exception_state, R.drawable.bg_corners_green_d7);
                        holder.setTextColor(R.id.item_look_exception_state, Color.parseColor("#36A533"));
                        break;
                    case "2":
                        holder.setText(R.id.item_look_exception_state, "已转资源");
                        holder.setBackground(R.id.item_look_exception_state, R.drawable.bg_corners_yellow_ffea);
                        holder.setTextColor(R.id.item_look_exception_state, Color.parseColor("#ff9829"));
                        break;
                    case "3":
                        holder.setText(R.id.item_look_exception_state, "已转盯防");
                        holder.setBackground(R.id.item_look_exception_state, R.drawable.bg_corners_yellow_ffea);
                        holder.setTextColor(R.id.item_look_exception_state, Color.parseColor("#ff9829"));
                        break;
                    case "4":
                        holder.setText(R.id.item_look_exception_state, "已忽略");
                        holder.setBackground(R.id.item_look_exception_state, R.drawable.bg_corners_yellow_ffea);
                        holder.setTextColor(R.id.item_look_exception_state, Color.parseColor("#ff9829"));
                        break;
                    case "5":
                        holder.setText(R.id.item_look_exception_state, "已转巡检计划");
                        holder.setBackground(R.id.item_look_exception_state, R.drawable.bg_corners_yellow_ffea);
                        holder.setTextColor(R.id.item_look_exception_state, Color.parseColor("#ff9829"));
                        break;
                    case "6":
                        holder.setText(R.id.item_look_exception_state, "已转大修计划");
                        holder.setBackground(R.id.item_look_exception_state, R.drawable.bg_corners_yellow_ffea);
                        holder.setTextColor(R.id.item_look_exception_state, Color.parseColor("#ff9829"));
                        break;
                }
            }
        }).setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void showTips(String message) {
        baseToast(message);
    }

    @Override
    public void onItemClick(View view, int position) {
        // "handle" opens the upload screen on an existing record, passing that row's map, which
        // getView has already run through cleanMap.
        Intent intent = new Intent(context, UploadExceptionActivity.class);
        intent.putExtra("type", "handle");
        intent.putExtra("state", state);
        intent.putExtra("mapData", adapter.getItem(position));
        intent.putExtra("protectionId", protectionId);
        startActivityForResult(intent, UPLOAD_EXCEPTION);
    }

    /**
     * 清理map数据，去除map里面的double数据，并删除.0结尾的脏数据
     */
    public void cleanMap(HashMap<String, Object> map) {
        // Putting a new value under a key that is already present is not a structural change to
        // the HashMap, so iterating its keySet is not interrupted.
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof Double) {
                // Whole numbers lose the ".0": 3.0 becomes "3", 3.0E9 becomes "3000000000" and
                // 2.5 stays "2.5".
                long intData = Double.valueOf(value.toString()).longValue();
                double doubleData = Double.parseDouble(value.toString());
                // longValue truncates toward zero, so this equality holds only for whole numbers
                // within long range; 2.5 truncates to 2 and fails it.
                if (intData == doubleData) {
                    map.put(key, intData + "");
                } else {
                    map.put(key, doubleData + "");
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, and the presenter's loading dialog shows progress
        // instead.
        swipeRefreshLayout.setRefreshing(false);
        if (protectionId != null) {
            presenter.initWinterOlympicsList(protectionId);
        } else {
            presenter.initList(workOrderList, onlyShowHandle);
        }
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
