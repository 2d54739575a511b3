/*
 * A bound service that reports the device's position every ten seconds while it is alive. A worker
 * thread started in onCreate calls sendLatAndLon. That method builds a JSON record from
 * App.lat/App.lon, the logged-in user and the work-order map supplied through setMap, then posts
 * it to the universal insert endpoint. Clients reach the instance through LocalBinder. The last
 * position acknowledged by the server is used to attach the distance travelled to the next report.
 */
package com.mc.resourcesv2.auto.scene.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;

public class LocalService extends Service {

    /**
     * Loop flag for the worker thread, cleared in onDestroy.
     */
    private boolean send = true;
    private HashMap<String, Object> infoMap;
    /**
     * Reused across ticks, so lastLat/lastLon and any earlier distance stay in it between reports.
     */
    private final HashMap<String, Object> sendMap;

    public LocalService() {
        infoMap = new HashMap<>();
        sendMap = new HashMap<>();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The sleep comes before each send, so the first report goes out about ten seconds after
        // creation. After onDestroy the loop ends once the current sleep finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (send) {
                    try {
                        Thread.sleep(10 * 1000);
                        if (send)
                            sendLatAndLon();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Until this is called, infoMap is empty and tempType/tempId are sent as null.
     */
    public void setMap(HashMap<String, Object> map) {
        infoMap = map;
    }

    private void sendLatAndLon() {
        // A coordinate of exactly 0 is treated as no fix yet, and the tick is skipped.
        if (App.lat != 0 && App.lon != 0) {
            // 发送经纬度
            sendMap.put("tempType", infoMap.get("resLogicName"));
            // The id key is derived from the logical name. For resLogicName "pole" it reads
            // infoMap's "poleId".
            sendMap.put("tempId", infoMap.get(infoMap.get("resLogicName") + "Id"));
            // The id is parsed as a float and truncated, so "12.0" becomes "12".
            sendMap.put("userId", (int) Float.parseFloat(ApplicationValue.userInfo.get("userId").toString()) + "");
            sendMap.put("userRealName", ApplicationValue.userInfo.get("realname"));
            sendMap.put("uName", ApplicationValue.userInfo.get("username"));
            sendMap.put("resLogicName", "comFailureRoute");
            sendMap.put("lat", App.lat);
            sendMap.put("lon", App.lon);
            // The first report has no distance. Later ones measure from the last acknowledged
            // point.
            if (sendMap.get("lastLat") != null && sendMap.get("lastLon") != null) {
                double distance = getDistance(Double.valueOf(sendMap.get("lastLat").toString()), Double.valueOf(sendMap.get("lastLon").toString()), Double.valueOf(sendMap.get("lat").toString()), Double.valueOf(sendMap.get("lon").toString()));
                sendMap.put("distance", distance);
            }
            String json = GsonUtils.getGson().toJson(sendMap);
            Log.e("TAG", "sendLatAndLon: " + json);
            Observable<BaseBean> observable = HttpUtils.getRetrofit(Urls.main).create(NetService.class).Universal_interface(ApplicationValue.URL_Insert_Universal_interface, json, ApplicationValue.UID);
            new HttpUtils<BaseBean>().connect(observable, new Observer<BaseBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseBean bean) {
                    bean.getInfo();
                    // The reference point moves only on result "0", so after a failed send the
                    // next distance still counts from the last accepted position.
                    if (bean.getResult().equals("0")) {
                        sendMap.put("lastLat", sendMap.get("lat"));
                        sendMap.put("lastLon", sendMap.get("lon"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        send = false;
    }

    /**
     * Gives the distance in metres from Location.distanceBetween, rounded half-up to two decimals,
     * for example 15.678 to 15.68.
     */
    public float getDistance(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        float distance = results[0];
        BigDecimal b = new BigDecimal(distance);
        distance = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        return distance;
    }

    /**
     * Lets a bound client obtain this service instance, for example to call setMap.
     */
    public class LocalBinder extends Binder {
        public LocalService getService() {
            return LocalService.this;
        }
    }

}
