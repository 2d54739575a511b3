/*
 * Lists resources of the inherited beanName type, optionally tied to a parent record passed in as
 * mapData. Custom_View registers GLJTInfoActivity as the detail screen and reads the parent from
 * the intent. getData then fetches one page on a background thread from
 * rm!getCommonData.interface. It hands the reply's info to the inherited handler as what 1 on
 * success, or what 2 otherwise.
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

public class GLJTListActivity extends TestListActivity {

	public HashMap<String, Object> mapData = null;

	@Override
	public void Custom_View() {
		Custom_Activity(GLJTInfoActivity.class);
		mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
		image = beanName;
		map_button.setVisibility(View.VISIBLE);
	}
	@Override
	public void getData(final HashMap<String, Object> map) {
		showDialog();
		new Thread(){
			@Override
			public void run() {
				map.put("resLogicName", beanName);
				map.put("start", start);
				// The page size goes out as the string "20", while start comes from the inherited
				// paging counter.
				map.put("limit", "20");
				// The parent's GID is sent only when the intent carried a mapData that holds one;
				// otherwise the query goes out without it.
				if(mapData != null && mapData.get("GID") != null){
					map.put("GID", mapData.get("GID"));
				}
				String str = gson.toJson(map);
				Log.d("ResultStr", str);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("jsonRequest",str));
				httpconnect hc = new httpconnect();
				String ResultStr = hc.httpGetData("rm!getCommonData.interface", nameValuePairs, GLJTListActivity.this);
				Log.d("AddrList==>","result==>"+ResultStr);	
				try {
					Message msg = new Message();
					// String.valueOf turns a null reply into the text "null", which JSONObject
					// rejects. A failed request therefore also ends in the parse-failure message.
					JSONObject interface_info = new JSONObject(String.valueOf(ResultStr));
					String info = interface_info.getString("info");
					String result = interface_info.getString("result");
					if(result.equals("0")){
						msg.what = 1;
						msg.obj = info;
						handler.sendMessage(msg);
					}else{
						msg.what = 2;
						msg.obj = info;
						handler.sendMessage(msg);
					}
				} catch (JSONException e2) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = "数据解析失败";
					handler.sendMessage(msg);
				}
			}
		}.start();
	}
}
