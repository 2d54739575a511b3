/*
 * Paged list of Fangzhidian records, built on TestListActivity, whose entries open
 * FangzhidianInfoActivity. Insert and delete permissions are turned off and the add button is
 * hidden, while the map button is shown. When started with a parent record, each page request is
 * filtered by the parent's GID. Replies are parsed into what 1 with the info text or what 2 with
 * an error text for handler.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FangzhidianListActivity extends TestListActivity {

    /**
     * Parent record from the "mapData" extra. It stays null when none was passed, and then the
     * list is unfiltered.
     */
    public  HashMap<String,Object> mapData=null;

    @Override
    public void getJurisdiction(String json, boolean isSuit) {
        isViInsertButton = false;
        isViDeleteButton = false;
    }

    @Override
    public void Custom_View() {

        Custom_Activity(FangzhidianInfoActivity.class);
        mapData= (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
        map_button.setVisibility(View.VISIBLE);
        image = beanName;
    }

    @Override
    public void initPro(){
        super.initPro();
        // The add button is hidden after super.initPro(), so this setting is the last one applied.
        add_btn.setVisibility(View.GONE);
    }

    @Override
    public void getData(final HashMap<String, Object> map) {
        showDialog();
        new Thread() {

            public void run() {
                map.put("resLogicName",beanName);
                map.put("start", start);
                map.put("limit", "20");

                if(mapData!=null&&mapData.get("GID")!=null) {
                    // The parent filter is sent as "GID", while the cable list sends route_Id.
                    map.put("GID",mapData.get("GID"));
                }
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair(
                        "jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(
                        "rm!getCommonData.interface", params,
                        FangzhidianListActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message message = new Message();
                    // Only a null reply is reported as 网络异常. An empty string still reaches
                    // JSONObject and ends as 数据解析失败.
                    if (result == null) {
                        message.what = 2;
                        message.obj = "网络异常";
                        handler.sendMessage(message);
                        return;
                    }
                    JSONObject object = new JSONObject(result.toString());
                    String info = object.getString("info");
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
                    handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
                }
            }
        }.start();

    }
}
