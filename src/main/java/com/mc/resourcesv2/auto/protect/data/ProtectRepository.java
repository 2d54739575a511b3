/*
 * Caches the current protection work order and forwards every other request to a remote data
 * source, adding a few multi-step flows on top. Most operations come in two overloads: the
 * interface one takes an explicit dispatch id, and the extra one fills it in from the cached work
 * order's "id". If getWorkOrder has not yet succeeded, those cached-id calls pass null. Statistics
 * are fetched in a fixed chain of duty, inspection, monitor and patrol, each stored by type, and
 * only the last step answers the caller. Patrol helpers combine a state read with an update, or a
 * photo upload with a patrol update.
 */
package com.mc.resourcesv2.auto.protect.data;

import com.mc.resourcesv2.auto.protect.data.remote.ProtectRemoteDataSource;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import java8.util.Optional;

public class ProtectRepository implements ProtectDataSource{
    /**
     * 直接保留一份任务信息
     */
    private HashMap<String, Object> mCacheMap;
    /**
     * Holds the latest statistics payload per type key ("duty", "inspection", "monitor",
     * "patrol"). Entries persist across runs and are only ever overwritten, never removed.
     */
    private HashMap<String, HashMap<String, Object>> mCacheStatsMap;
    /**
     * 标识任务缓存是否需要刷新
     */
    private boolean mCacheIsDirty = false;

    /**
     * All network work goes through this source, which is fixed by the first getInstance call.
     */
    private final ProtectRemoteDataSource mRemoteDataSource;

