/*
 * Shows a searchable, paged list of resource records fetched from a remote search service and
 * returns the tapped record to the calling activity. The launching intent supplies a type plus an
 * optional relation key and value, which getData turns into query filters. onSearch resets to the
 * first page and onLoadMore advances it, and both lead into getData. Each response page is added
 * to the shared list field, and the adapter then receives a fresh copy through notifyAdapter. A
 * tap puts the chosen row map back into the launching intent under "data" and finishes with
 * RESULT_OK.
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RelationSelectActivity extends BaseAppActivity implements SwipeMenuListView.IXListViewListener {

    /**
     * Holds every page loaded since the last first-page request. The item click listener indexes
     * into it directly, so it must stay in the same order as the rows the adapter shows.
     */
    private final List<HashMap<String, Object>> list = new ArrayList<>();
    private SwipeMenuListView listView;
    private TestListAdapter adapter;
    /**
     * One-based page index sent as pageNum; getData clears the accumulated list only when this is
     * 1.
     */
    private int pageNumber = 1;
    private String resType;
    private String relationKey;
    private String relationValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_relation_select);
        resType = getIntent().getStringExtra("type");
        relationKey = getIntent().getStringExtra("key");
        relationValue = getIntent().getStringExtra("value");
        // init must run before getData because getData reads the search box text, and the search
        // box is only bound in init.
        init();
        setSdkTitle("选择列表");
        getData();
    }

    protected EditText nameEt;

    /**
     * Search restarts paging at page 1 so the next response replaces the current rows instead of
     * extending them.
     */
    public void onSearch(View v) {
        pageNumber = 1;
        getData();
    }

    public void init() {
        nameEt = findViewById(R.id.mc_edit);
        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for other actions
                // lets the EditText handle them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow(v);
                    onSearch(v);
                    return true;
                }
                return false;
            }
        });
        listView = findViewById(R.id.result_list);

        // When called from onCreate, list is still empty, so the list starts hidden until a
        // response with rows makes it visible.
        if (list.size() == 0) { // 空判断
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
        // Pull-to-load is enabled so scrolling to the end triggers onLoadMore.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new TestListAdapter(list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = getIntent();
            // HashMap is Serializable, so the whole row map travels back as the "data" extra of
            // the same intent that launched this screen.
            intent.putExtra("data", (Serializable) list.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The load-more indicator is stopped before the request starts, and the dialog shown by
        // getData is displayed while the next page loads.
        listView.stopLoadMore();
        // Example: after page 1 returned 15 rows, this makes pageNumber 2, and the next response
        // is appended, giving up to 30 rows.
        pageNumber++;
        getData();
    }

    @SuppressWarnings("unchecked")
    protected void getData() {
        showDialog();

        // A new Retrofit service is built on every call against a fixed base URL.
        NetService server =
                HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/")
                        .create(NetService.class);

        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("name", nameEt.getText().toString());

        // Chooses which filters go with the type. normalDevice sends relationValue as resType,
        // OLT_Port sends it as id, and dynamicType sends only a converted type id. Any other type
        // sends relationValue under the caller-chosen relationKey.
        switch (this.resType) {
            case "normalDevice":
                map.put("type", this.resType);
                if (null != this.relationValue)
                    map.put("resType", this.relationValue);
                break;
            case "OLT_Port":
                map.put("type", this.resType);
                if (null != this.relationValue)
                    map.put("id", this.relationValue);
                break;
            case "dynamicType":
                // 将原通用类型转换为新类型ID
                map.put("type", ApplicationValue.convertNewResTypeId(this.relationValue));
                break;
            default:
                map.put("type", this.resType);
                // Both parts must be present: key k and value v add the filter k=v, while a
                // missing key or value adds nothing.
                if (null != this.relationKey && null != this.relationValue)
                    map.put(this.relationKey, this.relationValue);

                break;
        }

        map.put("pageNum", this.pageNumber);
        // Fixed page size of 15 rows; together with pageNum it selects the slice, so page 3 covers
        // rows 31 to 45.
        map.put("pageSize", 15);


        Observable<UniversalBean> ob = server.universalPost("unionSearch", "unionSearchPubResource", GsonUtils.getJsonBody(map));

        Observer<UniversalBean> observer = new Observer<UniversalBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull UniversalBean universalBean) {
                // The dialog is dismissed before the code check, so it also closes when the server
                // reports a code other than 200.
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    // The rows sit under the "content" key of the response data, which is
                    // converted to a map and then to a list of row maps.
                    ArrayList<HashMap<String, Object>> tempList = GsonUtils.objectToList(GsonUtils.objectToMap(universalBean.getData()).get("content"));
                    if (RelationSelectActivity.this.pageNumber == 1) {
                        RelationSelectActivity.this.list.clear();
                    }

                    RelationSelectActivity.this.list.addAll(tempList);
                    // After addAll, an empty list means a first page with no rows, so the list is
                    // hidden. An empty page when rows already exist only signals the end of the
                    // data.
                    if (RelationSelectActivity.this.list.isEmpty() && tempList.isEmpty()) {
                        listView.setVisibility(View.GONE);
                        baseToast("没有相关数据");
                    } else if (tempList.isEmpty()) {
                        listView.setVisibility(View.VISIBLE);
                        baseToast("无更多加载数据");
                    } else {
                        listView.setVisibility(View.VISIBLE);
                    }

                    // Passes the accumulated list; notifyAdapter copies it, so later changes to
                    // list need another notifyAdapter call before they appear.
                    adapter.notifyAdapter(list);
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissDialog();
                baseToast("网络异常：" + e.getMessage());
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

    public void onBack(View v) {
        finish();
    }

    /**
     * Adapter over row maps that shows each row's "name" value in a single text view and reuses
     * recycled views through ViewHolder tags.
     */
    public class TestListAdapter extends BaseAdapter {
        List<HashMap<String, Object>> list;

        public TestListAdapter(List<HashMap<String, Object>> list) {
            if (list == null) {
                this.list = new ArrayList<>();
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
            // Every row reports id 0, so click handling relies on the position argument only.
            return 0;
        }

        /**
         * Replaces the backing list with a new copy, or with an empty list for null or empty
         * input. The adapter's rows are therefore a snapshot of the caller's list at call time,
         * though the row maps themselves are shared.
         */
        public void notifyAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<>();
            } else {
                this.list = new ArrayList<>(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int pos, View v, ViewGroup parent) {
            ViewHolder viewHolder;
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(RelationSelectActivity.this);
                // A throwaway FrameLayout is passed as parent so the item layout's layout
                // parameters are resolved, while false keeps the view detached until the list
                // attaches it.
                v = inflater.inflate(R.layout.increase_equ_change_item_new, new FrameLayout(RelationSelectActivity.this), false);
                viewHolder = new ViewHolder();
                viewHolder.text_equ_name = v.findViewById(R.id.text_equ_name);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            // A missing "name" clears the text, which is needed because a recycled view could
            // still show the previous row's name.
            if (list.get(pos).get("name") != null) {
                viewHolder.text_equ_name.setText(StrUtils.getStr(list.get(pos).get("name")));
            } else {
                viewHolder.text_equ_name.setText("");
            }

            return v;
        }

        public class ViewHolder {
            public TextView text_equ_name;
        }


    }
}
