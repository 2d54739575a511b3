/*
 * Edit screen for one pole record that fills the inherited form from mapData and sends it to the
 * server. Custom_View runs after the inherited setup and pre-fills the hidden preName field and
 * the sub-name field from whichever of preName, poleLine, poleSubName and addr are present. It
 * also adds a menu that opens the carried cable segment list once the record has a GID. save_onc
 * and delete_onc each start a worker thread that posts mapData as JSON to an insert, update or
 * delete interface and report the outcome to mHandler as message codes 1, 2 or 3.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.base.ActionSheetDialog;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PoleInfoActivity extends ECodeActivity {

    private Button sub_name_get_btn = null;
    private Button addr_get_btn = null;
    private LinearLayout sub_name_get_layout = null;
    /**
     * True when the sub-name came from the pole-line value, false when it came from a preName
     * unlike poleLine, from addr, or from poleSubName through addr_get_btn.
     */
    boolean isName_PoleLine = false;

    @Override
    public void Custom_View() {
        // The inherited setup runs before anything below reads editMap, mapData or sub_name_edit.
        super.Custom_View();
        // preName is kept but hidden; its text is taken from preName, else poleLine, else addr,
        // and with none of them the field stays as it was.
        if (editMap.get("preName") != null) {
            editMap.get("preName").setVisibility(View.GONE);
            if (mapData != null) {
                if (mapData.get("preName") != null) {
                    editMap.get("preName").setText(mapData.get("preName")
                            .toString());
                    // equals compares the stored objects: preName "L1" with poleLine "L1" sets the
                    // flag true, while a missing poleLine compares as unequal and gives false.
                    if (mapData.get("preName").equals(
                            mapData.get("poleLine"))) {
                        isName_PoleLine = true;
                    } else {
                        isName_PoleLine = false;
                    }
                } else if (mapData.get("poleLine") != null) {
                    editMap.get("preName").setText(
                            mapData.get("poleLine").toString());
                    isName_PoleLine = true;
                } else if (mapData.get("addr") != null) {
                    editMap.get("preName").setText(
                            mapData.get("addr").toString());
                    isName_PoleLine = false;
                }
            } else if (mapData != null) {
                if (mapData.get("poleLine") != null) {
                    editMap.get("preName").setText(
                            mapData.get("poleLine").toString());
                    isName_PoleLine = true;
                } else if (mapData.get("addr") != null) {
                    editMap.get("preName").setText(
                            mapData.get("addr").toString());
                    isName_PoleLine = false;
                }
            }
        }

        // Both the layout holding sub_name_get_btn and addr_get_btn start out GONE.
        sub_name_get_layout = (LinearLayout) findViewById(R.id.sub_name_get_layout);
        sub_name_get_layout.setVisibility(View.GONE);
        sub_name_get_btn = (Button) findViewById(R.id.sub_name_get_btn);
        sub_name_get_btn.setText("杆路名");
        // Copies poleLine into the sub-name field without the "P" suffix used at start-up, and
        // marks the name as pole-line based even when poleLine is absent.
        sub_name_get_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mapData.get("poleLine") != null) {
                    sub_name_edit.setText(mapData.get("poleLine").toString());
                }
                isName_PoleLine = true;
            }

        });

        addr_get_btn = (Button) findViewById(R.id.addr_get_btn);
        addr_get_btn.setVisibility(View.GONE);
        // Puts the stored poleSubName back into the sub-name field and clears the pole-line flag.
        addr_get_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mapData.get("poleSubName") != null) {
                    sub_name_edit.setText(mapData.get("poleSubName").toString());
                }
                isName_PoleLine = false;
            }

        });

        // Start-up sub-name: poleSubName wins, otherwise poleLine with "P" appended, so poleLine
        // "L1" gives "L1P"; with neither, the field is left as is.
        if (mapData != null) {
            if (sub_name_edit != null) {
                if (mapData.get("poleSubName") != null) {
                    sub_name_edit.setText(mapData.get("poleSubName").toString());
                } else if (mapData.get("poleLine") != null) {
                    sub_name_edit.setText(mapData.get("poleLine").toString()
                            + "P");
                }
            }

        }
        // Segments can only be listed for a saved record, detected by a GID in mapData; the
        // request map names the pole by poleSubName and GID and travels as the requestMap extra.
        addMenu("承载缆段", -1, v -> {
            if (mapData == null || mapData.get("GID") == null) {
                showToast("请先保存");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("resLogicName", "cableRouteSubmit");
            map.put("resType", "pole");
            map.put("resName", mapData.get("poleSubName"));
            map.put("resGid", mapData.get("GID"));
            Intent intent = new Intent(PoleInfoActivity.this,
                    CarryCableSegmentListActivity.class);
            intent.putExtra("requestMap", map);
            startActivity(intent);
        });
    }

    @Override
    public void save_onc(View v) {
        // Nothing is saved without testview; outside isWQX mode a true result from save_MapData
        // ends the save here.
        if (testview == null)
            return;

        if (!isWQX) {
            if (save_MapData()) {
                return;
            }
        }

        // Custom_View_In_Id runs on the UI thread before the worker starts, so whatever it changes
        // is in place before mapData is serialised.
        Custom_View_In_Id();
        saveData_hid();
    }

    @Override
    public void delete_onc(View v) {
        deleteData_hid();
    }

    /**
     * Shows the progress dialog, then does the network work off the UI thread; mapData is changed
     * in place there, so the added keys stay in the map afterwards.
     */
    private void saveData_hid() {
        showDialog();
        new Thread() {

            @Override
            public void run() {
                String str = "";

                if (isWQX)
                    mapData.put("onlyUpdateRfid", "1");

                mapData.put("resLogicName", beanName);
                // An empty poleCode is replaced by poleSubName: poleCode "" with poleSubName "P07"
                // sends poleCode "P07". A missing or null poleCode is left alone.
                if (mapData.get("poleCode") != null && mapData.get("poleCode").toString().equals("")) {
                    mapData.put("poleCode", mapData.get("poleSubName"));
                }
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr);
                // isUpdate picks the update interface, otherwise insert; both take the whole map
                // as the single jsonRequest parameter.
                if (isUpdate) {
                    str = "rm!updateCommonData.interface";
                } else {
                    str = "rm!insertCommonData.interface";
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect httpconn = new httpconnect();
                ResultStr = httpconn.httpGetData(str, params,
                        PoleInfoActivity.this);
                Log.d("<==ResultStr", str + ResultStr);

                // A null or empty response returns after posting what 2 to mHandler.
                if (ResultStr == null || "".equals(ResultStr)) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                    return;
                }
                try {
                    Message msg = new Message();
                    // result "0" posts what 1 with the server's info text, any other value posts
                    // what 2; a body that is not a JSON object or lacks info or result throws
                    // JSONException and posts what 2 with a different text.
                    JSONObject result = new JSONObject(ResultStr.toString());
                    String info = result.getString("info");
                    String success = result.getString("result");
                    if (success.equals("0")) {
                        msg.what = 1;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    }

                } catch (JSONException ex) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                }
            }

        }.start();
    }

    /**
     * Deletion needs a GID; without one only a toast appears. The user must confirm in a
     * non-cancelable action sheet before the request is sent.
     */
    private void deleteData_hid() {
        if (mapData != null && mapData.get("GID") != null) {
            new ActionSheetDialog(this).builder()
                    .setTitle("确定删除当前资源？").setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {

                            showDialog();
                            new Thread() {

                                @Override
                                public void run() {
                                    // The same map preparation as saveData_hid runs before the
                                    // delete request, including the poleCode fallback.
                                    if (isWQX)
                                        mapData.put("onlyUpdateRfid", "1");

                                    mapData.put("resLogicName", beanName);
                                    if (mapData.get("poleCode") != null && mapData.get("poleCode").toString().equals("")) {
                                        mapData.put("poleCode", mapData.get("poleSubName"));
                                    }
                                    String ResultStr = gson.toJson(mapData);
                                    Log.d("ResultStr", ResultStr);
                                    String str = "rm!deleteCommonData.interface";
                                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                                    params.add(new BasicNameValuePair(
                                            "jsonRequest", ResultStr));
                                    httpconnect httpconn = new httpconnect();
                                    ResultStr = httpconn.httpGetData(str, params,
                                            PoleInfoActivity.this);
                                    Log.d("AddrList==>", "result==>" + ResultStr);

                                    try {
                                        Message msg = new Message();
                                        // There is no empty check here: a null response becomes
                                        // the text "null" through String.valueOf, which is not a
                                        // JSON object, so it ends in the catch and posts what 2.
                                        JSONObject result = new JSONObject(String.valueOf(ResultStr));

                                        String info = result.getString("info");
                                        String success = result.getString("result");
                                        if (success.equals("0")) {
                                            // A successful delete posts what 3, apart from the
                                            // save success code 1.
                                            msg.what = 3;
                                            msg.obj = info;
                                            mHandler.sendMessage(msg);
                                        } else {
                                            msg.what = 2;
                                            msg.obj = info;
                                            mHandler.sendMessage(msg);
                                        }

                                    } catch (JSONException ex) {
                                        mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                                    }
                                }

                            }.start();
                        }
                    }).show();

        } else {
            Toast.makeText(PoleInfoActivity.this, "请保存信息后再进行删除操作",
                    Toast.LENGTH_SHORT).show();
        }

    }




}
