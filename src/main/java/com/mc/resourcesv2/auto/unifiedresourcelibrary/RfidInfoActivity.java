/*
 * Saves and deletes a GID-to-RFID relation record from the form screen inherited from
 * ECodeActivity. Both actions send the form's mapData as JSON to a server interface on a
 * background thread and report back through mHandler. saveData tags the map as a
 * GIDandRFIDrelation of type 701 and chooses the update or insert interface from isUpdate; it
 * posts what 105 on success and what 2 otherwise. delete_onc asks for confirmation first and posts
 * what 3 on success. Each action shows a progress dialog before its thread starts.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.base.ActionSheetDialog;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RfidInfoActivity extends ECodeActivity{
	@Override
	public void Custom_View() {
		super.Custom_View();
	}
	
	@Override
	public void saveData() {
		showDialog();
		new Thread(){
			public void run() {
				mapData.put("resLogicName", "GIDandRFIDrelation");
				mapData.put("resTypeId", "701");
				
				// With no resId but a GID present, the GID is copied into resId so the request
				// carries an id; an existing resId is never overwritten.
				if(mapData.get("resId") == null && mapData.get("GID")!=null){
					mapData.put("resId", mapData.get("GID"));
				}
				
				String jsonRequest = gson.toJson(mapData);
				Log.d("ResultStr==>", jsonRequest);
				String url = "";
				// isUpdate, set by the parent screen, is the only thing that decides between
				// updating an existing relation and inserting a new one.
				if(isUpdate){
					url = "rm!updateRfidAndGidRelation.interface";
				}else{
					url = "rm!insertGIDandRFID.interface";
				}
				List<NameValuePair> parmas = new ArrayList<NameValuePair>();
				parmas.add(new BasicNameValuePair("jsonRequest", jsonRequest));
				httpconnect httpconnect=new httpconnect();
				String ResultStr = httpconnect.httpGetData(url, parmas, RfidInfoActivity.this);
				Log.d("<==ResultStr", testview.insert_name+ResultStr);
				// A null or empty reply posts what 2 to mHandler.
				if(ResultStr!=null&&!"".equals(ResultStr)){
					try {
						Message message = new Message();
						// A reply that is not JSON, or that lacks "info" or "result", throws
						// JSONException and ends in the parse-failure message.
						JSONObject reply=new JSONObject(ResultStr.toString());
						String returnmessage = reply.getString("info");
						String returnCode = reply.getString("result");
						// Only the result code "0" counts as success; any other code passes the
						// server's info text on as a what-2 message.
						if(returnCode.equals("0")){
							message.what = 105;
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
	
	@Override
	public void delete_onc(View v){
		// Deletion needs a saved record, recognised by a GID in mapData; without one, a toast asks
		// the user to save first and no dialog opens.
		if(mapData!=null && mapData.get("GID")!=null){
			new ActionSheetDialog(this).builder().setTitle("确定删除当前资源？")
			.setCancelable(false).setCanceledOnTouchOutside(false)
			.addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					showDialog();
					new Thread(){
						public void run() {
							String jsonRequest = gson.toJson(mapData);
							Log.d("ResultStr", jsonRequest);
							List<NameValuePair> parmas = new ArrayList<NameValuePair>();
							parmas.add(new BasicNameValuePair("jsonRequest", jsonRequest));
							httpconnect httpconnect = new httpconnect();
							String ResultStr = httpconnect.httpGetData("rm!deleteCommonData.interface", parmas,RfidInfoActivity.this);
							Log.d("AddrList==>", "result==>"+ResultStr);
							try {
								Message message = new Message();
								// String.valueOf turns a null reply into the text "null", which
								// JSONObject rejects. A failed request therefore lands in the
								// catch and posts the network-error message.
								JSONObject reply = new JSONObject(String.valueOf(ResultStr));
								String returnmessage = reply.getString("info"); 
								String returnCode = reply.getString("result");
								if(returnCode.equals("0")){
									message.what = 3;
									message.obj = returnmessage;
									mHandler.sendMessage(message);
								}else{
									message.what = 2;
									message.obj = returnmessage;
									mHandler.sendMessage(message);
								}
							} catch (JSONException e) {
								mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
							}
							
						};
					}.start();
				}
			}).show();
		}else{
			Toast.makeText(this, "请保存信息后再进行删除操作", Toast.LENGTH_SHORT).show();
		}
	}

}
