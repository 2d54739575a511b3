/*
 * Lets the user search terminals by code and pick one, which is returned to the caller. chaxun
 * writes the typed code into the incoming map under PCODE and clears the list. When the field is
 * empty it first asks for confirmation. getData then sends the map as JSON to
 * pdaEqut!getPoint.interface on a worker thread. The handler replaces list with the parsed info
 * array or shows a toast, and the adapter reads list for each row. Tapping a row returns that
 * row's map as mapData with result code 0 and finishes.
 */
package com.mc.resourcesv2.auto.views.duiduan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PointSelectActivity extends BaseActivity {


    private SwipeMenuListView testlistView;

    Gson gson = new Gson();

    protected EditText mc = null;// 名称
    private TextView name_text = null;
    /**
     * Replaced wholesale by the handler after each successful query, so every reader must go
     * through this field rather than keep its own reference.
     */
    private List<HashMap<String, Object>> list = new ArrayList<>();
    private List<HashMap<String, Object>> list2 = new ArrayList<>();

    private TestListAdapter myAdapter = new TestListAdapter();

    /**
     * Parameters passed in as the "map" extra; chaxun and getData keep adding PCODE and isAll to
     * this same object, so values carry over between searches.
     */
    public HashMap<String, Object> map = new HashMap<String, Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        baseTitleState = "2";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_r_search_result_list);
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        init();

        setSdkTitle("端子列表");
    }

    /**
     * 重新查询
     *
     * @param view
     */
    public void chaxun(View view) {
        // The code is stored even when empty, so an empty field replaces any earlier PCODE with
        // "".
        map.put("PCODE", mc.getText().toString());
        // Empties the visible list at once while the new query runs; the handler later swaps in
        // the new result.
        if (list != null) {
            list.clear();
            myAdapter.notifyDataSetChanged();
        }
        // With no code entered, the query only runs after the user confirms in a dialog: OK goes
        // to the chaxun listener and cancel to cancel1, which just closes it.
        if (mc.getText().toString().equals("")) {
            CommonUtils.AlertDialog(PointSelectActivity.this, R.string.common_tips, R.string.LoginInstallActivity_tips_ok,
                    chaxun, R.string.LoginInstallActivity_tips_cancel, cancel1,
                    "没有输入名称，查询时间会很长，确定查询吗？");
        } else {
            getData(map);
        }

    }

    /**
     * OK button of the empty-code dialog; runs the same search with the current map, then closes
     * the dialog.
     */
    DialogInterface.OnClickListener chaxun = new DialogInterface.OnClickListener() {


        @Override
        public void onClick(DialogInterface dialog, int which) {
            getData(map);
            dialog.dismiss();
        }
    };
    DialogInterface.OnClickListener cancel1 = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int whichButton) {
            dialog.dismiss();

        }

    };

    /**
     * 初始化相关视图
     */
    @SuppressWarnings("unused")
    public void init() {
        name_text = (TextView) this.findViewById(R.id.name_text);
        name_text.setText("端子编码:");
        mc = (EditText) this.findViewById(R.id.mc_edit);


        testlistView = (SwipeMenuListView) findViewById(R.id.result_list);
        testlistView.setPullLoadEnable(false);
        testlistView.setAdapter(myAdapter);
        // The tapped row's map goes back to the caller as mapData with result code 0; position
        // indexes list directly, so it must still hold what the adapter showed.
        testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intent = new Intent();
                intent.putExtra("mapData",
                        (Serializable) list.get(position));

                setResult(0, intent);
                finish();

            }
        });
    }


    /**
     * Calls showDialog, then does the network call on a new thread and reports through handler:
     * what 1 with the info string when result is "0", and what 2 with a message for a server
     * error, a null or empty response, or a JSON parse failure.
     */
    protected void getData(final HashMap<String, Object> map) {
        this.showDialog();
        new Thread() {
            public void run() {
                // isAll is set to 1 on the shared map on every call, from the worker thread.
                map.put("isAll", 1);
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> param = new ArrayList<NameValuePair>();
                param.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(
                        "pdaEqut!getPoint.interface", param, PointSelectActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    if (result != null && !"".equals(result)) {
                        // 创建Message对象，该对象可以被发送到处理器Handler，有Handler来执行发送
                        Message message = new Message();

                        // 将字符串转换成json对象
                        JSONObject ret = new JSONObject(result.toString());

                        // info is read before result is checked, so a response without info takes
                        // the parse-failure path even when result is not "0".
                        String info = ret.getString("info");

                        if (ret.getString("result").equals("0")) {

                            // 将result的值设置为1，使handleMessage(Message message)
                            // 可以通msg.what==1为条件来识别此代码段
                            message.what = 1;

                            // 将获取到的json字符串设置为message对象obj属性的值
                            message.obj = info;

                            // 通过handler对象来向消息队列发送message
                            handler.sendMessage(message);
                        } else {
                            message.what = 2;
                            message.obj = info;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = "网络异常";
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = "数据解析失败";
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Created with the activity on the main thread, so UI updates happen here; every message
     * closes the dialog first, including ones that only toast.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1:
                    // info is parsed as a JSON array of objects into a new list; Gson turns
                    // numbers in these maps into Double values.
                    list = gson.fromJson(msg.obj.toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());
                    myAdapter.notifyDataSetChanged();

                    break;

                case 2:
                    Toast.makeText(PointSelectActivity.this, msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();

                    break;
                case 3:
                    // 删除枚举项
                    list.remove(Integer.parseInt(msg.obj.toString()));
                    if (list.size() == 0 || list == null) {
                        testlistView.setVisibility(View.GONE);
                    }
                    myAdapter.notifyDataSetChanged();
                    break;
                case 100:
                    Toast.makeText(PointSelectActivity.this, "刷新成功", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Reads the outer list field on each call, so reassigning list in the handler and calling
     * notifyDataSetChanged is enough to show new data.
     */
    public class TestListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; every item reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            final View v;
            if (convertView == null) {
                v = LayoutInflater.from(PointSelectActivity.this).inflate(
                        R.layout.increase_equ_change_item, null);
                viewHolder = new ViewHolder();
                viewHolder.text_equ_name = (TextView) v
                        .findViewById(R.id.text_equ_name);
                viewHolder.text_equ_name1 = (TextView) v.findViewById(R.id.text_equ_name1);
                viewHolder.text_equ_address = (TextView) v.findViewById(R.id.text_equ_address);
                viewHolder.text_equ_address1 = (TextView) v.findViewById(R.id.text_equ_address1);
                v.setTag(viewHolder);
            } else {
                v = convertView;
                viewHolder = (ViewHolder) v.getTag();
            }
            if (list != null && list.size() > 0) {
                // A missing PCODE or PSERV still shows its label with an empty value, which also
                // clears text left over from a recycled row.
                if (list.get(position).get("PCODE") != null) {
                    viewHolder.text_equ_name.setText("端子编号：");
                    viewHolder.text_equ_name1.setText(list.get(position).get("PCODE")
                            .toString());

                } else {
                    viewHolder.text_equ_name.setText("端子编号：");
                    viewHolder.text_equ_name1.setText("");
                }

                if (list.get(position).get("PSERV") != null) {
                    viewHolder.text_equ_address.setText("承载业务：");
                    viewHolder.text_equ_address1.setText(list.get(position).get("PSERV")
                            .toString());
                } else {
                    viewHolder.text_equ_address.setText("承载业务：");
                    viewHolder.text_equ_address1.setText("");
                }

            }
            return v;
        }

        public class ViewHolder {
            public TextView text_equ_name;
            public TextView text_equ_address;
            public TextView text_equ_name1;
            public TextView text_equ_address1;
        }

    }
}
