/*
 * Search-and-pick screen. It pages through the unionSearch/unionSearchPage endpoint for one
 * "type", filtered by the incoming selectMap and a name keyword, and returns the tapped row to the
 * caller as the "data" extra with RESULT_OK. searchName, pageNumber and list are shared between
 * the search box, the load-more listener and the response handler. Each request sends the current
 * page number; page 1 replaces the accumulated rows and later pages append to them.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.select;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateSelectActivity extends BaseAppActivity {
    private EditText nameEt;
    private String searchName = "";//搜索名称
    protected SwipeMenuListView listView;
    private TemplateListAdapter adapter;
    private String type;//模块类型
    private HashMap<String, Object> selectMap;
    /**
     * 1-based page number. It is reset to 1 by a new search or a refresh and incremented by
     * load-more.
     */
    private int pageNumber = 1;//页码
    private String title;
    /**
     * Rows from every page loaded so far; click positions index into this list.
     */
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_template_list);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        selectMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("selectMap"));
        initView();
        initTemplate();
        // The first load happens on open only when selectMap carries filters; otherwise the screen
        // waits for a search.
        if (!selectMap.isEmpty())
            getData();
    }

    public void initView() {
        nameEt = findViewById(R.id.edit);
        nameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //进行搜索操作
                hideSoftInputFromWindow(v);
                onSearch(v);
                return true;
            }
            return false;
        });
        listView = findViewById(R.id.list);
        adapter = new TemplateListAdapter();
        listView.setAdapter(adapter);
        // Pull-to-refresh is disabled, so only load-more can trigger paging from the list itself.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new SwipeMenuListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                listView.stopRefresh();
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                listView.stopLoadMore();
                // The page is advanced before the request, and it stays advanced if the request
                // fails.
                pageNumber++;
                getData();
            }
        });
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // The list view counts its header rows in the position, so they are subtracted to
            // index list.
            int index = position - listView.getHeaderViewsCount();
            Intent intent = new Intent();
            intent.putExtra("data", list.get(index));
            setResult(RESULT_OK, intent);
            finish();
        });
        // Hidden until a response brings rows.
        listView.setVisibility(View.GONE);
    }

    public void initTemplate() {
        if (title == null) nameEt.setHint("请输入");
        else nameEt.setHint(String.format("请输入%s名称进行查询", title));
    }

    public void onSearch(View v) {
        searchName = nameEt.getText().toString();
        // A new keyword restarts from page 1 so that stale rows get cleared.
        pageNumber = 1;
        getData();
    }

    public void getData() {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-search/")
                .create(NetService.class);
        // Copies selectMap so the paging and search keys are never written into it.
        HashMap<String, Object> map = new HashMap<>(selectMap);
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("type", type);
        map.put("name", searchName);//模糊查询关键字
        map.put("pageNum", pageNumber);
        // 15 rows per page; page 3 covers rows 31 to 45.
        map.put("pageSize", 15);
        HttpUtils.post(service.universalPost("unionSearch", "unionSearchPage", GsonUtils.getJsonBody(map)),
                new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    //返回成功
                    Object object = bean.getData();//获取data内容
                    HashMap<String, Object> map = GsonUtils.objectToMap(object);
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(map.get("content"));
                    // Page 1 replaces the rows, and later pages append. The local list shadows the
                    // field, hence the qualified names.
                    if (pageNumber == 1) TemplateSelectActivity.this.list.clear();
                    TemplateSelectActivity.this.list.addAll(list);
                    // Nothing at all shows the "没有相关数据" toast and hides the list. When a later
                    // page comes back empty, for example page 2 after 15 rows, the earlier rows
                    // stay visible and the "无更多加载数据" toast appears.
                    if (TemplateSelectActivity.this.list.isEmpty() && list.isEmpty()) {
                        listView.setVisibility(View.GONE);
                        baseToast("没有相关数据");
                    } else {
                        if (list.isEmpty()) {
                            listView.setVisibility(View.VISIBLE);
                            baseToast("无更多加载数据");
                        } else {
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The adapter keeps its own copy, so it is refreshed after each change.
                    adapter.notifyAdapter(TemplateSelectActivity.this.list);
                } else baseToast(bean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * Adapter that shows each row's "name" field; items with no name get blank text.
     */
    public class TemplateListAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // When the list is null this returns the integer 0 rather than a row.
            return list == null ? 0 : list.get(position);
        }

        public void notifyAdapter(List<HashMap<String, Object>> list) {
            // Empty or null input becomes a fresh empty list; otherwise the rows are copied.
            if (list == null || list.size() == 0) this.list = new ArrayList<>();
            else this.list = new ArrayList<>(list);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(TemplateSelectActivity.this).inflate(R.layout.increase_item_template_list,
                        new FrameLayout(TemplateSelectActivity.this), false);
                holder = new ViewHolder();
                holder.text_name = view.findViewById(R.id.text_name);
                holder.item_image = view.findViewById(R.id.item_image);
                view.setTag(holder);
            } else holder = (ViewHolder) view.getTag();
            // getCount is zero on an empty list, so this check normally always passes when getView
            // runs.
            if (list != null && list.size() > 0) {
                HashMap<String, Object> map = list.get(position);
                if (map.get("name") != null) {
                    holder.text_name.setText(String.valueOf(map.get("name")));
                    holder.text_name.setTextColor(Color.BLACK);
                } else {
                    holder.text_name.setText("");
                }
            }
            // The row image is hidden for every item, because the layout is shared with other
            // lists.
            holder.item_image.setVisibility(View.GONE);
            return view;
        }

        public class ViewHolder {
            public TextView text_name;
            public ImageView item_image;
        }
    }
}
