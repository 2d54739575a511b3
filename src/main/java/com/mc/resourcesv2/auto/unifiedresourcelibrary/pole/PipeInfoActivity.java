/*
 * Handles the form for a pipe resource record, built on the shared TestActivity form. Custom_View
 * puts a required pipe-name row at the top of the form. Its 获取 button lets the user either type
 * the name, which focuses the field and opens the keyboard, or fill it from a reverse geocode of
 * App.lat/App.lon that comes back through mHandler2. Saving and deleting serialise the inherited
 * mapData to JSON and post it on a worker thread. The outcome goes to the inherited mHandler as
 * what 1, 2 or 3, and a refused delete opens an association-deletion dialog on the UI thread.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.app.AlertDialog;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PipeInfoActivity extends TestActivity {

    /**
     * Holds the pipe-name field created in Custom_View; the 获取 dialog focuses it and mHandler2
     * writes the geocoded name into it.
     */
    EditText et1;

    @Override
    public void Custom_View() {
        super.Custom_View();
        if (all_linearlayout.getChildCount() > 1) {
            all_linearlayout.removeViewAt(1);
        }
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setPadding((int) getResources().getDimension(R.dimen.inc_dp_10), 0,
                (int) getResources().getDimension(R.dimen.inc_dp_10), 0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(this).inflate(R.layout.increase_template_title,
                new FrameLayout(this),
                false);
        TextView textView_title = view.findViewById(R.id.title);
        // The leading asterisk and red colour mark the pipe name (管道名称) as required.
        textView_title.setText(String.format("*%s", "管道名称"));
        textView_title.setTextColor(Color.parseColor("#ff2d51"));
        linearLayout.addView(view);
        LinearLayout linearLayout_address = new LinearLayout(this);
        linearLayout_address.setOrientation(LinearLayout.HORIZONTAL);
        View view_address = LayoutInflater.from(this).inflate(R.layout.increase_template_address,
                new FrameLayout(this),
                false);
        et1 = view_address.findViewById(R.id.address);
        et1.setTag("pipeName");
        et1.setEnabled(true);
        et1.setHint("请获取");
        // Registered in the inherited editMap under "pipeName", the same key used as its tag.
        editMap.put("pipeName", et1);
        TextView get = view_address.findViewById(R.id.get);
        get.setText("获取");
        // Tapping 获取 opens a dialog that cannot be dismissed without a button. The positive button
        // (labelled with common_cancel) switches to manual typing, and the neutral one (labelled
        // with common_ok) fills the name from a reverse geocode.
        get.setOnClickListener(v -> new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle(getResources().getString(R.string.add_poleline_info_ename_guifan))
                .setMessage(getResources().getString(R.string.add_poleline_info_ename_guifants))
                .setPositiveButton(getResources().getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Focus moves to et1 first so that getCurrentFocus in the timer task
                        // returns it; the keyboard is requested 338 ms later from the Timer's own
                        // thread.
                        et1.requestFocus();
                        Timer timer;
                        timer = new Timer();
                        //设置定时器要执行的任务
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
                            }
                        }, 338);
                        dialog.cancel();
                    }
                })
                .setNeutralButton(getResources().getString(R.string.common_ok), (dialog, id) -> {
                    // Reverse-geocodes the current App.lat/App.lon; the result is delivered to
                    // mHandler2, which fills et1.
                    Geocoder geocoder = new Geocoder(this);
                    geocoder.getAddrString(App.lat, App.lon, mHandler2);
                    dialog.cancel();
                })
                .setCancelable(false).show());
        linearLayout_address.addView(view_address);
        linearLayout.addView(linearLayout_address);
        // Index 0 places the pipe-name block above every inherited view.
        all_linearlayout.addView(linearLayout, 0);
    }

    @Override
    public void save_onc(View v) {
        if (testview == null) return;
        if (!isWQX) {
            if (save_MapData()) {
                return;
            }
        }
        Custom_View_In_Id();
        saveData_hid();
    }

    /**
     * Shows the progress dialog, then runs the network call on a new thread so the UI thread is
     * not blocked; results reach the UI only through mHandler messages.
     */
    private void saveData_hid() {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                if (isWQX) {
                    // With isWQX the request is flagged onlyUpdateRfid=1; resLogicName is set to
                    // beanName in every case before serialising.
                    mapData.put("onlyUpdateRfid", "1");
                }
                mapData.put("resLogicName", beanName);
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr);
                String url;
                // isUpdate picks the update endpoint, otherwise insert; both receive the whole
                // mapData as JSON in a single jsonRequest parameter.
                if (isUpdate) {
                    url = "rm!updateCommonData.interface";
                } else {
                    url = "rm!insertCommonData.interface";
                }
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                pairs.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String Resultstr = new httpconnect().httpGetData(url, pairs, PipeInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + Resultstr);
                // On a null or empty response, or unparsable JSON, what 2 reaches mHandler.
                if (Resultstr != null && !"".equals(Resultstr)) {
                    try {
                        Message msg = new Message();
                        JSONObject json = new JSONObject(Resultstr.toString());
                        String msgs = json.getString("info");
                        String return_result = json.getString("result");
                        // Result "0" posts what 1, and anything else posts what 2, each carrying
                        // the server's info text. A missing info or result key throws
                        // JSONException and also ends as what 2.
                        if (return_result.equals("0")) {
                            msg.what = 1;
                            msg.obj = msgs;
                            mHandler.sendMessage(msg);
                        } else {
                            msg.what = 2;
                            msg.obj = msgs;
                            mHandler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                    }
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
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
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                pairs.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String Resultstr = new httpconnect().httpGetData("rm!deleteCommonData.interface", pairs, PipeInfoActivity.this);
                Log.d("AddrList==>", "result==>" + Resultstr);
                try {
                    Message msg = new Message();
                    JSONObject json = new JSONObject(String.valueOf(Resultstr));
                    String msgs = json.getString("info");
                    String return_result = json.getString("result");
                    // Result "0" posts what 3 with info. Any other result is a refusal: the UI
                    // thread hides the progress dialog and shows AssociationDeletionDialog with
                    // the server's info.
                    if (return_result.equals("0")) {
                        msg.what = 3;
                        msg.obj = msgs;
                        mHandler.sendMessage(msg);
                    } else {
                        // Dialogs must be shown from the UI thread, so the refusal is handed over
                        // from this worker thread with runOnUiThread.
                        runOnUiThread(()->{
                            dismissDialog();
                            AssociationDeletionDialog.newInstance(msgs)
                                    .setListener(() -> {
                                        // On confirmation, builds a request naming this pipe and
                                        // hands it to applyAssociationDeletion. resName is read
                                        // from mapData under the key in testview.list_sreach_name
                                        // and gid from mapData's GID, along with the province code
                                        // and the current user.
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("resType", "pipe");
                                        map.put("resName", mapData.get(testview.list_sreach_name));
                                        map.put("gid", mapData.get("GID"));
                                        map.put("provinceCode", ApplicationValue.getUserCodeName());
                                        map.put("createBy", ApplicationValue.mUser);
                                        applyAssociationDeletion(map);
                                    }).show(getFragmentManager());
                        });
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that builds the activity. It dismisses the progress dialog for every message; only what 103
     * changes et1.
     */
    protected Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissDialog();
            if (msg.what == 103) {
                String result = msg.obj.toString();
                // Keeps the text after the first 市 and appends 管道, so "A市B路" gives "B路管道". Without
                // 市, indexOf returns -1, so the whole string is kept.
                String s = result.substring(result.indexOf("市") + 1);
                et1.setText(s+ "管道");
            }
        }
    };
}
