/*
 * Lists fibre box records page by page, opens ODBInfoActivity for an item, and adds a switch that
 * chooses whether the fuzzy search matches name or code. When the screen is launched with a parent
 * mapData that holds a GID, that GID is added to every list query. Loading and deleting each run
 * one blocking HTTP call on a new thread and report back through the inherited handler: 0x01 and
 * 0x02 for list success and failure, 0x03 with the row position for a delete. A refused delete
 * instead offers an association-deletion request.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class ODBListActivity extends TestListActivity {

    private PopupDialog popupDialog;
    public HashMap<String, Object> mapData;

    @Override
    public void Custom_View() {
        Custom_Activity(ODBInfoActivity.class);
        // The parent record from the intent may be absent; getData only adds its GID when both the
        // map and the GID are present.
        mapData = (HashMap<String, Object>) getIntent().getSerializableExtra("mapData");

        map_button.setVisibility(View.VISIBLE);

        image = beanName;
        //模糊查询
        findViewById(R.id.mc_type).setVisibility(View.VISIBLE);
        TextView tv = (TextView) findViewById(R.id.mc_type_text);
        tv.setText("名称");
        // The popup is built lazily on the first tap and then reused for later taps.
        tv.setOnClickListener(view -> {
            if (popupDialog == null) {
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                HashMap<String, Object> item = new HashMap<>();
                item.put("text", "名称");
                list.add(item);
                item = new HashMap<>();
                item.put("text", "编码");
                list.add(item);
                popupDialog = new PopupDialog(this, list).setListener((pop, text) -> {
                    pop.dismiss();
                    // Spaces are removed before matching; any other text leaves the search
                    // settings unchanged.
                    switch (text.replace(" ", "")) {
                        case "名称":
                            tv.setText("名称");
                            // searchName picks the query key, and the other key is removed from
                            // the shared query map so that an earlier term under it is not sent
                            // with the new one.
                            searchName = "odbName";
                            map.remove("jntBoxNo");
                            // The hint is replaced only while it still shows the default prompt
                            // for the old searchText. For example, "请输入光分纤箱名称进行查询" becomes the
                            // code prompt when switching to 编码; any other hint is left alone, and
                            // only searchText changes.
                            if (mc.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
                                searchText = "光分纤箱名称";
                                mc.setHint(String.format("请输入%s进行查询", searchText));
                            } else searchText = "光分纤箱名称";
                            break;
                        case "编码":
                            tv.setText("编码");
                            searchName = "jntBoxNo";
                            map.remove("odbName");
                            if (mc.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
                                searchText = "光分纤箱编码";
                                mc.setHint(String.format("请输入%s进行查询", searchText));
                            } else searchText = "光分纤箱编码";
                            break;
                    }
                });
            }
            // The dropdown opens shifted left by the inc_dp_30 dimension.
            popupDialog.showAsDropDown(view, -(int) getResources().getDimension(R.dimen.inc_dp_30), 0);
        });
    }

    @Override
    public void getData(final HashMap<String, Object> map) {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                map.put("resLogicName", beanName);
                map.put("start", start);
                map.put("limit", "20");
                if (mapData != null && mapData.get("GID") != null)
                    map.put("GID", mapData.get("GID"));
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect hc = new httpconnect();
                String result = hc.httpGetData("rm!getCommonData.interface", params, ODBListActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    // A null reply becomes "null" and fails to parse, as does a reply without info
                    // or result; both end in the parse-failure toast.
                    JSONObject infos = new JSONObject(String.valueOf(result));
                    String info = infos.getString("info");
                    // info goes to the handler in both cases: the row list under 0x01, the
                    // server's error text under 0x02.
                    if (infos.getString("result").equals("0")) {
                        msg.what = 0x01;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 0x02;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    Log.e("AddrList==>", "parse failed", e);
                    runOnUiThread(() -> {
                        dismissDialog();
                        Toast.makeText(ODBListActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                    });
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
                // 使用子类list 网格 并且是删除管道的 使用第二种删除方式
                if (isChild && "tube".equals(map.get("resLogicName")))
                    map.put("isFather", "2");

                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect hc = new httpconnect();
                String result = hc.httpGetData("rm!deleteCommonData.interface", params, ODBListActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject infos = new JSONObject(String.valueOf(result));
                    String info = infos.getString("info");
                    if (infos.getString("result").equals("0")) {
                        // Success sends only the row position, not the server's info.
                        msg.what = 0x03;
                        msg.obj = position;
                        handler.sendMessage(msg);
                    } else {
                        runOnUiThread(() -> {
                            dismissDialog();
                            // On refusal the server's text is shown; confirming builds the request
                            // from this row's name (testview.list_sreach_name key) and GID, with
                            // resType optJntBox, the province code and the current user, and
                            // passes it to applyAssociationDeletion.
                            AssociationDeletionDialog.newInstance(info).setListener(() -> {
                                HashMap<String, Object> temp = new HashMap<>();
                                temp.put("resType", "optJntBox");
                                temp.put("resName", map.get(testview.list_sreach_name));
                                temp.put("gid", map.get("GID"));
                                temp.put("provinceCode", ApplicationValue.getUserCodeName());
                                temp.put("createBy", ApplicationValue.mUser);
                                applyAssociationDeletion(temp);
                            }).show(getFragmentManager());
                        });
                    }
                } catch (JSONException e) {
                    Log.e("AddrList==>", "parse failed", e);
                    runOnUiThread(() -> {
                        dismissDialog();
                        Toast.makeText(ODBListActivity.this, "删除结果解析失败", Toast.LENGTH_SHORT).show();
                    });
                }
            }
        }.start();
    }
}
