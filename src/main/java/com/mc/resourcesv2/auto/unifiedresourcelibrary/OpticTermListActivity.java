/*
 * Loads one page of records for the inherited list screen, optionally filtered by the parent
 * record passed in the mapData extra. Custom_View sets the detail screen for rows, reads mapData,
 * and then calls getData. getData builds the request and sends it as a jsonRequest form field on a
 * background thread. It then hands the outcome to the inherited handler as a Message.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OpticTermListActivity extends TestListActivity {

    public HashMap<String, Object> mapData = null;

    @Override
    public void Custom_View() {
        Custom_Activity(OpticTermInfoActivity.class);
        // Must be read before getData starts, because the worker thread reads mapData to add
        // moduleName_Id; without the extra it stays null and no filter is sent.
        mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
        image = beanName;
        getData(new HashMap<>());
    }

    @Override
    public void getData(final HashMap<String, Object> reuest_paramsMap) {
        showDialog();
        new Thread(){
            @Override
            public void run() {
                reuest_paramsMap.put("resLogicName", beanName);
                reuest_paramsMap.put("start", start);
                // The page size is fixed at 20 and sent as a string, while start comes from the
                // base class.
                reuest_paramsMap.put("limit", "20");
                if (mapData != null && mapData.get("GID") != null) {
                    reuest_paramsMap.put("moduleName_Id", mapData.get("GID"));
                }
                String ResultStr = gson.toJson(reuest_paramsMap);
                Log.d("ResultStr", ResultStr);

                ArrayList<BasicNameValuePair> requestDataList = new ArrayList<BasicNameValuePair>();
                requestDataList.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String url = "rm!getCommonData.interface";

                String result = new httpconnect().httpGetData(url, requestDataList,OpticTermListActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message message = new Message();
                    // A null result becomes the text "null", which is not a JSON object, so it
                    // lands in the catch branch as a what=2 message.
                    JSONObject json = new JSONObject(String.valueOf(result));
                    String info = json.getString("info");
                    String resultStr = json.getString("result");
                    // Only result "0" yields what=1; any other value yields what=2, with the
                    // server's info text as obj in both cases, and a missing key throws into the
                    // catch.
                    if (resultStr.equals("0")) {
                        message.what = 1;
                        message.obj = info;
                        handler.sendMessage(message);
                    } else {
                        message.what = 2;
                        message.obj = info;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    Log.e("AddrList==>", "invalid response", e);
                    Message message = new Message();
                    message.what = 2;
                    message.obj = "数据解析失败";
                    handler.sendMessage(message);
                }
            }
        }.start();
    }
}
