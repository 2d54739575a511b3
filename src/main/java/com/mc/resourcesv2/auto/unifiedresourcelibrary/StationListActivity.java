/*
 * Paged station list whose rows open StationInfoActivity. It reads an optional parent mapData from
 * the intent. When that map has a GID, every query is narrowed to that GID. The add button is
 * hidden and the map button shown. getData fetches 20 rows from the current start on a background
 * thread and reports to handler as what = 1 or what = 2.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;
import android.view.View;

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

public class StationListActivity extends TestListActivity {
	/**
	 * The parent record from the intent, or null when the intent carries none, in which case
	 * queries are not narrowed.
	 */
	public HashMap<String, Object> mapData = null;
	
	@Override
	public void getJurisdiction(String jurisdiction, boolean isShow) {
		isViInsertButton = false;
		isViDeleteButton = false;
	}
	
	@Override
	public void Custom_View() {
		Custom_Activity(StationInfoActivity.class);
		mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
		image = beanName;
		map_button.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void initPro() {
		super.initPro();
		// Hidden after super.initPro so this overrides whatever visibility the base class set.
		add_btn.setVisibility(View.GONE);
	}
	
	
	@Override
	public void getData(HashMap<String, Object> map) {
		showDialog();
		new Thread() {

			@Override
			public void run() {
				// These keys are written into the caller's map, so they remain there for later
				// calls with the same map.
				map.put("resLogicName", beanName);
				map.put("start", start);
				map.put("limit", "20");
				// The GID filter is added only when a parent record with a GID was passed in.
				if (mapData != null && mapData.get("GID") != null) {
					map.put("GID", mapData.get("GID"));
				}
				String resultStr = gson.toJson(map);
				Log.d("ResultStr", resultStr);
				Log.d("UID", ApplicationValue.UID);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
				nameValuePair.add(new BasicNameValuePair("jsonRequest", resultStr));
				String urlStr = "rm!getCommonData.interface";
				httpconnect http = new httpconnect();
				resultStr = http.httpGetData(urlStr, nameValuePair, StationListActivity.this);
				Log.d("AddrList==>", "result==>" + resultStr);
				try {
					Message mesg = new Message();
					JSONObject jsonObject = new JSONObject(String.valueOf(resultStr));
					String info = jsonObject.getString("info");
					String result = jsonObject.getString("result");
					// result "0" is sent to the handler as what = 1; any other value as what = 2.
					// Malformed JSON, or no reply (read as the text "null"), is sent as what = 2.
					if (result.equals("0")) {
						mesg.what = 1;
						mesg.obj = info;
						handler.sendMessage(mesg);
					} else {
						mesg.what = 2;
						mesg.obj = info;
						handler.sendMessage(mesg);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
				}
			}
		}.start();
	}
}
