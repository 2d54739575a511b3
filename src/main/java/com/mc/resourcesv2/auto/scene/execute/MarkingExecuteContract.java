/*
 * View and presenter contract for the work-order execution screen: the view exposes the map,
 * marker and text styling, the time, photo and button widgets, and dialogs. The presenter takes
 * the time, message and address data and handles sign-in, photos, trajectory and history requests,
 * and the work order's operations.
 */
package com.mc.resourcesv2.auto.scene.execute;

import android.app.FragmentManager;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;
import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface MarkingExecuteContract {
    interface MarkingExecuteView extends BaseView<MarkingExecutePresenter> {

        /**
         * Two different manager types are exposed: this one is the androidx manager, while
         * `getManager` returns the framework `android.app.FragmentManager` imported above.
         */
        androidx.fragment.app.FragmentManager getViewFragmentManager();

        void finish();

        FragmentManager getManager();

        void updateView(HashMap<String, Object> data);

        void initSignTime(int signTime);

        /**
         * Takes the same sign time as `initSignTime` plus the back flag that the presenter's
         * `isBack` pair tracks.
         */
        void updateSignTime(int signTime, boolean isBack);

        void updateSurplusTime(String dateStr);

        void showHiddenTitle(String message);

        void showBackPhoto();

        void showTips(String message);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void hideSignButton();

        void showSignButton();

        void showNote();

        void recordTrajectory();

        void showTrajectory();

        AMap getAMap();

        MarkerOptions getPointMarkerOptions();

        /**
         * Mirrors the range marker factory of the set-range screen: the text is the label drawn on
         * each vertex marker.
         */
        MarkerOptions getRangeMarkerOptions(String text);

        TextOptions getTextOptions(String text);

        /**
         * Overloaded: one form takes a list of operation maps and the other a single button text.
         */
        void showOperationButton(ArrayList<HashMap<String,Object>> operationList);

        void showOperationButton(String text);

        void setCodeState(String codeState);

        void updateImage1(String url);

        void updateImage2(String url);

        void updateImage3(String url);

        void updateImage4(String url);

    }

    interface MarkingExecutePresenter extends BasePresenter {

        void updateTimeData(HashMap<String, String> timeData);

        void updateMessageData(HashMap<String, String> messageData);

        /**
         * Its arguments match the shape of the set-range screen's result extras: a point, a list
         * of range vertices and a float zoom.
         */
        void updateAddressData(LatLng point, ArrayList<LatLng> range, float zoom);

        /**
         * Setter and getter pair for the same back flag.
         */
        void isBack(boolean isBack);

        boolean isBack();

        void signIn();

        void getPhotoList();

        void getBackPhotoList();

        void onMenu();

        void getLocation();

        void getHistory();

        boolean canSignIn();

        void onBack();

        HashMap<String, Object> getWorkOrderData();

        String getPhoneNumber();

        void executionOperation(View view);

        void executeWorkOrder();

        /**
         * Returns a map that callers fill in, not a value the view supplies.
         */
        HashMap<String, Object> getRequestMap();
    }
}
