package com.evberia.module.weiwo.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.utils.Device;
import com.evberia.module.weiwo.base.utils.TodoBeanStartUtils;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.adapter.WeiWoWaitOrDoneAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WeiWoActionListFragment  extends Fragment {
    RecyclerView actionRecyclerView;
    Context context;
    View view;

    public static final int WAIT_TODO_TAG = 70001;
    public static final int DONE_TODO_TAG = 70002;
    public static final int TODO_REFRESH_TAG = 70003;
    public static final int TODO_LOADMORE_TAG = 70004;
    public static final String TODO_TAG = "WeiWoActionListFragment_todo_tag";
    public int currentTag = WAIT_TODO_TAG;
    TextView tvNoDataTitle;
    ImageView ivNoDataBg;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rlNoDataLayout;

    private int loadDataTag = 0;
    public WeiWoWaitOrDoneAdapter weiWoWaitOrDoneAdapter;
    public SingleLiveEvent<Integer> getTodoDataLiveEvent = new SingleLiveEvent<>();

    List<TodoBean> waitTodoBeans = new ArrayList<>();
    String noDataStr = "暂无待办";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        view = inflater.inflate(R.layout.weiwo_fragment_action_list, container, false);
        actionRecyclerView = (RecyclerView) view.findViewById(R.id.action_recyclerView);
        tvNoDataTitle = (TextView) view.findViewById(R.id.tv_no_data_title);
        ivNoDataBg = (ImageView) view.findViewById(R.id.iv_no_data_bg);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        rlNoDataLayout = (RelativeLayout) view.findViewById(R.id.rl_no_data_layout);
        // This must run after the findViewById calls because initData writes to tvNoDataTitle.
        initData();
        initRecyclerView();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getTodoDataLiveEvent.postValue(TODO_REFRESH_TAG);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getTodoDataLiveEvent.postValue(TODO_LOADMORE_TAG);
            }
        });

        return view;
    }

    private void initData() {
        currentTag = getArguments().getInt(TODO_TAG);
        tvNoDataTitle.setText(currentTag == WAIT_TODO_TAG ? "目前没有待办事项" : "目前没有已办事项");
    }

    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        actionRecyclerView.setLayoutManager(manager);
        weiWoWaitOrDoneAdapter = new WeiWoWaitOrDoneAdapter(actionRecyclerView);
        // Each tap checks connectivity first and only opens the item when the network is
        // available; otherwise it just shows a toast.
        weiWoWaitOrDoneAdapter.setTodoItemClickInterface((position, todoBean) -> {
            Device.initialize(context);
            if (Device.isNetworkAvailable()) {
                TodoBeanStartUtils.startTodoBean(context, todoBean);
            } else {
                ToastCommon.getCommon().showShort("当前网络不可用，请稍后再试！");
            }
        });
        actionRecyclerView.setAdapter(weiWoWaitOrDoneAdapter);
        // The adapter starts with the current list, which is empty until setWaitTodoBeans is
        // called.
        weiWoWaitOrDoneAdapter.setData(waitTodoBeans);
    }


    /**
     * This must be called after onCreateView, since it uses the views and adapter created there.
     * It replaces the list reference rather than copying it, and a null list throws on size(). An
     * empty list shows the no-data layout.
     */
    public void setWaitTodoBeans(List<TodoBean> waitTodoBeans) {
        this.waitTodoBeans = waitTodoBeans;
        rlNoDataLayout.setVisibility(waitTodoBeans.size() > 0 ? View.GONE : View.VISIBLE);
        weiWoWaitOrDoneAdapter.setData(waitTodoBeans);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * This ends both indicators but keeps the current list and the empty-state visibility
     * unchanged.
     */
    public void setNoDatastate() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

    }

}
