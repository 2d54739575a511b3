/*
 * Pairs the presenter and view interfaces for the local-data upload screen. The presenter loads
 * resource, item, exception and route lists for a worker order and uploads them. The view receives
 * those lists, shows tips and toggles a loading dialog; UploadInspectionFragment implements it.
 */
package com.mc.resourcesv2.auto.inspection.upload;

import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface UploadInspectionContract {

    interface UploadPatrolPresenter extends BasePresenter {
        void getResList(Object workerOrderId);

        void getItemList(Object workerOrderId);

        void getExceptionList(Object workerOrderId);

        void getRouteList(Object workerOrderId);

        void uploadException(ArrayList<HashMap<String,Object>> exceptionList);

        /**
         * Resources are uploaded together with the route and item lists of the same worker order.
         */
        void uploadRes(Object workerOrderId,ArrayList<HashMap<String,Object>> resList,ArrayList<HashMap<String,Object>> routeList,ArrayList<HashMap<String,Object>> itemList);
    }

    interface UploadPatrolView extends BaseView<UploadPatrolPresenter> {

        void showTips(String msg);

        void showLoadingDialog();

        void dismissLoadingDialog();

        /**
         * In the fragment, the set methods store the list and refresh whatever the current mode
         * shows; the update methods only refresh the list adapter.
         */
        void setResList(ArrayList<HashMap<String, Object>> resList);

        void updateResList(ArrayList<HashMap<String, Object>> resList);

        void setExceptionList(ArrayList<HashMap<String, Object>> exceptionList);

        void updateExceptionList(ArrayList<HashMap<String, Object>> exceptionList);

        void setRouteList(ArrayList<HashMap<String, Object>> routeList);

        void setItemList(ArrayList<HashMap<String, Object>> routeList);

    }


}
