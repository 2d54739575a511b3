/*
 * Shows a paged list of records of the type named by beanName. Custom_View registers
 * RouteInfoNewActivity as the detail screen and CableListNewActivity as a second target. getData
 * fetches 20 rows per request from the generic query interface on a background thread. It posts
 * what 1 with the info text when result is "0", and what 2 otherwise.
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

public class RouteListNewActivity extends TestListActivity{
	
	@Override
	public void Custom_View() {
		Custom_Activity(RouteInfoNewActivity.class);
		Custom_Activity1(CableListNewActivity.class);
		image=beanName;
	}

	@Override
	public void getData(final HashMap<String, Object> map) {
		showDialog();
		new Thread(){
			public void run() {
				map.put("resLogicName", beanName);
				// start is put into the map without conversion to a string, unlike the RFID list.
				map.put("start", start);
				map.put("limit", "20");
				String jsonRequest = gson.toJson(map);
				Log.d("ResultStr", jsonRequest);
				List<NameValuePair> parmas = new ArrayList<NameValuePair>();
				parmas.add(new BasicNameValuePair("jsonRequest", jsonRequest));
				httpconnect httpconnect=new httpconnect();
				String ResultStr = httpconnect.httpGetData("rm!getCommonData.interface", parmas, RouteListNewActivity.this);
				Log.d("AddrList==>", "result==>"+ResultStr);
				try {
					Message message = new Message();
					// A null reply becomes the text "null", which fails to parse, so a failed
					// request ends in the network-error message.
					JSONObject jsonObject1 = new JSONObject(String.valueOf(ResultStr));
					String returnmessage = jsonObject1.getString("info");
					String returnCode = jsonObject1.getString("result");
					if(returnCode.equals("0")){
						message.what = 1;
						message.obj = returnmessage;
						handler.sendMessage(message);
					}else{
						message.what = 2;
						message.obj = returnmessage;
						handler.sendMessage(message);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
				}
			}
			
		}.start();
	}


}
