/*
 * Edits the jumper relation between one port, the A side described by the "mapData" intent extra,
 * and a port on a peer device, the Z side. onCreate wires the fields, then getData asks the server
 * on a worker thread for an existing jumpFiberRelation of that port. mHandler case 1 either fills
 * the form from the first record and switches to update mode, or calls initData to show only the
 * A-side names. The user picks a device (request 1) and then one of its ports (request 2);
 * onActivityResult keeps their ids in ODF_Id and dddz_id. save_onc builds the request and saveData
 * posts it as insert or update; on success the screen closes.
 */
package com.mc.resourcesv2.auto.views.oltpoint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.pro.view.TestSelectResultActivity;
import com.mc.resourcesv2.auto.views.duiduan.PointSelectActivity;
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

public class PointGXActivity extends BaseActivity {
	protected Gson gson = new Gson();

	/**
	 * Set by mHandler case 1. It is true once the server returned an existing relation, and it
	 * makes saveData call updateData instead of insertData.
	 */
	private Boolean isUpdata = false;
	/**
	 * Id of the loaded relation. It is sent back on save so the update hits that record, and it
	 * stays null for a new relation.
	 */
	private String jumpFiberRelationId=null;
	/**
	 * Z-side port id. It stays 0 until a loaded record or the port picker sets it, and picking a
	 * new device resets it to 0.
	 */
	private int dddz_id = 0; //id
	
	private Button btn_save = null;
	/*
	 * 板端设备名称
	 */
	private EditText bdsb_et = null;
	
	/*
	 * 板端地址：显示端口名称
	 */
	private EditText bddz_et = null;

	/*
	 * 点击选择设备 ：点击后跳转到 选择设备界面
	 */
	private EditText ddsb_et = null;

	/*
	 * 点击对端设备端口：点击后跳转到 选择端口界面
	 */
	private EditText dddz_et = null;

