package com.mc.resourcesv2.auto.search.worker;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.base.BaseLoadAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Searches the work orders of the type given in the "type" extra (comMarkOrder: the user's watch
 * orders; comMarkOrderWinterOlympics: those of the protection order; other types through the
 * common data interface), with the tabs and filters the presenter asks for. A tapped order opens
 * its screen. This screen is the view of WorkerOrderSearchPresenterImpl.
 */
public class WorkerOrderSearchActivity extends BaseAppCompatActivity implements
        WorkerOrderSearchContract.WorkerOrderSearchView, BaseAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private WorkerOrderSearchContract.WorkerOrderSearchPresenter presenter;
    private BaseLoadAdapter<HashMap<String, Object>> adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText searchEdit;
    private TextView tab1;
    private TextView tab2;
    private TextView type1;
    private TextView type2;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_worker_order_search);
        setSdkTitle("盯防工单");
        searchEdit = findViewById(R.id.worker_search_edit);
        swipeRefreshLayout = findViewById(R.id.worker_search_refresh);
        tab1 = findViewById(R.id.worker_search_tab1);
        tab2 = findViewById(R.id.worker_search_tab2);
        type1 = findViewById(R.id.worker_search_type1);
        type2 = findViewById(R.id.worker_search_type2);
        RecyclerView recyclerView = findViewById(R.id.worker_search_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        new WorkerOrderSearchPresenterImpl(this, getIntent().getStringExtra("type"));

        findViewById(R.id.worker_search_btn).setOnClickListener(v -> presenter.search());
        swipeRefreshLayout.setOnRefreshListener(this);
        tab1.setOnClickListener(v -> {
            selectTab(tab1, tab2);
            presenter.setType1();
        });
        tab2.setOnClickListener(v -> {
            selectTab(tab2, tab1);
            presenter.setType2();
        });
        type1.setOnClickListener(v -> choose(presenter.getType1List(), position -> presenter.setType1Value(position)));
        type2.setOnClickListener(v -> choose(presenter.getType2List(), position -> presenter.setType2Value(position)));

        presenter.onCreate();

        adapter = new BaseLoadAdapter<HashMap<String, Object>>(this) {
            @Override
            public Mode getMode() {
                // Both watch order lists come back whole, so they have no further pages.
                return isMarkOrder() ? Mode.mode0 : Mode.mode2;
            }

            @Override
            protected void onLoad() {
                presenter.loadData(false);
            }

            @Override
            public int getItemType(int position) {
                // View type 8 is the watch order row that presenter.getMarkingView fills.
                return isMarkOrder() ? 8 : 0;
            }

            @Override
            public int getLayoutId(int mode) {
                return mode == 8 ? R.layout.increase_item_job_marking : this.layoutId;
            }

            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                if (holder.getItemViewType() == 8) {
                    presenter.getMarkingView(holder, item);
                }
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.loadMore(true);
    }

    private boolean isMarkOrder() {
        return presenter.getType().startsWith("comMarkOrder");
    }

    private void selectTab(TextView selected, TextView other) {
        selected.setSelected(true);
        other.setSelected(false);
    }

    private interface OnChoose {
        void onChoose(int position);
    }

    /** Lets the user pick one of the filter entries by its "text". */
    private void choose(ArrayList<HashMap<String, Object>> list, OnChoose onChoose) {
        String[] texts = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            texts[i] = String.valueOf(list.get(i).get("text"));
        }
        new AlertDialog.Builder(this).setItems(texts, (dialog, which) -> onChoose.onChoose(which)).show();
    }

    @Override
    public void setPresenter(WorkerOrderSearchContract.WorkerOrderSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void setHint(String hint) {
        searchEdit.setHint(hint);
    }

    @Override
    public void showTempOrPlanTable() {
        tab1.setText("临时");
        tab2.setText("计划");
        findViewById(R.id.worker_search_tabs).setVisibility(View.VISIBLE);
        selectTab("2".equals(presenter.getTempOrPlan()) ? tab2 : tab1, "2".equals(presenter.getTempOrPlan()) ? tab1 : tab2);
    }

    @Override
    public void showHiddenDangerTable() {
        tab1.setText("未处理");
        tab2.setText("已处理");
        findViewById(R.id.worker_search_tabs).setVisibility(View.VISIBLE);
        selectTab(tab1, tab2);
    }

    @Override
    public void showHiddenDangerType() {
        findViewById(R.id.worker_search_types).setVisibility(View.VISIBLE);
    }

    @Override
    public void setType1Text(String text) {
        type1.setText(text);
    }

    @Override
    public void setType2Text(String text) {
        type2.setText(text);
    }

    @Override
    public void setRefresh(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    @Override
    public String getSearchValue() {
        return searchEdit.getText().toString();
    }

    @Override
    public void onRefresh() {
        presenter.loadData(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored while a refresh or page load is running.
        if (swipeRefreshLayout.isRefreshing() || adapter.isLoading) return;
        presenter.startActivityForType(this, adapter.getItem(position));
    }

    @Override
    public void startActivityForType(Intent intent) {
        startActivityForResult(intent, 1);
    }

    @Override
    public void loadMoreFinish(ArrayList<HashMap<String, Object>> list, boolean loadMore) {
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreFinish(loadMore);
        adapter.notifyAdapter(list);
    }

    @Override
    public void loadMoreError() {
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreError();
    }

    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void showTips(String toast) {
        baseToast(toast);
    }
}
