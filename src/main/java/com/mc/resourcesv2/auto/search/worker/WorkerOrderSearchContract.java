package com.mc.resourcesv2.auto.search.worker;

import android.content.Context;
import android.content.Intent;

import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pairs the work order search screen with its presenter. WorkerOrderSearchActivity implements
 * the view side.
 */
public interface WorkerOrderSearchContract {

    interface WorkerOrderSearchView extends BaseView<WorkerOrderSearchPresenter> {

        /**
         * 设置搜索框提示
         * @param hint 提示
         */
        void setHint(String hint);

        /**
         * 显示临时/计划切换
         */
        void showTempOrPlanTable();

        /**
         * 显示隐患列表切换
         */
        void showHiddenDangerTable();

        /**
         * 显示隐患类型和等级筛选
         */
        void showHiddenDangerType();

        /**
         * 设置类型筛选的文字
         * @param text 文字
         */
        void setType1Text(String text);

        /**
         * 设置等级筛选的文字
         * @param text 文字
         */
        void setType2Text(String text);

        /**
         * 下拉刷新状态
         * @param refresh 是否刷新中
         */
        void setRefresh(boolean refresh);

        /**
         * 获取搜索内容
         * @return 搜索内容
         */
        String getSearchValue();

        /**
         * 更多加载完成
         * @param list 列表数据
         * @param loadMore 是否没有更多
         */
        void loadMoreFinish(ArrayList<HashMap<String, Object>> list, boolean loadMore);

        /**
         * 更多加载失败
         */
        void loadMoreError();

        /**
         * 启动工单页面
         * @param intent 携带参数Intent
         */
        void startActivityForType(Intent intent);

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

    interface WorkerOrderSearchPresenter extends BasePresenter {

        /**
         * 按搜索内容重新查询
         */
        void search();

        /**
         * 创建完成回调
         */
        void onCreate();

        /**
         * 获取查询类型
         * @return 类型
         */
        String getType();

        /**
         * 选择第一个切换项
         */
        void setType1();

        /**
         * 选择第二个切换项
         */
        void setType2();

        /**
         * 类型筛选项
         */
        ArrayList<HashMap<String, Object>> getType1List();

        /**
         * 等级筛选项
         */
        ArrayList<HashMap<String, Object>> getType2List();

        /**
         * 选择类型筛选
         * @param position 位置
         */
        void setType1Value(int position);

        /**
         * 选择等级筛选
         * @param position 位置
         */
        void setType2Value(int position);

        /**
         * 当前临时/计划选择
         * @return "1"临时 "2"计划
         */
        String getTempOrPlan();

        /**
         * 加载数据
         * @param isRefresh 是否从第一页重新加载
         */
        void loadData(boolean isRefresh);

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
    }
}
