/*
 * Shows a searchable, paged list of records of one resource kind, picked by the "name" intent
 * extra, with add, edit, delete and map actions gated by a permission code. onCreate reads the
 * permission flags, builds the views, loads the list template from assets and, when the caller
 * passed selection data, runs a first query at once. Queries and deletes run on worker threads and
 * post their JSON outcome to the handler, which updates the shared list on the main thread. The
 * adapter is then given a fresh copy of that list. Results from the edit screen and the map screen
 * patch or reload the same list.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.ResLocationActivity;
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

public class TestListActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {
    /**
     * Shared Gson instance that turns the request map into the jsonRequest parameter of each call.
     */
    public Gson gson = GsonUtils.getGson();
    public EditText mc = null;
    public Button add_btn = null;
    protected Button map_button = null;
    /**
     * Master list of every row loaded so far. Pages are appended here and edit-screen results
     * patch it; the adapter only ever gets copies of it.
     */
    protected List<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Replaced by each parsed page in the handler before its rows are appended to list.
     */
    public List<HashMap<String, Object>> list2 = new ArrayList<>();   //点击加载更多临时存放列表信息
    //进来的数据固定名称
    public TestViewInfo testview = null;
    /**
     * Resource kind from the "name" extra. It picks the template file, the preferences key for the
     * search hint, the row icon file and the resLogicName request field.
     */
    public String beanName = null;
    /**
     * Target of add and row-edit; cls1 to cls3 are the targets of the three row buttons. All four
     * are set by the Custom_Activity methods.
     */
    public Class<?> cls = null;
    public Class<?> cls1 = null;
    public Class<?> cls2 = null;
    public Class<?> cls3 = null;
    protected SwipeMenuListView testlistView;
    public TestListAdapter myAdapter;
    public boolean isSelect = false;
    public boolean isSelectMap = false;
    public boolean isChild;
    public String id_2 = null;
    public String image = null;
    public RelativeLayout search_layout;
    /**
     * 1-based offset of the first record requested. A new search resets it to 1, and loading more
     * sets it to list.size() + 1.
     */
    public int start = 1; //分页参数
    /**
     * Search criteria sent with every query. It is built from the "selectMap" extra and then
     * changed in place by searches and by getData.
     */
    public HashMap<String, Object> map;
    /**
     * Key under which the caller's id is stored in map when isSelect is true.
     */
    public String selectid = null;
    public String searchName;//动态修改搜索字段
    public String searchText;//动态修改搜索字段
    /**
     * Filled by getJurisdiction. init reads the insert flag to hide the add button and the delete
     * flag to enable the swipe menu.
     */
    public boolean isViInsertButton = false;
    public boolean isViUpdateButton = false;
    public boolean isViDeleteButton = false;

    protected void setContentView() {
        setContentView(R.layout.increase_r_test_list);
    }

    /**
     * Reads a three-character code: the first character is add, the second delete, the third edit,
     * each granted only when it is '1'. For example, "101" gives add and edit but no delete, so
     * isViUpdateButton becomes true. The code must have at least three characters for the
     * substring calls.
     */
    @Override
    public void getJurisdiction(String module_name, boolean isQx) {
        //module：模块编码，isQx:是否需要细化到记录级控制 True：需要，False：不需要
        String string;
        // A module with no entry falls back to "000", which grants nothing and hides add, delete
        // and editing.
        if (ApplicationValue.tyk_qx_map.get(module_name) != null) {
            string = ApplicationValue.tyk_qx_map.get(module_name).toString();
        } else {
            string = "000";
        }
        //先设置是否新增和删除“编辑的没法设置”
        Boolean addPermissions = string.substring(0, 1).equals("1");
        Boolean deletePermissions = string.substring(1, 2).equals("1");
        Boolean editPermissions = string.substring(2, 3).equals("1");
        isViDeleteButton = deletePermissions;
        isViInsertButton = addPermissions;
        //设置是否编辑（isEdit）以及是否需细化至记录级(isQx)
        if (editPermissions || addPermissions) {
            //默认点击列表可编辑
            isViUpdateButton = true;

            //特殊处理，拥有新增权限，取消拥有行级编辑权限的情况
            if (addPermissions && isQx && !editPermissions) {
                // With record-level control, add rights alone do not allow editing existing rows.
                // The call in onCreate passes false, so this branch is not taken there.
                isViUpdateButton = false;
            } else {
                isViUpdateButton = true;
            }
        } else {
            isViUpdateButton = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        baseTitleState = "2";
        super.onCreate(savedInstanceState);
        setContentView();
        // These run before the intent is read, so the four target classes already hold their
        // defaults when init wires the click listeners.
        Custom_Activity(null);
        Custom_Activity1(null);
        Custom_Activity2(null);
        Custom_Activity3(null);
        Intent intent = getIntent();
        beanName = intent.getStringExtra("name");
        this.image = beanName;
        isSelect = intent.getBooleanExtra("isSelect", false);
        isChild = intent.getBooleanExtra("isChild", false);
        isSelectMap = intent.getBooleanExtra("isSelectMap", false);
        id_2 = intent.getStringExtra("id");
        selectid = intent.getStringExtra("selectid");
        // The caller's selection data becomes the shared search map used by every later query.
        map = GsonUtils.objectToMap(intent.getSerializableExtra("selectMap"));
        //判断是否需要增加  修改 删除按钮功能
        getJurisdiction(beanName, false);
        // init has to come before initPro, because initPro writes text into add_btn and mc, which
        // init looks up.
        init();//赋值界面框架
        initPro();//赋值新增，修改搜索，列表显示数据
        Custom_View();
        // Only a selection launch loads data at once; a plain launch waits for a search. For
        // isSelect, a selectid of k with an id of 12 adds k=12 to the criteria.
        if (isSelect) {
            map.put(selectid, "" + id_2);
            getData(map);
        } else if (isSelectMap) {
            getData(map);
        }
    }

    /**
     * Empty hook, called after the views and template are ready and before the first query.
     */
    public void Custom_View() {

    }

    /**
     * In onCreate the field is still null, so this call installs the default and ignores its
     * argument; the argument is stored only once the field is already set. The same holds for the
     * three methods below.
     */
    public void Custom_Activity(Class<?> cls) {
        if (this.cls == null) {
            this.cls = TestActivity.class;

        } else {
            this.cls = cls;
        }

    }

    public void Custom_Activity1(Class<?> cls1) {
        if (this.cls1 == null) {
            this.cls1 = TestListActivity.class;
        } else {
            this.cls1 = cls1;
        }

    }

    public void Custom_Activity2(Class<?> cls2) {
        if (this.cls2 == null) {
            this.cls2 = TestListActivity.class;
        } else {
            this.cls2 = cls2;
        }
    }

    public void Custom_Activity3(Class<?> cls3) {
        if (this.cls3 == null) {
            this.cls3 = TestListActivity.class;
        } else {
            this.cls3 = cls3;
        }
    }

    //初始化标题栏和搜索栏搜索值
    public void initPro() {
        // A template already assigned before this point is kept, and the asset file is read only
        // when none is set.
        if (this.testview == null) {
            this.testview = GetEquProperties.getAssetTestViewProperties(this, "UNI_" + this.beanName + ".properties");
        }
        // Without a template no row can be rendered, so the screen closes before any view is
        // filled.
        if (testview == null) {
            Toast.makeText(this, "请更新模板(设置-模板下载)", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        if (testview.name != null) {
            setSdkTitle(String.format("%s信息", testview.name));
        }
        //得到search_text的默认搜索字段
        searchName = testview.list_sreach_name;
        //得到搜索字段描述
        searchText = testview.list_sreach_text;
        add_btn.setText(String.format("添加%s", testview.name));
        setTitleText(testview.name + "列表");
        // Same preferences file and key that chaxun() writes, so the hint shows the last search
        // made for this resource kind.
        SharedPreferences perferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", MODE_PRIVATE);
        // 取得相应的值，如果没有该值，说明还未写入，用空字符串作为默认值
        if (beanName != null) {
            String dizhi = perferences.getString(beanName, "");
            // An empty value means no saved search, so the hint is a prompt built from searchText;
            // otherwise the last search text becomes the hint.
            if ("".equals(dizhi)) {
                mc.setHint(String.format("请输入%s进行查询", searchText));
            } else {
                mc.setHint(dizhi);
            }
        }
    }

    //点击添加事件
    public void add_test_onc(View v) {
        // Request code 2 lets onActivityResult apply the edit screen's result. isUpdate false
        // marks a new record.
        Intent intent = new Intent(this, cls);
        intent.putExtra("name", beanName);
        intent.putExtra("isUpdate", false);
        intent.putExtra("isChild", isChild);
        startActivityForResult(intent, 2);
    }

    //搜索按钮事件
    public void chaxun(View v) {
        hideSoftInputFromWindow(v);
        //当mc为空，判断hint是否为空，不为空
        if ("".equals(mc.getText().toString()) && !"".equals(mc.getHint().toString()) && !String.format("请输入%s进行查询", searchText).equals(mc.getHint().toString())) {
            CommonUtils.AlertDialog(this, R.string.common_tips, R.string.LoginInstallActivity_tips_ok, (dialog, which) -> {
                dialog.dismiss();
                map.put(searchName, mc.getHint().toString());
                chaxun();
            }, R.string.LoginInstallActivity_tips_cancel, (dialog, which) -> {
                dialog.dismiss();
                map.put(searchName, mc.getText().toString());
                chaxun();
            }, "没有输入名称，是否根据历史记录查询？");
        } else {
            // Typed text, or an empty box with no history, is searched directly.
            map.put(searchName, mc.getText().toString());
            chaxun();
        }

    }

    public void chaxun() {
        SharedPreferences perferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", MODE_PRIVATE);
        SharedPreferences.Editor editor = perferences.edit();
        // Only non-empty text is saved, so an empty search keeps the previous history hint.
        if (beanName != null && !mc.getText().toString().equals("")) {
            // 存入数据
            mc.setHint(mc.getText());
            editor.putString(beanName, mc.getText().toString());
        }
        // 提交修改
        editor.apply();
        // 重新加载数据
        if (list != null) {
            // Clearing and resetting to the first page makes the new results replace the old rows
            // instead of being appended.
            list.clear();
        }
        start = 1;
        getData(map);
    }

    /**
     * Finds the views and wires their listeners. It relies on the permission flags that
     * getJurisdiction has already set.
     */
    public void init() {
        // 上边的搜索栏
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);
        search_layout.setVisibility(View.VISIBLE);
        add_btn = (Button) findViewById(R.id.add_btn);
        // 是否需要添加信息按钮
        if (!isViInsertButton) {
            add_btn.setVisibility(View.GONE);

        }
        map_button = (Button) findViewById(R.id.map_button);
        map_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole loaded list goes to ResLocationActivity. Request code 15 makes
                // onActivityResult reload the list when that screen returns.
                if (list != null && list.size() != 0) {
                    Intent intent = new Intent(TestListActivity.this, ResLocationActivity.class);
                    intent.putExtra("list", (ArrayList) list);
                    intent.putExtra("name", beanName);
                    startActivityForResult(intent, 15);
                } else if (list != null && list.size() == 0) {
                    Toast.makeText(TestListActivity.this, "无定位数据", Toast.LENGTH_LONG).show();

                } else if (list == null) {
                    Toast.makeText(TestListActivity.this, "无定位数据", Toast.LENGTH_LONG).show();
                }

            }
        });
        mc = (EditText) findViewById(R.id.mc_edit);
        mc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action takes the same path as the search button. Other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow(v);
                    chaxun(v);
                    return true;
                }
                return false;
            }
        });
        testlistView = (SwipeMenuListView) findViewById(R.id.fiberBoxlistView);
        // On the first call list is still empty, so the view starts hidden until the handler
        // receives rows.
        if (list == null || list.size() == 0) {
            testlistView.setVisibility(View.GONE);
        } else {
            testlistView.setVisibility(View.VISIBLE);
        }
        // 设置加载更多
        testlistView.setPullLoadEnable(true);
        testlistView.setXListViewListener(this);
        myAdapter = new TestListAdapter(list);
        testlistView.setAdapter(myAdapter);
        //添加滑动按钮
        if (isViDeleteButton) {
            SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    // 创建滑动项
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                    // 设置项颜色
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // 设置项宽度
                    deleteItem.setWidth(dp2px(90));
                    // 设置项图标
                    deleteItem.setIcon(R.drawable.ic_delete);
                    menu.addMenuItem(deleteItem);
                }
            };
            // 设置创建者
            testlistView.setMenuCreator(creator);
            //滑动事件
            testlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                    if (index == 0) {
                        //点击图标删除
                        AlertDialog.Builder dialog = new AlertDialog.Builder(TestListActivity.this);
                        dialog.setTitle("确定删除").setNegativeButton("取消", null);
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row leaves the list only after the server confirms, when the
                                // handler gets message 3 with this position.
                                deleteData(list.get(position), position);
                            }
                        });
                        dialog.show();
                    }
                }
            });
        }

        testlistView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // 滑动开始
            }

            @Override
            public void onSwipeEnd(int position) {
                // 滑动结束
            }
        });
        testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local map hides the search-criteria field of the same name.
                HashMap<String, Object> map = list.get(position);
                // Rows that carry a taskId can only be opened by users listed in it; anyone else
                // gets a toast built by tishi.
                if (map.get("taskId") != null) {
                    if (isMin(map)) {
                        Intent intent = new Intent(TestListActivity.this, cls);
                        intent.putExtra("name", beanName);
                        intent.putExtra("mapData", list.get(position));
                        intent.putExtra("selectIndex", position);
                        intent.putExtra("isUpdate", true);
                        intent.putExtra("isChild", isChild);
                        startActivityForResult(intent, 2);
                    } else {
                        String taskId = (String) map.get("taskId");
                        Toast.makeText(TestListActivity.this, tishi(taskId), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Intent intent = new Intent(TestListActivity.this, cls);
                    intent.putExtra("name", beanName);
                    intent.putExtra("mapData", list.get(position));
                    intent.putExtra("selectIndex", position);
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("isChild", isChild);
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    /**
     * Created on the main thread when the activity is built, so messages posted from worker
     * threads are handled there. Code 1 carries page JSON, 2 carries text to show, 3 carries a
     * deleted row index, and 100 shows a refresh toast.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // Every outcome closes the progress dialog opened by getData or deleteData.
            dismissDialog();
            switch (msg.what) {
                case 1:
                    list2 = GsonUtils.jsonToList(msg.obj.toString());
                    if (list != null) {
                        // An empty page shows "no data" when nothing was loaded at all, and "no
                        // more data" when earlier pages exist.
                        if (list2 == null || list2.size() == 0) {
                            if (list.size() == 0) {
                                testlistView.setVisibility(View.GONE);
                                Toast.makeText(TestListActivity.this, "没有相关数据", Toast.LENGTH_LONG).show();
                            }

                            if (list.size() != 0) {
                                Toast.makeText(TestListActivity.this, "无更多加载数据", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Appending keeps earlier pages: 20 loaded rows plus a page of 5 gives
                            // 25.
                            for (int i = 0; i < list2.size(); i++) {
                                list.add(list2.get(i));
                            }
                            testlistView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The adapter gets a copy, so later edits to list show only after the next
                    // notifyAdapter call.
                    myAdapter.notifyAdapter(list);
                    break;
                case 2:
                    Toast.makeText(TestListActivity.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
                    myAdapter.notifyAdapter(list);
                    break;
                case 3:
                    // msg.obj holds the boxed position. Parsing its text gives an int, so remove
                    // works by index and not by object.
                    list.remove(Integer.parseInt(msg.obj.toString()));
                    if (list.size() == 0 || list == null) {
                        testlistView.setVisibility(View.GONE);
                    }
                    myAdapter.notifyAdapter(list);
                    break;
                case 100:
                    Toast.makeText(TestListActivity.this, "刷新成功", Toast.LENGTH_LONG).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Changes the map it is given, adding resLogicName, start and limit. Callers pass the shared
     * map field, so these keys stay in it and are overwritten on each request. start is read when
     * the thread runs, not when it is started.
     */
    public void getData(final HashMap<String, Object> map) {
        showDialog();
        new Thread() {
            public void run() {
                map.put("resLogicName", beanName);
                // 分页参数
                map.put("start", start + "");
                // Fixed page size of 20 rows, which onLoadMore's offset arithmetic builds on.
                map.put("limit", 20 + "");
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> m_oNvS = new ArrayList<NameValuePair>();
                m_oNvS.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect jsonData = new httpconnect();
                String result = jsonData.httpGetData("rm!getCommonData.interface", m_oNvS, TestListActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    // A null result becomes the text "null", which is not a JSON object, so it
                    // lands in the catch branch and reports a network error.
                    JSONObject reply = new JSONObject(String.valueOf(result));//把获取到的字符串转换为JSONObject对象。
                    String info = reply.getString("info");
                    String success = reply.getString("result");//0表示请求成功，其他表示请求失败

                    // A result of "0" means success, and info holds the page JSON; any other
                    // result means info holds the error text to show.
                    if (success.equals("0")) {
                        msg.what = 1;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    public void deleteData(final HashMap<String, Object> map, final int position) {
        showDialog();
        new Thread() {
            public void run() {
                if (isChild) {
                    // In a child list, rows whose resLogicName is "tube" get isFather "2". This is
                    // put into the row map itself, which still belongs to list.
                    if ("tube".equals(map.get("resLogicName"))) {
                        map.put("isFather", "2");
                    }
                }
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> m_oNvS = new ArrayList<NameValuePair>();
                m_oNvS.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect jsonData = new httpconnect();
                String result = jsonData.httpGetData("rm!deleteCommonData.interface", m_oNvS, TestListActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject reply = new JSONObject(String.valueOf(result));//把获取到的字符串转换为JSONObject对象。
                    String info = reply.getString("info");
                    String success = reply.getString("result");//0表示请求成功，其他表示请求失败
                    // On success the position is sent back, so the handler removes exactly that
                    // row.
                    if (success.equals("0")) {
                        msg.what = 3;
                        msg.obj = position;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        msg.obj = info;
                        handler.sendMessage(msg);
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
    public void applyAssociationDeletion(HashMap<String, Object> hashMap) {
        showDialog();
        // Sends hashMap as a JSON body to resOptLog/addApply through HttpUtils. The observer
        // closes the dialog when a response or an error arrives.
        HttpUtils.post(HttpUtils.getNetService("http://203.0.113.12:8951/res-operation/").
                universalPost("resOptLog", "addApply", GsonUtils.getJsonBody(hashMap)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // Code 200 means the request was accepted; any other code shows the server's data
                // field as the message.
                if (universalBean.getCode() == 200) {
                    Toast.makeText(TestListActivity.this, "申请成功,请等待后续审核", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(TestListActivity.this, String.valueOf(universalBean.getData()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path also closes the dialog, so a failed call does not leave the
                // progress dialog open.
                dismissDialog();
                Toast.makeText(TestListActivity.this, "网络异常", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Converts dp to pixels with the screen density: 90 dp at a density of 2.0 gives 180 px.
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Binds rows from its own private copy, so the activity's list is seen only after
     * notifyAdapter.
     */
    public class TestListAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> list;

        /**
         * An empty or null source gives an empty list, so getCount returns 0 instead of failing.
         */
        public TestListAdapter(List<HashMap<String, Object>> list) {
            if (list != null && list.size() != 0) {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            } else {
                this.list = new ArrayList<HashMap<String, Object>>();
            }
        }

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            if (list == null) {
                return 0;
            }
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id; rows have no stable key.
            return i;
        }

        // 用新数据的副本替换列表并刷新
        public void notifyAdapter(List<HashMap<String, Object>> list) {
            if (list != null && list.size() != 0) {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            } else {
                this.list = new ArrayList<HashMap<String, Object>>();
            }
            // Makes the list view call getCount and getView again against the new copy.
            this.notifyDataSetChanged();
        }

        /**
         * Holds the child views, looked up once per inflated row and reused when the row is
         * recycled.
         */
        public class ViewHolder {
            public TextView text_name, text_address, button_1, button_2, button_3, button_down;
            public View line;
            public LinearLayout other, item_image;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            final ViewHolder holder;
            // Inflates only when no recycled view is given. The holder is kept in the view's tag
            // for later calls.
            if (view == null) {
                view = LayoutInflater.from(TestListActivity.this).inflate(R.layout.increase_r_test_list_item_new, null);
                holder = new ViewHolder();
                holder.text_name = (TextView) view.findViewById(R.id.text_name);
                holder.text_address = (TextView) view.findViewById(R.id.text_address);
                holder.item_image = (LinearLayout) view.findViewById(R.id.item_image);

                holder.button_1 = (TextView) view.findViewById(R.id.button_1);
                holder.button_2 = (TextView) view.findViewById(R.id.button_2);
                holder.button_3 = (TextView) view.findViewById(R.id.button_3);
                holder.button_down = (TextView) view.findViewById(R.id.button_down);
                holder.other = (LinearLayout) view.findViewById(R.id.other);
                holder.line = view.findViewById(R.id.line);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (list != null && list.size() > 0) {
                HashMap<String, Object> mMap = list.get(position);
                // The title comes from the template's item-title key. Its color shows whether the
                // current user is listed in the row's taskId: 0xffe60d36 when listed, 0xff096ee0
                // when not, and black with no taskId.
                if (mMap.get(testview.list_item_title_name) != null) {
                    holder.text_name.setText(mMap.get(testview.list_item_title_name).toString());
                    if (mMap.get("taskId") != null) {
                        if (isMin(mMap)) {
                            holder.text_name.setTextColor(0xffe60d36);
                        } else {
                            holder.text_name.setTextColor(0xff096ee0);
                        }
                    } else {
                        holder.text_name.setTextColor(0xff000000);
                    }
                } else {
                    holder.text_name.setText("");
                }
            }
            //获取头像
            Bitmap bap = ValueUtil.getImageFromDataFile(TestListActivity.this, image + ".png");
            //带入背景文件
            BitmapDrawable bd = new BitmapDrawable(getResources(), bap);
            //设置背景
            holder.item_image.setBackground(bd);
            // A button is shown when its template flag is 1. It opens its target in select mode
            // with the row's data. With the default target, another TestListActivity stores the id
            // under selectid and queries at once.
            if (testview.get_btn_Vi_1 == 1) {
                holder.button_1.setText(testview.get_text_name_1);
                holder.button_1.setVisibility(View.VISIBLE);
                holder.button_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TestListActivity.this, cls1);
                        intent.putExtra("name", testview.get_bean_name_1);
                        intent.putExtra("isSelect", true);
                        intent.putExtra("mapData", (Serializable) list.get(position));
                        intent.putExtra("selectid", testview.get_field_name_1);
                        // Button 1 passes GID as a string. Buttons 2 and 3 parse their field as a
                        // number and truncate it, so "123.0" is sent as "123".
                        intent.putExtra("id", list.get(position).get("GID").toString());
                        startActivity(intent);
                    }
                });
                // The button bar and its divider are shown once any button is enabled.
                holder.other.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }
            if (testview.get_btn_Vi_2 == 1) {
                holder.button_2.setText(testview.get_text_name_2);
                holder.button_2.setVisibility(View.VISIBLE);
                holder.button_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TestListActivity.this, cls2);
                        intent.putExtra("name", testview.get_bean_name_2);
                        intent.putExtra("isSelect", true);
                        intent.putExtra("mapData", (Serializable) list.get(position));
                        intent.putExtra("selectid", testview.get_field_name_1);
                        intent.putExtra("id", String.valueOf((int) Double.parseDouble(list.get(position).get(testview.get_field_name_2).toString())));
                        startActivity(intent);
                    }
                });
                holder.other.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }
            if (testview.get_btn_Vi_3 == 1) {
                holder.button_3.setText(testview.get_text_name_3);
                holder.button_3.setVisibility(View.VISIBLE);
                holder.button_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TestListActivity.this, cls3);
                        // Same numeric conversion as button 2, but reading the template's third
                        // field name.
                        intent.putExtra("id", String.valueOf((int) Double.parseDouble(list.get(position).get(testview.get_field_name_3).toString())));
                        intent.putExtra("name", testview.get_bean_name_3);
                        intent.putExtra("selectid", testview.get_field_name_1);
                        intent.putExtra("isSelect", true);
                        intent.putExtra("mapData", (Serializable) list.get(position));
                        startActivity(intent);
                    }
                });
                holder.other.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }
            return view;
        }
    } // TestListAdapter End

    /**
     * Pull-to-refresh does nothing; only load-more is wired.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * For request 2, result code 2 replaces the row at selectIndex, 3 appends a new record and 4
     * removes the row. selectIndex defaults to 0 when it is absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            int selectIndex = data.getIntExtra("selectIndex", 0);
            HashMap<String, Object> mapData = (HashMap<String, Object>) data.getSerializableExtra("mapData");
            if (resultCode == 2) {
                list.set(selectIndex, mapData);
                myAdapter.notifyAdapter(list);
            } else if (resultCode == 3) {
                list.add(mapData);
                // The first added record must show the list view, which stays hidden while the
                // list is empty.
                if (testlistView != null && testlistView.getVisibility() == View.GONE) {
                    testlistView.setVisibility(View.VISIBLE);
                }
                myAdapter.notifyAdapter(list);
            } else if (resultCode == 4) {
                list.remove(selectIndex);
                myAdapter.notifyAdapter(list);
            }
        }
        //从设备定位列表返回
        if (requestCode == 15) {
            // Returning from the map screen reloads from the first page with the same criteria.
            list.clear();
            start = 1;
            getData(map);
        }
    }

    @Override
    public void onLoadMore() {
        // Stops the footer spinner at once, and the handler then appends the next page. With 40
        // rows loaded, start becomes 41.
        testlistView.stopLoadMore();
        start = list.size() + 1;
        getData(map);
    }

    /**
     * Splits taskId on '#' and returns true if any part equals ApplicationValue.mUser. "T1#u1#u2"
     * matches when the user is u1 or u2.
     */
    public Boolean isMin(HashMap<String, Object> map) {
        String[] strings = map.get("taskId").toString().split("#");
        for (int x = 0; x < strings.length; x++) {
            if (strings[x].equals(ApplicationValue.mUser)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty parts are dropped; the first part is the work-order number and each later part is
     * added as a receiver. "#T7#u1#u2" gives T7, then receivers u1 and u2. The text needs at least
     * one non-empty part for list2.get(0).
     */
    public String tishi(String string) {
        if (string == null)
            return "";
        String[] strings2 = string.split("#");
        List<String> list2 = new ArrayList<String>();
        for (int x = 0; x < strings2.length; x++) {
            if (!strings2[x].equals("")) {
                list2.add(strings2[x]);
            }
        }
        String str = "无权操作该工单资源，该资源工单编号为：" + list2.get(0);
        for (int i = 1; i < list2.size(); i++) {
            str = str + "，接收人：" + list2.get(i);
        }
        return str;
    }
}
