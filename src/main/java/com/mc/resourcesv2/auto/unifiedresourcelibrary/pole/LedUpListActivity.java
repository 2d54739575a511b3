/*
 * Lists LED-up records page by page and opens LedUpInfoActivity for an entry. getData builds the
 * request on a worker thread, calls rm!getCommonData.interface, and posts what 1 with the info
 * text on success, or what 2 with a message, to the inherited handler.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.os.Message;
import android.util.Log;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LedUpListActivity extends TestListActivity {
	/**
	 * Stays null unless set from outside, so the GID filter below is skipped by default.
	 */
	public HashMap<String, Object> mapData = null;
	
	@Override
	public void Custom_View() {
		Custom_Activity(LedUpInfoActivity.class);
	}
	
	@Override
	public void getData(final HashMap<String, Object> paramma) {
		showDialog();
		new Thread(){

				@Override
				public void run() {
					// Writes into the caller's map; the offset comes from the inherited start and
					// the page size is fixed at 20.
					paramma.put("resLogicName", beanName);
					paramma.put("start", start);
					paramma.put("limit", "20");
					if (mapData != null) {
						if (mapData.get("GID") != null) {
							paramma.put("GID", mapData.get("GID"));
						}
					}
					String ResultStr = gson.toJson(paramma);
					Log.d("ResultStr", ResultStr);
					ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
					parameters.add(new BasicNameValuePair("jsonRequest",ResultStr));
					String RecStr = new httpconnect().httpGetData("rm!getCommonData.interface", parameters,LedUpListActivity.this);
					Log.d("AddrList==>", "result==>" + RecStr);
					try {
						Message msg = new Message();
						// A null response becomes "null", fails to parse, and is reported as a
						// network error through what 2.
						JSONObject json = new JSONObject(String.valueOf(RecStr));
						String info = json.getString("info");
						if(json.getString("result").equals("0")){
							msg.what=1;
							msg.obj=info;
							handler.sendMessage(msg);
						}else{
							msg.what=2;
							msg.obj=info;
							handler.sendMessage(msg);
						}
					} catch (JSONException e) {
						handler.sendMessage(handler.obtainMessage(2, "网络异常"));
					}
					}
			
		}.start();
	}

}
