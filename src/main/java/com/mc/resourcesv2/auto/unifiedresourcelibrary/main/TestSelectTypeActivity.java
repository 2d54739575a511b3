/*
 * Lets the user pick a resource type, enter a search value and page through matching records
 * fetched from the "rm!getCommonData.interface" endpoint, returning the tapped record to the
 * caller. onCreate reads the intent extras, then init binds the views and the row-click handler,
 * and initPro loads one TestViewInfo per entry in beanNames, so beanNames, testviews and the
 * spinner positions share the same indices. chaxun and onLoadMore call getData, which sends the
 * request on a background thread and posts the outcome to handler; handler then appends rows to
 * list and refreshes the adapter. A row whose resLogicName equals the "hasNext" extra opens
 * another instance for the "next" type, and that child's result is passed back up through
 * onActivityResult.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.CommonUtils;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TestSelectTypeActivity extends BaseAppActivity implements SwipeMenuListView.IXListViewListener {
    /**
     * Request code for the drill-down child; onActivityResult only forwards results that carry
     * this code.
     */
    private final int REQUEST_NEXT = 1;
    protected EditText mc = null;
    private SwipeMenuListView testlistView;
    private TestListAdapter myAdapter;
    /**
     * Rows accumulated across pages; chaxun clears it, and handler appends each page to it.
     */
    private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
    /**
     * Holds only the most recently received page, parsed from the server's "info" string.
     */
    public List<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();
    protected List<TestViewInfo> testviews = new ArrayList<TestViewInfo>();
    private Spinner spinner;
    public String[] beanNames = null;
    /**
     * Request parameters kept between queries, so keys passed in by the caller (such as posit_Type
     * and posit_Id) go out with every request; getData adds resLogicName, start and limit to it.
     */
    public HashMap<String, Object> map;

    public Class<?> cls = null;

    /**
     * 1-based offset of the first row to fetch; it is reset to 1 for a new search, and after 20
     * loaded rows onLoadMore sets it to 21.
     */
    public int start = 1;

    private String hasNext;

    private String next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_r_search_type_list);
        // Without at least one type name there is nothing to query or to put in the spinner, so
        // the screen closes.
        beanNames = getIntent().getStringArrayExtra("names");
        if (beanNames == null || beanNames.length == 0) {
            Toast.makeText(this, "设备类型为空，无法查询", Toast.LENGTH_SHORT).show();
            finish();
        } else {

            hasNext = getIntent().getStringExtra("hasNext");
            next = getIntent().getStringExtra("next");

            if (getIntent().getSerializableExtra("map") == null) {
                map = new HashMap<String, Object>();
            } else {
                // The "map" extra is converted into a HashMap so the caller's filters become the
                // starting request parameters.
                map = GsonUtils.objectToMap(getIntent().getSerializableExtra("map"));
            }

            init();

            initPro();

            Custom_View();

            this.setSdkTitle("查询");
        }
    }

    /**
     * On the first call cls becomes TestActivity.class whatever the argument is; on later calls it
     * stores the argument.
     */
    public void Custom_Activity(Class<?> cls) {
        if (this.cls == null) {
            this.cls = TestActivity.class;
        } else {
            this.cls = cls;
        }

    }

    /**
     * Empty here; it is public and runs after init and initPro, so a subclass can override it to
     * adjust views that are already bound.
     */
    public void Custom_View() {

    }

    public void initPro() {
        List<String> list = new ArrayList<String>();
        TestViewInfo info = null;
        // Each type name maps to an asset named "UNI_<name>.properties"; the display name goes to
        // the spinner and the full info to testviews at the same index.
        for (String beanName : beanNames) {
            info = GetEquProperties.getAssetTestViewProperties(TestSelectTypeActivity.this, "UNI_" + beanName + ".properties");
            // One missing template closes the screen, and the return skips setting the spinner
            // adapter.
            if (info == null) {
                Toast.makeText(this, "请更新模板后重试", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            list.add(info.name);
            testviews.add(info);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        spinner.setAdapter(adapter);
    }

    public void chaxun(View view) {
        hideSoftInputFromWindow(view);
        if (list != null) {
            list.clear();
        }

        if (list2 != null) {
            list2.clear();
        }

        // The key comes from the selected type's list_sreach_name, so switching types leaves the
        // previous type's search key in map as well.
        map.remove(testviews.get(spinner.getSelectedItemPosition()).list_sreach_name);
        map.put(testviews.get(spinner.getSelectedItemPosition()).list_sreach_name, mc.getText().toString());

        if (list != null) {
            list.clear();
        }
        // An empty search value asks for confirmation first; the request then goes out through the
        // chaxun listener with start reset to 1.
        if (mc.getText().toString().equals("")) {
            CommonUtils.AlertDialog(this, R.string.common_tips, R.string.LoginInstallActivity_tips_ok, chaxun,
                    R.string.LoginInstallActivity_tips_cancel, cancel1, "没有输入名称，查询时间会很长，确定查询吗？");
        } else {
            start = 1;
            getData(map);
        }
    }

    /**
     * Positive button of the empty-search dialog; it runs the same new-search request as a
     * non-empty search.
     */
    DialogInterface.OnClickListener chaxun = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            start = 1;
            getData(map);
            dialog.dismiss();
        }
    };
    DialogInterface.OnClickListener cancel1 = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    public void init() {
        spinner = (Spinner) findViewById(R.id.mc_spinner);
        mc = (EditText) findViewById(R.id.mc_edit);
        testlistView = (SwipeMenuListView) findViewById(R.id.result_list);
        // list is always empty at this point, so the result list starts hidden until handler makes
        // it visible.
        if (list != null && list.size() != 0) {
            testlistView.setVisibility(View.VISIBLE);
        } else {
            testlistView.setVisibility(View.GONE);
        }
        // Pull-to-load-more triggers onLoadMore, which fetches the next page from offset start.
        testlistView.setPullLoadEnable(true);
        testlistView.setXListViewListener(this);

        myAdapter = new TestListAdapter(list);
        testlistView.setAdapter(myAdapter);
        testlistView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the first screen can drill down; the child intent carries no "hasNext" or
            // "next" extras, so in the child every tap takes the return branch.
            if (next != null && hasNext != null && hasNext.equals(list.get(position).get("resLogicName"))) {
                // Drill down into the next resource type
                Intent data = new Intent(TestSelectTypeActivity.this, TestSelectTypeActivity.class);
                data.putExtra("names", new String[]{next});
                HashMap<String, Object> map = new HashMap<>();
                map.put("posit_Type", "2");
                // The child filters its query by this row's GID, passed as posit_Id with
                // posit_Type "2".
                map.put("posit_Id", list.get(position).get("GID"));
                data.putExtra("map", map);
                startActivityForResult(data, REQUEST_NEXT);
            } else {
                Intent data = new Intent();
                // 把返回数据存入Intent
                data.putExtra("mapData", list.get(position));
                data.putExtra("search_name", testviews.get(spinner.getSelectedItemPosition()).list_sreach_name);
                // Looks up the row's value under the selected type's search key; when the row
                // lacks that key, null is sent as "name".
                Object searchValue = list.get(position).get(testviews.get(spinner.getSelectedItemPosition()).list_sreach_name);
                data.putExtra("name", searchValue == null ? null : searchValue.toString());
                // 设置返回数据
                setResult(RESULT_OK, data);
                finish();
            }

        });

    }

    public class TestListAdapter extends BaseAdapter {

        List<HashMap<String, Object>> list;

        /**
         * Starts by sharing the activity's list; after the first notifyAdapter it holds its own
         * copy.
         */
        public TestListAdapter(List<HashMap<String, Object>> list) {
            if (list == null) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = list;
            }

        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * Copies the given rows, so later changes to the activity's list show up only after the
         * next call.
         */
        public void notifyAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            }
            notifyDataSetChanged();
        }

        /**
         * Every row reports id 0; the click handler works from position instead.
         */
        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(TestSelectTypeActivity.this).inflate(R.layout.increase_equ_change_item,
                        null);
                holder = new ViewHolder();
                holder.text_equ_name = (TextView) convertView.findViewById(R.id.text_equ_name);
                holder.text_equ_name1 = (TextView) convertView.findViewById(R.id.text_equ_name1);
                holder.text_equ_address = (TextView) convertView.findViewById(R.id.text_equ_address);
                holder.text_equ_address1 = (TextView) convertView.findViewById(R.id.text_equ_address1);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The map keys to display are read from the spinner's current type on every bind, so
            // changing the spinner relabels rows that are already loaded.
            if (list != null && list.size() > 0) {
                if (list.get(position).get(
                        testviews.get(spinner.getSelectedItemPosition()).list_item_title_name) != null) {
                    // The fixed labels come from the "title_text1" and "title_text2" extras, and
                    // each is shown only when the row has a value for its field.
                    holder.text_equ_name.setText(getIntent().getStringExtra("title_text1"));
                    holder.text_equ_name1.setText(list.get(position)
                            .get(testviews.get(spinner.getSelectedItemPosition()).list_item_title_name).toString());
                } else {
                    holder.text_equ_name.setText("");
                    holder.text_equ_name1.setText("");
                }
                if (list.get(position)
                        .get(testviews.get(spinner.getSelectedItemPosition()).list_item_note_name) != null) {
                    holder.text_equ_address.setText(getIntent().getStringExtra("title_text2"));
                    holder.text_equ_address1.setText(list.get(position)
                            .get(testviews.get(spinner.getSelectedItemPosition()).list_item_note_name).toString());
                } else {
                    holder.text_equ_address.setText("");
                    holder.text_equ_address1.setText("");
                }

            }

            return convertView;
        }

        public class ViewHolder {
            public TextView text_equ_name;
            public TextView text_equ_name1;
            public TextView text_equ_address;
            public TextView text_equ_address1;

        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Stops the list's loading indicator before the request starts; new rows arrive later
        // through handler.
        testlistView.stopLoadMore();
        // Continues after the rows already held; for example, with 40 rows loaded the next request
        // asks for rows from 41.
        start = list.size() + 1;
        getData(map);

    }

    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Closes the progress dialog opened by getData for every message type.
            dismissDialog();
            switch (msg.what) {
                case StaticValues.REFRESH_SUCCESS:
                    Toast.makeText(TestSelectTypeActivity.this, "刷新成功", Toast.LENGTH_LONG).show();

                    break;
                case StaticValues.CARLOSING:
                    // msg.obj holds the index of the row to remove, as text.
                    list.remove(Integer.parseInt(msg.obj.toString()));
                    if (list == null || list.size() == 0) {
                        testlistView.setVisibility(View.GONE);
                    }
                    myAdapter.notifyAdapter(list);

                    break;

                case StaticValues.LOGINSUCCESSWEB:
                    // The server's "info" string is parsed as a JSON array of objects, one map per
                    // row.
                    list2 = GsonUtils.getGson().fromJson(msg.obj.toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());
                    if (list != null) {
                        if (list2 != null && list2.size() != 0) {
                            list.addAll(list2);
                            testlistView.setVisibility(View.VISIBLE);

                        }

                        // An empty page means "no data" when nothing was loaded before, and "no
                        // more data" when earlier pages exist.
                        if (list2 == null || list2.size() == 0) {
                            if (list.size() == 0) {
                                testlistView.setVisibility(View.GONE);
                                Toast.makeText(TestSelectTypeActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
                            }
                            if (list.size() != 0) {
                                Toast.makeText(TestSelectTypeActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                    myAdapter.notifyAdapter(list);
                    break;
                // On failure the rows already loaded stay visible, and msg.obj (the server's info
                // text or a network message) is shown.
                case StaticValues.LOGINFAILWEB:
                    if (list != null) {
                        if (list.size() == 0) {
                            testlistView.setVisibility(View.GONE);
                        } else {
                            testlistView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        testlistView.setVisibility(View.GONE);
                    }

                    Toast.makeText(TestSelectTypeActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The map is filled on the worker thread and shared with the activity's field, so the paging
     * values from this request stay in it until the next call overwrites them.
     */
    protected void getData(HashMap<String, Object> map) {
        showDialog();
        new Thread() {
            public void run() {
                // The resource type is taken from beanNames at the spinner's position, matching
                // the order built in initPro.
                map.put("resLogicName", beanNames[spinner.getSelectedItemPosition()]);
                map.put("start", start);
                // The page size is fixed at 20, sent as text; onLoadMore derives the next offset
                // from the rows actually received.
                map.put("limit", "20");
                String ResultStr = GsonUtils.getGson().toJson(map);

                Log.d("ResultStr", ResultStr);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData("rm!getCommonData.interface", params,
                        TestSelectTypeActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {

                    Message msg = new Message();
                    // A null result becomes the text "null", which is not a JSON object, so the
                    // parse throws and the failure branch reports a network error.
                    JSONObject reply = new JSONObject(String.valueOf(result));
                    String strInfo = reply.getString("info");
                    // A "result" of "0" means success; any other value sends the "info" text as
                    // the failure message. A missing key also throws JSONException.
                    if (reply.getString("result").equals("0")) {
                        msg.what = StaticValues.LOGINSUCCESSWEB;
                        msg.obj = strInfo;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = StaticValues.LOGINFAILWEB;
                        msg.obj = strInfo;
                        handler.sendMessage(msg);

                    }

                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(StaticValues.LOGINFAILWEB, "网络异常"));
                }

            }
        }.start();

    }

    /**
     * Message codes shared by getData and handler; REFRESH_SUCCESS and CARLOSING are handled but
     * are not sent by getData.
     */
    private static class StaticValues {
        public static final int CARLOSING = 3;
        public static final int LOGINSUCCESSWEB = 1;
        public static final int LOGINFAILWEB = 2;
        public static final int REFRESH_SUCCESS = 100;
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Forwards the child's selection to this screen's caller and closes, so a drill-down
            // returns in one step; only mapData and search_name are passed on.
            case REQUEST_NEXT:
                if (resultCode == RESULT_OK) {
                    Intent indata = new Intent();
                    // 把返回数据存入Intent
                    indata.putExtra("mapData", data.getSerializableExtra("mapData"));
                    indata.putExtra("search_name", data.getStringExtra("search_name"));
                    // 设置返回数据
                    setResult(RESULT_OK, indata);
                    finish();
                }
                break;
            default:
                break;
        }
    }

}
