/*
 * Detail and edit screen for an "LK" record, built on ECodeActivity. Custom_View adds a button
 * that opens the module list for this record. save_onc posts the record as JSON on a background
 * thread. The outcome goes to mHandler as message 1 with the server's info text, or as message 2
 * with an error text.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LKInfoActivity extends ECodeActivity {
	
	@Override
	public void Custom_View() {
		super.Custom_View();
		findViewById(R.id.btn_mk).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_mk).setOnClickListener(v -> {
			// Modules are tied to the record's GID, so a record without one gets a "save first"
			// toast instead of navigation.
			if (mapData == null || mapData.get("GID") == null) {
				 Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent1 = new Intent(this, ModuleListActivity.class);
			intent1.putExtra("name", "module");
			intent1.putExtra("mapData", mapData);
			startActivity(intent1);
		});
	}

	@Override
	public void save_onc(View view) {
		// When isWQX is false, save_MapData() returning true stops the save. When isWQX is true,
		// that step is skipped entirely.
		if(testview==null){
			return;
		}if(isWQX!=true){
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
			@Override
			public void run() {
				// In isWQX mode the same insert or update request also carries onlyUpdateRfid=1.
				if(isWQX){
					mapData.put("onlyUpdateRfid", "1");
				}
				// beanName overwrites any resLogicName already in the record before it is
				// serialized.
				mapData.put("resLogicName",beanName);
				String resultStr =gson.toJson(mapData);
				Log.d("ResultStr==>",resultStr);
				// isUpdate alone picks the endpoint: update for an existing record, insert
				// otherwise.
				String url = isUpdate?"rm!updateCommonData.interface" :"rm!insertCommonData.interface";
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				// The whole record travels as one "jsonRequest" form parameter.
				param.add(new BasicNameValuePair("jsonRequest",resultStr));
				httpconnect conn = new httpconnect();
				String result = conn.httpGetData(url, param,LKInfoActivity.this);
				Log.d("<==ResultStr",testview.insert_name+result);
				// A null or empty reply ends the thread after posting what 2 to mHandler.
				if(result==null||"".equals(result)){
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
					return;
				}
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(result.toString());
					// A reply missing "info" or "result" throws here and is handled by the catch
					// below.
					String info = jsonObject.getString("info");
					String state = jsonObject.getString("result");
					// Result "0" posts what=1 and any other value posts what=2, both carrying
					// info. Unparseable JSON posts what=2 with a failure message.
					if(state.equals("0")){
						msg.what =1;
						msg.obj = info;
						mHandler.sendMessage(msg);
					}else{
						msg.what =2;
						msg.obj = info;
						mHandler.sendMessage(msg);
					}
				} catch (JSONException e) {
					Message errMsg = new Message();
					errMsg.what =2;
					errMsg.obj = "保存失败";
					mHandler.sendMessage(errMsg);
				}
			}
		}.start();
	}
}
