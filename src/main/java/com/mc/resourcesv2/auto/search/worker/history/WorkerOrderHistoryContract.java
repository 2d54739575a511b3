package com.mc.resourcesv2.auto.search.worker.history;

import android.content.Context;
import android.content.Intent;

import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pairs the history list view with its presenter. The fragment implements the view side.
 */
public interface WorkerOrderHistoryContract {

    interface WorkerOrderHistoryView extends BaseView<WorkerOrderHistoryPresenter>{

        /**
         * 设置标题
         * @param title 标题
         */
        void setTitle(String title);

        /**
         * 用于类型选择
         * @param intent 携带参数Intent
         */
        void startActivityForType(Intent intent);

        /**
         * 更多加载完成
         * @param list 列表数据
         * @param loadMore 是否需要加载更多
         */
        void loadMoreFinish(ArrayList<HashMap<String, Object>> list, boolean loadMore);

        /**
         * 更多加载失败
         */
        void loadMoreError();

        /**
         * 显示加载对话框
         */
        void showLoadingDialog();

        /**
         * 去掉加载对话框
         */
        void dismissLoadingDialog();

        /**
         * Toast提示
         * @param toast 提示信息
         */
        void showTips(String toast);
    }

    interface WorkerOrderHistoryPresenter extends BasePresenter {

        /**
         * 单个item中额外控件的设置
         * @param holder 包裹View
         * @param data 数据
         */
        void getMarkingView(BaseAdapter.ViewHolder holder, HashMap<String, Object> data);

        /**
         * 启动其他Activity
         * @param context 上下文
         * @param hashMap 携带数据
         */
        void startActivityForType(Context context, HashMap<String, Object> hashMap);

        /**
         * 加载数据
         * @param first 是第一次加载
         * @param type 不同类型
         * @param searchData 查询日期
         */
        void onLoad(boolean first, String type, String searchData);

        /**
         * 创建完成回调
         */
        void onCreate();

        /**
         * 获取查询类型
         * @return 类型
         */
        String getType();
    }
}
