/*
 * Shows pending local inspection data for one worker order in a mode taken from the argument
 * "which". Mode 0 shows two tiles with resource and exception counts, mode 1 lists resources and
 * mode 2 lists exceptions. Each onResume asks the presenter for all four lists, and the
 * presenter's set callbacks store them and update the tiles or the adapter depending on the mode.
 * Tapping a non-empty tile opens another UploadInspectionActivity in mode 1 or 2, where upload()
 * asks for confirmation and hands the stored lists to the presenter. setPresenter must run before
 * onResume.
 */
package com.mc.resourcesv2.auto.inspection.upload;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class UploadInspectionFragment extends BaseFragment implements UploadInspectionContract.UploadPatrolView, View.OnClickListener {
    private TextView resMarkerTv;
    private ImageView resIv;
    private TextView exceptionMarkerTv;
    private ImageView exceptionIv;
    private UploadInspectionContract.UploadPatrolPresenter presenter;

    private String workerOrderId;
    private int which;
    private BaseAdapter<HashMap<String, Object>> adapter;
    private RecyclerView rv;
    private ArrayList<HashMap<String, Object>> listData;

    private ArrayList<HashMap<String, Object>> exceptionList;

    private ArrayList<HashMap<String, Object>> resList;

    private ArrayList<HashMap<String, Object>> routeList;

    private ArrayList<HashMap<String, Object>> itemList;

    /**
     * Keeping id and which in the arguments lets them survive fragment recreation.
     */
    public static UploadInspectionFragment newInstance(String id,int which) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putInt("which",which);
        UploadInspectionFragment fragment = new UploadInspectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.increase_fragment_upload_patrol;
    }

    @Override
    public void initView() {
        resMarkerTv = (TextView) findViewById(R.id.fr_upload_patrol_res_mark);
        resIv = (ImageView) findViewById(R.id.fr_upload_patrol_res_icon);
        exceptionMarkerTv = (TextView) findViewById(R.id.fr_upload_patrol_exception_mark);
        exceptionIv = (ImageView) findViewById(R.id.fr_upload_patrol_exception_icon);
        rv = (RecyclerView) findViewById(R.id.fr_upload_patrol_exception_rv);

    }

    @Override
    public void initData() {
        // Without arguments, which stays 0 (the summary mode) and workerOrderId stays null.
        if (getArguments() != null) {
            workerOrderId = getArguments().getString("id");
            which = getArguments().getInt("which",0);
        }

        // An empty backing list for the adapter until the presenter delivers data.
        listData = new ArrayList<>();
    }

    @Override
    public void initListener() {
        findViewById(R.id.fr_upload_patrol_res).setOnClickListener(this);
        findViewById(R.id.fr_upload_patrol_exception).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created only in modes 1 and 2, so the update methods, which use it
        // unconditionally, apply only to those modes.
        if(which == 0){
            rv.setVisibility(View.GONE);
            findViewById(R.id.fr_upload_patrol_res).setVisibility(View.VISIBLE);
            findViewById(R.id.fr_upload_patrol_exception).setVisibility(View.VISIBLE);
        }else if(which == 1 || which == 2){
            rv.setVisibility(View.VISIBLE);
            findViewById(R.id.fr_upload_patrol_res).setVisibility(View.GONE);
            findViewById(R.id.fr_upload_patrol_exception).setVisibility(View.GONE);
            adapter = new BaseAdapter<HashMap<String, Object>>(context, listData, R.layout.increase_item_upload_inspection) {
                @Override
                public void getView(ViewHolder holder, HashMap<String, Object> map, int position) {
                    // Mode 1 rows show resName and addr. Mode 2 rows show addr and warningDesc.
                    if(which ==1){
                        holder.setText(R.id.item_upload_patrol_name, map.get("resName"));
                        holder.setText(R.id.item_upload_patrol_address, map.get("addr"));
                    }else if(which == 2){
                        holder.setText(R.id.item_upload_patrol_name, map.get("addr"));
                        holder.setText(R.id.item_upload_patrol_address, map.get("warningDesc"));
                    }

                }
            };
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts after the user returns from a detail
        // screen where data may have been uploaded.
        presenter.getResList(workerOrderId);
        presenter.getExceptionList(workerOrderId);
        presenter.getRouteList(workerOrderId);
        presenter.getItemList(workerOrderId);
    }


    @Override
    public void setPresenter(UploadInspectionContract.UploadPatrolPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showTips(String msg) {
        baseToast(msg);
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
    public void setResList(ArrayList<HashMap<String, Object>> resList) {
        this.resList = resList;
        // In mode 0 the tile icon switches between the two states. For example, 3 resources show
        // the badge "3", and an empty list hides the badge.
        if(which ==0){
            if (resList.size() == 0) {
                resIv.setBackgroundResource(R.mipmap.icon_upload_offline_unwanted);
                resMarkerTv.setVisibility(View.GONE);
            } else {
                resIv.setBackgroundResource(R.mipmap.icon_upload_offline_wanted);
                resMarkerTv.setText(String.valueOf(resList.size()));
                resMarkerTv.setVisibility(View.VISIBLE);
            }
        }else if(which ==1){
            // Mode 2 stores the resource list but does not display it.
            adapter.notifyAdapter(resList);
        }

    }

    @Override
    public void updateResList(ArrayList<HashMap<String, Object>> resList) {
        adapter.notifyAdapter(resList);
    }

    @Override
    public void setExceptionList(ArrayList<HashMap<String, Object>> exceptionList) {
        this.exceptionList = exceptionList;
        if(which ==0){
            if (exceptionList.size() == 0) {
                exceptionIv.setBackgroundResource(R.mipmap.icon_upload_offline_unwanted);
                exceptionMarkerTv.setVisibility(View.GONE);
            } else {
                exceptionIv.setBackgroundResource(R.mipmap.icon_upload_offline_wanted);
                exceptionMarkerTv.setText(String.valueOf(exceptionList.size()));
                exceptionMarkerTv.setVisibility(View.VISIBLE);
            }
        }else if(which == 2){
            // Mode 1 stores the exception list but does not display it.
            adapter.notifyAdapter(exceptionList);
        }

    }

    @Override
    public void updateExceptionList(ArrayList<HashMap<String, Object>> exceptionList) {
        adapter.notifyAdapter(exceptionList);
    }

    /**
     * Route and item lists are never displayed; they are kept only to pass to uploadRes.
     */
    @Override
    public void setRouteList(ArrayList<HashMap<String, Object>> routeList) {
        this.routeList = routeList;
    }

    @Override
    public void setItemList(ArrayList<HashMap<String, Object>> itemList) {
        this.itemList = itemList;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fr_upload_patrol_res) {
            onUploadRes();
        } else if (id == R.id.fr_upload_patrol_exception) {
            onUploadException();
        }
    }

    private void onUploadRes() {
        // resList comes from the presenter callback. If it is empty, a toast says there are no
        // inspection resources to upload and no navigation happens.
        if(resList.size() == 0){
            baseToast("暂无可上传的巡检资源");
            return;
        }
        Intent intent = new Intent(context, UploadInspectionActivity.class);
        intent.putExtra("id",workerOrderId);
        intent.putExtra("which",1);
        startActivity(intent);
    }

    private void onUploadException() {
        // If the list is empty, a toast says there are no exception orders to upload.
        if(exceptionList.size() == 0){
            baseToast("暂无可上传的异常单");
            return;
        }
        Intent intent = new Intent(context, UploadInspectionActivity.class);
        intent.putExtra("id",workerOrderId);
        intent.putExtra("which",2);
        startActivity(intent);
    }


    /**
     * Only modes 1 and 2 do anything. Each first shows a dialog warning that uploading overwrites
     * the online data and cannot be undone.
     */
    public void upload(){
        if(which ==1){
            // The listener's own which parameter shadows the mode field and holds the clicked
            // dialog choice; only the value 0 triggers the upload.
            CommonDialog.newInstance().setTitle("提示").setContent("确定上传本地数据吗？上传后将覆盖线上数据，并且不可恢复，请谨慎操作").setNegative("取消").setPositive("确认").setListener((dialog, which) -> {
                if (which == 0) {
                    presenter.uploadRes(workerOrderId,resList,routeList,itemList);
                }
            }).show(getLifecycleActivity().getFragmentManager());
        }else if(which == 2){
            CommonDialog.newInstance().setTitle("提示").setContent("确定上传本地数据吗？上传后将覆盖线上数据，并且不可恢复，请谨慎操作").setNegative("取消").setPositive("确认").setListener((dialog, which) -> {
                if (which == 0) {
                    // The stored exception list is sent as last delivered by getExceptionList.
                    presenter.uploadException(exceptionList);
                }
            }).show(getLifecycleActivity().getFragmentManager());
        }

    }
}
