/*
 * Edits one mark-stone segment record held in mapData, using dedicated MarkStoneSeg interfaces for
 * insert, update and delete instead of the common ones. Custom_View fills the parent path fields
 * and adds a menu that opens CarryCableSegmentListActivity for this record. save_onc and
 * delete_onc each guard on the UI thread, show the progress dialog, and then post JSON from a
 * background thread. Outcomes reach mHandler as what 1 after a save, 3 after a delete, and 2 with
 * a message on any failure.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.base.ActionSheetDialog;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标石缆段
 */
public class MarkStoneSegmentInfoActivity extends TestActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();
        // These fields are filled whether the record is new or being updated, and the ID comes
        // from markStonePathId. Each copy is skipped unless mapData, the editMap field and the
        // source value all exist.
        if (mapData != null && editMap.get("ssmarkStoneP") != null && mapData.get("markStonePName") != null) {
            editMap.get("ssmarkStoneP").setText(mapData.get("markStonePName").toString());
        }
        if (mapData != null && editMap.get("ssmarkStoneP_Id") != null && mapData.get("markStonePathId") != null) {
            editMap.get("ssmarkStoneP_Id").setText(mapData.get("markStonePathId").toString());
        }
        // Cable segments are listed by GID, so an unsaved segment (no mapData or no GID) only
        // gets a prompt to save first.
        addMenu("承载缆段", -1, (View view) -> {
            if (mapData == null || mapData.get("GID") == null) {
                showToast("请先保存");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("resLogicName", "cableRouteSubmit");
                // The list is asked for markStoneSegment resources, named by markStoneSgName,
                // which may be null since only GID is checked.
                map.put("resType", "markStoneSegment");
                map.put("resName", mapData.get("markStoneSgName"));
                map.put("resGid", mapData.get("GID"));
                Intent intent = new Intent(this, CarryCableSegmentListActivity.class);
                intent.putExtra("requestMap", map);
                startActivity(intent);
            }
        });
    }

    @Override
    public void save_onc(View v) {
        // saveData_hid logs testview.insert_name, so this guard must stay ahead of it.
        if (testview == null) {
            return;
        }
        // In isWQX mode save_MapData is skipped; otherwise its true return ends the save here.
        if (!isWQX) {
            if (save_MapData()) {
                return;
            }
        }
        // Completes on the UI thread before the background thread reads mapData.
        Custom_View_In_Id();
        saveData_hid();
    }

    private void saveData_hid() {
        showDialog();
        new Thread() {
            public void run() {
                // These puts change mapData itself, so the added keys stay for later requests.
                if (isWQX) {
                    mapData.put("onlyUpdateRfid", "1");
                }
                mapData.put("resLogicName", beanName);
                // An empty segment number takes the segment name: markStoneSgNo "" with
                // markStoneSgName "SG-3" is sent as "SG-3". A missing markStoneSgNo is left
                // missing.
                if (mapData.get("markStoneSgNo") != null && mapData.get("markStoneSgNo").toString().equals("")) {
                    mapData.put("markStoneSgNo", mapData.get("markStoneSgName"));
                }
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr + "");

                // Segments use their own insert and update interfaces; isUpdate picks between
                // them.
                String url = "rm!insertMarkStoneSeg.interface";
                if (isUpdate) {
                    url = "rm!updateMarkStoneSeg.interface";
                }

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(url, params, MarkStoneSegmentInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + result);
                // A null or empty reply sends what 2 to mHandler.
                if (result != null && !"".equals(result)) {
                    try {
                        Message msg = new Message();
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // getString throws when info or result is absent, which sends what 2 with
                        // the parse-failure text.
                        String info = jsonObject.getString("info");
                        // Only a result of exactly "0" is a successful save.
                        if (jsonObject.getString("result").equals("0")) {
                            msg.what = 1;
                            msg.obj = info;
                            mHandler.sendMessage(msg);
                        } else {
                            msg.what = 2;
                            msg.obj = info;
                            mHandler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                    }
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    @Override
    public void delete_onc(View v) {
        // An unsaved segment has no GID, so only a toast is shown and no request is made.
        if (mapData == null || mapData.get("GID") == null) {
            Toast.makeText(this, "请保存信息后再进行删除操作", Toast.LENGTH_SHORT).show();
            return;
        }
        new ActionSheetDialog(this).builder().setTitle("确定删除当前资源？").setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showDialog();
                                new Thread() {
                                    public void run() {
                                        String ResultStr = gson.toJson(mapData);
                                        Log.d("ResultStr", ResultStr + "");

                                        List<NameValuePair> params = new ArrayList<>();
                                        params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                                        // Deletion goes to the segment-specific interface with the
                                        // whole mapData as body.
                                        String result = new httpconnect().httpGetData("rm!deleteMarkStoneSeg.interface", params, MarkStoneSegmentInfoActivity.this);
                                        Log.d("AddrList==>", "result==>" + result);

                                        try {
                                            Message msg = new Message();
                                            // A null reply becomes "null" and fails parsing, so it
                                            // reaches the catch and is posted as what 2 with the
                                            // network-error text.
                                            JSONObject jsonObject = new JSONObject(String.valueOf(result));
                                            String info = jsonObject.getString("info");
                                            if (jsonObject.getString("result").equals("0")) {
                                                msg.what = 3;
                                                msg.obj = info;
                                                mHandler.sendMessage(msg);
                                            } else {
                                                msg.what = 2;
                                                msg.obj = info;
                                                mHandler.sendMessage(msg);
                                            }
                                        } catch (JSONException e) {
                                            mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                                        }
                                    }
                                }.start();
                            }
                        }).show();
    }
}
