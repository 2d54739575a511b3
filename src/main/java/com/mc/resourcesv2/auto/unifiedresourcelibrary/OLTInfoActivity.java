/*
 * Saves and deletes an OLT record on the generic ECodeActivity screen, each on its own thread that
 * posts one reply to mHandler. The replies are what 1 after a save, what 3 after a delete, and
 * what 2 with a message for any failure. Custom_View only defers to the parent.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Message;
import android.util.Log;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OLTInfoActivity extends ECodeActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();
    }

    @Override
    public void saveData() {
        showDialog();

        new Thread() {
            public void run() {
                // mapData is changed in place from the worker thread: resLogicName is always set,
                // and onlyUpdateRfid is set to "1" in isWQX mode.
                mapData.put("resLogicName", beanName);

                if (isWQX) {
                    mapData.put("onlyUpdateRfid", "1");
                }

                String jsonRequest = gson.toJson(mapData);
                Log.d("ResultStr==>", jsonRequest);

                // Uses the data! update endpoint when isUpdate is set, else the insert one, unlike
                // the rm! endpoints used by the ODF screens.
                String url = isUpdate ? "data!updateData.interface" : "data!insertData.interface";
                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", jsonRequest));
                httpconnect hc = new httpconnect();
                String result = hc.httpGetData(url, params, OLTInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + result);

                // A null or empty response posts what 2 to mHandler.
                if (result == null || "".equals(result)) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                    return;
                }

                try {

                    Message msg = new Message();
                    // Non-object replies and replies missing info or result throw JSONException
                    // and are reported as a parse failure.
                    JSONObject jsonObj = new JSONObject(result.toString());
                    String info = jsonObj.getString("info");
                    if (jsonObj.getString("result").equals("0")) {
                        msg.what = 1;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException err) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                }
            }
        }.start();
    }

    @Override
    public void deleteData() {
        showDialog();

        new Thread() {
            public void run() {
                String jsonRequest = gson.toJson(mapData);
                Log.d("ResultStr", jsonRequest);

                // Deletes through the shared URL in ApplicationValue. A refusal is only reported
                // as what 2, without the association-deletion dialog the ODF screens offer.
                String url = ApplicationValue.URL_Delete_Universal_interface;
                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", jsonRequest));
                httpconnect hc = new httpconnect();
                String result = hc.httpGetData(url, params, OLTInfoActivity.this);
                Log.d("AddrList==>", "result==>" + result);

                if (result == null || "".equals(result)) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                    return;
                }

                try {
                    Message msg = new Message();
                    JSONObject jsonObj = new JSONObject(result.toString());
                    String info = jsonObj.getString("info");
                    if (jsonObj.getString("result").equals("0")) {
                        // Success posts what 3 with the server info.
                        msg.what = 3;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException err) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                }
            }
        }.start();
    }

}
