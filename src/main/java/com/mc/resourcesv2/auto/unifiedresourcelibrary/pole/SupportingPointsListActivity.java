/*
 * Lists supporting-point records page by page and opens SupportingPointsInfoActivity for an item
 * through Custom_Activity. getData runs on a worker thread and adds the logic name, paging fields
 * and an optional GID filter to the caller's query map. It then posts the map to
 * rm!getCommonData.interface. The outcome goes to the inherited handler as what 1 with the info
 * text when result is "0", and as what 2 otherwise.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.os.Message;
import android.util.Log;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SupportingPointsListActivity extends TestListActivity {
	@Override
	public void Custom_View() {
		Custom_Activity(SupportingPointsInfoActivity.class);
	}
	
	/**
	 * getData adds this map's GID to the query only when the map is set and holds a GID.
	 */
	public HashMap<String, Object> mapData = null;
	@Override
	public void getData(final HashMap<String, Object> map) {
		showDialog();

        Thread t = new Thread() {  
            @Override  
            public void run() {
            	// The caller's map is modified in place: resLogicName, start and limit are
            	// overwritten on each call, the page size is fixed at 20, and start comes from the
            	// inherited paging offset.
            	map.put("resLogicName", beanName);
           	 	map.put("start", start);
			 	map.put("limit", "20");
			 	if(mapData != null && mapData.get("GID") != null){
			 		map.put("GID", mapData.get("GID"));
			 	}
				
				// Gson serializes every key in the map, including filters the caller put there,
				// into the single jsonRequest value.
				String params = gson.toJson(map);				
				Log.d("ResultStr", params);
	            List<NameValuePair> list = new ArrayList<>();
	            list.add(new BasicNameValuePair("jsonRequest", params));
	          //连接网络
	           String result = new httpconnect().httpGetData("rm!getCommonData.interface", list, SupportingPointsListActivity.this);
				Log.d("AddrList==>", "result==>"+ result);
	           // A null or empty reply posts what 2 to handler.
	           if(result == null || "".equals(result)){
	           		handler.sendMessage(handler.obtainMessage(2, "网络异常"));
	           		return;
	           }
	           
				try {
					 Message msg = new Message();
					 JSONObject jsonData = new JSONObject(result.toString());
					 String info = jsonData.getString("info");
					 // A result of "0" posts what=1 and any other result posts what=2, both
					 // carrying info. A JSON error posts what=2 too.
					 if(jsonData.getString("result").equals("0")){
						msg.what = 1;
						msg.obj = info;
					    handler.sendMessage(msg);
					 }else{
						msg.what = 2;
						msg.obj = info;
					    handler.sendMessage(msg);
					 }
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
				}
            }  
        };  
        t.start(); 
	}
}
