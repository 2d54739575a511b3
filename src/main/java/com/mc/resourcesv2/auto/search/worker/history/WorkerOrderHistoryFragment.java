/*
 * Shows a paged list of history orders, filtered by a period (day, week, month, season or year)
 * and a search date. Radio buttons, the date picker and pull-to-refresh store the period in `type`
 * and then ask the presenter to reload from the first page with the date field's text. The
 * adapter's own load callback asks for the following pages. The presenter replies through
 * loadMoreFinish or loadMoreError, which stop the refresh spinner and update the adapter.
 * setPresenter must run before onActivityCreated, because that method calls the presenter at once.
 */
package com.mc.resourcesv2.auto.search.worker.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.base.BaseLoadAdapter;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.picker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class WorkerOrderHistoryFragment extends BaseFragment implements WorkerOrderHistoryContract.WorkerOrderHistoryView, BaseAdapter.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private BaseLoadAdapter<HashMap<String, Object>> adapter;

    private RecyclerView recyclerView;

    private WorkerOrderHistoryContract.WorkerOrderHistoryPresenter presenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText checkDateEdit;
    /**
     * This period key is sent with every load. It starts as "day" and only the radio buttons
     * change it.
     */
    private String type = "day";

    public static WorkerOrderHistoryFragment newInstance(){
        Bundle arguments = new Bundle();
        WorkerOrderHistoryFragment fragment = new WorkerOrderHistoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.increase_fragment_worker_order_history;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        checkDateEdit = (EditText) findViewById(R.id.checkDateEdit);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    public void initData() {
        // The text of this field is the search date sent with every load. It starts at today and
        // later comes from the picker.
        checkDateEdit.setText(TimeUtils.getTodayDate());
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);

        findViewById(R.id.checkDateEdit).setOnClickListener(this);
        findViewById(R.id.checkDateBtn).setOnClickListener(this);

        findViewById(R.id.radioButtonDay).setOnClickListener(this);
        findViewById(R.id.radioButtonWeek).setOnClickListener(this);
        findViewById(R.id.radioButtonMonth).setOnClickListener(this);
        findViewById(R.id.radioButtonSeason).setOnClickListener(this);
        findViewById(R.id.radioButtonYear).setOnClickListener(this);

        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void setPresenter(WorkerOrderHistoryContract.WorkerOrderHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setSdkTitle("盯防历史工单");

        // This runs before `adapter` is built, so at this point it must not lead to loadMoreFinish
        // or loadMoreError, which both use the adapter.
        presenter.onCreate();

        adapter = new BaseLoadAdapter<HashMap<String, Object>>(context) {
            @Override
            public Mode getMode() {
                // The presenter's query type picks the mode: "AutoInsCycle" gives mode0, and any
                // other value, null included, gives mode2.
                if("AutoInsCycle".equals(WorkerOrderHistoryFragment.this.presenter.getType())){
                    return Mode.mode0;
                }
                return Mode.mode2;
            }

            @Override
            protected void onLoad() {
                // Paging requests pass first=false, together with the current period and whatever
                // date the field shows at that moment.
                WorkerOrderHistoryFragment.this.presenter.onLoad(false, WorkerOrderHistoryFragment.this.type, WorkerOrderHistoryFragment.this.checkDateEdit.getText().toString());
            }

            @Override
            public int getItemType(int postion) {
                // For "comMarkOrder" every row reports type 8, and getLayoutId maps that to the
                // marking item layout. All other types use 0 and fall back to the adapter's
                // layoutId.
                if("comMarkOrder".equals(WorkerOrderHistoryFragment.this.presenter.getType())){
                    return 8;
                }
                return 0;
            }

            @Override
            public int getLayoutId(int mode) {
                int layout = this.layoutId;
                switch (mode){
                    case 8:
                        layout = R.layout.increase_item_job_marking;
                        break;
                    default:
                        break;
                }
                return layout;
            }

            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                // Only rows of type 8 are bound here, and the presenter fills them. Rows of type 0
                // get no binding in this method.
                if(holder.getItemViewType() == 8){
                    WorkerOrderHistoryFragment.this.presenter.getMarkingView(holder, item);
                }
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.loadMore(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isActive() {
        // This is true only while the fragment is added to its activity.
        return isAdded();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.checkDateEdit || id == R.id.checkDateBtn) {
            // The picker allows dates from TimeUtils.getStartData up to the current date and opens
            // on the current date. A picked date is written as a four-digit year, two-digit month
            // and two-digit day joined by dashes, and the list reloads from the first page with
            // the current period.
            CustomDatePicker picker = new CustomDatePicker(getLifecycleActivity(), date -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                checkDateEdit.setText(sdf.format(date));
                presenter.onLoad(true, type, checkDateEdit.getText().toString());
            }, TimeUtils.getStartData(), TimeUtils.getCurrentData());
            picker.show(TimeUtils.getCurrentData());
        } else if (id == R.id.radioButtonDay) {
            // Each button stores its period before reloading, so later refreshes and paging keep
            // using it. The date field is left as it is.
            type = "day";
            presenter.onLoad(true, "day", checkDateEdit.getText().toString());
        } else if (id == R.id.radioButtonWeek) {
            type = "week";
            presenter.onLoad(true, "week", checkDateEdit.getText().toString());
        } else if (id == R.id.radioButtonMonth) {
            type = "month";
            presenter.onLoad(true, "month", checkDateEdit.getText().toString());
        } else if (id == R.id.radioButtonSeason) {
            type = "season";
            presenter.onLoad(true, "season", checkDateEdit.getText().toString());
        } else if (id == R.id.radioButtonYear) {
            type = "year";
            presenter.onLoad(true, "year", checkDateEdit.getText().toString());
        } else if (id == R.id.back) {
            // Back closes the host activity.
            activity.finish();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks are ignored while a refresh or a page load is running, because the list may be
        // replaced and the position could then point at a different row.
        if(swipeRefreshLayout.isRefreshing() || adapter.isLoading) return;
        presenter.startActivityForType(context, adapter.getItem(position));
    }

    @Override
    public void onRefresh() {
        presenter.onLoad(true, type, checkDateEdit.getText().toString());
    }

    @Override
    public void setTitle(String title) {
        ((TextView)findViewById(R.id.title)).setText(title);
    }

    @Override
    public void startActivityForType(Intent intent) {
        // The request code is 1. onActivityResult only passes the result to super, so nothing
        // reacts to a returned result here.
        startActivityForResult(intent, 1);
    }

    @Override
    public void loadMoreFinish(ArrayList<HashMap<String, Object>> list, boolean loadMore) {
        // Both replies stop the pull-to-refresh spinner if it is showing, whether the load came
        // from a swipe or from somewhere else.
        if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        // The loadMore flag tells the adapter whether it may request another page. The new rows
        // are then handed to notifyAdapter.
        adapter.loadMoreFinish(loadMore);
        adapter.notifyAdapter(list);
    }

    @Override
    public void loadMoreError() {
        if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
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
