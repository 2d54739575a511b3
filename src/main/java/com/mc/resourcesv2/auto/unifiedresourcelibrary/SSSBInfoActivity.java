/*
 * Shows one device record passed in as the "mapData" extra and saves a QR code for it as the
 * device's rfid. onCreate binds the views and fills them from mapData. erweima_onc starts the
 * scanner with request code 2, and a returned result code 2 with a "note" extra replaces the code
 * field. cs_save builds a GIDandRFIDrelation request and sends it through the common update
 * interface on a background thread. The handler runs on the main thread: it closes the dialog, and
 * on success writes the code into mapData, returns the map with result code 2 and finishes.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SSSBInfoActivity extends BaseActivity{
	/**
	 * Holds only string values; it comes from the intent and is returned to the caller after a
	 * successful save.
	 */
	public HashMap<String, String> mapData = null;
	Gson gson=new Gson();
	
	TextView ssmc_edit = null;
	TextView sbbm_edit = null;
	TextView sblx_edit = null;
	TextView sbxh_edit = null;
	TextView sswhqy_edit = null;
	EditText erweima_edit = null;
	EditText note_edit = null;
	
	private LinearLayout layout_button=null;
	
	/**
	 * Created during activity construction on the main thread, so messages posted by the worker
	 * thread are handled where the views can be touched.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 1:
				// The stored rfid is read from the field when the reply arrives, not taken from
				// the server reply.
				mapData.put("rfid", erweima_edit.getText().toString());
				Intent returnIntent = new Intent();
				returnIntent.putExtra("mapData", mapData);
				// Only success returns a result and closes the screen; failures stay on the screen
				// with a toast.
				setResult(2, returnIntent);
				finish();
				break;
			case 2:
				Toast.makeText(SSSBInfoActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			}
			super.handleMessage(msg);
		}

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_tyzyk_sssb_info);
		// viData calls mapData.get straight away, so this screen needs the extra to be present.
		mapData = (HashMap<String, String>)getIntent().getSerializableExtra("mapData");
		init();
		viData();
		setSdkTitle("所属设备");
		layout_button = (LinearLayout)findViewById(R.id.layout_button);
	}
	
	private void init(){
		ssmc_edit = (TextView)findViewById(R.id.ssmc_edit);
		sbbm_edit = (TextView)findViewById(R.id.sbbm_edit);
		sblx_edit = (TextView)findViewById(R.id.sblx_edit);
		sbxh_edit = (TextView)findViewById(R.id.sbxh_edit);
		sswhqy_edit = (TextView)findViewById(R.id.sswhqy_edit);
		erweima_edit = (EditText)findViewById(R.id.erweima_edit);
		note_edit = (EditText)findViewById(R.id.note_edit);
	}
	
	private void viData(){
		// Each field is filled only when its key exists, so missing values keep the layout's own
		// text.
		if(mapData.get("equipmentName")!=null){
			ssmc_edit.setText(mapData.get("equipmentName").toString());
		}
		if(mapData.get("eqpNo")!=null){
			sbbm_edit.setText(mapData.get("eqpNo").toString());
		}
		if(mapData.get("equipmentType")!=null){
			sblx_edit.setText(mapData.get("equipmentType").toString());
		}
		if(mapData.get("equipmentModel")!=null){
			sbxh_edit.setText(mapData.get("equipmentModel").toString());
		}
		if(mapData.get("retion")!=null){
			sswhqy_edit.setText(mapData.get("retion").toString());
		}
		if(mapData.get("rfid")!=null){
			erweima_edit.setText(mapData.get("rfid").toString());
		}
		if(mapData.get("notes")!=null){
			note_edit.setText(mapData.get("notes").toString());
		}
	}
	
	public void erweima_onc(View v){
		Intent erwmIntent = new  Intent(SSSBInfoActivity.this, CaptureNewActivity.class);
		startActivityForResult(erwmIntent, 2);
	}
	
	public void cs_save (View v){
		HashMap<String, String> dataMap = new HashMap<String, String>();
		// Only GID, resTypeId and the entered code are sent; the displayed device fields and the
		// note are not part of the request.
		dataMap.put("GID", mapData.get("GID"));
		dataMap.put("resTypeId", mapData.get("resTypeId"));
		dataMap.put("rfid", erweima_edit.getText().toString());
		dataMap.put("resLogicName", "GIDandRFIDrelation");
		getData(dataMap);
	}
	
	private void getData(final HashMap<String, String> map) {
		showDialog();
		new Thread() {

			public void run() {
				String jsonRequest = gson.toJson(map);
				Log.d("ResultStr", jsonRequest);
				List<NameValuePair> parmas = new ArrayList<NameValuePair>();
				parmas.add(new BasicNameValuePair("jsonRequest", jsonRequest));
				httpconnect httpconnect = new httpconnect();
				String ResultStr = httpconnect.httpGetData("rm!updateCommonData.interface", parmas, SSSBInfoActivity.this);
				Log.d("AddrList==>", "result==>" + ResultStr);
				try {
					Message message = new Message();
					// A null reply becomes "null", which JSONObject rejects, so a failed request
					// posts the network-error message.
					JSONObject jsonObject1 = new JSONObject(String.valueOf(ResultStr));
					String returnmessage = jsonObject1.getString("info");
					String returnCode = jsonObject1.getString("result");
					if (returnCode.equals("0")) {
						message.what = 1;
						message.obj = returnmessage;
						handler.sendMessage(message);
					} else {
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
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==2){
			// The code field changes only for request 2 with result 2 and a non-null "note" extra;
			// any other result leaves it as it was.
			if(resultCode==2){
				if(data!=null){
					String noteString = data.getStringExtra("note");
					if (noteString != null) {
						erweima_edit.setText(noteString);
					}
				}
			}
		}
	}
}
