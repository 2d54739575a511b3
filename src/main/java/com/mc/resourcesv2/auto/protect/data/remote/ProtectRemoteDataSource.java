package com.mc.resourcesv2.auto.protect.data.remote;

import com.mc.resourcesv2.auto.protect.data.ProtectDataSource;
import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The protection (Winter Olympics guarantee) data on the guarantee service (Urls.winter_olympics):
 * each operation posts its values as JSON to protection/<operation name>, with the user's reqDb
 * and userName, and hands the reply's data to the callback (a list, a record, or the saved
 * record); a reply code other than 200 gives its msg to onError, a network failure "网络异常".
 * Photos go to the file service like the module's other photos.
 */
public class ProtectRemoteDataSource implements ProtectDataSource {

    private static final String MODULE = "protection/";
    private static volatile ProtectRemoteDataSource INSTANCE;

    public static ProtectRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (ProtectRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProtectRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    private ProtectRemoteDataSource() {
    }

    private interface OnData {
        void onData(Object data);
    }

    private static HashMap<String, Object> body(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("userName", ApplicationValue.mUser);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void post(String operation, HashMap<String, Object> body, OnData onData, OnError onError) {
        HttpUtils.post(Urls.winter_olympics, MODULE + operation, body, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                if (bean.getCode() == 200) {
                    onData.onData(bean.getData());
                } else {
                    onError.onError(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                onError.onError("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private interface OnError {
        void onError(String msg);
    }

    private static void load(String operation, HashMap<String, Object> body, LoadCallback callback) {
        post(operation, body, data -> callback.onLoaded(GsonUtils.objectToList(data)), callback::onError);
    }

    private static void get(String operation, HashMap<String, Object> body, GetCallback callback) {
        post(operation, body, data -> callback.onLoaded(GsonUtils.objectToMap(data)), callback::onError);
    }

    private static void update(String operation, HashMap<String, Object> body, UpdateCallback callback) {
        post(operation, body, data -> callback.onSuccess(GsonUtils.objectToMap(data)), callback::onError);
    }

    @Override
    public void getProtectList(String deviceId, LoadCallback loadCallback) {
        load("getProtectList", body("deviceId", deviceId), loadCallback);
    }

    @Override
    public void getPermission(LoadPermissionCallback loadCallback) {
        post("getPermission", body(), data -> loadCallback.onLoaded(GsonUtils.objectToStringList(data)), loadCallback::onError);
    }

    @Override
    public void getWorkOrder(String deviceId, GetCallback getCallback) {
        get("getWorkOrder", body("deviceId", deviceId), getCallback);
    }

    @Override
    public void getOrganization(String deviceId, LoadCallback getCallback) {
        load("getOrganization", body("deviceId", deviceId), getCallback);
    }

    @Override
    public void getRequirement(String dispatchId, LoadCallback loadCallback) {
        load("getRequirement", body("dispatchId", dispatchId), loadCallback);
    }

    @Override
    public void responseRequirement(String dispatchId, String isFinish, UpdateCallback updateCallback) {
        update("responseRequirement", body("dispatchId", dispatchId, "isFinish", isFinish), updateCallback);
    }

    @Override
    public void signFor(String dispatchId, UpdateCallback getCallback) {
        update("signFor", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void getDutyStatistics(String dispatchId, GetCallback getCallback) {
        get("getDutyStatistics", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void getInspectionStatistics(String dispatchId, GetCallback getCallback) {
        get("getInspectionStatistics", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void getMonitorStatistics(String dispatchId, GetCallback getCallback) {
        get("getMonitorStatistics", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void getPatrolStatistics(String dispatchId, GetCallback getCallback) {
        get("getPatrolStatistics", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void getPatrolRegionList(String dispatchId, LoadCallback loadCallback) {
        load("getPatrolRegionList", body("dispatchId", dispatchId), loadCallback);
    }

    @Override
    public void getPatrolList(String dispatchId, String patrolRegionId, LoadCallback loadCallback) {
        load("getPatrolList", body("dispatchId", dispatchId, "patrolRegionId", patrolRegionId), loadCallback);
    }

    @Override
    public void getPatrolTimeReady(String dispatchId, GetCallback getCallback) {
        get("getPatrolTimeReady", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void getPatrolPeopleReady(String deviceId, GetCallback getCallback) {
        get("getPatrolPeopleReady", body("deviceId", deviceId), getCallback);
    }

    @Override
    public void setPatrolManagerPeople(String deviceId, HashMap<String, Object> people, GetCallback getCallback) {
        get("setPatrolManagerPeople", body("deviceId", deviceId, "people", people), getCallback);
    }

    @Override
    public void getPatrolDayTimetable(String dispatchId, String patrolManagerId, String date, LoadCallback loadCallback) {
        load("getPatrolDayTimetable", body("dispatchId", dispatchId, "patrolManagerId", patrolManagerId, "date", date), loadCallback);
    }

    @Override
    public void savePatrolDayTimetable(String dispatchId, String patrolManagerId, String type, ArrayList<HashMap<String, Object>> data, UpdateCallback updateCallback) {
        update("savePatrolDayTimetable", body("dispatchId", dispatchId, "patrolManagerId", patrolManagerId, "type", type, "data", data), updateCallback);
    }

    @Override
    public void getPatrolWeekTimetable(String dispatchId, String type, LoadCallback getCallback) {
        load("getPatrolWeekTimetable", body("dispatchId", dispatchId, "type", type), getCallback);
    }

    @Override
    public void savePatrolWeekTimetable(String dispatchId, String type, ArrayList<HashMap<String, Object>> totalData, ArrayList<HashMap<String, Object>> holidays, UpdateCallback updateCallback) {
        update("savePatrolWeekTimetable", body("dispatchId", dispatchId, "type", type, "data", totalData, "holidays", holidays), updateCallback);
    }

    @Override
    public void getPatrolTimetable(String dispatchId, LoadCallback getCallback) {
        load("getPatrolTimetable", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void savePatrolTimetable(String dispatchId, HashMap<String, Object> patrol, UpdateCallback getCallback) {
        update("savePatrolTimetable", body("dispatchId", dispatchId, "patrol", patrol), getCallback);
    }

    @Override
    public void selectPatrolEquipment(String dispatchId, LoadCallback getCallback) {
        load("selectPatrolEquipment", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void getPatrolStateAndUpdate(String patrolId, GetCallback getCallback) {
        get("getPatrol", body("patrolId", patrolId), getCallback);
    }

    @Override
    public void updatePatrol(String patrolId, HashMap<String, Object> patrol, UpdateCallback updateCallback) {
        update("updatePatrol", body("patrolId", patrolId, "patrol", patrol), updateCallback);
    }

    @Override
    public void uploadPhoto(String deviceId, File file, UploadPhotoCallback callback) {
        NetService service = HttpUtils.getRetrofit(Urls.photo).create(NetService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("userName", String.valueOf(ApplicationValue.mUser))
                .addFormDataPart("sysName", "OSS2.0")
                .addFormDataPart("serviceId", String.valueOf(deviceId)).build();
        HttpUtils.post(service.TYKUploadImage("upload", multipartBody.parts()), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TYKPhotoBean response) {
                if (response.getCode() == 200) {
                    callback.onSuccess(Urls.photo_path + GsonUtils.objectToMap(response.getData()).get("filePath"));
                } else {
                    callback.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getDispatchList(String dispatchId, LoadCallback getCallback) {
        load("getDispatchList", body("dispatchId", dispatchId), getCallback);
    }

    @Override
    public void saveDispatch(String deviceId, String responseCode, UpdateCallback getCallback) {
        update("saveDispatch", body("id", deviceId, "responseCode", responseCode), getCallback);
    }

    @Override
    public void getWinterOlympicsNews(int pageIndex, int pageSize, LoadCallback callback) {
        load("getWinterOlympicsNews", body("pageIndex", pageIndex, "pageSize", pageSize), callback);
    }

    @Override
    public void getToken(GetCallback getCallback) {
        get("getToken", body(), getCallback);
    }
}
