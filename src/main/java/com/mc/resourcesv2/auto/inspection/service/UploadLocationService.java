/*
 * Every 30 seconds this bound service reads the app-wide position from App.lat/App.lon and records
 * one route segment per worker order, from the last stored point to the current one. In the
 * "online" state it posts the rows to a remote endpoint. In the "offline" state it inserts them
 * into the local inspection database. A client binds through UploadLocationBinder and must call
 * setWorkerOrderList and setState before the first timer finish, because both upload methods
 * iterate workerOrderList without a null check. lastLat/lastLon are the shared anchor: the offline
 * path moves it right after the insert, and the online path moves it only when the request
 * completes.
 */
package com.mc.resourcesv2.auto.inspection.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.DebugUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class UploadLocationService extends Service {

    /**
     * Most recent sample, copied from App on each timer finish.
     */
    private double lat;
    private double lon;
    private CountDownTimer timer;
    /**
     * Start point of the next segment, where 0 means no fix has been taken yet.
     */
    private double lastLat;
    private double lastLon;
    /**
     * Worker orders supplied by the client; each one yields one row per segment.
     */
    private ArrayList<HashMap<String,Object>> workerOrderList;
    /**
     * Only "online" or "offline" cause recording; any other value, including null, skips the round
     * without moving the anchor.
     */
    private String state;

    @Override
    public void onCreate() {
        super.onCreate();
        // In debug builds no timer is created, so onDestroy has to tolerate a null timer.
        if (DebugUtils.isDebug()) return;
        lastLat = App.lat;
        lastLon = App.lon;
        // The 1-second ticks do nothing; onFinish restarts the timer, so this acts as a repeating
        // 30-second period.
        timer = new CountDownTimer(1000*30,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                lat = App.lat;
                lon = App.lon;
                // A zero coordinate stands for no fix. If the anchor is unset, the current point
                // becomes the anchor and nothing is uploaded. If the current point is zero, the
                // round is skipped.
                if(lastLat == 0|| lastLon == 0){
                    lastLat = lat;
                    lastLon = lon;
                }else if(lat != 0 && lon != 0){
                    if("online".equals(state)){
                        uploadRoute(new LatLng(lat, lon),new LatLng(lastLat,lastLon),App.speed);
                    }else if("offline".equals(state)){
                        uploadOfflineRoute(new LatLng(lat, lon),new LatLng(lastLat,lastLon),App.speed);
                    }
                }
                // Runs on every branch, so sampling continues even when nothing is recorded.
                timer.start();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null in debug builds or after an earlier destroy.
        if(timer !=null){
            timer.cancel();
            timer = null;
        }
        if(state != null){
            state = null;
        }
       if(workerOrderList != null){
           workerOrderList.clear();
           workerOrderList = null;
        }
    }



    /**
     * Builds one row per worker order with every value turned into a string for the database. The
     * first row gets isMerge "0" and the rest get "1".
     */
    public void uploadOfflineRoute(LatLng latLng,LatLng lastLatLng,float speed) {
        final ArrayList<HashMap<String,Object>> temp = new ArrayList<>();
        for(int i = 0 ;i < workerOrderList.size();i ++){
            HashMap<String,Object> workerOrder = workerOrderList.get(i);
            HashMap<String,Object> map = new HashMap<>();
            if(i == 0) {
                map.put("isMerge","0");
            }else {
                map.put("isMerge","1");
            }
            map.put("insOrderId",GsonUtils.getSrt(workerOrder.get("insOrderId")));
            // Speed is scaled by 3.6, so 5.0 becomes "18.0".
            map.put("speed",""+speed*3.6f);
            map.put("lon",""+latLng.longitude);
            map.put("lat",""+latLng.latitude);
            map.put("lastLon",""+lastLatLng.longitude);
            map.put("lastLat",""+lastLatLng.latitude);
            map.put("insType",GsonUtils.getSrt(workerOrder.get("insType")));
            // Straight-line distance between the current point and the anchor, as computed by
            // AMap.
            map.put("distance",""+ AMapUtils.calculateLineDistance(latLng,lastLatLng));
            map.put("insTime", TimeUtils.getTodayNowTime());
            temp.add(map);
        }
        InspectionDBManager.getInstance().insertInspectionRoute(temp);
        // The anchor moves at once, so the next segment starts where this one ended.
        lastLon = latLng.longitude;
        lastLat = latLng.latitude;
    }

    /**
     * Uses the same row layout as the offline path but keeps numbers as numbers, so they serialize
     * as JSON numbers in the posted body.
     */
    public void uploadRoute(LatLng latLng, LatLng lastLatLng, float speed) {
        final NetService service = HttpUtils.getNetService("http://203.0.113.12:8951/res-inspection/");
        final ArrayList<HashMap<String,Object>> temp = new ArrayList<>();
        for(int i = 0 ;i < workerOrderList.size();i ++){
            HashMap<String,Object> workerOrder = workerOrderList.get(i);
            HashMap<String,Object> map = new HashMap<>();
            if(i == 0) {
                map.put("isMerge","0");
            }else {
                map.put("isMerge","1");
            }
            map.put("insOrderId",GsonUtils.getSrt(workerOrder.get("insOrderId")));
            map.put("speed", speed*3.6f);
            map.put("lon", latLng.longitude);
            map.put("lat", latLng.latitude);
            map.put("lastLon", lastLatLng.longitude);
            map.put("lastLat",lastLatLng.latitude);
            map.put("insType",GsonUtils.getSrt(workerOrder.get("insType")));
            map.put("distance", AMapUtils.calculateLineDistance(latLng,lastLatLng));
            map.put("insTime", TimeUtils.getTodayNowTime());
            temp.add(map);
        }
        // The request runs through HttpUtils.postThread. Errors are ignored, and the anchor is
        // left in place on failure, so the next segment starts from the older point and covers the
        // missed stretch.
        HttpUtils.postThread(service.universalPost("router", "upload", GsonUtils.getJsonBody(temp)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                lastLon = latLng.longitude;
                lastLat = latLng.latitude;
            }
        });
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a binder that exposes this service instance, so the client can call the
        // setters directly.
        return new UploadLocationBinder();
    }

    public class UploadLocationBinder extends Binder {
        public UploadLocationService getService(){
            return UploadLocationService.this;
        }
    }

    public void setState(String state){
        this.state = state;
    }

    public void setWorkerOrderList(ArrayList<HashMap<String,Object>> workerOrderList){
        this.workerOrderList = workerOrderList;
    }
}
