/*
 * Lists mark-stone records page by page from the common-data interface and lets a swipe action
 * delete one. getData adds the logic name, paging values and, when mapData holds a GID, that GID
 * to the caller's map. It then posts the map on a background thread and reports to handler: what 1
 * with info on success, and 2 with a message otherwise. Deletion goes through a confirm dialog
 * whose DeleteOnClickListener sends the row at its position. On success it posts what 3 carrying
 * that position rather than a text.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenu;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标石列表
 */
public class MarkStoneListActivity extends TestListActivity {

    /**
     * Stays null unless set elsewhere; when it holds a GID, every page request carries that GID.
     */
    public HashMap<String, Object> mapData = null;

    @Override
    public void Custom_View() {
        // MarkStoneInfoActivity is passed to Custom_Activity, and the add button is then hidden,
        // so this screen offers no create action of its own.
        Custom_Activity(MarkStoneInfoActivity.class);
        add_btn.setVisibility(View.GONE);
        testlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Only swipe-menu index 0 does anything: it asks for confirmation, and the row is
                // deleted only from the positive button.
                switch (index) {
                    case 0:
                        AlertDialog.Builder builder = new AlertDialog.Builder(MarkStoneListActivity.this);
                        builder.setTitle("确定删除").setNegativeButton("取消", null);
                        builder.setPositiveButton("确定", new DeleteOnClickListener(position));
                        builder.show();
                        break;
                }
            }
        });
    }

    @Override
    public void getData(final HashMap<String, Object> map) {
        showDialog();
        new Thread() {
            public void run() {
                // The caller's map is changed in place on the background thread, so it keeps these
                // keys afterwards. limit is the text "20", while start is whatever value start
                // holds when the thread runs.
                map.put("resLogicName", beanName);
                map.put("start", start);
                map.put("limit", "20");
                if (mapData != null && mapData.get("GID") != null) {
                    map.put("GID", mapData.get("GID"));
                }

                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr + "");

                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData("rm!getCommonData.interface", params, MarkStoneListActivity.this);
                Log.d("AddrList==>", "result==>" + result);

                try {
                    Message msg = new Message();
                    // A null reply becomes "null", which JSONObject rejects, so it is posted as
                    // what 2 with the network-error text, as is a reply missing info or result.
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String info = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 1;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * Keeps the row index taken at swipe time; the list entry itself is read only when the delete
     * thread runs.
     */
    class DeleteOnClickListener implements DialogInterface.OnClickListener {
        private int position;

        DeleteOnClickListener(int position) {
            this.position = position;
        }

        public void onClick(DialogInterface dialog, int which) {
            showDialog();
            new Thread() {
                public void run() {
                    // The whole list entry is serialized as the request, so the server receives
                    // every field the row holds.
                    String ResultStr = gson.toJson((Object) list.get(position));

                    List<NameValuePair> params = new ArrayList<>();
                    params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                    String result = new httpconnect().httpGetData("rm!deleteCommonData.interface", params, MarkStoneListActivity.this);
                    Log.d("AddrList==>", "result==>" + result);

                    try {
                        Message msg = new Message();
                        JSONObject jsonObject = new JSONObject(String.valueOf(result));
                        String info = jsonObject.getString("info");
                        if (jsonObject.getString("result").equals("0")) {
                            msg.what = 3;
                            // Success passes the Integer position, not info, as msg.obj, so the
                            // handler's what 3 case receives the row index to act on.
                            msg.obj = position;
                            handler.sendMessage(msg);
                        } else {
                            msg.what = 2;
                            msg.obj = info;
                            handler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                    }
                }
            }.start();
        }
    }
}
