/*
 * Lists ODF records, optionally limited to one parent record, and lets the user search by name or
 * by number. Custom_View reads the parent from the intent and sets up a popup that switches the
 * search key. getData and deleteData each run one request on a new thread and report through
 * handler messages: what 1 for loaded data, 2 for errors and 3 for a deletion. A refused delete
 * instead opens an association-deletion dialog on the UI thread.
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ODFListActivity extends TestListActivity {
    /**
     * Built on the first tap of the search-type label and reused on later taps.
     */
    private PopupDialog popupDialog;

    /**
     * Parent record from the intent; when it is null or has no GID, the list is not filtered by
     * GID.
     */
    public HashMap<String, Object> mapData;

    @Override
    public void Custom_View() {
        Custom_Activity(ODFInfoActivity.class);
        mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
        image = beanName;

        findViewById(R.id.mc_type).setVisibility(View.VISIBLE);
        TextView view = findViewById(R.id.mc_type_text);
        view.setText("名称");
        view.setOnClickListener(v -> {
            if (popupDialog == null) {
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                HashMap<String, Object> nameItem = new HashMap<>();
                nameItem.put("text", "名称");
                list.add(nameItem);
                HashMap<String, Object> numberItem = new HashMap<>();
                numberItem.put("text", "编号");
                list.add(numberItem);
                popupDialog = new PopupDialog(this, list)
                        .setListener((dialog, text) -> {
                            dialog.dismiss();
                            // Spaces are stripped before matching, and text matching neither
                            // option changes nothing.
                            text = text.replace(" ", "");
                            switch (text) {
                                case "名称":
                                    view.setText("名称");
                                    // Switching the key removes the other key's value from the
                                    // query map so the old filter is not sent along with the new
                                    // one.
                                    searchName = "rackName";
                                    map.remove("rackNo");
                                    String string = mc.getHint().toString();
                                    // The hint is replaced only while it still shows the default
                                    // prompt for the current searchText, so any other hint stays,
                                    // though searchText is updated either way. For example, the
                                    // hint 请输入ODF名称进行查询 with searchText ODF名称 becomes 请输入ODF编号进行查询
                                    // when 编号 is chosen.
                                    if (string.equals(String.format("请输入%s进行查询", searchText))) {
                                        searchText = "ODF名称";
                                        mc.setHint(String.format("请输入%s进行查询", searchText));
                                    } else {
                                        searchText = "ODF名称";
                                    }
                                    break;
                                case "编号":
                                    view.setText("编号");
                                    searchName = "rackNo";
                                    map.remove("rackName");
                                    String string2 = mc.getHint().toString();
                                    if (string2.equals(String.format("请输入%s进行查询", searchText))) {
                                        searchText = "ODF编号";
                                        mc.setHint(String.format("请输入%s进行查询", searchText));
                                    } else {
                                        searchText = "ODF编号";
                                    }
                                    break;
                            }
                        });
            }

            // The dropdown is shifted left by the inc_dp_30 dimension.
            popupDialog.showAsDropDown(v, -(int) getResources().getDimension(R.dimen.inc_dp_30), 0);
        });
    }

    @Override
    public void getData(HashMap<String, Object> map) {
        showDialog();
        new Thread() {
            public void run() {
                // The caller's map is filled in place on the worker thread with resLogicName, the
                // current start and a page size of "20", plus the parent GID when one is present.
                map.put("resLogicName", beanName);
                map.put("start", start);
                map.put("limit", "20");
                if (mapData != null && mapData.get("GID") != null) {
                    map.put("GID", mapData.get("GID"));
                }

                String jsonRequest = gson.toJson(map);
                Log.d("ResultStr", jsonRequest);

                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", jsonRequest));
                String url = "rm!getCommonData.interface";
                httpconnect hc = new httpconnect();
                String result = hc.httpGetData(url, params, ODFListActivity.this);
                Log.d("AddrList==>", "result==>" + result);

                try {
                    Message msg = new Message();
                    // A null result becomes "null", which fails to parse and is reported as what 2
                    // with the parse-failure text, like any other malformed reply.
                    JSONObject jsonObj = new JSONObject(String.valueOf(result));
                    String info = jsonObj.getString("info");
                    // A result of "0" sends the info list text as what 1; any other result sends
                    // info as an error with what 2.
                    if (jsonObj.getString("result").equals("0")) {
                        msg.what = 1;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException err) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = "数据解析失败";
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    @Override
    public void deleteData(HashMap<String, Object> map, int position) {
        showDialog();
        new Thread() {
            public void run() {
                // Child rows whose resLogicName is "tube" get isFather set to "2" before deletion.
                if (isChild && "tube".equals(map.get("resLogicName"))) {
                    map.put("isFather", "2");
                }
                String jsonRequest = gson.toJson(map);
                Log.d("ResultStr", jsonRequest);

                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", jsonRequest));
                String url = "rm!deleteCommonData.interface";
                httpconnect hc = new httpconnect();
                String result = hc.httpGetData(url, params, ODFListActivity.this);
                Log.d("AddrList==>", "result==>" + result);

                try {
                    Message msg = new Message();
                    JSONObject jsonObj = new JSONObject(String.valueOf(result));
                    String info = jsonObj.getString("info");
                    if (jsonObj.getString("result").equals("0")) {
                        msg.what = 3;
                        // Unlike the other messages, what 3 carries the row position rather than
                        // info.
                        msg.obj = position;
                        handler.sendMessage(msg);
                    } else {
                        // A refused delete shows the server text in an AssociationDeletionDialog.
                        // Confirming it requests a "rackOdf" association deletion using this row's
                        // name and GID.
                        runOnUiThread(() -> {
                            dismissDialog();

                            AssociationDeletionDialog.newInstance(info)
                                    .setListener(() -> {
                                        HashMap<String, Object> requestMap = new HashMap<>();
                                        requestMap.put("resType", "rackOdf");
                                        requestMap.put("resName", map.get(testview.list_sreach_name));
                                        requestMap.put("gid", map.get("GID"));
                                        requestMap.put("provinceCode", ApplicationValue.getUserCodeName());
                                        requestMap.put("createBy", ApplicationValue.mUser);
                                        applyAssociationDeletion(requestMap);
                                    })
                                    .show(getFragmentManager());
                        });
                    }
                } catch (JSONException err) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = "数据解析失败";
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

}
