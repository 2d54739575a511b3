/*
 * Saves a route record from the TestActivity form through the generic insert and update
 * interfaces. save_onc fills and checks mapData with save_MapData unless isWQX is set, calls
 * Custom_View_In_Id, and then runs saveData_hid. saveData_hid sends mapData as JSON on a
 * background thread and posts to mHandler. It posts what 1 on result "0", and what 2 carrying the
 * server text, a parse-failure text or a network-error text otherwise.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteInfoNewActivity extends TestActivity{
	@Override
	public void Custom_View() {
		super.Custom_View();
	}
	
	@Override
	public void save_onc(View v) {
		if(testview==null){
			return;
		}
		if(!isWQX){ //判断是否需要赋值  isWQX 值为true时不赋值
			// A true return from save_MapData stops the save here, before any dialog or request.
			if(save_MapData()){
				return;
			}
		}
		Custom_View_In_Id();
		saveData_hid();
	}
	
	private void saveData_hid(){
				showDialog();
				new Thread(){
					public void run() {
						// In isWQX mode the form is not read back into mapData, and the request
						// instead carries onlyUpdateRfid=1.
						if(isWQX){
							mapData.put("onlyUpdateRfid", "1");
						}
						// The logical name comes from beanName, so the record type saved is the
						// one the screen was opened with.
						mapData.put("resLogicName", beanName);
						String jsonRequest = gson.toJson(mapData);
						Log.d("ResultStr==>", jsonRequest);
						String url = "";
						if(isUpdate){
							url = "rm!updateCommonData.interface";
						}else{
							url = "rm!insertCommonData.interface";
						}
						List<NameValuePair> parmas = new ArrayList<NameValuePair>();
						parmas.add(new BasicNameValuePair("jsonRequest", jsonRequest));
						httpconnect httpconnect=new httpconnect();
						String ResultStr = httpconnect.httpGetData(url, parmas, RouteInfoNewActivity.this);
						Log.d("<==ResultStr", testview.insert_name+ResultStr);
						// A null or empty reply posts what 2.
						if(ResultStr!=null&&!"".equals(ResultStr)){
							try {
								Message message = new Message();
								// A reply that is not JSON, or that lacks "info" or "result",
								// throws and posts the parse-failure text.
								JSONObject jsonObject1=new JSONObject(ResultStr.toString());
								String returnmessage = jsonObject1.getString("info");
								String returnCode = jsonObject1.getString("result");
								if(returnCode.equals("0")){
									message.what = 1;
									message.obj = returnmessage;
									mHandler.sendMessage(message);
								}else{
									message.what = 2;
									message.obj = returnmessage;
									mHandler.sendMessage(message);
								}
							} catch (JSONException e) {
								mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
							}
						} else {
							mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
						}
					}
					
				}.start();
	}
}
