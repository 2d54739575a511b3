/*
 * Edits one ODF record on the generic ECodeActivity screen and adds ODF-specific actions and save
 * paths. Custom_View adds menu entries to copy the record, open its splitters and open its
 * shelves. Each entry works only once mapData holds a GID; otherwise it asks the user to save
 * first. Saving posts mapData through Retrofit to an insert or update endpoint, and a plain save
 * then returns the record to the caller. A copy instead walks the source record's shelves one at a
 * time, reads each shelf's first module for its tube column, recreates the shelf on the new
 * record, and finishes afterwards. Deletion runs on a plain thread and, when the server refuses,
 * offers an association-deletion request.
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ODFInfoActivity extends ECodeActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();

        // In copy mode the cancel button is shown and the photo button hidden. Otherwise the
        // template button opens NewModeActivity with this record, which needs a GID to be present.
        if (isCopy) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_photo.setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_mb).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_mb).setOnClickListener(v -> {
                if (mapData != null && mapData.get("GID") != null) {
                    Intent intent = new Intent(this, NewModeActivity.class);
                    intent.putExtra("name", "cnctShelf");
                    intent.putExtra("mapData", mapData);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The dialog's confirm callback clones mapData and drops rfid, rackName, rackNo, lon, lat
        // and addr so the copy does not carry them over. It then opens a fresh ODFInfoActivity in
        // insert mode with isCopy set. The clone keeps GID, so the new screen's mapData still
        // names the source record, and queryShelf relies on that.
        addMenu("复制", -1, v -> {
            if (mapData != null && mapData.get("GID") != null) {
                CopyDialog.newInstance()
                        .setListener(() -> {
                            HashMap<String, Object> objectMap = new HashMap<>(mapData);
                            objectMap.remove("rfid");
                            objectMap.remove("rackName");
                            objectMap.remove("rackNo");
                            objectMap.remove("lon");
                            objectMap.remove("lat");
                            objectMap.remove("addr");

                            Intent intent = new Intent(this, ODFInfoActivity.class);
                            intent.putExtra("name", "ODF_Equt");
                            intent.putExtra("isUpdate", false);
                            intent.putExtra("isCopy", true);
                            intent.putExtra("mapData", objectMap);
                            startActivity(intent);
                        })
                        .show(getFragmentManager());
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        // Opens the splitter list filtered to this record: positId is the GID and positName is the
        // value under testview.list_sreach_name, both passed through String.valueOf, so a missing
        // name becomes the text "null".
        addMenu("分光器", -1, v -> {
            if (mapData != null && mapData.get("GID") != null) {
                HashMap<String, Object> portOBDMap = new HashMap<>();
                portOBDMap.put("positTypeId", "302");
                portOBDMap.put("positId", String.valueOf(mapData.get("GID")));
                portOBDMap.put("positName", String.valueOf(mapData.get(testview.list_sreach_name)));

                Intent intent = new Intent(this, OBDListActivity.class);
                intent.putExtra("name", "obd");
                intent.putExtra("showHistory", false);
                intent.putExtra("selectMap", portOBDMap);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        addMenu("列框", -1, v -> {
            if (mapData != null && mapData.get("GID") != null) {
                Intent intent = new Intent(this, LKListActivity.class);
                intent.putExtra("name", "cnctShelf");
                intent.putExtra("mapData", mapData);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns without saving when testview is not set up. Outside isWQX mode, a true result from
     * save_MapData() also stops here; in isWQX mode that step is skipped. Custom_View_In_Id() runs
     * before save() sends mapData.
     */
    @Override
    public void save_onc(View view) {
        if (testview == null) {
            return;
        }

        if (!isWQX) {
            if (save_MapData()) {
                return;
            }
        }

        Custom_View_In_Id();

        save();
    }

    private void save() {
        showDialog();

        NetService request = HttpUtils.getRetrofit(Urls.main).create(NetService.class);

        // Uses the update endpoint when isUpdate is set, else the insert endpoint; copies always
        // arrive with isUpdate false.
        String url = isUpdate ? "rm!updateCommonData.interface" : "rm!insertCommonData.interface";
        // resLogicName is written into mapData itself, so it also appears in the request copy made
        // next and stays in mapData afterwards.
        mapData.put("resLogicName", beanName);

        HashMap<String, Object> objectMap = new HashMap<>(mapData);
        // Only the request copy loses GID, so the server receives no id and inserts a new record.
        // mapData keeps the source GID, which queryShelf later uses to find the shelves to clone.
        if (isCopy) {
            objectMap.remove("GID");
        }
        if (isWQX) {
            objectMap.put("onlyUpdateRfid", "1");
        }

        Observer<BaseBean> observer = new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();

                // A result of "0" means success, and info holds a JSON list whose first item is
                // taken as the saved record; an empty list counts as failure. Any other result
                // shows info as the message.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.isEmpty()) {
                        showToast("操作失败");
                        return;
                    }

                    HashMap<String, Object> temp = list.get(0);
                    // A copy continues into shelf cloning with the new record, while a normal save
                    // ends here.
                    if (isCopy) {
                        queryShelf(temp);
                    } else {
                        saveComplete(temp);
                    }
                } else {
                    showToast(baseBean.getInfo());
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
        };

        HttpUtils.post(request.universalPost(url, GsonUtils.toJson(objectMap), ApplicationValue.UID), observer);
    }

    /**
     * Returns the saved record to the caller and closes: result code 2 after an update, 3 after an
     * insert (copies are inserts, so 3). The intent carries selectIndex, the record, and its
     * display name read from the testview.list_sreach_name field through StrUtils.getStr.
     */
    private void saveComplete(HashMap<String, Object> tempMapData) {
        String resName = StrUtils.getStr(tempMapData.get(testview.list_sreach_name));

        Intent intent = new Intent();
        intent.putExtra("selectIndex", selectIndex);
        intent.putExtra("mapData", tempMapData);
        intent.putExtra("resName", resName);

        setResult(isUpdate ? 2 : 3, intent);
        showToast("操作成功");

        finish();
    }

    /**
     * 获取复制的列框信息
     */
    private void queryShelf(HashMap<String, Object> tempMapData) {
        // Fetches up to 100 shelves (start 1, limit 100) linked to mapData's GID, which in copy
        // mode is the source record. An empty list, a non-zero result or a network error all end
        // in saveComplete, so the new record is kept even when no shelf is cloned.
        showDialog();

        NetService request = HttpUtils.getRetrofit(Urls.main).create(NetService.class);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("resLogicName", "cnctShelf");
        requestMap.put("eqpId_Type", "1");
        requestMap.put("eqpId_Id", mapData.get("GID"));
        requestMap.put("start", 1);
        requestMap.put("limit", 100);

        Observer<BaseBean> observer = new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.isEmpty()) {
                        saveComplete(tempMapData);
                    } else {
                        copy(tempMapData, list);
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
        };

        HttpUtils.post(request.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(requestMap), ApplicationValue.UID), observer);
    }

    /**
     * Drives the shelf loop, using shelfs as a work list consumed from the front. While the list
     * has items, queryPointNumber handles the first one, and after the create call it is removed
     * and this method runs again. When the list is empty the record goes to saveComplete. With
     * three shelves, for example, the query-and-create pair runs three times, and then the screen
     * finishes.
     */
    private void copy(HashMap<String, Object> tempMapData, ArrayList<HashMap<String, Object>> shelfs) {
        if (shelfs.isEmpty()) {
            saveComplete(tempMapData);
        } else {
            queryPointNumber(tempMapData, shelfs);
        }
    }

    private void queryPointNumber(HashMap<String, Object> tempMapData, ArrayList<HashMap<String, Object>> shelfs) {
        showDialog();

        NetService request = HttpUtils.getRetrofit(Urls.main).create(NetService.class);

        // Reads one module (start 0, limit 1) of the front shelf to learn its moduleTubeColumn.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("resLogicName", "module");
        requestMap.put("shelfName_Id", shelfs.get(0).get("GID"));
        requestMap.put("start", 0);
        requestMap.put("limit", 1);

        Observer<BaseBean> observer = new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();

                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.isEmpty()) {
                        // A shelf with no module is dropped, and the loop moves on without
                        // creating it.
                        shelfs.remove(0);
                        copy(tempMapData, shelfs);
                        return;
                    }

                    copy(tempMapData, shelfs, list.get(0).get("moduleTubeColumn"));
                } else {
                    showToast(baseBean.getInfo());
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
        };

        HttpUtils.post(request.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(requestMap), ApplicationValue.UID), observer);
    }

    /**
     * Creates one shelf on the new record. It reuses the front shelf's noRule, noDire, position,
     * faceInverse and module row and column counts, fixes moduleTubeRow at "1", and takes
     * moduleTubeColumn from the module read earlier. eqpId and eqpId_Id come from tempMapData,
     * meaning the new record's name and GID.
     */
    private void copy(HashMap<String, Object> tempMapData, ArrayList<HashMap<String, Object>> shelfs, Object tubeColumn) {
        showDialog();

        // This request builds its client with HttpUtils.getOkHttpClient(10 * 60) instead of the
        // default client the other calls get from getRetrofit(Urls.main).
        NetService request = HttpUtils.getRetrofit(Urls.main, HttpUtils.getOkHttpClient(10 * 60)).create(NetService.class);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("resLogicName", "cnctShelf");
        requestMap.put("eqpId", tempMapData.get(testview.list_sreach_name));
        requestMap.put("eqpId_Type", "1");
        requestMap.put("eqpId_Id", tempMapData.get("GID"));
        requestMap.put("noRule", shelfs.get(0).get("noRule"));
        requestMap.put("noDire", shelfs.get(0).get("noDire"));
        requestMap.put("position", shelfs.get(0).get("position"));
        requestMap.put("faceInverse", shelfs.get(0).get("faceInverse"));
        requestMap.put("moduleRowQuantity", shelfs.get(0).get("moduleRowQuantity"));
        requestMap.put("moduleColumnQuantity", shelfs.get(0).get("moduleColumnQuantity"));
        requestMap.put("moduleTubeRow", "1");
        requestMap.put("moduleTubeColumn", tubeColumn);

        Observer<BaseBean> observer = new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();

                // A failed shelf only produces a message naming its position. The shelf is still
                // removed and the loop continues, so one failure does not stop the remaining
                // shelves.
                if (!"0".equals(baseBean.getResult())) {
                    showToast(String.format("列框%s复制失败：%s", shelfs.get(0).get("position"), baseBean.getInfo()));
                }

                shelfs.remove(0);
                copy(tempMapData, shelfs);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();

                showToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        };

        HttpUtils.post(request.universalPost("rm!createCnctShelf.interface", GsonUtils.jsonRequest(requestMap), ApplicationValue.UID), observer);
    }

    /**
     * Deletes mapData from a worker thread through httpconnect. A null result becomes the text
     * "null" through String.valueOf, which the JSONObject constructor rejects, so it reaches the
     * catch like any malformed reply or one missing info or result.
     */
    @Override
    public void deleteData() {
        showDialog();

        new Thread() {
            public void run() {
                String jsonRequest = gson.toJson(mapData);

                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", jsonRequest));
                String url = "rm!deleteCommonData.interface";
                httpconnect hc = new httpconnect();
                String result = hc.httpGetData(url, params, ODFInfoActivity.this);

                try {
                    Message msg = new Message();
                    JSONObject jsonObj = new JSONObject(String.valueOf(result));
                    String info = jsonObj.getString("info");
                    if (jsonObj.getString("result").equals("0")) {
                        // Success posts what 3 with the server info to mHandler.
                        msg.what = 3;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {
                        // Dialogs must be shown from the UI thread. The refusal text appears in an
                        // AssociationDeletionDialog, and confirming it sends a "rackOdf"
                        // association-deletion request with this record's name, GID, province code
                        // and user.
                        runOnUiThread(() -> {
                            dismissDialog();

                            AssociationDeletionDialog.newInstance(info)
                                    .setListener(() -> {
                                        HashMap<String, Object> requestMap = new HashMap<>();
                                        requestMap.put("resType", "rackOdf");
                                        requestMap.put("resName", mapData.get(testview.list_sreach_name));
                                        requestMap.put("gid", mapData.get("GID"));
                                        requestMap.put("provinceCode", ApplicationValue.getUserCodeName());
                                        requestMap.put("createBy", ApplicationValue.mUser);
                                        applyAssociationDeletion(requestMap);
                                    })
                                    .show(getFragmentManager());
                        });
                    }
                } catch (JSONException err) {
                    runOnUiThread(() -> {
                        dismissDialog();

                        showToast("网络异常");
                    });
                }
            }
        }.start();
    }

}
