/*
 * Pairs the hazard-list view with its presenter. The presenter fetches lists by work orders, by
 * protection id or by a local database code, and it returns each list through
 * updateHiddenDangerList together with loading and tip signals.
 */
package com.mc.resourcesv2.auto.inspection.exception.look;

import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 隐患列表
 */
public interface LookExceptionContract {

    /**
     * The generic parameter ties the view to this presenter type, which it receives through
     * setPresenter.
     */
    interface LookExceptionView extends BaseView<LookExceptionPresenter> {
        ///加载更多出错
        void loadMoreError();
        ///加载 更多 完毕
        void loadMoreFinish(ArrayList<HashMap<String, Object>> list, boolean more);
        //设置文本
        void setLabelText(String text, String month);

        InspectionDBManager getDBManager();

        void updateHiddenDangerList(ArrayList<HashMap<String, Object>> list);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showTips(String message);
    }


    interface LookExceptionPresenter extends BasePresenter {

        String getHiddenType(Object warningType);

        /**
         * 获取隐患列表数据
         */
        void getHiddenDangerListData();

        void setType(String type);

        /**
         * 加载数据
         */
        void loadData(boolean isFirstPage);

        /**
         * In the shown implementation, only "1" and "2" return a list, and any other code returns
         * null.
         */
        ArrayList<HashMap<String, Object>> getHiddenDangerListData(String state);

        void initWinterOlympicsList(String protectionId);

        void initOfflineList(Object mslcode);

        /**
         * With onlyShowHandle true, only records whose warningState reads as "0" reach the view.
         */
        void initList(ArrayList<HashMap<String, Object>> workOrderList, boolean onlyShowHandle);
    }
}
