/*
 * Shows the paged operation log of a single resource. The resource is named by the "id" and "type"
 * intent extras, and they are sent with every request to the same journal endpoint that
 * JournalActivity uses. Pull-to-refresh calls getJournalListData(true), which resets to page 1 and
 * replaces the rows. Adapter load-more calls getJournalListData(false), which appends the next
 * page. pageNumber is the only state kept between requests.
 */
package com.mc.resourcesv2.auto.journal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.base.BaseLoadAdapter;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JournalLogActivity extends BaseAppCompatActivity {

    private SwipeRefreshLayout swipeLayout;
    private BaseLoadAdapter<HashMap<String, Object>> adapter;

    /**
     * Advanced only after a non-empty page arrives, and reset to 1 by refresh.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_journal_log);
        setSdkTitle("日志列表");
        initJournalList();
        // The adapter exists only after initJournalList has run.
        adapter.loadMore(true);
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    private void initJournalList() {
        swipeLayout = findViewById(R.id.swipe);
        swipeLayout.setOnRefreshListener(() -> getJournalListData(true));
        RecyclerView recyclerView = findViewById(R.id.list);
        adapter = new BaseLoadAdapter<HashMap<String, Object>>(
                JournalLogActivity.this, R.layout.increase_item_journal_log) {
            @Override
            public void getView(
                    com.mc.resourcesv2.base.BaseAdapter<HashMap<String, Object>>.ViewHolder holder,
                    HashMap<String, Object> data, int position) {
                // The "last" view is shown on the first row only and hidden on every other row, so
                // recycled holders do not keep it.
                if (position == 0) {
                    holder.setVisibility(R.id.last, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.last, View.GONE);
                }
                // optType strings "0" to "3" each pick a label. Any other value leaves the
                // operation text as it was.
                if ("0".equals(data.get("optType"))) {
                    holder.setText(R.id.operation, "删除");
                } else if ("1".equals(data.get("optType"))) {
                    holder.setText(R.id.operation, "增加");
                } else if ("2".equals(data.get("optType"))) {
                    holder.setText(R.id.operation, "修改");
                } else if ("3".equals(data.get("optType"))) {
                    holder.setText(R.id.operation, "电子标签数变更");
                }
                holder.setText(R.id.user_name, data.get("userName"));
                holder.setText(R.id.operation_time, data.get("optTime"));
            }

            @Override
            protected void onLoad() {
                // Load-more never resets pageNumber, so each call asks for the page after the last
                // non-empty one.
                JournalLogActivity.this.getJournalListData(false);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void getJournalListData(boolean swipe) {
        if (swipe) {
            if (!swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(true);
            }
        }
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");

        Map<String, Object> map = new HashMap<>();
        // Pages are 20 rows. For example, page 1 returns 20 rows and pageNumber becomes 2 for the
        // next load-more.
        if (swipe) {
            pageNumber = 1;
        }
        map.put("pageNum", pageNumber);
        map.put("pageSize", 20);
        map.put("reqDb", ApplicationValue.getUserCodeName());
        // The resource id and type are read from the intent on every request. A missing extra
        // gives null for that key.
        map.put("resId", getIntent().getStringExtra("id"));
        map.put("resType", getIntent().getStringExtra("type"));
        Observable<UniversalBean> observable = netService.journalPost("selectResOPtLog", RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.jsonRequest(map)));
        new HttpUtils<UniversalBean>().connect(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean network) {
                if (swipe) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                }
                if (network.getCode() == 200) {
                    Object object = network.getData();
                    Map<String, Object> data = GsonUtils.objectToMap(object);
                    Object object1 = data.get("content");
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(object1);
                    if (swipe) {
                        adapter.notifyAdapter(list);
                    } else {
                        adapter.notifyAdapterAdd(list);
                    }
                    // An empty page ends load-more and leaves pageNumber unchanged.
                    adapter.loadMoreFinish(list.isEmpty());
                    if (!list.isEmpty()) {
                        pageNumber++;
                    }
                    // Checked after the rows are applied, so a refresh that returns nothing, or a
                    // first page with no rows, shows the empty-log toast.
                    if (adapter.getCount() == 0) {
                        baseToast("暂无日志信息");
                    }
                } else {
                    baseToast(network.getMsg());
                    adapter.loadMoreError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner and network toast are handled only for refreshes; load-more failures
                // only call loadMoreError.
                if (swipe) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                    baseToast("网络异常");
                }
                adapter.loadMoreError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /************************* 点击事件 *************************/

    public void onBack(View view) {
        finish();
    }
}
