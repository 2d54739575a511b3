/*
 * Lists wells 20 at a time and opens WellInfoActivity for an item. In select mode it queries
 * rm!getWellInPipe.interface, passing id_2 under the key named by selectid; otherwise it uses
 * rm!getCommonData.interface. An empty search value is dropped before sending. The outcome goes to
 * handler as what 1 with the info text when result is "0", and as what 2 otherwise.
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

public class WellListActivity extends TestListActivity {
	@Override
	public void Custom_View() {
		Custom_Activity(WellInfoActivity.class);
	}	
	
	@Override
	public void getData(final HashMap<String, Object> map) {
		showDialog();

        Thread t = new Thread() {  
            @Override  
            public void run() {
            	// An empty value under testview.list_sreach_name is removed so the JSON carries no
            	// empty filter; a null or non-empty value is left as it is.
            	if("".equals(map.get(testview.list_sreach_name))){
            		map.remove(testview.list_sreach_name);
            	}
            	// In select mode the key named by selectid gets id_2 as text, so an id_2 of 15 is
            	// sent as "15".
            	if (isSelect) {
            		map.put(selectid, id_2+ "");
				}

	           	map.put("resLogicName", beanName);
	           	// Unlike the tube and supporting-point lists, start is sent as text here, so an
	           	// offset of 40 becomes "40"; limit is "20".
	           	map.put("start", start+ "");
			 	map.put("limit", "20");
            	
			 	String params = gson.toJson(map);
				Log.d("ResultStr", params);
				String action;
				
				// The same map goes to either interface; only the action name changes with
				// isSelect.
				if (isSelect) //根据管道选井
					action = "rm!getWellInPipe.interface";
				else
					action = "rm!getCommonData.interface";
	            List<NameValuePair> list = new ArrayList<>();
	            list.add(new BasicNameValuePair("jsonRequest", params));
	          //连接网络
	           String result = new httpconnect().httpGetData(action, list, WellListActivity.this);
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
