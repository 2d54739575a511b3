/*
 * Extends the ECodeActivity form for LED-up records with location picking, cable-segment access
 * and saving. Tapping the "hq" field opens LocationActivity with request code 9. It passes cached
 * coordinates when a well id and coordinates are both known. With a well id but no coordinates, it
 * first fetches the well on a worker thread and finishes the launch in handler1. The "承载缆段" menu
 * opens CarryCableSegmentListActivity once the record has a GID. Saving posts mapData to the
 * insert or update endpoint on a worker thread and reports through the inherited mHandler.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.mc.resourcesv2.auto.map.LocationActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LedUpInfoActivity extends ECodeActivity {
    /**
     * lat, lon and wellid are filled by onActivityResult for request code 11; wellid can also come
     * from the record's well_Id field.
     */
    private String lat = null;
    private String lon = null;
    private String wellid = null;
    List<HashMap<String, Object>> wellList = new ArrayList<>();

    @Override
    public void Custom_View() {
        super.Custom_View();

        // Ensures mapData exists so the click handlers and the save thread can call get and put on
        // it before any record is loaded.
        if (mapData == null) {
            mapData = new HashMap<>();
        }
        // Fails with a NullPointerException if the layout lacks a view tagged "hq_layout" or,
        // inside it, one tagged "hq".
        TextView edit = (TextView) all_linearlayout.findViewWithTag("hq_layout").findViewWithTag("hq");
        edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent;
                // Three cases: a known well with coordinates opens the map at them; a known well
                // without coordinates queries the well first; with no well id, the map opens with
                // no position.
                if (wellid == null) {
                    if (mapData.get("well_Id") != null) {
                        wellid = mapData.get("well_Id").toString();
                    }
                }
                if (wellid != null) {
                    if (lat != null && lon != null) {
                        intent = new Intent(LedUpInfoActivity.this, LocationActivity.class);
                        intent.putExtra("latled", lat);
                        intent.putExtra("lonled", lon);
                        startActivityForResult(intent, 9);
                    } else {
                        wellDataInit();
                    }
                } else {
                    intent = new Intent(LedUpInfoActivity.this, LocationActivity.class);
                    startActivityForResult(intent, 9);
                }
            }
        });
        addMenu("承载缆段", -1, v -> {
            // Only a saved record, one with a GID, can list its cables; its name and GID become
            // resName and resGid in the map that CarryCableSegmentListActivity reads back.
            if (mapData == null || mapData.get("GID") == null) {
                showToast("请先保存");
                return;
            }
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("resLogicName", "cableRouteSubmit");
            requestMap.put("resType", "ledUp");
            requestMap.put("resName", mapData.get("ledupName"));
            requestMap.put("resGid", mapData.get("GID"));
            Intent intent = new Intent(this, CarryCableSegmentListActivity.class);
            intent.putExtra("requestMap", requestMap);
            startActivity(intent);
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * handleMessage runs on the main thread and may show dialogs and start activities.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            dismissDialog();
            switch (msg.what) {
                //查询
                case 1:
                    // Only the first well's lat and lon are passed on; an empty list still opens
                    // LocationActivity, just with no position. These values are not stored in lat
                    // and lon, so the next tap queries again.
                    wellList = (List<HashMap<String, Object>>) gson.fromJson(
                            msg.obj.toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());
                    intent = new Intent(LedUpInfoActivity.this, LocationActivity.class);
                    if (wellList.size() > 0) {
                        intent.putExtra("latled", wellList.get(0).get("lat").toString());
                        intent.putExtra("lonled", wellList.get(0).get("lon").toString());
                    }
                    startActivityForResult(intent, 9);
                    break;
                case 2:
                    Toast.makeText(LedUpInfoActivity.this,
                            msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }

    };

    private void wellDataInit() {
        showDialog();
        // httpGetData returns the response body directly, so the request runs on a worker thread
        // and hands results to handler1.
        new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("wellId", wellid);
                map.put("resLogicName", "well");
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
                parameters.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String RecStr = new httpconnect().httpGetData(
                        "data!getData.interface", parameters,
                        LedUpInfoActivity.this);
                Log.d("AddrList==>", "result==>" + RecStr);
                try {
                    Message msg = new Message();
                    // A null response becomes the text "null", which JSONObject rejects, so the
                    // JSONException branch reports a network error.
                    JSONObject json = new JSONObject(String.valueOf(RecStr));
                    String info = json.getString("info");
                    if (json.getString("result").equals("0")) {

                        msg.setData(null);
                        msg.what = 1;
                        msg.obj = info;

                        handler1.sendMessage(msg);

                    } else {
                        msg.setData(null);
                        msg.what = 2;
                        msg.obj = info;

                        handler1.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    handler1.sendMessage(handler1.obtainMessage(2, "网络异常"));
                }
            }

        }.start();

    }

    @Override
    public void save_onc(View v) {
        // Without testview nothing is validated or sent.
        if (testview == null)
            return;
        // When not isWQX, a true result from save_MapData() stops the save. Otherwise
        // Custom_View_In_Id() runs first, and only then does the request thread start.
        if (!isWQX && save_MapData()) {
            return;
        } else {
            Custom_View_In_Id();
            saveData_hid();
        }
    }

    private void saveData_hid() {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String info;
                if (isWQX) {
                    // In isWQX mode the request is flagged with onlyUpdateRfid "1".
                    mapData.put("onlyUpdateRfid", "1");
                }
                mapData.put("resLogicName", beanName);
                // An empty ledupPointCode is replaced by ledupName; an absent key stays absent.
                if (mapData.get("ledupPointCode") != null) {
                    if (mapData.get("ledupPointCode").toString().equals("")) {
                        mapData.put("ledupPointCode", mapData.get("ledupName"));
                    }
                }
                String ResultStr = gson.toJson(mapData);
                Log.d("ResultStr==>", ResultStr);
                String posturl = "rm!insertCommonData.interface";
                // isUpdate picks the update endpoint instead of insert; the payload is the same
                // map either way.
                if (isUpdate) {
                    posturl = "rm!updateCommonData.interface";
                }
                ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
                parameters.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String RecStr = new httpconnect().httpGetData(posturl, parameters, LedUpInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + RecStr);
                // A null or empty response sends what 2 to mHandler.
                if (RecStr == null || "".equals(RecStr)) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                    return;
                }
                try {
                    Message msg = new Message();
                    JSONObject json = new JSONObject(RecStr.toString());
                    info = json.getString("info");
                    if (json.getString("result").equals("0")) {
                        msg.what = 1;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // The response was not JSON or lacked info or result.
                    mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                }
            }

        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coordinates are kept only when the returned map has wellId, and lat and lon must then be
        // present, since both are read with toString().
        if (requestCode == 11 && data != null) {
            HashMap<String, Object> map = (HashMap<String, Object>) data.getSerializableExtra("mapData");
            if (map != null) {
                if (map.get("wellId") != null) {
                    String lat = map.get("lat").toString();
                    String lon = map.get("lon").toString();
                    wellid = map.get("wellId").toString();
                    LedUpInfoActivity.this.lat = lat;
                    LedUpInfoActivity.this.lon = lon;
                }
            }
        }
    }
}
