/*
 * Info screen based on ECodeActivity. Saving runs save_MapData, then Custom_View_In_Id, then sends
 * mapData with resLogicName to the insert or update endpoint on a background thread. mHandler gets
 * what = 1 with the info text on result "0". It gets what = 2 on any other result, an empty reply
 * or a parse error.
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

public class TYKInfoActivity extends ECodeActivity {
	@Override
	public void Custom_View() {
		super.Custom_View();
	}

	@Override
	public void save_onc(View view) {
		if (testview == null) {
			return;
		}
		// The return value of save_MapData is not checked here, so the request is sent whenever
		// testview is non-null.
		save_MapData();
		Custom_View_In_Id();
		saveData_hid();
	}

	private void saveData_hid() {
		showDialog();
		new Thread() {

			@Override
			public void run() {
				// When isWQX, onlyUpdateRfid = "1" is added to mapData and stays there afterwards.
				if (isWQX) {
					mapData.put("onlyUpdateRfid", "1");
				}
				mapData.put("resLogicName", beanName);
				String resultStr = gson.toJson(mapData);
				Log.d("ResultStr==>", resultStr);

				String urlStr = "rm!insertCommonData.interface";
				// isUpdate picks updateCommonData over insertCommonData.
				if (isUpdate) {
					urlStr = "rm!updateCommonData.interface";
				}
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
				nameValuePair.add(new BasicNameValuePair("jsonRequest", resultStr));
				httpconnect http = new httpconnect();
				resultStr = http.httpGetData(urlStr, nameValuePair, TYKInfoActivity.this);
				Log.d("<==ResultStr", testview.insert_name + resultStr);
				// A null or empty response ends the thread after sending what 2 to mHandler.
				if (resultStr == null || "".equals(resultStr)) {
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
					return;
				}
				try {
					Message mesg = new Message();
					JSONObject jsonObject = new JSONObject(resultStr.toString());
					String info = jsonObject.getString("info");

					String result = jsonObject.getString("result");
					// result "0" is sent as what = 1 and any other value as what = 2. Malformed
					// JSON is sent as what = 2 too.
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
					mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
				}
			}
		}.start();
	}
}
