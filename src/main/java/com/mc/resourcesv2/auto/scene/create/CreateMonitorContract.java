package com.mc.resourcesv2.auto.scene.create;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;
import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface CreateMonitorContract {
    interface CreateMonitorView extends BaseView<CreateMonitorPresenter> {
        /**
         * 有可执行操作
         *
         * @param list 操作按钮列表 HashMap----> actionId,actionName,module(JSON)
         */
        void showOperationButton(ArrayList<HashMap<String, Object>> list);

        /**
         * 更新界面数据
         *
         * @param map 请求数据 HashMap:
         */
        void updateView(HashMap<String, Object> map);

        /**
         * 更新执行人
         *
         * @param name  姓名
         * @param phone 电话
         */
        void showExecutePeople(String name, String phone);

        /**
         * 清除执行人
         */
        void hideExecutePeople(String workerId, String workerOrgId);

        /**
         * 缩略图1
         *
         * @param path 图片路径
         */
        void updateImage1(String path);

        /**
         * 缩略图2
         *
         * @param path 图片路径
         */
        void updateImage2(String path);

        /**
         * 设置缩略图2可视状态
         *
         * @param visibility 状态
         */
        void updateImage2(int visibility);

        /**
         * 设置隐患单号
         *
         * @param number 单号
         */
        void showHiddenTitle(String number);

        /**
         * 设置工单名称
         *
         * @param name 名称
         */
        void setWorkOrderName(String name);

        /**
         * 设置码片状态
         *
         * @param state 状态
         */
        void setCodeState(String state);

        /**
         * 关闭界面
         */
        void finish();

        /**
         * 获取FragmentManager
         *
         * @return FragmentManager
         */
        androidx.fragment.app.FragmentManager getViewFragmentManager();

        FragmentManager getManager();

        /**
         * 获取AMap
         *
         * @return AMap
         */
        AMap getAMap();

        /**
         * 获取范围点标记
         *
         * @return MarkerOptions
         */
        MarkerOptions getRangeMarkerOptions(String name);

        /**
         * 获取中心位置
         *
         * @return MarkerOptions
         */
        MarkerOptions getPointMarkerOptions();

        /**
         * 获取文本样式
         *
         * @return TextOptions
         */
        TextOptions getTextOptions(String text);

        /**
         * 获取工单名称
         *
         * @return 名称
         */
        String getWorkerOrderName();

        /**
         * 显示提示信息
         * @param tips 信息内容
         */
        void showTips(String tips);

        /**
         * 显示缆线名称
         * @param name
         */
        void showCableName(String name);

        /**
         * 显示加载对话框
         */
        void showLoadingDialog();

        /**
         * 隐藏加载对话框
         */
        void dismissLoadingDialog();
    }


    interface CreateMonitorPresenter extends BasePresenter {
        /**
         * 初始化相关信息
         */
        void onCreate();

        /**
         * 处理拍照返回数据
         *
         * @param intent      返回数据
         * @param requestCode CODE
         */
        void pictureProcessing(Intent intent, int requestCode);

        /**
         * 修改地址相关数据
         *
         * @param address 地址描述
         * @param point   坐标位置
         * @param range   有效范围（必须为闭合多边形）
         * @param zoom    缩放层级
         */
        void updateAddressData(String address, LatLng point, ArrayList<LatLng> range, float zoom);

        /**
         * 修改时间相关数据
         *
         * @param checkMapData HashMap
         */
        void updateTimeData(HashMap<String, String> checkMapData);

        /**
         * 修改信息相关数据
         *
         * @param checkMapData HashMap
         */
        void updateMessageData(HashMap<String, String> checkMapData);

        /**
         * 绑定码片
         *
         * @param code 条码
         */
        void setCode(String code);

        /**
         * 调用拍照
         *
         * @param fragment 拍照调用对象
         */
        void shootImage1(Fragment fragment);

        /**
         * 调用拍照
         *
         * @param fragment 拍照调用对象
         */
        void shootImage2(Fragment fragment);

        /**
         * 获取并返回电话号码
         *
         * @return
         */
        String getPhoneNumber();

        /**
         * 返回请求中的坐标地址
         *
         * @return HashMap
         */
        HashMap<String, Double> getPoint();

        /**
         * 返回其范围
         *
         * @return ArrayList
         */
        ArrayList<HashMap<String, Double>> getRange();

        /**
         * 返回界面数据
         *
         * @return HashMap
         */
        HashMap<String, Object> getMapData();

        /**
         * 返回请求数据
         *
         * @return HashMap
         */
        HashMap<String, Object> getRequestMap();

        /**
         * 单据动作确定
         *
         * @param view 触发view
         */
        void executionOperation(View view);

        Uri getUri();

        /**
         * true返回时请求按钮事件，false为直接返回
         *
         * @param flag
         */
        void isBack(boolean flag);

        boolean isBack();

        /**
         * 提交并创建单据
         */
        void send();

        /**
         * 修改执行人
         * @param intent
         */
        void addExecutePeople(Intent intent);

        /**
         * 删除执行人
         */
        void deleteExecutePeople();

        /**
         * 新增缆线
         * @param intent
         */
        void addCable(Intent intent);
    }
}
