/*
 * Search screen that queries a server for rows of one resource type and hands the tapped row back
 * to the caller. onCreate reads the type name and filter maps from the Intent, binds views in
 * init, then loads a TestViewInfo template from an asset file named after the type; without that
 * template the screen closes. chaxun builds the query in the shared map field, and getData sends
 * it on a worker thread, posting the reply to handler on the main thread, which appends rows to
 * list and pushes a copy into TestListAdapter. Paging reuses the same map with start moved past
 * the rows already shown, and the last typed search text is saved per type to serve as the next
 * hint.
 */
package com.mc.resourcesv2.auto.pro.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

//任意选择列表
public class TestSelectResultActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {
    /**
     * One Gson instance builds the request JSON and also parses the row list out of a reply.
     */
    Gson gson = new Gson();
    protected SwipeMenuListView testlistView;
    private TestListAdapter myAdapter;

    protected EditText mc = null;

    private TextView name_text = null;
    //列表显示的数据
    protected List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
    //http请求后的数据
    public List<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();

    //读取Asset文件数据
    protected TestViewInfo testview = null;

    /**
     * Resource type name from the Intent extra name; it picks the template file, the saved hint
     * key and the request's resLogicName value.
     */
    public String beanName = null;
    //存放跳转类
    public Class<?> cls = null;
    /**
     * Query parameters kept across searches and pages; chaxun and getData write into it, so keys
     * from earlier calls stay unless overwritten.
     */
    public HashMap<String, Object> map = new HashMap<String, Object>();
    /**
     * 1-based index of the first row to request: 1 for a new search, list size plus one for the
     * next page.
     */
    public int start = 1;
    /**
     * Optional filter from the Intent extra map; its type and Id entries become one query key and
     * its value.
     */
    public HashMap<String, String> mmap = new HashMap<String, String>();

