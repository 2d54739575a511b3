/*
 * Edits one fibre box record held in mapData; once the record has a GID, menu entries open copy,
 * splitter, shelf-list and map navigation screens. A plain save posts the whole map to an insert
 * or update endpoint, returns the server's first result row to the caller and finishes. A copy
 * save chains network calls instead. It lists the source box's shelves, then for the head of that
 * list fetches one module to read its tube column value and creates a matching shelf under the new
 * box. It drops the head and repeats until the list is empty, then finishes like a plain save.
 * Deletion runs one blocking call on a worker thread and, when the server refuses, offers an
 * association-deletion request.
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
import com.mc.resourcesv2.utils.MapUtils;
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

public class ODBInfoActivity extends ECodeActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();
        // In copy mode the cancel button is shown and the photo button hidden; otherwise btn_mb
        // opens NewModeActivity with the current record.
        if (isCopy) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_photo.setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_mb).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_mb).setOnClickListener(view -> {
                // A GID in mapData is how every action here tells that the record is already
                // saved, so each one repeats this check before doing anything.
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

        addMenu("复制", -1, view -> {
            if (mapData == null || mapData.get("GID") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                return;
            }

            CopyDialog.newInstance().setListener(() -> {
                // The copy starts from a shallow copy of the record with its identifying fields
                // (rfid, name, number, coordinates, address) removed, so the user must enter them
                // again; GID is kept so the copy save can still find the source box's shelves.
                HashMap<String, Object> temp = new HashMap<>(mapData);
                temp.remove("rfid");
                temp.remove("odbName");
                temp.remove("jntBoxNo");
                temp.remove("lon");
                temp.remove("lat");
                temp.remove("addr");
                //复制光分纤箱
                Intent intent = new Intent(this, ODBInfoActivity.class);
                // A new instance of this same activity opens in copy mode; isUpdate is false, so
                // its save uses the insert endpoint.
                intent.putExtra("name", "ODB_Equt");
                intent.putExtra("isUpdate", false);
                intent.putExtra("isCopy", true);
                intent.putExtra("mapData", temp);
                startActivity(intent);
            }).show(getFragmentManager());
        });
        addMenu("分光器", -1, view -> {
            if (mapData == null || mapData.get("GID") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                return;
            }

            HashMap<String, Object> selectMap = new HashMap<>();
            // selectMap scopes the splitter list to this record by its GID and display name, taken
            // from the testview.list_sreach_name key.
            selectMap.put("positTypeId", "704");
            selectMap.put("positId", String.valueOf(mapData.get("GID")));
            selectMap.put("positName", String.valueOf(mapData.get(testview.list_sreach_name)));
            Intent intent = new Intent(this, OBDListActivity.class);
            intent.putExtra("name", "obd");
            intent.putExtra("showHistory", false);
            intent.putExtra("selectMap", selectMap);
            startActivity(intent);

        });
        addMenu("列框", -1, view -> {
            if (mapData == null || mapData.get("GID") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(this, LKListActivity.class);
            intent.putExtra("name", "cnctShelf");
            intent.putExtra("mapData", mapData);
            startActivity(intent);
        });
        addMenu("导航", -1, view -> {
            if (mapData == null || mapData.get("GID") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                return;
            }

            // Null and empty-string coordinates are both refused before parsing.
            if (mapData.get("lat") == null || mapData.get("lon") == null || "".equals(mapData.get("lat")) || "".equals(mapData.get("lon"))) {
                Toast.makeText(this, "经纬度为空，无法导航", Toast.LENGTH_SHORT).show();
                return;
            }

            double lat = Double.parseDouble(StrUtils.getStr(mapData.get("lat")));
            double lon = Double.parseDouble(StrUtils.getStr(mapData.get("lon")));
            new MapUtils(lat, lon).openMap(this);
        });
    }

    @Override
    public void save_onc(View view) {
        // Saving is ignored until testview exists.
        if (testview == null) return;

        // Unless isWQX is set, save_MapData runs first, and a true return stops the save before
        // anything is sent.
        if (!isWQX)
            if (save_MapData()) return;
        Custom_View_In_Id();
        //保存到服务
        save();
    }

    private void save() {
        showDialog();
        NetService service = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        // isUpdate alone picks the endpoint; copy mode arrives with isUpdate false and so always
        // inserts.
        String methodStr = isUpdate ? "rm!updateCommonData.interface" : "rm!insertCommonData.interface";
        // resLogicName is written into the activity's own mapData before the copy is taken, so it
        // stays there after the call.
        mapData.put("resLogicName", beanName);
        HashMap<String, Object> temp = new HashMap<>(mapData);
        // Only the posted copy loses GID, so the server creates a new record; the field mapData
        // keeps the source GID, which queryShelf later uses to list the source's shelves.
        if (isCopy) temp.remove("GID");
        // With isWQX the body carries onlyUpdateRfid = "1".
        if (isWQX) temp.put("onlyUpdateRfid", "1");

        HttpUtils.post(service.universalPost(methodStr, GsonUtils.toJson(temp), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                // Result "0" means success; info is parsed as a list of rows, and an empty list is
                // treated as failure.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> maps = GsonUtils.jsonToList(baseBean.getInfo());
                    if (maps.isEmpty()) {
                        //返回信息为空 默认当做操作失败
                        showToast("操作失败");
                        return;
                    }

                    HashMap<String, Object> result = maps.get(0);
                    // The first row is the saved record, which carries the new GID; copy mode
                    // continues into the shelf copy with it instead of finishing.
                    if (isCopy) {
                        queryShelf(result);
                    } else saveComplete(result);
                } else showToast(baseBean.getInfo());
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
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * The parameter shadows the field mapData, so the caller receives the server's row rather than
     * the edited map. The result code is 0x02 after an update and 0x03 after an insert; a copy
     * always returns 0x03.
     */
    private void saveComplete(HashMap<String, Object> mapData) {
        String resName = StrUtils.getStr(mapData.get(testview.list_sreach_name));
        Intent intent = new Intent();
        intent.putExtra("selectIndex", selectIndex);
        intent.putExtra("mapData", mapData);
        intent.putExtra("resName", resName);
        setResult(isUpdate ? 0x02 : 0x03, intent);

        showToast("操作成功");
        finish();
    }

    /**
     * 复制——先查询列框信息
     */
    private void queryShelf(HashMap<String, Object> tempMapData) {
        // Shelves are looked up under the source box (field mapData's GID, eqpId_Type "3"), in one
        // page starting at 1 with limit 100, so a source with more shelves than one page holds has
        // only that page copied.
        showDialog();
        NetService service = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("resLogicName", "cnctShelf");
        temp.put("eqpId_Type", "3");
        temp.put("eqpId_Id", mapData.get("GID"));
        temp.put("start", 1);
        temp.put("limit", 100);

        HttpUtils.post(service.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(temp), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                // A non-zero result or an empty list still finishes the save, because the new box
                // already exists on the server; shelf copying adds to it but is not required.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> maps = GsonUtils.jsonToList(baseBean.getInfo());
                    if (maps.isEmpty()) saveComplete(tempMapData);
                    else
                        copy(tempMapData, maps);
                } else saveComplete(tempMapData);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast("网络异常");
                // A network error likewise shows a toast and then finishes with the new record.
                saveComplete(tempMapData);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * 复制列框 先查询序列信息 在去创建
     *
     * @param tempMapData 上级光分纤箱信息
     * @param list        需要复制的列框信息
     */
    private void copy(HashMap<String, Object> tempMapData, ArrayList<HashMap<String, Object>> list) {
        // Loop head of the shelf copy: each pass works on list.get(0). With 3 shelves there are
        // three create calls, each removing the head, and the fourth call sees an empty list and
        // finishes through saveComplete.
        if (list.isEmpty()) {
            saveComplete(tempMapData);
            return;
        }
        queryPointNumber(tempMapData, list);
    }

    /**
     * @param tempMapData 上级光分纤箱信息
     * @param list        需要复制的列框信息
     */
    private void queryPointNumber(HashMap<String, Object> tempMapData, ArrayList<HashMap<String, Object>> list) {
        showDialog();
        NetService service = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("resLogicName", "module");
        // Only one module of the head shelf is read (start 0, limit 1), just to get its
        // moduleTubeColumn.
        temp.put("shelfName_Id", list.get(0).get("GID"));
        temp.put("start", 0);
        temp.put("limit", 1);

        HttpUtils.post(service.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(temp), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                // On a non-zero result or a network error the chain stops here with only a toast,
                // so saveComplete is not reached and the activity stays open.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> maps = GsonUtils.jsonToList(baseBean.getInfo());
                    // With no module found, this shelf is skipped and the loop goes on with the
                    // next one.
                    if (!maps.isEmpty())
                        copy(tempMapData, list, maps.get(0).get("moduleTubeColumn"));
                    else {
                        list.remove(0);
                        copy(tempMapData, list);
                    }
                } else showToast(baseBean.getInfo());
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
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * 最终复制
     *
     * @param tempMapData 上级光分纤箱信息
     * @param list        需要复制的列框信息
     */
    private void copy(HashMap<String, Object> tempMapData, ArrayList<HashMap<String, Object>> list, Object moduleTubeColumn) {
        showDialog();
        // The create call goes through a separately built client, getOkHttpClient(10 * 60), rather
        // than the default one used by the other requests.
        NetService service = HttpUtils.getRetrofit(Urls.main, HttpUtils.getOkHttpClient(10 * 60)).create(NetService.class);
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("resLogicName", "cnctShelf");
        // The new shelf hangs under the new box (its name and GID from tempMapData, eqpId_Type
        // "3"); layout fields are copied from the source shelf, moduleTubeRow is fixed at "1" and
        // moduleTubeColumn comes from the module lookup.
        temp.put("eqpId", tempMapData.get(testview.list_sreach_name));
        temp.put("eqpId_Type", "3");
        temp.put("eqpId_Id", tempMapData.get("GID"));
        temp.put("noRule", list.get(0).get("noRule"));
        temp.put("noDire", list.get(0).get("noDire"));
        temp.put("position", list.get(0).get("position"));
        temp.put("faceInverse", list.get(0).get("faceInverse"));
        temp.put("moduleRowQuantity", list.get(0).get("moduleRowQuantity"));
        temp.put("moduleColumnQuantity", list.get(0).get("moduleColumnQuantity"));
        temp.put("moduleTubeRow", "1");
        temp.put("moduleTubeColumn", moduleTubeColumn);


        HttpUtils.post(service.universalPost("rm!createCnctShelf.interface", GsonUtils.jsonRequest(temp), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                // A failed create only shows a toast naming the shelf position and the server's
                // info; the head is dropped either way and the loop moves on. A network error in
                // onError stops the chain instead.
                if (!"0".equals(baseBean.getResult())) {
                    showToast(String.format("列框%s复制失败：%s", list.get(0).get("position"), baseBean.getInfo()));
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
            public void onSubscribe(Disposable d) {
            }
        });
    }

    @Override
    public void deleteData() {
        // The whole mapData is sent as jsonRequest. On success, message 0x03 with the server's
        // info goes to mHandler; any other result turns into the association-deletion offer on the
        // UI thread.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String ResultStr = gson.toJson(mapData);
                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect hc = new httpconnect();
                String result = hc.httpGetData("rm!deleteCommonData.interface", params, ODBInfoActivity.this);
                try {
                    Message msg = new Message();
                    // A null result becomes the text "null", which JSONObject rejects, so it lands
                    // in the catch block like any unparsable reply.
                    JSONObject infos = new JSONObject(String.valueOf(result));
                    String info = infos.getString("info");
                    if (infos.getString("result").equals("0")) {
                        msg.what = 0x03;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {
                        runOnUiThread(() -> {
                            dismissDialog();
                            // The dialog shows the server's refusal text; confirming sends an
                            // association-deletion request for this record (resType optJntBox, its
                            // name and GID, the province code and the current user).
                            AssociationDeletionDialog.newInstance(info).setListener(() -> {
                                HashMap<String, Object> temp = new HashMap<>();
                                temp.put("resType", "optJntBox");
                                temp.put("resName", mapData.get(testview.list_sreach_name));
                                temp.put("gid", mapData.get("GID"));
                                temp.put("provinceCode", ApplicationValue.getUserCodeName());
                                temp.put("createBy", ApplicationValue.mUser);
                                applyAssociationDeletion(temp);
                            }).show(getFragmentManager());
                        });
                    }
                } catch (JSONException ignored) {
                    // A parse failure, including a missing info or result key, closes the progress
                    // dialog and shows a failure toast.
                    runOnUiThread(() -> {
                        dismissDialog();
                        showToast("操作失败");
                    });
                }
            }
        }.start();
    }
}
