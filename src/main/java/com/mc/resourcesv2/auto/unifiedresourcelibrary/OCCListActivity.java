/*
 * Lists records of the bean type twenty at a time, optionally limited to one parent GID passed in
 * as mapData, and opens OCCInfoActivity for details. A drop-down switches the search field between
 * name and code. Loading and deleting run the HTTP call on a worker thread and report through
 * handler messages: 1 for loaded data, 2 for an error text, 3 for a deleted row's position.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OCCListActivity extends TestListActivity {
	public HashMap<String, Object> mapData;
	private PopupDialog popupDialog;

	@Override
	public void Custom_View() {
		Custom_Activity(OCCInfoActivity.class);
		// mapData is optional; when it is present, its GID is added to every query in getData.
		mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
		map_button.setVisibility(View.VISIBLE);
		image = beanName;

		findViewById(R.id.mc_type).setVisibility(View.VISIBLE);
		TextView textView = findViewById(R.id.mc_type_text);
		textView.setText("名称");
		textView.setOnClickListener(v -> {
			// The popup is built once, on the first tap, and reused afterwards.
			if (popupDialog == null) {
				ArrayList items = new ArrayList<>();
				HashMap<String, String> map1 = new HashMap<>();
				map1.put("text", "名称");
				items.add(map1);
				HashMap<String, String> map2 = new HashMap<>();
				map2.put("text", "编码");
				items.add(map2);
				popupDialog = new PopupDialog(this, items).setListener((window, value) -> {
					window.dismiss();
					// Spaces are stripped from the chosen item's text before it is matched against
					// the two labels.
					value = value.replace(" ", "");
					switch (value) {
						case "名称":
							textView.setText("名称");
							searchName = "occName";
							// The other field's key is dropped from the query map, so an earlier
							// code search is not sent along with the new name search (and the
							// reverse in the code case).
							map.remove("occCode");

							// The hint is replaced only while it still shows the default prompt
							// for the old field; otherwise only searchText changes and the current
							// hint stays.
							if (mc.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
								searchText = "光交接箱名称";
								mc.setHint(String.format("请输入%s进行查询", searchText));
							} else {
								searchText = "光交接箱名称";
							}
							break;
						case "编码":
							textView.setText("编码");
							searchName = "occCode";
							map.remove("occName");

							if (mc.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
								searchText = "光交接箱编码";
								mc.setHint(String.format("请输入%s进行查询", searchText));
							} else {
								searchText = "光交接箱编码";
							}
							break;
					}
				});
			}
			popupDialog.showAsDropDown(v, -(int) getResources().getDimension(R.dimen.inc_dp_30), 0);
		});
	}

	@Override
	public void getData(final HashMap<String, Object> map) {
		showDialog();
		new Thread() {

			@Override
			public void run() {

				// The caller's map is mutated here, so the paging and filter keys stay in it for
				// later calls.
				map.put("resLogicName", beanName);
				map.put("start", start);
				map.put("limit", "20");
				if (mapData != null && mapData.get("GID") != null) {
					// When a parent was passed in, only records matching its GID are requested.
					map.put("GID", mapData.get("GID"));
				}
				String result = gson.toJson(map);
				Log.d("ResultStr", result);
				ArrayList parm = new ArrayList<>();
				parm.add(new BasicNameValuePair("jsonRequest", result));
				String resultStr = new httpconnect().httpGetData("rm!getCommonData.interface", parm, OCCListActivity.this);
				Log.d("AddrList==>", "result==>" + resultStr);
				try {
					Message mes = new Message();
					JSONObject json = new JSONObject(String.valueOf(resultStr));
					String msg = json.getString("info");
					// Result "0" sends message 1 with the info payload; any other result sends
					// message 2 with the server's text.
					if (json.getString("result").equals("0")) {
						mes.what = 1;
						mes.obj = msg;
						handler.sendMessage(mes);
					} else {
						mes.what = 2;
						mes.obj = msg;
						handler.sendMessage(mes);
					}

				} catch (JSONException e) {
					// A null response becomes "null" through String.valueOf, fails to parse and
					// ends here with a parse-error message.
					Message mes = new Message();
					mes.what = 2;
					mes.obj = "数据解析异常";
					handler.sendMessage(mes);
				}
			}
		}.start();
	}

	@Override
	public void deleteData(final HashMap<String, Object> map, final int position) {
		showDialog();
		new Thread() {

			@Override
			public void run() {
				// A tube deleted from a child list gets isFather "2" added to its request.
				if (isChild && "tube".equals(map.get("resLogicName"))) {
					map.put("isFather", "2");
				}
				String result = gson.toJson(map);
				Log.d("ResultStr", result);
				ArrayList parm = new ArrayList<>();
				parm.add(new BasicNameValuePair("jsonRequest", result));
				String resultStr = new httpconnect().httpGetData("rm!deleteCommonData.interface", parm, OCCListActivity.this);
				Log.d("AddrList==>", "result==>" + resultStr);
				try {
					Message mes = new Message();
					JSONObject json = new JSONObject(String.valueOf(resultStr));
					String msg = json.getString("info");
					if (json.getString("result").equals("0")) {
						mes.what = 3;
						// On success the handler receives the list position, not the server text,
						// so it knows which row was deleted.
						mes.obj = position;
						handler.sendMessage(mes);
					} else {
						// A refusal opens the association-deletion dialog on the UI thread; the
						// request it sends uses this row's name and GID, not mapData.
						runOnUiThread(() -> {
							dismissDialog();
							AssociationDeletionDialog.newInstance(msg).setListener(() -> {
								HashMap<String, Object> map2 = new HashMap<>();
								map2.put("resType", "optConnectBox");
								map2.put("resName", map.get(testview.list_sreach_name));
								map2.put("gid", map.get("GID"));
								map2.put("provinceCode", ApplicationValue.getUserCodeName());
								map2.put("createBy", ApplicationValue.mUser);
								applyAssociationDeletion(map2);
							}).show(getFragmentManager());
						});
					}
				} catch (JSONException e) {
					Message mes = new Message();
					mes.what = 2;
					mes.obj = "数据解析异常";
					handler.sendMessage(mes);
				}
			}
		}.start();
	}
}
