/*
 * Detail screen for one generator record. Custom_View prefills the name on a new record and adds
 * two menus that open GeneratorSubActivity for the record's 所属设备 or 下属设备. getJurisdiction keeps
 * the insert and delete buttons hidden. save_onc checks the form, then saveData_hid posts mapData
 * as JSON to the insert or update endpoint on a background thread and reports to mHandler.
 * onActivityResult copies values returned by child screens into mapData or into the lat and lon
 * fields.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneratorInfoActivity extends ECodeActivity {

	@Override
	public void Custom_View() {
		super.Custom_View();
		// Only a new record gets the prefill: an areaname in the incoming mapData becomes the
		// generatorName field. An edited record's own name is left as it is.
		if(!isUpdate){
			if(mapData != null && mapData.get("areaname") != null){
				editMap.get("generatorName").setText(mapData.get("areaname").toString());
			}
		}

		addMenu("所属设备", -1, v -> {
			// A GID in mapData is required before the child list opens, so a record without one
			// only shows a toast. The whole mapData, GID included, is passed on, and the type
			// extra tells the child which relation to show.
			if(this.mapData == null || this.mapData.get("GID") == null){
				Toast.makeText(this, "请先保存",Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(this, GeneratorSubActivity.class);
			intent.putExtra("mapData", this.mapData);
			intent.putExtra("type", "所属设备");
			startActivity(intent);
		});
		addMenu("下属设备", -1, v -> {
			if(this.mapData == null || this.mapData.get("GID") == null){
				Toast.makeText(this, "请先保存",Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(this, GeneratorSubActivity.class);
			intent.putExtra("mapData", this.mapData);
			intent.putExtra("type", "下属设备");
			startActivity(intent);
		});
	}

	/** 详情界面不显示新增和删除按钮 */
	@Override
	public void getJurisdiction (String uid , boolean isLast_level){
		// Both arguments are ignored; the two flags are cleared whatever uid and level are passed.
		isViDeleteButton = false;
		isViInsertButton = false;
	}

	@Override
	public void save_onc(View view) {
		if(testview == null){
			return;
		}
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
				if(isUpdate){
					url = "rm!updateCommonData.interface";
				}else{
					url = "rm!insertCommonData.interface";
				}
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("jsonRequest",str));
				httpconnect hc = new httpconnect();
				String ResultStr = hc.httpGetData(url, nameValuePairs, GeneratorInfoActivity.this);
				Log.d("<==ResultStr",testview.insert_name + ResultStr);	
				// A null or empty reply, or one that fails to parse, posts a failure message to mHandler.
				if(ResultStr!=null && !"".equals(ResultStr)){
					try {
						Message msg = new Message();
						JSONObject interface_info = new JSONObject(ResultStr.toString());
						String info = interface_info.getString("info");
						String result = interface_info.getString("result");
						// A result other than "0" shows the server's info. A parse failure and an
						// empty reply both fall back to the same fixed message.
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
						mHandler.sendMessage(mHandler.obtainMessage(2, "保存失败"));
						
					}
				}else{
					mHandler.sendMessage(mHandler.obtainMessage(2, "保存失败"));
				}
			}
		}.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 22 returns a menFX string that replaces the stored value. Request 11 returns a
		// map whose lat and lon fill the form only when stationName, lat and lon are all present.
		if (requestCode == 22 && data != null) {
			this.mapData.remove("menFX");
			String menFX = data.getStringExtra("menFX");
			this.mapData.put("menFX", menFX);
		}else if(requestCode == 11 && data != null){
			HashMap<String,Object> dataMap = (HashMap<String, Object>) data.getSerializableExtra("mapData");
			if(dataMap != null && dataMap.get("stationName") != null && dataMap.get("lat") != null && dataMap.get("lon") != null){
				editMap.get("lat").setText(dataMap.get("lat").toString());
				editMap.get("lon").setText(dataMap.get("lon").toString());
			}
		}
	}
}
