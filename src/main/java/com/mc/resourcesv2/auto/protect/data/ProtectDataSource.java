/*
 * Declares the operations for protection tasks, requirements, patrols, timetables, statistics,
 * dispatch, photo upload and news. Every operation returns void and hands its outcome to one of
 * five nested callback interfaces, each of which pairs a success method with onError(String). Most
 * operations are keyed by a dispatch id or a device id supplied by the caller. Payloads travel as
 * HashMap<String, Object> or lists of such maps rather than as typed models, so both sides must
 * agree on field names through string keys.
 */
package com.mc.resourcesv2.auto.protect.data;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * No operation returns a value, so a caller receives data only through the callback it passes in.
 * It cannot rely on the result being ready when the call returns.
 */
public interface ProtectDataSource {

    /**
     * 重点保障
     * @param deviceId
     * @param loadCallback
     */
    void getProtectList(String deviceId, LoadCallback loadCallback);

    /**
     * 获取当前用户权限
     */
    void getPermission(LoadPermissionCallback loadCallback);

    /**
     * 获取保障任务详情
     */
    void getWorkOrder(String deviceId, GetCallback getCallback);

    /**
     * 获取组织机构
     */
    void getOrganization(String deviceId, LoadCallback getCallback);

    /**
     * 获取保障基本需求
     */
    void getRequirement(String dispatchId, LoadCallback loadCallback);

    /**
     * 响应保障需求
     *
     * @param dispatchId
     * @param isFinish
     */
    void responseRequirement(String dispatchId, String isFinish, UpdateCallback updateCallback);

    /**
     * 确认签收
     *
     * @param dispatchId
     */
    void signFor(String dispatchId, UpdateCallback getCallback);

    /**
     * 值勤力量准备状态统计分析
     *
     * @param dispatchId
     */
    void getDutyStatistics(String dispatchId, GetCallback getCallback);

    /**
     * 查询值勤力量执勤检查统计
     *
     * @param dispatchId
     */
    void getInspectionStatistics(String dispatchId, GetCallback getCallback);

    /**
     * 值勤力量监控统计查询
     *
     * @param dispatchId
     */
    void getMonitorStatistics(String dispatchId, GetCallback getCallback);

    /**
     * 巡逻统计信息
     */
    void getPatrolStatistics(String dispatchId, GetCallback getCallback);

    /**
     * 查询巡逻区域列表
     *
     * @param dispatchId
     */
    void getPatrolRegionList(String dispatchId, LoadCallback loadCallback);

    /**
     * 查询巡逻区域点位信息
     *
     * @param dispatchId
     */
    void getPatrolList(String dispatchId, String patrolRegionId, LoadCallback loadCallback);

    /**
     * 查询巡逻时段
     *
     * @param dispatchId
     */
    void getPatrolTimeReady(String dispatchId, GetCallback getCallback);

    /**
     * 巡逻布控人员信息
     *
     * @param deviceId
     */
    void getPatrolPeopleReady(String deviceId, GetCallback getCallback);

    /**
     * 设置巡逻管理人员
     */
    void setPatrolManagerPeople(String deviceId, HashMap<String, Object> people, GetCallback getCallback);

    /**
     * 查询巡逻日行事历
     */
    void getPatrolDayTimetable(String dispatchId, String patrolManagerId, String date, LoadCallback loadCallback);

    /**
     * 保存巡逻日行事历
     *
     * @param dispatchId
     */
    void savePatrolDayTimetable(String dispatchId, String patrolManagerId, String type, ArrayList<HashMap<String, Object>> data, UpdateCallback updateCallback);

    /**
     * 查询巡逻周行事历
     *
     * @param dispatchId
     */
    void getPatrolWeekTimetable(String dispatchId, String type, LoadCallback getCallback);

    /**
     * 保存巡逻周行事历
     *
     * @param dispatchId
     */
    void savePatrolWeekTimetable(String dispatchId, String type, ArrayList<HashMap<String, Object>> totalData, ArrayList<HashMap<String, Object>> holidays, UpdateCallback updateCallback);

    /**
     * 查询巡逻行事历
     *
     * @param dispatchId
     */
    void getPatrolTimetable(String dispatchId, LoadCallback getCallback);

    /**
     * 保存巡逻行事历
     *
     * @param dispatchId
     */
    void savePatrolTimetable(String dispatchId, HashMap<String, Object> patrol, UpdateCallback getCallback);

    /**
     * 重点保障区域巡逻信息
     *
     * @param dispatchId 重点保障任务id
     */
    void selectPatrolEquipment(String dispatchId, LoadCallback getCallback);

    /**
     * 查询巡逻状态，若为"0"则更新为"1"
     */
    void getPatrolStateAndUpdate(String patrolId, GetCallback getCallback);


    /**
     * 更新巡逻信息
     */
    void updatePatrol(String patrolId, HashMap<String, Object> patrol, UpdateCallback updateCallback);

    /**
     * 上传照片
     * @param deviceId 设备编号
     * @param file 要上传的图片
     */
    void uploadPhoto(final String deviceId, final File file, final UploadPhotoCallback callback);

    /**
     * 获取调度列表
     * @param dispatchId 重点保障任务id
     */
    void getDispatchList(String dispatchId, LoadCallback getCallback);


    /**
     * 保存调度
     */
    void saveDispatch(String deviceId, String responseCode, UpdateCallback getCallback);

    /**
     * 查询冬奥会新闻
     * @param pageIndex 第几页
     * @param pageSize 每页多少
     * @param callback 回调
     */
    void getWinterOlympicsNews(int pageIndex, int pageSize, LoadCallback callback);

    /**
     * Write operations report through this callback. onSuccess receives the response map, which
     * the repository sometimes ignores and follows with a reload instead.
     */
    interface UpdateCallback {
        void onSuccess(HashMap<String, Object> patrol);

        void onError(final String msg);
    }

    /**
     * Single-object reads deliver one map here. The repository's work-order and statistics paths
     * store this map before passing on a copy or starting the next request.
     */
    interface GetCallback {
        void onLoaded(HashMap<String, Object> data);

        void onError(final String msg);
    }

    /**
     * Delivers the current user's permissions as a plain list of strings rather than maps.
     */
    interface LoadPermissionCallback {
        void onLoaded(ArrayList<String> permissions);

        void onError(final String msg);
    }

    /**
     * List reads deliver their rows as maps. The repository's statistics chain also uses this
     * callback to return one row per statistic type.
     */
    interface LoadCallback {
        void onLoaded(ArrayList<HashMap<String, Object>> data);

        void onError(final String msg);
    }

    /**
     * onSuccess carries the URL of the uploaded file. The repository writes this URL into the
     * matching photoList entry under the key photoUrl.
     */
    interface UploadPhotoCallback {
        void onSuccess(final String url);

        void onError(final String msg);
    }

    /**
     * Delivers a token as a map through GetCallback, like the other single-object reads.
     */
    void getToken(GetCallback getCallback);
}