    private boolean isLongClick = false;
    /**
     * Extra query entries from the Intent extra map_new, each copied into the query unchanged.
     */
    public HashMap<String, String> mmap_new = new HashMap<String, String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_r_search_result_list);

        // Passing null sets TestActivity as the jump class, because cls is still null at this
        // point.
        Custom_Activity(null);
        beanName = this.getIntent().getStringExtra("name");
        mmap = (HashMap<String, String>) this.getIntent().getSerializableExtra("map");
        mmap_new = (HashMap<String, String>) this.getIntent().getSerializableExtra("map_new");

        // init binds name_text and mc first, so initPro can set the label and the hint code below
        // can use mc.
        init();
        //查找资源 TestView
        initPro();

        // Without a template there is no search key, request address or item field names, so the
        // screen cannot work and closes after asking for a template update.
        if (testview == null) {

            Toast.makeText(TestSelectResultActivity.this, "请更新模板后重试", Toast.LENGTH_SHORT).show();
            TestSelectResultActivity.this.finish();
            return;
        }

        Custom_View();

        //设置Hint
        SharedPreferences share = getSharedPreferences("SEARCH_RESOURCE_HINT", MODE_PRIVATE);


        // The hint is the last text searched for this type, saved by chaxun under the same key:
        // the bare type name for stationBase, the type name plus _SS for every other type.
        if (beanName != null) {
            if (beanName.equals("stationBase")) {
                String SHint = share.getString(beanName, "");//第二个参数为默认值
                mc.setHint(SHint);
            } else {
                String SHint = share.getString(beanName + "_SS", "");//第二个参数为默认值
                mc.setHint(SHint);
            }
        }

        //查询
        if (mc != null && this.getIntent().getStringExtra("searchName") != null) {
            // A non-empty text clears the hint set above, so chaxun searches by that text. An
            // empty one leaves the hint, the last search, to be searched.
            if (!"".equals(this.getIntent().getStringExtra("searchName"))) {
                mc.setHint("");
            }
            mc.setText(this.getIntent().getStringExtra("searchName"));
            chaxun();
        }

        String Title = "查询";
        setSdkTitle(Title);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The next page starts after the rows already shown; with 100 rows listed, start becomes
        // 101. The reply is appended to list rather than replacing it.
        testlistView.stopLoadMore();
        start = list.size() + 1;
        getData(map);
    }

    //1 设置跳转类，当前跳转类为空时使用默认页面

    public void Custom_Activity(Class<?> cls) {
        // Only the field is checked, not the argument: while cls is null, TestActivity is stored
        // and the argument is dropped; once set, the argument replaces it.
        if (this.cls == null) {
            this.cls = TestActivity.class;
        } else {
            this.cls = cls;
        }
    }

    //2 读取properties文件 设置查询模板统一
    public void initPro() {
        // Reads beanName.properties from assets; a null beanName gives the file name
        // null.properties.
        testview = GetEquProperties.getAssetTestViewProperties(this, beanName + ".properties");

        // The label shows the template's search caption only when both the label and a caption
        // exist.
        if (name_text != null && testview != null && testview.list_sreach_text != null)
            name_text.setText(testview.list_sreach_text);
    }

    public void Custom_View() {

    }

    /**
     * Public one-argument form of chaxun for use as a View click handler; the view itself is
     * ignored.
     */
    public void chaxun(View v) {
        chaxun();
    }

    //3 查询
    private void chaxun() {

        // A new search starts from an empty list, so rows from an earlier query are not kept when
        // the reply is appended.
        if (list != null)
            list.clear();

        if (list2 != null)
            list2.clear();

        // Drop the previous search value, then set the new one: a non-empty hint wins over typed
        // text, so with hint A and text B, A is searched.
        map.remove(testview.list_sreach_name);

        //如果有hint 则按照Hint查询，否则自定义文字
        if (!(mc.getHint().equals(""))) {
            map.put(testview.list_sreach_name, mc.getHint());
        } else {
            map.put(testview.list_sreach_name, mc.getText().toString());
        }

        SharedPreferences share = getSharedPreferences("SEARCH_RESOURCE_HINT", MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();

        // Only non-empty typed text is saved, so a search by hint keeps the earlier saved hint;
        // the key matches the one read in onCreate.
        if (beanName != null && !mc.getText().toString().equals("")) {
            if (beanName.equals("stationBase")) {
                editor.putString(beanName, mc.getText().toString());
            } else {
                editor.putString(beanName + "_SS", mc.getText().toString());
            }
        }

        // commit writes the preferences synchronously, before the request starts.
        editor.commit();

        if (mmap != null) {
            // Both entries must be present; for example type k and Id 7 add the query entry k=7.
            if (mmap.get("type") != null && mmap.get("Id") != null) {
                map.put(mmap.get("type").toString(), mmap.get("Id").toString());
            }
        }

        if (mmap_new != null) {
            // Copied after the search key and the type filter, so a map_new key with the same name
            // overrides them.
            for (String key : mmap_new.keySet()) {
                String value = mmap_new.get(key);
                map.put(key, value);
            }
        }

        //如果list 有值，清空
        if (list != null)
            list.clear();

        // With neither text nor hint the search value is empty, so the user is asked to confirm a
        // long query; the dialog's chaxun listener then fetches page 1, and cancel1 only closes
        // the dialog.
        if ((mc.getText().toString().equals("")) && (mc.getHint() != null) && (mc.getHint().equals(""))) {
            CommonUtils.AlertDialog(TestSelectResultActivity.this,
                    R.string.common_tips, R.string.LoginInstallActivity_tips_ok, chaxun,
                    R.string.LoginInstallActivity_tips_cancel, cancel1, "没有输入名称，查询时间会很长，确定查询吗？");
        } else {
            // A new search always fetches from row 1.
            start = 1;
            getData(map);
        }
    }

    //----------------------------------初始化----------------------------------------------------------------
    public void init() {
        name_text = (TextView) findViewById(R.id.name_text);
        mc = (EditText) findViewById(R.id.mc_edit);


        // Clearing the hint on focus makes chaxun use the typed text instead of the saved hint.
        mc.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mc.setHint("");
                }
            }
        });
        testlistView = (SwipeMenuListView) findViewById(R.id.result_list);

        // list is still empty when onCreate calls init, so the list view starts hidden until a
        // reply brings rows.
        if (list != null && list.size() != 0) {
            testlistView.setVisibility(View.VISIBLE);
        } else {
            testlistView.setVisibility(View.GONE);
        }

        testlistView.setPullLoadEnable(true);
        testlistView.setXListViewListener(this);
        // The adapter keeps a copy of list; each later change to list must be followed by
        // notifyAdapter to appear on screen.
        myAdapter = new TestListAdapter(list);

        testlistView.setAdapter(myAdapter);

        testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returns the tapped row and the template's search key to the caller with result
                // code 0, then closes; position indexes list, which matches the adapter's copy
                // after each notifyAdapter.
                Intent intent = new Intent();
                intent.putExtra("mapData", list.get(position));
                intent.putExtra("search_name", testview.list_sreach_name);
                TestSelectResultActivity.this.setResult(0, intent);
                TestSelectResultActivity.this.finish();
            }
        });
    }

    //子线程获取数据----------------------------------------------------------------------------------------------
    //http请求数据
    protected void getData(final HashMap<String, Object> map) {
        // The progress dialog shown here is closed at the start of every handler message, success
        // or error.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                // These entries are written into the shared map on the worker thread; each request
                // asks for up to 100 rows beginning at start.
                map.put("resLogicName", beanName);
                //标记开始查询条
                map.put("start", start);
                map.put("limit", 100);
                map.put("isAll", 1);

                //map ==>> json
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                String address = testview.get_name;
                //创建请求参数
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The whole map travels as one JSON string in the form parameter jsonRequest to
                // the template's get_name address.
                NameValuePair nameValuePair = new BasicNameValuePair("jsonRequest", ResultStr);
                params.add(nameValuePair);
                //进行请求,result为服务器返回的数据
                String result = new httpconnect().httpGetData(address, params, TestSelectResultActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    // String.valueOf turns a null reply into the text null, which fails to parse
                    // as an object and lands in the JSONException branch.
                    JSONObject resultJSON = new JSONObject(String.valueOf(result));

                    String info = resultJSON.getString("info");
                    String resultFlag = resultJSON.getString("result");

                    // A result of 0 marks success, with info holding the rows as JSON array text;
                    // any other value sends info as the error message to show.
                    if (resultFlag.equals("0")) {
                        msg.what = 1;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // Missing keys or unparsable text end here as message 2 with a fixed
                    // parse-failure text.
                    handler.obtainMessage(2, "数据解析失败").sendToTarget();
                }
            }
        }.start();
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The handler runs on the main thread, so list, the adapter and the views can be
            // changed here.
            dismissDialog();

            switch (msg.what) {
                case 1:
                    // info is read as a list of row maps; Gson reads JSON numbers in such maps as
                    // Double.
                    list2 = gson.fromJson(msg.obj.toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());

                    if (list != null) {
                        if (!(list2 == null || list2.size() == 0)) {
                            // Rows are appended, not replaced, so pages from onLoadMore follow the
                            // earlier ones.
                            for (int i = 0; i < list2.size(); i++) {
                                list.add(list2.get(i));
                            }
                            testlistView.setVisibility(View.VISIBLE);
                        }

                        // An empty reply means no rows at all when list is empty, or no further
                        // page otherwise.
                        if (list2 == null || list2.size() == 0) {
                            if (list.size() == 0) {
                                testlistView.setVisibility(View.GONE);
                                Toast.makeText(TestSelectResultActivity.this,
                                        "没有相关数据", Toast.LENGTH_SHORT).show();
                            }
                            if (list.size() != 0) {
                                Toast.makeText(TestSelectResultActivity.this,
                                        "无更多加载数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // Pushes the updated list into the adapter's own copy and redraws.
                    myAdapter.notifyAdapter(list);
                    break;

                case 100:
                    Toast.makeText(TestSelectResultActivity.this, "刷新成功", Toast.LENGTH_LONG)
                            .show();
                    break;

                case 2:
                    Toast.makeText(TestSelectResultActivity.this,
                            msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;

                case 3:
                    // msg.obj holds the row index as text; the row is removed and the list view
                    // hidden once nothing is left.
                    list.remove(Integer.parseInt(msg.obj.toString()));

                    if (list.size() == 0 || list == null) {
                        testlistView.setVisibility(View.GONE);
                    }

                    myAdapter.notifyAdapter(list);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Adapter over a private copy of the rows; changes to the activity's list show only after
     * notifyAdapter replaces that copy.
     */
    public class TestListAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> list;

        public TestListAdapter() {
            list = new ArrayList<HashMap<String, Object>>();
        }


        public TestListAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            }
        }

        /**
         * Copies the given list, or starts a new empty one for null or empty input, then redraws.
         */
        public void notifyAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            }
            this.notifyDataSetChanged();
        }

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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // Holder reuse: a new row view is inflated with its four text views cached in its tag,
            // and recycled views reuse the cached ones.
            if (convertView == null) {

                convertView = LayoutInflater.from(TestSelectResultActivity.this)
                        .inflate(R.layout.increase_equ_change_item, null);

                viewHolder = new ViewHolder();

                viewHolder.text_equ_name = (TextView) convertView.findViewById(R.id.text_equ_name);
                viewHolder.text_equ_name1 = (TextView) convertView.findViewById(R.id.text_equ_name1);

                viewHolder.text_equ_address = (TextView) convertView.findViewById(R.id.text_equ_address);
                viewHolder.text_equ_address1 = (TextView) convertView.findViewById(R.id.text_equ_address1);

                convertView.setTag(viewHolder);
            } else

                viewHolder = (ViewHolder) convertView.getTag();

            if (list != null && list.size() > 0) {

                // Labels come from the Intent extras title_text1 and title_text2 and values from
                // the row keys named in the template; a missing value blanks both label and value
                // so a recycled view shows no stale text.
                if (list.get(position).get(testview.list_item_title_name) != null) {
                    viewHolder.text_equ_name.setText(getIntent().getStringExtra("title_text1"));
                    viewHolder.text_equ_name1.setText(list.get(position).get(testview.list_item_title_name).toString());
                } else {
                    viewHolder.text_equ_name.setText("");
                    viewHolder.text_equ_name1.setText("");
                }

                if (list.get(position).get(testview.list_item_note_name) != null) {
                    viewHolder.text_equ_address.setText(getIntent().getStringExtra("title_text2"));
                    viewHolder.text_equ_address1.setText(list.get(position).get(testview.list_item_note_name).toString());
                } else {
                    viewHolder.text_equ_address.setText("");
                    viewHolder.text_equ_address1.setText("");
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

    //requestCode = 2 时处理返回结果
    //resultCode = 2 修改
    //resultCode = 3 添加
    //resultCode = 4 删除
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only requestCode 2 is handled; selectIndex defaults to 0 when the extra is missing, and
        // mapData is the new or changed row.
        if (requestCode == 2) {
            if (intent != null) {
                int selectIndex = intent.getIntExtra("selectIndex", 0);

                HashMap<String, Object> newMap = (HashMap<String, Object>) intent
                        .getSerializableExtra("mapData");

                if (resultCode == 2) {
                    list.set(selectIndex, newMap);
                } else if (resultCode == 3) {
                    list.add(newMap);

                    // Adding the first row makes the hidden list view visible again.
                    if (testlistView != null && testlistView.getVisibility() == View.GONE)
                        testlistView.setVisibility(View.VISIBLE);
                } else if (resultCode == 4) {
                    list.remove(selectIndex);
                }
                // Edits, additions and removals reach the screen only through this copy into the
                // adapter.
                myAdapter.notifyAdapter(list);
            }
        }
    }

    //----------------dialog对话框-------------------

    DialogInterface.OnClickListener chaxun = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Confirmed search with no text or hint: fetch from row 1 using the map chaxun has
            // already built.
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
}
