/*
 * Shows the cable segments carried by one resource and lets the user add or withdraw a cable on
 * it. The resource is described by the "requestMap" intent extra. Each server call starts from the
 * map returned by getRequestMap(), and the insert and delete calls add cableGid and cableName to
 * it. The list loads once in onCreate through queryPipOccupyByRes. Tapping a row, after
 * confirmation, calls deleteOptoccupy. A cable picked in TestSelectResultActivity, after
 * confirmation, is sent to insertOptoccupy. Each response with result "0" updates the shared
 * adapter in place; any other result shows its info text as a toast.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class CarryCableSegmentListActivity extends BaseAppActivity {

    /**
     * Rows are server maps keyed by field name; the click handler reads them, and the list, insert
     * and delete responses add, replace or remove them.
     */
    private BaseAdapter<HashMap<String, Object>> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_carry_cable_segment_list);
        setSdkTitle("承载缆段列表");

        RecyclerView recyclerView = findViewById(R.id.list);
        (adapter = new BaseAdapter<HashMap<String, Object>>(this, R.layout.increase_item_carry_cable_segment_list) {
            @Override
            public void getView(ViewHolder vh, HashMap<String, Object> map, int position) {
                // Each bound row is scrolled back to x=0 in its HorizontalScrollView, so a
                // recycled view does not keep the offset left by the row it showed before.
                vh.setClick(R.id.delete);
                vh.setText(R.id.name, map.get("cableName"));
                ((HorizontalScrollView)vh.getView(R.id.sv)).scrollTo(0,0);
            }
        }).setOnItemClickListener((itemView, position) -> {
            // A row without cableName throws here, before any dialog is shown.
            String cableName = adapter.getItem(position).get("cableName").toString();
                CommonDialog.newInstance().setTitle("提示").setContent("是否对【" + cableName + "】进行撤缆")
                        .setPositive("确认").setNegative("取消")
                        .setListener((dialog, which) -> {
                            if (which == 0) {//确认
                                HashMap<String, Object> requestMap = getRequestMap();
                                // The id is taken from GID when present, else from cableGid; if a
                                // row has neither, the delete request goes out without cableGid.
                                if (adapter.getItem(position).get("GID") != null){
                                    requestMap.put("cableGid", adapter.getItem(position).get("GID"));
                                }else if (adapter.getItem(position).get("cableGid") != null){
                                    requestMap.put("cableGid", adapter.getItem(position).get("cableGid"));
                                }
                                requestMap.put("cableName", adapter.getItem(position).get("cableName"));
                                delete(requestMap);
                            }
                        }).show(getFragmentManager());

        });
        recyclerView.setAdapter(adapter);
        // The picker is started with name "cable" and request code 0, which onActivityResult
        // matches before offering the insert dialog.
        findViewById(R.id.through).setOnClickListener(v -> {
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name","cable");
            startActivityForResult(intent, 0);
        });
        // The first load uses only the launch parameters, with no cable fields added.
        requestList(getRequestMap());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 0 and non-null data leads to the insert dialog;
        // every other result is ignored.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
            // The selected map must hold cableName and GID, since both are read with toString().
            String cableName = mapData.get("cableName").toString();
            String cableGid = mapData.get("GID").toString();
            CommonDialog.newInstance().setTitle("提示").setContent("是否对【" + cableName + "】进行穿缆")
                    .setPositive("确认").setNegative("取消")
                    .setListener((dialog, which) -> {
                        if (which == 0) {//确认
                            HashMap<String, Object> requestMap = getRequestMap();
                            requestMap.put("cableName", cableName);
                            // The picked row's GID is sent under the key cableGid, the same key
                            // the delete request uses.
                            requestMap.put("cableGid", cableGid);
                            insert(requestMap);
                        }
                    })
                    .show(getFragmentManager());
        }
    }

    /**
     * 穿缆
     */
    private void insert(HashMap<String, Object> requestMap) {
        // The progress dialog is closed in onNext or onError; onComplete does nothing, so each
        // call needs one of those two to run.
        showDialog();
        HttpUtils.post(HttpUtils.getRetrofit(Urls.main).create(NetService.class)
                .universalPost("rm!insertOptoccupy.interface", GsonUtils.jsonRequest(requestMap), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    //添加成功
                    ArrayList<HashMap<String, Object>> arrayList = GsonUtils.jsonToList(baseBean.getInfo());
                    // Rows in the response info are appended rather than reloading the whole list.
                    adapter.notifyAdapterAdd(arrayList);
                } else {
                    //操作失败
                    showToast(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 撤缆
     */
    private void delete(HashMap<String, Object> requestMap) {
        showDialog();
        HttpUtils.post(HttpUtils.getRetrofit(Urls.main).create(NetService.class)
                .universalPost("rm!deleteOptoccupy.interface", GsonUtils.jsonRequest(requestMap), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    //删除成功
                    ArrayList<HashMap<String, Object>> arrayList = GsonUtils.jsonToList(baseBean.getInfo());
                    // Only the first returned item is used: the loop removes the first row whose
                    // cableGid or GID equals its cableGid, then stops. For example, a response of
                    // [{cableGid:"A7"}] against rows [{GID:"A3"},{GID:"A7"}] removes the second
                    // row. If no row matches, the list stays unchanged.
                    if (!arrayList.isEmpty()) {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (arrayList.get(0).get("cableGid").equals(adapter.getItem(i).get("cableGid"))
                                    || arrayList.get(0).get("cableGid").equals(adapter.getItem(i).get("GID"))) {
                                adapter.notifyAdapterDelete(adapter.getItem(i));
                                return;
                            }
                        }
                    } else {
                        // A success result with an empty list is still reported as a failed
                        // delete.
                        showToast("删除失败");
                    }
                } else {
                    //操作失败
                    showToast(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 承载缆段列表
     */
    private void requestList(HashMap<String, Object> requestMap) {
        showDialog();
        HttpUtils.post(HttpUtils.getRetrofit(Urls.main).create(NetService.class)
                .universalPost("rm!queryPipOccupyByRes.interface", GsonUtils.jsonRequest(requestMap), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    //查询列表成功
                    ArrayList<HashMap<String, Object>> arrayList = GsonUtils.jsonToList(baseBean.getInfo());
                    // An empty result only shows a toast and leaves the rows already shown in
                    // place.
                    if (arrayList.isEmpty()) {
                        showToast("暂无信息");
                    } else {
                        // The whole result goes to notifyAdapter, unlike insert, which uses
                        // notifyAdapterAdd.
                        adapter.notifyAdapter(arrayList);
                    }
                } else {
                    //查询列表失败
                    showToast(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取参数
     */
    private HashMap<String, Object> getRequestMap() {
        // The extra is converted again on each call; LedUpInfoActivity fills it with resLogicName,
        // resType, resName and resGid.
        HashMap<String, Object> map = GsonUtils.objectToMap(
                getIntent().getSerializableExtra("requestMap"));
        return map;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a View so it can be bound as a click handler; it only closes the screen.
     */
    public void onBack(View view) {
        finish();
    }
}
