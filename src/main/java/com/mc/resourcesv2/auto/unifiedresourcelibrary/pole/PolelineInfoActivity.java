/*
 * Edit screen for a pole line that replaces part of the inherited form with a name row whose value
 * can come from a reverse geocode of the current location. Custom_View drops the second child of
 * all_linearlayout, then inserts at the top a red required title and an editable field registered
 * as poleLineName. Its get button opens a naming-rule dialog that either focuses the field for
 * typing or asks Geocoder for an address, which mHandler2 turns into a name. save_onc and
 * saveData_hid send mapData as JSON on a worker thread, and deleteData sends a delete request
 * whose refusal offers an association deletion through AssociationDeletionDialog.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.map.Geocoder;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PolelineInfoActivity extends TestActivity {
    /**
     * The name field; mHandler2 writes the geocoded name into it, so Custom_View must have set it
     * before a geocode reply arrives.
     */
    EditText et1;

    /**
     * Every message dismisses the progress dialog, but only what 103 is treated as an address.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissDialog();
            if (msg.what == 103) {
                // Keeps the text after the first 市 and appends 杆路, so "A省B市C路" becomes "C路杆路";
                // without 市, indexOf gives -1 and substring(0) keeps the whole address.
                int index = msg.obj.toString().indexOf("市");
                String str = msg.obj.toString().substring(index + 1);
                et1.setText(str + "杆路");
            }
        }

    };

    @Override
    public void Custom_View() {
        super.Custom_View();
        // Only the child at index 1 is removed, and only when at least two children exist; the new
        // row goes in at index 0 later.
        if (all_linearlayout.getChildCount() > 1) {
            all_linearlayout.removeViewAt(1);
        }


        LinearLayout parent = new LinearLayout(this);
        parent.setPadding((int) getResources().getDimension(R.dimen.inc_dp_10), 0, (int) getResources().getDimension(R.dimen.inc_dp_10), 0);
        parent.setOrientation(LinearLayout.VERTICAL);

        View title = LayoutInflater.from(this).inflate(R.layout.increase_template_title, new FrameLayout(this), false);
        @SuppressLint("CutPasteId") TextView t = (TextView)
                title.findViewById(R.id.title);
        // The leading * and the red colour mark the name as required.
        t.setText(String.format("*%s", "杆路名称"));
        t.setTextColor(Color.parseColor("#ff2d51"));
        parent.addView(title);

        LinearLayout itemLayout = new LinearLayout(this);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        @SuppressLint("CutPasteId") View view = LayoutInflater.from(this).inflate(R.layout.increase_template_address, new FrameLayout(this), false);


        // The field is editable and registered in editMap under poleLineName, the same key as its
        // tag.
        et1 = (EditText) view.findViewById(R.id.address);
        et1.setTag("poleLineName");
        et1.setEnabled(true);
        et1.setHint("请获取");
        editMap.put("poleLineName", et1);

        @SuppressLint("CutPasteId") TextView get = (TextView) view.findViewById(R.id.get);
        get.setText("获取");
        get.setOnClickListener(v -> {
            // The dialog cannot be cancelled by back or touch; the positive button carries the
            // cancel label and switches to manual typing, while the neutral button carries the OK
            // label and starts the location lookup.
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                    .setTitle(getResources().getString(
                            R.string.add_poleline_info_ename_guifan))
                    .setMessage(getResources().getString(
                            R.string.add_poleline_info_ename_guifants))
                    .setPositiveButton(
                            getResources().getString(
                                    R.string.common_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int whichButton) {
                                    et1.requestFocus();
                                    // The keyboard request runs 338 ms later on a Timer thread.
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            inputManager
                                                    .showSoftInput(
                                                            getCurrentFocus(),
                                                            InputMethodManager.SHOW_FORCED);
                                        }
                                    }, 338);
                                    dialog.cancel();
                                }
                            })
                    .setNeutralButton(
                            getResources().getString(R.string.common_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int whichButton) {
                                    // Reverse geocodes the shared App.lat and App.lon; the reply
                                    // is handled by mHandler2, which fills et1 only for what 103.
                                    Geocoder geocoder = new Geocoder(
                                            PolelineInfoActivity.this);
                                    geocoder.getAddrString(
                                            App.lat,
                                            App.lon,
                                            mHandler2);
                                    dialog.cancel();
                                }
                            }).setCancelable(false).show();


        });


        itemLayout.addView(view);
        parent.addView(itemLayout);
        // Index 0 puts the name row above all inherited form rows.
        all_linearlayout.addView(parent, 0);
    }


    @Override
    public void save_onc(View v) {
        // Without testview nothing happens; outside isWQX mode a true result from save_MapData
        // ends the save before Custom_View_In_Id and the request.
        if (testview == null)
            return;
        if (!isWQX) {
            if (save_MapData()) {
                return;
            }
        }

        Custom_View_In_Id();
        saveData_hid();
    }

    /**
     * mapData is changed in place on a worker thread, sent to update or insert depending on
     * isUpdate, and the outcome posted to mHandler.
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
                // An empty poleLineNo is replaced by poleLineName: poleLineNo "" with poleLineName
                // "C路杆路" sends poleLineNo "C路杆路". A missing or null poleLineNo is left alone.
                if (mapData.get("poleLineNo") != null && mapData.get("poleLineNo").toString().equals("")) {
                    mapData.put("poleLineNo", mapData.get("poleLineName"));
                }
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr);
                if (isUpdate) {
                    str = "rm!updateCommonData.interface";
                } else {
                    str = "rm!insertCommonData.interface";
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect httpconn = new httpconnect();
                ResultStr = httpconn.httpGetData(str, params,
                        PolelineInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + ResultStr);

                // A null or empty response returns after posting what 2 to mHandler.
                if (ResultStr == null || "".equals(ResultStr)) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                    return;
                }
                try {
                    Message msg = new Message();
                    // result "0" posts what 1 with the info text, any other value posts what 2; a
                    // body that is not a JSON object or lacks info or result posts what 2 with a
                    // different text.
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

    @Override
    public void deleteData() {
        showDialog();
        new Thread() {

            @Override
            public void run() {
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr", ResultStr);
                String str = "rm!deleteCommonData.interface";
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect httpconn = new httpconnect();
                ResultStr = httpconn.httpGetData(str, params, PolelineInfoActivity.this);
                Log.d("AddrList==>", "result==>" + ResultStr);

                try {
                    Message msg = new Message();
                    // A null response becomes the text "null" through String.valueOf, which is not
                    // a JSON object, so it ends in the catch and posts what 2.
                    JSONObject result = new JSONObject(String.valueOf(ResultStr));

                    String info = result.getString("info");
                    String success = result.getString("result");
                    if (success.equals("0")) {
                        msg.what = 3;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {

                        // A refusal is handled on the UI thread because it dismisses the dialog,
                        // shows a toast and opens a dialog fragment, all with the server's info
                        // text.
                        runOnUiThread(() -> {
                            dismissDialog();
                            showToast(info);
                            AssociationDeletionDialog.newInstance(info).setListener(() -> {
                                // Association deletion is requested with resType "poleLine", the
                                // record's list search field as the name, and its GID, plus the
                                // user's province code and name.
                                HashMap map = new HashMap<>();
                                map.put("resType", "poleLine");
                                map.put("resName", mapData.get(testview.list_sreach_name));
                                map.put("gid", mapData.get("GID"));
                                map.put("provinceCode", ApplicationValue.getUserCodeName());
                                map.put("createBy", ApplicationValue.mUser);
                                applyAssociationDeletion(map);
                            }).show(getFragmentManager());
                        });
                    }

                } catch (JSONException ex) {
                    // A parse failure posts what 2 with the same text saveData_hid uses for an
                    // empty response.
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }

        }.start();
    }

}
