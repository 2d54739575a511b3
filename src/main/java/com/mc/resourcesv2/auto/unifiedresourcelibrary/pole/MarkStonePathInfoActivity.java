/*
 * Edits one mark-stone path record held in mapData, using only the form set up by TestActivity. It
 * saves through the common insert or update interface and deletes through the common delete
 * interface. save_onc and delete_onc follow the same pattern: a UI-thread guard, then showDialog,
 * then a background thread whose outcome is posted to mHandler as what 1 (saved), 3 (deleted), or
 * 2 with a message. deleteData differs when the server refuses a delete. Instead of sending what
 * 2, it shows an AssociationDeletionDialog with the server's text, and confirming that dialog
 * calls applyAssociationDeletion with a request built from mapData.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.base.ActionSheetDialog;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标石路径
 */
public class MarkStonePathInfoActivity extends TestActivity {

    @Override
    public void Custom_View() {
        // Adds nothing beyond the parent's setup.
        super.Custom_View();
    }

    @Override
    public void save_onc(View v) {
        // With no testview the click is ignored.
        if (testview == null) {
            return;
        }
        // save_MapData is skipped in isWQX mode; otherwise its true return stops the save before
        // any request.
        if (!isWQX) {
            if (save_MapData()) {
                return;
            }
        }
        // Runs on the UI thread and completes before the background thread reads mapData.
        Custom_View_In_Id();
        saveData_hid();
    }

    private void saveData_hid() {
        showDialog();
        new Thread() {
            public void run() {
                // mapData is changed in place, so onlyUpdateRfid and resLogicName remain in it
                // after the request. Unlike the stone record, no code field is defaulted here.
                if (isWQX) {
                    mapData.put("onlyUpdateRfid", "1");
                }
                mapData.put("resLogicName", beanName);
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr + "");
                // insert for a new record, update when isUpdate is set; the body is the same
                // either way.
                String url = "rm!insertCommonData.interface";
                if (isUpdate) {
                    url = "rm!updateCommonData.interface";
                }

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(url, params, MarkStonePathInfoActivity.this);
                // This log uses the url, so it does not depend on testview.
                Log.d("<==ResultStr", url + result);
                // A null or empty reply sends what 2 to mHandler.
                if (result != null && !"".equals(result)) {
                    try {
                        Message msg = new Message();
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // A reply without info or result makes getString throw, so it is reported
                        // with the parse-failure text.
                        String info = jsonObject.getString("info");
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
        // Without a stored GID there is nothing to delete, so only a toast is shown.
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
                                        // The full mapData is the delete request, including keys
                                        // left by an earlier save.
                                        String ResultStr = gson.toJson(mapData);
                                        Log.d("ResultStr", ResultStr + "");

                                        List<NameValuePair> params = new ArrayList<>();
                                        params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                                        String result = new httpconnect().httpGetData("rm!deleteCommonData.interface", params, MarkStonePathInfoActivity.this);
                                        Log.d("AddrList==>", "result==>" + result);

                                        try {
                                            Message msg = new Message();
                                            // A null reply becomes "null" and fails parsing, so it
                                            // is posted as what 2 with the network-error text.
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

    /**
     * A second delete path, separate from delete_onc, that shows no confirmation sheet of its own
     * before sending.
     */
    @Override
    public void deleteData() {
        showDialog();
        new Thread() {
            public void run() {
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr", ResultStr + "");

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData("rm!deleteCommonData.interface", params, MarkStonePathInfoActivity.this);
                Log.d("AddrList==>", "result==>" + result);

                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String info = jsonObject.getString("info");
                    // Only "0" counts as deleted and posts what 3; any other result goes to the
                    // association dialog below.
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 3;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {
                        // A refusal sends nothing to mHandler. Instead the progress dialog is
                        // closed here and AssociationDeletionDialog shows info, all inside
                        // runOnUiThread because Android views may only be touched on the main
                        // thread.
                        runOnUiThread(() -> {
                            dismissDialog();
                            AssociationDeletionDialog.newInstance(info).setListener(() -> {
                                // The map is built only when the user confirms, so it reads
                                // mapData as it is then. resType is fixed to "markerSys", resName
                                // is read from the key named by testview.list_sreach_name, and the
                                // ID goes under lower-case gid taken from GID.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("resType", "markerSys");
                                map.put("resName", mapData.get(testview.list_sreach_name));
                                map.put("gid", mapData.get("GID"));
                                map.put("provinceCode", ApplicationValue.getUserCodeName());
                                map.put("createBy", ApplicationValue.mUser);
                                applyAssociationDeletion(map);
                            }).show(getFragmentManager());
                        });
                    }
                } catch (JSONException e) {
                    // Unparsable, null or incomplete replies are posted as what 2 with the
                    // network-error text.
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }
}
