/*
 * Paged list of cable records, built on TestListActivity, whose entries open CableInfoNewActivity.
 * When it is started with a parent record in the "mapData" extra, the list is filtered by that
 * parent's GID sent as route_Id, and new records are created with that route_Id. A screen started
 * with request code 2 that returns code 5 makes the list reset to page 1 and reload. Deleting a
 * row follows the same association-deletion flow as the detail screen, but it reports success by
 * list position.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CableListNewActivity extends TestListActivity {

    /**
     * Holds the parent record. It stays null when no "mapData" extra was passed, and then no route
     * filter is applied.
     */
    public  HashMap<String,Object> mapData=null;

    @Override
    public void Custom_View() {

        Custom_Activity(CableInfoNewActivity.class);
        mapData= (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
        image = beanName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Clearing list and resetting start to 1 makes the reload begin from the first page
        // instead of appending to the rows already shown.
        if (requestCode == 2 && resultCode == 5) {
            list.clear();
            start = 1;
            getData(map);
        }
    }

    @Override
    public void add_test_onc(View view) {

        // Only the parent's GID is forwarded, as route_Id. This method checks mapData but not its
        // GID, so a parent without GID passes a null route_Id.
        HashMap<String, Object> map1 = new HashMap<>();
        Intent intent = new Intent(CableListNewActivity.this,
                cls);
        intent.putExtra("name", beanName);
        if(mapData!=null){
            map1.put("route_Id",mapData.get("GID"));
            intent.putExtra("mapData", map1);
        }
        intent.putExtra("isUpdate",false);
        startActivityForResult(intent,2);
    }

    @Override
    public void getData(final HashMap<String, Object> map) {
        showDialog();
        new Thread() {

            public void run() {
                // Paging keys are written into the caller's map, so the same map carries start,
                // limit and route_Id into later calls. Each page asks for 20 rows.
                map.put("resLogicName",beanName);
                map.put("start", start);
                map.put("limit", "20");

                // The route filter is added only when the parent has a GID.
                if(mapData!=null&&mapData.get("GID")!=null) {
                    map.put("route_Id",mapData.get("GID"));
                }
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair(
                        "jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(
                        "rm!getCommonData.interface", params,
                        CableListNewActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message message = new Message();
                    // String.valueOf turns a null reply into the text "null". JSONObject rejects
                    // that text, so a failed request ends in the catch block as what 2 with
                    // 数据解析失败.
                    JSONObject object = new JSONObject(String.valueOf(result));
                    String info = object.getString("info");
                    // what 1 carries the raw "info" string for handler to show. what 2 carries the
                    // error text.
                    if (object.getString("result").equals("0")) {
                        message.what = 1;
                        message.obj = info;
                        handler.sendMessage(message);
                    } else {
                        message.what = 2;
                        message.obj = info;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e)
                {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = "数据解析失败";
                    handler.sendMessage(message);
                }
            }
        }.start();

    }

    /**
     * The row's map is sent as given. For a child list, a "tube" row also gets isFather "2" before
     * serialization.
     */
    @Override
    public void deleteData(final HashMap<String, Object> map, final int position) {
        dismissDialog();

        new Thread() {

            public void run() {

                if (isChild) {
                    if ("tube".equals(map.get("resLogicName"))) {
                        map.put("isFather", "2");
                    }
                }
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(
                        "jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(
                        "rm!deleteCommonData.interface", params,
                        CableListNewActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message message = new Message();
                    JSONObject object = new JSONObject(String.valueOf(result));
                    final String info = object.getString("info");
                    // Success sends the row position rather than the info text, so handler
                    // receives the index of the deleted row in what 3.
                    if (object.getString("result").equals("0")) {
                        message.what = 3;
                        message.obj = position;
                        handler.sendMessage(message);
                    } else {
                        runOnUiThread(() -> {
                            dismissDialog();
                            AssociationDeletionDialog.newInstance(info).setListener(() -> {
                                // The association request uses the deleted row's own map for the
                                // name and GID, not the parent record.
                                HashMap<String, Object> map1 = new HashMap<String, Object>();
                                map1.put("resType","optSect");
                                map1.put("resName",map.get(testview.list_sreach_name));
                                map1.put("gid",map.get("GID"));
                                map1.put("provinceCode", ApplicationValue.getUserCodeName());
                                map1.put("createBy",ApplicationValue.mUser);
                                applyAssociationDeletion(map1);

                            }).show(getFragmentManager());
                        });

                    }
                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
                }
            }
        }.start();
    }
}