	/**
	 * Result of the device picker; only rackName and ODF_EqutId are read from it.
	 */
	private HashMap<String, Object> odfMap = null;
	/**
	 * A-side data from the caller. getData, initData and save_onc read it without a null check, so
	 * the extra must be present.
	 */
	private HashMap<String, Object> mapData = null;
	/**
	 * Z-side device id. It is the empty string until set, is passed as EID to the port picker and
	 * is sent as zEqut_Id on save.
	 */
	private String ODF_Id = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		baseTitleState = "2";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_activity_point_gx);
		mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
		getJurisdiction("OLT_Equt", true);
		// init must run before getData, because the handler writes the reply into the EditTexts
		// that init looks up.
		init();
		getData();
		setSdkTitle("端子关系");
	}

	/**
	 * Used only when the server has no relation for this port: it shows the A-side device and port
	 * names from mapData and leaves the Z side empty.
	 */
	private void initData() {
		if (mapData.get("mixEqutName") != null) {
			bdsb_et.setText(mapData.get("mixEqutName").toString());
		}
		if (mapData.get("portName") != null) {
			bddz_et.setText(mapData.get("portName").toString());
		}
	} 
	
	/**
	 * 获取数据的定义
	 */
	private void getData() {
		// The dialog is shown before the thread starts, and mHandler dismisses it on every
		// message, whether the request succeeded or failed.
		showDialog();
		new Thread() {
			@Override
			public void run() {
				HashMap<String, Object> map = new HashMap<String, Object>();
				// Without portId the query carries only resLogicName.
				if (mapData.get("portId") != null) {
					map.put("aPointId", mapData.get("portId").toString());
				}
				map.put("resLogicName", "jumpFiberRelation");
				String requestStr = gson.toJson(map);
				Log.d("ResultStr==>", requestStr);
				String method = "data!getData.interface";

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("jsonRequest", requestStr));
				httpconnect hp = new httpconnect();
				String reslut = hp.httpGetData(method, params,
						PointGXActivity.this);
				Log.d("<==ResultStr", method + reslut);
				if (reslut != null && !"".equals(reslut)) {
					try {
						Message m = new Message();
						JSONObject resultObj = null;
						resultObj = new JSONObject(reslut.toString());
						String info = resultObj.getString("info");
						// The reply must have "info" and "result", or getString throws and the
						// parse-failure toast is shown. A result of "0" sends what 1 with info as
						// a JSON list; any other result sends what 2, which shows info as a toast.
						if (resultObj.getString("result").equals("0")) {
							m.what = 1;
							m.obj = info;
							mHandler.sendMessage(m);
						} else {
							m.what = 2;
							m.obj = info;
							mHandler.sendMessage(m);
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

	@SuppressWarnings("deprecation")
	private void init() {
		bdsb_et = (EditText) findViewById(R.id.bdsb_et);
		bddz_et = (EditText) findViewById(R.id.bddz_et);
		ddsb_et = (EditText) findViewById(R.id.ddsb_et);
		dddz_et = (EditText) findViewById(R.id.dddz_et);
		btn_save = (Button) findViewById(R.id.btn_save);
		//判断是不能更新
		if(!isViUpdateButton){
			btn_save.setVisibility(View.GONE);
		}
	}

	/**
	 * 点击保存按钮
	 * 
	 * @param view
	 */
	public void save_onc(View view) {
		HashMap<String, Object> map=new HashMap<String, Object>();
		// The A side is always type "1" and the Z side type "2".
		map.put("aEqut_Type", "1");
		map.put("zEqut_Type", "2");
		if (mapData.get("portName") != null) {
			map.put("aPointName",mapData.get("portName").toString());
		}
		map.put("zPointName",dddz_et.getText().toString());
		if(mapData.get("portId")!=null){
			map.put("aPointId",mapData.get("portId").toString());
		}
		// Appending to "" turns the int into text, so a port that was never picked is sent as "0".
		map.put("zPointId",dddz_id+"");
		if(mapData.get("OLT_EqutId")!=null){
			map.put("aEqut_Id",mapData.get("OLT_EqutId").toString());
		}
		map.put("zEqut_Id",ODF_Id+"");
		// The id is sent only in update mode; a new relation is saved without it.
		if(jumpFiberRelationId!=null){
			map.put("jumpFiberRelationId", jumpFiberRelationId);
		}
		saveData(map);
	}

	/**
	 * 保存修改信息
	 */
	private void saveData(final HashMap<String, Object> map) {
		showDialog();
		new Thread() {
			@Override
			public void run() {
				// The map is completed on the worker thread. save_onc builds a fresh map for every
				// call, so no other code touches it.
				map.put("resLogicName", "jumpFiberRelation");
				// 获得Gjson对象，将对象转换成json字符串
				String requestStr = gson.toJson(map);
				Log.d("ResultStr==>", requestStr);
				String method = "";
				// 如果是更新的话
				if (isUpdata) {
					method = "data!updateData.interface";
				} else {
					method = "data!insertData.interface";
				}
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("jsonRequest", requestStr));
				httpconnect hp = new httpconnect();
				String reslut = hp.httpGetData(method, params,
						PointGXActivity.this);
				Log.d("<==ResultStr", method + reslut);
				if (reslut != null && !"".equals(reslut)) {
					try {
						Message m = new Message();
						JSONObject resultObj = null;
						resultObj = new JSONObject(reslut.toString());
						String info = resultObj.getString("info");
						// Success uses what 3, which closes the screen, unlike the what 1 of
						// getData.
						if (resultObj.getString("result").equals("0")) {
							m.what = 3;
							m.obj = info;
							mHandler.sendMessage(m);
						} else {
							m.what = 2;
							m.obj = info;
							mHandler.sendMessage(m);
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

	/**
	 * 获取数据后的Handler
	 */
	protected Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Skipping the dismiss while the activity is finishing avoids touching a dialog of a
			// closing window.
			if (!PointGXActivity.this.isFinishing()) {
				PointGXActivity.this.dismissDialog();
			}
			switch (msg.what) {
			case 1:
				// Gson parses untyped JSON numbers into Double, which is why the ids below go
				// through parseDouble.
				List<HashMap<String, Object>> listg = gson.fromJson(msg.obj.toString(),new TypeToken<List<HashMap<String, Object>>>() {}.getType());
				// Only the first record is used if the server returns several.
				if (listg.size() > 0) {
					isUpdata = true;
					HashMap<String, Object> map = listg.get(0);
					if (map.get("aEqut") != null) {
						bdsb_et.setText(map.get("aEqut").toString());
					}
					if (map.get("aPointName") != null) {
						bddz_et.setText(map.get("aPointName").toString());
					}
					if (map.get("zEqut") != null) {
						ddsb_et.setText(map.get("zEqut").toString());
					}
					if (map.get("zPointName") != null) {
						dddz_et.setText(map.get("zPointName").toString());
					}
					if (map.get("jumpFiberRelationId") != null) {
						jumpFiberRelationId=map.get("jumpFiberRelationId").toString();
					}
					if (map.get("zPointId") != null) {
						// A JSON zPointId of 12 arrives as the Double 12.0, whose text "12.0"
						// would make Integer.parseInt throw; parseDouble followed by the cast
						// gives 12.
						dddz_id=(int) Double.parseDouble(map.get("zPointId").toString());
					}
					if (map.get("zEqut_Id") != null) {
						ODF_Id=map.get("zEqut_Id").toString();
					}
				}
				else {
					isUpdata=false;
					//初始化零时数据
					initData();
				}
				break;
			case 2:
				Toast.makeText(PointGXActivity.this, msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(PointGXActivity.this, "保存成功",
						Toast.LENGTH_SHORT).show();
				// Closing right after a successful save returns the user to the previous screen.
				finish();
				break;
			}
		}
	};

	/**
	 * 点击选择设备获取 数据
	 * @param view
	 */
	public void ddsb_onc(View view) {
		Intent intent = new Intent(this, TestSelectResultActivity.class);
		// "ODF_Equt" names the device type to pick. The choice comes back to onActivityResult
		// under request code 1.
		intent.putExtra("name", "ODF_Equt");
		startActivityForResult(intent, 1);
	}

	/**
	 * 点击对端地址获取数据
	 * @param view
	 */
	public void dddz_onc(View view) {
		// The port picker needs a device. The check is on the shown device name, which either a
		// loaded record or request 1 fills.
		if (ddsb_et.getText()==null||ddsb_et.getText().toString().equals("")) {
			Toast.makeText(this, "请先选择对端设备。", Toast.LENGTH_LONG).show();
		}
		else {
			Intent intent = new Intent(this, PointSelectActivity.class);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("TYPE", "ODF_Equt");
			// EID limits the port list to the device chosen in ddsb_et.
			map.put("EID", ODF_Id);
			intent.putExtra("map", map);
			startActivityForResult(intent, 2);
		}
	}

	/**
	 * 条码扫描点击事件
	 * @param view
	 */
	public void scan_onc(View view) {
		Intent intent = new Intent(this, CaptureNewActivity.class);
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode 1 means a device was picked. The port text and id are cleared because a port
		// of the previous device no longer fits. requestCode 2 means a port was picked: its id is
		// parsed through Double, so "12.0" gives 12 just as "12" does.
		if (data != null&&requestCode == 1) {
			odfMap = (HashMap<String, Object>) data
					.getSerializableExtra("mapData");
			// rackName becomes the shown device name, and ODF_EqutId becomes the Z-side device id
			// used by dddz_onc and save_onc.
			if (odfMap.get("rackName") != null) {
				ddsb_et.setText(odfMap.get("rackName").toString());
			}
			if (odfMap.get("ODF_EqutId") != null) {
				ODF_Id=odfMap.get("ODF_EqutId").toString();
			}
			dddz_id = 0;
			dddz_et.setText("");
		}
		if (data != null&&requestCode == 2) {
			HashMap<String, Object> map = (HashMap<String, Object>) data
					.getSerializableExtra("mapData");
			
			if (map.get("PCODE") != null) {
				dddz_et.setText(map.get("PCODE").toString());
			}
			if (map.get("id") != null) {
				dddz_id=(int) Double.parseDouble(map.get("id").toString());
			}
			
		}

	}


}
