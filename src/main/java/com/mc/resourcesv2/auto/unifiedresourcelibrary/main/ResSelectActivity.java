/*
 * Shows the ports found under one parent resource, lets the user filter them by name on the
 * device, and returns the tapped port to the caller. onCreate reads the caller's extras, binds the
 * views in init, sets the search hint, then runs getData, which fetches ports in a single unpaged
 * request and appends them to list. Searching never refetches: onSearch builds a filtered copy of
 * list and hands it only to the adapter, so list keeps the full result. A tap reads the row from
 * the adapter's current rows, adds a GID entry and returns it as "mapData". onActivityResult lets
 * a child screen opened with request code 2 replace, add or remove rows in list.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ResSelectActivity extends BaseAppActivity implements SwipeMenuListView.IXListViewListener{
    private      SwipeMenuListView testlistView;
    private      TestListAdapter   myAdapter;
    /**
     * Search box; it stays null until init runs, so initPro and onSearch depend on init having
     * been called first.
     */
    protected    EditText          mc = null;
    private      List<HashMap<String, Object>> list         = new ArrayList<>();
    /**
     * Holds only the rows of the most recent response, while list keeps the accumulated result.
     */
    public       List<HashMap<String, Object>> list2 = new ArrayList<>();
    public       String                        beanName     = null;
    public       Class<?>                      cls          = null;
    public       HashMap<String, Object>       map          = new HashMap<>();
    public       int                           start        = 1;
    public       HashMap<String, String>       mmap         = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_res_select);
        beanName = getIntent().getStringExtra("name");
        // getSerializableExtra returns null when the "map" extra is absent, so mmap can be null
        // after this unchecked cast.
        mmap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        init();
        initPro();
        Custom_View();
        setSdkTitle("端口列表");
        getData();
    }

    /**
     * Picks the class to use, falling back to TestActivity when null is passed.
     */
    public void Custom_Activity(Class<?> c) {
        if (c == null) {
            cls = TestActivity.class;
        } else {
            cls = c;
        }
    }

    /**
     * 设置输入框提示
     */
    public void initPro() {
        // Builds the hint by inserting the port-name label into the prompt template.
        mc.setHint(String.format("请输入%s进行查询","端口名称"));
    }


    /**
     * 按端口名称过滤列表
     *
     * @param v 触发的视图
     */
    public void onSearch(View v) {
        // An empty search box restores the full list instead of filtering on the empty string.
        if ("".equals(mc.getText().toString())) {
            myAdapter.notifyAdapter(list);
        } else {
            HashMap<String, Object>       map;
            // This local list shadows the field; matches are collected here so the full result in
            // the field stays untouched.
            ArrayList<HashMap<String, Object>> list                     = new ArrayList<>();
            Iterator it = ResSelectActivity.this.list.iterator();
            while (it.hasNext()) {
                map = (HashMap<String, Object>) it.next();
                // Case-sensitive substring match on resName. String.valueOf turns a missing
                // resName into the text "null", so such rows match a search like "nu".
                if (String.valueOf(map.get("resName")).contains(mc.getText().toString()) ) {
                    list.add(map);
                }
            }
            // Only the adapter sees the filtered rows: typing "1" over ports "P1", "P2" and "P10"
            // leaves the adapter with P1 and P10, while list still holds all three.
            myAdapter.notifyAdapter(list);
        }
    }

    /**
     * 初始化 UI 对象
     */
    public void init() {
        mc = findViewById(R.id.mc_edit);
        mc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow(v);
                    onSearch(v);
                    return true;
                }
                return false;
            }
        });
        testlistView = findViewById(R.id.result_list);

        if (list == null || list.size() == 0) { // 空判断
            testlistView.setVisibility(View.GONE);
        } else {
            testlistView.setVisibility(View.VISIBLE);
        }
        // Pull-to-load is disabled, and getData sends no page parameters.
        testlistView.setPullLoadEnable(false);
        testlistView.setXListViewListener(this);
        myAdapter = new TestListAdapter(list);
        testlistView.setAdapter(myAdapter);
        testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = getIntent();
                // 取当前显示（可能已过滤）的列表项
                HashMap<String, Object> map = myAdapter.list.get(i);
                // The adapter's copy shares row maps with list, so this GID entry is also written
                // into the matching row of the full list.
                map.put("GID", myAdapter.list.get(i).get("resId"));
                intent.putExtra("mapData", map);
                intent.putExtra("search_name", "resName");
                // Finishes with result code 0, the value of RESULT_CANCELED; the selection travels
                // in the "mapData" and "search_name" extras.
                setResult(0, intent);
                finish();
            }
        });
    }

    protected void getData() {
        showDialog();
        Retrofit retrofit = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/");
        NetService server = retrofit.create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        // Fixed type code, sent with the parent id taken from the launching intent's "id" extra.
        params.put("type", "2510");
        params.put("id", getIntent().getStringExtra("id"));
        Observable<UniversalBean> ob = server.universalPost("eqpResApi", "findRmePortBySuperResId", GsonUtils.getJsonBody(params));
        Observer<UniversalBean> observer = new Observer<UniversalBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    // Here the response data is the port list itself, not nested under a content
                    // key.
                    list2 = GsonUtils.objectToList(universalBean.getData());
                    if (list != null) {
                        // New rows are appended to whatever list already holds, and the list is
                        // shown once any arrive.
                        if (list2 != null && list2.size() != 0) {
                            list.addAll(list2);
                            testlistView.setVisibility(View.VISIBLE);
                        }
                        // An empty response hides the list and reports no data if nothing was
                        // loaded before. Otherwise it only reports that no more data came.
                        if (list2 == null || list2.size() == 0) {
                            if (list.size() == 0) {
                                testlistView.setVisibility(View.GONE);
                                Toast.makeText(ResSelectActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
                            }
                            if (list.size() != 0) {
                                Toast.makeText(ResSelectActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Resets the adapter to the full list, so any search filter shown before is
                    // dropped when data arrives.
                    myAdapter.notifyAdapter(list);
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        };

        HttpUtils.post(ob, observer);
    }

    @Override
    protected void hideSoftInputFromWindow(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 返回事件
     *
     * @param v 触发的视图
     */
    public void onBack(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2 that carry data are handled; selectIndex defaults to 0
        // when the extra is absent.
        if (requestCode == 2 && data != null) {
            int selectIndex = data.getIntExtra("selectIndex", 0);
            HashMap<String, Object> map = (HashMap<String, Object>) data.getSerializableExtra("mapData");
            // Result code 2 replaces the row at selectIndex, and code 4 removes it. Code 3 appends
            // the returned map and reveals the list if it was hidden. Other codes change nothing
            // but still refresh the adapter. For codes 2 and 4, selectIndex indexes the full list
            // and must lie within its bounds, since set and remove throw IndexOutOfBoundsException
            // otherwise.
            if (resultCode == 2) {
                list.set(selectIndex, map);
            } else if (resultCode == 3) {
                list.add(map);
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

    }

    public void Custom_View() {

    }


    /**
     * Adapter over port row maps that shows each row's "resName" value, reusing recycled views
     * through ViewHolder tags.
     */
    public class TestListAdapter extends BaseAdapter {
        List<HashMap<String, Object>> list = null;

        public TestListAdapter(List<HashMap<String, Object>> list) {
            if (list == null) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = list;
            }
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

        /**
         * Replaces the backing list with a copy, so the adapter's rows are a snapshot, and
         * onSearch can swap in a filtered subset without touching the activity's list.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder rh = null;
            if (convertView == null) {
                LayoutInflater flater = LayoutInflater.from(ResSelectActivity.this);
                // Inflating with a null parent drops the item layout's root layout parameters, so
                // the list applies its own defaults.
                View view = flater.inflate(R.layout.increase_equ_change_item_new, null);
                rh = new ViewHolder();
                rh.text_equ_name = (TextView) view.findViewById(R.id.text_equ_name);
                convertView = view;
                convertView.setTag(rh);
            } else {
                rh = (ViewHolder) convertView.getTag();
            }
            // Clearing the text when resName is absent stops a recycled view from keeping the
            // previous row's label.
            if (null != list && list.size() > 0 && list.get(position).get("resName") != null) {
                rh.text_equ_name.setText(list.get(position).get("resName").toString());
            } else {
                rh.text_equ_name.setText("");
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView text_equ_name;
        }
    }
}