    private ProtectRepository(ProtectRemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ProtectRepository INSTANCE;

    /**
     * Only the first call's remoteDataSource is used. Later calls return the existing instance and
     * ignore their argument, even if it is a different source.
     */
    public static ProtectRepository getInstance(ProtectRemoteDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (ProtectRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProtectRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Marks the work-order cache stale without clearing it. The next getWorkOrder then goes to the
     * remote source, while getCacheWorkOrder and the cached-id overloads keep using the old data
     * until that fetch succeeds.
     */
    public void refreshCache() {
        mCacheIsDirty = true;
    }

    /**
     * 刷新任务缓存
     */
    private void refreshCache(HashMap<String, Object> mission) {
        if (mCacheMap == null) {
            mCacheMap = new HashMap<>();
        }
        // Clearing before putAll keeps the same map object but drops keys that are absent from the
        // new mission. The dirty flag is reset only after the copy.
        mCacheMap.clear();
        mCacheMap.putAll(mission);
        mCacheIsDirty = false;
    }

    private void refreshStatsCache(String type, HashMap<String, Object> payload) {
        if (mCacheStatsMap == null) {
            mCacheStatsMap = new HashMap<>();
        }
        // Replaces any earlier payload of the same type, so rerunning the chain refreshes entries
        // in place.
        mCacheStatsMap.put(type, payload);
    }

    /**
     * Returns the live cache, not a copy, so any change made by the caller alters the cache.
     * Before the first load it returns a new empty map that is not stored.
     */
    public HashMap<String, Object> getCacheWorkOrder() {
        return Optional.ofNullable(mCacheMap).orElse(new HashMap<>());
    }

    /**
     * Yields null when nothing is cached or the "id" entry is missing. Optional.map turns a null
     * result into an empty Optional, which orElse then maps to null.
     */
    public String getWorkOrderIdWithCache() {
        return Optional.ofNullable(mCacheMap)
                .map(data -> data.get("id"))
                .map(StrUtils::getIntStr)
                .orElse(null);
    }

    @Override
    public void getProtectList(String deviceId, LoadCallback loadCallback){
        mRemoteDataSource.getProtectList(deviceId, loadCallback);
    }

    @Override
    public void getPermission(LoadPermissionCallback loadCallback){
        mRemoteDataSource.getPermission(loadCallback);
    }

    /**
     * 获取保障任务详情
     */
    @Override
    public void getWorkOrder(String deviceId, GetCallback getCallback) {
        // The cache is not keyed by deviceId, so while it is clean every deviceId receives the
        // same cached order. A dirty or absent cache forces a remote fetch.
        if (mCacheMap != null && !mCacheIsDirty) {
            // Hands out a shallow copy so that callers adding or removing keys do not change the
            // cache.
            getCallback.onLoaded(new HashMap<>(mCacheMap));
        } else {
            mRemoteDataSource.getWorkOrder(deviceId, new GetCallback() {
                @Override
                public void onLoaded(HashMap<String, Object> mission) {
                    // The mission is stored first and the answer is then built from the cache, so
                    // the caller's copy matches the id that later cached-id calls will use.
                    refreshCache(mission);
                    getCallback.onLoaded(new HashMap<>(mCacheMap));
                }

                @Override
                public void onError(final String msg) {
                    // On failure, the old cache and the dirty flag stay as they were.
                    getCallback.onError(msg);
                }
            });
        }
    }

    @Override
    public void getOrganization(String deviceId, LoadCallback getCallback){
        mRemoteDataSource.getOrganization(deviceId, getCallback);
    }

    public void getRequirement(LoadCallback loadCallback) {
        mRemoteDataSource.getRequirement(getWorkOrderIdWithCache(), loadCallback);
    }

    @Override
    public void getRequirement(String dispatchId, LoadCallback loadCallback){
        mRemoteDataSource.getRequirement(dispatchId, loadCallback);
    }

    public void responseRequirement(String isFinish, LoadCallback loadCallback) {
        // Sends the response, then discards the success payload and reloads the requirement list.
        // The caller therefore receives the refreshed rows rather than the write result.
        mRemoteDataSource.responseRequirement(getWorkOrderIdWithCache(), isFinish, new UpdateCallback() {
            @Override
            public void onSuccess(HashMap<String, Object> mission) {
                getRequirement(loadCallback);
            }

            @Override
            public void onError(String msg) {
                // Only write errors arrive here. If the write succeeds but the reload fails, the
                // error comes through getRequirement instead.
                loadCallback.onError(msg);
            }
        });
    };

    @Override
    public void responseRequirement(String dispatchId, String isFinish, UpdateCallback updateCallback){
        mRemoteDataSource.responseRequirement(dispatchId, isFinish, updateCallback);
    };

    public void getOrganization(LoadCallback getCallback){
        mRemoteDataSource.getOrganization(getWorkOrderIdWithCache(), getCallback);
    };

    @Override
    public void signFor(String dispatchId, UpdateCallback getCallback) {
        mRemoteDataSource.signFor(dispatchId, getCallback);
    }

    public void signFor(UpdateCallback getCallback) {
        mRemoteDataSource.signFor(getWorkOrderIdWithCache(), getCallback);
    }

    /**
     * 值勤力量准备状态统计分析
     */
    @Override
    public void getDutyStatistics(String dispatchId, GetCallback getCallback) {
        mRemoteDataSource.getDutyStatistics(dispatchId, getCallback);
    }

    /**
     * First link of the statistics chain: each link stores its payload and starts the next one. An
     * error at any link stops the chain and goes to loadCallback, leaving behind the payloads
     * stored by earlier links.
     */
    public void getDutyStatistics(LoadCallback loadCallback) {
        mRemoteDataSource.getDutyStatistics(getWorkOrderIdWithCache(), new GetCallback() {
            @Override
            public void onLoaded(HashMap<String, Object> payload) {
                refreshStatsCache("duty", payload);
                getInspectionStatistics(loadCallback);
            }

            @Override
            public void onError(String msg) {
                loadCallback.onError(msg);
            }
        });
    }

    /**
     * 查询值勤力量执勤检查统计
     */
    @Override
    public void getInspectionStatistics(String dispatchId, GetCallback getCallback) {
        mRemoteDataSource.getInspectionStatistics(dispatchId, getCallback);
    }

    public void getInspectionStatistics(LoadCallback loadCallback) {
        mRemoteDataSource.getInspectionStatistics(getWorkOrderIdWithCache(), new GetCallback() {
            @Override
            public void onLoaded(HashMap<String, Object> payload) {
                refreshStatsCache("inspection", payload);
                getMonitorStatistics(loadCallback);
            }

            @Override
            public void onError(String msg) {
                loadCallback.onError(msg);
            }
        });
    }

    /**
     * 值勤力量监控统计查询
     */
    @Override
    public void getMonitorStatistics(String dispatchId, GetCallback getCallback) {
        mRemoteDataSource.getMonitorStatistics(dispatchId, getCallback);
    }

    public void getMonitorStatistics(LoadCallback loadCallback) {
        mRemoteDataSource.getMonitorStatistics(getWorkOrderIdWithCache(), new GetCallback() {
            @Override
            public void onLoaded(HashMap<String, Object> payload) {
                refreshStatsCache("monitor", payload);
                getPatrolStatistics(loadCallback);
            }

            @Override
            public void onError(String msg) {
                loadCallback.onError(msg);
            }
        });
    }

    @Override
    public void getPatrolStatistics(String dispatchId, GetCallback getCallback) {
        mRemoteDataSource.getPatrolStatistics(dispatchId, getCallback);
    }

    /**
     * Last link of the chain: it stores the patrol payload and then emits every cached type,
     * including types kept from earlier runs.
     */
    public void getPatrolStatistics(LoadCallback loadCallback) {
        mRemoteDataSource.getPatrolStatistics(getWorkOrderIdWithCache(), new GetCallback() {
            @Override
            public void onLoaded(HashMap<String, Object> payload) {
                refreshStatsCache("patrol", payload);
                ArrayList<HashMap<String, Object>> data = new ArrayList<>();
                // Row order follows HashMap iteration, not the order of the chain. After a full
                // run the list holds four rows, for example the duty payload copied with
                // type="duty" added.
                for (String type : mCacheStatsMap.keySet()) {
                    HashMap<String, Object> map = mCacheStatsMap.get(type);
                    // A type stored with a null payload is skipped rather than producing an empty
                    // row.
                    if (map == null) continue;
                    // Copying the payload keeps the added "type" key out of the cached map.
                    HashMap<String, Object> node = new HashMap<>(map);
                    node.put("type", type);
                    data.add(node);
                }
                loadCallback.onLoaded(data);
            }

            @Override
            public void onError(String msg) {
                loadCallback.onError(msg);
            }
        });
    }

    /**
     * 依次查询执勤、检查、监控、巡逻统计后再组装最终数据
     */
    public void progressStats(LoadCallback loadCallback) {
        // Starting at duty runs all four requests in sequence. Calling a later link directly would
        // fetch only from that link onward and merge the result with whatever earlier types are
        // already cached.
        getDutyStatistics(loadCallback);
    }

    /**
     * 查询巡逻区域列表
     */
    public void getPatrolRegionList(LoadCallback loadCallback) {
        mRemoteDataSource.getPatrolRegionList(getWorkOrderIdWithCache(), loadCallback);
    }

    @Override
    public void getPatrolRegionList(String dispatchId, LoadCallback loadCallback){
        mRemoteDataSource.getPatrolRegionList(dispatchId, loadCallback);
    }

    /**
     * 查询巡逻区域点位信息
     * @param id 区域Id
     */
    public void getPatrolList(String id, LoadCallback loadCallback) {
        mRemoteDataSource.getPatrolList(getWorkOrderIdWithCache(), id, loadCallback);
    }

    @Override
    public void getPatrolList(String dispatchId, String patrolRegionId, LoadCallback loadCallback){
        mRemoteDataSource.getPatrolList(dispatchId, patrolRegionId, loadCallback);
    }

    /**
     * 查询巡逻时段
     */
    public void getPatrolTimeReady(GetCallback loadCallback) {
        mRemoteDataSource.getPatrolTimeReady(getWorkOrderIdWithCache(), loadCallback);
    }

    @Override
    public void getPatrolTimeReady(String deviceId, GetCallback getCallback) {
        mRemoteDataSource.getPatrolTimeReady(deviceId, getCallback);
    }

    @Override
    public void getPatrolPeopleReady(String deviceId, GetCallback getCallback) {
        mRemoteDataSource.getPatrolPeopleReady(deviceId, getCallback);
    }

    @Override
    public void setPatrolManagerPeople(String deviceId, HashMap<String, Object> people, GetCallback getCallback) {
        mRemoteDataSource.setPatrolManagerPeople(deviceId, people, getCallback);
    }

    public void getPatrolTimetable(LoadCallback loadCallback) {
        mRemoteDataSource.getPatrolTimetable(getWorkOrderIdWithCache(), loadCallback);
    }

    @Override
    public void getPatrolTimetable(String dispatchId, LoadCallback getCallback){
        mRemoteDataSource.getPatrolTimetable(dispatchId, getCallback);
    }

    public void savePatrolTimetable(HashMap<String, Object> patrol, UpdateCallback getCallback) {
        mRemoteDataSource.savePatrolTimetable(getWorkOrderIdWithCache(), patrol, getCallback);
    }

    @Override
    public void savePatrolTimetable(String dispatchId, HashMap<String, Object> patrol, UpdateCallback getCallback) {
        mRemoteDataSource.savePatrolTimetable(dispatchId, patrol, getCallback);
    }

    /**
     * 查询巡逻周行事历
     */
    public void getPatrolWeekTimetable(String type, LoadCallback getCallback) {
        mRemoteDataSource.getPatrolWeekTimetable(getWorkOrderIdWithCache(), type, getCallback);
    }

    @Override
    public void getPatrolWeekTimetable(String dispatchId, String type, LoadCallback getCallback){
        mRemoteDataSource.getPatrolWeekTimetable(dispatchId, type, getCallback);
    }

    public void getPatrolDayTimetable(String patrolMangerId, String date, LoadCallback getCallback) {
        mRemoteDataSource.getPatrolDayTimetable(getWorkOrderIdWithCache(), patrolMangerId,date, getCallback);
    }

    @Override
    public void getPatrolDayTimetable(String dispatchId, String patrolMangerId, String date, LoadCallback loadCallback) {
        mRemoteDataSource.getPatrolDayTimetable(dispatchId, patrolMangerId, date, loadCallback);
    }

    /**
     * 保存巡逻周行事历
     */
    public void savePatrolWeekTimetable(String type, ArrayList<HashMap<String, Object>> timetables, ArrayList<HashMap<String, Object>> holidays, UpdateCallback updateCallback) {
        mRemoteDataSource.savePatrolWeekTimetable(getWorkOrderIdWithCache(), type, timetables, holidays, updateCallback);
    }

    @Override
    public void savePatrolWeekTimetable(String dispatchId, String type, ArrayList<HashMap<String, Object>> totalData, ArrayList<HashMap<String, Object>> holidays, UpdateCallback updateCallback){
        mRemoteDataSource.savePatrolWeekTimetable(dispatchId, type, totalData, holidays, updateCallback);
    }

    public void savePatrolDayTimetable(String type, String id, ArrayList<HashMap<String, Object>> dailyTasks, UpdateCallback updateCallback) {
        mRemoteDataSource.savePatrolDayTimetable(getWorkOrderIdWithCache(), type, id, dailyTasks, updateCallback);
    }

    @Override
    public void savePatrolDayTimetable(String dispatchId, String type, String id, ArrayList<HashMap<String, Object>> dailyTasks, UpdateCallback updateCallback) {
        mRemoteDataSource.savePatrolDayTimetable(dispatchId, type, id, dailyTasks, updateCallback);
    }

    /**
     * 巡逻区域信息
     */
    public void selectPatrolEquipment(LoadCallback getCallback) {
        mRemoteDataSource.selectPatrolEquipment(getWorkOrderIdWithCache(), getCallback);
    }

    @Override
    public void selectPatrolEquipment(String dispatchId, LoadCallback getCallback){
        mRemoteDataSource.selectPatrolEquipment(dispatchId, getCallback);
    }

    @Override
    public void getPatrolStateAndUpdate(String patrolId, GetCallback getCallback) {
        mRemoteDataSource.getPatrolStateAndUpdate(patrolId, new GetCallback() {
            @Override
            public void onLoaded(HashMap<String, Object> patrol) {
                // Only the String "0" matches; any other value, including a numeric 0, leaves the
                // patrol as read and returns it unchanged. The map passed in here must be
                // non-null.
                if ("0".equals(patrol.get("checkState"))) {
                    // The update is sent with a copy, so the map from the read is not altered. On
                    // success the caller receives this copy with checkState "1", not the update's
                    // response.
                    HashMap<String, Object> copied = new HashMap<>(patrol);
                    copied.put("checkState", "1");
                    updatePatrol(patrolId, copied, new UpdateCallback() {
                        @Override
                        public void onSuccess(HashMap<String, Object> data) {
                            getCallback.onLoaded(copied);
                        }

                        @Override
                        public void onError(String msg) {
                            // Update failures carry the same prefix as read failures, so the
                            // prefix alone does not show which request failed.
                            getCallback.onError(String.format("网络异常：%s", msg));
                        }
                    });
                } else {
                    getCallback.onLoaded(patrol);
                }
            }

            @Override
            public void onError(String msg) {
                getCallback.onError(String.format("网络异常：%s", msg));
            }
        });
    }

    /**
     * Expects patrol to hold a "photoList" of maps with "photoIndex" and "deviceId" entries. Each
     * photoIndex is compared as a string after StrUtils.getIntStr: for example, index "2" selects
     * the entry whose photoIndex converts to "2".
     */
    public void uploadPhotoAndPatrol(String patrolId, File file, HashMap<String, Object> patrol, String index, UpdateCallback updateCallback) {
        // Stays null when no entry matches, in which case uploadPhoto is called with a null device
        // id.
        String deviceId = null;
        for (HashMap<String, Object> map : GsonUtils.<HashMap<String, Object>>objectToList(patrol.get("photoList"))) {
            if (Objects.equals(index, StrUtils.getIntStr(map.get("photoIndex")))) {
                deviceId = StrUtils.getIntStr(map.get("deviceId"));
                break;
            }
        }
        uploadPhoto(deviceId, file, new UploadPhotoCallback() {
            @Override
            public void onSuccess(final String url) {
                // The list is converted again from patrol rather than reused from the first pass,
                // then written back into patrol. This changes the caller's map before the update
                // is sent.
                ArrayList<HashMap<String, Object>> photoList = GsonUtils.objectToList(patrol.get("photoList"));
                for (HashMap<String, Object> map : photoList) {
                    // If no entry matches, neither updatePatrol nor updateCallback is called.
                    if (Objects.equals(index, StrUtils.getIntStr(map.get("photoIndex")))) {
                        map.put("photoUrl", url);
                        patrol.put("photoList", photoList);
                        // updateCallback receives the result of the patrol update, not of the
                        // upload. An upload failure goes straight to onError without any update.
                        updatePatrol(patrolId, patrol, updateCallback);
                        break;
                    }
                }
            }

            @Override
            public void onError(final String msg) {
                updateCallback.onError(msg);
            }
        });
    }

    @Override
    public void updatePatrol(String patrolId, HashMap<String, Object> patrol, UpdateCallback updateCallback) {
        mRemoteDataSource.updatePatrol(patrolId, patrol, updateCallback);
    }

    @Override
    public void uploadPhoto(String deviceId, File file, UploadPhotoCallback callback) {
        mRemoteDataSource.uploadPhoto(deviceId, file, callback);
    }

    @Override
    public void getDispatchList(String dispatchId, LoadCallback getCallback){
        mRemoteDataSource.getDispatchList(dispatchId, getCallback);
    }

    @Override
    public void saveDispatch(String deviceId, String responseCode, UpdateCallback getCallback){
        mRemoteDataSource.saveDispatch(deviceId, responseCode, getCallback);
    }

    @Override
    public void getToken(GetCallback getCallback) {

    }

    @Override
    public void getWinterOlympicsNews(int pageIndex, int pageSize, LoadCallback loadCallback){
        mRemoteDataSource.getWinterOlympicsNews(pageIndex, pageSize, loadCallback);
    }
}
