/*
 * Extends the supporting-point edit screen with a menu that opens its carried cable segments, and
 * sends the edited record to the server. save_onc reads the form into the inherited mapData.
 * saveData_hid then serializes mapData on a worker thread and posts it to the insert or update
 * interface, chosen by isUpdate. The outcome goes to the inherited mHandler as what 1 when result
 * is "0" and what 2 otherwise, with the message text in obj.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SupportingPointsInfoActivity extends ECodeActivity{
	@Override
	public void Custom_View() {
		super.Custom_View();
		// The menu needs a GID in mapData; a record without one only gets the 请先保存 toast, and
		// nothing opens.
		addMenu("承载缆段", -1, view -> {
	    	if(mapData == null || mapData.get("GID") == null){
				showToast("请先保存");	
	    		return;
	    	}

			// CarryCableSegmentListActivity receives this map under requestMap, with resType
			// supportingPoints and resName taken from supportPSubName.
			HashMap<String, Object> map = new HashMap<>();
			map.put("resLogicName", "cableRouteSubmit");
			map.put("resType", "supportingPoints");
			map.put("resName", mapData.get("supportPSubName"));
			map.put("resGid", mapData.get("GID"));

			Intent i = new Intent(this, CarryCableSegmentListActivity.class);
			i.putExtra("requestMap", map);
			startActivity(i);
	    });
	}

	/**
	 * 保存编辑提交数据
	 * @param view
	 */
	@Override
	public void save_onc(View view) {
		if(testview == null){
			return;
		}
		// Outside WQX mode, a true result from save_MapData ends the save before any request is
		// sent; in WQX mode that check is skipped.
		if(!isWQX){
			if(save_MapData()){
				return;
			}
		}
		// Custom_View_In_Id must run before saveData_hid so that the worker thread serializes the
		// values just edited.
		Custom_View_In_Id();//获得页面修改的值
		saveData_hid();
	}
	
	private void saveData_hid(){
		showDialog();

        Thread t = new Thread() {
        	
            @Override  
            public void run() {  
    			// In WQX mode the payload also carries onlyUpdateRfid set to "1".
    			if(isWQX){
    				mapData.put("onlyUpdateRfid", "1");
    			}

    			// An empty supportPointCode is filled from supportPSubName, so "" with a sub-name
    			// of "P1" is sent as "P1"; a missing key stays missing.
    			if (mapData.get("supportPointCode") != null && mapData.get("supportPointCode").toString().equals("")){
    				mapData.put("supportPointCode", mapData.get("supportPSubName"));
    			}

    			mapData.put("resLogicName", beanName);
				String params = gson.toJson(mapData);
				
				Log.d("ResultStr==>", params);
				String action;
				if(isUpdate){
					action = "rm!updateCommonData.interface";
				}else{
					action = "rm!insertCommonData.interface";
				}
				List<NameValuePair> list = new ArrayList<>();
				list.add(new BasicNameValuePair("jsonRequest", params));
				// The whole mapData is sent as one jsonRequest form value, and the call runs on
				// this worker thread rather than the UI thread.
				String ResultStr = new httpconnect().httpGetData(action, list, SupportingPointsInfoActivity.this);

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
					 // carrying info. A reply that is not valid JSON, or lacks these keys, posts
					 // what=2 数据解析失败.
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
