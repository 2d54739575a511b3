/*
 * Handles the form for pipe-segment records on the shared TestActivity form and adds no views of
 * its own. save_onc checks testview and, unless isWQX is set, save_MapData, then calls
 * Custom_View_In_Id and saveData_hid. saveData_hid posts mapData as JSON to the insert or update
 * endpoint on a worker thread. Outcomes reach the inherited mHandler as what 1 or 2.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PipeSegmentInfoActivity extends TestActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();
    }

    @Override
    public void save_onc(View v) {
        if (testview == null) return;
        if (!isWQX) {
            if (save_MapData()) {
                return;
            }
        }
        Custom_View_In_Id();
        saveData_hid();
    }

    private void saveData_hid() {
        // The progress dialog is shown on the UI thread before the worker starts, so it is visible
        // while the request is in flight.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                if (isWQX) {
                    // isWQX adds onlyUpdateRfid=1 to the same mapData; resLogicName is set to
                    // beanName in every case before serialising.
                    mapData.put("onlyUpdateRfid", "1");
                }
                mapData.put("resLogicName", beanName);
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr);
                String url;
                // isUpdate selects the update endpoint, otherwise insert; either way the JSON
                // travels in a single jsonRequest parameter.
                if (isUpdate) {
                    url = "rm!updateCommonData.interface";
                } else {
                    url = "rm!insertCommonData.interface";
                }
                List<NameValuePair> pairs = new ArrayList<>();
                pairs.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String Resultstr = new httpconnect().httpGetData(url, pairs, PipeSegmentInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + Resultstr);
                // A null or empty response, or unparsable JSON, posts what 2; "result" "0" posts
                // what 1, other values what 2, both with "info".
                if (Resultstr != null && !"".equals(Resultstr)) {
                    try {
                        Message msg = new Message();
                        JSONObject json = new JSONObject(Resultstr.toString());
                        String msgs = json.getString("info");
                        String return_result = json.getString("result");
                        if (return_result.equals("0")) {
                            msg.what = 1;
                            msg.obj = msgs;
                            mHandler.sendMessage(msg);
                        } else {
                            msg.what = 2;
                            msg.obj = msgs;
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
}
