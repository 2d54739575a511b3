/*
 * Saves the record being edited on this detail screen. save_onc checks the inherited form state,
 * then saveData_hid sends the inherited mapData as JSON from a background thread to the insert or
 * update endpoint. The outcome goes to mHandler as what 1 with the reply's info on success, or
 * what 2 with a message otherwise.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GLJTInfoActivity extends ECodeActivity {

	@Override
	public void Custom_View() {
		super.Custom_View();

	}

	@Override
	public void save_onc(View view) {
		if(testview == null){
			return;
		}
		// When isWQX is false, a true return from save_MapData ends the save here. When isWQX is
		// true this step is skipped, and saveData_hid adds the onlyUpdateRfid flag instead.
		if(!isWQX){
			if(save_MapData()){
				return ;
			}
		}
		Custom_View_In_Id();
		saveData_hid();

	}


	private void saveData_hid(){
		showDialog();
		new Thread(){
			@Override
			public void run() {
				if(isWQX){
					mapData.put("onlyUpdateRfid", "1");
				}
				mapData.put("resLogicName", beanName);
				String str = gson.toJson(mapData);
				Log.d("ResultStr==>", str);
				String url = "";
				// isUpdate only chooses between the update and insert endpoints; the same
				// jsonRequest body goes to either.
				if(isUpdate){
					url = "rm!updateCommonData.interface";
				}else{
					url = "rm!insertCommonData.interface";
				}
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("jsonRequest",str));
				httpconnect hc = new httpconnect();
				String ResultStr = hc.httpGetData(url, nameValuePairs, GLJTInfoActivity.this);
				Log.d("<==ResultStr",testview.insert_name + ResultStr);	
				// A null or empty reply, or one that fails to parse, posts what 2.
				if(ResultStr!=null && !"".equals(ResultStr)){
					try {
						Message msg = new Message();
						JSONObject interface_info = new JSONObject(ResultStr.toString());
						String info = interface_info.getString("info");
						String result = interface_info.getString("result");
						// Only a result of exactly "0" counts as success. A missing info or result
						// key makes getString throw, which lands in the catch.
						if(result.equals("0")){
							msg.what = 1;
							msg.obj = info;
							mHandler.sendMessage(msg);
						}else{
							msg.what = 2;
							msg.obj = info;
							mHandler.sendMessage(msg);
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
