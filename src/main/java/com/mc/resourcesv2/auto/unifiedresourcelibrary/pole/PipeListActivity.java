/*
 * Shows a searchable, paged list of pipe resources laid out by a per-resource template, and lets
 * the user open, add or delete rows or jump from a row to related screens. onCreate reads
 * permissions first, then builds views, loads the template and restores the last search text as
 * the hint. A search goes through chaxun to getData, which fetches one page on a background thread
 * and posts the JSON to the handler. The handler appends the rows to list and pushes a fresh copy
 * into the adapter. Screens started with request code 2 report back through onActivityResult,
 * which replaces, appends or removes a row. Rows carrying a taskId open only when isMin finds the
 * current user in it; otherwise tishi builds a refusal message.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PipelineGaodeDingweiActivity;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenu;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuCreator;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuItem;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.CommonUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ValueUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PipeListActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {
    Gson gson = GsonUtils.getGson();
    private EditText mc = null;
    private Button add_btn = null;
    protected SwipeMenuListView testlistView;
    private TestListAdapter myAdapter;
    public RelativeLayout sreach_layout;
    /**
     * Rows owned by the activity; the adapter keeps its own copy, so every change here must be
     * followed by myAdapter.notifyAdapter(list) to show on screen.
     */
    protected List<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Rows of the most recent page only, parsed by the handler before being appended to list.
     */
    public List<HashMap<String, Object>> list2 = new ArrayList<>();
    protected TestViewInfo testview = null;
    public int id_2 = 0;
    public String beanName = null;
    String image = null;
    /**
     * One-based row offset sent as "start" with a page size of 20; chaxun resets it to 1 and
     * onLoadMore moves it past the rows already held.
     */
    public int start = 1;
    /**
     * Activity opened for viewing, editing and adding a row; replaced through Custom_Activity.
     */
    public Class<?> cls = PipeInfoActivity.class;
    /**
     * Query parameters shared by every page request: chaxun puts the search field in, and getData
     * adds resLogicName, start and limit, so load-more repeats the same search.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Permission flags set by getJurisdiction; init reads them, so getJurisdiction must run before
     * init.
     */
    public boolean isViInsertButton = false;
    public boolean isViUpdateButton = false;
    public boolean isViDeleteButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity can read it while building its title bar.
        baseTitleState = "2";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_r_test_list);
        Intent intent = getIntent();
        beanName = intent.getStringExtra("name");
        image = beanName;
        id_2 = intent.getIntExtra("id", 0);
        // Permissions must be known before init, which hides the add button and installs the swipe
        // delete menu from these flags.
        getJurisdiction(beanName, false);
        init();
        // initPro writes the template's default hint; the saved-search lookup below runs
        // afterwards so a stored value replaces it.
        initPro();
        Custom_View();
        setSdkTitle("管道列表");
        // Holds the last non-empty search text per beanName, written by chaxun(); an empty stored
        // string leaves the template hint in place.
        SharedPreferences sharedPreferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
        if (beanName != null) {
            String hint = sharedPreferences.getString(beanName, "");
            if (!"".equals(hint)) {
                mc.setHint(hint);
            }
        }
    }

    @Override
    public void getJurisdiction(String code, boolean isUpdate) {
        String value = "";
        if (ApplicationValue.tyk_qx_map.get(code) != null) {
            value = ApplicationValue.tyk_qx_map.get(code).toString();
        } else {
            value = "000";
        }
        boolean zzInsert = value.substring(0, 1).equals("1");
        boolean zzDelete = value.substring(1, 2).equals("1");
        boolean zzUpdate = value.substring(2, 3).equals("1");
        isViDeleteButton = zzDelete;
        isViInsertButton = zzInsert;
        if (zzUpdate || zzInsert) {
            isViUpdateButton = true;
            if (zzInsert && isUpdate && !zzUpdate) {
                isViUpdateButton = false;
            } else {
                isViUpdateButton = true;
            }
        } else {
            isViUpdateButton = false;
        }

    }

    /**
     * Sets the activity opened for rows and adds: cla is used whenever cls is currently non-null,
     * and TestActivity is used only when cls has been set to null.
     */
    public void Custom_Activity(Class<?> cla) {
        if (cls == null) {
            cls = TestActivity.class;
        } else {
            cls = cla;
        }
    }

    /**
     * Empty hook called from onCreate after init and initPro have run.
     */
    public void Custom_View() {
    }

    /**
     * Loads the layout template named "UNI_" + beanName + ".properties"; for beanName "pipe" that
     * is "UNI_pipe.properties". Without a template the screen shows a prompt to download it and
     * finishes, so testview is non-null in every later call that runs.
     */
    public void initPro() {
        TestViewInfo testViewInfo = GetEquProperties.getAssetTestViewProperties(PipeListActivity.this, "UNI_" + beanName + ".properties");
        testview = testViewInfo;
        if (testViewInfo == null) {
            Toast.makeText(this, "请下载模板", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The same formatted text is compared in chaxun(View) to tell the default hint from a
        // saved search, so both must stay in step.
        mc.setHint(String.format("请输入%s进行查询", testview.list_sreach_text));
        add_btn.setText("添加" + testview.name);
        setTitleText((testview.name) + "列表");
    }

    /**
     * Finds the views and wires search, paging, swipe delete and row clicks; it depends on the
     * permission flags already being set.
     */
    public void init() {
        sreach_layout = findViewById(R.id.search_layout);
        sreach_layout.setVisibility(View.VISIBLE);
        Button button = findViewById(R.id.add_btn);
        add_btn = button;
        if (!isViInsertButton) {
            button.setVisibility(View.GONE);
        }
        mc = (EditText) findViewById(R.id.mc_edit);
        // Only the keyboard's search action triggers a query; other actions return false so the
        // default handling still runs.
        mc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow(v);
                    chaxun(v);
                    return true;
                }
                return false;
            }
        });
        testlistView = (SwipeMenuListView) findViewById(R.id.fiberBoxlistView);
        // The list starts hidden while there are no rows; the handler and onActivityResult make it
        // visible again once rows arrive.
        if (list == null || list.size() == 0) {
            testlistView.setVisibility(View.GONE);
        } else {
            testlistView.setVisibility(View.VISIBLE);
        }
        testlistView.setPullLoadEnable(true);
        testlistView.setXListViewListener(this);
        // The adapter copies list here, so later changes to list reach the screen only through
        // notifyAdapter.
        myAdapter = new TestListAdapter(list);
        testlistView.setAdapter(myAdapter);
        // The swipe menu is installed only with delete permission, and it holds a single item,
        // which is why only index 0 is handled below.
        if (isViDeleteButton) {
            SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    SwipeMenuItem delItem = new SwipeMenuItem(getApplicationContext());
                    delItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // set item width
                    delItem.setWidth(dp2px(90));
                    // set a icon
                    delItem.setIcon(R.drawable.ic_delete);
                    // add to menu
                    menu.addMenuItem(delItem);
                }
            };
            testlistView.setMenuCreator(creator);
            testlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                    switch (index) {
                        case 0:
                            AlertDialog.Builder builder = new AlertDialog.Builder(PipeListActivity.this);
                            builder.setTitle("确定删除").setNegativeButton("取消", null);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // position indexes the activity's list, which matches the
                                    // adapter copy as long as every change has been pushed through
                                    // notifyAdapter.
                                    deleteData(list.get(position), position);
                                }
                            });
                            builder.show();
                            break;
                    }
                }
            });
        }
        testlistView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });
        testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row with a taskId opens only when isMin finds the current user among its
                // "#"-separated parts; otherwise a message from tishi is shown. Rows without a
                // taskId always open.
                HashMap<String, Object> oldMap = list.get(position);
                if (oldMap.get("taskId") != null) {
                    if (isMin(oldMap)) {
                        Intent intent = new Intent(PipeListActivity.this, cls);
                        intent.putExtra("name", beanName);
                        intent.putExtra("mapData", list.get(position));
                        intent.putExtra("selectIndex", position);
                        intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
                        intent.putExtra("isUpdate", true);
                        // Request code 2 with selectIndex lets onActivityResult put the edited row
                        // back at the same position.
                        startActivityForResult(intent, 2);
                    } else {
                        String task = (String) oldMap.get("taskId");
                        Toast.makeText(PipeListActivity.this, tishi(task), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Intent intent = new Intent(PipeListActivity.this, cls);
                    intent.putExtra("name", beanName);
                    intent.putExtra("mapData", list.get(position));
                    intent.putExtra("selectIndex", position);
                    intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
                    intent.putExtra("isUpdate", true);
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    /**
     * Runs on the main thread and receives results from the worker threads in getData and
     * deleteData; it closes the progress dialog before handling any message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1:
                    // The "info" string must be a JSON array of objects; each becomes one row map.
                    list2 = gson.fromJson(msg.obj.toString(), new TypeToken<List<HashMap<String, Object>>>() {
                    }.getType());
                    if (list != null) {
                        list.addAll(list2);
                        testlistView.setVisibility(View.VISIBLE);
                    } else {
                        list = new ArrayList<HashMap<String, Object>>();
                    }
                    // No rows at all means the search found nothing; an empty page after earlier
                    // rows means paging has reached the end.
                    if (list2.size() == 0 && list.size() == 0) {
                        testlistView.setVisibility(View.GONE);
                        Toast.makeText(PipeListActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
                    }
                    if (list2.size() == 0 && list.size() != 0) {
                        Toast.makeText(PipeListActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
                    }
                    myAdapter.notifyAdapter(list);
                    break;
                case 2:
                    Toast.makeText(PipeListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    myAdapter.notifyAdapter(list);
                    break;
                case 3:
                    // msg.obj is the row position posted by deleteData after the server confirmed
                    // the delete.
                    list.remove(Integer.parseInt(msg.obj.toString()));
                    if (list.size() == 0 || list == null) {
                        testlistView.setVisibility(View.GONE);
                    }
                    myAdapter.notifyAdapter(list);
                    break;
                // No shown code posts this code; it only shows a refresh-success message.
                case 100:
                    Toast.makeText(PipeListActivity.this, "刷新成功", Toast.LENGTH_LONG).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Opens the detail activity in add mode, with isUpdate false and no row; the result comes back
     * as code 3 and is appended.
     */
    public void add_test_onc(View view) {
        Intent intent = new Intent(PipeListActivity.this, cls);
        intent.putExtra("name", beanName);
        intent.putExtra("isUpdate", false);
        intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
        startActivityForResult(intent, 2);
    }


    /**
     * When the box is empty but the hint holds a saved search rather than the template text, the
     * user is asked whether to search by it. Example: with hint "P-01" and empty input, confirming
     * sets the search field to "P-01" and cancelling sets it to "". Typed text always searches as
     * typed.
     */
    public void chaxun(View view) {
        if ("".equals(mc.getText().toString()) && !"".equals(mc.getHint().toString()) && !(String.format("请输入%s进行查询", testview.list_sreach_text).equals(mc.getHint().toString()))) {
            CommonUtils.AlertDialog(this,
                    R.string.common_tips,
                    R.string.LoginInstallActivity_tips_ok,
                    (dialog, which) -> {
                        dialog.dismiss();
                        map.put(testview.list_sreach_name, mc.getHint().toString());
                        chaxun();
                    },
                    R.string.LoginInstallActivity_tips_cancel,
                    (dialog, which) -> {
                        dialog.dismiss();
                        map.put(testview.list_sreach_name, mc.getText().toString());
                        chaxun();
                    }, "没有输入名称，是否根据历史记录查询？");
        } else {
            map.put(testview.list_sreach_name, mc.getText().toString());
            chaxun();
        }
    }

    /**
     * Saves non-empty search text for next time, then restarts paging from the first row with an
     * empty list, so a new search never mixes with old rows.
     */
    private void chaxun() {
        SharedPreferences sharedPreferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        if (beanName != null && !mc.getText().toString().equals("")) {
            editor.putString(beanName, mc.getText().toString());
        }
        editor.apply();
        if (list != null) {
            list.clear();
        }
        start = 1;
        getData(map);
    }

    /**
     * Network work runs on a new thread and reports through the handler: result "0" posts code 1
     * with the row JSON, any other result posts code 2 with the server's message, and unparsable
     * output posts code 2 with a network-error text.
     */
    private void getData(HashMap<String, Object> map) {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                // These keys are written into the shared map, so every later request carries the
                // latest start.
                map.put("resLogicName", beanName);
                map.put("start", start);
                map.put("limit", "20");
                String json = gson.toJson(map);
                Log.d("ResultStr", json);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", json));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData("rm!getCommonData.interface", params, PipeListActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message m = new Message();
                    JSONObject json_va = new JSONObject(String.valueOf(result));
                    String info = json_va.getString("info");
                    if (json_va.getString("result").equals("0")) {
                        m.what = 1;
                        m.obj = info;
                        handler.sendMessage(m);
                    } else {
                        m.what = 2;
                        m.obj = info;
                        handler.sendMessage(m);
                    }
                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * Sends the whole row as JSON to the delete interface on a background thread. On success the
     * handler removes the row at position; on refusal the server's message is shown in a dialog
     * that can file a linked-delete request instead.
     */
    public void deleteData(HashMap<String, Object> map, int position) {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String json = gson.toJson(map);
                Log.d("ResultStr", json);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest", json));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData("rm!deleteCommonData.interface", params, PipeListActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message m = new Message();
                    JSONObject json_va = new JSONObject(String.valueOf(result));
                    String info = json_va.getString("info");
                    if (json_va.getString("result").equals("0")) {
                        m.what = 3;
                        m.obj = position;
                        handler.sendMessage(m);
                    } else {
                        // Dialog work must run on the main thread, and the progress dialog is
                        // closed here because this path does not go through the handler.
                        runOnUiThread(() -> {
                            dismissDialog();
                            AssociationDeletionDialog.newInstance(info)
                                    .setListener(() -> {
                                        // The request names the row's resource by its search field
                                        // and its GID, with the user's code and name; resType is
                                        // always "pipe".
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("resType", "pipe");
                                        hashMap.put("resName", map.get(testview.list_sreach_name));
                                        hashMap.put("gid", map.get("GID"));
                                        hashMap.put("provinceCode", ApplicationValue.getUserCodeName());
                                        hashMap.put("createBy", ApplicationValue.mUser);
                                        applyAssociationDeletion(hashMap);
                                    }).show(getFragmentManager());
                        });
                    }
                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * 申请关联删除
     */
    public void applyAssociationDeletion(HashMap<String, Object> map) {
        // Posts the linked-delete request to the resOptLog service's addApply action as a JSON
        // body. A response code of 200 reports success; any other code shows the response data as
        // text, and a transport error shows a network message.
        showDialog();
        HttpUtils.post(HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/")
                        .universalPost("resOptLog", "addApply", GsonUtils.getJsonBody(map)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        dismissDialog();
                        if (universalBean.getCode() == 200) {
                            Toast.makeText(PipeListActivity.this, "申请成功,请等待后续审核", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PipeListActivity.this, String.valueOf(universalBean.getData()), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        Toast.makeText(PipeListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Converts density-independent pixels to pixels for this screen, e.g. 90 dp at density 2.0
     * gives 180 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            int selectIndex = data.getIntExtra("selectIndex", 0);
            HashMap<String, Object> mapData = (HashMap<String, Object>) data.getSerializableExtra("mapData");
            if (resultCode == 2) {
                list.set(selectIndex, mapData);
            } else if (resultCode == 3) {
                list.add(mapData);
                if (testlistView != null && testlistView.getVisibility() == View.GONE) {
                    testlistView.setVisibility(View.VISIBLE);
                }
            } else if (resultCode == 4) {
                list.remove(selectIndex);
            }
            myAdapter.notifyAdapter(list);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        testlistView.stopLoadMore();
        start = list.size() + 1;
        getData(map);
    }

    /**
     * Binds rows from its own copy of the list, so the activity's list can change without the view
     * reading it mid-change.
     */
    public class TestListAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> list;

        public TestListAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            }
        }

        /**
         * Replaces the copy with a new one taken from list, or an empty list for null or empty
         * input, then redraws.
         */
        public void notifyAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            }
            notifyDataSetChanged();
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(PipeListActivity.this).inflate(R.layout.increase_r_test_list_item_new, null);
                holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                holder.text_address = (TextView) convertView.findViewById(R.id.text_address);
                holder.item_image = (LinearLayout) convertView.findViewById(R.id.item_image);
                holder.button_1 = (TextView) convertView.findViewById(R.id.button_1);
                holder.button_2 = (TextView) convertView.findViewById(R.id.button_2);
                holder.button_3 = (TextView) convertView.findViewById(R.id.button_3);
                holder.button_down = (TextView) convertView.findViewById(R.id.button_down);
                holder.other = (LinearLayout) convertView.findViewById(R.id.other);
                holder.line = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 显示左侧静态图片
            if (image != null) {
                // The icon is read from the data file again on every bind, since nothing caches
                // the bitmap.
                Bitmap bitmap = ValueUtil.getImageFromDataFile(PipeListActivity.this, image + ".png");
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                holder.item_image.setBackground(drawable);
            }
            // Each button is made visible and wired only when its template flag equals 1; its
            // label comes from the template.
            if (testview.get_btn_Vi_1 == 1) {
                holder.button_1.setText(testview.get_text_name_1);
                holder.button_1.setVisibility(View.VISIBLE);
                holder.button_1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> oldMap = list.get(position);
                        if (oldMap.get("taskId") != null) {
                            if (isMin(oldMap)) {
                                // Opens the segment list in select mode filtered by this row's
                                // GID; only the branch for rows without a taskId also passes
                                // pipeName as "select".
                                Intent intent = new Intent(PipeListActivity.this, PipeSegmentListActivity.class);
                                intent.putExtra("name", testview.get_bean_name_1);
                                intent.putExtra("isSelect", true);
                                intent.putExtra("selectid", testview.get_field_name_1);
                                intent.putExtra("id", oldMap.get("GID").toString());
                                startActivity(intent);
                            } else {
                                String task = (String) oldMap.get("taskId");
                                Toast.makeText(PipeListActivity.this, tishi(task), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Intent intent = new Intent(PipeListActivity.this, PipeSegmentListActivity.class);
                            intent.putExtra("name", testview.get_bean_name_1);
                            intent.putExtra("isSelect", true);
                            intent.putExtra("selectid", testview.get_field_name_1);
                            intent.putExtra("id", oldMap.get("GID").toString());
                            if (oldMap.get("pipeName") != null) {
                                intent.putExtra("select", oldMap.get("pipeName").toString());
                            }
                            startActivity(intent);
                        }
                    }
                });
            }
            if (testview.get_btn_Vi_2 == 1) {
                holder.button_2.setText(testview.get_text_name_2);
                holder.button_2.setVisibility(View.VISIBLE);
                holder.button_2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> oldMap = list.get(position);
                        if (oldMap.get("taskId") != null) {
                            if (isMin(oldMap)) {
                                // Opens the well list in select mode and passes the whole row as
                                // "pipe" along with its GID.
                                Intent intent = new Intent(PipeListActivity.this, WellListActivity.class);
                                intent.putExtra("name", testview.get_bean_name_2);
                                intent.putExtra("pipe", (Serializable) list.get(position));
                                intent.putExtra("isSelect", true);
                                intent.putExtra("selectid", testview.get_field_name_1);
                                intent.putExtra("id", list.get(position).get("GID").toString());
                                startActivity(intent);
                            } else {
                                String task = (String) oldMap.get("taskId");
                                Toast.makeText(PipeListActivity.this, tishi(task), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Intent intent = new Intent(PipeListActivity.this, WellListActivity.class);
                            intent.putExtra("name", testview.get_bean_name_2);
                            intent.putExtra("pipe", (Serializable) list.get(position));
                            intent.putExtra("isSelect", true);
                            intent.putExtra("selectid", testview.get_field_name_1);
                            intent.putExtra("id", list.get(position).get("GID").toString());
                            startActivity(intent);
                        }
                    }
                });
            }
            if (testview.get_btn_Vi_3 == 1) {
                holder.button_3.setText(testview.get_text_name_3);
                holder.button_3.setVisibility(View.VISIBLE);
                holder.button_3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> oldMap = list.get(position);
                        if (oldMap.get("taskId") != null) {
                            if (isMin(oldMap)) {
                                // Opens the map screen with the row, its GID and its taskId when
                                // one is present.
                                Intent intent = new Intent(PipeListActivity.this, PipelineGaodeDingweiActivity.class);
                                intent.putExtra("pipe", (Serializable) list.get(position));
                                intent.putExtra("selectid", testview.get_field_name_1);
                                intent.putExtra("id", oldMap.get("GID").toString());
                                if (list.get(position).get("taskId") != null) {
                                    intent.putExtra("taskId", list.get(position).get("taskId").toString());
                                }
                                startActivity(intent);
                            } else {
                                String task = (String) oldMap.get("taskId");
                                Toast.makeText(PipeListActivity.this, tishi(task), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Intent intent = new Intent(PipeListActivity.this, PipelineGaodeDingweiActivity.class);
                            intent.putExtra("pipe", (Serializable) list.get(position));
                            intent.putExtra("selectid", testview.get_field_name_1);
                            intent.putExtra("id", oldMap.get("GID").toString());
                            if (list.get(position).get("taskId") != null) {
                                intent.putExtra("taskId", list.get(position).get("taskId").toString());
                            }
                            startActivity(intent);
                        }
                    }
                });
            }

            holder.other.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            // The title text comes from the template's title field and the note from its note
            // field; a missing field shows an empty string.
            if (list != null && list.size() > 0) {
                HashMap<String, Object> fastqueryGuan = list.get(position);
                if (fastqueryGuan.get(testview.list_item_title_name) != null) {
                    holder.text_name.setText(fastqueryGuan.get(testview.list_item_title_name).toString());
                    // Three colours mark ownership: one for a task that includes the current user,
                    // another for a task held by others, and opaque black for rows without a task.
                    if (fastqueryGuan.get("taskId") != null) {
                        if (isMin(fastqueryGuan)) {
                            holder.text_name.setTextColor(0xFFE60D36);
                        } else {
                            holder.text_name.setTextColor(0xFF096EE0);
                        }
                    } else {
                        holder.text_name.setTextColor(0xFF000000);
                    }
                } else {
                    holder.text_name.setText("");
                }
                if (list.get(position).get(testview.list_item_note_name) != null) {
                    holder.text_address.setText(list.get(position).get(testview.list_item_note_name).toString());
                } else {
                    holder.text_address.setText("");
                }
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView text_name;
            public TextView text_address;
            public LinearLayout item_image;

            public TextView button_1;
            public TextView button_2;
            public TextView button_3;
            public TextView button_down;

            public LinearLayout other;

            public View line;
        }
    }

    /**
     * Splits taskId on "#" and returns true when any part equals the current user. Example:
     * "T1#u1#u2" with user "u2" gives true, while user "u3" gives false. The row must carry a
     * taskId, since it is read without a null check.
     */
    public Boolean isMin(HashMap<String, Object> oldMap) {
        Boolean rsTask = false;
        String task = oldMap.get("taskId").toString();
        String[] taskId = task.split("#");
        for (int i = 0; i < taskId.length; i++) {
            if (taskId[i].equals(ApplicationValue.mUser)) {
                rsTask = true;
            }
        }
        return rsTask;
    }

    /**
     * Builds the refusal message from taskId: empty parts are dropped, the first remaining part is
     * shown as the order number and each later part as a receiver. Example: "#T1#u1#u2" gives
     * parts T1, u1, u2, so the message ends with T1 followed by two receiver entries for u1 and
     * u2.
     */
    public String tishi(String task) {
        String[] taskId = task.split("#");
        String str = "";
        List<String> strings = new ArrayList<String>();
        for (int i = 0; i < taskId.length; i++) {
            if (!taskId[i].equals("")) {
                strings.add(taskId[i]);
            }
        }
        // At least one non-empty part is required here, since the first element is read directly.
        str = "无权操作该工单资源，该资源工单编号为：" + strings.get(0);
        for (int i = 1; i < strings.size(); i++) {
            str = str + "，接收人：" + strings.get(i);
        }
        return str;
    }
}
