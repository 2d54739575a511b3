/*
 * Edits one mark-stone record held in mapData. Custom_View prefills form fields and adds a
 * cable-segment menu, save_onc gathers the form and hands off to saveData_hid, and delete_onc asks
 * for confirmation and then removes the record. Both network calls run on a plain background
 * thread that posts a JSON request to the common-data interfaces. Results come back only as
 * mHandler messages: what 1 after a successful save, 3 after a successful delete, and 2 with a
 * message text otherwise. isUpdate decides between insert and update for the save, and it also
 * gates the prefill.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.base.ActionSheetDialog;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MarkStoneInfoActivity extends ECodeActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();
        // Only for a new record are the two ssmarkStoneP fields copied from mapData, the name from
        // markStonePName and the ID from ssmarkStoneP_Id. Each copy is skipped unless mapData, the
        // target field in editMap and the source value all exist.
        if (!isUpdate) {//如果是新增
            if (mapData != null && editMap.get("ssmarkStoneP") != null && mapData.get("markStonePName") != null) {
                editMap.get("ssmarkStoneP").setText(mapData.get("markStonePName").toString());
            }
            if (mapData != null && editMap.get("ssmarkStoneP_Id") != null && mapData.get("ssmarkStoneP_Id") != null) {
                editMap.get("ssmarkStoneP_Id").setText(mapData.get("ssmarkStoneP_Id").toString());
            }
        }
        // The name field prefers markName and falls back to markStonePName; when both are missing
        // it is left untouched.
        if (mapData != null && sub_name_edit != null) {
            if (mapData.get("markName") != null) {
                sub_name_edit.setText(mapData.get("markName").toString());
            } else if (mapData.get("markStonePName") != null) {
                sub_name_edit.setText(mapData.get("markStonePName").toString());
            }
        }
        // Cable segments are listed by the record's GID, so an unsaved record (no mapData or no
        // GID) only gets a prompt to save first.
        addMenu("承载缆段", -1, (View view) -> {
            if (mapData == null || mapData.get("GID") == null) {
                showToast("请先保存");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("resLogicName", "cableRouteSubmit");
                map.put("resType", "markStone");
                // Only GID is checked before opening the list, so resName is null when markName is
                // absent.
                map.put("resName", mapData.get("markName"));
                map.put("resGid", mapData.get("GID"));
                Intent intent = new Intent(this, CarryCableSegmentListActivity.class);
                intent.putExtra("requestMap", map);
                startActivity(intent);
            }
        });
    }

    @Override
    public void save_onc(View v) {
        // With no testview the click does nothing; saveData_hid later reads testview.insert_name
        // when logging, so this guard must stay ahead of it.
        if (testview == null) {
            return;
        }
        // In isWQX mode save_MapData is skipped; otherwise a true return from it ends the save
        // before anything is sent.
        if (!isWQX) {
            if (save_MapData()) {
                return;
            }
        }
        // This runs on the UI thread and finishes before the background thread below starts
        // reading mapData.
        Custom_View_In_Id();
        saveData_hid();
    }

    private void saveData_hid() {
        showDialog();
        new Thread() {
            public void run() {
                // These edits change mapData itself, not a copy, so onlyUpdateRfid and
                // resLogicName stay in the map after the request and are sent again by a later
                // save or delete.
                if (isWQX) {
                    mapData.put("onlyUpdateRfid", "1");
                }
                // An empty markStoneCode is replaced by markName: markStoneCode "" with markName
                // "BS-01" is sent as "BS-01". A missing key stays missing, because only a present
                // empty string matches.
                if (mapData.get("markStoneCode") != null && mapData.get("markStoneCode").toString().equals("")) {
                    mapData.put("markStoneCode", mapData.get("markName"));
                }
                mapData.put("resLogicName", beanName);
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr + "");
                // The insert interface is used unless isUpdate is set, in which case the same body
                // goes to the update interface.
                String url = "rm!insertCommonData.interface";
                if (isUpdate) {
                    url = "rm!updateCommonData.interface";
                }

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(url, params, MarkStoneInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + result);
                // A null or empty reply sends what 2 to mHandler.
                if (result != null && !"".equals(result)) {
                    try {
                        Message msg = new Message();
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // getString throws JSONException when info or result is absent, so a reply
                        // lacking either field reaches the catch and is reported with the
                        // parse-failure text.
                        String info = jsonObject.getString("info");
                        // Only a result of exactly "0" counts as success; any other value posts
                        // what 2 with the server's info text.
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
        // Deletion needs a stored GID, so an unsaved record only gets a toast and no request is
        // made.
        if (mapData == null || mapData.get("GID") == null) {
            Toast.makeText(this, "请保存信息后再进行删除操作", Toast.LENGTH_SHORT).show();
            return;
        }
        // Back presses and outside taps are turned off for the sheet, so the delete runs only from
        // the red confirm item.
        new ActionSheetDialog(this).builder().setTitle("确定删除当前资源？").setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showDialog();
                                new Thread() {
                                    public void run() {
                                        // The whole mapData is sent as the delete request,
                                        // including any keys added to it by an earlier save.
                                        String ResultStr = gson.toJson(mapData);
                                        Log.d("ResultStr", ResultStr + "");

                                        List<NameValuePair> params = new ArrayList<>();
                                        params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                                        String result = new httpconnect().httpGetData("rm!deleteCommonData.interface", params, MarkStoneInfoActivity.this);
                                        Log.d("AddrList==>", "result==>" + result);

                                        try {
                                            Message msg = new Message();
                                            // String.valueOf turns a null reply into the text
                                            // "null", which JSONObject rejects. A failed request
                                            // therefore lands in the catch and is posted as the
                                            // network-error text, the same as an unparsable reply
                                            // or one missing info or result.
                                            JSONObject jsonObject = new JSONObject(String.valueOf(result));
                                            String info = jsonObject.getString("info");
                                            if (jsonObject.getString("result").equals("0")) {
                                                // what 3 is how the handler tells a finished delete
                                                // apart from a finished save (what 1).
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
