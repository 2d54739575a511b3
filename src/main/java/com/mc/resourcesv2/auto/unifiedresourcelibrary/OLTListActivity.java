/*
 * Loads and deletes list rows by sending the caller's request map as JSON to a server on a
 * background thread and reporting the outcome to the inherited handler as a message. A null
 * response or an unparseable reply becomes code 2 with an error text. A reply whose result is "0"
 * becomes code 1 with the info text for loads, or code 3 with the row position for deletions. Any
 * other result becomes code 2 with the info text.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;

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

public class OLTListActivity extends TestListActivity {

	@Override
	public void Custom_View() {
		Custom_Activity(OLTInfoActivity.class);
	}
	@Override
	public void getData(final HashMap<String, Object> map) {
		showDialog();
		new Thread(){
			@Override
			public void run() {
				// The caller's map is changed in place, so it keeps these paging keys after the
				// call.
				map.put("resLogicName", beanName);
				map.put("start", start + "");
				// Each request asks for a page of 20 rows, starting at the inherited offset.
				map.put("limit", "20");
				String requestString = gson.toJson(map);
				Log.d("ResultStr", requestString);
				List<NameValuePair> parms = new ArrayList<NameValuePair>();
				parms.add(new BasicNameValuePair("jsonRequest", requestString));
				// The blocking network call runs on this worker thread, not the UI thread.
				String result = new httpconnect().httpGetData("data!getData.interface", parms, OLTListActivity.this);
				Log.d("AddrList==>", "result==>" + result);
				if (result == null) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
					return;
				}
				try {
					Message msg = new Message();
					JSONObject json = new JSONObject(result.toString());
					// getString throws JSONException when "info" or "result" is absent, so such
					// replies end in the parse-failure branch.
					String msgStr = json.getString("info");
					if (json.getString("result").equals("0")) {
						msg.what = 1;
						msg.obj = msgStr;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = msgStr;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
				}
			}
		}.start();
	}
	@Override
	public void deleteData(final HashMap<String, Object> map,final int position) {
		dismissDialog();
		new Thread(){
			@Override
			public void run() {
				if(isChild){
					// isFather is set to "2" only for child lists whose resLogicName is "tube";
					// other deletions send the map unchanged.
					if("tube".equals(map.get("resLogicName"))){
						map.put("isFather", "2");
					}
				}
				String requestString = gson.toJson(map);
				Log.d("ResultStr", requestString);
				List<NameValuePair> parms = new ArrayList<NameValuePair>();
				parms.add(new BasicNameValuePair("jsonRequest", requestString));
				String result = new httpconnect().httpGetData(ApplicationValue.URL_Delete_Universal_interface, parms, OLTListActivity.this);
				Log.d("AddrList==>", "result==>" + result);
				if (result == null) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
					return;
				}
				try {
					Message msg = new Message();
					JSONObject json = new JSONObject(result.toString());
					String msgStr = json.getString("info");
					if (json.getString("result").equals("0")) {
						msg.what = 3;
						// Success carries the boxed position here instead of the info text.
						msg.obj = position;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = msgStr;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
				}
			}
		}.start();
	}
}
