/*
 * Edit screen for a well record. Custom_View copies wellSubName into the sub-name field after the
 * inherited form is built. save_onc runs the save_MapData check outside WQX mode and reads the
 * form. saveData_hid then posts mapData from a worker thread to the insert or update interface,
 * reporting to mHandler as what 1 when result is "0" and what 2 otherwise.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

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

public class WellInfoActivity extends ECodeActivity{
	@Override
	public void Custom_View() {
		super.Custom_View();
		// Each check guards a null: with no record, no sub-name field, or no stored wellSubName,
		// the field stays as the superclass built it.
		if(mapData != null && sub_name_edit != null && mapData.get("wellSubName") != null){
			sub_name_edit.setText(mapData.get("wellSubName").toString());
		}
	}

	@Override
	public void save_onc(View view) {
		if(testview == null){
			return;
		}
		// Outside WQX mode, a true result from save_MapData ends the save before the form is read
		// or sent.
		if(!isWQX){
			if(save_MapData()){
				return;
			}
		}
		// The form must be read into mapData before saveData_hid starts the thread that serializes
		// it.
		Custom_View_In_Id();
		saveData_hid();
	}
	
	private void saveData_hid() {
		showDialog();

		Thread t = new Thread() {  
			@Override  
			public void run() {
				// In WQX mode the payload also carries onlyUpdateRfid set to "1".
				if(isWQX){
					mapData.put("onlyUpdateRfid", "1");
				}

				mapData.put("resLogicName", beanName);

				// An empty wellCode takes the sub-name, so wellCode "" with wellSubName "W-01" is
				// sent as "W-01"; a missing wellCode is left out.
				if (mapData.get("wellCode") != null && mapData.get("wellCode").toString().equals("")){
					mapData.put("wellCode", mapData.get("wellSubName"));
				}

				String params = gson.toJson(mapData);

				Log.d("ResultStr==>", params);
				String action;
				// isUpdate alone decides between the update and the insert interface; both receive
				// the same payload shape.
				if(isUpdate){
					action = "rm!updateCommonData.interface";
				}else{
					action = "rm!insertCommonData.interface";
				}
				List<NameValuePair> list = new ArrayList<>();
				list.add(new BasicNameValuePair("jsonRequest", params));
				String ResultStr = new httpconnect().httpGetData(action, list, WellInfoActivity.this);

				Log.d("<==ResultStr", testview.insert_name+ ResultStr);
				// A null or empty reply posts what 2 to mHandler.
				if(ResultStr == null || "".equals(ResultStr)){
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
					return;
				}

				try {
					Message msg = new Message();
					JSONObject jsonData = new JSONObject(ResultStr.toString());
					String info = jsonData.getString("info");
					// A result of "0" posts what=1 and any other result posts what=2, both
					// carrying info. A JSON error posts what=2 too.
					if(jsonData.getString("result").equals("0")){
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
			}  
		};  
		t.start();
	}
}
