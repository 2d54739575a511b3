/*
 * Lists module records through TestListActivity, optionally limited to the parent passed as
 * "mapData". Custom_View registers ModuleInfoActivity as the detail screen and loads the first
 * page. getData sends paging and filter fields to the common query endpoint on a worker thread,
 * then reports to handler as message 1 or 2.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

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

public class ModuleListActivity extends TestListActivity{

	/**
	 * The parent record, or null when none was passed. When null, no shelf filter is sent.
	 */
	public HashMap<String,Object> mapData = null;

	@Override
	public void Custom_View() {
		Custom_Activity(ModuleInfoActivity.class);
		mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
		image =  beanName;
		HashMap<String,Object> valueMap = new HashMap<String,Object>();
		// The request map starts empty, and getData fills in every field it sends.
		getData(valueMap);
	}

	@Override
	public void getData(final HashMap<String, Object> map) {
		showDialog();
		new Thread(){
			public void run() {
				map.put("resLogicName",beanName);
				map.put("start",start);
				// Pages here hold 20 rows, while the LK list asks for 100.
				map.put("limit","20");
				if(mapData!=null){
					if(mapData.get("GID")!=null){
						// Modules are filtered only by the parent's GID as shelfName_Id. No device
						// type field is sent.
						map.put("shelfName_Id",mapData.get("GID"));
					}
				}
				String resultStr =gson.toJson(map);
				Log.d("ResultStr",resultStr);
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				param.add(new BasicNameValuePair("jsonRequest",resultStr));
				httpconnect conn = new httpconnect();
				String result = conn.httpGetData("rm!getCommonData.interface", param,ModuleListActivity.this);
				Log.d("AddrList==>","result==>"+result);
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(String.valueOf(result));
					String info = jsonObject.getString("info");
					String state = jsonObject.getString("result");
					// Result "0" posts what=1 and any other value posts what=2. JSON errors, or no
					// reply, post what=2 too.
					if(state.equals("0")){
						msg.what =1;
						msg.obj = info;
						handler.sendMessage(msg);
					}else{
						msg.what =2;
						msg.obj = info;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
				}
			}
		}.start();
	}
}
