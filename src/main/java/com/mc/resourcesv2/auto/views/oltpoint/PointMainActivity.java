/*
 * Shows the ports of one card of an OLT device as tiles in a scroll view, together with the
 * base-class form for the selected port. Custom_View reads the card id, card code, code-to-id map,
 * device name and device id from the intent, adds the "添加关系" button that opens PointGXActivity for
 * the current port, and requests the card's ports. Worker threads report to handler: message 1
 * caches a card's port list and selects its first port, message 3 replaces an edited port in the
 * cache, message 4 selects the port with a given csportNumber, and message 2 shows an error toast.
 * The up and down buttons step to the nearest lower or higher card code in cardIDMap, using the
 * cache when the list was loaded before. card_Code is the key that ties pointListMap, the tiles
 * and mapData together.
 */
package com.mc.resourcesv2.auto.views.oltpoint;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.http.httpconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PointMainActivity extends TestActivity {
    private LinearLayout layout_button = null;
    Button up_btn = null;
    Button down_btn = null;
    ScrollView scroll_point = null;
    PointView pointView = null;
    /**
     * Cache of port lists keyed by card code. handler case 1 fills it, case 3 edits it, and
     * get_S_Data skips the network for a code already present.
     */
    HashMap<Integer, List<HashMap<String, Object>>> pointListMap = new HashMap<Integer, List<HashMap<String, Object>>>();
    // 当前选择的卡id
    int cardId_Id = 0;
    // 所有的卡id
    HashMap<Integer, Integer> cardIDMap = null;
    // 当前选中的page
    int card_Code = 0;
    // 上卡code
    int scode = 0;
    // 下卡code
    int bcode = 0;

    /**
     * Device name and id of the OLT. The add button passes them to PointGXActivity inside mapData.
     */
    String mixEqutName = null;
    String fileName = null;
    String OLT_EqutId = null;

    @Override
    public void Custom_View() {
        setContentView(R.layout.increase_olt_point_model);
        // 添加显示数据
        layout_button = (LinearLayout) findViewById(R.id.layout_button);
        // 添加一个button
        Button button = (Button) LayoutInflater.from(this).inflate(
                R.layout.increase_button, null);
        button.setText("添加关系");
        button.setTextAppearance(this, R.style.btn_1);
        // 设置一个margin
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        l.setMargins(0, 0, 0, 0);
        button.setLayoutParams(l);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PointMainActivity.this,
                        PointGXActivity.class);
                // mapData is the same object as the selected entry in pointListMap, so these puts
                // also add the two keys to the cached port record.
                mapData.put("mixEqutName", mixEqutName);
                mapData.put("OLT_EqutId", OLT_EqutId + "");
                intent.putExtra("mapData", mapData);
                startActivity(intent);
            }
        });
        layout_button.addView(button, 0);

        beanName = "port";
        Intent intent = getIntent();
        cardId_Id = intent.getIntExtra("cardId_Id", 0);
        card_Code = intent.getIntExtra("card_Code", 0);
        mixEqutName = intent.getStringExtra("mixEqutName");
        OLT_EqutId = intent.getStringExtra("OLT_EqutId");
        cardIDMap = (HashMap<Integer, Integer>) intent
                .getSerializableExtra("cardIDMap");
        fileName = intent.getStringExtra("fileName");
        // Order matters: the base-class init and initPro run first, then init1, which must find
        // scroll_point before initPoints uses it.
        getJurisdiction(beanName, true);
        init();
        initPro();
        init1();
        // 刷新 点信息
        initPoints();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("cardId_Id", cardId_Id);
        map.put("cardId_Type", "card");
        map.put("resLogicName", "port");
        // The first request uses the card id from the intent; later requests look it up in
        // cardIDMap by card code.
        getData(map);
    }

    @Override
    public void save_onc(View view) {
        // 当前 没有要保存的类目
        if (testview == null) {
            return;
        }
        // 保存数据到mapData里面
        if (save_MapData()) {
            return;
        }
        // 全部格式对了就更新
        saveData_hid();
    }

    /**
     * 初始化控件
     */
    private void init1() {
        up_btn = (Button) findViewById(R.id.up_btn);
        down_btn = (Button) findViewById(R.id.down_btn);
        scroll_point = (ScrollView) findViewById(R.id.scroll_point);
    }

    /**
     * 初始化 端口信息
     */
    private void initPoints() {
        // The whole PointView is rebuilt on every refresh rather than updated in place.
        scroll_point.removeAllViews();
        pointView = new PointView(this, handler);
        pointView.addPoints(pointListMap.get(card_Code), card_Code);
        scroll_point.addView(pointView);
    }

    private void clearData() {
        // Blanks every text, date and date-time field and sets each spinner back to its first item
        // before another port's record is shown.
        for (String str : editMap.keySet()) {
            EditText e_text = editMap.get(str);
            e_text.setText("");
        }
        for (String str : textviewMap.keySet()) {
            TextView edit_t = textviewMap.get(str);
            edit_t.setText("");
        }
        for (String str : editMap_Date.keySet()) {
            EditText edit_date = editMap_Date.get(str);
            edit_date.setText("");
        }

        for (String str : editMap_DateTime.keySet()) {
            EditText edit_time = editMap_DateTime.get(str);
            edit_time.setText("");
        }
        for (String str : spinnerMap.keySet()) {
            Spinner spinner = spinnerMap.get(str);
            spinner.setSelection(0);
        }
    }

    @SuppressWarnings("rawtypes")
    /**
     * 计算上下卡
     */
    private void sun_B_S() {
        // 计算上下框。
        Iterator it = cardIDMap.entrySet().iterator();
        // 下
        bcode = 0;
        // Best distance so far, starting at 1000, so only cards less than 1000 codes away can
        // become a neighbour. For example, with card_Code 3 and keys {1, 2, 5, 7}, up becomes 2
        // (distance 1) and down becomes 5 (distance 2).
        int b_bcode = 1000;
        // 上
        scode = 0;
        int s_scode = 1000;
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            // The raw key goes through its string form to get an int.
            int code = Integer.parseInt(pairs.getKey()+"");
            // 大于 card_Code
            if (code > card_Code) {
                int cnum = code - card_Code;
                if (cnum < b_bcode) {
                    b_bcode = cnum;
                    bcode = code;
                }
            }
            // 小于 card_Code
            else if (code < card_Code) {
                int cnum = card_Code - code;
                if (cnum < s_scode) {
                    s_scode = cnum;
                    scode = code;
                }
            }
        }
        // A code of 0 means no neighbour was found on that side, and the button is hidden and
        // disabled.
        if (scode == 0) {
            up_btn.setText("" + scode);
            up_btn.setEnabled(false);
            up_btn.setVisibility(View.GONE);
        } else {
            up_btn.setText("" + scode);
            up_btn.setEnabled(true);
            up_btn.setVisibility(View.VISIBLE);
        }
        if (bcode == 0) {
            down_btn.setText("" + bcode);
            down_btn.setEnabled(false);
            down_btn.setVisibility(View.GONE);
        } else {
            down_btn.setText("" + bcode);
            down_btn.setEnabled(true);
            down_btn.setVisibility(View.VISIBLE);
        }

        // 计算上下框。 end
    }

    /**
     * 点击 up_btn 获取 根据scode 获取 数据
     *
     * @param view
     */
    public void up_onc(View view) {
        // card_Code changes before the load, so the reply is cached and shown under the new card.
        card_Code = scode;
        get_S_Data();
    }

    /**
     * 点击 down_btn 获取 根据bcode 获取 数据
     *
     * @param view
     */
    public void down_onc(View view) {
        card_Code = bcode;
        // 获取数据
        get_S_Data();
    }

    private void get_S_Data() {
        // 判断 数据 是否 加载过
        if (pointListMap.get(card_Code) == null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // The neighbour's card code is turned into its card id through cardIDMap.
            map.put("cardId_Id", cardIDMap.get(card_Code));
            map.put("cardId_Type", "card");
            map.put("resLogicName", "port");
            getData(map);
        }
        // 已经加载过 直接显示出来
        else {
            // 重新计算 上下
            sun_B_S();
            initPoints();
            // For an empty cached list the previous mapData and form values are kept.
            if (pointListMap.get(card_Code).size() == 0) {
                return;
            }
            HashMap<String, Object> map = pointListMap.get(card_Code).get(0);
            mapData = map;
            ViData();
        }
    }

    /**
     * 保存信息
     */
    private void saveData_hid() {
        // 网络请求 保存数据
        showDialog();
        new Thread() {
            @Override
            public void run() {
                // 获得Gjson对象，将对象转换成json字符串
                String requestStr = gson.toJson(mapData);
                Log.d("ResultStr==>", requestStr);
                if (testview == null || testview.update_name == null) {
                    return;
                }
                // The server method name comes from the base-class form definition.
                String method = testview.update_name;
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", requestStr));
                httpconnect hp = new httpconnect();
                String reslut = hp.httpGetData(method, params,
                        PointMainActivity.this);
                Log.d("<==ResultStr", testview.insert_name + reslut);
                if (reslut != null && !"".equals(reslut)) {
                    try {
                        Message m = new Message();
                        JSONObject resultObj = null;
                        resultObj = new JSONObject(reslut.toString());
                        String info = resultObj.getString("info");
                        // On success the server returns the updated record as a one-element list,
                        // which handler case 3 reads.
                        if (resultObj.getString("result").equals("0")) {
                            m.what = 3;
                            m.obj = info;
                            handler.sendMessage(m);
                        } else {
                            m.what = 2;
                            m.obj = info;
                            handler.sendMessage(m);
                        }

                    } catch (JSONException e) {
                        handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
                    }
                } else {
                    handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    private void getData(final HashMap<String, Object> map) {

        showDialog();
        new Thread() {
            @Override
            public void run() {
                // 获得Gjson对象，将对象转换成json字符串
                String requestStr = gson.toJson(map);
                Log.d("ResultStr", requestStr);
                String method = "data!getData.interface";

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", requestStr));
                httpconnect hp = new httpconnect();
                String reslut = hp.httpGetData(method, params,
                        PointMainActivity.this);
                Log.d("AddrList==>", "result==>" + reslut);
                if (reslut != null && !"".equals(reslut)) {
                    try {
                        Message m = new Message();
                        JSONObject resultObj = null;
                        resultObj = new JSONObject(reslut.toString());
                        String info = resultObj.getString("info");
                        if (resultObj.getString("result").equals("0")) {
                            m.what = 1;
                            m.obj = info;
                            handler.sendMessage(m);
                        } else {
                            m.what = 2;
                            m.obj = info;
                            handler.sendMessage(m);
                        }

                    } catch (JSONException e) {
                        handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
                    }
                } else {
                    handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 隐藏 progressbar
            dismissDialog();
            switch (msg.what) {
                case 1:
                    // 定义端口
                    List<HashMap<String, Object>> listg = gson.fromJson(msg.obj
                                    .toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());
                    // The list is stored under card_Code as it is when the message is handled, and
                    // then the up and down buttons and the tiles are rebuilt from it.
                    pointListMap.put(card_Code, listg);
                    sun_B_S();
                    initPoints();
                    // 加载数据
                    if (listg == null || listg.size() == 0) {
                        return;
                    }
                    HashMap<String, Object> map = listg.get(0);
                    mapData = map;
                    ViData();
                    break;
                case 3:
                    // 加载数据
                    HashMap<String, Object> map1 = ((List<HashMap<String, Object>>) gson.fromJson(msg.obj
                                    .toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType())).get(0);
                    List<HashMap<String, Object>> listm = pointListMap
                            .get(card_Code);

                    // The cached record whose portId equals the returned one is replaced. Both ids
                    // come from Gson, so a number is a Double on both sides; if none matches, the
                    // cache stays unchanged.
                    for (int i = 0; i < listm.size(); i++) {
                        if (listm.get(i).get("portId")
                                .equals(map1.get("portId"))) {
                            listm.set(i, map1);
                            break;
                        }
                    }
                    pointListMap.put(card_Code, listm);
                    // 刷新 点信息
                    initPoints();
                    Toast.makeText(PointMainActivity.this, "修改成功！",
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(PointMainActivity.this, msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    List<HashMap<String, Object>> listg1 = pointListMap
                            .get(card_Code);

                    // equals compares msg.obj with each port's csportNumber, so the types must
                    // agree: the String "5" does not match a Gson Double 5.0. On a match the form
                    // is cleared and then filled from that port.
                    for (int i = 0; i < listg1.size(); i++) {
                        HashMap<String, Object> map2 = listg1.get(i);
                        if (map2.get("csportNumber")
                                .equals(msg.obj)) {
                            // 重置
                            clearData();
                            mapData = map2;
                            ViData();
                            break;
                        }
                    }

                    break;
            }

            // The base handler is called only after this message has been handled.
            super.handleMessage(msg);
        }
    };

}
