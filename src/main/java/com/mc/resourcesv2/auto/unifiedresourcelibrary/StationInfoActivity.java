/*
 * Station detail screen built on TestActivity. Insert and delete buttons are always hidden, and
 * three menu entries are added: subordinate rooms, subordinate equipment and navigation. Each
 * entry works only once mapData holds a GID, meaning the record has been saved. Saving serializes
 * mapData on a background thread and posts it to the insert or update endpoint, and the outcome
 * goes to mHandler as what = 1 or what = 2. A result for request code 11 copies lat and lon into
 * the edit fields.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.MapUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class StationInfoActivity extends TestActivity {

	@Override
	public void getJurisdiction(String jurisdiction, boolean isShow) {
		// The permission string and isShow are ignored, so both buttons stay hidden for every
		// user.
		isViInsertButton = false;
		isViDeleteButton = false;
	}
	
	@Override
	public void Custom_View() {
		super.Custom_View();
		// The room list gets the station's GID and stationName under the keys areaname_Id and
		// areaname in selectMap, with the template name "generator". The full mapData is passed
		// along as well.
		addMenu("下属机房", -1, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mapData == null || mapData.get("GID") == null) {
					Toast.makeText(StationInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
					return;
				}
				HashMap<String, Object> selectMap = new HashMap<String, Object>();
				selectMap.put("areaname_Id", mapData.get("GID"));
				selectMap.put("areaname", mapData.get("stationName"));
				Intent intent = new Intent(StationInfoActivity.this, StationSubGeneratorActivity.class);
				intent.putExtra("name", "generator");
				intent.putExtra("mapData", mapData);
				intent.putExtra("isSelectMap", true);
				intent.putExtra("selectMap", selectMap);
				startActivity(intent);
			}
		});
		// Unlike the room menu, this passes only mapData, and StationSubActivity reads GID and
		// stationName from it itself.
		addMenu("下属设备", -1, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mapData == null || mapData.get("GID") == null) {
					Toast.makeText(StationInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(StationInfoActivity.this, StationSubActivity.class);
				intent.putExtra("mapData", mapData);
				startActivity(intent);
			}
		});
		addMenu("导航", -1, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mapData == null || mapData.get("GID") == null) {
					Toast.makeText(StationInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
					return;
				}
				// Navigation needs both coordinates to be present and non-empty; either check
				// failing shows a toast and stops before parsing.
				if (mapData.get("lat") == null || mapData.get("lon") == null || "".equals(mapData.get("lat")) || "".equals(mapData.get("lon"))) {
					Toast.makeText(StationInfoActivity.this, "经纬度为空，无法导航", Toast.LENGTH_SHORT).show();
					return;
				}
				double lat = Double.parseDouble(StrUtils.getStr(mapData.get("lat")));
				double lon = Double.parseDouble(StrUtils.getStr(mapData.get("lon")));
				// MapUtils takes latitude first, then longitude.
				MapUtils mapUtils = new MapUtils(lat, lon);
				mapUtils.openMap(StationInfoActivity.this);
			}
		});
	}
	@Override
	public void save_onc(View view) {
		if (testview == null) { return; }
		// When not isWQX, a true result from save_MapData ends the save before any request is
		// sent. When isWQX, save_MapData is skipped entirely.
		if (!isWQX && save_MapData()) {
			return;
		}
		Custom_View_In_Id();
		saveData_hid();
	}

	
	
	
	/**
	 * The request is sent off the UI thread. The dialog shown here is left for the mHandler side
	 * to close.
	 */
	private void saveData_hid() {
		showDialog();
		new Thread() {

			@Override
			public void run() {
				// onlyUpdateRfid = "1" is added to mapData itself, so it stays in the map for any
				// later save from this screen.
				if (isWQX) {
					mapData.put("onlyUpdateRfid", "1");
				}
				mapData.put("resLogicName", beanName);
				String resultStr = gson.toJson(mapData);
				Log.d("ResultStr==>", resultStr);

				String urlStr = "rm!insertCommonData.interface";
				// isUpdate alone picks the endpoint: insertCommonData for a new record,
				// updateCommonData for an existing one.
				if (isUpdate) {
					urlStr = "rm!updateCommonData.interface";
				}
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
				nameValuePair.add(new BasicNameValuePair("jsonRequest", resultStr));
				httpconnect http = new httpconnect();
				resultStr = http.httpGetData(urlStr, nameValuePair, StationInfoActivity.this);
				Log.d("<==ResultStr", testview.insert_name + resultStr);
				// A null or empty response ends the thread after sending what = 2 to mHandler.
				if (resultStr == null || "".equals(resultStr)) {
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
					return;
				}
				try {
					Message mesg = new Message();
					JSONObject jsonObject = new JSONObject(resultStr.toString());
					String info = jsonObject.getString("info");

					String result = jsonObject.getString("result");
					// result "0" is sent as what = 1 and any other value as what = 2, both with
					// the info text. Malformed JSON or missing keys are sent as what = 2.
					if (result.equals("0")) {
						mesg.what = 1;
						mesg.obj = info;
						mHandler.sendMessage(mesg);
					} else {
						mesg.what = 2;
						mesg.obj = info;
						mHandler.sendMessage(mesg);
					}
				} catch (JSONException e) {
					Message errMesg = new Message();
					errMesg.what = 2;
					errMesg.obj = "保存失败";
					mHandler.sendMessage(errMesg);
				}
			}
		}.start();
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 22 replaces menFX with the returned extra, which is stored even when it is null.
		if (requestCode == 22 && data != null) {
			mapData.remove("menFX");
			String menFX = data.getStringExtra("menFX");
			mapData.put("menFX", menFX);
		} else if (requestCode == 11 && data != null) {
			HashMap<String, Object> map = (HashMap<String, Object>) data.getSerializableExtra("mapData");
			// Request 11 writes lat and lon into their fields only if the returned map also has
			// stationName. Otherwise the fields are left untouched.
			if (map != null && map.get("stationName") != null && map.get("lat") != null && map.get("lon") != null) {
				editMap.get("lat").setText(map.get("lat").toString());
				editMap.get("lon").setText(map.get("lon").toString());
			}
		}
	
	}
}
