/*
 * Shows the devices that belong to one machine room or room green-space point, lets the user
 * filter them by name and type, and opens a detail screen for a tapped device. onCreate reads the
 * parent record from the intent, picks the request type and calls getData. getData's worker thread
 * posts the server reply to the handler, which fills list2 with the full result and list with what
 * is shown, then pushes list into the adapter. chaxun rebuilds list from list2 on each search. A
 * tap branches by resLogicName into a direct screen, a Retrofit lookup for OBD/OLT, or a
 * getDataByGID request whose reply also comes back through the handler.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.LogUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机房所属设备
 */
public class SSSBListActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {

	protected SwipeMenuListView testlistView;
	private TestListAdapter myAdapter;
	/**
	 * Full, unfiltered result of the last list request. chaxun filters from it and
	 * onActivityResult patches it, and only handler case 1 replaces it.
	 */
	public List<HashMap<String, String>> list2 = new ArrayList<HashMap<String, String>>();
	Gson gson = new Gson();
	private EditText mc = null;
	private TextView name_text = null;
	private Button add_btn = null;
	/**
	 * Rows currently shown. The adapter keeps its own copy, so changes here appear on screen only
	 * after notifyAdapter is called.
	 */
	protected List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * One dialog shared by every request: created on first use, then reused with a new message,
	 * and dismissed by the handler or the Retrofit callbacks.
	 */
	private ProgressDialog mProgress;

