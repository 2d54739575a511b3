/*
 * Lets the user pick one room from a server list for the id passed in the launching intent, then
 * returns that room's gid and name to the caller as the activity result. onCreate reads the intent
 * extras and builds the search box, list view and adapter in init. getData then posts one request
 * and appends the returned content to the shared list that feeds the adapter. onSearch shows a
 * name-filtered copy of that list, and a row click reads from whatever the adapter currently
 * shows. onActivityResult changes the shared list from a detail screen's result codes and
 * refreshes the adapter.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomSelectActivity extends BaseAppActivity implements SwipeMenuListView.IXListViewListener {
    /**搜索内容*/
    protected EditText mc = null;
    /**接收数据列表*/
    private SwipeMenuListView testlistView;
    /**当前页面的列表数据*/
    private List<HashMap<String, Object>> list = new ArrayList<>();
    //返回的列表
    public List<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();
    /**给数据赋值的活动名称*/
    public String beanName = null;
    /**自定义跳转信息*/
    public Class<?> cls = null;
    /**传值进入详情页的数据*/
    public HashMap<String, Object> map = new HashMap<>();
    /**页码参数*/
    public int start = 1;
    /**
     * Filled from the launching intent's "map" extra in onCreate; it becomes null when that extra
     * is absent.
     */
    public HashMap<String, String> mmap = new HashMap<String, String>();
    private TestListAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_res_select);

        beanName = getIntent().getStringExtra("name");
        mmap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        // init must run before initPro, because initPro calls setHint on mc and mc is only
        // assigned in init.
        init();
        initPro();
        Custom_View();
        setSdkTitle("机房列表");// 标题


        // Runs last because its callback uses testlistView and myAdapter, which init creates.
        getData();
    }

    /**
     * 自定义详情页面
     *
     * @param activity
     */
    public void Custom_Activity(Class<?> activity) {
        // Because cls starts null, the first call always stores TestActivity and ignores the
        // argument; only a second call stores the class passed in.
        if (cls == null) {
            cls = TestActivity.class;
        } else {
            cls = activity;
        }
    }

    /**自定义视图*/
    public void Custom_View() {

    }

    public void initPro() {
        mc.setHint(String.format("请输入%s进行查询", "端口名称"));
    }

    public void onSearch(View v) {
        // An empty query restores the full list. Otherwise rows match on a case-sensitive
        // substring of String.valueOf(name): query "A1" keeps "A101" but not "a101", and a row
        // with no name becomes the text "null". Only the adapter gets the filtered copy, so list
        // itself is never reduced.
        if (mc.getText().toString().equals("")) {
            myAdapter.notifyAdapter(list);
        } else {
            ArrayList<HashMap<String, Object>> list2 = new ArrayList<>();
            for (HashMap<String, Object> map1 : list) {
                if (String.valueOf(map1.get("name")).contains(mc.getText().toString())) {
                    list2.add(map1);
                }
            }
            myAdapter.notifyAdapter(list2);
        }
    }

    public void init() {
        mc = (EditText) findViewById(R.id.mc_edit);
        mc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow(v);
                    onSearch(v);
                    return true;
                }
                return false;
            }
        });
        testlistView = (SwipeMenuListView) findViewById(R.id.result_list);
        // getData has not run yet, so list is always empty here and the view starts hidden until
        // the response shows it.
        if (list == null || list.size() == 0) {
            testlistView.setVisibility(View.GONE);
        } else {
            testlistView.setVisibility(View.VISIBLE);
        }

        // Pull-to-load is off, and onRefresh and onLoadMore do nothing, because getData sends -1
        // for page size and number and never asks for another page.
        testlistView.setPullLoadEnable(false);
        testlistView.setXListViewListener(this);

        // 设置控件（指定界面）
        testlistView.setAdapter(myAdapter = new TestListAdapter(list));
        // 设置项的单击事件，返回选中的数据
        testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The launching intent is reused as the result, so its "id" and "name" extras are
                // overwritten with the picked row's values, while other extras such as "map" go
                // back unchanged.
                Intent intent = getIntent();
                // 取适配器当前显示（可能已筛选）的数据
                HashMap<String, Object> adds = (HashMap<String, Object>) myAdapter.getItem(position);
                intent.putExtra("id", StrUtils.getStr(adds.get("gid")));
                intent.putExtra("name", StrUtils.getStr(adds.get("name")));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public class TestListAdapter extends BaseAdapter {
        List<HashMap<String, Object>> list;

        public TestListAdapter(List<HashMap<String, Object>> list) {
            // Keeps a reference to the caller's list instead of a copy; a null list becomes an
            // empty one.
            if (list == null) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = list;
            }
        }

        // 获取列表数量
        public int getCount() {
            return list.size();
        }

        // 获取项
        public Object getItem(int position) {
            return list.get(position);
        }

        // 获取id
        public long getItemId(int position) {
            // Every row reports id 0, so the click handler relies on position alone.
            return 0;
        }

        // 从新赋值更新
        public void notifyAdapter(List<HashMap<String, Object>> list) {
            // Copies the given list, so later edits to the caller's list do not change the shown
            // rows until the next call. Null or empty input gives a fresh empty list.
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder itemHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(RoomSelectActivity.this).inflate(R.layout.increase_equ_change_item_new, null);
                // The holder stores the TextView in the row's tag, so a recycled row does not need
                // findViewById again.
                itemHolder = new ViewHolder();
                itemHolder.text_equ_name = (TextView) convertView.findViewById(R.id.text_equ_name);

                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ViewHolder) convertView.getTag();
            }

            if (list != null && list.size() > 0) {
                if (list.get(position).get("name") != null) {
                    itemHolder.text_equ_name.setText(list.get(position).get("name").toString());
                }
            }

            return convertView;
        }

        public class ViewHolder {
            public TextView text_equ_name;
        }
    }

    protected void getData() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-search/").create(NetService.class);
        // The body carries the user code name as reqDb, -1 for page size and number, and the "id"
        // extra from the launching intent.
        HashMap<String, Object> caMap = new HashMap<>();
        caMap.put("reqDb", ApplicationValue.getUserCodeName());
        caMap.put("pageSize", "-1");
        caMap.put("pageNum", "-1");
        caMap.put("id", getIntent().getStringExtra("id"));

        // Posts to the "eqpResApi" service's "findRoomByOdfId" method with caMap serialised to
        // JSON; the observer below handles the reply.
        HttpUtils.post(netService.universalPost("eqpResApi", "findRoomByOdfId", GsonUtils.getJsonBody(caMap)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // The dialog is closed on success and on error, so it never stays open after a
                // reply.
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    Object object = universalBean.getData();
                    HashMap<String, Object> objectHashMap = GsonUtils.objectToMap(object);
                    // Only the "content" entry of the response data becomes the row list.
                    list2 = GsonUtils.objectToList(objectHashMap.get("content"));
                    //二次校验
                    if (list == null) {
                    } else if (list2.size() == 0) {
                        // 选择查询前加载空数据无意义，数据加载完成后，发现是空的
                        if (list.size() == 0) {
                            testlistView.setVisibility(View.GONE);
                            Toast.makeText(RoomSelectActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
                        }
                        if (list.size() != 0) {
                            Toast.makeText(RoomSelectActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // New rows are appended instead of replacing the old ones, so each
                        // response adds to what is already held.
                        list.addAll(list2);
                        testlistView.setVisibility(View.VISIBLE);
                    }
                    //修改适配器
                    myAdapter.notifyAdapter(list);
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Any failure shows the same network message, and list is left as it was.
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回列表更新
        if (requestCode == 2 && data != null) {
            // 当前数据的位置
            int index = data.getIntExtra("selectIndex", 0);
            HashMap<String, Object> mapData = (HashMap<String, Object>) data.getSerializableExtra("mapData");
            // 更新数据
            if (resultCode == 2) {
                list.set(index, mapData);
            } else if (resultCode == 3) {
                list.add(mapData);
                if (testlistView != null && testlistView.getVisibility() == View.GONE) {
                    testlistView.setVisibility(View.VISIBLE);
                }
            } else if (resultCode == 4) {
                list.remove(index);
            }
            // Resets the adapter to the full list, so an active search filter stops showing even
            // though the search text stays.
            myAdapter.notifyAdapter(list);
        }
    }


    /**关闭按钮*/
    public void onBack(View v) {
        // Ends without calling setResult, so the caller gets RESULT_CANCELED and no room.
        finish();
    }
}
