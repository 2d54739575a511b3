/*
 * Extends the shared detail screen for one record with copy, save and delete flows. Custom_View
 * adds menu entries that open related lists or start a copy, and each entry first requires a saved
 * record with a GID. save_onc posts the record as an insert or an update. In copy mode the insert
 * is followed by a chain of async requests (queryShelf, queryPointNumber and the three-argument
 * copy) that rebuild the source record's shelves under the new one, and saveComplete then returns
 * the result and closes the screen. deleteData runs on a worker thread and falls back to an
 * association-deletion dialog when the server refuses.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog.CopyDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDListActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OCCInfoActivity extends ECodeActivity {

	@Override
	public void Custom_View() {
		super.Custom_View();

		// A copy screen shows the cancel button and hides the photo button; only a non-copy screen
		// gets the btn_mb entry, which opens NewModeActivity with the current record.
		if (isCopy) {
			btn_cancel.setVisibility(View.VISIBLE);
			btn_photo.setVisibility(View.GONE);
		} else {
			findViewById(R.id.btn_mb).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_mb).setOnClickListener(v -> {
				// Every menu action below repeats this guard: without a GID the record has not
				// been saved, so a toast asks for a save and nothing opens.
				if (mapData == null || mapData.get("GID") == null) {
					Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(this, NewModeActivity.class);
				intent.putExtra("name", "cnctShelf");
				intent.putExtra("mapData", mapData);
				startActivity(intent);
			});
		}

		addMenu("复制", -1, v -> {
			if (mapData == null || mapData.get("GID") == null) {
				Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
				return;
			}
			CopyDialog.newInstance().setListener(() -> {
				// The copy works on a new map, so the open record is untouched. RFID, name, code,
				// coordinates and address are not inherited, but GID stays so the new screen can
				// later read the source's shelves.
				HashMap<String, Object> map = new HashMap<>(mapData);
				map.remove("rfid");
				map.remove("occName");
				map.remove("occCode");
				map.remove("lon");
				map.remove("lat");
				map.remove("addr");

				Intent intent = new Intent(this, OCCInfoActivity.class);
				intent.putExtra("name", "OCC_Equt");
				// isUpdate false plus isCopy true makes the new screen's save call the insert
				// endpoint and strip GID from the request.
				intent.putExtra("isUpdate", false);
				intent.putExtra("isCopy", true);
				intent.putExtra("mapData", map);
				startActivity(intent);
			}).show(getFragmentManager());
		});
		addMenu("分光器", -1, v -> {
			if (mapData == null || mapData.get("GID") == null) {
				Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
				return;
			}
			HashMap<String, String> map = new HashMap<>();
			// The OBD list is filtered by this position: the fixed type id 703, this record's GID
			// and its display name from the list_sreach_name field.
			map.put("positTypeId", "703");
			map.put("positId", String.valueOf(mapData.get("GID")));
			map.put("positName", String.valueOf(mapData.get(testview.list_sreach_name)));

			Intent intent = new Intent(this, OBDListActivity.class);
			intent.putExtra("name", "obd");
			intent.putExtra("showHistory", false);
			intent.putExtra("selectMap", map);
			startActivity(intent);
		});
		addMenu("列框", -1, v -> {
			if (mapData == null || mapData.get("GID") == null) {
				Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(this, LKListActivity.class);
			intent.putExtra("name", "cnctShelf");
			intent.putExtra("mapData", mapData);
			startActivity(intent);
		});
	}

	@Override
	public void save_onc(View view) {
		if (testview == null) {
			return;
		}
		// Unless isWQX is set, a true result from save_MapData stops here before any request; with
		// isWQX set that check is skipped.
		if (!isWQX && save_MapData()) {
			return;
		}
		Custom_View_In_Id();
		save();
	}

	private void save() {
		showDialog();
		final NetService apiService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);

		String url = isUpdate ? "rm!updateCommonData.interface" : "rm!insertCommonData.interface";

		// resLogicName is written into mapData itself before the copy is taken, so the screen's
		// record keeps it too.
		mapData.put("resLogicName", beanName);
		HashMap<String, Object> map = new HashMap<>(mapData);
		if (isCopy) {
			// GID is removed only from the request copy, so mapData.GID still points at the source
			// record, which queryShelf reads afterwards.
			map.remove("GID");
		}

		if (isWQX) {
			map.put("onlyUpdateRfid", "1");
		}

		HttpUtils.post(apiService.universalPost(url, GsonUtils.toJson(map), ApplicationValue.UID), new Observer<BaseBean>() {
			@Override
			public void onNext(BaseBean info) {
				dismissDialog();
				if ("0".equals(info.getResult())) {
					final ArrayList<HashMap<String, Object>> maps = GsonUtils.jsonToList(info.getInfo());
					// A result of "0" with an empty list still counts as failure, because there is
					// no saved row to pass on.
					if (maps.isEmpty()) {
						showToast("操作失败");
						return;
					}
					HashMap<String, Object> map = maps.get(0);
					// 复制时先复制源设备的列框
					if (isCopy) {
						queryShelf(map);
					} else {
						saveComplete(map);
					}
				} else {
					showToast(info.getInfo());
				}
			}

			@Override
			public void onError(Throwable e) {
				dismissDialog();
				showToast("网络异常");
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onSubscribe(Disposable disposable) {
			}

		});
	}

	/**
	 * Every successful path ends here: it returns the saved row, its display name and selectIndex
	 * with result code 2 for an update or 3 for an insert, then closes the screen.
	 */
	private void saveComplete(HashMap<String, Object> map) {
		final String name = StrUtils.getStr(map.get(testview.list_sreach_name));

		Intent intent = new Intent();
		intent.putExtra("selectIndex", selectIndex);
		intent.putExtra("mapData", map);
		intent.putExtra("resName", name);
		setResult(isUpdate ? 2 : 3, intent);
		showToast("操作成功");
		finish();
	}

	// 获取源数据
	private void queryShelf(final HashMap<String, Object> tempMapData) {
		showDialog();
		final NetService apiService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
		// Asks for at most 100 shelves, starting at 1, that belong to the source record. eqpId_Id
		// reads mapData, which still holds the source GID, not the new row in tempMapData.
		HashMap<String, Object> map = new HashMap<>();
		map.put("resLogicName", "cnctShelf");
		map.put("eqpId_Type", "2");
		map.put("eqpId_Id", mapData.get("GID"));
		map.put("start", 1);
		map.put("limit", 100);
		HttpUtils.post(apiService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(map), ApplicationValue.UID), new Observer<BaseBean>() {
			@Override
			public void onNext(BaseBean info) {
				dismissDialog();
				if ("0".equals(info.getResult())) {
					final ArrayList<HashMap<String, Object>> infos = GsonUtils.jsonToList(info.getInfo());
					if (infos.isEmpty()) {
						// No shelves, a non-zero result or a network error all still finish the
						// save, because the record itself is already stored.
						saveComplete(tempMapData);
					} else {
						copy(tempMapData, infos);
					}
				} else {
					saveComplete(tempMapData);
				}
			}

			@Override
			public void onError(Throwable e) {
				dismissDialog();
				showToast("网络异常");
				saveComplete(tempMapData);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onSubscribe(Disposable disposable) {
			}
		});
	}

	/**
	 * Drives the loop over the shelf list: each step consumes the head entry, and an empty list
	 * finishes through saveComplete. Example: with three source shelves where the second has no
	 * module, shelf one is recreated, two is skipped, three is recreated, then the screen closes.
	 */
	private void copy(HashMap<String, Object> tempMapData, ArrayList<HashMap<String, Object>> infos) {
		if (infos.isEmpty()) {
			saveComplete(tempMapData);
		} else {
			queryPointNumber(tempMapData, infos);
		}
	}

	// 查询源列框第一个子框的列数
	private void queryPointNumber(final HashMap<String, Object> tempMapData, final ArrayList<HashMap<String, Object>> list) {
		showDialog();
		final NetService apiService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
		HashMap<String, Object> map = new HashMap<>();
		map.put("resLogicName", "module");
		// Only the first module of the head shelf is read, to learn its moduleTubeColumn value.
		map.put("shelfName_Id", list.get(0).get("GID"));
		map.put("start", 0);
		map.put("limit", 1);
		HttpUtils.post(apiService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(map), ApplicationValue.UID), new Observer<BaseBean>() {
			@Override
			public void onNext(BaseBean info) {
				dismissDialog();
				if ("0".equals(info.getResult())) {
					final ArrayList<HashMap<String, Object>> infos = GsonUtils.jsonToList(info.getInfo());
					if (!infos.isEmpty()) {
						copy(tempMapData, list, infos.get(0).get("moduleTubeColumn"));
					} else {
						// A shelf with no module cannot supply a column count, so it is dropped
						// without being recreated.
						list.remove(0);
						copy(tempMapData, list);
					}
				} else {
					showToast(info.getInfo());
				}
			}

			@Override
			public void onError(Throwable e) {
				dismissDialog();
				showToast("网络异常");
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onSubscribe(Disposable disposable) {
			}
		});
	}

	/**
	 * Recreates the head shelf under the new record. eqpId and eqpId_Id come from the saved row,
	 * and layout fields come from the source shelf. moduleTubeRow is fixed at "1", and the column
	 * count comes from the module lookup.
	 */
	private void copy(HashMap<String, Object> tempMapData, ArrayList<HashMap<String, Object>> list, Object moduleTubeColumn) {
		showDialog();
		// This request uses a client from getOkHttpClient(600) instead of the default client the
		// other calls use.
		final NetService apiService = HttpUtils.getRetrofit(Urls.main, HttpUtils.getOkHttpClient(600)).create(NetService.class);
		HashMap<String, Object> map = new HashMap<>();
		map.put("resLogicName", "cnctShelf");
		map.put("eqpId", tempMapData.get(testview.list_sreach_name));
		map.put("eqpId_Type", "2");
		map.put("eqpId_Id", tempMapData.get("GID"));

		map.put("noRule", list.get(0).get("noRule"));
		map.put("noDire", list.get(0).get("noDire"));
		map.put("position", list.get(0).get("position"));
		map.put("faceInverse", list.get(0).get("faceInverse"));
		map.put("moduleRowQuantity", list.get(0).get("moduleRowQuantity"));
		map.put("moduleColumnQuantity", list.get(0).get("moduleColumnQuantity"));

		map.put("moduleTubeRow", "1");
		map.put("moduleTubeColumn", moduleTubeColumn);
		HttpUtils.post(apiService.universalPost("rm!createCnctShelf.interface", GsonUtils.jsonRequest(map), ApplicationValue.UID), new Observer<BaseBean>() {
			@Override
			public void onNext(BaseBean info) {
				dismissDialog();
				// A failed creation only shows a toast naming the shelf position; the loop still
				// moves on to the next shelf.
				if (!"0".equals(info.getResult())) {
					showToast(String.format("列框%s复制失败：%s", list.get(0).get("position"), info.getInfo()));
				}
				list.remove(0);
				copy(tempMapData, list);
			}

			@Override
			public void onError(Throwable e) {
				dismissDialog();
				showToast("网络异常");
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onSubscribe(Disposable disposable) {
			}
		});
	}

	@Override
	public void deleteData() {
		showDialog();
		new Thread() {
			@Override
			public void run() {
				// The whole record is serialised as the delete request, and the blocking HTTP call
				// runs off the UI thread.
				String result = gson.toJson(mapData);
				ArrayList parm = new ArrayList<>();
				parm.add(new BasicNameValuePair("jsonRequest", result));
				String resultStr = new httpconnect().httpGetData("rm!deleteCommonData.interface", parm, OCCInfoActivity.this);
				try {
					Message mes = new Message();
					// String.valueOf turns a null response into the text "null", which JSONObject
					// rejects, so a missing response lands in the JSONException branch.
					JSONObject json = new JSONObject(String.valueOf(resultStr));
					String msg = json.getString("info");
					if (json.getString("result").equals("0")) {
						mes.what = 3;
						mes.obj = msg;
						mHandler.sendMessage(mes);
					} else {
						// Any other result is shown on the UI thread in an association-deletion
						// dialog. Confirming it sends a request built from this record's name and
						// GID, the user's province code and the user.
						runOnUiThread(() -> {
							dismissDialog();
							AssociationDeletionDialog.newInstance(msg).setListener(() -> {
								HashMap<String, Object> map = new HashMap<>();
								map.put("resType", "optConnectBox");
								map.put("resName", mapData.get(testview.list_sreach_name));
								map.put("gid", mapData.get("GID"));
								map.put("provinceCode", ApplicationValue.getUserCodeName());
								map.put("createBy", ApplicationValue.mUser);
								applyAssociationDeletion(map);
							}).show(getFragmentManager());
						});
					}
				} catch (JSONException e) {
					// A parse failure reaches mHandler as message 2 with a network-error text.
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
				}
			}
		}.start();
	}
}
