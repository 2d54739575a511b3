/*
 * Defines the presenter and view contract for the guard point and range screen. The view passes
 * map camera events and button actions (mode toggle, cancel, start/pause, reset, save) to the
 * presenter. The presenter drives the view through the map, factories for marker and text options,
 * and simple UI updates.
 */
package com.mc.resourcesv2.auto.scene.create.range;

import android.app.Activity;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;
import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

public interface SetRangeContract {

    /**
     * Implemented outside this screen's fragment and handed to it through BaseView's setPresenter.
     */
    interface SetRangePresenter extends BasePresenter {

        // 用户位置改变的监听事件
        void onCameraChange(CameraPosition camera);

        // 用户位置改变完成的监听事件
        void onCameraChangeFinish(CameraPosition cameraPosition);

        // 初始化
        void onCreate();

        // 设置选择的状态 点或范围
        void setState(View view);

        // 取消选择的点或范围 重新进行选择
        void cancel();

        // 切换工作的状态 开始或结束保存坐标
        void isStart(View v);

        // 重置选择的信息
        void reset();

        // 保存设置的点
        void onSave(Activity activity);

    }

    /**
     * SetRangeFragment implements this contract.
     */
    interface SetRangeView extends BaseView<SetRangePresenter> {

        /**
         * Returns the map the presenter draws on. In SetRangeFragment it is set in initMapView.
         */
        AMap getAMap();

        MarkerOptions getPointMarkerOptions();

        /**
         * title is the label drawn inside the range marker.
         */
        MarkerOptions getRangeMarkerOptions(String title);

        /**
         * title is the text shown in the label.
         */
        TextOptions getTextOptions(String title);

        // 显示提示信息
        void showTips(String tips);

        // 显示中心点的标记
        void showCurrentIcon();

        // 隐藏中心点的标记
        void hideCurrentIcon();

        // 点状态修改
        void setPoint(View view);

        // 范围状态修改
        void setRange(View view);

        // 修改开始按钮的状态为 开始
        void setStart();

        // 修改开始按钮的状态为 结束
        void setPause();

    }
}
