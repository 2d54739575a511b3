/*
 * Detail screen for a Fangzhidian record, built on ECodeActivity. It adds two menu entries that
 * open FangzhidianSubActivity with a type label, and a third that starts map navigation from the
 * record's lat and lon. Each entry needs a saved record with GID. getJurisdiction always hides
 * insert and delete. Saving checks the name and then posts to the insert or update endpoint as the
 * cable detail screen does, except that every failure reaches mHandler as what 2.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.MapUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FangzhidianInfoActivity extends ECodeActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();
        // The type string must match exactly what FangzhidianSubActivity compares against, because
        // it decides which views that screen hides.
        addMenu("所属设备", -1, view -> {
            if(mapData!=null&&mapData.get("GID")!=null) {
                Intent intent = new Intent(FangzhidianInfoActivity.this, FangzhidianSubActivity.class);
                intent.putExtra("mapData", mapData);
                intent.putExtra("type","所属设备");
                startActivity(intent);
            }else{
                Toast.makeText(FangzhidianInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        addMenu("下属设备", -1, view -> {
            if(mapData!=null&&mapData.get("GID")!=null) {
                Intent intent = new Intent(FangzhidianInfoActivity.this, FangzhidianSubActivity.class);
                intent.putExtra("mapData", mapData);
                intent.putExtra("type","下属设备");
                startActivity(intent);
            }else{
                Toast.makeText(FangzhidianInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        addMenu("导航", -1, view -> {
            if(mapData!=null&&mapData.get("GID")!=null) {
                // Both coordinates must be non-null and non-empty. They then go through
                // StrUtils.getStr and Double.parseDouble, so non-numeric text throws
                // NumberFormatException instead of showing the toast.
                if(mapData.get("lat")!=null&&mapData.get("lon")!=null&&!"".equals(mapData.get("lat"))&&!"".equals(mapData.get("lon"))){
                    double latitude = Double.parseDouble(StrUtils.getStr(mapData.get("lat")));
                    double longitude = Double.parseDouble(StrUtils.getStr(mapData.get("lon")));
                    MapUtils mapUtils = new MapUtils(latitude, longitude);
                    mapUtils.openMap(FangzhidianInfoActivity.this);
                }else{
                    Toast.makeText(FangzhidianInfoActivity.this, "经纬度为空，无法导航", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(FangzhidianInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both arguments are ignored, and insert and delete buttons are turned off every time this
     * runs.
     */
    @Override
    public void getJurisdiction(String json, boolean isSuit) {
        isViInsertButton = false;
        isViDeleteButton = false;
    }

    @Override
    public void save_onc(View view) {
        if(!isWQX) {
            if (save_MapData()) {
                return;
            }
        }
        // The name check runs after save_MapData. It blocks only when the title key maps to
        // exactly "": a value of "" shows the toast and sends nothing, while a null value passes.
        if(testview!=null&&testview.list_item_title_name!=null&&mapData.get(testview.list_item_title_name)!=null&&mapData.get(testview.list_item_title_name).toString().equals("")){
            Toast.makeText(this, "请填写名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Custom_View_In_Id();
        saveData_hid();
    }


    /**
     * 保存数据
     */
    private void saveData_hid() {
        // Only mHandler messages 1 and 2 follow this dialog. An empty response or invalid JSON
        // sends what 2.
        showDialog();
        new Thread() {

            public void run() {
                // With isWQX set, mapData also gets onlyUpdateRfid "1", and the flag stays in
                // mapData afterwards.
                if(isWQX) {
                    mapData.put("onlyUpdateRfid","1");
                }
                mapData.put("resLogicName",beanName);
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr);
                String uriAPI = "rm!insertCommonData.interface";
                // isUpdate picks updateCommonData over insertCommonData, and both get the same
                // jsonRequest.
                if (isUpdate) {
                    uriAPI = "rm!updateCommonData.interface";
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(
                        "jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(uriAPI, params, FangzhidianInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + result);
                if (result != null && !"".equals(result)) {
                    try {
                        Message message = new Message();
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String info = jsonObject.getString("info");
                        // Result "0" sends what 1 with the server's info, and anything else sends
                        // what 2 with the same info field.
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
                        mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                    }
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

}
