/*
 * Edit screen for a pole line segment that keeps the inherited form and adds a
 * carried-cable-segment menu plus its own save path. The menu opens CarryCableSegmentListActivity
 * for a saved record, and save_onc checks the form before saveData_hid sends mapData as JSON on a
 * worker thread and reports to mHandler.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PoleLineSegmentInfoActivity extends TestActivity {


    @Override
    public void Custom_View() {
        super.Custom_View();
        // Only a record with a GID can list its segments; it is identified by poleLineSegmentName,
        // its GID and resType "poleLineSegment".
        addMenu("承载缆段", -1, v -> {
            if (mapData == null || mapData.get("GID") == null) {
                showToast("请先保存");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("resLogicName", "cableRouteSubmit");
            map.put("resType", "poleLineSegment");
            map.put("resName", mapData.get("poleLineSegmentName"));
            map.put("resGid", mapData.get("GID"));
            Intent intent = new Intent(PoleLineSegmentInfoActivity.this,
                    CarryCableSegmentListActivity.class);
            intent.putExtra("requestMap", map);
            startActivity(intent);
        });
    }

    @Override
    public void save_onc(View v) {
        // Without testview nothing happens; outside isWQX mode a true result from save_MapData
        // stops the save before Custom_View_In_Id and the request run.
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
     * Background save. It posts what 1 when result is "0" and what 2 otherwise. A null or empty
     * response posts what 2 too.
     */
    private void saveData_hid() {
        showDialog();
        new Thread() {

            @Override
            public void run() {
                String str = "";

                // Unlike the pole screen, no code field is filled from the name; only
                // onlyUpdateRfid (in isWQX mode) and resLogicName are added to mapData, in place.
                if (isWQX)
                    mapData.put("onlyUpdateRfid", "1");

                mapData.put("resLogicName", beanName);
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr);
                // isUpdate chooses the update interface, otherwise insert, with the whole map as
                // the jsonRequest parameter.
                if (isUpdate) {
                    str = "rm!updateCommonData.interface";
                } else {
                    str = "rm!insertCommonData.interface";
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect httpconn = new httpconnect();
                ResultStr = httpconn.httpGetData(str, params,
                        PoleLineSegmentInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + ResultStr);

                if (ResultStr == null || "".equals(ResultStr)) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                    return;
                }
                try {
                    Message msg = new Message();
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
                    // A body that is not a JSON object or lacks info or result also posts what 2,
                    // with a different text from the empty-response case.
                    mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                }
            }

        }.start();
    }




}