	/**
	 * Type options loaded from an asset file. Entry i here is spinner position i+1, because
	 * position 0 is the placeholder item.
	 */
	ArrayList<HashMap<String, Object>> spinnerList;
	Spinner spinner;
	public LinearLayout search_layout;
	private HashMap<String, String> map = null;
	private boolean isFangZhiDian = false;//此页面仅展示机房设备和机房绿地设备，所以用isFangZhiDian判断是否是机房绿地设备
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		baseTitleState = "2";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_tyzyk_sssb_list);
		setSdkTitle("有源设备");
		// The caller must pass "mapData"; without it map is null and the next line throws.
		map = (HashMap<String, String>) getIntent().getSerializableExtra("mapData");
		isFangZhiDian = "EquipmentPoint".equals(map.get("resLogicName"));
		init();
		initPro();
		//执行发送远程获取对应机房设备类型信息的请求
		HashMap<String, String> params = new HashMap<String, String>();
		// Both branches send the same GID and differ only in resLogicName. isFangZhiDian also
		// selects the endpoint inside getData.
		if(isFangZhiDian){ //机房绿地内的设备
			params.put("resLogicName", "EquipmentPoint");
			params.put("GID", map.get("GID"));
		}else { //机房内的设备
			params.put("resLogicName", "generator");
			params.put("GID", map.get("GID"));
		}
		getData(params);
	}

	public void initPro() {
		setTitleText("机房所属设备列表");
	}

	public void init() {
		search_layout = (LinearLayout) findViewById(R.id.search_layout);

		//init spinner
		spinnerList = GsonUtils.jsonToList(GsonUtils.getJsonForAsset(SSSBListActivity.this,
				"Increase_GeneratorSubordinateEquipment.json"));
		// Position 0 is the "no type" placeholder. For example, choosing spinner position 3 makes
		// chaxun compare against spinnerList.get(2).get("resTypeId").
		List<String> data_list = new ArrayList<String>();
		data_list.add("请选择");
		for (int i = 0; i < spinnerList.size(); i++) {
			data_list.add(spinnerList.get(i).get("resName").toString());
		}
		spinner = (Spinner) findViewById(R.id.mc_spinner);
		ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				data_list);
		spinner.setAdapter(arr_adapter);

		add_btn = (Button) findViewById(R.id.add_btn);
		name_text = (TextView) findViewById(R.id.name_text);
		mc = (EditText) findViewById(R.id.mc_edit);
		testlistView = (SwipeMenuListView) findViewById(R.id.fiberBoxlistView);
		// Pull-to-load is off, and onRefresh and onLoadMore are empty, so the list loads only once
		// in onCreate.
		testlistView.setPullLoadEnable(false);
		testlistView.setXListViewListener(SSSBListActivity.this);

		myAdapter = new TestListAdapter(list);
		testlistView.setAdapter(myAdapter);
		testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Indexes the activity's list. That works because list and the adapter's copy are
				// always set together through notifyAdapter and keep the same order.
				HashMap<String, String> map = list.get(position);
				// Each row needs a resLogicName here, because equals is called on the value
				// itself.
				if (map.get("resLogicName").equals("ABCDEFG")) {//有源设备
					Intent intent = new Intent(SSSBListActivity.this, SSSBInfoActivity.class);
					intent.putExtra("mapData", map);
					intent.putExtra("isUpdate", true);
					// Request code 2 is the one onActivityResult checks, so edits made on the
					// detail screen flow back into the lists.
					startActivityForResult(intent, 2);
				} else if ("OBD".equals(map.get("resLogicName"))
						|| "OLT_Equt".equals(map.get("resLogicName"))) {//OBD,OLT
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("resId", map.get("GID"));
					// The resType value is sent as the "type" field and later picks the target
					// screen class, so "obd" and "OLT" must match those keys.
					if ("OBD".equals(map.get("resLogicName"))) {
						params.put("resType", "obd");
					} else {
						params.put("resType", "OLT");
					}
					getOBDByGID(params);
				} else {//其它设备
					// 执行发送远程获取详细信息的请求
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("GID", map.get("GID"));
					params.put("resLogicName", map.get("resLogicName"));
					// The reply to this request arrives as handler message 3.
					getDataByGID(params);
				}
			}
		});

	}

	/**
	 * Rebuilds list from list2. If both inputs are empty, every row is shown. A name alone does a
	 * substring match on equipmentName, a type alone does an exact match on resTypeId, and both
	 * together require both. For example, name "A" with position 0 keeps every row whose
	 * equipmentName contains "A". Rows lacking the tested field are skipped.
	 */
	public void chaxun(View view) {
		list.clear();
		String mc_str = mc.getText().toString();
		int selectedItemPosition = spinner.getSelectedItemPosition();
		if (!"".equals(mc_str) || selectedItemPosition != 0) {
			for (int i = 0; i < list2.size(); i++) {
				HashMap<String, String> data = list2.get(i);
				String resName = data.get("equipmentName");
				String resTypeId = data.get("resTypeId");
				if ("".equals(mc_str)) {// 查询条件为空(只查属性类型)
					if (resTypeId != null && resTypeId.equals(spinnerList.get(selectedItemPosition - 1).get("resTypeId"))) {
						list.add(data);
					}
				} else {// 查询条件不为空
					if (selectedItemPosition == 0) {// 属性类型为空(只查名称)
						if (resName != null && resName.contains(mc_str)) {
							list.add(data);
						}
					} else {// 名称+属性类型
						if (resName != null && resName.contains(mc_str) && resTypeId != null
								&& resTypeId.equals(spinnerList.get(selectedItemPosition - 1).get("resTypeId"))) {
							list.add(data);
						}
					}
				}
			}
		} else {
			list.addAll(list2);
		}
		// An empty result is still pushed to the adapter, so the screen clears rather than keeping
		// the old rows.
		if (list.size() == 0) {
			Toast.makeText(SSSBListActivity.this, "暂无信息", Toast.LENGTH_SHORT).show();
		}
		myAdapter.notifyAdapter(list);
	}

	/**
	 * 远程获取设备列表
	 */
	private void getData(final HashMap<String, String> params) {
		if (mProgress == null) {
			mProgress = ProgressDialog.show(this, "系统提示", "正在获取信息");
		} else {
			mProgress.setMessage("正在获取信息");
			mProgress.show();
		}
		// The request runs off the main thread, and its outcome reaches the UI only as a handler
		// message: what 1 on success, 2 on failure.
		new Thread() {
			public void run() {
				String ResultStr = gson.toJson(params);
				Log.d("ResultStr", ResultStr);
				String url = "";
				if (isFangZhiDian) {
					url = "rm!getEqutByPositionIdData.interface";
				} else {
					url = "rm!getEqutByGeneratorIdData.interface";
				}
				ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();
				postParams.add(new BasicNameValuePair("jsonRequest", ResultStr));
				// If result is null, String.valueOf turns it into the text "null". JSONObject
				// rejects that, so the catch below sends message 2 with "数据异常".
				String result = new httpconnect().httpGetData(url, postParams, SSSBListActivity.this);
				Log.d("AddrList==>", "result==>" + result);
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(String.valueOf(result));// 转换成json数据
					String info = jsonObject.getString("info");
					// Only "result" equal to "0" counts as success. Any other value sends the
					// server's info text as a what 2 message, and the handler shows it as a toast.
					if (jsonObject.getString("result").equals("0")) {// 判断请求合法
						// 消息传递，成功
						msg.what = 1;
						msg.obj = info;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = info;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "数据异常"));
				}
			}
		}.start();
	}
	/**
	 * 远程获取OBD、OLT详情
	 */
	private void getOBDByGID(HashMap<String, String> params) {
		if (mProgress == null) {
			mProgress = ProgressDialog.show(this, "系统提示", "正在获取信息");
		} else {
			mProgress.setMessage("正在获取信息");
			mProgress.show();
		}
		// Calls the search service through Retrofit. The JSON body carries reqDb from the user
		// code name plus the id and type taken from params.
		NetService serverApi = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
		HashMap<String, Object> map = new HashMap<>();
		map.put("reqDb", ApplicationValue.getUserCodeName());
		map.put("id", params.get("resId"));
		map.put("type", params.get("resType"));
		Observable<UniversalBean> buildingList = serverApi.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(map));
		HttpUtils.post(buildingList, new Observer<UniversalBean>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(UniversalBean response) {
				if (mProgress != null) {
					mProgress.dismiss();
				}
				// Only code 200 counts as success. Any other code shows the response's own
				// message.
				if (response.getCode() == 200) {
					ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(response.getData());
					// An empty data list shows a toast and opens nothing.
					if (list.isEmpty()) {
						Toast.makeText(App.getIns(), String.format("%s信息为空", "资源"), Toast.LENGTH_SHORT).show();
						return;
					}
					// Only the first returned record is passed on.
					HashMap<String, Object> data = list.get(0);
					// The target screen class is looked up in
					// TYK_ProIndexValue.proClassInfoIndexMap using the resType string.
					Intent intent = new Intent(App.getIns(), TYK_ProIndexValue.proClassInfoIndexMap.get(StrUtils.getStr((Object) params.get("resType"))));
					intent.putExtra("isUpdate", true);
					intent.putExtra("name", StrUtils.getStr((Object) params.get("resType")));
					intent.putExtra("data", data);
					startActivity(intent);
				} else {
					Toast.makeText(SSSBListActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Throwable e) {
				// A network error closes the dialog and shows a generic toast, and nothing is
				// opened.
				if (mProgress != null) {
					mProgress.dismiss();
				}
				Toast.makeText(SSSBListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete() {
			}
		});
	}
	/**
	 * 根据GID远程获取设备详情
	 */
	private void getDataByGID(final HashMap<String, String> params) {
		if (mProgress == null) {
			mProgress = ProgressDialog.show(this, "系统提示", "正在获取信息");
		} else {
			mProgress.setMessage("正在获取信息");
			mProgress.show();
		}
		// Same pattern as getData, but against a fixed endpoint, and success is reported as
		// message 3 so the handler opens the detail screen.
		new Thread() {
			public void run() {
				String ResultStr = gson.toJson(params);
				Log.d("ResultStr", ResultStr);
				String url = "rm!getCommonData.interface";
				ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();
				postParams.add(new BasicNameValuePair("jsonRequest", ResultStr));
				String result = new httpconnect().httpGetData(url, postParams, SSSBListActivity.this);
				Log.d("AddrList==>", "result==>" + result);
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(String.valueOf(result));// 转换成json数据
					String info = jsonObject.getString("info");
					if (jsonObject.getString("result").equals("0")) {// 判断请求合法
						// 消息传递，成功
						msg.what = 3;
						msg.obj = info;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = info;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "数据异常"));
				}
			}
		}.start();
	}

	/**
	 * 获取有源设备详情
	 */
	private void getDataByGID_SSSB(final HashMap<String, String> params) {
		if (mProgress == null) {
			mProgress = ProgressDialog.show(this, "系统提示", "正在获取信息");
		} else {
			mProgress.setMessage("正在获取信息");
			mProgress.show();
		}
		// Same pattern again, but success is reported as message 4, which opens SSSBInfoActivity.
		new Thread() {
			public void run() {
				String ResultStr = gson.toJson(params);
				Log.d("ResultStr", ResultStr);
				String url = "rm!getABCDEFGRes.interface";
				ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();
				postParams.add(new BasicNameValuePair("jsonRequest", ResultStr));
				String result = new httpconnect().httpGetData(url, postParams, SSSBListActivity.this);
				Log.d("AddrList==>", "result==>" + result);
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(String.valueOf(result));// 转换成json数据
					String info = jsonObject.getString("info");
					if (jsonObject.getString("result").equals("0")) {// 判断请求合法
						// 消息传递，成功
						msg.what = 4;
						msg.obj = info;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = info;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "数据异常"));
				}
			}
		}.start();
	}

	/**
	 * 消息处理
	 */
	private Handler handler = new Handler() {
		// The handler is created with the activity, so it processes messages on the main thread,
		// and the worker threads above hand their results to it. The dialog is dismissed first for
		// every message type.
		public void handleMessage(final Message msg) {
			if (mProgress != null) {
				mProgress.dismiss();
			}
			switch (msg.what) {
			case 1:// 标识为1，远程获取到数据
				try {
					// Each sequence of two backslashes and a quote is removed before parsing. The
					// same text is parsed twice so that list2 and list are separate objects, and
					// chaxun can clear list without touching list2.
					list2 = gson.fromJson(msg.obj.toString().replace("\\\\\"", ""), new TypeToken<ArrayList<HashMap<String, Object>>>() {
					}.getType());
					list = gson.fromJson(msg.obj.toString().replace("\\\\\"", ""), new TypeToken<List<HashMap<String, Object>>>() {
					}.getType());
					myAdapter.notifyAdapter(list);
				} catch (Exception e) {
					// On a parse failure the raw text is logged and the previous lists stay as
					// they were.
					LogUtils.loge(msg.obj.toString());
					Toast.makeText(SSSBListActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:// 远程获取数据失败，提示失败
				Toast.makeText(SSSBListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 3:
				// 获取到详细信息
				List<HashMap<String, Object>> listObj = gson.fromJson(msg.obj.toString(),
						new TypeToken<List<HashMap<String, Object>>>() {
						}.getType());
				// An empty or null reply only closes the dialog. Otherwise the first record is
				// shown and needs a resLogicName for the "name" extra.
				if (listObj != null && listObj.size() > 0) {
					HashMap<String, Object> record = listObj.get(0);// 只有一条
					Intent intent = new Intent(SSSBListActivity.this, SBInfoActivity.class);
					intent.putExtra("mapData", record);
					intent.putExtra("name", record.get("resLogicName").toString());
					intent.putExtra("isUpdate", true);
					startActivityForResult(intent, 2);
				}
				break;
			case 4:
				// 获取到详细信息
				List<HashMap<String, Object>> listObj2 = gson.fromJson(msg.obj.toString(),
						new TypeToken<List<HashMap<String, Object>>>() {
						}.getType());
				// Same handling as case 3, but the record opens SSSBInfoActivity.
				if (listObj2 != null && listObj2.size() > 0) {
					HashMap<String, Object> record = listObj2.get(0);// 只有一条
					Intent intent = new Intent(SSSBListActivity.this, SSSBInfoActivity.class);
					intent.putExtra("mapData", record);
					intent.putExtra("isUpdate", true);
					startActivityForResult(intent, 2);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Holds its own copy of the rows. The constructor and notifyAdapter copy the given list, or
	 * start empty for null or empty input, so outside edits show up only after notifyAdapter.
	 */
	public class TestListAdapter extends BaseAdapter {
		private List<HashMap<String, String>> list;

		public TestListAdapter(List<HashMap<String, String>> list) {

			if (list != null && list.size() != 0) {
				this.list = new ArrayList<HashMap<String, String>>(list);
			} else {
				this.list = new ArrayList<HashMap<String, String>>();
			}
		}

		public void notifyAdapter(List<HashMap<String, String>> list) {

			if (list != null && list.size() != 0) {
				this.list = new ArrayList<HashMap<String, String>>(list);
			} else {
				this.list = new ArrayList<HashMap<String, String>>();
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position, so ids do not stay with a device when the list is
			// filtered.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates a row only when no recycled view exists and stores the looked-up child
			// views in the tag, so recycled rows skip findViewById.
			if (null == convertView) {
				convertView = LayoutInflater.from(SSSBListActivity.this)
						.inflate(R.layout.increase_simp_r_gdlist_item, null);
				holder = new ViewHolder();
				holder.text_name = (TextView) convertView.findViewById(R.id.text_pipeline_name);
				holder.item_image = (LinearLayout) convertView.findViewById(R.id.item_image);
				holder.text_address = (TextView) convertView.findViewById(R.id.text_pipeline_level);
				holder.text_address.setVisibility(View.GONE);
				holder.button_1 = (Button) convertView.findViewById(R.id.button_guandaoduan);
				holder.button_2 = (Button) convertView.findViewById(R.id.button_hecha);
				holder.button_3 = (Button) convertView.findViewById(R.id.button_dingwei);
				holder.text_number = (TextView) convertView.findViewById(R.id.number);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 隐藏按钮
			holder.button_1.setVisibility(View.GONE);
			holder.button_2.setVisibility(View.GONE);
			holder.button_3.setVisibility(View.GONE);
			// A row's image file is named after its resLogicName, for example "OBD" loads
			// "OBD.png". If that file is not found, the nothing_to_show drawable is used.
			if (list != null && list.size() > 0) {
				HashMap<String, String> data = list.get(position);
				//图片
				if (data.get("resLogicName") != null) {
					Bitmap bitmap = ValueUtil.getImageFromDataFile(SSSBListActivity.this, data.get("resLogicName") + ".png");
					BitmapDrawable img = null;
					if (bitmap != null) {
						img = new BitmapDrawable(getResources(), bitmap);
					} else {
						int img_id = R.drawable.nothing_to_show;
						bitmap = BitmapFactory.decodeResource(getResources(), img_id);
						img = new BitmapDrawable(getResources(), bitmap);
					}
					holder.item_image.setBackground(img);
				}
				// name
				if (data.get("equipmentName") != null) {
					holder.text_name.setText(data.get("equipmentName").toString());
					holder.text_name.setTextColor(Color.BLACK);
				} else {
					holder.text_name.setText("");
				}
				// 编号
				if (data.get("eqpNo") != null) {
					holder.text_number.setText(data.get("eqpNo").toString());
					holder.text_number.setVisibility(View.VISIBLE);
				} else {
					holder.text_number.setVisibility(View.GONE);
				}
			}
			return convertView;
		}

		public class ViewHolder {
			public Button button_1;
			public Button button_2;
			public Button button_3;
			public Button button_4;
			public LinearLayout item_image;
			public TextView text_name;
			public TextView text_address;
			public TextView text_number;
		}
	}

	@Override
        protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts only to request code 2 with a result intent. When the result code is also 2, the
		// returned record replaces the first row with the same GID in both list2 and list, and
		// every row compared must have a GID. The adapter is refreshed for any result code.
		if (requestCode == 2 && data != null) {
			@SuppressWarnings("unchecked")
			HashMap<String, String> mapData = (HashMap<String, String>) data.getSerializableExtra("mapData");
			if (resultCode == 2) {// 比对更新列表数据
				for (int i = 0; i < list2.size(); i++) {
					if (list2.get(i).get("GID").equals(mapData.get("GID"))) {
						list2.set(i, mapData);
						break;
					}
				}
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).get("GID").equals(mapData.get("GID"))) {
						list.set(i, mapData);
						break;
					}
				}
			}
			myAdapter.notifyAdapter(list);
		}
	}

	/**
	 * Closes the screen without passing a result back.
	 */
	public void onBack(View view) {
		finish();
	}

}
