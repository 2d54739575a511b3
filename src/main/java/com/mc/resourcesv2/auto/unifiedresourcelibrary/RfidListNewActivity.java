/*
 * Lists the RFID relations bound to one GID, which arrives in the "mapData" intent extra, on the
 * paging list screen of TestListActivity. Custom_View registers RfidInfoActivity as the detail
 * screen, sets the relation delete interface and hides the search bar. getData asks the relation
 * query interface for 20 rows at a time on a background thread. It posts what 1 with the info text
 * on result "0", and what 2 otherwise. The add button opens the detail screen with request code 2,
 * and a returned result code 3 clears the list and queries again.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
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

public class RfidListNewActivity extends TestListActivity{
	public HashMap<String, Object> mapData  =null;
	@Override
	public void Custom_View() {
		Custom_Activity(RfidInfoActivity.class);
		// getData reads GID from this map without a null check, so the screen relies on the caller
		// supplying the extra.
		mapData = (HashMap<String, Object>)getIntent().getSerializableExtra("mapData");
		image=beanName;
		testview.delete_name="rm!deleteRfidAndGidRelation.interface";
		search_layout.setVisibility(View.GONE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==2){
			// On result code 3 from the detail screen, the list is emptied before getData
			// re-queries with the current map.
			if(resultCode==3){
				list.clear();
				getData(map);
			}
		}
	}
	
	@Override
	public void add_test_onc(View v) {
		Intent addin=new Intent(this, cls);
		addin.putExtra("name", beanName);
		addin.putExtra("isUpdate", false);
		
		if(mapData!=null){
			// Only the GID is handed to a new record, so the detail screen starts from an
			// otherwise empty map, and its saveData can copy the GID into resId.
			HashMap<String, Object> gdmap = new HashMap<String, Object>();
			gdmap.put("GID", mapData.get("GID"));
			addin.putExtra("mapData", gdmap);
		}
		
		startActivityForResult(addin, 2);
	}

	@Override
	public void getData(final HashMap<String, Object> map) {
		showDialog();
		new Thread(){
			public void run() {
				map.put("resLogicName", "GIDandRFIDrelation");
				// start is sent as a string here, and every request is pinned to the GID of this
				// screen's mapData.
				map.put("start", start+"");
				map.put("limit", "20");
				map.put("GID", mapData.get("GID"));
				map.put("resTypeId", "701");
				String jsonRequest = gson.toJson(map);
				Log.d("ResultStr", jsonRequest);
				List<NameValuePair> parmas = new ArrayList<NameValuePair>();
				parmas.add(new BasicNameValuePair("jsonRequest", jsonRequest));
				httpconnect httpconnect=new httpconnect();
				String ResultStr = httpconnect.httpGetData("rm!getRfidAndGidRelation.interface", parmas, RfidListNewActivity.this);
				Log.d("AddrList==>", "result==>"+ResultStr);
				try {
					Message message = new Message();
					JSONObject jsonObject1=new JSONObject(String.valueOf(ResultStr));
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
