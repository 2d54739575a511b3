/*
 * Detail screen for a cable record, built on TestActivity. It adds four menu entries and the
 * btn_xxpz button, each of which passes the current mapData on to another screen, and it sends
 * saves and deletes to the server on background threads. Every navigation entry first needs
 * mapData to hold a "GID" value and otherwise shows a 请先保存 toast. Save and delete serialize
 * mapData with gson into one "jsonRequest" parameter, read "result" and "info" from the JSON
 * reply, and hand the outcome to mHandler or to the UI thread. Returning from the merge or split
 * screen with RESULT_OK ends this screen with result code 5.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CableInfoNewActivity extends TestActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();
        // Merge and split are both started with request code 23, so onActivityResult treats their
        // results the same way.
        addMenu("合并光缆段", -1, view -> {
            if(mapData!=null&&mapData.get("GID")!=null) {
                Intent intent = new Intent(CableInfoNewActivity.this, com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.merge.CableMergeActivity.class);
                intent.putExtra("data", mapData);
                startActivityForResult(intent,23);
            }else{
                Toast.makeText(CableInfoNewActivity.this, "请先保存", Toast.LENGTH_LONG).show();
            }
        });
        addMenu("拆分光缆段", -1, view -> {
            if(mapData!=null&&mapData.get("GID")!=null) {
                Intent intent = new Intent(CableInfoNewActivity.this, com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.split.CableSplitActivity.class);
                intent.putExtra("data", mapData);
                startActivityForResult(intent,23);
            }else{
                Toast.makeText(CableInfoNewActivity.this, "请先保存", Toast.LENGTH_LONG).show();
            }
        });
        // GIS uses plain startActivity, so whatever that screen returns never reaches
        // onActivityResult.
        addMenu("GIS", -1, view -> {
            if(mapData!=null&&mapData.get("GID")!=null) {
                Intent intent = new Intent(CableInfoNewActivity.this, CableGisActivity.class);
                intent.putExtra("data", mapData);
                startActivity(intent);
            }else{
                Toast.makeText(CableInfoNewActivity.this, "请先保存", Toast.LENGTH_LONG).show();
            }
        });

        // The rfid list receives mapData under "mapData", not "data" as the other entries use,
        // along with selection flags and the record id.
        addMenu("标签", -1, view -> {
            if(mapData!=null&&mapData.get("GID")!=null) {
                Intent intent = new Intent(CableInfoNewActivity.this, RfidListNewActivity.class);
                intent.putExtra("name", "rfidInfo");
                intent.putExtra("mapData", mapData);
                intent.putExtra("isSelect", true);
                intent.putExtra("selectid", "resId");
                // The id needs a cableId as well as GID. The value is read with toString, parsed
                // as a double and truncated to int, so a stored 123.0 becomes 123.
                intent.putExtra("id", (int)Double.parseDouble(mapData.get("cableId").toString()));
                startActivity(intent);
            }else{
                Toast.makeText(CableInfoNewActivity.this, "请先保存", Toast.LENGTH_LONG).show();
            }
        });

        // The fiber core button lives in the base layout and is hidden until this screen shows it
        // and attaches the same GID check.
        findViewById(R.id.btn_xxpz).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_xxpz).setOnClickListener(view -> {
            if(mapData!=null&&mapData.get("GID")!=null) {
                Intent intent = new Intent(CableInfoNewActivity.this, com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity.class);
                intent.putExtra("data", mapData);
                startActivity(intent);
            }else{
                Toast.makeText(CableInfoNewActivity.this, "请先保存", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Saving stops quietly when testview is null. Unless isWQX is set, a true return from
     * save_MapData() also stops it. Custom_View_In_Id() runs before saveData_hid() serializes
     * mapData.
     */
    @Override
    public void save_onc(View view) {

        if (testview == null) {
            return;
        }
        if(!isWQX) {
            if (save_MapData()) {
                return;
            }
        }

        Custom_View_In_Id();
        saveData_hid();
    }

    /**
     * 保存数据
     */
    private void saveData_hid() {
        // mHandler messages 1 and 2 close this dialog, and an empty response closes it with a
        // toast. Invalid JSON sends message 2.
        showDialog();
        new Thread() {

            public void run() {

                // The flag is written into mapData itself, so it stays there for any later request
                // made from this screen.
                if(isWQX) {
                    mapData.put("onlyUpdateRfid","1");
                }
                // resLogicName also stays in mapData, so deleteData later sends it too.
                mapData.put("resLogicName",beanName);
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr);
                String uriAPI = "rm!insertCommonData.interface";
                // isUpdate only changes the endpoint. Insert and update get the same jsonRequest
                // body.
                if (isUpdate) {
                    uriAPI = "rm!updateCommonData.interface";
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(
                        "jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(uriAPI, params, CableInfoNewActivity.this);
                Log.d("<==ResultStr", testview.insert_name + result);
                // A reply whose "result" is "0" becomes what 1, and any other value becomes what
                // 2. Both carry the server's "info" text. A missing "result" or "info" key throws
                // JSONException.
                if (result != null && !"".equals(result)) {
                    try {
                        Message message = new Message();
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String info = jsonObject.getString("info");
                        if (jsonObject.getString("result").equals("0")) {
                            message.what = 1;
                            message.obj = info;
                            mHandler.sendMessage(message);
                        } else {
                            message.what = 2;
                            message.obj = info;
                            mHandler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        mHandler.sendMessage(mHandler.obtainMessage(2, "保存失败"));
                    }
                } else {
                    // This branch runs on the worker thread, so the dialog and Toast calls are
                    // posted to the UI thread.
                    runOnUiThread(() -> {
                        dismissDialog();
                        Toast.makeText(CableInfoNewActivity.this, "保存失败", Toast.LENGTH_LONG).show();
                    });
                }
            }
        }.start();
    }

    /**
     * Request 22 replaces mapData with the "backCable" extra whenever data is present, whatever
     * the result code. Request 23 needs RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode== 22&&data!=null){
            mapData= GsonUtils.objectToMap(data.getSerializableExtra("backCable"));
        }else if(requestCode==23 && resultCode == RESULT_OK){ //合并或拆分光缆段
            // Result code 5 is what CableListNewActivity checks for before it clears and reloads
            // its list.
            setResult(5,new Intent());
            finish();
        }
    }

    /**
     * Deletion sends the whole mapData to rm!deleteCommonData.interface. Result "0" goes to
     * mHandler as what 3 with the info text. Any other result shows the server's info in an
     * AssociationDeletionDialog. Confirming that dialog sends an optSect association deletion for
     * this record through applyAssociationDeletion.
     */
    @Override
    public void deleteData() {
        showDialog();
        new Thread() {

            public void run() {
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(
                        "jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(
                        "rm!deleteCommonData.interface", params,
                        CableInfoNewActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                // A null or empty reply returns here and never reaches JSON parsing.
                if (result == null || "".equals(result)) {
                    runOnUiThread(() -> {
                        dismissDialog();
                        Toast.makeText(CableInfoNewActivity.this, "删除失败", Toast.LENGTH_LONG).show();
                    });
                    return;
                }
                try {
                    Message message = new Message();
                    JSONObject object = new JSONObject(result.toString());
                    final String info = object.getString("info");
                    if (object.getString("result").equals("0")) {
                        message.what = 3;
                        message.obj = info;
                        mHandler.sendMessage(message);
                    } else {
                        // The progress dialog is dismissed before the association dialog is shown,
                        // because mHandler is not used on this path.
                        runOnUiThread(() -> {
                            dismissDialog();
                            AssociationDeletionDialog.newInstance(info).setListener(() -> {
                                // The request map is built only when the user confirms. The record
                                // name is read from mapData under the key held in
                                // testview.list_sreach_name.
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("resType","optSect");
                                map.put("resName",mapData.get(testview.list_sreach_name));
                                map.put("gid",mapData.get("GID"));
                                map.put("provinceCode", ApplicationValue.getUserCodeName());
                                map.put("createBy",ApplicationValue.mUser);
                                applyAssociationDeletion(map);
                            }).show(getFragmentManager());
                        });
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "删除失败"));
                }
            }
        }.start();

    }

}
