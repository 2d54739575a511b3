/*
 * Edit screen for a tube record that serves both parent tubes and child tubes, with isChild
 * choosing the variant. customPro removes one form row depending on the variant. Custom_View adds
 * the carried cable segment menu and, for parent tubes only, a btn_zk button that lists this
 * tube's child tubes. save_onc reads the form, and saveData_hid sends mapData from a worker thread
 * to the insert or update interface, posting the outcome to mHandler.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TubeInfoActivity extends TestActivity{
	@Override
	public void customPro(TestViewInfo testview) {
		// A parent tube drops the 所属父管孔 row and a child tube drops the 所属管道段 row; only the first
		// row with that label goes, and nothing changes when none matches.
		if(!isChild){
			int targetPosition = -1;
			// The loop only records the index and breaks, so remove runs once, after iteration,
			// and never shifts indexes while the list is being scanned.
			for (int i=0;i<testview.view.size();i++) {
				if("所属父管孔".equals(testview.view.get(i).tv1_Text)){
					targetPosition = i;
					break;
				}
			}

			if(targetPosition >=0){
				testview.view.remove(targetPosition);
			}
		}else{
			int targetPosition = -1;
			for (int i=0;i<testview.view.size();i++) {
				if("所属管道段".equals(testview.view.get(i).tv1_Text)){
					targetPosition = i;
					break;
				}
			}

			if(targetPosition >=0){
				testview.view.remove(targetPosition);
			}
		}
	}

	@Override
	public void Custom_View() {
		super.Custom_View();
		//markStoneP
		if(mapData != null && editMap.get("ssmarkStoneP") != null && mapData.get("markStonePName") != null){
			editMap.get("ssmarkStoneP").setText(mapData.get("markStonePName").toString());
		}

		addMenu("承载缆段", -1, view -> {
			// Without a GID in mapData the menu only shows 请先保存.
			if(mapData == null || mapData.get("GID") == null){
				showToast("请先保存");
				return;
			}

			HashMap<String, Object> map = new HashMap<>();
			map.put("resLogicName", "cableRouteSubmit");
			map.put("resType", "tube");
			map.put("resName", mapData.get("tubeName"));
			map.put("resGid", mapData.get("GID"));
			// A child tube adds isFather "2" to the request, the same value saveData_hid writes
			// into a child record.
			if(isChild){
				map.put("isFather", "2");
			}

			Intent i = new Intent(this, CarryCableSegmentListActivity.class);
			i.putExtra("requestMap", map);
			startActivity(i);
		});

		// btn_zk is hidden for child tubes. For a parent it opens TubeListActivity in child mode,
		// with a selectMap of fatherPore_Id set to this tube's GID and isFather "2".
		if(isChild){
			findViewById(R.id.btn_zk).setVisibility(View.GONE);
		}else{
			findViewById(R.id.btn_zk).setVisibility(View.VISIBLE);

			findViewById(R.id.btn_zk).setOnClickListener(view -> {
				if(mapData == null || mapData.get("GID") == null){
					showToast("请先保存");
					return;
				}

				HashMap<String, Object> map = new HashMap<>();
				map.put("fatherPore_Id", mapData.get("GID"));
				map.put("isFather", "2");
				Intent i = new Intent(this, TubeListActivity.class);
				i.putExtra("name", "tube");
				i.putExtra("isChild", true);
				i.putExtra("isSelectMap", true);
				i.putExtra("selectMap", map);
				startActivity(i);
			});
		}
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

		// Here the boolean from save_MapData does not stop the save; once testview exists, the
		// form is always read and sent.
		save_MapData();
		Custom_View_In_Id();//获得页面修改的值
		saveData_hid();
	}
	
	private void saveData_hid(){
		showDialog();

		Thread t = new Thread() {  
			@Override
			public void run() {
				org.json.JSONObject jsonData = null;
				if(isWQX){
					mapData.put("onlyUpdateRfid", "1");
				}

				// An empty markStoneCode is replaced by markName; a missing key stays missing.
				if (mapData.get("markStoneCode") != null && mapData.get("markStoneCode").toString().equals("")){
					mapData.put("markStoneCode", mapData.get("markName"));
				}

				// Child records are saved with isFather "2" on every save, insert or update.
				if(isChild){
					mapData.put("isFather", "2");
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
				String ResultStr = new httpconnect().httpGetData(action, list, TubeInfoActivity.this);

				Log.d("<==ResultStr", testview.insert_name+ ResultStr);

				try {
					Message msg = new Message();
					// String.valueOf turns a null reply into the text "null". The JSONObject
					// constructor rejects that text, as it does an empty reply, so both end in the
					// catch branch.
					jsonData = new org.json.JSONObject(String.valueOf(ResultStr));
					String info = jsonData.getString("info");
					// A result of "0" posts what=1 and any other result posts what=2, both
					// carrying info. A JSON error, or no reply, posts what=2 too.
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
					// On this screen a parse failure is reported with 网络异常, the text the other
					// screens use for an empty reply.
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
				}

			}  
		};  
		t.start();  
	}
}
